/*
 * Converts epoch-millisecond timestamps to calendar fields, formatted strings and day, month and
 * year boundaries, and builds chat-time and mute-countdown labels. Most boundaries are found by
 * formatting a timestamp to a date string, appending a fixed clock time and parsing it back
 * through formatTimeToLong. Because of this, all results follow the device's default time zone and
 * locale. formatTimeToLong returns 0 on empty or unparseable input, and callers use that value
 * like any other timestamp.
 */
package com.gartenor.febore.helper

import android.text.TextUtils
import android.widget.TextView
import com.selsavel.tools.utils.StringHelper
import com.orhanobut.logger.Logger
import java.text.SimpleDateFormat
import java.util.Calendar

object TimeHelper {

    fun getNowTime(): Long {
        return System.currentTimeMillis()
    }

    fun getYear(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar.get(Calendar.YEAR)
    }

    fun getMonth(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Calendar.MONTH is zero-based, so January returns 0 and December returns 11.
        return calendar.get(Calendar.MONTH)
    }

    fun getDay(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // DATE is the day of the month, from 1 to 31.
        return calendar.get(Calendar.DATE)
    }

    fun formatTime(time: Long, type: String): String {
        // Creates a new SimpleDateFormat on each call using the default locale and time zone; an
        // invalid pattern throws IllegalArgumentException.
        return SimpleDateFormat(type).format(time)
    }


    fun getTodayTime(type: String): String {
        return SimpleDateFormat(type).format(getNowTime())
    }



    fun getTodayTime(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(getNowTime())
    }


    fun formatTime(time: Long): String {
        return formatTime(time, "yyyy-MM-dd HH:mm:ss")
    }

    fun getAge(time: Long): String {
        // Counts whole 365-day spans elapsed since time, truncated and without leap days: exactly
        // 730 days ago gives "2", 729 days gives "1", and a time under a year in the future gives
        // "0".
        return (((System.currentTimeMillis() - time) / (3600000L * 24 * 365))).toString()
    }

    /**
     * 根据时间判断周几
     */
    fun getWeekDay(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        var weekDay: String = ""
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Taking it modulo 7 turns Saturday into 0,
        // so the seven branches cover every value and weekDay never stays empty.
        when (calendar[Calendar.DAY_OF_WEEK] % 7) {
            0 -> weekDay = "周六"
            1 -> weekDay = "周日"
            2 -> weekDay = "周一"
            3 -> weekDay = "周二"
            4 -> weekDay = "周三"
            5 -> weekDay = "周四"
            6 -> weekDay = "周五"
        }
        return weekDay
    }

    /**
     * 返回是一周中的第几天，周一为 0
     */
    fun getWeekDays(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Shifts Sunday=1..Saturday=7 so that Monday is 0: Monday (2) gives 7%7=0, and Sunday (1)
        // gives 6.
        return (calendar[Calendar.DAY_OF_WEEK] + 5) % 7
    }



    fun getWeekOfDay(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Gives the same result as getWeekDays for every input.
        return (calendar[Calendar.DAY_OF_WEEK] + 5) % 7
    }

    fun getFirstDayOfWeek(time: Long): Long {
        val weekDays = getWeekDays(time)
        // Subtracts whole days, so the result is that week's Monday at the same clock time, not at
        // midnight; a Wednesday at 15:00 has weekDays 2 and returns Monday at 15:00.
        return time - weekDays * 24 * 60 * 60 * 1000L
    }


    fun getLastMonthDays(time: Long): Int {
        // Takes the previous month number from the "MM" text; January gives 0, which is turned
        // into 12 for December.
        var month =
            Integer.parseInt(formatTime(time, "MM")) - 1
        if (month <= 0) {
            month = 12
        }
        when (month) {
            1, 3, 5, 7, 8, 10, 12 -> return 31
            // The leap check uses the year of time itself.
            2 -> return if (isLeapYear(time)) {
                29
            } else {
                28
            }
            else -> return 30
        }
    }

    fun isLeapYear(time: Long): Boolean {
        var year =
            formatTime(time, "yyyy")
        return if (StringHelper.isIntNumber(year)) {
            val y = year.toInt()
            // Gregorian rule: 2000 and 2024 are leap years, 1900 is not.
            y % 400 == 0 || y % 4 == 0 && y % 100 != 0
        } else {
            false
        }
    }


    /***********************************Timer****************************************/
    /**
     * 根据时间戳计算从今天到目标天还剩下多少天
     *
     * @param time 目标时间
     */
    fun getCountdownDayNumber(time: Long): Long {
        val endTimeStr = formatTime(time, "yyyy-MM-dd")
        val startTimeStr = formatTime(getNowTime(), "yyyy-MM-dd")
        // Both dates are pinned to noon before subtracting so the difference divides into whole
        // days. Today at 23:00 against a target tomorrow at 01:00 gives 1, and yesterday gives -1.
        val endLong = (formatTimeToLong("$endTimeStr 12:00:00") - formatTimeToLong(
                "$startTimeStr 12:00:00"
            ))
        return endLong / (24 * 3600000L)
    }

