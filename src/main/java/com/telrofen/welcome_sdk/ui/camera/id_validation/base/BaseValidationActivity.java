package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telrofen.welcome_sdk.commons.extensions.ContextExtensionsKtKt;
import com.telrofen.welcome_sdk.commons.utils.IntentUtils;
import com.telrofen.welcome_sdk.ui.BaseActivity;

/**
 * The base of the document and ID capture screens. A capture screen is started with the document
 * type it takes, which it reads back with {@link IntentUtils#getDocumentType}.
 */
public abstract class BaseValidationActivity extends BaseActivity {

    /**
     * Starts {@code validationActivity} as chained to {@code activity}, for {@code documentType},
     * with {@code extras} added when given.
     */
    public static void startDocumentValidation(Activity activity,
                                               Class<? extends BaseValidationActivity> validationActivity,
                                               DocumentType documentType,
                                               Bundle extras) {
        Intent intent = IntentUtils.putDocumentType(new Intent(activity, validationActivity), documentType);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ContextExtensionsKtKt.startActivityChained(activity, intent);
    }
}
