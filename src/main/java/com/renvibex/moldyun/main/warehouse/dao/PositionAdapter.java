/*
 * Shows the positions of one shelf row as check boxes, each labelled with its position name. A box
 * is checked when its position id equals the static PosActivity.selePosId, so the selection lives
 * outside the adapter and each bound row reads it. A click passes that row's bean to the listener
 * given to setListener; the adapter itself neither changes selePosId nor refreshes rows.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosALS;
import com.renvibex.moldyun.main.warehouse.ui.PosActivity;
import com.renvibex.moldyun.utils.callback.OnClickItemListener;

import java.util.List;

public class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.ViewHorld> {

    private Context mcx;
    private List<BeanPosALS.DataBean.TCommPosListBean> datas;

    /**
     * May stay null, in which case clicks on a box are ignored.
     */
    private OnClickItemListener listener;

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }


    public PositionAdapter(Context mcx, List<BeanPosALS.DataBean.TCommPosListBean> datas){
        this.mcx = mcx;
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcx).inflate(R.layout.item_whsm_pis_position_layout, null, false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(ViewHorld viewHorld, int position) {
        final BeanPosALS.DataBean.TCommPosListBean bean = datas.get(position);

        viewHorld.pos.setText(bean.getPosName());
        // Set on every bind so a recycled holder does not keep the check of the position it showed
        // before.
        viewHorld.pos.setChecked(PosActivity.selePosId == bean.getCommPosId());


        // A new listener is attached on each bind and captures the current bean, so a recycled
        // holder reports the position it now shows. Clicking a CheckBox also flips its own checked
        // state before this runs.
        viewHorld.pos.setOnClickListener(view -> {
            if(null != listener){
                listener.onClickItem(bean);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return datas.get(position).getCommPosId();
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty grid rather than failing.
        return null == datas?0:datas.size();
    }

    public class ViewHorld extends RecyclerView.ViewHolder{

        CheckBox pos;

        public ViewHorld(View itemView) {
            super(itemView);

            pos = itemView.findViewById(R.id.item_pos_posName);
        }
    }
}
