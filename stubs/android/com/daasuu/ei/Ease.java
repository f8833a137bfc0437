// Replaces EasingInterpolator's Ease (com.daasuu.ei, not served): a stand-in naming the ease ShineButton asks for.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
