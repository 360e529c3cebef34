/*
 * Builds a filter row with a title and two text fields for the low and high ends of a numeric
 * range, set up from a SideMenuData entry. getTopRangeValueView inflates the layout, then runs
 * findView, initData and setEvent in that order, because each later step uses the views the
 * earlier one looked up. The fields start from the value saved in SideConstant under the menu's
 * title id, and every edit writes the pair "start~end" back there. Values above max are capped as
 * they are typed; values below min are raised either while typing or when the field loses focus.
 */
package com.renvibex.moldyun.utils.sideslip.topSide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.sideslip.FiltrateListener;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;

import java.math.BigDecimal;

/**
 * Top 数值范围组件
 */
public class TopRangeValue {
    private View view;
    /**
     * Separator between the two ends in the saved value. String.split treats it as a regular
     * expression, where "~" has no special meaning.
     */
    public static String Mark = "~";
    private SideMenuData menuData;
    private Context mCxt;
    private EditText satrtValue, endValue;
    private LinearLayout valueRoot;
    /**
     * Bounds read from the first two entries of rangeValue in initData; either stays null when the
     * array is too short.
     */
    private Integer maxValue, minValue;
    private TextView title;
    private FiltrateListener mListener;
    private String tag = "sideMeun TopRangeValue";

    /**
     * Only stores the data and context; no view exists until getTopRangeValueView is called.
     */
    public TopRangeValue(SideMenuData data, Context cxt) {
        this.menuData = data;
        this.mCxt = cxt;
    }

    /**
     * Each call inflates a fresh layout and replaces the view held by this object, so the field
     * references and listeners belong to the latest view only.
     */
    public View getTopRangeValueView() {
        view = LayoutInflater.from(mCxt).inflate(R.layout.top_sideslip_menu_layout_rangevalue, null, false);
        findView();
        initData();
        setEvent();
        return view;
    }

    private void findView() {
        title = view.findViewById(R.id.side_lvItem_title);
        satrtValue = view.findViewById(R.id.side_lvItem_Edit_start);
        endValue = view.findViewById(R.id.side_lvItem_Edit_end);
        valueRoot = view.findViewById(R.id.side_lvItem_root);
    }

