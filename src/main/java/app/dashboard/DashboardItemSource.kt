package app.dashboard

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.repository.useraccount.model.UserAccount
import java.io.Serializable

/**
 * DashboardData is Serializable, so every account in its list must serialize too.
 */
interface DashboardItemSource {

	/**
	 * The data used by the Dashboard List Item Mapper.
	 *
	 * @property showTutorial represents a flag to indicating whether or not a tutorial info item should be displayed.
	 * @property accounts represents the current list of [UserAccount]s
	 * @property offline represents the offline state
	 * @property tutorialItemId the id given to the tutorial info item.
	 */
	data class DashboardData(
		val tutorialItemId: Int,
		val showTutorial: Boolean? = null,
		val accounts: List<UserAccount>? = null,
		val offline: Boolean = false,
		val timeOutOfSync: Boolean = false,
		val pushNotificationsDisabled: Boolean = false,
	) : Serializable

	/**
	 * Turns one DashboardData snapshot into the complete ordered item list.
	 */
	fun buildItems(data: DashboardData): List<BaseItem<*, *>>
}
