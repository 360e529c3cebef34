/*
 * Loads a province, city and area tree from the asset city.json on a background thread with
 * fastjson. On the main thread it then builds three NumberPicker wheels in a dialog. Each wheel
 * lists the children of the entry picked on the wheel to its left, so changing a wheel refills the
 * wheels to its right from their first entries. The names passed to execute are read back in
 * onPostExecute to preselect each level, and OK reports the three names with the code of the
 * deepest entry found.
 */
package com.renvibex.moldyun.view.wheelview;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / area picker. execute(province, city, area) loads the address tree from the
 * asset city.json in the background, then shows three linked wheels starting at the given names
 * (or at the first entries), and hands the pick to CallBack.work with the area's code.
 * city.json: [{"name":"…","code":"…","children":[{city, with "children": [{area}]}]}].
 */
public class AddressInitTask extends AsyncTask<String, Void, List<AddressInitTask.Area>> {
    private static final String ASSET = "city.json";
    private final Activity activity;
    private CallBack callBack;
    /**
     * Names to preselect, province first; any missing level starts at its first entry.
     */
    private String[] selected = new String[0];

    public AddressInitTask(Activity activity) {
        this.activity = activity;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected List<Area> doInBackground(String... params) {
        selected = params == null ? new String[0] : params;
        List<Area> list = null;
        try {
            // A read or parse failure is printed and becomes an empty list, as a null result does;
            // for an empty list, onPostExecute shows no dialog.
            list = JSON.parseArray(AssetsUtils.readText(activity, ASSET), Area.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    protected void onPostExecute(List<Area> provinces) {
        // Nothing is shown once the activity is finishing or when no provinces loaded.
        if (activity.isFinishing() || provinces.isEmpty()) return;
        NumberPicker province = new NumberPicker(activity);
        NumberPicker city = new NumberPicker(activity);
        NumberPicker area = new NumberPicker(activity);
        fill(province, provinces, selected.length > 0 ? selected[0] : null);
        fill(city, children(provinces, province), selected.length > 1 ? selected[1] : null);
        fill(area, children(children(provinces, province), city), selected.length > 2 ? selected[2] : null);
        province.setOnValueChangedListener((p, o, n) -> {
            fill(city, children(provinces, province), null);
            fill(area, children(children(provinces, province), city), null);
        });
        city.setOnValueChangedListener((p, o, n) -> fill(area, children(children(provinces, province), city), null));

        LinearLayout layout = new LinearLayout(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(province, lp);
        layout.addView(city, new LinearLayout.LayoutParams(lp));
        layout.addView(area, new LinearLayout.LayoutParams(lp));
        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (callBack == null) return;
                    Area p = pick(provinces, province);
                    Area c = pick(children(provinces, province), city);
                    Area a = pick(children(children(provinces, province), city), area);
                    // The code comes from the deepest level that has an entry. For example, a city
                    // with no areas leaves the area wheel as a single blank row, so a is null and
                    // the city's code is used.
                    callBack.work(name(p), name(c), name(a), a != null ? a.getCode() : c != null ? c.getCode() : p.getCode());
                })
                .show();
    }

    private static Area pick(List<Area> list, NumberPicker picker) {
        // The wheel value is clamped to the list size, and an empty level gives null.
        return list.isEmpty() ? null : list.get(Math.min(picker.getValue(), list.size() - 1));
    }

    private static List<Area> children(List<Area> list, NumberPicker picker) {
        Area a = pick(list, picker);
        return a == null || a.getChildren() == null ? new ArrayList<>() : a.getChildren();
    }

    private static String name(Area a) {
        return a == null ? "" : a.getName();
    }

    private static void fill(NumberPicker picker, List<Area> list, String selectName) {
        // Always at least one row, so an empty level still shows a single blank entry and the
        // picker's range 0..0 stays valid.
        String[] names = new String[Math.max(1, list.size())];
        names[0] = "";
        int value = 0;
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
            // A matching name moves the selection to it. With no match, or a null selectName, the
            // first entry stays selected.
            if (names[i] != null && names[i].equals(selectName)) value = i;
        }
        // The displayed names are cleared before the range changes, so the old names array is
        // never paired with a range it does not cover.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
    }

    public interface CallBack {
        void work(String province, String city, String area, String Idcode);
    }

    /**
     * One node of city.json: a province, city or area.
     */
    public static class Area {
        private String name;
        private String code;
        private List<Area> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<Area> getChildren() {
            return children;
        }

        public void setChildren(List<Area> children) {
            this.children = children;
        }
    }
}
