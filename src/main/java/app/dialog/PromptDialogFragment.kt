/*
 * Provides a PIN prompt screen built on the base PIN fragment. The factory methods pack display
 * and behaviour options into an arguments Bundle under fixed string keys, and the base class is
 * left to read them. When the base class reports authentication, a non-cancelable dialog appears
 * whose single button asks the presenter to enable biometrics. initArguments builds a disclaimer
 * config and passes this fragment into a built component.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import authenticator.StringIds
import authenticator.DrawableIds
import app.authenticator.getAppComponent
import app.di4.ComponentFactory
import app.view.ThemedDialogs
import au.com.valrevan.utils.setVisible
import authentication.pin.BasePinFragment
import disclaimer.DisclaimerConfig

class PromptDialogFragment : BasePinFragment() {

  companion object Factory {
    /**
     * Every factory sets pin_size to 6 and display_banner to the same drawable. Only this one also
     * stores the subtitle, MFA-approval and biometric-login flags.
     */
    fun newInstance(title: String, cancel: String, subtitle: String, displayLoginWithMac: Boolean, showAnimation: Boolean, softLock: Boolean = true, logo: Int? = null, isMfaApproval: Boolean, shouldShowBiometricLogin: Boolean): PromptDialogFragment {
      val fragment = PromptDialogFragment()
      val args = Bundle()
      args.putString("display_title", title)
      args.putString("display_cancel", cancel)
      args.putString("display_subtitle", subtitle)
      args.putBoolean("display_login_with_mac", displayLoginWithMac)
      args.putBoolean("show_animation", showAnimation)
      args.putBoolean("soft_lock", softLock)
      args.putBoolean("is_mfa_approval", isMfaApproval)
      args.putBoolean("should_show_biometric_login", shouldShowBiometricLogin)
      args.putInt("pin_size", 6)
      // display_logo is written only when a logo id is given, so a null logo leaves the key absent
      // from the Bundle.
      logo?.let { args.putInt("display_logo", it) }
      args.putInt("display_banner", DrawableIds.banner)
      fragment.arguments = args
      return fragment
    }

    /**
     * Leaves soft_lock, the subtitle and the MFA and biometric keys out of the Bundle, so it holds
     * no values for them.
     */
    fun newSimpleInstance(title: String, cancel: String, displayLoginWithMac: Boolean, showAnimation: Boolean): PromptDialogFragment {
      val fragment = PromptDialogFragment()
      val args = Bundle()
      args.putString("display_title", title)
      args.putString("display_cancel", cancel)
      args.putBoolean("display_login_with_mac", displayLoginWithMac)
      args.putBoolean("show_animation", showAnimation)
      args.putInt("pin_size", 6)
      args.putInt("display_banner", DrawableIds.banner)
      fragment.arguments = args
      return fragment
    }

    /**
     * Every parameter after cancel has a default, so callers may pass only title and cancel.
     */
    fun newInstanceWithLogo(title: String, cancel: String, displayLoginWithMac: Boolean = false, showAnimation: Boolean = false, softLock: Boolean = true, logo: Int? = null): PromptDialogFragment {
      val fragment = PromptDialogFragment()
      val args = Bundle()
      args.putString("display_title", title)
      args.putString("display_cancel", cancel)
      args.putBoolean("display_login_with_mac", displayLoginWithMac)
      args.putBoolean("show_animation", showAnimation)
      args.putBoolean("soft_lock", softLock)
      args.putInt("pin_size", 6)
      logo?.let { args.putInt("display_logo", it) }
      args.putInt("display_banner", DrawableIds.banner)
      fragment.arguments = args
      return fragment
    }

  }

  override fun onAuthenticated() {
    val builder = ThemedDialogs.createThemedBuilder(requireActivity())
    builder.setTitle(StringIds.promptTitle)
    builder.setMessage(getResourceString(StringIds.promptMessage))
    // The only button calls presenter.enableBiometric(), and no negative button is added.
    builder.setPositiveButton(getString(StringIds.promptConfirm)) { _, _ -> presenter.enableBiometric() }

    val promptDialog = builder.create()
    // With cancel turned off, a back press or a touch outside cannot dismiss the dialog, so it
    // ends only through the confirm button.
    promptDialog.setCancelable(false)
    promptDialog.show()
  }

  override fun initArguments(logo: Boolean,
                             appVersion: Boolean,
                             uniqueId: Boolean,
                             displayTitle: String,
                             displaySubtitle: String) {
    // The last config value is the fixed string "disclaimers", and the rest come straight from the
    // method's parameters.
    val config = DisclaimerConfig(logo, appVersion, uniqueId, displayTitle, displaySubtitle, "disclaimers")
    ComponentFactory.builder()
      .setStorageModule(getAppComponent(requireContext()))
    .setNetworkModule(config).build().onChanged(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = super.onCreateView(inflater, container, savedInstanceState)
    // Runs after the base view is created, so every instance hides the reset-app text, whichever
    // factory made it.
    txtResetApp.setVisible(false)
    return view
  }
}
