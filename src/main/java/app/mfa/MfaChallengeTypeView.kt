/*
 * MVP view for choosing an MFA challenge type: it receives the selected MfaService.ChallengeType
 * and exposes its ItemAdapter.
 */
package app.mfa

import au.com.valrevan.mvp.MvpView
import au.com.valrevan.recyclerview.adapter.ItemAdapter

import com.valrevan.service.api.mfa.MfaService

interface MfaChallengeTypeView : MvpView {

    fun setChallengeType(challengeType: MfaService.ChallengeType)
    fun getAdapter(): ItemAdapter

}
