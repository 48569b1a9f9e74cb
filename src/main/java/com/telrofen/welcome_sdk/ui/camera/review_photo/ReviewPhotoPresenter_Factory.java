/*
 * Builds ReviewPhotoPresenter instances for Dagger: get and getPresenter pull a repository from
 * the held Provider and pass it to newInstance, which calls the presenter's constructor.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings("unused")
public final class ReviewPhotoPresenter_Factory implements Factory {
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

    public ReviewPhotoPresenter_Factory(Provider<IncodeWelcomeRepository> provider) {
        this.mIncodeWelcomeRepositoryProvider = provider;
    }

    public static ReviewPhotoPresenter_Factory create(Provider<IncodeWelcomeRepository> provider) {
        return new ReviewPhotoPresenter_Factory(provider);
    }

    public static ReviewPhotoPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository) {
        return new ReviewPhotoPresenter(incodeWelcomeRepository);
    }

    @Override
    public final Object get() {
        return getPresenter();
    }

    public final ReviewPhotoPresenter getPresenter() {
        // Each call builds a new presenter; the provider is asked on every call, so whether
        // presenters share a repository depends on that provider's scoping.
        return newInstance(mIncodeWelcomeRepositoryProvider.get());
    }
}
