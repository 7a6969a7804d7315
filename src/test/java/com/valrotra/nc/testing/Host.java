package com.valrotra.nc.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import com.valrotra.nc.App;
import com.valrotra.nc.room.AppDatabase;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.StubServer;
import stage.Stage;

/**
 * The host's part of running the app under Robolectric, for the tests and the start command: what Android
 * would do around the app (grant permissions, create the services the app starts or binds, create the
 * activities it starts, run its main looper) and what a person would have set up on the back end.
 */
public final class Host {
    private static final AtomicInteger STATIONS = new AtomicInteger();
    private static final List<ServiceController<? extends Service>> SERVICES = new ArrayList<>();
    private static final List<org.robolectric.android.controller.ActivityController<? extends Activity>> ACTIVITIES =
            new ArrayList<>();

    private Host() {
    }

    /** A log-in of a station set up on the server stand-in, with one default device on topic {@code topic}. */
    public static final class Login {
        public final int vid;
        public final String token;
        public final String phone;
        public final String password;
        public final String topic;
        public final String devicetoken;

        Login(int vid, String token, String phone, String password, String topic, String devicetoken) {
            this.vid = vid;
            this.token = token;
            this.phone = phone;
            this.password = password;
            this.topic = topic;
            this.devicetoken = devicetoken;
        }
    }

    public static StubServer server() {
        return Stage.get().server;
    }

    public static String brokerUrl() {
        return Stage.get().broker.url();
    }

    /**
     * A station with its boss account, the given settings (any profile setting of UpdateBean) and one default
     * device: scale, card reader and printer on one MQTT topic (is_android 1, iottoken empty: MQTT mode), weighing
     * in the station's weight_unit.
     */
    public static Login station(Map<String, Object> settings) {
        int n = STATIONS.incrementAndGet();
        String phone = String.format("139%08d", n + System.nanoTime() % 1000000 * 100);
        String devicetoken = "dev-" + phone;
        Map<String, Object> values = new HashMap<>(settings);
        values.put("devicetoken", devicetoken);
        StubServer.Station s = server().station("第" + n + "收购站", phone, "123456", values);
        String topic = "T" + s.vid();
        Map<String, Object> device = new HashMap<>();
        device.put("vid", s.vid());
        device.put("name", "一号秤");
        device.put("iottoken", "");
        device.put("iottoken2", "");
        device.put("pr_topic1", topic);
        device.put("def_device", 1);
        device.put("weight_unit", settings.getOrDefault("weight_unit", 1));
        device.put("is_android", 1);
        server().put("device", device);
        return new Login(s.vid(), s.token(), phone, "123456", topic, devicetoken);
    }

    public static Login station() {
        return station(new HashMap<>());
    }

    /**
     * A staff member (user_type 1) of the station, logged in earlier on his own device, with only the powers given:
     * codes, each followed by its power_state where that is not 0 (allowed); a code not given is refused.
     */
    public static Login staff(Login station, Object... powers) {
        return manager(station, "137" + station.phone.substring(3), 1, 0, powers);
    }

    /**
     * A manager of the station set up on the back end (user_type 0/2 boss, 1/3 employee; lessee_id > 0 for a tenant's),
     * with powers given as for {@link #staff}, and a log-in for them.
     */
    public static Login manager(Login station, String phone, int userType, int lesseeId, Object... powers) {
        List<Object> granted = new ArrayList<>();
        for (int k = 0; k < powers.length; k++) {
            int id = powerId((String) powers[k]);
            int state = k + 1 < powers.length && powers[k + 1] instanceof Integer ? (Integer) powers[++k] : 0;
            granted.add(map("power_id", id, "power_state", state));
        }
        String token = java.util.UUID.randomUUID().toString();
        server().put("manager", map("vid", station.vid, "name", "员工" + phone.substring(7), "phone", phone,
                "password", "123456", "user_type", userType, "lessee_id", lesseeId, "token", token,
                "devicetoken", "dev-" + phone, "v_power", granted));
        return new Login(station.vid, token, phone, "123456", station.topic, "dev-" + phone);
    }

