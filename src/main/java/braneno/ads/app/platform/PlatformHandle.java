/*
 * Declares no methods; a type implementing it gains no behaviour.
 */
package braneno.ads.app.platform;

public interface PlatformHandle {
}
