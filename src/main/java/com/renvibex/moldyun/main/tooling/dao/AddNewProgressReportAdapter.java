/*
 * Shows one row per part, with its mold and part numbers, picture, quantity, income way, incoming
 * time and a nested horizontal list of the part's process steps driven by
 * AddNewProgressReportPAdapter. All taps go through one shared OnClickWithParamCallBack, and its
 * first argument tells them apart: typeSele when a row is toggled in batch mode, showAllImg when
 * the picture is tapped outside batch mode, and showProcess when the nested adapter reports a step
 * tap. Batch mode and the selection list are state shared by every row, so rows already on screen
 * keep their old look until they are rebound after setBatchOp.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.tooling.bean.BeanAddNewReportALS.DataBean.PartListBean;
import com.renvibex.moldyun.main.tooling.ui.make.AddNewReportActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.enumUtils.MfEnum.MfIncomeWay;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class AddNewProgressReportAdapter extends RecyclerView.Adapter<AddNewProgressReportAdapter.ViewHorld> {


    private AddNewReportActivity mCxt;

    /**
     * Rows to show. Null gives zero rows, and setDatas does not notify, so callers refresh the
     * list themselves.
     */
    private List<PartListBean> datas;

    private OnClickWithParamCallBack paramCallBack;

    private boolean isBatchOp;

    /**
     * Tags passed as the first callback argument. showProcess is forwarded to each nested adapter,
     * so one receiver can tell row, picture and process taps apart.
     */
    public int typeSele = 1;
    public int showAllImg = 2;
    public int showProcess = 3;

    /**
     * Beans chosen in batch mode. The list stays null until setBatchOp first runs, and later calls
     * reuse it after emptying it.
     */
    private List<PartListBean> seleDatas;

    /**
     * Either mode switch clears the selection, so entering or leaving batch mode starts with
     * nothing chosen. Because isBatchOp only becomes true here, seleDatas exists whenever a batch
     * click handler runs.
     */
    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        if (this.seleDatas == null) {
            this.seleDatas = new ArrayList<>();
        } else {
            this.seleDatas.clear();
        }
    }

    public boolean isBatchOp() {
        return isBatchOp;
    }

    public void setParamCallBack(OnClickWithParamCallBack paramCallBack) {
        this.paramCallBack = paramCallBack;
    }

    public List<PartListBean> getSeleDatas() {
        return seleDatas;
    }

    public List<PartListBean> getDatas() {
        return datas;
    }

    public void setDatas(List<PartListBean> datas) {
        this.datas = datas;
    }

    public AddNewProgressReportAdapter(AddNewReportActivity mCxt) {
        this.mCxt = mCxt;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_add_new_progress_report_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        PartListBean bean = datas.get(position);
        holder.moldNo.setText(StringUtil.removeStrNull(bean.getMoldNo()));

        String partImgId = bean.getPartImgId();
        String mfPartUrl = (StringUtil.getPicURL(partImgId));
        PicassoaddHeader.with(mCxt).load(mfPartUrl).error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(holder.image);
        holder.ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        // The null check covers rows bound before setBatchOp has ever been called.
        holder.ck.setChecked(seleDatas != null && seleDatas.contains(bean));

        holder.partNo.setText(StringUtil.removeStrNull(bean.getPartNo()));
        // Appending an empty string passes text, not a number, to setText.
        holder.num.setText(bean.getQuantity() + "");
        holder.way.setText(MfIncomeWay.getMfIncomeWay(bean.getIncomeWay()).getStatus());

        holder.incomingMaterialTime.setText(StringUtil.dateFormattingCorrection(bean.getIncomeTime(), DateUtils.timeformatYMdHm));

        // A one-span horizontal grid lays the process steps out in a single scrollable row. Batch
        // mode replaces it below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCxt, 1, RecyclerView.HORIZONTAL, false);
        holder.mRlv.setLayoutManager(gridLayoutManager);

        // Each bind creates a fresh nested adapter that carries this part's mold and part numbers,
        // so a process tap can be traced back to its part through the holder's adapter.
        AddNewProgressReportPAdapter adapter = new AddNewProgressReportPAdapter(mCxt);

        adapter.setMoldNoAndPartNo(bean.getMoldNo(), bean.getPartNo());
        adapter.setDatas(bean.getProcessData());
        adapter.setBatchOp(isBatchOp);
        adapter.setParamCallBack(paramCallBack, showProcess);

        holder.mRlv.setAdapter(adapter);

        // Toggles membership, so a second tap on the same bean removes it. The checkbox is
        // refreshed directly, which updates this row without rebinding the list.
        holder.root.setOnClickListener(view -> {
            if (isBatchOp) {
                if (seleDatas.contains(bean)) {
                    seleDatas.remove(bean);
                } else {
                    seleDatas.add(bean);
                }
                holder.ck.setChecked(seleDatas != null && seleDatas.contains(bean));
                if (paramCallBack != null) {
                    paramCallBack.onClick(typeSele, bean, holder);
                }
            }
        });

        if (isBatchOp) {
            // In batch mode the step row cannot scroll horizontally, so touches on it are not
            // taken up as scrolling.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mCxt, LinearLayoutManager.HORIZONTAL, false) {
                //禁止横向滚动（禁止滑动）
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            holder.mRlv.setLayoutManager(layoutManager);
            holder.image.setOnClickListener(null);
            holder.image.setClickable(false);
            // Lets a tap anywhere on the step list select the whole row. ACTION_UP fires root's
            // click and returns true to consume the event, while earlier events return false and
            // pass on.
            holder.mRlv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        //批量模式下，手指抬起时视为点击整行
                        holder.root.performClick();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // Outside batch mode the picture reports showAllImg only when the part has a non-empty
            // image id. Without one, taps do nothing.
            holder.image.setOnClickListener(view -> {
                if (paramCallBack != null && StringUtil.isNotNUllEmpty(bean.getPartImgId())) {
                    paramCallBack.onClick(showAllImg, bean, holder);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public class ViewHorld extends BaseViewHolder {
        LinearLayout root = getView(R.id.item_mf_addNewProgressReport_root);
        RoundImageView image = getView(R.id.item_mf_addNewProgressReport_img);
        TextView partNo = getView(R.id.item_mf_addNewProgressReport_partNo);
        TextView moldNo = getView(R.id.item_mf_addNewProgressReport_moldNo);
        TextView num = getView(R.id.item_mf_addNewProgressReport_num);
        TextView way = getView(R.id.item_mf_addNewProgressReport_incomeMaterialsWay);
        TextView incomingMaterialTime = getView(R.id.item_mf_addNewProgressReport_incomingMaterialTime);
        MyRecyclerView mRlv = getView(R.id.item_mf_addNewProgressReport_rlv);
        CheckBox ck = getView(R.id.item_mf_addNewProgressReport_ck);

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
        }
    }
}
