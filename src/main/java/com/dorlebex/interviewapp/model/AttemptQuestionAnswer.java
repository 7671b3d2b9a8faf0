/*
 * Holds one answered question with its right and wrong answer text, a date string and a quiz id.
 * It is built either through setters or through the three-argument constructor.
 */
package com.dorlebex.interviewapp.model;

public class AttemptQuestionAnswer {
	private String attemp_question;
	private String right_ans;
	private String wrong_ans;
	private String date;
	private int quiz_id;

	public String getAttemp_question() {
		return attemp_question;
	}

	public String getDate() {
		return date;
	}

	public int getQuiz_id() {
		return quiz_id;
	}

	public String getRight_ans() {
		return right_ans;
	}

	public String getWrong_ans() {
		return wrong_ans;
	}

	public void setAttemp_question(String attemp_question) {
		this.attemp_question = attemp_question;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setQuiz_id(int quiz_id) {
		this.quiz_id = quiz_id;
	}

	public void setRight_ans(String right_ans) {
		this.right_ans = right_ans;
	}

	public void setWrong_ans(String wrong_ans) {
		this.wrong_ans = wrong_ans;
	}

	/**
	 * Prints every field, and puts quiz_id in quotes like the string fields.
	 */
	@Override
	public String toString() {
		return "AttempQueAns{" + "attemp_question='" + attemp_question + '\''
				+ ", right_ans='" + right_ans + '\'' + ", wrong_ans='"
				+ wrong_ans + '\'' + ", date='" + date + '\'' + ", quiz_id='"
				+ quiz_id + '\'' + '}';
	}

	/**
	 * Leaves date null and quiz_id 0 until the setters fill them.
	 */
	public AttemptQuestionAnswer(String attemp_question, String right_ans,
			String wrong_ans) {
		this.attemp_question = attemp_question;
		this.right_ans = right_ans;
		this.wrong_ans = wrong_ans;
	}

	/**
	 * All string fields start null and quiz_id starts at 0.
	 */
	public AttemptQuestionAnswer() {

	}
}
