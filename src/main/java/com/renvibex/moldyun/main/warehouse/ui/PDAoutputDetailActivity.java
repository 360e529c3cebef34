/*
 * Loads one outbound item, using the id passed in the launching intent, and fills a detail screen
 * with it. loadDown checks the id, and loadDetailData posts a request with status "10" and passes
 * the parsed record to updateUIWithData. That method fills the text fields and shows either the
 * warehouse and outbound time with operator (status 10) or the creation time. It also colours the
 * status badge, loads the product image and lists only the scanned QR codes, newest first. The
 * adapter reads mScannedList directly, so the list is refilled in place and then notified.
 */
package com.renvibex.moldyun.main.warehouse.ui;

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
import com.renvibex.moldyun.main.warehouse.bean.BeanPDAOutOneItemALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPDAOutPutRecord;
import com.renvibex.moldyun.main.warehouse.bean.BeanPdaOutPutItemVODetail;
import com.renvibex.moldyun.main.warehouse.bean.BeanQrCode;
import com.renvibex.moldyun.main.warehouse.dao.PDALableAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.ColorEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * PDA 出库详情页面
 *
 */
public class PDAoutputDetailActivity extends BaseActivity {

    private PDAoutputDetailActivity mThis;
    private ImageView mBack;
    private TextView mTitle;
    private ImageView mRight;
    private ImageView mRight2;
    
    private TextView mTvStatus;
    private TextView mOutputNo;
    private TextView mPartNumber;
    private TextView mErpPartNumber;
    private RoundImageView mProductImage;
    private TextView mOutputQuantity;
    private TextView mBoxCount;
    private TextView mPartName;
    private TextView mModelSpec;
    private LinearLayout mWarehouseName_LL;
    private TextView mWarehouseName;
    private TextView mTimeLable;
    private TextView mTime;
    
    private TextView mScannedCount;
    private MyRecyclerView mScannedBoxesRecyclerView;
    
    /**
     * Keeps the record last shown by updateUIWithData.
     */
    private BeanPDAOutPutRecord mOutputRecord;
    private PDALableAdapter mScannedAdapter;
    /**
     * Shared with the adapter; only changed in place before notifyDataSetChanged.
     */
    private List<BeanQrCode> mScannedList;

    /**
     * Read from the "paramString" extra in init and checked in loadDown before any request is
     * made.
     */
    private String whmsOutputItemId;

    public PDAoutputDetailActivity() {

    }

    @Override
    public int setview() {
        return R.layout.activity_pdaoutput_detail;
    }

    @Override
    public void findview() {
        // mThis is assigned here instead of in init; updateUIWithData later passes it to the image
        // loader.
        mThis = this;
        mBack = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mRight = findViewById(R.id.icon_iv_right);
        mRight2 = findViewById(R.id.icon_iv_right2);
        
        mTvStatus = findViewById(R.id.pad_outPut_detail_tv_status);
        mOutputNo = findViewById(R.id.pad_outPut_detail_tv_input_no);
        mPartNumber = findViewById(R.id.pad_outPut_detail_tv_part_number);
        mErpPartNumber = findViewById(R.id.pad_outPut_detail_tv_erp_part_number);
        mProductImage = findViewById(R.id.pad_outPut_detail_iv_product_image);
        mOutputQuantity = findViewById(R.id.pad_outPut_detail_tv_outPut_quantity);
        mBoxCount = findViewById(R.id.pad_outPut_detail_tv_box_count);
        mPartName = findViewById(R.id.pad_outPut_detail_tv_part_name);
        mModelSpec = findViewById(R.id.pad_outPut_detail_tv_model_spec);
        mWarehouseName_LL = findViewById(R.id.pad_outPut_detail_ll_warehouseName);
        mWarehouseName = findViewById(R.id.pad_outPut_detail_tv_warehouseName);
        mTimeLable = findViewById(R.id.pad_outPut_detail_tv_time_label);
        mTime = findViewById(R.id.pad_outPut_detail_tv_time_value);
        
        mScannedCount = findViewById(R.id.pad_outPut_detail_tv_scanned_count);
        mScannedBoxesRecyclerView = findViewById(R.id.pad_outPut_detail_rv_scanned_boxes);
    }

    @Override
    public void init() {
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mRight2.setVisibility(View.INVISIBLE);
        mRight.setVisibility(View.INVISIBLE);
        mTitle.setText("出库详情");
        
        mScannedList = new ArrayList<>();


        mScannedAdapter = new PDALableAdapter(this, mScannedList);
        // The rows hide the time and delete views, show the generated time and display output
        // quantities; each setter returns the adapter, so the calls can be chained.
        mScannedAdapter.setShowTimeView(false)
                      .setShowDeleteView(false)
                      .setShowGeneratedTimeView(true)
                      .setQuantityType(PDALableAdapter.QUANTITY_TYPE_OUTPUT);
        mScannedAdapter.setTimeformat(DateUtils.timeformatMdHm);

        mScannedBoxesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mScannedBoxesRecyclerView.setAdapter(mScannedAdapter);
        //出库明细ID
        whmsOutputItemId = getIntent().getStringExtra("paramString");

    }

