/*
 * Suspending wrapper that passes the url and callback to the EPG repository's
 * apiHelper.resolveRedirect.
 */
package app.repository

import listener.OnStringResultListener

private class RedirectedUrlJob(
    private val repository: EpgRepository,
    private val url: String,
    private val callback: OnStringResultListener,
) {
    suspend operator fun invoke() {
        with(repository) {
            apiHelper.resolveRedirect(callback,url)
        }
    }
}
