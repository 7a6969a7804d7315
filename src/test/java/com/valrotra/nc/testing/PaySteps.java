package com.valrotra.nc.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

/** Steps of the payment and advance screens (bills tab): time passing for animations, pickers, list rows. */
public final class PaySteps {
    private PaySteps() {
    }

    /** As Host.await, with the clock moving on meanwhile (pull-to-refresh animations, delayed posts). */
    public static void awaitAsTimePasses(String what, BooleanSupplier condition) {
        Host.await(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Whether a toast with that text was shown in this test (not only the latest: screens of earlier tests may toast too). */
    public static boolean toasted(String text) {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        for (android.widget.Toast t : shadowOf(app).getShownToasts()) {
            if (t.getView() != null && Host.texts(t.getView()).equals(text)) {
                return true;
            }
        }
        return org.robolectric.shadows.ShadowToast.showedToast(text);
    }

    /** Lets the clock move on by millis, running what falls due. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Host.idle();
    }

    /**
     * As Host.next, but without creating a second ZyfService or MqttService: once the app is up they run,
     * and Robolectric also lists the intents of bindService among the started services, so Host.next would
     * create another instance for each screen that binds one (each with the same MQTT client id, so the
     * broker drops them in turn and prints get lost).
     */
    public static <T extends android.app.Activity> T next(Class<T> type) {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        java.util.List<android.content.Intent> others = new java.util.ArrayList<>();
        for (android.content.Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            String name = i.getComponent() == null ? "" : i.getComponent().getClassName();
            if (!name.equals(com.valrotra.nc.connection.ZyfService.class.getName())
                    && !name.equals(org.eclipse.paho.android.service.MqttService.class.getName())) {
                others.add(i);
            }
        }
        others.forEach(Host::createService);
        return Host.next(type);
    }

    /** The XPopup popup showing over the screen. */
    public static View popup(android.app.Activity screen) {
        View p = find(screen.getWindow().getDecorView(), com.lxj.xpopup.core.BasePopupView.class);
        if (p == null) {
            throw new AssertionError("no popup showing");
        }
        return p;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V in(View root, int id) {
        V v = (V) root.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        return v;
    }

    /** The title bar's right button (onRightClick) of a BaseVBActivity screen. */
    public static View rightButton(android.app.Activity screen) {
        return ((ViewGroup) screen.findViewById(com.valrotra.nc.R.id.titleBar)).getChildAt(2);
    }

    /** The item view at position of the first RecyclerView under root that has one. */
    public static View row(View root, int position) {
        RecyclerView list = recycler(root);
        if (list == null) {
            throw new AssertionError("no list with a row " + position);
        }
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) {
            list.scrollToPosition(position);
            Host.idle();
            h = list.findViewHolderForAdapterPosition(position);
        }
        if (h == null) {
            throw new AssertionError("no row " + position + " shown");
        }
        return h.itemView;
    }

    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(k));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Picks the entry with that title in the search dialog now showing (ir.mirrajabi search dialog). */
    public static void searchPick(String title) {
        Dialog d = Host.dialog();
        ListView list = find(d.getWindow().getDecorView(), ListView.class);
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            if (title.equals(String.valueOf(list.getAdapter().getItem(k)))) {
                list.performItemClick(null, k, k);
                Host.idle();
                return;
            }
        }
        throw new AssertionError(title + " is not offered");
    }

