/*
 * Binds the scroll_detail layout under a LinearLayout root: a divider, a details container, a
 * ScrollView, a title container and two text views. Callers obtain it from one of two inflate
 * overloads or by passing an existing root to bind. All paths end in bind, which resolves the six
 * children in order and throws, naming the first one missing.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import au.com.valrevan.view.robotto.RobotoTextView;
import res.Ids;
import res.Layouts;

public final class ScrollDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final ScrollView detailsScroll;

  @NonNull
  public final LinearLayout detailsTitleContainer;

  @NonNull
  public final RobotoTextView tvDetailsTitle;

  @NonNull
  public final RobotoTextView tvDetailsValue;

  private ScrollDetailBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout detailsContainer, @NonNull ScrollView detailsScroll,
      @NonNull LinearLayout detailsTitleContainer, @NonNull RobotoTextView tvDetailsTitle,
      @NonNull RobotoTextView tvDetailsValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.detailsContainer = detailsContainer;
    this.detailsScroll = detailsScroll;
    this.detailsTitleContainer = detailsTitleContainer;
    this.tvDetailsTitle = tvDetailsTitle;
    this.tvDetailsValue = tvDetailsValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a standalone root with no parent and no attachment, so layout_ attributes on the
   * root have no parent to produce params from.
   */
  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so parent, when present, only supplies layout params; the root is then
   * attached by hand when asked. attachToParent set to true with a null parent throws at addView.
   */
  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.scroll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = Ids.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The containers and the ScrollView are found by ID anywhere below the root, so the lookup
      // does not depend on how they are nested.
      id = Ids.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = Ids.details_scroll;
      ScrollView detailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailsScroll == null) {
        break missingId;
      }

      id = Ids.details_title_container;
      LinearLayout detailsTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitleContainer == null) {
        break missingId;
      }

      // The title and value text views are searched last. A layout missing only tv_details_value
      // still runs all five earlier lookups before throwing.
      id = Ids.tv_details_title;
      RobotoTextView tvDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTitle == null) {
        break missingId;
      }

      id = Ids.tv_details_value;
      RobotoTextView tvDetailsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsValue == null) {
        break missingId;
      }

      return new ScrollDetailBinding((LinearLayout) rootView, divider, detailsContainer,
          detailsScroll, detailsTitleContainer, tvDetailsTitle, tvDetailsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
