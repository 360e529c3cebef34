/*
 * Shows workpieces as check boxes styled by a type code and forwards each click, with that type
 * and the workpiece, to a listener instead of changing the selection itself. The checked state on
 * each bind comes from seleDatas, which this adapter only reads; callers change it through the
 * list returned by getSeleDatas. When a SlidingCheckLayout is given, each bound row is also
 * registered with it along with its position and workpiece.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.tooling.bean.BeanBaseWorkPiece;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.customview.SlidingCheckLayout;

import java.util.ArrayList;
import java.util.List;

public class MFGroupWorkpieceAdapter extends RecyclerView.Adapter<MFGroupWorkpieceAdapter.ViewHorld> {

    private Context mCxt;

    /**
     * Read at bind time: 1002, the default, picks the gray-outlined background and title text
     * color; any other value picks the blue/red background and red text.
     */
    private int type = 1002;

    private SlidingCheckLayout slidingCheckLayout;

    private MFGroupWorkpieceOnClickListener mfGroupWorkpieceOnClickListener;
    /**
     * 数据
     */
    private List<? extends BeanBaseWorkPiece> datas;
    /**
     * 已选择零件数据
     */
    private List<BeanBaseWorkPiece> seleDatas;

    public MFGroupWorkpieceAdapter(Context mCxt, SlidingCheckLayout slidingCheckLayout) {
        this.mCxt = mCxt;
        // Created once and never replaced, so the list handed out by getSeleDatas is always the
        // one that bind reads.
        seleDatas = new ArrayList<>();
        this.slidingCheckLayout = slidingCheckLayout;
    }

    public void setWorkpieceType(int type) {
        this.type = type;
    }

    public void setSlidingCheckLayout(SlidingCheckLayout slidingCheckLayout) {
        this.slidingCheckLayout = slidingCheckLayout;
    }

    public void setMfGroupWorkpieceOnClickListener(MFGroupWorkpieceOnClickListener mfGroupWorkpieceOnClickListener) {
        this.mfGroupWorkpieceOnClickListener = mfGroupWorkpieceOnClickListener;
    }

    /**
     * Returns the live list, not a copy; changes to it decide which boxes show as checked after
     * the next rebind.
     */
    public List<BeanBaseWorkPiece> getSeleDatas() {
        return seleDatas;
    }

    public void setDatas(List<? extends BeanBaseWorkPiece> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_mf_workpiece_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld viewHorld, int i) {
        BeanBaseWorkPiece data = datas.get(i);
        viewHorld.ck.setBackgroundResource(type == 1002 ? R.drawable.shap_bg_white_line_gray_3 : R.drawable.sele_bg_white_line_blue_red_r5);
        viewHorld.ck.setTextColor(mCxt.getResources().getColor(type == 1002 ? R.color.text_ImportantInfoTitle : R.color.text_red));
        viewHorld.ck.setText(StringUtil.removeStrNull(data.getShowName()));
        // Membership goes through the workpieces' equals, so an equal object from another query
        // also shows as checked.
        viewHorld.ck.setChecked(seleDatas.contains(data));

        viewHorld.ck.setOnClickListener((view) -> {
            // A CheckBox flips its own checked look when tapped, but seleDatas is not touched
            // here, so the next bind shows whatever seleDatas holds unless the listener updates
            // it.
            if (mfGroupWorkpieceOnClickListener != null)
                mfGroupWorkpieceOnClickListener.OnClick(type, data);
        });

        // 可滑动多选
        if (slidingCheckLayout != null)
            slidingCheckLayout.markView(viewHorld.itemView, i, data);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    protected class ViewHorld extends RecyclerView.ViewHolder {

        protected View itemView;

        protected CheckBox ck;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            // Holds the same view as the inherited itemView; this is the view passed to markView.
            this.itemView = itemView;
            ck = itemView.findViewById(R.id.item_mfPartInfo_workpiece);
        }
    }

    /**
     * 点击选中
     */
    public interface MFGroupWorkpieceOnClickListener {

        /**
         * @param type 零件类型
         * @param data 零件数据（不一定是当前查询数据）
         */
        void OnClick(int type, BeanBaseWorkPiece data);
    }
}
