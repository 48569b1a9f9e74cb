/*
 * Turns an activity result into a saved image attachment, and can empty a storage directory.
 * prepareFile picks a mime type, extension, file name and input stream from the Intent. If any of
 * these cannot be found, it returns an AppException error stream. Otherwise it saves through the
 * RequestSelectorStub, closes the stream afterwards, maps the result to a path, applies the
 * rotation step in ImagePackager$2, and wraps the outcome with ImagePackager$1.
 */
package au.com.valrevan.attachment.model;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import app.auth2.AuthTokens;

import app.mock.RequestSelectorStub;

import app.payment2.AppException;

import app.util.uri.UriHelper;

import au.com.valrevan.utils.BitmapUtils2;

import io.reactivex.r_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

import functions.Action;
import functions.ProfileUpdater;

public class ImagePackager {
    private static final String TAG = "ImagePackager";

    /**
     * JPEG quality used both to compress a camera bitmap here and in the rotation step of
     * ImagePackager$2.
     */
    public static final int COMPRESS_QUALITY_JPG = 40;
    private RequestSelectorStub mLocalFileManager;

    public ImagePackager(RequestSelectorStub localFileManager) {
        this.mLocalFileManager = localFileManager;
    }

    // Deletes every file in the given storage directory.
    public void clean(final String STORAGE_PATH) {
        // A null directory or a null listing leaves nothing to do. Only top-level entries are
        // touched, and delete results are ignored, so anything that cannot be removed stays
        // without notice.
        File dir = mLocalFileManager.getStorageFileDir(STORAGE_PATH);
        if (dir != null) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    /**
     * @param resolver ContentResolver, context.getContentResolver()
     * @param data     Activity result Intent
     * @return RxJava observable
     */
    public r_2<AttachmentFile> prepareFile(ContentResolver resolver, Intent data) {
        Uri uri = data.getData();
        Bitmap bitmap = data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        String mimeType = data.getStringExtra("pngType");
        String inputFileName = data.getStringExtra("fileName");

        // A uri's type from the resolver wins over the pngType extra. With neither, as for a
        // camera bitmap alone, the type defaults to image/jpeg.
        if (uri != null) {
            mimeType = resolver.getType(uri);
        } else if (mimeType == null) {
            mimeType = "image/jpeg";
        }

        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);

        // An unmapped type ends the flow here, before any stream is opened or file saved.
        if (extension == null)
            return r_2.error(new AppException("MimeType unknonwn:" + mimeType));

        // without a name from the uri, the passed file name or the current time is used
        String uniqueFileName = UriHelper.getFileName(uri, resolver);
        // Example: with no fileName extra, a current time of 123456 ms and extension jpg give
        // 123456.jpg; a fileName extra of scan gives scan.jpg.
        if (uniqueFileName == null) {
            uniqueFileName = (inputFileName == null ? System.currentTimeMillis() : inputFileName) + "." + extension;
        }

        final InputStream inputStream;
        // A uri is checked before the bitmap extra, so a result carrying both is saved from the
        // uri.
        if (uri != null) {
            inputStream = openInputStream(uri, resolver);
            if (inputStream == null) {
                return r_2.error(new AppException("Failed to open stream"));
            }
        } else if (bitmap != null) {
            inputStream = BitmapUtils2.INSTANCE.compress(bitmap, COMPRESS_QUALITY_JPG);
        } else {
            return r_2.error(new AppException("Either a uri or a bitmap must be provided"));
        }

        // The thumbnail is the bitmap extra only when that bitmap was the saved source; a result
        // with a uri gets a null thumbnail.
        final Bitmap finalThumbBitmap = uri != null ? null : bitmap;
        // doFinally closes the stream whether saving completes, fails or is disposed.
        return mLocalFileManager.saveFile(inputStream, uniqueFileName)
                .doFinally(closeInputStream(inputStream))
                .map(getFilePath())
                .flatMap(new ImagePackager$2(this))
                .map(new ImagePackager$1(this, mimeType, finalThumbBitmap));
    }

    /**
     * Close action for doFinally that skips a null stream.
     */
    Action closeInputStream(final InputStream inputStream) {
        return new Action() {

            @Override
            public void run() {
                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException exception) {
                    // a failed close is ignored
                }
            }

        };
    }

    /**
     * Builds the path by joining getAccessToken and getRefreshToken with a slash, so a and b.jpg
     * give a/b.jpg.
     */
    ProfileUpdater<AuthTokens, String> getFilePath() {
        return new ProfileUpdater<AuthTokens, String>() {

            @Override
            public String apply(AuthTokens accessToken) {
                return accessToken.getAccessToken() + "/" + accessToken.getRefreshToken();
            }
        };
    }

    // Returns null when the uri cannot be opened.
    InputStream openInputStream(Uri uri, ContentResolver resolver) {
        InputStream inputStream;
        try {
            inputStream = resolver.openInputStream(uri);
        } catch (FileNotFoundException e) {
            Timber.g(e);
            inputStream = null;
        }
        return inputStream;
    }

    /**
     * Value emitted by prepareFile. Its fields are set once in the package-private constructor and
     * only read after that.
     */
    public static class AttachmentFile {

        private String mPath;
        private String mMimeType;
        private Bitmap mThumbnail;

        AttachmentFile(String path, String mimeType, Bitmap thumbnail) {
            this.mPath = path;
            this.mMimeType = mimeType;
            this.mThumbnail = thumbnail;
        }

        public String getMimeType() {
            return mMimeType;
        }

        public String getPath() {
            return mPath;
        }

        public Bitmap getThumbnail() {
            return mThumbnail;
        }
    }
}
