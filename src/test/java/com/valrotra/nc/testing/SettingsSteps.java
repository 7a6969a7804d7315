package com.valrotra.nc.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.hjq.bar.TitleBar;
import com.huawei.hms.hmsscankit.ScanInputActivity;
import com.valrotra.nc.R;
import com.valrotra.nc.setting.camera.CameraActivity;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Steps of the settings-tab jobs: title-bar taps, list rows, pickers, the host's scanner, camera and going back. */
public final class SettingsSteps {
    private SettingsSteps() {
    }

    /** Taps the title bar's right text (添加, 提交, 保存 ...), which a person sees. */
    public static void right(Activity screen) {
        TitleBar bar = screen.findViewById(R.id.titleBar);
        TextView right = (TextView) bar.getChildAt(2);
        if (right.getText().length() == 0) {
            throw new AssertionError(screen.getClass().getSimpleName() + " shows no right title");
        }
        Host.click(right);
    }

    /** The row of a list that shows this text (the list laid out first, as the screen draws it). */
    public static View row(RecyclerView list, String text) {
        Host.await("a row with " + text, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return find(list, text) != null;
        });
        return find(list, text);
    }

    private static View find(RecyclerView list, String text) {
        layout(list.getRootView());
        for (int k = 0; k < list.getChildCount(); k++) {
            View row = list.getChildAt(k);
            if (Host.texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The texts of every row of a list, a moment later (the screen's animations go on). */
    public static String rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        layout(list.getRootView());
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < list.getChildCount(); k++) {
            sb.append(Host.texts(list.getChildAt(k))).append('\n');
        }
        return sb.toString();
    }

    /** Taps a view with that id inside the row that shows the text. */
    public static void tapInRow(RecyclerView list, String text, int id) {
        Host.click(row(list, text).findViewById(id));
    }

    /** Picks an entry of a list dialog (SingleDialog, BankAccTypeDialog) by its text. */
    public static void pick(Dialog dialog, String text) {
        RecyclerView list = findList(dialog.getWindow().getDecorView());
        Host.click(row(list, text));
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                RecyclerView r = findList(((ViewGroup) v).getChildAt(k));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Measures and lays out a window's views at the screen's size, as a frame would. */
    public static void layout(View root) {
        android.util.DisplayMetrics dm = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
    }

    /**
     * What Android does for the screen below when the one above it closes: it was paused while the other was
     * shown and is resumed when it comes back (a result, if any, is delivered before it resumes).
     */
    public static void back(Activity below) {
        backWith(below, null, 0, null);
    }

    private static void backWith(Activity below, Intent request, int resultCode, Intent result) {
        android.app.Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(below);
        if (request != null) {
            shadowOf(below).receiveResult(request, resultCode, result);
        }
        instrumentation.callActivityOnResume(below);
        Host.idle();
    }

    /** The host's scanner: the scan screen the app opened reads this text; its result goes back to the caller. */
    public static void scan(Activity caller, String text) {
        ScanInputActivity scanner = Host.next(ScanInputActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) root.getChildAt(1)).setText(text);
        ViewGroup buttons = (ViewGroup) root.getChildAt(2);
        Host.click(buttons.getChildAt(1));
        backWith(caller, scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** A picture as a camera leaves it (a small JPEG file) in that folder; its colours differ with what it shows. */
    public static File photo(File dir, String shows) {
        dir.mkdirs();
        File f = new File(dir, shows + ".jpg");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, shows.hashCode() * (x + 1) ^ y);
            }
        }
        try {
            javax.imageio.ImageIO.write(image, "jpg", f);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return f;
    }

    /** What the server's OCR reads on that picture (the host's part: there is no OCR engine here). */
    public static void ocr(File picture, Object... fields) {
        Map<String, Object> row = Host.map(fields);
        try {
            row.put("sha1", server.StubServer.digest(Files.readAllBytes(picture.toPath())));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Host.server().put("ocr", row);
    }

    /**
     * The host's camera app: the certificate camera the caller opened asks it for a picture, it writes this one
     * where asked; the certificate camera's result goes back to the caller.
     */
    public static void camera(Activity caller, File picture) {
        CameraActivity camera = Host.next(CameraActivity.class);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the file behind the app's FileProvider address (files-path "camera")
        try (OutputStream o = new FileOutputStream(new File(camera.getFilesDir(), "camera/" + out.getLastPathSegment()))) {
            o.write(Files.readAllBytes(picture.toPath()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        backWith(caller, camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** A person picks this picture in the photo picker the caller opened; the picker's result goes back. */
    public static void pickPhoto(Activity caller, File picture) {
        BGAPhotoPickerActivity picker = Host.next(BGAPhotoPickerActivity.class);
        GridView grid = findGrid(picker.getWindow().getDecorView());
        Host.await("the picker to list " + picture.getName(), () -> {
            for (int k = 0; k < grid.getCount(); k++) {
                if (picture.getAbsolutePath().equals(grid.getItemAtPosition(k))) {
                    return true;
                }
            }
            return false;
        });
        for (int k = 0; k < grid.getCount(); k++) {
            if (picture.getAbsolutePath().equals(grid.getItemAtPosition(k))) {
                grid.performItemClick(null, k, k);
                break;
            }
        }
        backWith(caller, picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static GridView findGrid(View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                GridView g = findGrid(((ViewGroup) v).getChildAt(k));
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }

    /** A keyboard-wedge card reader: it types the card's code into the focused field and presses Enter. */
    public static void wedge(android.widget.EditText field, String code) {
        for (char c : code.toCharArray()) {
            int key = android.view.KeyEvent.KEYCODE_0 + (c - '0');
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key));
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key));
        }
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        Host.idle();
    }

    /** The phone's contacts (name, number pairs), kept by the host's contacts provider. */
    public static void contacts(String... nameNumber) {
        Contacts.people.clear();
        for (int k = 0; k < nameNumber.length; k += 2) {
            Contacts.people.add(new String[]{String.valueOf(k / 2 + 1), nameNumber[k], nameNumber[k + 1]});
        }
        org.robolectric.Robolectric.buildContentProvider(Contacts.class).create(android.provider.ContactsContract.AUTHORITY);
    }

    /**
     * The host's contacts provider: contacts (_id, display_name) and their phone numbers (data1 by contact_id).
     * Like Android's, it refuses a column it does not have.
     */
    public static final class Contacts extends android.content.ContentProvider {
        static final List<String[]> people = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            boolean phones = uri.getPath().startsWith("/data/phones");
            android.database.MatrixCursor out = new android.database.MatrixCursor(projection);
            for (String[] p : people) {
                if (phones && !("contact_id=" + p[0]).equals(selection)) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    switch (projection[k]) {
                        case "_id" -> row[k] = Long.parseLong(p[0]);
                        case "display_name" -> row[k] = p[1];
                        case "data1" -> row[k] = p[2];
                        default -> throw new IllegalArgumentException("Invalid column " + projection[k]);
                    }
                }
                out.addRow(row);
            }
            return out;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }

    /** A staff member (员工) of the station, logged in earlier, allowed only the powers named (the rest denied). */
    public static Host.Login staff(Host.Login station, String... allowed) {
        List<Object> powers = new ArrayList<>();
        for (Map<String, Object> p : Host.server().rows("power")) {
            powers.add(Host.map("power_id", p.get("power_id"),
                    "power_state", java.util.Arrays.asList(allowed).contains(p.get("code")) ? 0 : 1));
        }
        String phone = "137" + station.phone.substring(3);
        String token = java.util.UUID.randomUUID().toString();
        Host.server().put("manager", Host.map("vid", station.vid, "name", "员工" + station.vid, "phone", phone,
                "password", "123456", "user_type", 1, "lessee_id", 0, "token", token, "v_power", powers,
                "devicetoken", "dev-" + phone));
        return new Host.Login(station.vid, token, phone, "123456", station.topic, "dev-" + phone);
    }

    /** Seeds rows of a table all stations share, once per JVM (matched by name). */
    @SafeVarargs
    public static void shared(String table, Map<String, Object>... rows) {
        for (Map<String, Object> row : rows) {
            boolean there = false;
            for (Map<String, Object> r : Host.server().rows(table)) {
                there |= row.get("name").equals(r.get("name"));
            }
            if (!there) {
                Host.server().put(table, row);
            }
        }
    }

    /** A stored number (ids are ints, values from requests BigDecimals) as an int. */
    public static int num(Object v) {
        return new java.math.BigDecimal(String.valueOf(v)).intValue();
    }

    /** The stored rows of a table for one station. */
    public static List<Map<String, Object>> rowsOf(String table, int vid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Host.server().rows(table)) {
            if (r.get("vid") != null && num(r.get("vid")) == vid) {
                out.add(r);
            }
        }
        return out;
    }
}
