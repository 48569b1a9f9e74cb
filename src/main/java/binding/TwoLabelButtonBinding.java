/*
 * Binds a ConstraintLayout-rooted layout holding an action button and two text views. inflate
 * always goes through bind. bind finds the button, then the title, then the subtitle, and throws
 * naming the first id not found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valrevan.view.robotto.RobotoTextView;

import mqui.customview.MqButton;

import resourceids.LayoutIds;
import resourceids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TwoLabelButtonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MqButton actionButton;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView subtitleText;

  private TwoLabelButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MqButton actionButton, @NonNull RobotoTextView titleText,
      @NonNull RobotoTextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLabelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. The root is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.twoLabelButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLabelButtonBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name a missing view.
    int id;
    missingId: {
      id = ViewIds.labelButtonAction;
      MqButton actionButton = (MqButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // titleText uses the messageText id, which ScrollFormBinding reads as its bodyText.
      id = ViewIds.messageText;
      RobotoTextView titleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.labelButtonSubtitle;
      RobotoTextView subtitleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast last, after all three lookups have succeeded.
      return new TwoLabelButtonBinding((ConstraintLayout) rootView, actionButton, titleText,
          subtitleText);
    }
    // id names the failed lookup, for example labelButtonSubtitle when the button and title were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
