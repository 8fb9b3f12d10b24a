package app.utils

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import stubs.server.StubServer

/**
 * An account that already exists at the server stand-in, made through its own REST API as the app
 * on another phone would have left it: signed up by SMS code, a word book chosen. [call] reads and
 * changes it with this sign-in.
 */
internal class ServerAccount(private val server: StubServer, val phone: String, book: String = "CET4") {
    private var token = ""

    init {
        call("POST", "v1/auth/sms/send", """{"phone":"$phone"}""")
        // The SMS code can only be read back after the send above, and the token must be set
        // before the PUT below so that call is signed in.
        token = call("POST", "v1/auth/login/phone", """{"phone":"$phone","code":"${server.lastSmsCode(phone)}"}""")["access_token"].asString
        call("PUT", "v1/user/profile/book", """{"current_book_id":"$book"}""")
    }

    /** Pushes the core words [wordIds] as learned a day ago and due for review an hour ago, as earlier sessions on another phone left them. */
    fun learned(wordIds: List<Long>, book: String = "CET4") {
        // 86_400_000 ms is one day and 3_600_000 ms is one hour, so every pushed word is already
        // overdue for review.
        val now = System.currentTimeMillis()
        val records = wordIds.joinToString(",") {
            """{"word_id":$it,"word_level":1,"learned_at":${now - 86_400_000},"next_review_time":${now - 3_600_000},"mastery_score":30,"repetition_count":1}"""
        }
        call("POST", "v1/sync/progress/push", """{"book_id":"$book","records":[$records]}""")
    }

    /** The data of the server's answer to [method] [path] (a path under the API root). */
    fun call(method: String, path: String, body: String? = null): JsonObject {
        val answer = JsonParser.parseString(String(fetch(server.baseUrl + path, method, body))).asJsonObject
        // Any answer code other than 1000 fails the test, naming the method, the path and the
        // whole answer.
        check(answer["code"].asInt == 1000) { "$method $path: $answer" }
        // Data that is JSON null or not an object gives an empty object, so callers can index the
        // result without checks.
        return answer["data"].takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }

    /** The bytes at [url], as the signed-in app would fetch them. */
    fun fetch(url: String, method: String = "GET", body: String? = null): ByteArray {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // The two calls in init before login send this header with an empty token.
        connection.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection throws here on an error status, so such a call fails before the answer
        // code is checked.
        return connection.inputStream.use { it.readBytes() }
    }
}
