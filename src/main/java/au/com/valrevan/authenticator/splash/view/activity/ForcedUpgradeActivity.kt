/*
 * Shows a full-screen forced-upgrade prompt whose single action sends the user to this app's store
 * listing. The activity injects its dependencies, enables edge-to-edge drawing and then sets
 * Compose content. That content is a scaffold with a shared body and a sticky button bar, and the
 * button calls launchPlayStore.
 */
package au.com.valrevan.authenticator.splash.view.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import au.com.valrevan.authenticator.R
import app.authenticator.getAppComponent
import app.view.BaseMvpActivity
import app.forcedupgrade.ForcedUpgradeComposables
import app.injection3.DaggerAppComponentFactory
import app.injection3.SplashModule
import app.theme.AppTheme
import app.ui.textfield.LogoVariant
import app.ui.textfield.stickyButtonGroup

class ForcedUpgradeActivity : BaseMvpActivity() {

    override fun applyDefaultSystemBars() {
        applySystemBarStyle()
    }

    /**
     * Tries the store app's market scheme first. If no activity can handle it, it falls back to
     * the same listing as a web URL in any browser.
     */
    private fun launchPlayStore() {
        val appPackageName: String = packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected members are set before the base
        // activity's setup runs.
        DaggerAppComponentFactory.builder().appComponent(getAppComponent()).splashModule(SplashModule()).build().inject(this)
        // Opt into edge-to-edge drawing behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                ForcedUpgradeUI()
            }
        }
    }

    @Composable
    fun ForcedUpgradeUI() {
        Scaffold(
            bottomBar = {
                val upgradeText = stringResource(R.string.forced_upgrade_action)
                stickyButtonGroup(
                    primaryText = upgradeText,
                    logoVariant = LogoVariant.MONO,
                    primaryOnClick = remember(this) { { launchPlayStore() } },
                )
            },
            content = ForcedUpgradeComposables.content,
        )
    }
}
