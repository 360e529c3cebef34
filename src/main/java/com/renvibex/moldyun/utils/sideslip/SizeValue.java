/*
 * Builds a min/max input pair for one side-menu filter and keeps it in step with the selection
 * store in SideConstant. getSizeValueView inflates the layout, binds the widgets and restores
 * earlier values saved under the menu's title id. Only after that does it attach the text
 * watchers, so the restore does not echo back into the store. Each edit recolours its box and unit
 * label, then rewrites the stored pair with min first and max second. Both watchers share the
 * value array, so an edit on one side republishes the other side unchanged.
 */
package com.renvibex.moldyun.utils.sideslip;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.Logger;

public class SizeValue {


    private String tag = "SizeValue";
    /**
     * Empty means no unit label is drawn; initData sets it only when the hint array has exactly
     * three entries.
     */
    private String unit = "";
    /**
     * This colour has zero alpha, and the typed value is paired with it so that part of the unit
     * label stays unseen, while the unit after it uses showColor.
     */
    private String hintColor = "#00ffffff";
    private String showColor = "#004cff";
    /**
     * Appended to the hidden copy of the value before the unit; for example, value "25" becomes
     * "2511" in hintColor, followed by the unit in showColor.
     */
    private String hintPlaceholder = "11";


    private SideMenuData menuData;
    private Context mCxt;
    private FiltrateListener mListener;

    /**
     * UI
     */
    private TextView sizeValueTitle;
    private FrameLayout sizeValueMin;
    private FrameLayout sizeValueMax;

    private EditText minEd;
    private EditText maxEd;
    private TextView minUnit;
    private TextView maxUnit;
    private View view;
    /**
     * Read from the menu data as min hint, max hint and, optionally, the unit at index 2.
     */
    private String[] hint;
    /**
     * Index 0 holds the min text and index 1 the max text; created in initData and written by both
     * watchers.
     */
    private String[] value;


    public SizeValue(Context ctx, SideMenuData menuData, FiltrateListener listener) {
        this.menuData = menuData;
        mCxt = ctx;
        mListener = listener;
    }

    /**
     * Must run before the view is used; each call inflates a fresh view and rebinds every widget
     * field, so the fields always point at the newest view.
     */
    public View getSizeValueView() {
        // Inflated with no parent, so the caller has to attach the returned view itself.
        view = LayoutInflater.from(mCxt).inflate(R.layout.sideslip_menu_layout_sizevalue, null, false);
        initView();
        // A failure while loading data is only printed, and setEvent still runs on whatever
        // initData managed to set.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Attached after initData so the setText calls that restore saved values do not fire the
        // watchers and rewrite the store.
        setEvent();
        return view;
    }


    private void initView() {
        sizeValueTitle = (TextView) view.findViewById(R.id.sideMenu_sizeValue_title);
        sizeValueMin = (FrameLayout) view.findViewById(R.id.sideMenu_sizeValue_Min);
        sizeValueMax = (FrameLayout) view.findViewById(R.id.sideMenu_sizeValue_Max);
        minEd = (EditText) view.findViewById(R.id.sideMenu_sizeValue_MinEd);
        maxEd = (EditText) view.findViewById(R.id.sideMenu_sizeValue_MaxEd);
        minUnit = (TextView) view.findViewById(R.id.sideMenu_sizeValue_MinUint);
        maxUnit = (TextView) view.findViewById(R.id.sideMenu_sizeValue_MaxUint);
    }

