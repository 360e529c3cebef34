/*
 * Shows the details of one stock-in part item, read-only. The item comes from the intent extra
 * "paramObject", and its fields are copied into text views once, when childInit runs after
 * childFindView has looked them up. If the extra is missing, every field stays empty.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.warehouse.bean.BeanBasePisItem;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

/**
 * A details screen with no actions besides going back; the operation button is hidden.
 */
public class PisScannerPartInfoActivity extends BaseMaterialInput2 {


    private PisScannerPartInfoActivity mThis;
    /**
     * 入库类型
     */
    private int pisType;

    private BeanBasePisItem pisItem;


    /**
     * 模号
     */
    private TextView mMoldNo;
    /**
     * 品番
     */
    private TextView mPartNo;
    /**
     * 加工对象
     */
    private TextView mProcessObject;
    /**
     * 批次
     */
    private TextView mBatch;
    /**
     * 部品番号
     */
    private TextView mPartNumberNo;
    /**
     * 部品名
     */
    private TextView mPartName;
    /**
     * 待入库数
     */
    private TextView mWaitRkQuantity;
    /**
     * 输入数
     */
    private TextView mInputQuantity;
    /**
     * 工件
     */
    private TextView mWorkPiece;
    /**
     * 备注
     */
    private TextView mRemark;

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected int childView() {
        return R.layout.activity_whsm_pis_scanner_part_deatils;
    }

    @Override
    protected void childFindView(View view, View opView) {
        // Looks up every text view in the layout returned by childView, so these fields are set
        // before initData fills them in.
        mMoldNo = view.findViewById(R.id.whs_scanner_detail_moldNo);
        mPartNo = view.findViewById(R.id.whs_scanner_detail_partNo);
        mProcessObject = view.findViewById(R.id.whs_scanner_detail_processObject);
        mBatch = view.findViewById(R.id.whs_scanner_detail_batch);
        mPartNumberNo = view.findViewById(R.id.whs_scanner_detail_PartNumberNo);
        mPartName = view.findViewById(R.id.whs_scanner_detail_partName);
        mWaitRkQuantity = view.findViewById(R.id.whs_scanner_detail_waitRkQuantity);
        mInputQuantity = view.findViewById(R.id.whs_scanner_detail_inputQuantity);
        mWorkPiece = view.findViewById(R.id.whs_scanner_detail_workPiece);
        mRemark = view.findViewById(R.id.whs_scanner_detail_remark);
    }

    @Override
    protected void childInit() {
        mThis = this;
        mTitle.setText("零件详情");
        Intent intent = getIntent();
        if (intent != null) {
            pisType = intent.getIntExtra("paramIntType", 0);
            // The item arrives serialized, so this screen works on its own copy and changes here
            // are not sent back.
            pisItem = (BeanBasePisItem) intent.getSerializableExtra("paramObject");
        }
        mBtOp.setVisibility(View.GONE);
        mBack.setImageResource(R.mipmap.nav_ic_back);
        // Filling in runs only after the intent is read, and returns early on a null item.
        initData();
    }

    private void initData() {
        if (pisItem == null) return;
        // removeStrNull is applied to each text field before it is shown.
        mMoldNo.setText(StringUtil.removeStrNull(pisItem.getMoldNo()));
        mPartNo.setText(StringUtil.removeStrNull(pisItem.getPartNo()));
        mProcessObject.setText(StringUtil.removeStrNull(pisItem.getProcessObject()));
        mBatch.setText(StringUtil.removeStrNull(pisItem.getBatchName()));
        mPartNumberNo.setText(StringUtil.removeStrNull(pisItem.getPartNumberNo()));
        mPartName.setText(StringUtil.removeStrNull(pisItem.getPartName()));
        // Quantities are shown through trimZero: the quantity still waiting for stock-in, then the
        // entered quantity.
        mWaitRkQuantity.setText(BigDecimalUtils.trimZero(pisItem.getCanSaveInputQuantity()));
        mInputQuantity.setText(BigDecimalUtils.trimZero(pisItem.getQcQuantity()));
        mWorkPiece.setText(StringUtil.removeStrNull(pisItem.getWorkpieceNames()));
        mRemark.setText(StringUtil.removeStrNull(pisItem.getRemark()));
    }

    @Override
    protected void childEvents() {
        // Going back only closes the screen; no result is set.
        mBack.setOnClickListener(v -> mThis.finish());
    }

    @Override
    protected void loadDown() {

    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void setSideData(String id, String name) {

    }
}
