/*
 * Converts between epoch-millisecond timestamps and formatted strings, using the default time zone
 * and locale, and builds day, month and year boundaries from them. Most boundaries are made the
 * same way: format a time into a date string, append a fixed clock time, then parse it back with
 * formatTimeToLong, so any parse failure there becomes 0. The display helpers compare a timestamp
 * against those boundaries to pick a relative label. Each call creates its own Calendar or
 * SimpleDateFormat, so no state is shared between calls.
 */
package com.selsavel.tools.utils

import android.text.TextUtils
import android.widget.TextView
import com.orhanobut.logger.Logger
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 时间处理
 */
object TimeHelper {
  /**
   * Read fresh on every access, so two reads within one method may differ by a few milliseconds.
   */
  val nowTime: Long
    get() = System.currentTimeMillis()

  fun getYear(time: Long): Int {
    val mCalendar = Calendar.getInstance()
    mCalendar.timeInMillis = time
    return mCalendar[Calendar.YEAR]
  }

  fun getMonth(time: Long): Int {
    val mCalendar = Calendar.getInstance()
    mCalendar.timeInMillis = time
    // Calendar.MONTH is zero-based: January gives 0 and December gives 11.
    return mCalendar[Calendar.MONTH]
  }

  fun getDay(time: Long): Int {
    val mCalendar = Calendar.getInstance()
    mCalendar.timeInMillis = time
    return mCalendar[Calendar.DATE]
  }

  /**
   * 时间转换
   *
   * @param time 时间
   * @param type 格式
   */
  fun formatTime(time: Long, type: String): String {
    val formatter: DateFormat = SimpleDateFormat(type)
    return formatter.format(time)
  }

  fun getTodayTime(type: String): String {
    val mTodayTime = nowTime
    val formatter: DateFormat = SimpleDateFormat(type)
    return formatter.format(mTodayTime)
  }

  val todayTime: String
    get() = getTodayTime("yyyy-MM-dd HH:mm:ss")

  /**
   * 时间转换
   *
   * @param time 时间
   */
  fun formatTime(time: Long): String {
    return formatTime(time, "yyyy-MM-dd HH:mm:ss")
  }

  /**
   * 得到年龄
   *
   * @param birthDay 时间戳
   * @return 年龄
   */
  fun getAge(birthDay: Long): String {
    // Integer division by a 365-day year in milliseconds truncates, so the result counts whole
    // such years elapsed.
    val age = (System.currentTimeMillis() - birthDay) / 31536000000L
    return age.toString()
  }

  /**
   * 得到星期几
   *
   * @param time 时间
   * @return 星期几
   */
  fun getWeekDay(time: Long): String {
    val instance = Calendar.getInstance()
    instance.timeInMillis = time
    var returnTime = ""
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Taking it modulo 7 maps Saturday to 0
    // and leaves the other days unchanged, so every value has a case and the empty default is
    // never returned.
    when (instance[Calendar.DAY_OF_WEEK] % 7) {
      0 -> returnTime = "周六"
      1 -> returnTime = "周日"
      2 -> returnTime = "周一"
      3 -> returnTime = "周二"
      4 -> returnTime = "周三"
      5 -> returnTime = "周四"
      6 -> returnTime = "周五"
    }
    return returnTime
  }

  /**
   * 得到今天是这周的某一天, 0~6
   *
   * @param time
   */
  fun getWeekDays(time: Long): Int {
    val instance = Calendar.getInstance()
    instance.timeInMillis = time
    // Shifts the Sunday-first 1..7 value to a Monday-first index: Monday (2) becomes 0, Saturday
    // (7) becomes 5 and Sunday (1) becomes 6.
    return (instance[Calendar.DAY_OF_WEEK] + 5) % 7
  }

  // 给定一个毫秒级别的时间
  fun getWeekOfDay(time: Long): Int {
    val instance = Calendar.getInstance()
    instance.timeInMillis = time
    // Gives the same Monday-first 0..6 index as getWeekDays.
    return (instance[Calendar.DAY_OF_WEEK] + 5) % 7
  }

  /**
   * 得到一周的首个时间
   *
   * @param times 时间
   * @return 得到一周的首个时间
   */
  fun getFirstDayOfWeek(times: Long): Long {
    val weekDays = getWeekDays(times)
    // Steps back whole days from the given moment and keeps its time of day, so Wednesday 15:00
    // (index 2) yields Monday 15:00. The product is Int arithmetic, but at most six days of
    // milliseconds, which fits.
    return times - weekDays * 24 * 60 * 60 * 1000
  }

