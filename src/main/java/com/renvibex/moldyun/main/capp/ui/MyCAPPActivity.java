/*
 * Lists the user's CAPP tasks on top of BaseWorkActivity's list screen. initChild relabels the
 * pause, go-on and complete buttons, hides forced complete, starts a connection service with
 * request code 1001 and attaches a MyTaskAdapter to mXSlistView. onDestroy stops that service with
 * the same intent. getLoadData reads JSON from bundled assets rather than the network, using one
 * file for page 1 and another for later pages, parses it with FastJsonUtils and appends each page
 * to dataList. Pull-to-load stays on only while pages come back full when measured against the
 * base class's pageSize.
 */
package com.renvibex.moldyun.main.capp.ui;

import android.content.Intent;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.capp.bean.BeanMyTaskALS;
import com.renvibex.moldyun.main.capp.dao.MyTaskAdapter;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.work.base.BaseWorkActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCAPPActivity extends BaseWorkActivity {

    private String tag = TAG + "MyCAPPActivity : ";
    private MyCAPPActivity mThis;
   /**
    * Holds the intent returned when the service starts, which onDestroy needs to stop the same
    * service.
    */
   private Intent connectService;
   /**
    * Collects every loaded page. getLoadData clears it on a refresh and hands it to the adapter
    * after each load.
    */
   private List<BeanMyTaskALS.DataBean> dataList;
    private MyTaskAdapter mAdapter;

    @Override
    protected boolean hasHintAuditButton() {
        return true;
    }

    @Override
    public void initChild() {
        mThis = this;


        mMore.setImageResource(R.mipmap.nav_ic_screen);

        // Each base-class button keeps its field name but gets its own label and icon here.
        setChangeOperation(mPause, R.string.mfButtonComplete, R.mipmap.makework_ic_complete);
        setChangeOperation(mGoOn, R.string.capp_myTask_applyForYUnlock, R.mipmap.login_ic_password);
        setChangeOperation(mComplete, R.string.capp_myTask_paraphraseTemplate, R.mipmap.makework_ic_continue);
        mForceComplete.setVisibility(View.GONE);

        /**开启连接服务*/
        connectService = ConnectService.startConnectService(mThis, 1001);
        mTitle.setText(R.string.capp_myTask_title);
        dataList = new ArrayList<>();


        mAdapter = new MyTaskAdapter(mThis);
        mXSlistView.setAdapter(mAdapter);


    }

    @Override
    public void setEventChild() {
    }

    @Override
    public void loadDownChild() {


        // Loading at screen start is a full refresh, so the list and the page counter start clean.
        getLoadData(true);

    }

    @Override
    public void callBack(int reqcode, String result) {

    }

    @Override
    public void getLoadData(boolean is) {

        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        // A true argument means a refresh that empties the list and restarts paging at page 1. A
        // false argument keeps the existing rows so the next page is appended.
        if (dataList != null && is  )
        {
            dataList.clear();
            pageNum = 1;

        }



        int status = 0;

        String result = "";
        // Page 1 and every later page read different asset files, so any page after the first
        // yields the second file's content.
        if (pageNum == 1) {
            result = AssetsUtils.readText(mThis, "capp_t.json");
        }else
        {
            result = AssetsUtils.readText(mThis, "capp_t5.json");
        }


        try {
            // Only a code equal to Global.JSON_NET_SUCC is parsed as data. Any other code goes to
            // the error branch with the message from the same JSON.
            status = FastJsonUtils.getIntCode(result);
            if (status == Global.JSON_NET_SUCC) {
                BeanMyTaskALS bean = FastJsonUtils.getSingleBean(result, BeanMyTaskALS.class);

                if (bean == null || bean.getData() == null) {
                    setNodataHint(getResources().getString(R.string.no_more_data));

                } else {


                    // A first page loaded into an empty list ends the pull-down refresh and turns
                    // load-more back on, since an earlier short page may have turned it off.
                    if (pageNum == 1 && dataList.size() == 0) {
                        mXSlistView.stopRefresh(true);
                        mXSlistView.setPullLoadEnable(true);
                    }



                    // Covers a first page reached without the refresh flag, where the old rows
                    // would otherwise be added twice.
                    if (pageNum == 1 && dataList.size() > 0)
                    {
                        dataList.clear();
                    }


                    // Page size drives paging. With a pageSize of 10, a page of 10 items is added
                    // and load-more stays on. A page of 7 is added and load-more is turned off. A
                    // page of 0 turns it off and shows the no-more-data hint.
                    if (bean.getData().size() == pageSize) {
                        dataList.addAll(bean.getData());
                    } else if (bean.getData().size() > 0 && bean.getData().size()<pageSize)
                    {
                        dataList.addAll(bean.getData());
                        mXSlistView.setPullLoadEnable(false);
                    }else if (bean.getData().size()==0)
                    {
                        mXSlistView.setPullLoadEnable(false);
                        setNodataHint(getResources().getString(R.string.no_more_data));
                    }
                }


            } else {
                String msg = FastJsonUtils.getStringMessage(result);
                // Lets ErrorCodeHelp react to the status code, then shows the JSON's message in
                // the no-data hint.
                ErrorCodeHelp.getInstances(mThis).processingErrorcode(status);
                setNodataHint(msg);
            }
            // Both indicators are stopped for success and error results alike.
            mXSlistView.stopRefresh(true);
            mXSlistView.stopLoadMore();
            // The content is revealed only when rows exist; with an empty list these views are
            // left as they were.
            if (dataList != null && dataList.size() > 0) {
                baseWorkRoot.setVisibility(View.VISIBLE);
                mNoDataHint.setVisibility(View.GONE);
            }

            mAdapter.setData(dataList);
            mAdapter.notifyDataSetChanged();


        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs after both the try and the catch, so the dialog opened at the start closes even
        // when parsing throws.
        DialogManger.dismissLoadingDialog();
    }

    @Override
    public void notifyDataSetChanged() {
        // The adapter's menu is opened exactly when the operation bar is closed, which is the
        // inverse of isOperationBarOpen.
        mAdapter.openMenu(!isOperationBarOpen);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ConnectService.stopConnectService(mThis, connectService);
    }
}
