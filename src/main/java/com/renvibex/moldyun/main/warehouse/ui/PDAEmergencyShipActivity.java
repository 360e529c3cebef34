/*
 * Runs a PDA screen for shipping against a customer order number. The number is typed or scanned,
 * must pass a local length check, and must then pass a server check before any label can be added.
 * Labels come from the hardware scan receiver, from the camera scan activity, or from a manual
 * box-number and production-date dialog. Each label is posted to the server, and the returned
 * record is merged by common part number into the record list. The flag isOrderNoValid gates
 * scanning, manual entry and submit, and any edit of the order text clears it. Once at least one
 * record exists the order field is locked, and "all out" sends every record in one output request,
 * then clears the page on success.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.renvibex.moldyun.main.warehouse.bean.BeanPDAOutOneItemALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPDAOutPutRecord;
import com.renvibex.moldyun.main.warehouse.bean.BeanPdaErpOutput;
import com.renvibex.moldyun.main.warehouse.bean.BeanPdaOutPutScanOupuInfo;
import com.renvibex.moldyun.main.warehouse.bean.BeanPdaOutPutScanQrcode;
import com.renvibex.moldyun.main.warehouse.bean.BeanQrCode;
import com.renvibex.moldyun.main.warehouse.dao.PDALableAdapter;
import com.renvibex.moldyun.main.warehouse.dao.PDAOutPutOderItemAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DEditTypeData;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are bound in findview, and init, setEvents and the callbacks below depend on
 * them. The two lists mLabelDataList and mRecordDataList hold all session state until
 * clearPageData empties them.
 */
public class PDAEmergencyShipActivity extends BaseActivity {
    /**
     * Set in init so that anonymous listeners and lambdas can pass the activity as a Context
     * without qualifying this.
     */
    private PDAEmergencyShipActivity mThis;

    //标题
    private ImageView mBack;
    private TextView mTitle;
    private ImageView mRight;  // 右边按钮
    private ImageView mRight2; // 右边按钮

    //客户订单号
    private EditText mCustomerOrderNo;
    private ImageView mScanBtn;
    private ImageView mVerifyIcon;
    private TextView mOrderNoError;
    private Button mConfirmBtn;
    private RelativeLayout mScanRL;

    //物料明细
    private TextView mTotalLabel;
    private RecyclerView mLabelRecyclerView;
    private LinearLayout mLabelMoreLayout;
    private TextView mLabelMoreText;
    private TextView mScannedOrderCount;

    //扫码列表
    private TextView mManualInputBtn;   // 手动录入
    private TextView mAllOutPutBtn;     // 全部出库
    /**
     * Every label scanned in this session, newest first, with at most one entry per code value.
     * mTotalLabel shows its size.
     */
    private List<BeanQrCode> mLabelDataList;            // 标签列表数据
    /**
     * The list the label adapter was built on. changeMoreLabel refills it in place, so it must
     * never be reassigned, or the adapter would keep showing the old list.
     */
    private List<BeanQrCode> mShowLabelDataList;        // 当前显示的标签列表数据
    private boolean isShowMoreLabel = false;            // 标签列表，是否展示全部数据
    /**
     * One record per common part number, most recently touched first. The record adapter holds
     * this same list, and buildOutPutRequest turns it into output items.
     */
    private List<BeanPDAOutPutRecord> mRecordDataList;  // 扫码记录列表数据
    private PDALableAdapter mLabelAdapter;
    private PDAOutPutOderItemAdapter mRecordAdapter;

    private RecyclerView mRecordRecyclerView;

    /**
     * Set to true only by a success response in callScanOupuInfoApi. validateOrderNo sets it back
     * to false on every text change, and clearPageData resets it too.
     */
    private boolean isOrderNoValid = false;  // 客户订单号是否验证成功

    // 出库按钮点击状态（防多次点击）
    private boolean isOutPutSubmitting = false; // 出库是否正在提交中

    @Override
    public int setview() {
        return R.layout.activity_pdaemergency_ship;
    }

