/*
 * Binds an icon and a description text under a LinearLayout root for the icon_description layout.
 * inflate builds the view tree and hands it to bind. bind finds both children by ID and throws,
 * naming the first missing one, before the private constructor is reached.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import au.com.valrevan.view.robotto.RobotoTextView;
import res.Ids;
import res.Layouts;

public final class IconDescriptionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomIcon;

  @NonNull
  public final RobotoTextView tvBottomDescription;

  private IconDescriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottomIcon,
      @NonNull RobotoTextView tvBottomDescription) {
    this.rootView = rootView;
    this.ivBottomIcon = ivBottomIcon;
    this.tvBottomDescription = tvBottomDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since the root is added to parent by
   * hand after inflating with attachment off.
   */
  @NonNull
  public static IconDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.icon_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconDescriptionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // The icon is found under the shared iv_icon ID rather than one named after the field. A
      // layout lacking it fails here, before the text view is searched.
      id = Ids.iv_icon;
      ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomIcon == null) {
        break missingId;
      }

      id = Ids.tv_bottom_description;
      RobotoTextView tvBottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDescription == null) {
        break missingId;
      }

      return new IconDescriptionBinding((LinearLayout) rootView, ivBottomIcon,
          tvBottomDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
