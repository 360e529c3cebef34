/*
 * Runs a parts outbound screen that matches scanned parts against a pending outbound task and
 * submits the matched ones. loadDown fetches the pending rows for the task id passed in the
 * intent. Each code from the PDA scan receiver (mode 1) or each NFC tag uid (mode 2) is posted to
 * the server, and the storage task ids it returns move matching rows from waitdata to finddata.
 * Tapping a matched row asks for confirmation and moves it back. Submit sends the matched ids and
 * empties finddata on success, while the scan receiver and NFC are opened in onResume and released
 * in onDestroy.
 */
package com.renvibex.moldyun.main.partsStorage.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.home.ui.PDAScanReceiver;
import com.renvibex.moldyun.main.partsStorage.bean.BeanOutPutDeatail;
import com.renvibex.moldyun.main.partsStorage.bean.BeanOutPutSubmit;
import com.renvibex.moldyun.main.partsStorage.bean.BeanScanRFID;
import com.renvibex.moldyun.main.partsStorage.bean.BeanScannerRFIDALS;
import com.renvibex.moldyun.main.partsStorage.bean.BeanWaitALS;
import com.renvibex.moldyun.main.partsStorage.dao.OutApdater;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NfcUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：零件出库界面处理
 */
public class OutActivity extends BaseActivity {

    /**
     * Holds the activity itself so the anonymous callbacks and utility calls in setWaitData and
     * onResume can pass it as the context.
     */
    private OutActivity mThis;
    private ImageView mIv_back;
    private ImageView mIv_right;
    private TextView mTitle_name;
    private TextView mCount;
    private TextView mOutBound;
    private TextView mDeliveryMan;
    private TextView mWaitOutNum;
    private LinearLayout mWaitOutLL;
    private CheckBox mWaitOutCKB;
    private ListView mWaitOutLV;
    private TextView mFindOutNum;
    private LinearLayout mFinfdOutLL;
    private CheckBox mFindOutCKB;
    private ListView mFindOutLV;
    private TextView mSunbmit;


    /**
     * Each adapter is handed its list again through setDataList before every notifyDataSetChanged,
     * so the views always show the current contents of waitdata or finddata.
     */
    private OutApdater waitApdater;
    /**
     * A row is in either waitdata or finddata; setScanRFIDInfo and removeSeleItem only move rows
     * between the two lists and never copy them.
     */
    private List<BeanWaitALS.DataBean> waitdata;
    private OutApdater findApdater;
    private List<BeanWaitALS.DataBean> finddata;

    /**
     * Set only in setWaitData from the loaded size, so it stays the task total while rows move;
     * for example, with 5 loaded and 2 matched the label reads "计数：2/5".
     */
    private int allCount;//总共的条数
    /**
     * Incremented for each moved row, decremented for each undo, and reset to 0 on load and after
     * a successful submit, so it follows finddata.size().
     */
    private int findCount;//已经匹配的条数
    /**
     * Comes from the "waitOutPutTaskId" extra; when it is null, loadDown makes no request and the
     * lists stay empty.
     */
    private String taskId;
    private String machineName;
    private PDAScanReceiver scanReceiver;

    /**
     * Gates NFC reads: a tag read starts a request only while this is true, and a read that
     * arrives during a pending request is dropped, not queued.
     */
    private boolean isGetNET = true;//网络请求控制标志


    @Override
    public int setview() {
        return R.layout.activity_out;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mIv_right = (ImageView) findViewById(R.id.iv_right);
        mTitle_name = (TextView) findViewById(R.id.title_name);

        mCount = (TextView) findViewById(R.id.out_count);
        mOutBound = (TextView) findViewById(R.id.out_outboundto);
        mDeliveryMan = (TextView) findViewById(R.id.out_deliveryman);
        mWaitOutNum = (TextView) findViewById(R.id.out_waitOutElectrodeNum);
        mWaitOutLL = (LinearLayout) findViewById(R.id.out_waitOutElectrodeLL);
        mWaitOutCKB = (CheckBox) findViewById(R.id.out_waitOutElectrodeCKB);
        mWaitOutLV = (ListView) findViewById(R.id.out_waitOutElectrodeLV);
        mFindOutNum = (TextView) findViewById(R.id.out_findOutElectrodeNum);
        mFinfdOutLL = (LinearLayout) findViewById(R.id.out_findOutElectrodeLL);
        mFindOutCKB = (CheckBox) findViewById(R.id.out_findOutElectrodeCKB);
        mFindOutLV = (ListView) findViewById(R.id.out_findOutElectrodeLV);
        mSunbmit = (TextView) findViewById(R.id.out_confirm);

    }

