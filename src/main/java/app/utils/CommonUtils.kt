/*
 * A static utility companion whose largest part is an event upload pipeline. Stored PubsubMessage
 * batches are split by projectId and then by topicId. Each group is optionally gzipped and
 * encrypted per attribute set, then posted to the Google Cloud Pub/Sub publish endpoint, after
 * which rows are purged from the othbpubsub table on success, or the day-old ones on a matching
 * not-found answer. The rest are independent helpers: a cache-entry format for coil
 * NetworkResponse (writeResponseHeaders and readCacheResponse are line-for-line mirrors), stream
 * and gzip helpers, null and overflow checks, Koin module assembly, kotlinx-datetime format
 * shortcuts and logcat helpers. The one piece of shared mutable state the code itself uses is the
 * audioManager cache, accessed under the companion's lock in getAudioManager.
 */
package app.utils

import app.model.UserWordProgress
import app.model.WordContent
import app.model.WordSupplementaryInfo
import android.content.Context
import android.database.DatabaseUtils
import android.media.AudioManager
import android.os.ConditionVariable
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import appmodules.ContextModuleDeclaration
import checks.MathPreconditions
import concurrency.BackgroundExecutors
import coremodules.DefaultModuleDeclaration
import crypto.Codec
import crypto.PayloadEncryptor
import crypto.SessionConfigHolder
import db.AdLogger
import logging.UploadLogger
import messages.PubsubMessage
import okio.BufferedSink
import okio.BufferedSource
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.module.Module
import org.koin.dsl.module
import app.token.TokenManager
import upload.UploadResult
import braneno.app.data.local.db.dao.ConnectionAction
import braneno.fu.app.data.local.keyvalue.SettingsFactory
import braneno.ads.app.platform.AndroidPlatformContractsFactory
import braneno.ads.app.platform.AnalyticsTracker
import braneno.ads.app.platform.ClipboardHelper
import braneno.ads.app.platform.PlatformMarker
import braneno.ads.app.platform.PlatformServiceFactory
import braneno.ads.app.platform.platformContractsModule
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.util.IllegalFormatException
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toTimeUnit
import coil3.network.NetworkHeaders
import coil3.network.NetworkResponse
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.optional

