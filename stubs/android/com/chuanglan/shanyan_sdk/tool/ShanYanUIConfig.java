// Replaces the one-click login SDK's ShanYanUIConfig (com.chuanglan.shanyan_sdk, not served): a stand-in that only records
// the login page settings; the login service is not rebuilt. The builder's minified setter names are the caller's.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ShanYanUIConfig {
    /** Each setting under the builder method that set it. */
    public final Map<String, Object[]> settings;
    public final a_2 customView;

    private ShanYanUIConfig(Builder builder) {
        settings = Collections.unmodifiableMap(new HashMap<>(builder.settings));
        customView = builder.customView;
    }

    public static class Builder {
        private final Map<String, Object[]> settings = new HashMap<>();
        private a_2 customView;

        private Builder put(String name, Object... values) {
            settings.put(name, values);
            return this;
        }

        public Builder L1(a_2 customView) {
            this.customView = customView;
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }

        public Builder S1(Drawable v0) { return put("S1", v0); }
        public Builder I2(String v0) { return put("I2", v0); }
        public Builder H2(Drawable v0) { return put("H2", v0); }
        public Builder F2(int v0) { return put("F2", v0); }
        public Builder B2(int v0) { return put("B2", v0); }
        public Builder D2(int v0) { return put("D2", v0); }
        public Builder E2(int v0) { return put("E2", v0); }
        public Builder v2(Drawable v0) { return put("v2", v0); }
        public Builder z2(int v0) { return put("z2", v0); }
        public Builder t2(int v0) { return put("t2", v0); }
        public Builder y2(int v0) { return put("y2", v0); }
        public Builder T2(int v0) { return put("T2", v0); }
        public Builder P2(int v0) { return put("P2", v0); }
        public Builder o2(String v0) { return put("o2", v0); }
        public Builder j2(int v0) { return put("j2", v0); }
        public Builder s2(int v0) { return put("s2", v0); }
        public Builder r2(int v0) { return put("r2", v0); }
        public Builder k2(Drawable v0) { return put("k2", v0); }
        public Builder n2(int v0) { return put("n2", v0); }
        public Builder O1(int v0, int v1) { return put("O1", v0, v1); }
        public Builder U3(Drawable v0) { return put("U3", v0); }
        public Builder c2(Drawable v0) { return put("c2", v0); }
        public Builder b2(int v0, int v1) { return put("b2", v0, v1); }
        public Builder y3(int v0) { return put("y3", v0); }
        public Builder v3(String v0, String v1, String v2, String v3, String v4) { return put("v3", v0, v1, v2, v3, v4); }
        public Builder U2(boolean v0) { return put("U2", v0); }
        public Builder X3(int v0, int v1) { return put("X3", v0, v1); }
        public Builder s3(boolean v0) { return put("s3", v0); }
        public Builder Y1(boolean v0) { return put("Y1", v0); }
        public Builder Z1(int v0, int v1, int v2, int v3) { return put("Z1", v0, v1, v2, v3); }
        public Builder r3(boolean v0) { return put("r3", v0); }
        public Builder q3(int v0) { return put("q3", v0); }
        public Builder Z2(boolean v0) { return put("Z2", v0); }
        public Builder o3(boolean v0) { return put("o3", v0); }
        public Builder P3(int v0) { return put("P3", v0); }
        public Builder N3(int v0) { return put("N3", v0); }
        public Builder Q3(int v0) { return put("Q3", v0); }
        public Builder K3(boolean v0) { return put("K3", v0); }
    }
}
