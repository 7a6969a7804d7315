package com.valrotra.nc.testing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.databinding.FragmentHomeBinding;
import com.valrotra.nc.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

/** Steps on the home tab's farmer list and on the list screens of the home jobs. */
public final class HomeSteps {
    private HomeSteps() {
    }

    /** Back on a screen after the one above it closed: Android resumes it (it was not paused here). */
    public static void backTo(android.app.Activity screen) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        Host.idle();
    }

    /** The first tap on the home list only asks for the phone/storage permissions (granted by the host). */
    public static void allow(HomeFragment home) {
        FragmentHomeBinding b = Host.binding(home);
        Host.click(b.tevQp1);
        Host.await("the permissions and the default device", () -> !App.getInstance().mmkv.decodeBool("requestPermisFlag2", true)
                && "设备切换成功！".equals(Host.toast()));
    }

    /**
     * A staff member (not the boss) of the station, logged in on his own phone, with the given powers
     * (code, state, ...; a code not given is 1 on the server: refused).
     */
    public static Host.Login staff(Host.Login station, Object... powers) {
        java.util.List<Object> granted = new java.util.ArrayList<>();
        for (int k = 0; k < powers.length; k += 2) {
            for (java.util.Map<String, Object> p : Host.server().rows("power")) {
                if (powers[k].equals(p.get("code"))) {
                    granted.add(Host.map("power_id", p.get("power_id"), "power_state", powers[k + 1]));
                }
            }
        }
        String phone = "137" + station.phone.substring(3);
        String token = java.util.UUID.randomUUID().toString();
        Host.server().put("manager", Host.map("vid", station.vid, "name", "员工", "phone", phone, "password", "123456",
                "user_type", 1, "lessee_id", 0, "token", token, "devicetoken", "dev-" + phone, "v_power", granted));
        return new Host.Login(station.vid, token, phone, "123456", station.topic, "dev-" + phone);
    }

    /**
     * A person's pause between two steps: the app stamps the farmers it finds with the wall clock, to the second
     * (TimeUtils.getNowString), and its typing delays run on the looper's clock, so both move on.
     */
    public static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Types into a field and waits out the screen's typing delay. */
    public static void type(TextView field, String text) {
        field.setText(text);
        pause();
    }

    /** Waits until ZyfService has subscribed to the device topics (it logs each subscription). */
    public static void deviceTopicsReady(String topic) {
        Host.await("the device topics", () -> org.robolectric.shadows.ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg != null && l.msg.contains("MQTT--订阅成功") && l.msg.contains(topic + "_card")));
    }

    /** Lays the list out as a frame would. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The texts of a view of the given id in each shown row of a list, top to bottom. */
    public static List<String> column(RecyclerView list, int id) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int k = 0; k < list.getChildCount(); k++) {
            TextView t = list.getChildAt(k).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** The view of the given id in the k-th shown row of a list. */
    public static View cell(RecyclerView list, int k, int id) {
        layout(list);
        return list.getChildAt(k).findViewById(id);
    }

    /** The text of the view valueId in the row whose view nameId reads name. */
    public static String inRow(RecyclerView list, int nameId, String name, int valueId) {
        layout(list);
        for (int k = 0; k < list.getChildCount(); k++) {
            View row = list.getChildAt(k);
            TextView t = row.findViewById(nameId);
            if (t != null && name.equals(t.getText().toString())) {
                return ((TextView) row.findViewById(valueId)).getText().toString();
            }
        }
        return null;
    }

    /** Types into the field of the given id in the row whose view nameId reads name. */
    public static void typeInRow(RecyclerView list, int nameId, String name, int fieldId, String text) {
        layout(list);
        for (int k = 0; k < list.getChildCount(); k++) {
            View row = list.getChildAt(k);
            TextView t = row.findViewById(nameId);
            if (t != null && name.equals(t.getText().toString())) {
                ((TextView) row.findViewById(fieldId)).setText(text);
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + column(list, nameId));
    }

    /** Picks the entry of the latest popup menu (androidx PopupMenu) that reads title. */
    public static void popupItem(String title) {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(
                (android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        android.widget.ListView menu = find(popup.getContentView(), android.widget.ListView.class);
        for (int k = 0; k < menu.getAdapter().getCount(); k++) {
            if (title.equals(String.valueOf(menu.getAdapter().getItem(k)))) {
                menu.performItemClick(null, k, menu.getAdapter().getItemId(k));
                Host.idle();
                return;
            }
        }
        throw new AssertionError("no " + title + " in the popup menu");
    }

    /** Types into the latest search dialog (SimpleSearchDialogCompat) and taps the first match. */
    public static void search(String text) {
        android.app.Dialog d = Host.dialog();
        find(d.getWindow().getDecorView(), android.widget.EditText.class).setText(text);
        android.widget.ListView list = find(d.getWindow().getDecorView(), android.widget.ListView.class);
        list.performItemClick(null, 0, 0);
        Host.idle();
    }

    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int k = 0; k < g.getChildCount(); k++) {
                V v = find(g.getChildAt(k), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The farmer names of the home list, top to bottom. */
    public static List<String> farmers(HomeFragment home) {
        FragmentHomeBinding b = Host.binding(home);
        return column(b.listPeasant, R.id.tev_name);
    }

    /** Taps the title bar's right button (submit on most screens). */
    public static void submit(android.app.Activity screen) {
        android.view.ViewGroup bar = screen.findViewById(R.id.titleBar);
        Host.click(bar.getChildAt(2));
    }

    /** Taps a button of the latest NAlertDialog (R.id.btn_alert_ok or btn_alert_cancel) and returns its message. */
    public static String answer(int buttonId) {
        android.app.Dialog d = Host.dialog();
        String msg = ((TextView) d.findViewById(R.id.tv_alert_content)).getText().toString();
        Host.click(d.findViewById(buttonId));
        return msg;
    }

    /** A plan of today for the station: variety/quality made on the server's tables; returns the plan. */
    public static java.util.Map<String, Object> plan(Host.Login login, String variety, String quality, String inPrice) {
        Object type = Host.server().put("vetype", Host.map("name", variety, "pid", 0)).get("id");
        Object q = Host.server().put("quality", Host.map("vid", login.vid, "name", quality, "veid", type)).get("id");
        return Host.server().put("plan", Host.map("vid", login.vid, "ve_type", type, "quality", q, "shipper_id", 0,
                "in_price", inPrice, "order_weight", 1000, "order_date", today(), "status", 0, "is_opening_price", 0));
    }

    /** A weighing already on the server (gross in 斤), of today; more fields as key-values. */
    public static java.util.Map<String, Object> weighing(Host.Login login, Object fid, java.util.Map<String, Object> plan, String gross,
                                                         Object... more) {
        java.util.Map<String, Object> order = Host.map("vid", login.vid, "gfid", fid, "order_id", plan.get("id"),
                "ve_type", plan.get("ve_type"), "quality", plan.get("quality"), "overweight_num", gross, "price", 0,
                "peeling_num", 0, "repay_status", 0, "basket_count", 1, "overweight_time", today());
        order.putAll(Host.map(more));
        return Host.server().put("order", order);
    }

    public static String today() {
        return java.time.LocalDate.now().toString();
    }

    /** Taps a view of the given id in the row whose view nameId reads name (0: the row itself). */
    public static void tapInRow(RecyclerView list, int nameId, String name, int buttonId) {
        layout(list);
        for (int k = 0; k < list.getChildCount(); k++) {
            View row = list.getChildAt(k);
            TextView t = row.findViewById(nameId);
            if (t != null && name.equals(t.getText().toString())) {
                Host.click(buttonId == 0 ? row : row.findViewById(buttonId));
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + column(list, nameId));
    }

    /** Taps a button in a farmer's row of the home list. */
    public static void tapFarmer(HomeFragment home, String name, int buttonId) {
        FragmentHomeBinding b = Host.binding(home);
        tapInRow(b.listPeasant, R.id.tev_name, name, buttonId);
    }
}
