/*
 * Wraps a ReviewPhotoPresenterModule as a Dagger Factory that supplies its view: get delegates to
 * getView, which passes the module to the static provideIdValidationView, which asks the module
 * for the view.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class ReviewPhotoPresenterModule_ProvideIdValidationViewFactory implements Factory {
    /**
     * Fixed at construction; each call reads the view from this module again, and since the module
     * stores one reference, repeated calls yield the same view.
     */
    private final ReviewPhotoPresenterModule module;

    public ReviewPhotoPresenterModule_ProvideIdValidationViewFactory(ReviewPhotoPresenterModule reviewPhotoPresenterModule) {
        this.module = reviewPhotoPresenterModule;
    }

    public static ReviewPhotoPresenterModule_ProvideIdValidationViewFactory create(ReviewPhotoPresenterModule reviewPhotoPresenterModule) {
        return new ReviewPhotoPresenterModule_ProvideIdValidationViewFactory(reviewPhotoPresenterModule);
    }

    /**
     * Passes the module's stored view through Preconditions.checkNotNullFromProvides before returning it. Both get and getView end
     * up here.
     */
    public static ReviewPhotoContract.View provideIdValidationView(ReviewPhotoPresenterModule reviewPhotoPresenterModule) {
        return Preconditions.checkNotNullFromProvides(reviewPhotoPresenterModule.provideIdValidationView());
    }

    @Override
    public final Object get() {
        // Returns Object because Factory is implemented raw here; callers needing the typed view
        // call getView.
        return getView();
    }

    public final ReviewPhotoContract.View getView() {
        return provideIdValidationView(module);
    }
}
