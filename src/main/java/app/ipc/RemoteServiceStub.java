/*
 * Abstract Binder base adding one static transaction code, fixed at 0 during class load.
 */
package app.ipc;

import android.os.Binder;

public abstract class RemoteServiceStub extends Binder implements RemoteServiceInterface {
   public static final int transactionCode;

   static {
      transactionCode = 0;
   }
}
