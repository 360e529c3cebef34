/*
 * Shows one warehouse input record fetched by id, splits its box QR codes into scanned and
 * unscanned lists, and lets the user delete scanned codes or submit the input. init builds both
 * list adapters and reads the record id, status and detail-only flag from the Intent; loadDown
 * then requests the record, and updateUIWithData refills the lists and refreshes every view from
 * it. Delete and submit each post a request and, on a success code, set result 11 and reload the
 * record. The screen is therefore redrawn from a fresh load rather than patched locally.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanInventoryRecord;
import com.renvibex.moldyun.main.warehouse.bean.BeanPDAPisOneItemALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPdaDelQrcode;
import com.renvibex.moldyun.main.warehouse.bean.BeanPdaInputItemVODetail;
import com.renvibex.moldyun.main.warehouse.bean.BeanPisSubmit;
import com.renvibex.moldyun.main.warehouse.bean.BeanQrCode;
import com.renvibex.moldyun.main.warehouse.dao.PDALableAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.ColorEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.colorcardview.CardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * PDA物料入库详情Activity
 */
public class PDAInputDetailActivity extends BaseActivity {
    // 已扫码列表
    private List<BeanQrCode> mScannedList;
    // 未扫码列表
    private List<BeanQrCode> mUnscannedList;

    private ImageView mBack;
    private TextView mTitle;
    private ImageView mRight;
    private ImageView mRight2;
    // 状态
    private TextView mTvStatus;
    private TextView mInputNo;
    private TextView mPartNumber;
    private TextView mErpPartNumber;
    private RoundImageView mProductImage;
    private TextView mInputQuantity;
    private TextView mBoxCount;
    private TextView mPartName;
    private TextView mModelSpec;
    private LinearLayout mWarehouseName_LL;
    private TextView mWarehouseName;
    private TextView mTimeLable;
    private TextView mTime;
    private TextView mScannedCount;
    private MyRecyclerView mScannedBoxesRecyclerView;
    private TextView mClearAllBox;
    private TextView mOpIPut;
    private TextView mUnscannedCount;
    private MyRecyclerView mUnscannedBoxesRecyclerView;
    /**
     * Card that holds the unscanned list; it is hidden once the record has status 10.
     */
    private CardView mUnscannedCardView;

    private PDAInputDetailActivity mThis;

    /**
     * Both adapters are built in init over mScannedList and mUnscannedList. updateUIWithData
     * clears and refills those same list objects, then calls notifyDataSetChanged.
     */
    private PDALableAdapter mScannedAdapter;
    private PDALableAdapter mUnscannedAdapter;
    /**
     * Id taken from the "paramString" extra and sent as the id of every detail request; if it is
     * empty, loadDown shows a toast and loads nothing.
     */
    private String whmsInputItemId;
    private int pisStatus;
    private DialogParam dialogParam;
    /**
     * When true, from the "paramShowDetail" extra, clear-all, per-item delete and the submit
     * button all stay hidden whatever the record's status.
     */
    private boolean isOnlyDetail = false;

    /**
     * Last record returned by a successful load; submit reads its input id, and it is null until
     * the first load has succeeded.
     */
    private BeanInventoryRecord mInventoryRecord;

    @Override
    public int setview() {
        return R.layout.activity_pdainput_detail;
    }

    @Override
    public void findview() {
        // Set first so listeners and network callbacks can refer to the activity.
        mThis = this;
        mBack = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mRight = findViewById(R.id.icon_iv_right);
        mRight2 = findViewById(R.id.icon_iv_right2);
        mTvStatus = findViewById(R.id.pad_inPut_detail_tv_status);
        mInputNo = findViewById(R.id.pad_inPut_detail_tv_input_no);
        mPartNumber = findViewById(R.id.pad_inPut_detail_tv_part_number);
        mErpPartNumber = findViewById(R.id.pad_inPut_detail_tv_erp_part_number);
        mProductImage = findViewById(R.id.pad_inPut_detail_iv_product_image);
        mInputQuantity = findViewById(R.id.pad_inPut_detail_tv_input_quantity);
        mBoxCount = findViewById(R.id.pad_inPut_detail_tv_box_count);
        mPartName = findViewById(R.id.pad_inPut_detail_tv_part_name);
        mModelSpec = findViewById(R.id.pad_inPut_detail_tv_model_spec);
        mWarehouseName_LL = findViewById(R.id.pad_inPut_detail_ll_warehouseName);
        mWarehouseName = findViewById(R.id.pad_inPut_detail_tv_warehouseName);
        mTimeLable = findViewById(R.id.pad_inPut_detail_tv_time_label);
        mTime = findViewById(R.id.pad_inPut_detail_tv_time_value);
        mScannedCount = findViewById(R.id.pad_inPut_detail_tv_scanned_count);
        mScannedBoxesRecyclerView = findViewById(R.id.pad_inPut_detail_rv_scanned_boxes);
        mClearAllBox = findViewById(R.id.pad_inPut_detail_tv_clear_all);
        mOpIPut = findViewById(R.id.op_put_in_btn);
        mUnscannedCount = findViewById(R.id.pad_inPut_detail_tv_unscanned_count);
        mUnscannedBoxesRecyclerView = findViewById(R.id.pad_inPut_detail_rv_unscanned_boxes);
        mUnscannedCardView = findViewById(R.id.pad_inPut_detail_card_unscanned_boxes);
    }

