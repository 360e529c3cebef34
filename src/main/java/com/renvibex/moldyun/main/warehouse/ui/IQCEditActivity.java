/*
 * Drives the create, edit and detail screen for one IQC record: inspection rows are added by
 * scanning a code, edited in a separate screen, then saved, with pictures uploaded, and optionally
 * submitted. The paramObject extra picks the mode: when its status is SUBMIT the screen is
 * read-only (UI_TYPE 2002), otherwise editable (2001). Scans go through sacnnerBarCode and
 * initNoInfo into the shared datas list, which the adapter displays. Saving runs savaData, then
 * upLoadFile, and then either submit or getData, so the server id that the save returns is set
 * before pictures or submission use it.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.HeaderInfo;
import com.renvibex.moldyun.main.common.ui.BaseEditActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseIqcItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanIQCInfo;
import com.renvibex.moldyun.main.warehouse.bean.BeanIQCInfoALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanIQCMALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanIqcItemSave;
import com.renvibex.moldyun.main.warehouse.bean.BeanIqcReceiveItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanIqcReceiveItemALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanIqcSubmit;
import com.renvibex.moldyun.main.warehouse.bean.BeanNoByBarCode;
import com.renvibex.moldyun.main.warehouse.bean.BeanNoByBarCodeALS;
import com.renvibex.moldyun.main.warehouse.dao.IQCItemAdapter;
import com.renvibex.moldyun.main.warehouse.data.SummaryData;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * @Alias 品质部iqc
 */
public class IQCEditActivity extends BaseEditActivity {
    private IQCEditActivity mThis;
    /**
     * Record passed in by the caller; null when a new record is being created, and then the
     * current user's name and id are used.
     */
    private BeanIQCMALS.DataBean paramData;
    /**
     * Header rows in a fixed order, because initHeard and the scan callback update them by index
     * (1, 2, 3).
     */
    private List<HeaderInfo> headerList;
    private IQCItemAdapter infoAdapter;
    /**
     * Record status; also picks which status name and color initHeard shows in read-only mode.
     */
    private int status;
    /**
     * Server id of the record; 0 means it has not been saved yet, which savaData sends as null and
     * loadDown uses to skip loading.
     */
    private long whmsIqcId;
    private long userId;
    private String whmsIqcNo;
    private String userName;
    /**
     * False after a row was edited and not yet saved; true initially and after each successful
     * save.
     */
    private boolean isSave;
    /**
     * Working list of inspection rows shared with infoAdapter; scans, edits, retains and deletes
     * all change it in place.
     */
    private List<BeanBaseIqcItem> datas;

