/*
 * Holds the AES-GCM-SIV registration objects, which the static initializer builds once from a
 * single type URL, and maps a Tink output prefix type to the matching AES-GCM-SIV AeadVariants
 * constant.
 */
package crypto.aead;

import com.google.crypto.tink.proto.OutputPrefixType;

import app.dispatch2.DispatchAdapter;

import bytes.ImmutableBytes;

import java.security.GeneralSecurityException;

public abstract class AesGcmSivKeys {
    public static final com.google.crypto.tink.internal.o keyManager;

    public static final com.google.crypto.tink.internal.n_2 keyManagerEntry;
    public static final com.google.crypto.tink.internal.d keyTypeManager;
    public static final com.google.crypto.tink.internal.b_2 keyTemplateEntry;

    static {
        // keyManagerEntry and keyTemplateEntry are both built from this one value, so they always
        // use the same AES-GCM-SIV type URL.
        ImmutableBytes typeUrl = com.google.crypto.tink.internal.y.b("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        keyManager = new com.google.crypto.tink.internal.o(AesGcmSivKeyManager.class);
        keyManagerEntry = new com.google.crypto.tink.internal.n_2(typeUrl);
        keyTypeManager = new com.google.crypto.tink.internal.d(AesGcmSivKeyTypeManager.class);
        DispatchAdapter parseFunction = new DispatchAdapter(28);
        keyTemplateEntry = new com.google.crypto.tink.internal.b_2(typeUrl, parseFunction);
    }

    public static AeadVariants templateFor(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return AeadVariants.AES_GCM_SIV_TINK;
            // LEGACY falls through to CRUNCHY, so these two prefix types give the same variant.
            case LEGACY:
            case CRUNCHY:
                return AeadVariants.AES_GCM_SIV_CRUNCHY;
            case RAW:
                return AeadVariants.AES_GCM_SIV_NO_PREFIX;
            // Any constant other than the four handled, such as UNRECOGNIZED, ends here. A null
            // argument fails earlier, in the switch itself.
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
    }
}
