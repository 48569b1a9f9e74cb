/*
 * Binds a layout whose root is a RecyclerView with no other required children. inflate creates
 * ResourceIdsW.recyclerList, and bind wraps the root, storing the same object as both the public
 * recyclerView and the value getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.authenticator.ResourceIdsW;

public final class RecyclerViewBinding {
    public final RecyclerView recyclerView;
    private final RecyclerView rootRecyclerView;

    private RecyclerViewBinding(RecyclerView rootRecyclerView, RecyclerView recyclerView) {
        this.rootRecyclerView = rootRecyclerView;
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRoot() {
        return this.rootRecyclerView;
    }

    public static RecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = inflater.inflate(ResourceIdsW.recyclerList, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Unlike the other bindings, no child lookups happen; a null view throws NullPointerException
     * with message rootView, and a non-RecyclerView root throws ClassCastException.
     */
    public static RecyclerViewBinding bind(View view) {
        if (view != null) {
            // The root view is itself the recycler view.
            RecyclerView recyclerView = (RecyclerView) view;
            return new RecyclerViewBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }
}
