/*
 * Runs the warehouse stock-in screen on a PDA: scanned or typed box codes become pending labels,
 * each code is posted to the server, and the returned inbound record is merged into a second list
 * from which one or many records can be stocked in. Codes arrive three ways: the laser scan
 * receiver, the camera scan screen through the result launcher, and the manual entry dialog. The
 * first two share scannerQrCodeGetData. mLabelDataList feeds the label view through the
 * mShowLabelDataList copy that changeMoreLabel rebuilds, and mRecordDataList feeds the record
 * adapter. Each request shows the loading dialog first and dismisses it in both callbacks, and
 * isPutInStorageSubmitting lets only one stock-in request run at a time.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.home.ui.PDAScanReceiver;
import com.renvibex.moldyun.main.warehouse.bean.BeanInventoryRecord;
import com.renvibex.moldyun.main.warehouse.bean.BeanPDAPisItemsALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPDAPisOneItemALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPdaInputItemVOs;
import com.renvibex.moldyun.main.warehouse.bean.BeanPdaScanQrcode;
import com.renvibex.moldyun.main.warehouse.bean.BeanPisSubmit;
import com.renvibex.moldyun.main.warehouse.bean.BeanQrCode;
import com.renvibex.moldyun.main.warehouse.dao.PDALableAdapter;
import com.renvibex.moldyun.main.warehouse.dao.PDAPISOderItemAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DEditTypeData;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PDAInPutManagerActivity 入库管理界面
 */
public class PDAInPutManagerActivity extends BaseActivity {

    private ImageView mBack, mRight, mRight2;
    private TextView mTitle;                 // 标题
    private TextView mTotalLabel;            // 临时容器中的标签总数
    private RecyclerView mLabelRecyclerView; // 标签容器列表
    private RecyclerView mRecordRecyclerView;// 已扫描存入库单列表
    private TextView mScannedOrderCount;     // 已扫描入库单数量显示
    private LinearLayout mLabelMoreLayout;   // 更多标签布局
    private TextView mLabelMoreText;         // 更多标签文本
    private TextView mManualInputBtn;        // 手动输入按钮
    private TextView mAllPutInBtn;           // 批量入库按钮

    /**
     * Alias for this, passed as the Context to the receiver, dialogs, network calls and intents,
     * including from inside anonymous callbacks.
     */
    private PDAInPutManagerActivity mThis;
    private PDALableAdapter mLabelAdapter;  // 待入库标签列表适配器
    private PDAPISOderItemAdapter mRecordAdapter; // 已入库记录列表适配器

    /**
     * Full set of scanned codes, newest at index 0; scannerQrCodeGetData removes any earlier copy
     * before adding, so each code value appears at most once.
     */
    private List<BeanQrCode> mLabelDataList; // 待入库标签数据列表
    /**
     * The label adapter was built with this exact instance, so changeMoreLabel clears and refills
     * it in place instead of assigning a new list.
     */
    private List<BeanQrCode> mShowLabelDataList;

    /**
     * Server records, merged one at a time by updateInventoryRecordList and replaced as a whole by
     * loadScannedMaterialData.
     */
    private List<BeanInventoryRecord> mRecordDataList; // 已入库记录数据列表
    private boolean isShowMoreLabel = false;    // 是否显示更多标签

    private PDAScanReceiver scanReceiver;
    /**
     * Set just before a stock-in request is sent and cleared in both of its callbacks;
     * onPutInStorage, submitAllPutInStorage and submitPutInStorage all return early while it is
     * true.
     */
    private boolean isPutInStorageSubmitting = false; // 入库中, 防重复点击

