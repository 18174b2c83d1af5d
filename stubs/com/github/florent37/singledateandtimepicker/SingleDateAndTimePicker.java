// Stand-in for SingleDateAndTimePicker (com.github.florent37.singledateandtimepicker), which no Maven registry here serves: a day/month/year spinner date picker.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SingleDateAndTimePicker extends FrameLayout {

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private final List<OnDateChangedListener> listeners = new ArrayList<>();

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No style and no attributes, so the framework picker takes its spinner mode (day, month
        // and year wheels) rather than the calendar.
        DatePicker picker = new DatePicker(context, null, 0, 0);
        picker.setCalendarViewShown(false);
        Calendar today = Calendar.getInstance();
        picker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> notifyDateChanged(year, month, day));
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    // Listeners are told only when the user changes the date, so nothing is picked until then.
    private void notifyDateChanged(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        Date date = calendar.getTime();
        String displayed = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
        for (OnDateChangedListener listener : listeners) {
            listener.onDateChanged(displayed, date);
        }
    }
}
