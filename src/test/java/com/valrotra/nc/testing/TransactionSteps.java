package com.valrotra.nc.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.valrotra.nc.connection.ZyfService;

import org.eclipse.paho.android.service.MqttService;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

/** Steps of the transaction screens' tests (jobs X1 to X7): opening screens, rows of lists, seeding. */
public final class TransactionSteps {
    private TransactionSteps() {
    }

    /**
     * Host.next, leaving the running ZyfService and MqttService alone: Robolectric lists every bindService intent
     * among the started services, so Host.next would create a new ZyfService (and MqttService) for each screen that
     * binds the running one, and the copies (same MQTT client id) would knock each other off the broker.
     */
    public static <T extends Activity> T next(Class<T> type) {
        Application app = ApplicationProvider.getApplicationContext();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            String name = i.getComponent() == null ? "" : i.getComponent().getClassName();
            if (!name.equals(ZyfService.class.getName()) && !name.equals(MqttService.class.getName())) {
                Host.createService(i);
            }
        }
        return Host.next(type);
    }

    /** Lets that many seconds pass on the main looper's clock (the lists' pull-to-refresh animation). */
    public static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The row view at that position of a list, once it is laid out. */
    public static View row(RecyclerView list, int position) {
        Host.await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the entry of the open SingleDialog (or other list dialog) that shows this text. */
    public static void pick(String text) {
        RecyclerView list = Host.dialog().findViewById(com.valrotra.nc.R.id.recyclerview);
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
            if (Host.texts(row(list, k)).contains(text)) {
                Host.click(row(list, k));
                return;
            }
        }
        throw new AssertionError(text + " is not offered");
    }

    /** Types into the open farmer search dialog and taps the first match. */
    public static void search(String text) {
        ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat<?> dialog =
                (ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat<?>) Host.dialog();
        dialog.getSearchBox().setText(text);
        android.widget.ListView list = find(dialog.getWindow().getDecorView(), android.widget.ListView.class);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Host.idle();
    }

    /** Types into the input popup (XPopup asInputConfirm) shown over the activity and confirms. */
    public static void popupInput(Activity activity, String text) {
        com.lxj.xpopup.core.BasePopupView popup = find(activity.findViewById(android.R.id.content),
                com.lxj.xpopup.core.BasePopupView.class);
        find(popup, android.widget.EditText.class).setText(text);
        for (View v : popup.getTouchables()) {
            if (v instanceof android.widget.Button && "确定".contentEquals(((android.widget.Button) v).getText())) {
                Host.click(v);
                return;
            }
        }
        throw new AssertionError("no 确定 in the popup");
    }

    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                V found = find(((ViewGroup) root).getChildAt(k), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The title bar's right button (TitleBar: back, title, right). */
    public static View right(View titleBar) {
        return ((ViewGroup) titleBar).getChildAt(2);
    }

    // ---- what a station would have set up, and weighings made earlier ----

    /** A staff member (user_type 1) of the station holding only these powers, on the station's device. */
    public static Host.Login staff(Host.Login station, String... powers) {
        java.util.List<Object> granted = new java.util.ArrayList<>();
        for (String code : powers) {
            granted.add(Host.map("power_id", Host.server().rows("power").stream()
                    .filter(p -> code.equals(p.get("code"))).findFirst().get().get("power_id"), "power_state", 0));
        }
        String phone = "138" + station.phone.substring(3);
        String token = java.util.UUID.randomUUID().toString();
        Host.server().put("manager", Host.map("vid", station.vid, "name", "员工", "phone", phone, "password",
                station.password, "user_type", 1, "lessee_id", 0, "token", token, "v_power", granted));
        return new Host.Login(station.vid, token, phone, station.password, station.topic, station.devicetoken);
    }

    /** A plan for today: variety 白菜, quality 一级, from that shipper. */
    public static Map<String, Object> plan(Host.Login login, String shipper) {
        Map<String, Object> type = Host.server().put("vetype", Host.map("name", "白菜", "pid", 0));
        Host.server().put("group_type", Host.map("vid", login.vid, "veid", type.get("id")));
        Map<String, Object> quality = Host.server().put("quality", Host.map("vid", login.vid, "veid", type.get("id"),
                "name", "一级"));
        Map<String, Object> sh = Host.server().put("shipper", Host.map("vid", login.vid, "name", shipper));
        return Host.server().put("plan", Host.map("vid", login.vid, "shipper_id", sh.get("id"), "ve_type",
                type.get("id"), "quality", quality.get("id"), "order_date", LocalDate.now().toString(), "order_weight",
                "1000", "in_price", "1.5", "brokerage", "0", "status", 0, "is_opening_price", 0, "lessee_id", 0));
    }

    public static Map<String, Object> farmer(Host.Login login, String name) {
        return Host.server().put("farmer", Host.map("vid", login.vid, "name", name, "phone", "13800000001"));
    }

    /** A weighing of today with one tare, on that plan (null: none). */
    public static Map<String, Object> order(Host.Login login, Map<String, Object> farmer, Map<String, Object> plan,
                                            String gross, String tare, String price) {
        String time = LocalDate.now() + " 08:00:00";
        return Host.server().put("order", Host.map("vid", login.vid, "gfid", farmer.get("id"),
                "order_id", plan == null ? 0 : plan.get("id"), "ve_type", plan == null ? 0 : plan.get("ve_type"),
                "quality", plan == null ? 0 : plan.get("quality"), "overweight_num", gross, "peeling_1", tare,
                "peeling_num", 1, "price", price, "variable_price", "0", "basket_count", 2, "comment", "",
                "overweight_time", time, "addtime", time, "repay_status", 0, "payment", "0", "out_weight", "0",
                "is_peeling_all", 0, "order_type", 0, "lessee_id", 0));
    }

    /** A line of a weighing's log, as the server writes it (style 1 过磅, 2 去皮, 3 修改), by the boss. */
    public static Map<String, Object> log(Host.Login login, Map<String, Object> order, int style, String comment) {
        Object boss = Host.server().rows("manager").stream().filter(m -> login.phone.equals(m.get("phone")))
                .findFirst().get().get("id");
        return Host.server().put("order_log", Host.map("vid", login.vid, "orid", order.get("id"), "gfid",
                order.get("gfid"), "style", style, "userid", boss, "comment", comment, "addtime", order.get("addtime")));
    }

    /** Whether a stored amount (a number or its text, in any scale) equals the expected one. */
    public static boolean amount(String expected, Object stored) {
        return stored != null && new java.math.BigDecimal(expected).compareTo(new java.math.BigDecimal(String.valueOf(stored))) == 0;
    }

    /** The record as the server stores it now. */
    public static Map<String, Object> stored(String table, Map<String, Object> record) {
        return Host.server().rows(table).stream().filter(r -> r.get("id").equals(record.get("id"))).findFirst()
                .orElse(null);
    }
}
