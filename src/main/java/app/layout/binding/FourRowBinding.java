/*
 * Binds the four_row layout: four ImpactRowKeyValueView rows and a plain divider view under a
 * LinearLayoutCompat root. inflate creates the view tree and defers to bind, which resolves each
 * child by ID and only then calls the private constructor, so a returned binding always has all
 * five children set. getRoot hands back the root for adding to a screen or list.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import au.com.valrevan.chainreaction.keyvalue.ImpactRowKeyValueView;
import res.Ids;
import res.Layouts;

public final class FourRowBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImpactRowKeyValueView btpKeyValueFirst;

  @NonNull
  public final ImpactRowKeyValueView btpKeyValueSecond;

  @NonNull
  public final ImpactRowKeyValueView btpKeyValueThird;

  @NonNull
  public final View keyValueDividerTransfer;

  @NonNull
  public final ImpactRowKeyValueView btpKeyValueFourth;

  private FourRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImpactRowKeyValueView btpKeyValueFirst,
      @NonNull ImpactRowKeyValueView btpKeyValueSecond,
      @NonNull ImpactRowKeyValueView btpKeyValueThird,
      @NonNull View keyValueDividerTransfer,
      @NonNull ImpactRowKeyValueView btpKeyValueFourth) {
    this.rootView = rootView;
    this.btpKeyValueFirst = btpKeyValueFirst;
    this.btpKeyValueSecond = btpKeyValueSecond;
    this.btpKeyValueThird = btpKeyValueThird;
    this.keyValueDividerTransfer = keyValueDividerTransfer;
    this.btpKeyValueFourth = btpKeyValueFourth;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so parent only shapes the root's layout params. When
   * attachToParent is true the root is added afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static FourRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.four_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Searches go first, second, third, divider, fourth, matching the constructor order. The
    // divider is looked up between the third and fourth rows, and whichever ID is missing first is
    // the one reported.
    missingId: {
      id = Ids.four_row_first;
      ImpactRowKeyValueView btpKeyValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (btpKeyValueFirst == null) {
        break missingId;
      }

      id = Ids.four_row_second;
      ImpactRowKeyValueView btpKeyValueSecond = ViewBindings.findChildViewById(rootView, id);
      if (btpKeyValueSecond == null) {
        break missingId;
      }

      id = Ids.four_row_third;
      ImpactRowKeyValueView btpKeyValueThird = ViewBindings.findChildViewById(rootView, id);
      if (btpKeyValueThird == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any view class under four_row_divider is
      // accepted.
      id = Ids.four_row_divider;
      View keyValueDividerTransfer = ViewBindings.findChildViewById(rootView, id);
      if (keyValueDividerTransfer == null) {
        break missingId;
      }

      id = Ids.four_row_fourth;
      ImpactRowKeyValueView btpKeyValueFourth = ViewBindings.findChildViewById(rootView, id);
      if (btpKeyValueFourth == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat fails with ClassCastException if the layout's root is
      // another type.
      return new FourRowBinding((LinearLayoutCompat) rootView, btpKeyValueFirst,
          btpKeyValueSecond, btpKeyValueThird, keyValueDividerTransfer, btpKeyValueFourth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
