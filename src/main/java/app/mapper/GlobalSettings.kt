/*
 * Maps remote word-content and progress DTOs to app models and back, and holds a set of static
 * helpers in the companion of an abstract metadata decoder. The mapping functions turn every null
 * list into an empty one, parse exam names through toExamType and pass review dates through
 * CommonUtils.normalizeDate. The companion keeps shared Android context state: appContext must be
 * assigned before getSafeContext runs, and getSafeContext fills and reuses the safeContext cache.
 * The other helpers keep no state between calls: parcel null markers, overflow and argument
 * checks, path-root splitting, SDK version comparison, a backtracking format parser, serializer
 * lookups, instant arithmetic and reading a packet clock reference.
 */
package app.mapper

import android.content.Context
import android.net.ConnectivityManager
import android.os.Parcel
import android.os.Parcelable
import android.os.UserManager
import android.util.SparseArray
import arrays.ArraySerializers
import buffer.MetadataInputBuffer
import clock.ClockSource
import com.sigmob.windad.WindAds
import decoder.MetadataDecoder
import app.remote.dto.UserProgressPullDto
import app.remote.dto.UserProgressPushDto
import app.remote.dto.WordContentDto
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import log.SdkLogger
import media.ByteReader
import media.Checks
import app.model.AudioResource
import app.model.CommonMistake
import app.model.MeaningEvolution
import model.MistakeTrap
import app.model.MnemonicData
import app.model.UserWordProgress
import app.model.WordContent
import app.model.WordDerivative
import app.model.WordRootFamily
import options.RequestOptions
import timing.TimeMath
import app.utils.CommonUtils
import braneno.fu.app.data.local.db.entity.DailyStudyWordEntity
import braneno.fu.app.domain.model.ExamSpecificDefinition
import braneno.fu.app.domain.model.ExamType
import braneno.fu.app.domain.model.WordCollocation
import braneno.fu.app.domain.model.WordExampleSentence
import braneno.fu.app.domain.model.WordPastExamExample
import braneno.fu.app.domain.model.WordSynonym
import java.io.File
import java.nio.ByteBuffer
import java.time.DateTimeException
import java.util.Collections
import java.util.function.Function
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.datetime.internal.format.parser.j_2
import kotlinx.datetime.internal.format.parser.l
import kotlinx.datetime.internal.format.parser.m_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

/**
 * DTO 到 Domain 的转换扩展
 */
