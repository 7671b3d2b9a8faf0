/*
 * Holds one topic with its id, name, image path and the id of its category, all set and read
 * through plain accessors.
 */
package com.dorlebex.interviewapp.model;

public class TopicRecord {

	private int topic_id;
	private String topic_name;
	private String topic_image_path;
	/**
	 * The only field that ties a topic to a category.
	 */
	private int category_id;

	public int getCategoryId() {
		return category_id;
	}

	public int getTopicId() {
		return topic_id;
	}

	public String getTopicImagePath() {
		return topic_image_path;
	}

	public String getTopicName() {
		return topic_name;
	}

	public void setCategoryId(int category_id) {
		this.category_id = category_id;
	}

	public void setTopicId(int topic_id) {
		this.topic_id = topic_id;
	}

	public void setTopicImagePath(String topic_image_path) {
		this.topic_image_path = topic_image_path;
	}

	public void setTopicName(String topic_name) {
		this.topic_name = topic_name;
	}

}
