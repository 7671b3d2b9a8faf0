/*
 * Holds a topic's id, name, image path, concept text and question count, plus a selection flag.
 */
package com.dorlebex.interviewapp.model;

public class TopicSummary {

	private int topic_id;
	private String topic_name;
	private String topic_image_path;
	private String concept;
    /**
     * Set from outside; the class does not count the questions itself.
     */
    private int no_of_question;
    /**
     * Starts false and changes only through setSelected; its getter is named isSelected.
     */
    private boolean isSelected;

	public String getConcept() {
		return concept;
	}

	public int getNoOfQuestion() {
		return no_of_question;
	}

	public int getTopicId() {
		return topic_id;
	}

	public String getTopicName() {
		return topic_name;
	}
	
	public String getTopic_image_path() {
		return topic_image_path;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setConcept(String concept) {
		this.concept = concept;
	}

	public void setNoOfQuestion(int no_of_question) {
		this.no_of_question = no_of_question;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setTopicId(int topic_id) {
		this.topic_id = topic_id;
	}

	public void setTopicName(String topic_name) {
		this.topic_name = topic_name;
	}

	public void setTopic_image_path(String topic_image_path) {
		this.topic_image_path = topic_image_path;
	}

}