internal fun WordContentDto.toDomainModel(): WordContent {
    // Builds the domain word in one pass; every optional DTO list falls back to an empty list, so
    // consumers never see null collections, while scalar fields such as phonetic or rootInfo are
    // copied unchanged.
    return WordContent(
        wordId = this.wordId,
        word = this.word,
        phonetic = this.phonetic,
        pos = this.pos,
        audioResources = this.audioResources?.map { AudioResource(it.url, it.region, it.type) } ?: emptyList(),
        rootInfo = this.rootInfo,
        definitions = this.definitions?.map { d ->
            ExamSpecificDefinition(
                meaning = d.meaning,
                applicableExams = d.applicableExams?.map { e -> e.toExamType() } ?: emptyList(),
                exampleSentence = d.exampleSentence,
                exampleTranslationZh = d.exampleTranslationZh,
                examContextNote = d.examContextNote
            )
        } ?: emptyList(),
        commonMistakes = this.commonMistakes?.map { dto ->
            val trimmedKeyword = dto.keyword.trim()
            // The first pass trims keyword and meaning and turns a blank memory note into null, so
            // the cleaning step below can test the note with isNullOrBlank alone.
            val trimmedMeaningZh = dto.meaningZh.trim()
            val memoryTrapZh = dto.memoryTrapZh?.trim()?.takeIf { it.isNotBlank() }
            MistakeTrap(
                keyword = trimmedKeyword,
                meaningZh = trimmedMeaningZh,
                memoryTrapZh = memoryTrapZh
            )
        }?.let { uniqueTraps ->
            if (uniqueTraps.isEmpty()) {
                // A present but empty list stays empty, and no trailing note entry is added.
                emptyList()
            } else {
                // Entries are kept in input order and duplicates are not merged; every kept entry
                // loses its own memory note, which is moved into the single trailing entry below.
                val cleaned = mutableListOf<MistakeTrap>()
                uniqueTraps.forEach { trap ->
                    val keyword = trap.keyword.trim()
                    val meaningZh = trap.meaningZh.trim()
                    val keywordBlank = keyword.isBlank()
                    val meaningBlank = meaningZh.isBlank()
                    // An entry is dropped only when both keyword and meaning are blank, so an
                    // entry with just one of them still survives.
                    if (!keywordBlank || !meaningBlank) {
                        cleaned.add(MistakeTrap(keyword = keyword, meaningZh = meaningZh, memoryTrapZh = null))
                    }
                }
                // Only the last non-blank note is kept. Example: traps (" a ","x",null),
                // ("","","n1"), ("b","y","n2") give [a/x, b/y] plus a trailing entry holding "n2";
                // "n1" is lost, and its entry is dropped because both of its texts are blank.
                val memoryNoteTrap = uniqueTraps.lastOrNull { !it.memoryTrapZh.isNullOrBlank() }
                val memoryNote = memoryNoteTrap?.memoryTrapZh?.trim()
                if (memoryNote.isNullOrBlank()) {
                    cleaned
                } else {
                    // The appended note entry is the only one in the result whose keyword and
                    // meaning are both empty, because any such input entry was removed in the
                    // cleaning loop.
                    cleaned + MistakeTrap(
                        keyword = "",
                        meaningZh = "",
                        memoryTrapZh = memoryNote
                    )
                }
            }
        } ?: emptyList(),
        exampleSentences = this.exampleSentences?.map { ex ->
            WordExampleSentence(
                context = ex.context,
                sentence = ex.sentence,
                translationZh = ex.translationZh,
                applicableExams = ex.applicableExams?.map { e -> e.toExamType() } ?: emptyList(),
                derivativeInfos = ex.derivativeInfos ?: emptyList(),
                exampleType = ex.exampleType.orEmpty()
            )
        } ?: emptyList(),
        mnemonic = this.mnemonic?.let { MnemonicData(it.memoryNotesZh) },
        derivatives = this.derivatives?.map { WordDerivative(it.word, it.pos) } ?: emptyList(),
        collocations = this.collocations?.map {
            WordCollocation(
                it.phrase,
                it.meaningZh,
                it.applicableExams?.map { e -> e.toExamType() } ?: emptyList(),
                it.frequencyTag
            )
        } ?: emptyList(),
        synonyms = this.synonyms?.map {
            WordSynonym(
                it.word,
                it.discriminationZh,
                it.meaningZh,
                it.examificationNoteZh,
                it.updatedApplicableExams?.map { e -> e.toExamType() } ?: emptyList(),
                it.usageNoteZh
            )
        } ?: emptyList(),
        rootFamilies = this.rootFamilies?.map { f ->
            WordRootFamily(f.rootMeaningZh, f.words)
        } ?: emptyList(),
        pastExamExamples = this.pastExamExamples?.map { p ->
            WordPastExamExample(
                examName = p.examName,
                example = p.example,
                translationZh = p.translationZh,
                applicableExams = p.applicableExams?.map { e -> e.toExamType() } ?: emptyList()
            )
        } ?: emptyList(),
        spellingMisleadChainLogic = this.spellingMisleadChainLogic,
        frontBackRootPhoneticFusion = this.frontBackRootPhoneticFusion ?: emptyList(),
        frontBackRootBlendMemory = this.frontBackRootBlendMemory ?: emptyList(),
        commonMistakeDetails = this.commonMistakeDetails?.map {
            CommonMistake(context = it.context, usage = it.usage, mistake = it.mistake)
        } ?: emptyList(),
        meaningEvolution = this.meaningEvolution?.map {
            MeaningEvolution(label = it.label, source = it.source, note = it.note)
        } ?: emptyList(),
        usageInstructionZh = this.usageInstructionZh
    )
}

