/*
 * Declares an abstract subclass of KeyManagerBase that adds no members.
 */
package crypto.aead;

import keys.KeyManagerBase;

public abstract class ChaCha20Poly1305KeyManager extends KeyManagerBase {}
