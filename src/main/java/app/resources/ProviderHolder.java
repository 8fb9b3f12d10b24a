/*
 * Holds four lazily built shared values, three from DrawableAndFontSupplier and one FontResource
 * from SerializerFactory kind 0; each initializer runs on first getValue and its result is cached.
 */
package app.resources;

public abstract class ProviderHolder {
    /**
     * The DrawableAndFontSupplier numbers 27 to 29 are used only in this class.
     */
    public static final kotlin.Lazy lazyProviderA = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(27));
    public static final kotlin.Lazy lazyProviderB = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(28));
    public static final kotlin.Lazy lazyProviderC = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(29));
    public static final kotlin.Lazy lazyProviderD = kotlin.LazyKt.lazy(
            new SerializerFactory(0));
}
