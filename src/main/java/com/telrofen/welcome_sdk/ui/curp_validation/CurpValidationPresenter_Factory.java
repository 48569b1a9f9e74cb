/*
 * Dagger factory that builds CurpValidationPresenter instances. get takes a view from the view
 * provider and passes it to newInstance, which calls the presenter's constructor. Nothing is
 * cached here, so each get that returns constructs a new presenter. The static create and
 * newInstance methods need no factory object.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CurpValidationPresenter_Factory implements Factory<CurpValidationPresenter> {
    // Shared call counters, advanced on every call
    private static int branchState = 0;
    private static int branchSeed = 1;
    /**
     * Asked for a view on each get call, just before the presenter is constructed.
     */
    private final Provider<CurpValidationContract.View> viewProvider;

    public CurpValidationPresenter_Factory(Provider<CurpValidationContract.View> provider) {
        this.viewProvider = provider;
    }

    public static CurpValidationPresenter_Factory create(Provider<CurpValidationContract.View> provider) {
        CurpValidationPresenter_Factory curpValidationPresenter_Factory = new CurpValidationPresenter_Factory(provider);
        int i = branchSeed + 57;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return curpValidationPresenter_Factory;
    }

    public static CurpValidationPresenter newInstance(CurpValidationContract.View view) {
        // Only a constructor call; this method performs no field or method injection.
        CurpValidationPresenter curpValidationPresenter = new CurpValidationPresenter(view);
        int i = branchSeed + 115;
        branchState = i % 128;
        int i2 = i % 2;
        return curpValidationPresenter;
    }

    @Override
    public final CurpValidationPresenter get() {
        // The counter update runs before the view is requested; for example, state 0 plus 103
        // stores seed 103.
        int i = branchState + 103;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            newInstance(this.viewProvider.get());
            throw null;
        }
        CurpValidationPresenter newInstance = newInstance(this.viewProvider.get());
        int i2 = branchSeed + 99;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return newInstance;
    }
}