    @Override
    public void childOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 is used both for the row editor (result 5, which returns the edited row)
        // and for the scanner (which returns the scanned text).
        if (requestCode == 4 && resultCode == 5) {
            BeanBaseIqcItem bean = (BeanBaseIqcItem) data.getSerializableExtra("paramObject");
            if (bean != null) {
                // Each row with the same receive-item id is swapped for the edited copy at the
                // same position, so the order is kept. The loop does not break, so duplicates are
                // all replaced.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getWhmsReceiveItemId() == bean.getWhmsReceiveItemId()) {
                        datas.remove(i);
                        datas.add(i, bean);
                    }
                }
                // Marks the screen as having unsaved edits.
                isSave = false;
                infoAdapter.setDatas(datas);
                infoAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER && data != null) {
            String strmsg = data.getStringExtra("paramString");
            sacnnerBarCode(strmsg);
        }
    }

    @Override
    public void initView() {
        status = WhsmEnum.IQCStatus.ALL.getCode();
        addPartNumbe.setVisibility(View.GONE);
        upLoadPicGapLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        mThis = IQCEditActivity.this;
        Intent intent = getIntent();
        if (intent != null) {
            paramData = (BeanIQCMALS.DataBean) intent.getSerializableExtra("paramObject");
            if (paramData != null) {
                status = paramData.getStatus();
                whmsIqcId = paramData.getWhmsIqcId();
            }
        }
        userName = paramData == null ? UserManager.getInstances(mThis).getRealName() : paramData.getIqcUserName();
        userId = paramData == null ? UserManager.getInstances(mThis).getUserId() : paramData.getIqcUserId();
        isSave = true;
        headerList = new ArrayList<>();
        if (status != WhsmEnum.IQCStatus.SUBMIT.getCode()) {
            uITitle = AppUtil.getRessString(R.string.iqcm_iqcTitle);
            headerList.add(new HeaderInfo(2003, 4005, ""));
            headerList.add(new HeaderInfo(2002, 3001, "").setHintText(AppUtil.getRessString(R.string.common_AutomaticOutOfThe)));
            headerList.add(new HeaderInfo(2002, 3004, userName).setHintGAP(true));
            UI_TYPE = 2001;
        } else {
            uITitle = AppUtil.getRessString(R.string.iqcm_iqcDetailTitle);
            // Read-only mode hides the action bar, scan entry and upload button, and adds three
            // rows at indexes 1 to 3 that initHeard fills with summary/status, number and
            // date/user.
            headerList.add(new HeaderInfo(2003, 4006, ""));
            op.setVisibility(View.GONE);
            mFiltrate.setVisibility(View.INVISIBLE);
            upLoad.setVisibility(View.GONE);
            UI_TYPE = 2002;
            mBitmapAdapter.setShowUpLoad(false);
            headerList.add(new HeaderInfo(2006, 10001, ""));
            headerList.add(new HeaderInfo(2007, 3002, ""));
            headerList.add(new HeaderInfo(2007, 3003, ""));
        }
        headerApdater.setDatas(headerList);
        infoAdapter = new IQCItemAdapter(IQCEditActivity.this);
        infoAdapter.setUiType(UI_TYPE);
        infoRcv.setAdapter(infoAdapter);
        // Starts empty; rows arrive through getData or scanning.
        datas = new ArrayList<>();
    }

    @Override
    public void setEventChild() {
        mBack.setOnClickListener(v -> finish());
        // Opens the scanner with request code 4; its result comes back through
        // childOnActivityResult.
        mFiltrate.setOnClickListener(v -> {
            Intent intent = new Intent(IQCEditActivity.this, HsmScanActivity.class);
            //设置扫描类型
            intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_WHS);
            startActivityForResult(intent, 4);
        });
        // Right button: in batch mode deletes the selected rows, otherwise saves without
        // submitting.
        opR.setOnClickListener(v -> {
            if (infoAdapter.isBatchOp()) {
                deletData();
            } else {
                savaData(false);
            }
        });
        // Left button: in batch mode keeps only the selected rows and leaves batch mode; otherwise
        // saves and then submits.
        opL.setOnClickListener(v -> {
            if (infoAdapter.isBatchOp()) {
                if (!StringUtil.isNotNUllEmpty(infoAdapter.getSeleDatas())) {
                    ToastUtil.showSecurity(R.string.Hint_PleaseAddOpData);
                    return;
                }
                datas.clear();
                datas.addAll(infoAdapter.getSeleDatas());
                changeSele(false);
            } else {
                savaData(true);
            }
        });
        mBatchOper.setOnClickListener(v -> {
            changeSele(!infoAdapter.isBatchOp());
        });
        // Select-all: first clears the selection, then, if checked, selects every row.
        opCheck.setOnClickListener(v -> {
            infoAdapter.getSeleDatas().clear();
            if (opCheck.isChecked()) {
                infoAdapter.getSeleDatas().addAll(datas);
            }
            infoAdapter.notifyDataSetChanged();
        });
    }

    private void submit() {
        // Refuses when there is no server id and there are unsaved edits.
        if (whmsIqcId == 0 && (!isSave)) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSaveTheDataFirst);
            return;
        }
        BeanIqcSubmit iqcSubmit = new BeanIqcSubmit();
        // The id is sent as a string in the iqcIds field.
        iqcSubmit.iqcIds = (whmsIqcId + "");
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_getSubmit));
        Vollytools.getInstance(IQCEditActivity.this).JsonPost(iqcSubmit, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        // Result code 11 tells the caller that the record changed; the screen then
                        // closes.
                        setResult(11);
                        ToastUtil.showSecurity(R.string.submitSucc);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void savaData(boolean isSubmit) {
        // An empty list is rejected before any request is made.
        if (datas.size() == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseInputMaterial);
            return;
        }
        // Both buttons stay disabled until the request ends or validation fails, so a second tap
        // cannot send a second save.
        opL.setEnabled(false);
        opR.setEnabled(false);
        BeanIqcItemSave iqcItemSave = new BeanIqcItemSave();
        // A record that was never saved has id 0, which is sent as null.
        iqcItemSave.iqcId = whmsIqcId == 0 ? null : whmsIqcId;
        iqcItemSave.iqcNo = whmsIqcNo;
        iqcItemSave.iqcUserId = userId;
        List<BeanIqcItemSave.ParamItemListBean> itemListBeans = new ArrayList<>();
        SummaryData summaryData = new SummaryData();
        for (int i = 0; i < datas.size(); i++) {
            BeanIqcItemSave.ParamItemListBean itemListBean = new BeanIqcItemSave.ParamItemListBean();
            BeanBaseIqcItem baseMaterial = datas.get(i);
            // Each row's ok, ng and special-use quantities together may not exceed the quantity
            // available for inspection. Example: 5 + 3 + 0 = 8 against 7 is rejected, and the
            // message names the row by its 1-based position.
            if (baseMaterial.getOkQuantity() + baseMaterial.getNgQuantity() + baseMaterial.getSpecialUseQuantity() > baseMaterial.getIqcAbleQuantity()) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (i + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao) + ":" + AppUtil.getRessString(R.string.whs_hint_TheTotalNumberOfInspectionResultsIsLargerThanTheNumberToBeInspected));
                opL.setEnabled(true);
                opR.setEnabled(true);
                return;
            }
            // Rows without an item id yet (0) are sent with null.
            itemListBean.iqcItemId = baseMaterial.getIqcItemId() == 0 ? null : baseMaterial.getIqcItemId();
            itemListBean.receiveItemId = baseMaterial.getWhmsReceiveItemId();
            // Quantities are sent as strings after BigDecimalUtils.trimZero.
            itemListBean.okQuantity = BigDecimalUtils.trimZero(baseMaterial.getOkQuantity() + "");
            itemListBean.ngQuantity = BigDecimalUtils.trimZero(baseMaterial.getNgQuantity() + "");
            itemListBean.specialUseQuantity = BigDecimalUtils.trimZero(baseMaterial.getSpecialUseQuantity() + "");
            itemListBean.iqcProblemTypeId = baseMaterial.getIqcProblemTypeId();
            itemListBean.iqcProblemDesc = baseMaterial.getIqcProblemDesc();
            // Each row adds its part number, unit, data type and count to the summary sent with
            // the save.
            summaryData.setData(baseMaterial.getPartNumber(), baseMaterial.getWhmsUnitName(), baseMaterial.getDataType(), baseMaterial.getIqcNum() + "");
            itemListBeans.add(itemListBean);
        }
        iqcItemSave.paramItemList = itemListBeans;
        iqcItemSave.summary = (summaryData.getSummary());
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(iqcItemSave, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                opL.setEnabled(true);
                opR.setEnabled(true);
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                opL.setEnabled(true);
                opR.setEnabled(true);
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        isSave = true;
                        // When saving for a submit, the save toast is skipped.
                        if (!isSubmit) {
                            ToastUtil.showSecurity(R.string.contacts_savesucc);
                        }
                        setResult(11);
                        // The new or existing id is read from data.iqcId. Only a numeric value is
                        // stored and leads on to the picture upload, so a non-numeric value stops
                        // the chain there.
                        String data = FastJsonUtils.getStringMessage("data", result);
                        String iqcId = FastJsonUtils.getStringMessage("iqcId", data);
                        if (StringUtil.isNumber(iqcId)) {
                            whmsIqcId = Long.valueOf(iqcId);
                            upLoadFile(isSubmit);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void upLoadFile(boolean isSubmit) {
        // Uploads the current picture list under the record's id, using 19001 as the upload type.
        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(19001, whmsIqcId + "", new UpLoadFile.FileResultListener() {
            @Override
            public void result(int success, String keepId) {
                // Results other than JSON_NET_SUCC and 1000 open a retry dialog that can't be
                // dismissed with back or an outside tap.
                if (success != Global.JSON_NET_SUCC && success != 1000) {
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_hint));
                    param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                    DialogManger.showNormalDialog(IQCEditActivity.this, param, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String stats, DialogInterface dialog, int which) {
                            switch (which) {
                                // Cancel gives up on the upload but still goes on with submit or
                                // reload, so the record data stays saved.
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    if (isSubmit) {
                                        submit();
                                    } else {
                                        getData();
                                    }
                                    break;
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    // Upload retries call this method again with the same flag, so
                                    // it can repeat until it succeeds or the user cancels.
                                    upLoadFile(isSubmit);
                                    break;
                            }
                        }
                    });
                    return;
                }
                // After a successful upload, a submit continues to submit; a plain save reloads
                // the record from the server.
                if (isSubmit) {
                    submit();
                } else {
                    getData();
                }
            }
        });
    }

    @Override
    protected void loadDown() {
        // Loads only an existing record; a new one has nothing to fetch.
        if (whmsIqcId != 0)
            getData();
    }

    private void getData() {
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));
        BeanIQCInfo iqcInfo = new BeanIQCInfo();
        iqcInfo.whmsIqcId = (whmsIqcId);
        Vollytools.getInstance(this).JsonPost(iqcInfo, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanIQCInfoALS infoALS = FastJsonUtils.getSingleBean(result, BeanIQCInfoALS.class);
                        if (infoALS != null && infoALS.getData() != null) {
                            // Id and number are taken from the server, so later saves update this
                            // record.
                            whmsIqcId = (infoALS.getData().getIqcId());
                            whmsIqcNo = infoALS.getData().getIqcNo();
                            initHeard(infoALS.getData());
                        }
                        if (infoALS != null && infoALS.getData() != null) {
                            if (infoALS.getData().getIqcCheckList() != null) {
                                // The server's row list replaces the local one wholesale, so
                                // unsaved local rows are dropped.
                                if (datas != null) datas.clear();
                                datas.addAll(infoALS.getData().getIqcCheckList());
                                infoAdapter.setDatas(datas);
                                infoAdapter.notifyDataSetChanged();
                                // The batch button is offered only in edit mode.
                                if (UI_TYPE == 2001) showBatchOp();
                            }
                        }
                        if (infoALS != null && infoALS.getData() != null)
                            initPic(infoALS.getData().getFiles());
                    }
                    DialogManger.dismissLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initHeard(BeanIQCInfoALS.DataBean data) {
        if (UI_TYPE == 2002) {
            // Status shown comes from the status passed in with paramObject, not from the loaded
            // data.
            WhsmEnum.IQCStatus iqcStatus = WhsmEnum.IQCStatus.getIQCStatus(mThis.status);
            headerList.get(1).setContent(StringUtil.removeStrNull(data.getSummary(), "/")).setStatuName(iqcStatus.getName(), iqcStatus.getColor());
            headerList.get(2).setContent(data.getIqcNo());
            // The user name is added in parentheses after the formatted date, and only when it is
            // non-empty.
            String userinfo = StringUtil.isNotNUllEmpty(data.getIqcUserName()) ? "(" + data.getIqcUserName() + ")" : "";
            headerList.get(3).setContent(StringUtil.dateFormattingCorrection(data.getIqcDate(), DateUtils.timeformatYMdHm) + userinfo);
        } else {
            // Edit mode fills index 1 with the number and index 2 with the inspector name.
            headerList.get(1).setContent(data.getIqcNo());
            headerList.get(2).setContent(data.getIqcUserName());
        }
        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();
    }

    private void initPic(List<String> receiptPicList) {
        // Pictures are replaced, not merged: the list is cleared, then every URL is added as a
        // BitmapData flagged true.
        if (bitmapList != null) {
            bitmapList.clear();
        }
        if (receiptPicList != null) {
            for (String s : receiptPicList) {
                bitmapList.add(new BitmapData(s, true));
            }
        }
        mBitmapAdapter.notifyDataSetChanged();
        // Read-only mode with no pictures hides the picture gap line.
        if (bitmapList.size() == 0 && UI_TYPE == 2002) {
            upLoadPicGapLine.setVisibility(View.GONE);
        }
    }

    private void sacnnerBarCode(String strmsg) {
        // An empty scan is rejected without any request.
        if (!StringUtil.isNotNUllEmpty(strmsg)) {
            ToastUtil.showSecurity(R.string.scan_result_is_empty);
            return;
        }
        // Two independent requests follow: this one looks up an order number for the barcode, the
        // second fetches the receive items. Their responses may arrive in either order.
        BeanNoByBarCode byCode = new BeanNoByBarCode();
        byCode.barcode = (strmsg);
        // Errors from the number lookup are ignored; only the item request shows and dismisses the
        // loading dialog.
        Vollytools.getInstance(this).JsonPost(byCode, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onResponse(String result) {
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanNoByBarCodeALS byALS = FastJsonUtils.getSingleBean(result, BeanNoByBarCodeALS.class);
                        if (byALS != null && byALS.getData() != null) {
                            BeanNoByBarCodeALS.DataBean single = byALS.getData();
                            // Only edit mode writes the looked-up number into header index 1.
                            if (UI_TYPE == 2001) {
                                headerList.get(1).setContent(single.getOddNo());
                                headerApdater.setDatas(headerList);
                                headerApdater.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        BeanIqcReceiveItem item = new BeanIqcReceiveItem();
        item.scanNo = (strmsg);
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(item, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanIqcReceiveItemALS item = FastJsonUtils.getSingleBean(result, BeanIqcReceiveItemALS.class);
                        // No items for the scanned code gives a toast and leaves the list
                        // unchanged.
                        if (item != null && item.getData() != null && item.getData().size() > 0) {
                            initNoInfo(item.getData());
                            showBatchOp();
                        } else {
                            ToastUtil.showSecurity(R.string.whs_hint_TheSheetNumberHasNoData);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Merges scanned items into datas by receive-item id, putting each one at the top. A row
     * already present is moved up and keeps its entered quantities; a new row starts with zero
     * quantities. Example: datas [A, B] and scan [B, C] give [B, A] and then [C, B, A].
     */
    private void initNoInfo(List<BeanBaseIqcItem> itemList) {
        for (int i = 0; i < itemList.size(); i++) {
            BeanBaseIqcItem bean = itemList.get(i);
            boolean isHave = false;
            for (int j = 0; j < datas.size(); j++) {
                BeanBaseIqcItem bean1 = datas.get(j);
                if (bean1.getWhmsReceiveItemId() == bean.getWhmsReceiveItemId()) {
                    isHave = true;
                    // The old row object is kept, not the scanned copy, so values entered earlier
                    // survive a rescan.
                    datas.remove(j);
                    datas.add(0, bean1);
                    break;
                }
            }
            if (!isHave) {
                bean.setOkQuantity(0);
                bean.setNgQuantity(0);
                bean.setSpecialUseQuantity(0);
                datas.add(0, bean);
            }
        }
        infoAdapter.setDatas(datas);
        infoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 删除相关操作
     */
    private void deletData() {
        // Deleting needs at least one selected row.
        if (!StringUtil.isNotNUllEmpty(infoAdapter.getSeleDatas())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        opCheck.setChecked(false);
        for (BeanBaseIqcItem moBean : infoAdapter.getSeleDatas()) {
            if (datas != null) {
                // Uses List.remove(Object), so which row is removed depends on BeanBaseIqcItem's
                // equals.
                datas.remove(moBean);
            }
        }
        // Leaves batch mode once no rows remain; otherwise just clears the selection and
        // refreshes.
        if (!StringUtil.isNotNUllEmpty(datas)) changeSele(false);
        else {
            infoAdapter.getSeleDatas().clear();
            infoAdapter.notifyDataSetChanged();
        }
        showBatchOp();
        changeCheckAllStatus();
    }

    public void changeCheckAllStatus() {
        // Checked only when the selection is non-empty and the same size as the list, e.g. 3 of 3
        // selected; an empty list never counts as all selected.
        opCheck.setChecked(infoAdapter.getSeleDatas().size() > 0 && datas != null && (infoAdapter.getSeleDatas().size() == datas.size()));
    }

    private void changeSele(boolean isSele) {
        // Batch mode turns the left button into retain and the right one into a red delete, and
        // shows select-all; normal mode restores submit and a blue save.
        if (isSele) {
            mBatchOper.setText(R.string.cancel_oper);
            opL.setText(R.string.common_retain);
            opR.setBackgroundResource(R.drawable.shap_obbc_bg_red_r5);
            opR.setText(R.string.common_delet);
            opCheck.setVisibility(View.VISIBLE);
        } else {
            mBatchOper.setText(R.string.batch_oper);
            opL.setText(R.string.common_submit);
            opR.setBackgroundResource(R.drawable.shap_obbc_bg_blue_r5);
            opR.setText(R.string.common_save);
            opCheck.setVisibility(View.GONE);
        }
        // Either way, select-all starts unchecked.
        opCheck.setChecked(false);
        infoAdapter.setBatchOp(isSele);
    }

    public void showBatchOp() {
        // The batch-operation button shows only while there are rows.
        mBatchOper.setVisibility(StringUtil.isNotNUllEmpty(datas) ? View.VISIBLE : View.GONE);
    }
}
