/*
 * Dagger factory that supplies the CURP validation view by asking the module for it. get passes
 * the stored module to the static provideCurpValidationView, which calls the module and checks
 * that the result is not null. A module that returns null therefore fails at provision time, not
 * later when the view is used. Static counters shared by every instance advance on each call and
 * stay below 128.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurpValidationModule_ProvideCurpValidationViewFactory implements Factory<CurpValidationContract.View> {
    // Shared call counters, advanced on every call
    private static int branchState = 0;
    private static int branchSeed = 1;
    /**
     * Held for the factory's lifetime, so every get call asks this same module for the view.
     */
    private final CurpValidationModule module;

    public CurpValidationModule_ProvideCurpValidationViewFactory(CurpValidationModule curpValidationModule) {
        this.module = curpValidationModule;
    }

    public static CurpValidationModule_ProvideCurpValidationViewFactory create(CurpValidationModule curpValidationModule) {
        CurpValidationModule_ProvideCurpValidationViewFactory curpValidationModule_ProvideCurpValidationViewFactory = new CurpValidationModule_ProvideCurpValidationViewFactory(curpValidationModule);
        // Example: state 0 plus 37 gives 37, and 37 % 128 stores seed 37.
        int i = branchState + 37;
        branchSeed = i % 128;
        int i2 = i % 2;
        return curpValidationModule_ProvideCurpValidationViewFactory;
    }

    public static CurpValidationContract.View provideCurpValidationView(CurpValidationModule curpValidationModule) {
        int i = branchSeed + 91;
        branchState = i % 128;
        int i2 = i % 2;
        // checkNotNullFromProvides throws a NullPointerException when the @Provides method returns
        // null, instead of handing null onward.
        CurpValidationContract.View view = Preconditions.checkNotNullFromProvides(curpValidationModule.provideCurpValidationView());
        if (i2 != 0) {
            throw null;
        }
        return view;
    }

    @Override
    public final CurpValidationContract.View get() {
        int i = branchSeed + 65;
        branchState = i % 128;
        int i2 = i % 2;
        // get gives no view of its own and always delegates to the static method with the stored
        // module.
        CurpValidationContract.View provideCurpValidationView = provideCurpValidationView(this.module);
        int i3 = branchState + 117;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
        return provideCurpValidationView;
    }
}
