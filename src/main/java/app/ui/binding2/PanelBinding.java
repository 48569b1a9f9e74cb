/*
 * View binding for a panel layout whose root is a LinearLayout. bind() finds a divider, a title
 * and a subtitle by id, in that order, and throws a NullPointerException naming the first id it
 * cannot find. ActivityMainBinding calls it for its header, footer and bottom children.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import app.resources.ids.ResourceIdsGroupB;

import androidx.viewbinding.ViewBindings;

public final class PanelBinding {
  private final LinearLayout rootView;

  public final View divider;

  public final android.widget.LinearLayout panelLayout;

  public final au.com.valrevan.view.robotto.RobotoTextView titleText;

  public final au.com.valrevan.view.robotto.RobotoTextView subtitleText;

  private PanelBinding(LinearLayout rootView, View divider,
      android.widget.LinearLayout panelLayout, au.com.valrevan.view.robotto.RobotoTextView titleText,
      au.com.valrevan.view.robotto.RobotoTextView subtitleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.panelLayout = panelLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static PanelBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIdsGroupB.idC;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself serves as panelLayout and is cast without a lookup; a root that is not a
      // LinearLayout throws a ClassCastException.
      android.widget.LinearLayout panelLayout = (android.widget.LinearLayout) rootView;

      id = ResourceIdsGroupB.idI;
      au.com.valrevan.view.robotto.RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIdsGroupB.idN;
      au.com.valrevan.view.robotto.RobotoTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // rootView and panelLayout refer to the same object.
      return new PanelBinding((LinearLayout) rootView, divider, panelLayout, titleText,
          subtitleText);
    }
    // Reached only through a break from the labeled block, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
