/*
 * Inflates or binds layout fragment_start_tutorial and exposes seven required children, from the
 * close icon and texts to the sticky submit button and the tutorial mask, as non-null fields under
 * a FrameLayout root. Both inflate overloads route through bind, where the layout is checked, so a
 * caller holding a binding can use every field without null checks.
 */
package au.com.valrevan.authenticator.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import au.com.valrevan.authenticator.R;
import mqui.customview.MqStickyButton;

/**
 * The view binding of layout/fragment_start_tutorial (the push-tutorial prompt).
 */
public final class FragmentStartTutorialBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeTutorial;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView imageWarning;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MqStickyButton submitButton;

  @NonNull
  public final View tutorialMask;

  /**
   * Private, so only bind creates instances, and only after every child has been found.
   */
  private FragmentStartTutorialBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeTutorial, @NonNull TextView header, @NonNull TextView subtitle, @NonNull ImageView imageWarning, @NonNull TextView bodyText, @NonNull MqStickyButton submitButton, @NonNull View tutorialMask) {
    this.rootView = rootView;
    this.closeTutorial = closeTutorial;
    this.header = header;
    this.subtitle = subtitle;
    this.imageWarning = imageWarning;
    this.bodyText = bodyText;
    this.submitButton = submitButton;
    this.tutorialMask = tutorialMask;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root through inflate while attachToRoot is false.
    // Attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_start_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit: each miss breaks out with id holding that child's id. The
    // error therefore names the first absent child in the order close_tutorial, header, subtitle,
    // image_warning, body_text, submit_button, tutorial_mask; missing both header and
    // tutorial_mask, for example, reports header.
    missingId: {
      id = R.id.close_tutorial;
      ImageView closeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (closeTutorial == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.image_warning;
      ImageView imageWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageWarning == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MqStickyButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tutorial_mask;
      View tutorialMask = ViewBindings.findChildViewById(rootView, id);
      if (tutorialMask == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentStartTutorialBinding((FrameLayout) rootView, closeTutorial, header, subtitle, imageWarning, bodyText, submitButton, tutorialMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
