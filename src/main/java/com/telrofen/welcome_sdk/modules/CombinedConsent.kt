package com.telrofen.welcome_sdk.modules

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The step where the user gives the consents that the flow combines on one screen; its screen reads it from its start intent. */
@Parcelize
class CombinedConsent private constructor(val combinedConsentsId: String?) : BaseModule(Modules.COMBINED_CONSENT), Parcelable {

    class Builder {
        private var combinedConsentsId: String? = null

        fun setCombinedConsentsId(id: String?) = apply { combinedConsentsId = id }

        fun build(): CombinedConsent = CombinedConsent(combinedConsentsId)
    }
}
