// Stand-in for the Kuaishou ad SDK's image material.
package com.kwad.sdk.api;

public interface KsImage {
    int getWidth();
    int getHeight();
    String getImageUrl();
    boolean isValid();
}
