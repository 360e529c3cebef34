/*
 * Shows a list of WorkPieceData as a RecyclerView of checkboxes, one per piece, each labelled with
 * the piece's serial number. Pieces whose isWork() is true are disabled and get a separate
 * background. The other pieces show and update their own check flag. If an outer CheckBox was
 * passed to setListener, each click also adds or removes the piece's id in SaveParamUtils under
 * the piece's keyId, then checks or unchecks the outer box by comparing the stored count with
 * validNum. validNum is recounted only when a list is assigned through the constructor or
 * setWorkPieceList, so changing a list in place does not update it.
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
import com.renvibex.moldyun.main.tooling.bean.WorkPieceData;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;

import java.util.List;

public class WorkpieceAdapter extends RecyclerView.Adapter<WorkpieceAdapter.ViewHolder> {
    private Context mCxt;
    private List<WorkPieceData> workPieceList;
    private MakeWorkFinishListener listener;
    /**
     * Outer CheckBox kept in step with the stored selection; while it is null, clicks only update
     * pieceData and notify the listener.
     */
    private CheckBox ck;
    /**
     * Number of pieces whose isWork() is false; it stays -1 until a non-null list is set, and
     * while it is -1 neither size comparison in the click handler can match.
     */
    private int validNum = -1;

    public WorkpieceAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    public WorkpieceAdapter(Context mCxt, List<WorkPieceData> workPieceList) {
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
     * Counts the selectable pieces: for 5 pieces where 2 report isWork(), validNum becomes 3. A
     * null list leaves the previous value as it was.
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
        // A null or empty list binds nothing; getItemCount already returns 0 for both cases.
        if (workPieceList != null && workPieceList.size() > 0) {
            final WorkPieceData pieceData = workPieceList.get(position);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setEnabled(!pieceData.isWork());//判断是否可选
            if (pieceData.isWork()) {
                holder.checkBox.setBackground(mCxt.getResources().getDrawable(R.drawable.shap_menu_unenabled_r5dp));
                // Worked pieces show the checked state the box had when it was inflated, not
                // pieceData.isCheck(), while the text colour below still follows
                // pieceData.isCheck().
                holder.checkBox.setChecked(holder.defaultChecked);
            } else {
                // Puts back the background captured when the holder was created, because a
                // recycled holder may still carry the disabled drawable from an earlier worked
                // piece.
                holder.checkBox.setBackground(holder.defaultBackground);
                holder.checkBox.setChecked(pieceData.isCheck());
            }
            holder.checkBox.setTextColor(Color.parseColor(pieceData.isCheck() ? "#004cff" : "#666666"));//选中变颜色
            holder.checkBox.setText(pieceData.getSerialNumber());//设置显示的序号

            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled itself when onClick runs, so isChecked()
                    // gives the new state, which is copied into pieceData.
                    boolean isCheck = holder.checkBox.isChecked();
                    pieceData.setCheck(isCheck);
                    holder.checkBox.setTextColor(Color.parseColor(pieceData.isCheck() ? "#004cff" : "#666666"));//选中变颜色
                    final String keyId = pieceData.getKeyId();
                    long padId = pieceData.getSchTaskWorkpieceId();
                    // An empty keyId skips both the id store and the outer box; keyId must not be
                    // null here.
                    if (ck != null && !keyId.isEmpty()) {
                        // Checking first means an id is never saved twice or removed when it is
                        // not stored.
                        if (isCheck && !SaveParamUtils.getInstances().isHasItemId(keyId, padId)) {
                            SaveParamUtils.getInstances().saveItemId(keyId, padId);
                        } else if (!isCheck && SaveParamUtils.getInstances().isHasItemId(keyId, padId)) {
                            SaveParamUtils.getInstances().removeItemId(keyId, padId);
                        }
                        List<Long> itemIdList = SaveParamUtils.getInstances().getItemIdList(pieceData.getKeyId());
                        // With validNum 3, saving the third id makes the stored list size 3, so an
                        // unchecked outer box becomes checked.
                        if (itemIdList != null && itemIdList.size() == validNum && !ck.isChecked()) {//检查子项
                            ck.setChecked(true);
                        }
                        // && binds tighter than ||, so a null list always unchecks the outer box;
                        // otherwise the box is unchecked only when fewer than validNum ids are
                        // stored and it is currently checked.
                        if (itemIdList == null || itemIdList.size() < validNum && ck.isChecked()) {
                            ck.setChecked(false);
                        }
                    }
                    if (listener != null) {
                        // Called after every click with the fixed arguments 0 and false, not with
                        // the clicked position or its new state.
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
     * Records the checkbox's inflated background and checked state once, so binding can restore
     * them when the holder is reused.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private Drawable defaultBackground;
        private boolean defaultChecked;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_MWF_workPiece);
            defaultBackground = checkBox.getBackground();
            defaultChecked = checkBox.isChecked();
        }
    }

    public interface MakeWorkFinishListener {
        void onClick(int posSub, boolean isCheck);
    }
}
