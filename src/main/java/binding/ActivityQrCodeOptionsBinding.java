/*
 * Binds the views of one layout. inflate builds the view tree and hands it to bind, which looks up
 * ten views by id and wraps them, together with the root, in a holder whose fields never change.
 * bind checks the ids in a fixed order and stops at the first one it cannot find, throwing with
 * that id's resource name. A holder therefore exists only when every view is present.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.authenticator.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import mqui.customview.MqStickyButton;

/**
 * The view binding of layout/activity_qr_code_options (the QR login's desktop and mobile how-to).
 */
public final class ActivityQrCodeOptionsBinding {
  /**
   * Private, so the root is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView textQrGenerateTitle;

  @NonNull
  public final TabLayout qrTabLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView qrDescriptionText1;

  @NonNull
  public final TextView qrDescriptionText2;

  @NonNull
  public final TextView qrDescriptionText3;

  /**
   * Typed as View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View qrTextLine4;

  @NonNull
  public final TextView qrDescriptionText4;

  @NonNull
  public final MqStickyButton primaryButton;

  /**
   * Private, so every instance comes from bind after all ten lookups have succeeded.
   */
  private ActivityQrCodeOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView textQrGenerateTitle,
      @NonNull TabLayout qrTabLayout, @NonNull LottieAnimationView animationView,
      @NonNull TextView qrDescriptionText1, @NonNull TextView qrDescriptionText2,
      @NonNull TextView qrDescriptionText3, @NonNull View qrTextLine4,
      @NonNull TextView qrDescriptionText4, @NonNull MqStickyButton primaryButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.textQrGenerateTitle = textQrGenerateTitle;
    this.qrTabLayout = qrTabLayout;
    this.animationView = animationView;
    this.qrDescriptionText1 = qrDescriptionText1;
    this.qrDescriptionText2 = qrDescriptionText2;
    this.qrDescriptionText3 = qrDescriptionText3;
    this.qrTextLine4 = qrTextLine4;
    this.qrDescriptionText4 = qrDescriptionText4;
    this.primaryButton = primaryButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false lets the root take layout params generated
    // by that parent. Passing true here would make inflate return the parent instead of the root,
    // so the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_qr_code_options, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeOptionsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Each break missingId jumps past this block to the throw, skipping the lookups that remain.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches below rootView. A view with this id but of another class fails
      // the assignment's cast with a ClassCastException.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.text_qr_generate_title;
      TextView textQrGenerateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQrGenerateTitle == null) {
        break missingId;
      }

      id = R.id.qr_tab_layout;
      TabLayout qrTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrTabLayout == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.qr_description_text_1;
      TextView qrDescriptionText1 = ViewBindings.findChildViewById(rootView, id);
      if (qrDescriptionText1 == null) {
        break missingId;
      }

      id = R.id.qr_description_text_2;
      TextView qrDescriptionText2 = ViewBindings.findChildViewById(rootView, id);
      if (qrDescriptionText2 == null) {
        break missingId;
      }

      id = R.id.qr_description_text_3;
      TextView qrDescriptionText3 = ViewBindings.findChildViewById(rootView, id);
      if (qrDescriptionText3 == null) {
        break missingId;
      }

      id = R.id.qr_text_line_4;
      View qrTextLine4 = ViewBindings.findChildViewById(rootView, id);
      if (qrTextLine4 == null) {
        break missingId;
      }

      id = R.id.qr_description_text_4;
      TextView qrDescriptionText4 = ViewBindings.findChildViewById(rootView, id);
      if (qrDescriptionText4 == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MqStickyButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. If the root is not a LinearLayout, the cast
      // throws a ClassCastException.
      return new ActivityQrCodeOptionsBinding((LinearLayout) rootView, backButton,
          textQrGenerateTitle, qrTabLayout, animationView, qrDescriptionText1, qrDescriptionText2,
          qrDescriptionText3, qrTextLine4, qrDescriptionText4, primaryButton);
    }
    // getResourceName gives the form package:id/back_button, so the message names the layout id
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a custom type, is what callers catching a failed bind will see.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
