package adapter;

import android.util.SparseArray;

/**
 * Base of the GroMore custom-adapter bridges: a call by function id with its arguments as a
 * SparseArray, and the adapter's own values as one.
 */
public abstract class AdapterBase {
    /**
     * funcId selects the operation; callType is the class of the result.
     */
    public abstract Object applyFunction(int funcId, SparseArray args, Class callType);

    public abstract SparseArray get();
}
