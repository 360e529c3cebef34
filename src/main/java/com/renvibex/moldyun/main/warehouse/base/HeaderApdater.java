/*
 * Supplies the header rows of the warehouse forms: setDatas stores a HeaderInfo list and
 * refreshes, and getView picks a layout by each item's view type, using the constants declared in
 * BaseWhsmActivity. Default rows show a name, content, an optional sign icon and an arrow, and
 * pass their code and view to the ClickableInterface when tapped. Not-clickable rows use the same
 * layout with the arrow hidden and no listener. Title rows show a name over an optional background
 * colour, and gap rows inflate a spacer layout only.
 */
package com.renvibex.moldyun.main.warehouse.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.HeaderInfo;

import java.util.List;

public class HeaderApdater extends BaseAdapter {
    private List<HeaderInfo> datas;
    private Context context;
    /**
     * Read when a row is tapped, not when it is built, so setClickable may be called before or
     * after setDatas.
     */
    private ClickableInterface clickable;

    public void setClickable(ClickableInterface clickable) {
        this.clickable = clickable;
    }

    public HeaderApdater(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show after the next notify.
     */
    public void setDatas(List<HeaderInfo> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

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
        // A fresh view is inflated on every call; convertView is not reused.
        HeaderInfo info = datas.get(position);
        View view = null;
        switch (info.getViewType()) {
            case BaseWhsmActivity.defaultView:
                view = LayoutInflater.from(context).inflate(R.layout.item_whsm_header_def_layout, null, false);
                defaultView(view, info);
                break;
            case BaseWhsmActivity.notClickableView:
                view = LayoutInflater.from(context).inflate(R.layout.item_whsm_header_def_layout, null, false);
                notClickableView(view, info);
                break;
            case BaseWhsmActivity.titleView:
                view = LayoutInflater.from(context).inflate(R.layout.item_whsm_header_title_layout, null, false);
                titleView(view, info);
                break;
            case BaseWhsmActivity.gapView:
                view = LayoutInflater.from(context).inflate(R.layout.item_whsm_header_gap_layout, null, false);
                break;
        }
        return view;
    }

    private void titleView(View view, HeaderInfo info) {
        View bgView = view.findViewById(R.id.item_whsm_header_bg);
        TextView tv = view.findViewById(R.id.item_whsm_header_title);
        // A colour of 0 keeps the layout's own background.
        if (info.getColor() != 0)
            bgView.setBackgroundColor(info.getColor());
        tv.setText(info.getName());
    }

    private void defaultView(View v, HeaderInfo info) {
        TextView tv1 = v.findViewById(R.id.item_whsm_header_name);
        TextView tv2 = v.findViewById(R.id.item_whsm_header_content);
        ImageView iv = v.findViewById(R.id.item_whsm_header_iv);
        ImageView xh = v.findViewById(R.id.item_whsm_header_xinghao);
        // A sign icon resource of 0 hides the marker.
        xh.setVisibility(info.getSignIcon() == 0 ? View.GONE : View.VISIBLE);
        xh.setImageResource(info.getSignIcon());
        tv1.setText(info.getName());
        tv2.setText(info.getContent());
        iv.setVisibility(View.VISIBLE);
        // Tapping passes the row's code and the row view to the listener; nothing happens while
        // none is set.
        v.setOnClickListener(vv -> {
            if (clickable != null)
                clickable.getCode(info.getCode(), v);
        });
    }


    private void notClickableView(View v, HeaderInfo info) {
        TextView tv1 = v.findViewById(R.id.item_whsm_header_name);
        TextView tv2 = v.findViewById(R.id.item_whsm_header_content);
        ImageView iv = v.findViewById(R.id.item_whsm_header_iv);
        ImageView xh = v.findViewById(R.id.item_whsm_header_xinghao);
        xh.setVisibility(info.getSignIcon() == 0 ? View.GONE : View.VISIBLE);
        xh.setImageResource(info.getSignIcon());
        tv1.setText(info.getName());
        tv2.setText(info.getContent());
        // The arrow is hidden, and unlike defaultView no click listener is attached.
        iv.setVisibility(View.GONE);
    }

    /**
     * Implemented by screens that react to a tapped default row; it receives the row's HeaderInfo
     * code and its view.
     */
    public interface ClickableInterface {
        void getCode(int code, View view);
    }
}
