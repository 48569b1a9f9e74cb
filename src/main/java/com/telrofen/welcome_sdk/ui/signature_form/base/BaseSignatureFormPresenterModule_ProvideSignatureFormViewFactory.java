/*
 * Dagger factory that yields the signature-form view from a BaseSignatureFormPresenterModule.
 * create wraps a module in a new factory, and get and get_2 delegate to the static
 * provideSignatureFormView. That method calls the module's provider method and passes the result
 * through Preconditions.checkNotNullFromProvides, so a null view raises an exception instead of
 * being injected.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory implements Factory {
    /**
     * The module whose provideSignatureFormView supplies the view; fixed at construction and read
     * on every get_2 call.
     */
    private final BaseSignatureFormPresenterModule module;
    private static int sequence;
    private static int index = 1;
    public BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory(BaseSignatureFormPresenterModule baseSignatureFormPresenterModule) {
        this.module = baseSignatureFormPresenterModule;
    }

    public static BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory create(BaseSignatureFormPresenterModule baseSignatureFormPresenterModule) {
        BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory provideSignatureFormViewFactory = new BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory(baseSignatureFormPresenterModule);
        int i = sequence + 79;
        index = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return provideSignatureFormViewFactory;
    }

    public static BaseSignatureFormContract.View provideSignatureFormView(BaseSignatureFormPresenterModule baseSignatureFormPresenterModule) {
        int i = sequence + 53;
        index = i % 128;
        int i2 = i % 2;
        // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
        // NullPointerException when the module returned null.
        BaseSignatureFormContract.View provideSignatureFormView = Preconditions.checkNotNullFromProvides(baseSignatureFormPresenterModule.provideSignatureFormView());
        int i3 = sequence + 31;
        index = i3 % 128;
        int i4 = i3 % 2;
        return provideSignatureFormView;
    }

    @Override
    public final Object get() {
        int i = index + 111;
        sequence = i % 128;
        if (i % 2 != 0) {
            get_2();
            throw null;
        }
        return get_2();
    }

    /**
     * Typed counterpart of get that returns the view as BaseSignatureFormContract.View rather than
     * Object.
     */
    public final BaseSignatureFormContract.View get_2() {
        int i = sequence + 73;
        index = i % 128;
        int i2 = i % 2;
        BaseSignatureFormContract.View provideSignatureFormView = provideSignatureFormView(this.module);
        int i3 = index + 9;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return provideSignatureFormView;
    }
}
