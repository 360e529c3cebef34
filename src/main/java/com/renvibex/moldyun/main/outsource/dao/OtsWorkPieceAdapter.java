/*
 * Shows one RecyclerView row per outsourced workpiece inside OtsScheduleDetailActivity. The host
 * passes in a list with setDatas and a click listener with setListener. onBindViewHolder fills the
 * workpiece name and five timestamps from the bound DataBean. setStatus then colors the status
 * label and two dots depending on whether a receive time exists. Tapping a row's report area hands
 * that row's workpiece status id to the listener.
 */
package com.renvibex.moldyun.main.outsource.dao;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.outsource.bean.BeanWorkPieceInfoALS;
import com.renvibex.moldyun.main.outsource.ui.OtsScheduleDetailActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemListener;
import com.renvibex.moldyun.utils.enumUtils.OtsEnum;

import java.util.List;

public class OtsWorkPieceAdapter extends RecyclerView.Adapter<OtsWorkPieceAdapter.ViewHolrd>{
    private OtsScheduleDetailActivity mCxt;
    private List<BeanWorkPieceInfoALS.DataBean> datas;
    private OnClickItemListener listener;

    public OtsWorkPieceAdapter(OtsScheduleDetailActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Only the reference is swapped and no notify call is made here, so the caller must refresh
     * the adapter; until this is called getItemCount returns 0.
     */
    public void setDatas(List<BeanWorkPieceInfoALS.DataBean> datas) {
        this.datas = datas;
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolrd onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mCxt).inflate(R.layout.item_ots_psq_workpiece_layout,parent,false);
        return new ViewHolrd(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolrd holder, int position) {
        BeanWorkPieceInfoALS.DataBean data = datas.get(position);
        holder.name.setText("分件号："+StringUtil.removeStrNull(data.getWorkpieceName()));
        // Each timestamp goes through dateFormattingCorrection with DateUtils.timeformatYMdHm, and
        // "/" is given to removeStrNull as the second argument. The same pattern repeats for all
        // five dates.
        holder.receive.setText(StringUtil.removeStrNull(StringUtil.dateFormattingCorrection(data.getAcceptTime(), DateUtils.timeformatYMdHm),"/"));
        holder.startWork.setText(StringUtil.removeStrNull(StringUtil.dateFormattingCorrection(data.getStartWorkingTime(),DateUtils.timeformatYMdHm),"/"));
        holder.completion.setText(StringUtil.removeStrNull(StringUtil.dateFormattingCorrection(data.getEndWorkingTime(),DateUtils.timeformatYMdHm),"/"));
        holder.sendOut.setText(StringUtil.removeStrNull(StringUtil.dateFormattingCorrection(data.getSendTime(),DateUtils.timeformatYMdHm),"/"));
        holder.takeDelivery.setText(StringUtil.removeStrNull(StringUtil.dateFormattingCorrection(data.getReceiveTime(),DateUtils.timeformatYMdHm),"/"));

        // Status depends only on the receive time: any non-empty value selects 已收货, and a null or
        // empty one selects 未收货.
        setStatus(holder,StringUtil.isNotNUllEmpty(data.getReceiveTime())?OtsEnum.SHStatus.已收货:OtsEnum.SHStatus.未收货);

        // The listener field is read when the click happens, not at bind time, so a listener set
        // after binding still fires; with no listener the tap does nothing.
        holder.reportRoot.setOnClickListener(view->{
            if (listener!=null)
                listener.onClickItem(StringUtil.removeStrNull(data.getWorkpieceStatusId()));
        });
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    /**
     * Field initializers run after super(itemView) returns, so each getView lookup happens once
     * per holder and is reused whenever the holder is recycled.
     */
    public class ViewHolrd extends BaseViewHolder{
        TextView name=(TextView) getView(R.id.item_otsPSQ_workPiece_name);//分件号
        TextView status=(TextView) getView(R.id.item_otsPSQ_workPiece_status);//状态
        View bigDot=getView(R.id.item_otsPSQ_workPiece_big_dot);//大圈
        View smallDot=getView(R.id.item_otsPSQ_workPiece_small_dot);//小圈
        TextView receive=(TextView) getView(R.id.item_otsPSQ_workPiece_receive);//领取时间
        TextView startWork=(TextView) getView(R.id.item_otsPSQ_workPiece_startWork);//开始作业日期
        TextView completion=(TextView) getView(R.id.item_otsPSQ_workPiece_completion);//完成作业日期
        TextView sendOut=(TextView) getView(R.id.item_otsPSQ_workPiece_sendOut);//外协送出日期
        TextView takeDelivery=(TextView) getView(R.id.item_otsPSQ_workPiece_takeDelivery);//质量收货日期
        LinearLayout reportRoot=(LinearLayout)getView(R.id.item_otsPSQ_workPiece_InspectionReportRoot);//报告查看
        ImageView report=(ImageView)getView(R.id.item_otsPSQ_workPiece_InspectionReports);//报告查看
        public ViewHolrd(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException if the enum's color string is not a valid
     * color. Both dot backgrounds must be GradientDrawable shapes, or the casts fail.
     */
    private void setStatus(ViewHolrd horld, OtsEnum.SHStatus shstatus){
        horld.status.setText(shstatus.getName());
        horld.status.setTextColor(Color.parseColor(shstatus.getColor()));
        // mutate() gives this view its own drawable state, so tinting one row does not recolor
        // other rows that share the same background resource.
        GradientDrawable gd=(GradientDrawable) horld.bigDot.getBackground().mutate();
        gd.setColor(Color.parseColor(shstatus.getColor()));
        // Alpha 51 out of 255 makes the large ring about 20% opaque, while the small dot keeps
        // full opacity.
        gd.setAlpha(51);// 调整透明度

        gd=(GradientDrawable) horld.smallDot.getBackground().mutate();
        gd.setColor(Color.parseColor(shstatus.getColor()));
    }
}
