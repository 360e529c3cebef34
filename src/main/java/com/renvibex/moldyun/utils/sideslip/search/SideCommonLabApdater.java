/*
 * Shows the outer level of side-menu labels in a RecyclerView and marks one of them as selected.
 * Each row takes its text from AnnotationUtils.getSideMenuName. The row whose getSideId equals
 * that of seleT gets the indicator and the highlight colour. A tap hands the key, the item and its
 * position to the label callback and records the item as seleT. setSeleData sets seleT and redraws
 * all rows.
 */
package com.renvibex.moldyun.utils.sideslip.search;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.utils.Tools.AppUtil;

import java.util.List;

/**
 * 搜索栏侧滑：外层Label
 *
 * @param <T>
 */
public class SideCommonLabApdater<T> extends RecyclerView.Adapter<SideCommonLabApdater.ViewHorld> {


    private List<T> dataList;
    private Context mCxt;

    private SideCommonLayout.OnickLabCallBack callBack;
    /**
     * Matched against rows by getSideId, not by reference.
     */
    private T seleT;

    public void setSeleData(T seleT) {
        this.seleT = seleT;
        notifyDataSetChanged();
    }

    public void setOnickLabCallBack(SideCommonLayout.OnickLabCallBack<T> callBack) {
        this.callBack = callBack;
    }

    public SideCommonLabApdater(Context ctx) {
        mCxt = ctx;
    }

    public void setDataList(List<T> dataList) {
        // Does not notify the adapter, so callers must trigger the refresh themselves.
        this.dataList = dataList;
    }


    @Override
    public ViewHorld onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.side_menu_recyclerview_labitem, viewGroup, false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(ViewHorld viewHorld, final int position) {


        final T data = dataList.get(position);

        String name = AnnotationUtils.getSideMenuName(data);
        viewHorld.labName.setText(name);

        // getSideId(seleT) must not be null, because equals is called on it.
        if (seleT != null && AnnotationUtils.getSideId(seleT).equals(AnnotationUtils.getSideId(data))) {
            viewHorld.labIv.setVisibility(View.VISIBLE);
            viewHorld.labName.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
        } else {
            viewHorld.labIv.setVisibility(View.GONE);
            viewHorld.labName.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
        }


        // callBack must be set before any tap. seleT changes here without a redraw, so the
        // highlight moves only on the next bind or a setSeleData call.
        viewHorld.lab.setOnClickListener(view -> {

            callBack.onickLable(AnnotationUtils.getSideKey(data), data, position);
            seleT = data;
        });

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    protected static class ViewHorld extends RecyclerView.ViewHolder {
        LinearLayout lab;
        TextView labName;
        View labIv;

        public ViewHorld(View itemView) {
            super(itemView);
            lab = (LinearLayout) itemView.findViewById(R.id.side_Labitem);
            labName = (TextView) itemView.findViewById(R.id.side_Labitem_tv);
            labIv = itemView.findViewById(R.id.side_Labitem_iv);
        }
    }
}
