/*
 * Binds the transaction_item layout: a divider, four text views and a pill badge under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up the six
 * children in constructor order and calls the private constructor only once all are found;
 * otherwise it throws with the resource name of the first missing ID. getRoot returns the root for
 * placing the item.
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
import au.com.valrevan.widget.PillTextView;
import res.Ids;
import res.Layouts;

public final class TransactionItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dvTransaction;

  @NonNull
  public final RobotoTextView tvTransactionTitle;

  @NonNull
  public final RobotoTextView tvTransactionSubTitle;

  @NonNull
  public final RobotoTextView tvTransactionAmount;

  @NonNull
  public final RobotoTextView tvTransactionDateTime;

  @NonNull
  public final PillTextView ptvPillBadge;

  private TransactionItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dvTransaction,
      @NonNull RobotoTextView tvTransactionTitle,
      @NonNull RobotoTextView tvTransactionSubTitle,
      @NonNull RobotoTextView tvTransactionAmount,
      @NonNull RobotoTextView tvTransactionDateTime, @NonNull PillTextView ptvPillBadge) {
    this.rootView = rootView;
    this.dvTransaction = dvTransaction;
    this.tvTransactionTitle = tvTransactionTitle;
    this.tvTransactionSubTitle = tvTransactionSubTitle;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionDateTime = tvTransactionDateTime;
    this.ptvPillBadge = ptvPillBadge;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view is inflated detached and added to parent only when attachToParent is true, which then
   * requires a non-null parent. With false, parent serves only to build the root's layout params.
   */
  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // The divider field is filled from the shared divider ID. Because findChildViewById only
      // searches below this root, a divider elsewhere on the screen is not picked up.
      id = Ids.divider;
      View dvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (dvTransaction == null) {
        break missingId;
      }

      id = Ids.tv_transaction_title;
      RobotoTextView tvTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTitle == null) {
        break missingId;
      }

      id = Ids.tv_transaction_sub_title;
      RobotoTextView tvTransactionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionSubTitle == null) {
        break missingId;
      }

      id = Ids.tv_transaction_amount;
      RobotoTextView tvTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionAmount == null) {
        break missingId;
      }

      id = Ids.tv_transaction_date_time;
      RobotoTextView tvTransactionDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDateTime == null) {
        break missingId;
      }

      // The pill badge is checked last, so a layout missing it and nothing else still passes the
      // five earlier lookups before failing here.
      id = Ids.ptv_pill_badge;
      PillTextView ptvPillBadge = ViewBindings.findChildViewById(rootView, id);
      if (ptvPillBadge == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException at this cast, after
      // all six lookups succeeded.
      return new TransactionItemBinding((ConstraintLayout) rootView, dvTransaction,
          tvTransactionTitle, tvTransactionSubTitle, tvTransactionAmount, tvTransactionDateTime,
          ptvPillBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
