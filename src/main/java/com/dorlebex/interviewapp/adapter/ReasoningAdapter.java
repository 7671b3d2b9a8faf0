package com.dorlebex.interviewapp.adapter;

import android.content.Context;

import com.dorlebex.interviewapp.model.CategoryDetail;

import java.util.List;

/**
 * The reasoning categories' rows, shown as AptitudeAdapter shows them.
 */
public class ReasoningAdapter extends AptitudeAdapter {

	/**
	 * Nothing is added; the rows come from AptitudeAdapter.
	 */
	public ReasoningAdapter(Context context, List<CategoryDetail> categories) {
		super(context, categories);
	}
}