    @Override
    public void init() {

        mBack.setImageResource(R.mipmap.nav_ic_back);
        mRight2.setVisibility(View.INVISIBLE);
        mRight.setVisibility(View.INVISIBLE);
        mTitle.setText("物料入库详情");
        mScannedList = new ArrayList<>();
        mUnscannedList = new ArrayList<>();

        // 初始化已扫码列表
        mScannedAdapter = new PDALableAdapter(this, mScannedList);
        // Delete is shown at first; updateUIWithData resets it after each load based on status and
        // isOnlyDetail.
        mScannedAdapter.setShowDeleteView(true);
        mScannedAdapter.setTimeformat(DateUtils.timeformatMdHm);
        mScannedBoxesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mScannedBoxesRecyclerView.setAdapter(mScannedAdapter);

        // 初始化未扫码列表
        mUnscannedAdapter = new PDALableAdapter(this, mUnscannedList);
        // Unscanned codes can be neither deleted nor timed, so both views are turned off; the
        // chained call works because setShowDeleteView returns the adapter.
        mUnscannedAdapter.setShowDeleteView(false).setShowTimeView(false);
        mUnscannedBoxesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mUnscannedBoxesRecyclerView.setAdapter(mUnscannedAdapter);
        Intent intent = getIntent();
        whmsInputItemId = intent.getStringExtra("paramString");
        // Missing extras fall back to 0 for the status and false for detail-only.
        pisStatus = intent.getIntExtra("paramIntStatus", 0);
        isOnlyDetail = intent.getBooleanExtra("paramShowDetail", false);


        // 初始化对话框参数
        initDialogParam();
    }

