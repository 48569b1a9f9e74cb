/*
 * Keeps an encoded image string as the value and can remove or restore the PNG data URI prefix.
 * Calling cleanOutHack and then reApplyHack restores one prefix. Calling reApplyHack twice adds
 * the prefix twice.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep

@Keep
open class BaseProfileImageDto(
    encodedBitmap: String = ""
) : MicroDto<String>(), HackAdjustableOnTheFly {

    companion object {
        val EMPTY = ""
        val WEB_DATA_IMAGE_PNG_BASE64 = "data:image/png;base64,"
    }

    init {
        this.value = encodedBitmap
    }

    /**
     * Strips the PNG data URI prefix from the stored image.
     */
    override fun cleanOutHack() {
        // Null or blank values are left as they are. The replace removes every copy of the prefix,
        // so "data:image/png;base64,abc" becomes "abc".
        if (value.isNullOrBlank().not()) {
            value = value!!.replace(WEB_DATA_IMAGE_PNG_BASE64, EMPTY)
        }
    }

    override fun isValid(): Boolean = super.isValid()

    override fun reApplyHack() {
        // Prepends without checking for an existing prefix, so it should follow cleanOutHack.
        if (value.isNullOrBlank().not()) {
            value = WEB_DATA_IMAGE_PNG_BASE64 + value
        }
    }
}
