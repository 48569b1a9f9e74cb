/*
 * Declares what the ID and document capture screen must do at its presenter's bidding, on top of
 * the base validation view: show and hide feedback, toggle the camera UI, report upload phase and
 * progress, restart a scan of one side or a document, and open review.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.graphics.Bitmap;

import androidx.transition.Transition;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationContract;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

/**
 * The view contract of the ID and document validation screen: what its presenter drives on it.
 */
public final class ValidationContract {

    public interface View extends BaseValidationContract.View {

        void flashPreview(Bitmap bitmap);

        void hideFeedback();

        void onUploadStarted(ValidationPhase uploadPhase);

        void scanAgainBack();

        void scanAgainDocument();

        void scanAgainFront();

        void scanAgainPassport();

        void setCameraUIVisibility(boolean visible);

        void setCameraUIVisibility(boolean visible, Transition.TransitionListener callback);

        void showFeedback(ValidationFeedback feedback);

        void setUploadProgress(int progress);

        void showCaptureHint();

        void showNoNetworkSnackbar();

        void showReviewActivity(DocumentType documentType);
    }

    /**
     * Private, so the class only holds the interface and is never instantiated.
     */
    private ValidationContract() {
    }
}
