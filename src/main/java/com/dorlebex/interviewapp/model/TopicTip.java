/*
 * Holds one tip with its id and text, plus the key, name and image path of its topic, all through
 * plain accessors.
 */
package com.dorlebex.interviewapp.model;

public class TopicTip {

	private String tip;
	private int tip_id;
	/**
	 * A string key kept alongside topic_name; the class has no numeric topic id.
	 */
	private String topic_key;
	private String topic_name;
    private String topic_image_path;

	public String getTip() {
		return tip;
	}

	public int getTip_id() {
		return tip_id;
	}

	public String getTopic_key() {
		return topic_key;
	}

	public String getTopic_name() {
		return topic_name;
	}

    public String getTopic_image_path() {
        return topic_image_path;
    }

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setTip_id(int tip_id) {
		this.tip_id = tip_id;
	}

	public void setTopic_key(String topic_key) {
		this.topic_key = topic_key;
	}

	public void setTopic_name(String topic_name) {
		this.topic_name = topic_name;
	}

    public void setTopic_image_path(String topic_image_path){
        this.topic_image_path=topic_image_path;
    }

}