    @Override
    public void setEvents() {
        mBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void loadDown() {
        // Without an id no request is made and only a toast is shown.
        if (!StringUtil.isEmpty(whmsOutputItemId)) {
            loadDetailData();
        } else {
            ToastUtil.showSecurity("出库单号为空");
        }
    }

    private void loadDetailData() {
        BeanPdaOutPutItemVODetail beanPdaOutPutItemVODetailbean = new BeanPdaOutPutItemVODetail();
        beanPdaOutPutItemVODetailbean.id = whmsOutputItemId;
        // The status filter is always sent as the string "10", whatever the record's own status
        // is.
        beanPdaOutPutItemVODetailbean.status = "10";
        DialogManger.showLoadingDialog(this);

        Vollytools.getInstance(this).JsonPost(beanPdaOutPutItemVODetailbean, new MyCallback<String>() {
            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();


                try {
                    int code = FastJsonUtils.getIntCode(s);
                    // A non-success code only closes the dialog; the screen keeps its layout
                    // defaults.
                    if (code == Global.JSON_NET_SUCC) {
                        // Unlike the list screen, the whole response string is parsed into the
                        // bean instead of the "data" substring.
                        BeanPDAOutOneItemALS bean = FastJsonUtils.getSingleBean(s, BeanPDAOutOneItemALS.class);
                        if (bean != null && bean.getData() != null) {
                            updateUIWithData(bean.getData());
                        } else {
                            ToastUtil.showSecurity("数据解析失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity("数据解析异常: " + e.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
                ToastUtil.showSecurity("加载失败: " + s);
            }
        });

    }

    private void updateUIWithData(BeanPDAOutPutRecord data) {
        if (data == null) return;
        
        mOutputRecord = data;

        // Empty string fields are skipped, so the layout's default text stays in place for them.
        if (!StringUtil.isEmpty(data.getOutputNo())) {
            mOutputNo.setText(data.getOutputNo());
        }
        if (!StringUtil.isEmpty(data.getPartNumber())) {
            mPartNumber.setText(data.getPartNumber());
        }
        if (!StringUtil.isEmpty(data.getErpPartNumber())) {
            mErpPartNumber.setText(data.getErpPartNumber());
        }
        // The quantity is always written, with no emptiness check.
        mOutputQuantity.setText(String.valueOf(data.getOutputQuantity()));
        if (!StringUtil.isEmpty(data.getPartName())) {
            mPartName.setText(data.getPartName());
        }
        if (!StringUtil.isEmpty(data.getModelSpec())) {
            mModelSpec.setText(data.getModelSpec());
        }
        
        // 处理仓库和时间显示（已完成状态显示仓库）
        mWarehouseName_LL.setVisibility(data.getStatus() == 10 ? View.VISIBLE : View.GONE);
        if (data.getStatus() == 10) {
            mTimeLable.setText("出库时间:");
            mTime.setText(DateUtils.getDate(data.getUpdateTime(), DateUtils.timeformatMdHm) +
                    "("+data.getOutputUserName()+")");
            mWarehouseName.setText(data.getWarehouseName());
        } else {
            mTimeLable.setText("创建时间:");
            mTime.setText(DateUtils.getDate(data.getCreateTime(), DateUtils.timeformatMdHm));
        }
        
        // 处理状态显示
        mTvStatus.setText(data.getStatus() == 1 ? "未出库" : "已出库");
        String color = AppUtil.getRessString(data.getStatus() == 1 ? 
            R.color.text_grey : R.color.text_green);
        mTvStatus.setTextColor(Color.parseColor(color));
        // The badge uses the same colour for its stroke and, at alpha A4, for its background fill.
        DrawableUtils.changeViewBackgroundDrawableAndStroke(
                mTvStatus, 
                ColorEnum.Alpha.A4.getAlpha16(color), 
                color);
        
        // 加载产品图片
        PicassoaddHeader.with(mThis)
                .load(StringUtil.getPicURL(data.getPartNumberImgFileId()))
                .error(R.mipmap.logo_square)
                .config(Bitmap.Config.RGB_565)
                .into(mProductImage);

        List<BeanQrCode> qrcodeList = data.getQrcodeList();
        // With no codes, the box count shows 0 and the scanned count below shows whatever
        // mScannedList already holds.
        if (qrcodeList == null || qrcodeList.isEmpty()) {
            mBoxCount.setText("0");
        }else {
            mScannedList.clear();
            for (BeanQrCode  beanQrCode : qrcodeList) {
                // Only codes with scanStatus 1 are listed, while the box count uses the full list.
                // For example, 5 codes with 3 scanned give "5" and "（3）".
                if (beanQrCode.getScanStatus()==1){
                    mScannedList.add(beanQrCode);
                }
            }
            // The comparison runs o2 against o1, so the newest scan time comes first. A null scan
            // time throws here, and that shows up as the parse-error toast in loadDetailData's
            // catch.
            Collections.sort(mScannedList, new Comparator<BeanQrCode>() {
                @Override
                public int compare(BeanQrCode o1, BeanQrCode o2) {
                    return o2.getScantTime().compareTo(o1.getScantTime());
                }
            });
            mBoxCount.setText(String.valueOf(qrcodeList.size()));
        }

        mScannedCount.setText("（"+mScannedList.size()+"）");

        // 更新适配器
        mScannedAdapter.notifyDataSetChanged();
    }



}