/**
 * Matching ignores case and surrounding whitespace, and three aliases collapse to NPEE. For
 * example, " gre " gives GRE, while "CET-4" or "" fall through to OTHER instead of throwing.
 */
internal fun String.toExamType(): ExamType {
    return when (trim().uppercase()) {
        "KAOYAN", "NPEE", "POSTGRADUATE" -> ExamType.NPEE
        "GRE" -> ExamType.GRE
        "GMAT" -> ExamType.GMAT
        "SAT" -> ExamType.SAT
        "TOEFL" -> ExamType.TOEFL
        "IELTS" -> ExamType.IELTS
        "CET4" -> ExamType.CET4
        "CET6" -> ExamType.CET6
        else -> ExamType.OTHER
    }
}

/**
 * Copies the progress fields into a push DTO and keeps a null userId as null. lastReviewDate is
 * the only field that is transformed on the way.
 */
internal fun UserWordProgress.toLocalEntity(userId: String?): UserProgressPushDto {
    return UserProgressPushDto(
        userId = userId,
        wordId = this.wordId,
        status = this.status,
        finalScore = this.finalScore,
        totalEasyCount = this.totalEasyCount,
        firstLearnedAt = this.firstLearnedAt,
        totalHardCount = this.totalHardCount,
        totalFailedCount = this.totalFailedCount,
        lastReviewDate = CommonUtils.normalizeDate(this.lastReviewDate),
        lastReviewDay = this.lastReviewDay,
        reviewCount = this.reviewCount,
        learnCount = this.learnCount,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        isHidden = this.isHidden
    )
}

/**
 * Rows built from pulled data are flagged as synced, with lastSyncedAt set to 0 and no time
 * recorded.
 */
internal fun UserProgressPullDto.toLocalEntity(userId: String): UserWordProgress {
    // Without a stored time, a word that was already learned or reviewed falls back to its update time, else now.
    val resolvedFirstLearnedAt = this.firstLearnedAt
        ?: if (this.learnCount <= 0 && this.reviewCount <= 0) {
            null
        } else {
            // Example: firstLearnedAt null, learnCount 0 and reviewCount 0 gives null; learnCount
            // 2 with updatedAt null gives the current clock instant converted to the stored form.
            this.updatedAt ?: kotlinx.datetime.k(ClockSource.currentInstant("instant(...)")).a()
        }
    return UserWordProgress(
        userId = userId,
        word = this.word,
        wordId = this.wordId,
        status = this.status,
        finalScore = this.finalScore,
        totalEasyCount = this.totalEasyCount,
        firstLearnedAt = resolvedFirstLearnedAt,
        totalHardCount = this.totalHardCount,
        totalFailedCount = this.totalFailedCount,
        lastReviewDate = CommonUtils.normalizeDate(this.lastReviewDate),
        lastReviewDay = this.lastReviewDay,
        reviewCount = this.reviewCount,
        learnCount = this.learnCount,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        isHidden = this.isHidden,
        isSynced = true,
        lastSyncedAt = 0L
    )
}

/**
 * A JSON null primitive yields null through contentOrNull. jsonPrimitive throws
 * IllegalArgumentException when "meaning" holds an object or an array, and a missing key yields
 * null.
 */
fun extractMeaning(element: JsonElement): String? {
    return when (element) {
        is JsonObject -> element["meaning"]?.jsonPrimitive?.contentOrNull
        is JsonPrimitive -> element.contentOrNull
        is JsonArray -> null
    }
}

/**
 * Subclasses implement only decode(ByteBuffer); the buffer overload checks the input first and
 * then hands over to it.
 */
abstract class GlobalSettings : MetadataDecoder {

    /**
     * data!! throws NullPointerException when the input buffer carries no data.
     */
    override fun decode(inputBuffer: MetadataInputBuffer): com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.c0_2 {
        val data = inputBuffer.data!!
        // The check requires the buffer to be at position 0, array-backed and with array offset 0,
        // so implementations can index data.array() from its start; any other buffer makes
        // checkArgument fail before decoding.
        Checks.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return decode(data)
    }

