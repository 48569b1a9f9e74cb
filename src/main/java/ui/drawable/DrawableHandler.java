/*
 * Callback base whose onDrawable does nothing unless a subclass overrides it.
 */
package ui.drawable;

import android.graphics.drawable.Drawable;

public abstract class DrawableHandler {

    public void onDrawable(Drawable drawable) {
    }
}
