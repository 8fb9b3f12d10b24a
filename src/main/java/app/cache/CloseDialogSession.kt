/*
 * Gathers many unrelated behaviours in one class, and the kind fixed by the constructor decides
 * how the two untyped slots first and second are read. The behaviours are a flexbox measuring and
 * layout helper, a WebVTT subtitle parser, an MPEG-TS program table reader, a MediaCodec adapter,
 * a size-bounded LRU memory cache with a weak fallback, serializer caches, an atomic file writer,
 * a UTF-8 char reader and an event publisher. Methods cast first and second to the types their
 * constructor stored, so calling a method meant for another kind fails with a ClassCastException.
 * The flex methods share a per-item BooleanArray in second: determineMainSize allocates or clears
 * it before expandFlexItems or shrinkFlexItems freeze items in it, and calculateFlexLines,
 * determineCrossSize and stretchViews read and rewrite the container's line list. initPubSub
 * builds the session whose tracker in second publish needs, and startWrite keeps a backup file
 * beside its target.
 */
package app.cache

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.widget.CompoundButtonCompat
import binding.Binding
import coil3.l
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.common.reflect.y
import com.google.crypto.tink.internal.t
import com.google.gson.InstanceCreator
import com.google.gson.internal.p
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.ParserException
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.a0_2
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.s
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.s0_2
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.u
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.v
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.x
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.Builder
import com.zeus.gmc.sdk.mobileads.layout.flex.h
import com.zeus.gmc.sdk.mobileads.layout.flex.i_2
import common.Assertions
import common.AtomicFileOutputStream
import common.ColorParser
import common.Consumer
import common.ListenerSet
import common.ParsableByteArray
import common.TimestampAdjuster
import common.Util
import config.ConfigEntityManager
import core.AppInfo
import core.Prefs
import core.PubSubSettings
import app.mapper.TaskExecutor
import core.UploadState
import cues.CueOutput
import decoder.CryptoInfo
import events.EventDispatch
import exo.PlayerBuilder
import extractor.ConstructorLoader
import extractor.Extractor
import extractor.ExtractorOutput
import extractor.ParsableBitArray
import flex.FlexContainer
import flex.FlexItem
import flex.FlexLine
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.SoftReference
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.io.Buffer
import kotlinx.io.InternalIoApi
import kotlinx.io.Source
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.l0_2
import kotlinx.serialization.internal.q
import kotlinx.serialization.internal.t0_2
import kotlinx.serialization.internal.z0
import kotlinx.serialization.json.internal.k
import lifecycle.InitTask
import lifecycle.LifecycleCallbacks
import logging.Logger
import mediacodec.MediaCodecAdapter
import memory.InternalValue
import memory.MemoryCacheKey
import memory.MemoryCacheValue
import memory.StrongMemoryCache
import app.memcache.WeakMemoryCache
import payload.Payload
import player.EventMessage
import player.ValueSupplier
import pubsub.PubSubConfig
import receivers.ScreenReceiver
import source.SourceInfo
import subtitle.OutputOptions
import subtitle.SubtitleParser
import support.Helpers
import tasks.ConfigTask
import tracking.TrackerState
import ts.PmtReader
import ts.SectionPayloadReader
import ts.SectionReader
import ts.TrackIdGenerator
import ts.TsExtractor
import bandwidth.BandwidthMeter
import lru.LruCache
import webvtt.WebvttCssParser
import webvtt.WebvttCssStyle
import webvtt.WebvttCueInfo
import webvtt.WebvttCueParser
import webvtt.WebvttParserUtil

/**
 * Multi-purpose helper: [kind] selects which behaviour an instance provides, and
 * [first] and [second] hold the state that behaviour works on.
 */
class CloseDialogSession : p<Any>, SubtitleParser, SectionPayloadReader, MediaCodecAdapter, StrongMemoryCache, k {

    /**
     * Chosen once by the constructor, for example 2 for the flex helper, 16 for the codec adapter
     * and 17 for the memory cache, plus any value passed to the generic constructors. After
     * construction, getCachedSerializer is the only method that branches on it.
     */
    @JvmField
    val kind: Int

    /**
     * First state slot, whose type depends on kind: the flex container, the MediaCodec, the
     * WeakMemoryCache, the serializer factory, the byte buffer for parse, or for the char reader a
     * pending low surrogate that may be null.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second state slot. Besides what the constructors store here, determineMainSize replaces it
     * with the frozen-item BooleanArray and snapshot fills it lazily with an unmodifiable copy.
     */
    @JvmField
    var second: Any? = null

    /**
     * Kind 10 starts with an empty HashMap for snapshot to copy. Any other kind gets the byte
     * buffer and CSS parser that parse resets and reuses on every call, so one instance parses one
     * document at a time.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                first = HashMap<Any?, Any?>()
            }
            else -> {
                first = ParsableByteArray()
                second = WebvttCssParser()
            }
        }
    }

    /**
     * Stores both slots as given. An example is the InstanceCreator and Type pair read by d(),
     * which asks the creator in first for an instance of the Type in second.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The flag is not stored and both slots stay null. initPubSub relies on this before it fills
     * first with the config and second with the tracker.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 1: the AtomicBoolean in second records that the loader's class was missing, so that
     * newInstance stops asking the loader.
     */
    constructor(loader: ConstructorLoader) {
        kind = 1
        first = loader
        second = AtomicBoolean(false)
    }

