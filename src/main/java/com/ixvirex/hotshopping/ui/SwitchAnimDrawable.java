/*
 * Animates two circles that trade places in an endless loop. One circle stays full size and slides
 * right by two radii, while the other slides left and shrinks to half size and grows back, and the
 * area where they overlap is filled black. playAnimators runs a slide animator and a pulse
 * animator together; each update stores its value in a field and invalidates, and draw reads
 * slideOffset, pulseScale and side to place the circles. When the slide ends, a posted runnable
 * flips side, zeroes slideOffset and calls playAnimators again, so the loop runs until stop.
 * onBoundsChange sets the centre both circles are placed around.
 */
package com.ixvirex.hotshopping.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SwitchAnimDrawable extends Drawable implements Animatable {
    private float width, height;
    private float centerX, centerY;

    /**
     * Fixed circle radius in pixels. The slide distance is derived from it as radius * 2, so with
     * 20 each circle travels 40.
     */
    private float radius = 20;
    private float slideOffset;
    /**
     * Starts at 0, so until the first pulse update the shrinking circle is drawn with zero radius.
     */
    private float pulseScale;

    private AnimatorSet animatorSet;
    /**
     * Main-looper handler that runs the restart after each slide ends; stop clears it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private Paint redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint grayPaint;
    private Paint blackPaint;

    /**
     * Each path is tied to a colour, not a side: leftCirclePath always holds the red circle and
     * rightCirclePath the gray one, in both branches of draw.
     */
    private Path leftCirclePath;
    private Path rightCirclePath;
    private Path clipPath;

    /**
     * Says which colour starts on the left for the current pass; it is toggled after each slide.
     */
    private Side side;

    public SwitchAnimDrawable() {
        redPaint.setAntiAlias(true);
        redPaint.setColor(Color.parseColor("#F51439"));
        redPaint.setStyle(Paint.Style.FILL);
        grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayPaint.setAntiAlias(true);
        grayPaint.setColor(Color.parseColor("#999999"));
        grayPaint.setStyle(Paint.Style.FILL);

        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setAntiAlias(true);
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStyle(Paint.Style.FILL);

        leftCirclePath = new Path();
        rightCirclePath = new Path();
        clipPath = new Path();

        side = Side.LEFT;
    }

    public enum Side {
        // 左边为红色
        LEFT,
        // 右边为红色
        RIGHT
    }

    private void playAnimators() {
        // The offset runs from 0 to two radii. With radius 20 it ends at 40, which moves the left
        // circle's centre from centerX-20 to centerX+20 and the right circle's centre the other
        // way.
        final ValueAnimator slideAnimator = ValueAnimator.ofFloat(0, radius * 2);
        slideAnimator.setDuration(350);
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                slideOffset = (float) slideAnimator.getAnimatedValue();
                invalidateSelf();
            }
        });

        // Uses the same 350 ms and interpolator as the slide, so at the halfway point both circles
        // sit on centerX and the shrinking one is at half radius (10 for radius 20).
        final ValueAnimator pulseAnimator = ValueAnimator.ofFloat(1f, 0.5f, 1f);
        pulseAnimator.setDuration(350);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pulseScale = (float) pulseAnimator.getAnimatedValue();
                invalidateSelf();
            }
        });

        // Only the slide drives the restart; the pulse has the same length, so it has finished by
        // then too.
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Pending restarts are dropped first, so at most one restart is ever queued.
                mainHandler.removeCallbacksAndMessages(null);
                // Posting defers the restart until this end callback has returned, instead of
                // starting a new set from inside it.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Flipping side and resetting slideOffset to 0 puts each colour where the
                        // last pass left it. For example, red ends at centerX+radius under LEFT
                        // and starts at centerX+radius under RIGHT, so the swap shows no jump.
                        if(side == Side.LEFT){
                            side = Side.RIGHT;
                        } else {
                            side = Side.LEFT;
                        }
                        slideOffset = 0f;
                        SwitchAnimDrawable.this.playAnimators();
                    }
                });
            }
        });

        // Each pass builds a new set and replaces this reference, which isRunning and stop read.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(slideAnimator, pulseAnimator);
        animatorSet.start();
    }

    private void startAnimation() {
        playAnimators();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (side == Side.LEFT) {
            // Draw sliding red circle.
            canvas.save();
            leftCirclePath.reset();
            // Red moves from centerX-radius to centerX+radius as slideOffset grows; the gray
            // circle below mirrors that path at the pulsing radius.
            leftCirclePath.addCircle(centerX - radius + slideOffset, centerY, radius, Path.Direction.CCW);
            canvas.drawPath(leftCirclePath, redPaint);
            canvas.restore();

            // Draw sliding, pulsing gray circle.
            canvas.save();
            rightCirclePath.reset();
            rightCirclePath.addCircle(centerX + radius - slideOffset, centerY, radius * pulseScale, Path.Direction.CCW);
            canvas.drawPath(rightCirclePath, grayPaint);
            canvas.restore();

            // Overlap of both circles is drawn black.
            canvas.save();
            clipPath.reset();
            // The intersection is rebuilt from the two paths just drawn, so it is empty whenever
            // the circles do not overlap.
            clipPath.op(leftCirclePath, rightCirclePath, Path.Op.INTERSECT);
            canvas.drawPath(clipPath, blackPaint);
            canvas.restore();

        } else if (side == Side.RIGHT) {
            // Draw sliding gray
            canvas.save();
            rightCirclePath.reset();
            rightCirclePath.addCircle(centerX - radius + slideOffset, centerY, radius, Path.Direction.CCW);
            canvas.drawPath(rightCirclePath, grayPaint);
            canvas.restore();

            // Draw sliding red.
            canvas.save();
            leftCirclePath.reset();
            leftCirclePath.addCircle(centerX + radius - slideOffset, centerY, radius * pulseScale, Path.Direction.CCW);
            canvas.drawPath(leftCirclePath, redPaint);
            canvas.restore();

            // Same overlap step as in the LEFT branch, with the red and gray circles in swapped
            // places.
            canvas.save();
            clipPath.reset();
            clipPath.op(leftCirclePath, rightCirclePath, Path.Op.INTERSECT);
            canvas.drawPath(clipPath, blackPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean isRunning() {
        return animatorSet != null && animatorSet.isRunning();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        width = bounds.width();
        height = bounds.height();

        // The centre comes from the bounds' size only, so it is measured from the canvas origin,
        // not from bounds.left and bounds.top.
        centerX = width / 2;
        centerY = height / 2;
    }

    @Override
    public void start() {
        // A running loop is kept, so a second start does not begin another one.
        if (!isRunning()) {
            startAnimation();
        }
    }

    @Override
    public void stop() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
        }
        // The handler is cleared after end(), so a restart posted by the slide's end listener
        // while the set ends is dropped as well.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @SuppressLint("WrongConstant")
    @Override
    public int getOpacity() {
        return 1;
    }
}
