/*
 * Collects item titles and per-unit quantity totals, then renders them as one summary string.
 * setData records each distinct title in first-seen order and adds the row's quantity to a Data
 * total keyed by its unit. getSummary reads both collections: up to three titles, the title count
 * between two string resources, then every unit total in brackets. Nothing is ever removed, so
 * each summary needs a fresh instance.
 */
package com.renvibex.moldyun.main.warehouse.data;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummaryData {

    /**
     * Unit mapped to its running total; HashMap iteration order decides the order units appear in
     * the summary.
     */
    private Map<String, Data> map = new HashMap<>();
    private List<String> summarys = new ArrayList<>();

    public void setData(String summaryTitle, String unit, int type, String num) {

        if (!summarys.contains(summaryTitle)) {
            summarys.add(summaryTitle);
        }

        // A row without a unit still counts as a title but adds to no total.
        if (!StringUtil.isNotNUllEmpty(unit)) {
            return;
        }


        if (map.get(unit) != null) {
            Data data = map.get(unit);
            // Float.valueOf throws NumberFormatException on a non-numeric num, after the title is
            // already recorded. The last type given for a unit replaces earlier ones.
            data.num = data.num + Float.valueOf(num);
            data.type = type;
        } else {
            Data data = new Data();
            data.type = type;
            data.num = Float.valueOf(num);
            map.put(unit, data);
        }

    }

    public String getSummary() {
        int count = summarys.size();
        if (count > 3) {
            count = 3;
        }

        String strSummary = "";
        for (int i = 0; i < count; i++) {
            if (i == summarys.size() - 1) {
                strSummary = strSummary + StringUtil.removeStrNull(summarys.get(i)).trim();
            } else {
                strSummary = strSummary + StringUtil.removeStrNull(summarys.get(i)).trim() + "，";
            }
        }

        if (summarys.size() > 3) {
            strSummary = strSummary + "....";
        }

        if (summarys.size() > 0) {
            strSummary = strSummary + AppUtil.getRessString(R.string.whs_summary1) + summarys.size() + AppUtil.getRessString(R.string.whs_summary2);
        }

        if (map.size() > 0) {
            String unit = "(";
            for (String key : map.keySet()) {
                unit = unit + map.get(key).getNum() + key + ",";
            }
            // Drops the trailing comma, so "(5kg,3pcs," becomes "(5kg,3pcs)".
            unit = unit.substring(0, unit.length() - 1) + ")";
            strSummary = strSummary + unit;
        }


        strSummary = StringUtil.removeTrim(strSummary);
        return strSummary;
    }

    protected class Data {
        public int type;
        public float num;

        public String getNum() {
            // Type 2 keeps the fraction; any other type truncates toward zero, so 3.7 prints as
            // "3".
            if (type != 2) {
                return "" + (int) num;
            }
            return "" + num;
        }
    }
}
