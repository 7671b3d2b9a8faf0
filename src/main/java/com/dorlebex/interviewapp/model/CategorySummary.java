/*
 * Holds a category's id, name and image path. InterviewOnClickActivity fills one per cursor row
 * and reads the id and name when it opens the topic screen.
 */
package com.dorlebex.interviewapp.model;

public class CategorySummary {

	private int category_id;
	private String category_name;
	private String category_image_path;

	
	public int getCategoryId() {
		return category_id;
	}

	public String getCategoryImagePath() {
		return category_image_path;
	}

	public String getCategoryName() {
		return category_name;
	}

	public void setCategoryId(int category_id) {
		this.category_id = category_id;
	}

	public void setCategoryImagePath(String category_image_path) {
		this.category_image_path = category_image_path;
	}

	public void setCategoryName(String category_name) {
		this.category_name = category_name;
	}

}
