/*
 * Hosts the loading step of the two-factor flow. It injects its dependencies from a route factory
 * built from the status and token, and swaps the static icon for a Lottie loading animation. It
 * also launches the MFA challenge activity. The challenge result returns through onActivityResult
 * under request code 123 and is fed to requestResultsSubject, so the launch and the result
 * handling must use the same code.
 */
package au.com.valrevan.authenticator.twofa.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.authenticator.getUserComponentDefaults
import app.twofa.di.FragmentInjectorComponent
import app.twofa.view.TwoFaStartFragment
import au.com.valrevan.authenticator.mfa.view.activity.AuthenticatorMfaChallengeActivity
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import au.com.valrevan.utils.setVisible
import resources.R
import twofa.flow.TwoFaRouteFactory

class AuthenticatorLoadingFragment : TwoFaStartFragment() {


    /**
     * Passes the token on as the route factory's mobileNumber; that factory type is what
     * setTwoFaStatus accepts as its DI module.
     */
    override fun createTwoFaStatus(userTwoFaStatus: String, oauthToken: String?): TwoFaRouteFactory {
        return TwoFaRouteFactory(
            userTwoFaStatus = userTwoFaStatus,
            mobileNumber = oauthToken
        )
    }

    /**
     * Builds a one-off DI component from the activity's user defaults plus the route module, then
     * injects this fragment; injected fields stay unset until this runs.
     */
    override fun setTwoFaStatus(module: TwoFaRouteFactory) {
        FragmentInjectorComponent.builder()
            .setDependencies(requireActivity().getUserComponentDefaults())
            .setModule(module)
            .build()
            .inject(this)
    }


    override fun launchMfaChallenge(activityId: String, action: String) {
        val intent = AuthenticatorMfaChallengeActivity.newIntentWithDefaults(
            requireActivity(),
            activityId,
            action
        )
        // If navigator is null, no challenge is launched and no result will arrive.
        navigator?.startActivityForResult(this, intent, 123)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            123 -> {
                // A result without data, extras or an "extras_result" parcelable is dropped;
                // resultCode is not consulted.
                if (data != null) {
                    data.extras?.run {
                        getParcelable<MfaRequestResult>("extras_result")
                            ?.let { result -> requestResultsSubject.onNext(result) }
                    }
                }
            }

            else -> Unit
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        icon.setVisible(false)
        lottie.setVisible(true)
        // Loads the loading animation, then recolours it from the loading_colors resource through
        // lottieHelper.
        lottie.setAnimation(R.raw.loading_animation)
        lottieHelper.updateColors(lottie, R.raw.loading_colors)
    }

    companion object {

        fun newInstance(
            userTwoFaStatus: String,
            oauthToken: String?,
        ): AuthenticatorLoadingFragment {
            val fragment = AuthenticatorLoadingFragment()
            // The token is stored under the base argument rsaToken.
            fragment.arguments = TwoFaStartFragment.newArguments(
                userTwoFaStatus = userTwoFaStatus,
                rsaToken = oauthToken
            )
            return fragment
        }
    }

}
