/*
 * Glide calls transform on a loaded bitmap, which runs two average passes over a shrunken copy and
 * scales back up. equals, hashCode and updateDiskCacheKey give every instance one cache identity,
 * since no instance has parameters.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs a picture for Glide: it is scaled down by {@link #SAMPLING}, each pixel averaged with its
 * neighbours within {@link #RADIUS} (a box blur, across then down), and scaled back up.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.telrofen.welcome_sdk.commons.ui.BlurTransformation";
    private static final int RADIUS = 4;
    private static final int SAMPLING = 4;

    public BlurTransformation(Context context) {
        Glide.get(context);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For a 1080×1920 source with SAMPLING 4 this is 270×480; max keeps a side under 4 pixels
        // from becoming 0.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] across = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // In the row pass, start is the row's first index and step is 1, so the window
                // runs along x.
                across[y * width + x] = average(pixels, y * width, 1, x, width);
            }
        }
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // The column pass reads across and overwrites pixels, whose values are no longer
                // needed; a step of width walks down one column.
                pixels[y * width + x] = average(across, x, width, y, height);
            }
        }
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        return Bitmap.createScaledBitmap(blurred, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    /** The mean colour of the pixels within RADIUS of index {@code at} on a line of {@code length}. */
    private static int average(int[] pixels, int start, int step, int at, int length) {
        int a = 0, r = 0, g = 0, b = 0, count = 0;
        // The window is clipped at the line's ends: with RADIUS 4 the first pixel averages 5
        // values (0 to 4), an interior one 9.
        for (int i = Math.max(0, at - RADIUS); i <= Math.min(length - 1, at + RADIUS); i++) {
            int color = pixels[start + i * step];
            // The unsigned shift keeps a high alpha from going negative.
            a += color >>> 24;
            r += (color >> 16) & 0xff;
            g += (color >> 8) & 0xff;
            b += color & 0xff;
            count++;
        }
        return (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key holds only ID, so changing RADIUS or SAMPLING needs a new ID for the cached
        // results to differ.
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
