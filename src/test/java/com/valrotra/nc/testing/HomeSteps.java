package com.valrotra.nc.testing;

import android.widget.TextView;

import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.databinding.FragmentHomeBinding;
import com.valrotra.nc.home.HomeFragment;

import java.util.List;

/** Steps on the home tab's farmer list. */
public final class HomeSteps {
    private HomeSteps() {
    }

    /** The app from its start, its home tab, the permissions it asks for granted. */
    public static HomeFragment start(Host.Login login) {
        HomeFragment home = Host.fragment(Host.startLoggedIn(login), HomeFragment.class);
        allow(home);
        return home;
    }

    /** The first tap on the home list only asks for the phone/storage permissions (granted by the host). */
    public static void allow(HomeFragment home) {
        FragmentHomeBinding b = Host.binding(home);
        Host.click(b.tevQp1);
        Host.await("the permissions and the default device", () -> !App.getInstance().mmkv.decodeBool("requestPermisFlag2", true)
                && "设备切换成功！".equals(Host.toast()));
    }

    /** Types into a field and waits out the screen's typing delay. */
    public static void type(TextView field, String text) {
        field.setText(text);
        Host.pause();
    }

    /** Waits until ZyfService has subscribed to the device topics (it logs each subscription). */
    public static void deviceTopicsReady(String topic) {
        Host.await("the device topics", () -> org.robolectric.shadows.ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg != null && l.msg.contains("MQTT--订阅成功") && l.msg.contains(topic + "_card")));
    }

    /** The farmer names of the home list, top to bottom. */
    public static List<String> farmers(HomeFragment home) {
        FragmentHomeBinding b = Host.binding(home);
        return Steps.column(b.listPeasant, R.id.tev_name);
    }

    /** Taps a button in a farmer's row of the home list. */
    public static void tapFarmer(HomeFragment home, String name, int buttonId) {
        FragmentHomeBinding b = Host.binding(home);
        Steps.tapInRow(b.listPeasant, name, buttonId);
    }
}
