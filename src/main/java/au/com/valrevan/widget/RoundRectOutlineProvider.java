/*
 * Outline provider that gives a view a rounded rectangle whose size is fixed at construction.
 */
package au.com.valrevan.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

@TargetApi(21)
@SuppressLint("NewApi")
public class RoundRectOutlineProvider extends ViewOutlineProvider {
    int width;
    int height;
    int radius;

    public RoundRectOutlineProvider(int width, int height) {
        this.width = width;
        this.height = height;
        // The radius equals the shorter side, so 200 by 40 gives a radius of 40.
        this.radius = Math.min(width, height);
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, width, height, radius);
    }
}
