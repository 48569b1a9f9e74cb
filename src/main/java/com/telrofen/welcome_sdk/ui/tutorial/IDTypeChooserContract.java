/*
 * Pairs a view interface, whose one added method returns to the previous screen, with a presenter
 * interface that records a chosen ID type, with or without a category, or reports cancellation.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

public final class IDTypeChooserContract {

    public interface View extends BaseView {
        void goBack();
    }

    public interface Presenter extends BasePresenter {
        void persistIdType(final IdScan.IdType idType, final IdCategory idCategory);

        void persistNfcIdType(final IdScan.IdType archetype);

        void submitCancelledResult();
    }
}
