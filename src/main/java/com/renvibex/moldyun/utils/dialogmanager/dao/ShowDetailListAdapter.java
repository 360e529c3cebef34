/*
 * Feeds a ListView-style list where each BaseData shows up to two text lines, its first and second
 * base values, with any empty value hidden. Colour strings set through setTetxColor override the
 * layout's text colours for every row.
 */
package com.renvibex.moldyun.utils.dialogmanager.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseData;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class ShowDetailListAdapter extends BaseAdapter {
    private Context context;
    private List<? extends BaseData> datas;
    private String onColor;
    private String twoColor;

    /**
     * Colours are parsed with Color.parseColor on each getView, so they take effect on the next
     * redraw, and a malformed string throws IllegalArgumentException at that point. Null or empty
     * keeps the layout colour.
     */
    public void setTetxColor(String onColor, String twoColor) {
        this.onColor = onColor;
        this.twoColor = twoColor;
    }

    public ShowDetailListAdapter(Context context, List<? extends BaseData> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Returns null for every position, and getItemId returns 0, so callers take row data from
     * their own list rather than through the adapter.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so nothing carries
        // over from an earlier row and the colours need no reset.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_item_show_list_text, null, false);
        TextView dialgo_item_showDetailList_one = view.findViewById(R.id.dialgo_item_showDetailList_one);
        TextView dialgo_item_showDetailList_two = view.findViewById(R.id.dialgo_item_showDetailList_two);
        BaseData data = datas.get(position);
        dialgo_item_showDetailList_one.setText(StringUtil.removeStrNull(data.getBaseVaule_1()));
        dialgo_item_showDetailList_two.setText(StringUtil.removeStrNull(data.getBaseVaule_2()));
        // Visibility follows isNotNUllEmpty, so a null or empty value takes no space in the row.
        dialgo_item_showDetailList_one.setVisibility(StringUtil.isNotNUllEmpty(data.getBaseVaule_1()) ? View.VISIBLE : View.GONE);
        dialgo_item_showDetailList_two.setVisibility(StringUtil.isNotNUllEmpty(data.getBaseVaule_2()) ? View.VISIBLE : View.GONE);

        if (StringUtil.isNotNUllEmpty(onColor))
            dialgo_item_showDetailList_one.setTextColor(Color.parseColor(onColor));

        if (StringUtil.isNotNUllEmpty(twoColor)) {
            dialgo_item_showDetailList_two.setTextColor(Color.parseColor(twoColor));
        }
        return view;
    }
}
