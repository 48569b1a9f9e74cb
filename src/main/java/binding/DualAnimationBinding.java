/*
 * Binds a FrameLayout-rooted layout that holds two Lottie animation views. inflate creates the
 * layout and passes its root to bind. bind finds both animations by id, first then second, and
 * throws naming the first id that was not found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import app.resourceids.LayoutIds;
import app.resourceids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DualAnimationBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final LottieAnimationView secondAnimation;

  private DualAnimationBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView firstAnimation,
      @NonNull LottieAnimationView secondAnimation) {
    this.rootView = rootView;
    this.firstAnimation = firstAnimation;
    this.secondAnimation = secondAnimation;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. The root is added to parent only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.dualAnimation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualAnimationBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name a missing view.
    int id;
    missingId: {
      // firstAnimation comes from the animatedIcon id, the same id that ProgressListBinding reads
      // as an ImageView.
      id = ViewIds.animatedIcon;
      LottieAnimationView firstAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (firstAnimation == null) {
        break missingId;
      }

      id = ViewIds.secondAnimation;
      LottieAnimationView secondAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (secondAnimation == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new DualAnimationBinding((FrameLayout) rootView, firstAnimation, secondAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
