/*
 * Carries one interview question with its answer, favourite flag and topic id. It implements
 * Parcelable so a whole object can travel in a Bundle, as the question pager does when it hands
 * each question to its page fragment.
 */
package com.dorlebex.interviewapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableQuestion implements Parcelable {

	private int questionId;
	private String question;
	private String answer;
	/**
	 * Kept as an int rather than a boolean, and written to the parcel as an int.
	 */
	private int isFavourite;
	private int topicId;

	public String getAnswer() {
		return answer;
	}

	public int getIsFavourite() {
		return isFavourite;
	}

	public String getQuestion() {
		return question;
	}

	public int getQuestionId() {
		return questionId;
	}

	public int getTopicId() {
		return topicId;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setIsFavourite(int isFavourite) {
		this.isFavourite = isFavourite;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}

	@Override
	public int describeContents() {

		// No file descriptors are written, so the content flags are 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(questionId);
		out.writeString(question);
		out.writeString(answer);
		out.writeInt(isFavourite);
		out.writeInt(topicId);

	}

	/**
	 * Lets Android rebuild instances from a parcel through the private constructor.
	 */
	public static final Parcelable.Creator<ParcelableQuestion> CREATOR = new Parcelable.Creator<ParcelableQuestion>() {
		public ParcelableQuestion createFromParcel(Parcel in) {
			return new ParcelableQuestion(in);
		}

		public ParcelableQuestion[] newArray(int size) {
			return new ParcelableQuestion[size];
		}
	};

	/**
	 * For callers that fill the fields with setters.
	 */
	public ParcelableQuestion() { }

	private ParcelableQuestion(Parcel in) {
		questionId = in.readInt();
		question = in.readString();
		answer = in.readString();
		isFavourite = in.readInt();
		topicId = in.readInt();
	}

}
