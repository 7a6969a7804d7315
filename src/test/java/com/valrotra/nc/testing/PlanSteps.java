package com.valrotra.nc.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.valrotra.nc.AppActivity;
import com.valrotra.nc.home.HomeFragment;
import com.valrotra.nc.setting.SetFragment;
import com.valrotra.nc.setting.activity.plantation.SamedayActivity;

import java.util.ArrayList;
import java.util.List;

/** Steps of the receiving-plan and transaction jobs (P1 to P14): the plan list, its pickers, the MQTT link. */
public final class PlanSteps {
    private PlanSteps() {
    }

    /** The plan list from the home tab: 价格 → 收货计划 (the first tap asks for the phone permission). */
    public static SamedayActivity plansFromHome(AppActivity main) {
        HomeFragment home = Host.fragment(main, HomeFragment.class);
        com.valrotra.nc.databinding.FragmentHomeBinding b = Host.binding(home);
        Host.click(b.tevPrice);
        Host.click(b.tevPrice);
        Steps.menuItem("收货计划");
        return Host.next(SamedayActivity.class);
    }

    /** The plan list from the settings tab. */
    public static SamedayActivity plansFromSettings(AppActivity main) {
        SetFragment set = Host.tab(main, 2, SetFragment.class);
        com.valrotra.nc.databinding.FragmentSetBinding b = Host.binding(set);
        Host.click(b.goodsPlan);
        return Host.next(SamedayActivity.class);
    }

    /** Waits until the screen's bound ZyfService is connected to the broker (print jobs and scale commands go out then). */
    public static void awaitMqtt(Activity screen) {
        Host.await("the MQTT link", () -> {
            try {
                java.lang.reflect.Field f = screen.getClass().getDeclaredField("mService");
                f.setAccessible(true);
                Object service = f.get(screen);
                if (service == null) {
                    return false;
                }
                java.lang.reflect.Method m = service.getClass().getDeclaredMethod("isMqttCon");
                m.setAccessible(true);
                return (Boolean) m.invoke(service);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Turns the wheels of the latest picker (variety / quality) to these texts and presses 确定. */
    public static void wheels(String... texts) {
        Dialog d = Host.dialog();
        List<NumberPicker> pickers = new ArrayList<>();
        TextView ok = null;
        for (View v : Steps.all(d.getWindow().getDecorView())) {
            if (v instanceof NumberPicker) {
                pickers.add((NumberPicker) v);
            } else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                ok = (TextView) v;
            }
        }
        for (int k = 0; k < texts.length; k++) {
            NumberPicker wheel = pickers.get(k);
            int value = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(texts[k]);
            if (value < 0) {
                throw new AssertionError(texts[k] + " is not on the wheel " + java.util.Arrays.toString(wheel.getDisplayedValues()));
            }
            int old = wheel.getValue();
            wheel.setValue(value);
            // a finger's scroll tells the listener (the first wheel refills the second)
            NumberPicker.OnValueChangeListener l = shadowOf(wheel).getOnValueChangeListener();
            if (l != null) {
                l.onValueChange(wheel, old, value);
            }
        }
        Host.click(ok);
    }

    /** Sets the date of the latest Android date picker dialog and confirms it. */
    public static void date(java.time.LocalDate day) {
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) Host.dialog();
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        Host.click(d.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }
}
