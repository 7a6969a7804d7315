package com.valrotra.nc.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.ScanInputActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.valrotra.nc.R;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * What a person does on the app's screens in every area's tests (open a screen, tap the title bar, read and tap list
 * rows, answer dialogs, popups and menus), and the records a station has set up beforehand.
 */
public final class Steps {
    private Steps() {
    }

    private static final Class<?>[] TABS = {com.valrotra.nc.home.HomeFragment.class,
            com.valrotra.nc.statistical.BillNumberFragment.class, com.valrotra.nc.setting.SetFragment.class};

    // ---- screens -------------------------------------------------------------------------------------------

    /** From the app's start: a tab of the bottom navigation (1 账单, 2 设置), the view with that id on it, its screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Host.Login login, int tab, int viewId, Class<T> screen) {
        Fragment shown = Host.tab(Host.startLoggedIn(login), tab, (Class<Fragment>) TABS[tab]);
        Host.click(shown.requireView().findViewById(viewId));
        return Host.next(screen);
    }

    /** Taps the title bar's right text (添加, 提交, 保存 ...), which a person sees. */
    public static void right(Activity screen) {
        TextView right = (TextView) ((ViewGroup) screen.findViewById(R.id.titleBar)).getChildAt(2);
        if (right.getText().length() == 0) {
            throw new AssertionError(screen.getClass().getSimpleName() + " shows no right title");
        }
        Host.click(right);
    }

    /** Taps a radio button, tick box or switch (they change without a click listener). */
    public static void tick(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        Host.idle();
    }

