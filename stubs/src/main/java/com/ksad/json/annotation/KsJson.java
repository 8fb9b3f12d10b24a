// Stand-in for Kuaishou's KsJson annotation: marks a record for the SDK's generated JSON mapping.
package com.ksad.json.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KsJson {
}
