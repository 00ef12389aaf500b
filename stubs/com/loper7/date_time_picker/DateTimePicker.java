package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Stand-in for loper7's DateTimePicker (com.github.loper7:DateTimePicker, served only from JitPack, not
 * from Maven Central), on Android's own NumberPickers in a row: one wheel per field named in the display
 * type (0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second). The chosen time stays between the min and
 * max milliseconds; each change the user makes is reported to the OnDateTimeChangedListener as epoch
 * milliseconds (setting a default does not report).
 */
public class DateTimePicker extends LinearLayout {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar time = Calendar.getInstance();
    private long minMillisecond = Long.MIN_VALUE;
    private long maxMillisecond = Long.MAX_VALUE;
    private boolean wrapSelectorWheel = true;
    private OnDateTimeChangedListener listener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            final int field = FIELDS[i];
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(field, newVal));
            wheels[i] = wheel;
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        time.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    /** Which fields show, by index (0 year ... 5 second); the others are hidden and keep their value. */
    public void setDisplayType(int[] types) {
        for (NumberPicker wheel : wheels) wheel.setVisibility(GONE);
        if (types == null) return;
        for (int type : types) {
            if (type >= 0 && type < wheels.length) wheels[type].setVisibility(VISIBLE);
        }
    }

    public void setDefaultMillisecond(long millisecond) {
        time.setTimeInMillis(millisecond);
        refresh();
    }

    public void setMinMillisecond(long millisecond) {
        minMillisecond = millisecond;
        refresh();
    }

    public void setMaxMillisecond(long millisecond) {
        maxMillisecond = millisecond;
        refresh();
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
        refresh();
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        this.listener = listener;
    }

    private void onWheel(int field, int value) {
        if (field == Calendar.MONTH) value -= 1;
        int day = time.get(Calendar.DAY_OF_MONTH);
        time.set(Calendar.DAY_OF_MONTH, 1);
        time.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
        if (listener != null) listener.onDateTimeChanged(time.getTimeInMillis());
    }

    /** Clamps the time to [min, max] and sets each wheel's range and value from it. */
    private void refresh() {
        long max = Math.max(minMillisecond, maxMillisecond);
        if (time.getTimeInMillis() < minMillisecond) time.setTimeInMillis(minMillisecond);
        if (time.getTimeInMillis() > max) time.setTimeInMillis(max);
        Calendar bottom = Calendar.getInstance();
        Calendar top = Calendar.getInstance();
        boolean below = minMillisecond != Long.MIN_VALUE;
        boolean above = maxMillisecond != Long.MAX_VALUE;
        if (below) bottom.setTimeInMillis(minMillisecond);
        if (above) top.setTimeInMillis(max);
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = time.get(field);
            int low = field == Calendar.YEAR ? Math.min(value, 1900) : time.getActualMinimum(field);
            int high = field == Calendar.YEAR ? Math.max(value, 2100) : time.getActualMaximum(field);
            // A field is bounded by min (max) only while every larger field equals min's (max's).
            if (below) low = Math.max(low, bottom.get(field));
            if (above) high = Math.min(high, top.get(field));
            below = below && value == bottom.get(field);
            above = above && value == top.get(field);
            int shift = field == Calendar.MONTH ? 1 : 0;
            NumberPicker wheel = wheels[i];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(low + shift);
            wheel.setMaxValue(Math.max(low, high) + shift);
            wheel.setValue(value + shift);
            wheel.setWrapSelectorWheel(wrapSelectorWheel);
        }
    }

    /** Told the chosen time, epoch milliseconds, after each change the user makes. */
    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(long millisecond);
    }
}
