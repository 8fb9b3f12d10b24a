/*
 * Looks up Throwable's public addSuppressed(Throwable) and getSuppressed methods reflectively
 * once, at load, leaving each null when not found; getSuppressed is matched by name alone.
 */
package app.compat

import java.lang.reflect.Method

val addSuppressedMethod: Method? =
    Throwable::class.java.methods.firstOrNull { method ->
        method.name == "addSuppressed" &&
            method.parameterTypes.size == 1 &&
            method.parameterTypes[0] == Throwable::class.java
    }

val getSuppressedMethod: Method? =
    Throwable::class.java.methods.firstOrNull { method ->
        method.name == "getSuppressed"
    }
