/*
 * Holds a typed reference to every view of the authenticator_login_options layout, looked up once
 * so that callers need no findViewById. inflate builds the view tree and passes its root to bind.
 * bind looks up nine child views by ID in a fixed order and throws on the first one that is
 * absent. The root itself must be a FrameLayout. As a result, every public field is non-null for
 * the binding's whole lifetime.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.valrevan.widget.MacAlertCard;
import com.airbnb.lottie.LottieAnimationView;
import loginoptions.R;
import mqui.customview.MqButton;

/** Binds authenticator_login_options: the login options screen. */
public final class AuthenticatorLoginOptionsBinding implements ViewBinding {
  /**
   * The layout's root. getRoot returns it, narrowing ViewBinding's View return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MacAlertCard alertCardAddWithApp;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MqButton btnLoginManually;

  @NonNull
  public final MqButton btnLoginWithMacApp;

  @NonNull
  public final MqButton btnLoginWithQr;

  @NonNull
  public final LottieAnimationView lottieQrProgressBar;

  @NonNull
  public final FrameLayout lottieTint;

  @NonNull
  public final TextView textLoginClause;

  @NonNull
  public final TextView textTitleLoginOptions;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AuthenticatorLoginOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull MacAlertCard alertCardAddWithApp, @NonNull ImageView btnClose,
      @NonNull MqButton btnLoginManually, @NonNull MqButton btnLoginWithMacApp,
      @NonNull MqButton btnLoginWithQr, @NonNull LottieAnimationView lottieQrProgressBar,
      @NonNull FrameLayout lottieTint, @NonNull TextView textLoginClause,
      @NonNull TextView textTitleLoginOptions) {
    this.rootView = rootView;
    this.alertCardAddWithApp = alertCardAddWithApp;
    this.btnClose = btnClose;
    this.btnLoginManually = btnLoginManually;
    this.btnLoginWithMacApp = btnLoginWithMacApp;
    this.btnLoginWithQr = btnLoginWithQr;
    this.lottieQrProgressBar = lottieQrProgressBar;
    this.lottieTint = lottieTint;
    this.textLoginClause = textLoginClause;
    this.textTitleLoginOptions = textTitleLoginOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticatorLoginOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticatorLoginOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards. This way root is
    // the layout's own root view, not the parent that LayoutInflater.inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.authenticator_login_options, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticatorLoginOptionsBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was absent.
    int id;
    // A labelled block. Each failed lookup breaks out of it to the error path below, and the block
    // returns only when all nine views exist.
    missingId: {
      id = R.id.alert_card_add_with_app;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, so a matching
      // view nested at any depth is found.
      MacAlertCard alertCardAddWithApp = ViewBindings.findChildViewById(rootView, id);
      if (alertCardAddWithApp == null) {
        break missingId;
      }
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btn_login_manually;
      MqButton btnLoginManually = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginManually == null) {
        break missingId;
      }
      id = R.id.btn_login_with_mac_app;
      MqButton btnLoginWithMacApp = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithMacApp == null) {
        break missingId;
      }
      id = R.id.btn_login_with_qr;
      MqButton btnLoginWithQr = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithQr == null) {
        break missingId;
      }
      id = R.id.lottie_qr_progress_bar;
      LottieAnimationView lottieQrProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieQrProgressBar == null) {
        break missingId;
      }
      id = R.id.lottie_tint;
      FrameLayout lottieTint = ViewBindings.findChildViewById(rootView, id);
      if (lottieTint == null) {
        break missingId;
      }
      id = R.id.text_login_clause;
      TextView textLoginClause = ViewBindings.findChildViewById(rootView, id);
      if (textLoginClause == null) {
        break missingId;
      }
      id = R.id.text_title_login_options;
      TextView textTitleLoginOptions = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLoginOptions == null) {
        break missingId;
      }
      // The cast assumes the root given to bind is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AuthenticatorLoginOptionsBinding((FrameLayout) rootView, alertCardAddWithApp,
          btnClose, btnLoginManually, btnLoginWithMacApp, btnLoginWithQr, lottieQrProgressBar,
          lottieTint, textLoginClause, textTitleLoginOptions);
    }
    // Turns the numeric ID into its resource name, for example one ending in id/btn_close, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
