package com.telrofen.welcome_sdk.data.secure;

import android.app.Application;

import javax.inject.Singleton;

/** Provides the SDK's field encryption: one key helper, and the encryptor that uses it. */
public class EncryptionModule {

    @Singleton
    EncryptHelper providesEncryptHelper() {
        return new EncryptHelper();
    }

    @Singleton
    FieldEncryptor providesFieldEncryptor(Application application, EncryptHelper encryptHelper) {
        return new FieldEncryptor(application, encryptHelper);
    }
}