    abstract fun decode(data: ByteBuffer): com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.c0_2

    companion object {
        /**
         * Equals Long.MIN_VALUE + 1, and readPcr returns it whenever a packet gives no clock
         * value.
         */
        private const val TIME_UNSET = -9223372036854775807L

        /**
         * getSafeContext dereferences this with !!, so it must be set before that call;
         * isNetworkConnected returns false while it is null.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Cache filled only by getSafeContext inside its synchronized block and read without the
         * lock on later calls.
         */
        @JvmField
        var safeContext: Context? = null

        @JvmField
        var primaryLabel: String? = null

        @JvmField
        var secondaryLabel: String? = null

        @Volatile
        @JvmField
        var initialized: Boolean = false

        @JvmField
        var enabled: Boolean = false

        /**
         * Returns an independent read-only list; only the size of two or more takes a copy, so
         * later changes to the input never show through any result.
         */
        @JvmStatic
        fun <T> toCompactReadOnlyList(list: List<T>): List<T> {
            // Example: an empty list maps to emptyList(), [x] maps to singletonList(x), and [x, y]
            // maps to an unmodifiable copy.
            return when (list.size) {
                0 -> emptyList()
                1 -> Collections.singletonList(list.first())
                else -> Collections.unmodifiableList(ArrayList(list))
            }
        }

        /**
         * Same scheme as the list helper; the LinkedHashMap copy keeps the input's iteration order
         * for two or more entries.
         */
        @JvmStatic
        fun <K, V> toCompactReadOnlyMap(map: Map<K, V>): Map<K, V> {
            return when (map.size) {
                0 -> emptyMap()
                1 -> {
                    // With one entry, the key and value are read now, so the result does not
                    // follow later changes to the input map.
                    val entry = map.entries.first()
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }
        }

        /** Returns the original context once the user is unlocked, otherwise a device-protected one. */
        @JvmStatic
        fun getSafeContext(): Context? {
            // While the user is unlocked, the original context is returned on every call and the
            // cache is never touched.
            val userManager = appContext!!.getSystemService("user") as UserManager?
            if (userManager != null && userManager.isUserUnlocked) {
                return appContext
            }
            // Fast path without the lock: a context cached on an earlier locked call is reused.
            val existing = safeContext
            if (existing != null) {
                return existing
            }
            // Double-checked block: only the first thread to arrive creates the context, and the
            // others find safeContext set on the recheck.
            synchronized(GlobalSettings::class.java) {
                // Unlock state is read again under the lock, because the user may have unlocked
                // since the first check; in that case the original context is what gets cached.
                if (safeContext == null) {
                    var context = appContext!!
                    val manager = context.getSystemService("user") as UserManager?
                    if (manager != null && manager.isUserUnlocked) {
                        SdkLogger.log("FbeUtil", "getSafeContext return origin ctx")
                    } else {
                        SdkLogger.log("FbeUtil", "getSafeContext , create the safe ctx")
                        context = context.createDeviceProtectedStorageContext()
                    }
                    // Once stored, the cache is never replaced, so later locked calls get the same
                    // context.
                    safeContext = context
                }
            }
            return safeContext
        }

        /**
         * Every failure path yields false: no appContext, no active network, or any exception
         * while querying, which is logged.
         */
        @JvmStatic
        fun isNetworkConnected(): Boolean {
            val context = appContext
            if (context != null) {
                try {
                    val activeNetworkInfo =
                        (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    // isConnectedOrConnecting is true while a link is still being set up, so true
                    // does not mean the network is usable yet.
                    if (activeNetworkInfo != null) {
                        return activeNetworkInfo.isConnectedOrConnecting
                    }
                } catch (e: Exception) {
                    SdkLogger.log("NetworkUtil", "isNetworkConnected exception: " + e.message)
                }
            }
            return false
        }

        /**
         * Reads the int marker written by writeNullable; any non-zero marker means a payload
         * follows, and creator must match the type that was written.
         */
        @JvmStatic
        fun <T> readNullable(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
            // The marker must be read in the same position as it was written; reading out of order
            // shifts every later field.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel)
            }
            return null
        }

        /**
         * Writes 1 and then the payload, or a lone 0 for null; readNullable must be called at the
         * same point when reading back.
         */
        @JvmStatic
        fun writeNullable(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, flags)
                return
            }
            parcel.writeInt(0)
        }

