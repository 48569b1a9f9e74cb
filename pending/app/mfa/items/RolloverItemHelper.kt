package app.mfa.items

import android.content.res.Resources
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyTripleValueItem
import au.com.valrevan.recyclerview.item.DividerItem
import app.payment2.joinNonBlank
import app.payment2.orEmpty
import app.text.DurationFormatter
import app.res2.DimenRes
import app.res2.StringRes
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoRolloverToAccount
import com.valrevan.service.api.mfa.model.adviseronline.toAccountType
import com.valrevan.service.api.mfa.model.adviseronline.ToAccountType

fun addDivider(
    list: MutableList<BaseItem<*, *>>?,
    tag: String
) {
    val item = DividerItem(tag, DimenRes.divider_spacing, DimenRes.divider_spacing)

    list?.add(item)
}

/**
 * The receiver must have at least 11 characters, otherwise substring throws. Characters past index
 * 10 are dropped. For example, "12345678901" becomes "12 345 678 901".
 */
fun String.formatAbn(): String {
    return "${this.substring(0, 2)} ${this.substring(2, 5)} ${this.substring(5, 8)} ${
        this.substring(
            8,
            11
        )
    }"
}

fun MfaAoRolloverToAccount.addRolloverItems(
    resources: Resources,
    list: MutableList<BaseItem<*, *>>?
) {
    // Only SMSF and ARSF add a row. Any other type adds nothing, and a null list also receives
    // nothing.
    if (this.toAccountType == ToAccountType.SMSF) {
        // The BSB and account number are joined into a single value, which is both shown and
        // formatted.
        val bsb = this.bsb.joinNonBlank(this.number)
        val abn = this.abn?.formatAbn()

        val data = KeyTripleValueItem.Data(
            key = resources.getString(StringRes.mfa_to_smsf),
            value = this.name.orEmpty(),
            valueMultiLine = true,
            value2 = bsb,
            value2Line = DurationFormatter.formatBsbAccount(bsb ?: ""),
            value2Visible = true,
            value3 = abn,
            value3Line = DurationFormatter.formatBsbAccount(abn ?: ""),
            value3Visible = true,
        )

        list?.add(KeyTripleValueItem(data))
    }

    if (this.toAccountType == ToAccountType.ARSF) {
        val abn = this.abn?.formatAbn()

        // Here the USI is joined with the product name, while the account number goes on its own
        // line in value3.
        val usi = this.usi.joinNonBlank(this.usiProductName)

        // value3Visible is left unset, so this row uses the Data default, unlike the SMSF row.
        val data = KeyTripleValueItem.Data(
            key = resources.getString(StringRes.mfa_to),
            value = this.name.orEmpty(),
            valueMultiLine = true,
            value2 = abn,
            value2Line = DurationFormatter.formatBsbAccount(abn ?: ""),
            value2Visible = true,
            value3 = "$usi\n${this.number}",
            value3Line = "$usi\n${DurationFormatter.formatBsbAccount(this.number ?: "")}",
        )

        list?.add(KeyTripleValueItem(data))
    }
}
