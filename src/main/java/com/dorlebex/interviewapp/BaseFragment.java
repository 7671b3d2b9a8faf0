package com.dorlebex.interviewapp;

import androidx.fragment.app.Fragment;

/**
 * Base of the category list fragments.
 */
public class BaseFragment extends Fragment {
}