        /** Builds the options by querying each numbered key through [function]. */
        @JvmStatic
        fun fromLookup(function: Function<SparseArray<Any>, Any?>?): RequestOptions? {
            // A null lookup function gives null options instead of defaults.
            if (function == null) {
                return null
            }
            val intType = Integer.TYPE
            // Each query builds a fresh SparseArray for its key, fills it with the key, two fixed
            // ints and the expected type, and passes it to the function; a non-null answer of the
            // wrong type makes the cast throw ClassCastException.
            fun query(key: Int, type: Class<*>): Any? {
                val request = SparseArray<Any>()
                androidx.core.content.b_2.B(key, request, -99999987, -99999985, type)
                return function.apply(request)
            }
            query(271021, intType) as Int?
            val builder = RequestOptions()
            builder.extras = Collections.EMPTY_MAP
            builder.extras = HashMap()
            query(271024, intType) as Int?
            val extras = query(271034, Map::class.java) as Map<*, *>?
            if (extras != null) {
                builder.extras = HashMap(extras)
            }
            query(271023, intType) as Int?
            val firstQuaternary = query(271029, intType) as Int?
            builder.quaternary = firstQuaternary ?: 0
            val secondQuaternary = query(271030, intType) as Int?
            builder.quaternary = secondQuaternary ?: 0
            val thirdQuaternary = query(271031, intType) as Int?
            builder.quaternary = thirdQuaternary ?: 0
            query(271025, intType) as Int?
            val primary = query(271026, intType) as Int?
            builder.primary = primary ?: 0
            val secondary = query(271027, intType) as Int?
            builder.secondary = secondary ?: 0
            val tertiary = query(271032, intType) as Int?
            builder.tertiary = tertiary ?: 0
            query(271033, intType) as Int?
            query(271022, intType) as Int?
            query(271028, intType) as Int?
            val result = RequestOptions()
            result.primary = builder.primary
            result.secondary = builder.secondary
            result.extras = builder.extras
            result.tertiary = builder.tertiary
            result.quaternary = builder.quaternary
            return result
        }

        /**
         * Callers compute the overflow test themselves and pass its result as condition. For
         * example, methodName "add" with a 2147483647 and b 1 throws "overflow: add(2147483647,
         * 1)".
         */
        @JvmStatic
        fun checkNoOverflow(a: Int, b: Int, methodName: String, condition: Boolean) {
            if (!condition) {
                throw ArithmeticException("overflow: " + methodName + "(" + a + ", " + b + ")")
            }
        }

        @JvmStatic
        fun checkNoOverflow(a: Long, b: Long, methodName: String, condition: Boolean) {
            if (!condition) {
                throw ArithmeticException("overflow: " + methodName + "(" + a + ", " + b + ")")
            }
        }

