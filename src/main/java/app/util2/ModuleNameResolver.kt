/*
 * Resolves the Java module name of a continuation frame's class by reflection, chaining
 * Class.getModule, Module.getDescriptor and ModuleDescriptor.name. The three Methods are looked up
 * on the first call and kept in moduleCache for later calls. The file also holds boxing helpers
 * and an empty suspension hook.
 */
package app.util2

import com.google.common.reflect.y
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

// Reflective lookups are cached; unavailableCache marks a runtime without module support.
private var moduleCache: y? = null
private val unavailableCache = y(21, null, null, null)

fun boxBoolean(value: Boolean): Boolean? = value

fun boxLong(value: Long): Long? = java.lang.Long(value) as Long?

fun resolve(frame: BaseContinuationImpl): String? {
    val cache = moduleCache ?: try {
        val getModule = Class::class.java.getDeclaredMethod("getModule")
        val getDescriptor = frame.javaClass.classLoader.loadClass("java.lang.Module")
            .getDeclaredMethod("getDescriptor")
        val getName = frame.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
            .getDeclaredMethod("name")
        y(21, getModule, getDescriptor, getName).also { moduleCache = it }
    } catch (e: Exception) {
        // Any lookup exception, such as on a runtime without java.lang.Module, stores the
        // sentinel, so the lookup is not retried and every later call returns null.
        unavailableCache.also { moduleCache = it }
    }
    if (cache === unavailableCache) return null
    val module = (cache.b as Method?)?.invoke(frame.javaClass) ?: return null
    // An unnamed module has no descriptor, so its frames resolve to null here.
    val descriptor = (cache.c_3 as Method?)?.invoke(module) ?: return null
    return (cache.d as Method?)?.invoke(descriptor) as? String
}

/** Suspension hook; intentionally does nothing. */
fun probeSuspended(frame: Continuation<*>) {
}
