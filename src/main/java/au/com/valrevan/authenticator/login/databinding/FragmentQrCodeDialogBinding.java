/*
 * Inflates or binds layout fragment_qr_code_dialog and hands out its action button, close icon,
 * title and subtitle as non-null fields under a LinearLayout root. Every inflate path ends in
 * bind, so no binding exists with a child missing. A root of another type fails the cast with
 * ClassCastException.
 */
package au.com.valrevan.authenticator.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import au.com.valrevan.authenticator.R;

/**
 * The view binding of layout/fragment_qr_code_dialog (the QR login's error dialog).
 */
public final class FragmentQrCodeDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private FragmentQrCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView closeButton, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflation only borrows the parent's layout params. The root is
    // attached in the next step when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qr_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order action_button, close_button, subtitle_text, title_text.
    // The first null leaves the block with id set to that child, so if both texts are missing only
    // subtitle_text is reported.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentQrCodeDialogBinding((LinearLayout) rootView, actionButton, closeButton,
          subtitleText, titleText);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
