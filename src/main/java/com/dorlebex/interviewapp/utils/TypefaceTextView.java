/*
 * A text view that sets its typeface from a font asset named in its XML attributes, falling back
 * to the app's regular font. Loaded typefaces are kept in a static LRU cache of 12 entries, keyed
 * by font name and shared by all instances, so each font file is read from assets once until it is
 * evicted.
 */
package com.dorlebex.interviewapp.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.collection.LruCache;

import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.TypefaceStyleable;

public class TypefaceTextView extends AppCompatTextView {

	private static LruCache<String, Typeface> fontCache = new LruCache<>(12);

	private Context	context;
	private AttributeSet attrs;

	public TypefaceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.attrs = attrs;
		applyFont();
	}

	private void applyFont() {
		final TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(
				attrs, TypefaceStyleable.ATTRS, 0, 0);
		try {

			// Index 1 is the second entry of TypefaceStyleable.ATTRS; a name "Foo" resolves to the
			// asset "fonts/Foo.ttf".
			final String fontName = styledAttrs.getString(1);
			// In the layout editor, or when no font name is set, the else branch loads the default
			// regular font.
			if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
				Typeface typeface = fontCache.get(fontName);
				if (typeface == null) {
					typeface = Typeface.createFromAsset(
							context.getAssets(), String.format("fonts/%s.ttf", fontName));
					
					fontCache.put(fontName, typeface);
				}
				setTypeface(typeface);
			}else{
				String defaultFontName = getResources().getString(R.string.font_regular);
				Typeface typeface = fontCache.get(defaultFontName);
				if (typeface == null) {
					typeface = Typeface.createFromAsset(
							context.getAssets(), String.format("fonts/%s.ttf", defaultFontName));
					
					fontCache.put(defaultFontName, typeface);
				}
			setTypeface(typeface);
			}
		} finally {
			styledAttrs.recycle();
		}
	}

	/**
	 * Unlike applyFont, this skips the cache and reads the asset on every call.
	 */
	public void setAssetFromString(String typefaceAsset) {
		setTypeface(Typeface.createFromAsset(context.getAssets(),
				String.format("fonts/%s.ttf", typefaceAsset)));
	}

}
