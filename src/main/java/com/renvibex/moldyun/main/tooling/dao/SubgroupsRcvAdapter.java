/*
 * Shows a list of subgroups, each with a name, a delete button and a nested six-column grid of
 * workpieces, in one of two modes held in subgroupsType. In mode 1002 rows can be swiped and
 * tapped to pick one subgroup; in mode 1001 swiping is off and workpieces can be picked inside the
 * grids instead. The picked subgroup lives in seleData and gets a blue outline on each bind, and
 * every change to it is reported through SubgroupsRcvListener. Workpieces taken out of a subgroup
 * are flagged optional, removed from that subgroup's list and reported through
 * onClickSubgroupItem. setDatas and setSubgroupsType don't refresh the list, so callers must
 * notify it afterwards.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.tooling.bean.BeanBaseWorkPiece;
import com.renvibex.moldyun.main.tooling.data.SubgroupsData;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.thread.ThreadDelayOperation;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.SlidingCheckLayout;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class SubgroupsRcvAdapter extends RecyclerView.Adapter<SubgroupsRcvAdapter.ViewHorld> {

    private List<SubgroupsData> datas;
    private Context mCxt;
    /**
     * Starts in 1002, the selection mode; 1001 is the other mode every branch below tests for.
     */
    private int subgroupsType = 1002;//选择

    public SubgroupsRcvAdapter(Context context) {
        mCxt = context;
    }

    /**
     * Switching to 1001 drops the selected subgroup so no row stays outlined, but nothing is
     * redrawn here.
     */
    public void setSubgroupsType(int subgroupsType) {
        this.subgroupsType = subgroupsType;
        if (subgroupsType == 1001) {
            seleData = null;
        }
    }

    /**
     * Returns null whenever the helper rejects the data list, so a selection left over from
     * cleared data isn't handed out.
     */
    public SubgroupsData getSeleData() {
        if (StringUtil.isNotNUllEmpty(datas)) {
            return seleData;
        }
        return null;
    }

    public void clearSeleData() {
        seleData = null;
    }

    /**
     * onClickSubgroup gets flag 1 when the tapped subgroup became selected, 2 when the selection
     * was cleared, and 3 when the delete button was pressed; onClickSubgroupItem gets the inner
     * adapter's flag, or the current mode with a null workpiece after a batch removal.
     */
    public interface SubgroupsRcvListener {
        void onClickSubgroup(SubgroupsData subgroupsData,
                             int Flag);

        void onClickSubgroupItem(int Flag, BeanBaseWorkPiece beanBaseWorkPiece);
    }

    private SubgroupsRcvListener subgroupsRcvListener;

    public void setSubgroupsRcvListener(SubgroupsRcvListener subgroupsRcvListener) {
        this.subgroupsRcvListener = subgroupsRcvListener;
    }

    private SubgroupsData seleData;

    /**
     * Kept by reference, so workpiece removals made by this adapter also change the caller's list.
     */
    public void setDatas(List<SubgroupsData> datas) {
        this.datas = datas;
    }

    /**
     * Every row reports the current mode as its view type, so holders made under one mode are
     * pooled apart from the other's.
     */
    @Override
    public int getItemViewType(int position) {
        return subgroupsType;
    }

    /**
     * X of the last ACTION_DOWN, shared by all rows; ACTION_UP compares against it to tell a tap
     * from a swipe.
     */
    private float mEventX = 0;

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_subgroups_layout, (ViewGroup) null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        final SubgroupsData subgroupsData = datas.get(position);
        // The outline depends on equals against seleData, so a new but equal bean still counts as
        // selected.
        holder.scl.setBackgroundResource(seleData != null && subgroupsData.equals(seleData) ? R.drawable.shap_bg_bule10_line_blue_5 : R.drawable.shap_bg_line_gray_5);
        holder.name.setText(subgroupsData.getSubgroupsName());
        // Only mode 1002 wires swipe and tap selection; in other modes the row is neither
        // clickable nor swipeable.
        if (subgroupsType == 1002) {
            holder.swpm.setClickable(true);
            holder.swpm.setSwipeEnable(true);
            holder.swpm.setOnClickListener(v -> {
                // The listener outlives this bind, so it re-reads the mode at tap time and ignores
                // taps once the adapter is in 1001.
                if (subgroupsType == 1001) return;
                // Toggle: tapping the selected subgroup clears it, tapping any other one selects
                // it; the flag passed on is then 1 if it ended up selected, 2 if it was cleared.
                if (seleData != null && subgroupsData.equals(seleData)) {
                    seleData = null;
                } else {
                    seleData = subgroupsData;
                }
                if (subgroupsRcvListener != null)
                    subgroupsRcvListener.onClickSubgroup(seleData, seleData != null && subgroupsData.equals(seleData) ? 1 : 2);
            });
            // Consumes every touch by returning true; a release within 20 px of the press counts
            // as a tap, e.g. down at x=100 and up at 115 toggles, while up at 130 doesn't.
            holder.swpm.setOnTouchListener((v, event) -> {
                if (subgroupsType == 1001) return false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下
                        mEventX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP://松开
                        if (Math.abs(event.getX() - mEventX) < 20) {
                            if (seleData != null && subgroupsData.equals(seleData)) {
                                seleData = null;
                            } else {
                                seleData = subgroupsData;
                            }
                            if (subgroupsRcvListener != null)
                                subgroupsRcvListener.onClickSubgroup(seleData, seleData != null && subgroupsData.equals(seleData) ? 1 : 2);
                        }
                        break;
                }
                return true;
            });
            // Returns false so the grid still gets its touches, but any release inside the grid
            // also fires the row's click listener and toggles the subgroup.
            holder.rcv.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP://松开
                        holder.swpm.performClick();
                        break;
                }
                return false;
            });
        } else {
            holder.swpm.setClickable(false);
            holder.swpm.setSwipeEnable(false);
        }
        if (holder.delete != null)
            holder.delete.setVisibility(subgroupsType == 1002 ? View.VISIBLE : View.GONE);
        // A fresh inner adapter is built on every bind, so its picked workpieces start empty
        // whenever the row is rebound.
        MFGroupWorkpieceAdapter mfGroupWorkpieceAdapter = new MFGroupWorkpieceAdapter(mCxt, holder.scl);
        mfGroupWorkpieceAdapter.setWorkpieceType(subgroupsType);
        mfGroupWorkpieceAdapter.setDatas(subgroupsData.getWorkPieceList());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCxt, 6, LinearLayoutManager.VERTICAL, false);
        holder.rcv.setLayoutManager(gridLayoutManager);
        holder.rcv.setAdapter(mfGroupWorkpieceAdapter);
        //取消
        mfGroupWorkpieceAdapter.setMfGroupWorkpieceOnClickListener((int Flag, BeanBaseWorkPiece beanBaseWorkPiece) -> {
            // Pieces already flagged optional are skipped; on flag 1001 the piece is flagged,
            // removed from this subgroup and reported, without redrawing this list.
            if (beanBaseWorkPiece.isOptional()) return;
            if (Flag == 1001) {
                beanBaseWorkPiece.setOptional(true);
                subgroupsData.getWorkPieceList().remove(beanBaseWorkPiece);
                if (subgroupsRcvListener != null) subgroupsRcvListener.onClickSubgroupItem(Flag, beanBaseWorkPiece);
            }
        });
        //多选
        holder.scl.setOnSlidingSelectListener((position1, view, beanBaseWorkPiece) -> {
            // Sliding over a piece toggles it in the inner adapter's picked set, only in mode 1001
            // and only for pieces not yet optional.
            if (beanBaseWorkPiece.isOptional()) return;
            if (subgroupsType == 1001) {
                if (mfGroupWorkpieceAdapter.getSeleDatas().contains(beanBaseWorkPiece)) {
                    mfGroupWorkpieceAdapter.getSeleDatas().remove(beanBaseWorkPiece);
                } else {
                    mfGroupWorkpieceAdapter.getSeleDatas().add(beanBaseWorkPiece);
                }
                mfGroupWorkpieceAdapter.notifyDataSetChanged();
                try {
                    // After 300 ms every piece picked in this grid is flagged optional and removed
                    // from the subgroup, the whole list redraws, and the listener gets the mode
                    // with no workpiece; mCxt must be an Activity, and any exception is caught and
                    // printed.
                    ThreadDelayOperation.getInstance().singleThreadDelay((Activity) mCxt, 300, () -> {
                        for (BeanBaseWorkPiece baseWorkPiece : mfGroupWorkpieceAdapter.getSeleDatas()) {
                            baseWorkPiece.setOptional(true);
                            subgroupsData.getWorkPieceList().remove(baseWorkPiece);
                        }
                        notifyDataSetChanged();
                        if (subgroupsRcvListener != null)
                            subgroupsRcvListener.onClickSubgroupItem(subgroupsType, null);

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (holder.delete != null) {
            //删除子组
            holder.delete.setOnClickListener(v -> {
                // Flags every workpiece optional before reporting flag 3; removing the subgroup
                // itself is left to the listener.
                for (BeanBaseWorkPiece baseWorkPiece : subgroupsData.getWorkPieceList()) {
                    baseWorkPiece.setOptional(true);
                }
                if (subgroupsRcvListener != null)
                    subgroupsRcvListener.onClickSubgroup(subgroupsData, 3);
            });
        }
    }

    @Override
    public int getItemCount() {

        return datas != null ? datas.size() : 0;
    }

    /**
     * Views are found through BaseViewHolder.getView; delete may be null, which the bind checks
     * before using it.
     */
    public class ViewHorld extends BaseViewHolder {
        TextView name, delete;
        SwipeMenuLayout swpm;
        SlidingCheckLayout scl;
        MyRecyclerView rcv;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            name = (TextView) getView(R.id.item_mf_subgroups_name);
            delete = (TextView) getView(R.id.item_mf_subgroups_delete);
            swpm = (SwipeMenuLayout) getView(R.id.item_mf_subgroups_swpm);
            scl = (SlidingCheckLayout) getView(R.id.item_mf_subgroups_workPiece_Scl);
            rcv = (MyRecyclerView) getView(R.id.item_mf_subgroups_workPiece_rcv);
        }
    }
}
