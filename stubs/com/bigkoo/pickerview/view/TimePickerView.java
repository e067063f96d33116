// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a date and time
// picker with a column for each shown field (year, month, day, hour, minute, second), kept inside the
// range and to the days of the picked month.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final int[] start = new int[6], end = new int[6], value = new int[6];
    private final NumberPicker[] columns = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar startDate = options.startDate, endDate = options.endDate;
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            start[i] = startDate.get(FIELDS[i]);
            end[i] = endDate.get(FIELDS[i]);
            value[i] = date.get(FIELDS[i]);
        }
        clampFrom(0);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            final int field = i;
            columns[i] = addWheel();
            columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                value[field] = low(field) + newVal;
                clampFrom(field + 1);
                refreshFrom(field + 1);
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            });
        }
        refreshFrom(0);
    }

    @Override
    protected void returnData() {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(getTime(), btnSubmit);
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value[0], value[1], value[2], value[3], value[4], value[5]);
        return calendar.getTime();
    }

    /** The smallest value field i may take, given the fields above it. */
    private int low(int i) {
        if (i == 0) return start[0];
        for (int j = 0; j < i; j++) if (value[j] != start[j]) return i == 2 ? 1 : 0;
        return start[i];
    }

    private int high(int i) {
        if (i == 0) return end[0];
        for (int j = 0; j < i; j++) {
            if (value[j] != end[j]) {
                if (i == 1) return 11;
                if (i == 2) {
                    Calendar month = Calendar.getInstance();
                    month.clear();
                    month.set(value[0], value[1], 1);
                    return month.getActualMaximum(Calendar.DAY_OF_MONTH);
                }
                return i == 3 ? 23 : 59;
            }
        }
        return end[i];
    }

    private void clampFrom(int from) {
        for (int i = from; i < 6; i++) value[i] = Math.max(low(i), Math.min(value[i], high(i)));
    }

    private void refreshFrom(int from) {
        for (int i = from; i < 6; i++) {
            if (columns[i] == null) continue;
            List<String> items = new ArrayList<>();
            for (int v = low(i); v <= high(i); v++) {
                items.add((i == 1 ? v + 1 : v) + (options.labels[i] == null ? "" : options.labels[i]));
            }
            // Each entry is the number followed by its label. textXOffset, which the library uses
            // to shift the text of each column, is not read.
            setItems(columns[i], items, value[i] - low(i), options.cyclic);
        }
    }
}
