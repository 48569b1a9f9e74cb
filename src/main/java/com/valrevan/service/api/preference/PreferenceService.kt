/*
 * Declares the preference calls: fetch all preferences, fetch one by its MicroDto subclass, and
 * store one. A single lookup returns an Optional aliased as ApiResponse, so an absent preference
 * arrives as a value rather than an error.
 */
package com.valrevan.service.api.preference

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.model.SuccessResultDto
import com.valrevan.service.api.preference.model.MicroDto
import io.reactivex.Single
import com.gojuno.koptional.Optional as ApiResponse

interface PreferenceService : ValrevanService {

    fun getPreferences(): Single<List<MicroDto<*>>>
    fun <M: MicroDto<*>> getPreference(tClass: Class<M>): Single<ApiResponse<M>>
    fun <M: MicroDto<*>> setPreference(micro: M): Single<SuccessResultDto>

    /**
     * Each name tags its matching request for analytics.
     */
    companion object {
        const val REQUEST_GET_PREFERENCE = "getPreference"
        const val REQUEST_GET_PREFERENCES = "getPreferences"
        const val REQUEST_SET_PREFERENCE = "setPreference"
    }
}
