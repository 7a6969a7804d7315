/*
 * Reads the region tree on a background thread and then moves back to the main thread. There it
 * either reports failure or shows a dialog of three NumberPickers, filled from the loaded list and
 * the preset names. Changing the province refills the city and county pickers, and changing the
 * city refills the county picker. The setters must be called before execute, because the flags and
 * the callback are read only when the load finishes.
 */
package com.valrotra.nc.login.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.R;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

/**
 * Loads the region list (res/raw/regions.json: provinces, cities, counties with numeric area ids) off
 * the main thread, then shows a province/city/county picker preset to execute(province, city, county)
 * (names matched by prefix, so "山东" finds 山东省). A hidden province column keeps the preset province;
 * with the county column hidden, or a city without counties, the county passed on is null.
 */
public class AddressPickTask {

    /**
     * Both methods run on the main thread. onAddressInitFailed also covers a parse error, because
     * load turns that into an empty list.
     */
    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }

    /**
     * One static single-thread executor is shared by all instances, so loads queue one after
     * another. The daemon thread does not keep the process alive.
     */
    private static final Executor LOADER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "AddressPickTask");
        t.setDaemon(true);
        return t;
    });

    private final Activity activity;
    private boolean hideProvince;
    private boolean hideCounty;
    private Callback callback;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * preset holds up to three names in province, city, county order, and a missing or null entry
     * selects the first item. If the activity is finishing or destroyed when the load returns,
     * nothing is shown and the callback is not called.
     */
    public void execute(String... preset) {
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            List<Province> provinces = load();
            main.post(() -> {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (provinces.isEmpty()) {
                    if (callback != null) {
                        callback.onAddressInitFailed();
                    }
                } else {
                    show(provinces, preset);
                }
            });
        });
    }

    /**
     * Never returns null: a null from Gson and any exception, which is logged, both give an empty
     * list.
     */
    private List<Province> load() {
        try (InputStream in = activity.getResources().openRawResource(R.raw.regions);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            List<Province> list = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            Logger.e(e, "地区数据加载失败");
            return new ArrayList<>();
        }
    }

    private void show(List<Province> provinces, String[] preset) {
        NumberPicker provincePicker = new NumberPicker(activity);
        NumberPicker cityPicker = new NumberPicker(activity);
        NumberPicker countyPicker = new NumberPicker(activity);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Blocking descendant focus keeps each picker's text field from taking focus. Every column
        // gets an equal share of the row's width.
        for (NumberPicker p : new NumberPicker[]{provincePicker, cityPicker, countyPicker}) {
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (hideProvince) {
            provincePicker.setVisibility(View.GONE);
        }
        if (hideCounty) {
            countyPicker.setVisibility(View.GONE);
        }

        // The preset city is looked up only among the preset province's cities. A province with no
        // cities gives c = 0, and counties() then returns an empty list.
        int p = indexOf(provinces, preset, 0);
        int c = indexOf(provinces.get(p).getCities(), preset, 1);
        fill(provincePicker, provinces, p);
        fill(cityPicker, provinces.get(p).getCities(), c);
        fill(countyPicker, counties(provinces.get(p), c), indexOf(counties(provinces.get(p), c), preset, 2));

        // A new province resets city and county to their first entries, and the preset no longer
        // applies.
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(cityPicker, provinces.get(newVal).getCities(), 0);
            fill(countyPicker, counties(provinces.get(newVal), 0), 0);
        });
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(countyPicker, counties(provinces.get(provincePicker.getValue()), newVal), 0));

        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // A province with no cities shows only a blank city entry, so OK closes the
                    // dialog without calling back.
                    Province province = provinces.get(provincePicker.getValue());
                    if (province.getCities().isEmpty()) {
                        return;
                    }
                    City city = province.getCities().get(cityPicker.getValue());
                    County county = hideCounty || city.getCounties().isEmpty()
                            ? null : city.getCounties().get(countyPicker.getValue());
                    if (callback != null) {
                        callback.onAddressPicked(province, city, county);
                    }
                })
                .show();
    }

    /**
     * Checks cityIndex against the city list, so a province without cities yields an empty county
     * list instead of throwing.
     */
    private static List<County> counties(Province province, int cityIndex) {
        List<City> cities = province.getCities();
        return cityIndex < cities.size() ? cities.get(cityIndex).getCounties() : new ArrayList<>();
    }

    /** Index of the first item whose name starts with preset[column]; 0 when there is none. */
    private static int indexOf(List<?> items, String[] preset, int column) {
        // Matches on each item's toString() with startsWith, and the first match wins. For
        // example, with items "北京市" and "山东省" and a preset of "山东", the result is 1.
        if (preset != null && column < preset.length && preset[column] != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).toString().startsWith(preset[column])) {
                    return i;
                }
            }
        }
        return 0;
    }

    private static void fill(NumberPicker picker, List<?> items, int selected) {
        // Always at least one slot, so an empty list shows a single blank entry with a max value
        // of 0, while three items give a max of 2.
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).toString();
        }
        // Clearing the displayed values first lets a longer list replace a shorter one.
        // NumberPicker rejects a max value beyond the end of the array still set.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // selected is clamped to the last index, and with wrapping off the wheel stops at both
        // ends.
        picker.setValue(Math.min(selected, names.length - 1));
        picker.setWrapSelectorWheel(false);
    }
}
