/*
 * Wraps a MacGuardConfig as the value of a MicroDto and works out its validity once, during
 * construction, and createInstance builds one from a single flag.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep

@Keep
class MacGuardConfigDto : MicroDto<MacGuardConfig> {

    private val isValid: Boolean

    @JvmOverloads
    constructor(macGuardStateDto: MacGuardConfig = MacGuardConfig()) : super(macGuardStateDto) {
        // Computed only here, so a later change to value does not change what isValid returns.
        isValid = super.isValid()
                && value != null
    }

    override fun isValid() = isValid

    companion object {
        fun createInstance(show: Boolean): MacGuardConfigDto {
            return MacGuardConfigDto(
                    macGuardStateDto = MacGuardConfig(
                            showInsightsWidget = show
                    )
            )
        }
    }

}
