/*
 * Shows a read-only detail screen for one part item handed over in the launching Intent. childInit
 * reads the item and fills every field once through initData, which relies on the text views
 * already bound in childFindView. The base class operation button is hidden, and the back icon
 * only closes the screen.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseOPItem;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

public class OpScannerPartInfoActivity extends BaseMaterialInput2 {
    private TextView mMoldNo;
    private TextView mPartNo;
    private TextView mProcessObject;
    private TextView mBatch;
    private TextView mPartNumberNo;
    private TextView mPartName;
    private TextView mWaitOutPutQuantity;
    private TextView mOutPutQuantity;
    private TextView mPosition;
    private TextView mWorkPiece;
    private TextView mRemark;
    private int type;
    /**
     * Read from the Serializable "paramObject" extra; when it is absent, initData returns at once
     * and every field keeps the text the layout gives it.
     */
    private BeanBaseOPItem opItem;

    /**
     * Self-reference so the back-button lambda can call finish on the activity.
     */
    private OpScannerPartInfoActivity mThis;

    @Override
    protected int childView() {
        return R.layout.activity_whsm_output_scanner_part_deatils;
    }

    @Override
    protected void childFindView(View view, View opView) {
        mMoldNo = view.findViewById(R.id.whs_scanner_detail_moldNo);
        mPartNo = view.findViewById(R.id.whs_scanner_detail_partNo);
        mProcessObject = view.findViewById(R.id.whs_scanner_detail_processObject);
        mBatch = view.findViewById(R.id.whs_scanner_detail_batch);
        mPartNumberNo = view.findViewById(R.id.whs_scanner_detail_PartNumberNo);
        mPartName = view.findViewById(R.id.whs_scanner_detail_partName);
        mWaitOutPutQuantity = view.findViewById(R.id.whs_scanner_detail_waitOutPutQuantity);
        mOutPutQuantity = view.findViewById(R.id.whs_scanner_detail_outPutQuantity);
        mPosition = view.findViewById(R.id.whs_scanner_detail_position);
        mWorkPiece = view.findViewById(R.id.whs_scanner_detail_workPiece);
        mRemark = view.findViewById(R.id.whs_scanner_detail_remark);
    }

    @Override
    protected void childInit() {
        mThis = this;
        mTitle.setText("零件详情");
        Intent intent = getIntent();
        // Without an Intent, type stays 0 and opItem stays null, so the screen shows only its
        // layout defaults.
        if (intent != null) {
            type = intent.getIntExtra("paramIntType", 0);
            opItem = (BeanBaseOPItem) intent.getSerializableExtra("paramObject");
        }
        initData();
        // Hidden because this screen only displays data and offers no operation.
        mBtOp.setVisibility(View.GONE);
        mBack.setImageResource(R.mipmap.nav_ic_back);
    }

    private void initData() {
        if (opItem == null) return;
        // Text fields pass through removeStrNull so a missing value is not printed as literal
        // text; the two quantities below go through trimZero instead.
        mMoldNo.setText(StringUtil.removeStrNull(opItem.getMoldNo()));
        mPartNo.setText(StringUtil.removeStrNull(opItem.getPartNo()));
        mProcessObject.setText(StringUtil.removeStrNull(opItem.getProcessObject()));
        mBatch.setText(StringUtil.removeStrNull(opItem.getBatchName()));
        mPartNumberNo.setText(StringUtil.removeStrNull(opItem.getPartNumberNo()));
        mPartName.setText(StringUtil.removeStrNull(opItem.getPartName()));
        mWaitOutPutQuantity.setText(BigDecimalUtils.trimZero(opItem.getOutputableQuantity()));
        mOutPutQuantity.setText(BigDecimalUtils.trimZero(opItem.getQcQuantity()));
        mWorkPiece.setText(StringUtil.removeStrNull(opItem.getWorkpieceNames()));
        // The position name is set as returned, without the null-stripping the other fields use.
        mPosition.setText(opItem.getShowName());
        mRemark.setText(StringUtil.removeStrNull(opItem.getRemark()));


    }

    @Override
    protected void childEvents() {
        // Back only finishes the activity and sets no result for the caller.
        mBack.setOnClickListener(v -> mThis.finish());
    }


    /**
     * These base-class hooks are left empty: nothing is loaded after setup, there is no side menu,
     * and the operation view id is 0.
     */
    @Override
    protected void loadDown() {

    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void setSideData(String ids, String names) {

    }

    @Override
    protected void onSideMeunRefreshLoad() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
