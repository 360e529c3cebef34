/*
 * Shows DBOM detail items in a list, taken from a bean given to newInstance and filtered by part
 * type, where 100 shows every item. init creates the adapter, and loadDown then copies the
 * matching items into dataList and hands it to the adapter. setItemSeleOpen switches the adapter's
 * selection mode and clears all selections held in SaveParamUtils.
 */
package com.renvibex.moldyun.main.cad.ui;

import android.view.View;
import android.widget.ListView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseFragment;
import com.renvibex.moldyun.main.cad.bean.BeanDbomDetailALS;
import com.renvibex.moldyun.main.cad.dao.DbomDetailAdapter;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;

import java.util.ArrayList;
import java.util.List;

public class DbomDetailFragment extends BaseFragment {

    private ListView mListView; //列表
    private DbomDetailAdapter mAdapter;
    private int partType;

    private List<BeanDbomDetailALS.DataBean> dataList;

    private BeanDbomDetailALS mBeanALS;

    public static DbomDetailFragment newInstance(int partType, BeanDbomDetailALS mBeanALS) {
        DbomDetailFragment fragment = new DbomDetailFragment();
        fragment.partType = partType;
        fragment.mBeanALS = mBeanALS;
        return fragment;
    }

    /**
     * Needs init to have run, since mAdapter is created there. Clearing SaveParamUtils drops
     * selections made in any mode.
     */
    public void setItemSeleOpen(boolean isOpen){
        mAdapter.setOpen(isOpen);
        SaveParamUtils.getInstances().removeAll();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setview() {
        return R.layout.fragment_dbom_detail;
    }

    @Override
    public void findview(View view) {
        mListView = view.findViewById(R.id.fm_cad_dbom_detail);
    }

    @Override
    public void init() {
        dataList = new ArrayList<>();
        mAdapter = new DbomDetailAdapter(getActivity());
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void loadDown() {

        if (mBeanALS != null && mBeanALS.getData() != null) {
            dataList.clear();
            // A type of 100 keeps every item; any other value keeps only items whose
            // getdBomPartType equals it, e.g. 2 keeps only type-2 parts.
            if(partType == 100){
                dataList.addAll(mBeanALS.getData());
            } else {
                for (int i = 0; i < mBeanALS.getData().size(); i++) {
                    if (partType == mBeanALS.getData().get(i).getdBomPartType()) {
                        dataList.add(mBeanALS.getData().get(i));
                    }
                }
            }
        }
        // Runs even when the bean or its data is null, so the adapter then gets an empty list.
        mAdapter.setDataList(dataList);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void setEvents() {

    }
}
