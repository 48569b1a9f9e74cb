/*
 * Wraps an inflated dashboard layout whose root is a FrameLayout and exposes its views, plus a
 * nested button-bar binding, as final fields. Both inflate overloads end in bind, and bind can
 * also be handed a root that was inflated elsewhere. bind resolves each view by id in a fixed
 * order and builds the object only when every lookup succeeds. Otherwise it throws, naming the
 * first id that was not found. Once built, each field keeps the same reference for the object's
 * life.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valrevan.view.MaskWithTransparentArea;
import au.com.valrevan.view.robotto.RobotoTextView;
import au.com.valrevan.widget.ArcProgressViewNoAnimation;

import app.layout.binding.ButtonBarBinding;
import resourceids.LayoutIds;
import resourceids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ArcDashboardBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ButtonBarBinding includedBinding;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaskWithTransparentArea maskArea;

  @NonNull
  public final RobotoTextView valueText;

  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final ArcProgressViewNoAnimation arcProgress;

  @NonNull
  public final RobotoTextView captionText;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ArcDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ButtonBarBinding includedBinding,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull CardView cardView, @NonNull CardView cardView2,
      @NonNull ImageView iconImage, @NonNull MaskWithTransparentArea maskArea,
      @NonNull RobotoTextView valueText, @NonNull LinearLayout legendLayout,
      @NonNull ArcProgressViewNoAnimation arcProgress, @NonNull RobotoTextView captionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includedBinding = includedBinding;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.iconImage = iconImage;
    this.maskArea = maskArea;
    this.valueText = valueText;
    this.legendLayout = legendLayout;
    this.arcProgress = arcProgress;
    this.captionText = captionText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent. A
    // given parent still lets it build layout params that suit that container.
    View root = inflater.inflate(LayoutIds.arcDashboard, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcDashboardBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name a missing view.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below and skips construction.
    // Reaching the return means every lookup succeeded.
    missingId: {
      id = ViewIds.dashboardContent;
      // The cast applies after the lookup. A null result passes the cast and reaches the check
      // below, while a view of another class under this id throws ClassCastException instead of
      // the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.dashboardButtonBar;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // The included subtree gets its own binding object, built from the view just found.
      ButtonBarBinding binding_includedBinding = ButtonBarBinding.bind(includedBinding);

      // No lookup here: the root must itself be a FrameLayout, or this cast throws
      // ClassCastException before any later id is checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = ViewIds.dashboardImage;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.dashboardList;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.dashboardCard;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.dashboardSecondCard;
      CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = ViewIds.dashboardIcon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.maskImage;
      MaskWithTransparentArea maskArea = (MaskWithTransparentArea) ViewBindings.findChildViewById(rootView, id);
      if (maskArea == null) {
        break missingId;
      }

      id = ViewIds.dashboardValue;
      RobotoTextView valueText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.dashboardLegend;
      LinearLayout legendLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = ViewIds.dashboardArcProgress;
      ArcProgressViewNoAnimation arcProgress = (ArcProgressViewNoAnimation) ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = ViewIds.dashboardCaption;
      RobotoTextView captionText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // rootView and frameLayout are passed as the same object, cast twice.
      return new ArcDashboardBinding((FrameLayout) rootView, contentLayout, binding_includedBinding,
          frameLayout, imageView, recyclerView, cardView, cardView2, iconImage, maskArea,
          valueText, legendLayout, arcProgress, captionText);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if dashboardImage is absent after the content layout and button bar were found, the
    // message names dashboardImage's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
