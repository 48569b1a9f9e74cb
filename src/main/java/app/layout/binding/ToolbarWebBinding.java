/*
 * Binds the toolbar-and-web-view layout, whose root is a LinearLayout, to its app bar, web view
 * and toolbar. The inflate overloads inflate the layout and end in bind. bind finds the three
 * children in order and throws a NullPointerException naming the first missing ID, or else returns
 * a binding with final fields into that tree.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import res.R;

public final class ToolbarWebBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final WebView webView;

  public final Toolbar toolbar;

  private ToolbarWebBinding(LinearLayout rootView, AppBarLayout appBar, WebView webView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.webView = webView;
    this.toolbar = toolbar;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ToolbarWebBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static ToolbarWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned.
    View root = inflater.inflate(R.layout.toolbar_web, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarWebBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the failing ID.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ToolbarWebBinding((LinearLayout) rootView, appBar, webView, toolbar);
    }
    // Reports the first missing view by resource name. For example, without both webView and
    // toolbar, only webView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
