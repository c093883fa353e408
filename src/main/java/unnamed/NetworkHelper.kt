package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

import java.io.IOException
import java.net.HttpURLConnection
import java.net.NetworkInterface
import java.net.SocketException
import java.net.URL

class NetworkHelper
{
    companion object
    {
        var twoGCode : Int = 2
        var threeGCode : Int = 3
        var fourGCode : Int = 4
        var wifiCode : Int = 1

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val cm: ConnectivityManager = context.applicationContext.getSystemService(StringCipher.decode("", "")) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            return networkInfo != null && networkInfo.isAvailable
        }

        fun isNetworkConnected(context: Context): Boolean {
            val cm: ConnectivityManager = context.applicationContext.getSystemService(StringCipher.decode("", "")) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }

        private const val connectTimeoutMs = 3000

        @JvmStatic
        fun isInternetReachable(): Boolean {
            // Attempt to connect to a server and check if it is reachable.
            var connection: HttpURLConnection? = null
            try {
                connection = URL(StringCipher.decode("", "")).openConnection() as HttpURLConnection
                connection.connectTimeout = connectTimeoutMs
                connection.connect()
                return true
            } catch (e: IOException) {
                return false
            } finally {
                connection?.disconnect()
            }
        }

        @JvmStatic
        fun getLocalIpAddress(): String {
            // Keeps the last non-loopback address found across all interfaces
            var ipAddress = ""
            try {
                val interfaces = NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val iface = interfaces.nextElement()
                    val addresses = iface.inetAddresses
                    while (addresses.hasMoreElements()) {
                        val addr = addresses.nextElement()
                        if (!addr.isLoopbackAddress) {
                            ipAddress = addr.hostAddress.toString()
                        }
                    }
                }
            } catch (ex: SocketException) {
                ex.printStackTrace()
            }

            return ipAddress
        }

        @JvmStatic
        fun isWifiConnected(context: Context): Boolean {
            val connectivityManager =
                    context.getSystemService(StringCipher.decode("", "")) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
        }

        @JvmStatic
        fun isSlowMobileNetwork(context: Context): Boolean {
            val connectivityManager =
                    context.getSystemService(StringCipher.decode("", "")) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && (networkInfo.subtype == TelephonyManager.NETWORK_TYPE_GPRS
                    || networkInfo.subtype == TelephonyManager.NETWORK_TYPE_EDGE
                    || networkInfo.subtype == TelephonyManager.NETWORK_TYPE_CDMA)
        }

        fun isMobileAvailable(context: Context?): Boolean {
            var isAvailable = false
            if (context != null) {
                val connectivityManager =
                        context.getSystemService(StringCipher.decode("", "")) as ConnectivityManager
                val info: NetworkInfo? = connectivityManager.activeNetworkInfo
                if (info != null && info.type == ConnectivityManager.TYPE_MOBILE) {
                    isAvailable = info.isAvailable
                }
            }
            return isAvailable
        }

        @JvmStatic
        fun isMobileConnected(context: Context): Boolean {
            val connectivityManager =
                    context.getSystemService(StringCipher.decode("", "")) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_MOBILE
        }

        @JvmStatic
        fun isConnectedOrCellular3G(context: Context): Boolean {
            var result = false
            val cm = context.getSystemService(StringCipher.decode("", "")) as ConnectivityManager
            val tm = context.getSystemService(StringCipher.decode("", "")) as TelephonyManager
            if (cm.activeNetworkInfo != null
                    && cm.activeNetworkInfo!!.state == NetworkInfo.State.CONNECTED
            ) result = true else if (tm.networkType == TelephonyManager.NETWORK_TYPE_UMTS) result = true
            return result
        }
    }
}
