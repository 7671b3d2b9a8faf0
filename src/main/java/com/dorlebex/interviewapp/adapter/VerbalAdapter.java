package com.dorlebex.interviewapp.adapter;

import android.content.Context;

import com.dorlebex.interviewapp.model.CategoryDetail;

import java.util.List;

/**
 * The verbal categories' rows, shown as AptitudeAdapter shows them.
 */
public class VerbalAdapter extends AptitudeAdapter {

	/**
	 * Nothing is added; the rows come from AptitudeAdapter.
	 */
	public VerbalAdapter(Context context, List<CategoryDetail> categories) {
		super(context, categories);
	}
}
