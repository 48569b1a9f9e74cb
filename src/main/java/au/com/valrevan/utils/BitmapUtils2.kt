package au.com.valrevan.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import androidx.annotation.IntRange
import androidx.annotation.RawRes
import app.rx.justObservable
import io.reactivex.Observable
import java.io.FileOutputStream
import java.io.IOException

/**
 * This is a set of utility methods for loading Bitmaps. These utility methods make it easier to provide a successful Bitmap or a detailed failure.
 * This object also contains utility methods to perform heavy rotation and other modifications with the ability to immediately save to a path.
 */
object BitmapUtils2 {

    /**
     * Creates an RxJava Observable that loads a [Bitmap] from a Resource ID.
     *
     * An error is emitted by [Observable.error] if the provided ID cannot be decoded as an image.
     */
    fun loadBitmapFromResource(context: Context, @RawRes resourceId: Int): Observable<Bitmap> =
        Observable.defer {
            try {
                // decodeResource returns null for undecodable data; that becomes an error instead
                // of a null emission.
                BitmapFactory.decodeResource(context.resources, resourceId)?.let { x ->
                    x.justObservable()
                } ?: Observable.error(Throwable("Failed to load image"))
            } catch (t: Exception) {
                // The original exception is kept as the cause.
                Observable.error(Throwable("Exception thrown while reading image ", t))
            }
        }

    /**
     * Creates an RxJava Observable that loads a downsampled [Bitmap] from a File path.
     *
     * Any exception thrown while decoding is emitted by [Observable.error].
     */
    fun loadBitmapFromPath(path: String): Observable<Bitmap> = Observable.defer {
        try {
            BitmapFactory.Options().run {
                // Decode bitmap with inJustDecodeBounds=true to check dimensions
                inJustDecodeBounds = true
                // With inJustDecodeBounds only outWidth and outHeight are filled; no pixel memory
                // is allocated.
                BitmapFactory.decodeFile(path, this)

                // Calculate inSampleSize
                inSampleSize = calculateInSampleSize(this, 800, 800)

                // Decode bitmap with inSampleSize set
                inJustDecodeBounds = false

                BitmapFactory.decodeFile(path, this).justObservable()
            }
        } catch (t: Exception) {
            Observable.error(t)
        }
    }

    /**
     * Loads an image from the provided file path, rotates it by the indicated [degrees] and writes it back to [path].
     * The [quality] parameter determines how much compression will be used if the image is saved as a JPEG.
     *
     * A JPEG of at most 1000 KB is saved with quality 100 instead of [quality]. PNG images are always saved with quality 100.
     *
     * You may subscribe with [io.reactivex.schedulers.Schedulers.computation] to do the work off the UI thread.
     */
    fun loadRotatedImage(
        path: String,
        @IntRange(from = 0, to = 100) quality: Int,
        degrees: Int
    ): Observable<String> =
        loadBitmapFromPath(path)
            .map { bitmap ->
                when (degrees) {
                    // An unrotated bitmap passes through as the same instance.
                    0 -> bitmap
                    else -> {
                        rotateBitmap(bitmap, degrees.toFloat()).also {
                            // The source is recycled once the rotated copy exists, so only one
                            // bitmap continues downstream.
                            bitmap.recycle()
                        }
                    }
                }
            }.flatMap { bitmap ->
                val uri = path.lowercase()
                // The format follows the file extension, case-insensitively, and the file is
                // overwritten in that format.
                when {
                    uri.endsWith(".jpg") || uri.endsWith(".jpeg") -> {
                        // The size check uses the decoded in-memory size, not the file size on
                        // disk.
                        val q = getJpegQuality(bitmap, quality)
                        saveBitmapAsync(bitmap, path, Bitmap.CompressFormat.JPEG, q)
                    }
                    uri.lowercase().endsWith(".png") -> saveBitmapAsync(bitmap, path, Bitmap.CompressFormat.PNG, 100)
                    else -> Observable.error<String>(IllegalArgumentException("Format not supported"))
                }
            }

    /**
     * Returns 100 for images of at most 1000 KB, otherwise the requested [quality].
     */
    fun getJpegQuality(bitmap: Bitmap, quality: Int): Int =
        if (getBitmapSizeKb(bitmap) <= 1000) {
            // Example: a 400x300 ARGB_8888 bitmap is 480000 bytes, 468 KB, so it is saved at
            // quality 100.
            100
        } else {
            quality
        }

    /**
     * Calculate how big an image is in Kilobytes.
     */
    fun getBitmapSizeKb(bitmap: Bitmap) = bitmap.byteCount / 1024

    /**
     * ExifInterface throws IOException when the file cannot be read; any orientation value not
     * listed is returned as it is.
     */
    @Throws(IOException::class)
    fun getExifRotation(path: String) =
        when (val orientation = ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_NORMAL -> 0
            else -> orientation
        }

    /**
     * Writes the image to the file located at [path].
     * The [quality] parameter determines how much compression will be used if the image is saved as a JPEG.
     *
     * @param bitmap If [bitmap] is null, provides an error.
     *
     * You may subscribe with [io.reactivex.schedulers.Schedulers.computation] to do the work off the UI thread.
     */
    fun saveBitmapAsync(
        bitmap: Bitmap?,
        path: String,
        compressFormat: Bitmap.CompressFormat,
        @IntRange(from = 0, to = 100) quality: Int
    ): Observable<String> = Observable.defer {
        var stream: FileOutputStream? = null
        try {
            stream = FileOutputStream(path)
            // The file is already opened and truncated here, so a null bitmap or failed write
            // leaves it empty or partial.
            bitmap!!.compress(compressFormat, quality, stream)
            stream.flush()
            path.justObservable()
        } catch (t: Exception) {
            Observable.error<String>(t)
        } finally {
            // The bitmap is recycled on every path, so callers must not use it after subscribing.
            bitmap?.recycle()
            try {
                stream?.close()
            } catch (io: IOException) {
                // Ignore failures while closing
            }
        }
    }

    /**
     * Calculate an inSampleSize for use in a [BitmapFactory.Options] object when decoding a bitmap.
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        // Example: 3000x2000 with 800x800 halves to 1500x1000; sample 1 passes and doubles to 2,
        // then 750 < 800 stops, decoding 1500x1000.
        if (height > reqHeight || width > reqWidth) {

            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }

        // Always a power of two and at least 1; images within both bounds keep 1.
        return inSampleSize
    }

    fun rotateBitmap(source: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply {
            postRotate(degrees)
        }
        // filter = true smooths the rotated pixels; createBitmap sizes the result to the rotated
        // bounds, so width and height swap for 90 and 270.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }
}