    private void initData() {
        // Weights are applied only when exactly two are given: the first to the title, the second
        // to the box holding both fields.
        if (menuData.getWeights() != null && menuData.getWeights().length == 2) {
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) title.getLayoutParams();
            params1.weight = menuData.getWeights()[0];
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) valueRoot.getLayoutParams();
            params2.weight = menuData.getWeights()[1];
        }
        if (menuData.getTitle() != null && !menuData.getTitle().isEmpty()) {
            title.setText(menuData.getTitle());
        }
        // A saved value such as "3~8" fills start with 3 and end with 8. For "3~", split drops the
        // trailing empty string, so only start is set.
        String t = SideConstant.getSideConstantId(menuData.getTitleId(), false, false);
        if (StringUtil.isNotNUllEmpty(t)) {
            String value[] = t.split(Mark);
            if (value != null) {
                if (value.length > 0) {
                    satrtValue.setText(value[0]);
                }
                if (value.length > 1) {
                    endValue.setText(value[1]);
                }
            }
        } else {
            if (menuData.getHint() != null && menuData.getHint().length > 0) {
                // The modulo lets one hint serve both fields: with a single hint, indices 0 and 1
                // both map to it; with two hints, each field gets its own.
                satrtValue.setHint(menuData.getHint()[0 % menuData.getHint().length]);
                endValue.setHint(menuData.getHint()[1 % menuData.getHint().length]);
            }
        }
        // rangeValue holds min, max and an optional input type, in that order; an input type of
        // zero or below leaves the layout's own type in place.
        if (menuData.getRangeValue() != null) {
            if (menuData.getRangeValue().length > 0) {
                minValue = menuData.getRangeValue()[0];
            }
            if (menuData.getRangeValue().length > 1) {
                maxValue = menuData.getRangeValue()[1];
            }
            if (menuData.getRangeValue().length > 2) {
                if (menuData.getRangeValue()[2] > 0) {
                    satrtValue.setInputType(menuData.getRangeValue()[2]);
                    endValue.setInputType(menuData.getRangeValue()[2]);
                }
            }
        }
    }

    /**
     * Any text BigDecimal can parse counts as a number, including signs, decimals and exponent
     * forms such as "1e2"; empty or other text returns false.
     */
    private static boolean isNumber(String a) {
        try {
            new BigDecimal(a);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A value left below min when the field loses focus is replaced by min.
     */
    private void raiseToMin(EditText edit, boolean hasFocus) {
        String a = edit.getText().toString();
        // Focus-gain events are ignored; on focus loss with min 10, a "5" left in the field
        // becomes "10".
        if (!hasFocus && StringUtil.isNotNUllEmpty(minValue) && isNumber(a) && new BigDecimal(a).floatValue() < minValue) {
            edit.setText(minValue + "");
        }
    }

    private void setEvent() {
        ListenerUtils.addTextChangedListener(satrtValue, (s) -> {
            String a = s.toString();
            // The pair is saved before any clamping below. It is built from both fields, so
            // editing one keeps the other's current text.
            String value = satrtValue.getText().toString() + "~" + endValue.getText().toString();
            SideConstant.reducingData(menuData.getTitleId(), value, value, value);
            if (StringUtil.isNotNUllEmpty(a) && isNumber(a)) {
                if (StringUtil.isNotNUllEmpty(maxValue)) {
                    // With max 100, typing "150" replaces the text with "100" and moves the cursor
                    // after it, so typing continues at the end.
                    if (new BigDecimal(a).floatValue() > maxValue) {
                        String ms=maxValue+"";
                        satrtValue.setText(ms);
                        satrtValue.setSelection(ms.length());
                    }
                }
                if (StringUtil.isNotNUllEmpty(minValue)) {
                    // A whole number above zero can still reach min as digits are added (5 on the
                    // way to 50 with min 10), so it is raised only when the field loses focus.
                    if (new BigDecimal(a).floatValue() < minValue && (a.contains(".") || new BigDecimal(a).signum() <= 0)) {
                        String ms=minValue+"";
                        satrtValue.setText(ms);
                        satrtValue.setSelection(ms.length());
                    }
                }
            }
        });

        satrtValue.setOnFocusChangeListener((v, hasFocus) -> raiseToMin(satrtValue, hasFocus));
        endValue.setOnFocusChangeListener((v, hasFocus) -> raiseToMin(endValue, hasFocus));

        // Mirrors the start field's handling for the end field, with the same saving, max cap and
        // min rule; each field is checked only against min and max.
        ListenerUtils.addTextChangedListener(endValue, (s) -> {
            String a = s.toString();
            String value = satrtValue.getText().toString() + "~" + endValue.getText().toString();
            SideConstant.reducingData(menuData.getTitleId(), value, value, value);
            if (StringUtil.isNotNUllEmpty(a) && isNumber(a)) {
                if (StringUtil.isNotNUllEmpty(maxValue)) {
                    if (new BigDecimal(a).floatValue() > maxValue) {
                        String ms=maxValue+"";
                        endValue.setText(ms);
                        endValue.setSelection(ms.length());
                    }
                }
                if (StringUtil.isNotNUllEmpty(minValue)) {
                    // A whole number above zero can still reach min as digits are added (5 on the
                    // way to 50 with min 10), so it is raised only when the field loses focus.
                    if (new BigDecimal(a).floatValue() < minValue && (a.contains(".") || new BigDecimal(a).signum() <= 0)) {
                        String ms=minValue+"";
                        endValue.setText(ms);
                        endValue.setSelection(ms.length());
                    }
                }
            }
        });
    }
}