    /**
     * One DialogParam is shared by both confirmation dialogs. Each caller sets its own content
     * just before showing it. The back key can cancel the dialog, but a touch outside cannot.
     */
    private void initDialogParam() {
        dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.common_reminder));
        dialogParam.setBackCancel(true);
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
    }

    @Override
    public void setEvents() {
        mBack.setOnClickListener(v -> {
            finish();
        });

        mClearAllBox.setOnClickListener(v -> {
            dialogParam.setContent("确认清除所有已扫码记录？");
            DialogManger.showNormalDialog(mThis, dialogParam, (title, dialog, whichButton) -> {
                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                    // Sends the single string ListUtil builds from every scanned code with a comma
                    // separator, so one request removes them all.
                    clearScannedClick(ListUtil.getListToStrIds(mScannedList, ","));
                }
                // Dismissed for any button, so cancel simply closes the dialog without a request.
                dialog.dismiss();
            });

        });

        mScannedAdapter.setOnItemClickListener(new PDALableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BeanQrCode data) {
                onScannedItemClick(position, data);

            }

            @Override
            public void deleteItem(int position, BeanQrCode data) {
                dialogParam.setContent("确认删除该[" + data.getSerialNumber() + "]扫码记录？");
                DialogManger.showNormalDialog(mThis, dialogParam, (title, dialog, whichButton) -> {
                    if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                        // A single delete sends only this code's input-item QR id through the same
                        // request used by clear-all.
                        clearScannedClick(data.getInputItemQrcodeId());
                    }
                    dialog.dismiss();
                });
            }
        });
        mOpIPut.setOnClickListener(v -> {
            // Submits the input id of the last loaded record; the button is shown only by
            // updateUIWithData, after a record has loaded.
            submitPutInStorage(mInventoryRecord.getInputId());
        });

    }

    /**
     * Accepts one id or several joined ids. An empty string gets a toast and sends no request.
     */
    private void clearScannedClick(String qrCode) {
        if (StringUtil.isEmpty(qrCode)) {
            ToastUtil.showSecurity("二维码为空");
            return;
        }
        BeanPdaDelQrcode mBeanPdaDelQrcode = new BeanPdaDelQrcode();
        mBeanPdaDelQrcode.qrcodeIds = qrCode;
        DialogManger.showLoadingDialog(mThis);
        // The loading dialog opened above is dismissed in both callbacks, before any parsing.
        Vollytools.getInstance(mThis).JsonPost(mBeanPdaDelQrcode, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                ToastUtil.showSecurity("删除失败: " + errorMsg);
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(result);
                    // Any other code only closes the loading dialog: no toast, no result, no
                    // reload.
                    if (intCode == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity("删除成功");
                        // Result 11 is set before the reload, so it stays set even if that reload
                        // later fails.
                        setResult(11);
                        loadDetailData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity("数据解析异常: " + e.getMessage());
                }
            }
        });
    }

    @Override
    protected void loadDown() {
        if (!StringUtil.isEmpty(whmsInputItemId)) {
            loadDetailData();
        } else {
            ToastUtil.showSecurity("入库单号为空");
        }
    }

    /**
     * Posts the record id and hands the parsed data to updateUIWithData. A success code with no
     * data gets a toast and leaves the screen unchanged.
     */
    private void loadDetailData() {
        BeanPdaInputItemVODetail mBeanPdaInputItemVo = new BeanPdaInputItemVODetail();
        mBeanPdaInputItemVo.id = (whmsInputItemId);
        DialogManger.showLoadingDialog(this);

        // 使用VollyTools发送POST请求
        Vollytools.getInstance(this).JsonPost(mBeanPdaInputItemVo, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                ToastUtil.showSecurity("加载失败: " + errorMsg);
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();

                // 解析返回数据
                try {
                    int intCode = FastJsonUtils.getIntCode(result);
                    if (intCode == Global.JSON_NET_SUCC) {
                        BeanPDAPisOneItemALS oneItemALS = FastJsonUtils.getSingleBean(result, BeanPDAPisOneItemALS.class);
                        if (oneItemALS != null && oneItemALS.getData() != null) {
                            // 获取BeanInventoryRecord数据
                            BeanInventoryRecord record = oneItemALS.getData();
                            // 更新UI
                            updateUIWithData(record);
                        } else {
                            ToastUtil.showSecurity("数据解析失败");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity("数据解析异常: " + e.getMessage());
                }
            }
        });
    }

    /**
     * 使用接口返回的数据更新UI
     */
    private void updateUIWithData(BeanInventoryRecord data) {
        if (data == null) return;
        // Stored before any view is updated, so submit always uses the record now on screen.
        mInventoryRecord = data;

        // 物料入库单号
        if (!StringUtil.isEmpty(data.getInputNo())) {
            mInputNo.setText(data.getInputNo());
        }

        // 物料编码
        if (!StringUtil.isEmpty(data.getPartNumber())) {
            mPartNumber.setText(data.getPartNumber());
        }

        // ERP物料编号
        if (!StringUtil.isEmpty(data.getErpPartNumber())) {
            mErpPartNumber.setText(data.getErpPartNumber());
        }

        // 计划数量
        mInputQuantity.setText(String.valueOf(data.getInputQuantity()));

        // 物料名称
        if (!StringUtil.isEmpty(data.getPartName())) {
            mPartName.setText(data.getPartName());
        }

        // 物料规格
        if (!StringUtil.isEmpty(data.getModelSpec())) {
            mModelSpec.setText(data.getModelSpec());
        }

        // 仓库
        mWarehouseName_LL.setVisibility(data.getStatus() == 10 ? View.VISIBLE : View.GONE);
        if (data.getStatus() == 10) {
            mTimeLable.setText("入库时间:");
            mTime.setText(DateUtils.getDate(data.getUpdateTime(), DateUtils.timeformatMdHm) + "(" + data.getInputUserName() + ")");
            mWarehouseName.setText(data.getWarehouseName());
        } else {
            mTimeLable.setText("创建时间:");
            mTime.setText(DateUtils.getDate(data.getCreateTime(), DateUtils.timeformatMdHm));
        }

        // 更新入库单状态 1->未入库 10->已入库
        mTvStatus.setText(data.getStatus() == 1 ? "未入库" : "已入库");
        String colorStr = AppUtil.getRessString(data.getStatus() == 1 ? R.color.text_grey : R.color.text_green);
        mTvStatus.setTextColor(Color.parseColor(colorStr));
        // The background uses the same color at alpha level A4 with a full-color stroke, which
        // ties it to the label's text color.
        DrawableUtils.changeViewBackgroundDrawableAndStroke(mTvStatus, ColorEnum.Alpha.A4.getAlpha16(colorStr), colorStr);

        PicassoaddHeader.with(mThis)
                .load(StringUtil.getPicURL(data.getPartNumberImgFileId()))
                .error(R.mipmap.logo_square)
                .config(Bitmap.Config.RGB_565)
                .into(mProductImage);

        // A code counts as scanned only when its scan status is 1; every other value goes to the
        // unscanned list.
        List<BeanQrCode> qrcodeList = data.getQrcodeList();

        // The lists are rebuilt from the response and emptied when it has no codes. The box count
        // is the total number of codes, whatever their scan status.
        mScannedList.clear();
        mUnscannedList.clear();
        if (qrcodeList != null && !qrcodeList.isEmpty()) {
            // 更新箱码列表
            for (BeanQrCode code : qrcodeList) {
                if (code.getScanStatus() == 1) {
                    mScannedList.add(code);
                    //排序
                    Collections.sort(mScannedList, new Comparator<BeanQrCode>() {
                        @Override
                        public int compare(BeanQrCode o1, BeanQrCode o2) {
                            return o2.getScantTime().compareTo(o1.getScantTime());
                        }
                    });
                } else {
                    mUnscannedList.add(code);
                }
            }
            // For example, 5 codes with 3 scanned show a box count of 5, scanned (3) and unscanned
            // (2).
            mBoxCount.setText(String.valueOf(qrcodeList.size()));


        } else {
            mBoxCount.setText(String.valueOf(0));
        }

        mScannedCount.setText("（" + mScannedList.size() + "）");
        // Clear-all is hidden when the screen is detail-only or has no scanned codes; the
        // status-10 branch below hides it again either way.
        mClearAllBox.setVisibility(isOnlyDetail || mScannedList.size() == 0 ? View.GONE : View.VISIBLE);


        mUnscannedCount.setText("（" + mUnscannedList.size() + "）");
        // 设置提交按钮可见性
        if (data.getInputQuantity() == data.getQrCodeInputQuantity() && data.getQrCodeInputQuantity() > 0 && data.getStatus() == 1 && !isOnlyDetail) {
            mOpIPut.setVisibility(View.VISIBLE);
        } else {
            mOpIPut.setVisibility(View.GONE);
        }
        // A stored record disables deleting and hides the unscanned card and clear-all. Otherwise
        // deleting follows isOnlyDetail.
        if (data.getStatus() == 10) {
            mScannedAdapter.setShowDeleteView(false);
            mUnscannedCardView.setVisibility(View.GONE);
            mClearAllBox.setVisibility(View.GONE);
        } else {
            mScannedAdapter.setShowDeleteView(!isOnlyDetail);
            mUnscannedCardView.setVisibility(View.VISIBLE);
        }

        // 通知适配器数据已更新
        mScannedAdapter.notifyDataSetChanged();
        mUnscannedAdapter.notifyDataSetChanged();
    }

    /**
     * A scanned-item tap only shows a toast with the code's serial number.
     */
    private void onScannedItemClick(int position, BeanQrCode data) {
        // 处理已扫码项目点击事件
        ToastUtil.showSecurity("点击已扫码: " + data.getSerialNumber());
    }

    /**
     * 提交入库
     */
    private void submitPutInStorage(String inputIds) {
        // An empty input id gets a toast and sends no submit request.
        if (StringUtil.isEmpty(inputIds)) {
            ToastUtil.showSecurity("入库单号为空");
            return;
        }
        BeanPisSubmit mBeanPisSubmit = new BeanPisSubmit();
        mBeanPisSubmit.inputIds = inputIds;
        DialogManger.showLoadingDialog(mThis);
        // 使用VollyTools发送POST请求
        Vollytools.getInstance(mThis).JsonPost(mBeanPisSubmit, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                ToastUtil.showSecurity("入库失败: " + errorMsg);
            }

            @Override
            public void onResponse(String result) {

                DialogManger.dismissLoadingDialog();

                // 解析返回数据
                try {
                    int intCode = FastJsonUtils.getIntCode(result);
                    // On success the record is reloaded, so its status becomes 10; that hides
                    // submit and delete and shows the warehouse and input time.
                    if (intCode == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity("入库成功");
                        setResult(11);
                        loadDetailData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity("数据解析异常: " + e.getMessage());
                }
            }
        });
    }
}
