/*
 * Maps an integer function code to a newly built ad object. Code 10000 gives a PlatformFlags with
 * first false and second true, codes 20001 and 20003 to 20007 give a provider or a loader, and any
 * other code gives null.
 */
package ad.nativead;

import android.util.SparseArray;

import adapter.AdapterBase;

public final class AdFactory extends AdapterBase {

    @Override
    public final SparseArray get() {

        return null;
    }

    @Override
    public final Object applyFunction(int function, SparseArray params, Class returnType) {
        if (function == 10000) {
            PlatformFlags adItem = new PlatformFlags();
            adItem.first = false;
            adItem.second = true;
            return adItem;
        }
        if (function == 20001) {
            return new NativeAdProvider();
        }
        // Codes 20003 and 20004 build the same loader class and differ only in the variant passed
        // in, 0 or 1.
        if (function == 20003) {
            return new InterstitialLoader(0);
        }
        if (function == 20004) {
            return new InterstitialLoader(1);
        }
        if (function == 20005) {
            return new NativeAdLoader();
        }
        if (function == 20006) {
            return new UnifiedAdLoader();
        }
        if (function == 20007) {
            // The 3000 ms timeout is set here, after construction.
            TimedAdLoader response = new TimedAdLoader();
            response.timeoutMillis = 3000;
            return response;
        }
        return null;
    }
}
