/*
 * Keeps a table of drawable values as static final kotlin.Lazy fields, each wrapping one numbered
 * supplier from DrawableResourceFactory, MiscDrawableResourceFactory, DrawableSupplier,
 * DrawableAndFontSupplier or io.ktor.http.b_2. Loading the class creates the wrappers and supplier
 * objects but runs no supplier's invoke. A supplier runs on the first getValue of its field, under
 * kotlin's default synchronized lazy, and the result is cached for later calls. The getters unwrap
 * chosen fields and cast the result to DrawableResource. The supplier class and number a field is
 * given set what it yields, so moving a number between fields changes what its readers receive.
 */
package app.resources;

import org.jetbrains.compose.resources.DrawableResource;

public abstract class Resources2 {
    /**
     * Fields with initializers here run before the static block, since Java runs static
     * initializers in textual order. io.ktor.http.b_2 numbers 25 and 27 are used here, and 26, 28
     * and 29 are used in the block, each once in this class.
     */
    public static final kotlin.Lazy lazyResourceA = kotlin.LazyKt.lazy(new io.ktor.http.b_2(25));
    public static final kotlin.Lazy lazyResourceB = kotlin.LazyKt.lazy(new io.ktor.http.b_2(27));
    public static final kotlin.Lazy lazyResourceC = kotlin.LazyKt.lazy(new DrawableResourceFactory(9));
    /**
     * This and every field down to lazyResourceUpperG0 is a blank final. Each must be assigned
     * exactly once in the static block or the class does not compile. The order of these
     * declarations does not decide which supplier a field receives.
     */
    public static final kotlin.Lazy lazyResourceD;
    /**
     * Assigned DrawableResourceFactory(4) in the block, between lazyResourceX and lazyResourceY,
     * though declared here among the letter fields.
     */
    public static final kotlin.Lazy lazyResourceExtension;
    public static final kotlin.Lazy lazyResourceE;
    public static final kotlin.Lazy lazyResourceF;
    public static final kotlin.Lazy lazyResourceG;
    public static final kotlin.Lazy lazyResourceH;
    public static final kotlin.Lazy lazyResourceI;
    public static final kotlin.Lazy lazyResourceJ;
    public static final kotlin.Lazy lazyResourceK;
    public static final kotlin.Lazy lazyResourceL;
    public static final kotlin.Lazy lazyResourceM;
    public static final kotlin.Lazy lazyResourceN;
    public static final kotlin.Lazy lazyResourceO;
    public static final kotlin.Lazy lazyResourceP;
    public static final kotlin.Lazy lazyResourceQ;
    public static final kotlin.Lazy lazyResourceR;
    public static final kotlin.Lazy lazyResourceS;
    public static final kotlin.Lazy lazyResourceT;
    public static final kotlin.Lazy lazyResourceU;
    public static final kotlin.Lazy lazyResourceV;
    public static final kotlin.Lazy lazyResourceW;
    public static final kotlin.Lazy lazyResourceX;
    public static final kotlin.Lazy lazyResourceY;
    public static final kotlin.Lazy lazyResourceZ;
    public static final kotlin.Lazy lazyResourceUpperA;
    public static final kotlin.Lazy lazyResourceUpperB;
    public static final kotlin.Lazy lazyResourceUpperC;
    public static final kotlin.Lazy lazyResourceUpperD;
    public static final kotlin.Lazy lazyResourceUpperE;
    public static final kotlin.Lazy lazyResourceUpperF;
    public static final kotlin.Lazy lazyResourceUpperG;
    public static final kotlin.Lazy lazyResourceUpperH;
    public static final kotlin.Lazy lazyResourceUpperI;
    public static final kotlin.Lazy lazyResourceUpperJ;
    public static final kotlin.Lazy lazyResourceUpperK;
    public static final kotlin.Lazy lazyResourceUpperL;
    public static final kotlin.Lazy lazyResourceUpperM;
    public static final kotlin.Lazy lazyResourceUpperN;
    public static final kotlin.Lazy lazyResourceUpperO;
    public static final kotlin.Lazy lazyResourceUpperP;
    public static final kotlin.Lazy lazyResourceUpperQ;
    public static final kotlin.Lazy lazyResourceUpperR;
    public static final kotlin.Lazy lazyResourceUpperS;
    public static final kotlin.Lazy lazyResourceUpperT;
    public static final kotlin.Lazy lazyResourceUpperU;
    public static final kotlin.Lazy lazyResourceUpperV;
    public static final kotlin.Lazy lazyResourceUpperW;
    public static final kotlin.Lazy lazyResourceUpperX;
    public static final kotlin.Lazy lazyResourceUpperY;
    public static final kotlin.Lazy lazyResourceUpperZ;
    public static final kotlin.Lazy lazyResourceA0;
    public static final kotlin.Lazy lazyResourceB0;
    public static final kotlin.Lazy lazyResourceC0;
    public static final kotlin.Lazy lazyResourceD0;
    public static final kotlin.Lazy lazyResourceE0;
    public static final kotlin.Lazy lazyResourceF0;
    public static final kotlin.Lazy lazyResourceG0;
    public static final kotlin.Lazy lazyResourceH0;
    public static final kotlin.Lazy lazyResourceI0;
    public static final kotlin.Lazy lazyResourceJ0;
    public static final kotlin.Lazy lazyResourceK0;
    public static final kotlin.Lazy lazyResourceL0;
    public static final kotlin.Lazy lazyResourceM0;
    public static final kotlin.Lazy lazyResourceN0;
    public static final kotlin.Lazy lazyResourceO0;
    public static final kotlin.Lazy lazyResourceP0;
    public static final kotlin.Lazy lazyResourceQ0;
    public static final kotlin.Lazy lazyResourceR0;
    public static final kotlin.Lazy lazyResourceS0;
    public static final kotlin.Lazy lazyResourceT0;
    public static final kotlin.Lazy lazyResourceU0;
    public static final kotlin.Lazy lazyResourceV0;
    public static final kotlin.Lazy lazyResourceW0;
    public static final kotlin.Lazy lazyResourceX0;
    public static final kotlin.Lazy lazyResourceY0;
    public static final kotlin.Lazy lazyResourceZ0;
    public static final kotlin.Lazy lazyResourceUpperA0;
    public static final kotlin.Lazy lazyResourceUpperB0;
    public static final kotlin.Lazy lazyResourceUpperC0;
    public static final kotlin.Lazy lazyResourceUpperD0;
    public static final kotlin.Lazy lazyResourceUpperE0;
    public static final kotlin.Lazy lazyResourceUpperF0;
    public static final kotlin.Lazy lazyResourceUpperG0;

