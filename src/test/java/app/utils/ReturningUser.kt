package app.utils

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import stubs.server.StubServer

/**
 * A returning user's account on the server stand-in, as earlier sessions on another phone left it:
 * [book] chosen and the core words [learned] learned a day ago, due for review an hour ago. The app
 * then logs in as that user (not a new one, so no onboarding).
 */
internal fun StubServer.returningUser(phone: String, book: String = "CET4", learned: List<Long> = emptyList()) {
    val http = HttpClient.newHttpClient()
    fun call(method: String, path: String, body: String, token: String? = null): String {
        val request = HttpRequest.newBuilder(URI.create(baseUrl + path))
            .header("Content-Type", "application/json")
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .method(method, HttpRequest.BodyPublishers.ofString(body)).build()
        return http.send(request, HttpResponse.BodyHandlers.ofString()).body().also { check("\"code\":1000" in it) { it } }
    }
    call("POST", "v1/auth/sms/send", """{"phone":"$phone"}""")
    val login = call("POST", "v1/auth/login/phone", """{"phone":"$phone","code":"${lastSmsCode(phone)}"}""")
    val token = Regex("\"access_token\":\"([^\"]+)\"").find(login)!!.groupValues[1]
    call("PUT", "v1/user/profile/book", """{"current_book_id":"$book"}""", token)
    val now = System.currentTimeMillis()
    val records = learned.joinToString(",") {
        """{"word_id":$it,"word_level":1,"learned_at":${now - 86_400_000},"next_review_time":${now - 3_600_000},"mastery_score":30,"repetition_count":1}"""
    }
    call("POST", "v1/sync/progress/push", """{"book_id":"$book","records":[$records]}""", token)
}
