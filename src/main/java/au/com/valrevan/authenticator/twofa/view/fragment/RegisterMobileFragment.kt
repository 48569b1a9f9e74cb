/*
 * Handles the mobile-registration step of the authenticator setup. It injects its dependencies
 * from the MFA flow module and launches the MFA challenge activity under request code 123. The
 * returned MfaRequestResult is pushed into mfaRequestResultSubject, and exitFlow leaves the whole
 * flow.
 */
package au.com.valrevan.authenticator.twofa.view.fragment

import android.content.Intent
import au.com.valrevan.authenticator.mfa.view.activity.AuthenticatorMfaChallengeActivity
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import app.twofa.di.ProfileFragmentComponent
import app.twofa.view.RegisterMobileFragment as RegisterMobileBaseFragment
import twofa.flow.MfaFlowFactory
import uihelpers.finishAndLeaveFlow
import app.authenticator.getUserComponentDefaults
class RegisterMobileFragment : RegisterMobileBaseFragment()  {

    /**
     * Injected fields stay unset until this runs with the module.
     */
    override fun setMfaFlow(module: MfaFlowFactory) {
        ProfileFragmentComponent.builder()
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
        // The request code must match the 123 checked in onActivityResult; a null navigator
        // launches nothing.
        navigator?.startActivityForResult(this, intent, 123)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            123 -> {
                // Missing data, extras or an "extras_result" parcelable means nothing is emitted;
                // resultCode is not consulted.
                if (data != null) {
                    data.extras?.run {
                        getParcelable<MfaRequestResult>("extras_result")
                            ?.let { result -> mfaRequestResultSubject.onNext(result) }
                    }
                }
            }

            else -> Unit
        }
    }

    override fun exitFlow() {
        // Ends the host activity and with it the flow, not just this step.
        requireActivity().finishAndLeaveFlow()
    }

    companion object {

        fun newInstance(
            twoFaStatus: String?,
            mobileNumber: String,
            questions: List<TwoFaQuestion>,
        ): RegisterMobileFragment {
            val fragment = RegisterMobileFragment()
            fragment.arguments = RegisterMobileBaseFragment.newArguments(
                twoFaStatus,
                mobileNumber,
                questions
            )
            return fragment
        }
    }
}
