/*
 * Builds TLS trust and key managers from certificate and keystore streams, and picks the X509
 * trust manager out of an array. Every failure is printed and returned as null rather than thrown,
 * so callers must check for null.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * SSL工具类
 */
object SslUtils {

    /**
     * 查找x509信任管理器
     *
     * @param trustManagers 信任管理器
     * @return [X509TrustManager]
     */
    @JvmStatic
    fun findX509TrustManager(trustManagers: Array<TrustManager>): X509TrustManager? {
        // Returns the first X509TrustManager in array order, or null if there is none.
        for (trustManager in trustManagers) {
            if (trustManager is X509TrustManager) return trustManager
        }
        return null
    }

    /**
     * 创建信任管理器
     *
     * @param certificates 证书流数组
     * @return [Array]<[TrustManager]>
     */
    @JvmStatic
    fun createTrustManagers(vararg certificates: InputStream?): Array<TrustManager>? {
        // An empty vararg yields null without creating a keystore.
        if (certificates.isEmpty()) return null
        return try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with null makes an empty in-memory keystore of the default type.
            keyStore.load(null)
            for ((index, certificate) in certificates.withIndex()) {
                // Certificates are stored under their index as alias, "0", "1" and so on. Each
                // stream is closed after it is parsed. A failure to close is printed and ignored.
                keyStore.setCertificateEntry(index.toString(), certificateFactory.generateCertificate(certificate))
                try {
                    certificate?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            trustManagerFactory.trustManagers
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * 创建key管理器
     *
     * @param bksFile BKS文件
     * @param password 密码
     * @return [Array]<[KeyManager]>
     */
    @JvmStatic
    fun createKeyManagers(bksFile: InputStream?, password: String?): Array<KeyManager>? {
        // A missing stream or password gives null. The same password unlocks both the BKS store
        // and its key entries.
        return if (bksFile == null || password == null) null else try {
            val keyStore = KeyStore.getInstance("BKS")
            keyStore.load(bksFile, password.toCharArray())
            val keyManagerFactory =
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            keyManagerFactory.init(keyStore, password.toCharArray())
            keyManagerFactory.keyManagers
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
