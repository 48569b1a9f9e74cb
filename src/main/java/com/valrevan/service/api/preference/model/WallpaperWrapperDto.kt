/*
 * Wraps a WallpaperDto, assigning it to value in init rather than through the base constructor.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep
import com.valrevan.service.api.payment.model.WallpaperDto

@Keep
class WallpaperWrapperDto(wallpaper: WallpaperDto = WallpaperDto()) :
        MicroDto<WallpaperDto>() {

    init {
        value = wallpaper
    }

    /**
     * Valid only for a non-null value whose type is not blank; the short-circuit keeps value!!
     * from running on null.
     */
    override fun isValid() = super.isValid() && !value!!.type.isNullOrBlank()
}