    /** The id of the power with that code in the back end's power catalogue. */
    public static int powerId(String code) {
        for (Map<String, Object> p : server().rows("power")) {
            if (code.equals(p.get("code"))) {
                return ((Number) p.get("power_id")).intValue();
            }
        }
        throw new IllegalArgumentException("no power " + code);
    }

    /** What an earlier log-in left in the app's storage (LoginActivity stores these). */
    public static void rememberLogin(Login login) {
        App.getInstance().mmkv.encode("Token", login.token);
        App.getInstance().mmkv.encode("Devicetoken", login.devicetoken);
    }

    /** Starts the app as its launcher does, after an earlier log-in, and waits for the home tab. */
    public static com.valrotra.nc.AppActivity startLoggedIn(Login login) {
        rememberLogin(login);
        launch(com.valrotra.nc.login.SplashActivity.class);
        com.valrotra.nc.AppActivity main = next(com.valrotra.nc.AppActivity.class);
        await("the home tab", () -> fragment(main, com.valrotra.nc.home.HomeFragment.class) != null);
        return main;
    }

    /** The fragment of that class shown in the activity's navigation host, or null. */
    public static <F extends androidx.fragment.app.Fragment> F fragment(androidx.fragment.app.FragmentActivity activity, Class<F> type) {
        for (androidx.fragment.app.Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment f : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) {
                    return type.cast(f);
                }
            }
        }
        return null;
    }

    /** Taps a tab of the bottom navigation (0 首页, 1 账单, 2 设置) and returns the fragment it shows. */
    public static <F extends androidx.fragment.app.Fragment> F tab(com.valrotra.nc.AppActivity main, int index, Class<F> type) {
        com.valrotra.nc.databinding.ActivityAppBinding b = binding(main);
        b.bottomNavView.setSelectedItemId(b.bottomNavView.getMenu().getItem(index).getItemId());
        await(type.getSimpleName(), () -> fragment(main, type) != null);
        return fragment(main, type);
    }

    /** Android's side before the app runs: the manifest's permissions granted, Paho's MQTT service bindable. */
    public static void prepare() {
        Application app = ApplicationProvider.getApplicationContext();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app).grantPermissions(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        createService(new Intent(app, MqttService.class));
    }

    /**
     * Creates a service as Android does when the app starts or binds it, and makes it bindable; a service runs
     * once, so a later start or bind of a running one reaches the same instance.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Service> T createService(Intent intent) {
        Application app = ApplicationProvider.getApplicationContext();
        for (ServiceController<? extends Service> running : SERVICES) {
            if (running.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                return (T) running.get();
            }
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ServiceController<T> controller = Robolectric.buildService(type, intent).create();
            SERVICES.add(controller);
            ComponentName name = new ComponentName(app, type);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent().setComponent(name), name, controller.get().onBind(intent));
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates the services the app has started (or bound: Robolectric lists those too) since the last call. */
    public static void startedServices() {
        Application app = ApplicationProvider.getApplicationContext();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            createService(i);
        }
    }

    /** Starts an activity as the launcher (or another app) would, and runs the looper. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        ACTIVITIES.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Android showing the screen below again when the one on top closes (Robolectric leaves it paused). */
    public static void back(Activity below) {
        controller(below).pause().resume();
        idle();
    }

    /** The same when the screen on top was started for a result: Android hands its result to the screen below first. */
    public static void back(Activity below, Activity above) {
        org.robolectric.android.controller.ActivityController<? extends Activity> c = controller(below);
        c.pause();
        shadowOf(below).receiveResult(above.getIntent(), shadowOf(above).getResultCode(), shadowOf(above).getResultIntent());
        c.resume();
        idle();
    }

    private static org.robolectric.android.controller.ActivityController<? extends Activity> controller(Activity screen) {
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : ACTIVITIES) {
            if (c.get() == screen) {
                return c;
            }
        }
        throw new IllegalArgumentException(screen + " was not made by Host");
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(ApplicationProvider.getApplicationContext(), type));
    }

    /** Waits for the app to start an activity of the given class and returns the intent (the activity is not made). */
    public static Intent opened(Class<?> type) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] started = new Intent[1];
        await("the app to open " + type.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        });
        return started[0];
    }

    /** Waits for the app to start an activity of the given class, then creates it (after the services it started). */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = opened(type);
        startedServices();
        return launch(type, intent);
    }

    /** The screen's view binding (BaseVBActivity.viewBinding / BaseVBFragment.viewBinding). */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Object screen) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("viewBinding");
                f.setAccessible(true);
                return (B) f.get(screen);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(screen + " has no viewBinding");
    }

    /** Runs the main looper until the condition holds; background work (network, database, MQTT) goes on meanwhile. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** As {@link #await}, with the looper's clock moving on meanwhile (pull-to-refresh animations, delayed posts). */
    public static void awaitAsTimePasses(String what, BooleanSupplier condition) {
        await(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Lets the looper's clock move on by millis, running what falls due. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        idle();
    }

    /**
     * A person's pause between two steps: the app stamps what it finds with the wall clock, to the second
     * (TimeUtils.getNowString), and its typing delays run on the looper's clock, so both move on.
     */
    public static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Runs what is due on the main looper and lets a moment pass for background work to answer. */
    public static void idle() {
        for (int k = 0; k < 5; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks as a person does (Robolectric's clock moves on first, so click guards let it through). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        if (!view.performClick()) {
            throw new AssertionError("nothing handles a click on " + view);
        }
        idle();
    }

    /** Taps the link or tick box that covers the given character of a text (ClickableSpan), as a finger would. */
    public static void tapText(TextView view, int offset) {
        android.text.Spanned text = (android.text.Spanned) view.getText();
        for (android.text.style.ClickableSpan span : text.getSpans(offset, offset + 1, android.text.style.ClickableSpan.class)) {
            span.onClick(view);
            idle();
            return;
        }
        throw new AssertionError("nothing to tap at " + offset + " in " + text);
    }

    public static void tapText(TextView view, String phrase) {
        int at = view.getText().toString().indexOf(phrase);
        if (at < 0) {
            throw new AssertionError(phrase + " is not in " + view.getText());
        }
        tapText(view, at);
    }

    /** The text of the latest toast (plain or with its own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView());
    }

    /** Whether a toast with that text was shown in this test (not only the latest: a screen may toast again). */
    public static boolean toasted(String text) {
        Application app = ApplicationProvider.getApplicationContext();
        for (Toast t : shadowOf(app).getShownToasts()) {
            if (t.getView() != null && texts(t.getView()).equals(text)) {
                return true;
            }
        }
        return ShadowToast.showedToast(text);
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts a person sees in a view tree, one per line. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                sb.append(t.toString().trim()).append('\n');
            } else if (v instanceof android.widget.EditText && ((TextView) v).getHint() != null) {
                sb.append('[').append(((TextView) v).getHint()).append("]\n");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                collect(g.getChildAt(k), sb);
            }
        }
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * After a test: what outlives one Robolectric application in this JVM: its screens (still observing the app's
     * event bus), its services, the database singleton, the double-tap guard.
     */
    public static void reset() {
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : ACTIVITIES) {
            try {
                c.close();
            } catch (RuntimeException ignored) {
                // a screen that failed to start has nothing to close
            }
        }
        ACTIVITIES.clear();
        for (ServiceController<? extends Service> s : SERVICES) {
            try {
                s.destroy();
            } catch (RuntimeException ignored) {
                // a service that failed to start has nothing to stop
            }
        }
        SERVICES.clear();
        try {
            // the double-tap guard remembers the last tap on a clock that Robolectric starts afresh for each test
            Field lastTap = com.valrotra.nc.util.CheckDoubleClick.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.set(null, Long.MIN_VALUE / 2);
            Field f = AppDatabase.class.getDeclaredField("INSTANCE");
            f.setAccessible(true);
            AppDatabase db = (AppDatabase) f.get(null);
            if (db != null) {
                db.close();
            }
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** JSON-ish map literal for settings and seed records. */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new HashMap<>();
        for (int k = 0; k < keyValues.length; k += 2) {
            m.put((String) keyValues[k], keyValues[k + 1]);
        }
        return m;
    }
}
