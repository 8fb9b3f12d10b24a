package app.resources;

public abstract class SerializerLists {
    /**
     * This class uses SharedInitializers numbers 5 to 26; 0 to 4 are used by Resources2 and 27 to
     * 29 by ProviderHolder.
     */
    public static final kotlin.Lazy lazySerializerA = kotlin.LazyKt.lazy(new SharedInitializers(5));
    public static final kotlin.Lazy lazySerializerB = kotlin.LazyKt.lazy(new SharedInitializers(7));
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
        kotlin.LazyKt.lazy(new SharedInitializers(10));
        lazySerializerC = kotlin.LazyKt.lazy(new SharedInitializers(11));
        kotlin.LazyKt.lazy(new SharedInitializers(12));
        lazySerializerD = kotlin.LazyKt.lazy(new SharedInitializers(13));
        kotlin.LazyKt.lazy(new SharedInitializers(14));
        lazySerializerE = kotlin.LazyKt.lazy(new SharedInitializers(15));
        lazySerializerF = kotlin.LazyKt.lazy(new SharedInitializers(17));
        lazySerializerG = kotlin.LazyKt.lazy(new SharedInitializers(18));
        // The order is not numeric: H gets 16, after F and G get 17 and 18, so the field letter
        // does not follow the number.
        lazySerializerH = kotlin.LazyKt.lazy(new SharedInitializers(16));
        lazySerializerI = kotlin.LazyKt.lazy(new SharedInitializers(19));
        kotlin.LazyKt.lazy(new SharedInitializers(20));
        lazySerializerJ = kotlin.LazyKt.lazy(new SharedInitializers(21));
        lazySerializerK = kotlin.LazyKt.lazy(new SharedInitializers(22));
        lazySerializerL = kotlin.LazyKt.lazy(new SharedInitializers(23));
        lazySerializerM = kotlin.LazyKt.lazy(new SharedInitializers(24));
        lazySerializerN = kotlin.LazyKt.lazy(new SharedInitializers(25));
        kotlin.LazyKt.lazy(new SharedInitializers(26));
        kotlin.LazyKt.lazy(new SharedInitializers(6));
        lazySerializerO = kotlin.LazyKt.lazy(new SharedInitializers(8));
        lazySerializerP = kotlin.LazyKt.lazy(new SharedInitializers(9));
    }
}
