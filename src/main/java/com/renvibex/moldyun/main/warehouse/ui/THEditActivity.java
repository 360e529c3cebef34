/*
 * Creates, edits or shows one return document. Status 0 or the SAVE status opens an editable mode
 * where scanned barcodes add item rows; any other status opens a read-only detail view. Scan
 * results come back through childOnActivityResult and feed two server lookups, and the returned
 * items are merged into datas, which is handed to infoAdapter after each change. Saving posts
 * every row, stores the returned id in returnId, uploads the attached images against it, then
 * either submits the document or reloads it through getData. A batch mode held by the adapter
 * turns the same two bottom buttons into keep and delete.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.HeaderInfo;
import com.renvibex.moldyun.main.common.ui.BaseEditActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseThItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanNoByBarCode;
import com.renvibex.moldyun.main.warehouse.bean.BeanNoByBarCodeALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanTHALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanThInfo;
import com.renvibex.moldyun.main.warehouse.bean.BeanThInfoALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanThSave;
import com.renvibex.moldyun.main.warehouse.bean.BeanThScannerItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanThSubmit;
import com.renvibex.moldyun.main.warehouse.bean.BeanThWaitItemALS;
import com.renvibex.moldyun.main.warehouse.dao.ThItemAdapter;
import com.renvibex.moldyun.main.warehouse.data.SummaryData;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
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
import com.renvibex.moldyun.view.customview.HeaderInfoView;

import java.util.ArrayList;
import java.util.List;

//退货编辑
public class THEditActivity extends BaseEditActivity {
    /**
     * Set in initData and used as the context for UserManager lookups.
     */
    private THEditActivity mThis;
    private HeaderInfoView mHInfo;
    private TextView mHNo;
    private List<HeaderInfo> headerList;
    private ThItemAdapter infoAdapter;
    /**
     * Working list of item rows; every change is followed by setDatas and notifyDataSetChanged on
     * infoAdapter.
     */
    private List<BeanBaseThItem> datas;
    private BeanTHALS.DataBean paramData;
    /**
     * Stays 0 when no paramObject arrived, and then initData picks the editable mode.
     */
    private int status;
    /**
     * 0 means the document is not yet stored on the server: save sends null for it and submit
     * refuses to run. It is overwritten from the save response and from getData.
     */
    private long returnId;
    private long userId;
    /**
     * Stays null until getData fills it, and is sent back with every save.
     */
    private String returnNo;
    private String userName;

    @Override
    public void childOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 is the one the scan button uses; result code 5 returns one edited row
        // under "paramObject".
        if (requestCode == 4 && resultCode == 5) {
            BeanBaseThItem paramObject = (BeanBaseThItem) data.getSerializableExtra("paramObject");
            if (paramObject != null) {
                // Replaces each row whose getOnlyKey matches, at the same position, so the list
                // order is kept.
                for (int i = 0; i < datas.size(); i++) {
                    BeanBaseThItem itemData = datas.get(i);
                    if (paramObject.getOnlyKey().equals(itemData.getOnlyKey())) {
                        datas.remove(i);
                        datas.add(i, paramObject);
                    }
                }
                infoAdapter.setDatas(datas);
                infoAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER) {
            if (data != null) {
                String barCode = data.getStringExtra("paramString");
                sacnnerBarCode(barCode);
            }
        }
    }

    @Override
    public void initView() {
        // mHInfo and mHNo come from the header layout that getHeadTopView supplies.
        addPartNumbe.setVisibility(View.GONE);
        upLoadPicGapLine.setVisibility(View.VISIBLE);
        mHInfo = mHeardTopView.findViewById(R.id.ht_whs_th);
        mHNo = mHeardTopView.findViewById(R.id.ht_whs_th_No);
    }

    @Override
    public void initData() {
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            paramData = (BeanTHALS.DataBean) intent.getSerializableExtra("paramObject");
            if (paramData != null) {
                status = paramData.getStatus();
                returnId = paramData.getReturnId();
            }
        }
        // Without a paramObject the logged-in user's name and id are used; otherwise the
        // document's own return user is used.
        userName = paramData == null ? UserManager.getInstances(mThis).getRealName() : paramData.getReturnUserRealName();
        userId = paramData == null ? UserManager.getInstances(mThis).getUserId() : paramData.getReturnUserId();
        headerList = new ArrayList<>();
        // Editable mode holds two header rows. UI_TYPE 2001 is passed to the adapter and is
        // checked again in getData, initHeard and the scan handling.
        if (status == WhsmEnum.THStatus.SAVE.getCode() || status == 0) {
            mHInfo.setTitle(R.string.whs_th_Voucher);
            mHInfo.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.GONE});
            uITitle = AppUtil.getRessString(R.string.whs_th_thTitle);
            headerList.add(new HeaderInfo(2003, 8001, ""));
            headerList.add(new HeaderInfo(2002, 8002, userName).setHintGAP(true));
            UI_TYPE = 2001;
        } else {
            // Detail mode hides the scan header, the scan and upload buttons and the bottom bar,
            // and turns off picture upload.
            mHeardTopView.setVisibility(View.GONE);
            uITitle = AppUtil.getRessString(R.string.whs_th_thDetailTitle);
            mFiltrate.setVisibility(View.INVISIBLE);
            upLoad.setVisibility(View.GONE);
            UI_TYPE = 2002;
            mBitmapAdapter.setShowUpLoad(false);
            // initHeard later writes into indexes 1, 2 and 3, so these four rows must stay in this
            // order.
            headerList.add(new HeaderInfo(2003, 8001, ""));
            headerList.add(new HeaderInfo(2006, 10001, ""));
            headerList.add(new HeaderInfo(2007, 8003, ""));
            headerList.add(new HeaderInfo(2007, 8004, ""));
            op.setVisibility(View.GONE);
        }
        headerApdater.setDatas(headerList);
        infoAdapter = new ThItemAdapter(this);
        infoAdapter.setUiType(UI_TYPE);
        infoRcv.setAdapter(infoAdapter);
        // Stays empty until loadDown or a scan fills it.
        datas = new ArrayList<>();
    }

    @Override
    public void setEventChild() {
        mBack.setOnClickListener(v -> finish());
        // Request code 4 here must match the check in childOnActivityResult.
        mFiltrate.setOnClickListener(v -> {//点击扫码
            Intent intent = new Intent(THEditActivity.this, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_WHS);
            startActivityForResult(intent, 4);
        });
        // Deletes the selected rows in batch mode; otherwise saves without submitting.
        opR.setOnClickListener(v -> {
            if (infoAdapter.isBatchOp()) {
                deletData();
            } else {
                savaData(false);
            }
        });
        // In batch mode this keeps only the selected rows and leaves batch mode; otherwise it
        // saves and then submits.
        opL.setOnClickListener(v -> {
            if (infoAdapter.isBatchOp()) {
                if (StringUtil.isNotNUllEmpty(infoAdapter.getSeleDatas())) {
                    // datas is cleared before the selection is copied in, and changeSele(false)
                    // then switches the buttons back to submit and save.
                    datas.clear();
                    datas.addAll(infoAdapter.getSeleDatas());
                    changeSele(false);
                } else {
                    ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
                }
            } else {
                savaData(true);
            }
        });
        mBatchOper.setOnClickListener(v -> {//批量操作
            changeSele(!infoAdapter.isBatchOp());
        });
        // Select-all clears the selection and, when checked, adds every row back.
        opCheck.setOnClickListener(v -> {//批量选择取消选择
            infoAdapter.getSeleDatas().clear();
            if (opCheck.isChecked()) {
                infoAdapter.getSeleDatas().addAll(datas);
            }
            infoAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Needs a saved id. On a success code it sets result 11 and closes the screen; any other code
     * only closes the loading dialog.
     */
    private void submit() {
        if (returnId == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSaveTheDataFirst);
            return;
        }
        BeanThSubmit bean = new BeanThSubmit();
        // The id goes out as text, so returnId 57 is sent as "57".
        bean.returnIds = returnId + "";
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_getSubmit));//showDialog
        /**开始提交数据到服务器**/
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    //解析返回的数据信息
                    if (code == Global.JSON_NET_SUCC) {//判断返回是否成功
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

    /**
     * Builds one BeanThSave holding all rows. When isSubmit is true, each row is validated first
     * and nothing is sent if any row fails.
     */
    private void savaData(boolean isSubmit) {
        if (datas.size() == 0) {//暂无数据可保存
            ToastUtil.showSecurity(R.string.whs_hint_PleaseInputMaterial);//请添加要退货的物料
            return;
        }
        // Both buttons stay disabled until validation fails or a response arrives, which blocks
        // repeated saves.
        opL.setEnabled(false);
        opR.setEnabled(false);
        BeanThSave bean = new BeanThSave();
        // A 0 id is sent as null, so a new document carries no id.
        bean.returnId = returnId == 0 ? null : returnId;
        bean.returnNo = returnNo;
        bean.returnType = 1;
        bean.returnUserId = userId;
        List<BeanThSave.BeanData> dataBean = new ArrayList<>();
        SummaryData summaryData = new SummaryData();
        for (int i = 0; i < datas.size(); i++) {
            BeanThSave.BeanData thSaveItem = new BeanThSave.BeanData();
            BeanBaseThItem item = datas.get(i);
            if (isSubmit) {//提交验证数据
                // The message names the row by its 1-based position, so a zero quantity on the
                // third row reads the common_LongWords_di text, "3", the common_LongWords_tiao
                // text, then the hint.
                if (item.getReturnQuantity() == 0) {//退货数量不能为0
                    String content = AppUtil.getRessString(R.string.common_LongWords_di) + "" + (i + 1) + "" + AppUtil.getRessString(R.string.common_LongWords_tiao) + ":" + AppUtil.getRessString(R.string.whs_hint_QuantityTHCannotBeZero);
                    ToastUtil.showSecurity(content);
                    opL.setEnabled(true);
                    opR.setEnabled(true);
                    return;
                }
                // A quantity of 5 against a returnable quantity of 4 stops the save here.
                if (item.getReturnQuantity() > item.getReturnableQuantityF()) {//退货数量不能超过可退数量
                    String content = AppUtil.getRessString(R.string.common_LongWords_di) + "" + (i + 1) + "" + AppUtil.getRessString(R.string.common_LongWords_tiao) + ":" + AppUtil.getRessString(R.string.whs_hint_moreThanTheQuantityToBeReturned);
                    ToastUtil.showSecurity(content);
                    opL.setEnabled(true);
                    opR.setEnabled(true);
                    return;
                }
            }
            // Each zero item id is sent as null rather than 0.
            thSaveItem.returnItemId = item.getReturnItemId() == 0 ? null : item.getReturnItemId();
            thSaveItem.iqcItemId = item.getIqcItemId() == 0 ? null : item.getIqcItemId();
            thSaveItem.receiveItemId = item.getReceiveItemId() == 0 ? null : item.getReceiveItemId();
            thSaveItem.inputItemId = item.getInputItemId() == 0 ? null : item.getInputItemId();
            thSaveItem.quantity = item.getReturnQuantity();
            thSaveItem.extType = item.getExtType();
            thSaveItem.remark = item.getRemark();
            // Collects part number, unit, data type and quantity per row; getSummary then yields
            // bean.summary.
            summaryData.setData(item.getPartNumber(), item.getWhmsUnitName(), item.getDataType(), item.getReturnQuantity() + "");
            dataBean.add(thSaveItem);
        }
        bean.returnItemOperateVOList = dataBean;
        bean.summary = summaryData.getSummary();
        // On the success path this dialog is left open through the upload and is closed by the
        // later submit or getData call.
        DialogManger.showLoadingDialog(this);
        /**开始保存数据到服务器**/
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
                opL.setEnabled(true);
                opR.setEnabled(true);
            }

            @Override
            public void onResponse(String response) {
                // Buttons are re-enabled as soon as any response arrives, before the code is
                // checked.
                opL.setEnabled(true);
                opR.setEnabled(true);
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    //判断返回的数据信息
                    if (code == Global.JSON_NET_SUCC) {//返回成功
                        if (!isSubmit) {
                            ToastUtil.showSecurity(R.string.contacts_savesucc);//保存成功
                        }
                        // Result 11 is set even for a plain save, so the caller sees a change
                        // whether or not a submit follows.
                        setResult(11);
                        String id = FastJsonUtils.getStringMessage("data", response);
                        // The id comes from the "data" field. Only a numeric id updates returnId
                        // and starts the upload chain; otherwise the dialog closes and nothing is
                        // reloaded.
                        if (StringUtil.isNumber(id)) {//返回的单据id为数字时上传图片
                            returnId = Long.valueOf(id);
                            upLoadFile(isSubmit);
                            return;
                        }
                    }
                    DialogManger.dismissLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                }
            }
        });

    }

    /**
     * Uploads bitmapList under type 19006, keyed by returnId. JSON_NET_SUCC and 1000 both count as
     * success; on any other code a retry dialog appears that back and outside taps cannot close.
     */
    private void upLoadFile(boolean isSubmit) {
        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(19006, returnId + "", new UpLoadFile.FileResultListener() {
            @Override
            public void result(int code, String msg) {
                if (code != Global.JSON_NET_SUCC && code != 1000) {
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_hint));
                    param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                    DialogManger.showNormalDialog(THEditActivity.this, param, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String pkid, DialogInterface dialog, int which) {
                            // Cancel still goes on to submit or reload, so a failed upload does
                            // not stop the save flow; the upload button calls this method again to
                            // retry.
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE://取消
                                    dialog.dismiss();
                                    if (isSubmit) {
                                        submit();
                                    } else {
                                        getData();
                                    }
                                    break;
                                case DialogInterface.BUTTON_POSITIVE://上传
                                    dialog.dismiss();
                                    upLoadFile(isSubmit);
                                    break;
                            }
                        }
                    });
                } else {//上传成功后提交或刷新数据
                    if (isSubmit) {
                        submit();
                    } else {
                        getData();
                    }
                }
            }
        });
    }

    /**
     * Loads only when an id exists, so a new document starts with no rows.
     */
    @Override
    protected void loadDown() {
        if (returnId != 0) {
            getData();
        }
    }

    /**
     * On a success code this refreshes returnId, returnNo, the header, the rows and the images
     * from one response.
     */
    private void getData() {//获取退货单数据详情
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));//显示加载框
        /**开始获取服务器数据**/
        BeanThInfo bean = new BeanThInfo();
        bean.returnId = returnId;
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    //成功获取到服务器数据
                    if (code == Global.JSON_NET_SUCC) {//判断返回是否成功
                        BeanThInfoALS dataALS = FastJsonUtils.getSingleBean(response, BeanThInfoALS.class);
                        if (dataALS != null && dataALS.getData() != null) {
                            returnId = dataALS.getData().getReturnId();
                            returnNo = dataALS.getData().getReturnNo();
                            /**initHeader**/
                            initHeard(dataALS.getData());
                        }
                        // Rows are replaced only when the response carries an item list; otherwise
                        // the current rows stay.
                        if (dataALS != null && dataALS.getData() != null && dataALS.getData().getReturnItemResultVOList() != null) {
                            if (datas != null) {
                                datas.clear();
                            }
                            datas.addAll(dataALS.getData().getReturnItemResultVOList());
                            infoAdapter.setDatas(datas);
                            infoAdapter.notifyDataSetChanged();
                            // The batch button is only offered in editable mode.
                            if (UI_TYPE == 2001) {
                                showBatchOp();
                            }
                        }
                        if (dataALS != null && dataALS.getData() != null) {
                            /**initPicList**/
                            initPic(dataALS.getData().getFiles());
                        }
                    }
                    DialogManger.dismissLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Detail mode fills header rows 1 to 3; editable mode only shows the document number in mHNo.
     */
    private void initHeard(BeanThInfoALS.DataBean data) {
        if (UI_TYPE == 2002) {//详情模式加载表头字段
            WhsmEnum.THStatus stus = WhsmEnum.THStatus.getTHStatus(data.getStatus());
            // Row 1 gets the summary text, passed through removeStrNull with "/", plus the status
            // name and colour from THStatus.
            headerList.get(1)
                    .setContent(StringUtil.removeStrNull(data.getSummary(), "/"))
                    .setStatuName(stus.getName(), stus.getColor());
            headerList.get(2).setContent(StringUtil.removeStrNull(data.getReturnNo()));//单号不能为空，转空
            // A return user named X adds "(X)" after the formatted date; an empty name adds
            // nothing.
            String realName = "";
            if (StringUtil.isNotNUllEmpty(data.getReturnUserRealName())) {
                realName = "(" + data.getReturnUserRealName() + ")";
            }
            headerList.get(3).setContent(StringUtil.dateFormattingCorrection(data.getReturnDate(), DateUtils.timeformatYMdHm) + realName);//退货日期
        } else {
            mHNo.setText(StringUtil.removeStrNull(data.getReturnNo()));//单号不能为空，转空
        }
        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();
    }

    /**
     * Replaces the image list with server URLs, each wrapped as BitmapData with true.
     */
    private void initPic(List<String> urlList) {
        if (bitmapList != null) {
            bitmapList.clear();
        }
        if (urlList != null) {
            for (String url : urlList) {
                BitmapData data = new BitmapData(url, true);
                bitmapList.add(data);
            }
        }
        mBitmapAdapter.notifyDataSetChanged();
        // In detail mode with no images the gap line is hidden as well.
        if (bitmapList.size() == 0 && UI_TYPE == 2002) {
            upLoadPicGapLine.setVisibility(View.GONE);
        }
    }

    /**
     * Sends two independent requests for one barcode. The first, with no loading dialog, only sets
     * the document number in editable mode. The second loads the item rows. Their responses can
     * arrive in either order.
     */
    private void sacnnerBarCode(String barcode) {
        if (!StringUtil.isNotNUllEmpty(barcode)) {
            ToastUtil.showSecurity(R.string.scan_result_is_empty);
            return;
        }
        /**根据条码获取单号**/
        BeanNoByBarCode requestBean = new BeanNoByBarCode();
        requestBean.barcode = barcode;
        Vollytools.getInstance(this).JsonPost(requestBean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    //成功获取到服务器数据
                    if (code == Global.JSON_NET_SUCC) {//判断返回是否成功
                        BeanNoByBarCodeALS noALS = FastJsonUtils.getSingleBean(response, BeanNoByBarCodeALS.class);
                        if (noALS != null && noALS.getData() != null) {
                            BeanNoByBarCodeALS.DataBean bData = noALS.getData();
                            if (UI_TYPE == 2001) {
                                mHNo.setText(StringUtil.removeStrNull(bData.getOddNo()));//单号不能为空，转空
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The second request sends the same barcode as scanNo and shows the loading dialog.
        BeanThScannerItem bean = new BeanThScannerItem();
        bean.scanNo = barcode;
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    //成功获取到服务器数据
                    if (code == Global.JSON_NET_SUCC) {//判断返回是否成功
                        BeanThWaitItemALS dataALS = FastJsonUtils.getSingleBean(response, BeanThWaitItemALS.class);
                        // An empty or missing item list only shows a no-data hint and leaves datas
                        // unchanged.
                        if (dataALS != null && dataALS.getData() != null && dataALS.getData().size() > 0) {
                            initNoInfo(dataALS.getData());
                            showBatchOp();
                        } else {
                            ToastUtil.showSecurity(R.string.whs_hint_TheSheetNumberHasNoData);//扫描的单号没有数据
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each scanned row with a matching getOnlyKey moves the existing row, not the scanned copy, to
     * the top; unmatched rows are inserted at the top. Example: datas [A,B] and a scan of [B,C]
     * give [B,A], then [C,B,A].
     */
    private void initNoInfo(List<BeanBaseThItem> datasDetail) {
        for (int i = 0; i < datasDetail.size(); i++) {
            boolean isNoEqueItem = false;
            BeanBaseThItem bean = datasDetail.get(i);
            for (int j = 0; j < datas.size(); j++) {
                BeanBaseThItem beanItem = datas.get(j);
                if (beanItem.getOnlyKey().equals(bean.getOnlyKey())) {
                    /** 如果有相同的值，那么将它移到最顶部 move top**/
                    isNoEqueItem = true;
                    datas.remove(j);
                    datas.add(0, beanItem);
                    break;
                }
            }
            if (!isNoEqueItem) {
                datas.add(0, bean);
            }
        }
        infoAdapter.setDatas(datas);
        infoAdapter.notifyDataSetChanged();
    }


    /**
     * Only delegates to the base class.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * This layout holds the ht_whs_th and ht_whs_th_No views looked up in initView.
     */
    @Override
    protected int getHeadTopView() {
        return R.layout.heard_top_whs_th;
    }

    /**
     * Needs a selection. Each selected row is removed from datas by equals. When no rows remain,
     * batch mode ends; otherwise only the selection is cleared. Afterwards the batch button and
     * select-all state are refreshed.
     */
    private void deletData() {
        if (!StringUtil.isNotNUllEmpty(infoAdapter.getSeleDatas())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        // Select-all is unchecked before the rows are removed.
        opCheck.setChecked(false);
        for (BeanBaseThItem itemData : infoAdapter.getSeleDatas()) {
            if (datas != null) {
                datas.remove(itemData);
            }
        }
        if (!StringUtil.isNotNUllEmpty(datas)) {
            changeSele(false);
        } else {
            infoAdapter.getSeleDatas().clear();
            infoAdapter.notifyDataSetChanged();
        }
        showBatchOp();
        changeCheckAllStatus();
    }

    /**
     * Checked only when the selection is non-empty and its size equals the row count: 3 of 3 rows
     * checks it, 0 of 0 does not.
     */
    public void changeCheckAllStatus() {
        boolean isSele = infoAdapter.getSeleDatas().size() > 0 && datas != null && infoAdapter.getSeleDatas().size() == datas.size();
        opCheck.setChecked(isSele);
    }

    /**
     * Switches the bottom buttons between batch labels (keep, and delete on red) and normal labels
     * (submit, and save on blue). It always unchecks select-all and stores the mode in the
     * adapter, which the button listeners read through isBatchOp.
     */
    private void changeSele(boolean isSele) {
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
        opCheck.setChecked(false);
        infoAdapter.setBatchOp(isSele);
    }

    /**
     * The batch button is visible only while there is at least one row.
     */
    public void showBatchOp() {
        mBatchOper.setVisibility(StringUtil.isNotNUllEmpty(datas) ? View.VISIBLE : View.GONE);
    }
}
