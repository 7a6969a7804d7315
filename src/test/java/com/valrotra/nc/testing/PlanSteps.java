package com.valrotra.nc.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrotra.nc.AppActivity;
import com.valrotra.nc.R;
import com.valrotra.nc.home.HomeFragment;
import com.valrotra.nc.setting.SetFragment;
import com.valrotra.nc.setting.activity.plantation.SamedayActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Steps of the receiving-plan and transaction jobs (P1 to P14): what a person sets up and taps. */
public final class PlanSteps {
    private PlanSteps() {
    }

    /** A variety of the station with one quality, as set up in the variety screens: {veid, quality id}. */
    public static int[] variety(Host.Login login, String name, String quality) {
        return variety(login, name, quality, 0);
    }

    /** The same, with the variety's top price (0: no limit). */
    public static int[] variety(Host.Login login, String name, String quality, double topPrice) {
        int veid = (Integer) Host.server().put("vetype", Host.map("name", name, "pid", 0)).get("id");
        Host.server().put("group_type", Host.map("vid", login.vid, "veid", veid, "top_price", topPrice));
        int q = (Integer) Host.server().put("quality", Host.map("vid", login.vid, "veid", veid, "name", quality)).get("id");
        return new int[]{veid, q};
    }

    /** A staff member (not the boss) of the station, given only these powers by the boss, logged in on its device. */
    public static Host.Login staff(Host.Login boss, String... powers) {
        List<Object> granted = new ArrayList<>();
        for (Map<String, Object> p : Host.server().rows("power")) {
            if (java.util.Arrays.asList(powers).contains(p.get("code"))) {
                granted.add(Host.map("power_id", p.get("power_id"), "power_state", 0));
            }
        }
        String phone = "137" + (System.nanoTime() % 100000000);
        String token = java.util.UUID.randomUUID().toString();
        Host.server().put("manager", Host.map("vid", boss.vid, "name", "员工", "phone", phone, "password", "123456",
                "user_type", 1, "lessee_id", 0, "token", token, "devicetoken", "dev-" + phone, "v_power", granted));
        return new Host.Login(boss.vid, token, phone, "123456", boss.topic, "dev-" + phone);
    }

    public static int shipper(Host.Login login, String name) {
        return (Integer) Host.server().put("shipper", Host.map("vid", login.vid, "name", name, "phone", "13800000000")).get("id");
    }

    /** A receiving plan of that day ("yyyy-MM-dd"). */
    public static int plan(Host.Login login, int[] variety, int shipperId, String day, Object... more) {
        Map<String, Object> rec = Host.map("vid", login.vid, "lessee_id", 0, "shipper_id", shipperId, "ve_type", variety[0],
                "quality", variety[1], "order_weight", 1000, "in_price", 1.5, "brokerage", 0.1, "order_date", day,
                "status", 0, "is_opening_price", 0);
        rec.putAll(Host.map(more));
        return (Integer) Host.server().put("plan", rec).get("id");
    }

    public static int farmer(Host.Login login, String name) {
        return (Integer) Host.server().put("farmer", Host.map("vid", login.vid, "name", name, "phone", "13900000001",
                "num_code", "")).get("id");
    }

    /** A weighing recorded on a plan at the scale (H4/H5): gross, tares, price. */
    public static int order(Host.Login login, int farmer, int plan, int[] variety, String day, double gross, Object... more) {
        Map<String, Object> rec = Host.map("vid", login.vid, "lessee_id", 0, "gfid", farmer, "order_id", plan,
                "ve_type", variety[0], "quality", variety[1], "overweight_num", java.math.BigDecimal.valueOf(gross).stripTrailingZeros(), "peeling_num", 0, "price", 0,
                "variable_price", 0, "basket_count", 1, "repay_status", 0, "payment", 0, "out_weight", 0,
                "is_peeling_all", 0, "order_type", 0, "overweight_time", day);
        rec.putAll(Host.map(more));
        return (Integer) Host.server().put("order", rec).get("id");
    }

    public static Map<String, Object> row(String table, int id) {
        for (Map<String, Object> r : Host.server().rows(table)) {
            if (((Number) r.get("id")).intValue() == id) {
                return r;
            }
        }
        return null;
    }

