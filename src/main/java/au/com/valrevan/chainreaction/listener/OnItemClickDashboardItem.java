/*
 * Callbacks for dashboard list items: clicks by position with or without a view, group header
 * options, swipe dismissals, and access to the RecyclerView.
 */
package au.com.valrevan.chainreaction.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickDashboardItem {
    void onClick(View view, int position);

    void onClick(int position);

    void onClickAccountGroupHeaderOptions(String groupName, View view);

    RecyclerView getRecyclerView();

    void onSwipedToDismiss(int position);

    void onGroupSwipedToDismiss(String groupName);
}
