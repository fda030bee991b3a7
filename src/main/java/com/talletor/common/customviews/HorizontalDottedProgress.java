/*
 * Loading indicator that draws three dots in a row and enlarges one at a time. Attaching to the
 * window starts an endlessly repeating 200 ms animation whose only job is to trigger redraws. On
 * each repeat it moves currentDot to the next dot, wrapping after the last.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.corprewardz.R;

public class HorizontalDottedProgress extends View {

    private int dotRadius = 5;
    private int activeRadius = 8;
    /**
     * Index of the enlarged dot, cycling 0, 1, 2, 0 through the repeat listener.
     */
    private int currentDot;
    private int dotCount = 3;

    public HorizontalDottedProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.points_loader_color));

        drawDots(canvas, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        //Start the animation when the view is attached to the window
        startBounceAnimation();
    }

    private void drawDots(Canvas canvas, Paint paint) {
        for (int i = 0; i < dotCount; i++) {

            if (i == currentDot) {
                // Dot centres sit at x = i * 30 + 10, so 10, 40 and 70 px, all at y =
                // activeRadius; the active dot gets radius 8 and the rest get 5.
                canvas.drawCircle(i * 30 + 10, activeRadius, activeRadius, paint);
            }
            else {
                canvas.drawCircle(i * 30 + 10, activeRadius, dotRadius, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Overrides whatever super measured with a fixed 120 by 16 pixels (2 * activeRadius), in
        // raw pixels regardless of screen density.
        setMeasuredDimension(120, 2 * activeRadius);
    }

    public final void startBounceAnimation() {
        BounceAnimation anim = new BounceAnimation();
        anim.setDuration(200);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {
                currentDot++;

                if (currentDot == dotCount) {
                    currentDot = 0;
                }
            }
        });

        startAnimation(anim);
    }

    /**
     * Applies no transformation of its own; invalidating on every frame makes onDraw repaint with
     * the current dot.
     */
    class BounceAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            invalidate();
        }
    }
}
