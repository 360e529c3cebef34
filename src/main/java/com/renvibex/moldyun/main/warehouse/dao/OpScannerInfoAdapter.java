/*
 * Renders one row per storage location, each with a heading and a nested vertical list of the
 * items grouped under that location's getPosIdStr() key in the map. getItemCount returns 0 until
 * setDatas supplies the location list. The opType and swipe listener are copied into a fresh
 * OpScannerItemAdapter on every bind, so changing them only affects rows bound afterwards.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseOPItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanStorageLocationData;
import com.renvibex.moldyun.main.warehouse.ui.OpScannerInfoActivity;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.List;
import java.util.Map;

public class OpScannerInfoAdapter extends RecyclerView.Adapter<OpScannerInfoAdapter.ViewHorld> {

    /**
     * The activity serves as the inflation context and is handed to each nested adapter, which
     * starts detail screens from it.
     */
    private OpScannerInfoActivity mCxt;
    /**
     * Drives the row count and order; each entry's getPosIdStr() is the key used to look up its
     * items in datas.
     */
    private List<BeanStorageLocationData> mStorageLocations;
    /**
     * Items grouped by location key. A location with no entry here gives a null list, and the
     * nested adapter then shows zero rows.
     */
    private Map<String,List<BeanBaseOPItem>> datas;
    private OnickDeleteItemListener deleteItemListener;
    private int opType;
    private OnSwipeListener mOnSwipeListener;

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }
    public void setDeleteItemListener(OnickDeleteItemListener deleteItemListener){
        this.deleteItemListener = deleteItemListener;
    }
    public OpScannerInfoAdapter(OpScannerInfoActivity cxt){
        this.mCxt = cxt;
    }
    /**
     * Only stores the references and does not call notifyDataSetChanged, so the caller must
     * refresh the list for new data to appear.
     */
    public void setDatas(List<BeanStorageLocationData> mStorageLocations, Map<String,List<BeanBaseOPItem>> datas){
        this.mStorageLocations = mStorageLocations;
        this.datas = datas;
    }
    @Override

    public ViewHorld onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null root, LayoutInflater ignores the layout_ attributes on the item layout's
        // root view.
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_op_scanner_layout,null,false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(ViewHorld viewHorld, int i) {
        BeanStorageLocationData storageLocationData = mStorageLocations.get(i);
        // The location's posIdStr selects its items; a missing key yields null, which the nested
        // adapter treats as empty.
        List<BeanBaseOPItem> data = datas.get(storageLocationData.getPosIdStr());
        //设置库位标题
        viewHorld.storageLocation.setText(storageLocationData.getShowName());
        //设置内容
        OpScannerItemAdapter adapter = new OpScannerItemAdapter(mCxt,data);
        adapter.setOpType(opType);
        adapter.setOnDelListener(mOnSwipeListener);
        // A span count of 1 in vertical orientation places one item per row, like a plain vertical
        // list.
        GridLayoutManager manager = new GridLayoutManager(mCxt,1, RecyclerView.VERTICAL,false);
        viewHorld.mrcv.setLayoutManager(manager);
        viewHorld.mrcv.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return mStorageLocations==null?0:mStorageLocations.size();
    }

    protected class ViewHorld extends BaseViewHolder {
        TextView storageLocation;
        MyRecyclerView mrcv;
        public ViewHorld(View itemView) {
            super(itemView);
            storageLocation = getView(R.id.item_pis_scanner_storageLocation);
            mrcv = getView(R.id.item_pis_scanner_mrcv);
        }
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    public interface OnickDeleteItemListener {
        void deleteItem(int pos);
    }
}
