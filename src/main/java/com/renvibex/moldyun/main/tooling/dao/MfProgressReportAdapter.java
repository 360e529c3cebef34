/*
 * Shows pending processing tasks as rows with mold number, model image, work order, customer, a
 * running sequence number and a timestamp, and opens the report editor when a row is tapped. Rows
 * come in through setDatas; passing true also creates or empties the selection list returned by
 * getSeleDatas, and passing false leaves it untouched. The hosting activity serves as the context
 * for inflation, image loading and starting the editor.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.tooling.bean.BeanMachineTaskALS;
import com.renvibex.moldyun.main.tooling.bean.BeanTobeProcessTaskALS;
import com.renvibex.moldyun.main.tooling.ui.make.AddEditReportActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MfProgressReportActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 加工进度
 */

public class MfProgressReportAdapter extends RecyclerView.Adapter<MfProgressReportAdapter.ViewHorld> {

    private MfProgressReportActivity mCxt;
    private List<BeanTobeProcessTaskALS.DataBean> datas;
    /**
     * Selection list, which stays null until setDatas is called with true; binding never reads or
     * changes it.
     */
    private List<BeanTobeProcessTaskALS.DataBean> seleDatas;
    private List<BeanMachineTaskALS.DataBeanX.ArrangeJobInfoListBean> jobInfos;
    private NormalOnClickCallBack callBack;

    public void setJobInfos(List<BeanMachineTaskALS.DataBeanX.ArrangeJobInfoListBean> jobInfos) {
        this.jobInfos = jobInfos;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public MfProgressReportAdapter(MfProgressReportActivity context) {
        mCxt = context;
    }

    public List<BeanTobeProcessTaskALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    /**
     * Replaces the rows. When isClearSeleData is true, an existing selection is emptied in place
     * rather than replaced, so a list obtained earlier from getSeleDatas becomes empty too.
     */
    public void setDatas(List<BeanTobeProcessTaskALS.DataBean> datas, boolean isClearSeleData) {
        this.datas = datas;
        if (!isClearSeleData) return;
        if (seleDatas == null) {
            seleDatas = new ArrayList<>();
        } else {
            seleDatas.clear();
        }
    }


    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHorld viewHorld = new ViewHorld(LayoutInflater.from(mCxt).
                inflate(R.layout.item_mf_progress_report_layout, null, false));
        return viewHorld;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BeanTobeProcessTaskALS.DataBean bean = datas.get(position);

        holder.moldNo.setText(bean.getMoldNo());//模号
        // The file id becomes text through string concatenation, so a null id turns into the text
        // "null" within the URL.
        String imgUrl = ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(), bean.getPrtImgFileId() + "");
        // A failed load falls back to the square logo; RGB_565 uses two bytes per pixel and no
        // alpha, against four for ARGB_8888.
        PicassoaddHeader.with(mCxt).load(imgUrl).error(R.mipmap.logo_square)//模型图片
                .config(Bitmap.Config.RGB_565).into(holder.image);
        holder.workOrder.setText(StringUtil.removeStrNull(bean.getWorkOrderNo()));//工单号
        // Shows the row position plus one rather than a field of the bean, so the first row reads
        // 1 and the fifth reads 5.
        holder.reportNumber.setText((position + 1) + "");//汇报次数
        holder.customer.setText(StringUtil.removeStrNull(bean.getTerminalCustomerName()));//客户
        // Uses the current time at bind rather than a bean field, so the shown time changes
        // whenever a row is rebound.
        holder.newReportTime.setText(StringUtil.dateFormattingCorrection("" + System.currentTimeMillis(), DateUtils.timeformatYMdHm));

        // The lambda captures this binding's bean, and the listener is replaced on each rebind, so
        // a reused row opens its current record in edit mode. The bean goes in as an extra, so its
        // type must fit one of Intent's putExtra overloads.
        holder.root.setOnClickListener(v -> {//item点击事件
            Intent intent = new Intent(mCxt, AddEditReportActivity.class);
            intent.putExtra("paramObject", bean);
            intent.putExtra("paramEditStatus", PublicEnum.EditStatus.编辑.getCode());
            mCxt.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null row list counts as empty.
        return datas != null ? datas.size() : 0;
    }

    public class ViewHorld extends RecyclerView.ViewHolder {
        LinearLayout root;
        RoundImageView image;//模型图片
        TextView workOrder;//工单号
        TextView moldNo;//模号
        TextView customer;//客户
        TextView reportNumber;//汇报次数
        TextView newReportTime;//最新汇报

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.item_mf_progressReport_root);
            image = (RoundImageView) itemView.findViewById(R.id.item_mf_progressReport_img);
            workOrder = (TextView) itemView.findViewById(R.id.item_mf_progressReport_workOrder);
            moldNo = (TextView) itemView.findViewById(R.id.item_mf_progressReport_moldNo);
            customer = (TextView) itemView.findViewById(R.id.item_mf_progressReport_customer);
            reportNumber = (TextView) itemView.findViewById(R.id.item_mf_progressReport_reportNumber);
            newReportTime = (TextView) itemView.findViewById(R.id.item_mf_progressReport_newReportTime);
        }
    }
}
