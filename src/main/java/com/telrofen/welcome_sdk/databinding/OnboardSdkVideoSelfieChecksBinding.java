/*
 * Inflates the video selfie checks layout: a start button inside a button container, an image, a
 * RecyclerView list of checks, and a title and a description. inflate looks up six children in
 * order and returns a binding only when all of them exist, so the two public views, startButton
 * and checksList, are never null in a returned instance. The other four views are held privately
 * and cannot be reached from outside this class.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkVideoSelfieChecksBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton startButton;

  private ConstraintLayout buttonContainer;

  private IncodeImageView checksImage;

  public final RecyclerView checksList;

  private IncodeTextView checkDescription;

  private IncodeTextView checksTitle;

  private OnboardSdkVideoSelfieChecksBinding(ConstraintLayout rootView, IncodeButton startButton,
      ConstraintLayout buttonContainer, IncodeImageView checksImage, RecyclerView checksList,
      IncodeTextView checkDescription, IncodeTextView checksTitle) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.buttonContainer = buttonContainer;
    this.checksImage = checksImage;
    this.checksList = checksList;
    this.checkDescription = checkDescription;
    this.checksTitle = checksTitle;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  public static OnboardSdkVideoSelfieChecksBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller decides where the root goes, for
    // example as an activity's content view.
    View rootView = inflater.inflate(R.layout.onboard_sdk_video_selfie_checks, null, false);
    int id;
    missingId: {
      id = R.id.btnStartVideoSelfie;
      IncodeButton startButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.ivVsChecks;
      IncodeImageView checksImage = (IncodeImageView) ViewBindings.findChildViewById(rootView, id);
      if (checksImage == null) {
        break missingId;
      }

      id = R.id.rvVsChecks;
      // This class sets no layout manager or adapter on checksList; it is handed out as found in
      // the layout.
      RecyclerView checksList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (checksList == null) {
        break missingId;
      }

      id = R.id.tvVsCheckDescription;
      IncodeTextView checkDescription = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkDescription == null) {
        break missingId;
      }

      id = R.id.tvVsChecksTitle;
      IncodeTextView checksTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (checksTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, after all six lookups succeed, and throws
      // ClassCastException if the layout root is of another type.
      return new OnboardSdkVideoSelfieChecksBinding((ConstraintLayout) rootView, startButton,
          buttonContainer, checksImage, checksList, checkDescription, checksTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
