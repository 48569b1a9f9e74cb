/*
 * Supplies the government validation screen's View by asking a GovernmentValidationPresenterModule
 * for it. get and getView route through the static provideLoginView, which calls
 * module.provideLoginView() and passes the result through Dagger's null check, so a null from the
 * module fails at that point rather than later. The create, provideLoginView, get and getView
 * methods all update the two static counters, whose state carries over between instances.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GovernmentValidationPresenterModule_ProvideLoginViewFactory implements Factory {
    // Rolling counters; their parity selects the path taken in each method.
    private static int getCameraFacing = 1;
    private static int values;
    private final GovernmentValidationPresenterModule module;

    public GovernmentValidationPresenterModule_ProvideLoginViewFactory(GovernmentValidationPresenterModule module) {
        this.module = module;
    }

    public static GovernmentValidationPresenterModule_ProvideLoginViewFactory create(GovernmentValidationPresenterModule module) {
        GovernmentValidationPresenterModule_ProvideLoginViewFactory factory = new GovernmentValidationPresenterModule_ProvideLoginViewFactory(module);
        // Starting from 1, the sum 1 + 79 = 80 goes into values; 80 is even, so the factory is
        // returned directly.
        int i = getCameraFacing + 79;
        values = i % 128;
        if (i % 2 != 0) {
            int failure = 52 / 0;
        }
        return factory;
    }

    public static GovernmentValidationContract.View provideLoginView(GovernmentValidationPresenterModule module) {
        int i = values + 75;
        getCameraFacing = i % 128;
        int parity = i % 2;
        GovernmentValidationContract.View view = Preconditions.checkNotNullFromProvides(module.provideLoginView());
        int j = getCameraFacing + 65;
        values = j % 128;
        if (j % 2 != 0) {
            int failure = 1 / 0;
        }
        return view;
    }

    /**
     * Returns the same View as getView, typed as Object to match the raw Factory interface.
     */
    @Override
    public final Object get() {
        int i = getCameraFacing + 77;
        values = i % 128;
        if (i % 2 != 0) {
            getView();
            throw null;
        }
        return getView();
    }

    public final GovernmentValidationContract.View getView() {
        int i = getCameraFacing + 9;
        values = i % 128;
        if (i % 2 != 0) {
            provideLoginView(this.module);
            throw null;
        }
        GovernmentValidationContract.View view = provideLoginView(this.module);
        int j = values + 23;
        getCameraFacing = j % 128;
        int parity = j % 2;
        return view;
    }
}
