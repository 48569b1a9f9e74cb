/*
 * Implements the preference calls over the shared channel API, finding each preference's wire name
 * from its class through AllPreferencesDto.getName. Reads run cleanOutHack on every
 * HackAdjustableOnTheFly item after fetching, and writes run reApplyHack before sending. Each
 * resulting Single is tagged for analytics with its request name.
 */
package com.valrevan.service.api.preference

import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.SuccessResultDto
import com.valrevan.service.api.preference.model.AllPreferencesDto
import com.valrevan.service.api.preference.model.HackAdjustableOnTheFly
import com.valrevan.service.api.preference.model.MicroDto
import com.valrevan.service.api.preference.model.PreferenceWrapperDto
import io.reactivex.Single
import com.gojuno.koptional.Optional as ApiResponse
import com.gojuno.koptional.toOptional

class PreferenceServiceImpl(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker) : BaseChannelService(channelServicesAPI, analytics), PreferenceService {

    /**
     * Copies status code, error type, URL and message into a new MacServiceThrowable, the same way
     * the ping service does.
     */
    public override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(macServiceThrowableOld.httpStatusCode, macServiceThrowableOld.errorType, macServiceThrowableOld.url, macServiceThrowableOld.message)
    }

    override fun <M : MicroDto<*>> getPreference(tClass: Class<M>): Single<ApiResponse<M>> {

        // A class with no mapped name fails the returned Single with a MacServiceThrowable instead
        // of throwing, and no request is sent.
        val name = AllPreferencesDto.getName(tClass) ?: return Single.error(MacServiceThrowable("No matching names"))

        return channelServicesAPI
            .getPreference(name)
            .map { preferenceWrapperDto: PreferenceWrapperDto ->
                val preference = preferenceWrapperDto.preference
                // A missing preference body or a missing entry for tClass gives null, which
                // toOptional turns into an empty Optional.
                val micro = preference?.get(tClass)
                if (micro is HackAdjustableOnTheFly)
                    (micro as HackAdjustableOnTheFly).cleanOutHack()
                return@map micro.toOptional()
            }
            .snitchToAnalytics(PreferenceService.REQUEST_GET_PREFERENCE)
    }

    override fun getPreferences(): Single<List<MicroDto<*>>> {
        return channelServicesAPI
            .getPreferences()
            .map { wrapper: PreferenceWrapperDto ->
                val preference = wrapper.preference
                // A null preference body makes result null, so the Single emits an empty list
                // rather than an error.
                val micros = preference?.toList()
                val result = micros?.map { micro ->
                    if (micro is HackAdjustableOnTheFly)
                        micro.cleanOutHack()
                    return@map micro
                }
                return@map result ?: listOf()
            }
            .snitchToAnalytics(PreferenceService.REQUEST_GET_PREFERENCES)
    }

    override fun <M : MicroDto<*>> setPreference(micro: M): Single<SuccessResultDto> {
        // Counterpart of the cleanOutHack calls in the read paths.
        if (micro is HackAdjustableOnTheFly)
            micro.reApplyHack()

        // Unlike getPreference, an unmapped class here fails with UnsupportedOperationException
        // rather than MacServiceThrowable.
        val name = AllPreferencesDto.getName(micro.javaClass) ?: return Single.error(UnsupportedOperationException("make sure there is a matching name here"))

        return channelServicesAPI
            .setPreference(name, micro)
            .snitchToAnalytics(PreferenceService.REQUEST_SET_PREFERENCE)
    }
}
