package com.valrotra.nc.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.huawei.hms.hmsscankit.ScanInputActivity;
import com.valrotra.nc.AppActivity;
import com.valrotra.nc.R;
import com.valrotra.nc.setting.SetFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Steps the settings-tab master-data tests share: opening a row, the title bar, list rows, scans, returning. */
public final class MasterDataSteps {
    private MasterDataSteps() {
    }

    /** From the app's start: the settings tab, the row with that id, and the screen the row opens. */
    public static <T extends Activity> T open(Host.Login login, int rowId, Class<T> screen) {
        AppActivity main = Host.startLoggedIn(login);
        SetFragment set = Host.tab(main, 2, SetFragment.class);
        Host.click(set.requireView().findViewById(rowId));
        return Host.next(screen);
    }

    /**
     * A manager of the station set up on the back end (user_type 0/2 boss, 1/3 employee; lessee_id > 0 for a
     * tenant's), with the given powers (v_power rows), and a log-in for them.
     */
    public static Host.Login manager(Host.Login station, String phone, int userType, int lesseeId, Object... powers) {
        String token = UUID.randomUUID().toString();
        List<Object> vPower = new ArrayList<>();
        for (Object code : powers) {
            vPower.add(Host.map("power_id", powerId(code), "power_state", 0));
        }
        Host.server().put("manager", Host.map("vid", station.vid, "name", "职员" + phone.substring(7), "phone", phone,
                "password", "123456", "user_type", userType, "lessee_id", lesseeId, "token", token, "v_power", vPower));
        return new Host.Login(station.vid, token, phone, "123456", station.topic, "dev-" + phone);
    }

    /** The id of the power with that code in the back end's power catalogue. */
    public static int powerId(Object code) {
        Object id = Host.server().rows("power").stream().filter(p -> code.equals(p.get("code")))
                .findFirst().orElseThrow().get("power_id");
        return ((Number) id).intValue();
    }

    /** The title bar's right text (添加, 提交, 保存), which calls onRightClick. */
    public static View right(Activity screen) {
        return ((ViewGroup) screen.findViewById(R.id.titleBar)).getChildAt(2);
    }

    /** The list's row views laid out (measured tall enough to hold every row). */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The texts of all rows the list shows. */
    public static String rows(RecyclerView list) {
        layout(list);
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < list.getChildCount(); k++) {
            sb.append(Host.texts(list.getChildAt(k))).append('\n');
        }
        return sb.toString();
    }

    /** Waits until a row of the list shows the text, and returns that row. */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        Host.await("a row with " + text, () -> {
            layout(list);
            for (int k = 0; k < list.getChildCount(); k++) {
                if (Host.texts(list.getChildAt(k)).contains(text)) {
                    found[0] = list.getChildAt(k);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits until no row of the list shows the text. */
    public static void gone(RecyclerView list, String text) {
        Host.await("no row with " + text, () -> !rows(list).contains(text));
    }

    /** The Scan Kit stand-in opened by caller: the code's text typed, 确定, and the result handed back. */
    public static void scan(Activity caller, String text) {
        ScanInputActivity scan = Host.next(ScanInputActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(1)).setText(text);
        Host.click(((ViewGroup) root.getChildAt(2)).getChildAt(1));
        shadowOf(caller).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Host.idle();
    }

    /** Android's side when the screen on top closes: the screen below comes back (onResume). */
    public static void back(Activity below) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(below);
        Host.idle();
    }

    /** Picks the entry with that text in the list popup (XPopup asCenterList) the screen shows. */
    public static void pick(Activity screen, String text) {
        ListView list = find(screen.findViewById(android.R.id.content), ListView.class);
        for (int k = 0; k < list.getCount(); k++) {
            if (text.equals(list.getItemAtPosition(k))) {
                list.performItemClick(list.getAdapter().getView(k, null, list), k, k);
                Host.idle();
                return;
            }
        }
        throw new AssertionError(text + " is not in the popup");
    }

    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                V found = find(((ViewGroup) v).getChildAt(k), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The confirm dialog's 确定 (NAlertDialog's second button). */
    public static void confirm() {
        Host.click(Host.dialog().findViewById(R.id.btn_alert_ok));
    }
}
