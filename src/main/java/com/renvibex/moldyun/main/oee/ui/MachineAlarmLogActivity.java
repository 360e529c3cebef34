/*
 * Shows a paged, pull-to-refresh list of machine alarm log entries for a time range, optionally
 * filtered by machine, alarm number, automation flag and section read from the launching Intent.
 * findview binds the views that init and setEvents then configure, and loadDown issues the first
 * request through getAlarmLogData. After that, the XListView callbacks onRefresh and onLoadMore
 * move pageNum and call getAlarmLogData again. Each successful response replaces or extends the
 * shared datas list, which is then pushed to the adapter, while a failure steps pageNum back.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.oee.bean.BeanAlarmLog;
import com.renvibex.moldyun.main.oee.bean.BeanMachineAlarmLogALS;
import com.renvibex.moldyun.main.oee.dao.MachineAlarmLogAdapter;
import com.renvibex.moldyun.utils.Tools.AnimationUtil;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class MachineAlarmLogActivity extends BaseActivity implements XListView.IXListViewListener {
    private String tag = TAG + "  MachineAlarmLogActivity";
    private MachineAlarmLogActivity mThis;

    private ImageView mIvBack;
    private TextView mTitleName;

    private XListView mXListView;
    public RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataReload;

    private List<BeanMachineAlarmLogALS.DataBean> datas;
    private MachineAlarmLogAdapter mAdapter;

    //接收
    private String machineId;//机台id
    /**
     * Start and end of the query range; init replaces it with today's bounds when the extra is
     * absent or does not hold exactly two entries.
     */
    private String[] times;//查询时间
    private String alarmNo;//查询报警编号
    private int parmAutoMationFlag;//查询自动化故障问题
    /**
     * init reads this with a default of 0, and a value of 0 is sent to the server as null, meaning
     * no section filter.
     */
    private Long parmSectionId = null;//单位id
    private String queryParm;
    private int queryType;
    /**
     * One-based page index: onRefresh resets it to 1, onLoadMore raises it before requesting, and
     * failed requests lower it again so the same page is retried.
     */
    private int pageNum;
    private int pageSize;

    @Override
    public void findview() {

        mThis = this;
        mIvBack = findViewById(R.id.iv_back);
        mTitleName = findViewById(R.id.title_name);

        mXListView = findViewById(R.id.machineAlarmLog_xl);
        mNoDataHint = findViewById(R.id.include_hint);
        mNoDataText = findViewById(R.id.include_text);
        mNoDataReload = findViewById(R.id.include_reload);
    }

    @Override
    public void init() {
        mIvBack.setImageResource(R.mipmap.nav_ic_back);
        mTitleName.setText(R.string.machineAlarmLog_title);

        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to 2 when the caller did not supply a flag.
            parmAutoMationFlag = intent.getIntExtra("machineAlarmLogQueryTypeAutoMationFlag", 2);
            machineId = intent.getStringExtra("machineAlarmLogQueryTypeMachineId");
            alarmNo = intent.getStringExtra("machineAlarmLogQueryParmAlarmNo");
            times = intent.getStringArrayExtra("machineAlarmLogQueryParmShift");
            parmSectionId = intent.getLongExtra("machineAlarmLogQueryTypeSection", 0);
        }
        // For example, a caller passing only one shift string gets a two-element array built from
        // the current time's start and end.
        if (times == null || times.length != 2) {
            times = new String[2];
            times[0] = DateUtils.getStartTime(System.currentTimeMillis());
            times[1] = DateUtils.getEndTime(System.currentTimeMillis());
        }
        pageNum = 1;
        pageSize = 30;
        datas = new ArrayList<>();
        // The adapter starts empty and receives datas through setDatas after each response.
        mAdapter = new MachineAlarmLogAdapter(mThis);

        mXListView.setAdapter(mAdapter);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
    }

    @Override
    public void setEvents() {
        mIvBack.setOnClickListener(v -> mThis.finish());
        mXListView.setXListViewListener(mThis);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped and positions are shifted down by one, so position 1 maps
                // to datas index 0 and position datas.size() maps to the last entry.
                if (position <= datas.size() && position > 0) {
                    String remarks = datas.get(position - 1).getAlarmContent();
                    DialogManger.showDetailDialog(mThis,
                            AppUtil.getRessString(R.string.machineAlarmInfo),
                            remarks);
                }
            }
        });
    }

    @Override
    protected void loadDown() {
        getAlarmLogData();
    }

    private void getAlarmLogData() {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        BeanAlarmLog beanAlarmLog = new BeanAlarmLog();
        beanAlarmLog.startTime = times[0];
        beanAlarmLog.endTime = times[1];
        // Blank filters are sent as null rather than as empty strings.
        beanAlarmLog.alarmNo = StringUtil.isNotNUllEmpty(alarmNo) ? alarmNo : null;
        beanAlarmLog.machineId = StringUtil.isNotNUllEmpty(machineId) ? machineId : null;
        beanAlarmLog.automationFlag = parmAutoMationFlag;
        beanAlarmLog.sectionId = parmSectionId == 0 ? null : parmSectionId;
        beanAlarmLog.pageNum = pageNum;
        beanAlarmLog.pageSize = pageSize;

        Vollytools.getInstance(mThis).JsonPost(beanAlarmLog, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                // For example, a load-more that moved pageNum from 2 to 3 and then fails puts it
                // back to 2, so the next pull asks for page 3 again.
                DialogManger.dismissLoadingDialog();
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                mXListView.stopRefresh(false);
                mXListView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                String s;
                try {
                    int netcode = FastJsonUtils.getIntCode(response);
                    if (netcode == Global.JSON_NET_SUCC) {
                        BeanMachineAlarmLogALS beanMachineAlarmLogALS = FastJsonUtils.getSingleBean(response, BeanMachineAlarmLogALS.class);
                        if (beanMachineAlarmLogALS != null && beanMachineAlarmLogALS.getData() != null) {
                            // The first page clears the old rows so a refresh replaces the list
                            // instead of appending duplicates.
                            if (pageNum == 1) {
                                mXListView.stopRefresh(true);
                                datas.clear();
                            }
                            // A full page suggests more data may follow, so load-more stays
                            // enabled. With pageSize 30, 30 rows are appended, 12 rows are
                            // appended and load-more is turned off, and 0 rows only turns it off.
                            if (beanMachineAlarmLogALS.getData().size() == pageSize) {
                                datas.addAll(beanMachineAlarmLogALS.getData());
                            } else if (beanMachineAlarmLogALS.getData().size() > 0 && beanMachineAlarmLogALS.getData().size() < pageSize) {
                                datas.addAll(beanMachineAlarmLogALS.getData());
                                mXListView.setPullLoadEnable(false);
                            } else if (beanMachineAlarmLogALS.getData().size() == 0) {
                                mXListView.setPullLoadEnable(false);
                            }
                        } else {
                            // A missing data payload shows the hint, but setNodataHint ignores it
                            // past the first page.
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        s = FastJsonUtils.getStringMessage(response);
                        // The server's error code is handled centrally, and its message becomes
                        // the hint text.
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(netcode);
                        setNodataHint(s);
                    }
                    mXListView.stopRefresh(true);
                    mXListView.stopLoadMore();
                    // The list is made visible again only when it has rows; otherwise any hint
                    // shown above stays in place.
                    if (datas != null && datas.size() > 0) {
                        mXListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    if (pageNum == 1) {
                        mXListView.setLayoutAnimation(AnimationUtil.initListItemAnim(mThis));
                    }
                    // A server-side failure on a later page rolls pageNum back, matching the
                    // onError path.
                    if (netcode != Global.JSON_NET_SUCC && pageNum > 1) {
                        pageNum = pageNum - 1;
                    }
                    mAdapter.setDatas(datas);
                    mAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        if (NetworUtil.isNetworkEnable()) {
            pageNum = 1;
            // Re-enables load-more, since an earlier short page may have turned it off.
            mXListView.setPullLoadEnable(true);
            getAlarmLogData();
            mXListView.setRefreshTime(
                    DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        } else {
            mXListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            // The page number is advanced before the request, and the response or error callbacks
            // undo this on failure.
            pageNum = pageNum + 1;
            getAlarmLogData();
        } else {
            mXListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * Null or empty messages fall back to the generic request-failed text. Past page 1 the method
     * returns without changing views, so rows already loaded stay visible.
     */
    public void setNodataHint(String s) {
        if (s == null || s.isEmpty()) {
            s = AppUtil.getRessString(R.string.error_Requestfali);
        }
        if (pageNum != 1) {
            return;
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(s);
        mXListView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

    @Override
    public int setview() {
        return R.layout.activity_machine_alarm_log;
    }
}
