package com.pelsaza.renderer;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * Holds one snapshot-backed mutable map that starts empty, so Compose tracks reads and writes to
 * it.
 */
public final class RendererState {
    public final SnapshotStateMap stateMap = SnapshotStateKt.mutableStateMapOf();
}
