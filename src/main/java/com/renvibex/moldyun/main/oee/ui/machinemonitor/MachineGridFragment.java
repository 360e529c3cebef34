/*
 * Shows the monitored machines as a four-column grid backed by the parent activity's datalist. The
 * activity owns the list, the page number and the network fetch. This fragment turns
 * pull-to-refresh and load-more gestures into page changes and fetch calls, and the activity
 * reports back through setNetMachineCallback codes. setActivity must be called before init, which
 * reads mActivity.datalist.
 */
package com.renvibex.moldyun.main.oee.ui.machinemonitor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseFragment;
import com.renvibex.moldyun.main.oee.dao.MachineXryVAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

public class MachineGridFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private String TAG = "MachineGridFragment";
    private XRecyclerView xRecyclerView;
    private MachinemonitorActivity mActivity;
    private MachineXryVAdapter mAdapter;
    private RelativeLayout mNoDataHint;
    private TextView mNoDataText, mNoDataReload;
    /**
     * Cleared when the server reports no more data and reset on refresh; nothing in this class
     * reads it.
     */
    private boolean isMore = true;

    public void setActivity(MachinemonitorActivity activity) {
        mActivity = activity;
    }

    @Override
    protected int setview() {
        return R.layout.fragment_machinegrid;
    }

    @Override
    protected void loadDown() {

    }

    @Override
    public void findview(View view) {
        xRecyclerView = view.findViewById(R.id.fragment_machine_xryv);
        mNoDataHint = view.findViewById(R.id.include_hint);
        mNoDataText = view.findViewById(R.id.include_text);
        mNoDataReload = view.findViewById(R.id.include_reload);
        // The list starts hidden and only becomes visible when callback code 6 brings a non-empty
        // list.
        xRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        // The adapter starts with the activity's list reference; code 6 hands it the current list
        // again.
        mAdapter = new MachineXryVAdapter(mActivity, mActivity.datalist);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4, LinearLayoutManager.VERTICAL, false);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setHasShowCustomRefresh(true, 1);
        xRecyclerView.setAdapter(mAdapter);
        xRecyclerView.setLimitNumberToCallLoadMore(2);
        xRecyclerView.setArrowImageView(R.mipmap.default_ptr_flip);
    }

    @Override
    public void setEvents() {
        xRecyclerView.setLoadingListener(this);
        mNoDataReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMachineMonitordata();
            }
        });
    }

    /*
     * 刷新全部单选
     */
    public void reloadList(boolean isConcerned) {
        // Applies one concerned state to every row, then redraws the whole grid.
        mAdapter.setBatchConcerned(isConcerned);
        mAdapter.notifyDataSetChanged();
    }

    public void getMachineMonitordata() {
        mActivity.getMachineMonitordata();
    }

    /*
     * 数据加载完成回调  上拉刷新等操作
     */
    public void setNetMachineCallback(int type, String msg) {
        // Codes: 1 ends a refresh; 2 ends a load-more; 3 means no more data and shows the hint on
        // the first page; 4 only marks no more data; 5 reports an error; 6 means new data has
        // arrived in the activity's list.
        switch (type) {
            case 1:
                xRecyclerView.refreshComplete();
                break;
            case 2:
                xRecyclerView.loadMoreComplete();
                break;
            case 3:
                xRecyclerView.setNoMore(true);
                isMore = false;
                if (mActivity.pagenum == 1) {
                    setNodataHint(msg);
                }
                break;

            case 4:
                xRecyclerView.setNoMore(true);
                break;
            case 5:
                // An empty error message ends both spinners and shows the generic hint only on
                // page 1. A non-empty message shows the hint right away but leaves the spinners
                // running.
                if (msg.isEmpty()) {
                    if (mActivity.pagenum == 1) {
                        setNodataHint("");
                    }
                    xRecyclerView.refreshComplete();
                    xRecyclerView.loadMoreComplete();
                } else {
                    setNodataHint(msg);
                }
                break;

            case 6:
                mAdapter.setdata(mActivity.datalist);
                mAdapter.notifyDataSetChanged();
                if (mActivity.datalist != null && mActivity.datalist.size() > 0) {
                    xRecyclerView.setVisibility(View.VISIBLE);
                    mNoDataHint.setVisibility(View.GONE);
                }
                break;
        }
    }

    /*
     * 刷新
     */
    @Override
    public void onRefresh() {
        if (NetworUtil.isNetworkEnable()) {
            isMore = true;
            // A refresh always restarts from page 1; on the next data callback the list is
            // replaced rather than appended to.
            mActivity.pagenum = 1;
            mActivity.getMachineMonitordata();
        } else {
            xRecyclerView.refreshComplete();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /*
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            // The page is advanced before the request; the activity steps it back on a network
            // error.
            mActivity.pagenum = mActivity.pagenum + 1;
            getMachineMonitordata();
        } else {
            xRecyclerView.loadMoreComplete();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.v(TAG, hidden);
    }

    /*
     * 异常 加载显示
     */
    private void setNodataHint(String Message) {
        // An empty message falls back to the generic request-failed text, so the hint is never
        // blank.
        if (Message.isEmpty()) {
            Message = AppUtil.getRessString(R.string.error_Requestfali);
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(Message);
        xRecyclerView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

}
