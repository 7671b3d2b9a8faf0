/*
 * Holds one quiz attempt: its id, date, category name, and the correct-answer count and total,
 * both kept as strings.
 */
package com.dorlebex.interviewapp.model;

public class AttemptQuiz {

	private int quiz_id;
	private String quiz_date;
	private String correct_ans;
	private String cat_name;
	/**
	 * A string like correct_ans, so any arithmetic on the score must parse both values first.
	 */
	private String total;

	public String getCat_name() {
		return cat_name;
	}

	public String getCorrect_ans() {
		return correct_ans;
	}

	public String getQuiz_date() {
		return quiz_date;
	}

	public int getQuiz_id() {
		return quiz_id;
	}

	public String getTotal() {
		return total;
	}

	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}

	public void setCorrect_ans(String correct_ans) {
		this.correct_ans = correct_ans;
	}

	public void setQuiz_date(String quiz_date) {
		this.quiz_date = quiz_date;
	}

	public void setQuiz_id(int quiz_id) {
		this.quiz_id = quiz_id;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	/**
	 * Quotes every field except quiz_id.
	 */
	@Override
	public String toString() {
		return "AttempQuiz{" + "quiz_id=" + quiz_id + ", quiz_date='"
				+ quiz_date + '\'' + ", correct_ans='" + correct_ans + '\''
				+ ", cat_name='" + cat_name + '\'' + ", total='" + total + '\''
				+ '}';
	}
}
