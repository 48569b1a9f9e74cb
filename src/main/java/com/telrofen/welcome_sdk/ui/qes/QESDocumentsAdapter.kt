/*
 * Shows a list of document rows whose only data is a count. Each row's title is built from its
 * position, and its underlined view link passes that position to the click callback given to the
 * adapter. The count starts at the constructor value and changes only through updateNumberOfDocs,
 * which redraws the whole list.
 */
package com.telrofen.welcome_sdk.ui.qes

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkQesDocsRvItemBinding

class QESDocumentsAdapter(
    private var numberOfDocs: Int = 0,
    private val onDocumentClick: (position: Int) -> Unit
) : RecyclerView.Adapter<QESDocumentsAdapter.ViewHolder>() {

    override fun getItemCount(): Int = numberOfDocs

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            binding = OnboardSdkQesDocsRvItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ),
            onClick = onDocumentClick
        )

    @SuppressLint("NotifyDataSetChanged")
    fun updateNumberOfDocs(numberOfDocs: Int) {
        // Negative counts and repeats of the current count are ignored, so re-emitting the same
        // size causes no redraw. For example, 3 then 3 does nothing, and 3 then -1 keeps 3.
        if (this.numberOfDocs != numberOfDocs && numberOfDocs >= 0) {
            this.numberOfDocs = numberOfDocs
            notifyDataSetChanged()
        }
    }

    class ViewHolder(
        private val binding: OnboardSdkQesDocsRvItemBinding,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(position: Int, view: View) {
            onClick(position)
        }

        fun bind(position: Int) = with(binding) {
            root.context.apply {
                // Titles are one-based, so position 0 is shown as item 1.
                tvContractName.text = getString(
                    R.string.onboard_sdk_qes_documents_list_item_title,
                    position + 1
                )
                tvViewDoc.text = SpannableString(
                    getString(R.string.onboard_sdk_qes_documents_list_item_view_doc)
                ).apply {
                    // The underline spans the whole text, from index 0 to its length.
                    setSpan(UnderlineSpan(), 0, length, 0)
                }
            }
            tvViewDoc.setOnClickListener {
                onItemClick(position, it)
            }
        }
    }
}
