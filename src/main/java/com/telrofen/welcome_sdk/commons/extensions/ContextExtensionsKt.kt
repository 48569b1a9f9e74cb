/*
 * Starts an activity and sends it through BaseActivity's own chaining method when the context is
 * one.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.ui.BaseActivity

@Keep
fun Context.startActivityChained(intent: Intent) {
    if (this is BaseActivity) {
        // A member beats an extension with the same signature, so this calls BaseActivity's method
        // and does not recurse.
        startActivityChained(intent)
    } else {
        startActivity(intent)
    }
}
