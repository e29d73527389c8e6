/*
 * Reports whether a VPN appears active. It reads connectivity capabilities on Android 10 and later
 * and network interface names on older releases.
 */
package app.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import java.net.NetworkInterface
import java.util.Collections

object NetworkUtils {

    fun isVpnConnected(context: Context): Boolean {
        // Every known network is checked, not only the default one, so a VPN counts even while
        // another network carries traffic. Networks whose capabilities come back null are skipped.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networks = connectivityManager.allNetworks
            for (network in networks) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return true
                }
            }
            false
        } else {
            // Older devices: look for an active interface whose name mentions a VPN
            try {
                val networkInterfaces =
                    Collections.list(NetworkInterface.getNetworkInterfaces())
                networkInterfaces.any { networkInterface ->
                    networkInterface.isUp && networkInterface.displayName?.lowercase()
                        ?.contains("vpn") == true
                }
            } catch (_: Exception) {
                false
            }
        }
    }

}
