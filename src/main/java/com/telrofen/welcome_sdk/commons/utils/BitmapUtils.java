package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Decoding and saving of the session's images. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** Decodes the image, scaled down by a power of two while it stays at least the given size. */
    public static Bitmap decodeByteArray(byte[] data, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** Writes the bitmap as a JPEG file of the given name in the folder, and returns the file. */
    public static File saveBitmapToFile(Bitmap bitmap, File folder, String name) {
        return saveBitmapToFile(bitmap, new File(folder, name).getPath(), 100);
    }

    /** Writes the bitmap as a JPEG file of the given quality at the path, and returns the file. */
    public static File saveBitmapToFile(Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** The bitmap as a JPEG, in Base64 (the form the face uploads send). */
    public static String getBase64FromBitmap(Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
    }

    /** The image in the file, or null where the file holds none. */
    public static Bitmap getBitmapFromFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** The part of the bitmap inside the face's box, the box clipped to the bitmap. */
    public static Bitmap cropFaceFromBitmap(Bitmap bitmap, com.telrofen.recogkitandroid.Face face) {
        int left = Math.max(0, (int) face.rect.x);
        int top = Math.max(0, (int) face.rect.y);
        int right = Math.min(bitmap.getWidth(), (int) (face.rect.x + face.rect.width));
        int bottom = Math.min(bitmap.getHeight(), (int) (face.rect.y + face.rect.height));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }

    /** An image's Base64 encrypted with the device's key, as the selfie result carries it. */
    public static String getEncryptedBase64(String base64) {
        return SecurityUtils.transform(base64, SecurityUtils.getKey());
    }
}
