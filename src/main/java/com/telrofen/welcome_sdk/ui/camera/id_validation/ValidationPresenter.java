package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;

/**
 * The presenter of the ID and document capture screen: the base's checks, and the rounded picture
 * of the captured side that the review screen shows, saved before the review opens.
 */
public class ValidationPresenter extends BaseValidationPresenter {

    private final ValidationContract.View validationView;
    private CountDownLatch roundedImageSaved = new CountDownLatch(1);
    private DocumentType capturedType;

    public ValidationPresenter(ValidationContract.View view) {
        super(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent().getIncodeRepository(),
                PublishSubject.<ProgressState>create(), Observable.<IdCaptureKitAndroid>never(), view);
        this.validationView = view;
    }

    /** Saves the rounded picture of a side under the document type's rounded file name. */
    public void saveRoundedImage(File imagesDirectory, DocumentType documentType, Bitmap bitmap) {
        roundedImageSaved = new CountDownLatch(1);
        capturedType = documentType;
        try (FileOutputStream out = new FileOutputStream(new File(imagesDirectory,
                documentType.getRoundedImageFilename()))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
        } finally {
            roundedImageSaved.countDown();
        }
    }

    /** Blocks until the last rounded picture is saved. */
    public void waitUntilRoundedImageSaved() {
        try {
            roundedImageSaved.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The review screen came back: a side the user did not accept is taken again. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK || capturedType == null) {
            return;
        }
        switch (capturedType) {
            case FRONT_ID:
                validationView.scanAgainFront();
                break;
            case BACK_ID:
                validationView.scanAgainBack();
                break;
            case PASSPORT:
                validationView.scanAgainPassport();
                break;
            default:
                validationView.scanAgainDocument();
                break;
        }
    }
}
