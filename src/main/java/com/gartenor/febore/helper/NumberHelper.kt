/*
 * Rounds half up to scale decimals: 2.345 at scale 2 becomes 2.35, since valueOf starts from the
 * double's printed form.
 */
package com.gartenor.febore.helper

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 数字保留小数位 (四舍五入)
 */
object NumberHelper {

    fun formatNumber(number: Double, scale: Int): Double =
        BigDecimal.valueOf(number).setScale(scale, RoundingMode.HALF_UP).toDouble()

    /**
     * The float also goes through its string form, so it rounds on the digits it prints as.
     */
    fun formatNumber(number: Float, scale: Int): Float =
        BigDecimal(number.toString()).setScale(scale, RoundingMode.HALF_UP).toFloat()
}
