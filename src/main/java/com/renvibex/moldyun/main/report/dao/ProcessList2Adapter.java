/*
 * Binds a part's plan entries to a RecyclerView. onCreateViewHolder inflates a row and wraps it in
 * a ViewHorld. onBindViewHolder maps the entry's status string through StatusUtils to resource ids
 * and colours, and styles the status badge, swatch icon and process name with them. It then picks
 * which end time to show and fills the remaining fields. The list comes from setDataList and is
 * read by reference at bind time.
 */
package com.renvibex.moldyun.main.report.dao;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.report.bean.BeanPartInfoALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class ProcessList2Adapter extends RecyclerView.Adapter<ProcessList2Adapter.ViewHorld> {

    /**
     * Null until setDataList is called; getItemCount then reports zero, so no bind happens.
     */
    private List<BeanPartInfoALS.Data.PlanList> dataList;
    private Context mCtx;


    /**
     * 构造函数初始化上下文
     */
    public ProcessList2Adapter(Context mCtx) {
        this.mCtx = mCtx;
    }


    /**
     * 保存数据
     */
    public void setDataList(List<BeanPartInfoALS.Data.PlanList> list) {
        // Only stores the reference; the caller must notify the RecyclerView for a new list to
        // appear.
        this.dataList = list;
    }


    /**
     * 返回执行集合长度
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (dataList != null) {
            count = dataList.size();
        }
        return count;
    }


    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_process2_xl_layout, null, false);
        ViewHorld vh = new ViewHorld(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        // position is always below getItemCount, so the list is non-null here.
        BeanPartInfoALS.Data.PlanList data = dataList.get(position);

        // status[0] is a text resource, status[1] a label resource, status[2] the accent colour
        // and status[3] the background colour. A 0 in status[0] skips the styling; the status text
        // is then cleared and the name and planned end time are still shown.
        int[] status = StatusUtils.getProcessStatus(StringUtil.removeNull(data.getStatus()));
        if (status[0] != 0) {
            // mutate gives this row its own copy of the background drawable, so the colour set
            // below does not spread to other rows that inflated the same resource. The cast needs
            // the layout background to be a GradientDrawable.
            GradientDrawable myGrad = (GradientDrawable) holder.statusBkg.getBackground().mutate();
            myGrad.setColor(status[3]);  //设置整个控件的背景颜色
            // The border is 2 pixels wide and uses the accent colour, the same one given to the
            // status text, swatch icon and name.
            myGrad.setStroke(2, status[2]); //设置整个布局的边框
            holder.status.setText(status[0]);
            holder.status.setTextColor(status[2]);

            Drawable svg = DrawableUtils.initSvgColor(mCtx, R.drawable.svg_process_list_colorlump, status[2]);
            holder.imageView.setImageDrawable(svg);

            holder.type.setText(data.getProcessName());
            holder.type.setTextColor(status[2]);
            // When the label is the completion-time string, the real end time follows it; any
            // other label is paired with the planned end time. Both dates are reformatted with
            // timeformatYMdHm and appended directly after the label text.
            if (R.string.ProcessCompleteTime == status[1]) {

                holder.CompleteTime.setText(AppUtil.getRessString(status[1]) + StringUtil.dateFormattingCorrection(data.getRealEnd(), DateUtils.timeformatYMdHm));
            } else {

                holder.CompleteTime.setText(AppUtil.getRessString(status[1]) + StringUtil.dateFormattingCorrection(data.getPlanEndTime(), DateUtils.timeformatYMdHm));
            }
        } else {
            // Background, swatch icon and name colour are left untouched here, so a recycled
            // holder keeps whatever styling its previous row set.
            holder.status.setText("");
            holder.type.setText(data.getProcessName());
            holder.CompleteTime.setText(StringUtil.dateFormattingCorrection(data.getPlanEndTime(), DateUtils.timeformatYMdHm));
        }

        holder.OrderNo.setText(data.getProcessName());
        holder.note.setText(data.getSchNotes());
        // Prefixing an empty string makes the argument text, so setText shows the value itself and
        // never reads a number as a string resource id.
        holder.CamStatus.setText("" + data.getCamStatus());
        holder.workHours.setText(BigDecimalUtils.trimZero(data.getProcessTime()));

        holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }


    /**
     * 内部类实现ViewHold
     */
    protected class ViewHorld extends BaseViewHolder {
        private View view;
        private TextView type;      //工序名
        private TextView OrderNo;   //工序id(编号）
        private TextView note;      //工单备注
        private TextView CompleteTime;
        private TextView workHours;     //工时
        private TextView status;        //状态
        private TextView CamStatus;        //CamStatus
        private RelativeLayout statusBkg;        //状态背景
        private ImageView imageView;  //状态颜色图

        /**
         * Looks up each child view once when the holder is built. view keeps the whole row so a
         * click listener can be attached at bind time.
         */
        public ViewHorld(View view) {
            super(view);
            this.view = view;

            statusBkg = ((RelativeLayout) view.findViewById(R.id.item_process_StatusBkg));
            OrderNo = ((TextView) view.findViewById(R.id.item_process_OrderNo));
            type = ((TextView) view.findViewById(R.id.item_process_Types));
            status = ((TextView) view.findViewById(R.id.item_process_Status));
            workHours = ((TextView) view.findViewById(R.id.item_process_WorkHours));
            CamStatus = ((TextView) view.findViewById(R.id.item_process_CamStatus));
            note = ((TextView) view.findViewById(R.id.item_process_Note));

            CompleteTime = ((TextView) view.findViewById(R.id.item_process_CompleteTime));
            imageView = ((ImageView) view.findViewById(R.id.item_process_statusIv));
        }
    }
}
