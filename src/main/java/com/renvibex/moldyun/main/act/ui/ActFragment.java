/*
 * Shows one paged list of workflow tasks, filtered by a type code and an optional day, in an
 * XListView backed by ActTaskAdapter. init restores type and date from the arguments, starts at
 * page 1 with 10 rows per page, and takes today's midnight as the anchor for the default window;
 * loadDown sends the first request. getActTask builds a BeanActTask from date, type and pageNum
 * and posts it. Its callback appends each page to dataList and hands the whole list to the
 * adapter. Load-more advances pageNum and calls getActTask, while refresh resets pageNum and only
 * posts ACT_WORKFLOW_UPATA on the default EventBus.
 */
package com.renvibex.moldyun.main.act.ui;

import android.os.Bundle;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseFragment;
import com.renvibex.moldyun.main.act.bean.BeanActTask;
import com.renvibex.moldyun.main.act.bean.BeanActTaskALS;
import com.renvibex.moldyun.main.act.dao.ActTaskAdapter;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActFragment extends BaseFragment implements XListView.IXListViewListener {

    private XListView mListView;
    private ActTaskAdapter mAdapter;
    private int type;
    private String date;
    /**
     * Holds the rows of every page loaded so far; the adapter is given this same list after each
     * successful response.
     */
    private List<BeanActTaskALS.DataBean> dataList;
    /**
     * One-based page number sent with the query; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Midnight of the current day in epoch milliseconds, set in init; the default query window is
     * counted back from it.
     */
    private long zero = 0;
    private long oneDayTime = Global.DAY_TIME;
    /**
     * Six days in milliseconds, 518,400,000, which fits in int before widening to long; from the
     * start of zero minus this to getEndTime of today the window covers seven days.
     */
    private long gapTime = 6 * 24 * 60 * 60 * 1000;

    /**
     * Stores type and date both on the fields and in the arguments Bundle; init reads the Bundle
     * copy back, so the values survive when the system recreates the fragment through its
     * no-argument constructor.
     */
    public static ActFragment newInstance(int type, String date) {
        ActFragment actFragment = new ActFragment();
        actFragment.type = type;
        actFragment.date = date;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("date", date);
        actFragment.setArguments(args);
        return actFragment;
    }

    @Override
    protected int setview() {
        return R.layout.fragment_act;
    }

    @Override
    public void findview(View view) {
        mListView = view.findViewById(R.id.act_fragment_list);
    }

    @Override
    public void init() {
        // Arguments override the fields set by newInstance; without arguments the fields keep
        // whatever newInstance put there.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
            date = args.getString("date");
        }
        pageNum = 1;
        pageSize = 10;
        dataList = new ArrayList<>();
        zero = DateUtils.getTodayZero();
        // mListView must already have been set by findview, since the adapter is attached to it
        // here.
        mAdapter = new ActTaskAdapter(getActivity());
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void setEvents() {
        mListView.setPullRefreshEnable(true);//下拉刷新
        mListView.setPullLoadEnable(true);//上拉加载
        mListView.setXListViewListener(this);//监听上拉下拉
    }

    @Override
    protected void loadDown() {
        getActTask();
    }

    /*
     * 获取流程任务列表
     * */
    private void getActTask() {
        DialogManger.showLoadingDialog(getActivity(), AppUtil.getRessString(R.string.now_loading));
        BeanActTask param = new BeanActTask();
        // An empty date selects the default seven-day window ending today; date must not be null
        // because isEmpty is called on it. A non-empty date is read with timeformat, and both
        // start and end come from that one day.
        if (date.isEmpty()) {
            param.startTime = DateUtils.getStartTime(zero - gapTime);
            param.endTime = DateUtils.getEndTime(zero);
        } else {
            param.startTime = DateUtils.getStartTime(date, DateUtils.timeformat);
            param.endTime = DateUtils.getEndTime(date, DateUtils.timeformat);
        }
        // Type 0 leaves modelType null instead of sending 0; any other code is sent as an Integer.
        param.modelType = type == 0 ? null : Integer.valueOf(type);
        param.pageNum = pageNum;
        param.pageSize = pageSize;
        Vollytools.getInstance(getActivity()).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int responseCode, String args) {
                DialogManger.dismissLoadingDialog();
                // Undoes the step taken by onLoadMore so the next load-more asks for the same
                // page, e.g. a failed page 3 leaves pageNum at 2; page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                mListView.stopRefresh(true);
                mListView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanActTaskALS templateALS = FastJsonUtils.getSingleBean(response, BeanActTaskALS.class);
                        if (templateALS != null && templateALS.getData() != null) {
                            // An empty page leaves dataList as it was and turns off pull-to-load,
                            // so no further pages are requested.
                            if (templateALS.getData().size() > 0) {
                                // Only a non-empty first page replaces the list; load-more is
                                // re-enabled, then turned off again when fewer than pageSize rows
                                // arrive, e.g. 7 of 10 means there is no next page.
                                if (pageNum == 1) {
                                    if (dataList != null) {
                                        dataList.clear();
                                    }
                                    mListView.stopRefresh(true);
                                    mListView.setPullLoadEnable(true);
                                    if (templateALS.getData().size() < pageSize) {
                                        mListView.setPullLoadEnable(false);
                                    }
                                }
                                dataList.addAll(templateALS.getData());
                            } else {
                                mListView.setPullLoadEnable(false);
                            }
                        }
                        // Runs for any success code, even when the data is null, so the footer
                        // stops and the adapter is refreshed with the current list.
                        mListView.stopLoadMore();
                        mAdapter.setDatas(dataList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // A non-success code only stops both indicators and leaves the list
                        // untouched.
                        mListView.stopRefresh(true);
                        mListView.stopLoadMore();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // When online, refresh resets to page 1 and re-enables load-more but does not call
        // getActTask itself; the posted ACT_WORKFLOW_UPATA event is what ActTypeActivity answers
        // by reloading its date labels and first page.
        if (NetworUtil.isNetworkEnable()) {
            pageNum = 1;
            mListView.setPullLoadEnable(true);
            EventBus.getDefault().post(new MessageEvent(EventConent.ACT_WORKFLOW_UPATA));
            mListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        } else {
            mListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        // Offline, the footer stops and a toast appears while pageNum stays unchanged.
        if (NetworUtil.isNetworkEnable()) {
            pageNum = pageNum + 1;
            getActTask();
        } else {
            mListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

}
