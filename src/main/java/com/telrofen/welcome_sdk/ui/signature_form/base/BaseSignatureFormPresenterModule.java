/*
 * Keeps the signature-form view given at construction and returns it from
 * provideSignatureFormView, so the generated view factory can supply that one view wherever a
 * BaseSignatureFormContract.View is injected.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

public class BaseSignatureFormPresenterModule {

    private static int sequence;
    /**
     * Set once by the constructor; each provideSignatureFormView call returns this same reference.
     */
    private final BaseSignatureFormContract.View mView;
    private static int index = 1;
    public BaseSignatureFormPresenterModule(BaseSignatureFormContract.View view) {
        mView = view;
    }

    /*
     * Provides the BaseSignatureFormContract.View object held by this module.
     */
    BaseSignatureFormContract.View provideSignatureFormView() {
        BaseSignatureFormContract.View view = mView;
        int i = sequence + 77;
        index = i % 128;
        int i2 = i % 2;
        int i3 = sequence + 35;
        index = i3 % 128;
        int i4 = i3 % 2;
        return view;
    }
}
