/*
 * Holds the views of the card_row layout under a LinearLayoutCompat root: three round cards, a
 * text view, a key-value row and two spacer views. Callers either inflate the layout through
 * inflate, which then calls bind, or pass an existing root straight to bind. Either way every
 * field is non-null once construction succeeds, because bind throws before the private constructor
 * can run with a missing child.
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
import au.com.valrevan.view.robotto.RobotoTextView;
import au.com.valrevan.widget.CustomRoundCardView;
import res.Ids;
import res.Layouts;

public final class CardRowBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomRoundCardView cardFirst;

  @NonNull
  public final RobotoTextView tvFirstCard;

  @NonNull
  public final CustomRoundCardView cardSecond;

  @NonNull
  public final ImpactRowKeyValueView keyValueDividerTransfer;

  @NonNull
  public final CustomRoundCardView cardThird;

  @NonNull
  public final View spaceFirst;

  @NonNull
  public final View spaceSecond;

  /**
   * Private, so a binding exists only after bind has found all seven children.
   */
  private CardRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomRoundCardView cardFirst, @NonNull RobotoTextView tvFirstCard,
      @NonNull CustomRoundCardView cardSecond,
      @NonNull ImpactRowKeyValueView keyValueDividerTransfer,
      @NonNull CustomRoundCardView cardThird, @NonNull View spaceFirst,
      @NonNull View spaceSecond) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.tvFirstCard = tvFirstCard;
    this.cardSecond = cardSecond;
    this.keyValueDividerTransfer = keyValueDividerTransfer;
    this.cardThird = cardThird;
    this.spaceFirst = spaceFirst;
    this.spaceSecond = spaceSecond;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachment forced off, so parent, when given, only supplies layout params for
   * the root; the root is then added by hand. Passing true therefore needs a non-null parent,
   * since addView is called on it.
   */
  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layouts.card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups go in constructor order, each overwriting id before its search, so the message names
    // the first absent view. A layout with no tv_first_card fails there even if later views are
    // also missing.
    missingId: {
      id = Ids.card_first;
      CustomRoundCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = Ids.tv_first_card;
      RobotoTextView tvFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCard == null) {
        break missingId;
      }

      id = Ids.card_second;
      CustomRoundCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      // The key-value field is looked up under card_key_value, not an ID matching its field name.
      id = Ids.card_key_value;
      ImpactRowKeyValueView keyValueDividerTransfer = ViewBindings.findChildViewById(rootView, id);
      if (keyValueDividerTransfer == null) {
        break missingId;
      }

      id = Ids.card_third;
      CustomRoundCardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = Ids.space_first;
      View spaceFirst = ViewBindings.findChildViewById(rootView, id);
      if (spaceFirst == null) {
        break missingId;
      }

      id = Ids.space_second;
      View spaceSecond = ViewBindings.findChildViewById(rootView, id);
      if (spaceSecond == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws ClassCastException
      // here, after all children were found.
      return new CardRowBinding((LinearLayoutCompat) rootView, cardFirst, tvFirstCard, cardSecond,
          keyValueDividerTransfer, cardThird, spaceFirst, spaceSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
