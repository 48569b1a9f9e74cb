package com.telrofen.welcome_sdk.commons.ui.checkbox;

import android.view.View;

/**
 * Told of a click on a row of {@link CheckboxRecyclerViewAdapter}, with the row's index.
 */
public interface CheckboxRecyclerViewClickListener {
    void onClick(View view, int position);
}
