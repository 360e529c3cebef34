/*
 * Binds WorkPieceData to a RecyclerView of checkboxes in the same way as WorkpieceAdapter, except
 * that worked pieces here show their own stored check flag. Each row is labelled with the piece's
 * serial number. Clicking a selectable row writes the new state into pieceData. When an outer
 * CheckBox was passed to setListener, the click also saves or removes the piece's id in
 * SaveParamUtils under its keyId. The outer box is checked once the stored id count reaches
 * validNum, which is the number of non-worked pieces counted when the list is assigned, and
 * unchecked when the count falls below it.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.bean.BeanBaseWorkPiece;
import com.renvibex.moldyun.main.tooling.bean.WorkPieceData;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;

import java.util.List;

public class WorkpieceAdapter2 extends RecyclerView.Adapter<WorkpieceAdapter2.ViewHolder> {
    private Context mCxt;
    private List<WorkPieceData> workPieceList;
    private List<? extends BeanBaseWorkPiece> seleWkp;
    private MakeWorkFinishListener listener;
    /**
     * Outer CheckBox that mirrors whether every selectable piece is stored; while it is null, the
     * id store is not touched.
     */
    private CheckBox ck;
    /**
     * Stays -1 until a non-null list is assigned, so while it is -1 neither count comparison in
     * the click handler can succeed.
     */
    private int validNum = -1;

    public WorkpieceAdapter2(Context mCxt) {
        this.mCxt = mCxt;
    }

    public WorkpieceAdapter2(Context mCxt, List<WorkPieceData> workPieceList) {
        this.mCxt = mCxt;
        this.workPieceList = workPieceList;
        validPartNum();
    }

    public void setListener(MakeWorkFinishListener listener) {
        this.listener = listener;
    }

    public void setListener(MakeWorkFinishListener listener, CheckBox ck) {
        this.listener = listener;
        this.ck = ck;
    }

    public void setWorkPieceList(List<WorkPieceData> workPieceList) {
        this.workPieceList = workPieceList;
        validPartNum();
    }

    /**
     * Example: a list of 4 with 1 worked piece gives validNum 3; a null list keeps whatever value
     * was there before.
     */
    private void validPartNum() {
        if (workPieceList != null) {
            validNum = 0;
            for (int i = 0; i < workPieceList.size(); i++) {
                if (!workPieceList.get(i).isWork()) {
                    validNum++;
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_makeworkfinisg_rv, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Binds nothing for a null or empty list, which matches getItemCount returning 0.
        if (workPieceList != null && workPieceList.size() > 0) {
            final WorkPieceData pieceData = workPieceList.get(position);
            holder.checkBox.setVisibility(View.VISIBLE);
            // Worked pieces are disabled; every piece gets its checked state from pieceData.
            holder.checkBox.setEnabled(!pieceData.isWork());//判断是否可选
            holder.checkBox.setChecked(pieceData.isCheck());
            if (pieceData.isWork()) {
                holder.checkBox.setBackground(mCxt.getResources().getDrawable(R.drawable.shap_menu_unenabled_r5dp));
            } else {
                // Restores the background captured at holder creation, which a recycled holder may
                // have lost to the disabled drawable.
                holder.checkBox.setBackground(holder.defaultBg);
            }
            holder.checkBox.setTextColor(Color.parseColor(pieceData.isCheck() ? "#004cff" : "#666666"));//选中变颜色
            holder.checkBox.setText(pieceData.getSerialNumber());//设置显示的序号

            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box has already toggled itself before this listener runs, so this reads
                    // the state the user just chose.
                    boolean isCheck = holder.checkBox.isChecked();
                    pieceData.setCheck(isCheck);
                    holder.checkBox.setTextColor(Color.parseColor(pieceData.isCheck() ? "#004cff" : "#666666"));//选中变颜色
                    final String keyId = pieceData.getKeyId();
                    long padId = pieceData.getSchTaskWorkpieceId();
                    // The store is used only with an outer box and a non-empty keyId; keyId must
                    // not be null.
                    if (ck != null && !keyId.isEmpty()) {
                        if (isCheck && !SaveParamUtils.getInstances().isHasItemId(keyId, padId)) {
                            SaveParamUtils.getInstances().saveItemId(keyId, padId);
                        } else if (!isCheck && SaveParamUtils.getInstances().isHasItemId(keyId, padId)) {
                            SaveParamUtils.getInstances().removeItemId(keyId, padId);
                        }
                        List<Long> itemIdList = SaveParamUtils.getInstances().getItemIdList(pieceData.getKeyId());
                        // Example with validNum 3: the third saved id brings the size to 3 and
                        // checks the outer box if it is unchecked.
                        if (itemIdList != null && itemIdList.size() == validNum && !ck.isChecked()) {//检查子项
                            ck.setChecked(true);
                        }
                        // Because && binds tighter than ||, a null list unchecks the outer box in
                        // every case, and a non-null list does so only when it is short of
                        // validNum while the box is checked.
                        if (itemIdList == null || itemIdList.size() < validNum && ck.isChecked()) {
                            ck.setChecked(false);
                        }
                    }
                    if (listener != null) {
                        // The listener gets the constant arguments 0 and false after each click,
                        // not the position or the new state.
                        listener.onClick(0, false);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return workPieceList != null ? workPieceList.size() : 0;
    }

    /**
     * Keeps the inflated background so onBindViewHolder can restore it for non-worked pieces.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private Drawable defaultBg;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_MWF_workPiece);
            defaultBg = checkBox.getBackground();
        }
    }

    public interface MakeWorkFinishListener {
        void onClick(int posSub, boolean isCheck);
    }
}
