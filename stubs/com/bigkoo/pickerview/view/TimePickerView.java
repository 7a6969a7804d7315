// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (library not served here):
// wheels for the fields switched on by setType (year, month, day, hour, minute, second), starting at
// the current time; fields without a wheel keep the current time's value.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            NumberPicker picker = addWheel(LABELS[i]);
            switch (i) {
                case 0:
                    // The year wheel always spans 1900 to 2100 and each wheel starts at the
                    // current time: unlike the library's TimePickerView, which honours a preset
                    // date and a date range, this stub takes neither from the options and reads
                    // only options.type here.
                    picker.setMinValue(1900);
                    picker.setMaxValue(2100);
                    break;
                case 1:
                    picker.setMinValue(1);
                    picker.setMaxValue(12);
                    break;
                case 2:
                    picker.setMinValue(1);
                    picker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case 3:
                    picker.setMaxValue(23);
                    break;
                default:
                    picker.setMaxValue(59);
                    break;
            }
            picker.setValue(calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            final int index = i;
            picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged(index, newVal));
            pickers[i] = picker;
        }
    }

    private void onWheelChanged(int index, int value) {
        if (index == 2) {
            calendar.set(Calendar.DAY_OF_MONTH, value);
        } else if (index <= 1) {
            // Keep the day within the new month before changing year or month.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(FIELDS[index], index == 1 ? value - 1 : value);
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, maxDay));
            if (pickers[2] != null) {
                pickers[2].setMaxValue(maxDay);
                pickers[2].setValue(calendar.get(Calendar.DAY_OF_MONTH));
            }
        } else {
            calendar.set(FIELDS[index], value);
        }
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(calendar.getTime());
        }
    }

    @Override
    protected void onSubmit(View clickView) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(new Date(calendar.getTimeInMillis()), clickView);
        }
    }
}
