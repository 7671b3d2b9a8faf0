package com.google.firebase.p;

/**
 * Marks a consumer of heart beats; d_2 receives the set of them.
 */
public interface e_2 {
}
