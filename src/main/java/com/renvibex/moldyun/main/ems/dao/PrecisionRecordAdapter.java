/*
 * Binds a list of precision-check records to swipeable rows showing the creation date as
 * year-month, the status, the checker and the result, with the status and result text colored from
 * their enum mappings. Tapping a row opens the details screen for that record's id. The operation
 * button is shown for any status other than 已完成; after a permission check it opens the edit screen
 * with request code 4, so the result returns to the hosting activity. setDatas only stores the
 * list reference, so the caller refreshes the adapter after changing it.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionRecordData;
import com.renvibex.moldyun.main.ems.ui.PrecisionRecordActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionRecordDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionRecordEditActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class PrecisionRecordAdapter extends RecyclerView.Adapter<PrecisionRecordAdapter.ViewHorld> {
    /**
     * The hosting activity is both the inflation context and the launcher for both screens, so the
     * edit screen's result comes back to its onActivityResult.
     */
    private PrecisionRecordActivity mCxt;
    private List<BeanPrecisionRecordData> datas;

    public PrecisionRecordAdapter(PrecisionRecordActivity pCxt) {
        this.mCxt = pCxt;
    }

    /**
     * Keeps the caller's list by reference and does not notify the RecyclerView; a null list is
     * treated as empty by getItemCount.
     */
    public void setDatas(List<BeanPrecisionRecordData> pDatas) {
        this.datas = pDatas;
    }

    @NonNull
    @Override
    public PrecisionRecordAdapter.ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCxt).inflate(R.layout.item_ems_precision_record_layout, parent, false);
        return new ViewHorld(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PrecisionRecordAdapter.ViewHorld holder, int position) {
        BeanPrecisionRecordData data = datas.get(position);
        // The raw create time is reformatted with the year-month pattern, so two records in the
        // same month show the same date text.
        holder.date.setText(StringUtil.dateFormattingCorrection(data.getCreateTime(), DateUtils.timeformatYM));
        // The raw status code is mapped to an enum whose label and color string drive the text,
        // and whose value also decides the button visibility below.
        EmsEnum.PrecisionStatus status = EmsEnum.PrecisionStatus.getPrecisionStatus(data.getStatus());
        holder.status.setText(status.getLable());
        holder.status.setTextColor(Color.parseColor(status.getColor()));
        // A null or empty checker name shows "/" rather than a blank cell.
        holder.user.setText(StringUtil.isNotNUllEmpty(data.getCheckUserName()) ? data.getCheckUserName() : "/");
        EmsEnum.PrecisionResult result = EmsEnum.PrecisionResult.getPrecisionResult(data.getCheckResult());
        holder.result.setText(result.getLable());
        holder.result.setTextColor(Color.parseColor(result.getColor()));
        // Both branches are set on every bind because holders are recycled; a row that once hid
        // the button must show it again for a record that is not 已完成.
        holder.op.setVisibility(status == EmsEnum.PrecisionStatus.已完成 ? View.GONE : View.VISIBLE);
        // Listeners are reattached on each bind so the lambdas capture this position's record, not
        // the one a recycled holder last showed.
        holder.root.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, PrecisionRecordDetailsActivity.class);
            intent.putExtra("paramLongId", data.getEmsPrecisionRecordId());
            mCxt.startActivity(intent);
        });
        holder.op.setOnClickListener(view -> {
            // Without the "ems.PrecisionRecord.Edit" permission the tap returns before any screen
            // is launched.
            if (!AccessUtils.hasSubMenu("ems.PrecisionRecord.Edit", true))
                return;
            Intent intent = new Intent(mCxt, PrecisionRecordEditActivity.class);
            intent.putExtra("paramLongId", data.getEmsPrecisionRecordId());
            // Request code 4 is how the hosting activity tells this edit result apart from its
            // other launches.
            mCxt.startActivityForResult(intent, 4);
        });

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Field initializers run after super(itemView) returns, so each getView lookup can use the
     * item view that BaseViewHolder has already stored.
     */
    public class ViewHorld extends BaseViewHolder {
        public SwipeMenuLayout swpm = getView(R.id.item_ems_PrecisionRecord_swpm);
        public LinearLayout root = getView(R.id.item_ems_PrecisionRecord_root);
        public TextView date = getView(R.id.item_ems_PrecisionRecord_date);
        public TextView status = getView(R.id.item_ems_PrecisionRecord_status);
        public TextView user = getView(R.id.item_ems_PrecisionRecord_User);
        public TextView result = getView(R.id.item_ems_PrecisionRecord_Result);
        public TextView op = getView(R.id.item_ems_PrecisionRecord_op);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }

}
