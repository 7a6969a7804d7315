/*
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, rxjava3 flavour, not served here):
 * asks Android for runtime permissions through a headless fragment and reports the real result.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.SingleSubject;

/**
 * Offers only requestEachCombined, unlike RxPermissions, which also has request, requestEach,
 * ensure and isGranted; a call checks which permissions are still missing, asks for those through
 * the headless fragment and folds its answers into one combined Permission.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * Requests the permissions not yet granted and emits one Permission for all of them: granted when
     * every one is granted, shouldShowRequestPermissionRationale when a denied one may be asked again.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.defer(() -> {
            final FragmentActivity host = activity != null ? activity : fragment.requireActivity();
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(host, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(new Permission(TextUtils.join(", ", permissions), true, false));
            }
            return headless().request(missing.toArray(new String[0]))
                    .map(results -> combine(host, permissions, results));
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private Permission combine(FragmentActivity host, String[] permissions, Map<String, Boolean> results) {
        boolean granted = true;
        boolean rationale = false;
        for (String p : permissions) {
            Boolean result = results.get(p);
            boolean ok = result != null ? result
                    : ContextCompat.checkSelfPermission(host, p) == PackageManager.PERMISSION_GRANTED;
            if (!ok) {
                granted = false;
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(host, p);
            }
        }
        return new Permission(TextUtils.join(", ", permissions), granted, rationale);
    }

    private HeadlessFragment headless() {
        FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        HeadlessFragment f = (HeadlessFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new HeadlessFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    /** A fragment without a view that asks for the permissions and hands the answer on. */
    public static class HeadlessFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private final List<SingleSubject<Map<String, Boolean>>> pending = new ArrayList<>();

        @SuppressWarnings("deprecation")
        Observable<Map<String, Boolean>> request(String[] permissions) {
            SingleSubject<Map<String, Boolean>> subject = SingleSubject.create();
            pending.add(subject);
            requestPermissions(permissions, REQUEST_CODE);
            return subject.toObservable();
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || pending.isEmpty()) {
                return;
            }
            Map<String, Boolean> results = new HashMap<>();
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                results.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            // The answer always goes to the oldest pending request, whatever permissions came
            // back, whereas RxPermissions keeps one subject per permission name and answers each
            // request by name.
            pending.remove(0).onSuccess(results);
        }
    }
}