  /**
   * 根据传入上一月的时间得到上一月的天数
   *
   * @param time 时间
   * @return 上一月的天数
   */
  fun getLastMonthDays(time: Long): Int {
    // Takes the month of the given time minus one, with January wrapping to 12. The February leap
    // check uses the year of the given time.
    var month = formatTime(time, "MM").toInt() - 1
    if (month <= 0) {
      month = 12
    }
    when (month) {
      1, 3, 5, 7, 8, 10, 12 -> return 31
      4, 6, 9, 11 -> return 30
      2 -> return if (isLeapYear(time)) {
        29
      } else {
        28
      }
    }
    return 0
  }

  /**
   * 是否是闰年
   *
   * @param time 时间
   * @return true : 闰年
   */
  fun isLeapYear(time: Long): Boolean {
    val str = formatTime(time, "yyyy")
    if (StringHelper.isIntNumber(str)) {
      val year = str!!.toInt()
      // Years divisible by 400, or by 4, are reported as leap years.
      if (year % 400 == 0) {
        return true
      } else {
        if (year % 4 == 0 && year % 400 != 0) {
          return true
        }
      }
    }
    return false
  }

  fun getCountdownDayNumber(time: Long): Long {
    val strTime = formatTime(time, "yyyy-MM-dd")
    val strTime2 = formatTime(nowTime, "yyyy-MM-dd")
    // Both dates are pinned to noon before subtracting, so the integer division counts calendar
    // days. For example, tomorrow 00:30 against today 23:00 gives 1, not 0. Past dates give
    // negative counts.
    val time1 = formatTimeToLong("$strTime 12:00:00")
    val time2 = formatTimeToLong("$strTime2 12:00:00")
    return (time1 - time2) / (1000 * 60 * 60 * 24)
  }

  fun getShowSilentTime(time: Long): String {
    var forbidTips: String? = ""
    val now = nowTime
    val todayEnd = getTodayEndTime()
    val yearEndTime = getYearEndTime()
    // A time that has already passed leaves the tip empty, and the method then returns an empty
    // string.
    if (time < now) {
      forbidTips = ""
    } else if (now <= time && time < todayEnd) { //今天内
      if (time - now < 1000 * 60 * 60) {
        // Rounds up to whole minutes by truncating and adding one: 10 min 30 s ahead shows 11, and
        // 0 ms ahead shows 1.
        forbidTips = "大约" + ((time - now) / 60 / 1000 + 1) + "分钟后解除"
      } else {
        forbidTips = formatTime(time, "HH:mm") + "解除"
      }
    } else if (todayEnd <= time && time < todayEnd + 1000 * 60 * 60 * 24) { // 明天
      forbidTips = "明天" + formatTime(time, "HH:mm") + "解除"
    } else if (todayEnd + 1000 * 60 * 60 * 24 <= time && time < yearEndTime) { // 里今天已经很晚了
      // Times later this year show only month and day. Anything past the year's last second
      // includes the year.
      forbidTips = formatTime(time, "MM-dd HH:mm") + "解除"
    } else {
      forbidTips = formatTime(time, "yyyy-MM-dd HH:mm") + "解除"
    }
    return if (StringHelper.isNotEmpty(forbidTips)) "禁言中,$forbidTips" else ""
  }

  fun getLastYearStartTime(): Long {
    val timeStr = formatTime(nowTime, "yyyy")
    var timeLong = 0L
    // If the year string is not all digits, the result stays 0.
    if (TextUtils.isDigitsOnly(timeStr)) {
      timeLong = formatTimeToLong("${timeStr.toInt() - 1}-01-01 00:00:00")
    }
    return timeLong
  }

  fun getYearStartTime(): Long {
    var timeStr = "${formatTime(nowTime, "yyyy")}-01-01 00:00:00"
    return formatTimeToLong(timeStr)
  }

  fun getYearEndTime(): Long {
    val timeStr = "${formatTime(nowTime, "yyyy")}-12-31 23:59:59"
    return formatTimeToLong(timeStr)
  }

  /**
   * 获取上个月的开始时间
   */
  fun getLastMonthStartTime(): Long {
    val nowTime = nowTime
    return getLastMonthStartTime(nowTime)
  }

