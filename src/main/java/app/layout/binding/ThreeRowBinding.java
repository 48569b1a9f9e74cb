/*
 * Binds the three_row layout: three ImpactRowKeyValueView rows and a divider view under a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind checks the children in
 * constructor order and throws with the resource name of the first missing ID, so every public
 * field of a returned binding is set.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import au.com.valrevan.chainreaction.keyvalue.ImpactRowKeyValueView;
import res.Ids;
import res.Layouts;

public final class ThreeRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImpactRowKeyValueView btpKeyValueRegularPrice;

  @NonNull
  public final ImpactRowKeyValueView btpKeyValueIntroPrice;

  @NonNull
  public final View keyValueDividerTransfer;

  @NonNull
  public final ImpactRowKeyValueView btpKeyValueThirdNewRate;

  private ThreeRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImpactRowKeyValueView btpKeyValueRegularPrice,
      @NonNull ImpactRowKeyValueView btpKeyValueIntroPrice,
      @NonNull View keyValueDividerTransfer,
      @NonNull ImpactRowKeyValueView btpKeyValueThirdNewRate) {
    this.rootView = rootView;
    this.btpKeyValueRegularPrice = btpKeyValueRegularPrice;
    this.btpKeyValueIntroPrice = btpKeyValueIntroPrice;
    this.keyValueDividerTransfer = keyValueDividerTransfer;
    this.btpKeyValueThirdNewRate = btpKeyValueThirdNewRate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed to the inflater only for the root's layout params. With attachToParent true
   * it must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ThreeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.three_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // The first three lookups run regular price, intro price, then divider. A layout without
      // key_value_intro_price fails at the second step and reports that name.
      id = Ids.key_value_regular_price;
      ImpactRowKeyValueView btpKeyValueRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (btpKeyValueRegularPrice == null) {
        break missingId;
      }

      id = Ids.key_value_intro_price;
      ImpactRowKeyValueView btpKeyValueIntroPrice = ViewBindings.findChildViewById(rootView, id);
      if (btpKeyValueIntroPrice == null) {
        break missingId;
      }

      id = Ids.key_value_divider_transfer;
      View keyValueDividerTransfer = ViewBindings.findChildViewById(rootView, id);
      if (keyValueDividerTransfer == null) {
        break missingId;
      }

      // The third row comes after the divider in lookup order, so it is checked last and reported
      // only when the other three were found.
      id = Ids.key_value_third_new_rate;
      ImpactRowKeyValueView btpKeyValueThirdNewRate = ViewBindings.findChildViewById(rootView, id);
      if (btpKeyValueThirdNewRate == null) {
        break missingId;
      }

      // The root cast requires three_row's root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new ThreeRowBinding((ConstraintLayout) rootView, btpKeyValueRegularPrice,
          btpKeyValueIntroPrice, keyValueDividerTransfer, btpKeyValueThirdNewRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
