/*
 * Shows the picture of one captured side and reports the user's choice as the activity result. The
 * caller opens it with startForResult. The document type put in the intent there is read back in
 * safeOnCreate to find the picture's file through the presenter. The layout is built in code
 * rather than from a resource. Retake deletes the side's temporary files and returns
 * RESULT_CANCELED, while continue returns RESULT_OK and leaves the files in place.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.IntentUtils;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

/**
 * Shows the rounded picture of a captured side: continue accepts it (RESULT_OK), retake returns
 * without it so the side is taken again.
 */
public class ReviewPhotoActivity extends BaseActivity implements ReviewPhotoContract.View {

    public static final int REQUEST_CODE = 1337;

    private ReviewPhotoContract.Presenter presenter;

    /** Opens the review of {@code documentType}'s picture for a result, with the given transition. */
    public static void startForResult(Activity activity, DocumentType documentType, Bundle options) {
        Intent intent = IntentUtils.putDocumentType(new Intent(activity, ReviewPhotoActivity.class), documentType);
        activity.startActivityForResult(intent, REQUEST_CODE, options);
    }

    @Override
    public ScreenName getScreenName() {
        return ScreenName.VALIDATION;
    }

    @Override
    public Modules getModule() {
        return Modules.ID;
    }

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        presenter = new ReviewPhotoPresenter(getRepo());
        DocumentType documentType = IntentUtils.getDocumentType(getIntent());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView photo = new ImageView(this);
        // BitmapFactory.decodeFile returns null when the file is missing or can't be decoded, and
        // the image view then shows nothing.
        photo.setImageBitmap(BitmapFactory.decodeFile(presenter.getImageFile(documentType).getPath()));
        // A height of 0 with weight 1 gives the picture all the vertical space the two buttons
        // leave.
        root.addView(photo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button retake = new Button(this);
        retake.setText(R.string.onboard_sdk_validation_btn_retake_photo);
        retake.setOnClickListener(view -> {
            presenter.deleteTempFiles(documentType);
            // Any result other than RESULT_OK, this one or the default a back press leaves, makes
            // ValidationPresenter take the side again.
            setResult(RESULT_CANCELED);
            finish();
        });
        root.addView(retake);
        Button proceed = new Button(this);
        proceed.setText(R.string.onboard_sdk_validation_btn_continue);
        proceed.setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
        root.addView(proceed);
        setContentView(root);
    }
}
