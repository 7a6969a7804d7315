// Stand-in for MaterialDateRangePicker's com.borax12.materialdaterangepicker.date.DatePickerDialog
// (library not served here): a framework DialogFragment with 开始 / 结束 tabs over one calendar; the
// user sets a start and an end date and OK hands both back (months 0-based, as in the framework).
package com.borax12.materialdaterangepicker.date;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DatePickerDialog extends DialogFragment {
    private static final String KEY_DATES = "dates";
    private static final String KEY_AUTO_HIGHLIGHT = "auto_highlight";

    private OnDateSetListener callBack;
    /** start year, month, day, then end year, month, day. */
    private int[] dates = new int[6];
    private boolean autoHighlight;
    private boolean editingEnd;
    /** Set while the calendar is moved in code, so only the user's picks count. */
    private boolean updating;
    private TextView startTab;
    private TextView endTab;
    private DatePicker picker;

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    public DatePickerDialog() {
    }

    /** Both dates start at the given day. */
    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callBack = callBack;
        dialog.dates = new int[]{year, monthOfYear, dayOfMonth, year, monthOfYear, dayOfMonth};
        return dialog;
    }

    /** On: once the start date is picked, the end tab is selected, and an end before the start moves to it. */
    public void setAutoHighlight(boolean autoHighlight) {
        this.autoHighlight = autoHighlight;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dates = savedInstanceState.getIntArray(KEY_DATES);
            autoHighlight = savedInstanceState.getBoolean(KEY_AUTO_HIGHLIGHT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray(KEY_DATES, dates);
        outState.putBoolean(KEY_AUTO_HIGHLIGHT, autoHighlight);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        if (callBack == null && activity instanceof OnDateSetListener) {
            // After a re-creation the listener is the activity that implements it.
            callBack = (OnDateSetListener) activity;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(activity);
        startTab = tab(tabs);
        endTab = tab(tabs);
        startTab.setOnClickListener(v -> select(false));
        endTab.setOnClickListener(v -> select(true));
        layout.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        picker = new DatePicker(activity);
        updating = true;
        picker.init(dates[0], dates[1], dates[2], (view, year, month, day) -> {
            if (!updating) {
                onPicked(year, month, day);
            }
        });
        updating = false;
        layout.addView(picker);
        select(false);
        // Unlike the library, which draws its own month grid with the chosen range highlighted,
        // this stub shows a framework DatePicker inside an AlertDialog with fixed Chinese button
        // labels.
        return new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton("确定", (d, which) -> {
                    if (callBack != null) {
                        callBack.onDateSet(this, dates[0], dates[1], dates[2], dates[3], dates[4], dates[5]);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    private TextView tab(LinearLayout tabs) {
        TextView tab = new TextView(tabs.getContext());
        int pad = (int) (12 * tabs.getResources().getDisplayMetrics().density);
        tab.setPadding(pad, pad, pad, pad);
        tab.setGravity(android.view.Gravity.CENTER);
        tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return tab;
    }

    private void onPicked(int year, int month, int day) {
        int offset = editingEnd ? 3 : 0;
        dates[offset] = year;
        dates[offset + 1] = month;
        dates[offset + 2] = day;
        if (!editingEnd && autoHighlight) {
            if (compare(3, 0) < 0) {
                System.arraycopy(dates, 0, dates, 3, 3);
            }
            select(true);
        } else {
            updateTabs();
        }
    }

    private int compare(int a, int b) {
        for (int i = 0; i < 3; i++) {
            if (dates[a + i] != dates[b + i]) {
                return Integer.compare(dates[a + i], dates[b + i]);
            }
        }
        return 0;
    }

    private void select(boolean end) {
        editingEnd = end;
        int offset = end ? 3 : 0;
        updating = true;
        picker.updateDate(dates[offset], dates[offset + 1], dates[offset + 2]);
        updating = false;
        updateTabs();
    }

    private void updateTabs() {
        startTab.setText("开始\n" + dates[0] + "-" + (dates[1] + 1) + "-" + dates[2]);
        endTab.setText("结束\n" + dates[3] + "-" + (dates[4] + 1) + "-" + dates[5]);
        startTab.setBackgroundColor(editingEnd ? 0 : 0x3300A0E9);
        endTab.setBackgroundColor(editingEnd ? 0x3300A0E9 : 0);
    }
}
