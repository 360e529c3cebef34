/*
 * Lists task-arrangement rows, each with a part image, several text fields and a priority colour
 * strip, and keeps a multi-selection in seleDatas. Tapping a row toggles it in the selection,
 * syncs its checkbox and fires the NormalOnClickCallBack so the screen can react, and the screen
 * reads the result through getSeleDatas. setDatas swaps the rows and can clear the selection, but
 * it doesn't notify the list, so callers refresh it afterwards.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.tooling.bean.BeanTaskArrangeALS;
import com.renvibex.moldyun.main.tooling.ui.make.TaskArrangementActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class TaskArrangementAdapter extends RecyclerView.Adapter<TaskArrangementAdapter.ViewHorld> {
    /**
     * Typed as the activity and used as the context for inflation, file URLs and image loading.
     */
    private TaskArrangementActivity mCxt;
    private NormalOnClickCallBack callBack;
    private List<BeanTaskArrangeALS.DataBean> datas;
    /**
     * Matched with contains, so whether a row counts as selected depends on the bean's equals.
     */
    private List<BeanTaskArrangeALS.DataBean> seleDatas;

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public TaskArrangementAdapter(TaskArrangementActivity context) {
        mCxt = context;
        seleDatas = new ArrayList<>();
    }

    /**
     * Hands out the live list, not a copy; changes made by the caller show in the checkboxes on
     * the next bind.
     */
    public List<BeanTaskArrangeALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    /** The rows the list shows, as last given to setDatas. */
    public List<BeanTaskArrangeALS.DataBean> getDatas() { return datas; }

    /**
     * With isClearSeleData false, earlier selections stay in seleDatas even when no new row equals
     * them.
     */
    public void setDatas(List<BeanTaskArrangeALS.DataBean> datas, boolean isClearSeleData) {
        this.datas = datas;
        if (isClearSeleData) {
            if (seleDatas == null) seleDatas = new ArrayList<>();
            else seleDatas.clear();
        }
    }


    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_task_arrangement_layout, (ViewGroup) null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BeanTaskArrangeALS.DataBean dataBean = datas.get(position);

        //部件名称
        holder.partName.setText(dataBean.getWorkpieceJobName());
        // Set on every bind because holders are reused and would otherwise keep another row's
        // tick.
        holder.ck.setChecked(seleDatas.contains(dataBean));
        //部件图片
        String url = ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(),
                "" + dataBean.getImgFileId());
        // The image URL is built from the image file id turned into a string; the square logo
        // shows on error, and RGB_565 stores 2 bytes per pixel instead of 4.
        PicassoaddHeader.with(mCxt).load(url).error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(holder.image);
        //平面机台
        holder.planeMachine.setText(StringUtil.removeStrNull(dataBean.getSchResPlanMachineName()));
        //批次
        holder.batch.setText(StringUtil.removeStrNull(dataBean.getBatchName()));
        //制令
        holder.workOrder.setText(StringUtil.removeStrNull(dataBean.getWorkOrder()));
        //优先等级
        holder.priorityLevel.setText(StringUtil.removeStrNull(dataBean.getPriorityLevelName()));
        // The colour string is parsed only when present; otherwise the strip is made transparent
        // so a reused holder drops the previous row's colour.
        if (StringUtil.isNotNUllEmpty(dataBean.getPriorityLevelColor())) {
            holder.priorityLevelColor.setBackgroundColor(Color.parseColor(dataBean.getPriorityLevelColor()));
        } else {
            holder.priorityLevelColor.setBackgroundColor(Color.TRANSPARENT);
        }
        // Toggles, then re-reads contains so the checkbox matches the list before the callback
        // runs.
        holder.root.setOnClickListener(v -> {
            //部件列表
            if (seleDatas.contains(dataBean)) {
                seleDatas.remove(dataBean);
            } else {
                seleDatas.add(dataBean);
            }
            holder.ck.setChecked(seleDatas.contains(dataBean));
            if (callBack != null) callBack.onClick();
        });

    }

    @Override
    public int getItemCount() {

        // A null list shows as empty.
        return datas != null ? datas.size() : 0;
    }

    public class ViewHorld extends RecyclerView.ViewHolder {
        LinearLayout root;
        CheckBox ck;
        RoundImageView image;
        TextView partName, planeMachine, batch, workOrder, priorityLevel;
        View priorityLevelColor;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.item_mf_taskArrange_root);
            ck = itemView.findViewById(R.id.item_mf_taskArrange_ck);
            image = itemView.findViewById(R.id.item_mf_taskArrange_img);
            partName = itemView.findViewById(R.id.item_mf_taskArrange_partName);
            planeMachine = itemView.findViewById(R.id.item_mf_taskArrange_planMachine);
            batch = itemView.findViewById(R.id.item_mf_taskArrange_batch);
            workOrder = itemView.findViewById(R.id.item_mf_taskArrange_workOrder);
            priorityLevel = itemView.findViewById(R.id.item_mf_taskArrange_priorityLevel);
            priorityLevelColor = itemView.findViewById(R.id.item_mf_taskArrange_priorityLevelColor);
        }
    }
}
