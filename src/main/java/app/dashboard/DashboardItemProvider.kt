/*
 * Builds the dashboard list. Accounts, sorted by tokensValid, are turned into one item each
 * through ZaldeLiaItemMapper, followed by an optional tutorial InfoItem.
 */
package app.dashboard

import app.dashboard.DashboardItemSource.DashboardData
import app.mfa.repository.OtpSource
import au.com.valrevan.authenticator.dashboard.view.item.InfoItem
import au.com.valrevan.chainreaction.item.BaseItem
import support.SupportNumberProvider

internal class DashboardItemProvider(
	codeRepository: OtpSource,
	supportRepository: SupportNumberProvider,
) : DashboardItemSource {

	private val zaldeLiaMapper = ZaldeLiaItemMapper(
		codeRepository = codeRepository,
		supportRepository = supportRepository
	)

	/**
	 * The id comes from data.tutorialItemId.
	 */
	private fun createInfoItem(tutorialId: Int) = InfoItem(
		InfoItem.ItemData(
			title = "This is your rolling code",
			message = "Your rolling code can be used when you aren't receiving your push notification. It updates every 30 seconds and is available anytime, anywhere, without needing an active internet connection or mobile coverage.",
			id = tutorialId,
		)
	)

	override fun buildItems(data: DashboardData): List<BaseItem<*, *>> = buildList {

		// Null accounts, or an empty mapping, yield an empty list, and no tutorial item is added
		// then.
		data.accounts?.sortedBy { it.tokensValid }?.let { accounts ->
			zaldeLiaMapper.createItems(ZaldeLiaItemMapper.CodesData(list = accounts))
				.takeIf { it.isNotEmpty() }
				?.let { items ->
					addAll(items)
					// A null showTutorial counts as false, and the tutorial item always comes
					// after the account items.
					if (data.showTutorial == true) add(createInfoItem(tutorialId = data.tutorialItemId))
				}
		}
	}
}
