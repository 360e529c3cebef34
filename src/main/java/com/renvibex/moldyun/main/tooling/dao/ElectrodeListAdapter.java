/*
 * Fills a ListView with electrode inspection records, one row per DataBean. Each row shows the
 * task number, a remotely loaded picture, a pass or fail badge, the production and detection
 * machines, the inspector and the detection time. Rows are recycled through a holder kept in the
 * view's tag, so every field is set again on each getView call. Tapping a row opens
 * ExaminingReportActivity with that record's check id. setData only replaces the list; the caller
 * has to call notifyDataSetChanged for rows to redraw.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.tooling.bean.BeanElectrodeListALS;
import com.renvibex.moldyun.main.tooling.ui.cmm.ExaminingReportActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import java.util.List;

public class ElectrodeListAdapter extends BaseAdapter {
    private List<BeanElectrodeListALS.DataBean> list;
    private Context mCxt;
    /**
     * Tag for the url log line in getView.
     */
    private String tag=" ElectrodeListAdapter";
    public ElectrodeListAdapter(Context mCxt, List<BeanElectrodeListALS.DataBean> list){
        this.mCxt=mCxt;
        this.list=list;
    }

    public void setData(List<BeanElectrodeListALS.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list !=null ? list.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Reads straight from the list, so callers must keep i below getCount().
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so rows are told apart only by position.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHorld cFinshRVHorld;
        // On first use of a row view, inflate it and attach a new holder with setTag; later calls
        // recover that holder with getTag and skip the view lookups.
        if (view==null){
            view= LayoutInflater.from(mCxt).inflate(R.layout.electrode_list_item,null,false);
            cFinshRVHorld=new ViewHorld(view);
            view.setTag(cFinshRVHorld);
        }else {
            cFinshRVHorld= (ViewHorld) view.getTag();
        }
        // Final so the click listener below can capture this row's bean.
        final BeanElectrodeListALS.DataBean data = list.get(i);

        cFinshRVHorld.taskNo.setText((data.getTaskNo() != null) ? data.getTaskNo():"");

        // The full image address is built by ConnectService.getFileUrl from the report-download
        // base and the item's icon path.
        String url= ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(),data.getIcon_url());

        Logger.v(tag,"url:"+url );


        // Memory and network caching are both turned off, so the picture is requested again on
        // every bind; a failed load shows the rectangle logo.
        PicassoaddHeader.with(mCxt).
                load(url).
                memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.mipmap.logo_rectangle).//网络图片加载失败时显示的图片
                into(cFinshRVHorld.pic);

        // mutate() gives this badge its own drawable state, so changing its colour and alpha does
        // not tint other views that share the same background; the cast assumes the background is
        // a GradientDrawable.
        GradientDrawable drawable= (GradientDrawable) cFinshRVHorld.results.getBackground().mutate();
        // Only a result of exactly 1 shows the pass text on green; any other value, 0 included,
        // shows the fail text on yellow.
        if (data.getTestResults()==1){ //结果，1检测通过
            drawable.setColor(Color.parseColor(AppUtil.getRessString(R.color.electrodeLab_green)));
            cFinshRVHorld.results.setText(AppUtil.getRessString(R.string.ResultsPass));
        }else {
            drawable.setColor(Color.parseColor(AppUtil.getRessString(R.color.yellow)));
            cFinshRVHorld.results.setText(AppUtil.getRessString(R.string.ResultsFail));
        }
        // 192 out of 255, about three quarters opaque, applied after the colour is chosen.
        drawable.setAlpha(192);

        cFinshRVHorld.produceMachine.setText(data.getProductionMachines());
        cFinshRVHorld.detectMachine.setText(data.getDetectMachine() != null ? data.getDetectMachine() : "");
        cFinshRVHorld.detectName.setText(data.getUserName()!=null ? data.getUserName() : "");
        // A time of 0 or less shows as blank; a positive value is formatted with the
        // year-month-day-hour-minute pattern.
        cFinshRVHorld.detectTime.setText(data.getDetectionTime()>0 ? DateUtils.getDate(data.getDetectionTime(), DateUtils.timeformatYMdHm) : "");


        // The listener is set again on every bind, so a recycled row opens the report for the bean
        // it shows now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(mCxt, ExaminingReportActivity.class);
                    // Prefixing an empty string turns the check id into a String extra, so the
                    // report screen must read it as a string.
                    intent.putExtra("electrodeToReport", "" + data.getCheckId());
                    mCxt.startActivity(intent);
            }
        });
        return view;
    }

    protected class ViewHorld {
        public TextView taskNo;//任务编号
        public ImageView pic;//图片

        public TextView results;//检测结果

        public TextView produceMachine;//生产机台
        public TextView detectMachine;//检测机台
        public TextView detectName;//检测人
        public TextView detectTime;//检测时间
        public ViewHorld(View view) {
            taskNo = (TextView) view.findViewById(R.id.item_taskNo);
            pic=view.findViewById(R.id.item_pic);

            results = (TextView) view.findViewById(R.id.item_results);
            produceMachine = (TextView) view.findViewById(R.id.item_ProduceMachine);
            detectMachine = (TextView) view.findViewById(R.id.item_DetectMachine);
            detectName = (TextView) view.findViewById(R.id.item_DetectName);
            detectTime = (TextView) view.findViewById(R.id.item_DetectTime);
        }
    }

}
