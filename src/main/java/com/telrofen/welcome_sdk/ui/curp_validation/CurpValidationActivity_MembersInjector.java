/*
 * Dagger members injector for the CURP validation activity. create wraps a presenter provider, and
 * injectMembers takes a presenter from that provider and writes it into the activity's presenter
 * field through injectPresenter. The static counters are shared by every instance and advance on
 * each call.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CurpValidationActivity_MembersInjector implements MembersInjector<CurpValidationActivity> {
    // Shared call counters, advanced on every call
    private static int branchState = 0;
    /**
     * Each counter update is taken modulo 128, so values stay in 0 to 127; for example, seed 1
     * plus 71 gives 72.
     */
    private static int branchSeed = 1;
    /**
     * Queried once per injectMembers call, so each injection takes whatever instance the provider
     * returns at that moment.
     */
    private final Provider<CurpValidationPresenter> presenterProvider;

    public CurpValidationActivity_MembersInjector(Provider<CurpValidationPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<CurpValidationActivity> create(Provider<CurpValidationPresenter> provider) {
        CurpValidationActivity_MembersInjector curpValidationActivity_MembersInjector = new CurpValidationActivity_MembersInjector(provider);
        int i = branchSeed + 71;
        branchState = i % 128;
        int i2 = i % 2;
        return curpValidationActivity_MembersInjector;
    }

    /**
     * Static, so it can set the activity's presenter field without an injector instance.
     */
    public static void injectPresenter(CurpValidationActivity curpValidationActivity, CurpValidationPresenter curpValidationPresenter) {
        int i = branchSeed + 3;
        branchState = i % 128;
        if (i % 2 != 0) {
            curpValidationActivity.presenter = curpValidationPresenter;
            throw null;
        }
        curpValidationActivity.presenter = curpValidationPresenter;
    }

    public final void injectMembers(CurpValidationActivity curpValidationActivity) {
        int i = branchState + 21;
        branchSeed = i % 128;
        int i2 = i % 2;
        // The presenter is looked up here, at injection time, not when the injector is created.
        injectPresenter(curpValidationActivity, this.presenterProvider.get());
        int i3 = branchSeed + 35;
        branchState = i3 % 128;
        int i4 = i3 % 2;
    }
}
