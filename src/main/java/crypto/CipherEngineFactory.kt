package crypto

/** Creates a JCE engine (Cipher, Mac, ...) for an algorithm name. */
fun interface CipherEngineFactory {
    /**
     * The result is untyped; callers cast it to the engine class the algorithm name implies.
     */
    fun createEngine(algorithm: String): Any?
}
