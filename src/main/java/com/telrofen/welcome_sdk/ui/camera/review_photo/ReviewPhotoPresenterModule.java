/*
 * Holds the view given at construction and returns that same reference from
 * provideIdValidationView, with no checks of its own.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

@SuppressWarnings("unused")
public class ReviewPhotoPresenterModule {
    private final ReviewPhotoContract.View mView;

    public ReviewPhotoPresenterModule(ReviewPhotoContract.View view) {
        mView = view;
    }

    ReviewPhotoContract.View provideIdValidationView() {
        return mView;
    }
}