        /**
         * Zero passes. For example, name "count" with value -1 throws "count (-1) must be >= 0".
         */
        @JvmStatic
        fun checkNonNegative(value: Long, name: String) {
            if (value < 0L) {
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        /**
         * Throws when condition is false, which callers use for the UNNECESSARY rounding mode when
         * the value was not exact.
         */
        @JvmStatic
        fun checkRoundingUnnecessary(condition: Boolean) {
            if (!condition) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }

        /**
         * A null collection counts as size 0, so null and empty both give true.
         */
        @JvmStatic
        fun isNullOrEmpty(collection: Collection<*>?): Boolean {
            return (collection?.size ?: 0) == 0
        }

        /** Length of the root part of [path]: a leading separator, a UNC prefix or a drive prefix. */
        @JvmStatic
        fun rootLength(path: String): Int {
            // Examples use '/' as the separator: "/usr/bin" gives 1, "//srv/share/dir" gives 13
            // (root "//srv/share/"), "//srv/share" gives the whole length, and "dir/file" gives 0.
            val separatorChar = File.separatorChar
            val first = path.indexOf(separatorChar, 0)
            if (first == 0) {
                // A double leading separator means a UNC prefix, and the root runs through the
                // separator after the share name.
                if (path.length > 1 && path[1] == separatorChar) {
                    val second = path.indexOf(separatorChar, 2)
                    // "//srv" with no later separator does not match this case and falls back to a
                    // root of length 1.
                    if (second >= 0) {
                        val third = path.indexOf(separatorChar, second + 1)
                        if (third >= 0) {
                            return third + 1
                        }
                        return path.length
                    }
                }
                return 1
            }
            // Drive with separator: with '\' as separator, "C:\dir" gives 3, so the root is "C:\".
            if (first > 0 && path[first - 1] == ':') {
                return first + 1
            }
            // A bare drive such as "C:" with no separator is all root, giving 2.
            if (first == -1 && path.endsWith(':')) {
                return path.length
            }
            return 0
        }

        /** Compares the ad SDK version with [target] part by part, treating unparsable parts as 0. */
        @JvmStatic
        fun isSdkVersionAtLeast(target: String): Boolean {
            // Without a reported SDK version, the answer is false for any target.
            val version = WindAds.getVersion() ?: return false
            // dropLastWhile removes the trailing empty parts, so "3.4." splits into ["3", "4"].
            val currentParts = version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val targetParts = target.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // The shorter version is padded with zeros, so "3.4" equals "3.4.0" and gives true.
            val count = Math.max(currentParts.size, targetParts.size)
            var comparison = 0
            for (i in 0 until count) {
                // A part that fails to parse, such as "4-beta", counts as 0.
                val currentPart = if (i < currentParts.size) {
                    try {
                        Integer.parseInt(currentParts[i])
                    } catch (e: NumberFormatException) {
                        0
                    }
                } else {
                    0
                }
                val targetPart = if (i < targetParts.size) {
                    try {
                        Integer.parseInt(targetParts[i])
                    } catch (e: NumberFormatException) {
                        0
                    }
                } else {
                    0
                }
                // The first differing part decides the result. Example: current "3.5" against
                // target "3.4.2" compares 5 with 4, gives 1, and the method returns true.
                if (currentPart != targetPart) {
                    comparison = Integer.compare(currentPart, targetPart)
                    break
                }
            }
            // Equal versions give 0 and therefore true.
            return comparison >= 0
        }

        /** Tries every branch of [structure] depth-first and collects the errors when none consumes all input. */
        @JvmStatic
        fun parse(
            structure: m_2,
            input: String,
            initialContainer: kotlinx.datetime.internal.format.parser.c
        ): kotlinx.datetime.internal.format.parser.c {
            // Errors from all failed branches are gathered here so the final message can report
            // each one.
            val errors = ArrayList<kotlinx.datetime.internal.format.parser.h>()
            // Each pending entry holds a container, a structure and a start position; the stack
            // begins with the whole structure at position 0.
            val pending = arrayListOf(j_2(initialContainer, structure, 0))
            outer@ while (true) {
                // removeLastOrNull makes this a stack, so the most recently pushed branch is tried
                // first.
                val state = pending.removeLastOrNull()
                if (state == null) {
                    // The parse failure is thrown only once every branch has failed, and the errors
                    // are sorted only when there is more than one.
                    if (errors.size > 1) {
                        errors.sortWith(kotlinx.datetime.internal.format.parser.k(0))
                    }
                    throw IllegalArgumentException(errors.joinToString(", ") { "position ${it.a}: '${it.b.e()}'" })
                }
                // Each branch works on its own copy of the container, so what a failed branch
                // writes never reaches the sibling branches tried later.
                val output = (state.a as kotlinx.datetime.internal.format.parser.c).copy()
                        as kotlinx.datetime.internal.format.parser.c
                var position = state.c
                val current = state.b
                val operations = current.a
                val followedBy = current.b
                val size = operations.size
                var i = 0
                while (i < size) {
                    // Each operation returns either an Int, which is the new position, or an error
                    // object; the first error abandons the whole branch.
                    val result = (current.a[i] as l).a(output, input, position)
                    if (result is Int) {
                        position = result
                        i++
                        continue
                    }
                    // Any other result type is treated as a broken operation and stops the parse
                    // instead of being recorded as a branch failure.
                    if (result !is kotlinx.datetime.internal.format.parser.h) {
                        throw IllegalStateException("Unexpected parse result: $result")
                    }
                    errors.add(result)
                    continue@outer
                }
                // A branch with no followers succeeds only when it ends exactly at the end of the
                // input; ending early records an error and moves on to the next pending branch.
                if (followedBy.isEmpty()) {
                    if (position == input.length) {
                        return output
                    }
                    errors.add(kotlinx.datetime.internal.format.parser.h(position) { "There is more input to consume" })
                    continue
                }
                // Followers are pushed in reverse, so the one at index 0 is popped and tried
                // first.
                for (index in followedBy.size - 1 downTo 0) {
                    pending.add(j_2(output, followedBy[index] as m_2, position))
                }
            }
        }

        /**
         * The type is matched by exact class, so a subclass not listed falls through to the array
         * check or the fallback.
         */
        @JvmStatic
        fun KClass<Any>.builtinSerializer(
            serializers: ArrayList<KSerializer<Any?>>,
            elementClassProvider: () -> KClass<*>?
        ): KSerializer<*>? {
            // serializers must hold one entry per type argument, in order, with index 0 as the
            // element or key type. With no built-in match, the lookup falls back to the class's
            // own serializer built with all the argument serializers.
            val serializer: KSerializer<*>? = when (this) {
                // All these list and collection types share the list serializer.
                Collection::class, List::class, MutableList::class, ArrayList::class ->
                    ListSerializer(serializers[0])
                HashSet::class -> SetSerializer(serializers[0])
                Set::class, MutableSet::class, LinkedHashSet::class ->
                    SetSerializer(serializers[0])
                HashMap::class -> MapSerializer(serializers[0], serializers[1])
                Map::class, MutableMap::class, LinkedHashMap::class -> MapSerializer(serializers[0], serializers[1])
                Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])
                Pair::class -> PairSerializer(serializers[0], serializers[1])
                Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
                else -> if (this.java.isArray) {
                    // Arrays need elementClassProvider to return the element class; the cast
                    // throws if it returns null.
                    ArraySerializer(elementClassProvider() as KClass<Any>, serializers[0])
                } else {
                    null
                }
            }
            // Only SerializationException is turned into null; an index error from too few
            // serializers still escapes from the branches above.
            return serializer ?: try { serializer(this, serializers, false) } catch (e: SerializationException) { null }
        }

