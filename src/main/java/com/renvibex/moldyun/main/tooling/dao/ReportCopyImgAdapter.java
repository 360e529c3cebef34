/*
 * Lists parts in a RecyclerView so the user can pick several of them for a batch image copy.
 * setDatas fills the adapter's own list, optionally filtered by whether each part already has
 * files, and always empties the selection. Binding shows each part's file count, the thumbnail of
 * its last file and an upload status. Tapping a row toggles the part in seleDatas, and tapping a
 * thumbnail either does the same or reports an image tap, both through the optional paramCallBack.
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

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.tooling.bean.BeanAddNewReportALS;
import com.renvibex.moldyun.main.tooling.ui.make.MFReportBatchCopyImgActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: ReportCopyImgAdapter
 */
public class ReportCopyImgAdapter extends RecyclerView.Adapter<ReportCopyImgAdapter.ViewHorld> {

    private MFReportBatchCopyImgActivity mCxt;
    /**
     * Selected parts, kept across rebinds; membership is tested with contains and remove, so it
     * follows the bean's equals.
     */
    private List<BeanAddNewReportALS.DataBean.PartListBean> seleDatas;
    private List<BeanAddNewReportALS.DataBean.PartListBean> datas;
    /**
     * Passed as the first argument to paramCallBack so the receiver can tell a row tap (typeSele)
     * from a thumbnail tap (typeImg).
     */
    public int typeSele=1,typeImg=2;
    private OnClickWithParamCallBack paramCallBack;

    public void setParamCallBack(OnClickWithParamCallBack paramCallBack) {
        this.paramCallBack = paramCallBack;
    }

    public List<BeanAddNewReportALS.DataBean.PartListBean> getSeleDatas() {
        return seleDatas;
    }
    public List<BeanAddNewReportALS.DataBean.PartListBean> getDatas() {
        return datas;
    }

    public ReportCopyImgAdapter(MFReportBatchCopyImgActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas=new ArrayList<>();
        datas=new ArrayList<>();
    }

    /**
     * Both lists are cleared first, so a null input leaves the adapter empty. With parm 0 every
     * part is kept, with 1 only parts whose fileIds is null or empty, with 2 only parts with at
     * least one file, and any other value keeps none. For example, parts with 0, 2 and null files
     * and parm 2 keep just the second.
     */
    public void setDatas(List<BeanAddNewReportALS.DataBean.PartListBean> datas, int parm) {
        this.datas.clear();
        seleDatas.clear();
        if(datas==null){
            return;
        }
        if(parm==0){
            this.datas.addAll(datas);
        }else {
            for (BeanAddNewReportALS.DataBean.PartListBean bean:datas) {
                if(parm == 1 && (bean.getFileIds()==null || bean.getFileIds().size()==0)){
                    this.datas.add(bean);
                }else if(parm ==2 && (bean.getFileIds()!=null && bean.getFileIds().size()>0)){
                    this.datas.add(bean);
                }
            }
        }
    }

    @Override
    public ViewHorld onCreateViewHolder( ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the layout params on the item root are not applied
        // relative to the RecyclerView.
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_report_copy_img_layout,null,false));
    }

    @Override
    public void onBindViewHolder( ViewHorld holder, int position) {
        final BeanAddNewReportALS.DataBean.PartListBean bean=datas.get(position);
        holder.moldNo.setText(StringUtil.removeStrNull(bean.getMoldNo()));

        if(bean.getFileIds()!=null && bean.getFileIds().size()>0){
            holder.imgNums.setVisibility(View.VISIBLE);
            holder.imgNums.setText(""+bean.getFileIds().size());
            // The thumbnail comes from the last entry in fileIds; three files show "3" and the
            // third file's picture. RGB_565 uses two bytes per pixel instead of four, and a failed
            // load falls back to the logo.
            String picUrl= StringUtil.getPicURL(bean.getFileIds().get(bean.getFileIds().size()-1).getNetUrl());
            PicassoaddHeader.with(mCxt)
                    .load(picUrl)
                    .error(R.mipmap.logo_square)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.image);
        }else{
            holder.imgNums.setVisibility(View.GONE);
            holder.image.setImageResource(R.mipmap.uploading_ic_add);
        }

        // Holders are recycled, so the check state is set from seleDatas on every bind rather than
        // left from an earlier row.
        holder.ck.setChecked(seleDatas!=null && seleDatas.contains(bean));
        holder.partNo.setText(StringUtil.removeStrNull(bean.getPartNo()));

        holder.status.setText(bean.getFileIds()==null||bean.getFileIds().size()==0? R.string.mf_batchCopyImg_noUpload:R.string.mf_batchCopyImg_upload);
        holder.status.setTextColor(Color.parseColor(AppUtil.getRessString(bean.getFileIds()==null||bean.getFileIds().size()==0?R.color.text_grey:R.color.text_green)));
        // The holder is passed along so the receiver can update this row directly.
        holder.root.setOnClickListener(view -> {
            if(seleDatas.contains(bean)){
                seleDatas.remove(bean);
            }else {
                seleDatas.add(bean);
            }
            holder.ck.setChecked(seleDatas!=null && seleDatas.contains(bean));
            if(paramCallBack!=null){
                paramCallBack.onClick(typeSele,bean,holder);
            }
        });

        holder.image.setOnClickListener(view -> {
            // A part without files has nothing to show, so the tap is treated as a row tap and
            // toggles selection.
            if(bean.getFileIds()==null || bean.getFileIds().size()==0){
                holder.root.performClick();
            }else {
                if(paramCallBack!=null){
                    paramCallBack.onClick(typeImg,bean,holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas!=null?datas.size():0;
    }

    /**
     * Resolves each child view once through BaseViewHolder.getView, so binding does no lookups.
     */
    public class ViewHorld extends BaseViewHolder {

        LinearLayout root;
        RoundImageView image;
        TextView imgNums;
        TextView partNo;
        TextView moldNo;
        TextView status;
        CheckBox ck;

        public ViewHorld(View itemView) {
            super(itemView);
            root = getView(R.id.item_mf_reportCopyImg_root);
            image = getView(R.id.item_mf_reportCopyImg_img);
            imgNums = getView(R.id.item_mf_reportCopyImg_imgNums);
            partNo = getView(R.id.item_mf_reportCopyImg_partNo);
            moldNo = getView(R.id.item_mf_reportCopyImg_moldNo);
            status = getView(R.id.item_mf_reportCopyImg_status);
            ck = getView(R.id.item_mf_reportCopyImg_ck);
        }
    }
}
