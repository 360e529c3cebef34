/*
 * Feeds a list view with one entry per shelf row. Each entry has a row heading and a five-column
 * grid of PositionAdapter check boxes for that row's positions. setDatas does not notify, so the
 * caller refreshes the view; until it is called the count is 0. The listener set here is passed to
 * each nested PositionAdapter, so a click on any position in any row reaches the same callback
 * with that position's bean.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemListener;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.List;

public class PositionRowAdapter extends BaseAdapter {


    private Context mcx;
    private List<BeanPosALS.DataBean> datas;

    private OnClickItemListener listener;


    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }


    public PositionRowAdapter(Context mcx){
        this.mcx = mcx;
    }

    public void setDatas(List<BeanPosALS.DataBean> datas){
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return null != datas?datas.size():0;
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {

        // Item ids are the shelf row ids.
        return datas.get(i).getCommShelfRowId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        // The recycled view argument is not reused. Each call inflates a new entry and builds a
        // new nested adapter and layout manager.
        View inflate = LayoutInflater.from(mcx).inflate(R.layout.item_whsm_pis_pos_row_layout, null, false);
        TextView rowNo = inflate.findViewById(R.id.item_pos_rowName);
        MyRecyclerView row = inflate.findViewById(R.id.item_pos_row);


        BeanPosALS.DataBean bean = datas.get(i);

        // The heading is the common_LongWords_di text, then the row number (passed as text, e.g.
        // "3") converted by NumtoChinese, then the common_LongWords_ceng text.
        rowNo.setText(AppUtil.getRessString(R.string.common_LongWords_di) + StringUtil.NumtoChinese(bean.getShelfRowNum() + "") + AppUtil.getRessString(R.string.common_LongWords_ceng));

        PositionAdapter adapter = new PositionAdapter(mcx, bean.getTCommPosList());

        // Five columns laid out vertically, so a row holding 12 positions shows grid lines of 5, 5
        // and 2 boxes.
        GridLayoutManager layoutManager = new GridLayoutManager(mcx, 5, GridLayoutManager.VERTICAL, false);
        row.setLayoutManager(layoutManager);

        row.setAdapter(adapter);

        // The listener is copied into the nested adapter when the entry is built. A later
        // setListener call reaches only entries built after it.
        adapter.setListener(listener);

        return inflate;
    }
}
