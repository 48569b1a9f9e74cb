package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The device's network connection, as the background work sees it. */
open class Connection(private val context: Context) {

    /** Whether the device has a network that reaches the internet. */
    open fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
