/*
 * Provides the current RendererState to composables, or null when none is provided.
 */
package com.pelsaza.renderer

import androidx.compose.runtime.compositionLocalOf

val LocalPelsazaContext = compositionLocalOf<RendererState?> { null }
