package adapter;

import android.util.SparseArray;

import convert.ValueSetConverter;

/**
 * The bridge's value conversions, as its Baidu adapter names them: a payload as a SparseArray
 * (ValueSetConverter's), and the empty values of a result that carries none.
 */
public final class ValueConverter {
    /**
     * One instance shared by every caller. It must stay empty, or its entries show up in every
     * later result.
     */
    public static final SparseArray<Object> DEFAULT = new SparseArray<>();

    private ValueConverter() {
    }

    public static SparseArray<Object> toSparseArray(Object value) {
        return ValueSetConverter.toSparseArray(value);
    }
}
