/*
 * Renders an onboarding step row with a subtitle taken from the item's title, an optional footer
 * and a status indicator. setContent first hides the progress bar, icon and title text, then
 * reveals only what the item's Status calls for, so a recycled row does not keep widgets from its
 * previous status. Actionable statuses send taps through the adapter listener to a
 * ListItemCallback, along with the step id.
 */
package au.com.valrevan.authenticator.twofa.view.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.authenticator.twofa.view.item.OnboardingActionItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import binding.ProgressListBinding
import designsystem.Drawables
import app.callbacks.ListItemCallback

class OnboardingActionViewHolder private constructor(private val binding: ProgressListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    internal fun setContent(
        onboardingActionItem: OnboardingActionItem,
        itemAdapterListener: ItemAdapterListener
    ) {

        val binding = this.binding

        binding.subtitleText.setText(onboardingActionItem.item.title)

        // A null content hides the footer; otherwise its text is set and the footer is shown.
        onboardingActionItem.item.content?.let {
            binding.footerText.setText(it)
            binding.footerText.visibility = View.VISIBLE
        } ?: run {
            binding.footerText.visibility = View.GONE
        }

        binding.progressBar.visibility = View.GONE
        binding.iconImage.visibility = View.GONE
        binding.titleText.visibility = View.GONE

        // The when covers every Status value, so each bind takes exactly one branch.
        when (val status = onboardingActionItem.item.status) {
            OnboardingActionItem.Status.PROGRESS -> binding.progressBar.visibility = View.VISIBLE
            OnboardingActionItem.Status.SUCCESS -> {
                binding.iconImage.setImageResource(Drawables.icSuccess)
                binding.iconImage.visibility = View.VISIBLE
            }
            OnboardingActionItem.Status.ACTION, OnboardingActionItem.Status.RETRY -> {
                binding.iconImage.setImageResource(Drawables.icAction)
                binding.iconImage.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                // Only RETRY sets the title text here; for ACTION the title text is not set by
                // this method.
                if (status == OnboardingActionItem.Status.RETRY) {
                    binding.titleText.setText(OnboardingActionItem.Status.RETRY.label)
                }
                // The listener is fetched when the tap happens; if it is not a ListItemCallback,
                // the tap does nothing.
                binding.titleText.setOnClickListener {
                    (itemAdapterListener.get() as? ListItemCallback)?.onItemClick(
                        onboardingActionItem.item.id
                    )
                }
            }
            OnboardingActionItem.Status.FAILED -> {
                binding.iconImage.setImageResource(Drawables.icFailed)
                binding.iconImage.visibility = View.VISIBLE
            }
        }

    }

    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
        this(ProgressListBinding.inflate(layoutInflater, parent, false))
}
