// Replaces LoadSir's Transport (com.kingja.loadsir, not served): a stand-in that lets a caller set up a state view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
