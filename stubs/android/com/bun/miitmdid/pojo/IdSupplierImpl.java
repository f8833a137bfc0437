// Replaces the MSA device-identifier SDK's IdSupplierImpl (com.bun.miitmdid, not served): a stand-in supplier with no identifier.
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {
    @Override
    public String getOAID() {
        return "";
    }
}
