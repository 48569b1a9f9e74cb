/*
 * Binds the label_grid layout: four text views and a line view under a ConstraintLayout root.
 * inflate builds the view tree and calls bind. bind looks each child up by ID in order and either
 * builds the binding or throws with the resource name of the first one not found.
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

public final class LabelGridBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView tvGridFirst;

  @NonNull
  public final RobotoTextView tvGridSecond;

  @NonNull
  public final RobotoTextView tvGridThird;

  @NonNull
  public final View vGridLine;

  @NonNull
  public final RobotoTextView tvGridFour;

  private LabelGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView tvGridFirst, @NonNull RobotoTextView tvGridSecond,
      @NonNull RobotoTextView tvGridThird, @NonNull View vGridLine,
      @NonNull RobotoTextView tvGridFour) {
    this.rootView = rootView;
    this.tvGridFirst = tvGridFirst;
    this.tvGridSecond = tvGridSecond;
    this.tvGridThird = tvGridThird;
    this.vGridLine = vGridLine;
    this.tvGridFour = tvGridFour;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attachment is done by hand after a detached inflate, so parent can be null only when
   * attachToParent is false.
   */
  @NonNull
  public static LabelGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.label_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelGridBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // The lookups use generic IDs (tv_first, tv_second, tv_third, divider, tv_fourth) that other
      // layouts here also use. The search is limited to this root's descendants, so they resolve
      // to this grid's views.
      id = Ids.tv_first;
      RobotoTextView tvGridFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvGridFirst == null) {
        break missingId;
      }

      id = Ids.tv_second;
      RobotoTextView tvGridSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvGridSecond == null) {
        break missingId;
      }

      id = Ids.tv_third;
      RobotoTextView tvGridThird = ViewBindings.findChildViewById(rootView, id);
      if (tvGridThird == null) {
        break missingId;
      }

      // The line view is held as a plain View, so any view class with the divider ID satisfies it.
      id = Ids.divider;
      View vGridLine = ViewBindings.findChildViewById(rootView, id);
      if (vGridLine == null) {
        break missingId;
      }

      id = Ids.tv_fourth;
      RobotoTextView tvGridFour = ViewBindings.findChildViewById(rootView, id);
      if (tvGridFour == null) {
        break missingId;
      }

      // This is reached only when all five children were found. The root cast throws
      // ClassCastException if label_grid's root is not a ConstraintLayout.
      return new LabelGridBinding((ConstraintLayout) rootView, tvGridFirst, tvGridSecond,
          tvGridThird, vGridLine, tvGridFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
