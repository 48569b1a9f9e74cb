/*
 * Groups the view and presenter interfaces for CURP validation. The presenter receives a
 * CurpValidationResult through either publishResult or notifyResult.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import com.telrofen.welcome_sdk.results.CurpValidationResult;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

public interface CurpValidationContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
        void publishResult(CurpValidationResult result);

        void notifyResult(CurpValidationResult result);
    }
}
