/*
 * Wraps a WallpaperDto as the value of a MicroDto.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep
import com.valrevan.service.api.payment.model.WallpaperDto

@Keep
class MboWallpaperWrapperDto(wallpaper: WallpaperDto = WallpaperDto()) :
        MicroDto<WallpaperDto>(wallpaper) {

    /**
     * Valid only when value is non-null and its type is not blank; the && short-circuit keeps
     * value!! from running on null.
     */
    override fun isValid() = super.isValid() && !value!!.type.isNullOrBlank()
}
