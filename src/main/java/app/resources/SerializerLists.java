/*
 * Holds lazily built values from DrawableAndFontSupplier in static final Lazy fields. No
 * supplier's invoke runs until a field's getValue is first called, and the result is then cached.
 * Initialization follows textual order: first the two fields with initializers at the top, then
 * the static block, then the three fields declared after it.
 */
package app.resources;

public abstract class SerializerLists {
    /**
     * This class uses DrawableAndFontSupplier numbers 5 to 26; 0 to 4 are used by Resources2 and 27 to
     * 29 by ProviderHolder.
     */
    public static final kotlin.Lazy lazySerializerA = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(5));
    public static final kotlin.Lazy lazySerializerB = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(7));
    /**
     * Blank finals: each of lazySerializerC to lazySerializerP must be assigned exactly once in
     * the static block, and the letters do not follow the supplier numbers.
     */
    public static final kotlin.Lazy lazySerializerC;
    public static final kotlin.Lazy lazySerializerD;
    public static final kotlin.Lazy lazySerializerE;
    public static final kotlin.Lazy lazySerializerF;
    public static final kotlin.Lazy lazySerializerG;
    public static final kotlin.Lazy lazySerializerH;
    public static final kotlin.Lazy lazySerializerI;
    public static final kotlin.Lazy lazySerializerJ;
    public static final kotlin.Lazy lazySerializerK;
    public static final kotlin.Lazy lazySerializerL;
    public static final kotlin.Lazy lazySerializerM;
    public static final kotlin.Lazy lazySerializerN;
    public static final kotlin.Lazy lazySerializerO;
    public static final kotlin.Lazy lazySerializerP;

    // Some lazies are created without being kept in a field.
    static {
        kotlin.LazyKt.lazy(new DrawableAndFontSupplier(10));
        lazySerializerC = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(11));
        kotlin.LazyKt.lazy(new DrawableAndFontSupplier(12));
        lazySerializerD = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(13));
        kotlin.LazyKt.lazy(new DrawableAndFontSupplier(14));
        lazySerializerE = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(15));
        lazySerializerF = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(17));
        lazySerializerG = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(18));
        // lazySerializerH gets 16, placed after lazySerializerG's 18, so letter order and number
        // order differ here.
        lazySerializerH = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(16));
        lazySerializerI = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(19));
        kotlin.LazyKt.lazy(new DrawableAndFontSupplier(20));
        lazySerializerJ = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(21));
        lazySerializerK = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(22));
        lazySerializerL = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(23));
        lazySerializerM = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(24));
        lazySerializerN = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(25));
        kotlin.LazyKt.lazy(new DrawableAndFontSupplier(26));
        // Numbers 6, 8 and 9 come last, after 26. Together with 5 and 7 at the top, every number
        // from 5 to 26 is created once before the icon fields.
        kotlin.LazyKt.lazy(new DrawableAndFontSupplier(6));
        lazySerializerO = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(8));
        lazySerializerP = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(9));
    }

    /** Undo (back to the previous word). */
    public static final kotlin.Lazy undoIcon = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(21));
    /** Auto-play on and off. */
    public static final kotlin.Lazy listIconAlt = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(24));
    /**
     * listIconDefault uses 23 like lazySerializerL, listIconAlt uses 24 like lazySerializerM, and
     * undoIcon uses 21 like lazySerializerJ. Each is a separate Lazy, so its supplier runs and
     * caches apart from the field that shares its number.
     */
    public static final kotlin.Lazy listIconDefault = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(23));
}
