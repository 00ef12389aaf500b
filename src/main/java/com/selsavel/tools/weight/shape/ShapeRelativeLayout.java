/*
 * Gives a RelativeLayout a rectangular GradientDrawable background built from corner, fill and
 * stroke attributes, in the same way as ShapeLinearLayout. The fields hold the shape state, with
 * -100 meaning a color was never given, and setBgColor and setStrokeColor rebuild the whole
 * drawable from those fields. It reads a single fill attribute and applies that color unchanged.
 */
package com.selsavel.tools.weight.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selsavel.tools.R;

public class ShapeRelativeLayout extends RelativeLayout {
    /**
     * Radius in pixels, already converted from dp by getDimension.
     */
    private float mCorners = 0;
    private int mShapeColor = -100;
    private float mStroke = 0;
    private int mStrokeColor = -100;
    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only attributes present in XML or the style are visited, so absent ones keep their
        // initializers and a missing fill or stroke color stays at -100.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ShapeRelativeLayout, defStyleAttr, 0);

        try {
            int n = typedArray.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = typedArray.getIndex(i);
                if (attr == R.styleable.ShapeRelativeLayout_sRelativeCorners) {
                    mCorners = typedArray.getDimension(attr, 0);
                } else if (attr == R.styleable.ShapeRelativeLayout_sRelativeShapeColor) {
                    // The -100 default matches the never-set sentinel used by the checks below.
                    mShapeColor = typedArray.getColor(attr, -100);
                } else if (attr == R.styleable.ShapeRelativeLayout_sRelativeStrokeWidth) {
                    mStroke = typedArray.getDimension(attr, 0);
                } else if (attr == R.styleable.ShapeRelativeLayout_sRelativeStrokeColor) {
                    mStrokeColor = typedArray.getColor(attr, -100);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        } finally {
            // recycle runs in finally so the array is released even if a lookup throws.
            typedArray.recycle();
        }
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setShape(GradientDrawable.RECTANGLE);
        // The fill is applied only when an attribute supplied it.
        if (mShapeColor != -100) {
            myGrad.setColor((mShapeColor));
        }
        // The stroke needs both a positive width and a given color; the width is truncated to
        // whole pixels.
        if (mStroke > 0 && mStrokeColor != -100) {
            myGrad.setStroke((int) mStroke, mStrokeColor);
        }
        if (mCorners > 0) {
            myGrad.setCornerRadius(mCorners);
        }
        setBackground(myGrad);
    }

    /**
     * Stores the fill and rebuilds; -1 skips the fill, and the stroke is kept when its width is
     * positive and its color is not -1.
     */
    public void setBgColor(int bgColor) {
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setShape(GradientDrawable.RECTANGLE);
        mShapeColor = bgColor;
        if (bgColor != -1) {
            myGrad.setColor((bgColor));
        }
        if (mStroke > 0 && mStrokeColor != -1) {
            myGrad.setStroke((int) mStroke, mStrokeColor);
        }
        if (mCorners > 0) {
            myGrad.setCornerRadius(mCorners);
        }
        setBackground(myGrad);
    }

    /**
     * bgColor is the stroke color. Width and color are stored so a later setBgColor reuses them.
     */
    public void setStrokeColor(int bgColor, int strokeWidth) {
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setShape(GradientDrawable.RECTANGLE);

        // Both -1 and a never-set -100 skip the fill.
        if (mShapeColor != -1 && mShapeColor != -100) {
            myGrad.setColor((mShapeColor));
        }

        mStroke = strokeWidth;
        mStrokeColor = bgColor;
        if (mStroke > 0 && bgColor != -1) {
            myGrad.setStroke((int) mStroke, bgColor);
        }
        if (mCorners > 0) {
            myGrad.setCornerRadius(mCorners);
        }
        setBackground(myGrad);
    }
}
