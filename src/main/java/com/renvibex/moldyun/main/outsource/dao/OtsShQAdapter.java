/*
 * Binds receipt-query rows for a RecyclerView: part info, process, ordered versus received
 * quantity, receive time, supplier, and an on-time-delivery status shown as a label with two
 * colored dots. setDatas only stores the list. setStatus maps the row's delivery value through
 * OtsEnum.SHQStatus to a name and a color and paints the label and both dot backgrounds with it.
 * Tapping a row opens OtsSHQueryDActivity with the row bean.
 */
package com.renvibex.moldyun.main.outsource.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSHQListALS;
import com.renvibex.moldyun.main.outsource.ui.OtsSHQueryDActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.OtsEnum;

import java.util.List;

public class OtsShQAdapter extends RecyclerView.Adapter<OtsShQAdapter.ViewHorld> {

    private Context mCxt;
    /**
     * Null until setDatas is called; getItemCount returns 0 in that case.
     */
    private List<BeanOtsSHQListALS.DataBean.DataBeanX> datas;

    public OtsShQAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanOtsSHQListALS.DataBean.DataBeanX> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_ots_shq_layout, null, false);
        ViewHorld horld = new ViewHorld(view);
        return horld;
    }

    @Override
    public void onBindViewHolder(ViewHorld horld, int position) {
        BeanOtsSHQListALS.DataBean.DataBeanX dataBean = datas.get(position);
        horld.partInfo.setText(StringUtil.removeStrNull(dataBean.getPartInfo(),"/"));
        //根据状态 获取 在status的颜色
        setStatus(horld, OtsEnum.SHQStatus.getSHQStatus(dataBean.getOnTimeDelivery()));
        horld.process.setText(StringUtil.removeStrNull(dataBean.getProcessName()));
        // Shown as ordered/received; for example, a purchase quantity of 100 and a total received
        // of 60 gives "100/60".
        horld.quantity.setText(dataBean.getPurchaseQuantity()+"/"+dataBean.getTotalReceiveQuantity());
        horld.time.setText(StringUtil.dateFormattingCorrection(dataBean.getReceiveDate()));
        horld.supplier.setText(StringUtil.removeStrNull(dataBean.getSupplierName(),"/"));

        // The listener is replaced on each bind, so a recycled row opens the bean it currently
        // shows.
        horld.root.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, OtsSHQueryDActivity.class);
            intent.putExtra("paramObject", dataBean);
            mCxt.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * When the status is null, the status text is cleared and both dots are made transparent.
     */
    private void setStatus(ViewHorld horld, OtsEnum.SHQStatus status) {
        // The reset matters because holders are recycled; without it, a row with no status would
        // keep the previous row's label and dot colors.
        if (status == null) {
            horld.status.setText("");
            ((GradientDrawable) horld.bigDot.getBackground().mutate()).setColor(Color.TRANSPARENT);
            ((GradientDrawable) horld.smallDot.getBackground().mutate()).setColor(Color.TRANSPARENT);
            return;
        }
        horld.status.setText(status.getName());
        horld.status.setTextColor(Color.parseColor(status.getColor()));
        // mutate() gives this view its own drawable state, so coloring one row's dot does not
        // change other rows inflated from the same background. The cast requires the layout
        // background to be a GradientDrawable shape.
        GradientDrawable bigDot = (GradientDrawable) horld.bigDot.getBackground().mutate();
        bigDot.setColor(Color.parseColor(status.getColor()));
        // An alpha of 51 out of 255 is about 20 percent opacity, so the big dot becomes a faint
        // halo of the status color while the small dot stays fully opaque.
        bigDot.setAlpha(51);
        GradientDrawable smallDot = (GradientDrawable) horld.smallDot.getBackground().mutate();
        smallDot.setColor(Color.parseColor(status.getColor()));
    }


    protected class ViewHorld extends BaseViewHolder {
        LinearLayout root;
        TextView partInfo;
        TextView status;
        TextView process;
        TextView quantity;
        TextView supplier;
        TextView time;
        View bigDot;
        View smallDot;

        public ViewHorld(View view) {
            super(view);
            // findViewById is generic, so each result is assigned to its typed field without a
            // cast.
            root = (view.findViewById(R.id.item_ots_shqM_root));
            partInfo = (view.findViewById(R.id.item_ots_shqM_partInfo));
            status = (view.findViewById(R.id.item_ots_shqM_status));
            process = (view.findViewById(R.id.item_ots_shqM_process));
            quantity = (view.findViewById(R.id.item_ots_shqM_buy_sh_Quantity));
            supplier = (view.findViewById(R.id.item_ots_shqM_supplier));
            time = (view.findViewById(R.id.item_ots_shqM_time));
            bigDot = (view.findViewById(R.id.item_ots_shqM_big_dot));
            smallDot = (view.findViewById(R.id.item_ots_shqM_dot));
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


}
