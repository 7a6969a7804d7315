package com.valrotra.nc.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.valrotra.nc.setting.camera.CameraActivity;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Steps of the settings-tab jobs: the host's camera, photo picker, OCR, contacts and wedge card reader. */
public final class SettingsSteps {
    private SettingsSteps() {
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
        Host.back(caller, camera);
    }

    /** A person picks this picture in the photo picker the caller opened; the picker's result goes back. */
    public static void pickPhoto(Activity caller, File picture) {
        BGAPhotoPickerActivity picker = Host.next(BGAPhotoPickerActivity.class);
        GridView grid = Steps.find(picker.getWindow().getDecorView(), GridView.class);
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
        Host.back(caller, picker);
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
}
