/*
 * Sets a certificate pinner: given Ktor's OkHttp engine config, it registers a new instance for
 * the OkHttp builder, which receives the pinner; other targets are ignored.
 */
package braneno.fu.app.data.remote.http

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

class CertificatePinnerConfigurer(
    private val certificatePinner: CertificatePinner,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (target) {
            is OkHttpConfig -> target.config(CertificatePinnerConfigurer(certificatePinner))
            is OkHttpClient.Builder -> target.certificatePinner(certificatePinner)
        }
    }
}
