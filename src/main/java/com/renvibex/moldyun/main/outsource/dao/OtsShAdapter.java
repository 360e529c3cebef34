/*
 * Binds goods-receipt rows (supplier, split summary, receive time with receiver) for a
 * RecyclerView, and opens OtsSHEditActivity for the tapped row in the 详情 edit status. Rows come in
 * through setDatas, which stores the list without notifying the view.
 */
package com.renvibex.moldyun.main.outsource.dao;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSHListALS;
import com.renvibex.moldyun.main.outsource.ui.OtsSHEditActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

import java.util.List;

public class OtsShAdapter extends RecyclerView.Adapter<OtsShAdapter.ViewHorld> {

    private Context mCxt;
    /**
     * Null until setDatas is called; getItemCount counts null as empty.
     */
    private List<BeanOtsSHListALS.DataBean> datas;

    public OtsShAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanOtsSHListALS.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mCxt).inflate(R.layout.item_ots_sh_layout,null,false);
        ViewHorld horld=new ViewHorld(view);
        return horld;
    }

    @Override
    public void onBindViewHolder(ViewHorld horld, int position) {
        BeanOtsSHListALS.DataBean dataBean=datas.get(position);
        horld.supplierName.setText(StringUtil.removeStrNull(dataBean.getSupplierName(),"/"));
        // The summary is split on a string-resource mark. The first piece is shown with the mark
        // appended again, and the second piece goes into its own view; for example, with mark ":"
        // and summary "Parts:3" the views read "Parts:" and "3". Reading index 1 requires
        // cutStringMark to return at least two elements.
        String cutMark=AppUtil.getRessString(R.string.ots_SplitMark);
        String[] itemFormat= StringUtil.cutStringMark(dataBean.getSummary(),cutMark);
        horld.summary.setText(StringUtil.removeStrNull(itemFormat[0])+cutMark);
        horld.summaryNum.setText(StringUtil.removeStrNull(itemFormat[1]));
        // The receiver name is added in parentheses only when present, after the date formatted
        // with DateUtils.timeformatYMdHm.
        String sUserName=StringUtil.isNotNUllEmpty(dataBean.getReceiveByName())?"("+ dataBean.getReceiveByName()+")":"";
        horld.timeUser.setText(StringUtil.dateFormattingCorrection(dataBean.getReceiveDate(), DateUtils.timeformatYMdHm)+sUserName);
        //跳转到详情
        horld.root.setOnClickListener(view -> {
            // The bean itself travels as an extra, together with the code of the 详情 edit status,
            // so the edit screen opens this record in that status.
            Intent intent=new Intent(mCxt, OtsSHEditActivity.class);
            intent.putExtra("paramObject",dataBean);
            intent.putExtra("paramEditStatus", PublicEnum.EditStatus.详情.getCode());
            mCxt.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    /**
     * 收货item
     */
    protected class ViewHorld extends BaseViewHolder {
        /**
         * Field initializers run after super(view), so getView resolves these ids against the
         * inflated item.
         */
        LinearLayout root=(LinearLayout) getView(R.id.item_ots_shM_root);
        TextView supplierName=(TextView) getView(R.id.item_ots_shM_supplierName);
        TextView summary=(TextView) getView(R.id.item_ots_shM_summary);
        TextView timeUser=(TextView) getView(R.id.item_ots_shM_timeUser);
        TextView summaryNum=(TextView) getView(R.id.item_ots_shM_itemNum);

        public ViewHorld(View view) {
            super(view);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
