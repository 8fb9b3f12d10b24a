// Stand-in for MSA's IIdentifierListener: told whether the device gives an OAID, with its supplier.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier supplier);
}
