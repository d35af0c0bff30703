/*
 * Reports whether the active network is Wi-Fi, WiMAX or Ethernet, which the header interceptor
 * uses to label requests. A missing connectivity service or no active network gives false.
 */
package com.melmelin.library.network

import android.content.Context
import android.net.ConnectivityManager

class NetworkUtils {
    companion object {
        fun isOnFixedNetworkConnection(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val ni = cm?.activeNetworkInfo

            return ni?.let {
                val networkType = ni.type
                (networkType == ConnectivityManager.TYPE_WIFI
                        || networkType == ConnectivityManager.TYPE_WIMAX
                        || networkType == ConnectivityManager.TYPE_ETHERNET)
            } ?: false
        }
    }
}
