/*
 * Animation evaluator that moves a point along a cubic Bezier curve from the animator's start
 * value to its end value, bending through two control points given once at construction.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.periscopeLayout;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 使用贝塞尔曲线定义运动轨迹
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {

    /**
     * Control points P1 and P2; the start and end points come per call from the animator instead.
     */
    private PointF pointF1;
    private PointF pointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    @Override
    public PointF evaluate(float time, PointF startValue, PointF endValue) {
        // Complement of the fraction, used as the (1 - t) term in each Bernstein weight.
        float timeLeft = 1.0f - time;
        PointF point = new PointF();//结果

        // Cubic Bezier weights; at t = 0.5 they are 0.125, 0.375, 0.375, 0.125, which sum to 1,
        // while t = 0 yields exactly the start point and t = 1 the end point.
        point.x = timeLeft * timeLeft * timeLeft * (startValue.x)
                + 3 * timeLeft * timeLeft * time * (pointF1.x)
                + 3 * timeLeft * time * time * (pointF2.x)
                + time * time * time * (endValue.x);

        point.y = timeLeft * timeLeft * timeLeft * (startValue.y)
                + 3 * timeLeft * timeLeft * time * (pointF1.y)
                + 3 * timeLeft * time * time * (pointF2.y)
                + time * time * time * (endValue.y);

        return point;
    }
}
