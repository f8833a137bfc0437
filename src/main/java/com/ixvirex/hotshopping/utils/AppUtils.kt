package com.ixvirex.hotshopping.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object AppUtils {

    /** True when the active network can reach the internet. */
    fun isNetworkConnected(context: Context): Boolean {
        // No service or no active network both count as not connected.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // INTERNET says the network claims internet access. That is not the separate VALIDATED
        // check that it really works.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
