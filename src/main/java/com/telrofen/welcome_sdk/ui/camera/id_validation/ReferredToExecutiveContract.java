/*
 * Pairs a presenter and a view for the referred-to-executive activity, built on the shared base
 * types. The presenter serves scan image files and integer results for each side of the ID, and
 * the view shows results for a given ID type.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

import java.io.File;

public final class ReferredToExecutiveContract {
    public interface Presenter extends BasePresenter {
        void init();
        File getImageFile(IdScan.IdType idType, IdScan.ScanStep side);
        int getFrontIdResult();
        int getBackIdResult();
    }
    public interface View extends BaseView{
        void showResults(IdScan.IdType idType);
    }
}
