package convert;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Copies a bridge ValueSet into a SparseArray by its int keys.
 */
public final class ValueSetConverter {

    public static SparseArray<Object> toSparseArray(ValueSet values) {
        SparseArray<Object> array = new SparseArray<>();
        // A null ValueSet gives an empty array, not null.
        if (values != null) {
            for (Integer key : values.keys()) {
                // Each value is asked for as Object, so no value is dropped for its type.
                array.put(key, values.objectValue(key, Object.class));
            }
        }
        return array;
    }

    /** A SparseArray as it is, a ValueSet copied; anything else gives null. */
    public static SparseArray<Object> toSparseArray(Object value) {
        if (value instanceof SparseArray) {
            // The array is returned as it is, not copied, so writes to the result reach the
            // caller's array.
            return (SparseArray<Object>) value;
        }
        return value instanceof ValueSet ? toSparseArray((ValueSet) value) : null;
    }
}
