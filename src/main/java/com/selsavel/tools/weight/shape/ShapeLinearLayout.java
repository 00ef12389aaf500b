/*
 * Gives a LinearLayout a rectangular GradientDrawable background whose corner radius, fill and
 * stroke come from XML attributes when the view is built. The four fields hold the current shape,
 * and -100 marks a color that was never given. Each public setter builds a fresh drawable from
 * those fields, so values set earlier, such as the corner radius, carry over to the new
 * background.
 */
package com.selsavel.tools.weight.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selsavel.tools.R;

public class ShapeLinearLayout extends LinearLayout {
    /**
     * Radius in pixels; getDimension has already converted it, e.g. 8dp at density 2 gives 16.
     */
    private float mCorners = 0;
    /**
     * -100 means no fill has been given, and initView and setStrokeColor then leave the drawable
     * unfilled.
     */
    private int mShapeColor = -100;
    private float mStroke = 0;
    private int mStrokeColor = -100;
    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only attributes actually set in XML or the style are listed by getIndex, so anything
        // absent keeps its field initializer.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout, defStyleAttr, 0);

        try {
            int n = typedArray.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = typedArray.getIndex(i);
                if (attr == R.styleable.ShapeLinearLayout_sLinearCorners) {
                    mCorners = typedArray.getDimension(attr, 0);
                } else if (attr == R.styleable.ShapeLinearLayout_sLinearShapeColor) {
                    // This attribute and the next both write the fill, so whichever comes later in
                    // index order wins.
                    mShapeColor = typedArray.getColor(attr, -1);
                } else if (attr == R.styleable.ShapeLinearLayout_sLinearShapeColors) {
                    mShapeColor = typedArray.getColor(attr, -1);
                } else if (attr == R.styleable.ShapeLinearLayout_sLinearStrokeWidth) {
                    mStroke = typedArray.getDimension(attr, 0);
                } else if (attr == R.styleable.ShapeLinearLayout_sLinearStrokeColor) {
                    mStrokeColor = typedArray.getColor(attr, -1);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        } finally {
            // Recycling in finally releases the array even when a lookup throws.
            typedArray.recycle();
        }
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setShape(GradientDrawable.RECTANGLE);
        if (mStroke > 0 && mStrokeColor != -100) {
            // The width is truncated to whole pixels, e.g. 2.75 becomes 2.
            myGrad.setStroke((int) mStroke, mStrokeColor);
        }
        if (mCorners > 0) {
            myGrad.setCornerRadius(mCorners);
        }
        if (mShapeColor != -100) {
            // The near-white #fffffe is replaced by -1, which as an ARGB int is opaque white
            // (0xFFFFFFFF).
            if (mShapeColor == Color.parseColor("#fffffe")) {
                myGrad.setColor(-1);
            } else {
                myGrad.setColor((mShapeColor));
            }
        }
        setBackground(myGrad);
    }

    /**
     * Stores the fill and rebuilds the background. A value of -1 leaves the fill out, and the
     * stroke is drawn only when its width is above 0 and its color is not -1.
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
     * bgColor is used as the stroke color and strokeWidth as its width in pixels; both are stored
     * so a later setBgColor keeps this stroke.
     */
    public void setStrokeColor(int bgColor, int strokeWidth) {
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setShape(GradientDrawable.RECTANGLE);

        // Keeps the current fill unless it is -1 or -100 (never set), which leave the fill unset.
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
