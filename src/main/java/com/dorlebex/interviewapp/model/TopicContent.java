/*
 * Holds a topic's id, name, image path and an HTML body, all set and read through accessors.
 */
package com.dorlebex.interviewapp.model;

public class TopicContent {

	private int id;
	/**
	 * Kept as raw markup text; the class does no parsing.
	 */
	private String html;
	private String topic_name;
    private String topic_image_path;

	public String getHtml() {
		return html;
	}

	public int getId() {
		return id;
	}

	public String getTopicName() {
		return topic_name;
	}
    public String getTopic_image_path() {
        return  topic_image_path;
    }

	public void setHtml(String html) {
		this.html = html;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTopicName(String topic_name) {
		this.topic_name = topic_name;
	}
    public void setTopic_image_path(String topic_image_path){
        this.topic_image_path= topic_image_path;
    }

}
