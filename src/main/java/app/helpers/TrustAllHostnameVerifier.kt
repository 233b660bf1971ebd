package app.helpers

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/**
 * Accepts every host name; paired with app.net.TrustAllManager for panels served over https with
 * self-signed or mismatched certificates.
 */
class TrustAllHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean = true
}
