/*
 * Binds ECN task entries to swipeable list rows with two modes set by openMenu. With swMenuOpen
 * true, swiping is enabled, the checkbox is hidden and tapping a row starts EcnAuditDetailActivity
 * with the task id; with it false, swiping is off, the checkbox shows and tapping toggles the row.
 * Checked rows live in the store returned by SaveParamUtils.getInstances() as the string form of
 * the row position, and the position from getOneItem is forced checked on bind.
 */
package com.renvibex.moldyun.main.cad.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.cad.bean.BeanEcnTaskALS;
import com.renvibex.moldyun.main.cad.ui.EcnAuditDetailActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.swipeMenuListView.BaseSwipListAdapter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import java.util.List;

public class ECNTaskAdapter extends BaseSwipListAdapter {
    private String tag = "ECNTaskAdapter";

    private List<BeanEcnTaskALS.DataBean> dataList;
    private Context mCxt;
    /**
     * True is the normal browsing mode; false is selection mode.
     */
    private boolean swMenuOpen=true;

    public ECNTaskAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Only stores the flag; rows change mode on the next redraw.
     */
    public void openMenu(boolean flag){
        this.swMenuOpen=flag;
    }
    @Override
    public boolean getSwipEnableByPosition(int i) {
        return swMenuOpen;
    }
    public void setData(List<BeanEcnTaskALS.DataBean> list) {
        this.dataList = list;
    }
    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is not asked for rows before setData.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int index, View view, ViewGroup viewGroup) {
        final BeanEcnTaskALS.DataBean data = dataList.get(index);
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_cad_ecn_task_lv, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String url = ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(), data.getFileId());
        Logger.v(tag, "url:" + url);
        // Both caches are skipped, so the cover is fetched again on each bind; a failed load shows
        // the logo.
        PicassoaddHeader.with(mCxt).load(url).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.mipmap.logo_rectangle).into(holder.pic);
        // Selection mode shows every checkbox; the pre-selected row below may show its box even in
        // browsing mode.
        holder.select.setVisibility(swMenuOpen?View.GONE:View.VISIBLE);

        //设置选中
        int sel=SaveParamUtils.getInstances().getOneItem();
        // For example, if getOneItem returns 2, the third row shows a checked box and "2" is added
        // to the saved set if missing, even in browsing mode.
        if (sel==index){
            holder.select.setVisibility(View.VISIBLE);
            holder.select.setChecked(true);
            if (!SaveParamUtils.getInstances().isHasItem(""+index)) {
                SaveParamUtils.getInstances().saveSeleItem(""+index);
            }
        }
        // The final checked state comes from the saved set, which by now includes the pre-selected
        // index.
        holder.select.setChecked(SaveParamUtils.getInstances().isHasItem(""+index));

        //项目名称
        holder.projectName.setText(data.getProjectName());
        //模具编号
        holder.modleName.setText(data.getMoldNo().isEmpty() ? "" : "(" + data.getMoldNo() + ")");
        // Adds the underline flag to the paint's existing flag set.
        holder.modleName.getPaint().setFlags(holder.modleName.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        holder.workOrder.setText(data.getWorkOrderNo());
        holder.cadUserName.setText(data.getCadUserName());

        holder.orderType.setText(data.getOrderType());

        //任务截止日期
        holder.deliveryTime.setText(DateUtils.getDate(data.getTaskDeliveryTime(), DateUtils.timeformatYMdHm));

        // Captured so the click can update this row's checkbox directly instead of redrawing the
        // list.
        final ViewHolder finalViewHolder = holder;
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In browsing mode a tap opens the audit detail for this task's id under the
                // paramLongId extra.
                if (swMenuOpen){//关
                    Intent intent1 = new Intent(mCxt, EcnAuditDetailActivity.class);
                    intent1.putExtra("paramLongId", data.getTaskId());
                    mCxt.startActivity(intent1);
                }else{
                    // Selection is stored by position: tapping row 0 saves "0", so saved keys
                    // refer to whatever row sits at that position if the list changes.
                    if (SaveParamUtils.getInstances().isHasItem(""+index)){
                        finalViewHolder.select.setChecked(false);
                        SaveParamUtils.getInstances().removeItem(""+index);
                    }else{
                        finalViewHolder.select.setChecked(true);
                        SaveParamUtils.getInstances().saveSeleItem(""+index);
                    }
                }

            }
        });
        return view;
    }

    /**
     * Caches one row's child views so lookups run once per inflated view.
     */
    protected class ViewHolder {
        LinearLayout root;      //整体布局
        CheckBox select;        //选择框
        RoundImageView pic;     //项目封面

        TextView projectName;   //项目名称
        TextView modleName;     //模具名称

        TextView orderType;     //工艺类型
        TextView cadUserName;   //cad人员名字
        TextView workOrder;     //工单号
        TextView deliveryTime;  //截至时间

        public ViewHolder(View view) {
            root = (LinearLayout) view.findViewById(R.id.item_ecnTask_root);
            select = (CheckBox) view.findViewById(R.id.item_ecnTask_sele);
            pic = (RoundImageView) view.findViewById(R.id.item_ecnTask_pic);

            projectName = (TextView) view.findViewById(R.id.item_ecnTask_projectName);
            modleName = (TextView) view.findViewById(R.id.item_ecnTask_modleName);

            orderType = (TextView) view.findViewById(R.id.item_ecndTask_orderType);
            cadUserName = (TextView) view.findViewById(R.id.item_ecnTask_cadUserName);
            workOrder = (TextView) view.findViewById(R.id.item_ecnTask_workOrderNo);
            deliveryTime = (TextView) view.findViewById(R.id.item_ecnTask_deliveryTime);
        }
    }
}
