package checks

object MathPreconditions {
    /** Throws ArithmeticException naming [methodName] and its operands when [condition] is false. */
    @JvmStatic
    fun checkNoOverflow(a: Int, b: Int, methodName: String, condition: Boolean) {
        // The caller computes condition. a and b only go into the message, e.g. "overflow:
        // add(2147483647, 1)".
        if (!condition) throw ArithmeticException("overflow: $methodName($a, $b)")
    }
}
