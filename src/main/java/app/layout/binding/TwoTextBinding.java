/*
 * Binds the two_text layout: two text views and a line view under a ConstraintLayout root. inflate
 * builds the tree and calls bind. bind finds each child by ID and throws with the first missing
 * ID's resource name before any binding is made.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import au.com.valrevan.view.robotto.RobotoTextView;
import res.Ids;
import res.Layouts;

public final class TwoTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView tvTowFirst;

  @NonNull
  public final RobotoTextView tvTowSecond;

  @NonNull
  public final View vTowLine;

  private TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull RobotoTextView tvTowFirst,
      @NonNull RobotoTextView tvTowSecond, @NonNull View vTowLine) {
    this.rootView = rootView;
    this.tvTowFirst = tvTowFirst;
    this.tvTowSecond = tvTowSecond;
    this.vTowLine = vTowLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true the root is added to parent after a detached inflate, so parent must
   * then be non-null.
   */
  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // tv_first, tv_second and divider are checked in that order. With only divider missing, id
      // ends as Ids.divider and that name is reported.
      id = Ids.tv_first;
      RobotoTextView tvTowFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTowFirst == null) {
        break missingId;
      }

      id = Ids.tv_second;
      RobotoTextView tvTowSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTowSecond == null) {
        break missingId;
      }

      id = Ids.divider;
      View vTowLine = ViewBindings.findChildViewById(rootView, id);
      if (vTowLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if two_text's root is not a ConstraintLayout.
      return new TwoTextBinding((ConstraintLayout) rootView, tvTowFirst, tvTowSecond, vTowLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