    /** The station's stored records of a table, in the order stored. */
    public static List<Map<String, Object>> rows(Host.Login login, String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Host.server().rows(table)) {
            if (num(r.get("vid")) == login.vid) {
                out.add(r);
            }
        }
        return out;
    }

    public static double num(Object v) {
        return v == null ? 0 : Double.parseDouble(v.toString());
    }

    /** The plan list from the home tab: 价格 → 收货计划 (the first tap asks for the phone permission). */
    public static SamedayActivity plansFromHome(AppActivity main) {
        HomeFragment home = Host.fragment(main, HomeFragment.class);
        com.valrotra.nc.databinding.FragmentHomeBinding b = Host.binding(home);
        Host.click(b.tevPrice);
        Host.click(b.tevPrice);
        menuItem("收货计划");
        return Host.next(SamedayActivity.class);
    }

    /** The plan list from the settings tab. */
    public static SamedayActivity plansFromSettings(AppActivity main) {
        SetFragment set = Host.tab(main, 2, SetFragment.class);
        com.valrotra.nc.databinding.FragmentSetBinding b = Host.binding(set);
        Host.click(b.goodsPlan);
        return Host.next(SamedayActivity.class);
    }

    /** Taps the item with that title in the popup menu showing over the activity. */
    public static void menuItem(String title) {
        for (View root : windows()) {
            for (View v : all(root)) {
                if (v instanceof TextView && title.equals(((TextView) v).getText().toString())) {
                    View item = v;
                    while (item.getParent() instanceof View && !(item.getParent() instanceof android.widget.AbsListView)) {
                        item = (View) item.getParent();
                    }
                    android.widget.AbsListView list = (android.widget.AbsListView) item.getParent();
                    int pos = list.getPositionForView(item);
                    list.performItemClick(item, pos, list.getItemIdAtPosition(pos));
                    Host.idle();
                    return;
                }
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** The root views of every window (activities, dialogs, popups). */
    static List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<View> views = new ArrayList<>((List<View>) f.get(global));
            java.util.Collections.reverse(views);
            return views;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int k = 0; k < g.getChildCount(); k++) {
                out.addAll(all(g.getChildAt(k)));
            }
        }
        return out;
    }

    /** Lets the screen lay out (frames are drawn as the clock moves on). */
    public static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The texts of all a list's rows, each scrolled into view and laid out. */
    public static String texts(RecyclerView list) {
        layout();
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            sb.append(Host.texts(rowView(list, k))).append('\n');
        }
        return sb.toString().trim();
    }

    /** The row view at that position of a list, scrolled into view and laid out. */
    public static View rowView(RecyclerView list, int position) {
        layout();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) {
            list.scrollToPosition(position);
            layout();
            h = list.findViewHolderForAdapterPosition(position);
        }
        if (h == null) {
            throw new AssertionError("no row " + position + " in " + list);
        }
        return h.itemView;
    }

    /** Taps a radio button or switch (they change without a click listener). */
    public static void tick(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        Host.idle();
    }

    public static void tapRow(RecyclerView list, int position) {
        Host.click(rowView(list, position));
    }

    /** Taps the row (or the chip) of a list that shows that text. */
    public static void tapRow(RecyclerView list, String text) {
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            View row = rowView(list, k);
            for (View v : all(row)) {
                if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners()) {
                    Host.click(v);
                    return;
                }
            }
            if (Host.texts(row).contains(text)) {
                Host.click(row);
                return;
            }
        }
        throw new AssertionError(text + " is not in " + Host.texts(list));
    }

    public static void tapInRow(RecyclerView list, int position, int id) {
        Host.click(rowView(list, position).findViewById(id));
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

    /** The title bar's right button (submit on most screens). */
    public static void right(Activity screen) {
        ViewGroup bar = screen.findViewById(R.id.titleBar);
        Host.click(bar.getChildAt(2));
    }

    /** Picks the row showing that text in the latest list dialog (SingleDialog). */
    public static void pick(String text) {
        Dialog d = Host.dialog();
        RecyclerView list = d.findViewById(R.id.recyclerview);
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            View row = rowView(list, k);
            if (Host.texts(row).contains(text)) {
                Host.click(row);
                return;
            }
        }
        throw new AssertionError(text + " is not in the list: " + Host.texts(d.getWindow().getDecorView()));
    }

    /** Turns the wheels of the latest picker (variety / quality) to these texts and presses 确定. */
    public static void wheels(String... texts) {
        Dialog d = Host.dialog();
        List<NumberPicker> pickers = new ArrayList<>();
        TextView ok = null;
        for (View v : all(d.getWindow().getDecorView())) {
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

    /** Presses 确定 on the latest NAlertDialog. */
    public static void ok() {
        Host.click(Host.dialog().findViewById(R.id.btn_alert_ok));
    }
}
