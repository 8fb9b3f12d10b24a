/*
 * Acts as one adapter object that implements many unrelated callback and context interfaces, with
 * each method casting the single target field to the type it needs: an ad holder, a view-binding
 * host, a JSON sink, a reflective constructor, a cipher factory, a byte buffer, a header map, a
 * node list or a Context. An instance therefore serves only the methods whose cast matches its
 * target, and any other call fails with ClassCastException. Instance methods forward ad events,
 * bind dynamic-style views, write JSON text, parse MP4 WebVTT cue boxes and send monitor URLs. The
 * companion parses a dynamic-style JSON tree into NodeInfo elements scaled by DesignScale, and
 * holds a lazily created singleton whose first Context becomes its target.
 */
package ads.dynamic

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.ad.nativead.BaseNativeAd
import callback.VideoAdListener
import coil3.network.g
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.crypto.tink.subtle.EngineWrapper
import com.google.gson.internal.bind.p
import com.sigmob.windad.WindAdError
import com.sigmob.windad.natives.NativeADEventListener
import com.zeus.gmc.sdk.mobileads.columbus.ad.AdChoicesView
import com.zeus.gmc.sdk.mobileads.columbus.ad.PrivacyIconView
import com.zeus.gmc.sdk.mobileads.columbus.ad.splashad.SplashAdRenderer
import com.zeus.gmc.sdk.mobileads.columbus.gson.internal.m_2
import com.zeus.gmc.sdk.mobileads.dynamicstyle.exception.VersionNotSupportException
import com.zeus.gmc.sdk.mobileads.dynamicstyle.view.ImagePageView
import crypto.CipherEngineFactory
import cue.Cue
import cue.CueBuilder
import kotlinx.datetime.internal.format.parser.f
import kotlinx.io.Sink
import kotlinx.io.writeCodePointValue
import kotlinx.io.writeString
import kotlinx.serialization.json.internal.l
import db.AdLogger
import com.google.common.base.Preconditions
import java.util.function.Consumer
import media.ParsableBytes
import android.os.Build
import reward.style.AdCtaView
import org.json.JSONException
import org.json.JSONObject
import render.ViewBinder
import rendering.RenderState
import mediation.baidu.AdCallbackHolder
import sizing.DesignScale
import app.task.AsyncCallback
import subtitle.CueDataParser
import subtitle.ParseOptions
import subtitle.TimedCues
import app.util.AppExecutors
import ui.layout.NodeInfo
import webvtt.CueInfoBuilder
import webvtt.CueTextParser
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.UUID
import javax.crypto.NoSuchPaddingException

