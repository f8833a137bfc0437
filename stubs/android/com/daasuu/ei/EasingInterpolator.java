// Replaces EasingInterpolator (com.daasuu.ei, not served): a stand-in that computes the eases of Ease for ShineButton's animators.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case QUART_OUT: {
                float t = input - 1f;
                return 1f - t * t * t * t;
            }
            default:
                return input;
        }
    }
}
