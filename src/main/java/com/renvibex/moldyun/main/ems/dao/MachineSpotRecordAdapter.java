/*
 * Binds spot-inspection record beans to RecyclerView rows for MachineSpotRecordActivity, with a
 * normal mode and an edit mode for multi-selection. setDatas stores the list; setEdit switches
 * mode and empties the selection. Each bind fills the date, result status, number, position, cycle
 * and user, then sets the row's listeners. In edit mode, tapping the checkbox or the row toggles
 * the bean in seleDatas, and every row can be selected. In normal mode a row tap opens the details
 * screen with the bean as an extra, and the delete button asks the activity to delete that record
 * by its ID string.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotRecordALS;
import com.renvibex.moldyun.main.ems.ui.MachineSpotDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.MachineSpotRecordActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class MachineSpotRecordAdapter extends RecyclerView.Adapter<MachineSpotRecordAdapter.ViewHorld>{
    /**
     * Read by every bind; after changing it through setEdit the caller must refresh the rows.
     */
    private boolean isEdit=false;
    private NormalOnClickCallBack callBack;
    private List<BeanMachineSpotRecordALS.DataBean.DataBeanX> datas;
    /**
     * Created in the constructor and never replaced; getSeleDatas returns this same list, not a
     * copy.
     */
    private List<BeanMachineSpotRecordALS.DataBean.DataBeanX> seleDatas;
    private MachineSpotRecordActivity mCxt;
    public MachineSpotRecordAdapter(MachineSpotRecordActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas= new ArrayList<>();
    }


    public List<BeanMachineSpotRecordALS.DataBean.DataBeanX> getSeleDatas() {
        return seleDatas;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Unlike the request adapter, no filtered subset is rebuilt here. When isClearSeleData is
     * false, previous selections remain even if their beans are gone from the new list.
     */
    public void setDatas(List<BeanMachineSpotRecordALS.DataBean.DataBeanX> datas,boolean isClearSeleData) {
        this.datas = datas;
        if(isClearSeleData)
            seleDatas.clear();
    }
    /**
     * Clearing here ensures that entering or leaving edit mode never keeps an earlier selection.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        seleDatas.clear();
    }

    public boolean isEdit ( ) {
        return isEdit;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_machine_spot_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        // Indexed without a null check, since getItemCount reports 0 while datas is null.
        BeanMachineSpotRecordALS.DataBean.DataBeanX bean = datas.get(position);
        holder.planDate.setText(StringUtil.dateFormattingCorrection(bean.getCreateTime(), DateUtils.timeformat));
        EmsEnum.MachineSpotResult status =EmsEnum.MachineSpotResult.getSpotResult(bean.getSpotResult());
        setStatus(holder,status);
        holder.serialNum.setText(StringUtil.removeStrNull(bean.getSpotNo()));
        holder.SpotPosition.setText(StringUtil.removeStrNull(bean.getSpotPositon()));
        holder.SpotCycle.setText(StringUtil.removeStrNull(bean.getSpotPeriod()+""));
        holder.spotUser.setText(StringUtil.removeStrNull(bean.getSpotUserName()));
        // Visibility is written both ways each bind because a recycled holder keeps the prior
        // row's state; the checkbox and delete button never show together.
        holder.ck.setVisibility(isEdit? View.VISIBLE: View.GONE);
        holder.delete.setVisibility(isEdit? View.GONE: View.VISIBLE);
        // In normal mode the checkbox is GONE, so its leftover checked state is never shown.
        if(isEdit)
            holder.ck.setChecked(seleDatas.contains(bean));

        // The box has already flipped when this runs, so it is reset from the list to match.
        // contains and remove use the bean's equals.
        holder.ck.setOnClickListener(v -> {
            if(seleDatas.contains(bean))
                seleDatas.remove(bean);
            else
                seleDatas.add(bean);

            holder.ck.setChecked(seleDatas.contains(bean));
        });
        // The checkbox is never disabled, so unlike the request list every row is selectable here.
        // The row tap repeats the toggle inline instead of calling performClick.
        holder.root.setOnClickListener(v -> {
            if(isEdit){
                if(seleDatas.contains(bean))
                    seleDatas.remove(bean);
                else
                    seleDatas.add(bean);

                holder.ck.setChecked(seleDatas.contains(bean));
            }else {
                Intent intent = new Intent(mCxt, MachineSpotDetailsActivity.class);
                intent.putExtra("paramObject",bean);
                mCxt.startActivity(intent);
            }
        });

        // The delete click does nothing when the permission check for the delete sub-menu returns
        // false.
        holder.delete.setOnClickListener(v -> {
            if(!AccessUtils.hasSubMenu("ems.SpotRecord.Delete", true))
                return;
            mCxt.deletSpotRecord(StringUtil.numToStrRemoveZero(bean.getEmsSpotRecordId(),true));
        });
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
     * mutate() stops one row's dot colour from spreading to other rows, and the big dot's alpha of
     * 51/255 is 20% opacity.
     */
    private void setStatus(ViewHorld viewHorld, EmsEnum.MachineSpotResult status) {
        viewHorld.status.setText(status.getName());
        viewHorld.status.setTextColor(Color.parseColor(status.getColor()));
        GradientDrawable big_Dot_Drawable = (GradientDrawable) viewHorld.bigDot.getBackground().mutate();
        big_Dot_Drawable.setColor(Color.parseColor(status.getColor()));
        big_Dot_Drawable.setAlpha(51);
        GradientDrawable small_Dot_Drawable = (GradientDrawable) viewHorld.smallDot.getBackground().mutate();
        small_Dot_Drawable.setColor(Color.parseColor(status.getColor()));
    }

    /**
     * The field initializers run right after super(itemView), so each view is found once per
     * holder rather than on every bind.
     */
    public class ViewHorld extends BaseViewHolder {
        SwipeMenuLayout swpm = getView(R.id.item_ems_MachineSpotRecord_swpm);
        CheckBox ck = getView(R.id.item_ems_MachineSpotRecord_ck);
        LinearLayout root = getView(R.id.item_ems_MachineSpotRecord_root);
        TextView planDate = getView(R.id.item_ems_MachineSpotRecord_planDate);
        TextView status = getView(R.id.item_ems_MachineSpotRecord_status);
        LinearLayout statusRoot = getView(R.id.item_ems_MachineSpotRecord_statusRoot);
        View bigDot = getView(R.id.item_ems_MachineSpotRecord_big_dot);
        View smallDot = getView(R.id.item_ems_MachineSpotRecord_small_dot);
        TextView serialNum = getView(R.id.item_ems_MachineSpotRecord_serialNum);
        TextView spotUser = getView(R.id.item_ems_MachineSpotRecord_SpotUser);
        TextView SpotPosition = getView(R.id.item_ems_MachineSpotRecord_SpotPart);
        TextView SpotCycle = getView(R.id.item_ems_MachineSpotRecord_SpotCycle);
        TextView delete = getView(R.id.item_ems_MachineSpotRecord_delete);
        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
}