        /**
         * Adds value in the given unit by splitting it into whole seconds and nanoseconds first,
         * which keeps large amounts within Long range.
         */
        @JvmStatic
        fun plus(instant: kotlinx.datetime.k, value: Long, unit: kotlinx.datetime.g): kotlinx.datetime.k {
            return try {
                // unit.d is handed to TimeMath as the scale of value, and seconds and nanos are
                // then applied to the instant one after the other.
                val split = TimeMath.toSecondsAndNanos(value, unit.d)
                val seconds = split.seconds
                val nanos = split.nanos
                val result = instant.a.plusSeconds(seconds).plusNanos(nanos)
                kotlinx.datetime.k(result)
            } catch (e: Exception) {
                // Only range and arithmetic failures are absorbed; any other exception is rethrown
                // unchanged.
                if (e !is DateTimeException && e !is ArithmeticException) {
                    throw e
                }
                // Instead of throwing, one of two fixed companion values is returned, chosen by
                // sign: a positive value picks k.c, while zero or a negative value picks k.b.
                if (value > 0L) kotlinx.datetime.k.c else kotlinx.datetime.k.b
            }
        }

        /** Reads the clock reference of a packet, or [TIME_UNSET] when the packet carries none for [pcrPid]. */
        @JvmStatic
        fun readPcr(packet: ByteReader, startOfPacket: Int, pcrPid: Int): Long {
            // Reading starts at startOfPacket each time, so the packet's previous position does
            // not matter, but it is left moved afterwards.
            packet.setPosition(startOfPacket)
            // At least a 4-byte header plus one more byte is needed before any field is examined.
            if (packet.bytesLeft() < 5) {
                return TIME_UNSET
            }
            val header = packet.readInt()
            // If header bit 23 is set, the packet gives no value.
            if ((0x800000 and header) != 0) {
                return TIME_UNSET
            }
            // Bits 8 to 20 of the header form a 13-bit id; only a packet whose id equals pcrPid is
            // read.
            if (((0x1fff00 and header) shr 8) != pcrPid) {
                return TIME_UNSET
            }
            // Bit 5 of the header must be set; the next byte must then be at least 7, with 7 more
            // bytes available, and bit 4 of the following byte must be set. Each read moves the
            // position, so the order of these checks matters.
            if ((header and 0x20) != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 &&
                (packet.readUnsignedByte() and 0x10) == 16
            ) {
                // Example: first byte 0x01 and the rest zero gives 1 shl 25 = 33554432; the top
                // bit of the fifth byte supplies bit 0.
                val bytes = ByteArray(6)
                packet.readBytes(0, 6, bytes)
                // 33 bits spread over the first five bytes
                return ((bytes[0].toLong() and 0xffL) shl 25) or
                    ((bytes[1].toLong() and 0xffL) shl 17) or
                    ((bytes[2].toLong() and 0xffL) shl 9) or
                    ((bytes[3].toLong() and 0xffL) shl 1) or
                    ((bytes[4].toLong() and 0xffL) shr 7)
            }
            return TIME_UNSET
        }

