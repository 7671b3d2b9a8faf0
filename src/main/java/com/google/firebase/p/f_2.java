package com.google.firebase.p;

/**
 * Heart-beat information: which daily beats are due for a library tag.
 */
public interface f_2 {
    a a(String tag);

    enum a {
        NONE, SDK, GLOBAL, COMBINED
    }
}
