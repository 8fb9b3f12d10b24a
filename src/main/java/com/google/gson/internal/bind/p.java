package com.google.gson.internal.bind;

import com.google.gson.Gson;

/** A tree type adapter's hold on the Gson its custom serializers call back into. */
public final class p {
    public final Gson c;

    public p(Gson c) {
        // Set once and never replaced.
        this.c = c;
    }
}