  /**
   * 得到上个月的开始时间
   *
   * @param time 传入的时间
   * @return 上个月的开始时间
   */
  fun getLastMonthStartTime(time: Long): Long {
    var timeStr: String? = ""
    val month = formatTime(time, "MM").toInt()
    if (month == 1) {
      // January rolls back to December of the previous year. Month starts here are set to 02:00,
      // unlike the 00:00 used for the next month.
      timeStr = "${formatTime(time, "yyyy").toInt() - 1}-12-01 02:00:00"
    } else if (month <= 10) {
      // Single-digit months get a leading zero so the string matches the MM of the parse pattern;
      // for example, month 5 produces -04-01.
      timeStr = "${formatTime(time, "yyyy")}-0${month - 1}-01 02:00:00"
    } else {
      timeStr = "${formatTime(time, "yyyy")}-${month - 1}-01 02:00:00"
    }
    return formatTimeToLong(timeStr)
  }

  /**
   * 获取下个月的开始时间
   *
   * @return 下个月的开始时间
   */
  fun getNextMonthStartTime(): Long {
    return getNextMonthStartTime(nowTime)
  }

  /**
   * 得到下个月的开始时间
   *
   * @param time 传入的时间
   * @return 下个月的开始时间
   */
  fun getNextMonthStartTime(time: Long): Long {
    var timeStr = ""
    val month = formatTime(time, "MM").toInt()
    if (month == 12) { // 12月
      // December rolls forward to January of the next year.
      timeStr = "${formatTime(time, "yyyy").toInt() + 1}-01-01 00:00:00"
    } else if (month < 9) {
      timeStr = "${formatTime(time, "yyyy")}-0${month + 1}-01 00:00:00"
    } else {
      timeStr = "${formatTime(time, "yyyy")}-${month + 1}-01 00:00:00"
    }
    return formatTimeToLong(timeStr)
  }


  /**
   * 得到今天的开始时间
   */
  fun getTodayStartTime(): Long {
    return formatTimeToLong("${formatTime(nowTime, "yyyy-MM-dd")} 00:00:00")
  }

  fun getTodayEndTime(): Long {
    // The end is 23:59:59.000, so times within the final second's remaining milliseconds fall
    // outside the range that isTodayTime checks.
    return formatTimeToLong("${formatTime(nowTime, "yyyy-MM-dd")} 23:59:59")
  }

  fun isTodayTime(time: Long): Boolean {
    val todayEndTime = getTodayEndTime()
    val todayStartTime = getTodayStartTime()
    return todayStartTime <= time && time <= todayEndTime
  }

  fun formatTimeToLong(strTime: String?): Long {
    return formatTimeToLong(strTime, "yyyy-MM-dd HH:mm:ss")
  }

  /**
   * 将指定格式的时间，转换成Long类型毫秒值
   */
  fun formatTimeToLong(strTime: String?, type: String): Long {
    // Returns 0 for a null or empty string, an unparsable string or a null parse result. Because 0
    // is itself a valid epoch value, a failure shows up only in the log.
    var date: Date? = null
    if (StringHelper.isNotEmpty(strTime)) {
      return try {
        val sdf = SimpleDateFormat(type)
        date = sdf.parse(strTime!!)
        if (date == null) {
          0L
        } else date.time
      } catch (e: java.lang.Exception) {
        Logger.d("格式化的时间传入错误")
        0L
      }
    } else {
      Logger.d("格式化的时间传入错误")
    }
    return 0L
  }

  /**
   * show时间格式
   *
   * @param sentTime 发送时间
   */
  fun showTime(sentTime: Long, textView: TextView) {
    textView.text = getShowTime(sentTime)
  }

  fun getShowTime(sentTime: Long): String {
    var timeText = ""
    val todayStartTime = getTodayStartTime()
    val todayEndTime = getTodayEndTime()
    val yearEndTime = getYearEndTime()
    val yearStartTime = getYearStartTime()
    // Branches are checked in order, so a time from yesterday that is also within this year is
    // labelled as yesterday. Yesterday means the 24 hours before today's start.
    if (todayStartTime <= sentTime && sentTime < todayEndTime) { // 是否是今天
      timeText = formatTime(sentTime, "HH:mm")
    } else if (todayStartTime - 1000 * 60 * 60 * 24 <= sentTime && sentTime < todayStartTime) { // 是否是昨天
      timeText = "昨天" + formatTime(sentTime, "HH:mm")
    } else if (yearStartTime <= sentTime && sentTime < yearEndTime) { // 是否是今年
      timeText = formatTime(sentTime, "MM-dd HH:mm")
    } else {
      // Times beyond this year, and any time before this year, fall through to the full date.
      timeText = formatTime(sentTime, "yyyy-MM-dd HH:mm")
    }
    return timeText
  }
}
