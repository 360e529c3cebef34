/*
 * Shows scanned items grouped by storage location: each row names a location and nests a
 * PisScannerItemAdapter over the items stored there. Groups are looked up by the location's string
 * position id in the map passed to setDatas. pisType and the swipe listener are handed down to
 * each nested adapter when its row is bound.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.warehouse.bean.BeanBasePisItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanStorageLocationData;
import com.renvibex.moldyun.main.warehouse.ui.PisScannerInfoActivity;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.List;
import java.util.Map;

public class PisScannerInfoAdapter extends RecyclerView.Adapter<PisScannerInfoAdapter.ViewHorld> {
    /**
     * Row order; position i binds mStorageLocations.get(i).
     */
    private List<BeanStorageLocationData> mStorageLocations;
    /**
     * Keyed by getPosIdStr of each location. A location with no entry yields a null list, which
     * the nested adapter counts as zero rows.
     */
    private Map<String, List<BeanBasePisItem>> datas;
    private PisScannerInfoActivity mCxt;
    private OnSwipeListener mOnSwipeListener;
    /**
     * Only forwarded to nested adapters, which pass it on to the part detail screen.
     */
    private int pisType;

    public void setPisType(int pisType) {
        this.pisType = pisType;
    }


    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public PisScannerInfoAdapter(PisScannerInfoActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Stores both references without notifying, so a refresh has to be triggered afterwards.
     */
    public void setDatas(List<BeanStorageLocationData> mStorageLocations, Map<String, List<BeanBasePisItem>> datas) {
        this.mStorageLocations = mStorageLocations;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_pis_scanner_layout, null, false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(ViewHorld viewHorld, int i) {
        BeanStorageLocationData storageLocationData = mStorageLocations.get(i);
        List<BeanBasePisItem> bs = datas.get(storageLocationData.getPosIdStr());
        viewHorld.storageLocation.setText(storageLocationData.getShowName());
        // A new nested adapter is created per bind, so a changed pisType or listener reaches a row
        // only on its next bind.
        PisScannerItemAdapter adapter = new PisScannerItemAdapter(mCxt, bs);
        adapter.setPisType(pisType);
        adapter.setOnDelListener(mOnSwipeListener);
        // A one-column vertical grid gives a simple list layout inside the row.
        GridLayoutManager gm = new GridLayoutManager(mCxt, 1, GridLayoutManager.VERTICAL, false);
        viewHorld.mrcv.setLayoutManager(gm);
        viewHorld.mrcv.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return mStorageLocations == null ? 0 : mStorageLocations.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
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

    private OnickDeleteItemListener deleteItemListener;

    public void setDeleteItemListener(OnickDeleteItemListener deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
    }

    public interface OnickDeleteItemListener {
        void deleteItem(int position);
    }
}
