/*
 * Paged list of the machines the user has chosen to watch. The chosen ids come from a cached
 * ParameterData stored under MACHINE_BIND_MULTIPLE plus the user id for bind type "MbM_Qt2". The
 * settings button opens MachineBindMultipleActivity with that type and the current selection, and
 * its result reloads the ids. getData posts the ids with pageNum and pageSize: page 1 replaces the
 * list, later pages append to it, and a page of a different size turns off further loading.
 * onRefresh and onLoadMore check the network first and set pageNum, and an error on a later page
 * steps it back.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.common.ui.MachineBindMultipleActivity;
import com.renvibex.moldyun.main.oee.bean.BeanLookMachine;
import com.renvibex.moldyun.main.oee.bean.BeanLookMachineALS;
import com.renvibex.moldyun.main.oee.dao.LookMachineAdapter;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LookMachineAssistantActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    private ImageView mIvBack;
    private TextView mTitleName;
    private TextView mSet;
    private XRecyclerView mXrlv;

    private LookMachineAdapter mAdapter;
    private List<BeanLookMachineALS.DataBean> datas;
    private LookMachineAssistantActivity mThis;
    private SpObjectUtils spObjectUtils;
    private ParameterData mPData;
    private String machineIds,bindMachineQT;
    /**
     * pageNum starts at 1 and is read by the async callbacks, which use it to choose between
     * refresh and load-more handling.
     */
    private int pageNum = 1, pageSize = 10;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is the settings screen. Result 15 reloads the selected ids from the cache
        // and clears them if nothing was saved; result 11 only refreshes.
        if (requestCode == 4 && resultCode == 15) {
            if (spObjectUtils != null) {
                mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND_MULTIPLE + UserManager.getInstances(mThis).getUserId(bindMachineQT), ParameterData.class);
                if (mPData != null) {
                    machineIds = mPData.getListIds();
                } else {
                    machineIds = "";
                }
                onRefresh();
            }
        } else if (requestCode == 4 && resultCode == 11) {
            onRefresh();
        }
    }

    @Override
    public int setview() {
        return R.layout.activity_look_machine_assistant;
    }

    @Override
    public void findview() {
        mThis = this;
        mIvBack = findViewById(R.id.iv_back);
        mTitleName = findViewById(R.id.title_name);
        mSet = findViewById(R.id.title_right);
        mXrlv = findViewById(R.id.lookMachineAssistant);
    }

    @Override
    public void init() {
        mThis = this;
        mIvBack.setImageResource(R.mipmap.nav_ic_back);
        mTitleName.setText(R.string.oeehome_lookMachineAssistant);
        mSet.setText(R.string.common_toSetting);
        // The same bind type forms the cache key suffix and the extra sent to the settings screen,
        // so both must stay equal for the saved selection to be found.
        bindMachineQT = "MbM_Qt2";
        spObjectUtils = new SpObjectUtils(mThis);
        mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND_MULTIPLE + UserManager.getInstances(mThis).getUserId(bindMachineQT),ParameterData.class);
        if (mPData != null) {
            machineIds = mPData.getListIds();
        }
        datas = new ArrayList<>();
        mAdapter = new LookMachineAdapter(mThis);
        // One span, orientation 1 (vertical), not reversed: a single-column vertical list.
        GridLayoutManager gm = new GridLayoutManager(mThis, 1, 1, false);
        mXrlv.setLayoutManager(gm);
        mXrlv.setAdapter(mAdapter);
    }

    @Override
    public void setEvents() {
        mIvBack.setOnClickListener(v -> mThis.finish());
        mXrlv.setLoadingListener(mThis);
        mSet.setOnClickListener(view -> {
            Intent intent = new Intent(mThis, MachineBindMultipleActivity.class);
            intent.putExtra("MachineBindType", bindMachineQT);
            intent.putExtra("paramObject", mPData);
            startActivityForResult(intent, 4);
        });
    }

    @Override
    protected void loadDown() {
        // pageNum is still 1 on the first load, so the response is handled as a refresh.
        getData(true);
    }

    private void getData(boolean isLoading) {
        // With no ids selected, no request is made: a toast is shown, the list is emptied, and the
        // running refresh or load-more indicator is stopped according to pageNum.
        if (!StringUtil.isNotNUllEmpty(machineIds)) {
            ToastUtil.showSecurity("请选择需要看护的机台");
            datas.clear();
            mAdapter.setDatas(datas);
            mAdapter.notifyDataSetChanged();
            if (pageNum == 1) {
                mXrlv.refreshComplete();
            } else {
                mXrlv.loadMoreComplete();
            }
            return;
        }
        BeanLookMachine lookMachine = new BeanLookMachine();
        lookMachine.machineIdList = machineIds;
        lookMachine.pageNum = pageNum;
        lookMachine.pageSize = pageSize;
        // Only the initial load and refresh show the loading dialog; load-more runs without it.
        if (isLoading) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(lookMachine, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    //刷新
                    mXrlv.refreshComplete();
                } else {
                    mXrlv.loadMoreComplete();
                    // Undoes the increment from onLoadMore so that a retry asks for the same page.
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                // The old rows are cleared only when a first-page response arrives, so a failed
                // refresh keeps the previous list.
                if (pageNum == 1) {
                    //刷新
                    mXrlv.refreshComplete();
                    if (datas != null) {
                        datas.clear();
                        mAdapter.setDatas(datas);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mXrlv.loadMoreComplete();
                }
                try {
                    int errorCode = FastJsonUtils.getIntCode(s);
                    if (errorCode == Global.JSON_NET_SUCC) {
                        BeanLookMachineALS mLookMachineALS = FastJsonUtils.getSingleBean(s, BeanLookMachineALS.class);
                        if (mLookMachineALS != null && mLookMachineALS.getData() != null) {
                            // Any count other than pageSize, such as 7 rows out of 10, ends
                            // paging; a final page of exactly 10 leaves loading enabled.
                            if (mLookMachineALS.getData().size() != pageSize) {
                                mXrlv.setNoMore(true);
                            }
                            // Rows are appended: on page 1 they follow the list that was just
                            // cleared, and on later pages they extend it.
                            datas.addAll(mLookMachineALS.getData());
                            if (datas != null && datas.size() > 0) {
                                mAdapter.setDatas(datas);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // pageNum is reset only when online; when offline the refresh spinner is simply stopped.
        if (NetworUtil.isNetworkEnable()) {
            pageNum = 1;
            getData(true);
        } else {
            mXrlv.refreshComplete();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            // Incremented before the request so the callbacks see the page being fetched; onError
            // decrements it again.
            pageNum++;
            getData(false);
        } else {
            mXrlv.loadMoreComplete();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }
}
