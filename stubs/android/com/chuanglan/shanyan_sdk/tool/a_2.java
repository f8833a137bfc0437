// Replaces a one-click login SDK class (com.chuanglan.shanyan_sdk, not served): a stand-in holding a custom view and its margins.
// The caller's minified name is kept, the real one being unknown.
package com.chuanglan.shanyan_sdk.tool;

import android.view.View;

public class a_2 {
    View view;
    final int[] margins = new int[4];

    public void t(View view) {
        this.view = view;
    }

    public void q(int left, int top, int right, int bottom) {
        margins[0] = left;
        margins[1] = top;
        margins[2] = right;
        margins[3] = bottom;
    }
}