    /**
     * Binds every view field. init and setEvents dereference these fields, so this must have run
     * before either of them.
     */
    @Override
    public void findview() {
        //标题
        mBack = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mRight = findViewById(R.id.icon_iv_right);
        mRight2 = findViewById(R.id.icon_iv_right2);

        //送货单号
        mCustomerOrderNo = findViewById(R.id.PDAEmergencyShip_customerOrderNo);
        mScanBtn = findViewById(R.id.PDAEmergencyShip_scanBtn);
        mVerifyIcon = findViewById(R.id.PDAEmergencyShip_verifyIcon);
        mOrderNoError = findViewById(R.id.PDAEmergencyShip_orderNoError);
        mConfirmBtn = findViewById(R.id.PDAEmergencyShip_confirmBtn);
        mScanRL = findViewById(R.id.PDAEmergencyShip_scanRL);

        //物料明细
        mTotalLabel = findViewById(R.id.PDAEmergencyShip_totalLabel);
        mLabelRecyclerView = findViewById(R.id.PDAEmergencyShip_LabelRecyclerView);
        mLabelMoreLayout = findViewById(R.id.PDAEmergencyShip_label_more_layout);
        mLabelMoreText = findViewById(R.id.PDAEmergencyShip_label_more_text);
        mScannedOrderCount = findViewById(R.id.PDAEmergencyShip_scannedOrderCount);

        //扫码列表
        mManualInputBtn = findViewById(R.id.PDAEmergencyShip_manualInputBtn);
        mRecordRecyclerView = findViewById(R.id.PDAEmergencyShip_recordRecyclerView);

        mAllOutPutBtn = findViewById(R.id.op_all_out_btn);
    }

    /**
     * Creates the three lists before the adapters, because each adapter is given a list reference
     * that later code mutates in place.
     */
    @Override
    public void init() {
        mThis = this;

        mBack.setImageResource(R.mipmap.nav_ic_back);
        mRight2.setImageResource(R.mipmap.nav_ic_scan);
        mRight.setImageResource(R.mipmap.nav_ic_list);
        mTitle.setText("送货单出库");

        mShowLabelDataList = new ArrayList<>();
        mLabelDataList = new ArrayList<>();
        mRecordDataList = new ArrayList<>();

        // 标签列表适配器
        mLabelAdapter = new PDALableAdapter(this, mShowLabelDataList);
        mLabelAdapter.setShowQuantityView(false).setShowTimeView(false).setShowGeneratedTimeView(true);
        mLabelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLabelRecyclerView.setAdapter(mLabelAdapter);

        // 扫码记录列表适配器
        mRecordAdapter = new PDAOutPutOderItemAdapter(this, mRecordDataList);
        mRecordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecordRecyclerView.setAdapter(mRecordAdapter);

        // Shows 0 at start. This call must follow the list creation above, or mLabelDataList would
        // still be null.
        updateTotalCount();
        // Creates the hardware scan receiver here. onStart registers it, and it also creates one
        // if this field is still null at that point.
        initScanReceiver();

        // 为EditText添加TextWatcher实现输入时自动验证
        setupOrderNoValidation();
    }

    /**
     * The hardware scan receiver. It is registered in onStart and is unregistered and closed in
     * onDestroy.
     */
    private PDAScanReceiver scanReceiver;

    // 初始化扫码，接受扫码结果
    private void initScanReceiver () {
        scanReceiver = new PDAScanReceiver(mThis);
        Logger.v("初始化激光扫描:", "PDAEmergencyShipActivity 激光扫描初始化");
        scanReceiver.addGetScanDataListener(new PDAScanReceiver.ScanReceiverListener() {
            @Override
            public void getScanData(String code) {
                Logger.v("out", "监听扫描结果：" + code);
                // Each hardware scan result goes through the same gated path as a camera scan. The
                // scanner is then closed, so one trigger yields one code.
                scannerQrCodeGetData(code);
                if (scanReceiver != null) {
                    scanReceiver.closeScan();
                }
            }
        });
    }

