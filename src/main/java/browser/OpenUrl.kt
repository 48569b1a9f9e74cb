package browser

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in the browser (any app that views it). */
fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
