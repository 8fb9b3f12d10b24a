package crypto

/** Credentials of the encrypted upload: the RSA public key (Base64) and the session id sent as pub_sid. */
class SessionConfigHolder {
    @Volatile
    var publicKey: String = ""

    @Volatile
    var sessionId: String = ""

    /**
     * Index 0 is the key and index 1 the session id. The two fields are read one after the other,
     * not as one atomic pair.
     */
    fun credentials(): Array<String> = arrayOf(publicKey, sessionId)

    companion object {
        @JvmField
        val instance = SessionConfigHolder()
    }
}
