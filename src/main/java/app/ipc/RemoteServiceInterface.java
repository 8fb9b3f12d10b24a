/*
 * Empty IInterface extension; implementers supply only the inherited asBinder().
 */
package app.ipc;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
