package vector.paths;

import android.util.SparseArray;

/** R8 outline helper: puts a result code and its message into a bridge request. */
public final class HttpStatementFactory {
    public static void putCodeMessage(int code, SparseArray sparseArray, int codeKey, int messageKey, String message) {
        // The code is stored boxed. An entry already under either key is replaced.
        sparseArray.put(codeKey, code);
        sparseArray.put(messageKey, message);
    }
}
