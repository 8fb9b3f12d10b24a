/*
 * Function0 whose kind field selects what invoke produces: kind 0 returns the AES key from the
 * Android keystore, and any other kind returns a new PlatformUiBridge built from fixed callbacks
 * and a serializer factory. Checked keystore exceptions are rethrown unchanged through
 * sneakyThrow, because invoke cannot declare them.
 */
package braneno.ads.app.platform;

import android.security.keystore.KeyGenParameterSpec;

import app.remote.dto.DtoSerializerFactory;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import kotlin.jvm.functions.Function0;

public final class PlatformUiDefaults implements Function0 {
    public final int kind;

    public PlatformUiDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    // Loads the content cache AES key from the Android keystore, creating it on first use.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    SecretKey key = null;
                    // An AndroidKeyStore instance must be loaded, here with no parameters, before
                    // keys can be read from it.
                    keyStore.load(null);
                    Key existing = keyStore.getKey("braneno_content_cache_aes_v1", null);
                    // getKey returns null when the alias is absent, so both a missing entry and a
                    // non-secret entry fall through to generation.
                    if (existing instanceof SecretKey) {
                        key = (SecretKey) existing;
                    }
                    if (key == null) {
                        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        // Purpose 3 is encrypt plus decrypt; the key is 256-bit AES limited to GCM
                        // with no padding, and later calls find it under the same alias.
                        generator.init(new KeyGenParameterSpec.Builder("braneno_content_cache_aes_v1", 3)
                                .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
                        key = generator.generateKey();
                    }
                    return key;
                }
                default:
                    return new PlatformUiBridge(
                            new PlatformUiLambda2(4),
                            new PlatformUiLambda2(5),
                            new PlatformUiLambda2(6),
                            new PlatformUiLambda2(7),
                            new PlatformUiLambda2(8),
                            new PlatformUiLambda2(9),
                            ComposableSingletonsPlatformUi.lightStatusBarLambda,
                            ComposableSingletonsPlatformUi.darkStatusBarLambda,
                            new PlatformCallback(0),
                            new PlatformCallback(1),
                            new PlatformCallback(2),
                            new PlatformCallback(3),
                            new DtoSerializerFactory(19)
                    );
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
