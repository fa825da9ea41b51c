package co.quavinia.syremex.core.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import androidx.annotation.Keep

/**
 * Collection of helper functions to inspect the network state of the underlying Android device.
 */
@Keep
object NetworkUtils {

    /**
     * Check if the active network is not metered, provides internet access and is not restricted.
     *
     * @param context Context used to access system services.
     * @return True if the active network has all these capabilities, false otherwise.
     */
    fun isNotMetered(context: Context): Boolean {
        // A missing service, network or capability set all return false instead of throwing, so
        // offline reads as false.
        val cm: ConnectivityManager =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager) ?: return false
        val nw: Network = cm.activeNetwork ?: return false
        val capabilities: NetworkCapabilities = cm.getNetworkCapabilities(nw) ?: return false
        return with(capabilities) {
            // All three are required; for example, an unmetered network without internet access
            // returns false.
            hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) &&
                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        }
    }
}
