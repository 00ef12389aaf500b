/*
 * Text view whose background is a rectangular GradientDrawable built from styled attributes and
 * from setter calls. The parsed and set values live in private fields that every build path reads,
 * so each setter changes one part and keeps the rest. Each call builds a fresh drawable and
 * assigns it as the background. A color of -1 or a size of 0 or less means unset, and that part is
 * skipped.
 */
package com.selsavel.tools.weight.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.selsavel.tools.R

/**
 * 该版本依赖于[com.selsavel.tools.R.attr] 中定义的属性。
 */
class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    AppCompatTextView(context, attrs, defStyleAttr){

    private var mCorners: Float = 0f

    private var mStroke: Float = 0f

    /**
     * This is the solid fill color, and -1 means none, so a color whose int value is -1 can't be
     * applied as a fill.
     */
    private var mShapeColor: Int = -1

    /**
     * A left-to-right gradient is built only when this color and the end color are both not -1.
     */
    private var mShapeStartColor: Int = -1

    private var mShapeEndColor: Int = -1

    private var mStrokeColor: Int = -1

    /**
     * This must follow the field initializers, because Kotlin runs them in declaration order and
     * would otherwise overwrite the parsed values with defaults.
     */
    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int){
        val typeArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ShapeTextView, defStyleAttr, 0)
        try {
            val indexCount = typeArray.indexCount
            // Only attributes present in the XML or style are visited, so fields for absent ones
            // keep their defaults.
            for(i in 0 until indexCount){
                when(val index = typeArray.getIndex(i)){
                    R.styleable.ShapeTextView_stvCorners -> mCorners = typeArray.getDimension(index, 0f)
                    R.styleable.ShapeTextView_stvShapeColor -> mShapeColor = typeArray.getColor(index, -1)
                    R.styleable.ShapeTextView_stvStrokeWidth -> mStroke = typeArray.getDimension(index, 0f)
                    R.styleable.ShapeTextView_stvStrokeColor -> mStrokeColor = typeArray.getColor(index, -1)
                    R.styleable.ShapeTextView_stvShapeStartColor ->  mShapeStartColor = typeArray.getColor(index, -1)
                    R.styleable.ShapeTextView_stvShapeEndColor -> mShapeEndColor = typeArray.getColor(index, -1)
                }
            }
        }catch (e: Exception){
            e.fillInStackTrace()
        }finally {
            // The TypedArray is recycled in finally so that it is returned even when reading
            // throws.
            typeArray.recycle()
        }

        val gd = if(mShapeStartColor!= -1 && mShapeEndColor!= -1){
            GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    mShapeStartColor,
                    mShapeEndColor
                )
            )
        }else{
            GradientDrawable()
        }

        gd.shape = GradientDrawable.RECTANGLE

        // setColor replaces gradient colors with a solid fill, so a set shape color hides any
        // start and end gradient.
        if(mShapeColor != -1) gd.setColor(mShapeColor)

        // The width is truncated to whole pixels, so 1.5px gives a 1px stroke.
        if(mStroke > 0 && mStrokeColor != -1) gd.setStroke(mStroke.toInt(), mStrokeColor)

        if(mCorners > 0) gd.cornerRadius = mCorners

        background = gd
    }

    /**
     * 给Shape设置颜色
     */
    fun setBgColor(color: Int, corners: Int){
        // The radius is stored for later rebuilds. This overload never builds a gradient.
        mCorners = corners.toFloat()
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        mShapeColor = color
        if(mShapeColor != -1) gd.setColor(color)

        if(mStroke > 0 && mStrokeColor != -1) gd.setStroke(mStroke.toInt(), mStrokeColor)

        if(mCorners > 0) gd.cornerRadius = mCorners

        background = gd
    }

    /**
     * 给Shape设置颜色
     */
    fun setBgColor(color: Int){
        val gd = if(mShapeStartColor!=-1 && mShapeEndColor!=-1){
            GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    mShapeStartColor,
                    mShapeEndColor
                )
            )
        }else{
            GradientDrawable()
        }
        gd.shape = GradientDrawable.RECTANGLE
        mShapeColor = color
        // Passing -1 leaves no fill, so a stored gradient shows again, while any other color
        // covers it.
        if(mShapeColor != -1) gd.setColor(color)

        if(mStroke > 0 && mStrokeColor != -1) gd.setStroke(mStroke.toInt(), mStrokeColor)

        if(mCorners > 0) gd.cornerRadius = mCorners

        background = gd
    }

    /**
     * 设置渐变Color
     */
    fun setBgShapeColor(startColor: Int, endColor: Int){
        // The gradient only shows while mShapeColor is -1, because the solid fill below overrides
        // it.
        mShapeStartColor = startColor
        mShapeEndColor = endColor
        val gd = if(startColor!=-1 && endColor!=-1){
            GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    mShapeStartColor,
                    mShapeEndColor
                )
            )
        }else{
            GradientDrawable()
        }
        gd.shape = GradientDrawable.RECTANGLE

        if(mShapeColor != -1) gd.setColor(mShapeColor)

        if(mStroke > 0 && mStrokeColor != -1) gd.setStroke(mStroke.toInt(), mStrokeColor)

        if(mCorners > 0) gd.cornerRadius = mCorners

        background = gd
    }

    /**
     * 设置背景
     */
    fun setStrokeColor(color: Int, width: Int){
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE

        if(mShapeColor != -1) gd.setColor(mShapeColor)

        // The width is stored for later rebuilds. This overload drops any gradient from the
        // background.
        mStroke = width.toFloat()
        mStrokeColor = color

        if(mStroke > 0 && color != -1) gd.setStroke(mStroke.toInt(), color)

        if(mCorners > 0) gd.cornerRadius = mCorners

        background = gd
    }

    /**
     * 设置背景
     */
    fun setStrokeColor(color: Int){
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE

        if(mShapeColor != -1) gd.setColor(mShapeColor)

        mStrokeColor = color

        // This reuses the stored width, so when the width is 0 only the color is saved and no
        // stroke is drawn.
        if(mStroke > 0 && color != -1) gd.setStroke(mStroke.toInt(), color)

        if(mCorners > 0) gd.cornerRadius = mCorners

        background = gd
    }
}