public abstract class CommonUtils {
    public companion object {
        /**
         * Volatile so a reference written on one thread is seen by others without locking.
         */
        @Volatile
        @JvmField
        public var weakContext: WeakReference<*>? = null

        @JvmField
        public var flag: Boolean = false

        /**
         * Nullable Boolean, so it can hold three states: true, false, or null before any value has
         * been set.
         */
        @JvmField
        public var cachedFlag: Boolean? = null

        /**
         * Synchronized on the companion, so concurrent callers are serialized around the
         * audioManager cache. On a thread that has its own non-main Looper, the service is
         * obtained off-thread. The main thread and threads without a Looper fetch it directly.
         */
        @Synchronized
        @JvmStatic
        public fun getAudioManager(context: Context): AudioManager {
            val applicationContext = context.applicationContext
            if (applicationContext != null) {
                audioManager = null
            }
            val cached = audioManager
            if (cached != null) {
                return cached
            }

            // Looper.myLooper() is null on a plain worker thread, so such threads take the direct
            // path below rather than the executor path.
            val looper = Looper.myLooper()
            if (looper != null && looper != Looper.getMainLooper()) {
                // Fetch the service on a background executor and wait for it.
                val signal = ConditionVariable()
                BackgroundExecutors.executor()
                    .execute(androidx.browser.trusted.c(20, applicationContext, signal))
                // Blocks the caller, still holding the companion lock, until the posted task opens
                // the signal. The non-null assertion on the next line then relies on audioManager
                // having been set by that time.
                signal.block()
                return audioManager!!
            }

            // "audio" is the value of Context.AUDIO_SERVICE, and the result is stored in
            // audioManager before returning.
            val systemService = applicationContext.getSystemService("audio") as AudioManager
            audioManager = systemService
            return systemService
        }

        @JvmStatic
        public fun Long.signedDuration(): Duration {
            if (this < 0) return Duration.INFINITE
            return -Duration.INFINITE
        }

        /**
         * Rounds half up to one decimal: 2.46 becomes 24.6, Math.round gives 25, and dividing by
         * 10.0 gives 2.5. mergeBookInfo uses it to round the easiness factor.
         */
        @JvmStatic
        public fun Double.roundToTenth(): Double {
            return Math.round(this * 10) / 10.0
        }

        /**
         * Wraps kotlinx-datetime optional: when formatting, pattern is written instead of the
         * block if all the block's fields hold their default values; when parsing, either form is
         * accepted.
         */
        @JvmStatic
        public fun DateTimeFormatBuilder.applyDateFormat(pattern: String, format: DateTimeFormatBuilder.() -> Unit) {
            optional(pattern, format)
        }

        /**
         * Builds the five Koin modules in a fixed order: context, key-value settings (backed by a
         * store named "braneno_app_kv"), context extras, platform contracts and defaults. The
         * caller loads the returned list as-is.
         */
        @JvmStatic
        public fun createKoinModules(context: Context): List<Module> {
            val contextModule = module(moduleDeclaration = ContextModuleDeclaration(context, 1))
            val settingsFactory = SettingsFactory(context)
            val settingsModule = module {
                ConnectionAction(18, settingsFactory, "braneno_app_kv")(this)
            }
            val contextExtrasModule = module(moduleDeclaration = ContextModuleDeclaration(context, 2))
            val platformFactory = AndroidPlatformContractsFactory(context)
            // The platform module gets three extra singletons, each built lazily on first
            // injection by a PlatformServiceFactory selected by its numeric argument and cast to
            // the bound type.
            val platformModule = platformContractsModule(platformFactory).apply {
                single<ClipboardHelper> { PlatformServiceFactory(platformFactory, 1)(this, it) as ClipboardHelper }
                single<AnalyticsTracker> { PlatformServiceFactory(platformFactory, 3)(this, it) as AnalyticsTracker }
                single<PlatformMarker> { PlatformServiceFactory(platformFactory, 4)(this, it) as PlatformMarker }
            }
            val defaultModule = module(moduleDeclaration = DefaultModuleDeclaration(0))
            return listOf(
                contextModule,
                settingsModule,
                contextExtrasModule,
                platformModule,
                defaultModule
            )
        }

        /**
         * Sizes the buffer to at least 8192 bytes, or larger when available() reports more, then
         * drains the stream through copyStream. The stream is left open.
         */
        @Throws(IOException::class)
        @JvmStatic
        public fun InputStream.toByteArray2(): ByteArray {
            return ByteArrayOutputStream(
                kotlin.math.max(8192, available()),
            ).also { copyStream(this, it) }.toByteArray()
        }

        /**
         * Reads the entry layout that writeResponseHeaders produces: status code, sent millis,
         * received millis, a header count, then that many "name:value" lines, each terminated by a
         * newline. readUtf8LineStrict fails if a line is missing its terminator, and toInt/toLong
         * fail on non-numeric lines.
         */
        @Throws(IOException::class)
        @JvmStatic
        public fun readCacheResponse(source: BufferedSource): NetworkResponse {
            val code = source.readUtf8LineStrict().toInt()
            val sentAt = source.readUtf8LineStrict().toLong()
            val receivedAt = source.readUtf8LineStrict().toLong()

            val headers = buildMap<String, MutableList<String>> {
                // The count is one line per header value, not per distinct name, so repeated names
                // come back as several values under one key.
                val length = source.readUtf8LineStrict().toInt()
                repeat(length) {
                    val line = source.readUtf8LineStrict()
                    // Splits at the first colon only, so values may themselves contain colons.
                    // Names are trimmed and lower-cased; values keep any leading space. For
                    // example "Content-Type: text/html" becomes key "content-type" with value "
                    // text/html".
                    val index = line.indexOf(':', 0)
                    require(index != -1) { "Unexpected header: $line" }
                    val name = line.substring(0, index).trim().lowercase(Locale.ROOT)
                    val value = line.substring(index + 1)
                    getOrPut(name) { ArrayList() }.add(value)
                }
            }

            // Rebuilds the headers with set() per name carrying all of its collected values; the
            // two trailing nulls leave the body and delegate empty.
            return NetworkResponse(
                code,
                sentAt,
                receivedAt,
                NetworkHeaders.Builder().apply { headers.forEach { (name, values) -> set(name, values) } }.build(),
                null,
                null,
            )
        }

        /**
         * Returns this minus other as a Duration in unit. The wrapped Long difference is used
         * directly unless it overflowed.
         */
        @JvmStatic
        public fun Long.safeDurationDiff(other: Long, unit: DurationUnit): Duration {
            val thisLong = this
            val thisDiff = thisLong - other
            // Subtraction overflows exactly when the result's sign differs from this and matches
            // other, which is what this bit test checks. For example, Long.MAX_VALUE - (-1) wraps
            // negative and is flagged.
            val overflows = ((thisDiff xor thisLong) and (thisDiff xor other).inv()) < 0L
            if (!overflows) return thisDiff.toDuration(unit)

            // For units finer than a millisecond, the difference is split so that neither part
            // overflows. The factor is units per millisecond, e.g. 1_000_000 for nanoseconds.
            // Whole milliseconds are subtracted separately from the sub-millisecond remainders,
            // and the two Durations are summed.
            if (unit < DurationUnit.MILLISECONDS) {
                val conversionFactor = unit.toTimeUnit().convert(1L, TimeUnit.MILLISECONDS)
                val millis = thisLong / conversionFactor - other / conversionFactor
                val remainder = thisLong % conversionFactor - other % conversionFactor
                return millis.toDuration(DurationUnit.MILLISECONDS) + remainder.toDuration(unit)
            }

            // For millisecond or coarser units the overflow is mapped to a fixed Duration chosen
            // by the sign of the wrapped difference, then negated.
            return -thisDiff.signedDuration()
        }

        /**
         * Copies every content field into a WordSupplementaryInfo and attaches bookId and the
         * user's progress. Without progress the defaults are level 1, not collected, easiness 2.5,
         * zero counters, and null review times and notes. A null definitions list becomes empty.
         */
        @JvmStatic
        public fun WordContent.mergeBookInfo(
            meta: UserWordProgress?,
            bookId: String,
        ): WordSupplementaryInfo {
            return WordSupplementaryInfo(
                wordId,
                wordName,
                phoneticUS,
                phoneticUK,
                audioResources,
                imageUrl,
                definitions.orEmpty(),
                tags,
                rootAnalysis,
                mainRoots,
                examples,
                mnemonics,
                derivatives,
                collocations,
                synonyms,
                rootFamilies,
                pastExamExamples,
                commonMistakes,
                meaningEvolutions,
                primaryRoot,
                bookId,
                meta?.wordLevel ?: 1,
                meta?.isCollected ?: false,
                meta?.easinessFactor?.roundToTenth() ?: 2.5,
                meta?.interval ?: 0,
                meta?.repetitionCount ?: 0,
                meta?.masteryScore ?: 0,
                meta?.consecutiveCorrect ?: 0,
                meta?.lastReviewTime,
                meta?.nextReviewTime,
                meta?.userNotes,
            )
        }

        /**
         * Serializes a response's status line data and headers in the exact layout
         * readCacheResponse expects. The body is not written here.
         */
        @Throws(IOException::class)
        @JvmStatic
        public fun writeResponseHeaders(
            response: NetworkResponse,
            sink: BufferedSink,
        ) {
            sink.writeDecimalLong(response.code.toLong())
                .writeByte('\n'.code)
            sink.writeDecimalLong(response.requestMillis)
                .writeByte('\n'.code)
            sink.writeDecimalLong(response.responseMillis)
                .writeByte('\n'.code)

            val entries = response.headers.asMap().entries
            // The count written is the total number of values across all names. For example, {"a":
            // ["1","2"], "b": ["3"]} writes 3, followed by the lines a:1, a:2 and b:3.
            val headersSize = entries.sumOf { it.value.size }

            sink.writeDecimalLong(headersSize.toLong())
                .writeByte(10)

            entries.forEach { (key, values) ->
                values.forEach { value ->
                    sink.writeUtf8(key)
                        .writeUtf8(":")
                        .writeUtf8(value)
                        .writeByte('\n'.code)
                }
            }
        }

        /**
         * Produces the Pub/Sub publish request body,
         * {"messages":[{"attributes":{...},"data":...}]}. A null list, or any exception while
         * building it, gives an empty string instead.
         */
        @JvmStatic
        public fun buildPubsubPayload(messages: List<PubsubMessage>?): String {
            if (messages == null) return ""

            return try {
                val root = JSONObject()
                val messagesArray = JSONArray()

                for (message in messages) {
                    val messageObject = JSONObject()
                    // Messages without attributes get no attributes object at all. Within a map,
                    // entries with a null or empty key are dropped.
                    message.attributes?.let { attrs ->
                        val attributesObject = JSONObject()
                        for ((key, value) in attrs) {
                            if (!TextUtils.isEmpty(key)) {
                                attributesObject.put(key, value)
                            }
                        }
                        messageObject.put("attributes", attributesObject)
                    }
                    messageObject.put("data", message.data)
                    messagesArray.put(messageObject)
                }

                root.put("messages", messagesArray)
                root.toString()
            } catch (_: Exception) {
                ""
            }
        }

        /**
         * Splits the batch by projectId and then topicId. For each topic group, the
         * encrypt-flagged messages are uploaded first and removed from the group, and whatever
         * remains is uploaded plain. Any Throwable stops the whole pass silently, so later groups
         * are skipped.
         */
        @JvmStatic
        public fun flushEvents(dataBatch: com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.m_2) {
            try {
                val grouped = groupByKey(dataBatch.b as ArrayList<PubsubMessage>)

                // for each project group.
                val outerIterator = grouped.entries.iterator()
                while (outerIterator.hasNext()) {
                    val outerEntry = outerIterator.next()
                    val subscription = outerEntry.key
                    val messages = outerEntry.value

                    if (messages.size != 0) {
                        val categorized = groupByCategory(messages)

                        // for each topic within the group.
                        val innerIterator = categorized.entries.iterator()
                        while (innerIterator.hasNext()) {
                            val innerEntry = innerIterator.next()
                            val topicId = innerEntry.key
                            val eventBatch = innerEntry.value

                            if (eventBatch.size != 0) {
                                val uploadedEvents = uploadEncryptedMessages(subscription, topicId, eventBatch)
                                // uploadEncryptedMessages returns the flagged messages whether or
                                // not their upload succeeded, so flagged messages are never resent
                                // unencrypted in this pass.
                                eventBatch.removeAll(uploadedEvents)
                                uploadMessages(subscription, topicId, eventBatch)
                            }
                        }
                    }
                }
            } catch (_: Throwable) {
            }
        }

        /**
         * Closes [closeable], ignoring any error.
         */
        @JvmStatic
        public fun closeQuietly(closeable: Closeable?) {
            if (closeable == null) {
                return
            }

            try {
                closeable.close()
            } catch (_: Throwable) {
            }
        }

        /**
         * Encrypts and posts all given messages as one call, then cleans the store under the
         * database lock. On success it deletes the originals whose attribute groups were sent. On
         * a matching not-found it deletes only rows at least a day old. Any other failure leaves
         * the rows for a later attempt.
         */
        @JvmStatic
        public fun uploadEncryptedAndPurge(projectId: String?, key: String?, messages: List<PubsubMessage>) {
            if (messages.size <= 0) return

            val encryptMessages = encryptAndGroupEvents(messages)
            val response = postToPubsub(projectId, key, encryptMessages)
            UploadLogger.log("UploaderDispense", "uploadGzipEncryptData success:" + response.success)
            val success = response.success

            var deletedCount = 0
            if (success) {
                val database = com.ot.pubsub.g.f.a()
                // Only messages whose attribute map matches a sent group are deleted. Messages
                // without attributes were never encrypted and stay in the table.
                val sent = sentMessages(messages, encryptMessages)
                // The SQL delete, the remaining-row count and the database.e update run as one
                // unit under this lock, so another thread holding the same lock cannot change the
                // table between them.
                synchronized(database.a) {
                    if (sent.size != 0) {
                        try {
                            val writableDatabase = database.a.writableDatabase

                            // calculate predicted size.
                            val idLength = sent.size.times(sent[0].id.toString().length + 1) + 16

                            // The capacity is only an estimate based on the first id's length; for
                            // example, 3 ids of 4 digits give 3 * 5 + 16 = 31. StringBuilder grows
                            // if later ids are longer. The clause has the form "_id in (7,8,9)".
                            val idsBuilder = StringBuilder(idLength)
                            idsBuilder.append("_id").append(" in (").append(sent[0].id)

                            for (i in 1 until sent.size) {
                                idsBuilder.append(",").append(sent[i].id)
                            }

                            // perform deletion.
                            val deleted = writableDatabase.delete("othbpubsub", idsBuilder.append(")").toString(), null)
                            UploadLogger.log("MessageOTManager", "*** *** deleted events count $deleted")

                            // count the remaining records.
                            val tableCount = DatabaseUtils.queryNumEntries(
                                com.ot.pubsub.g.f.a().a.readableDatabase,
                                "othbpubsub"
                            )
                            // Passes true to database.e exactly when the table has become empty
                            // after the delete.
                            database.e(tableCount == 0L)
                            UploadLogger.log("MessageOTManager", "after delete DB record remains=$tableCount")
                            deletedCount = deleted
                        } catch (e: Exception) {
                            UploadLogger.logError("MessageOTManager", "e=$e")
                        }
                    }
                }
                UploadLogger.log("UploaderDispense", "uploadGzipEncryptData deleted:$deletedCount")
            } else if (response.notFound) {
                // upload target not found: drop the records older than a day.
                val database = com.ot.pubsub.g.f.a()
                synchronized(database.a) {
                    if (messages.size != 0) {
                        try {
                            val fallbackDb = database.a.writableDatabase

                            // Same capacity estimate as the success path, but here the clause
                            // lists only outdated ids, joined with commas after the first one.
                            val idLength = (messages[0].id.toString().length + 1) * messages.size + 16
                            val outdatedBuilder = StringBuilder(idLength)
                            outdatedBuilder.append("_id").append(" in (")

                            var hasOutdated = false
                            val messageCount = messages.size
                            for (i in 0 until messageCount) {
                                val timestamp = messages[i].timestamp
                                // The age uses an absolute difference, so a timestamp more than
                                // 86400000 ms (24 hours) in the future also counts as outdated.
                                val isOutdated =
                                    Math.abs(System.currentTimeMillis() - timestamp) >= 86400000L

                                if (isOutdated) {
                                    if (hasOutdated) {
                                        outdatedBuilder.append(",")
                                    }
                                    outdatedBuilder.append(messages[i].id)
                                    hasOutdated = true
                                }
                            }
                            // The closing parenthesis is always appended, but the clause is only
                            // used when at least one id was added, so "_id in ()" is never sent.
                            outdatedBuilder.append(")")

                            if (hasOutdated) {
                                val fallbackClause = outdatedBuilder.toString()
                                UploadLogger.log("MessageOTManager", "*** *** deleted events sb id $fallbackClause")

                                val fallbackDeleted = fallbackDb.delete("othbpubsub", fallbackClause, null)
                                UploadLogger.log("MessageOTManager", "*** *** deleted events count $fallbackDeleted")

                                val fallbackCount = DatabaseUtils.queryNumEntries(
                                    com.ot.pubsub.g.f.a().a.readableDatabase,
                                    "othbpubsub"
                                )
                                database.e(fallbackCount == 0L)
                                UploadLogger.log("MessageOTManager", "after delete DB record remains=$fallbackCount")
                                deletedCount = fallbackDeleted
                            }
                        } catch (e: Exception) {
                            UploadLogger.logError("MessageOTManager", "e=$e")
                        }
                    }
                }
                UploadLogger.log("UploaderDispense", "uploadGzipEncryptData deleted:$deletedCount")
            }
        }

        /**
         * Disconnects and swallows anything thrown; a null connection is ignored.
         */
        @JvmStatic
        public fun disconnectQuietly(connection: HttpURLConnection?) {
            if (connection == null) {
                return
            }

            try {
                connection.disconnect()
            } catch (_: Throwable) {
            }
        }

        /**
         * Gzips the UTF-8 bytes of string in memory. Errors are logged and give null, which
         * encryptAndGroupEvents then dereferences with !!.
         */
        @JvmStatic
        public fun gzipString(string: String): ByteArray? {
            var buffer: ByteArrayOutputStream? = null // Initialize as null.
            var gzipStream: GZIPOutputStream? = null // Initialize as null.
            var result: ByteArray? = null // Initialize as null.

            try {
                buffer = ByteArrayOutputStream(string.toByteArray(Charsets.UTF_8).size)
                gzipStream = GZIPOutputStream(buffer)
                gzipStream.write(string.toByteArray(Charsets.UTF_8))
                // finish() writes the gzip trailer into buffer; reading the buffer before this
                // would yield a truncated stream.
                gzipStream.finish()
                result = buffer.toByteArray()
            } catch (ex: Exception) {
                UploadLogger.logError("UploaderDispense",
                    " zipData failed! $ex")
            } finally {
                // close resources.
                closeQuietly(buffer)
                // Both streams are closed on every path. Closing a ByteArrayOutputStream has no
                // effect, so the order does not matter.
                closeQuietly(gzipStream)
            }

            return result
        }

        /**
         * Wraps kotlinx-datetime alternativeParsing: parsing accepts any of formats or
         * primaryFormat, while formatting always uses primaryFormat.
         */
        @JvmStatic
        public fun DateTimeFormatBuilder.setDateFormats(
            vararg formats: DateTimeFormatBuilder.() -> Unit,
            primaryFormat: DateTimeFormatBuilder.() -> Unit,
        ) {
            alternativeParsing(*formats, primaryFormat = primaryFormat)
        }

        /**
         * Filters to non-null messages with encryptFlag 1 and uploads them encrypted. It returns
         * that filtered list in every case: empty when none qualify, and otherwise whether the
         * upload succeeded, failed or hit not-found.
         */
        @JvmStatic
        public fun uploadEncryptedMessages(
            projectId: String?,
            key: String?,
            messages: List<PubsubMessage?>
        ): ArrayList<PubsubMessage> {
            val filteredMessages = ArrayList<PubsubMessage>()

            // keep only the messages flagged for encrypted upload.
            for (message in messages) {
                if (message != null && message.encryptFlag == 1) {
                    filteredMessages.add(message)
                }
            }

            // early return if no filtered messages.
            if (filteredMessages.size <= 0) {
                return filteredMessages
            }

            // send gzip-encrypted messages.
            val encryptedMessages = encryptAndGroupEvents(filteredMessages)
            val response = postToPubsub(projectId, key, encryptedMessages)
            val isSuccess = response.success

            UploadLogger.log("UploaderDispense", "uploadGzipEncryptData success:$isSuccess")
            // On success only the originals whose attribute groups were actually sent are handed
            // to the store's a(...) call. The returned count is logged.
            if (isSuccess) {
                // success path: delete from database.
                val deletedCount = com.ot.pubsub.g.c.b().a(sentMessages(filteredMessages, encryptedMessages))
                UploadLogger.log("UploaderDispense", "uploadGzipEncryptData deleted:$deletedCount")
                return filteredMessages
            }
            // A not-found answer hands all flagged messages to the store's e(...) call; other
            // failures do nothing here.
            if (response.notFound) {
                val removedCount = com.ot.pubsub.g.c.b().e(filteredMessages)
                UploadLogger.log("UploaderDispense", "uploadGzipEncryptData deleted:$removedCount")
            }

            return filteredMessages
        }

        /**
         * Groups message payloads by identical attribute maps and turns each group into one
         * encrypted message. Each group's payloads form a JSON array string, which is gzipped,
         * encrypted with the key decoded from the credential, and encoded back to a string. It
         * returns null for empty input or missing credentials.
         */
        @JvmStatic
        public fun encryptAndGroupEvents(messages: List<PubsubMessage>): ArrayList<PubsubMessage>? {
            if (messages.size == 0) {
                UploadLogger.log(
                    "UploaderDispense",
                    "messages is empty, return null"
                )
                return null
            }

            val messageData =
                HashMap<MutableMap<String, Any?>, JSONArray>()
            val encryptedMessages = ArrayList<PubsubMessage>()

            val instance = SessionConfigHolder.instance
            val holder = SessionConfigHolder.instance
            val apiKey = holder.credentials()[1]
            val projectId = holder.credentials()[0]

            // Both credential entries must be non-empty; otherwise no grouping happens and null is
            // returned.
            if (!TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(projectId)) {
                return try {
                    for (message in messages) {
                        // Messages with null attributes are skipped and never appear in any group.
                        val attributes = message.attributes ?: continue

                        // The HashMap compares attribute maps by content, so messages with equal
                        // attributes share one JSONArray, and the first message's map object
                        // becomes the group key.
                        val data = messageData.getOrPut(attributes) { JSONArray() }
                        // put payload to array.
                        data.put(message.data)
                    }

                    for ((tags, payloadArray) in messageData) {
                        // Writes the two marker entries into the key map itself. That map is also
                        // the first message's attributes, which is why sentMessages accepts
                        // identity as a match.
                        tags["pub_gzipencrypt"] = "true"
                        tags["pub_sid"] = apiKey

                        var encodedString = payloadArray.toString()
                        UploadLogger.log("UploaderDispense",
                            "zip before : " + encodedString.length)
                        var binaryData: ByteArray? = gzipString(encodedString)
                        val totalBytes = binaryData!!.size
                        UploadLogger.log("UploaderDispense",
                            "zip after : $totalBytes")

                        // The key decoded from the credential read as projectId encrypts the
                        // gzipped bytes; Codec.encode then turns the ciphertext into the string
                        // sent as data.
                        val publicKey = Codec.decodeKey(projectId)
                        binaryData = PayloadEncryptor.encrypt(binaryData, publicKey)
                        encodedString = Codec.encode(binaryData)

                        val encryptedMessage = PubsubMessage(
                            -1L,
                            null,
                            null,
                            encodedString,
                            tags,
                            1,
                            -1L
                        )
                        encryptedMessages.add(encryptedMessage)
                    }

                    encryptedMessages
                } catch (ex: Exception) {
                    // On failure, the groups already encrypted are still returned, so a partial
                    // batch can be uploaded.
                    UploadLogger.log(
                        "UploaderDispense",
                        "sortByAttribute error: " + ex.message
                    )
                    encryptedMessages
                }
            }

            return null
        }

        /**
         * Same project and topic split as flushEvents, but every topic group goes through
         * uploadEncryptedAndPurge, so all messages with attributes are encrypted regardless of
         * their flag. Any Throwable aborts the remaining groups silently.
         */
        @JvmStatic
        public fun uploadEvents(event: com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.m_2) {
            try {
                // group events by project id.
                val grouped = groupByKey(event.b as ArrayList<PubsubMessage>)

                val outerIterator = grouped.entries.iterator()
                while (outerIterator.hasNext()) {
                    val outerEntry = outerIterator.next()
                    val subscription = outerEntry.key
                    val messages = outerEntry.value

                    if (messages.size != 0) {
                        val categorized = groupByCategory(messages)

                        val innerIterator = categorized.entries.iterator()

                        // iterate through the topic groups.
                        while (innerIterator.hasNext()) {
                            val innerEntry = innerIterator.next()
                            val topicId = innerEntry.key
                            val messageList = innerEntry.value

                            if (messageList.size != 0) {
                                uploadEncryptedAndPurge(subscription, topicId, messageList)
                            }
                        }
                    }
                }
            } catch (_: Throwable) {
            }
        }

        /**
         * Buckets messages by projectId, keeping input order within each bucket; a null projectId
         * forms its own bucket. The iteration order of the buckets themselves is unspecified.
         */
        @JvmStatic
        public fun groupByKey(messages: ArrayList<PubsubMessage>): HashMap<String?, ArrayList<PubsubMessage>> {
            val groupedMessages = HashMap<String?, ArrayList<PubsubMessage>>()

            // iterate and group all messages by project id.
            for (i in 0 until messages.size) {
                val message = messages[i]
                val groupKey = message.projectId

                val existingList = groupedMessages.getOrPut(groupKey) { ArrayList<PubsubMessage>() }
                existingList.add(message)
            }

            return groupedMessages
        }

        /**
         * Posts messages unencrypted. On success the list goes to the store's a(...) call, and on
         * a matching not-found to its e(...) call. Any other failure keeps the rows untouched.
         */
        @JvmStatic
        public fun uploadMessages(projectId: String?, key: String?, messages: List<PubsubMessage>) {
            val n = messages.size
            if (n <= 0) return

            val response = postToPubsub(projectId, key, messages)
            val success = response.success

            UploadLogger.log("UploaderDispense", "uploadData success:$success")
            if (!success) {
                if (response.notFound) {
                    val count = com.ot.pubsub.g.c.b().e(messages)
                    UploadLogger.log("UploaderDispense", "upload deleted:$count")
                }
                return
            }

            val deletedCount = com.ot.pubsub.g.c.b().a(messages)
            UploadLogger.log("UploaderDispense", "upload deleted:$deletedCount")
        }

        /**
         * Reads in 4096-byte chunks until read returns -1 and returns all bytes collected. The
         * stream is not closed here.
         */
        @Throws(IOException::class)
        @JvmStatic
        public fun readStream(stream: InputStream): ByteArray {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            while (true) {
                val read = stream.read(buffer)
                if (-1 == read) {
                    return output.toByteArray()
                }
                output.write(buffer, 0, read)
            }
        }

        /**
         * Appends value as a literal character to the date-time format.
         */
        @JvmStatic
        public fun DateTimeFormatBuilder.appendChar(value: Char) {
            chars(value.toString())
        }

        /**
         * Adds in Long so the true sum is known, narrows it to Int, and tells MathPreconditions
         * whether the narrowing kept the value. For example, Int.MAX_VALUE + 1 gives 2147483648L,
         * which narrows to -2147483648, so the check receives false.
         */
        @JvmStatic
        public fun checkedAdd(a: Int, b: Int): Int {
            val sum = a.toLong() + b
            val result = sum.toInt()
            MathPreconditions.checkNoOverflow(a, b, "checkedAdd", sum == result.toLong())
            return result
        }

        /**
         * Joins with commas and no spaces, e.g. joinInts(1, 2, 3) gives "1,2,3". No arguments give
         * an empty string.
         */
        @JvmStatic
        public fun joinInts(vararg numbers: Int): String {
            if (numbers.isNotEmpty()) {
                val sb = StringBuilder()

                for (i in numbers.indices) {
                    // join numbers.
                    sb.append(numbers[i])
                    // append comma between numbers (not at the end).
                    if (i < numbers.size - 1) {
                        sb.append(",")
                    }
                }

                return sb.toString()
            }

            // no input.
            return ""
        }

        /**
         * The default message contains no format specifiers, so formatting leaves it unchanged.
         */
        @JvmStatic
        public fun checkNotNull(obj: Any?) {
            checkNotNullWithMessage(obj, "Object can not be null.", "")
        }

        /**
         * Does nothing for a non-null obj. For null it throws NullPointerException with message
         * formatted by String.format using args; if the format is invalid, it logs and throws with
         * the raw message instead.
         */
        @JvmStatic
        public fun checkNotNullWithMessage(
            obj: Any?,
            message: String,
            vararg args: Any?
        ) {
            if (obj == null) {
                var formatted = message
                try {
                    // replace placeholder.
                    formatted = String.format(message, *args)
                } catch (e: IllegalFormatException) {
                    AdLogger.logMessage(
                        "Preconditions",
                        "MoPub preconditions had a format exception: " + e.message
                    )
                }
                throw NullPointerException(formatted)
            }
        }

        /**
         * Stores value under key unless the key is null or empty, or the value is null, an Int -1,
         * a Long -1 or an empty String. Other -1 forms, such as a Double -1.0 or a Short -1, are
         * stored.
         */
        @JvmStatic
        public fun putNonEmptyNullValue(
            params: HashMap<String?, Any?>,
            key: String?,
            value: Any?
        ) {
            // skip an empty key or a null value.
            if (!TextUtils.isEmpty(key) && value != null) {
                // skip an integer -1.
                if (value !is Int || value != -1) {
                    // skip a long -1.
                    if (value !is Long || value != -1L) {
                        // skip an empty string.
                        if (value !is String || !TextUtils.isEmpty(value)) {
                            // only put them into params.
                            params[key] = value
                        }
                    }
                }
            }
        }

        /**
         * Copies until read returns a negative count and returns the total number of bytes
         * written. Neither stream is closed or flushed.
         */
        @Throws(IOException::class)
        @JvmStatic
        public fun copyStream(input: InputStream, output: OutputStream): Long {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var total = 0L
            var read = input.read(buffer)

            while (read >= 0) {
                output.write(buffer, 0, read)
                total += read.toLong()
                read = input.read(buffer)
            }

            return total
        }

        /**
         * Publishes messages to the Google Cloud Pub/Sub topic using a bearer token from
         * TokenManager. Only a 200 answer and a 404 NOT_FOUND whose message names this project or
         * topic produce distinct results. Missing inputs, an empty token, any other status, a null
         * response or an exception all give the same all-false UploadResult.
         */
        @JvmStatic
        public fun postToPubsub(
            projectId: String?,
            topicId: String?,
            messages: List<PubsubMessage>?
        ): UploadResult {
            try {
                if (TextUtils.isEmpty(projectId) || TextUtils.isEmpty(topicId) || messages == null || messages.isEmpty()) {
                    return UploadResult(
                        false,
                        false
                    )
                }
                val token = TokenManager.getInstance().getToken(projectId)
                if (TextUtils.isEmpty(token)) {
                    return UploadResult(
                        false,
                        false
                    )
                }
                val topic = "https://pubsub.googleapis.com/v1/projects/"
                val publish = ":publish"
                val url = topic + projectId + "/topics/" + topicId + publish
                val payload = buildPubsubPayload(messages)
                val response = coil3.network.g.d(url, payload, token)
                if (response != null) {
                    when (response.statusCode) {
                        // A 401 forces a token refresh so the next call uses a new token; this
                        // call still reports plain failure.
                        401 -> {
                            TokenManager.getInstance().forceRefreshToken(projectId)
                        }

                        404 -> {
                            val statusType = response.errorStatus as String?
                            val msg = response.errorMessage as String?
                            if ("NOT_FOUND" == statusType && !TextUtils.isEmpty(msg)) {
                                // The not-found flag is raised only when the error text mentions
                                // the project or topic, so an unrelated 404 does not make callers
                                // purge stored rows.
                                if (msg!!.contains(projectId!!) || msg.contains(topicId!!)) {
                                    return UploadResult(false, true)
                                }
                            }
                        }

                        200 -> {
                            return UploadResult(true, false)
                        }
                    }
                }
            } catch (e: Exception) {
                UploadLogger.logException("UploaderDispense", "Exception while uploading ", e)
            }
            return UploadResult(
                false,
                false
            )
        }

        /**
         * Buckets messages by topicId the same way groupByKey buckets by projectId; null topic ids
         * share one bucket.
         */
        @JvmStatic
        public fun groupByCategory(messages: List<PubsubMessage>): HashMap<String?, ArrayList<PubsubMessage>> {
            val categoryGroups = HashMap<String?, ArrayList<PubsubMessage>>()

            // group messages by their topic.
            for (i in 0 until messages.size) {
                val message = messages[i]
                val category = message.topicId

                val currentList = categoryGroups.getOrPut(category) { ArrayList<PubsubMessage>() }
                currentList.add(message)
            }

            return categoryGroups
        }

        /**
         * Writes str to logcat at error level in chunks of at most 3000 characters, all under the
         * tag "AD-PLUGIN-" plus msg.
         */
        @JvmStatic
        public fun logLongMessage(msg: String, str: String) {
            val maxLineSize = 3000 // line size.
            val totalSections = str.length / maxLineSize // divide logcat content according to 3000 chars.

            val logKey = "AD-PLUGIN-$msg"

            // The range runs length / 3000 + 1 times, one pass more than needed when the length is
            // an exact multiple of 3000. For 6000 characters, passes 0 and 1 log chunks and pass 2
            // has start 6000 equal to validEnd.
            for (sectionIndex in 0..totalSections) {
                val start = sectionIndex * maxLineSize
                val end = (sectionIndex + 1) * maxLineSize
                val validEnd = kotlin.math.min(str.length, end)

                // Skips the empty trailing chunk, and also skips logging entirely for an empty
                // str.
                if (start < validEnd) {
                    Log.e(logKey, str.substring(start, validEnd))
                }
            }
        }

        /**
         * Logs message followed by the stack trace of e at error level, under the tag "AD-PLUGIN-"
         * plus method.
         */
        @JvmStatic
        public fun logError(method: String, message: String?, e: Exception?) {
            val PREFIX = "AD-PLUGIN-$method"

            val stackTraceString = Log.getStackTraceString(e)
            val pattern = Patterns.IP_ADDRESS.matcher(stackTraceString)
            // Any IPv4 address in the trace is replaced by "*.*.*.*" before logging.
            var sanitizedStackTrace = pattern.replaceAll("*.*.*.*")
            sanitizedStackTrace = message + "\n" + sanitizedStackTrace

            Log.e(PREFIX, sanitizedStackTrace)
        }

        /**
         * Selects the originals whose attributes were covered by an encrypted group, so only those
         * are removed from the store. A null or empty encrypted list yields an empty result.
         */
        private fun sentMessages(messages: List<PubsubMessage>, encrypted: List<PubsubMessage>?): List<PubsubMessage> {
            val groups = encrypted.orEmpty().mapNotNull { it.attributes }
            return messages.filter { message ->
                val attrs = message.attributes
                // A match is either the same map object used as the group key, or a map that
                // equals that group's tags once the two markers added by encryptAndGroupEvents are
                // merged in.
                attrs != null && groups.any { tags ->
                    attrs === tags ||
                        attrs + mapOf("pub_gzipencrypt" to tags["pub_gzipencrypt"], "pub_sid" to tags["pub_sid"]) == tags
                }
            }
        }

        /**
         * Cache for getAudioManager, read and written inside its synchronized body.
         */
        @JvmField
        public var audioManager: AudioManager? = null
        /**
         * Buffer size used by copyStream for each read.
         */
        private const val DEFAULT_BUFFER_SIZE: Int = 8192
    }

    /**
     * Concrete subclasses supply reset and bindView; none of the companion helpers call either
     * one.
     */
    public abstract fun reset()
    public abstract fun bindView(v: View)
}
