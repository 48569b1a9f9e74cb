/*
 * For each saved path, this reads the EXIF rotation and returns BitmapUtils2.loadRotatedImage at
 * quality COMPRESS_QUALITY_JPG. If reading the rotation throws IOException, the rotation stays 0.
 * Any error from the load resumes with the original path through ImagePackager$2$1.
 */
package au.com.valrevan.attachment.model;

import au.com.valrevan.utils.BitmapUtils2;

import io.reactivex.r_2;

import java.io.IOException;

import functions.ProfileUpdater;

class ImagePackager$2 implements ProfileUpdater<String, r_2<String>> {
    final ImagePackager imagePackager;

    ImagePackager$2(ImagePackager imagePackager) {
        this.imagePackager = imagePackager;
    }

    @Override
    public r_2<String> apply(String str) {
        int i = 0;
        try {
            i = BitmapUtils2.INSTANCE.getExifRotation(str);
        } catch (IOException unused) {
        }
        return BitmapUtils2.INSTANCE.loadRotatedImage(str, ImagePackager.COMPRESS_QUALITY_JPG, i).onErrorResumeNext(new ImagePackager$2$1(this, str));
    }
}