        /**
         * Looks the type up through this module; kotlinx serializer throws SerializationException
         * when none is found.
         */
        @JvmStatic
        fun SerializersModule.serializerFor(type: KType): KSerializer<Any?> {
            return serializer(type)
        }

        @JvmStatic
        fun KClass<*>.serializerOrNullFor(): KSerializer<*>? {
            return serializerOrNull()
        }

        /**
         * The serializers come back in the same order as typeArguments, which is the order
         * builtinSerializer indexes them in.
         */
        @JvmStatic
        fun SerializersModule.serializersFor(
            typeArguments: List<KType>,
            failOnMissing: Boolean
        ): ArrayList<KSerializer<Any?>>? {
            // Strict mode throws on the first type with no serializer.
            if (failOnMissing) {
                val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
                for (type in typeArguments) {
                    serializers.add(serializerFor(type))
                }
                return serializers
            }
            // Lenient mode gives up on the first missing serializer and returns null for the whole
            // list.
            val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
            for (type in typeArguments) {
                val serializer = serializerOrNull(type) ?: return null
                serializers.add(serializer)
            }
            return serializers
        }

        /**
         * Example with '/': "/usr/bin" gives root "/" and segments [usr, bin]; "dir/file" gives an
         * empty root and [dir, file].
         */
        @JvmStatic
        fun pathComponents(file: File): kotlin.io.a_2 {
            val path = file.path
            // The root uses the same rules as rootLength, so UNC and drive prefixes stay whole in
            // the root instead of being split.
            val rootLength = rootLength(path)
            val root = path.substring(0, rootLength)
            val subPath = path.substring(rootLength)
            // A path that is all root, such as "/", gives no segments.
            val segments = if (subPath.isEmpty()) {
                emptyList()
            } else {
                // Splitting keeps empty pieces, so "a//b" gives [a, "", b] and a trailing
                // separator adds an empty last segment.
                subPath.split(File.separatorChar).map { File(it) }
            }
            return kotlin.io.a_2(File(root), segments)
        }
    }
}