    // 2001：扫码页返回结果；11：详情页返回后刷新列表
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // The launcher is created during field initialisation because AndroidX requires
        // registerForActivityResult before the activity is started; both the camera scan screen
        // and the detail screen report back here, and a scan result takes the same path as a laser
        // read.
        if (result.getResultCode() == Global.IT_RESULT_CODE_SCANNER) {
            Intent data = result.getData();
            if (data != null) {
                scannerQrCodeGetData(data.getStringExtra("paramString"));
            }
        }else if(result.getResultCode() == 11){
            // Result code 11 reloads the whole record list from the server; any other result code,
            // including a cancelled scan, changes nothing.
            loadScannedMaterialData();
        }
    });

    @Override
    public int setview() {
        return R.layout.activity_pdain_put_manager;
    }

    @Override
    public void findview() {
        // init and setEvents use these views without null checks, so this lookup has to run before
        // them.
        mBack = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mRight = findViewById(R.id.icon_iv_right);
        mRight2 = findViewById(R.id.icon_iv_right2);
        mTotalLabel = findViewById(R.id.PDA_Pis_totalLabel);
        mLabelRecyclerView = findViewById(R.id.PDA_Pis_LabelRecyclerView);
        mRecordRecyclerView = findViewById(R.id.PDA_Pis_recordRecyclerView);
        mScannedOrderCount = findViewById(R.id.PDA_Pis_scannedOrderCount);
        mLabelMoreLayout = findViewById(R.id.PDA_Pis_label_more_layout);
        mLabelMoreText = findViewById(R.id.PDA_Pis_label_more_text);
        mManualInputBtn = findViewById(R.id.PDA_Pis_manualInputBtn);
        mAllPutInBtn = findViewById(R.id.op_all_put_in_btn);
    }

    @Override
    public void init() {
        // Set first because initScanReceiver at the end of init hands mThis to the receiver.
        mThis = this;
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mRight2.setImageResource(R.mipmap.nav_ic_scan);
        mRight.setImageResource(R.mipmap.nav_ic_list);

        // 初始化待入库标签数据列表
        mShowLabelDataList = new ArrayList<>();

        mLabelDataList = new ArrayList<>();

        // 初始化已入库记录数据列表
        mRecordDataList = new ArrayList<>();

        // 初始化待入库标签适配器
        mLabelAdapter = new PDALableAdapter(this, mShowLabelDataList);
        mLabelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLabelRecyclerView.setAdapter(mLabelAdapter);

        // 初始化已入库记录适配器
        mRecordAdapter = new PDAPISOderItemAdapter(this, mRecordDataList);
        mRecordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecordRecyclerView.setAdapter(mRecordAdapter);

        // 设置适配器点击监听
        mRecordAdapter.setOnItemClickListener(new PDAPISOderItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BeanInventoryRecord data) {
                onRecordItemClick(position, data);
            }

            @Override
            public void onPutInStorageClick(int position, BeanInventoryRecord data) {
                // 添加入库按钮点击回调
                onPutInStorage(position, data);
            }
        });

        mTitle.setText("入库扫码");
        // The label count starts at 0; the receiver is built now, while registration happens in
        // onStart.
        updateTotalCount(); // 初始化计数
        initScanReceiver();//初始化激光扫描广播
    }

    /**
     * 初始化激光扫描广播
     */
    private void initScanReceiver() {
        // Only builds the receiver and attaches its listener; onStart registers it and onKeyDown
        // opens and closes the scanner.
        this.scanReceiver = new PDAScanReceiver(this.mThis);
        Logger.v("初始化激光扫描:", "PDAInPutManagerActivity 激光扫描初始化");
        //注册接收标签的数据方法
        this.scanReceiver.addGetScanDataListener(new PDAScanReceiver.ScanReceiverListener() {
            @Override
            public void getScanData(String code) {
                Logger.v("out", "监听扫描结果：" + code);
                //扫码成功显示数据
                scannerQrCodeGetData(code);
                //扫码成功后关闭扫码广播
                if (PDAInPutManagerActivity.this.scanReceiver != null) {
                    // Each decoded code closes the scanner again; onKeyDown reopens it on key code
                    // 520.
                    PDAInPutManagerActivity.this.scanReceiver.closeScan();
                }
            }
        });
    }

    /**
     * 移除重复的二维码
     */
    private void removeDuplicateQrCode(String qrcodeValue) {
        // Walks from the end so that removing index i does not shift indices still to be visited;
        // every match is removed, and a null value matches nothing.
        for (int i = mLabelDataList.size()-1; i >= 0; i--) {
            BeanQrCode item = mLabelDataList.get(i);
            if(item != null && qrcodeValue != null && qrcodeValue.equals(item.getQrcode())){
                mLabelDataList.remove(i);
            }
        }
    }


    /**
     * 扫描通用处理
     */
    private void scannerQrCodeGetData(String qrcodeValue) {
        // A null or empty code is rejected before anything is added to the list or sent to the
        // server.
        if (qrcodeValue == null || qrcodeValue.isEmpty()) {
            ToastUtil.showSecurity("二维码值为空");
            return;
        }

        // 清理重复项：从后往前遍历，避免索引问题
        removeDuplicateQrCode(qrcodeValue);

        // 生产成待入库标签列表
        BeanQrCode tempQrCode = new BeanQrCode(qrcodeValue);
        // The label is shown at once, before the server answers, and callScanQrcodeApi removes it
        // again on failure. Rescanning X when the list is [Y, X, Z] gives [X, Y, Z], so the count
        // stays 3 and X moves to the top.
        mLabelDataList.add(0, tempQrCode);

        // 标签总数统计显示
        updateTotalCount();

        // updateTotalCount shows the full count and changeMoreLabel rebuilds the visible subset;
        // both follow every change to mLabelDataList.
        changeMoreLabel();
        callScanQrcodeApi(qrcodeValue, tempQrCode);
    }

    /**
     * 移除临时二维码
     */
    private void removeTempQrCodeByValue(String qrcodeValue) {
        // A null value, as when onError gets no tempQrCode, removes nothing. Because
        // scannerQrCodeGetData keeps each code unique, stopping at the first match is enough.
        if (qrcodeValue == null) return;

        // 从后往前遍历查找匹配的临时二维码
        for (int i = mLabelDataList.size() - 1; i >= 0; i--) {
            BeanQrCode item = mLabelDataList.get(i);
            if (item != null && qrcodeValue.equals(item.getQrcode())) {

                mLabelDataList.remove(i);
                break; // 找到并移除后退出循环
            }
        }
    }

    /**
     * 扫码接口请求
     */
    private void callScanQrcodeApi(String qrcodeValue, BeanQrCode tempQrCode) {
        // Only qrcode is filled here; manualQrcodeApi posts the same bean type with boxNo and
        // barcodeDate instead.
        BeanPdaScanQrcode bPdaScanQrcode = new BeanPdaScanQrcode();
        bPdaScanQrcode.qrcode = qrcodeValue;

        // 显示加载对话框
        DialogManger.showLoadingDialog(mThis);

        Vollytools vollytools = Vollytools.getInstance(mThis);

        // A network error, a non-success code and a parse exception each remove the label just
        // added and refresh the count and visible list; a success with data keeps the label.
        MyCallback<String> callback = new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                ToastUtil.showSecurity("扫码失败: " + errorMsg);

                // 移除刚才添加的临时二维码
                removeTempQrCodeByValue(tempQrCode != null ? tempQrCode.getQrcode() : null);
                updateTotalCount();
                changeMoreLabel();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();

                try {
                    // The status code is read first, and only Global.JSON_NET_SUCC leads to
                    // parsing the body as a single inbound record.
                    int backKey = FastJsonUtils.getIntCode(response);
                    if (backKey == Global.JSON_NET_SUCC) {
                        BeanPDAPisOneItemALS bt = FastJsonUtils.getSingleBean(response, BeanPDAPisOneItemALS.class);
                        if (bt != null && bt.getData() != null) {
                            // The record is merged even when whmsInputItemId is empty;
                            // updateInventoryRecordList itself drops only records whose inputNo is
                            // empty.
                            updateInventoryRecordList(bt.getData());
                            if(StringUtil.isEmpty(bt.getData().getWhmsInputItemId())){
                                ToastUtil.showSecurity("二维码无有效数据");
                            }else{
                                ToastUtil.showSecurity("扫码成功");
                            }
                            updateTotalCount();
                            changeMoreLabel();
                        } else {
                            // In this branch the label is not removed, so it stays in the pending
                            // list although no record was merged.
                            ToastUtil.showSecurity("扫码成功，但数据解析失败");
                        }
                    } else {
                        // 失败：移除二维码
                        removeTempQrCodeByValue(qrcodeValue);
                        updateTotalCount();
                        changeMoreLabel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity("数据解析失败: " + e.getMessage());
                    // 异常：移除二维码
                    removeTempQrCodeByValue(qrcodeValue);
                    updateTotalCount();
                    changeMoreLabel();
                }
            }
        };

        // The loading dialog shown above stays until one of the two callbacks dismisses it.
        vollytools.JsonPost(bPdaScanQrcode, callback);
    }

    /**
     * 更新入库记录列表数据
     *
     * @param newRecord 新的入库记录
     */
    private void updateInventoryRecordList(BeanInventoryRecord newRecord) {
        // 检查输入的记录是否有效
        if (newRecord == null ||  StringUtil.isEmpty(newRecord.getInputNo())) {
            // A record without an input number is neither added nor counted, and the list and its
            // count stay as they were.
            return;
        }

        // 检查列表中是否已存在相同whmsInputItemId的记录
        for (int i = mRecordDataList.size()-1; i >= 0 ; i--) {
            // Rows are matched by whmsInputItemId through Objects.equals, so a second label of the
            // same item replaces the old row and moves it to the top; two null ids also count as
            // equal.
            BeanInventoryRecord item = mRecordDataList.get(i);
            if (item != null && Objects.equals(newRecord.getWhmsInputItemId(), item.getWhmsInputItemId())) {
                // 找到重复记录，移除旧记录
                mRecordDataList.remove(i);
                break; // 找到一个就退出循环，因为应该只有一个重复项
            }
        }
        // 添加新记录到头部
        mRecordDataList.add(0, newRecord);

        // 更新界面显示
        mScannedOrderCount.setText("(" + mRecordDataList.size() + ")");
        // A full refresh is used because one row may have been removed and another inserted at
        // index 0 in the same step.
        mRecordAdapter.notifyDataSetChanged();
    }

    /**
     * 扫码接口请求 ，手动录入接口
     */
    private void manualQrcodeApi(String boxNo, String barcodeDate) {
        // Manual entry never touches the pending label list, so neither callback has a label to
        // remove.
        BeanPdaScanQrcode bPdaScanQrcode = new BeanPdaScanQrcode();
        bPdaScanQrcode.boxNo = boxNo;
        bPdaScanQrcode.barcodeDate = barcodeDate;

        // 显示加载对话框
        DialogManger.showLoadingDialog(mThis);

        Vollytools vollytools = Vollytools.getInstance(mThis);
        vollytools.JsonPost(bPdaScanQrcode, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                ToastUtil.showSecurity(errorMsg);
            }


            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int backKey = FastJsonUtils.getIntCode(response);
                    // A non-success code only closes the loading dialog; no toast is shown and no
                    // list changes.
                    if (backKey == Global.JSON_NET_SUCC) {
                        BeanPDAPisOneItemALS bt = FastJsonUtils.getSingleBean(response, BeanPDAPisOneItemALS.class);
                        if (bt != null && bt.getData() != null) {
                            // Same merge, toasts and refresh as the scan path, with different
                            // wording.
                            updateInventoryRecordList(bt.getData());
                            if(StringUtil.isEmpty(bt.getData().getWhmsInputItemId())){
                                ToastUtil.showSecurity("无有效数据");
                            }else {
                                ToastUtil.showSecurity("添加成功");
                            }
                            updateTotalCount();
                            changeMoreLabel();
                        } else {
                            ToastUtil.showSecurity("请求成功，但数据解析失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity("数据解析失败: " + e.getMessage());
                }
            }
        });
    }

    /**
     * 加载已扫描的入库单
     */
    private void loadScannedMaterialData() {
        // Posts a newly constructed BeanPdaInputItemVOs with no fields set here; it runs from
        // loadDown, after every stock-in response, and when the detail screen returns code 11.
        BeanPdaInputItemVOs beanPoost = new BeanPdaInputItemVOs();

        DialogManger.showLoadingDialog(mThis);

        Vollytools vollytools = Vollytools.getInstance(mThis);
        vollytools.JsonPost(beanPoost, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                ToastUtil.showSecurity("加载失败: " + errorMsg);
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int backKey = FastJsonUtils.getIntCode(response);
                    if (backKey == Global.JSON_NET_SUCC) {

                        BeanPDAPisItemsALS bt = FastJsonUtils.getSingleBean(response, BeanPDAPisItemsALS.class);
                        // The current list is cleared before the response is checked for data, so
                        // a success without data leaves zero records on screen.
                        mRecordDataList.clear();

                        if (bt != null && bt.getData() != null && bt.getData().size() > 0) {
                            // The field now refers to the server's list, so the adapter is handed
                            // it through setDataList, and later merges in
                            // updateInventoryRecordList work on this new list.
                            mRecordDataList = bt.getData();
                        }

                        mRecordAdapter.setDataList(mRecordDataList);

                        mScannedOrderCount.setText("(" + mRecordDataList.size() + ")");

                        // An empty list shows no count at all rather than "(0)".
                        if (mRecordDataList.size() == 0) {
                            mScannedOrderCount.setText("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity("数据解析失败");
                }
            }
        });
    }

    /**
     * 格式化箱号为5位字符串
     * @param boxNo 原箱号
     * @return 格式化后的5位字符串
     */
    private String formatBoxNo(String boxNo) {
        // An empty box number becomes "00000"; manualInput checks for empty input before calling,
        // so this branch only guards other callers.
        if (StringUtil.isEmpty(boxNo)) {
            return "00000";
        }
        // Trimming happens before measuring, so " 42 " becomes "00042"; five or more characters,
        // such as "123456", are returned unchanged and never cut.
        String str = boxNo.trim();
        if (str.length() >= 5) {
            return str;
        } else {
            // 左侧补零
            int zerosNeeded = 5 - str.length();
            // For "7" the loop appends four zeros before the digit, giving "00007".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < zerosNeeded; i++) {
                sb.append("0");
            }
            sb.append(str);
            return sb.toString();
        }
    }

    /**
     * BaseActivity hook; here it fills the record list from the server.
     */
    @Override
    protected void loadDown() {
        loadScannedMaterialData();
    }

    /**
     * 处理"更多"标签按钮显示隐藏
     */
    private void changeMoreLabel() {
        // The visible list is rebuilt from scratch each time, so it matches mLabelDataList after
        // both adds and removals.
        mShowLabelDataList.clear();
        // More than three labels show the toggle row; three or fewer are all shown and the row is
        // hidden.
        if (mLabelDataList.size() > 3) {
            mLabelMoreLayout.setVisibility(View.VISIBLE);
            if (isShowMoreLabel) {
                mShowLabelDataList.addAll(mLabelDataList);
                mLabelMoreText.setText("收起");
                mLabelMoreText.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.list_ic_fold_blue,0);
            } else {
                // The collapsed view holds the three newest labels, and addAll copies them out of
                // the subList view. With 5 labels the toggle text is 展开（2）.
                mShowLabelDataList.addAll(mLabelDataList.subList(0,3));
                mLabelMoreText.setText("展开（"+(mLabelDataList.size() - 3)+"）");
                mLabelMoreText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.list_ic_unfold_blue,0);
            }
        }else{
            mShowLabelDataList.addAll(mLabelDataList);
            mLabelMoreLayout.setVisibility(View.GONE);
        }
        // 更新标签列表
        mLabelAdapter.notifyDataSetChanged();
    }

    /**
     * Counts the full pending list, not the visible subset.
     */
    private void updateTotalCount() {
        mTotalLabel.setText(String.valueOf(mLabelDataList.size()));
    }

    /**
     * 已入库记录项点击事件
     */
    private void onRecordItemClick(int position, BeanInventoryRecord data) {
        // 跳转到PDAInputDetailActivity，并传递数据
        Intent intent = new Intent(mThis, PDAInputDetailActivity.class);

        // 传递入库明细ID
        intent.putExtra("paramString", data.getWhmsInputItemId());

        // Launched through the launcher so that a return with result code 11 reloads the record
        // list; the extra carries the row's whmsInputItemId.
        launcher.launch(intent);
    }

    /**
     * 入库处理方法
     */
    private void onPutInStorage(int position, BeanInventoryRecord data) {
        // 防重复点击判断
        if (isPutInStorageSubmitting) {
            return;
        }

        // A null row or one without whmsInputItemId is rejected before the quantity check.
        if (data == null || StringUtil.isEmpty(data.getWhmsInputItemId())) {
            ToastUtil.showSecurity("入库单号为空");
            return;
        }
        // 检查是否满足入库条件：已录入数量 = 入库数量 且 已录入数量 ≠ 0
        if (data.getQrCodeInputQuantity() == data.getInputQuantity() && data.getQrCodeInputQuantity() != 0) {
            // 调用入库接口
            submitPutInStorage(data.getInputId());
        } else {
            // Ready means the scanned count equals the expected count and is not zero: 10 of 10
            // passes, 8 of 10 and 0 of 0 fail.
            ToastUtil.showSecurity("扫码数量不满足入库条件");
        }
    }

    /**
     * Batch form of onPutInStorage: it gathers every ready record, asks for confirmation, then
     * sends all their inputIds in one request.
     */
    private void submitAllPutInStorage() {

        // 防重复点击判断
        if (isPutInStorageSubmitting) {
            return;
        }

        if (mRecordDataList == null || mRecordDataList.isEmpty()) {
            ToastUtil.showSecurity("没有可入库的物料");
            return;
        }

        // 筛选满足入库条件的项
        List<String> availableInputIds = new ArrayList<>();
        // Same readiness rule as onPutInStorage, plus a non-empty inputId; rows failing any test
        // are left out of the batch without notice.
        for (BeanInventoryRecord item : mRecordDataList) {
            if (item != null &&
                    item.getQrCodeInputQuantity() == item.getInputQuantity() &&
                    item.getQrCodeInputQuantity() != 0 &&
                    !StringUtil.isEmpty(item.getInputId())) {
                availableInputIds.add(item.getInputId());
            }
        }

        if (availableInputIds.isEmpty()) {
            ToastUtil.showSecurity("没有满足入库条件的物料");
            return;
        }

        // 构建确认消息
        String inputIds = ListUtil.getListStringToStr(availableInputIds, ",");
        // inputIds was joined with commas before the dialog opens, so ids A and B become "A,B",
        // and the message counts the rows that passed.
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.common_reminder));
        dialogParam.setContent("确认批量入库 " + availableInputIds.size() + " 条记录吗？");
        dialogParam.setBackCancel(true);
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));

        DialogManger.showNormalDialog(mThis, dialogParam, (s, di, i) -> {
            // Only the positive button submits, and each button closes the dialog. The lambda
            // captured inputIds, so the batch is fixed when the dialog opens.
            if (i == DialogInterface.BUTTON_POSITIVE) {
                submitPutInStorage(inputIds);
            }
            di.dismiss();
        });
    }

    /**
     * 提交入库请求（支持单个和批量）
     */
    private void submitPutInStorage(String inputIds) {
        // 校验入库单号
        if (StringUtil.isEmpty(inputIds)) {
            ToastUtil.showSecurity("入库单号为空");
            return;
        }

        // 防重复点击
        if (isPutInStorageSubmitting) {
            // Checked again here because the batch dialog can be confirmed after another request
            // has already started.
            return;
        }

        // 设置入库中状态
        isPutInStorageSubmitting = true;
        // Only the batch button is disabled; the row buttons in the adapter rely on the flag
        // alone.
        mAllPutInBtn.setEnabled(false);

        BeanPisSubmit beanPisSubmit = new BeanPisSubmit();
        beanPisSubmit.inputIds = inputIds;

        // 显示加载对话框
        DialogManger.showLoadingDialog(mThis);

        Vollytools vollytools = Vollytools.getInstance(mThis);
        vollytools.JsonPost(beanPisSubmit, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Both callbacks clear the flag and re-enable the button; without this no further
                // stock-in could be sent from this screen.
                DialogManger.dismissLoadingDialog();
                // 重置状态
                isPutInStorageSubmitting = false;
                mAllPutInBtn.setEnabled(true);
                ToastUtil.showSecurity("入库失败: " + errorMsg);
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // 重置状态
                isPutInStorageSubmitting = false;
                mAllPutInBtn.setEnabled(true);

                try {
                    int backKey = FastJsonUtils.getIntCode(response);
                    // A success and a non-success code both reload the records from the server;
                    // only success shows a toast.
                    if (backKey == Global.JSON_NET_SUCC) {
                        // 入库成功
                        ToastUtil.showSecurity("入库成功");
                        loadScannedMaterialData();
                    } else {
                        loadScannedMaterialData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity("数据解析异常: " + e.getMessage());
                }
            }
        });
    }

    @Override
    public void setEvents() {
        mBack.setOnClickListener(v -> mThis.finish());

        // The pending-order list is opened with startActivity, not the launcher, so coming back
        // from it triggers no reload.
        mRight.setOnClickListener(v -> {
            mThis.startActivity(new Intent(mThis, PDAWaitInPutOrderActivity.class));
        });

        mRight2.setOnClickListener(v -> {
            // Camera scan limited to box QR codes; the text comes back through the launcher in the
            // paramString extra.
            Intent intent = new Intent(mThis, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_WHS);
            intent.putExtra(HsmScanActivity.INTENT_SCANNER_CODE_TYPE, HsmScanActivity.BoxQrCode);
            launcher.launch(intent);
        });

        // 批量入库按钮点击事件
        mAllPutInBtn.setOnClickListener(v -> {
            submitAllPutInStorage();
        });

        mManualInputBtn.setOnClickListener(v -> {
            manualInput();
        });

        mLabelMoreLayout.setOnClickListener(v -> {
            // The toggle only flips the flag; changeMoreLabel applies it to the visible list and
            // the button text.
            isShowMoreLabel = !isShowMoreLabel;
            changeMoreLabel();
        });
    }

    /**
     * 手动录入
     */
    private void manualInput() {
        // The callback reads the fields back by position, so index 0 must stay the date field and
        // index 1 the box number.
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle("手动录入");
        dialogParam.setBackCancel(false);
        dialogParam.setOutCancel(false);
        dialogParam.setShowOPL(false);
        dialogParam.setShowTitleCancel(true);
        dialogParam.setOpR(AppUtil.getRessString(R.string.common_confirm));
        List<DEditTypeData> middleEditDatas = new ArrayList<>();
        DEditTypeData dEditTypeData1 = new DEditTypeData(DialogParam.DMiddleEditType_OneTime,"生产日期:");
        // The date field starts at the current date in the DateUtils.timeformat pattern.
        dEditTypeData1.setSeleValue(DateUtils.getDate(DateUtils.timeformat));
        dEditTypeData1.setTimeFormat(new boolean[]{true,true,true,false,false,false});
        middleEditDatas.add(dEditTypeData1);

        middleEditDatas.add(new DEditTypeData(DialogParam.DMiddleEditType_Edit,"箱号:"));

        dialogParam.setMiddleEditDatas(middleEditDatas);
        DialogManger.showMiddleEdit(mThis,dialogParam,(s, di) -> {
            // The dialog reports actions by string key: the title close key only dismisses, while
            // opR checks the input and submits it.
            switch (s){
                case "opRTitleColse":
                    di.dismiss();
                    break;
                case "opR":
                    // 生产日期和箱号
                    String dateValue = dialogParam.getMiddleEditDatas().get(0).getSeleValue();
                    String boxNo = dialogParam.getMiddleEditDatas().get(1).getSeleValue();
                    // On empty input the dialog stays open so the user can correct it; it closes
                    // only after the request is sent.
                    if(StringUtil.isNotNUllEmpty(dateValue) && StringUtil.isNotNUllEmpty(boxNo)){
                        // 格式化箱号
                        boxNo = formatBoxNo(boxNo);
                        // 手动录入请求接口
                        manualQrcodeApi(boxNo,dateValue);
                        di.dismiss();
                    }else{
                        ToastUtil.showSecurity("箱号和生产日期不能为空");
                    }
                    break;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerReceiver runs on every onStart, while unregistering happens only in onDestroy.
        if (this.scanReceiver == null) {
            initScanReceiver();
        }
        Logger.v("重新注册激光扫描服务：", "PDAInPutManagerActivity onStart");
        this.scanReceiver.registerReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.scanReceiver != null) {
            Logger.v("取消注册激光扫描服务：", "PDAInPutManagerActivity onDestroy");
            // Both steps run only if a receiver was created.
            this.scanReceiver.unRegisterReceiver();
            this.scanReceiver.closeScan();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled. Key codes 520 and 521 open and close the laser scanner
        // and are consumed by returning true; all other keys go to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Logger.d("keycode:", keyCode + " keyEvent:" + event.getAction());
            if (keyCode == 520) {
                //初始化激光扫描广播
                if (this.scanReceiver == null) {
                    initScanReceiver();
                }
                // The receiver is created on demand so the open key works even if none was built
                // yet.
                this.scanReceiver.openScan();
                return true;
            } else if (keyCode == 521) {
                if (this.scanReceiver != null) {
                    this.scanReceiver.closeScan();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
