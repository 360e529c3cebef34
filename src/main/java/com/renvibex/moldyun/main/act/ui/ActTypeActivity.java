/*
 * Lists workflow tasks of the type passed in the actTypeId extra, with a horizontal strip of day
 * labels above a paged XListView. loadDown requests the day labels for the last seven days and the
 * first task page together. Tapping a label stores its date and reloads from page 1 for that day;
 * an empty date keeps the whole window. getActTask merges each returned page into dataList for
 * ActTaskAdapter, and pull-to-load moves pageNum forward. The activity registers on the default
 * EventBus in init and unregisters in onDestroy; an ACT_WORKFLOW_UPATA event reloads both the
 * labels and page 1.
 */
package com.renvibex.moldyun.main.act.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.act.bean.BeanActDate;
import com.renvibex.moldyun.main.act.bean.BeanActDateALS;
import com.renvibex.moldyun.main.act.bean.BeanActTask;
import com.renvibex.moldyun.main.act.bean.BeanActTaskALS;
import com.renvibex.moldyun.main.act.dao.ActDateAdapter;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActTypeActivity extends BaseActivity implements XListView.IXListViewListener {

    private ActTypeActivity mThis;
    private ImageView mBack;
    private TextView mTitle;
    private RecyclerView mDateRv;
    private XListView mListView;
    private ActTaskAdapter mAdapter;
    private String tag = TAG + " ActTypeActivity";
    private List<BeanActTaskALS.DataBean> dataList;
    private int pageNum;
    private int pageSize;
    private int actType;
    private long zero = 0;
    private ActDateAdapter mDateAdapter;
    /**
     * Placeholder labels, one per day of the window with only the date set, shown when the label
     * request fails or returns nothing usable.
     */
    private List<BeanActDateALS.DataBean> nodata;
    /**
     * Stays empty until a label is tapped; while empty, getActTask queries the full window instead
     * of a single day.
     */
    private String date = "";
    private long oneDayTime = Global.DAY_TIME;
    /**
     * Six days in milliseconds; together with zero it gives a seven-day span for both the label
     * request and the default task query.
     */
    private long gapTime = 6 * 24 * 60 * 60 * 1000;

    @Override
    public int setview() {
        return R.layout.activity_act_type;
    }

    @Override
    public void findview() {
        mBack = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mDateRv = (RecyclerView) findViewById(R.id.act_type_date);
        mListView = (XListView) findViewById(R.id.act_type_list);
    }

    @Override
    public void init() {
        mThis = this;
        pageNum = 1;
        pageSize = 10;
        dataList = new ArrayList<>();
        zero = DateUtils.getTodayZero();
        Intent intent = getIntent();
        if (intent != null){
            // A missing intent or extra gives actType 0, which matches no title case below and
            // sends a null modelType in the task query.
            actType = intent.getIntExtra("actTypeId",0);
        }
        mBack.setImageResource(R.mipmap.nav_ic_back);
        // Only codes 1 to 3 set a title; any other code leaves the layout's title text as it is.
        switch (actType){
            case 1:
                mTitle.setText(R.string.act_task_Dbom);
                break;
            case 2:
                mTitle.setText(R.string.act_task_myApply);
                break;
            case 3:
                mTitle.setText(R.string.act_task_order);
                break;
        }
        mAdapter = new ActTaskAdapter(mThis);
        mListView.setAdapter(mAdapter);
        mDateAdapter = new ActDateAdapter(mThis);
        LinearLayoutManager manager = new LinearLayoutManager(mThis, RecyclerView.HORIZONTAL, false);
        mDateRv.setLayoutManager(manager);
        mDateRv.setAdapter(mDateAdapter);
        // Paired with the unregister in onDestroy; once registered, onMessage receives
        // ACT_WORKFLOW_UPATA, including the event ActFragment posts on refresh.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setEvents() {
        mListView.setPullRefreshEnable(true);//下拉刷新
        mListView.setPullLoadEnable(true);//上拉加载
        mListView.setXListViewListener(this);//监听上拉下拉
        // Picking a label switches the task query to that day and restarts at page 1; the old rows
        // are replaced when that first page arrives.
        mDateAdapter.setCallBack(new ActDateAdapter.DateLableInterface() {
            @Override
            public void callBack(String s) {
                mThis.date = s;
                pageNum = 1;
                getActTask();
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThis.finish();
            }
        });
    }

    @Override
    protected void loadDown() {
        // Both requests start here without waiting for each other, and each handles its own
        // response.
        getDateLable();
        getActTask();
    }

    private void getDateLable() {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        BeanActDate param = new BeanActDate();
        param.startTime = DateUtils.getStartTime(zero - gapTime);
        param.endTime = DateUtils.getEndTime(zero);
        // The label request always covers the default window, whatever date is currently selected.
        param.actType = actType;
        long s = zero - gapTime;
        long e = zero;
        // Creating nodata once and clearing it on every call lets this method run again from
        // onMessage without the placeholders piling up.
        if (nodata == null) {
            nodata = new ArrayList<>();
        }
        nodata.clear();
        // Steps one oneDayTime at a time from the window start up to and including zero. If
        // DAY_TIME is one day in milliseconds, this yields seven labels, oldest first and today
        // last, each formatted with timeformat.
        for (; s <= e; ) {
            BeanActDateALS.DataBean itemBean = new BeanActDateALS.DataBean();
            itemBean.setDate(DateUtils.getDate(s, DateUtils.timeformat));
            s = s + oneDayTime;
            nodata.add(itemBean);
        }
        Vollytools.getInstance(mThis).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int responseCode, String args) {
                // On failure the placeholders are shown with 7 in the slot that a successful
                // response fills from getMax.
                mDateAdapter.setDatas(nodata, 7);
                mDateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanActDateALS templateALS = FastJsonUtils.getSingleBean(response, BeanActDateALS.class);
                        // Server labels from getDataClearZero are used only when that list is
                        // non-empty; a null or empty list, or a non-success code, falls back to
                        // the placeholders.
                        if (templateALS != null && templateALS.getDataClearZero() != null && templateALS.getDataClearZero().size() > 0) {
                            mDateAdapter.setDatas(templateALS.getDataClearZero(), templateALS.getMax());
                            mDateAdapter.notifyDataSetChanged();
                        } else {
                            mDateAdapter.setDatas(nodata, 7);
                            mDateAdapter.notifyDataSetChanged();
                        }
                    } else {
                        mDateAdapter.setDatas(nodata, 7);
                        mDateAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * 获取流程任务列表
     * */
    private void getActTask() {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        BeanActTask param = new BeanActTask();
        // An empty date uses the default seven-day window; otherwise start and end are both
        // derived from the selected day string.
        if (date.isEmpty()) {
            param.startTime = DateUtils.getStartTime(zero - gapTime);
            param.endTime = DateUtils.getEndTime(zero);
        } else {
            param.startTime = DateUtils.getStartTime(date, DateUtils.timeformat);
            param.endTime = DateUtils.getEndTime(date, DateUtils.timeformat);
        }
        // Type 0 sends a null modelType; codes 1 to 3 are sent as Integers.
        param.modelType = actType == 0 ? null : Integer.valueOf(actType);
        param.pageNum = pageNum;
        param.pageSize = pageSize;
        Vollytools.getInstance(mThis).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int responseCode, String args) {
                DialogManger.dismissLoadingDialog();
                // Undoes the load-more step on failure so the same page is asked for next time;
                // page 1 is never lowered.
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
                            // A first page clears dataList even when it comes back empty, so
                            // choosing a day with no tasks shows an empty list; fewer than
                            // pageSize rows, e.g. 4 of 10, turns pull-to-load off.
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
                            // Any empty page, first or later, turns pull-to-load off; otherwise
                            // the rows are appended after the existing or just-cleared ones.
                            if (templateALS.getData().size() > 0) {
                                dataList.addAll(templateALS.getData());
                            } else {
                                mListView.setPullLoadEnable(false);
                            }
                        }
                        // After every success code the adapter gets the whole accumulated list,
                        // not just the new page.
                        mListView.stopLoadMore();
                        mAdapter.setDatas(dataList);
                        mAdapter.notifyDataSetChanged();
                    } else {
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
        // When online, refresh loads page 1 directly and stamps the refresh time; offline, it only
        // stops the header and shows a toast.
        if (NetworUtil.isNetworkEnable()) {
            pageNum = 1;
            mListView.setPullLoadEnable(true);
            getActTask();
            mListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        } else {
            mListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the request and lowered back in onError if the request fails.
        if (NetworUtil.isNetworkEnable()) {
            pageNum = pageNum + 1;
            getActTask();
        } else {
            mListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        // Only ACT_WORKFLOW_UPATA is handled: it rebuilds the date labels, resets paging to page 1
        // of 10 and reloads the tasks, keeping the currently selected date. ThreadMode.MAIN
        // delivers it on the main thread, so the views can be updated directly.
        switch (messageEvent.getEventId()) {
            case EventConent.ACT_WORKFLOW_UPATA:
                getDateLable();
                pageNum = 1;
                pageSize = 10;
                getActTask();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mThis is set only in init, which is also where registration happens; when it is null
        // there is nothing to unregister.
        if (mThis!=null){
            EventBus.getDefault().unregister(mThis);
        }
    }
}
