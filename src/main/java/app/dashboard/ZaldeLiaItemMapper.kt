package app.dashboard

import app.mfa.repository.OtpSource
import au.com.valrevan.authenticator.dashboard.view.item.ZaldeLiaItem
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.repository.useraccount.model.UserAccount
import java.io.Serializable
import support.SupportNumberProvider

/**
 * Maps each account to one ZaldeLiaItem, keeping input order and sharing both repositories.
 */
internal class ZaldeLiaItemMapper(
    private val codeRepository: OtpSource,
    private val supportRepository: SupportNumberProvider,
) {

    /**
     * The data used by the Codes List Item Mapper.
     *
     * @property list represents the current list of [UserAccount]s
     */
    data class CodesData(
        val list: List<UserAccount> = listOf()
    ) : Serializable

    /**
     * An empty list yields no items.
     */
    fun createItems(data: CodesData): List<BaseItem<*, *>> = buildList {
        addAll(data.list.map { ZaldeLiaItem(it, codeRepository, supportRepository) })
    }
}
