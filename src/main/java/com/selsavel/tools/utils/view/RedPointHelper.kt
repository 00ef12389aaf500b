/*
 * Draws a red Material BadgeDrawable at the top-end corner of a TextView or ImageView through the
 * view's overlay, with or without a count. Each call first clears the overlay, so a new call
 * replaces the earlier badge, and a num of zero or less only removes it.
 */
package com.selsavel.tools.utils.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.badge.BadgeDrawable

/**
 * 添加红点显示
 */
object RedPointHelper {

    // TextView
    fun TextView.addRedPoint(context: Context,num :Int){
        // post defers the work until after pending layout, so getDrawingRect returns the laid-out
        // size. updateBadgeCoordinates then places the badge against the view's own bounds.
        post {
            // clear removes everything in the overlay, not only the badges added here.
            overlay.clear()
            if (num > 0) {
                val badgeDrawable = BadgeDrawable.create(context)
                badgeDrawable.badgeGravity = BadgeDrawable.TOP_END
                badgeDrawable.number = num
                badgeDrawable.backgroundColor = Color.RED
                badgeDrawable.isVisible = num > 0
                val drawingRect = Rect()
                this.getDrawingRect(drawingRect)
                badgeDrawable.bounds = drawingRect
                badgeDrawable.updateBadgeCoordinates(this, null)
                overlay.add(badgeDrawable)
            }
        }
    }

    // Image
    fun ImageView.addRedPoint(context: Context,num :Int){
        post {
            overlay.clear()
            if (num > 0) {
                val badgeDrawable = BadgeDrawable.create(context)
                badgeDrawable.badgeGravity = BadgeDrawable.TOP_END
                badgeDrawable.number = num
                badgeDrawable.backgroundColor = Color.RED
                badgeDrawable.isVisible = num > 0
                val drawingRect = Rect()
                this.getDrawingRect(drawingRect)
                badgeDrawable.bounds = drawingRect
                badgeDrawable.updateBadgeCoordinates(this, null)
                overlay.add(badgeDrawable)
            }
        }
    }

    // 添加没数字的小红点
    fun ImageView.addRedPointNoNumber(context: Context,num :Int){
        // No number is set, so the badge draws as a plain dot. num only decides whether a dot is
        // shown.
        post {
            overlay.clear()
            if (num > 0) {
                val badgeDrawable = BadgeDrawable.create(context)
                badgeDrawable.badgeGravity = BadgeDrawable.TOP_END
                badgeDrawable.backgroundColor = Color.RED
                badgeDrawable.isVisible = num > 0
                val drawingRect = Rect()
                this.getDrawingRect(drawingRect)
                badgeDrawable.bounds = drawingRect
                badgeDrawable.updateBadgeCoordinates(this, null)
                overlay.add(badgeDrawable)
            }
        }
    }
}
