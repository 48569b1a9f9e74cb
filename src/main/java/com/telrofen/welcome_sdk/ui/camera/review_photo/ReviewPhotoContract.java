/*
 * Defines the review-photo screen's contract: an empty View marker, and a Presenter that returns
 * the image file for a document type, deletes that type's temporary files and sends events.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.io.File;

@SuppressWarnings("unused")
public final class ReviewPhotoContract {

    public interface View {
    }

    public interface Presenter {
        File getImageFile(DocumentType overlayType);

        void deleteTempFiles(DocumentType overlayType);

        void sendEvent(Event event, Modules module, ScreenName screenName);
    }
}
