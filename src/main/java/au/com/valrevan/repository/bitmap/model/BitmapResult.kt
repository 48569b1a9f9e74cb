/*
 * Holds an optional bitmap with a progress value; they default to null and zero.
 */
package au.com.valrevan.repository.bitmap.model

import android.graphics.Bitmap

class BitmapResult(val bitmap: Bitmap? = null, val progress: Double = 0.0)
