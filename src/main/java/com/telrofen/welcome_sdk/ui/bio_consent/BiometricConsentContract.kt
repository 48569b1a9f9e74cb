package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class BiometricConsentContract {

    /**
     * Lets a view report which module and screen it belongs to.
     */
    interface View : BaseView {
        val module: Modules

        val screenName: ScreenName
    }

    interface Presenter : BasePresenter {
        /**
         * Takes the general consent choice together with its text.
         */
        fun submitConsent(generalConsent: Boolean, consentText: String)
    }
}
