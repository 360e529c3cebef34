/*
 * Shows the machine-monitor list for its parent MachinemonitorActivity. The activity owns the
 * shared datalist and pagenum and makes the network request, while this fragment drives paging and
 * reflects the results. Pull-to-refresh clears the shared list, resets the page to 1 and asks the
 * activity to fetch, and load-more advances the page and fetches again. The activity reports back
 * through setNetMachineCallback with a status code, and the fragment then stops the refresh or
 * load indicators, turns paging off, shows the empty hint, or rebinds the adapter to the shared
 * list. setActivity must be called before init and setEvents, because both dereference the
 * activity.
 */
package com.renvibex.moldyun.main.oee.ui.machinemonitor;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseFragment;
import com.renvibex.moldyun.main.oee.dao.MachineMonitorAdapter;
import com.renvibex.moldyun.utils.Tools.AnimationUtil;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.view.xlistview.XListView;

/*
 * 设备监控--设备列表
 * */
public class MachineListFragment extends BaseFragment implements XListView.IXListViewListener {
    private String TAG = " MachineListFragment";
    private XListView xListView;
    private RelativeLayout mNoDataHint;
    private TextView mNoDataText, mNoDataReload;
    public MachineMonitorAdapter mAdapter;

    /**
     * Set through setActivity. The activity holds datalist and pagenum, which this fragment both
     * reads and changes, so the list state is shared rather than copied here.
     */
    private MachinemonitorActivity mActivity;//父级activity

    public void setActivity(MachinemonitorActivity activity) {
        this.mActivity = activity;
    }

    private String machineName;

    @Override
    protected int setview() {
        return R.layout.fragment_machinelist;
    }

    @Override
    public void findview(View v) {
        xListView = (XListView) v.findViewById(R.id.fragment_machine_xl);
        mNoDataHint = (RelativeLayout) v.findViewById(R.id.include_hint);
        mNoDataText = (TextView) v.findViewById(R.id.include_text);
        mNoDataReload = (TextView) v.findViewById(R.id.include_reload);


        // The list starts hidden. Only the code-6 callback makes it visible, and only when the
        // shared list has at least one item.
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        //listview adapter
        mAdapter = new MachineMonitorAdapter(mActivity);
        xListView.setAdapter(mAdapter);
        // Binds the adapter to the activity's current datalist and applies the item animation, so
        // mActivity must already be set at this point.
        setXlistViewItem();

        //下拉刷新、上拉加载
        xListView.setPullRefreshEnable(true);
        // Load-more stays on until a code 3 or 4 callback turns it off. onRefresh turns it back
        // on.
        xListView.setPullLoadEnable(true);
    }

    @Override
    public void setEvents() {
        xListView.setXListViewListener(this);
        mAdapter.setOnickFollowListener(new MachineMonitorAdapter.MachineFollowListener() {

            @Override
            public void onickFollow(int followid, CompoundButton checkBox, int position) {
                mActivity.machineFollow(followid, checkBox, position);
            }
        });

        mNoDataReload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mActivity.getMachineMonitordata();
            }
        });
    }

    /*
     * 设备监控获取数据fragment的回调
     * */
    public void setNetMachineCallback(int code, String msg) {
        // Codes come from the parent activity, and any code other than 1, 3, 4, 5 or 6 is ignored.
        // Code 3 on the first page also shows the no-data hint, while code 4 only stops paging.
        switch (code) {
            case 1:
                xListView.stopRefresh(true);
                break;
            case 3:
                xListView.setPullLoadEnable(false);
                if (mActivity.pagenum == 1)
                    setNodataHint(getResources().getString(R.string.common_now_nodata));
                break;
            case 4:
                xListView.setPullLoadEnable(false);
                break;
            case 5:
                // An empty msg falls back to the generic failure hint, but only when page 1
                // failed, and it stops both indicators. A non-empty msg is shown as the hint and
                // leaves the indicators running.
                if (msg.isEmpty()) {
                    if (mActivity.pagenum == 1)
                        // 第一页 提醒
                        setNodataHint("");

                    xListView.stopRefresh(false);
                    xListView.stopLoadMore();
                } else {
                    setNodataHint(msg);
                }
                break;

            case 6:
                xListView.stopLoadMore();
                // Rebinds to the shared list, which may have grown by a page. The list is revealed
                // only when it is non-empty, and an empty list leaves visibility as it was.
                setXlistViewItem();

                if (mActivity.datalist != null && mActivity.datalist.size() > 0) {
                    //-有数据
                    xListView.setVisibility(View.VISIBLE);
                    mNoDataHint.setVisibility(View.GONE);
                }

                break;
        }
    }

    /**
     * Passes the all-follow flag to the adapter and redraws every row. How each row uses the flag
     * is decided inside the adapter.
     */
    public void reloadList(boolean allFollow) {
        //刷新列表状态
        mAdapter.setBatchConcerned(allFollow);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        //清空数据 刷新
        if (NetworUtil.isNetworkEnable()) {
            // The shared list is emptied and the page reset to 1 before fetching, so the refresh
            // starts from the first page with no old rows.
            if (mActivity.datalist != null)
                mActivity.datalist.clear();
            xListView.setPullLoadEnable(true);
            mActivity.pagenum = 1;
            mActivity.getMachineMonitordata();
            xListView.setRefreshTime(DateUtils.getDate(System
                    .currentTimeMillis(), DateUtils.timeformatYMDHMS));
        } else {
            // With no network, the spinner is stopped at once and the current rows are kept.
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        //加载更多
        if (NetworUtil.isNetworkEnable()) {
            // The page number is advanced before the request, so the activity asks for the next
            // page. Nothing here rolls it back if that request fails.
            mActivity.pagenum++;
            mActivity.getMachineMonitordata();
        } else {
            xListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));

        }
    }

    /**
     * 设置listview item–动画
     */
    private void setXlistViewItem() {
        xListView.setLayoutAnimation(AnimationUtil.initListItemAnim(mActivity));
        mAdapter.setdata(mActivity.datalist);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadDown() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.v(TAG, hidden);
    }

    /**
     * 根据网络状态返回-提示
     */
    private void setNodataHint(String ts) {
        // An empty text is replaced by the request-failed string, so callers can pass "" for a
        // generic error.
        if (ts.isEmpty())
            ts = AppUtil.getRessString(R.string.error_Requestfali);

        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(ts);
        // The list is hidden and the reload link shown. Tapping the link asks the activity to
        // fetch the data again.
        xListView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }


}
