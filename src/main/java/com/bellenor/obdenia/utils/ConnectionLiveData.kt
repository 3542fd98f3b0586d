/*
 * Publishes whether the device is online as LiveData. While it has active observers, it first
 * posts the state of the currently active network. It then follows the default network's
 * callbacks, posting true when a network becomes available and false when it is lost. When the
 * last observer leaves, the callback is removed.
 */
package com.bellenor.obdenia.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import androidx.lifecycle.LiveData

class ConnectionLiveData(val context: Context) : LiveData<Boolean>() {
    private var connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback

    override fun onActive() {
        super.onActive()
        updateConnection()
        connectivityManager.registerDefaultNetworkCallback(getConnectivityManagerCallback())
    }

    override fun onInactive() {
        super.onInactive()
        // This relies on onActive having already set the lateinit callback; LiveData calls
        // onInactive only after onActive.
        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
    }

    private fun getConnectivityManagerCallback(): ConnectivityManager.NetworkCallback {
        // Each activation creates a new callback and stores it, so onInactive unregisters that
        // exact instance.
        connectivityManagerCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // postValue is used because these callbacks do not run on the main thread.
                postValue(true)
            }
            override fun onLost(network: Network) {
                postValue(false)
            }
        }
        return connectivityManagerCallback
    }

    private fun updateConnection() {
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        postValue(activeNetwork?.isConnected == true)
    }
}
