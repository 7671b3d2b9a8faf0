package com.google.firebase.s;

/**
 * Publishes the user agent: the registered libraries as "name/version" pairs.
 */
public interface i {
    String a();
}
