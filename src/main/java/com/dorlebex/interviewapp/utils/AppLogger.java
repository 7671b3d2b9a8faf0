package com.dorlebex.interviewapp.utils;

import com.dorlebex.interviewapp.IQAApp;

/**
 * Both methods do nothing whatever the debugMode setting is.
 */
public class AppLogger {
	
	public static void logInfo(final String logIt) {
		if (IQAApp.debugMode) {
			// logging output is disabled
		}
	}

	public static void logDebug(final String logIt) {
		if (IQAApp.debugMode) {
			// logging output is disabled
		}
	}
	

}
