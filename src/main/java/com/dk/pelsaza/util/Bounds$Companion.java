package com.dk.pelsaza.util;

/**
 * Declares no fields or methods, so it offers nothing to call.
 */
public final class Bounds$Companion {
}
