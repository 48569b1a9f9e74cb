/*
 * Reports whether the device has internet by checking the active network's capabilities through
 * the system connectivity service.
 */
package app.devicehealth

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ConnectivityNetworkRepository(
  context: Context
) : NetworkConnectionRepository {

  private val connectivityManager =
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  override fun isConnected(): Boolean {
    // A missing active network, or no capabilities for it, is reported as disconnected.
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
  }
}
