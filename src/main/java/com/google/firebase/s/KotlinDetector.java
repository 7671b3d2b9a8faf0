package com.google.firebase.s;

import kotlin.KotlinVersion;

public final class KotlinDetector {
    /**
     * Returns null instead of throwing when Kotlin is absent.
     */
    public static String detectVersion() {
        try {
            // Touching KotlinVersion is the step that fails without Kotlin, so it must stay inside
            // the try.
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            // The Kotlin standard library is not on the class path.
            return null;
        }
    }
}
