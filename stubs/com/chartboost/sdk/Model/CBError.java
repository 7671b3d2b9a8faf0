// Stand-in for Chartboost's CBError: only the impression errors the app names.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        NO_AD_FOUND, IMPRESSION_ALREADY_VISIBLE, ERROR_LOADING_WEB_VIEW
    }
}
