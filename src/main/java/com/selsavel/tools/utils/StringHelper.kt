/*
 * String checks and number formatting. The literal text "null" counts as empty along with null and
 * "". Every numeric check goes through this emptiness test first, so "null" is never treated as a
 * number. Parse-based checks turn any exception into false.
 */
package com.selsavel.tools.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.regex.Pattern

/**
 * 字符串
 * */
object StringHelper {

    /**
     * Whitespace is not empty: " " returns false.
     */
    fun isEmpty(content: String?): Boolean = content == null || content == "null" || content.isEmpty()

    fun isNotEmpty(content: String?): Boolean = !isEmpty(content)

    fun isLongNumber(content: String?): Boolean {
        return if (isNotEmpty(content)) {
            try {
                content!!.toLong()
                true
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }
    }

    /**
     * Two empty values of different kinds are equal, for example null and "null" give true, while
     * one empty and one non-empty value give false.
     */
    fun isEquals(content1: String?, content2: String?): Boolean {
        val isEmpty1 = isEmpty(content1)
        val isEmpty2 = isEmpty(content2)
        return when {
            isEmpty1 && isEmpty2 -> {
                true
            }
            isEmpty1 -> false
            isEmpty2 -> false
            else -> {
                content1!! == content2!!
            }
        }
    }

    /**
     * Same as isEquals, except that two empty values give false.
     */
    fun isEqualsNotNull(content1: String?, content2: String?): Boolean {
        if (isNotEmpty(content1) && isNotEmpty(content2)) {
            if (content1 == content2) {
                return true
            }
        }
        return false
    }

    fun isDoubleNumber(content: String?): Boolean {
        if (isEmpty(content)) {
            return false
        }

        return try {
            // Accepts whatever Double.parseDouble accepts, such as "1e3", "NaN" or text with
            // surrounding spaces.
            content!!.toDouble()
            true
        } catch (e: Exception) {
            false
        }
    }

    fun isIntNumber(content: String?): Boolean {
        if (isNotEmpty(content)) {
            return try {
                Integer.parseInt(content!!)
                true
            } catch (e: Exception) {
                false
            }
        }
        return false
    }

    fun isNumeric(str: String?): Boolean {
        return if (isNotEmpty(str)) {
            // matches() needs the whole string to be digits, so signs and decimal points fail, but
            // there is no length limit: "99999999999999999999" passes here while isLongNumber
            // rejects it.
            val pattern = Pattern.compile("[0-9]*")
            val isNum = pattern.matcher(str)
            isNum.matches()
        } else {
            false
        }
    }

    /**
     * Any input that is not a valid Int gives 0, including overflow such as "3000000000", so a
     * result of 0 does not tell such input apart from "0".
     */
    fun toInteger(content: String?): Int {
        return try {
            return if (isIntNumber(content)) {
                Integer.parseInt(content!!)
            } else {
                0
            }
        } catch (e: Exception) {
            0
        }
    }

    fun formatNumber(number: Double, length: Int): Double {
        // FLOOR rounds toward negative infinity: 2.349 at length 2 gives 2.34, and -2.341 gives
        // -2.35.
        return BigDecimal.valueOf(number)
            .setScale(length, RoundingMode.FLOOR).toDouble()
    }

    fun formatMoney(number: Double): String {
        // "#.00" always prints two decimals but drops a leading zero (0.5 gives ".50"), uses
        // HALF_EVEN rounding and the default locale's decimal separator.
        val decimalFormat = DecimalFormat("#.00")
        return decimalFormat.format(number)
    }

    fun formatNumber(number: Double): String {
        val decimalFormat = DecimalFormat("#.00")
        return decimalFormat.format(number)
    }

    fun formatMoney(number: String): String {
        return if (isNotEmpty(number) && isDoubleNumber(number)) {
            // Unlike the Double overloads, this uses the locale's grouping, at most three decimals
            // and no forced decimals: "1234.5" gives "1,234.5" in an English locale, "2" gives
            // "2", and text that is not numeric gives "0.00".
            val numberFormat = NumberFormat.getNumberInstance()
            numberFormat.maximumFractionDigits = 3
            numberFormat.format(number.toDouble())
        } else
            "0.00"
    }
}
