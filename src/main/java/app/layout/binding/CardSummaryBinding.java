/*
 * Binds the card summary layout, whose root is a NestedScrollView, to twenty typed child-view
 * fields: two cards, six icons, two linear layouts, two dividers, two spacers and six text views.
 * Callers either inflate the layout through an inflate overload that ends in bind, or pass an
 * already inflated root to bind. bind looks up each child in a fixed order and constructs the
 * binding only if every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first ID it could not find. The fields are final and set once, so a binding always reflects the
 * tree it was built from.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import au.com.valrevan.view.robotto.RobotoTextView;

import res.R;

public final class CardSummaryBinding {
  /**
   * Exposed only through getRootView. Its type matches the cast that bind performs on the root.
   */
  private final NestedScrollView rootView;

  /**
   * Resolved from R.id.alertBanner, the same ID AlertFormBinding uses for its alert banner view.
   */
  public final CardView headerCard;

  public final CardView detailCard;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final ImageView iconFive;

  public final ImageView iconSix;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  /**
   * Both dividers are held as plain View, so bind accepts any view type under these IDs, and
   * callers get only View methods.
   */
  public final View topDivider;

  public final View bottomDivider;

  public final Space topSpacer;

  public final Space bottomSpacer;

  public final RobotoTextView titleText;

  public final RobotoTextView subtitleText;

  /**
   * Resolved from R.id.body_text, not from an ID named after amounts.
   */
  public final RobotoTextView amountText;

  public final RobotoTextView dateText;

  /**
   * Resolved from R.id.noteText.
   */
  public final RobotoTextView referenceText;

  public final RobotoTextView statusText;

  private CardSummaryBinding(NestedScrollView rootView, CardView headerCard, CardView detailCard,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour,
      ImageView iconFive, ImageView iconSix, LinearLayout leftLayout, LinearLayout rightLayout,
      View topDivider, View bottomDivider, Space topSpacer, Space bottomSpacer,
      RobotoTextView titleText, RobotoTextView subtitleText, RobotoTextView amountText,
      RobotoTextView dateText, RobotoTextView referenceText, RobotoTextView statusText) {
    this.rootView = rootView;
    this.headerCard = headerCard;
    this.detailCard = detailCard;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.topSpacer = topSpacer;
    this.bottomSpacer = bottomSpacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.statusText = statusText;
  }

  public NestedScrollView getRootView() {
    return rootView;
  }

  public static CardSummaryBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and returns a detached root that the caller must place itself.
    return inflate(inflater, null, false);
  }

  public static CardSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Passing false keeps inflate returning the layout
    // root rather than the parent, which bind relies on.
    View root = inflater.inflate(R.layout.card_summary, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardSummaryBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id first, so breaking out leaves id holding the exact ID whose view was
    // absent.
    missingId: {
      id = R.id.alertBanner;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.detailCard;
      CardView detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iconFour;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.iconFive;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.iconSix;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.topSpacer;
      Space topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.bottomSpacer;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.title_text;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      RobotoTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.body_text;
      RobotoTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.date_text;
      RobotoTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.noteText;
      RobotoTextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.status_text;
      RobotoTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The NestedScrollView cast fails with ClassCastException if bind was handed a root of
      // another type, even when every child is present.
      return new CardSummaryBinding((NestedScrollView) rootView, headerCard, detailCard, iconOne,
          iconTwo, iconThree, iconFour, iconFive, iconSix, leftLayout, rightLayout, topDivider,
          bottomDivider, topSpacer, bottomSpacer, titleText, subtitleText, amountText, dateText,
          referenceText, statusText);
    }
    // Reports the resource name of the first failed lookup. For example, if both iconThree and
    // statusText are absent, only iconThree appears in the message, because the lookups stop at
    // the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
