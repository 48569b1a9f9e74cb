/*
 * Draws one account entry in a list as a Compose column, with the account name as a title and the
 * BSB and account number under it in secondary text. The number line gets its own accessibility
 * description built by DurationFormatter.formatBsbAccount, in place of the raw digits. Both values
 * come from the Serializable Data held by the item.
 */
package app.mfa.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.text.DurationFormatter
import app.theme.AppTheme
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.item.ComposeItem
import au.com.valrevan.recyclerview.viewholder.ComposeViewHolder
import java.io.Serializable

internal class VrrAccountItem(data: Data) : ComposeItem<VrrAccountItem.Data>(data) {

    override fun onBindViewHolder(holder: ComposeViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setMqContent {
            Column(
                modifier = Modifier.padding(bottom = AppTheme.spacing.sectionGap),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.name,
                    color = AppTheme.colors.primaryText,
                    style = AppTheme.typography.title
                )

                // The description is set only on this text and descendants are not merged, so the
                // name line keeps its own separate reading.
                Text(
                    text = item.bsbAccountNum,
                    modifier = Modifier
                        .padding(top = AppTheme.spacing.itemGap)
                        .semantics(mergeDescendants = false) {
                            contentDescription = DurationFormatter.formatBsbAccount(item.bsbAccountNum)
                        },
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.typography.body
                )
            }
        }
    }

    data class Data(
        val name: String,
        val bsbAccountNum: String
    ) : Serializable
}
