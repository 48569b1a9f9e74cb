/*
 * Binds a ConstraintLayout-rooted form screen: header, logo and bottom images; title, body and
 * footer texts; a scroll view; two side icons; and a sticky submit button. inflate builds the tree
 * and always ends in bind, which may also be called on an existing root. bind resolves ten views
 * in a fixed order. It returns a binding only when each one is found, and otherwise throws with
 * the resource name of the first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valrevan.view.robotto.RobotoTextView;

import mqui.customview.MqStickyButton;

import resourceids.LayoutIds;
import resourceids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RobotoTextView bodyText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * A sticky button from the mqui customview package, found under the formSubmitButton id.
   */
  @NonNull
  public final MqStickyButton submitButton;

  @NonNull
  public final RobotoTextView footerText;

  @NonNull
  public final ImageView bottomImage;

  /**
   * Private so that only bind, after all ten null checks, creates instances.
   */
  private ScrollFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerImage,
      @NonNull RobotoTextView titleText, @NonNull ImageView logoImage,
      @NonNull RobotoTextView bodyText, @NonNull ScrollView scrollView,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull MqStickyButton submitButton, @NonNull RobotoTextView footerText,
      @NonNull ImageView bottomImage) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.bodyText = bodyText;
    this.scrollView = scrollView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.submitButton = submitButton;
    this.footerText = footerText;
    this.bottomImage = bottomImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root. parent only supplies layout
    // params until the optional addView below.
    View root = inflater.inflate(LayoutIds.scrollForm, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name a missing view.
    int id;
    missingId: {
      id = ViewIds.formHeaderImage;
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ViewIds.formTitle;
      RobotoTextView titleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.formLogo;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // bodyText comes from the shared messageText id, which TwoLabelButtonBinding reads as its
      // title.
      id = ViewIds.messageText;
      RobotoTextView bodyText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.formScroll;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.formLeftIcon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.formRightIcon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.formSubmitButton;
      MqStickyButton submitButton = (MqStickyButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.formFooter;
      RobotoTextView footerText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // bottomImage uses the maskImage id, which ArcDashboardBinding reads as a
      // MaskWithTransparentArea. Here only the ImageView cast must hold.
      id = ViewIds.maskImage;
      ImageView bottomImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails only after every
      // child was found.
      return new ScrollFormBinding((ConstraintLayout) rootView, headerImage, titleText, logoImage,
          bodyText, scrollView, leftIcon, rightIcon, submitButton, footerText, bottomImage);
    }
    // id is the lookup that just returned null. For example, with formLogo absent the header image
    // and title were found and the message names formLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
