/*
 * Sets the presenter field on a GovernmentValidationActivity, taking the presenter from a Provider
 * given at construction. injectMembers fetches one presenter per call and passes it to the static
 * injectMPresenter, which does the assignment. create only wraps the provider in a new injector.
 * All three methods update the shared static counters, so calls made through any instance shift
 * the values that the next call sees.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GovernmentValidationActivity_MembersInjector implements MembersInjector<GovernmentValidationActivity> {
    // Rolling counters; their parity selects the path taken in each method.
    private static int getCameraFacing = 1;
    private static int values;
    private final Provider<GovernmentValidationPresenter> mPresenterProvider;

    public GovernmentValidationActivity_MembersInjector(Provider<GovernmentValidationPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<GovernmentValidationActivity> create(Provider<GovernmentValidationPresenter> provider) {
        GovernmentValidationActivity_MembersInjector injector = new GovernmentValidationActivity_MembersInjector(provider);
        // From the starting value 1, the sum 1 + 37 = 38 is stored in values; 38 is even, so the
        // new injector is returned.
        int i = getCameraFacing + 37;
        values = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return injector;
    }

    public static void injectMPresenter(GovernmentValidationActivity governmentValidationActivity, GovernmentValidationPresenter governmentValidationPresenter) {
        int i = values + 75;
        int j = getCameraFacing = i % 128;
        int parity = i % 2;
        governmentValidationActivity.mPresenter = governmentValidationPresenter;
        int k = j + 119;
        values = k % 128;
        int nextParity = k % 2;
    }

    public final void injectMembers(GovernmentValidationActivity governmentValidationActivity) {
        int i = values + 55;
        getCameraFacing = i % 128;
        if (i % 2 == 0) {
            injectMPresenter(governmentValidationActivity, this.mPresenterProvider.get());
            int failure = 13 / 0;
        } else {
            injectMPresenter(governmentValidationActivity, this.mPresenterProvider.get());
        }
        int j = values + 7;
        getCameraFacing = j % 128;
        int parity = j % 2;
    }
}
