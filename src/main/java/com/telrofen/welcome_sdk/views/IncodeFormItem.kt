package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.Keep

/**
 * One field of the SDK's data forms (eKYC, eKYB, global watchlist), as their layouts place it.
 * Nothing reads or sets a member of it: it holds the views that a form puts in it.
 */
@Keep
class IncodeFormItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    init {
        orientation = VERTICAL
    }
}
