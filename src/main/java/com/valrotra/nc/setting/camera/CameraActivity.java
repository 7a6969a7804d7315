/*
 * Shows a hint for the requested document and then hands off to another app for the image. On the
 * first creation it makes a new file path, shares it through a FileProvider URI and starts the
 * capture; after a re-creation it only restores that path and waits for the result.
 * onActivityResult turns either a captured or a picked image into a single path, sets the result
 * and always finishes.
 */
package com.valrotra.nc.setting.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/**
 * 证件拍照：身份证正面(1)、身份证反面(2)、营业执照(4)、银行卡(5)。
 * The photo is taken by the device's camera app into a file under the app's files dir; where no
 * camera app answers, an existing image is picked instead. The caller gets the file's path with
 * getResult when the result code is RESULT_CODE.
 */
public class CameraActivity extends AppCompatActivity {
    /**
     * Callers must match request code 19 and then check for result code 20, not RESULT_OK.
     */
    public static final int REQUEST_CODE = 19;
    public static final int RESULT_CODE = 20;
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_RESULT = "result";
    private static final String STATE_PATH = "path";
    private static final int RC_CAMERA = 1;
    private static final int RC_PICK = 2;

    /** Path of the file the camera app writes; kept over a re-creation while the camera is open. */
    private String mPath;

    public static void openCertificateCamera(Activity activity, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static String getResult(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText(title(getIntent().getIntExtra(EXTRA_TYPE, 0)));
        setContentView(hint);
        if (savedInstanceState != null) {
            mPath = savedInstanceState.getString(STATE_PATH);
            // The capture or the picker is already open, so starting another one here would open a
            // second screen.
            return;
        }
        File dir = new File(getFilesDir(), "camera");
        // The result of mkdirs is not checked; a directory that already exists is fine.
        dir.mkdirs();
        // The time in the name keeps each shot in its own file.
        File file = new File(dir, "certificate_" + System.currentTimeMillis() + ".jpg");
        mPath = file.getAbsolutePath();
        // The authority must match a provider declared for this package with ".fileprovider", and
        // its paths must cover files/camera, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grants let the camera app write to the URI it was given.
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(camera, RC_CAMERA);
        } catch (ActivityNotFoundException e) {
            Logger.d("没有相机应用，改为选择图片");
            // The picker is asked for one image, and photos taken from inside it go to the same
            // directory.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(dir)
                    .maxChooseCount(1)
                    .build(), RC_PICK);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PATH, mPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (resultCode == RESULT_OK) {
            // File.length is 0 for a missing file, so a camera app that answers RESULT_OK without
            // writing counts as nothing taken.
            if (requestCode == RC_CAMERA && mPath != null && new File(mPath).length() > 0) {
                path = mPath;
            } else if (requestCode == RC_PICK) {
                ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
                // Only the first path is used, matching maxChooseCount(1).
                path = photos.isEmpty() ? null : photos.get(0);
            }
        }
        // Nothing taken or picked: the caller gets RESULT_CANCELED and keeps its form as it was.
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            Logger.d("图片地址" + path);
            // The result code is RESULT_CODE (20), and the path travels under the key that
            // getResult reads.
            setResult(RESULT_CODE, new Intent().putExtra(EXTRA_RESULT, path));
        }
        finish();
    }

    /**
     * Types 3 and 0, and any other value, get the generic prompt; 0 is also what a missing extra
     * gives.
     */
    private static String title(int type) {
        switch (type) {
            case 1:
                return "请拍摄身份证正面";
            case 2:
                return "请拍摄身份证反面";
            case 4:
                return "请拍摄营业执照";
            case 5:
                return "请拍摄银行卡";
            default:
                return "请拍照";
        }
    }
}
