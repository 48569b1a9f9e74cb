/*
 * @Keep stops shrinking from removing it; get supplies the item click handler.
 */
package au.com.valrevan.chainreaction.listener;

import androidx.annotation.Keep;

@Keep
public interface ItemAdapterListener {
    OnItemClickDashboardItem get();
}
