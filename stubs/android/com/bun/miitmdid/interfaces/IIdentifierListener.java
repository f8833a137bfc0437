// Replaces the MSA device-identifier SDK's IIdentifierListener (com.bun.miitmdid, not served): a stand-in.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
