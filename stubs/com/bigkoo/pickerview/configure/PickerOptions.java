// Stand-in for Android-PickerView's com.bigkoo.pickerview.configure.PickerOptions (library not served
// here): the settings the builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public View.OnClickListener cancelListener;
    /** year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public boolean isDialog;
    public float lineSpacingMultiplier = 1.6f;
    public String titleText = "";
    /** In sp; 0 keeps the default. */
    public int contentTextSize;
    public int dividerColor;
    public int option1;
    public int option2;
    public boolean isRestoreItem;
    public boolean isCenterLabel = true;
    /** Color of the area around the picker when it is not shown as a dialog. */
    public int outSideColor = 0x60000000;
}
