/*
 * Shows a counted set of report entries rather than a data list: setDatas gives the row count, and
 * each title carries a Chinese numeral that counts down from it. Position 0 reads "发送" and shows
 * its delete action, position 1 reads "重新发送", and all later rows read "已发送" on a grey background.
 * Tapping the status of either of the first two rows calls the listener with null. Tapping a row
 * opens the report screen, in edit mode with a result for row 0 and in detail mode for the others.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.tooling.ui.make.AddEditReportActivity;
import com.renvibex.moldyun.main.tooling.ui.make.AddNewReportActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.NumberToChineseUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemListener;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

/**
 * 加工进度汇报D
 */
public class ProgressReportDAdapter extends RecyclerView.Adapter<ProgressReportDAdapter.ViewHorld> {

    private AddEditReportActivity mCxt;
    /**
     * Row count, zero by default, so the list stays empty until setDatas is called.
     */
    private int datas = 0;
    private OnClickItemListener listener;


    public ProgressReportDAdapter(AddEditReportActivity context) {
        mCxt = context;
    }

    public void setDatas(int datas) {
        this.datas = datas;
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHorld viewHorld = new ViewHorld(LayoutInflater.from(mCxt).
                inflate(R.layout.item_mf_progress_report_d_layout, null, false));
        return viewHorld;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {

        // The "MDB_HintMark" placeholder in the title string is replaced by the Chinese numeral
        // for datas minus position. With datas 3, positions 0, 1 and 2 show the numerals for 3, 2
        // and 1, so the highest number sits at the top.
        holder.title.setText(AppUtil.getRessString(R.string.mf_recordReportNumber).replace("MDB_HintMark", NumberToChineseUtil.int2chineseNum(datas - position)));

        // Hidden first because holders are reused; only position 0 shows it again.
        holder.delete.setVisibility(View.GONE);//默认隐藏删除
        if (position == 0) {//最后一条,发送、重新发送、编辑
            holder.status.setText("发送");
            holder.delete.setVisibility(View.VISIBLE);
            holder.status.setBackground(mCxt.getDrawable(R.drawable.shap_bg_blue_20));
        } else if (position == 1) {//重新发送
            holder.status.setText("重新发送");
            holder.status.setBackground(mCxt.getDrawable(R.drawable.shap_bg_blue_20));
        } else {
            holder.status.setText("已发送");
            holder.status.setBackground(mCxt.getDrawable(R.drawable.shap_bg_gray_c3c9d8_20));
        }
        holder.status.setOnClickListener(v -> {
            // Only rows 0 and 1, the send and resend rows, react, and they pass null as the item.
            if (listener != null && position < 2) {
                listener.onClickItem(null);
            }
        });
        holder.root.setOnClickListener(v -> {
            if (position == 0) {
                Intent intent = new Intent(mCxt, AddNewReportActivity.class);
                intent.putExtra("paramEditStatus", PublicEnum.EditStatus.编辑.getCode());
                // Request code 4 is the value the host activity's onActivityResult has to match to
                // pick up the edit result.
                mCxt.startActivityForResult(intent, 4);
            } else {
                Intent intent = new Intent(mCxt, AddNewReportActivity.class);
                intent.putExtra("paramEditStatus", PublicEnum.EditStatus.详情.getCode());
                mCxt.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is used directly, so a negative value set through setDatas reaches
        // RecyclerView unchanged.
        return datas;
    }


    /**
     * Finds the row's views through BaseViewHolder.getView, once per holder.
     */
    public class ViewHorld extends BaseViewHolder {
        TextView delete;
        SwipeMenuLayout swpm;
        TextView status;//发送，重发，已发送
        TextView title;
        TextView time;//汇报时间
        RelativeLayout root;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            delete = (TextView) getView(R.id.item_mf_progressReportD_delete);
            swpm = (SwipeMenuLayout) getView(R.id.item_mf_progressReportD_swpm);
            title = (TextView) getView(R.id.item_mf_progressReportD_title);
            time = (TextView) getView(R.id.item_mf_progressReportD_reportTime);
            status = (TextView) getView(R.id.item_mf_progressReportD_status);
            root = (RelativeLayout) getView(R.id.item_mf_progressReportD_root);
        }
    }
}
