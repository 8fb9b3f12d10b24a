package util;

/**
 * Outlined steps of the protobuf messages' hashCode.
 */
public final class HttpStatementFactory {
    private HttpStatementFactory() {
    }

    /** Adds a field's value hash to the running hash, then mixes in the next field number. */
    public static int combineHash(int hash, int valueHash, int multiplier, int fieldNumber, int fieldMultiplier) {
        // Int arithmetic wraps on overflow. Example: hash 1, valueHash 2, multiplier 53,
        // fieldNumber 3, fieldMultiplier 37 give ((1+2)*53+3)*37 = 5994.
        return ((hash + valueHash) * multiplier + fieldNumber) * fieldMultiplier;
    }
}
