/*
 * Binds the read-only section-task query list in SectionTaskQueryActivity. Each row shows the task
 * name, part image, work order and batch. Tapping a row opens SectionTaskQueryDetailActivity with
 * that row's bean as paramObject. setDatas stores the caller's list by reference and does not
 * notify the RecyclerView, so the host must trigger the refresh itself.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.tooling.bean.BeanSectionTaskQueryALS;
import com.renvibex.moldyun.main.tooling.ui.make.SectionTaskQueryActivity;
import com.renvibex.moldyun.main.tooling.ui.make.SectionTaskQueryDetailActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.List;

/**
 * 工艺段任务查询列表
 */
public class SectionTaskQueryAdapter extends RecyclerView.Adapter<SectionTaskQueryAdapter.ViewHorld> {

    public boolean isBatchOp = false;//是否为批量操作
    private SectionTaskQueryActivity mCxt;
    private List<BeanSectionTaskQueryALS.DataBean.DataListBean> datas;
    private NormalOnClickCallBack callBack;

    public SectionTaskQueryAdapter(SectionTaskQueryActivity mCxt) {
        this.mCxt = mCxt;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void setDatas(List<BeanSectionTaskQueryALS.DataBean.DataListBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_section_task_query_layout, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        final BeanSectionTaskQueryALS.DataBean.DataListBean bean = datas.get(position);
        holder.partName.setText(StringUtil.removeStrNull(bean.getTaskName()));
        //加载零件图片
        String fileUrl = ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(), bean.getPartImgFileId());
        PicassoaddHeader.with(mCxt).load(fileUrl).error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(holder.image);
        holder.workOrder.setText(StringUtil.removeStrNull(bean.getWorkOrderNo()));
        holder.batch.setText(StringUtil.removeStrNull(bean.getBatchName()));
        // Each bind installs a new listener that captures the current bean, so a reused holder
        // opens the detail for the row it now shows. startActivity is used because no result comes
        // back to the query screen.
        holder.root.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, SectionTaskQueryDetailActivity.class);
            intent.putExtra("paramObject", bean);
            mCxt.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // There are zero rows until setDatas supplies a non-null list.
        return datas != null ? datas.size() : 0;
    }

    /**
     * Holds the five views of item_mf_section_task_query_layout, found once when the holder is
     * created and reused on every later bind.
     */
    public class ViewHorld extends RecyclerView.ViewHolder {
        LinearLayout root;
        RoundImageView image;
        TextView partName;
        TextView workOrder;
        TextView batch;

        public ViewHorld(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.item_mf_sectionTaskQuery_root);
            image = itemView.findViewById(R.id.item_mf_sectionTaskQuery_img);
            partName = itemView.findViewById(R.id.item_mf_sectionTaskQuery_partName);
            workOrder = itemView.findViewById(R.id.item_mf_sectionTaskQuery_workOrder);
            batch = itemView.findViewById(R.id.item_mf_sectionTaskQuery_batch);
        }
    }
}
