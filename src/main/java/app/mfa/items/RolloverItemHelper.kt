/*
 * Adds the rows that describe the receiving account of a rollover, along with a divider helper and
 * an ABN formatter. addRolloverItems picks the layout from the account's to-account type and
 * appends one three-value row. Other types or a null list leave the list unchanged.
 */
package app.mfa.items

import android.content.res.Resources
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyTripleValueItem
import au.com.valrevan.recyclerview.item.DividerItem
import app.payment2.StringHelper.joinNonBlank
import app.payment2.orEmpty
import app.text.DurationFormatter
import app.res2.R.dimen as DimenRes
import app.res2.R.string as StringRes
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoRolloverToAccount
import com.valrevan.service.api.mfa.model.adviseronline.getToAccountType
import com.valrevan.service.api.mfa.model.adviseronline.ToAccountType

object RolloverItemHelper {

fun addDivider(
    list: MutableList<BaseItem<*, *>>?,
    tag: String
) {
    val item = DividerItem(tag, DimenRes.divider_spacing, DimenRes.divider_spacing)

    // A null list makes this a no-op.
    list?.add(item)
}

/**
 * Groups the first eleven characters as 2-3-3-3, e.g. "12345678901" becomes "12 345 678 901".
 * Characters after the eleventh are dropped, and a shorter string makes substring throw.
 */
fun String.formatAbn(): String {
    return "${this.substring(0, 2)} ${this.substring(2, 5)} ${this.substring(5, 8)} ${
        this.substring(
            8,
            11
        )
    }"
}

fun addRolloverItems(
    account: MfaAoRolloverToAccount,
    resources: Resources,
    list: MutableList<BaseItem<*, *>>?
) = with(account) {
    // For an SMSF, the second value joins the BSB and account number, and the third is the
    // formatted ABN.
    if (getToAccountType() == ToAccountType.SMSF) {
        val bsb = joinNonBlank(this.bsb, this.number)
        val abn = this.abn?.formatAbn()

        val data = KeyTripleValueItem.Data(
            title = resources.getString(StringRes.mfa_to_smsf),
            value1 = this.name.orEmpty(),
            value2 = bsb,
            value2ContentDescription = DurationFormatter.formatBsbAccount(bsb ?: ""),
            value3 = abn,
            value3ContentDescription = DurationFormatter.formatBsbAccount(abn ?: ""),
        )

        list?.add(KeyTripleValueItem(data))
    }

    // For an ARSF, the second value is the formatted ABN. The third puts the joined USI and
    // product name above the account number on a separate line.
    if (getToAccountType() == ToAccountType.ARSF) {
        val abn = this.abn?.formatAbn()

        val usi = joinNonBlank(this.usi, this.usiProductName)

        val data = KeyTripleValueItem.Data(
            title = resources.getString(StringRes.mfa_to),
            value1 = this.name.orEmpty(),
            value2 = abn,
            value2ContentDescription = DurationFormatter.formatBsbAccount(abn ?: ""),
            value3 = "$usi\n${this.number}",
            value3ContentDescription = "$usi\n${DurationFormatter.formatBsbAccount(this.number ?: "")}",
        )

        list?.add(KeyTripleValueItem(data))
    }
}
}
