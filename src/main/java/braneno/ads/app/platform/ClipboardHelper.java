/*
 * Empty interface that declares no methods for implementations to provide.
 */
package braneno.ads.app.platform;

public interface ClipboardHelper {

}
