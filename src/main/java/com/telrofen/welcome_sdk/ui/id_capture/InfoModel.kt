package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlin.jvm.internal.DefaultConstructorMarker

/** The info box over the ID capture frame: a title, an optional subtitle and icon. */
data class InfoModel(
    val type: InfoModelType,
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int?,
    @DrawableRes val iconResId: Int?,
    @ColorRes val iconColorTint: Int?,
) {
    /** The form Java callers use: bit 8 of [mask] leaves [iconResId] out, bit 16 [iconColorTint]. */
    constructor(
        type: InfoModelType,
        titleResId: Int,
        subtitleResId: Int?,
        iconResId: Int?,
        iconColorTint: Int?,
        mask: Int,
        marker: DefaultConstructorMarker?,
    ) : this(
        type,
        titleResId,
        subtitleResId,
        if (mask and 8 != 0) null else iconResId,
        if (mask and 16 != 0) null else iconColorTint,
    )

    enum class InfoModelType { ID_CAPTURE, ERROR }
}

/** The hint that slides in when the analyzer rejects a frame. */
data class SuggestionBoxModel(
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @DrawableRes val iconResId: Int,
)
