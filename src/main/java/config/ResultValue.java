package config;

import android.util.SparseArray;

/**
 * The values of a bridge call's result, as the host reads them under key 8022.
 */
public final class ResultValue {
    public final SparseArray<Object> values;

    public ResultValue(SparseArray<Object> values) {
        // Held as given, not copied.
        this.values = values;
    }
}
