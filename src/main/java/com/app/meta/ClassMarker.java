package com.app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The version numbers a class is marked with; kept in the class file, like Kotlin's metadata.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassMarker {
    int[] value();
}
