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

    /**
     * Host.next for the home jobs' screens: waits for the app to open the activity and creates it. The app's
     * long-lived services (ZyfService, Paho's MqttService) were created at the start; a screen binding them again
     * must reach those instances (Robolectric queues every bindService as a started service, and Host.next
     * would create a second ZyfService whose MQTT client, with the same client id, knocks the first off the broker).
     */
    public static <T extends android.app.Activity> T next(Class<T> type) {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        android.content.Intent[] started = new android.content.Intent[1];
        Host.await("the app to open " + type.getSimpleName(), () -> {
            for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        });
        for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            String name = i.getComponent() == null ? "" : i.getComponent().getClassName();
            if (!name.equals(com.valrotra.nc.connection.ZyfService.class.getName())
                    && !name.equals(org.eclipse.paho.android.service.MqttService.class.getName())) {
                Host.createService(i);
            }
        }
        return Host.launch(type, started[0]);
    }

    /** The first tap on the home list only asks for the phone/storage permissions (granted by the host). */
    public static void allow(HomeFragment home) {
        FragmentHomeBinding b = Host.binding(home);
        Host.click(b.tevQp1);
        Host.await("the permissions and the default device", () -> !App.getInstance().mmkv.decodeBool("requestPermisFlag2", true)
                && "设备切换成功！".equals(Host.toast()));
    }

    /** A person's pause between two steps (the app stamps farmers to the second; Robolectric's clock stands still). */
    public static void pause() {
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

    /** A weighing already on the server (gross in 斤), of today. */
    public static java.util.Map<String, Object> weighing(Host.Login login, Object fid, java.util.Map<String, Object> plan, String gross) {
        return Host.server().put("order", Host.map("vid", login.vid, "gfid", fid, "order_id", plan.get("id"),
                "ve_type", plan.get("ve_type"), "quality", plan.get("quality"), "overweight_num", gross, "price", 0,
                "peeling_num", 0, "repay_status", 0, "basket_count", 1, "overweight_time", today()));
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
