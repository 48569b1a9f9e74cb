package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the recognition kit's image processing (a native library that can't be had). It
 * measures what needs no model: the mean luminance (0-255) of the image's central quarter.
 */
public final class ImageProcessingKit {

    private ImageProcessingKit() {
    }

    public static float getCenterBrightnessLevel(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = width / 4;
        int top = height / 4;
        int right = Math.max(left + 1, width - width / 4);
        int bottom = Math.max(top + 1, height - height / 4);
        double sum = 0;
        int count = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                int pixel = bitmap.getPixel(x, y);
                sum += 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
                count++;
            }
        }
        return count == 0 ? 0f : (float) (sum / count);
    }
}
