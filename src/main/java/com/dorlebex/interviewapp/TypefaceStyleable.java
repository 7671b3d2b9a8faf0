package com.dorlebex.interviewapp;

/**
 * The attributes TypefaceTextView reads; index 1 is the font name (typefaceAsset).
 */
public final class TypefaceStyleable {
    /**
     * This is the same array as the generated one. Index 1 holds only while the attribute order
     * stays.
     */
    public static final int[] ATTRS = R.styleable.TypefaceTextView;
}
