/*
 * Final map step of prepareFile: it turns the processed file path into an AttachmentFile that
 * pairs the path with the mime type and thumbnail captured when the chain was built.
 */
package au.com.valrevan.attachment.model;

import android.graphics.Bitmap;

import functions.ProfileUpdater;

class ImagePackager$1 implements ProfileUpdater<String, ImagePackager.AttachmentFile> {
    final ImagePackager imagePackager;
    final String mimeType;
    final Bitmap finalThumbBitmap;

    ImagePackager$1(ImagePackager imagePackager, String str, Bitmap bitmap) {
        this.imagePackager = imagePackager;
        this.mimeType = str;
        this.finalThumbBitmap = bitmap;
    }

    @Override
    public ImagePackager.AttachmentFile apply(String filePath) {
        return new ImagePackager.AttachmentFile(filePath, mimeType, finalThumbBitmap);
    }
}
