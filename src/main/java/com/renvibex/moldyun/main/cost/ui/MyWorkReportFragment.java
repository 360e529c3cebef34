/*
 * Lists the report entries that fall on one day in a swipe list and lets the user delete them by
 * swiping. newInstance stores the day and the full report in the fragment's arguments. init reads
 * them back, sets up the adapter, the delete menu and pull-to-refresh, and loadDown filters the
 * report down to entries that overlap that day. A confirmed swipe delete posts a request, and on
 * success the hosting MyWorkReportActivity reloads its status and work list. Pull-to-refresh
 * reloads through the same activity. The activity is taken from
 * MyWorkReportActivity.getMyWorkReport() and serves as the context for the adapter, the dialogs
 * and network calls.
 */
package com.renvibex.moldyun.main.cost.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseFragment;
import com.renvibex.moldyun.main.cost.bean.BeanDeteleTask;
import com.renvibex.moldyun.main.cost.bean.BeanMyWorkReportALS;
import com.renvibex.moldyun.main.cost.dao.MyWorkReportAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.swipeMenuListView.SwipeMenu;
import com.renvibex.moldyun.view.swipeMenuListView.SwipeMenuCreator;
import com.renvibex.moldyun.view.swipeMenuListView.SwipeMenuItem;
import com.renvibex.moldyun.view.swipeMenuListView.XSListView;
import com.renvibex.moldyun.view.swipeMenuListView.XSwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的工作主页的fragment
 */
public class MyWorkReportFragment extends BaseFragment implements XSListView.IXListViewListener {

    /**
     * Parsed with DateUtils.timeformat to set the bounds of the day used by the filter in
     * initData.
     */
    private String date;
    private MyWorkReportActivity mThis;
    private XSwipeMenuListView sMListView;  //侧滑列表
    private MyWorkReportAdapter mAdapter;   //自定义适配器
    private BeanMyWorkReportALS mMyWorkReport;  //我的工作数据
    /**
     * The same instance is handed to the adapter, so the swipe handler's dataList.get(position)
     * indexes the very rows on screen.
     */
    private List<BeanMyWorkReportALS.DataBean> dataList;  //数据

    /**
     * Android recreates fragments through a public no-argument constructor, so the state lives in
     * the arguments set by newInstance.
     */
    public MyWorkReportFragment() {

    }

