/*
 * Binds the impact_rows layout: four ImpactRowKeyValueView rows plus a divider view under a
 * LinearLayoutCompat root. inflate creates the tree and passes it to bind. bind finds each child
 * by its impact_row ID and throws before construction if any is absent, so all five public fields
 * are non-null on any returned binding.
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

public final class ImpactRowsBinding {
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

  private ImpactRowsBinding(@NonNull LinearLayoutCompat rootView,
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
   * The layout is inflated detached, so parent only informs the root's layout params. Setting
   * attachToParent to true then adds the root, and with a null parent that addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ImpactRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.impact_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpactRowsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Every branch either assigns the next view or breaks out with id set to the ID just searched.
    // Reaching the return means all five lookups succeeded.
    missingId: {
      id = Ids.impact_row_first;
      ImpactRowKeyValueView btpKeyValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (btpKeyValueFirst == null) {
        break missingId;
      }

      id = Ids.impact_row_second;
      ImpactRowKeyValueView btpKeyValueSecond = ViewBindings.findChildViewById(rootView, id);
      if (btpKeyValueSecond == null) {
        break missingId;
      }

      id = Ids.impact_row_third;
      ImpactRowKeyValueView btpKeyValueThird = ViewBindings.findChildViewById(rootView, id);
      if (btpKeyValueThird == null) {
        break missingId;
      }

      // Only the divider is held as a plain View, so its lookup accepts any view type. A row ID
      // bound to another view class throws ClassCastException at assignment instead of reaching
      // the missing-view message.
      id = Ids.impact_row_divider;
      View keyValueDividerTransfer = ViewBindings.findChildViewById(rootView, id);
      if (keyValueDividerTransfer == null) {
        break missingId;
      }

      id = Ids.impact_row_fourth;
      ImpactRowKeyValueView btpKeyValueFourth = ViewBindings.findChildViewById(rootView, id);
      if (btpKeyValueFourth == null) {
        break missingId;
      }

      return new ImpactRowsBinding((LinearLayoutCompat) rootView, btpKeyValueFirst,
          btpKeyValueSecond, btpKeyValueThird, keyValueDividerTransfer, btpKeyValueFourth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
