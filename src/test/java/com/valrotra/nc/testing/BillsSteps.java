package com.valrotra.nc.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lxj.xpopup.core.BasePopupView;
import com.valrotra.nc.AppActivity;
import com.valrotra.nc.R;
import com.valrotra.nc.statistical.BillNumberFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Steps the bills-tab tests share: tiles, title-bar buttons, list rows, pick dialogs, popups, print dialogs. */
public final class BillsSteps {
    private BillsSteps() {
    }

    /** From the app's start: the bills tab, its tile, and the screen the tile opens. */
    public static <T extends Activity> T open(Host.Login login, int tileId, Class<T> screen) {
        tile(login, tileId);
        return next(screen);
    }

    /**
     * Host.next for a screen opened once the app runs. Robolectric also lists each bindService as a started
     * service, and Host.next would create a second ZyfService (and MqttService) for every screen that binds
     * them: several MQTT clients with one client id, which the broker keeps throwing out, so print jobs are
     * lost. The services the app runs are up by now; what is listed since are those binds, dropped here.
     */
    public static <T extends Activity> T next(Class<T> type) {
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedService() != null) {
            // a bind of a service that already runs
        }
        return Host.next(type);
    }

    /** From the app's start: taps a tile of the bills tab. */
    public static void tile(Host.Login login, int tileId) {
        AppActivity main = Host.startLoggedIn(login);
        BillNumberFragment bills = Host.tab(main, 1, BillNumberFragment.class);
        Host.click(bills.requireView().findViewById(tileId));
    }

    /**
     * Like Host.next, but keeps the activity's controller, so that coming back to it (its onResume after a
     * screen it opened has closed) can be played with {@link #back}.
     */
    public static <T extends Activity> ActivityController<T> nextKept(Class<T> type) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] started = new Intent[1];
        Host.await("the app to open " + type.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        });
        while (shadowOf(app).getNextStartedService() != null) {
            // a bind of a service that already runs (see next)
        }
        ActivityController<T> c = Robolectric.buildActivity(type, started[0]).setup();
        Host.idle();
        return c;
    }

    /** The screen opened over this one has closed: Android pauses and resumes it again. */
    public static void back(ActivityController<? extends Activity> c) {
        c.pause().resume();
        Host.idle();
    }

    /** The title bar's right text (添加, 提交, ...), which calls onRightClick. */
    public static View right(Activity screen) {
        return ((ViewGroup) screen.findViewById(R.id.titleBar)).getChildAt(2);
    }

    /** Lets animations run (pull-to-refresh, popups): the clock moves on a little. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The row view of a list at a position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        Host.await("row " + position, () -> {
            settle();
            layout(list);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the list's rows, one row a line, as far as it has loaded. */
    public static String rows(RecyclerView list) {
        settle();
        layout(list);
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < list.getChildCount(); k++) {
            sb.append(Host.texts(list.getChildAt(k)).replace('\n', ' ')).append('\n');
        }
        return sb.toString();
    }

    /** Waits until the list's rows show the text. */
    public static String awaitRows(RecyclerView list, String text) {
        Host.await("a row with " + text, () -> rows(list).contains(text));
        return rows(list);
    }

    /** Taps the row that shows the text. */
    public static void tapRow(RecyclerView list, String text) {
        awaitRows(list, text);
        for (int k = 0; k < list.getChildCount(); k++) {
            if (Host.texts(list.getChildAt(k)).contains(text)) {
                Host.click(list.getChildAt(k));
                return;
            }
        }
    }

    /** Taps a view inside the row that shows the text. */
    public static void tapInRow(RecyclerView list, String text, int id) {
        awaitRows(list, text);
        for (int k = 0; k < list.getChildCount(); k++) {
            if (Host.texts(list.getChildAt(k)).contains(text)) {
                Host.click(list.getChildAt(k).findViewById(id));
                return;
            }
        }
    }

    /** In the pick list the latest dialog shows (SingleDialog), taps the entry with that text. */
    public static void pick(String text) {
        Dialog d = Host.dialog();
        tapRow(d.findViewById(R.id.recyclerview), text);
    }

    /** The popups (XPopup) shown over a screen. */
    public static List<BasePopupView> popups(Activity screen) {
        List<BasePopupView> out = new ArrayList<>();
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int k = 0; k < content.getChildCount(); k++) {
            if (content.getChildAt(k) instanceof BasePopupView) {
                out.add((BasePopupView) content.getChildAt(k));
            }
        }
        return out;
    }

    /** Types into the input popup shown over the screen and presses 确定. */
    public static void input(Activity screen, String text) {
        Host.await("an input popup", () -> !popups(screen).isEmpty());
        BasePopupView popup = popups(screen).get(popups(screen).size() - 1);
        ((EditText) find(popup, EditText.class, null)).setText(text);
        Host.click(find(popup, Button.class, "确定"));
    }

    private static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((android.widget.TextView) v).getText().toString()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View found = find(((ViewGroup) v).getChildAt(k), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** In the print dialog (PrintDialog): chooses one or two copies and confirms. */
    public static void print(int copies) {
        Host.await("the print dialog", () -> Host.dialog() != null && Host.dialog().isShowing()
                && Host.dialog().findViewById(R.id.alert_btn) != null);
        Dialog d = Host.dialog();
        if (copies == 2) {
            ((RadioButton) d.findViewById(R.id.radio_oth)).setChecked(true);
        }
        Host.click(d.findViewById(R.id.alert_btn));
    }

    /** Waits (running the app's looper) until the printer has received that many jobs; what it printed. */
    public static String printed(devices.Printer printer, int jobs) {
        Host.await(jobs + " print jobs", () -> printer.jobs().size() >= jobs);
        return printer.text();
    }

    /** What the server stored in a table for the login's station. */
    public static List<Map<String, Object>> stored(Host.Login login, String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Host.server().rows(table)) {
            if (r.get("vid") instanceof Number && ((Number) r.get("vid")).intValue() == login.vid) {
                out.add(r);
            }
        }
        return out;
    }

    /** A staff account (not the boss) of the login's station with only the given powers; every other is refused. */
    public static Host.Login staff(Host.Login boss, String... powers) {
        List<Map<String, Object>> granted = new ArrayList<>();
        for (Map<String, Object> p : Host.server().rows("power")) {
            for (String code : powers) {
                if (code.equals(p.get("code"))) {
                    granted.add(Host.map("power_id", p.get("power_id"), "power_state", 0));
                }
            }
        }
        String phone = "137" + boss.phone.substring(3);
        String token = UUID.randomUUID().toString();
        Host.server().put("manager", Host.map("vid", boss.vid, "name", "员工", "phone", phone, "password", "123456",
                "user_type", 1, "lessee_id", 0, "token", token, "devicetoken", "dev-" + phone, "v_power", granted));
        return new Host.Login(boss.vid, token, phone, "123456", boss.topic, "dev-" + phone);
    }
}