    @Override
    public void init() {
        // The extras are read before the adapters are built. The scan receiver and NFC are only
        // created here; registering the receiver and opening NFC happen in onResume.
        mThis = this;
        Intent it = getIntent();
        if (it != null) {
            taskId = it.getStringExtra("waitOutPutTaskId");
            machineName = it.getStringExtra("waitOutPutMachineName");
        }

        mIv_back.setImageResource(R.mipmap.ic_back);
        mIv_right.setImageResource(R.mipmap.ic_qrcode);
        mTitle_name.setText(R.string.partOut);

        waitdata = new ArrayList<>();
        finddata = new ArrayList<>();
        waitApdater = new OutApdater(this);
        mWaitOutLV.setAdapter(waitApdater);
        findApdater = new OutApdater(this);
        mFindOutLV.setAdapter(findApdater);

        initScanReceiver();//初始化扫描广播

        NfcUtils.getInstance().initNFC(this, getClass());//初始化nfc

    }

    /**
     * 初始化扫描广播接收器
     */
    private void initScanReceiver() {
        // Every scan result is sent as mode 1, and scanning is closed after one result, so the
        // next read needs the scanner opened again (key code 521 in onKeyDown).
        scanReceiver = new PDAScanReceiver(this);
        scanReceiver.addGetScanDataListener(new PDAScanReceiver.ScanReceiverListener() {
            @Override
            public void getScanData(String scanString) {
                Logger.v("out", "监听扫描结果：" + scanString);
                ScanRFIDgetInfo(scanString, 1);
                if (scanReceiver != null) {
                    scanReceiver.closeScan();
                }
            }
        });
    }