class AdDelegate : VideoAdListener, AsyncCallback, JsonSerializationContext, JsonDeserializationContext, m_2,
    ViewBinder, CueDataParser, CipherEngineFactory, f, NativeADEventListener, l {

    /**
     * Every method reads this one field. It is mutable and exposed to Java, so reassigning it
     * changes which interface methods can run without a cast failure.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so every method that casts target throws.
     */
    constructor()

    /**
     * @param target 各回调所操作的对象
     */
    constructor(target: Any?) {
        this.target = target
    }

    // ========== 广告事件回调 ==========

    override fun onVideoStarted() {
        if ((target as BaseNativeAd).isVideoAd()) {
            throw NullPointerException()
        }
    }

    override fun onVideoCompleted() {
        if ((target as BaseNativeAd).isVideoAd()) {
            throw NullPointerException()
        }
    }

    override fun onSuccess() {
        // 仅校验类型，并读取状态以触发其初始化
        target as SplashAdRenderer
        RenderState.level
    }

    override fun onAdExposed() {
        // Runs only when the holder has a handler. It builds an empty SparseArray, passes it with
        // 1008 and fixed arguments to b_2.B, then hands the same array to the handler.
        val ad = target as AdCallbackHolder
        if (ad.handler != null) {
            val array = SparseArray<Any>()
            androidx.core.content.b_2.B(1008, array, -99999987, -99999985, Void::class.java)
            ad.handler.apply(array)
        }
    }

    override fun onAdError(adError: WindAdError?) {
        // 空实现，忽略错误
    }

    override fun onAdClicked() {
        // Follows the same flow as onAdExposed, differing only in passing 1009 instead of 1008.
        val ad = target as AdCallbackHolder
        if (ad.handler != null) {
            val array = SparseArray<Any>()
            androidx.core.content.b_2.B(1009, array, -99999987, -99999985, Void::class.java)
            ad.handler.apply(array)
        }
    }

    override fun onAdDetailShow() {}
    override fun onAdDetailDismiss() {}

    // ========== 动态样式视图绑定 ==========

    override fun bindView(view: View, node: NodeInfo) {
        // Each node.type stores the view in the matching AdCtaView slot and picks a click name.
        // Types 9, 10 and 16 only check the view's class, so a mismatched view throws
        // ClassCastException before any registration. Example: type 12 with clickAction 1 sets
        // imageView, records view to "Image" in clickViews and installs clickListener.
        val ad = target as AdCtaView
        val clickName: String?
        when (node.type) {
            2 -> {
                ad.titleView = view as TextView
                clickName = "Title"
            }
            3 -> {
                ad.summaryView = view as TextView
                clickName = "Summary"
            }
            7 -> {
                ad.iconView = view as ImageView
                clickName = "Icon"
            }
            9 -> {
                view as AdChoicesView
                clickName = null
            }
            10 -> {
                view as PrivacyIconView
                clickName = null
            }
            11 -> {
                ad.extraImageView = view as ImageView
                clickName = null
            }
            12 -> {
                ad.imageView = view as ImageView
                clickName = "Image"
            }
            13 -> {
                ad.actionButton = view as Button
                clickName = null
            }
            // Type 15 accepts any View and only gives it a click name.
            15 -> clickName = "Ds_Background"
            16 -> {
                view as TextView
                clickName = "Ad"
            }
            17 -> {
                ad.imagePageView = view as ImagePageView
                clickName = "ImagePage"
            }
            else -> clickName = null
        }
        // A view becomes clickable only when clickAction is 1 and its type gave a non-empty name.
        // Types 11 and 13 fill a slot but are never registered, whatever clickAction says.
        if (node.clickAction == 1 && !TextUtils.isEmpty(clickName)) {
            ad.clickViews.put(view, clickName)
            view.setOnClickListener(ad.clickListener)
        }
        // Node rendering is a separate step from the view assignment and click registration above.
        // It runs only when blurBackground is exactly 1.
        if (1 == node.blurBackground) {
            AdCtaView.renderNode(ad, view, node)
        }
    }

    // ========== JSON 序列化上下文 ==========

    override fun serialize(src: Any?, typeOfSrc: Type?): JsonElement {
        // All three JSON context methods forward to the c member of target cast to p. The
        // two-argument forms pass typeOfSrc or typeOfT through unchanged.
        return (target as p).c.toJsonTree(src, typeOfSrc)
    }

    override fun serialize(src: Any?): JsonElement {
        return (target as p).c.toJsonTree(src)
    }

    override fun <T> deserialize(json: JsonElement?, typeOfT: Type?): T {
        return (target as p).c.fromJson(json, typeOfT)
    }

    // ========== 无参构造实例化 ==========

    override fun d(): Any? {
        // Invokes the no-argument constructor held in target. A failure inside the constructor is
        // rethrown as a RuntimeException carrying the real cause rather than the reflective
        // wrapper, and an access failure becomes an AssertionError.
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * Passes a message prefix, target and a closing quote character to b_2.r. Target is not cast
     * here, so any value, including null, is accepted.
     */
    override fun e(): String {
        return androidx.compose.animation.b_2.r(
            StringBuilder("attempted to overwrite the existing value '"), target, '\''
        )
    }

    // ========== JSON 文本写入 ==========

    override fun g(c: Char) {
        (target as Sink).writeCodePointValue(c.code)
    }

    /**
     * Writes text as a quoted JSON string. Runs of characters that need no escape are copied with
     * one writeString call, and each character whose code indexes a non-null entry in the g0_2.a
     * table is replaced by that entry. Example: for "ab" followed by a char whose entry is E, it
     * writes a quote, ab, E, an empty tail, then a quote.
     */
    override fun h(text: String) {
        val buffer = target as Sink
        // 34 即双引号
        buffer.writeCodePointValue(34)
        val length = text.length
        var start = 0
        for (i in 0 until length) {
            val ch = text[i]
            val escapes = kotlinx.serialization.json.internal.g0_2.a
            // Characters whose code is at or beyond the table size are never escaped and stay in
            // the current run.
            if (ch.code < escapes.size && escapes[ch.code] != null) {
                buffer.writeString(text, start, i)
                val escaped = escapes[ch.code]!!
                buffer.writeString(escaped, 0, escaped.length)
                // Moves start past the escaped character so the next flush begins right after it.
                start = i + 1
            }
        }
        // Flushes the tail after the last escape, or the whole text when nothing was escaped.
        // Empty text yields just the two quotes.
        buffer.writeString(text, start, text.length)
        buffer.writeCodePointValue(34)
    }

    /**
     * Writes text raw, with no quotes or escaping.
     */
    override fun i(text: String) {
        (target as Sink).writeString(text, 0, text.length)
    }

    override fun writeLong(value: Long) {
        // A decimal long holds only digits and possibly a minus sign, so the raw writer is enough.
        i(value.toString())
    }

    // ========== 加密引擎 ==========

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createEngine(algorithm: String): Any? {
        // Tries the named providers in fixed order, skipping any that are not installed, and
        // returns the first instance the factory creates. An exception from one provider only
        // moves the loop on to the next.
        val factory = target as EngineWrapper<*>
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<Provider>()
        for (i in 0 until 2) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var firstError: Exception? = null
        for (provider in providers) {
            try {
                return factory.getInstance(algorithm, provider)
            } catch (e: Exception) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        // Reached when no listed provider is installed or every attempt failed. It asks the
        // factory with a null provider, and any exception from this call propagates to the caller.
        return factory.getInstance(algorithm, null)
    }

    // ========== 字幕解析 ==========

    override fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: Consumer<TimedCues>) {
        // Reads a run of top-level boxes, each a 4-byte size followed by a 4-byte type. Each vttc
        // box becomes one Cue and all other boxes are skipped by their size, so the output holds
        // one cue per vttc box in input order.
        val buffer = target as ParsableBytes
        buffer.reset(length + offset, data)
        buffer.setPosition(offset)
        val cues = ArrayList<Cue>()
        while (buffer.bytesLeft() > 0) {
            // At least 8 bytes must remain for a size and a type. Otherwise checkArgument throws
            // IllegalArgumentException and nothing reaches output.
            Preconditions.checkArgument(buffer.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.")
            var remaining = buffer.readInt()
            // After the 4-byte size is read, remaining - 4 is what the box still needs, so this
            // keeps the declared size inside the buffer. Example: size 20 with 16 bytes left
            // passes, since 20 - 4 = 16.
            Preconditions.checkArgument(remaining >= 8 && remaining - 4 <= buffer.bytesLeft(), "Invalid Mp4Webvtt Top Level box size found.")
            // 'vttc' 盒子
            if (buffer.readInt() == 1987343459) {
                // Leaves remaining as the body length after the 8-byte header, so a 20-byte box
                // leaves 12 bytes of child boxes.
                remaining -= 8
                var text: CharSequence? = null
                var builder: CueBuilder? = null
                // Each child box is a size, a type and a payload. Remaining shrinks by 8 plus the
                // payload length, so the loop stops at the end of the vttc box.
                while (remaining > 0) {
                    Preconditions.checkArgument(remaining >= 8, "Incomplete vtt cue box header found.")
                    val boxSize = buffer.readInt()
                    val boxType = buffer.readInt()
                    remaining -= 8
                    val payloadLength = boxSize - 8
                    // Rejects a child whose size is below 8 or whose payload runs past the end of
                    // the buffer.
                    Preconditions.checkArgument(payloadLength >= 0 && payloadLength <= buffer.bytesLeft(), "Invalid vtt cue box size found.")
                    Build.VERSION.SDK_INT
                    // Every child payload is decoded as UTF-8 and skipped, including child types
                    // other than sttg and payl, which are then ignored.
                    val payload = String(buffer.data, buffer.position, payloadLength, StandardCharsets.UTF_8)
                    buffer.skipBytes(payloadLength)
                    remaining -= payloadLength
                    // 'sttg' 盒子：字幕设置
                    if (boxType == 1937011815) {
                        val infoBuilder = CueInfoBuilder()
                        CueTextParser.parseSettings(payload, infoBuilder)
                        // A later sttg box replaces the builder from an earlier one, so only the
                        // last settings apply. Likewise, only the last payl text is kept.
                        builder = infoBuilder.toCueBuilder()
                        continue
                    }
                    // 'payl' 盒子：字幕文本
                    if (boxType == 1885436268) {
                        // Characters at or below a space are trimmed from both ends of the payload
                        // before parsing.
                        text = CueTextParser.parseText(null, payload.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                }
                // A vttc box with no payl child still yields a cue, with empty text, rather than
                // being dropped.
                if (text == null) {
                    text = ""
                }
                val cue: Cue
                // With settings present, the text goes into the settings builder. Otherwise a
                // fresh default CueInfoBuilder supplies the cue.
                if (builder != null) {
                    builder.text = text
                    cue = builder.build()
                } else {
                    CueTextParser.cuePattern
                    val infoBuilder = CueInfoBuilder()
                    infoBuilder.text = text
                    cue = infoBuilder.toCueBuilder().build()
                }
                cues.add(cue)
                continue
            }
            // For a box that is not vttc, its 8-byte header is already consumed, so skipping the
            // declared size minus 8 lands on the next box.
            remaining -= 8
            buffer.skipBytes(remaining)
        }
        // All cues go out together in one TimedCues, with the same constant passed for both time
        // arguments.
        output.accept(TimedCues(cues, -9223372036854775807L, -9223372036854775807L))
    }

    // ========== 监测上报 ==========

    fun sendMonitorUrls(urls: List<*>, parallelism: Int, params: HashMap<String, Any?>, reportError: Boolean, retry: Boolean) {
        // Null and empty entries are dropped. An entry that is not a String throws
        // ClassCastException before anything is submitted.
        val validUrls = ArrayList<String>()
        val size = urls.size
        if (size > 0) {
            for (i in 0 until urls.size) {
                var url = urls[i] as String?
                if (!TextUtils.isEmpty(url)) {
                    // 为广告接口地址附加随机序列号
                    if (url!!.contains("api.ad.vendor.example") && !url.contains("_sn_")) {
                        // The separator depends on whether the URL already has a query, so x?a=1
                        // becomes x?a=1&_sn_= plus a random UUID. A URL that already carries _sn_
                        // keeps it, so a second value is never appended.
                        url = if (url.contains("?")) {
                            url + "&_sn_=" + UUID.randomUUID().toString()
                        } else {
                            url + "?_sn_=" + UUID.randomUUID().toString()
                        }
                    }
                    validUrls.add(url)
                }
            }
        }
        // Parallelism only chooses between one task per URL (above 1) and one task for the whole
        // list (1 or less). It does not cap concurrency. The last MonitorTask argument is 0 for a
        // single URL and 1 for a list.
        if (parallelism > 1) {
            // 每个地址单独提交一个任务
            for (url in validUrls) {
                val task = MonitorTask(this, url, params, reportError, retry, 0)
                try {
                    // A rejected submission is logged, and the loop goes on to the next URL.
                    AppExecutors.urgentExecutor.execute(task)
                } catch (e: Exception) {
                    AdLogger.error("TaskRunner", "Exception:", e)
                }
            }
            return
        }
        // This path submits a task even when validUrls is empty.
        val task = MonitorTask(this, validUrls, params, reportError, retry, 1)
        try {
            AppExecutors.urgentExecutor.execute(task)
        } catch (e: Exception) {
            AdLogger.error("TaskRunner", "Exception:", e)
        }
    }

    fun setCacheControl(value: String) {
        @Suppress("UNCHECKED_CAST")
        val headers = target as LinkedHashMap<String, MutableList<String>>
        // Replaces any existing values under the lowercased key with a single-element list. Target
        // must be the header map.
        headers["Cache-Control".lowercase()] = mutableListOf(value)
    }

    /**
     * A null params map does nothing at all. Otherwise params is tagged with the config key and
     * app id, monitors are sent, the monitor keys are removed, and the map is passed to g.j with
     * target cast to Context.
     */
    fun reportEvent(configKey: String?, params: MutableMap<String, Any?>?) {
        if (params != null) {
            try {
                params["_config_key_"] = configKey
                params["_appid_"] = "YOUR_APP_ID"
                // An _ad_monitor_ value that is not a List throws ClassCastException, which the
                // catch below logs. Sending and key removal are then skipped, but g.j still runs
                // with the tagged map.
                val monitors = params["_ad_monitor_"] as List<*>?
                if (monitors != null && monitors.size > 0) {
                    var parallelism = 1
                    val parallelismValue = params["parallelism"]
                    // Only an Int counts, so a Long or String parallelism falls back to 1.
                    if (parallelismValue is Int) {
                        parallelism = parallelismValue
                    }
                    val reportError = params["report_monitors_error"]
                    val retryValue = params["monitor_retry"]
                    // Retry defaults to true unless monitor_retry is a Boolean. Error reporting is
                    // on only when report_monitors_error is Boolean true.
                    val retry = if (retryValue is Boolean) retryValue else true
                    if (reportError is Boolean && reportError) {
                        // The tasks get a HashMap copy, so the removals below do not change the
                        // map they see.
                        sendMonitorUrls(monitors, parallelism, HashMap(params), true, retry)
                    } else {
                        sendMonitorUrls(monitors, parallelism, HashMap(params), false, retry)
                    }
                }
                // These keys are removed even when no monitors were sent. Monitor_retry is not
                // removed and so reaches g.j.
                params.remove("_ad_monitor_")
                params.remove("parallelism")
                params.remove("report_monitors_error")
            } catch (e: Exception) {
                AdLogger.error("AnalyticsUtilHelper", "get monitors :", e)
            }
            g.j(target as Context, params)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: AdDelegate? = null

        @JvmStatic
        fun getInstance(context: Context): AdDelegate {
            // Uses double-checked locking on the volatile INSTANCE. Only the first caller's
            // Context becomes target, and later contexts are ignored.
            return INSTANCE ?: synchronized(AdDelegate::class.java) {
                INSTANCE ?: AdDelegate(context).also { INSTANCE = it }
            }
        }

        // ========== 动态样式解析 ==========

        @JvmStatic
        @Throws(JSONException::class)
        fun parseStyle(appContext: Context, info: JSONObject, resolver: g): AdDelegate {
            // Validation runs in a fixed order, and the first failure throws. It rejects an empty
            // dynamicStyleId, a styleType other than 1 or 2, a dsVersion above 2
            // (VersionNotSupportException), a bad designSize, then an empty layout. Missing keys
            // throw JSONException from the get calls.
            val styleId = info.getString("dynamicStyleId")
            if (styleId.isNullOrEmpty()) {
                throw IllegalArgumentException("dynamicStyleId is empty")
            }

            val styleType = info.getInt("styleType")
            if (styleType != 1 && styleType != 2) {
                throw IllegalArgumentException("styleType is invalid")
            }

            val styleInfo = info.getJSONObject("styleInfo")
            val version = styleInfo.getInt("dsVersion")
            if (version > 2) {
                throw VersionNotSupportException(
                    String.format("style version %d is not support, current version is %d", version, 2)
                )
            }

            val designSize = styleInfo.getString("designSize")
            if (designSize.isNullOrEmpty()) {
                throw IllegalArgumentException("designSize is empty")
            }

            // designSize must be exactly two positive comma-separated numbers, such as "375,667".
            // Trailing empty pieces are dropped, so "375,667," also passes.
            val parts = designSize.split(",").dropLastWhile { it.isEmpty() }
            if (parts.size != 2) {
                throw IllegalArgumentException("designSize is invalid")
            }

            val designWidth: Double
            val designHeight: Double
            try {
                designWidth = parts[0].toDouble()
                designHeight = parts[1].toDouble()
            } catch (e: Exception) {
                throw IllegalArgumentException("designSize is invalid", e)
            }
            if (designWidth <= 0.0 || designHeight <= 0.0) {
                throw IllegalArgumentException("designSize is invalid")
            }

            val layoutArray = styleInfo.getJSONArray("layout")
            val elementCount = layoutArray.length()
            if (elementCount == 0) {
                throw IllegalArgumentException("layout is empty")
            }

            val screenWidth = appContext.resources.displayMetrics.widthPixels
            val screenHeight = appContext.resources.displayMetrics.heightPixels

            // The scale is built from the design size and the screen width.
            val scale = DesignScale(designWidth, designHeight, screenWidth)
            val elements = mutableListOf<NodeInfo>()
            for (i in 0 until elementCount) {
                // Null layout entries are skipped. Resolver is passed down to each element parse.
                if (!layoutArray.isNull(i)) {
                    elements.add(parseElement(resolver, scale, layoutArray.getJSONObject(i)))
                }
            }

            // Returns a new delegate whose target is the unmodifiable element list, not the
            // singleton.
            return AdDelegate(Collections.unmodifiableList(elements))
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseChildren(resolver: g, scale: DesignScale, json: JSONObject): List<NodeInfo>? {
            // Returns null both when children is absent and when it is an empty array, never an
            // empty list. Unlike layout, a null child entry makes getJSONObject throw.
            val childrenArray = json.optJSONArray("children") ?: return null
            val length = childrenArray.length()
            var list: MutableList<NodeInfo>? = null
            for (i in 0 until length) {
                val child = parseElement(resolver, scale, childrenArray.getJSONObject(i))
                if (list == null) {
                    list = ArrayList()
                }
                list.add(child)
            }
            return if (list != null) Collections.unmodifiableList(list) else null
        }

        @JvmStatic
        fun parseInsets(num: String?, scale: DesignScale): IntArray {
            // Null or empty input means zero on all four sides.
            if (TextUtils.isEmpty(num)) {
                return intArrayOf(0, 0, 0, 0)
            }

            // Accepts one number applied to all four sides, or four space-separated numbers in
            // order. Each value goes through toPixelSize with negatives allowed and auto values
            // not special. Example: "8" at a factor of 2.0 gives [16, 16, 16, 16].
            return if (!num!!.contains(" ")) {
                val value = try {
                    num.toDouble()
                } catch (e: Exception) {
                    throw IllegalArgumentException("number string:$num is not a number ", e)
                }
                val pixelSize = toPixelSize(value, scale, false, true)
                intArrayOf(pixelSize, pixelSize, pixelSize, pixelSize)
            } else {
                // Splits on single spaces, so "8 " becomes one part once the trailing empty piece
                // is dropped. Two or three parts, or a double space in the middle, are rejected.
                val parts = num.split(" ").dropLastWhile { it.isEmpty() }
                if (parts.size == 1) {
                    val value = try {
                        parts[0].toDouble()
                    } catch (e: Exception) {
                        throw IllegalArgumentException(
                            "number string:${parts[0]} is not a number ", e
                        )
                    }
                    val pixelSize = toPixelSize(value, scale, false, true)
                    intArrayOf(pixelSize, pixelSize, pixelSize, pixelSize)
                } else if (parts.size == 4) {
                    val result = IntArray(4)
                    for (i in parts.indices) {
                        val value = try {
                            parts[i].toDouble()
                        } catch (e: Exception) {
                            throw IllegalArgumentException(
                                "number string:${parts[i]} is not a number ", e
                            )
                        }
                        result[i] = toPixelSize(value, scale, false, true)
                    }
                    result
                } else {
                    throw IllegalArgumentException("dimen $num is not a valid value")
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseElement(resolver: g, scale: DesignScale, json: JSONObject): NodeInfo {
            // Only type is required. Every other key has a default, and each enumerated input is
            // remapped to a new code, with unknown values falling to the else branch.
            val type = json.getInt("type")
            val backgroundColor = parseColor(json, "backgroundColor")

            val alignSelfValue = json.optInt("alignSelf", 1)
            // alignSelf values 2 to 6 map to 0 to 4, while the default 1 and unknown values map to
            // -1.
            val alignSelf = when (alignSelfValue) {
                6 -> 4
                5 -> 3
                4 -> 2
                3 -> 1
                2 -> 0
                else -> -1
            }

            val shrinkValue = json.optDouble("flexShrink", Double.NaN)
            // A missing flexShrink arrives as NaN and defaults to 1. Infinity is kept as Float
            // infinity.
            val flexShrink = if (java.lang.Double.isNaN(shrinkValue)) {
                1.0f
            } else if (java.lang.Double.isInfinite(shrinkValue)) {
                Float.POSITIVE_INFINITY
            } else {
                shrinkValue.toFloat()
            }

            var flexGrow: Float
            var flexBasis: Float
            // flex takes priority over flexGrow. A positive flex sets grow to that value and basis
            // to 0, and any other flex keeps basis at -1. Example: flex 2 gives grow 2.0 and basis
            // 0.0.
            if (json.has("flex")) {
                val flexValue = json.optDouble("flex", 0.0)
                flexGrow = if (flexValue == 0.0 || java.lang.Double.isNaN(flexValue)) {
                    0.0f
                } else if (java.lang.Double.isInfinite(flexValue)) {
                    Float.POSITIVE_INFINITY
                } else {
                    flexValue.toFloat()
                }
                flexBasis = if (flexGrow > 0.0f) 0.0f else -1.0f
            } else if (json.has("flexGrow")) {
                val growValue = json.optDouble("flexGrow", 0.0)
                flexGrow = if (java.lang.Double.isNaN(growValue)) {
                    0.0f
                } else if (java.lang.Double.isInfinite(growValue)) {
                    Float.POSITIVE_INFINITY
                } else {
                    growValue.toFloat()
                }
                flexBasis = -1.0f
            } else {
                flexGrow = 0.0f
                flexBasis = -1.0f
            }

            val clickAction = json.optInt("clickAction", 0)

            val visibilityValue = json.optInt("visibility", 1)
            // Input 2 gives 4 and input 3 gives 8, the values of View.INVISIBLE and View.GONE.
            // Every other input gives 0.
            val visibility = when (visibilityValue) {
                2 -> 4
                3 -> 8
                else -> 0
            }

            // margin, padding and borderRadius are read with getString, so a numeric JSON value is
            // accepted as text and later parsed by parseInsets.
            val margin = if (json.has("margin")) json.getString("margin") else null
            val padding = if (json.has("padding")) json.getString("padding") else null
            val borderRadius = if (json.has("borderRadius")) json.getString("borderRadius") else null

            val textColor = parseColor(json, "textColor")
            val maxLines = json.optInt("maxLines", 2)

            val flexDirectionValue = json.optInt("flexDirection", 1)
            val flexDirection = when (flexDirectionValue) {
                4 -> 3
                3 -> 2
                2 -> 1
                else -> 0
            }

            val justifyContentValue = json.optInt("justifyContent", 1)
            val justifyContent = when (justifyContentValue) {
                6 -> 5
                5 -> 4
                4 -> 3
                3 -> 2
                2 -> 1
                else -> 0
            }

            val alignItemsValue = json.optInt("alignItems", 1)
            val alignItems = when (alignItemsValue) {
                5 -> 4
                4 -> 3
                3 -> 2
                2 -> 1
                else -> 0
            }

            val alignContentValue = json.optInt("alignContent", 1)
            val alignContent = when (alignContentValue) {
                6 -> 5
                5 -> 4
                4 -> 3
                3 -> 2
                2 -> 1
                else -> 0
            }

            val flexWrapValue = json.optInt("flexWrap", 1)
            // The default 1 maps to 0 and 3 maps to 2. Every other value, including 2, maps to 1.
            val flexWrap = when (flexWrapValue) {
                3 -> 2
                1 -> 0
                else -> 1
            }

            val blurBackground = json.optInt("blurBackground", 0)
            val clipChildren = json.optBoolean("clipChildren", false)
            // Truncated toward zero, so 5.9 becomes 5.
            val skipTime = json.optDouble("skipTime", 5.0).toInt()

            val scaleTypeValue = json.optInt("scaleType", 1)
            val scaleType = when (scaleTypeValue) {
                5 -> ImageView.ScaleType.FIT_XY
                4 -> ImageView.ScaleType.CENTER_CROP
                3 -> ImageView.ScaleType.FIT_CENTER
                2 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }

            val colorFilter = parseColor(json, "colorFilter")

            var marginLeft = 0
            var marginTop = 0
            var marginRight = 0
            var marginBottom = 0
            if (margin != null) {
                val insets = parseInsets(margin, scale)
                marginLeft = insets[0]
                marginTop = insets[1]
                marginRight = insets[2]
                marginBottom = insets[3]
            }

            var paddingLeft = 0
            var paddingTop = 0
            var paddingRight = 0
            var paddingBottom = 0
            if (padding != null) {
                val insets = parseInsets(padding, scale)
                paddingLeft = insets[0]
                paddingTop = insets[1]
                paddingRight = insets[2]
                paddingBottom = insets[3]
            }

            var topLeft = 0
            var topRight = 0
            var bottomLeft = 0
            var bottomRight = 0
            if (borderRadius != null) {
                // Border radius order is top-left, top-right, bottom-left, bottom-right, unlike
                // the left, top, right, bottom order used for margin and padding.
                val insets = parseInsets(borderRadius, scale)
                topLeft = insets[0]
                topRight = insets[1]
                bottomLeft = insets[2]
                bottomRight = insets[3]
            }

            // Width and height allow -1 and -2 as special values and default to -2 when absent.
            // Other negative values throw.
            val width = if (json.has("width"))
                toPixelSize(json.optDouble("width", -2.0), scale, true, false)
            else -2

            val height = if (json.has("height"))
                toPixelSize(json.optDouble("height", -2.0), scale, true, false)
            else -2

            // Min and max sizes, textSize, pWidth and pHeight reject any negative value, even -1,
            // when the key is present. Absent keys use their defaults without scaling.
            val minWidth = if (json.has("minWidth"))
                toPixelSize(json.optDouble("minWidth", 0.0), scale, false, false)
            else 0

            val maxWidth = if (json.has("maxWidth"))
                toPixelSize(json.optDouble("maxWidth", Integer.MAX_VALUE.toDouble()), scale, false, false)
            else Integer.MAX_VALUE

            val minHeight = if (json.has("minHeight"))
                toPixelSize(json.optDouble("minHeight", 0.0), scale, false, false)
            else 0

            val maxHeight = if (json.has("maxHeight"))
                toPixelSize(json.optDouble("maxHeight", Integer.MAX_VALUE.toDouble()), scale, false, false)
            else Integer.MAX_VALUE

            val textSize = if (json.has("textSize"))
                toPixelSize(json.optDouble("textSize", 0.0), scale, false, false)
            else 0

            val pWidth = if (json.has("pWidth"))
                toPixelSize(json.optDouble("pWidth", -1.0), scale, false, false)
            else -1

            val pHeight = if (json.has("pHeight"))
                toPixelSize(json.optDouble("pHeight", -1.0), scale, false, false)
            else -1

            // Children are parsed recursively with the same scale before this node is built, so
            // each nesting level adds one recursion.
            val children = parseChildren(resolver, scale, json)
            val style = json.optInt("style", 1)

            return NodeInfo(
                type, width, height, minWidth, maxWidth, minHeight, maxHeight,
                marginLeft, marginTop, marginRight, marginBottom,
                paddingLeft, paddingTop, paddingRight, paddingBottom,
                topLeft, topRight, bottomLeft, bottomRight,
                backgroundColor, alignSelf, flexGrow, flexShrink, flexBasis,
                clickAction, visibility, textSize, textColor, maxLines, flexDirection, flexWrap,
                alignContent, alignItems, justifyContent,
                clipChildren, blurBackground, children, scaleType, colorFilter,
                skipTime, style, pWidth, pHeight
            )
        }

        @JvmStatic
        fun parseColor(json: JSONObject, key: String): Int {
            var colorStr: String? = null
            return try {
                // A missing or empty key gives 0. Any parse failure is rethrown as
                // IllegalArgumentException naming the string. Example: "#FF0000" gives 0xFFFF0000.
                colorStr = json.optString(key, null)
                if (TextUtils.isEmpty(colorStr)) {
                    0
                } else {
                    Color.parseColor(colorStr)
                }
            } catch (e: Exception) {
                throw IllegalArgumentException("color string:$colorStr is not a color", e)
            }
        }

        @JvmStatic
        fun toPixelSize(value: Double, scale: DesignScale, allowAuto: Boolean, allowNegative: Boolean): Int {
            // When allowAuto is set, -1 and -2 are returned unscaled before the negative check.
            if (allowAuto) {
                if (value == -1.0) return -1
                if (value == -2.0) return -2
            }
            // NaN passes this check because comparisons with NaN are false, and it then becomes 0.
            if (!allowNegative && value < 0.0) {
                throw IllegalArgumentException("sizeVal $value is not a valid value")
            }
            // Infinity becomes Integer.MAX_VALUE. Other values are scaled, then rounded up: 10.2
            // at a factor of 1.5 is 15.3, which gives 16.
            return when {
                java.lang.Double.isNaN(value) -> 0
                java.lang.Double.isInfinite(value) -> Integer.MAX_VALUE
                else -> Math.ceil(value * scale.factor).toInt()
            }
        }
    }
}
