/*
 * Floats small hearts up from the bottom centre of this layout. addHeart adds a heart ImageView
 * and runs a 300 ms grow-and-fade-in, then a 2500 ms move along a curve that BezierEvaluator
 * builds from two random control points. The view is removed once the whole set ends. The path
 * uses the width and height captured in onMeasure, so a heart added before the first measure gets
 * a path computed from a zero size. Each call is independent, so many hearts can be in flight at
 * once.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.periscopeLayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * 点赞飘心: 每次 addHeart() 在底部中间加一颗随机颜色的心, 沿贝塞尔曲线 (BezierEvaluator) 向上飘并淡出, 结束后移除。
 */
public class PeriscopeLayout extends RelativeLayout {

    /**
     * One color is picked at random for each heart.
     */
    private static final int[] COLORS = {0xFFFF4081, 0xFFFF9800, 0xFF03A9F4, 0xFF8BC34A, 0xFFE91E63};

    private final Random random = new Random();
    /**
     * 24 dp in pixels, e.g. 72 px at density 3.0.
     */
    private final int heartSize;
    private int mWidth;
    private int mHeight;

    public PeriscopeLayout(Context context) {
        this(context, null);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        heartSize = (int) (24 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached here because addHeart needs the size to place the start, end and control points
        // of the path.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    public void addHeart() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(new HeartDrawable(COLORS[random.nextInt(COLORS.length)]));
        LayoutParams lp = new LayoutParams(heartSize, heartSize);
        // These rules only place the heart for the enter stage. Once the curve starts, setX and
        // setY move it freely.
        lp.addRule(CENTER_HORIZONTAL, TRUE);
        lp.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        addView(heart, lp);

        AnimatorSet enter = new AnimatorSet();
        enter.setDuration(300);
        enter.playTogether(ObjectAnimator.ofFloat(heart, View.ALPHA, 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.2f, 1f));

        // The start puts the heart's top-left corner at the bottom centre; for example, width 1080
        // and heartSize 72 give x 504 and y equal to the height minus 72. The end has a random x
        // across the width and y 0 at the top. Math.max keeps nextInt from receiving a zero or
        // negative bound, which it rejects.
        ValueAnimator bezier = ValueAnimator.ofObject(new BezierEvaluator(randomPoint(2), randomPoint(1)),
                new PointF((mWidth - heartSize) / 2f, mHeight - heartSize),
                new PointF(random.nextInt(Math.max(1, mWidth - heartSize)), 0));
        bezier.setDuration(2500);
        bezier.setInterpolator(new LinearInterpolator());
        bezier.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                heart.setX(point.x);
                heart.setY(point.y);
                // Opacity falls as the path progresses and reaches 0 at the top, after the enter
                // stage brought it to 1.
                heart.setAlpha(1 - animation.getAnimatedFraction());
            }
        });

        AnimatorSet all = new AnimatorSet();
        all.playSequentially(enter, bezier);
        // AnimatorSet.setInterpolator applies to every child, so this replaces the linear
        // interpolator on the curve animator and eases both stages.
        all.setInterpolator(new AccelerateDecelerateInterpolator());
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view at the end keeps finished hearts from piling up in the layout.
                removeView(heart);
            }
        });
        all.start();
    }

    /** 控制点: scale 为 2 时在下半部, 为 1 时在上半部 */
    private PointF randomPoint(int scale) {
        PointF pointF = new PointF();
        // Values come from [0, size − 100). For example, height 1100 gives y from 0 to 999 for
        // scale 1, and 0 to 499 for scale 2 after integer division.
        pointF.x = random.nextInt(Math.max(1, mWidth - 100));
        pointF.y = random.nextInt(Math.max(1, mHeight - 100)) / scale;
        return pointF;
    }

    /** 心形 */
    private static class HeartDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartDrawable(int color) {
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            // The path is rebuilt from the bounds on every draw, so the heart follows whatever
            // size the ImageView gives it.
            float w = getBounds().width();
            float h = getBounds().height();
            path.reset();
            // Two cubic curves run from the bottom tip at 90% of the height up to the notch at
            // 25%, one on each side. Their control points lie slightly outside the bounds to form
            // the round lobes.
            path.moveTo(w / 2, h * 0.9f);
            path.cubicTo(-w * 0.1f, h * 0.45f, w * 0.2f, -h * 0.1f, w / 2, h * 0.25f);
            path.cubicTo(w * 0.8f, -h * 0.1f, w * 1.1f, h * 0.45f, w / 2, h * 0.9f);
            path.close();
            canvas.save();
            // The path uses coordinates relative to the bounds, so the canvas is shifted to the
            // bounds' corner and restored afterwards.
            canvas.translate(getBounds().left, getBounds().top);
            canvas.drawPath(path, paint);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public int getIntrinsicWidth() {
            // Only a nominal 48 px size; the ImageView scales the drawable to the heart's layout
            // size.
            return 48;
        }

        @Override
        public int getIntrinsicHeight() {
            return 48;
        }
    }
}