    private void initData() {

        hint = menuData.getHint();
        value = new String[2];
        // With fewer than two hints, the layout's own hints stay; an array of exactly three also
        // supplies the unit at index 2, while four or more leave the unit empty.
        if (hint != null && hint.length >= 2) {
            minEd.setHint(hint[0]);
            maxEd.setHint(hint[1]);
        }

        if (hint != null && hint.length == 3) {
            unit = hint[2];
        }


        if (menuData.getTitle() != null && !menuData.getTitle().isEmpty()) {
            sizeValueTitle.setText(menuData.getTitle());
        }


        // Asks SideUtils for the saved string of this title id split into two parts; when the
        // result is non-null, indices 0 and 1 are read, so it must hold at least two entries.
        String[] splits = SideUtils.getSplit(SideConstant.getSideConstantId(menuData.getTitleId(), false, false), 2);
        if (splits != null) {
            value[0] = splits[0];
            value[1] = splits[1];
        }


        // A non-empty value turns its box blue and shows the unit after it; an empty one turns the
        // box gray and clears the unit label. The max branch below mirrors this.
        if (value[0] != null && !value[0].isEmpty()) {
            minEd.setText(value[0]);
            if (!unit.isEmpty()) {
                minUnit.setText(SideUtils.getHtmlString(new String[][]{{hintColor, value[0] + hintPlaceholder}, {showColor, unit}}));
            }

            sizeValueMin.setBackgroundResource(R.drawable.shap_side_time_bg_blue);
        } else {
            if (!unit.isEmpty()) {
                minUnit.setText("");
            }
            sizeValueMin.setBackgroundResource(R.drawable.shap_side_time_bg_gray);
        }

        if (value[1] != null && !value[1].isEmpty()) {
            maxEd.setText(value[1]);
            if (!unit.isEmpty()) {
                maxUnit.setText(SideUtils.getHtmlString(new String[][]{{hintColor, value[1] + hintPlaceholder}, {showColor, unit}}));

            }
            sizeValueMax.setBackgroundResource(R.drawable.shap_side_time_bg_blue);
        } else {
            sizeValueMax.setBackgroundResource(R.drawable.shap_side_time_bg_gray);
            if (!unit.isEmpty()) {
                maxUnit.setText("");
            }

        }

    }

    private void setEvent() {

        minEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including one that clears the field, so the empty branch
                // resets the box to gray.
                String s = editable.toString();
                if (s.length() > 0) {

                    if (!unit.isEmpty()) {
                        minUnit.setText(SideUtils.getHtmlString(new String[][]{{hintColor, s + hintPlaceholder}, {showColor, unit}}));
                    }
                    sizeValueMin.setBackgroundResource(R.drawable.shap_side_time_bg_blue);
                } else {
                    sizeValueMin.setBackgroundResource(R.drawable.shap_side_time_bg_gray);
                    if (!unit.isEmpty()) {
                        minUnit.setText("");
                    }

                }

                value[0] = s;

                Logger.v(tag, "sizeValueMin:" + s);
                // The store is cleared for this title id and refilled with both sides in order, so
                // it keeps two entries and position tells min from max. An empty side is stored as
                // "placeholder"; for example, min "5" with max empty stores "5" then
                // "placeholder".
                SideConstant.removeSideOneData(menuData.getTitleId());


                SideConstant.addSideData(menuData.getTitleId(), value[0] != null && !value[0].isEmpty() ? value[0] : "placeholder", null, null, false);
                SideConstant.addSideData(menuData.getTitleId(), value[1] != null && !value[1].isEmpty() ? value[1] : "placeholder", null, null, false);

            }
        });

        maxEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (s.length() > 0) {
                    if (!unit.isEmpty()) {
                        maxUnit.setText(SideUtils.getHtmlString(new String[][]{{hintColor, s + hintPlaceholder}, {showColor, unit}}));
                    }
                    sizeValueMax.setBackgroundResource(R.drawable.shap_side_time_bg_blue);
                } else {
                    sizeValueMax.setBackgroundResource(R.drawable.shap_side_time_bg_gray);
                    if (!unit.isEmpty()) {
                        maxUnit.setText("");
                    }
                }

                value[1] = s;

                Logger.v(tag, "sizeValueMax:" + s);


                // Same rewrite as in the min watcher; value[0] still holds whatever the min field
                // last contained.
                SideConstant.removeSideOneData(menuData.getTitleId());

                SideConstant.addSideData(menuData.getTitleId(), value[0] != null && !value[0].isEmpty() ? value[0] : "placeholder", null, null, false);
                SideConstant.addSideData(menuData.getTitleId(), value[1] != null && !value[1].isEmpty() ? value[1] : "placeholder", null, null, false);
            }
        });

    }


}
