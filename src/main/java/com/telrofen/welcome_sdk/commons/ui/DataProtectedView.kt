package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telrofen.welcome_sdk.R

/** The note on the intro screen that tells the user their data is protected. */
class DataProtectedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setText(R.string.onboard_sdk_data_protected)
    }
}
