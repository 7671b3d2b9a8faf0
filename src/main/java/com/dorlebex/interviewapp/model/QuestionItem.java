/*
 * Holds a multiple-choice question with four answer options, the correct answer and a solution. It
 * also holds a numeric id and a category.
 */
package com.dorlebex.interviewapp.model;

/**
 * Bean class for Question item.
 * 
 */
public class QuestionItem {

	/**
	 * The only numeric field; every other value, the correct answer included, is a string.
	 */
	private int question_id;
	private String _question;
	private String _ans1;
	private String _ans2;
	private String _ans3;
	private String _ans4;
	private String _correct_answer;
	private String _category;
	private String _solution;

	public String getAns1() {
		return _ans1;
	}

	public String getAns2() {
		return _ans2;
	}

	public String getAns3() {
		return _ans3;
	}

	public String getAns4() {
		return _ans4;
	}

	public String getCategory() {
		return _category;
	}

	public String getCorrectAnswer() {
		return _correct_answer;
	}

	public String getQuestion() {
		return _question;
	}

	public int getQuestionId() {
		return question_id;
	}

	public String getSolution() {
		return _solution;
	}

	public void setAns1(String _ans1) {
		this._ans1 = _ans1;
	}

	public void setAns2(String _ans2) {
		this._ans2 = _ans2;
	}

	public void setAns3(String _ans3) {
		this._ans3 = _ans3;
	}

	public void setAns4(String _ans4) {
		this._ans4 = _ans4;
	}

	/**
	 * Stores its argument in _category as a string.
	 */
	public void setCategory(String cat_id) {
		_category = cat_id;
	}

	public void setCorrectAnswer(String correct_answer) {
		this._correct_answer = correct_answer;
	}

	public void setQuestion(String question) {
		this._question = question;
	}

	public void setQuestionId(int question_id) {
		this.question_id = question_id;
	}

	public void setSolution(String solution) {
		this._solution = solution;
	}
}