    // Some lazies are created without being kept in a field.
    static {
        kotlin.LazyKt.lazy(new DrawableResourceFactory(21));
        lazyResourceD = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(3));
        lazyResourceE = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(15));
        lazyResourceF = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(27));
        // DrawableSupplier 9 and 21 here, and 1, 12 and 23 a few lines down, are the numbers that
        // the later upward run of DrawableSupplier skips.
        lazyResourceG = kotlin.LazyKt.lazy(new DrawableSupplier(9));
        lazyResourceH = kotlin.LazyKt.lazy(new DrawableSupplier(21));
        // DrawableAndFontSupplier is also used by SerializerLists and ProviderHolder, each with its own
        // set of numbers; reusing a number here would give this field the value built for a holder
        // in another class.
        lazyResourceI = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(3));
        // DrawableResourceFactory 6, 17 and 28 go to lazyResourceJ, K and L; lazyResourceL is the
        // field getEnergyIcon reads.
        lazyResourceJ = kotlin.LazyKt.lazy(new DrawableResourceFactory(6));
        lazyResourceK = kotlin.LazyKt.lazy(new DrawableResourceFactory(17));
        lazyResourceL = kotlin.LazyKt.lazy(new DrawableResourceFactory(28));
        kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(9));
        lazyResourceM = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(20));
        lazyResourceN = kotlin.LazyKt.lazy(new DrawableSupplier(1));
        lazyResourceO = kotlin.LazyKt.lazy(new DrawableSupplier(12));
        lazyResourceP = kotlin.LazyKt.lazy(new DrawableSupplier(23));
        lazyResourceQ = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(4));
        lazyResourceR = kotlin.LazyKt.lazy(new io.ktor.http.b_2(26));
        lazyResourceS = kotlin.LazyKt.lazy(new io.ktor.http.b_2(28));
        lazyResourceT = kotlin.LazyKt.lazy(new io.ktor.http.b_2(29));
        // From here the DrawableResourceFactory numbers run upward from 0 and skip those used above
        // (6, 9, 17, 21, 28) and the one below whose lazy is left unstored (29).
        lazyResourceU = kotlin.LazyKt.lazy(new DrawableResourceFactory(0));
        lazyResourceV = kotlin.LazyKt.lazy(new DrawableResourceFactory(1));
        lazyResourceW = kotlin.LazyKt.lazy(new DrawableResourceFactory(2));
        lazyResourceX = kotlin.LazyKt.lazy(new DrawableResourceFactory(3));
        lazyResourceExtension = kotlin.LazyKt.lazy(new DrawableResourceFactory(4));
        lazyResourceY = kotlin.LazyKt.lazy(new DrawableResourceFactory(5));
        lazyResourceZ = kotlin.LazyKt.lazy(new DrawableResourceFactory(7));
        lazyResourceUpperA = kotlin.LazyKt.lazy(new DrawableResourceFactory(8));
        lazyResourceUpperB = kotlin.LazyKt.lazy(new DrawableResourceFactory(10));
        lazyResourceUpperC = kotlin.LazyKt.lazy(new DrawableResourceFactory(11));
        lazyResourceUpperD = kotlin.LazyKt.lazy(new DrawableResourceFactory(12));
        lazyResourceUpperE = kotlin.LazyKt.lazy(new DrawableResourceFactory(13));
        lazyResourceUpperF = kotlin.LazyKt.lazy(new DrawableResourceFactory(14));
        lazyResourceUpperG = kotlin.LazyKt.lazy(new DrawableResourceFactory(15));
        lazyResourceUpperH = kotlin.LazyKt.lazy(new DrawableResourceFactory(16));
        lazyResourceUpperI = kotlin.LazyKt.lazy(new DrawableResourceFactory(18));
        lazyResourceUpperJ = kotlin.LazyKt.lazy(new DrawableResourceFactory(19));
        lazyResourceUpperK = kotlin.LazyKt.lazy(new DrawableResourceFactory(20));
        lazyResourceUpperL = kotlin.LazyKt.lazy(new DrawableResourceFactory(22));
        lazyResourceUpperM = kotlin.LazyKt.lazy(new DrawableResourceFactory(23));
        lazyResourceUpperN = kotlin.LazyKt.lazy(new DrawableResourceFactory(24));
        lazyResourceUpperO = kotlin.LazyKt.lazy(new DrawableResourceFactory(25));
        lazyResourceUpperP = kotlin.LazyKt.lazy(new DrawableResourceFactory(26));
        lazyResourceUpperQ = kotlin.LazyKt.lazy(new DrawableResourceFactory(27));
        kotlin.LazyKt.lazy(new DrawableResourceFactory(29));
        // From here the MiscDrawableResourceFactory numbers run upward from 0 to 29, skipping 3,
        // 9, 15, 20 and 27, which were taken earlier. As a result each number from 0 to 29 of that
        // supplier is created once in this class.
        lazyResourceUpperR = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(0));
        lazyResourceUpperS = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(1));
        lazyResourceUpperT = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(2));
        lazyResourceUpperU = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(4));
        lazyResourceUpperV = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(5));
        kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(6));
        kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(7));
        kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(8));
        lazyResourceUpperW = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(10));
        lazyResourceUpperX = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(11));
        lazyResourceUpperY = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(12));
        lazyResourceUpperZ = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(13));
        lazyResourceA0 = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(14));
        lazyResourceB0 = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(16));
        lazyResourceC0 = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(17));
        lazyResourceD0 = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(18));
        lazyResourceE0 = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(19));
        lazyResourceF0 = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(21));
        lazyResourceG0 = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(22));
        lazyResourceH0 = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(23));
        lazyResourceI0 = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(24));
        lazyResourceJ0 = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(25));
        lazyResourceK0 = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(26));
        lazyResourceL0 = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(28));
        lazyResourceM0 = kotlin.LazyKt.lazy(new MiscDrawableResourceFactory(29));
        // DrawableSupplier numbers now run upward, skipping 1, 9, 12, 21 and 23, so within the
        // block each of 0 to 29 appears once. checkIcon and the icon fields after the getters
        // reuse 1, 12 and 13.
        lazyResourceN0 = kotlin.LazyKt.lazy(new DrawableSupplier(0));
        lazyResourceO0 = kotlin.LazyKt.lazy(new DrawableSupplier(2));
        kotlin.LazyKt.lazy(new DrawableSupplier(3));
        lazyResourceP0 = kotlin.LazyKt.lazy(new DrawableSupplier(4));
        lazyResourceQ0 = kotlin.LazyKt.lazy(new DrawableSupplier(5));
        lazyResourceR0 = kotlin.LazyKt.lazy(new DrawableSupplier(6));
        kotlin.LazyKt.lazy(new DrawableSupplier(7));
        lazyResourceS0 = kotlin.LazyKt.lazy(new DrawableSupplier(8));
        kotlin.LazyKt.lazy(new DrawableSupplier(10));
        lazyResourceT0 = kotlin.LazyKt.lazy(new DrawableSupplier(11));
        lazyResourceU0 = kotlin.LazyKt.lazy(new DrawableSupplier(13));
        kotlin.LazyKt.lazy(new DrawableSupplier(14));
        lazyResourceV0 = kotlin.LazyKt.lazy(new DrawableSupplier(15));
        lazyResourceW0 = kotlin.LazyKt.lazy(new DrawableSupplier(16));
        lazyResourceX0 = kotlin.LazyKt.lazy(new DrawableSupplier(17));
        kotlin.LazyKt.lazy(new DrawableSupplier(18));
        lazyResourceY0 = kotlin.LazyKt.lazy(new DrawableSupplier(19));
        lazyResourceZ0 = kotlin.LazyKt.lazy(new DrawableSupplier(20));
        lazyResourceUpperA0 = kotlin.LazyKt.lazy(new DrawableSupplier(22));
        lazyResourceUpperB0 = kotlin.LazyKt.lazy(new DrawableSupplier(24));
        kotlin.LazyKt.lazy(new DrawableSupplier(25));
        lazyResourceUpperC0 = kotlin.LazyKt.lazy(new DrawableSupplier(26));
        lazyResourceUpperD0 = kotlin.LazyKt.lazy(new DrawableSupplier(27));
        lazyResourceUpperE0 = kotlin.LazyKt.lazy(new DrawableSupplier(28));
        lazyResourceUpperF0 = kotlin.LazyKt.lazy(new DrawableSupplier(29));
        // DrawableAndFontSupplier 0, 1 and 2 here, with 3 and 4 above, are this class's share of
        // that supplier's numbers.
        kotlin.LazyKt.lazy(new DrawableAndFontSupplier(0));
        kotlin.LazyKt.lazy(new DrawableAndFontSupplier(1));
        lazyResourceUpperG0 = kotlin.LazyKt.lazy(new DrawableAndFontSupplier(2));
    }

    /**
     * Each getter casts to DrawableResource, so the initializer behind its field
     * must build that type, or the cast throws ClassCastException on the first call.
     */
    public static final DrawableResource getResourceC() {
        // lazyResourceC wraps DrawableResourceFactory(9); the first call runs it and later calls
        // return the cached object. If the initializer throws, the exception reaches the caller
        // and the Lazy stays uninitialized, so the next call tries again.
        return (DrawableResource) lazyResourceC.getValue();
    }

    public static final DrawableResource getResourceE() {
        // Reads lazyResourceE, built by MiscDrawableResourceFactory(15).
        return (DrawableResource) lazyResourceE.getValue();
    }

    public static final DrawableResource getResourceQ() {
        // lazyResourceQ is built by DrawableAndFontSupplier(4), one of the numbers 0 to 4 this
        // class takes from that shared supplier.
        return (DrawableResource) lazyResourceQ.getValue();
    }

    public static final DrawableResource getResourceU() {
        // lazyResourceU is DrawableResourceFactory(0), the first of the upward run in the block.
        return (DrawableResource) lazyResourceU.getValue();
    }

    public static final DrawableResource getResourceV() {
        // Reads lazyResourceV, DrawableResourceFactory(1).
        return (DrawableResource) lazyResourceV.getValue();
    }

    public static final DrawableResource getResourceX() {
        // Reads lazyResourceX, DrawableResourceFactory(3).
        return (DrawableResource) lazyResourceX.getValue();
    }

    public static final DrawableResource getResourceD() {
        // Despite its name this reads lazyResourceUpperD, built by DrawableResourceFactory(12),
        // not lazyResourceD, which is MiscDrawableResourceFactory(3). Renaming either field must
        // keep this pairing.
        return (DrawableResource) lazyResourceUpperD.getValue();
    }

    public static final DrawableResource getResourceZ() {
        // Reads lazyResourceUpperZ, MiscDrawableResourceFactory(13), not lazyResourceZ, which
        // holds DrawableResourceFactory(7).
        return (DrawableResource) lazyResourceUpperZ.getValue();
    }

    public static final DrawableResource getResourceA0() {
        // Reads lazyResourceA0, MiscDrawableResourceFactory(14); here the getter and field names
        // match.
        return (DrawableResource) lazyResourceA0.getValue();
    }

    public static final DrawableResource getResourceQ0() {
        // lazyResourceQ0 wraps DrawableSupplier(5).
        return (DrawableResource) lazyResourceQ0.getValue();
    }

    public static final DrawableResource getResourceT0() {
        // lazyResourceT0 wraps DrawableSupplier(11).
        return (DrawableResource) lazyResourceT0.getValue();
    }

    public static final DrawableResource getResourceB0() {
        // Reads lazyResourceUpperB0, DrawableSupplier(24), not lazyResourceB0, which is
        // MiscDrawableResourceFactory(16).
        return (DrawableResource) lazyResourceUpperB0.getValue();
    }

    public static final DrawableResource getResourceF0() {
        // Reads lazyResourceUpperF0, DrawableSupplier(29), not lazyResourceF0, which is
        // MiscDrawableResourceFactory(21).
        return (DrawableResource) lazyResourceUpperF0.getValue();
    }

    /** The check mark drawn on a selected choice. */
    public static final kotlin.Lazy checkIcon = kotlin.LazyKt.lazy(new DrawableSupplier(1));

    /** The energy bolt. */
    public static final org.jetbrains.compose.resources.DrawableResource getEnergyIcon() {
        // lazyResourceL is DrawableResourceFactory(28). The fully qualified DrawableResource is
        // the same type the other getters import, so the cast rule above applies here too.
        return (org.jetbrains.compose.resources.DrawableResource) lazyResourceL.getValue();
    }

    /** Mastered and not-mastered marks, and the more-options button. */
    public static final kotlin.Lazy masteredIcon = kotlin.LazyKt.lazy(new DrawableSupplier(12));
    /**
     * Declared after the static block, so these fields and checkIcon are set after it, in textual
     * order. notMasteredIcon and checkIcon both use DrawableSupplier(1), as lazyResourceN does,
     * and masteredIcon uses 12 like lazyResourceO. Each is still its own Lazy, so its supplier
     * runs and caches separately.
     */
    public static final kotlin.Lazy notMasteredIcon = kotlin.LazyKt.lazy(new DrawableSupplier(1));
    /**
     * DrawableSupplier(13) also backs lazyResourceU0.
     */
    public static final kotlin.Lazy moreIcon = kotlin.LazyKt.lazy(new DrawableSupplier(13));
}
