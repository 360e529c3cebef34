/*
 * Shows mold resume records in a RecyclerView as cards that expand and collapse. Each bind fills
 * the summary fields and a hidden detail panel from one record, then resets the panel to
 * collapsed. The bind also attaches a click listener that toggles the panel and its arrow icon.
 * The expanded state lives only in the views, so a card scrolled away and rebound comes back
 * collapsed.
 */
package com.renvibex.moldyun.main.pm.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.data.SpannableStringData;
import com.renvibex.moldyun.main.pm.bean.BeanMoldResumeALS.DataBean.ResultItemMapListBean;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MoldResumeAdapter extends RecyclerView.Adapter<MoldResumeAdapter.ViewHorld> {

    private BaseActivity mActivity;
    /**
     * Used as passed in; when it is null the adapter reports zero items.
     */
    private List<ResultItemMapListBean> resultDatas;

    /**
     * Does not notify the adapter, so the caller must refresh it after replacing the list.
     */
    public void setResultDatas(List<ResultItemMapListBean> resultDatas) {
        this.resultDatas = resultDatas;
    }

    public MoldResumeAdapter(BaseActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // and RecyclerView attaches the view itself.
        return new ViewHorld(LayoutInflater.from(mActivity).inflate(R.layout.item_pm_mold_resume_detail_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHorld weakerHolder, int position) {

        ResultItemMapListBean resudleData = resultDatas.get(position);

        weakerHolder.resumeNo.setText(StringUtil.removeStrNull(resudleData.getMoldResumeNo()));
        weakerHolder.resumeType.setText(StringUtil.removeStrNull(resudleData.getMoldResumeType()));
        // Request time is shown with the DateUtils.timeformat pattern.
        weakerHolder.applyDate.setText(DateUtils.getDate(resudleData.getRequestTime(),DateUtils.timeformat));
        // The label goes in secondary colour and the value in important colour, both at size 12;
        // the same text fills the short ellipsized line and the full line inside the detail panel.
        List<SpannableStringData> applyContentMark = new ArrayList<>();
        applyContentMark.add(new SpannableStringData(AppUtil.getRessString(R.string.pm_ApplyContentMark)+"  ",12,R.color.text_secondLevelInfo));
        applyContentMark.add(new SpannableStringData(StringUtil.removeStrNull(resudleData.getApplicationContent()),12,R.color.text_ImportantInfoTitle));
        weakerHolder.applyContentEllipsize.setText(StringUtil.SpannableStringSub(applyContentMark));
        weakerHolder.applyContent.setText(StringUtil.SpannableStringSub(applyContentMark));
        List<SpannableStringData> applyRemark = new ArrayList<>();
        applyRemark.add(new SpannableStringData(AppUtil.getRessString(R.string.pm_RemarkMark)+"  ",12,R.color.text_secondLevelInfo));
        applyRemark.add(new SpannableStringData(StringUtil.removeStrNull(resudleData.getRemark()),12,R.color.text_ImportantInfoTitle));

        weakerHolder.applyUser.setText(StringUtil.removeStrNull(resudleData.getRequestUserName()));
        // A finish time of 0 means not finished yet, so the common_unfinished text is shown
        // instead of a date.
        weakerHolder.finishedTime.setText(resudleData.getActualFinishTime() == 0 ? AppUtil.getRessString(R.string.common_unfinished) : DateUtils.getDate(resudleData.getActualFinishTime(),DateUtils.timeformat));
        weakerHolder.remark.setText(StringUtil.SpannableStringSub(applyRemark));
        // Reset on every bind because holders are recycled; otherwise an expanded holder reused
        // for another record would open already expanded.
        weakerHolder.showMoreData.setVisibility(View.GONE);
        weakerHolder.img.setImageResource(R.mipmap.list_ic_unfold);


        weakerHolder.root.setOnClickListener(view -> {
            //判断原有子栏目是否显示。显示则关闭，否则显示
            if(weakerHolder.showMoreData.getVisibility()==View.GONE)
                weakerHolder.showMoreData.setVisibility(View.VISIBLE);
            else
                weakerHolder.showMoreData.setVisibility(View.GONE);
            // The icon follows the new visibility: list_ic_fold while the panel is shown,
            // list_ic_unfold while it is hidden.
            weakerHolder.img.setImageResource(weakerHolder.showMoreData.getVisibility()==View.GONE?R.mipmap.list_ic_unfold:R.mipmap.list_ic_fold);
        });

    }

    @Override
    public int getItemCount() {
        return resultDatas==null?0:resultDatas.size();
    }

    /**
     * Field initializers run after super(itemView) returns, so each getView lookup runs on the
     * item view passed to the base class.
     */
    public class ViewHorld extends BaseViewHolder{

        private LinearLayout root = (LinearLayout) getView(R.id.item_pm_resumeDetail_root);
        public TextView resumeNo = (TextView) getView(R.id.item_pm_mr_resumeNo);
        public TextView resumeType = (TextView) getView(R.id.item_pm_mr_resumeType);
        public TextView applyDate = (TextView) getView(R.id.item_pm_mr_applyDate);
        public TextView applyContentEllipsize = (TextView) getView(R.id.item_pm_mr_applyContent_ellipsize);

        private LinearLayout showMoreData = (LinearLayout) getView(R.id.item_pm_mr_showMoreData);
        public TextView applyContent = (TextView) getView(R.id.item_pm_mr_applyContent);
        public TextView applyUser = (TextView) getView(R.id.item_pm_mr_applyUser);
        public TextView finishedTime = (TextView) getView(R.id.item_pm_mr_finishedTime);
        public TextView remark = (TextView) getView(R.id.item_pm_mr_remark);
        public ImageView img = (ImageView) getView(R.id.item_pm_mr_img);
        public ViewHorld(View itemView) {
            super(itemView);
        }
    }

}
