/*
 * Screen for creating, editing or viewing a goods-receipt record with no purchase order, built on
 * the header list, item list and picture grid of BaseEditActivity. initData reads an optional
 * record from the intent and picks an editable layout (UI_TYPE 2001) or a read-only one (2002).
 * loadDown then fetches the factory side menu and, when a receiveId exists, the saved record.
 * Saving posts the header and items, keeps the returned receiveId, uploads pictures against it,
 * and then either reloads or submits. The chosen factory reaches factoryId through the
 * SideConstant slot named by key, and save refuses to run until factoryId is non-zero.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.HeaderInfo;
import com.renvibex.moldyun.main.common.ui.AddMaterialActivity;
import com.renvibex.moldyun.main.common.ui.BaseEditActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseSHItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanGeneralSHInfoALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosFactory;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosFactoryALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHInfo;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHMALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHMaterialSearchDataALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHNoPoALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanShNoPo;
import com.renvibex.moldyun.main.warehouse.bean.BeanWhsSubmit;
import com.renvibex.moldyun.main.warehouse.dao.SHinfoNoPoItemAdapter;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoPoSHActivity extends BaseEditActivity {

    /**
     * Renders datas and owns the batch selection set that delete and select-all work on.
     */
    private SHinfoNoPoItemAdapter infoAdapter;
    /**
     * Material rows in display order; save sends them with sortOrder equal to index plus one, and
     * getLoad swaps this reference for the server's list.
     */
    private List<BeanBaseSHItem> datas;
    /**
     * Header rows addressed by position: initShInfo and the side-menu callback write to fixed
     * indexes, so the order built in initData must stay as it is.
     */
    private List<HeaderInfo> headerList;
    /**
     * Record handed in by the caller; null means a brand-new receipt.
     */
    private BeanSHMALS.DataBean paramData;
    /**
     * Starts as ALL and is replaced from paramData; only RECEIV selects the read-only layout.
     */
    private int status;
    /**
     * Zero means not yet saved; save sends it as null, and a successful save replaces it with the
     * id the server returns.
     */
    private long receiveId;
    private String userName;
    private long userId;
    /**
     * Zero means no factory chosen, which makes save stop with a toast.
     */
    private long factoryId = 0;
    /**
     * Name of the SideConstant slot that holds this screen's factory selection.
     */
    private String key = "FactoryKey";
    /**
     * Counter handed out as local ids to rows; it starts at 1 and only grows, so each row added
     * during the screen's life gets a distinct value.
     */
    private long custId = 1;

    @Override
    public void initView() {
        // Default status before initData runs; the add-material button stays hidden until initData
        // decides the layout is editable.
        status = WhsmEnum.SHStatus.ALL.getCode();
        addPartNumbe.setVisibility(View.GONE);

    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            paramData = (BeanSHMALS.DataBean) intent.getSerializableExtra("paramObject");
            if (paramData != null) {
                status = paramData.getStatus();
                receiveId = paramData.getReceiveId();
            }
        }
        // Without a passed record the logged-in user becomes the receiver; otherwise the stored
        // receiver is kept, and this userId is what save sends as receiveUserId.
        userName = paramData == null ? UserManager.getInstances(this).getRealName() : paramData.getReceiveUserName();
        userId = paramData == null ? UserManager.getInstances(this).getUserId() : paramData.getReceiveUserId();

        headerList = new ArrayList<>();
        // Every status except RECEIV opens the editable layout with the add-material button shown.
        if (status != WhsmEnum.SHStatus.RECEIV.getCode()) {
            uITitle = AppUtil.getRessString(R.string.shm_noPoReceiv);
            UI_TYPE = 2001;
            mFiltrate.setVisibility(View.GONE);
            addPartNumbe.setVisibility(View.VISIBLE);
        } else {
            uITitle = AppUtil.getRessString(R.string.shm_noPoReceivDetail);
            // Read-only layout hides the action bar and upload control, and the picture adapter
            // stops offering an add slot.
            op.setVisibility(View.GONE);
            mFiltrate.setVisibility(View.INVISIBLE);
            upLoad.setVisibility(View.GONE);
            UI_TYPE = 2002;
            mBitmapAdapter.setShowUpLoad(false);
        }

        // In the editable layout initShInfo later writes the receipt number to index 1, the
        // factory name to index 2 and the receiver to index 3; index 2 is also where the side menu
        // puts the chosen factory.
        if (UI_TYPE == 2001) {
            headerList.add(new HeaderInfo(2003, 4002, ""));
            headerList.add(new HeaderInfo(2002, 2001,
                    "").setSignIcon(R.mipmap.xinghao).setHintText(AppUtil.getRessString(R.string.hint_no_AutomaticallyGenerate)));
            headerList.add(new HeaderInfo(2001, 2003,
                    "").setSignIcon(R.mipmap.xinghao));
            headerList.add(new HeaderInfo(2002, 2002, userName).setHintGAP(true));
        } else {
            // Read-only rows: initShInfo fills index 1 with the summary, 2 with the receipt
            // number, 3 with the receiver and 4 with the factory name.
            headerList.add(new HeaderInfo(2003, 4002, ""));
            headerList.add(new HeaderInfo(2006, 10001, ""));
            headerList.add(new HeaderInfo(2007, 2001, ""));
            headerList.add(new HeaderInfo(2007, 2002, ""));
            headerList.add(new HeaderInfo(2007, 2003, ""));
        }

        headerApdater.setDatas(headerList);
        infoAdapter = new SHinfoNoPoItemAdapter(this);
        infoAdapter.setUiType(UI_TYPE);

        infoRcv.setAdapter(infoAdapter);

        // Starts empty rather than null so save, showBatchOp and the size checks in getFactoryData
        // work before getLoad replaces the list.
        datas = new ArrayList<>();


    }


    @Override
    public void onResume() {
        super.onResume();
        // KEY_ONE is shared through the SideConstant class, so it is pointed back at this screen's
        // slot every time the screen returns to the front.
        SideConstant.KEY_ONE = key;
    }

    @Override
    public void setEventChild() {
        // The clicked position is not examined; a cached factory list opens at once, otherwise
        // getFactoryData fetches it and opens the menu in its callback.
        headerApdater.setClickable((position, view) -> {
            if (sideDataList.size() > 0) {
                mSideView.setMenuDataList(sideDataList);
                openMenu();
            } else {
                getFactoryData(true);
            }
        });

        mBack.setOnClickListener(v -> {
            finish();

        });

        // On confirm, the name and id stored under key are read, nulls become empty strings, and
        // the name goes to header index 2.
        mSideView.setCloseMenuCallBack(openData -> {
            if (openData) {
                String name = SideConstant.getSideConstantName(key, mMenuparam.isRemovePlaceholder());
                String id = SideConstant.getSideConstantId(key, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());

                if (name == null) {
                    name = "";
                }
                if (id == null) {
                    id = "";
                }
                headerList.get(2).setContent(name);
                // A numeric id becomes factoryId, so "12" gives 12 while "" or any non-number
                // resets it to 0 and blocks save.
                if (StringUtil.isNumber(id)) {
                    factoryId = Long.valueOf(id);
                } else {
                    factoryId = 0;
                }
                headerApdater.setDatas(headerList);
                headerApdater.notifyDataSetChanged();
            } else {
                // Closing without confirming drops whatever was stored under key.
                SideConstant.removeSideOneData(key);
            }
            closeMenu();
        });

        addPartNumbe.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddMaterialActivity.class);
            intent.putExtra("paramIntStatus", PublicEnum.SEARCH_TYPE.SH_PARTNUMBER.getCode());
            // Request code 14 is handled in childOnActivityResult, which turns the picked
            // materials into new rows.
            startActivityForResult(intent, 14);
        });

        // In batch mode the right button deletes the selection; otherwise it saves without
        // submitting.
        opR.setOnClickListener(v -> {
            if (infoAdapter.isBatchOp()) {
                deletData();
            } else {
                save(false);
            }
        });

        // In batch mode the left button leaves batch mode; otherwise it saves and then submits.
        opL.setOnClickListener(v -> {
            if (infoAdapter.isBatchOp()) {
                changeSele(false);
            } else {
                save(true);
            }
        });

        mBatchOper.setOnClickListener(v -> {
            changeSele(!infoAdapter.isBatchOp());
        });


        opCheck.setOnClickListener(v -> {
            // Select-all rebuilds the selection from scratch, either every row or none.
            infoAdapter.getSeleDatas().clear();
            if (opCheck.isChecked()) {
                infoAdapter.getSeleDatas().addAll(datas);
            }
            infoAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Checks run in order (factory chosen, rows present, no duplicate row keys) and any failure
     * shows a toast and sends nothing.
     */
    private void save(boolean isSubmit) {

        BeanShNoPo param = new BeanShNoPo();
        if (factoryId == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectShFactory);
            return;
        }
        param.factoryId = factoryId;
        param.receiveUserId = userId;
        // A zero id is sent as null so the server treats the receipt as new.
        param.receiveId = receiveId == 0 ? null : receiveId;

        List<BeanShNoPo.ReceiveItemBOListBean> itemBOList = new ArrayList<>();

        if (datas == null || datas.size() == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseInputMaterial);
            return;
        }
        HashMap<Object, Integer> numMap = new HashMap<>();
        for (int i = 0; i < datas.size(); i++) {
            BeanBaseSHItem itemData = this.datas.get(i);


            BeanShNoPo.ReceiveItemBOListBean item = new BeanShNoPo.ReceiveItemBOListBean();
            // Rows are keyed by getNoPoEq; the first occurrence stores a count of 1, so for rows
            // A, B, A2 with A2 equal to A, the check fails at A2 and the whole save stops with a
            // fixed message prefixed by the part number.
            if (StringUtil.removeIntegerNull(numMap.get(itemData.getNoPoEq())) > 0) {
                ToastUtil.showSecurity(itemData.getPartNumber()
                        + ":\u540c\u4e00\u5f20\u65e0\u91c7\u8d2d\u6536\u8d27\u5355\u4e2d\u4e0d\u80fd\u5b58\u5728\u5236\u54c1\u53f7\u3001\u4ef6\u53f7\u3001\u7248\u6b21\u3001\u5de5\u5355\u3001\u4f9b\u5e94\u5546\u3001\u6599\u53f7\u90fd\u76f8\u540c\u7684\u7269\u6599\uff01");
                return;
            }
            numMap.put(itemData.getNoPoEq(), StringUtil.removeIntegerNull(numMap.get(itemData.getNoPoEq())) + 1);

            // Zero ids are sent as null, as for receiveId above.
            item.receiveItemId = itemData.getReceiveItemId() == 0 ? null : itemData.getReceiveItemId();
            item.commPartNumberId = itemData.getCommPartNumberId();
            item.partNumber = itemData.getPartNumber();
            item.objectRefId = itemData.getObjectRefId() == 0 ? null : itemData.getObjectRefId();
            item.supplierId = itemData.getSupplierId();
            // The IQC flag is sent as 1 or 0.
            item.needIqcFlag = itemData.isIqcCheck() ? 1 : 0;
            item.receiveQuantity = itemData.getReceiveQuantity(WhsmEnum.SHType.NOPO);
            item.sortOrder = i + 1;
            item.remark = itemData.getRemark();
            itemBOList.add(item);
        }
        param.receiveItemBOList = itemBOList;


        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_save));
        // Success marks the result 11 for the caller, reads whmsReceiveId from the data object and
        // uploads pictures against it; without a numeric id no upload, reload or submit follows.
        // The save toast shows only on a plain save, since submit shows its own.
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // A failed request only closes the loading dialog; the entered rows stay on
                // screen.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        if (!isSubmit) {
                            ToastUtil.showSecurity(R.string.contacts_savesucc);
                        }

                        NoPoSHActivity.this.setResult(11);
                        String dataString = FastJsonUtils.getStringMessage("data", response);

                        String idString = FastJsonUtils.getStringMessage("whmsReceiveId", dataString);
                        if (StringUtil.isNumber(idString)) {
                            receiveId = Long.valueOf(idString);
                            upLoadFile(isSubmit);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void childOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 4 with result 5 returns an edited row; every row whose getEqualsId matches is
        // replaced at the same position, so the list order is kept.
        if (requestCode == 4 && resultCode == 5) {
            if (data != null) {
                BeanBaseSHItem paramObject = (BeanBaseSHItem) data.getSerializableExtra("paramObject");

                if (paramObject != null) {
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getEqualsId().equals(paramObject.getEqualsId())) {
                            datas.remove(i);
                            datas.add(i, paramObject);
                        }
                    }
                    infoAdapter.setDatas(datas);
                    infoAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 14 && resultCode == 5) {
            if (data != null) {
                // Request 14 with result 5 returns the picked materials, copied field by field
                // into new rows.
                List<BeanSHMaterialSearchDataALS.DataBean> paramObjectList = (List<BeanSHMaterialSearchDataALS.DataBean>) data.getSerializableExtra("paramList");

                if (paramObjectList != null) {
                    for (BeanSHMaterialSearchDataALS.DataBean b : paramObjectList) {
                        BeanBaseSHItem item = new BeanBaseSHItem();
                        item.setCommPartNumberId(b.getCommPartNumberId());
                        item.setPartNumber(b.getPartNumber());
                        item.setPartNumberType(b.getPartNumberType());
                        item.setPnWhmsDataType(b.getDataType());
                        item.setPnWhmsUnitName(b.getWhmsUnitName());
                        item.setIqcCheckFlag(b.getIqcCheckFlag());
                        item.setPartNumberImgFileId(b.getPartNumberImgFileId());
                        item.setPartNumberDesc(b.getPartNumberDesc());
                        // Each new row takes the next custId, so it still has a local id before
                        // the server assigns receiveItemId.
                        item.setCusId(custId);
                        custId++;

                        // Inserting at index 0 puts new rows on top in reverse pick order: picking
                        // X then Y gives Y, X, then the existing rows.
                        datas.add(0, item);
                    }


                    infoAdapter.setDatas(datas);
                    infoAdapter.notifyDataSetChanged();
                    // New rows may be the first ones, so the batch button visibility is
                    // recomputed.
                    showBatchOp();
                }
            }

        }
    }

    @Override
    protected void loadDown() {
        // A saved record is fetched only when a receiveId exists; the factory list is always
        // fetched, with the menu kept closed.
        if (receiveId != 0) {
            getLoad();
        }
        getFactoryData(false);

    }

    //获取左侧数据
    private void getFactoryData(boolean isOpenMeun) {

        DialogManger.showLoadingDialog(this);

        BeanPosFactory param = new BeanPosFactory();
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                //如果获取左侧数据 则进行隐藏弹窗
                if (receiveId == 0 || isOpenMeun || datas.size() != 0) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanPosFactoryALS beanSubInventoryALS = FastJsonUtils.getSingleBean(response, BeanPosFactoryALS.class);
                        if (beanSubInventoryALS != null && beanSubInventoryALS.getData() != null) {
                            // The cached list is cleared and refilled from a copy of the response,
                            // and the menu opens only when a header click asked for it.
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            List categotyList = AnnotationUtils.copyList(beanSubInventoryALS.getData());
                            if (categotyList != null) {
                                sideDataList.addAll(categotyList);

                                if (isOpenMeun) {
                                    mSideView.setMenuDataList(sideDataList);
                                    openMenu();

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int code, String msg) {

                // Same rule as on success, so a failed factory request does not close the dialog
                // while the record is still loading.
                if (receiveId == 0 || isOpenMeun || datas.size() != 0) {
                    DialogManger.dismissLoadingDialog();
                }
            }
        });

    }

    //获取加载数据
    private void getLoad() {

        BeanSHInfo param = new BeanSHInfo();
        param.receiveId = receiveId;
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanSHNoPoALS beanSHNoPoALS = FastJsonUtils.getSingleBean(response, BeanSHNoPoALS.class);

                        if (beanSHNoPoALS != null && beanSHNoPoALS.getData() != null && beanSHNoPoALS.getData().getItemList() != null) {
                            // A non-zero factory from the server is registered under key, so the
                            // side menu and save both see it without the user choosing again.
                            factoryId = beanSHNoPoALS.getData().getFactoryId();
                            if (factoryId != 0) {
                                SideConstant.addSideData(key, factoryId + "", beanSHNoPoALS.getData().getFactoryName(), "", true);
                            }
                            initShInfo(beanSHNoPoALS.getData());
                            if (datas != null) {
                                datas.clear();
                            }

                            // The list is replaced by the server's rows rather than merged, which
                            // drops any unsaved local rows.
                            datas = beanSHNoPoALS.getData().getItemList();
                            infoAdapter.setDatas(datas);
                            infoAdapter.notifyDataSetChanged();
                            //保存自己设定一个ID 加入索引
                            infoAdapter.notifyDataSetChanged();
                            // Only the editable layout shows batch actions; server rows get
                            // custIds on a single background thread, continuing the same counter
                            // used for picked rows.
                            if (UI_TYPE == 2001) {
                                showBatchOp();
                                ThreadUtils.SingleThread(() -> {
                                    for (BeanBaseSHItem item : datas) {
                                        item.setCusId(custId);
                                        custId++;
                                    }
                                });
                            }
                        }

                        // Pictures are loaded separately from the item list, so a record without
                        // items can still show its file ids.
                        if (beanSHNoPoALS != null && beanSHNoPoALS.getData() != null && beanSHNoPoALS.getData().getFileIdList() != null) {
                            initPic(beanSHNoPoALS.getData().getFileIdList());
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();

            }
        });

    }


    private void initShInfo(BeanGeneralSHInfoALS.DataBean data) {
        // Header content is written by index and must match the row order built in initData for
        // the current UI_TYPE.
        factoryId = data.getFactoryId();
        if (UI_TYPE == 2001) {
            headerList.get(1).setContent(data.getReceiveNo());
            headerList.get(2).setContent(data.getFactoryName());
            headerList.get(3).setContent(data.getReceiveUserName());
        } else {
            headerList.get(1).setContent(data.getSummary());
            headerList.get(2).setContent(data.getReceiveNo());
            headerList.get(3).setContent(data.getReceiveUserName());
            headerList.get(4).setContent(data.getFactoryName());
        }
        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();


    }

    /**
     * Replaces the picture list with the server's file ids rather than appending to it.
     */
    private void initPic(List<String> fileIdLIst) {
        if (bitmapList != null) {
            bitmapList.clear();
        }

        for (String s : fileIdLIst) {
            bitmapList.add(new BitmapData(s, true));
        }
        mBitmapAdapter.notifyDataSetChanged();
        // In the read-only layout an empty picture list also hides the gap line above the upload
        // area.
        if (bitmapList.size() == 0 && UI_TYPE == 2002) {
            upLoadPicGapLine.setVisibility(View.GONE);
        }

    }


    /**
     * Runs after a successful save, when receiveId holds the server id that the files are attached
     * to.
     */
    private void upLoadFile(boolean isSubmit) {

        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(19002, receiveId + "", new UpLoadFile.FileResultListener() {
            @Override
            public void result(int result, String data) {

                // A result of either JSON_NET_SUCC or 1000 counts as success and moves on to
                // submit or reload, depending on isSubmit.
                if (result == Global.JSON_NET_SUCC || result == 1000) {
                    if (isSubmit) {
                        submitReceive();
                    } else {
                        getLoad();
                    }
                } else {
                    DialogParam dialogParam = new DialogParam();
                    dialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
                    dialogParam.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    // The failure dialog can't be closed by back or an outside tap, so the user
                    // must choose to continue or retry.
                    dialogParam.setBackCancel(false);
                    dialogParam.setOutCancel(false);
                    dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    dialogParam.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                    DialogManger.showNormalDialog(NoPoSHActivity.this, dialogParam, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String dialogTag, DialogInterface dialog, int which) {

                            switch (which) {
                                // Cancel carries on as if the upload had succeeded, so the items
                                // stay saved even if the pictures did not upload.
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();

                                    if (isSubmit) {
                                        submitReceive();
                                    } else {
                                        getLoad();
                                    }

                                    break;

                                case DialogInterface.BUTTON_POSITIVE:

                                    dialog.dismiss();

                                    // Retry calls upLoadFile again with the same flag, and it
                                    // repeats as many times as the user picks retry.
                                    upLoadFile(isSubmit);
                                    break;
                            }

                        }
                    });
                }

            }

        });


    }

    private void submitReceive() {

        // Normally reached only after save has set receiveId, but the guard still stops a submit
        // of an unsaved receipt.
        if (receiveId == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSaveTheDataFirst);
            return;
        }

        BeanWhsSubmit param = new BeanWhsSubmit();
        param.receiveId = receiveId;
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_getSubmit));

        Vollytools.getInstance(NoPoSHActivity.this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {

                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        // Success marks result 11 for the caller and closes the screen; a
                        // non-success code leaves the screen open with no message.
                        NoPoSHActivity.this.setResult(11);
                        ToastUtil.showSecurity(R.string.submitSucc);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void deletData() {
        // Nothing happens without a selection except a toast asking the user to pick rows.
        if (!StringUtil.isNotNUllEmpty(infoAdapter.getSeleDatas())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        opCheck.setChecked(false);
        for (BeanBaseSHItem item : infoAdapter.getSeleDatas()) {
            if (datas != null) {
                // Rows are removed by equality with the selected objects, so removal depends on
                // how BeanBaseSHItem compares.
                datas.remove(item);
            }
        }
        // Deleting every row leaves batch mode; otherwise only the selection is cleared and the
        // list redrawn.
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
     * 改变全选框状态
     */
    public void changeCheckAllStatus() {
        // Checked only when the selection is non-empty and equals the row count: 3 of 3 checks it,
        // 2 of 3 or 0 of 0 does not.
        opCheck.setChecked(infoAdapter.getSeleDatas().size() > 0 && datas != null && infoAdapter.getSeleDatas().size() == datas.size() ? true : false);

    }


    /**
     * 批量操作 与 普通 操作 互换方法
     */
    private void changeSele(boolean isBatch) {

        // Swaps the button labels and colours between batch mode (cancel/delete) and normal mode
        // (submit/save); the select-all box is unchecked in both cases.
        if (isBatch) {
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
        // The adapter's flag is what the bottom-button listeners read to pick between the two
        // actions.
        infoAdapter.setBatchOp(isBatch);
    }


    /**
     * 修改完数据判断是否显示批量操作
     */
    public void showBatchOp() {
        // The batch button appears only while there is at least one row, so it must be recomputed
        // after every add, load or delete.
        mBatchOper.setVisibility(StringUtil.isNotNUllEmpty(datas) ? View.VISIBLE : View.GONE);
    }


}