    @Override
    public void setEvents() {
        // The right-hand icon is given a listener that does nothing.
        mIv_right.setOnClickListener(v -> {
        });
        mIv_back.setOnClickListener(v -> finish());

        // Each header row flips its checkbox and the list visibility together, so a checked box
        // always means the list is shown.
        mWaitOutLL.setOnClickListener(v -> {
            if (mWaitOutCKB.isChecked()) {
                mWaitOutCKB.setChecked(false);
                mWaitOutLV.setVisibility(View.GONE);
            } else {
                mWaitOutCKB.setChecked(true);
                mWaitOutLV.setVisibility(View.VISIBLE);
            }
        });
        mFinfdOutLL.setOnClickListener(v -> {
            if (mFindOutCKB.isChecked()) {
                mFindOutCKB.setChecked(false);
                mFindOutLV.setVisibility(View.GONE);
            } else {
                mFindOutCKB.setChecked(true);
                mFindOutLV.setVisibility(View.VISIBLE);
            }
        });
        // Submitting is refused with a toast while no part has been matched.
        mSunbmit.setOnClickListener(v -> {
            if (finddata.size() == 0) {
                ToastUtil.showSecurity("请选择要出库的零件");
            } else {
                submitData();
            }
        });
        // Only "uuid" events are handled, and the object is cast to String as the tag id.
        NfcUtils.getInstance().setOnClickKeyListener((tag, object) -> {
            if (tag.equals("uuid")) {
                String rfId = (String) object;
                if (!StringUtil.isEmpty(rfId)) {
                    if (isGetNET) {
                        // The flag is cleared before the request, because a callback (offline,
                        // at once) sets it back.
                        isGetNET = false;
                        ScanRFIDgetInfo(rfId, 2);
                    }
                } else {
                    ToastUtil.showSecurity("未获取到数据");
                }
            }
        });
        // Only the matched list reacts to taps. The tapped row is looked up again in finddata by
        // storage task id, not by position.
        mFindOutLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BeanWaitALS.DataBean adapter = (BeanWaitALS.DataBean) parent.getAdapter().getItem(position);
                removeSeleItem(adapter);
            }
        });


    }

    /**
     * 加载待出库数据
     */
    @Override
    protected void loadDown() {
        if (taskId != null) {
            getWaitOutPutData();
        }
    }

    /**
     * 获取待出库任务列表
     */
    private void getWaitOutPutData() {
        // Posts the task id. On success with a non-empty data list, waitdata is replaced and
        // setWaitData refreshes the screen. An empty list or a non-success code leaves the screen
        // unchanged with no message, and a parse failure shows the network JSON error toast.
        BeanOutPutDeatail detail = new BeanOutPutDeatail();
        detail.mfStoragePdaTaskId = taskId;
        DialogManger.showLoadingDialog(this, "Loading...");
        Vollytools.getInstance(this).JsonPost(detail, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(s);
                    if (intCode == Global.JSON_NET_SUCC) {
                        BeanWaitALS beanWaitALS = FastJsonUtils.getSingleBean(s, BeanWaitALS.class);
                        if (beanWaitALS != null) {
                            if (beanWaitALS.getData() != null && beanWaitALS.getData().size() > 0) {
                                // Clearing before addAll makes a reload replace the pending rows
                                // instead of appending duplicates.
                                if (waitdata != null) {
                                    waitdata.clear();
                                }
                                waitdata.addAll(beanWaitALS.getData());
                                setWaitData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_netjson));
                }

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.v("onResume");
        if (Global.isOnResume && StringUtil.isNotNUllEmpty(Global.QrCode)) {
            ScanRFIDgetInfo(Global.QrCode, 1);
        }
        Global.isOnResume = false;
        // The receiver is recreated if it is null so that registerReceiver always has an object.
        if (scanReceiver == null) {
            initScanReceiver();
        }
        scanReceiver.registerReceiver();

        //打开nfc
        NfcUtils.getInstance().openNfc(mThis);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes getIntent return it, then NfcUtils parses it; any tag uid
        // it yields arrives through the listener set in setEvents.
        setIntent(intent);
        //解析意图接收数据
        NfcUtils.getInstance().processNfcIntent(intent);
    }


    /**
     * Resets the counters for a freshly loaded list; with 8 rows, allCount is 8, findCount is 0,
     * and the label reads "计数：0/8". The outbound target falls back to an empty string when no
     * machine name was passed.
     */
    public void setWaitData() {
        allCount = waitdata.size();
        findCount = 0;
        mCount.setText("计数：" + findCount + "/" + allCount);
        mOutBound.setText("出库至：" + (machineName == null ? "" : machineName));
        mDeliveryMan.setText("出库人：" + UserManager.getInstances(mThis).getRealName());
        mWaitOutNum.setText("" + waitdata.size());
        mFindOutNum.setText("" + findCount);
        waitApdater.setDataList(waitdata);
        waitApdater.notifyDataSetChanged();
    }


    /**
     * Joins the storage task ids of all matched rows with commas; for example, ids 11, 12 and 13
     * give "11,12,13".
     */
    private void submitData() {
        DialogManger.showLoadingDialog(this, "Loading...");
        BeanOutPutSubmit beanOutPutSubmit = new BeanOutPutSubmit();
        if (finddata != null) {
            for (BeanWaitALS.DataBean item : finddata
            ) {
                // The field is empty before the first row, so the first id is assigned without a
                // leading comma and later ids are appended after one.
                if (StringUtil.isNotNUllEmpty(beanOutPutSubmit.mfStorageTaskIds)) {
                    beanOutPutSubmit.mfStorageTaskIds += "," + item.getMfStorageTaskId();
                } else {
                    beanOutPutSubmit.mfStorageTaskIds = "" + item.getMfStorageTaskId();
                }
            }
        }

        Vollytools.getInstance(this).JsonPost(beanOutPutSubmit, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                Logger.v("out-submit:onRes:" + s);
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(s);
                    String stringMessage = FastJsonUtils.getStringMessage(s);
                    // On success the branch depends on what is still pending. If nothing is left,
                    // both lists are cleared; otherwise only finddata is cleared, so the remaining
                    // rows stay for later scans. allCount is not changed, so submitting 3 of 5
                    // leaves the label at "计数：0/5".
                    if (intCode == Global.JSON_NET_SUCC && waitdata.size() == 0) {
                        if (waitdata != null) {
                            waitdata.clear();
                        }
                        if (finddata != null) {
                            finddata.clear();
                        }
                        waitApdater.setDataList(waitdata);
                        findApdater.setDataList(finddata);
                        waitApdater.notifyDataSetChanged();
                        findApdater.notifyDataSetChanged();
                        findCount = 0;
                        mCount.setText("计数：" + findCount + "/" + allCount);
                        mFindOutNum.setText("" + findCount);
                    } else if (intCode == Global.JSON_NET_SUCC && waitdata.size() > 0) {
                        if (finddata != null) {
                            finddata.clear();
                        }
                        findCount = 0;
                        mCount.setText("计数：" + findCount + "/" + allCount);
                        mFindOutNum.setText("0");
                        findApdater.setDataList(finddata);
                        findApdater.notifyDataSetChanged();
                    } else if (intCode != Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(stringMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_netjson));
                }
            }
        });
    }


    /**
     * 扫描rfid
     *
     * @param requestMode 1 扫描二维码  2 rfid
     */
    private void ScanRFIDgetInfo(String rfId, int requestMode) {
        // requestMode is sent as taskTraceCode: 1 comes from the scan receiver and Global.QrCode,
        // and 2 comes from NFC.
        BeanScanRFID beanScanRFID = new BeanScanRFID();
        beanScanRFID.rfId = rfId;
        beanScanRFID.taskTraceCode = requestMode;
        Logger.v(TAG, "RfID:" + rfId);
        DialogManger.showLoadingDialog(this, "loading...");
        Vollytools.getInstance(this).JsonPost(beanScanRFID, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String message) {
                // The error, non-success and exception branches, and the branch with a parsed
                // bean, all dismiss the loading dialog and set isGetNET back to true so NFC reads
                // are accepted again.
                DialogManger.dismissLoadingDialog();
                isGetNET = true;
            }

            @Override
            public void onResponse(String s) {
                Logger.v("out+onResponse", s);
                try {
                    int intCode = FastJsonUtils.getIntCode(s);
                    if (intCode == Global.JSON_NET_SUCC) {
                        BeanScannerRFIDALS beanScanRFID = FastJsonUtils.getSingleBean(s, BeanScannerRFIDALS.class);
                        if (beanScanRFID != null) {
                            // Only a non-empty process list under the Global.OUT_QRCODE key is
                            // matched; otherwise the toast "无数据记录" is shown and the lists are
                            // untouched.
                            if (StringUtil.isNotNUllEmpty(beanScanRFID.getData().getEleProcessVo(Global.OUT_QRCODE))) {
                                setScanRFIDInfo(beanScanRFID.getData());
                            } else {
                                ToastUtil.showSecurity("无数据记录");
                            }
                            DialogManger.dismissLoadingDialog();
                            isGetNET = true;
                        }
                    } else {
                        String stringMessage = FastJsonUtils.getStringMessage(s);
                        ToastUtil.showSecurity(stringMessage);
                        DialogManger.dismissLoadingDialog();
                        isGetNET = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_netjson));
                    DialogManger.dismissLoadingDialog();
                    isGetNET = true;
                }
            }
        });
    }

    /**
     * 根据响应数据与当前出库任务匹配已扫描的rfid
     */
    public void setScanRFIDInfo(final BeanScannerRFIDALS.DataBean data) {
        // For each returned process item, the first pending row with the same storage task id
        // moves to finddata and findCount rises by one. For example, with pending ids 11, 12 and
        // 13 and a response of 12 and 99, only 12 moves and findCount becomes 1. Ids that are
        // already matched or not in this task are ignored.
        List<BeanScannerRFIDALS.DataBean.EleProcessVoBean> list = data.getEleProcessVo(Global.OUT_QRCODE);
        if (list != null) {
            for (BeanScannerRFIDALS.DataBean.EleProcessVoBean item : list
            ) {
                long curTaskId = item.getMfStorageTaskId();
                for (int i = 0; i < waitdata.size(); i++) {
                    BeanWaitALS.DataBean waitData = waitdata.get(i);
                    if (waitData.getMfStorageTaskId() == curTaskId) {
                        finddata.add(waitData);
                        waitdata.remove(waitData);
                        findCount++;
                        // The break right after remove stops the index loop over the shifted list
                        // and makes one returned item move at most one row.
                        break;
                    }
                }
            }
        }
        // Runs even when nothing matched, which refreshes the labels and sets isGetNET back to
        // true.
        setRFIDdata();

    }


    /**
     * 取消选中匹配的出库零件
     */
    private void removeSeleItem(BeanWaitALS.DataBean adapter) {
        // Finds the tapped row in finddata by storage task id and opens one confirmation dialog
        // showing its part number; the break after the first match prevents a second dialog.
        // Back-press cancels the dialog, but a tap outside does not.
        for (int i = 0; i < finddata.size(); i++) {
            BeanWaitALS.DataBean beanScannerRFIDALS = finddata.get(i);
            if (beanScannerRFIDALS.getMfStorageTaskId() == adapter.getMfStorageTaskId()) {
                DialogParam mDialogParam = new DialogParam();
                mDialogParam.setTitle("是否取消选择？" + System.getProperty("line.separator") + "零件编号：" + adapter.getPartNameNoPos());
                mDialogParam.setContent(AppUtil.getRessString(R.string.common_eixtEdit));
                mDialogParam.setBackCancel(true);
                mDialogParam.setOutCancel(false);
                mDialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                mDialogParam.setPositive("重选");

                // The index is captured when the dialog opens, and the positive button uses it to
                // remove the row from finddata after appending it to the end of waitdata.
                int finalI = i;
                DialogManger.showNormalDialog(this, mDialogParam, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String stats, DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            waitdata.add(finddata.get(finalI));
                            finddata.remove(finalI);
                            findCount--;
                            setRFIDdata();
                        }
                        // Every button dismisses the dialog; only the positive button ("重选")
                        // changes the lists and the count.
                        dialog.dismiss();
                    }
                });

                break;
            }

        }
    }

    /**
     * Redraws the count labels and both lists from the current data, then reopens the NFC gate, so
     * this is where scanning resumes after a match or an undo.
     */
    public void setRFIDdata() {
        mCount.setText("计数：" + findCount + "/" + allCount);
        mFindOutNum.setText("" + findCount);
        mWaitOutNum.setText("" + waitdata.size());
        waitApdater.setDataList(waitdata);
        waitApdater.notifyDataSetChanged();
        findApdater.setDataList(finddata);
        findApdater.notifyDataSetChanged();
        isGetNET = true;
    }


    /**
     * Reached only from key code 515 in onKeyDown.
     */
    private void scanRfid() {
        NfcUtils.getInstance().openScanner();
    }





    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down actions are handled: 521 creates the receiver if needed and opens
        // scanning, 520 closes it, and 515 opens the NfcUtils scanner. Every key is still passed
        // to super, so default handling continues.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Logger.d("keycode:", keyCode + "keyEbent:" + event.getAction());
            if (keyCode == 521) {
                if (scanReceiver == null) {
                    initScanReceiver();
                }
                scanReceiver.openScan();
            } else if (keyCode == 520) {
                if (scanReceiver != null) {
                    scanReceiver.closeScan();
                }
            } else if (keyCode == 515) {
                scanRfid();
            }

        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A receiver is created if none exists, so the unregister and close calls below always
        // have an object. NFC is closed last.
        if (scanReceiver == null) {
            initScanReceiver();
        }

        Logger.v("取消注册激光扫描服务：关闭激光扫描" + "“onPause：》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》");
        scanReceiver.unRegisterReceiver();
        scanReceiver.closeScan();
        Logger.v("取消注册激光扫描服务：关闭激光扫描" + "》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》");
        NfcUtils.getInstance().closeNfc();
    }
}
