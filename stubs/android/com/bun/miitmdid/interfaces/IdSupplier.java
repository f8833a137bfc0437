// Replaces the MSA device-identifier SDK's IdSupplier (com.bun.miitmdid, not served): a stand-in.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