    public static MyWorkReportFragment newInstance(String date, BeanMyWorkReportALS data) {
        Bundle args = new Bundle();
        MyWorkReportFragment fragment = new MyWorkReportFragment();
        // The date and report data go in the Bundle, so the platform hands them back when it
        // recreates the fragment.
        args.putString("date", date);
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setview() {
        return R.layout.fragment_my_work_report;
    }

    @Override
    public void findview(View view) {
        sMListView = view.findViewById(R.id.fm_myWork_xl);
    }

    @Override
    public void init() {
        // Set before the adapter is built, because the adapter needs it as its context.
        mThis = MyWorkReportActivity.getMyWorkReport();
        Bundle args = getArguments();
        // Without arguments, date and mMyWorkReport stay null and loadDown shows nothing.
        if (args != null) {
            date = args.getString("date");
            mMyWorkReport = (BeanMyWorkReportALS) args.getSerializable("data");
        }
        Logger.v("测试传值:>>>>>>>>>>>地址" + this);
        // Created here once; initData clears and refills this same list instead of replacing it.
        dataList = new ArrayList<>();
        mAdapter = new MyWorkReportAdapter(mThis);
        sMListView.setAdapter(mAdapter);
        creatMenu();
        sMListView.setPullRefreshEnable(true);     //启用下拉刷新
        sMListView.setPullLoadEnable(false);   //禁用上拉加载
    }

    @Override
    public void setEvents() {
        sMListView.setXListViewListener(this);
        //监听滑动事件
        sMListView.setOnMenuItemClickListener(new XSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Deletion is offered only while the activity's isDeleTask() is true; otherwise
                // the swipe button does nothing. The task id is read before the dialog opens, so
                // it does not depend on the list at the time the user confirms.
                if (MyWorkReportActivity.isDeleTask()) {
                    final String taskId = dataList.get(position).getTaskId();
                    DialogParam dialogParam = new DialogParam();
                    dialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
                    dialogParam.setContent(AppUtil.getRessString(R.string.common_delete_task));
                    // Back and outside taps are disabled, so the dialog closes only through one of
                    // its two buttons.
                    dialogParam.setBackCancel(false);
                    dialogParam.setOutCancel(false);
                    dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    dialogParam.setPositive(AppUtil.getRessString(R.string.common_delete));
                    DialogManger.showNormalDialog(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String dialogTag, DialogInterface dialog, int which) {
                            // Only the positive button deletes; the dialog is closed whichever
                            // button was pressed.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                deleteTask(taskId);
                            }
                            dialog.dismiss();
                        }
                    });
                }
                return false;
            }
        });

    }


    /**
     * The loading dialog is dismissed in both callbacks. Only a success code from
     * Global.JSON_NET_SUCC shows a toast and reloads; any other code, or a response that cannot be
     * parsed, ends with no message to the user.
     */
    private void deleteTask(final String taskId) {
        BeanDeteleTask task = new BeanDeteleTask();
        task.taskId = taskId;
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_delete));
        Vollytools.getInstance(mThis).JsonPost(task, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String errMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String beanResult) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(beanResult);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.delete_succ));
                        // Reloads the activity's status first and then its work list, from which
                        // the day's fragments are fed again.
                        mThis.loadMyWorkStatus();
                        mThis.loadMyWork("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void loadDown() {
        // Nothing is filtered or shown until report data has arrived through the arguments.
        if (mMyWorkReport != null) {
            initData();
        }
    }

    /**
     * 初始话数据源
     */
    private void initData() {
        if (dataList != null) dataList.clear();
        List<BeanMyWorkReportALS.DataBean> tData = null;
        if (mMyWorkReport != null)
            tData = mMyWorkReport.getData();
        // curEnd holds the first instant of the day and curStart the last one (start plus
        // Global.DAY_TIME minus one), despite what their names suggest.
        long curEnd = DateUtils.getTimestamp(DateUtils.timeformat, date);
        long curStart = DateUtils.getTimestamp(DateUtils.timeformat, date) + Global.DAY_TIME - 1;
        if (tData != null)
            for (int i = 0; i < tData.size(); i++) {
                BeanMyWorkReportALS.DataBean bean = tData.get(i);
                long start = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, bean.getRealStartTime());
                long end = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, bean.getRealEndTime());
                // An entry is kept if it starts within the day, ends within the day, or starts
                // before the day and ends after it. For example, a task running from the previous
                // evening to the next morning matches only the third test. A task that both starts
                // and ends on an earlier day is dropped.
                if ((curEnd <= start && start <= curStart) || (curEnd <= end && end <= curStart) || (start <= curEnd && end >= curStart))
                    dataList.add(bean);
            }
        // The same list instance is passed every time, so the adapter always holds the filtered
        // rows.
        mAdapter.setDataList(dataList);
    }

    /**
     * 创建左滑菜单
     */
    private void creatMenu() {
        // Each row gets one delete item; its text size and width are converted from dp with
        // UIUtils.dip2px.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                //创建侧滑删除
                SwipeMenuItem deleTask = new SwipeMenuItem(getActivity());
                deleTask.setTitle(AppUtil.getRessString(R.string.swipeMenu_delete));
                deleTask.setTitleSize(UIUtils.dip2px(mThis, 6));
                deleTask.setTitleColor(Color.parseColor("#ffffff"));
                deleTask.setBackground(R.color.swMenuDeleteBg);
                deleTask.setWidth(UIUtils.dip2px(mThis, 70));
                menu.addMenuItem(deleTask);
            }
        };
        sMListView.setMenuCreator(creator);
    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh asks the activity to reload, and the activity supplies new data to the
        // fragments.
        mThis.loadMyWork("");
    }

    /**
     * Left empty because load-more is switched off in init.
     */
    @Override
    public void onLoadMore() {

    }

}
