/*
 * Describes one onboarding step as serializable data (id, title, optional content and Status) and
 * binds it with OnboardingActionViewHolder. The holder uses the status to pick the indicator and
 * to decide whether the row can be tapped.
 */
package au.com.valrevan.authenticator.twofa.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.authenticator.twofa.view.holder.OnboardingActionViewHolder
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import java.io.Serializable

class OnboardingActionItem(data: OnboardingActionData) :
    BaseItem<OnboardingActionItem.OnboardingActionData, OnboardingActionViewHolder>(data) {
    override fun onBindViewHolder(
        holder: OnboardingActionViewHolder,
        itemAdapterListener: ItemAdapterListener
    ) {

        holder.setContent(this, itemAdapterListener)
    }

    /**
     * The id is the data class hash, which is built from every field, so a change in status or
     * text gives a different id.
     */
    override fun getId(): Long = item.hashCode().toLong()

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): OnboardingActionViewHolder = OnboardingActionViewHolder(layoutInflater, parent)

    data class OnboardingActionData(
        val id: String,
        val title: String,
        val content: String? = null,
        val status: Status
    ) : Serializable

    enum class Status(val label: String = "") {
        PROGRESS,
        SUCCESS,
        ACTION,
        RETRY("Retry"),
        FAILED
    }
}
