package com.valrevan.service.api.macguard

import com.valrevan.service.api.macguard.model.MacGuardDataDto
import com.valrevan.service.api.macguard.model.MacGuardOptInOutDto
import io.reactivex.Single

interface MacGuardService {
    /**
     * Fetches the MacGuard data of the user.
     */
    fun getMacGuardData(): Single<MacGuardDataDto>

    /**
     * Opts the user in to or out of MacGuard.
     *
     * @param isOptIn true to opt in, false to opt out
     */
    fun optInOutMacGuard(isOptIn: Boolean): Single<MacGuardOptInOutDto>

    companion object {
        // Request name for the data fetch; its value matches the getMacGuardData method name.
        const val REQUEST_MACGUARD_DATA = "getMacGuardData"
    }
}
