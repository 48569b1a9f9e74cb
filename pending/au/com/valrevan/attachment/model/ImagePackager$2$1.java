/*
 * Error fallback for ImagePackager$2: whatever Throwable arrives, it emits just the path it was
 * built with, so a failed load still yields that path.
 */
package au.com.valrevan.attachment.model;

import io.reactivex.r_2;

import functions.ProfileUpdater;

class ImagePackager$2$1 implements ProfileUpdater<Throwable, r_2<String>> {
    final ImagePackager$2 outer;
    final String path;

    ImagePackager$2$1(ImagePackager$2 imagePackager$2, String str) {
        this.outer = imagePackager$2;
        this.path = str;
    }

    @Override
    public r_2<String> apply(Throwable th) {
        return r_2.just(path);
    }
}
