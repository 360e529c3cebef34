/*
 * Binds storage-input records into swipeable rows that show the record number, a colored status
 * label with two dots, a summary split into text and count, and the input date followed by the
 * user's name. The record's status code decides the row's look. Status 1 shows the delete button
 * and slide mark, status 10 hides them, and any other code also hides the label and dots. Row taps
 * go to the registered callback with code 0, the record and the holder. Delete taps hand the
 * record to the activity's deletTask. The adapter never changes its own list.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.warehouse.bean.BeanPISMALS;
import com.renvibex.moldyun.main.warehouse.ui.PutInStorageManagerActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class PISMAdapter extends RecyclerView.Adapter<PISMAdapter.ViewHorld> {

    /**
     * Activity that supplies the inflater context and receives delete requests through deletTask.
     */
    private PutInStorageManagerActivity mCxt;
    /**
     * Records shown, one row each. A null list counts as zero rows, and setDatas only stores the
     * reference, so the caller must notify the adapter after changing it.
     */
    private List<BeanPISMALS.DataBean> datas;
    /**
     * Receives row taps; while it is null, taps do nothing.
     */
    private OnClickWithParamCallBack onClickWithParamCallBack;

    public void setOnClickWithParamCallBack(OnClickWithParamCallBack onClickWithParamCallBack) {
        this.onClickWithParamCallBack = onClickWithParamCallBack;
    }

    public PISMAdapter(PutInStorageManagerActivity cxt) {
        mCxt = cxt;
    }

    public void setDatas(List<BeanPISMALS.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the layout_ attributes on the XML root are not applied, so the
        // RecyclerView's layout manager supplies the row's layout params.
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_pism_layout, null, false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        BeanPISMALS.DataBean d = datas.get(position);
        holder.No.setText(StringUtil.removeStrNull(d.getInputNo(), "/"));
        // Holders are recycled, so every branch sets the delete button and slide mark itself
        // instead of relying on what an earlier record left.
        switch (d.getStatus()) {
            case 1:
                setStatus(holder, WhsmEnum.PISStatus.SAVE);
                holder.delet.setVisibility(View.VISIBLE);
                holder.slideMark.setVisibility(View.VISIBLE);
                break;
            case 10:
                setStatus(holder, WhsmEnum.PISStatus.SUBMIT);
                holder.delet.setVisibility(View.GONE);
                holder.slideMark.setVisibility(View.GONE);
                break;
            default:
                holder.status.setVisibility(View.INVISIBLE);
                holder.bigDot.setVisibility(View.INVISIBLE);
                holder.smallDot.setVisibility(View.INVISIBLE);
                holder.delet.setVisibility(View.GONE);
                holder.slideMark.setVisibility(View.GONE);
                break;
        }

        // The helper's result must hold at least two entries: index 0 fills the summary text and
        // index 1 the count.
        String[] strArr = StringUtil.getSummaryCut(d.getSummary());
        holder.summary.setText(StringUtil.removeStrNull(strArr[0],"/"));
        holder.Num.setText(strArr[1]);
        // The name is appended in parentheses only when present, so a name of admin gives the
        // formatted date followed by "(admin)", and an empty name adds nothing.
        String inputUserName = "";
        if (StringUtil.isNotNUllEmpty(d.getInputUserName())) {
            inputUserName = "(" + d.getInputUserName() + ")";
        }

        holder.time.setText(StringUtil.dateFormattingCorrection(d.getInputDate(), DateUtils.timeformatYMdHm) + inputUserName);

        // Listeners are set again on every bind so they close over this row's record rather than
        // one bound earlier to the same holder.
        holder.mRoot.setOnClickListener(view -> {
            if (onClickWithParamCallBack != null) {
                onClickWithParamCallBack.onClick(0, d, holder);
            }
        });

        // A GONE slide mark marks a submitted (or unknown-status) row and stays hidden. On other
        // rows it hides while the menu is open and shows again when it closes.
        holder.swpm.setSwOpenItemMonitor(isOpen -> {
            if (holder.slideMark.getVisibility() != View.GONE) {
                holder.slideMark.setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Deletion is handed to the activity along with the record; nothing here removes it from
        // the list or notifies the adapter.
        holder.delet.setOnClickListener(view -> mCxt.deletTask(d));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up each row view once when the holder is created; the last three lookups go through
     * BaseViewHolder.getView.
     */
    class ViewHorld extends BaseViewHolder {
        View view;
        public TextView No;
        public TextView status;
        public TextView summary;
        public TextView Num;
        public TextView time;
        View bigDot, smallDot;
        TextView delet;
        ImageView slideMark;
        SwipeMenuLayout swpm;
        LinearLayout mRoot;

        public ViewHorld(View itemView) {
            super(itemView);
            view = itemView;
            No = (TextView) itemView.findViewById(R.id.item_whsm_pism_No);
            status = (TextView) itemView.findViewById(R.id.item_whsm_pism_status);
            summary = (TextView) itemView.findViewById(R.id.item_whsm_pism_summary);
            Num = (TextView) itemView.findViewById(R.id.item_whsm_pism_Num);
            time = (TextView) itemView.findViewById(R.id.item_whsm_pism_time);
            bigDot = itemView.findViewById(R.id.item_whsm_pism_big_dot);
            smallDot = itemView.findViewById(R.id.item_whsm_pism_small_dot);
            delet = (TextView) itemView.findViewById(R.id.item_whsm_pism_delet);
            slideMark = (ImageView) getView(R.id.item_whsm_pism_slideMark);
            swpm = (SwipeMenuLayout) getView(R.id.item_whsm_pism_swpm);
            mRoot = (LinearLayout) getView(R.id.item_whsm_pism_root);
        }
    }

    /**
     * Shows the label and both dots and colors them from the status's color string, which
     * Color.parseColor must be able to read or it throws IllegalArgumentException.
     */
    private void setStatus(ViewHorld holder, WhsmEnum.PISStatus status) {
        holder.status.setVisibility(View.VISIBLE);
        holder.bigDot.setVisibility(View.VISIBLE);
        holder.smallDot.setVisibility(View.VISIBLE);
        holder.status.setText(status.getName());
        holder.status.setTextColor(Color.parseColor(status.getColor()));
        // Both dot backgrounds must be GradientDrawable shapes for these casts. mutate() gives
        // this view its own drawable state, so recoloring one row does not recolor other views
        // that share the same resource.
        GradientDrawable bigDot = (GradientDrawable) holder.bigDot.getBackground().mutate(); //获取drawable
        bigDot.setColor(Color.parseColor(status.getColor()));
        // 0x33 is 51 of 255, so the big dot is drawn at about 20% opacity while the small dot
        // stays fully opaque.
        bigDot.setAlpha(0x33);//0-255
        GradientDrawable smallDot = (GradientDrawable) holder.smallDot.getBackground().mutate();
        smallDot.setColor(Color.parseColor(status.getColor()));
    }

    /**
     * Returns 0 for every position.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }
}