    fun getShowSilentTime(time: Long): String {
        val preMurderTime = getNowTime()
        val todayEndTime = getTodayEndTime()

        val yearEndTime = getYearEndTime()
        var murderTimeStr = ""
        // A time that has already passed yields an empty label, and the method returns "".
        if (time<preMurderTime) {
            murderTimeStr = ""
        } else if (preMurderTime <= time && time < todayEndTime) {
            val difference = time - preMurderTime
            // Under an hour, the label shows minutes rounded up: 90 seconds gives 90000/60000+1 =
            // 2.
            murderTimeStr = if (difference < 3600000) {
                "大约${difference/ 60/ 1000+1}分钟后解除"
            } else {
                formatTime(time, "HH:mm") + "解除"
            }
        } else if (todayEndTime <= time && time < todayEndTime + 24 * 3600000) {
            murderTimeStr = "明天" + formatTime(time, "HH:mm") + "解除"
        } else if (todayEndTime + 24 * 3600000 <= time && time < yearEndTime) {
            murderTimeStr = formatTime(time, "MM-dd HH:mm") + "解除"
        } else {
            murderTimeStr = formatTime(time, "yyyy-MM-dd HH:mm") + "解除"

        }
        // Every non-empty label gets the mute-state prefix followed by a comma.
        return if (murderTimeStr.isNotEmpty()) {
            "禁言中" + "," + murderTimeStr
        } else ""

    }

    fun getLastYearStartTime(): Long {
        val year =
            formatTime(getNowTime(), "yyyy")
        // Returns 0 when the formatted year is not made only of digits.
        return if (TextUtils.isDigitsOnly(year)) {
            formatTimeToLong("${year.toInt() - 1}-01-01 00:00:00")
        } else {
            0
        }
    }

    fun getYearStartTime(): Long {
        val year =
            formatTime(getNowTime(), "yyyy")
        return formatTimeToLong("$year-01-01 00:00:00")
    }

    fun getYearEndTime(): Long {
        val year =
            formatTime(getNowTime(), "yyyy")
        return formatTimeToLong("$year-12-31 23:59:59")
    }

    fun getLastMonthStartTime(): Long {
       return getLastMonthStartTime(getNowTime())
    }

    fun getNextMonthStartTime(): Long {
       return getNextMonthStartTime(getNowTime())
    }


    fun getLastMonthStartTime(time: Long): Long {
        val month = formatTime(time, "MM").toInt()
        // Builds the first day of the previous month at 02:00, not midnight, and January rolls
        // back to December of the prior year. For month 10, the "0" prefix plus 9 gives "09".
        val timeStr = when {
            month == 1 -> "${formatTime(time, "yyyy").toInt() - 1}-12-01 02:00:00"
            month <= 10 -> "${formatTime(time, "yyyy")}-0${month - 1}-01 02:00:00"
            else -> "${formatTime(time, "yyyy")}-${month - 1}-01 02:00:00"
        }

        return formatTimeToLong(timeStr)
    }

    fun getNextMonthStartTime(time: Long): Long {
        val month = formatTime(time, "MM").toInt()
        val timeStr = when {
            month == 12 -> "${formatTime(time, "yyyy").toInt() + 1}-01-01 00:00:00"
            // Months below 9 need a leading zero after adding one, so 8 gives "09"; months 9 to 11
            // already give two digits.
            month < 9 -> "${formatTime(time, "yyyy")}-0${month + 1}-01 00:00:00"
            else -> "${formatTime(time, "yyyy")}-${month + 1}-01 00:00:00"
        }

        return formatTimeToLong(timeStr)
    }

    fun getTodayStartTime(): Long {
        val day = formatTime(getNowTime(), "yyyy-MM-dd")
        return formatTimeToLong("$day 00:00:00")
    }

    fun getTodayEndTime(): Long {
        val day = formatTime(getNowTime(), "yyyy-MM-dd")
        return formatTimeToLong("$day 23:59:59")
    }

    fun isTodayTime(time: Long): Boolean {
        val todayEndTime = getTodayEndTime()
        val todayStartTime = getTodayStartTime()
        var isToday = false
        // Both ends are inclusive, from 00:00:00 up to 23:59:59.000 of the current day.
        if (todayStartTime <= time && time <= todayEndTime) {
            isToday = true
        }

        return isToday
    }

    fun formatTimeToLong(time: String?): Long {
        return formatTimeToLong(time, "yyyy-MM-dd HH:mm:ss")
    }

    fun formatTimeToLong(time: String?, type: String): Long {
        var timeLong: Long = 0
        // Null or empty input and any parse failure are only logged, and the method returns 0.
        if (StringHelper.isNotEmpty(time)) {
            try {
                val simpleDateFormat = SimpleDateFormat(type)
                val date = simpleDateFormat.parse(time!!)
                if (date != null) {
                    timeLong = date.time
                }
            } catch (e: Exception) {
                Logger.d("格式化的时间传入错误")
            }
        } else {
            Logger.d("格式化的时间传入错误")
        }
        return timeLong
    }

    /**
     * sentTime每条消息内大的消息体生成的时间戳，最小单位是毫秒
     */
    fun showTime(sentTime: Long, textView: TextView) {
        textView.text = getShowTime(sentTime)
    }

    /**
     * 根据时间戳生成显示用的时间文本
     */
    fun getShowTime(sentTime: Long): String {
        var sendTimeStr: String
        val todayStartTime = getTodayStartTime()
        val todayEndTime = getTodayEndTime()
        val yearEndTime = getYearEndTime()
        val yearStartTime = getYearStartTime()
        // Branches are checked in order: today shows only the clock time, and the 24 hours before
        // today's start get the yesterday prefix. The rest of this year drops the year, and
        // anything else shows the full date.
        if (todayStartTime <= sentTime && sentTime < todayEndTime) {
            sendTimeStr = formatTime(sentTime, "HH:mm")
        } else if (todayStartTime - 24 * 3600 * 1000 <= sentTime && sentTime < todayStartTime) {
            sendTimeStr = "昨天" + formatTime(sentTime, "HH:mm")
        } else if (yearStartTime <= sentTime && sentTime < yearEndTime) {
            sendTimeStr = formatTime(sentTime, "MM-dd HH:mm")
        } else {
            sendTimeStr = formatTime(sentTime, "yyyy-MM-dd HH:mm")
        }

        return sendTimeStr
    }



}
