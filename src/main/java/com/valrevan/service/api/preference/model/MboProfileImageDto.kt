/*
 * Passes an encoded bitmap string unchanged to BaseProfileImageDto and adds no members.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep

@Keep
class MboProfileImageDto(encodedBitmap: String = "") : BaseProfileImageDto(encodedBitmap)