    /** The host's scanner: the scan screen the caller opened reads this text; its result goes back to the caller. */
    public static void scan(Activity caller, String text) {
        ScanInputActivity scanner = Host.next(ScanInputActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) root.getChildAt(1)).setText(text);
        Host.click(((ViewGroup) root.getChildAt(2)).getChildAt(1));
        Host.back(caller, scanner);
    }

    // ---- views ---------------------------------------------------------------------------------------------

    /** The first view of that type in a view tree (depth first), or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        for (View v : all(root)) {
            if (type.isInstance(v)) {
                return type.cast(v);
            }
        }
        return null;
    }

    /** A view tree's views, depth first. */
    public static List<View> all(View root) {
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

    /** The root views of every window (activities, dialogs, popup windows), the top one first. */
    public static List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<View> views = new ArrayList<>((List<View>) f.get(global));
            Collections.reverse(views);
            return views;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- lists ---------------------------------------------------------------------------------------------

    /** Lays a view out as a frame would, tall enough (1080 × 20000) that a list binds every row. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** A moment later (pull-to-refresh and row animations go on as the clock moves), the list laid out. */
    private static void settle(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        layout(list);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of the row at that position of a laid-out list, scrolled into view if need be; null if none. */
    private static View shown(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null && position < count(list)) {
            list.scrollToPosition(position);
            layout(list);
            h = list.findViewHolderForAdapterPosition(position);
        }
        return h == null ? null : h.itemView;
    }

    private static View shown(RecyclerView list, String text) {
        for (int k = 0; k < count(list); k++) {
            View row = shown(list, k);
            if (row != null && Host.texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The first list under root that has rows (waiting for one). */
    public static RecyclerView list(View root) {
        RecyclerView[] found = new RecyclerView[1];
        Host.await("a list with rows", () -> {
            for (View v : all(root)) {
                if (v instanceof RecyclerView && count((RecyclerView) v) > 0) {
                    found[0] = (RecyclerView) v;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The row at that position of a list, once the list shows it. */
    public static View row(RecyclerView list, int position) {
        return awaitRow(list, "row " + position, () -> shown(list, position));
    }

    /** The first row of a list that shows this text, once there is one. */
    public static View row(RecyclerView list, String text) {
        return awaitRow(list, "a row with " + text, () -> shown(list, text));
    }

    private static View awaitRow(RecyclerView list, String what, Supplier<View> row) {
        View[] found = new View[1];
        Host.await(what, () -> {
            settle(list);
            return (found[0] = row.get()) != null;
        });
        return found[0];
    }

    /** The texts of a list's rows a moment later: a row a line, a row's texts separated by spaces. */
    public static String rows(RecyclerView list) {
        settle(list);
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < count(list); k++) {
            View row = shown(list, k);
            if (row != null) {
                sb.append(Host.texts(row).replace('\n', ' ')).append('\n');
            }
        }
        return sb.toString().trim();
    }

    /** Waits until a row shows the text; the texts of all rows then. */
    public static String awaitRows(RecyclerView list, String text) {
        Host.await("a row with " + text, () -> rows(list).contains(text));
        return rows(list);
    }

    /** Waits until no row of the list shows the text. */
    public static void gone(RecyclerView list, String text) {
        Host.await("no row with " + text, () -> !rows(list).contains(text));
    }

    /** The texts of the view with that id in each row of a list, top to bottom (rows without one left out). */
    public static List<String> column(RecyclerView list, int id) {
        settle(list);
        List<String> out = new ArrayList<>();
        for (int k = 0; k < count(list); k++) {
            View row = shown(list, k);
            TextView t = row == null ? null : row.findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** The view with that id in the row at that position. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V cell(RecyclerView list, int position, int id) {
        return (V) row(list, position).findViewById(id);
    }

    /** The view with that id in the row that shows the text. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V cell(RecyclerView list, String text, int id) {
        return (V) row(list, text).findViewById(id);
    }

    public static void tapRow(RecyclerView list, int position) {
        Host.click(row(list, position));
    }

    /** Taps the row of a list that shows the text (or, in a row of chips, the chip that reads it). */
    public static void tapRow(RecyclerView list, String text) {
        View row = row(list, text);
        for (View v : all(row)) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners()) {
                Host.click(v);
                return;
            }
        }
        Host.click(row);
    }

    public static void tapInRow(RecyclerView list, int position, int id) {
        Host.click(cell(list, position, id));
    }

    /** Taps the view with that id in the row that shows the text. */
    public static void tapInRow(RecyclerView list, String text, int id) {
        Host.click(cell(list, text, id));
    }

    // ---- dialogs, popups, menus ----------------------------------------------------------------------------

    /** Whether a dialog is showing with this text in it. */
    public static boolean dialogShows(String text) {
        return Host.dialog() != null && Host.dialog().isShowing()
                && Host.texts(Host.dialog().getWindow().getDecorView()).contains(text);
    }

    /** Picks the entry that shows this text in the list of the dialog showing (SingleDialog, the search dialog, ...). */
    public static void pick(String text) {
        View root = Host.dialog().getWindow().getDecorView();
        ListView entries = find(root, ListView.class);
        if (entries == null) {
            tapRow(list(root), text);
            return;
        }
        for (int k = 0; k < entries.getCount(); k++) {
            if (text.equals(String.valueOf(entries.getItemAtPosition(k)))) {
                entries.performItemClick(null, k, k);
                Host.idle();
                return;
            }
        }
        throw new AssertionError(text + " is not offered");
    }

    /** Types into the search dialog showing and taps the first match. */
    public static void search(String text) {
        ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat<?> dialog =
                (ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat<?>) Host.dialog();
        dialog.getSearchBox().setText(text);
        ListView matches = find(dialog.getWindow().getDecorView(), ListView.class);
        matches.performItemClick(matches.getAdapter().getView(0, null, matches), 0, 0);
        Host.idle();
    }

    /** Picks the entry that reads title in the menu or list popup showing (PopupMenu, XPopup's list). */
    public static void menuItem(String title) {
        for (View window : windows()) {
            for (View v : all(window)) {
                if (!(v instanceof AbsListView)) {
                    continue;
                }
                AbsListView entries = (AbsListView) v;
                for (int k = 0; k < entries.getCount(); k++) {
                    if (title.equals(String.valueOf(entries.getItemAtPosition(k)))) {
                        View item = entries.getChildAt(k - entries.getFirstVisiblePosition());
                        entries.performItemClick(item != null ? item : entries.getAdapter().getView(k, null, entries), k,
                                entries.getItemIdAtPosition(k));
                        Host.idle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Presses 确定 on the alert dialog showing (NAlertDialog); returns its message. */
    public static String confirm() {
        Dialog d = Host.dialog();
        TextView message = d.findViewById(R.id.tv_alert_content);
        String text = message == null ? null : message.getText().toString();
        Host.click(d.findViewById(R.id.btn_alert_ok));
        return text;
    }

    /** The popup (XPopup) shown over the screen last, once there is one. */
    public static BasePopupView popup(Activity screen) {
        BasePopupView[] found = new BasePopupView[1];
        Host.await("a popup", () -> {
            for (View v : all(screen.getWindow().getDecorView())) {
                if (v instanceof BasePopupView) {
                    found[0] = (BasePopupView) v;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Types into the input popup (XPopup asInputConfirm) shown over the screen and presses 确定. */
    public static void input(Activity screen, String text) {
        BasePopupView popup = popup(screen);
        find(popup, EditText.class).setText(text);
        for (View v : all(popup)) {
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                Host.click(v);
                return;
            }
        }
        throw new AssertionError("no 确定 in the popup");
    }

    /** In the print dialog (PrintDialog): one or two copies, and print. */
    public static void print(int copies) {
        Host.await("the print dialog", () -> Host.dialog() != null && Host.dialog().isShowing()
                && Host.dialog().findViewById(R.id.alert_btn) != null);
        Dialog d = Host.dialog();
        if (copies == 2) {
            tick(d.findViewById(R.id.radio_oth));
        }
        Host.click(d.findViewById(R.id.alert_btn));
    }

    /** Waits (running the app's looper) until the printer has received that many jobs; what it printed. */
    public static String printed(devices.Printer printer, int jobs) {
        Host.await(jobs + " print jobs", () -> printer.jobs().size() >= jobs);
        return printer.text();
    }

    /** Sets start and end in the date-range picker showing and presses 确定. */
    public static void range(LocalDate start, LocalDate end) {
        AlertDialog d = (AlertDialog) Host.dialog();
        DatePicker picker = find(d.getWindow().getDecorView(), DatePicker.class);
        picker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        picker.updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        Host.click(d.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    // ---- what the server stored ----------------------------------------------------------------------------

    /** The station's stored records of a table, oldest first. */
    public static List<Map<String, Object>> stored(Host.Login login, String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Host.server().rows(table)) {
            if (r.get("vid") != null && integer(r.get("vid")) == login.vid) {
                out.add(r);
            }
        }
        return out;
    }

    /** The record of a table with that id (or a record's id) as stored now, or null. */
    public static Map<String, Object> record(String table, Object id) {
        Object key = id instanceof Map ? ((Map<?, ?>) id).get("id") : id;
        for (Map<String, Object> r : Host.server().rows(table)) {
            if (integer(r.get("id")) == integer(key)) {
                return r;
            }
        }
        return null;
    }

    /** A stored number (ids are ints, values from requests BigDecimals or texts) as a double. */
    public static double num(Object v) {
        return v == null ? 0 : new BigDecimal(String.valueOf(v)).doubleValue();
    }

    /** A stored whole number (an id, a state, a count) as an int. */
    public static int integer(Object v) {
        return new BigDecimal(String.valueOf(v)).intValue();
    }

    /** A record's id. */
    public static int id(Map<String, Object> record) {
        return integer(record.get("id"));
    }

    /** Whether a stored amount (a number or its text, in any scale) equals the expected one. */
    public static boolean amount(String expected, Object stored) {
        return stored != null && new BigDecimal(expected).compareTo(new BigDecimal(String.valueOf(stored))) == 0;
    }

    // ---- what a station set up beforehand ------------------------------------------------------------------

    public static String today() {
        return LocalDate.now().toString();
    }

    /** A farmer of the station; more: other fields as key-values. */
    public static Map<String, Object> farmer(Host.Login login, String name, Object... more) {
        Map<String, Object> rec = Host.map("vid", login.vid, "name", name, "phone", "13800000000", "num_code", "");
        rec.putAll(Host.map(more));
        return Host.server().put("farmer", rec);
    }

    public static Map<String, Object> shipper(Host.Login login, String name) {
        return Host.server().put("shipper", Host.map("vid", login.vid, "name", name, "phone", "13800000000"));
    }

    /** A variety the station deals in, with one quality: its ve_type and quality, as plans and weighings name them. */
    public static Map<String, Object> variety(Host.Login login, String name, String quality) {
        return variety(login, name, quality, 0);
    }

    /** The same, with the variety's top price (0: no limit). */
    public static Map<String, Object> variety(Host.Login login, String name, String quality, double topPrice) {
        Object veid = Host.server().put("vetype", Host.map("name", name, "pid", 0)).get("id");
        Host.server().put("group_type", Host.map("vid", login.vid, "veid", veid, "top_price", topPrice));
        Object q = Host.server().put("quality", Host.map("vid", login.vid, "veid", veid, "name", quality)).get("id");
        return Host.map("ve_type", veid, "quality", q);
    }

    /** A receiving plan of today for the variety, from the shipper (null: none); more: other fields as key-values. */
    public static Map<String, Object> plan(Host.Login login, Map<String, Object> variety, Map<String, Object> shipper,
                                           Object... more) {
        Map<String, Object> rec = Host.map("vid", login.vid, "lessee_id", 0, "shipper_id", shipper == null ? 0 : shipper.get("id"),
                "ve_type", variety.get("ve_type"), "quality", variety.get("quality"), "order_weight", 1000, "in_price", 1.5,
                "brokerage", 0, "order_date", today(), "status", 0, "is_opening_price", 0);
        rec.putAll(Host.map(more));
        return Host.server().put("plan", rec);
    }

    /**
     * A weighing of the farmer made this morning on the plan (null: none), gross in 斤, not yet tared, priced or paid;
     * more: other fields as key-values.
     */
    public static Map<String, Object> order(Host.Login login, Map<String, Object> farmer, Map<String, Object> plan,
                                            Object gross, Object... more) {
        String time = today() + " 08:00:00";
        Map<String, Object> rec = Host.map("vid", login.vid, "lessee_id", 0, "gfid", farmer.get("id"),
                "order_id", plan == null ? 0 : plan.get("id"), "ve_type", plan == null ? 0 : plan.get("ve_type"),
                "quality", plan == null ? 0 : plan.get("quality"), "overweight_num", gross, "peeling_num", 0, "price", 0,
                "variable_price", 0, "basket_count", 1, "repay_status", 0, "payment", 0, "out_weight", 0,
                "is_peeling_all", 0, "order_type", 0, "comment", "", "overweight_time", time, "addtime", time);
        rec.putAll(Host.map(more));
        return Host.server().put("order", rec);
    }

    /** A weighing as {@link #order}, tared once and priced (price 0: not yet). */
    public static Map<String, Object> weighing(Host.Login login, Map<String, Object> farmer, Map<String, Object> plan,
                                               Object gross, Object tare, Object price, Object... more) {
        Object[] tared = {"peeling_1", tare, "peeling_num", 1, "price", price};
        return order(login, farmer, plan, gross, java.util.stream.Stream.concat(Arrays.stream(tared), Arrays.stream(more)).toArray());
    }
}
