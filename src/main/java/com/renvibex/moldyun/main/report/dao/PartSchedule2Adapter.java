/*
 * Binds a list of part records into RecyclerView rows. Each row shows a joined label, a status
 * badge, a progress bar with a percentage, a thumbnail loaded from a file URL, and a horizontal
 * strip of plan steps. The strip gets its own inner adapter, built on each bind from that record's
 * plan list. Tapping a row opens PartScheduleDetailActivity with the record passed as an intent
 * extra. setDataList only swaps the list reference, so the caller must trigger a refresh.
 */
package com.renvibex.moldyun.main.report.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.report.bean.BeanPartInfoALS;
import com.renvibex.moldyun.main.report.ui.PartScheduleDetailActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

import java.util.List;

public class PartSchedule2Adapter extends RecyclerView.Adapter<PartSchedule2Adapter.ViewHorld> {

    private Context mCtx;
    private List<BeanPartInfoALS.Data> dataList;

    private String tag = "  PartSchedule2Adapter";

    public PartSchedule2Adapter(Context context) {
        this.mCtx = context;
    }

    public void setDataList(List<BeanPartInfoALS.Data> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_part2_xl_layout, null, false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld viewHorld, int i) {
        BeanPartInfoALS.Data data = dataList.get(i);
        // The label is built by passing mold number, part number, process object and batch name,
        // in that order, with "_" to StringUtil.strAddMark.
        viewHorld.taskName.setText(
                StringUtil.strAddMark(new String[]{
                        data.getMoldNo(),
                        data.getPartNo(),
                        data.getProcessObject(),
                        data.getBatchName(),
                },"_"));
        // Index 0 is used as a string resource for the badge text, and 0 means no badge. Index 1
        // is a colour resource that is read as a string and then parsed.
        int[] statusIds = StatusUtils.getPartStatus(data.getBatchStatus());
        viewHorld.status.setVisibility(statusIds[0] != 0 ? View.VISIBLE : View.GONE);
        if (statusIds[0] != 0) {
            // mutate() keeps the colour and alpha change to this badge instead of every view
            // sharing the drawable; an alpha of 192 out of 255 leaves it about three quarters
            // opaque.
            GradientDrawable statusBg = (GradientDrawable) viewHorld.status.getBackground().mutate();
            statusBg.setColor(Color.parseColor(AppUtil.getRessString( statusIds[1] )));
            statusBg.setAlpha(192);
            viewHorld.status.setText(statusIds[0]);
        }

        // With a progress of 0.163 the value is below 1, so the bar and the text both use top_bar;
        // a value of 1 or more switches both to text_green. The text multiplies by 100, so 0.163
        // gives 16.3 before the percent sign.
        float progressObj = NumUtils.roundToReserveDecimals(3, 0.163f);
        viewHorld.progress.hasStartEndRoundBar(true);
        viewHorld.progress.setOneColor(Color.parseColor(AppUtil.getRessString(
                progressObj >= 1f ?
                        R.color.text_green : R.color.top_bar )));
        viewHorld.progress.startAnim(progressObj, true);
        viewHorld.progressValue.setText(BigDecimalUtils.trimZero(BigDecimalUtils.multiply(progressObj, 100f, 1)) + "%");
        viewHorld.progressValue.setTextColor(Color.parseColor(AppUtil.getRessString(
                progressObj >= 1f ?
                        R.color.text_green : R.color.top_bar )));
        String iconUrl = ConnectService.getFileUrl(mCtx, URL_M4.CmmReportDownFile_URL(), data.getPartNoLinkFileId());
        Logger.v(tag,"url:"+iconUrl);
        // The same logo image is shown while loading and when the load fails.
        PicassoaddHeader.with(mCtx).load(iconUrl)
                .placeholder(R.mipmap.logo_rectangle)
                .error(R.mipmap.logo_rectangle)
                .into(viewHorld.pic);

        //细分步骤
        RvAadpter rvAadpter = new RvAadpter(data.getPlanList());
        // A span count of 1 with horizontal orientation lays the steps out in a single scrolling
        // row. Creating a new adapter on each bind makes the strip show this record's plan list.
        GridLayoutManager layoutManager1 = new GridLayoutManager(mCtx, 1,RecyclerView.HORIZONTAL,false);
        viewHorld.processRlv.setLayoutManager(layoutManager1);
        viewHorld.processRlv.setAdapter(rvAadpter);

        //点击
        viewHorld.root.setOnClickListener( view -> {
            // data is the record bound at this position. putExtra compiles only because its type
            // is Serializable or Parcelable, and that must stay true.
            Intent intent = new Intent(mCtx, PartScheduleDetailActivity.class);
            intent.putExtra("paramObject", data);
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    protected class ViewHorld extends BaseViewHolder {
        private LinearLayout root;
        private RoundImageView pic;
        private TextView status;
        private TextView taskName;
        private TextView progressValue;
        private TextView deliveryDate;
        private MultiStateBarView progress;
        private MyRecyclerView processRlv;

        /**
         * Child views are looked up once per holder and reused on every bind.
         */
        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            root = getView(R.id.item_part_root);
            pic = getView(R.id.item_part_pic);
            status = getView(R.id.item_part_status);
            taskName = getView(R.id.item_part_taskName);
            processRlv = getView(R.id.item_part_process);
            progressValue = getView(R.id.item_part_progressValue);
            deliveryDate = getView(R.id.item_part_deliveryDate);
            progress = getView(R.id.item_part_progress);
        }
    }

    protected class RvAadpter extends RecyclerView.Adapter<RvAadpter.ViewHorld> {

        private List<BeanPartInfoALS.Data.PlanList> itemDatas;

        public RvAadpter(List<BeanPartInfoALS.Data.PlanList> planList) {
            this.itemDatas = planList;
        }

        @NonNull
        @Override
        public RvAadpter.ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mCtx).inflate(
                    R.layout.item_po_schedule_item_layout, null, false);
            return new RvAadpter.ViewHorld(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RvAadpter.ViewHorld viewHorld, int i) {
            BeanPartInfoALS.Data.PlanList item = itemDatas.get(i);
            viewHorld.name.setText(item.getProcessName());
            StringUtil.removeNull(item.getStatus());

            viewHorld.iv.setImageResource(R.mipmap.buy_process_ic_arrow_grey);
            // Visibility is set in both branches because holders are recycled. The first step gets
            // no leading arrow, so arrows appear only between steps, and a reused holder must not
            // keep a hidden arrow.
            if (i == 0){
                viewHorld.iv.setVisibility(View.GONE);
            }else {
                viewHorld.iv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // A null plan list gives an empty strip.
            return itemDatas == null ? 0 : itemDatas.size();
        }

        protected class ViewHorld extends BaseViewHolder {
            TextView name;
            ImageView iv;

            public ViewHorld(@NonNull View itemView) {
                super(itemView);
                name = getView(R.id.item_po_sq_scheduleName);
                iv = getView(R.id.item_po_sq_scheduleIv);
            }
        }
    }
}
