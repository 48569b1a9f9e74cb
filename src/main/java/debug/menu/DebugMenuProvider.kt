/*
 * Builds the debug environment-picker presenter. It passes through the account, config and
 * environment collaborators, and adds a version label read from the app's own package info.
 */
package debug.menu

import android.content.Context
import app.environment2.EnvironmentProvider
import app.payment2.PrimitiveConfigStore
import app.useraccount.UserAccountRepository
import au.com.valrevan.utils.getOwnPackageInfo
import au.com.valrevan.utils.getVersionCode
import debugui.R
import environmentpicker.EnvironmentPickerPresenter
import environmentpicker.EnvironmentPickerPresenterImpl

@Suppress("unused")
class DebugMenuProvider {
    fun provideDebugMenu(
        context: Context,
        userAccountRepository: UserAccountRepository,
        appRepository: PrimitiveConfigStore,
        environmentProvider: EnvironmentProvider,
    ): EnvironmentPickerPresenter {

        val packageInfo = context.getOwnPackageInfo()
        return EnvironmentPickerPresenterImpl(
            versionName = context.getString(
                R.string.debug_menu__version,
                "${packageInfo?.getVersionCode()}(${packageInfo?.versionName})"
            ),
            userAccountRepository = userAccountRepository,
            appRepository = appRepository,
            environmentProvider = environmentProvider
        )
    }
}
