/*
 * Binds an account row: title, account name, BSB and account number, an optional label and value
 * pair, and an edit icon. Every field and visibility is set on each bind, so a recycled holder
 * does not show the previous item's state. A tap on the row asks the adapter listener for its
 * target and, if that target can toggle, passes it the row position and the item's cashback
 * account.
 */
package au.com.valrevan.chainreaction.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.BaseViewHolder
import app.callbacks.ToggleListener
import app.payment2.SpannableFactory
import app.res.LayoutIds
import app.res.ViewIds
import tracing.ClickTracer
import au.com.valrevan.chainreaction.item.PurchasingWithAccountItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.utils.setVisible

/**
 * View holder to implement `Purchasing with account` UI component
 */
class PurchasingWithAccountViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder<PurchasingWithAccountItem>(
    inflater, LayoutIds.purchasingWithAccount, parent
) {

    /**
     * Each view reference is looked up lazily on first use and then reused for later binds.
     */
    private val txtTitle: TextView by lazy {
        itemView.findViewById<TextView>(
            ViewIds.txtTitle
        )
    }

    private val txtAccountName: TextView by lazy {
        itemView.findViewById<TextView>(
            ViewIds.txtAccountName
        )
    }

    private val txtAccountDetails: TextView by lazy {
        itemView.findViewById<TextView>(
            ViewIds.txtAccountDetails
        )
    }
    private val txtAccountDetailsLabel: TextView by lazy {
        itemView.findViewById<TextView>(
            ViewIds.txtAccountDetailsLabel
        )
    }

    private val txtAccountDetailsValue: TextView by lazy {
        itemView.findViewById<TextView>(
            ViewIds.txtAccountDetailsValue
        )
    }
    private val imgEdit: ImageView by lazy {
        itemView.findViewById<ImageView>(
            ViewIds.imgEdit
        )
    }

    internal fun setContent(
        purchasingWithAccountItem: PurchasingWithAccountItem,
        itemAdapterListener: ItemAdapterListener
    ) {
        txtTitle.text = purchasingWithAccountItem.title
        txtAccountName.text = purchasingWithAccountItem.accountName
        txtAccountDetails.text = purchasingWithAccountItem.formattedBsbAccountNumber


        // Blank counts the same as missing, so a label of only spaces hides both the label and the
        // value.
        val showTextLabel = !purchasingWithAccountItem.textLabel.isNullOrBlank()

        if (showTextLabel) {
            // The dash and surrounding spaces separate the label from the account details; for
            // example, a label "Fee" is shown as " - Fee ".
            txtAccountDetailsLabel.text = " - ${purchasingWithAccountItem.textLabel} "
            txtAccountDetailsValue.text = SpannableFactory.buildSpannable(txtAccountDetailsValue.context, purchasingWithAccountItem.textValue)
        }

        // Runs for both outcomes; when hidden, the label and value keep their old text but are not
        // shown.
        txtAccountDetailsLabel.setVisible(showTextLabel)
        txtAccountDetailsValue.setVisible(showTextLabel)


        // Uses GONE rather than INVISIBLE, so a hidden icon takes up no space in the layout.
        imgEdit.visibility = if (purchasingWithAccountItem.showCanEdit) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Replaced on every bind; the item is captured now, but the position is read when the tap
        // happens, so it follows any later moves of the row.
        itemView.setOnClickListener { view ->
            // Click tracing wraps the handler; exit is reported even if the handler throws
            ClickTracer.onClickEnter(view)
            try {
                // The click does nothing unless the object returned here implements
                // ToggleListener.
                val dashboardItem = itemAdapterListener.get()
                if (dashboardItem is ToggleListener) {
                    dashboardItem.onToggle(
                        adapterPosition,
                        purchasingWithAccountItem.cashbackAccount
                    )
                }
            } finally {
                ClickTracer.onClickExit()
            }
        }

    }
}
