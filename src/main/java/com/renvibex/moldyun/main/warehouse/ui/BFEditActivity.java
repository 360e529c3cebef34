/*
 * Runs a screen for creating, editing or viewing a discard record: a header, a list of
 * stock-position items with quantities, and attached pictures. initData reads the record passed in
 * the Intent and picks editable mode (UI_TYPE 2001) or read-only mode (UI_TYPE 2002). loadDown
 * then fetches an already saved record through getData, which fills the header, the items and the
 * pictures. The save button chain runs save, then upLoadFile, then either submit or a reload
 * through getData, and each step passes whmsDiscardId along. The item list datas is shared with
 * infoAdapter, whose selection set drives batch deletion.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.HeaderInfo;
import com.renvibex.moldyun.main.common.ui.AddMaterialActivity;
import com.renvibex.moldyun.main.common.ui.BaseEditActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanBFInfo;
import com.renvibex.moldyun.main.warehouse.bean.BeanBFItemInfoALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanBFMALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanBFSave;
import com.renvibex.moldyun.main.warehouse.bean.BeanBFSubmit;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseBFItem;
import com.renvibex.moldyun.main.warehouse.dao.BFItemAdapter;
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
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//报废新增和编辑
public class BFEditActivity extends BaseEditActivity {
    /**
     * Header rows in display order; initHeard writes by index, so the order built in initData must
     * match the indexes used there.
     */
    private List<HeaderInfo> headerList;
    /**
     * The record passed in by the caller; null means a new record, and the user fields then come
     * from the logged-in user.
     */
    private BeanBFMALS.DataBean paramData;
    /**
     * 0 means the record has not been saved yet; save sends it as null, and getData or a save
     * response replaces it with the server's id.
     */
    private long whmsDiscardId;
    /**
     * Only set from getData, and sent back unchanged on save so the server keeps the same number.
     */
    private String whmsDiscardNo;
    /**
     * Stays at its default when no record is passed in; only decides the mode in initData.
     */
    private int status;
    private long userId;
    private String userName;

    private BFItemAdapter infoAdapter;
    /**
     * The same list object is handed to infoAdapter by setDatas, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<BeanBaseBFItem> datas;

    private BFEditActivity mThis;

    @Override
    public void initView() {
        // initData shows this button again for editable records.
        addPartNumbe.setVisibility(View.GONE);
        upLoadPicGapLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            paramData = (BeanBFMALS.DataBean) intent.getSerializableExtra("paramObject");
            if (paramData != null) {
                status = paramData.getStatus();
                whmsDiscardId = paramData.getDiscardId();
            }
        }
        // An existing record keeps its own discard user; a new one uses the logged-in user, and
        // userId follows the same rule.
        userName = paramData == null ? UserManager.getInstances(mThis).getRealName() : paramData.getDiscardUserRealName();
        userId = paramData == null ? UserManager.getInstances(mThis).getUserId() : paramData.getDiscardUserId();
        headerList = new ArrayList<>();
        mFiltrate.setVisibility(View.INVISIBLE);
        // Submitted, approved or revoked records open read-only, with the action bar and picture
        // upload hidden.
        if (status == WhsmEnum.BFStatus.SUBMIT.getCode()
                || status == WhsmEnum.BFStatus.AUDIT_PASS.getCode()
                || status == WhsmEnum.BFStatus.AUDIT_REPEAL.getCode()) {
            uITitle = AppUtil.getRessString(R.string.whs_bfm_Deatil_title);
            op.setVisibility(View.GONE);
            upLoad.setVisibility(View.GONE);
            UI_TYPE = 2002;
            mBitmapAdapter.setShowUpLoad(false);
            // Four rows; initHeard fills index 1 with the summary and status, index 2 with the
            // number and index 3 with the date plus the user.
            headerList.add(new HeaderInfo(2003, 9001, ""));
            headerList.add(new HeaderInfo(2006, 10001, ""));
            headerList.add(new HeaderInfo(2007, 9003, ""));
            headerList.add(new HeaderInfo(2007, 9004, ""));
        } else {
            op.setVisibility(View.VISIBLE);
            addPartNumbe.setVisibility(View.VISIBLE);
            uITitle = AppUtil.getRessString(R.string.whs_bfm_apply_title);
            headerList.add(new HeaderInfo(2003, 9001, ""));
            headerList.add(new HeaderInfo(2002, 9003, AppUtil.getRessString(R.string.whs_hint_no_AutomaticallyGenerate)));
            headerList.add(new HeaderInfo(2002, 9002, userName).setHintGAP(true));
            UI_TYPE = 2001;
        }
        headerApdater.setDatas(headerList);
        // The adapter gets the same UI type so that item rows match the mode.
        infoAdapter = new BFItemAdapter(this);
        infoAdapter.setUiType(UI_TYPE);
        infoRcv.setAdapter(infoAdapter);
        datas = new ArrayList<>();

    }

    /**
     * Writes server data into the header rows built in initData. For example, a date with discard
     * user name N shows as the formatted date followed by "(N)", and an empty name adds nothing.
     */
    private void initHeard(BeanBFItemInfoALS.DataBean beanData) {
        String discatdUserInfo;
        if (UI_TYPE == 2002) {
            WhsmEnum.BFStatus bfStatus = WhsmEnum.BFStatus.getBFStatus(beanData.getStatus());
            // "/" is passed as the fallback text for the summary, and the status name and its
            // color come from the status code.
            headerList.get(1)
                    .setContent(StringUtil.removeStrNull(beanData.getSummary(), "/"))
                    .setStatuName(bfStatus.getName(), bfStatus.getColor());
            headerList.get(2)
                    .setContent(StringUtil.removeStrNull(beanData.getDiscardNo()));
            discatdUserInfo = StringUtil.isNotNUllEmpty(beanData.getDiscardUserRealName()) ? ("(" + beanData.getDiscardUserRealName() + ")") : "";
            headerList.get(3)
                    .setContent(StringUtil.dateFormattingCorrection(beanData.getDiscardDate(), DateUtils.timeformatYMdHm) + discatdUserInfo);
        } else {
            headerList.get(1)
                    .setContent(beanData.getDiscardNo());
        }
        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();
    }

    @Override
    public void setEventChild() {
        // opR deletes the selection in batch mode and saves otherwise; opL leaves batch mode or
        // saves and then submits.
        mBack.setOnClickListener(view -> {
            finish();
        });
        addPartNumbe.setOnClickListener(v -> {
            // Request code 7 is handled in childOnActivityResult, and the current items go along
            // in "paramList".
            Intent intent = new Intent(mThis, AddMaterialActivity.class);
            intent.putExtra("paramIntStatus", PublicEnum.SEARCH_TYPE.BF_PARTNUMBER.getCode());
            intent.putExtra("paramList", (Serializable) datas);
            startActivityForResult(intent, 7);
        });
        opR.setOnClickListener(v -> {
            if (infoAdapter.isBatchOp()) {
                deletData();
            } else save(false);
        });
        opL.setOnClickListener(v -> {
            if (infoAdapter.isBatchOp()) {
                changeSele(false);
            } else save(true);
        });
        mBatchOper.setOnClickListener(v -> changeSele(!infoAdapter.isBatchOp()));
        // Select-all either fills the selection with every item or leaves it empty, based on the
        // checkbox state after the click.
        opCheck.setOnClickListener(v -> {
            infoAdapter.getSeleDatas().clear();
            if (opCheck.isChecked())
                infoAdapter.getSeleDatas().addAll(datas);
            infoAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void loadDown() {
        // Only a saved record has data to fetch; a new record starts with an empty list.
        if (whmsDiscardId != 0)
            getData();
    }

    @Override
    public void childOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 5 for request 4 carries one edited item. An entry with the same stockPosId is
        // replaced in place and keeps its discardItemId, so save updates it instead of adding it.
        // For example, an entry at index 2 with item id 12 is replaced by the new bean at index 2,
        // with the id set to 12.
        if (requestCode == 4
                && resultCode == 5) {
            BeanBaseBFItem bean = (BeanBaseBFItem) data.getSerializableExtra("paramObject");
            if (bean != null) {
                //判断是否添加过
                for (int i = 0; i < datas.size(); i++) {
                    BeanBaseBFItem bf = datas.get(i);
                    if (bf.getStockPosId() == bean.getStockPosId()) {
                        if (bf.getDiscardItemId() != 0) {
                            bean.setDiscardItemId(bf.getDiscardItemId());
                        }
                        datas.remove(i);
                        datas.add(i, bean);
                        infoAdapter.setDatas(datas);
                        infoAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                // An item that is not yet in the list goes to the top.
                datas.add(0, bean);
                infoAdapter.setDatas(datas);
                infoAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 7 && resultCode == 5) {
            if (data != null) {
                List<BeanBaseBFItem> paramData = (List<BeanBaseBFItem>) data.getSerializableExtra("paramList");
                if (StringUtil.isNotNUllEmpty(paramData)) {
                    // Picked items are put in front as a group, keeping their order.
                    datas.addAll(0, paramData);
                    infoAdapter.setDatas(datas);
                    infoAdapter.notifyDataSetChanged();
                    // The batch button appears once the list has items.
                    showBatchOp();
                }
            }
        }
    }

    /**
     * Fetches the record by discardId, then refreshes the ids, the header, the items and the
     * pictures. An error only closes the loading dialog.
     */
    private void getData() {
        DialogManger.showLoadingDialog(BFEditActivity.this, AppUtil.getRessString(R.string.now_loading));
        BeanBFInfo post = new BeanBFInfo();
        post.discardId = whmsDiscardId;
        Vollytools.getInstance(this).JsonPost(post, new MyCallback<String>() {
            @Override
            public void onError(int code, String e) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanBFItemInfoALS bean = FastJsonUtils.getSingleBean(response, BeanBFItemInfoALS.class);
                        if (bean != null && bean.getData() != null) {
                            // Taking the id and number from the server makes later saves target
                            // this record.
                            whmsDiscardId = bean.getData().getDiscardId();
                            whmsDiscardNo = bean.getData().getDiscardNo();
                            initHeard(bean.getData());
                        }
                        if (bean != null && bean.getData() != null && bean.getData().getDiscardItemResultVOList() != null) {
                            // Refilling the shared list in place keeps the adapter's reference
                            // valid.
                            if (datas != null) {
                                datas.clear();
                            }
                            datas.addAll(bean.getData().getDiscardItemResultVOList());
                            infoAdapter.setDatas(datas);
                            infoAdapter.notifyDataSetChanged();
                            // Batch operations are offered only in editable mode.
                            if (UI_TYPE == 2001) {
                                showBatchOp();
                            }
                        }
                        if (bean != null && bean.getData() != null) {
                            initPic(bean.getData().getFileIdList());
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
     * Rebuilds the picture list from the server's file ids. In read-only mode the gap line is
     * hidden when there are no pictures.
     */
    private void initPic(List<String> fileList) {
        if (bitmapList != null) {
            bitmapList.clear();
        }
        if (fileList != null) {
            for (String f : fileList) {
                bitmapList.add(new BitmapData(f, true));
            }
        }
        mBitmapAdapter.notifyDataSetChanged();
        if (bitmapList.size() == 0 && UI_TYPE == 2002) {
            upLoadPicGapLine.setVisibility(View.GONE);
        }
    }

    /**
     * Uploads the pictures under type 19007 and the current record id, which save has just set. A
     * result of Global.JSON_NET_SUCC or 1000 continues with submit or a reload. On failure, cancel
     * continues the same way without the pictures, and upload calls this method again with the
     * same flag.
     */
    private void upLoadFile(boolean isSubmit) {
        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(19007, whmsDiscardId + "", (isSucc, message) -> {
            if (isSucc == Global.JSON_NET_SUCC || isSucc == 1000) {
                if (isSubmit) submit();
                else {
                    getData();
                }
            } else {
                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.common_hint));
                param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                param.setBackCancel(false);
                param.setOutCancel(false);
                param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                DialogManger.showNormalDialog(mThis, param, (text, dialog, which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            if (isSubmit) submit();
                            else {
                                getData();
                            }
                            break;
                        case DialogInterface.BUTTON_POSITIVE:
                            dialog.dismiss();
                            upLoadFile(isSubmit);
                            break;
                    }
                });
            }
        });
    }

    /**
     * Builds the save request from datas. Both buttons are disabled to block repeat taps and
     * enabled again on each early return and on each response. Quantity checks apply only when
     * submitting. For example, if the second item has quantity 5 and a discardable quantity of 3,
     * the message names row 2 (i + 1) and nothing is sent.
     */
    private void save(boolean isSubmit) {
        opL.setEnabled(false);
        opR.setEnabled(false);
        BeanBFSave post = new BeanBFSave();
        // A null id asks the server to create the record, while a non-zero id updates it.
        post.discardId = whmsDiscardId == 0 ? null : whmsDiscardId;
        post.discardNo = whmsDiscardNo;
        post.discardUserId = userId;
        List<BeanBFSave.DiscardItemOperateVOList> postData = new ArrayList<>();
        // The empty-list check comes after the buttons are disabled, so it has to enable them
        // again.
        if (datas == null || datas.size() == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseInputMaterial);
            opL.setEnabled(true);
            opR.setEnabled(true);
            return;
        }
        // Collects part number, unit, type and quantity of each item to produce the summary text
        // sent with the record.
        SummaryData sData = new SummaryData();
        for (int i = 0; i < datas.size(); i++) {
            BeanBaseBFItem data = datas.get(i);
            BeanBFSave.DiscardItemOperateVOList bean = new BeanBFSave.DiscardItemOperateVOList();
            if (data.getQuantity() == 0 && isSubmit) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (i + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao) + AppUtil.getRessString(R.string.whs_hint_QuantityBFCannotBeZero));
                opL.setEnabled(true);
                opR.setEnabled(true);
                return;
            }
                if(data.getQuantity()>data.getDiscardableQuantity() && isSubmit){
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (i + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao) + AppUtil.getRessString(R.string.whs_hint_moreThanTheQuantityToBeAbleBF));
                opL.setEnabled(true);
                opR.setEnabled(true);
                return;
            }

            // Item id 0 marks a new line and is sent as null.
            bean.discardItemId = data.getDiscardItemId() == 0 ? null : data.getDiscardItemId();
            // The quantity goes through Float and trimZero, and the same value is used for the
            // summary.
            bean.quantity = BigDecimalUtils.trimZero(Float.valueOf(data.getQuantity()));
            bean.remark = data.getRemark();
            bean.stockPosId = data.getStockPosId();
            sData.setData(data.getPartNumber(), data.getPartNumberUnit(), data.getDataType(), BigDecimalUtils.trimZero(Float.valueOf(data.getQuantity())));
            postData.add(bean);
        }
        post.discardItemOperateVOList = postData;
        post.summary = sData.getSummary();
        DialogManger.showLoadingDialog(BFEditActivity.this, AppUtil.getRessString(R.string.now_save));
        Vollytools.getInstance(BFEditActivity.this).JsonPost(post, new MyCallback<String>() {
            @Override
            public void onError(int code, String e) {
                DialogManger.dismissLoadingDialog();
                opL.setEnabled(true);
                opR.setEnabled(true);
            }

            @Override
            public void onResponse(String response) {
                opL.setEnabled(true);
                opR.setEnabled(true);
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        if (!isSubmit)
                            ToastUtil.showSecurity(R.string.contacts_savesucc);
                        // The server returns the record id in "data". Only a numeric value leads
                        // to the picture upload, and storing it first lets submit pass its zero-id
                        // check.
                        String result = FastJsonUtils.getStringMessage("data", response);
                        if (StringUtil.isNumber(result)) {
                            whmsDiscardId = Long.valueOf(result);
                            upLoadFile(isSubmit);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Submits a record that has already been saved, by id only, and closes the screen on success.
     */
    private void submit() {
        //提交
        if (whmsDiscardId == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSaveTheDataFirst);
            return;
        }
        BeanBFSubmit post = new BeanBFSubmit();
        post.discardId = whmsDiscardId;
        DialogManger.showLoadingDialog(BFEditActivity.this, AppUtil.getRessString(R.string.now_getSubmit));
        Vollytools.getInstance(BFEditActivity.this).JsonPost(post, new MyCallback<String>() {
            @Override
            public void onError(int code, String e) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.submitSucc);
                        mThis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Removes the selected items from datas, then clears the selection and refreshes the list, the
     * batch button and the select-all box. An empty list also leaves batch mode.
     */
    private void deletData() {
        if (!StringUtil.isNotNUllEmpty(infoAdapter.getSeleDatas())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        opCheck.setChecked(false);
        // Items are removed from the shared list by equality, so the adapter sees the change after
        // notifyDataSetChanged.
        for (BeanBaseBFItem a : infoAdapter.getSeleDatas()) {
            if (datas != null)
                datas.remove(a);
        }
        if (!StringUtil.isNotNUllEmpty(datas)) {
            changeSele(false);
        } else {
            infoAdapter.getSeleDatas().clear();
            infoAdapter.notifyDataSetChanged();
        }
        infoAdapter.getSeleDatas().clear();
        infoAdapter.notifyDataSetChanged();
        showBatchOp();
        changeCheckAllStatus();
    }

    /**
     * The box is checked only when the selection is non-empty and its size equals the number of
     * items.
     */
    public void changeCheckAllStatus() {
        if (infoAdapter.getSeleDatas().size() > 0 && datas != null && infoAdapter.getSeleDatas().size() == datas.size()) {
            opCheck.setChecked(true);
        } else
            opCheck.setChecked(false);
    }

    /**
     * Switches the bottom buttons between batch mode (cancel, plus delete in red) and normal mode
     * (submit, plus save in blue). The adapter flag set here decides what opL and opR do when
     * clicked.
     */
    private void changeSele(boolean b) {
        if (b) {
            mBatchOper.setText(R.string.cancel_oper);
            opL.setText(R.string.common_cancel);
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
        infoAdapter.setBatchOp(b);
    }

    /**
     * Shows the batch button only while datas has items.
     */
    public void showBatchOp() {
        mBatchOper.setVisibility(StringUtil.isNotNUllEmpty(datas) ? View.VISIBLE : View.GONE);
    }


}
