/*
 * Final class with no fields or methods of its own.
 */
package braneno.ads.app.platform;

public final class AndroidPlatformCrypto$Companion {
}
