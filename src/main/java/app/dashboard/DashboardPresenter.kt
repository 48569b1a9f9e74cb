/*
 * Declares the dashboard presenter contract over DashboardView: tutorial display and dismissal,
 * account removal and clicks, refresh, and showing info items or error text, all left to
 * subclasses.
 */
package app.dashboard

import app.dashboard.view.DashboardView
import au.com.valrevan.authenticator.dashboard.view.item.InfoItem
import au.com.valrevan.mvp.Presenter
import au.com.valrevan.repository.useraccount.model.UserAccount

/**
 * Presenter for the dashboard screen.
 */
abstract class DashboardPresenter : Presenter<DashboardView>() {

	abstract fun showTutorial()

	abstract fun onTutorialDismissed()

	abstract fun onAccountRemoved(account: UserAccount)

	abstract fun onAccountClicked(userAccount: UserAccount)

	abstract fun onRefresh()

	abstract fun showInfo(item: InfoItem)

	abstract fun showError(error: String)
}