    /** Sets start and end in the date-range picker now showing and presses 确定. */
    public static void pickRange(LocalDate start, LocalDate end) {
        AlertDialog d = (AlertDialog) Host.dialog();
        DatePicker picker = find(d.getWindow().getDecorView(), DatePicker.class);
        picker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        picker.updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        Host.click(d.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return (V) v;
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

    // ---- the app from its start, and what a person set up beforehand ---------------------------

    public static final String TODAY = LocalDate.now().toString();

    public interface Tile {
        View of(com.valrotra.nc.databinding.FragmentBillnumberBinding tiles);
    }

    /** The app from its start, and its bills tab. */
    public static com.valrotra.nc.databinding.FragmentBillnumberBinding billsTab(Host.Login login) {
        com.valrotra.nc.AppActivity main = Host.startLoggedIn(login);
        return Host.binding(Host.tab(main, 1, com.valrotra.nc.statistical.BillNumberFragment.class));
    }

    /** The app from its start, the bills tab, and the tile that opens the screen. */
    public static <T extends android.app.Activity> T open(Host.Login login, Tile tile, Class<T> screen) {
        Host.click(tile.of(billsTab(login)));
        return next(screen);
    }

    /** Taps the farmer field until its search dialog opens (the farmers load first), and picks the farmer. */
    public static void chooseFarmer(View field, String name) {
        Host.await("the farmers to choose from", () -> {
            Host.click(field);
            return Host.dialog() instanceof ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat && Host.dialog().isShowing();
        });
        searchPick(name);
    }

    /**
     * A staff account (user_type 1) of the station with only the given powers (codes of CommonUtil.getPower),
     * logged in earlier on its own device.
     */
    public static Host.Login staff(Host.Login station, String... allowed) {
        java.util.List<Object> powers = new java.util.ArrayList<>();
        for (java.util.Map<String, Object> p : Host.server().rows("power")) {
            if (java.util.Arrays.asList(allowed).contains(String.valueOf(p.get("code")))) {
                powers.add(Host.map("power_id", p.get("power_id"), "power_state", 0));
            }
        }
        String phone = "137" + station.phone.substring(3);
        String token = "staff-" + station.token;
        Host.server().put("manager", Host.map("vid", station.vid, "name", "员工", "phone", phone, "password", "123456",
                "user_type", 1, "lessee_id", 0, "token", token, "devicetoken", "dev-" + phone, "v_power", powers));
        return new Host.Login(station.vid, token, phone, "123456", station.topic, "dev-" + phone);
    }

    /** What the server stored for this station, oldest first. */
    public static java.util.List<java.util.Map<String, Object>> stored(Host.Login login, String table) {
        java.util.List<java.util.Map<String, Object>> out = new java.util.ArrayList<>();
        for (java.util.Map<String, Object> r : Host.server().rows(table)) {
            if (r.get("vid") instanceof Number && ((Number) r.get("vid")).intValue() == login.vid) {
                out.add(r);
            }
        }
        return out;
    }

    public static java.util.Map<String, Object> farmer(Host.Login login, String name) {
        return Host.server().put("farmer", Host.map("vid", login.vid, "name", name, "phone", "13800000000"));
    }

    /** A farmer's bank card of the Agricultural Bank (bank 2), so the farmer can be paid by bank. */
    public static void bankCard(Host.Login login, java.util.Map<String, Object> farmer) {
        Host.server().put("farmer_bank", Host.map("vid", login.vid, "gfid", farmer.get("id"), "bank", 2,
                "name", farmer.get("name"), "bank_card", "6228480000000000001", "farmer_merchantno", "M001"));
    }

    public static void payment(Host.Login login, java.util.Map<String, Object> farmer, String owed, String paid, String day) {
        Host.server().put("payment", Host.map("vid", login.vid, "gfid", farmer.get("id"), "account", owed,
                "v_real_account", paid, "account_day", day, "advance_account", "0", "order_fee_account", "0",
                "payment_type", 1, "states", 1));
    }

    /** A priced (or, with price "0", unpriced) weighing of today not yet paid: gross and tare in 斤. */
    public static java.util.Map<String, Object> unpaidOrder(Host.Login login, java.util.Map<String, Object> farmer,
                                                            int gross, int tare, String price) {
        return Host.server().put("order", Host.map("vid", login.vid, "gfid", farmer.get("id"), "order_id", 0,
                "overweight_num", gross, "peeling_1", tare, "peeling_num", 1, "price", price,
                "overweight_time", TODAY + " 08:00:00", "repay_status", 0, "payment", 0));
    }

    /** A weighing of today paid by the payment pay. */
    public static void paidOrder(Host.Login login, java.util.Map<String, Object> farmer, java.util.Map<String, Object> pay,
                                 int gross, int tare, String price) {
        Host.server().put("order", Host.map("vid", login.vid, "gfid", farmer.get("id"), "order_id", 0,
                "overweight_num", gross, "peeling_1", tare, "peeling_num", 1, "price", price,
                "overweight_time", TODAY + " 08:00:00", "repay_status", 2, "payment_id", pay.get("id")));
    }

    /** An advance paid out in cash. */
    public static void advance(Host.Login login, java.util.Map<String, Object> farmer, String account) {
        Host.server().put("advance", Host.map("vid", login.vid, "gfid", farmer.get("id"), "account", account,
                "advance_type", 1, "payment_type", 1, "states", 1, "payment_id", 0, "account_day", TODAY));
    }
}
