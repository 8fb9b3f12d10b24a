/*
 * A request-builder function that changes nothing; the companion holds four separate instances
 * that behave identically.
 */
package braneno.fu.app.data.remote.http

import io.ktor.client.request.HttpRequestBuilder

class RequestBuilderNoOp : (HttpRequestBuilder) -> Unit {
    companion object {
        val NO_OP_0 = RequestBuilderNoOp()
        val NO_OP_1 = RequestBuilderNoOp()
        val NO_OP_2 = RequestBuilderNoOp()
        val NO_OP_3 = RequestBuilderNoOp()
    }

    override fun invoke(requestBuilder: HttpRequestBuilder) {}
}
