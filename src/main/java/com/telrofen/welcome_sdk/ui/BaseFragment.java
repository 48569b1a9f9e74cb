package com.telrofen.welcome_sdk.ui;

import androidx.fragment.app.Fragment;

/**
 * The base of the SDK's fragments.
 */
public abstract class BaseFragment extends Fragment {
}
