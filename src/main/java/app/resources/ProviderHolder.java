package app.resources;

public abstract class ProviderHolder {
    /**
     * The SharedInitializers numbers 27 to 29 are used only in this class.
     */
    public static final kotlin.Lazy lazyProviderA = kotlin.LazyKt.lazy(new SharedInitializers(27));
    public static final kotlin.Lazy lazyProviderB = kotlin.LazyKt.lazy(new SharedInitializers(28));
    public static final kotlin.Lazy lazyProviderC = kotlin.LazyKt.lazy(new SharedInitializers(29));
    /**
     * SerializerFactory kind 0 builds the bb_pally_regular font resource once, on first access.
     */
    public static final kotlin.Lazy lazyProviderD = kotlin.LazyKt.lazy(
            new SerializerFactory(0));
}
