/*
 * Lookup tables that map coil Scale and Precision constants, by ordinal, to switch case numbers,
 * for example Scale.FIT to 2; any slot left unset stays 0.
 */
package app.memcache;

import coil3.size.Precision;
import coil3.size.Scale;

public abstract class SizeSwitchMaps {

    public static final int[] $SwitchMap$coil3$size$Scale;
    public static final int[] $SwitchMap$coil3$size$Precision;

    static {
        int[] scaleMappings = new int[Scale.values().length];
        // Each assignment is guarded so that a constant absent from the enum at run time leaves
        // its slot at 0 instead of failing class initialization.
        try {
            scaleMappings[Scale.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleMappings[Scale.FIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$coil3$size$Scale = scaleMappings;
        int[] precisionMappings = new int[Precision.values().length];
        try {
            precisionMappings[Precision.EXACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            precisionMappings[Precision.INEXACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$coil3$size$Precision = precisionMappings;
    }
}
