package com.telrofen.welcome_sdk.ui.bio_consent;

import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

public final class BiometricConsentContract {

    /**
     * Lets a view report which module and screen it belongs to.
     */
    public interface View extends BaseView {
        Modules getModule();

        ScreenName getScreenName();
    }

    public interface Presenter extends BasePresenter {
        /**
         * Takes the general consent choice together with its text.
         */
        void submitConsent(boolean generalConsent, String consentText);
    }
}
