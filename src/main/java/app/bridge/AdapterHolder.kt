/*
 * Wraps one untyped target object and implements several unrelated callback and factory
 * interfaces, each of which casts that same target to the type it expects before acting on it. The
 * constructors or setPercent decide what the target holds, so only the methods matching that type
 * can run without a ClassCastException. The roles range from text and JSON helpers to cache
 * construction, JSON layout rendering and reporting the result of a start attempt.
 */
package app.bridge

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.widget.FrameLayout
import app.ads.AdInitContext
import app.cache.CompositeMemoryCache
import app.cache.MaxSizeBytesFactory
import app.cache.CloseDialogSession
import app.memcache.WeakMemoryCache
import app.holder.DelegateHolder
import app.layout.LayoutBuilder
import app.parse.LayoutTree
import app.render.RenderContract
import app.sdk.InitReporter
import app.shared.SharedContract
import app.tree.ViewNode
import app.widget.WidgetCallback
import com.google.common.reflect.y
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.sigmob.windad.OnStartListener
import com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad.ColumbusActivity
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.m_2
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import memory.StrongMemoryCache
import kotlinx.datetime.internal.format.n_2
import kotlinx.serialization.json.internal.h
import org.json.JSONException
import org.json.JSONObject

// Holds a single target object; each role below interprets it as a different type.
open class AdapterHolder : SharedContract, ObjectConstructor<Any>, RenderContract,
    kotlinx.datetime.internal.format.parser.a_2<Any?, Any?>, kotlinx.serialization.json.internal.k,
    OnStartListener, com.zeus.gmc.sdk.mobileads.columbus.ad.mraid.a_2 {

    /**
     * Shared by every role and mutable, so setPercent can replace it after construction; each
     * method casts it without checking its type first.
     */
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    constructor()

    /**
     * Any value other than 7 or 19 falls through to a new m_2, so no code leaves the target null.
     */
    constructor(i: Int) {
        target = when (i) {
            7 -> Rect()
            19 -> y(29)
            else -> m_2()
        }
    }

    constructor(target: String) {
        this.target = target
    }

    /**
     * Turns the option string into its list index plus field.b and passes that number with the
     * container to the accessor. The number it returns is turned back into a string from the same
     * list. Example: with values ["x","y"] and field.b 1, option "y" is sent as 2, and a returned
     * 1 yields "x". An option missing from values has index -1, so field.b - 1 is sent.
     */
    override fun a(container: Any?, newValue: Any?): Any? {
        val option = newValue as String
        val directive = target as n_2
        val field = directive.a
        val accessor = field.a
        val values = directive.b
        val number = accessor.a(container, values.indexOf(option) + field.b) as Int?
        if (number != null) {
            return values[number - field.b] as String
        }
        return null
    }

    /**
     * With z false the target is left untouched.
     */
    fun updateOption(i: Int, z: Boolean) {
        val builder = target as m_2
        if (z) {
            builder.a(i)
        }
    }

    /**
     * Writes the first item, then the target string and the next item for each further item, so
     * the separator only appears between items. An empty iterator appends nothing. Example: items
     * 1, 2, 3 with target ", " give "1, 2, 3".
     */
    fun appendJoined(builder: StringBuilder, iterator: Iterator<*>) {
        try {
            if (iterator.hasNext()) {
                builder.append(toCharSequence(iterator.next()))

                while (iterator.hasNext()) {
                    builder.append(target as String)

                    builder.append(toCharSequence(iterator.next()))
                }
            }
        } catch (ex: IOException) {
            // An IOException is rethrown as an unchecked AssertionError.
            throw AssertionError(ex)
        }
    }

    /**
     * Takes the element class from the first type argument of the parameterized target type, so
     * EnumSet<Color> yields an empty EnumSet.noneOf(Color). A raw type, or an argument that is not
     * a plain Class such as a wildcard, throws JsonIOException.
     */
    override fun construct(): Any {
        val elementType = target as Type
        if (elementType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: $elementType")
        } else {
            val elementClass = elementType.actualTypeArguments[0]
            return if (elementClass is Class<*>) {
                @Suppress("UNCHECKED_CAST")
                EnumSet.noneOf(elementClass as Class<Nothing>)
            } else {
                throw JsonIOException("Invalid EnumSet type: $elementType")
            }
        }
    }

    /**
     * Both cache layers receive the same weakCache instance, and the target factory's byte budget
     * picks the strong layer.
     */
    fun buildCache(): CompositeMemoryCache {
        val weakCache = WeakMemoryCache()
        val sizeBytesFactory =
            target as MaxSizeBytesFactory? ?: throw IllegalStateException("maxSizeBytesFactory == null".toString())
        // The factory result is accepted as any Number and widened to Long.
        val maxSizeBytes = (sizeBytesFactory.invoke() as Number).toLong()

        // A positive budget gets a size-bounded CloseDialogSession; zero or a negative budget
        // falls back to DelegateHolder.
        val evictor: StrongMemoryCache =
            if (maxSizeBytes > 0L) CloseDialogSession(maxSizeBytes, weakCache) else DelegateHolder(weakCache, 19)
        return CompositeMemoryCache(evictor, weakCache)
    }

    /**
     * Needs a y target whose b was set beforehand. It parses the JSON into a tree, builds one view
     * per non-null node and stacks the views in a white FrameLayout. A null context throws
     * NullPointerException; malformed JSON, an empty node list or only null nodes throw
     * IllegalArgumentException.
     */
    fun buildLayout(context: Context?, `object`: JSONObject?, callback: WidgetCallback?): FrameLayout {
        val holder = target as y
        val viewFactory = holder.b as DelegateHolder?
            ?: throw IllegalStateException("ViewFactory is null, please call setViewFactory() first")

        // Fills holder.c_3 lazily on the first build; holder.c_3 is what is passed to buildView.
        if (holder.c_3 == null) {
            holder.c_3 = LayoutBuilder(21, false)
        }
        val logic = holder.c_3 as LayoutBuilder?

        if (context == null) {
            throw NullPointerException("context is null")
        }

        val tree = try {
            LayoutTree.parse(context, `object`, null)
        } catch (je: JSONException) {
            // Rethrown unchecked, so callers see IllegalArgumentException for bad JSON as well.
            throw IllegalArgumentException(je)
        }

        @Suppress("UNCHECKED_CAST")
        val renderers = tree.nodes as List<ViewNode?>
        // A list holding only nulls passes this check and is caught by the set flag below.
        if (renderers.isEmpty()) {
            throw IllegalArgumentException("tree is empty")
        }
        val adLayout = FrameLayout(context).apply {
            this.setBackgroundColor(Color.WHITE)
            var set = false

            for (renderer in renderers) {
                if (renderer == null) {
                    continue
                }
                val view = LayoutBuilder.buildView(viewFactory, logic, renderer, this, callback)
                // Clipping is turned off on the container so child views may draw beyond its
                // bounds.
                this.setClipChildren(false)
                this.setClipToOutline(false)
                this.addView(view)
                set = true
            }
            if (!set) {
                throw IllegalArgumentException("layout is empty")
            }
        }
        return adLayout
    }

    /**
     * The range is inclusive at both ends. NaN fails both comparisons and throws, and the target
     * is left unchanged on failure. buildCache later reads the factory stored here.
     */
    fun setPercent(d: Double, context: Context) {
        if (0.0 <= d && d <= 1.0) {
            target = MaxSizeBytesFactory(d, context)
        } else {
            throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
        }
    }

    override fun getName(): String = (target as n_2).c

    /**
     * Null is rejected; 42, for example, becomes "42".
     */
    fun toCharSequence(obj: Any?): CharSequence = when (obj) {
        null -> throw NullPointerException()
        is CharSequence -> obj
        else -> obj.toString()
    }

    override fun onClose() {
        (target as ColumbusActivity).finish()
    }

    /**
     * Status 0 is reported with the key and current time before the failure message is passed on.
     */
    override fun onStartFail(message: String?) {
        val currentTimeMillis = System.currentTimeMillis()
        val adInit = target as AdInitContext
        (adInit.reporter as InitReporter).report(0, adInit.key, currentTimeMillis)
        (adInit.reporter as InitReporter).fail("sigmob start fail: $message")
    }

    /**
     * Status 1 is reported, and started is set before notifyReady is called.
     */
    override fun onStartSuccess() {
        val currentTimeMillis = System.currentTimeMillis()
        val adInit = target as AdInitContext
        (adInit.reporter as InitReporter).report(1, adInit.key, currentTimeMillis)
        ((target as AdInitContext).reporter as InitReporter).started = true
        ((target as AdInitContext).reporter as InitReporter).notifyReady()
    }

    /**
     * Returns the target's count unchanged.
     */
    override fun u(dst: CharArray, offset: Int, limit: Int): Int {
        return (target as h).a(dst, offset, limit)
    }
}
