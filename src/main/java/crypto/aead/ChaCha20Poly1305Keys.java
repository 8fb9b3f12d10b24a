/*
 * Keeps the ChaCha20-Poly1305 registration objects, created once when the class loads, and turns
 * an output prefix type into the matching ChaCha20-Poly1305 AeadVariants constant.
 */
package crypto.aead;

import com.google.crypto.tink.proto.OutputPrefixType;

import app.dispatch2.DispatchAdapter;

import bytes.ImmutableBytes;

import java.security.GeneralSecurityException;

public abstract class ChaCha20Poly1305Keys {
    public static final com.google.crypto.tink.internal.o keyManager;

    public static final com.google.crypto.tink.internal.n_2 keyManagerEntry;

    public static final com.google.crypto.tink.internal.d keyTypeManager;
    public static final com.google.crypto.tink.internal.b_2 keyTemplateEntry;

    static {
        // This value is computed once and passed to both keyManagerEntry and keyTemplateEntry, so
        // the two always share one type URL.
        ImmutableBytes typeUrl =
                com.google.crypto.tink.internal.y.b("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");

        keyManager = new com.google.crypto.tink.internal.o(ChaCha20Poly1305KeyManager.class);

        keyManagerEntry = new com.google.crypto.tink.internal.n_2(typeUrl);

        keyTypeManager = new com.google.crypto.tink.internal.d(ChaCha20Poly1305KeyTypeManager.class);
        // The template entry pairs the type URL with this adapter. Its argument, 29, differs from
        // the 28 used for AES-GCM-SIV.
        DispatchAdapter parseFunction = new DispatchAdapter(29);

        keyTemplateEntry = new com.google.crypto.tink.internal.b_2(typeUrl, parseFunction);
    }

    public static AeadVariants templateFor(OutputPrefixType outputPrefixType)
            throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return AeadVariants.CHACHA20_POLY1305_TINK;
            // LEGACY and CRUNCHY share one case, so both give the CRUNCHY variant.
            case LEGACY:
            case CRUNCHY:
                return AeadVariants.CHACHA20_POLY1305_CRUNCHY;
            case RAW:
                return AeadVariants.CHACHA20_POLY1305_NO_PREFIX;
            // An unhandled constant becomes a checked exception whose message carries the enum's
            // number.
            default:
                throw new GeneralSecurityException(
                        "Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
    }
}