    /**
     * Kind 16 wraps a codec. On SDK 35 and later, with a helper present, the codec is offered to
     * the helper's LoudnessCodecController when there is one. When the controller is null or
     * accepts the codec, the codec must also be new to the HashSet in loudnessHelper.b, otherwise
     * Assertions.checkState fails. When addMediaCodec returns false, the set is left unchanged.
     */
    constructor(codec: MediaCodec, loudnessHelper: y?) {
        kind = 16
        first = codec
        second = loudnessHelper
        if (Util.SDK_INT >= 35 && loudnessHelper != null) {
            val controller = loudnessHelper.d as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                Assertions.checkState((loudnessHelper.b as HashSet<Any?>).add(codec))
            }
        }
    }

    /**
     * Kind 9: first holds ImmutableList.copyOf(list), and second holds the int array reference
     * exactly as passed.
     */
    constructor(list: ImmutableList<*>, values: IntArray) {
        kind = 9
        first = ImmutableList.copyOf(list)
        second = values
    }

    /**
     * Kind 8: the backup name appends ".bak" to the whole path, so "data/state.json" pairs with
     * "data/state.json.bak". startWrite moves the base file there before it writes.
     */
    constructor(baseName: File) {
        kind = 8
        first = baseName
        second = File(baseName.path + ".bak")
    }

    /**
     * Kind 2: the container in first feeds every flex measuring and layout method. second stays
     * null until determineMainSize allocates the frozen-item flags.
     */
    constructor(layout: i_2) {
        kind = 2
        first = layout
    }

    /**
     * Kind 20 keeps only the SourceInfo, in second, and first stays null.
     */
    constructor(sourceInfo: SourceInfo) {
        kind = 20
        second = sourceInfo
    }

    /**
     * Kind 7: a four-byte scratch array that consume reuses for each four-byte program entry of a
     * section.
     */
    constructor(extractor: TsExtractor) {
        kind = 7
        second = extractor
        first = ParsableBitArray(ByteArray(4), 4)
    }

    /**
     * Kind 18: first starts null, which means no low surrogate is waiting to be returned by u.
     */
    constructor(source: Source) {
        kind = 18
        second = source
    }

    /**
     * Kind 17: the LruCache map is a LinkedHashMap in access order, so each read moves its key to
     * the most recently used end. The positive maxSize check comes after the cache object is built
     * but before second is set. A maxSize of 0 or -5 therefore throws IllegalArgumentException and
     * no instance is produced.
     */
    constructor(maxSize: Long, weakMemoryCache: WeakMemoryCache) {
        kind = 17
        first = weakMemoryCache
        val lruCache = LruCache()
        lruCache.owner = this
        lruCache.maxSize = maxSize
        lruCache.map = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
        if (maxSize <= 0L) {
            throw IllegalArgumentException("maxSize <= 0")
        }
        second = lruCache
    }

    /**
     * Kind 0 builds a player from the application context. The bandwidth meter takes its context,
     * initial bitrates, window weight, clock and reset flag from the Builder's fields, and the
     * factory and meter are installed as suppliers on the PlayerBuilder. A null context throws
     * before ContextHolder is initialised.
     */
    constructor(context: Context?) {
        kind = 0
        ConcurrentHashMap.newKeySet<Any>()
        val gsonHelper = com.google.gson.internal.b_2(27)
        if (context == null) {
            throw IllegalArgumentException("Context cannot be null")
        }
        val applicationContext = context.applicationContext
        ContextHolder.init(applicationContext)
        val builder = Builder(applicationContext)
        val defaults = BandwidthMeter.defaults
        val clock = builder.d
        val resetOnNetworkTypeChange = builder.e
        val builderContext = builder.a
        val initialBitrates = builder.b
        val slidingWindowMaxWeight = builder.c
        val bandwidthMeter = BandwidthMeter(builderContext, initialBitrates, slidingWindowMaxWeight, clock, resetOnNetworkTypeChange)
        val playerBuilder = PlayerBuilder(applicationContext, gsonHelper)
        val factory = DefaultFactory()
        // Each supplier assignment is guarded by checkState(!buildCalled), so the suppliers can be
        // changed only before buildCalled is set at the end of this sequence. Reordering these
        // steps would make the later checks fail.
        Assertions.checkState(!playerBuilder.buildCalled)
        playerBuilder.factorySupplier = ValueSupplier(factory, 3)
        Assertions.checkState(!playerBuilder.buildCalled)
        playerBuilder.bandwidthMeterSupplier = ValueSupplier(bandwidthMeter, 2)
        Assertions.checkState(!playerBuilder.buildCalled)
        playerBuilder.buildCalled = true
        // first holds the value returned by t(playerBuilder). Its field c is cast to a ListenerSet
        // and given a new PlayerListener, and second starts as an empty ConcurrentHashMap.
        val player = t(playerBuilder)
        first = player
        val listener = PlayerListener()
        (player.c as ListenerSet).add(listener)
        second = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Kind 13 keeps per-class entries in a ConcurrentHashMap, and every other kind uses a q map.
     * getCachedSerializer reads the q map only for kind 12 and the ConcurrentHashMap for every
     * other kind, so this constructor pairs with kinds 12 and 13.
     */
    constructor(kind: Int, factory: Function2<*, *, *>) {
        this.kind = kind
        when (kind) {
            13 -> {
                first = factory
                second = ConcurrentHashMap<Any?, Any?>()
            }
            else -> {
                first = factory
                second = q()
            }
        }
    }

    constructor(payload: Payload, binding: Binding) {
        kind = 5
        second = payload
        first = binding
    }

    /**
     * Runs only when the cross-axis spec is EXACTLY and otherwise changes nothing. The cross size
     * comes from the height spec for directions 0 and 1 and from the width spec for 2 and 3, and
     * any other direction throws. With one line, that line takes the whole cross size minus
     * padding. With two or more lines, alignContent decides what happens: 1 inserts one leading
     * spacer that holds all the free space, and the commented branches add spacer lines or grow
     * the lines. Spacers are plain FlexLine objects in the list given to setFlexLines, so that
     * list then holds more entries than there are real lines.
     */
    fun determineCrossSize(widthMeasureSpec: Int, heightMeasureSpec: Int, paddingAlongCrossAxis: Int) {
        val container: FlexContainer = first as i_2
        val flexDirection = container.getFlexDirection()
        val mode: Int
        val crossAxisSize: Int
        if (flexDirection != 0 && flexDirection != 1) {
            if (flexDirection != 2 && flexDirection != 3) {
                throw IllegalArgumentException(Helpers.concat(flexDirection, "Invalid flex direction: "))
            }
            mode = View.MeasureSpec.getMode(widthMeasureSpec)
            crossAxisSize = View.MeasureSpec.getSize(widthMeasureSpec)
        } else {
            mode = View.MeasureSpec.getMode(heightMeasureSpec)
            crossAxisSize = View.MeasureSpec.getSize(heightMeasureSpec)
        }
        val flexLines = container.getFlexLinesInternal() as MutableList<FlexLine>
        if (mode == View.MeasureSpec.EXACTLY) {
            // totalCrossSize includes the padding, so the free space is crossAxisSize minus both
            // the content and the padding.
            val totalCrossSize = container.getSumOfCrossSize() + paddingAlongCrossAxis
            if (flexLines.size == 1) {
                // The line's cross size is overwritten even when its content is larger, so a
                // single line can end up smaller than its items.
                flexLines[0].crossSize = crossAxisSize - paddingAlongCrossAxis
                return
            }
            if (flexLines.size >= 2) {
                // alignContent 0, and any value above 5, reaches the early returns below and
                // leaves the lines unchanged.
                val alignContent = container.getAlignContent()
                if (alignContent != 1) {
                    if (alignContent != 2) {
                        if (alignContent == 3) {
                            // space between: insert spacer lines between the existing lines
                            if (totalCrossSize >= crossAxisSize) {
                                return
                            }
                            // Nothing happens when the lines already fill or overflow the cross
                            // size. Example: 10 px free over 4 lines gives 3.333 per gap. The
                            // first two gaps round to 3, carrying 0.333 and then 0.667, and the
                            // last gap takes round(0.667 + 3.333) = 4, so the gaps add up to
                            // exactly 10.
                            val spaceBetweenLine = (crossAxisSize - totalCrossSize).toFloat() / (flexLines.size - 1)
                            val newLines = ArrayList<FlexLine>()
                            val lineCount = flexLines.size
                            var accumulatedError = 0.0f
                            for (index in 0 until lineCount) {
                                newLines.add(flexLines[index])
                                if (index != flexLines.size - 1) {
                                    val spacer = FlexLine()
                                    // The last gap absorbs the carried rounding error, so the gaps
                                    // sum to the free space.
                                    if (index == flexLines.size - 2) {
                                        spacer.crossSize = Math.round(accumulatedError + spaceBetweenLine)
                                        accumulatedError = 0.0f
                                    } else {
                                        spacer.crossSize = Math.round(spaceBetweenLine)
                                    }
                                    var rounded = spacer.crossSize
                                    accumulatedError = spaceBetweenLine - rounded + accumulatedError
                                    // Once the carried error passes one pixel in either direction,
                                    // one pixel is moved into this spacer and the carry drops by
                                    // one.
                                    if (accumulatedError > 1.0f) {
                                        rounded++
                                        spacer.crossSize = rounded
                                        accumulatedError -= 1.0f
                                    } else if (accumulatedError < -1.0f) {
                                        rounded--
                                        spacer.crossSize = rounded
                                        accumulatedError += 1.0f
                                    }
                                    newLines.add(spacer)
                                }
                            }
                            container.setFlexLines(newLines)
                            return
                        }
                        if (alignContent != 4) {
                            // stretch: spread the free space over the existing lines
                            if (alignContent != 5 || totalCrossSize >= crossAxisSize) {
                                return
                            }
                            // Reached only for alignContent 5 when the lines do not fill the
                            // space. Example: 10 px free and 3 lines of 20 px each: every line
                            // wants 23.333. The first two round to 23, carrying 0.333 and then
                            // 0.667, and the last gets 23.333 + 0.667 = 24, so the lines sum to
                            // 70.
                            val freeSpacePerLine = (crossAxisSize - totalCrossSize).toFloat() / flexLines.size
                            val lineCount = flexLines.size
                            var accumulatedError = 0.0f
                            for (index in 0 until lineCount) {
                                val line = flexLines[index]
                                var newCrossSize = line.crossSize + freeSpacePerLine
                                if (index == flexLines.size - 1) {
                                    newCrossSize += accumulatedError
                                    accumulatedError = 0.0f
                                }
                                var rounded = Math.round(newCrossSize)
                                accumulatedError = newCrossSize - rounded + accumulatedError
                                if (accumulatedError > 1.0f) {
                                    rounded++
                                    accumulatedError -= 1.0f
                                } else if (accumulatedError < -1.0f) {
                                    rounded--
                                    accumulatedError += 1.0f
                                }
                                line.crossSize = rounded
                            }
                            return
                        }
                        // With alignContent 4 and lines that do not fit, this branch is skipped
                        // and control falls through to the centering code below.
                        if (totalCrossSize < crossAxisSize) {
                            // space around: one spacer before and after every line
                            val spaceAroundLine = (crossAxisSize - totalCrossSize) / (flexLines.size * 2)
                            // spaceAroundLine uses integer division, so 31 px free over 3 lines
                            // gives 5 per spacer, 30 px in all, and one pixel stays unused. One
                            // spacer object fills every position, so changing its crossSize later
                            // changes every gap.
                            val newLines = ArrayList<FlexLine>()
                            val spacer = FlexLine()
                            spacer.crossSize = spaceAroundLine
                            for (line in flexLines) {
                                newLines.add(spacer)
                                newLines.add(line)
                                newLines.add(spacer)
                            }
                            container.setFlexLines(newLines)
                            return
                        }
                    }
                    // center: one spacer before the first and after the last line
                    val spaceAboveAndBelow = (crossAxisSize - totalCrossSize) / 2
                    // Reached for alignContent 2, and for 4 when the lines do not fit. Example: a
                    // 100 px cross size with 70 px used gives 15 above and 15 below. When the
                    // lines overflow, the spacer gets a zero or negative size.
                    val newLines = ArrayList<FlexLine>()
                    val spacer = FlexLine()
                    spacer.crossSize = spaceAboveAndBelow
                    val lineCount = flexLines.size
                    for (index in 0 until lineCount) {
                        if (index == 0) {
                            newLines.add(spacer)
                        }
                        newLines.add(flexLines[index])
                        if (index == flexLines.size - 1) {
                            newLines.add(spacer)
                        }
                    }
                    container.setFlexLines(newLines)
                    return
                }
                // alignContent 1: a single spacer holding all the free space goes in front of the
                // first line. Here the list from getFlexLinesInternal is changed in place rather
                // than replaced, and with overflowing lines the spacer's size is zero or negative.
                val spacer = FlexLine()
                spacer.crossSize = crossAxisSize - totalCrossSize
                flexLines.add(0, spacer)
            }
        }
    }

    /**
     * Grows the flexible items of one line toward maxMainSize, sharing the free space in
     * proportion to each item's lp.b. Example: with 100 px free and factors 1 and 3, unitSpace is
     * 25, so the items gain 25 and 75. An item whose new size would pass its cap (lp.h for width,
     * lp.i for height) is capped and marked in the BooleanArray in second, its factor is removed
     * from the line total, and the method calls itself so the remaining items share what is left.
     * It needs the array that determineMainSize sets up, and it does nothing when the total grow
     * is 0 or less or when the line is already longer than maxMainSize.
     */
    fun expandFlexItems(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        flexLine: FlexLine,
        maxMainSize: Int,
        paddingAlongMainAxis: Int,
        calledRecursively: Boolean
    ) {
        val container = first as i_2
        val totalFlexGrow = flexLine.totalFlexGrow
        if (!(totalFlexGrow <= 0.0f)) {
            val sizeBeforeExpand = flexLine.mainSize
            if (maxMainSize >= sizeBeforeExpand) {
                val unitSpace = (maxMainSize - sizeBeforeExpand) / totalFlexGrow
                // The main size is rebuilt from padding and dividers, and the loop below adds
                // every visible item back, frozen or not.
                flexLine.mainSize = paddingAlongMainAxis + flexLine.dividerLengthInMainSize
                if (!calledRecursively) {
                    // Only the first pass resets the cross size. The recursive pass keeps the
                    // value from the pass before and can only raise it.
                    flexLine.crossSize = Int.MIN_VALUE
                }
                var needsReexpand = false
                var largestCrossSize = 0
                var accumulatedRoundError = 0.0f
                var itemIndex = 0
                while (itemIndex < flexLine.itemCount) {
                    val viewIndex = flexLine.firstIndex + itemIndex
                    val child = container.g(viewIndex)
                    if (child != null && child.visibility != View.GONE) {
                        val flexItem = child.layoutParams as FlexItem
                        val flexDirection = container.getFlexDirection()
                        // Directions other than 0 and 1 grow the height. Directions 0 and 1 grow
                        // the width in the else branch, and no direction is rejected here.
                        if (flexDirection != 0 && flexDirection != 1) {
                            var childMeasuredHeight = child.measuredHeight
                            var childMeasuredWidth = child.measuredWidth
                            // Items already frozen are not measured again, but their current size
                            // still counts toward the line's main and cross size.
                            if (!(second as BooleanArray)[viewIndex]) {
                                val lp = flexItem as h
                                val flexGrow = lp.b
                                if (flexGrow > 0.0f) {
                                    var rawCalculatedHeight = flexGrow * unitSpace + childMeasuredHeight
                                    // The last item takes the carried rounding error, so the sizes
                                    // sum to the free space even after rounding.
                                    if (itemIndex == flexLine.itemCount - 1) {
                                        rawCalculatedHeight += accumulatedRoundError
                                        accumulatedRoundError = 0.0f
                                    }
                                    var newHeight = Math.round(rawCalculatedHeight)
                                    val maxHeight = lp.i
                                    // The capped path leaves the carried error untouched, and the
                                    // space the capped item cannot take is handed out by the
                                    // recursive pass.
                                    if (newHeight > maxHeight) {
                                        (second as BooleanArray)[viewIndex] = true
                                        flexLine.totalFlexGrow -= lp.b
                                        needsReexpand = true
                                        newHeight = maxHeight
                                    } else {
                                        accumulatedRoundError = rawCalculatedHeight - newHeight + accumulatedRoundError
                                        val roundError = accumulatedRoundError.toDouble()
                                        // This is the same one-pixel correction as in
                                        // determineCrossSize: once the carry passes ±1, one pixel
                                        // is moved into this item and the carry moves back by one.
                                        if (roundError > 1.0) {
                                            newHeight++
                                            accumulatedRoundError = (roundError - 1.0).toFloat()
                                        } else if (roundError < -1.0) {
                                            newHeight--
                                            accumulatedRoundError = (roundError + 1.0).toFloat()
                                        }
                                    }
                                    val sumCrossSizeBefore = flexLine.sumCrossSizeBefore
                                    val paddingLeft = container.paddingLeft
                                    val horizontalPadding = container.paddingRight + paddingLeft
                                    val usedWidth = lp.leftMargin + horizontalPadding
                                    // The cross spec leaves room for padding, both margins and the
                                    // cross size of all earlier lines. Its size is then clamped
                                    // between lp.f and lp.h, keeping the parent spec's mode.
                                    var childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(
                                        widthMeasureSpec,
                                        lp.rightMargin + usedWidth + sumCrossSizeBefore,
                                        lp.width
                                    )
                                    val childWidth = View.MeasureSpec.getSize(childWidthMeasureSpec)
                                    if (childWidth > lp.h) {
                                        childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                                            lp.h,
                                            View.MeasureSpec.getMode(childWidthMeasureSpec)
                                        )
                                    } else if (childWidth < lp.f) {
                                        childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                                            lp.f,
                                            View.MeasureSpec.getMode(childWidthMeasureSpec)
                                        )
                                    }
                                    // The new main size is forced with EXACTLY, so the child
                                    // cannot choose a different height.
                                    child.measure(
                                        childWidthMeasureSpec,
                                        View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY)
                                    )
                                    childMeasuredWidth = child.measuredWidth
                                    childMeasuredHeight = child.measuredHeight
                                }
                            }
                            val params = flexItem as h
                            // largestCrossSize tracks the widest item including margins, and the
                            // line's cross size is raised to it after each item.
                            largestCrossSize = Math.max(largestCrossSize, params.rightMargin + (params.leftMargin + childMeasuredWidth))
                            val mainSize = flexLine.mainSize
                            flexLine.mainSize = params.bottomMargin + (params.topMargin + childMeasuredHeight) + mainSize
                        } else {
                            var childMeasuredWidth = child.measuredWidth
                            var childMeasuredHeight = child.measuredHeight
                            // This width branch, for directions 0 and 1, repeats the steps above:
                            // lp.h caps the grown width, and the height spec is clamped between
                            // lp.g and lp.i.
                            if (!(second as BooleanArray)[viewIndex]) {
                                val lp = flexItem as h
                                val flexGrow = lp.b
                                if (flexGrow > 0.0f) {
                                    var rawCalculatedWidth = flexGrow * unitSpace + childMeasuredWidth
                                    if (itemIndex == flexLine.itemCount - 1) {
                                        rawCalculatedWidth += accumulatedRoundError
                                        accumulatedRoundError = 0.0f
                                    }
                                    var newWidth = Math.round(rawCalculatedWidth)
                                    val maxWidth = lp.h
                                    if (newWidth > maxWidth) {
                                        (second as BooleanArray)[viewIndex] = true
                                        flexLine.totalFlexGrow -= lp.b
                                        needsReexpand = true
                                        newWidth = maxWidth
                                    } else {
                                        accumulatedRoundError = rawCalculatedWidth - newWidth + accumulatedRoundError
                                        val roundError = accumulatedRoundError.toDouble()
                                        if (roundError > 1.0) {
                                            newWidth++
                                            accumulatedRoundError = (roundError - 1.0).toFloat()
                                        } else if (roundError < -1.0) {
                                            newWidth--
                                            accumulatedRoundError = (roundError + 1.0).toFloat()
                                        }
                                    }
                                    val sumCrossSizeBefore = flexLine.sumCrossSizeBefore
                                    val paddingTop = container.paddingTop
                                    val verticalPadding = container.paddingBottom + paddingTop
                                    val usedHeight = lp.topMargin + verticalPadding
                                    var childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(
                                        heightMeasureSpec,
                                        lp.bottomMargin + usedHeight + sumCrossSizeBefore,
                                        lp.height
                                    )
                                    val childHeight = View.MeasureSpec.getSize(childHeightMeasureSpec)
                                    if (childHeight > lp.i) {
                                        childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                                            lp.i,
                                            View.MeasureSpec.getMode(childHeightMeasureSpec)
                                        )
                                    } else if (childHeight < lp.g) {
                                        childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                                            lp.g,
                                            View.MeasureSpec.getMode(childHeightMeasureSpec)
                                        )
                                    }
                                    child.measure(
                                        View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY),
                                        childHeightMeasureSpec
                                    )
                                    childMeasuredWidth = child.measuredWidth
                                    childMeasuredHeight = child.measuredHeight
                                }
                            }
                            val params = flexItem as h
                            largestCrossSize = Math.max(largestCrossSize, params.bottomMargin + (params.topMargin + childMeasuredHeight))
                            val mainSize = flexLine.mainSize
                            flexLine.mainSize = params.rightMargin + (params.leftMargin + childMeasuredWidth) + mainSize
                        }
                        flexLine.crossSize = Math.max(flexLine.crossSize, largestCrossSize)
                    }
                    itemIndex++
                }
                // The recursion repeats only when some item froze and the line did not end at its
                // starting size, and it stops as soon as either condition fails.
                if (needsReexpand && sizeBeforeExpand != flexLine.mainSize) {
                    expandFlexItems(widthMeasureSpec, heightMeasureSpec, flexLine, maxMainSize, paddingAlongMainAxis, true)
                }
            }
        }
    }

    /**
     * Clamps the measured width into lp.f..lp.h and the height into lp.g..lp.i, testing the lower
     * bound first for each. It measures again with EXACTLY specs only when a value moved. Example:
     * a view measured at 30×200 with lp.f 40 and lp.i 150 is measured again at 40×150.
     */
    fun checkSizeConstraints(view: View) {
        val flexItem = view.layoutParams as FlexItem
        var childWidth = view.measuredWidth
        var childHeight = view.measuredHeight
        val lp = flexItem as h
        var needsMeasure = false
        if (childWidth < lp.f) {
            childWidth = lp.f
            needsMeasure = true
        } else if (childWidth > lp.h) {
            childWidth = lp.h
            needsMeasure = true
        }
        if (childHeight < lp.g) {
            childHeight = lp.g
            needsMeasure = true
        } else if (childHeight > lp.i) {
            childHeight = lp.i
            needsMeasure = true
        }
        if (needsMeasure) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Places one child inside a line whose cross axis is vertical, using the line's crossSize. The
     * container's alignItems applies unless lp.d is not -1. Values 0 and 4 put the child at its
     * top margin, 1 aligns its bottom with the line's far edge, 2 centres it and 3 aligns
     * baselines using flexLine.maxBaseline. Other values make no layout call. When flexWrap is 2,
     * each case measures from the opposite edge and uses the opposite margin.
     */
    fun layoutSingleChildHorizontal(view: View, flexLine: FlexLine, left: Int, top: Int, right: Int, bottom: Int) {
        val flexItem = view.layoutParams as FlexItem
        val container: FlexContainer = first as i_2
        var alignItems = container.getAlignItems()
        val lp = flexItem as h
        val alignSelf = lp.d
        if (alignSelf != -1) {
            alignItems = alignSelf
        }
        val crossSize = flexLine.crossSize
        if (alignItems != 0) {
            if (alignItems == 1) {
                if (container.getFlexWrap() != 2) {
                    // lineBottom is the far edge of the line. Subtracting the measured height
                    // gives the child's top, and then both edges move up by the bottom margin.
                    val lineBottom = top + crossSize
                    val childTop = lineBottom - view.measuredHeight
                    val bottomMargin = lp.bottomMargin
                    view.layout(left, childTop - bottomMargin, right, lineBottom - bottomMargin)
                    return
                }
                val shiftedTop = view.measuredHeight + (top - crossSize)
                val childTop = lp.topMargin + shiftedTop
                val shiftedBottom = view.measuredHeight + (bottom - crossSize)
                view.layout(left, childTop, right, lp.topMargin + shiftedBottom)
                return
            }
            if (alignItems == 2) {
                val freeSpace = crossSize - view.measuredHeight
                // Example: crossSize 50, measured height 20, top margin 4 and bottom margin 2 give
                // an offset of (4 + 30 − 2) / 2 = 16.
                val offset = (lp.topMargin + freeSpace - lp.bottomMargin) / 2
                if (container.getFlexWrap() != 2) {
                    val childTop = top + offset
                    Helpers.layoutShifted(view, childTop, left, childTop, right)
                    return
                }
                val childTop = top - offset
                Helpers.layoutShifted(view, childTop, left, childTop, right)
                return
            }
            if (alignItems == 3) {
                if (container.getFlexWrap() != 2) {
                    // The child moves down by whatever its baseline lacks against the line's
                    // largest baseline, but never by less than its top margin.
                    val marginTop = Math.max(flexLine.maxBaseline - view.baseline, lp.topMargin)
                    view.layout(left, top + marginTop, right, bottom + marginTop)
                    return
                }
                val baselineOffset = flexLine.maxBaseline - view.measuredHeight
                val marginBottom = Math.max(view.baseline + baselineOffset, lp.bottomMargin)
                view.layout(left, top - marginBottom, right, bottom - marginBottom)
                return
            }
            if (alignItems != 4) {
                return
            }
        }
        if (container.getFlexWrap() != 2) {
            val topMargin = lp.topMargin
            view.layout(left, top + topMargin, right, topMargin + bottom)
            return
        }
        val bottomMargin = lp.bottomMargin
        view.layout(left, top - bottomMargin, right, bottom - bottomMargin)
    }

    /**
     * Counterpart for lines whose cross axis is horizontal, where isRtl decides which edge the
     * line starts from. Value 1 aligns the child with the far edge and 2 centres it. Values 0, 3
     * and 4 place it at the near edge with its left margin, or its right margin when isRtl. Any
     * other value makes no layout call, and 3 gets no baseline handling here.
     */
    fun layoutSingleChildVertical(
        view: View,
        flexLine: FlexLine,
        isRtl: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        val flexItem = view.layoutParams as FlexItem
        var alignItems = (first as i_2).getAlignItems()
        val lp = flexItem as h
        val alignSelf = lp.d
        if (alignSelf != -1) {
            alignItems = alignSelf
        }
        val crossSize = flexLine.crossSize
        if (alignItems != 0) {
            if (alignItems == 1) {
                if (!isRtl) {
                    view.layout(
                        left + crossSize - view.measuredWidth - lp.rightMargin, top,
                        right + crossSize - view.measuredWidth - lp.rightMargin, bottom
                    )
                    return
                }
                val shiftedLeft = view.measuredWidth + (left - crossSize)
                val childLeft = lp.leftMargin + shiftedLeft
                val shiftedRight = view.measuredWidth + (right - crossSize)
                view.layout(childLeft, top, lp.leftMargin + shiftedRight, bottom)
                return
            }
            if (alignItems == 2) {
                val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
                // Start and end margins come from MarginLayoutParamsCompat, so they follow the
                // layout direction, unlike the left and right margins used in the other cases.
                val freeSpace = crossSize - view.measuredWidth
                val offset = (MarginLayoutParamsCompat.getMarginStart(marginParams) + freeSpace
                        - MarginLayoutParamsCompat.getMarginEnd(marginParams)) / 2
                if (!isRtl) {
                    view.layout(left + offset, top, right + offset, bottom)
                    return
                }
                view.layout(left - offset, top, right - offset, bottom)
                return
            }
            if (alignItems != 3 && alignItems != 4) {
                return
            }
        }
        if (!isRtl) {
            val leftMargin = lp.leftMargin
            view.layout(left + leftMargin, top, leftMargin + right, bottom)
            return
        }
        val rightMargin = lp.rightMargin
        view.layout(left - rightMargin, top, right - rightMargin, bottom)
    }

    /**
     * Measures every child once and splits the children into FlexLine records stored in result.c,
     * with the combined measured state stored in result.b. Each line records firstIndex, itemCount
     * including gone items, a main size with padding, margins and dividers, a cross size, grow and
     * shrink totals and, when container.h() is true, the largest baseline. A line is passed to
     * container.i and added when a new line starts or at the last child, but only if it holds at
     * least one item that is not gone. sumCrossSize grows with each committed line and is charged
     * as used space in later cross specs, so later lines get less room.
     */
    fun calculateFlexLines(
        result: com.zeus.gmc.sdk.mobileads.columbus.util.network.manager.e,
        mainMeasureSpec: Int,
        crossMeasureSpec: Int
    ) {
        val container = first as i_2
        val isMainHorizontal = container.h()
        val mainMode = View.MeasureSpec.getMode(mainMeasureSpec)
        val mainSize = View.MeasureSpec.getSize(mainMeasureSpec)
        val flexLines = ArrayList<FlexLine>()
        result.c = flexLines
        // When container.h() is true, start and end padding lie on the main axis and top and
        // bottom padding on the cross axis; otherwise it is the other way round.
        val mainPaddingStart = if (isMainHorizontal) container.paddingStart else container.paddingTop
        val mainPaddingEnd = if (isMainHorizontal) container.paddingEnd else container.paddingBottom
        val crossPaddingStart = if (isMainHorizontal) container.paddingTop else container.paddingStart
        val crossPaddingEnd: Int
        if (isMainHorizontal) {
            crossPaddingEnd = container.paddingBottom
        } else {
            crossPaddingEnd = container.paddingEnd
        }
        var flexLine = FlexLine()
        flexLine.firstIndex = 0
        val mainPadding = mainPaddingStart + mainPaddingEnd
        flexLine.mainSize = mainPadding
        val childCount = container.getFlexItemCount()
        var childState = 0
        // indexInFlexLine counts the children placed in the current line and is passed to
        // container.d. It restarts at 0 for every new line.
        var indexInFlexLine = 0
        var sumCrossSize = 0
        // largestSizeInCross is reset to Int.MIN_VALUE at each new line, so the line's first child
        // sets it.
        var largestSizeInCross = Int.MIN_VALUE
        for (index in 0 until childCount) {
            val child = container.g(index)
            if (child == null) {
                // A null child at the last index still commits a line that holds visible items by
                // falling through to the commit at the end of the loop. Any other null child is
                // skipped.
                if (index != childCount - 1 || flexLine.itemCount - flexLine.goneItemCount == 0) {
                    continue
                }
            } else {
                if (child.visibility != View.GONE) {
                    // For compound buttons, a value of -1 in lp.f or lp.g is replaced by the
                    // button drawable's minimum size, or by 0 when there is no drawable. The
                    // result is written back into the params before measuring.
                    if (child is CompoundButton) {
                        val buttonParams = (child.layoutParams as FlexItem) as h
                        var minWidth = buttonParams.f
                        var minHeight = buttonParams.g
                        val buttonDrawable = CompoundButtonCompat.getButtonDrawable(child)
                        val drawableMinWidth = if (buttonDrawable == null) 0 else buttonDrawable.minimumWidth
                        val drawableMinHeight = if (buttonDrawable == null) 0 else buttonDrawable.minimumHeight
                        if (minWidth == -1) {
                            minWidth = drawableMinWidth
                        }
                        buttonParams.f = minWidth
                        if (minHeight == -1) {
                            minHeight = drawableMinHeight
                        }
                        buttonParams.g = minHeight
                    }
                    val lp = (child.layoutParams as FlexItem) as h
                    // Items whose lp.d is 4 are remembered by index, so stretchViews can stretch
                    // them even when the container's alignItems is not 4.
                    if (lp.d == 4) {
                        flexLine.indicesAlignSelfStretch.add(index)
                    }
                    var childMainSize: Int
                    if (isMainHorizontal) {
                        childMainSize = lp.width
                    } else {
                        childMainSize = lp.height
                    }
                    val flexBasisPercent = lp.e
                    // A flex basis percentage applies only with an EXACTLY main spec. For example,
                    // 0.25 of a 400 px main size sets the child's main size to 100 before its spec
                    // is built.
                    if (flexBasisPercent != -1.0f && mainMode == View.MeasureSpec.EXACTLY) {
                        childMainSize = Math.round(flexBasisPercent * mainSize)
                    }
                    val childMainMeasureSpec: Int
                    if (isMainHorizontal) {
                        val usedMain = lp.leftMargin + mainPadding
                        childMainMeasureSpec = ViewGroup.getChildMeasureSpec(mainMeasureSpec, lp.rightMargin + usedMain, childMainSize)
                        val usedCross = lp.topMargin + (crossPaddingStart + crossPaddingEnd)
                        // The cross spec also subtracts sumCrossSize, the cross size of the lines
                        // already committed.
                        child.measure(
                            childMainMeasureSpec,
                            ViewGroup.getChildMeasureSpec(
                                crossMeasureSpec, lp.bottomMargin + usedCross + sumCrossSize,
                                lp.height
                            )
                        )
                    } else {
                        val usedCross = lp.leftMargin + (crossPaddingStart + crossPaddingEnd)
                        val childCrossMeasureSpec = ViewGroup.getChildMeasureSpec(
                            crossMeasureSpec, lp.rightMargin + usedCross + sumCrossSize,
                            lp.width
                        )
                        val usedMain = lp.topMargin + mainPadding
                        childMainMeasureSpec = ViewGroup.getChildMeasureSpec(mainMeasureSpec, lp.bottomMargin + usedMain, childMainSize)
                        child.measure(childCrossMeasureSpec, childMainMeasureSpec)
                    }
                    // Min and max limits are applied right after each measure, so the line sums
                    // below use the clamped sizes.
                    checkSizeConstraints(child)
                    childState = View.combineMeasuredStates(childState, child.measuredState)
                    val currentMainSize = flexLine.mainSize
                    // childMainExtent is the child's main-axis size plus both margins. A divider
                    // length may be added to it below, for the fit test only.
                    var childMainExtent = (if (isMainHorizontal) child.measuredWidth else child.measuredHeight) +
                            (if (isMainHorizontal) lp.leftMargin else lp.topMargin) +
                            (if (isMainHorizontal) lp.rightMargin else lp.bottomMargin)
                    var lineCount = flexLines.size
                    // decides whether the child still fits into the current line
                    var keepInLine = true
                    // With flexWrap 0, keepInLine stays true and every child joins the current
                    // line.
                    if (container.getFlexWrap() != 0) {
                        keepInLine = false
                        // When lp.j is true, keepInLine stays false and the child always starts a
                        // new line.
                        if (!lp.j) {
                            // An UNSPECIFIED main spec has no size to overflow, so the child stays
                            // in the current line.
                            if (mainMode == View.MeasureSpec.UNSPECIFIED) {
                                keepInLine = true
                            } else {
                                val maxLine = container.getMaxLine()
                                // lineCount becomes the number of committed lines plus one for the
                                // open line, and once that reaches maxLine the child stays in the
                                // open line. Example: maxLine 2 with one committed line gives 2 <=
                                // 2, so no third line is started.
                                if (maxLine != -1 && maxLine <= ++lineCount) {
                                    keepInLine = true
                                } else {
                                    var dividerLength: Int
                                    if (container.h()) {
                                        // The length in container.l or container.k is added when
                                        // container.d(index, indexInFlexLine) is true, and added
                                        // again when bit 4 of container.j or container.i is set.
                                        // The child stays only if it fits together with those
                                        // lengths.
                                        if (container.d(index, indexInFlexLine)) {
                                            dividerLength = container.l
                                        } else {
                                            dividerLength = 0
                                        }
                                        if ((container.j and 4) > 0) {
                                            dividerLength += container.l
                                        }
                                    } else {
                                        if (container.d(index, indexInFlexLine)) {
                                            dividerLength = container.k
                                        } else {
                                            dividerLength = 0
                                        }
                                        if ((container.i and 4) > 0) {
                                            dividerLength += container.k
                                        }
                                    }
                                    if (dividerLength > 0) {
                                        childMainExtent += dividerLength
                                    }
                                    // Example: main size 300, open line at 220 and child extent 90
                                    // give 300 < 310, so the child starts a new line.
                                    if (mainSize >= currentMainSize + childMainExtent) {
                                        keepInLine = true
                                    }
                                }
                            }
                        }
                    }
                    if (keepInLine) {
                        flexLine.itemCount++
                        indexInFlexLine++
                    } else {
                        // A line made only of gone items is discarded instead of committed.
                        if (flexLine.itemCount - flexLine.goneItemCount > 0) {
                            flexLine.sumCrossSizeBefore = sumCrossSize
                            container.i(flexLine)
                            flexLines.add(flexLine)
                            sumCrossSize += flexLine.crossSize
                        }
                        if (isMainHorizontal) {
                            // A child whose cross layout param is -1 is measured again here,
                            // because sumCrossSize has just grown by the committed line and its
                            // cross spec must shrink to match.
                            if (lp.height == -1) {
                                val paddingTop = container.paddingTop
                                val verticalPadding = container.paddingBottom + paddingTop
                                val usedCross = lp.topMargin + verticalPadding
                                child.measure(
                                    childMainMeasureSpec,
                                    ViewGroup.getChildMeasureSpec(
                                        crossMeasureSpec, lp.bottomMargin + usedCross + sumCrossSize,
                                        lp.height
                                    )
                                )
                                checkSizeConstraints(child)
                            }
                        } else if (lp.width == -1) {
                            val paddingLeft = container.paddingLeft
                            val horizontalPadding = container.paddingRight + paddingLeft
                            val usedCross = lp.leftMargin + horizontalPadding
                            child.measure(
                                ViewGroup.getChildMeasureSpec(
                                    crossMeasureSpec, lp.rightMargin + usedCross + sumCrossSize,
                                    lp.width
                                ), childMainMeasureSpec
                            )
                            checkSizeConstraints(child)
                        }
                        // The new line starts with this child already counted and a main size
                        // equal to the padding. The child's own size is added just below.
                        flexLine = FlexLine()
                        flexLine.itemCount = 1
                        flexLine.mainSize = mainPadding
                        flexLine.firstIndex = index
                        largestSizeInCross = Int.MIN_VALUE
                        indexInFlexLine = 0
                    }
                    // anyItemsHaveFlexGrow and anyItemsHaveFlexShrink decide later whether
                    // determineMainSize runs expandFlexItems or shrinkFlexItems for this line.
                    flexLine.anyItemsHaveFlexGrow = flexLine.anyItemsHaveFlexGrow or (lp.b != 0.0f)
                    val hadFlexShrink = flexLine.anyItemsHaveFlexShrink
                    var hasFlexShrink = true
                    if (lp.c == 0.0f) {
                        hasFlexShrink = false
                    }
                    flexLine.anyItemsHaveFlexShrink = hasFlexShrink or hadFlexShrink
                    val mainSizeSoFar = flexLine.mainSize
                    flexLine.mainSize = (if (isMainHorizontal) child.measuredWidth else child.measuredHeight) +
                            (if (isMainHorizontal) lp.leftMargin else lp.topMargin) +
                            (if (isMainHorizontal) lp.rightMargin else lp.bottomMargin) + mainSizeSoFar
                    val totalFlexGrow = flexLine.totalFlexGrow
                    flexLine.totalFlexGrow = lp.b + totalFlexGrow
                    val totalFlexShrink = flexLine.totalFlexShrink
                    flexLine.totalFlexShrink = lp.c + totalFlexShrink
                    // The divider is counted both in mainSize and in dividerLengthInMainSize.
                    // Expand and shrink restart the line's main size from padding plus
                    // dividerLengthInMainSize when they rebuild it.
                    if (container.d(index, indexInFlexLine)) {
                        val lineMainSize: Int
                        val dividerLength: Int
                        if (container.h()) {
                            lineMainSize = flexLine.mainSize
                            dividerLength = container.l
                        } else {
                            lineMainSize = flexLine.mainSize
                            dividerLength = container.k
                        }
                        flexLine.mainSize = lineMainSize + dividerLength
                        flexLine.dividerLengthInMainSize += dividerLength
                    }
                    largestSizeInCross = Math.max(
                        largestSizeInCross,
                        (if (isMainHorizontal) child.measuredHeight else child.measuredWidth) +
                                (if (isMainHorizontal) lp.topMargin else lp.leftMargin) +
                                (if (isMainHorizontal) lp.bottomMargin else lp.rightMargin)
                    )
                    // crossSize is the largest cross extent, with margins, of any item so far in
                    // this line.
                    flexLine.crossSize = Math.max(flexLine.crossSize, largestSizeInCross)
                    if (isMainHorizontal) {
                        val maxBaseline: Int
                        val baseline: Int
                        val margin: Int
                        // With flexWrap 2 the baseline is measured from the bottom, as measured
                        // height minus baseline plus the bottom margin.
                        if (container.getFlexWrap() != 2) {
                            maxBaseline = flexLine.maxBaseline
                            baseline = child.baseline
                            margin = lp.topMargin
                        } else {
                            maxBaseline = flexLine.maxBaseline
                            baseline = child.measuredHeight - child.baseline
                            margin = lp.bottomMargin
                        }
                        flexLine.maxBaseline = Math.max(maxBaseline, margin + baseline)
                    }
                    // The last child commits the open line if it holds visible items, since no
                    // later child will.
                    if (index == childCount - 1 && flexLine.itemCount - flexLine.goneItemCount != 0) {
                        flexLine.sumCrossSizeBefore = sumCrossSize
                        container.i(flexLine)
                        flexLines.add(flexLine)
                        sumCrossSize += flexLine.crossSize
                    }
                    if (sumCrossSize > Int.MAX_VALUE) {
                        break
                    }
                    continue
                }
                // Gone children count toward itemCount and goneItemCount but add no size. They
                // commit the line only when they are last and the line has visible items.
                val goneCount = ++flexLine.goneItemCount
                val itemCount = ++flexLine.itemCount
                if (index != childCount - 1 || itemCount - goneCount == 0) {
                    continue
                }
            }
            flexLine.sumCrossSizeBefore = sumCrossSize
            container.i(flexLine)
            flexLines.add(flexLine)
        }
        result.b = childState
    }

    /**
     * True whenever second is non-null. The cast throws if second holds anything other than a
     * Boolean.
     */
    fun hasFlag(): Boolean {
        return (second as Boolean?) != null
    }

    /**
     * Mirrors expandFlexItems for a line longer than maxMainSize. The overflow is split by lp.c,
     * and each item loses at most its whole size and never drops below the view's own minimum.
     * Example: 100 px over with factors 1 and 1 gives unitShrink 50. An item whose result rounds
     * below its lower limit (lp.g for height, lp.f for width) is frozen in the BooleanArray in
     * second at that limit, its factor is removed, and the pass repeats for the rest. Nothing
     * happens when the total shrink is 0 or less or the line is already shorter than maxMainSize.
     */
    fun shrinkFlexItems(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        flexLine: FlexLine,
        maxMainSize: Int,
        paddingAlongMainAxis: Int,
        calledRecursively: Boolean
    ) {
        val container = first as i_2
        val sizeBeforeShrink = flexLine.mainSize
        val totalFlexShrink = flexLine.totalFlexShrink
        if (!(totalFlexShrink <= 0.0f) && maxMainSize <= sizeBeforeShrink) {
            val unitShrink = (sizeBeforeShrink - maxMainSize) / totalFlexShrink
            flexLine.mainSize = paddingAlongMainAxis + flexLine.dividerLengthInMainSize
            if (!calledRecursively) {
                flexLine.crossSize = Int.MIN_VALUE
            }
            var accumulatedRoundError = 0.0f
            var needsReshrink = false
            var largestCrossSize = 0
            var itemIndex = 0
            while (itemIndex < flexLine.itemCount) {
                val viewIndex = flexLine.firstIndex + itemIndex
                val child = container.g(viewIndex)
                if (child != null && child.visibility != View.GONE) {
                    val flexItem = child.layoutParams as FlexItem
                    val flexDirection = container.getFlexDirection()
                    // Directions other than 0 and 1 shrink heights, and directions 0 and 1 shrink
                    // widths in the else branch.
                    if (flexDirection != 0 && flexDirection != 1) {
                        var childMeasuredHeight = child.measuredHeight
                        var childMeasuredWidth = child.measuredWidth
                        if (!(second as BooleanArray)[viewIndex]) {
                            val lp = flexItem as h
                            val flexShrink = lp.c
                            if (flexShrink > 0.0f) {
                                var shrinkAmount = flexShrink * unitShrink
                                val currentHeight = childMeasuredHeight.toFloat()
                                // Capping the cut at the current size keeps the raw size from
                                // going negative when a large factor meets a small item.
                                if (shrinkAmount > currentHeight) {
                                    shrinkAmount = currentHeight
                                }
                                var rawCalculatedHeight = currentHeight - shrinkAmount
                                // The view's own minimumHeight is a floor before rounding. The
                                // check against lp.g follows after rounding, and the last item
                                // then takes the carried error.
                                if (rawCalculatedHeight < child.minimumHeight) {
                                    rawCalculatedHeight = child.minimumHeight.toFloat()
                                }
                                if (itemIndex == flexLine.itemCount - 1) {
                                    rawCalculatedHeight += accumulatedRoundError
                                    accumulatedRoundError = 0.0f
                                }
                                val rounded = Math.round(rawCalculatedHeight)
                                // newHeight starts at lp.g, so a frozen item is measured at that
                                // limit. Only the unfrozen path replaces it with the rounded value
                                // plus any one-pixel correction.
                                var newHeight = lp.g
                                if (rounded < newHeight) {
                                    (second as BooleanArray)[viewIndex] = true
                                    flexLine.totalFlexShrink -= lp.c
                                    needsReshrink = true
                                } else {
                                    accumulatedRoundError = rawCalculatedHeight - rounded + accumulatedRoundError
                                    val roundError = accumulatedRoundError.toDouble()
                                    if (roundError > 1.0) {
                                        newHeight = rounded + 1
                                        accumulatedRoundError -= 1.0f
                                    } else if (roundError < -1.0) {
                                        newHeight = rounded - 1
                                        accumulatedRoundError += 1.0f
                                    } else {
                                        newHeight = rounded
                                    }
                                }
                                // A negative limit or rounded size is floored at zero before it
                                // goes into a measure spec.
                                if (newHeight < 0) {
                                    newHeight = 0
                                }
                                val sumCrossSizeBefore = flexLine.sumCrossSizeBefore
                                val paddingLeft = container.paddingLeft
                                val horizontalPadding = container.paddingRight + paddingLeft
                                val usedWidth = lp.leftMargin + horizontalPadding
                                var childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(
                                    widthMeasureSpec, lp.rightMargin + usedWidth + sumCrossSizeBefore,
                                    lp.width
                                )
                                val childWidth = View.MeasureSpec.getSize(childWidthMeasureSpec)
                                val maxWidth = lp.h
                                if (childWidth > maxWidth) {
                                    childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                                        maxWidth,
                                        View.MeasureSpec.getMode(childWidthMeasureSpec)
                                    )
                                } else {
                                    val minWidth = lp.f
                                    if (childWidth < minWidth) {
                                        childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                                            minWidth,
                                            View.MeasureSpec.getMode(childWidthMeasureSpec)
                                        )
                                    }
                                }
                                child.measure(
                                    childWidthMeasureSpec,
                                    View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY)
                                )
                                childMeasuredWidth = child.measuredWidth
                                childMeasuredHeight = child.measuredHeight
                            }
                        }
                        val params = flexItem as h
                        largestCrossSize = Math.max(largestCrossSize, params.rightMargin + (params.leftMargin + childMeasuredWidth))
                        val mainSize = flexLine.mainSize
                        flexLine.mainSize = params.bottomMargin + (params.topMargin + childMeasuredHeight) + mainSize
                    } else {
                        var childMeasuredWidth = child.measuredWidth
                        var childMeasuredHeight = child.measuredHeight
                        // This width branch, for directions 0 and 1, repeats the height branch
                        // above with lp.f, minimumWidth and lp.c, and it clamps the cross spec
                        // between lp.g and lp.i.
                        if (!(second as BooleanArray)[viewIndex]) {
                            val lp = flexItem as h
                            val flexShrink = lp.c
                            if (flexShrink > 0.0f) {
                                var shrinkAmount = flexShrink * unitShrink
                                val currentWidth = childMeasuredWidth.toFloat()
                                if (shrinkAmount > currentWidth) {
                                    shrinkAmount = currentWidth
                                }
                                var rawCalculatedWidth = currentWidth - shrinkAmount
                                if (rawCalculatedWidth < child.minimumWidth) {
                                    rawCalculatedWidth = child.minimumWidth.toFloat()
                                }
                                if (itemIndex == flexLine.itemCount - 1) {
                                    rawCalculatedWidth += accumulatedRoundError
                                    accumulatedRoundError = 0.0f
                                }
                                val rounded = Math.round(rawCalculatedWidth)
                                var newWidth = lp.f
                                if (rounded < newWidth) {
                                    (second as BooleanArray)[viewIndex] = true
                                    flexLine.totalFlexShrink -= lp.c
                                    needsReshrink = true
                                } else {
                                    accumulatedRoundError = rawCalculatedWidth - rounded + accumulatedRoundError
                                    val roundError = accumulatedRoundError.toDouble()
                                    if (roundError > 1.0) {
                                        newWidth = rounded + 1
                                        accumulatedRoundError -= 1.0f
                                    } else if (roundError < -1.0) {
                                        newWidth = rounded - 1
                                        accumulatedRoundError += 1.0f
                                    } else {
                                        newWidth = rounded
                                    }
                                }
                                if (newWidth < 0) {
                                    newWidth = 0
                                }
                                val sumCrossSizeBefore = flexLine.sumCrossSizeBefore
                                val paddingTop = container.paddingTop
                                val verticalPadding = container.paddingBottom + paddingTop
                                val usedHeight = lp.topMargin + verticalPadding
                                var childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(
                                    heightMeasureSpec, lp.bottomMargin + usedHeight + sumCrossSizeBefore,
                                    lp.height
                                )
                                val childHeight = View.MeasureSpec.getSize(childHeightMeasureSpec)
                                val maxHeight = lp.i
                                if (childHeight > maxHeight) {
                                    childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                                        maxHeight,
                                        View.MeasureSpec.getMode(childHeightMeasureSpec)
                                    )
                                } else {
                                    val minHeight = lp.g
                                    if (childHeight < minHeight) {
                                        childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                                            minHeight,
                                            View.MeasureSpec.getMode(childHeightMeasureSpec)
                                        )
                                    }
                                }
                                child.measure(
                                    View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY),
                                    childHeightMeasureSpec
                                )
                                childMeasuredWidth = child.measuredWidth
                                childMeasuredHeight = child.measuredHeight
                            }
                        }
                        val params = flexItem as h
                        largestCrossSize = Math.max(largestCrossSize, params.bottomMargin + (params.topMargin + childMeasuredHeight))
                        val mainSize = flexLine.mainSize
                        flexLine.mainSize = params.rightMargin + (params.leftMargin + childMeasuredWidth) + mainSize
                    }
                    flexLine.crossSize = Math.max(flexLine.crossSize, largestCrossSize)
                }
                itemIndex++
            }
            // Uses the same stopping rule as expandFlexItems: it repeats only if an item froze and
            // the line's size changed.
            if (needsReshrink && sizeBeforeShrink != flexLine.mainSize) {
                shrinkFlexItems(widthMeasureSpec, heightMeasureSpec, flexLine, maxMainSize, paddingAlongMainAxis, true)
            }
        }
    }

    /**
     * Posts an EventDispatch for the message to the Handler in first. With no handler, the event
     * is dropped without an error.
     */
    fun postEvent(message: EventMessage) {
        synchronized(message) {}
        val handler = first as Handler?
        if (handler != null) {
            handler.post(EventDispatch(this, message, 1))
        }
    }

    /**
     * Returns a cached Result for a class and its type arguments, building it with the Function2
     * in first on a miss. Both branches find a z0 entry for the class and look up the wrapped type
     * list in that entry's ConcurrentHashMap. An error thrown by the factory is kept as
     * Result.failure and returned on later calls rather than retried.
     */
    fun getCachedSerializer(kClass: KClass<*>, types: ArrayList<*>): Result<KSerializer<*>?> {
        when (kind) {
            12 -> {
                // Kind 12: the class's entry sits behind a SoftReference inside t0_2 and is
                // recreated under a lock on that holder when it has been cleared. The second read
                // inside the lock stops two threads from installing different entries.
                val reference = (second as q).get(kClass.java) as t0_2
                var entry: Any? = reference.a.get()
                if (entry == null) {
                    synchronized(reference) {
                        entry = reference.a.get()
                        if (entry == null) {
                            entry = z0()
                            reference.a = SoftReference(entry)
                        }
                    }
                }
                val cacheEntry = entry as z0
                // Each KType is wrapped in l0_2, and the resulting list is the key inside the
                // class's entry, so one class used with different type arguments gets separate
                // results.
                val wrappedTypes = ArrayList<Any?>(types.size)
                val size = types.size
                var index = 0
                while (index < size) {
                    val type = types[index]
                    index++
                    wrappedTypes.add(l0_2(type as KType))
                }
                val serializers = cacheEntry.a as ConcurrentHashMap<Any?, Any?>
                var cached = serializers[wrappedTypes]
                if (cached == null) {
                    val created: Result<KSerializer<*>?> = try {
                        Result.success((first as Function2<Any?, Any?, Any?>).invoke(kClass, types) as KSerializer<*>?)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    // putIfAbsent keeps only the first of several racing results, and a caller
                    // that loses the race returns the stored one. Every caller sees the same
                    // Result, even though the factory may run more than once.
                    cached = serializers.putIfAbsent(wrappedTypes, created)
                    if (cached == null) {
                        cached = created
                    }
                }
                return cached as Result<KSerializer<*>?>
            }
            else -> {
                // Other kinds map the Java class to a z0 in a ConcurrentHashMap, filled with
                // putIfAbsent so that racing callers agree on one entry.
                val cache = second as ConcurrentHashMap<Any?, Any?>
                val javaClass = kClass.java
                var entry = cache[javaClass]
                if (entry == null) {
                    entry = z0()
                    val previous = cache.putIfAbsent(javaClass, entry)
                    if (previous != null) {
                        entry = previous
                    }
                }
                val cacheEntry = entry as z0
                val wrappedTypes = ArrayList<Any?>(types.size)
                val size = types.size
                var index = 0
                while (index < size) {
                    val type = types[index]
                    index++
                    wrappedTypes.add(l0_2(type as KType))
                }
                val serializers = cacheEntry.a as ConcurrentHashMap<Any?, Any?>
                var cached = serializers[wrappedTypes]
                if (cached == null) {
                    val created: Result<KSerializer<*>?> = try {
                        Result.success((first as Function2<Any?, Any?, Any?>).invoke(kClass, types) as KSerializer<*>?)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    cached = serializers.putIfAbsent(wrappedTypes, created)
                    if (cached == null) {
                        cached = created
                    }
                }
                return cached as Result<KSerializer<*>?>
            }
        }
    }

    /**
     * Creates an Extractor through the constructor supplied by the ConstructorLoader, or returns
     * null when the class could not be found. After one ClassNotFoundException, no later call asks
     * the loader again. Any other loader error is wrapped in RuntimeException without setting the
     * flag, so the next call tries again.
     */
    fun newInstance(vararg args: Any?): Extractor? {
        var constructor: Constructor<*>? = null
        // The AtomicBoolean serves both as the lock and as the record of the missing class, so
        // lookups and the flag change happen one at a time.
        synchronized(second as AtomicBoolean) {
            if (!(second as AtomicBoolean).get()) {
                try {
                    constructor = (first as ConstructorLoader).getConstructor()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                    constructor = null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                constructor = null
            }
        }
        val loaded = constructor ?: return null
        try {
            // The arguments go to the constructor unchanged. Any failure, including a result that
            // is not an Extractor, is rethrown as IllegalStateException.
            return loaded.newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Builds an unmodifiable copy of the HashMap in first on the first call and keeps it in
     * second, under the instance lock. Later calls return that same copy, so entries added to
     * first afterwards do not appear in it.
     */
    @Synchronized
    fun snapshot(): Map<*, *> {
        if ((second as Map<*, *>?) == null) {
            second = Collections.unmodifiableMap(HashMap(first as HashMap<Any?, Any?>))
        }
        return second as Map<*, *>
    }

    /**
     * Sends one event only when second holds a tracker and projectId, privateKeyId, topic and data
     * are all non-empty. The task runs on the executor in y.e_3 that initPubSub creates, and it
     * carries the config's projectId and compress setting. In every other case it logs an error
     * and returns without throwing.
     */
    fun publish(topic: String?, data: String?, extras: HashMap<*, *>?) {
        val tracker = second as y?
        val config = first as PubSubConfig
        if (tracker != null && !TextUtils.isEmpty(config.projectId) && !TextUtils.isEmpty(config.privateKeyId)
            && !TextUtils.isEmpty(topic) && !TextUtils.isEmpty(data)
        ) {
            val projectId = config.projectId
            val compress = config.compress
            y.e_3.execute(com.ot.pubsub.g.d(tracker, projectId, topic, data, extras, compress))
            return
        }
        Logger.error(
            "PubSubAnalytics",
            "The Configuration or ProjectId or PrivateKeyId or Topic or data is empty, skip it!"
        )
    }

    /**
     * Opens the base file for writing after securing a backup. When the base exists and no backup
     * does, the base is renamed to the backup. When a missing parent directory causes
     * FileNotFoundException, the directories are created once and opening is retried. Failing
     * that, or on a second FileNotFoundException, an IOException is thrown that carries the cause.
     */
    @Throws(IOException::class)
    fun startWrite(): AtomicFileOutputStream {
        val backupName = second as File
        val baseName = first as File
        if (baseName.exists()) {
            if (!backupName.exists()) {
                // A failed rename only logs a warning, and the write goes on without a backup.
                if (!baseName.renameTo(backupName)) {
                    Assertions.logWarning("AtomicFile", "Couldn't rename file $baseName to backup file $backupName")
                }
            } else {
                // An existing backup is kept as the last complete copy, so the base file is
                // deleted instead of being moved over it.
                baseName.delete()
            }
        }
        try {
            return AtomicFileOutputStream(baseName)
        } catch (e: FileNotFoundException) {
            val parentFile = baseName.parentFile
            // mkdirs also returns false when the directory already exists, and either way a false
            // result ends in an IOException.
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException(androidx.core.content.b_2.h(baseName, "Couldn't create "), e)
            }
            try {
                return AtomicFileOutputStream(baseName)
            } catch (e2: FileNotFoundException) {
                throw IOException(androidx.core.content.b_2.h(baseName, "Couldn't create "), e2)
            }
        }
    }

    override fun setParameters(bundle: Bundle) {
        (first as MediaCodec).setParameters(bundle)
    }

    /**
     * The buffer offset is always 0. Size, time and flags are passed in MediaCodec's order, which
     * differs from this method's parameter order.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (first as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Passes the framework CryptoInfo held by cryptoInfo, with offset 0.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoInfo: CryptoInfo, presentationTimeUs: Long, flags: Int) {
        (first as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.frameworkCryptoInfo, presentationTimeUs, flags)
    }

    /**
     * Asks the LruCache to trim to -1, a target below any possible size, so that every strong
     * entry is dropped.
     */
    override fun clear() {
        (second as LruCache).trimToSize(-1L)
    }

    /**
     * Asks the InstanceCreator in first for an instance of the Type in second. This is valid only
     * for instances built with those two values.
     */
    override fun d(): Any? {
        return (first as InstanceCreator<*>).createInstance(second as Type)
    }

    /**
     * Reads one program association section. The first byte must be 0 and the next byte must have
     * its top bit set, otherwise the section is ignored. After six more header bytes are skipped,
     * each four-byte entry holds a 16-bit program number, 3 skipped bits and a 13-bit PID. For
     * every program number other than 0, a SectionReader around a new PmtReader is registered
     * under that PID unless a reader already exists there.
     */
    override fun consume(sectionData: ParsableByteArray) {
        val extractor = second as TsExtractor
        val payloadReaders = extractor.tsPayloadReaders
        val patScratch = first as ParsableBitArray
        if (sectionData.readUnsignedByte() != 0 || (sectionData.readUnsignedByte() and 0x80) == 0) {
            return
        }
        sectionData.skipBytes(6)
        // Every complete four-byte entry left in the buffer is read, and a trailing partial entry
        // is ignored.
        val programCount = sectionData.bytesLeft() / 4
        for (program in 0 until programCount) {
            sectionData.readBytes(0, 4, patScratch.data)
            patScratch.setPosition(0)
            // Example: entry bytes 00 01 E1 00 give program number 1 and, after the three skipped
            // bits, PID 0x100 (256).
            val programNumber = patScratch.readBits(16)
            patScratch.skipBits(3)
            // Entries with program number 0 register nothing, and their 13 PID bits are skipped.
            if (programNumber == 0) {
                patScratch.skipBits(13)
            } else {
                val pid = patScratch.readBits(13)
                // An existing reader for the PID is kept, so a repeated section does not replace
                // its state.
                if (payloadReaders.get(pid) == null) {
                    val pmtReader = PmtReader()
                    pmtReader.extractor = extractor
                    val scratch = ByteArray(5)
                    pmtReader.pmtScratch = ParsableBitArray(scratch, 5)
                    pmtReader.trackIdToReaderScratch = SparseArray<Any?>()
                    pmtReader.trackIdToPidScratch = SparseIntArray()
                    pmtReader.pid = pid
                    payloadReaders.put(pid, SectionReader(pmtReader))
                }
            }
        }
        // Removes the reader stored under PID 0 once the section has been handled.
        payloadReaders.remove(0)
    }

    /**
     * Nothing to set up, because all the state comes from the constructor.
     */
    override fun init(timestampAdjuster: TimestampAdjuster, extractorOutput: ExtractorOutput, idGenerator: TrackIdGenerator) {}

    override fun flush() {
        (first as MediaCodec).flush()
    }

    override fun setVideoScalingMode(scalingMode: Int) {
        (first as MediaCodec).setVideoScalingMode(scalingMode)
    }

    /**
     * Reports the running total kept by the LruCache.
     */
    override val size: Long
        get() = (second as LruCache).size()

    /**
     * Releases the buffer without rendering it.
     */
    override fun skipOutputBuffer(index: Int) {
        (first as MediaCodec).releaseOutputBuffer(index, false)
    }

    /**
     * Releases the buffer to be rendered at the given timestamp in nanoseconds.
     */
    override fun releaseOutputBuffer(index: Int, renderTimeStampNs: Long) {
        (first as MediaCodec).releaseOutputBuffer(index, renderTimeStampNs)
    }

    /**
     * Removes the entry straight from the map, subtracts its sizeOf from the running size and
     * reports it to entryRemoved with no replacement. It returns whether a value was there.
     */
    override fun remove(key: MemoryCacheKey): Boolean {
        val lruCache = second as LruCache
        val removed = (lruCache.map as LinkedHashMap<Any?, Any?>).remove(key)
        if (removed != null) {
            lruCache.currentSize = lruCache.size() - lruCache.sizeOf(key, removed)
            lruCache.entryRemoved(key, removed, null)
        }
        return removed != null
    }

    override fun trimToSize(size: Long) {
        (second as LruCache).trimToSize(size)
    }

    /**
     * Timeout 0 never waits. INFO_OUTPUT_BUFFERS_CHANGED is skipped in a loop, so callers get a
     * buffer index or another status such as INFO_TRY_AGAIN_LATER or INFO_OUTPUT_FORMAT_CHANGED.
     */
    override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int {
        var index: Int
        do {
            index = (first as MediaCodec).dequeueOutputBuffer(bufferInfo, 0L)
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
        return index
    }

    override fun getOutputFormat(): MediaFormat {
        return (first as MediaCodec).outputFormat
    }

    override fun detachOutputSurface() {
        (first as MediaCodec).detachOutputSurface()
    }

    /**
     * Stores an image in the strong LRU map if its size is at most maxSize. It adds the new
     * value's size, subtracts the size of any value it replaced, and then trims to maxSize. An
     * entry too large for the strong map goes to the WeakMemoryCache in first instead. Example:
     * with maxSize 100, an entry of 120 goes straight to the weak cache.
     */
    override fun set(key: MemoryCacheKey, image: l, extras: Map<String, Any>, size: Long) {
        val lruCache = second as LruCache
        val maxSize = lruCache.maxSize
        val map = lruCache.map as LinkedHashMap<Any?, Any?>
        if (size <= maxSize) {
            val value = InternalValue(image, extras, size)
            val previous = map.put(key, value)
            val currentSize = lruCache.size()
            // The new size is added before the replaced one is subtracted, so the total can pass
            // maxSize briefly until trimToSize runs.
            lruCache.currentSize = lruCache.sizeOf(key, value) + currentSize
            if (previous != null) {
                lruCache.currentSize = lruCache.size() - lruCache.sizeOf(key, previous)
                lruCache.entryRemoved(key, previous, value)
            }
            lruCache.trimToSize(lruCache.maxSize)
            return
        }
        // Any older strong entry for the key is removed first; otherwise get would keep returning
        // that stale value instead of the new weak one.
        val previous = map.remove(key)
        if (previous != null) {
            lruCache.currentSize = lruCache.size() - lruCache.sizeOf(key, previous)
            lruCache.entryRemoved(key, previous, null)
        }
        (first as WeakMemoryCache).set(key, image, extras, size)
    }

    override fun getInputBuffer(index: Int): ByteBuffer? {
        return (first as MediaCodec).getInputBuffer(index)
    }

    override fun setOutputSurface(surface: Surface) {
        (first as MediaCodec).setOutputSurface(surface)
    }

    /**
     * On SDK 30 to 32, the codec is stopped before it is released. If stop throws, the helper's E
     * is still called with the codec on SDK 35 and later, and the codec is released before the
     * error is rethrown, so an error from stop does not skip the release.
     */
    override fun release() {
        val loudnessHelper = second as y?
        val codec = first as MediaCodec
        var sdkInt = 0
        try {
            sdkInt = Util.SDK_INT
            if (sdkInt >= 30 && sdkInt < 33) {
                codec.stop()
            }
        } catch (e: Throwable) {
            if (Util.SDK_INT >= 35 && loudnessHelper != null) {
                loudnessHelper.E(codec)
            }
            codec.release()
            throw e
        }
        if (sdkInt >= 35 && loudnessHelper != null) {
            loudnessHelper.E(codec)
        }
        codec.release()
    }

    /**
     * Parses one WebVTT document from data[offset, offset + length). It validates the header and
     * then skips the header lines up to the first empty line. The main loop peeks at each block's
     * first line, rewinds to it, and handles the block as end of input, a NOTE comment, a STYLE
     * block or a cue. Styles found so far are passed to every later cue, and all cues go to
     * CueOutput once the input ends.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: OutputOptions, output: Consumer) {
        val input = first as ParsableByteArray
        // The reused buffer's limit is set to offset + length, so bytes after the range are not
        // read.
        input.reset(offset + length, data)
        input.setPosition(offset)
        val definedStyles = ArrayList<WebvttCssStyle>()
        try {
            WebvttParserUtil.validateHeader(input)
        } catch (e: ParserException) {
            // A bad header surfaces as an IllegalArgumentException wrapping the ParserException.
            throw IllegalArgumentException(e)
        }
        // Skips the rest of the header block, up to the first empty line or the end of input.
        while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {
        }
        val cueInfos = ArrayList<WebvttCueInfo>()
        while (true) {
            // 0 = end of input, 1 = comment, 2 = style block, 3 = cue
            var eventPosition = 0
            var eventType = -1
            // A line equal to "STYLE" opens a style block, a line starting with "NOTE" opens a
            // comment, and any other line is treated as the start of a cue.
            while (eventType == -1) {
                eventPosition = input.position
                val line = input.readLine(StandardCharsets.UTF_8)
                if (line == null) {
                    eventType = 0
                    continue
                }
                if ("STYLE" == line) {
                    eventType = 2
                    continue
                }
                if (line.startsWith("NOTE")) {
                    eventType = 1
                    continue
                }
                eventType = 3
            }
            // Rewinds so that the chosen handler sees the block from its first line.
            input.setPosition(eventPosition)
            if (eventType == 0) {
                CueOutput.output(y(cueInfos), outputOptions, output)
                return
            }
            if (eventType == 1) {
                // A comment runs to the next empty line and is discarded.
                while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {
                }
                continue
            }
            if (eventType == 2) {
                // Style blocks must come before the first cue; one found after a cue makes the
                // whole parse fail.
                if (!cueInfos.isEmpty()) {
                    throw IllegalArgumentException("A style block was found after the first cue.")
                }
                // Consumes the STYLE line itself. The block then runs to the next empty line.
                input.readLine(StandardCharsets.UTF_8)
                val cssParser = second as WebvttCssParser
                val styleInput = cssParser.styleInput
                val stringBuilder = cssParser.stringBuilder
                stringBuilder.setLength(0)
                val blockStart = input.position
                while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {
                }
                val inputData = input.data
                // styleInput is reset over input.data with its limit at the block's end and its
                // position at the block's start, so CSS parsing stops at the end of the block.
                styleInput.reset(input.position, inputData)
                styleInput.setPosition(blockStart)
                val styles = ArrayList<WebvttCssStyle>()
                while (true) {
                    WebvttCssParser.skipWhitespaceAndComments(styleInput)
                    // Only rules starting with "::cue" are read. A null selector, or no "{" after
                    // the selector, ends the parsing of the whole block.
                    var selector: String?
                    if (styleInput.bytesLeft() >= 5 && "::cue" == styleInput.readString(5, StandardCharsets.UTF_8)) {
                        val selectorStart = styleInput.position
                        val token = WebvttCssParser.parseNextToken(styleInput, stringBuilder)
                        if (token != null) {
                            // "::cue {" has an empty selector, and the position is set back so
                            // that "{" is read again as the rule opener.
                            if ("{" == token) {
                                styleInput.setPosition(selectorStart)
                                selector = ""
                            } else {
                                // "::cue(" takes everything up to the closing parenthesis,
                                // trimmed. The ")" token must follow, otherwise the selector is
                                // dropped.
                                if ("(" == token) {
                                    var position = styleInput.position
                                    val limit = styleInput.limit
                                    var selectorEnd = false
                                    while (position < limit && !selectorEnd) {
                                        // Scans raw bytes for ')' from the current position. The
                                        // position is then stepped back one, so the string read
                                        // stops just before the ')'.
                                        val character = styleInput.data[position++].toInt().toChar()
                                        selectorEnd = character == ')'
                                    }
                                    position--
                                    selector = styleInput.readString(position - styleInput.position, StandardCharsets.UTF_8)
                                        .trim { it <= ' ' }
                                } else {
                                    selector = null
                                }
                                if (")" != WebvttCssParser.parseNextToken(styleInput, stringBuilder)) {
                                    selector = null
                                }
                            }
                        } else {
                            selector = null
                        }
                    } else {
                        selector = null
                    }
                    if (selector == null || "{" != WebvttCssParser.parseNextToken(styleInput, stringBuilder)) {
                        break
                    }
                    val style = WebvttCssStyle()
                    // Every new style starts from these defaults, and the fields set to -1 stay -1
                    // unless a property below sets them.
                    style.targetId = ""
                    style.targetTag = ""
                    style.targetClasses = Collections.EMPTY_SET
                    style.targetVoice = ""
                    style.fontFamily = null
                    style.hasFontColor = false
                    style.hasBackgroundColor = false
                    style.linethrough = -1
                    style.underline = -1
                    style.bold = -1
                    style.italic = -1
                    style.fontSizeUnit = -1
                    style.rubyPosition = -1
                    style.combineUpright = false
                    var selectorText: String = selector
                    if ("" != selectorText) {
                        // A bracketed part is matched against VOICE_NAME_PATTERN to find the
                        // voice, and it is then cut off before the tag, id and classes are read.
                        val voiceStart = selectorText.indexOf('[')
                        if (voiceStart != -1) {
                            val matcher = WebvttCssParser.VOICE_NAME_PATTERN.matcher(selectorText.substring(voiceStart))
                            if (matcher.matches()) {
                                val voice = matcher.group(1)!!
                                style.targetVoice = voice
                            }
                            selectorText = selectorText.substring(0, voiceStart)
                        }
                        val sdkInt = Util.SDK_INT
                        // Example: "v#speaker.loud.red" splits on dots into "v#speaker", "loud"
                        // and "red", giving tag v, id speaker and classes loud and red. The limit
                        // -1 keeps empty pieces, so a trailing dot adds an empty class name.
                        val parts = Pattern.compile("\\.").split(selectorText, -1)
                        val tagAndId = parts[0]
                        var idStart = tagAndId.indexOf('#')
                        if (idStart != -1) {
                            style.targetTag = tagAndId.substring(0, idStart)
                            idStart++
                            style.targetId = tagAndId.substring(idStart)
                        } else {
                            style.targetTag = tagAndId
                        }
                        if (parts.size > 1) {
                            val partCount = parts.size
                            Assertions.checkArgument(partCount <= parts.size)
                            val classes = Arrays.copyOfRange(parts, 1, partCount)
                            style.targetClasses = HashSet(Arrays.asList(*classes))
                        }
                    }
                    var blockEnd = false
                    var token: String? = null
                    // Declarations are read until a "}" token or the end of input. Each token is
                    // peeked and the position restored, so the property name is read from its
                    // start.
                    while (!blockEnd) {
                        val position = styleInput.position
                        token = WebvttCssParser.parseNextToken(styleInput, stringBuilder)
                        blockEnd = token == null || "}" == token
                        if (!blockEnd) {
                            styleInput.setPosition(position)
                            WebvttCssParser.skipWhitespaceAndComments(styleInput)
                            val property = WebvttCssParser.parsePropertyName(styleInput, stringBuilder)
                            if ("" != property && ":" == WebvttCssParser.parseNextToken(styleInput, stringBuilder)) {
                                WebvttCssParser.skipWhitespaceAndComments(styleInput)
                                val valueBuilder = StringBuilder()
                                var valueEnd = false
                                // Value tokens are joined until ";" or "}", which is pushed back
                                // for the check below. Reaching the end of input first leaves the
                                // value null, and the declaration is skipped.
                                var parsedValue: String?
                                while (true) {
                                    if (!valueEnd) {
                                        val valuePosition = styleInput.position
                                        val part = WebvttCssParser.parseNextToken(styleInput, stringBuilder)
                                        if (part != null) {
                                            if ("}" != part && ";" != part) {
                                                valueBuilder.append(part)
                                                continue
                                            }
                                            styleInput.setPosition(valuePosition)
                                            valueEnd = true
                                            continue
                                        }
                                        parsedValue = null
                                    } else {
                                        parsedValue = valueBuilder.toString()
                                    }
                                    break
                                }
                                val value = parsedValue
                                if (value != null && "" != value) {
                                    val terminatorPosition = styleInput.position
                                    val terminator = WebvttCssParser.parseNextToken(styleInput, stringBuilder)
                                    var accepted = true
                                    // A ";" is consumed, a "}" is pushed back so the outer loop
                                    // ends the rule, and any other terminator drops the
                                    // declaration.
                                    if (";" != terminator) {
                                        if ("}" != terminator) {
                                            accepted = false
                                        } else {
                                            styleInput.setPosition(terminatorPosition)
                                        }
                                    }
                                    if (accepted) {
                                        when (property) {
                                            "color" -> {
                                                style.fontColor = ColorParser.parseCssColor(value, true)
                                                style.hasFontColor = true
                                            }
                                            "background-color" -> {
                                                style.backgroundColor = ColorParser.parseCssColor(value, true)
                                                style.hasBackgroundColor = true
                                            }
                                            "ruby-position" -> {
                                                if ("over" == value) {
                                                    style.rubyPosition = 1
                                                } else if ("under" == value) {
                                                    style.rubyPosition = 2
                                                }
                                            }
                                            "text-combine-upright" -> {
                                                // True for "all" and for any value starting with
                                                // "digits"; every other value sets it to false.
                                                style.combineUpright = "all" == value || value.startsWith("digits")
                                            }
                                            "text-decoration" -> {
                                                if ("underline" == value) {
                                                    style.underline = 1
                                                }
                                            }
                                            "font-family" -> {
                                                style.fontFamily = com.google.common.base.x.E(value)
                                            }
                                            "font-weight" -> {
                                                if ("bold" == value) {
                                                    style.bold = 1
                                                }
                                            }
                                            "font-style" -> {
                                                if ("italic" == value) {
                                                    style.italic = 1
                                                }
                                            }
                                            "font-size" -> {
                                                // Group 1 holds the number and group 2 the unit:
                                                // "%", "em" and "px" set fontSizeUnit to 3, 2 and 1.
                                                // For example, "1.5em" gives fontSize 1.5 with unit
                                                // 2. Any other unit throws IllegalStateException,
                                                // while a value that does not match only logs a
                                                // warning.
                                                val matcher = WebvttCssParser.FONT_SIZE_PATTERN.matcher(com.google.common.base.x.E(value))
                                                if (!matcher.matches()) {
                                                    Assertions.logWarning("WebvttCssParser", "Invalid font-size: '$value'.")
                                                } else {
                                                    val unit = matcher.group(2)!!
                                                    when (unit) {
                                                        "%" -> style.fontSizeUnit = 3
                                                        "em" -> style.fontSizeUnit = 2
                                                        "px" -> style.fontSizeUnit = 1
                                                        else -> throw IllegalStateException()
                                                    }
                                                    val fontSize = matcher.group(1)!!
                                                    style.fontSize = fontSize.toFloat()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A rule is kept only when its closing "}" was seen, so a rule cut off by the
                    // end of the block is dropped.
                    if ("}" == token) {
                        styles.add(style)
                    }
                }
                definedStyles.addAll(styles)
                continue
            }
            // A cue either starts with its timing line or has an identifier line first. When
            // neither of the first two lines matches CUE_HEADER_PATTERN, both are consumed and no
            // cue is added.
            if (eventType == 3) {
                val headerPattern = WebvttCueParser.CUE_HEADER_PATTERN
                val charset: Charset = StandardCharsets.UTF_8
                val firstLine = input.readLine(charset)
                var cueInfo: WebvttCueInfo?
                if (firstLine == null) {
                    cueInfo = null
                } else {
                    val pattern = WebvttCueParser.CUE_HEADER_PATTERN
                    val matcher = pattern.matcher(firstLine)
                    if (matcher.matches()) {
                        // A match on the first line means the cue has no identifier.
                        cueInfo = WebvttCueParser.parseCue(null, matcher, input, definedStyles)
                    } else {
                        cueInfo = null
                        val secondLine = input.readLine(charset)
                        if (secondLine != null) {
                            val secondMatcher = pattern.matcher(secondLine)
                            if (secondMatcher.matches()) {
                                // The first line, trimmed, becomes the cue identifier.
                                cueInfo = WebvttCueParser.parseCue(firstLine.trim { it <= ' ' }, secondMatcher, input, definedStyles)
                            }
                        }
                    }
                }
                if (cueInfo != null) {
                    cueInfos.add(cueInfo)
                }
            }
        }
    }

    /**
     * Fills cs from index i with up to i1 chars decoded from the UTF-8 Source in second, and
     * returns how many were written or -1. A low surrogate that did not fit at the end of the
     * previous call is kept in first and written before anything else.
     */
    @OptIn(InternalIoApi::class)
    override fun u(cs: CharArray, i: Int, i1: Int): Int {
        val source = second as Source
        val pendingChar = first as Char?
        var count: Int
        if (pendingChar != null) {
            cs[i] = pendingChar
            first = null
            count = 1
        } else {
            count = 0
        }
        // Reads one code point per iteration. For a source that is not a Buffer, the lead byte
        // decides how many bytes are required first: 110xxxxx needs 2, 1110xxxx needs 3 and
        // 11110xxx needs 4, so a whole sequence is buffered before decoding.
        while (count < i1 && !source.exhausted()) {
            val codePoint: Int
            if (source is Buffer) {
                codePoint = kotlinx.io.p.e(source)
            } else {
                source.require(1L)
                val leadByte = source.buffer[0L]
                if ((leadByte.toInt() and 0xe0) == 192) {
                    source.require(2L)
                } else if ((leadByte.toInt() and 0xf0) == 224) {
                    source.require(3L)
                } else if ((leadByte.toInt() and 0xf8) == 240) {
                    source.require(4L)
                }
                codePoint = kotlinx.io.p.e(source.buffer)
            }
            // Code points up to 65535 fit in one char.
            if (codePoint <= 65535) {
                cs[i + count] = codePoint.toChar()
                count++
                continue
            }
            // supplementary code point: write a surrogate pair, keeping the low half if there is no room
            val lowSurrogate = ((codePoint and 0x3ff) + 56320).toChar()
            // Example: U+1F600 (128512) gives a high half of (128512 >>> 10) + 55232 = 55357
            // (0xD83D) and a low half of (128512 & 0x3FF) + 56320 = 56832 (0xDE00).
            cs[i + count] = ((codePoint ushr 10) + 55232).toChar()
            val next = count + 1
            if (next < i1) {
                cs[next + i] = lowSurrogate
                count += 2
                continue
            }
            // Only the high half fitted. The low half is parked in first, and count already
            // includes the high half, so this call returns exactly i1 chars.
            first = lowSurrogate
            count = next
        }
        // When no chars were written, for example because the source is exhausted, the method
        // returns -1.
        if (count > 0) {
            return count
        }
        return -1
    }

    /**
     * Timeout 0 returns at once, with a negative status when no input buffer is free.
     */
    override fun dequeueInputBufferIndex(): Int {
        return (first as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * Reading the access-ordered map also marks the key as most recently used. Only the image and
     * extras are returned, in a new MemoryCacheValue, and the stored size stays internal.
     */
    override fun get(key: MemoryCacheKey): MemoryCacheValue? {
        val value = ((second as LruCache).map as LinkedHashMap<Any?, Any?>)[key] as InternalValue?
        if (value != null) {
            return MemoryCacheValue(value.image, value.extras)
        }
        return null
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        return (first as MediaCodec).getOutputBuffer(index)
    }

    /**
     * Measures items again so they fill their line's cross size, using the cross sizes already set
     * on the lines. With alignItems 4 on the container, every visible item whose lp.d is -1 or 4
     * is stretched; otherwise only the indices each line recorded in indicesAlignSelfStretch are.
     * An item changes only when its cross layout param is 0 or less. Its new cross size is the
     * line's cross size minus both margins, raised to its minimum and capped at its maximum, with
     * the main size kept EXACTLY. Example: line cross size 60, margins 5 and 5, and limits 0 and
     * 1000 give 50.
     */
    fun stretchViews() {
        val container = first as i_2
        if (container.getFlexItemCount() > 0) {
            val flexDirection = container.getFlexDirection()
            if (container.getAlignItems() == 4) {
                val flexLines = container.getFlexLinesInternal() as List<FlexLine>
                val lineCount = flexLines.size
                for (lineIndex in 0 until lineCount) {
                    val flexLine = flexLines[lineIndex]
                    val itemCount = flexLine.itemCount
                    for (itemIndex in 0 until itemCount) {
                        val viewIndex = flexLine.firstIndex + itemIndex
                        if (itemIndex < container.getFlexItemCount()) {
                            val view = container.g(viewIndex)
                            if (view != null && view.visibility != View.GONE) {
                                // An item's own lp.d of -1 or 4 lets the container's stretch
                                // apply, and any other value opts the item out.
                                val alignSelf = ((view.layoutParams as FlexItem) as h).d
                                if (alignSelf == -1 || alignSelf == 4) {
                                    // Directions 2 and 3 stretch the width between lp.f and lp.h,
                                    // and directions 0 and 1 stretch the height between lp.g and
                                    // lp.i. Any other direction throws.
                                    if (flexDirection != 0 && flexDirection != 1) {
                                        if (flexDirection != 2 && flexDirection != 3) {
                                            throw IllegalArgumentException(
                                                Helpers.concat(flexDirection, "Invalid flex direction: ")
                                            )
                                        }
                                        val crossSize = flexLine.crossSize
                                        val lp = (view.layoutParams as FlexItem) as h
                                        // A positive layout width is a fixed size and is left
                                        // alone.
                                        if (lp.width <= 0) {
                                            val newWidth = Math.min(
                                                Math.max(crossSize - lp.leftMargin - lp.rightMargin, lp.f),
                                                lp.h
                                            )
                                            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                                                view.measuredHeight,
                                                View.MeasureSpec.EXACTLY
                                            )
                                            view.measure(
                                                View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY),
                                                heightSpec
                                            )
                                        }
                                    } else {
                                        val crossSize = flexLine.crossSize
                                        val lp = (view.layoutParams as FlexItem) as h
                                        if (lp.height <= 0) {
                                            val newHeight = Math.min(
                                                Math.max(crossSize - lp.topMargin - lp.bottomMargin, lp.g),
                                                lp.i
                                            )
                                            view.measure(
                                                View.MeasureSpec.makeMeasureSpec(view.measuredWidth, View.MeasureSpec.EXACTLY),
                                                View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // In this branch, only items that set lp.d to 4 themselves, as recorded by
                // calculateFlexLines, are stretched, using the same clamp and direction rules.
                for (flexLine in container.getFlexLinesInternal() as List<FlexLine>) {
                    val stretchIndices = flexLine.indicesAlignSelfStretch
                    val count = stretchIndices.size
                    var position = 0
                    while (position < count) {
                        val viewIndex = stretchIndices[position]
                        position++
                        val view = container.g(viewIndex as Int)
                        if (flexDirection != 0 && flexDirection != 1) {
                            if (flexDirection != 2 && flexDirection != 3) {
                                throw IllegalArgumentException(Helpers.concat(flexDirection, "Invalid flex direction: "))
                            }
                            val crossSize = flexLine.crossSize
                            val lp = (view.layoutParams as FlexItem) as h
                            if (lp.width > 0) {
                                continue
                            }
                            val newWidth = Math.min(
                                Math.max(crossSize - lp.leftMargin - lp.rightMargin, lp.f),
                                lp.h
                            )
                            val heightSpec = View.MeasureSpec.makeMeasureSpec(view.measuredHeight, View.MeasureSpec.EXACTLY)
                            view.measure(View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY), heightSpec)
                            continue
                        }
                        val crossSize = flexLine.crossSize
                        val lp = (view.layoutParams as FlexItem) as h
                        if (lp.height > 0) {
                            continue
                        }
                        val newHeight = Math.min(
                            Math.max(crossSize - lp.topMargin - lp.bottomMargin, lp.g),
                            lp.i
                        )
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(view.measuredWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY)
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs the grow and shrink passes for each of the container's lines. It first sizes the
     * frozen-item BooleanArray in second. A null array gets max(count, 10) slots, and an array
     * shorter than the item count is replaced by one of max(size × 2, count): 10 slots and 25
     * items give 25, while 10 slots and 12 items give 20. Otherwise the existing array is cleared,
     * so no freeze carries over from the previous measure. Each line shorter than the target main
     * size with a grow factor is then expanded, and each longer line with a shrink factor is
     * shrunk.
     */
    fun determineMainSize(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val container: FlexContainer = first as i_2
        val flexItemCount = container.getFlexItemCount()
        val frozenItems = second as BooleanArray?
        if (frozenItems == null) {
            second = BooleanArray(Math.max(flexItemCount, 10))
        } else if (frozenItems.size < flexItemCount) {
            second = BooleanArray(Math.max(frozenItems.size * 2, flexItemCount))
        } else {
            Arrays.fill(frozenItems, false)
        }
        if (container.getFlexItemCount() > 0) {
            val flexDirection = container.getFlexDirection()
            val currentDirection = container.getFlexDirection()
            val paddingStart: Int
            val paddingEnd: Int
            var mainAxisSize: Int
            if (currentDirection != 0 && currentDirection != 1) {
                if (currentDirection != 2 && currentDirection != 3) {
                    throw IllegalArgumentException(Helpers.concat(flexDirection, "Invalid flex direction: "))
                }
                // For directions 2 and 3, a height that is not EXACTLY is replaced by the largest
                // line main size. For 0 and 1, a width that is not EXACTLY is capped by it
                // instead, so lines grow only up to the smaller of the two.
                val mode = View.MeasureSpec.getMode(heightMeasureSpec)
                mainAxisSize = View.MeasureSpec.getSize(heightMeasureSpec)
                if (mode != View.MeasureSpec.EXACTLY) {
                    mainAxisSize = container.getLargestMainSize()
                }
                paddingStart = container.getPaddingTop()
                paddingEnd = container.getPaddingBottom()
            } else {
                val mode = View.MeasureSpec.getMode(widthMeasureSpec)
                mainAxisSize = View.MeasureSpec.getSize(widthMeasureSpec)
                val largestMainSize = container.getLargestMainSize()
                if (mode != View.MeasureSpec.EXACTLY) {
                    mainAxisSize = Math.min(largestMainSize, mainAxisSize)
                }
                paddingStart = container.getPaddingLeft()
                paddingEnd = container.getPaddingRight()
            }
            val paddingAlongMainAxis = paddingEnd + paddingStart
            val flexLines = container.getFlexLinesInternal() as List<FlexLine>
            val lineCount = flexLines.size
            for (lineIndex in 0 until lineCount) {
                val flexLine = flexLines[lineIndex]
                val lineMainSize = flexLine.mainSize
                if (lineMainSize < mainAxisSize && flexLine.anyItemsHaveFlexGrow) {
                    expandFlexItems(widthMeasureSpec, heightMeasureSpec, flexLine, mainAxisSize, paddingAlongMainAxis, false)
                } else if (lineMainSize > mainAxisSize && flexLine.anyItemsHaveFlexShrink) {
                    shrinkFlexItems(widthMeasureSpec, heightMeasureSpec, flexLine, mainAxisSize, paddingAlongMainAxis, false)
                }
            }
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: CloseDialogSession? = null

        /**
         * Builds an x with an empty id from an optional URI string. A null string gives no u part,
         * and any other string is parsed with Uri.parse and paired with an empty list. All other
         * arguments are fixed defaults.
         */
        @JvmStatic
        fun mediaItemFromUri(uriString: String?): x {
            val properties = s0_2()
            ImmutableMap.of<Any, Any>()
            ImmutableList.of<Any>()
            val emptyList = Collections.EMPTY_LIST
            val noEntries = ImmutableList.of<Any>()
            val defaults = v.a
            val missing: u? = null
            val uri: Uri?
            if (uriString == null) {
                uri = null
            } else {
                uri = Uri.parse(uriString)
            }
            val localProperties = if (uri != null) u(uri, noEntries) else missing
            return x(
                "", s(properties), localProperties,
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.t(), a0_2.B, defaults
            )
        }

        /**
         * Creates the session that publish uses, with the config in first and the tracker built
         * here in second. The steps run in order: check the ids, register the config by projectId,
         * fill AppInfo once, set up the tracker and shared settings, make sure the executor
         * exists, prepare the upload state, register the screen receiver and activity callbacks,
         * and finally queue InitTask. Missing ids throw only when Logger.debug is set; otherwise
         * an error is logged and setup continues.
         */
        @JvmStatic
        fun initPubSub(context: Context, config: PubSubConfig): CloseDialogSession {
            if (TextUtils.isEmpty(config.projectId) || TextUtils.isEmpty(config.privateKeyId)) {
                if (Logger.debug) {
                    throw IllegalStateException("PubSubAnalytics init error Configuration , ProjectId , PrivateKeyId can't null !!!")
                }
                Log.e(
                    "PubSubAnalytics",
                    "PubSubAnalytics init error ,Configuration , ProjectId , PrivateKeyId can't null !!!"
                )
            }
            // The flag constructor leaves both slots empty. The config goes into first now, and
            // the tracker goes into second only at the end of this method.
            val session = CloseDialogSession(19, false)
            session.first = config
            val configManager = ConfigEntityManager.getInstance()
            val projectId = config.projectId
            // A config without a projectId is not registered and starts no ConfigTask. Errors
            // while scheduling the task are logged, not thrown.
            if (!TextUtils.isEmpty(projectId)) {
                configManager.configs.put(projectId, config)
                try {
                    if (!TextUtils.isEmpty(projectId)) {
                        TaskExecutor.execute(ConfigTask(1, configManager, config, projectId))
                    }
                } catch (e: Exception) {
                    Logger.error("ConfigEntityManager", "putProjectIdConfigBySP Exception:" + e.message)
                }
            }
            val applicationContext = context.applicationContext
            // Double-checked under the AppInfo class lock, so the context, version name and
            // package name are set once even with concurrent calls. A NameNotFoundException is
            // printed, and AppInfo still counts as initialized.
            if (!AppInfo.initialized) {
                synchronized(AppInfo::class.java) {
                    if (!AppInfo.initialized) {
                        AppInfo.context = applicationContext
                        try {
                            val packageInfo = applicationContext.packageManager
                                .getPackageInfo(AppInfo.context.packageName, 0)
                            val versionCode = packageInfo.versionCode
                            AppInfo.versionName = packageInfo.versionName
                            AppInfo.packageName = AppInfo.context.packageName
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                        AppInfo.initialized = true
                    }
                }
            }
            val tracker = y(28, false)
            tracker.d = ScreenReceiver(tracker, 3)
            context.applicationContext
            tracker.c_3 = config
            val debugMode = config.debugMode
            val region = config.region
            PubSubSettings.debugMode = debugMode
            PubSubSettings.region = region
            // Created only when absent, with at most one thread, an unbounded queue and a
            // 60-second idle timeout. Queued tasks, including InitTask and publish work, therefore
            // run one at a time in submission order.
            if (y.e_3 == null) {
                y.e_3 = ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>())
            }
            val uploadState = UploadState()
            uploadState.timestamp = 0L
            uploadState.config = config
            val builder = StringBuilder()
            val configKey = config.configKey
            if (!TextUtils.isEmpty(configKey)) {
                builder.append(configKey)
            }
            val joined = builder.toString()
            // The key is the lowercase hex MD5 of configKey. BigInteger(1, digest) keeps the value
            // positive and %032X pads it to 32 digits, so leading zero bytes are not lost. An
            // empty configKey, or a digest error that is only logged, leaves the key empty and
            // skips the preference read.
            var digest = ""
            if (!TextUtils.isEmpty(joined)) {
                val bytes: ByteArray? = joined.toByteArray(Charset.defaultCharset())
                if (bytes != null) {
                    try {
                        val args = arrayOfNulls<Any>(1)
                        val md5 = MessageDigest.getInstance("MD5")
                        md5.update(bytes)
                        args[0] = BigInteger(1, md5.digest())
                        digest = String.format("%1\$032X", *args)
                    } catch (e: Exception) {
                        Logger.warn("DigestUtil", "getMD5 exception: $e")
                    }
                }
                digest = digest.lowercase(Locale.getDefault())
            }
            if (!TextUtils.isEmpty(digest)) {
                val prefKey = "pref_custom_privacy_policy_$digest"
                Prefs.init()
                Prefs.preferences.getBoolean(prefKey, true)
            }
            // TrackerState links the config and the new UploadState, whose timestamp starts at 0,
            // and it is stored on the tracker.
            val trackerState = TrackerState(17, false)
            trackerState.config = config
            trackerState.uploadState = uploadState
            tracker.b = trackerState
            // Screen-on and screen-off broadcasts go to the tracker's receiver in d. Registration
            // needs AppInfo.context, and a failure is only logged, and only when Logger.debug is
            // set.
            try {
                val appContext = AppInfo.context
                if (appContext != null) {
                    val filter = IntentFilter()
                    filter.addAction("android.intent.action.SCREEN_ON")
                    filter.addAction("android.intent.action.SCREEN_OFF")
                    appContext.registerReceiver(tracker.d as ScreenReceiver, filter)
                }
            } catch (e: Exception) {
                val message = e.toString()
                if (Logger.debug) {
                    Logger.log("OT-PubSub-" + "PubSubTrackImp", "registerScreenReceiver: $message", 0)
                }
            }
            PubSubSettings.customSetting = config.customSetting
            // Any exception here, including a failed cast of AppInfo.context to Application, is
            // logged and setup continues.
            try {
                val appContext = AppInfo.context
                if (appContext != null) {
                    (appContext as Application).registerActivityLifecycleCallbacks(LifecycleCallbacks(tracker))
                }
            } catch (e: Exception) {
                Logger.error("PubSubTrackImp", "registerLifecycleCallback: $e")
            }
            // InitTask is queued on the single-thread executor, so it runs before any publish task
            // queued after this method returns.
            y.e_3.execute(InitTask(tracker, 0))
            session.second = tracker
            return session
        }
    }
}
