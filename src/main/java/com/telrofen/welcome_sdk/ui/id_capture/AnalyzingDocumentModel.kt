package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.R

/** The analysing step's progress bar, from 0 to 1, and its title. */
data class AnalyzingDocumentModel(
    val progress: Float = 0f,
    @StringRes val titleResId: Int = R.string.onboard_sdk_id_capture_analyzing,
)
