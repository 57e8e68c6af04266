/*
 * Receives connectivity broadcasts and compares each result with the last known state, so only a
 * change matters.
 */
package app.wrapper.core.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri

/**
 * Tells its listener when the network is lost, as a page that went offline.
 */
class ConnectivityReceiver(private var connected: Boolean, private val listener: Listener) : BroadcastReceiver() {
    interface Listener {
        fun onPageOffline(uri: Uri)
    }

    companion object {
        @JvmStatic
        fun isConnected(connectivityManager: ConnectivityManager): Boolean =
            connectivityManager.activeNetworkInfo?.isConnected == true
    }

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nowConnected = isConnected(connectivityManager)
        // Only a change from connected to disconnected notifies: true then false calls the
        // listener once, and a further false calls nothing.
        if (connected && !nowConnected) {
            // No page address is known here, so the listener gets Uri.EMPTY.
            listener.onPageOffline(Uri.EMPTY)
        }
        connected = nowConnected
    }
}
