/*
 * Dagger members injector that fills a BaseSignatureFormActivity's presenter field from a
 * Provider. injectMembers gets a presenter and passes it to the static inject method, which
 * assigns the field. Both methods update shared static counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseSignatureFormActivity_MembersInjector implements MembersInjector<BaseSignatureFormActivity> {
    // Counters advanced on every call; an odd value sends a call down a failing branch.
    private static int sCallCounter = 1;
    private static int sInjectionState = 0;
    /**
     * Its get() is called once per injectMembers call.
     */
    private final Provider<BaseSignatureFormPresenter> mBaseSignatureFormPresenterProvider;

    public BaseSignatureFormActivity_MembersInjector(Provider<BaseSignatureFormPresenter> provider) {
        this.mBaseSignatureFormPresenterProvider = provider;
    }

    public static MembersInjector<BaseSignatureFormActivity> create(Provider<BaseSignatureFormPresenter> provider) {
        BaseSignatureFormActivity_MembersInjector baseSignatureFormActivity_MembersInjector = new BaseSignatureFormActivity_MembersInjector(provider);
        // With the starting counter of 1 this gives 100.
        sInjectionState = (sCallCounter + 99) % 128;
        return baseSignatureFormActivity_MembersInjector;
    }

    public static void injectMBaseSignatureFormPresenter(BaseSignatureFormActivity baseSignatureFormActivity, BaseSignatureFormPresenter baseSignatureFormPresenter) {
        // Coming from injectMembers' state 88, this gives 89.
        sCallCounter = (sInjectionState + 1) % 128;
        baseSignatureFormActivity.mBaseSignatureFormPresenter = baseSignatureFormPresenter;
        // From counter 89 this gives 186 % 128 = 58, which is even, so the method returns.
        sInjectionState = (sCallCounter + 97) % 128;
        if (sInjectionState % 2 != 0) {
            throw null;
        }
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(BaseSignatureFormActivity baseSignatureFormActivity) {
        // On a first call, (1 + 87) % 128 = 88 is even, so the second injection call runs.
        sInjectionState = (sCallCounter + 87) % 128;
        if (sInjectionState % 2 != 0) {
            injectMBaseSignatureFormPresenter(baseSignatureFormActivity, this.mBaseSignatureFormPresenterProvider.get());
            throw null;
        }
        injectMBaseSignatureFormPresenter(baseSignatureFormActivity, this.mBaseSignatureFormPresenterProvider.get());
        // Continuing that trace, counter 89 gives 184 % 128 = 56, which is even, so no
        // ArithmeticException is raised.
        sInjectionState = (sCallCounter + 95) % 128;
        if (sInjectionState % 2 != 0) {
            int divisionByZero = 37 / 0;
        }
    }
}
