/*
 * Wraps an already inflated card_info row. bind looks up its four required children by id and
 * keeps them in final fields beside the root, so callers reach the views without findViewById.
 * There is no inflate here: the caller inflates the row and passes its root, which must be a
 * LinearLayout.
 */
package au.com.valrevan.authenticator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import au.com.valrevan.authenticator.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of a help and support row (layout card_info): icon, title, pending mark and the
 * divider under it.
 */
public final class CardInfoBinding {
  private final LinearLayout root;
  public final ImageView imgIcon;
  public final TextView textView;
  public final View layoutPending;
  public final View divider;

  private CardInfoBinding(LinearLayout root, ImageView imgIcon, TextView textView,
      View layoutPending, View divider) {
    this.root = root;
    this.imgIcon = imgIcon;
    this.textView = textView;
    this.layoutPending = layoutPending;
    this.divider = divider;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Checks the children in a fixed order and stops at the first one that is absent. id still holds
   * that child's id, so the thrown message names it; for example, a missing text_view gives
   * "Missing required view with ID: <package>:id/text_view".
   */
  public static CardInfoBinding bind(View view) {
    int id = R.id.img_icon;
    ImageView imgIcon = ViewBindings.findChildViewById(view, id);
    if (imgIcon != null) {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(view, id);
      if (textView != null) {
        id = R.id.layout_pending;
        View layoutPending = ViewBindings.findChildViewById(view, id);
        if (layoutPending != null) {
          id = R.id.divider;
          View divider = ViewBindings.findChildViewById(view, id);
          if (divider != null) {
            return new CardInfoBinding((LinearLayout) view, imgIcon, textView, layoutPending, divider);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
