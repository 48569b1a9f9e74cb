/*
 * Shows the selfie capture tutorial as a Compose screen and reports its outcome on the SDK's
 * selfieTipsBus: true when the user taps the finish button, false when they leave through back
 * navigation. A tutorial-shown event is sent on creation, and a continue event is sent before a
 * successful finish.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.tutorial.view.SelfieTutorialScreen

internal class TutorialSelfieV2Activity : BaseActivity() {

    override val screenName = ScreenName.SELFIE_CAPTURE_TUTORIAL
    override val module = Modules.SELFIE

    /**
     * Publishes the result before finish(), so bus listeners get the outcome as the activity
     * closes.
     */
    private fun finishWith(success: Boolean) {
        IncodeWelcome.getInstance().selfieTipsBus.onNext(success)
        finish()
    }

    private fun onBtnFinishTutorialClicked() {
        EventUtils.sendContinueEvent(repo, this)
        finishWith(true)
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Exit goes through handleExit rather than the default back behaviour; its callback
        // arguments are ignored and it reports false.
        handleExit { _, _ -> finishWith(false) }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        EventUtils.sendTutorialShownEvent(repo, this)
        setContent(null) {
            IncodeTheme.IncodeComposeTheme {
                SelfieTutorialScreen { onBtnFinishTutorialClicked() }
            }
        }
    }

}
