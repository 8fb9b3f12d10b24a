// Stand-in for MSA's IdSupplier (com.bun.miitmdid): the device identifiers the OAID SDK found.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
