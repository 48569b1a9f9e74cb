/*
 * Binds a RelativeLayout-rooted layout holding an icon, a container frame, an info layout, a
 * progress bar and title, subtitle and footer texts. inflate creates the tree and hands the root
 * to bind, and bind can also adopt a root inflated elsewhere. bind looks up seven views in a fixed
 * order and builds the binding only when each is found. Otherwise it throws with the resource name
 * of the first absent id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.valrevan.view.robotto.RobotoTextView;

import app.resourceids.LayoutIds;
import app.resourceids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ProgressListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView subtitleText;

  @NonNull
  public final RobotoTextView footerText;

  /**
   * Private so that every instance passes through the checks in bind.
   */
  private ProgressListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull FrameLayout containerFrame, @NonNull LinearLayout infoLayout,
      @NonNull ProgressBar progressBar, @NonNull RobotoTextView titleText,
      @NonNull RobotoTextView subtitleText, @NonNull RobotoTextView footerText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.containerFrame = containerFrame;
    this.infoLayout = infoLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. A given parent only sets the root's
    // layout params until the root is added below.
    View root = inflater.inflate(LayoutIds.progressList, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressListBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name a missing view.
    int id;
    missingId: {
      // The icon is read through the animatedIcon id, which DualAnimationBinding reads as a
      // LottieAnimationView. In this layout, the view must be castable to ImageView.
      id = ViewIds.animatedIcon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.progressContainer;
      FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = ViewIds.progressInfo;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.progressIndicator;
      // A missing progress indicator is reported only after the icon, container and info layout
      // were found, because lookups stop at the first null.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.progressTitle;
      RobotoTextView titleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.progressSubtitle;
      RobotoTextView subtitleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.progressFooter;
      RobotoTextView footerText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ProgressListBinding((RelativeLayout) rootView, iconImage, containerFrame,
          infoLayout, progressBar, titleText, subtitleText, footerText);
    }
    // id is the id of the failing lookup. For instance, with progressTitle absent the message
    // names progressTitle, not the footer, which is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
