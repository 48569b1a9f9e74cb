/*
 * Binds a container whose root LinearLayout holds a second LinearLayout for list content. inflate
 * creates the ResourceIdsW.listContainer layout, and bind requires the inner layout, throwing with
 * its resource id when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.authenticator.ResourceIdsV;
import app.authenticator.ResourceIdsW;

import androidx.viewbinding.ViewBindings;

public final class ListContainerBinding {
    public final LinearLayout listLayout;
    private final LinearLayout rootLayout;

    private ListContainerBinding(LinearLayout rootLayout, LinearLayout listLayout) {
        this.rootLayout = rootLayout;
        this.listLayout = listLayout;
    }

    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Only this three-argument form exists; passing attachToParent true needs a non-null
     * viewGroup, since the view is added to it by hand.
     */
    public static ListContainerBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = inflater.inflate(ResourceIdsW.listContainer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ListContainerBinding bind(View view) {
        int i = ResourceIdsV.listLayout;
        LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (listLayout != null) {
            // The root must itself be a LinearLayout, or this cast fails.
            return new ListContainerBinding((LinearLayout) view, listLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
