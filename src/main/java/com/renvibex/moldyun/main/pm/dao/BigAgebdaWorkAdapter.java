/*
 * Shows plan-phase work records as swipeable list rows that work in one of two modes, set by
 * swMenuOpen. In normal mode (true) rows can be swiped, checkboxes are hidden, and a tap opens
 * BigWorkDetailsActivity for that record's phase id. In selection mode (false) checkboxes are
 * shown, and a tap adds or removes the row's index in the selection held by the SaveParamUtils
 * singleton. The selection is keyed by row position as a string, not by record, so it goes stale
 * if the list given to setData is reordered.
 */
package com.renvibex.moldyun.main.pm.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.pm.bean.BeanBigAgendaWorkALS;
import com.renvibex.moldyun.main.pm.ui.BigWorkDetailsActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.swipeMenuListView.BaseSwipListAdapter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import java.util.List;

public class BigAgebdaWorkAdapter extends BaseSwipListAdapter {
    private String tag = "BigAgebdaWorkAdapter";
    private Context mCxt;
    /**
     * True means normal mode and false means selection mode; it applies to every position alike.
     */
    private boolean swMenuOpen = true;

    public BigAgebdaWorkAdapter(Context cxt) {
        this.mCxt = cxt;
    }

    /**
     * Rows already on screen keep their checkbox visibility until they are bound again, but click
     * listeners read the field when tapped, so taps change behaviour at once.
     */
    public void openMenu(boolean isOpen) {
        swMenuOpen = isOpen;
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        return swMenuOpen;
    }

    /**
     * Kept as passed in, not copied; until setData is called, getCount reports zero rows and
     * getView is not asked for.
     */
    private List<BeanBigAgendaWorkALS.DataBean> dataList;

    public void setData(List<BeanBigAgendaWorkALS.DataBean> dataList0) {
        dataList = dataList0;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        BeanBigAgendaWorkALS.DataBean data = dataList.get(index);
        ViewHolder vHld;
        if (convertView == null) {
            // With a null parent, the layout_* attributes of the item's root are not applied when
            // it is inflated.
            convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_big_agend_work_lv, null, false);
            vHld = new ViewHolder(convertView);
            convertView.setTag(vHld);
        } else {
            vHld = (ViewHolder) convertView.getTag();
        }
        // Both memory and network caching are disabled, so every bind fetches the image again; on
        // failure the logo_rectangle image is shown.
        String url = ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(), data.getProductFileId());
        Logger.v(tag, "url:" + url);
        PicassoaddHeader.with(mCxt)
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.mipmap.logo_rectangle)
                .into(vHld.pic);
        // Selection checkboxes appear only in selection mode.
        vHld.select.setVisibility(swMenuOpen ? View.GONE : View.VISIBLE);
        // The row at the getOneItem position is shown checked, even in the normal mode, until the
        // user unchecks it. It is stored only once, so repeated binds add no duplicate.
        int oneItem = SaveParamUtils.getInstances().getOneItem();
        if (oneItem == index) {
            vHld.select.setVisibility(View.VISIBLE);
            vHld.select.setChecked(true);
            if (!SaveParamUtils.getInstances().isHasItem(index + "")) {
                SaveParamUtils.getInstances().saveSeleItem(index + "");
            }
        }
        // Always recomputed from the stored selection because convertView is recycled; without it,
        // row 8 reusing the view of checked row 0 would show as checked.
        vHld.select.setChecked(SaveParamUtils.getInstances().isHasItem(index + ""));
        // The title is the mold number followed by the project name in parentheses when it is
        // non-empty, such as "M01(Alpha)". getProjectName must not return null here.
        vHld.modleName.setText(data.getMoldNo() + "" + (!data.getProjectName().isEmpty() ? "(" + data.getProjectName() + ")" : ""));
        // Element 0 is passed to setText(int), so it is a string resource id; element 1 is used as
        // the background colour.
        int[] bigAgebdaStatus = StatusUtils.getBigAgebdaStatus(data.getWorklogStatus());
        vHld.status.setText(bigAgebdaStatus[0]);
        ((GradientDrawable) vHld.status.getBackground().mutate()).setColor(bigAgebdaStatus[1]);
        // Rounded to two decimals, then "%" is appended.
        vHld.percentage.setText(NumUtils.roundToReserveDecimals(2, data.getPercentage()) + "%");
        vHld.planPhaseName.setText(data.getPlanPhaseName());
        // Actual work time over planned work time.
        vHld.workTime.setText(data.getRealWorkTimeStr() + "/" + data.getWorkTimeStr());
        vHld.planTime.setText(DateUtils.getDate(data.getPlanStartTime(), DateUtils.timeformatYMdHm) + " ~ " + DateUtils.getDate(data.getPlanEndTime(), DateUtils.timeformatYMdHm));

        final ViewHolder finalViewHolder = vHld;
        vHld.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is read at click time, not bind time.
                if (swMenuOpen) {
                    Intent intent = new Intent(mCxt, BigWorkDetailsActivity.class);
                    intent.putExtra("paramLongId", data.getPmPlanInstPhaseId());
                    mCxt.startActivity(intent);
                } else {
                    // Removing the index also clears getOneItem when it matches; otherwise the
                    // next bind would save and check the row again through the block above.
                    if (SaveParamUtils.getInstances().isHasItem(index + "")) {
                        finalViewHolder.select.setChecked(false);
                        SaveParamUtils.getInstances().removeItem(index + "");
                        if (SaveParamUtils.getInstances().getOneItem() == index) {
                            SaveParamUtils.getInstances().removeOneItem();
                        }
                    } else {
                        finalViewHolder.select.setChecked(true);
                        SaveParamUtils.getInstances().saveSeleItem(index + "");
                    }
                }
            }
        });
        return convertView;
    }


    protected class ViewHolder {
        LinearLayout root;
        CheckBox select;
        RoundImageView pic;
        TextView status, modleName, percentage, planPhaseName, workTime, planTime;

        public ViewHolder(View convertView) {
            root = convertView.findViewById(R.id.item_bigWork_root);
            select = convertView.findViewById(R.id.item_bigWork_sele);
            pic = convertView.findViewById(R.id.item_bigWork_pic);
            status = convertView.findViewById(R.id.item_bigWork_status);
            modleName = convertView.findViewById(R.id.item_bigWork_modleName);
            percentage = convertView.findViewById(R.id.item_bigWork_percentage);
            planPhaseName = convertView.findViewById(R.id.item_bigWork_planPhaseName);
            workTime = convertView.findViewById(R.id.item_bigWork_workTime);
            planTime = convertView.findViewById(R.id.item_bigWork_planTime);
        }
    }
}
