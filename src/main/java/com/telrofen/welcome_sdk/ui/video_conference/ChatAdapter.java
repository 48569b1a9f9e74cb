/*
 * RecyclerView adapter that renders video conference chat messages, choosing a row layout per
 * message author and filling message text, date, time and, for user rows, an avatar loaded from
 * the given file. getItemViewType feeds the author ordinal into createChatViewHolder, and the
 * typed onBindViewHolder fills the holder. The list is kept by reference, so callers change it and
 * then call onNewChatMessage to redraw.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.DateUtils;

import java.io.File;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ChatAdapter extends RecyclerView.Adapter {

    private List<VideoConferenceChatMessage> messages;
    private final File file;

    public ChatAdapter(List<VideoConferenceChatMessage> messages, File file) {
        this.messages = messages;
        this.file = file;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to createChatViewHolder, so every holder RecyclerView receives is a
        // ChatAdapter.ViewHolder, which the cast in onBindViewHolder depends on.
        return createChatViewHolder(parent, viewType);
        
        
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
        
        
    }

    @Override
    public int getItemCount() {
        return messages.size();
        
        
    }

    @Override
    public int getItemViewType(int position) {
        // The author's enum ordinal is the view type: 0 selects the interviewer layout and 1 the
        // user layout.
        return messages.get(position).author.ordinal();
        
        
    }

    public ViewHolder createChatViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Only view types 0 and 1 inflate a layout; any other value leaves view null.
        switch (viewType) {
            case 0: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.onboard_sdk_conference_chat_message_interviewer, parent, false);
                break;
            }
            case 1: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.onboard_sdk_conference_chat_message_user, parent, false);
                break;
            }
        }
        return new ViewHolder(view);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.messageText.setText(messages.get(position).message);
        // Date and time both come from the same message timestamp, formatted separately into their
        // own text views.
        holder.dateText.setText(DateUtils.formatDate(messages.get(position).timestamp));
        holder.timeText.setText((String) DateUtils.formatTime(new Object[]{Long.valueOf(messages.get(position).timestamp)},
                1483364376, -1483364376, (int) System.currentTimeMillis()));
        // Only the user's message layout (view type 1) shows the avatar
        if (1 == holder.getItemViewType()) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(holder.avatar)
                    .load(file)
                    .skipMemoryCache(true))
                    .centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .placeholder(R.drawable.onboard_sdk_placeholder_face))
                    .into(holder.avatar);
        }
    }

    /**
     * Redraws every row rather than inserting one, so it also reflects edits or removals made to
     * the shared list.
     */
    public void onNewChatMessage() {
        notifyDataSetChanged();
        
        
    }

    /**
     * Caches the four child views of a row; both layouts are searched with the same ids, and
     * avatar is only loaded for user rows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView messageText;
        public TextView dateText;
        public TextView timeText;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivAvatar);
            messageText = itemView.findViewById(R.id.tvMessage);
            dateText = itemView.findViewById(R.id.tvDate);
            timeText = itemView.findViewById(R.id.tvTime);
        }
    }
}
