/*
 * Lets a list item report a header id and bind a header's view holder.
 */
package au.com.valrevan.recyclerview.item;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyItem {

    long NO_HEADER = 0L;

    long getHeaderId();

    void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);
}
