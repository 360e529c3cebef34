/*
 * Binds a list of spot-inspection entries into swipeable rows, and tracks which rows are selected
 * while the adapter is in edit mode. The hosting SpotEntryActivity supplies the list through
 * setDatas and reads the selection back through getSeleDatas. Calling setEdit always empties the
 * selection. In edit mode, tapping a row or its checkbox adds the bean to the selection or removes
 * it. In browse mode, tapping the row opens the details screen, and the swipe buttons first check
 * a permission, then start the edit screen with request code 4 or ask the activity to delete the
 * entry by its id.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanSpotEntryALS;
import com.renvibex.moldyun.main.ems.ui.SpotEntryActivity;
import com.renvibex.moldyun.main.ems.ui.SpotEntryDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.SpotEntryEditActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 点检项目
 * */
public class SpotEntryAdapter extends RecyclerView.Adapter<SpotEntryAdapter.ViewHorld> {
    private List<BeanSpotEntryALS.DataBean> datas;
    /**
     * Membership is tested with List.contains and remove, so it depends on DataBean equality; each
     * toggle removes a bean that is already present before it would add one, so a bean is held at
     * most once.
     */
    private List<BeanSpotEntryALS.DataBean> seleDatas;//选中的条目数据
    private SpotEntryActivity mCxt;
    private boolean isEdit = false;//是否为编辑模式 默认浏览
    private NormalOnClickCallBack callBack;
    public SpotEntryAdapter(SpotEntryActivity mCxt) {
        this.mCxt = mCxt;
        this.seleDatas = new ArrayList<>();
    }
    public List<BeanSpotEntryALS.DataBean> getSeleDatas() {
        return seleDatas;
    }
    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }
    /**
     * Only the reference is replaced and no notify call is made here, so the caller has to redraw
     * the list; passing false keeps the earlier selection, which may still hold beans that are
     * absent from the new list.
     */
    public void setDatas(List<BeanSpotEntryALS.DataBean> datas,boolean isClearSeleData) {
        this.datas = datas;
        if (isClearSeleData)
            seleDatas.clear();
    }
    /**
     * Switching either way empties the selection, so entering edit mode always starts with nothing
     * checked.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        seleDatas.clear();
    }
    public boolean isEdit() {
        return isEdit;
    }
    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_spot_entry, parent, false));
    }
    public class ViewHorld extends BaseViewHolder {
        SwipeMenuLayout swpm = (SwipeMenuLayout) getView(R.id.item_ems_SpotEntry_swpm);
        CheckBox ck = (CheckBox) getView(R.id.item_ems_SpotEntry_ck);
        LinearLayout root = (LinearLayout) getView(R.id.item_ems_SpotEntry_root);
        TextView section = (TextView) getView(R.id.item_ems_SpotEntry_section);
        TextView machineType = (TextView) getView(R.id.item_ems_SpotEntry_machineType);
        TextView SpotPosition = (TextView) getView(R.id.item_ems_SpotEntry_SpotPart);
        TextView SpotCycle = (TextView) getView(R.id.item_ems_SpotEntry_SpotCycle);
        TextView delete=(TextView) getView(R.id.item_ems_SpotEntry_delete);
        TextView edit=(TextView) getView(R.id.item_ems_SpotEntry_edit);
        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        final BeanSpotEntryALS.DataBean bean = datas.get(position);
        holder.section.setText(StringUtil.removeStrNull(bean.getSectionName()));
        holder.machineType.setText(StringUtil.removeStrNull(bean.getMachineType()));
        holder.SpotPosition.setText(StringUtil.removeStrNull(bean.getSpotPositon()));
        holder.SpotCycle.setText(StringUtil.removeStrNull(""+bean.getSpotPeriod()));
        // The checkbox shows only in edit mode, and the delete and edit swipe buttons show only in
        // browse mode.
        holder.ck.setVisibility(isEdit?View.VISIBLE:View.GONE);
        holder.delete.setVisibility(isEdit?View.GONE:View.VISIBLE);
        holder.edit.setVisibility(isEdit?View.GONE:View.VISIBLE);
        // Checked state is reapplied only in edit mode; in browse mode the box is hidden, so a
        // recycled holder's old state cannot be seen.
        if (isEdit) {
            holder.ck.setChecked(seleDatas.contains(bean));
        }
        holder.ck.setOnClickListener(view ->{
            if (seleDatas.contains(bean)){
                seleDatas.remove(bean);
            }else{
                seleDatas.add(bean);
            }
            // The click has already flipped the box itself, so re-reading seleDatas keeps the
            // visible state equal to the list.
            holder.ck.setChecked(seleDatas.contains(bean));
        });
        holder.edit.setOnClickListener(view -> {
            // When the permission check fails, the handler returns early and the edit screen is
            // not opened.
            if (!AccessUtils.hasSubMenu("ems.SpotItem.Edit", true)) return;
            Intent intent = new Intent(mCxt, SpotEntryEditActivity.class);
            intent.putExtra("paramObject",bean);
            // Started through the activity, so the result for request code 4 goes back to
            // SpotEntryActivity; the swipe menu is then closed so the row does not stay open.
            mCxt.startActivityForResult(intent,4);
            holder.swpm.quickClose();
        });
        holder.root.setOnClickListener(view -> {
            if (isEdit) {
                if (seleDatas.contains(bean)){
                    seleDatas.remove(bean);
                }else{
                    seleDatas.add(bean);
                }
                holder.ck.setChecked(seleDatas.contains(bean));
            } else {
                Intent intent = new Intent(mCxt, SpotEntryDetailsActivity.class);
                intent.putExtra("paramObject",bean);
                mCxt.startActivity(intent);
            }
        });
        holder.delete.setOnClickListener(view -> {
            if (!AccessUtils.hasSubMenu("ems.SpotItem.Delete", true)) return;
            mCxt.deletSpotEntry(bean.getEqualsId());
        });
    }
    @Override
    public int getItemCount() {
        // Before the first setDatas the list is null, which yields zero rows, so onBindViewHolder
        // never reads it.
        return datas==null?0:datas.size();
    }
}
