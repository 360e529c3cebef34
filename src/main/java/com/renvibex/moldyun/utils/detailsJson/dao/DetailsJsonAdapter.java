/*
 * Turns a list of BeanDetailsJsonData rows into list views, using one of two layouts chosen by
 * each row's view type. Each row shows a title and a value, with an optional background, a text
 * colour and an arrow that appears only on rows marked clickable. Clicks on those rows are passed
 * to the registered DetailsJsonListener together with the row's status code. Calling setDataList
 * replaces the backing list without notifying the list view itself.
 */
package com.renvibex.moldyun.utils.detailsJson.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.detailsJson.bean.BeanDetailsJsonData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsJsonAdapter extends BaseAdapter {

    private Context mCxt;
    private List<BeanDetailsJsonData> dataList;
    private Map<String, Object> paramMap;
    private DetailsJsonListener listener;

    public void setListener(DetailsJsonListener listener) {
        this.listener = listener;
    }

    public DetailsJsonAdapter(Context context, List<BeanDetailsJsonData> dataList) {
        this.mCxt = context;
        this.dataList = dataList;
        paramMap = new HashMap<>();
    }

    public void setDataList(List<BeanDetailsJsonData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for one.
        return dataList != null ? dataList.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Final so that the click listener below can capture the row bound here.
        final BeanDetailsJsonData data = dataList.get(position);
        int viewType = data.getViewType();
        View view;
        // view type 1001 uses the describe layout, everything else the item layout
        switch (viewType) {
            case 1001:
                // convertView is ignored and the parent is null, so every call inflates a new
                // view.
                view = LayoutInflater.from(mCxt).inflate(R.layout.public_use_item_describe, null, false);
                break;
            default:
                view = LayoutInflater.from(mCxt).inflate(R.layout.public_use_item_layout, null, false);
                break;
        }
        // The holder looks up the ids that belong to the layout chosen above; with type 1001 the
        // arrow stays null.
        ViewHorld viewHorld = new ViewHorld(view,viewType);
        // Any failure while binding is printed and the partly bound view is still returned.
        try {
            viewHorld.title.setText(data.getTitle());
            viewHorld.value.setText(StringUtil.removeStrNull(data.getDetailsValue(), " - "));
            // Zero means no background resource, and "#00ffffff" has alpha 00, which makes the
            // value background fully transparent.
            if (data.getBackgroud() != 0) {
                viewHorld.value.setBackgroundResource(data.getBackgroud());
            } else {
                viewHorld.value.setBackgroundColor(Color.parseColor("#00ffffff"));
            }
            String textColor = data.getTextColor();
            // textColor must be in a form Color.parseColor accepts; otherwise its exception lands
            // in the catch below.
            if (textColor != null && !textColor.isEmpty()) {
                viewHorld.value.setTextColor(Color.parseColor(textColor));
            } else {
                viewHorld.value.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
            }
            if (viewHorld.arrow != null) {
                viewHorld.arrow.setVisibility(data.isHasOnclick() ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clickability is read from the current list at click time, while the status code
                // and object come from the row captured when the view was bound.
                if (listener != null && dataList.get(position).isHasOnclick()) {
                    listener.callBack(data.getStatusCode(), data);
                }
            }
        });
        return view;
    }

    protected class ViewHorld {
        TextView title, value;
        ImageView arrow;

        public ViewHorld(View view,int viewType) {
            switch (viewType){
                case 1001:
                    title = view.findViewById(R.id.public_use_describe_title);
                    value = view.findViewById(R.id.public_use_describe_content);
                    break;
                default:
                    title = view.findViewById(R.id.public_use_item_title);
                    value = view.findViewById(R.id.public_use_item_Value);
                    arrow = view.findViewById(R.id.public_use_item_arrow);
                    break;
            }

        }
    }

    /**
     * Receives the clicked row's status code and the row bean itself.
     */
    public interface DetailsJsonListener {
        void callBack(int statuscode, Object obj);
    }
}
