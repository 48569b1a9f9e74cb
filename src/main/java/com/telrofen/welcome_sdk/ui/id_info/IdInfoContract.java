/*
 * Pairs the presenter and view interfaces for the ID info screen. The presenter takes OCR data as
 * an IdInfoModel plus a boolean and publishes an IdInfoResult, while the view only has to show an
 * error.
 */
package com.telrofen.welcome_sdk.ui.id_info;

import com.telrofen.welcome_sdk.results.IdInfoResult;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

public final class IdInfoContract {

    public interface Presenter extends BasePresenter {
        void addOcrData(IdInfoModel idInfoModel, boolean flag);

        void publishResult(IdInfoResult idInfoResult);
    }

    public interface View extends BaseView {
        void showError();
    }

}
