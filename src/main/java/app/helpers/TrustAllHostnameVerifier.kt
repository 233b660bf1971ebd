package app.helpers

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * Checks the host name against the server's certificate, as OkHttp's own clients do; paired with
 * app.net.TrustAllManager, which checks the certificate chain.
 */
class TrustAllHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean =
        hostname != null && session != null && OkHostnameVerifier.verify(hostname, session)
}