    /**
     * The watcher also fires on programmatic setText calls. A scanned order number or the empty
     * string set by clearPageData therefore runs validateOrderNo as well.
     */
    private void setupOrderNoValidation() {
        mCustomerOrderNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String orderNo = s.toString().trim();
                validateOrderNo(orderNo);
            }
        });
    }

    // 验证客户订单号输入格式
    private void validateOrderNo(String orderNo) {
        // Any edit of the order number drops an earlier verification; only the server check sets
        // the flag again.
        isOrderNoValid = false;
        // 如果订单号为空，不验证
        if (StringUtil.isEmpty(orderNo)) {
            // An empty field hides the confirm button, the error and the icon, and shows no
            // message.
            mConfirmBtn.setVisibility(View.GONE);
            mOrderNoError.setVisibility(View.GONE);
            mVerifyIcon.setVisibility(View.GONE);
            return;
        }
        // 验证订单号长度不小于5位
        if (orderNo.length() < 5) {
            mConfirmBtn.setVisibility(View.GONE);
            mOrderNoError.setText("订单号长度不能少于5位");
            mOrderNoError.setVisibility(View.VISIBLE);
            return;
        }
        //验证通过
        mConfirmBtn.setVisibility(View.VISIBLE);
        mOrderNoError.setVisibility(View.GONE);
        mVerifyIcon.setVisibility(View.GONE);
    }

    // 扫码数据接口
    private void scannerQrCodeGetData(String qrcode) {
        // 验证是否输入了客户订单号。验证没过，不执行。
        if (!isOrderNoValid) {
            ToastUtil.showSecurity("请先输入并验证客户订单号");
            return;
        }
        if (qrcode == null || qrcode.isEmpty()) {
            ToastUtil.showSecurity("二维码值为空");
            return;
        }
        // Removes earlier copies first, so a rescanned code moves to the top instead of appearing
        // twice.
        removeDuplicateQrCode(qrcode);
        BeanQrCode qrCode = new BeanQrCode(qrcode);
        // The label is added before the server replies. The bean instance is passed on so that
        // callScanQrcodeApi can remove exactly this entry if it bails out.
        mLabelDataList.add(0, qrCode);    // 把新扫的过，放到最前面
        updateTotalCount();
        changeMoreLabel();
        // 验证新输入的二维码数据，是否有效
        callScanQrcodeApi(qrcode, qrCode);
    }

    // add一个新的二维码前，列表中删除（remove）同样值的二维码数据
    private void removeDuplicateQrCode(String qrcode) {
        // Walks backwards so that removing index i does not shift the indices still to be visited.
        // For example, [A, B, A] with A removes index 2 and then index 0, leaving [B].
        for (int i = mLabelDataList.size()-1; i >= 0; i--) {
            BeanQrCode tempQrcode = mLabelDataList.get(i);
            if (tempQrcode.getQrcode() != null && tempQrcode.getQrcode().equals(qrcode)) {
                mLabelDataList.remove(i);
            }
        }
    }

    // 输入二维码，验证有效性接口
    private void callScanQrcodeApi(String qrcode, BeanQrCode tempQrcode) {
        // 请求参数：客户订单号
        String customerOrderNo = mCustomerOrderNo.getText().toString().trim();

        // 添加参数验证
        if (StringUtil.isEmpty(customerOrderNo)) {
            ToastUtil.showSecurity("客户订单号不能为空");
            // Rolls back the entry that scannerQrCodeGetData added optimistically, then refreshes
            // the count and the shown sublist.
            mLabelDataList.remove(tempQrcode);  // 删除这条二维码数据
            updateTotalCount();
            changeMoreLabel();
            return;
        }

        // 构建请求参数 - 已扫描二维码验证有效性接口
        BeanPdaOutPutScanQrcode param = new BeanPdaOutPutScanQrcode();
        param.customerOrderNo = customerOrderNo; // 客户订单号
        param.qrcode = qrcode;

        // The loading dialog is dismissed in both callbacks before anything else runs.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
                ToastUtil.showSecurity("扫码失败: " + error);
            }
            @Override
            public void onResponse(String res) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(res);
                    // Only the success code is handled. Any other code, like a parse exception,
                    // leaves the label list as it was.
                    if (code == Global.JSON_NET_SUCC) {
                        // 成功
                        BeanPDAOutOneItemALS beanPDAOutOneItemEmerg = FastJsonUtils.getSingleBean(res, BeanPDAOutOneItemALS.class);
                        if(beanPDAOutOneItemEmerg != null && beanPDAOutOneItemEmerg.getData() != null){
                            // Merges the record first. The toast then depends only on whether the
                            // returned data carries a WHMS input item id.
                            updateInventoryRecordList(beanPDAOutOneItemEmerg.getData());

                            if (StringUtil.isEmpty(beanPDAOutOneItemEmerg.getData().getWhmsInputItemId())) {
                                ToastUtil.showSecurity("二维码无有效数据");
                            } else{
                                ToastUtil.showSecurity("扫码成功" );
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // 更新扫码记录列表数据
    private void updateInventoryRecordList(BeanPDAOutPutRecord newRecord) {
        // 验证输入参数是否有效
        if (newRecord == null || StringUtil.isEmpty(newRecord.getCommPartNumberId())) {
            return;
        }

        // 获取新扫描的二维码值
        List<BeanQrCode> newQrcodeList = newRecord.getQrcodeList();
        if (newQrcodeList == null || newQrcodeList.isEmpty()) {
            return;
        }

        // Only the first code of the incoming record is used, both for the duplicate check and for
        // the merge.
        BeanQrCode newQrcode = newQrcodeList.get(0);
        if (newQrcode == null || StringUtil.isEmpty(newQrcode.getQrcode())) {
            return;
        }
        String qrcodeValue = newQrcode.getQrcode();

        // 查找相同通用料号的记录
        BeanPDAOutPutRecord existingRecord = null;
        int existingIndex = -1;

        // Linear search that stops at the first record with the same common part number. Since
        // records are merged on arrival, there is normally at most one such record.
        for (int i = 0; i < mRecordDataList.size(); i++) {
            BeanPDAOutPutRecord record = mRecordDataList.get(i);
            if (record != null && newRecord.getCommPartNumberId().equals(record.getCommPartNumberId())) {
                existingRecord = record;
                existingIndex = i;
                break;
            }
        }

        // 处理逻辑
        if (existingRecord != null) {
            // 获取现有记录的二维码列表
            List<BeanQrCode> existingQrcodeList = existingRecord.getQrcodeList();

            // 检查是否有重复二维码
            if (existingQrcodeList != null && !existingQrcodeList.isEmpty()) {
                // A code already inside the matching record shows a toast and returns, before any
                // reordering or UI update.
                for (BeanQrCode qr : existingQrcodeList) {
                    if (qr != null && qrcodeValue.equals(qr.getQrcode())) {
                        ToastUtil.showSecurity("重复扫描二维码");
                        return;
                    }
                }
            }

            // 初始化列表（如果为空）
            if (existingRecord.getQrcodeList() == null) {
                existingRecord.setQrcodeList(new ArrayList<>());
            }

            // 添加新二维码到列表头部
            existingRecord.getQrcodeList().add(0, newQrcode);

            // 将更新后的记录移到列表头部
            mRecordDataList.remove(existingIndex);
            mRecordDataList.add(0, existingRecord);

        } else {
            // 添加新记录到列表头部
            mRecordDataList.add(0, newRecord);
        }

        // 更新UI
        mScannedOrderCount.setText("("+mRecordDataList.size()+")");
        if(mRecordDataList.size() == 0) {
            mScannedOrderCount.setText("");
        }

        // 禁用客户订单号输入框
        if(mRecordDataList.size() > 0) {
            mCustomerOrderNo.setEnabled(false);
            mScanRL.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // 刷新适配器
        if(mRecordAdapter != null) {
            mRecordAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Rebuilds mShowLabelDataList from mLabelDataList on each call. It has to run after every
     * change to the full list, or the shown rows go stale.
     */
    private void changeMoreLabel() {
        mShowLabelDataList.clear();
        // The toggle appears only above 3 labels. Collapsed, it shows the first 3 and counts the
        // rest: 5 labels show 3 rows and the text "展开（2）".
        if (mLabelDataList.size() > 3) {
            mLabelMoreLayout.setVisibility(View.VISIBLE);
            if (isShowMoreLabel) {
                mShowLabelDataList.addAll(mLabelDataList);
                mLabelMoreText.setText("收起");
                mLabelMoreText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.list_ic_fold_blue, 0);
            } else {
                // subList is only a view of mLabelDataList. addAll copies its elements, so later
                // edits of the full list can't affect the shown list through that view.
                List<BeanQrCode> qrCodes = mLabelDataList.subList(0, 3);
                mShowLabelDataList.addAll(qrCodes);
                mLabelMoreText.setText("展开（"+(mLabelDataList.size() - 3)+"）");
                mLabelMoreText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.list_ic_unfold_bule, 0);
            }
        } else {
            mShowLabelDataList.addAll(mLabelDataList);
            mLabelMoreLayout.setVisibility(View.GONE);
        }
        mLabelAdapter.notifyDataSetChanged();
    }

    /**
     * Counts the full label list, not the possibly collapsed shown list.
     */
    private void updateTotalCount() {
        mTotalLabel.setText(String.valueOf(mLabelDataList.size()));
    }

    @Override
    public void setEvents() {
        //标题
        mBack.setOnClickListener(v -> {
            // Same rule as the hardware back key in onKeyDown: with records present, leaving must
            // be confirmed.
            if (mRecordDataList != null && mRecordDataList.size() > 0) {
                showExitConfirmDialog();
            } else {
                mThis.finish();
            }
        });

        mRight.setOnClickListener(v -> {
            // 发货单记录
            Intent intent = new Intent(mThis, PDAOutPutOrderListActivity.class);
            startActivity(intent);
        });

        // Camera scans from the title bar go through launcher and end in scannerQrCodeGetData, the
        // same path as hardware scans.
        mRight2.setOnClickListener(v -> {
            // 扫码
            Intent intentScan = new Intent(mThis, HsmScanActivity.class);
            intentScan.putExtra(Global.INTENT_SCANNER, Global.SCANNER_WHS);
            intentScan.putExtra(HsmScanActivity.INTENT_SCANNER_CODE_TYPE, HsmScanActivity.BoxQrCode);
            launcher.launch(intentScan);
        });

        //客户订单号：
        mScanBtn.setOnClickListener(v -> {
            // 扫码
            Intent intentScan = new Intent(mThis, HsmScanActivity.class);
            intentScan.putExtra(Global.INTENT_SCANNER, Global.SCANNER_WHS);
            intentScan.putExtra(HsmScanActivity.INTENT_SCANNER_CODE_TYPE, HsmScanActivity.BoxQrCode);
            orderNoLauncher.launch(intentScan);
        });

        //标签展开收起
        mLabelMoreLayout.setOnClickListener(v -> {
            // Flips between showing the first three labels and showing all of them, then rebuilds
            // the shown list.
            isShowMoreLabel = !isShowMoreLabel;
            changeMoreLabel();
        });

        //手动录入
        mManualInputBtn.setOnClickListener(v -> {
            // 判断是否有客户订单号
            if (!isOrderNoValid) {
                ToastUtil.showSecurity("请先输入并验证客户订单号");
                return;
            }
            manualInput();
        });

        // 全部出库
        mAllOutPutBtn.setOnClickListener(v -> {
            // Ignores taps while a submit is in flight. outPutAPI repeats this check itself.
            if (isOutPutSubmitting) {
                return; // 如果正在提交，直接返回
            }
            // 判断是否有客户订单号
            if (!isOrderNoValid) {
                ToastUtil.showSecurity("请先输入并验证客户订单号");
                return;
            }
            outPutAPI();
        });

        //点击通过验证
        mConfirmBtn.setOnClickListener(v -> {
            // Drops focus before reading the text, so the keyboard is no longer editing the field
            // during the server check.
            mCustomerOrderNo.clearFocus();      // 让editView失去焦点
            String customerOrderNo = mCustomerOrderNo.getText().toString().trim();
            if (StringUtil.isEmpty(customerOrderNo)) {
                ToastUtil.showSecurity("请输入客户订单号");
                return;
            }

            // 验证客户订单号
            callScanOupuInfoApi(customerOrderNo);
        });
    }

    /**
     * Submits every record as one output request. The submitting flag and the disabled button
     * block a second submit until a callback resets them.
     */
    private void outPutAPI() {
        // 判断是否正在提交
        if (isOutPutSubmitting) {
            return;
        }
        // 检查是否有可出库的物料
        if (mRecordDataList == null || mRecordDataList.isEmpty()) {
            ToastUtil.showSecurity("没有可出库的物料");
            return;
        }
        // 构建请求参数
        BeanPdaErpOutput request = buildOutPutRequest();
        if(request==null){
           return;
        }
        // 标记为正在提交
        isOutPutSubmitting = true;
        mAllOutPutBtn.setEnabled(false);
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(request, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                DialogManger.dismissLoadingDialog();
                // 重置提交状态
                isOutPutSubmitting = false;
                mAllOutPutBtn.setEnabled(true);
                ToastUtil.showSecurity("出库失败: " + err);
            }
            @Override
            public void onResponse(String res) {
                DialogManger.dismissLoadingDialog();
                // 重置提交状态
                isOutPutSubmitting = false;
                mAllOutPutBtn.setEnabled(true);
                try {
                    int code = FastJsonUtils.getIntCode(res);
                    // Only the success code clears the page. Any other code leaves all records in
                    // place, so the same data can be submitted again.
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity("出库成功");
                        // 清空页面数据
                        clearPageData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity("出库失败: " + e.getMessage());
                }
            }
        });
    }

    // 构建出库请求参数
    private BeanPdaErpOutput buildOutPutRequest() {
        if (mRecordDataList == null || mRecordDataList.isEmpty()) {
            return null;
        }
        BeanPdaErpOutput request = new BeanPdaErpOutput();
        long currentUser = UserManager.getInstances(mThis).getUserId();
        // A user id of 0 is treated as a failed lookup, and the request is abandoned.
        if (currentUser == 0) {
            ToastUtil.showSecurity("获取用户信息失败");
            return null;
        }
        // 设置主参数
        BeanPDAOutPutRecord firstRecord = mRecordDataList.get(0);
        if (firstRecord == null) return null;
        request.factoryId = StringUtil.stringToLong(firstRecord.getFactoryId());
        request.outputType = 50; // 默认送货单出库
        request.outputUserId = currentUser;
        request.takeUserId = currentUser;
        request.summary = firstRecord.getPartNumberDesc(); // 出库摘要
        // 构建物料出库列表
        List<BeanPdaErpOutput.OutputItemOperateVO> itemList = new ArrayList<>();
        // sortOrder is the record's index in mRecordDataList, so items follow the newest-first
        // order. A null record is skipped, but the index still advances, leaving a gap.
        for (int i = 0; i < mRecordDataList.size(); i++) {
            BeanPDAOutPutRecord record = mRecordDataList.get(i);
            if (record == null) continue;
            BeanPdaErpOutput.OutputItemOperateVO itemOp = new BeanPdaErpOutput.OutputItemOperateVO();
            itemOp.extType = record.getExtType();
            // refItemId and commPartNumberId are both parsed from the same common part number
            // string.
            itemOp.refItemId = StringUtil.stringToLong(record.getCommPartNumberId()); // 物料ID
            itemOp.factoryId = StringUtil.stringToLong(record.getFactoryId());
            itemOp.warehouseId = StringUtil.stringToLong(record.getWarehouseId());
            // 设置出库数量 = 二维码出库数量
            itemOp.quantity = record.getQrCodeOutPutQuantity();
            itemOp.sortOrder = i;       // 排序号
            itemOp.moldClassify = 0;    // 模具盘点分类
            itemOp.partNumber = record.getPartNumber();
            itemOp.commPartNumberId = StringUtil.stringToLong(record.getCommPartNumberId());
            // Each item carries the record's full list of scanned codes.
            itemOp.tWhmsInputItemQrcodes = record.getQrcodeList();
            itemList.add(itemOp);
        }
        request.outputItemOperateVOList = itemList;
        return request;
    }


    /**
     * Returns the page to its starting state after a successful output.
     */
    private void clearPageData() {
        // 清空客户订单号
        mCustomerOrderNo.setText("");
        mCustomerOrderNo.setEnabled(true);
        // 恢复初始状态
        mScanRL.setBackgroundDrawable(UIUtils.getDrawable(mThis, R.drawable.shap_line_grey_bg_white_r3)); // 恢复背景颜色
        mVerifyIcon.setVisibility(View.GONE);
        mOrderNoError.setVisibility(View.GONE);
        mConfirmBtn.setVisibility(View.GONE);
        isOrderNoValid = false; // 重置验证状态

        // 清空标签列表
        if (mLabelDataList != null) {
            mLabelDataList.clear();
        }
        if (mShowLabelDataList != null) {
            mShowLabelDataList.clear();
        }
        if (mLabelAdapter != null) {
            mLabelAdapter.notifyDataSetChanged();
        }

        // 更新计数
        updateTotalCount();
        // With the full list now empty, this leaves the shown list empty, hides the toggle and
        // notifies the adapter.
        changeMoreLabel();

        // 清空扫码记录
        if (mRecordDataList != null) {
            mRecordDataList.clear();
        }
        if (mRecordAdapter != null) {
            mRecordAdapter.notifyDataSetChanged();
        }

        // 重置扫码计数
        mScannedOrderCount.setText("");
    }


    // 验证客户订单号接口
    private void callScanOupuInfoApi(String customerOrderNo) {
        BeanPdaOutPutScanOupuInfo param = new BeanPdaOutPutScanOupuInfo();
        param.customerOrderNo = customerOrderNo; // 客户订单号

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
                mOrderNoError.setText("验证失败: " + error);
                mOrderNoError.setVisibility(View.VISIBLE);
            }
            @Override
            public void onResponse(String res) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(res);
                    if (code == Global.JSON_NET_SUCC) {
                        // 验证通过
                        mVerifyIcon.setImageResource(R.mipmap.list_ic_success); // 设置为成功图标
                        mVerifyIcon.setVisibility(View.VISIBLE);
                        mOrderNoError.setVisibility(View.GONE);
                        mConfirmBtn.setVisibility(View.GONE);

                        isOrderNoValid = true; // 标记验证成功
                        ToastUtil.showSecurity("验证成功");
                    } else {
                        // 验证失败
                        String errMsg = FastJsonUtils.getStringMessage(res);
                        // On failure the confirm button stays visible, so the same number can be
                        // checked again.
                        mOrderNoError.setText("验证失败: " + errMsg);
                        mOrderNoError.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mOrderNoError.setText("验证异常: " + e.getMessage());
                    mOrderNoError.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // 手动录入，弹窗
    private void manualInput() {
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle("手动录入");
        dialogParam.setBackCancel(false);
        dialogParam.setOutCancel(false);
        dialogParam.setShowOPL(false);
        dialogParam.setShowTitleCancel(true);
        dialogParam.setOpR(AppUtil.getRessString(R.string.common_confirm));

        List<DEditTypeData> middleEditDatas = new ArrayList<>();
        // 生产日期
        DEditTypeData beanGJData2 = new DEditTypeData(DialogParam.DMiddleEditType_OneTime, "生产日期:");
        // The date field starts out as today's date, formatted with DateUtils.timeformat.
        beanGJData2.setSeleValue(DateUtils.getDate(DateUtils.timeformat));
        boolean[] timefor = new boolean[]{true, true, true, false, false, false};
        beanGJData2.setTimeFormat(timefor);
        middleEditDatas.add(beanGJData2);


        // 箱号
        DEditTypeData beanGJData = new DEditTypeData(DialogParam.DMiddleEditType_Edit, "箱号:");
        middleEditDatas.add(beanGJData);

        dialogParam.setMiddleEditDatas(middleEditDatas);

        // "opR" is the confirm button and "opRTitleColse" is the title close. Other keys are
        // ignored.
        DialogManger.showMiddleEdit(mThis, dialogParam, (oType, dialog) -> {
            switch (oType) {
                case "opR": // 确认
                    // 生产日期
                    String scrq = dialogParam.getMiddleEditDatas().get(0).getSeleValue();
                    // 箱号
                    String wl = dialogParam.getMiddleEditDatas().get(1).getSeleValue();
                    // Both values must be non-empty. If either is empty the dialog stays open, so
                    // the entry can be corrected.
                    if (StringUtil.isNotNUllEmpty(scrq) && StringUtil.isNotNUllEmpty(wl)) {
                        // 客户订单号不能为空，文本框有输入客户订单号才行
                        manualQrcodeApi(formatBoxNo(wl), scrq);
                        dialog.dismiss();
                    } else{
                        ToastUtil.showSecurity("箱号和生产日期不能为空");
                    }
                    break;
                case "opRTitleColse":
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        });
    }
    // 补充箱号为5位
    private String formatBoxNo(String boxNoStr) {
        if (StringUtil.isEmpty(boxNoStr)) {
            return "00000";
        }
        // 去除首尾空格
        boxNoStr = boxNoStr.trim();
        // 如果长度小于5，前面补0
        while (boxNoStr.length() < 5) {
            boxNoStr = "0" + boxNoStr;
        }
        // 如果长度大于5，取前5位
        if (boxNoStr.length() > 5) {
            return boxNoStr.substring(0, 5);
        }
        return boxNoStr;
    }

    // 手动录入，验证接口
    // 注意！！！客户订单号，要输入正确的订单号。要不然无法录入
    private void manualQrcodeApi(String boxNoStr, String date) {
        String customerOrderNo = mCustomerOrderNo.getText().toString().trim();
        if (StringUtil.isEmpty(customerOrderNo)) {
            ToastUtil.showSecurity("客户订单号不能为空");
            return;
        }
        // 构建请求参数 - 异常物料出库扫码接口
        BeanPdaOutPutScanQrcode param = new BeanPdaOutPutScanQrcode();
        param.customerOrderNo = customerOrderNo;
        param.boxNo = boxNoStr;      // 箱号
        param.barcodeDate = date;    // 生产日期

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
                ToastUtil.showSecurity(error);
            }

            @Override
            public void onResponse(String res) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(res);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPDAOutOneItemALS beanPDAOutOneItemEmerg = FastJsonUtils.getSingleBean(res, BeanPDAOutOneItemALS.class);
                        if(beanPDAOutOneItemEmerg != null && beanPDAOutOneItemEmerg.getData() != null){
                            // 更新扫码记录
                            updateInventoryRecordList(beanPDAOutOneItemEmerg.getData());
                            // Here the toast depends on the common part number. The scan path
                            // checks the WHMS input item id instead.
                            if (StringUtil.isEmpty(beanPDAOutOneItemEmerg.getData().getCommPartNumberId())) {
                                ToastUtil.showSecurity("无有效数据");
                            } else{
                                ToastUtil.showSecurity("添加成功");
                            }
                        } else {
                            ToastUtil.showSecurity("请求成功，但数据解析失败");
                        }
                    } else {
                        // Non-success responses show the server's message string, which the scan
                        // path does not do.
                        String errMsg = FastJsonUtils.getStringMessage(res);
                        ToastUtil.showSecurity("请求失败: " + errMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity("数据解析失败: " + e.getMessage());
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // 检查 scanReceiver 是否为 null
        if (scanReceiver == null) {
            initScanReceiver();
        }
        Logger.v("重新注册激光扫描服务：", "PDAEmergencyShipActivity onStart");
        scanReceiver.registerReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanReceiver != null) {
            Logger.v("取消注册激光扫描服务：", "PDAEmergencyShipActivity onDestroy");
            scanReceiver.unRegisterReceiver();
            scanReceiver.closeScan();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.v("KeyCode=====", keyCode);
        //监听返回主界面按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 检查是否有已扫码的数据
            if (mRecordDataList != null && mRecordDataList.size() > 0) {
                // 显示确认对话框
                showExitConfirmDialog();
                return true;  // 返回true，表示已消费此事件
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 显示确认退出的对话框
    private void showExitConfirmDialog() {
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle("提示");
        dialogParam.setContent("当前有已扫码的物料数据，确定要返回吗？");
        dialogParam.setCancel("取消");
        dialogParam.setPositive("确定");
        dialogParam.setBackCancel(true);
        dialogParam.setOutCancel(true);

        DialogManger.showNormalDialog(mThis, dialogParam, (dialogParam1, dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                //点击确定
                dialog.dismiss();
                // 退出
                mThis.finish();
            } else {
                dialog.dismiss();
            }
        });
    }

    // 客户订单号扫码结果，填入订单号输入框
    private ActivityResultLauncher<Intent> orderNoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only the scanner's result code is handled. A cancelled scan or any other result
                // is ignored.
                if (result.getResultCode() == Global.IT_RESULT_CODE_SCANNER) {
                    Intent data = result.getData();
                    if (data != null) {
                        String code = data.getStringExtra("paramString");
                        // The scanned value is written only while the field is enabled, that is,
                        // before any record exists. setText then runs validateOrderNo, so the
                        // confirm button must still be pressed.
                        if (code != null && mCustomerOrderNo.isEnabled()) {
                            mCustomerOrderNo.setText(code.trim());
                        }
                    }
                }
            });

    @Override
    protected void loadDown() {

    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started,
     * which registerForActivityResult requires. Scanned codes here go into the label flow.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Global.IT_RESULT_CODE_SCANNER) {
                    Intent data = result.getData();
                    if (data != null) {
                        String code = data.getStringExtra("paramString");
                        // A null code is passed through as is. scannerQrCodeGetData rejects it
                        // with its own "二维码值为空" toast.
                        scannerQrCodeGetData(code);
                    }
                }
            });

}
