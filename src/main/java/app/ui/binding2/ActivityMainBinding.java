/*
 * View binding for the main activity layout. inflate() inflates the layout resource and hands the
 * view to bind(), which looks up each required child by id and wraps the three nested panels in
 * PanelBinding. The first id that cannot be found stops the lookups and is reported by resource
 * name in a NullPointerException, so a binding object exists only when every child is present. The
 * root must be a ConstraintLayout, exposed both through getRoot() and the public root field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ids.ResourceIdsGroupB;
import app.resources.ids.ResourceIdsGroupC;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  /**
   * The root view cast to ConstraintLayout. It is the same object as the public root field.
   */
  private final ConstraintLayout rootView;

  public final androidx.appcompat.widget.AppCompatImageView imageView;

  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public final PanelBinding headerLayout;

  public final android.widget.LinearLayout contentLayout;

  public final android.widget.FrameLayout frameContainer;

  public final android.widget.ScrollView scrollContent;

  public final PanelBinding footerLayout;

  public final mqui.customview.MqStickyButton stickyButton;

  public final PanelBinding bottomLayout;

  public final android.widget.VideoView videoView;

  public final au.com.valrevan.view.robotto.RobotoTextView titleText;

  private ActivityMainBinding(ConstraintLayout rootView,
      androidx.appcompat.widget.AppCompatImageView imageView,
      androidx.constraintlayout.widget.ConstraintLayout root, PanelBinding headerLayout,
      android.widget.LinearLayout contentLayout, android.widget.FrameLayout frameContainer,
      android.widget.ScrollView scrollContent, PanelBinding footerLayout,
      mqui.customview.MqStickyButton stickyButton, PanelBinding bottomLayout,
      android.widget.VideoView videoView, au.com.valrevan.view.robotto.RobotoTextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.root = root;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.scrollContent = scrollContent;
    this.footerLayout = footerLayout;
    this.stickyButton = stickyButton;
    this.bottomLayout = bottomLayout;
    this.videoView = videoView;
    this.titleText = titleText;
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the error path while id still holds the id
    // that failed. Because lookups run in a fixed order, the first missing child is the one named.
    missingId: {
      id = ResourceIdsGroupB.idA;
      androidx.appcompat.widget.AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is not looked up but cast directly, which throws a ClassCastException if the view
      // is not a ConstraintLayout.
      androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = ResourceIdsGroupB.idD;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind can itself throw a NullPointerException naming a missing child inside the
      // header panel, before the remaining outer lookups run.
      PanelBinding binding_headerLayout = PanelBinding.bind(headerLayout);

      id = ResourceIdsGroupB.idG;
      android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIdsGroupB.idH;
      android.widget.FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ResourceIdsGroupB.idJ;
      android.widget.ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ResourceIdsGroupB.idK;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      PanelBinding binding_footerLayout = PanelBinding.bind(footerLayout);

      id = ResourceIdsGroupB.idL;
      mqui.customview.MqStickyButton stickyButton = ViewBindings.findChildViewById(rootView, id);
      if (stickyButton == null) {
        break missingId;
      }

      id = ResourceIdsGroupB.idM;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      PanelBinding binding_bottomLayout = PanelBinding.bind(bottomLayout);

      id = ResourceIdsGroupB.idO;
      android.widget.VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = ResourceIdsGroupB.idP;
      au.com.valrevan.view.robotto.RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new ActivityMainBinding((ConstraintLayout) rootView, imageView, root, binding_headerLayout, contentLayout, frameContainer, scrollContent, binding_footerLayout, stickyButton, binding_bottomLayout, videoView, titleText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its name, so a
    // missing title text reports the name behind ResourceIdsGroupB.idP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new view itself; the parent still
    // supplies its layout params. When attachToParent is true, the view is added explicitly, which
    // requires a non-null parent.
    View root = inflater.inflate(ResourceIdsGroupC.idB, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is created after attaching, so a missing child throws only after the view has
    // already been added to the parent.
    return bind(root);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
