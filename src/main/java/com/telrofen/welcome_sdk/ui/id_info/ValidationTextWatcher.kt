/*
 * Re-runs the activity's field validation each time watched text has changed; the before and
 * during callbacks do nothing.
 */
package com.telrofen.welcome_sdk.ui.id_info

import android.text.Editable
import android.text.TextWatcher

class ValidationTextWatcher(private val activity: IdInfoActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        activity.validateFields()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
