/*
 * Shows check entries in a RecyclerView, each row having a string-resource title and a drawable
 * icon. Callers append entries through addItems. Binding reads each entry by its position and
 * marks only the final row, so that row's bottom connector is hidden.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoSelfieChecksItemBinding

class VideoSelfieChecksAdapter : RecyclerView.Adapter<VideoSelfieChecksAdapter.VideoSelfieChecksViewHolder>() {

    private val items = mutableListOf<VideoSelfieIntroCheck>()

    fun addItems(items: List<VideoSelfieIntroCheck>) {
        this.items.addAll(items)
        // The notified range starts at 0 and has the size of the added batch; with 3 existing
        // items and 2 added, positions 0–1 are reported.
        notifyItemRangeChanged(0, items.count())
    }

    override fun getItemCount() = items.count()

    override fun onBindViewHolder(holder: VideoSelfieChecksViewHolder, position: Int) {
        // The second argument is true only when position equals size − 1; with 4 items, that is
        // position 3.
        holder.bind(
            items[position],
            items.size - 1 == position
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = VideoSelfieChecksViewHolder(
        OnboardSdkVideoSelfieChecksItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
    )

    class VideoSelfieChecksViewHolder(val binding: OnboardSdkVideoSelfieChecksItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: VideoSelfieIntroCheck,
            isLastItem: Boolean
        ) {
            binding.title.text = binding.root.context.getString(item.text)
            binding.icon.setImageResource(item.icon)
            if (isLastItem) {
                binding.connectorBottom.visibility = View.GONE
            }
        }
    }
}
