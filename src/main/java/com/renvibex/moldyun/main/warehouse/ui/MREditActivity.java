/*
 * Creates, edits or displays one material requisition: header rows for summary, number, factory,
 * department and requester, an item list and attached pictures. initData picks read-only or edit
 * mode from the status of the record passed in the intent and builds the header rows. loadDown
 * then fetches the record, the department list and, for new records, the factory list. Factory and
 * department are picked from a shared side menu, and currKey records which of the two is open.
 * Saving posts the header and items, uploads pictures against the id the server returns, and then
 * either submits or reloads the record.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.HeaderInfo;
import com.renvibex.moldyun.main.common.bean.BeanDeptALS;
import com.renvibex.moldyun.main.common.ui.AddMaterialActivity;
import com.renvibex.moldyun.main.common.ui.BaseEditActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseMRitem;
import com.renvibex.moldyun.main.warehouse.bean.BeanDept;
import com.renvibex.moldyun.main.warehouse.bean.BeanMRInfo;
import com.renvibex.moldyun.main.warehouse.bean.BeanMRItemInfoALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanMRMALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanMRSave;
import com.renvibex.moldyun.main.warehouse.bean.BeanMRSubmit;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosFactory;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosFactoryALS;
import com.renvibex.moldyun.main.warehouse.dao.MRItemAdapter;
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
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MREditActivity extends BaseEditActivity {

    /**
     * Item rows shared with infoAdapter and handed to AddMaterialActivity. Their order becomes
     * each item's sortOrder when saving, and whether the list is empty decides if the factory row
     * can still be changed.
     */
    private List<BeanBaseMRitem> datas;
    private String userName;
    private MRItemAdapter infoAdapter;
    private List<HeaderInfo> headerList;
    private MREditActivity mThis;
    /**
     * 0 means the record has not been saved yet. It is set from the intent, from a getData
     * response or from the id a save returns. loadDown, getDept's default selection and submit all
     * branch on it.
     */
    private long whmsMrId;
    /**
     * A factoryId of 0 means no factory is chosen, and both adding materials and saving refuse in
     * that case. A deptId of 0 is sent to the server as null.
     */
    private long factoryId, deptId, userId;
    private String factoryName, deptName, whmsMrNo;
    /**
     * takeType is only known once a record is loaded. For a new record it stays 0, and save then
     * sends 2.
     */
    private int status, takeType;
    private BeanMRMALS.DataBean mrData;
    /**
     * Names which side menu the shared mSideView currently serves. getFactory and getDept set it
     * before their request, and the menu close callback and setCriteria read it to decide which
     * header row gets the selection.
     */
    private String currKey = "";
    /**
     * keyFactory and keyDept are the keys under which selections are stored in SideConstant.
     * onResume also copies them into SideConstant.KEY_ONE and KEY_TWO.
     */
    private String keyFactory = "FactoryKey";
    private String keyDept = "DeptKey";

    @Override
    public void initView() {
        status = 0;
        // The add-material button is hidden here and is shown again only by initData's edit
        // branch.
        addPartNumbe.setVisibility(View.GONE);
        upLoadPicGapLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        mThis = this;
        Intent intent = getIntent();
        if (null != intent) {
            // A null record means a new requisition. In that case status stays 0 and whmsMrId
            // stays 0, so loadDown skips getData.
            mrData = (BeanMRMALS.DataBean) intent.getSerializableExtra("paramObject");
            if (null != mrData) {
                status = mrData.getStatus();
                whmsMrId = mrData.getWhmsTakeId();
            }
        }
        // A new record takes the logged-in user as requester. An existing record keeps the
        // requester it was created with, and userId later scopes the department list.
        userName = mrData == null ? UserManager.getInstances(mThis).getRealName() : mrData.getTakeUserName();
        userId = mrData == null ? UserManager.getInstances(mThis).getUserId() : mrData.getTakeUserId();
        headerList = new ArrayList<>();
        // MR暂时没有筛选
        mFiltrate.setVisibility(View.INVISIBLE);
        // These three statuses open the screen read-only, which hides the operation bar and
        // picture upload. Every other status, including 0 for a new record, is editable.
        if (status == WhsmEnum.MRStatus.SUBMIT.getCode() || status == WhsmEnum.MRStatus.AUDIT_PASS.getCode()
                || status == WhsmEnum.MRStatus.AUDIT_REPEAL.getCode()) {
            // 已提交/已审核：只读查看模式
            uITitle = AppUtil.getRessString(R.string.whs_mrm_Deatil_title);
            op.setVisibility(View.GONE);
            upLoad.setVisibility(View.GONE);
            UI_TYPE = 2002;
            mBitmapAdapter.setShowUpLoad(false);
            // Read-only rows by index: 1 shows the summary and status, 2 the number, 3 the
            // factory, 4 the department, 5 the date and requester. initHeard writes to exactly
            // these indices.
            headerList.add(new HeaderInfo(2003, 6000, ""));
            headerList.add(new HeaderInfo(2006, 10001, ""));
            headerList.add(new HeaderInfo(2007, 6001, ""));
            headerList.add(new HeaderInfo(2007, 6003, ""));
            headerList.add(new HeaderInfo(2007, 6004, ""));
            headerList.add(new HeaderInfo(2007, 10004, ""));
        } else {
            // 编辑模式
            op.setVisibility(View.VISIBLE);
            addPartNumbe.setVisibility(View.VISIBLE);
            uITitle = AppUtil.getRessString(R.string.whs_mrm_title);
            headerList.add(new HeaderInfo(2003, 6000, ""));
            headerList.add(new HeaderInfo(2002, 6001, AppUtil.getRessString(R.string.whs_hint_no_AutomaticallyGenerate)));
            headerList.add(new HeaderInfo(2001, 6003, "").setSignIcon(R.mipmap.xinghao));
            headerList.add(new HeaderInfo(2001, 6004, ""));
            headerList.add(new HeaderInfo(2002, 6002, userName)
                    .setHintGAP(true));
            UI_TYPE = 2001;
        }
        headerApdater.setDatas(headerList);
        // The adapter gets the same UI_TYPE as the header, so item rows follow the same read-only
        // or edit mode. datas is attached later through setDatas once items exist.
        infoAdapter = new MRItemAdapter(this);
        infoAdapter.setUiType(UI_TYPE);
        infoRcv.setAdapter(infoAdapter);
        datas = new ArrayList<>();
    }


    @Override
    public void onResume() {
        super.onResume();
        // SideConstant.KEY_ONE and KEY_TWO are class-level fields, not per-instance state, so they
        // are reset to this screen's keys on every resume. getFactory and getDept clear old
        // selections through them.
        SideConstant.KEY_ONE = keyFactory;
        SideConstant.KEY_TWO = keyDept;
    }

    /**
     * Copies a loaded record into the header rows, using the row layout of the current UI_TYPE.
     * takeType is kept here so that a later save sends it back unchanged.
     */
    private void initHeard(BeanMRItemInfoALS.DataBean mData) {
        takeType = mData.getTakeType();
        if (UI_TYPE == 2002) {
            // The status shown comes from the status passed in the intent, not from the loaded
            // record. It supplies both the label and its colour for row 1.
            WhsmEnum.MRStatus mrmStatus = WhsmEnum.MRStatus.getMRMStatus(mThis.status);
            headerList.get(1).setContent(StringUtil.removeStrNull(mData.getSummary(), "/"))
                    .setStatuName(mrmStatus.getName(), mrmStatus.getColor());
            headerList.get(2).setContent(mData.getTakeNo());
            headerList.get(3).setContent(mData.getFactoryName());
            headerList.get(4).setContent(mData.getDeptName());
            // The requester is appended in parentheses only when present, so row 5 reads like
            // "<date> (name)" or just "<date>".
            String ta = StringUtil.isNotNUllEmpty(mData.getTakeUserName()) ? "(" + mData.getTakeUserName() + ")" : "";
            headerList.get(5).setContent(StringUtil.dateFormattingCorrection(mData.getTakeDate(),
                    DateUtils.timeformatYMdHm) + ta);

        } else {
            // Edit mode has no status or date row, so only number, factory and department are
            // filled, at indices 1 to 3.
            headerList.get(1).setContent(mData.getTakeNo());
            headerList.get(2).setContent(mData.getFactoryName());
            headerList.get(3).setContent(mData.getDeptName());
        }
        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();
    }


    @Override
    public void setEventChild() {
        headerApdater.setClickable((position, view) -> {
            switch (position) {
                // 6003 and 6004 are the ids given to the factory and department rows in initData.
                // Passing true makes the fetch open the side menu rather than pick a default.
                case 6003:
                    // 已有物料时工厂不可再选
                    if (headerList.get(2).getViewType() == 2001) {
                        getFactory(true);
                    }
                    break;
                case 6004:
                    getDept(true);
                    break;
            }
        });
        mBack.setOnClickListener(v -> finish());

        // When the menu closes with a selection, the chosen id and name for currKey are read back
        // from SideConstant. A null id or name becomes "" before being applied, and the menu is
        // closed in both cases.
        mSideView.setCloseMenuCallBack(isClose -> {
            if (isClose) {
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String id = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                setCriteria(id == null ? "" : id, name == null ? "" : name);
            }
            closeMenu();
        });
        // The material picker is scoped to the chosen factory, so a factory must exist first. The
        // current items go along in paramList, and the picked items come back with request code 7.
        addPartNumbe.setOnClickListener(v -> {
            if (factoryId == 0) {
                ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectMrFactory);
                return;
            }
            Intent in = new Intent(mThis, AddMaterialActivity.class);
            in.putExtra("paramLongId", factoryId);
            in.putExtra("paramIntStatus", PublicEnum.SEARCH_TYPE.MR_PARTNUMBER.getCode());
            in.putExtra("paramList", (Serializable) datas);
            startActivityForResult(in, 7);
        });
        // opL acts as Cancel while batch mode is on and as Submit otherwise, which is save(true).
        // opR below acts as Delete or Save in the same way.
        opL.setOnClickListener(v -> {
            if (infoAdapter.isBatchOp()) {
                changeSele(false);
            } else {
                save(true);
            }
        });
        opR.setOnClickListener(v -> {
            if (infoAdapter.isBatchOp()) {
                deletData();
            } else {
                save(false);
            }
        });
        mBatchOper.setOnClickListener(v -> changeSele(!infoAdapter.isBatchOp()));
        // Select-all either fills the adapter's selection with every item or leaves it empty, then
        // redraws so the check boxes follow.
        opCheck.setOnClickListener(v -> {
            infoAdapter.getSeleDatas().clear();
            if (opCheck.isChecked()) {
                infoAdapter.getSeleDatas().addAll(datas);
            }
            infoAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Applies a side-menu pick to the factory or department, depending on currKey. An id that is
     * not numeric, such as "", becomes 0, which save treats as "none chosen".
     */
    private void setCriteria(String id, String name) {
        if (keyFactory.equals(currKey)) {
            factoryId = StringUtil.isNumber(id) ? Long.valueOf(id) : 0;
            factoryName = name;
            headerList.get(2).setContent(name);
        } else if (keyDept.equals(currKey)) {
            deptId = StringUtil.isNumber(id) ? Long.valueOf(id) : 0;
            deptName = name;
            headerList.get(3).setContent(name);
        }
        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();
    }

    @Override
    protected void loadDown() {
        // An existing record is fetched in full, and the department list is loaded with no default
        // pick because whmsMrId is nonzero. A new record also loads factories and takes the first
        // one. Because getFactory runs last, currKey ends up as keyFactory.
        if (whmsMrId != 0) {
            getData();
        }
        getDept(false);
        if (whmsMrId == 0) {
            getFactory(false);
        }
    }

    @Override
    public void childOnActivityResult(int requestCode, int resultCode, Intent data) {
        // An edited item comes back under request code 4. Every entry with the same part number id
        // is replaced at its own index, which keeps list order and size.
        if (requestCode == 4 && resultCode == 5) {
            BeanBaseMRitem bean = (BeanBaseMRitem) data.getSerializableExtra("paramObject");
            if (bean != null) {
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getCommPartNumberId() == bean.getCommPartNumberId()) {
                        datas.remove(i);
                        datas.add(i, bean);
                    }
                }
                infoAdapter.setDatas(datas);
                infoAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 7 && resultCode == 5) {
            List<BeanBaseMRitem> bean = (List<BeanBaseMRitem>) data.getSerializableExtra("paramList");
            datas.addAll(0, bean);
            infoAdapter.setDatas(datas);
            infoAdapter.notifyDataSetChanged();
            showBatchOp();
        }
    }


    /**
     * Loads the full record by id and copies its ids and names into the fields that save sends
     * back. It then refreshes the header, the items and the pictures. Errors only close the
     * loading dialog, leaving the screen's current contents in place.
     */
    private void getData() {
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));
        BeanMRInfo bean = new BeanMRInfo();
        bean.whmsTakeId = whmsMrId;
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMRItemInfoALS als = FastJsonUtils.getSingleBean(response, BeanMRItemInfoALS.class);
                        if (als != null && als.getData() != null) {
                            whmsMrId = als.getData().getWhmsTakeId();
                            // The record number is kept so that saving an existing record resends
                            // the same number.
                            whmsMrNo = als.getData().getTakeNo();
                            factoryId = als.getData().getFactoryId();
                            factoryName = als.getData().getFactoryName();
                            deptId = als.getData().getRequirementDeptId();
                            deptName = als.getData().getDeptName();
                            initHeard(als.getData());
                        }
                        if (als != null && als.getData() != null && als.getData().getTakeItemOperateVOList() != null) {
                            // The list is cleared first so that a reload after saving does not
                            // duplicate the items.
                            if (datas != null) datas.clear();
                            datas.addAll(als.getData().getTakeItemOperateVOList());
                            headerApdater.setDatas(headerList);
                            headerApdater.notifyDataSetChanged();
                            infoAdapter.setDatas(datas);
                            infoAdapter.notifyDataSetChanged();
                            // Only edit mode locks or unlocks the factory row and shows the batch
                            // button, so read-only mode skips this step.
                            if (UI_TYPE == 2001) {
                                showBatchOp();
                            }
                        }
                        if (als != null && als.getData() != null) {
                            initPic(als.getData().getFileIdList());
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
     * Rebuilds the picture grid from the file ids the server returned, dropping any local entries.
     * A null list simply leaves the grid empty.
     */
    private void initPic(List<String> paths) {
        if (null != bitmapList) bitmapList.clear();
        if (paths != null) {
            for (String s : paths) {
                bitmapList.add(new BitmapData(s, true));
            }
        }
        mBitmapAdapter.notifyDataSetChanged();
        // In read-only mode with no pictures, the separator above the empty grid is hidden as
        // well.
        if (bitmapList.size() == 0 && UI_TYPE == 2002) {
            upLoadPicGapLine.setVisibility(View.GONE);
        }
    }

    /**
     * Drops any earlier factory selection stored under KEY_ONE and re-registers the current
     * factory id and name under keyFactory. The fetched list then replaces sideDataList for the
     * shared side menu.
     */
    private void getFactory(boolean isShow) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (factoryId != 0) {
            SideConstant.reducingData(keyFactory, factoryId + "", "", factoryName);
        }
        currKey = keyFactory;
        BeanPosFactory bean = new BeanPosFactory();
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPosFactoryALS als = FastJsonUtils.getSingleBean(response, BeanPosFactoryALS.class);
                        if (als != null && als.getData() != null) {
                            if (sideDataList != null) sideDataList.clear();
                            List<SideSearchData> data = AnnotationUtils.copyList(als.getData());
                            if (data != null) {
                                sideDataList.addAll(data);
                                mSideView.setMenuDataList(sideDataList);
                                // With isShow the user picks from the menu. Otherwise the first
                                // factory becomes the default, so a list [F1, F2] sets row 2 to F1
                                // and factoryId to F1's numeric id, or 0 if that id is not
                                // numeric.
                                if (isShow) {
                                    openMenu();
                                } else if (data.size() > 0) {
                                    SideSearchData sData = data.get(0);
                                    headerList.get(2).setContent(sData.getName());
                                    factoryId = StringUtil.isNumber(sData.getId()) ? Long.valueOf(sData.getId()) : 0;
                                    factoryName = sData.getName();
                                    headerApdater.setDatas(headerList);
                                    headerApdater.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Works like getFactory, but for departments: the request is scoped to userId and the
     * selection is stored under KEY_TWO and keyDept.
     */
    private void getDept(boolean isShow) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (deptId != 0) {
            SideConstant.reducingData(keyDept, deptId + "", "", deptName);
        }
        currKey = keyDept;
        BeanDept bean = new BeanDept();
        bean.userId = userId;
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanDeptALS als = FastJsonUtils.getSingleBean(response, BeanDeptALS.class);
                        if (als != null && als.getData() != null) {
                            if (sideDataList != null) sideDataList.clear();
                            List<SideSearchData> data = AnnotationUtils.copyList(als.getData());
                            if (data != null) {
                                sideDataList.addAll(data);
                                mSideView.setMenuDataList(sideDataList);
                                if (isShow) {
                                    openMenu();
                                } else if (data.size() > 0) {
                                    // 新建时默认取第一个部门
                                    if (whmsMrId == 0) {
                                        SideSearchData sData = data.get(0);
                                        headerList.get(3).setContent(sData.getName());
                                        deptId = StringUtil.isNumber(sData.getId()) ? Long.valueOf(sData.getId()) : 0;
                                        deptName = sData.getName();
                                    }
                                    // The header is redrawn even for an existing record, where the
                                    // department shown comes from getData rather than from this
                                    // list.
                                    headerApdater.setDatas(headerList);
                                    headerApdater.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uploads the current picture list under type 19005, keyed by the saved record id, so it must
     * run after save has set whmsMrId. On success the flow continues with submit or a reload,
     * depending on isSubmit.
     */
    private void upLoadFile(boolean isSubmit) {
        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(19005, whmsMrId + "", new UpLoadFile.FileResultListener() {
            @Override
            public void result(int code, String data) {
                // JSON_NET_SUCC and 1000 are both treated as success here.
                if (code == Global.JSON_NET_SUCC || code == 1000) {
                    if (isSubmit) {
                        submit();
                    } else {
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

                    // On failure the user chooses. Cancel continues the same flow without the
                    // pictures, while Upload retries with the same isSubmit flag, repeating the
                    // prompt for as long as the upload keeps failing.
                    DialogManger.showNormalDialog(mThis, param, (text, dialog, type) -> {
                        switch (type) {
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
                                upLoadFile(isSubmit);
                                break;
                        }
                    });
                }
            }
        });
    }

    private void save(boolean isSubmit) {

        // Both buttons are disabled until the request ends so that repeated taps cannot post
        // twice. Every early return below re-enables them.
        opR.setEnabled(false); // 保存
        opL.setEnabled(false); // 提交
        BeanMRSave bean = new BeanMRSave();
        if (factoryId == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectMrFactory);
            opR.setEnabled(true); // 保存
            opL.setEnabled(true); // 提交
            return;
        }
        // Ids of 0 are sent as null, so an unsaved record or item carries no id.
        bean.whmsTakeId = whmsMrId == 0 ? null : Long.valueOf(whmsMrId);
        bean.takeNo = whmsMrNo;
        bean.factoryId = factoryId;
        bean.takeUserId = userId;
        bean.requirementDeptId = deptId == 0 ? null : Long.valueOf(deptId);
        bean.takeType = takeType == 0 ? 2 : takeType;
        List<BeanMRSave.TakeItemOperateVOListBean> items = new ArrayList<>();
        if (datas == null || datas.size() == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseInputMaterial);
            opR.setEnabled(true); // 保存
            opL.setEnabled(true); // 提交
            return;
        }
        SummaryData sumData = new SummaryData();
        for (int i = 0; i < datas.size(); i++) {
            BeanBaseMRitem data = datas.get(i);
            BeanMRSave.TakeItemOperateVOListBean itemBean = new BeanMRSave.TakeItemOperateVOListBean();
            // Zero quantities are allowed when saving but rejected on submit. The message reports
            // the position counted from 1, so the third row reports 3.
            if (data.getTakeQuantity() == 0 && isSubmit) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (i + 1)
                        + AppUtil.getRessString(R.string.common_LongWords_tiao) + AppUtil.getRessString(R.string.whs_hint_QuantityMRCannotBeZero));
                opR.setEnabled(true); // 保存
                opL.setEnabled(true); // 提交
                return;
            }
            itemBean.whmsTakeItemId = data.getWhmsTakeItemId() == 0 ? null : Long.valueOf(data.getWhmsTakeItemId());
            itemBean.commPartNumberId = data.getCommPartNumberId() == 0 ? null : Long.valueOf(data.getCommPartNumberId());
            itemBean.partNumber = data.getPartNumber();
            itemBean.takeQuantity = data.getTakeQuantity() + "";
            itemBean.moldNo = data.getMoldNo();
            itemBean.partNo = data.getPartNo();
            itemBean.version = data.getVersion();
            itemBean.workOrderNo = data.getWorkOrderNo();
            // sortOrder follows the on-screen order, starting at 1.
            itemBean.sortOrder = i + 1;
            // Each item adds its summary, unit, data type and trimmed quantity to sumData, which
            // builds the single summary string sent with the header.
            sumData.setData(data.getSummary(), data.getWhmsUnitName(), data.getDataType(),
                    BigDecimalUtils.trimZero(data.getTakeQuantity() + ""));
            items.add(itemBean);
        }

        bean.summary = sumData.getSummary();
        bean.takeItemOperateVOList = items;
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_save));
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
                opR.setEnabled(true); // 保存
                opL.setEnabled(true); // 提交
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // The buttons are re-enabled as soon as the save response arrives, before any
                // upload or submit step begins.
                opR.setEnabled(true); // 保存
                opL.setEnabled(true); // 提交
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        // Submit shows its own success message, so the save message appears only
                        // for a plain save.
                        if (!isSubmit) {
                            ToastUtil.showSecurity(R.string.contacts_savesucc);
                        }
                        // Result 11 is set so that the caller sees a change even if a later step
                        // fails.
                        setResult(11);
                        // The response's data field holds the saved record id. Only a numeric
                        // value moves on to the picture upload, which then submits or reloads.
                        String message = FastJsonUtils.getStringMessage("data", response);
                        if (StringUtil.isNumber(message)) {
                            whmsMrId = Long.valueOf(message);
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
     * Submits the saved record by its id. A success sets result 11 and closes the screen, while a
     * failure only closes the loading dialog.
     */
    private void submit() {
        if (whmsMrId == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSaveTheDataFirst);
            return;
        }
        BeanMRSubmit bean = new BeanMRSubmit();
        bean.whmsTakeIds = whmsMrId;
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_getSubmit));
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        setResult(11);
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
     * Removes the selected items from datas one by one. If nothing is left, batch mode is turned
     * off; otherwise only the selection is cleared.
     */
    private void deletData() {
        if (!StringUtil.isNotNUllEmpty(infoAdapter.getSeleDatas())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        opCheck.setChecked(false);
        for (BeanBaseMRitem bean : infoAdapter.getSeleDatas()) {
            if (datas != null) datas.remove(bean);
        }
        if (!StringUtil.isNotNUllEmpty(datas)) {
            changeSele(false);
        } else {
            infoAdapter.getSeleDatas().clear();
            infoAdapter.notifyDataSetChanged();
        }
        // Refreshing after a delete unlocks the factory row and hides the batch button once the
        // list is empty.
        showBatchOp();
        changeCheckAllStatus();
    }

    /**
     * The select-all box is checked only when the selection is non-empty and as large as the whole
     * list, so an empty list always leaves it unchecked.
     */
    public void changeCheckAllStatus() {
        opCheck.setChecked(infoAdapter.getSeleDatas().size() > 0 && datas != null && infoAdapter.getSeleDatas().size() == datas.size());
    }


    /**
     * Switches batch mode on or off. In batch mode the bottom buttons become Cancel and a red
     * Delete and the select-all box appears; otherwise they return to Submit and a blue Save.
     */
    private void changeSele(boolean isSelected) {
        if (isSelected) {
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
        // The select-all box is reset on every switch, so a new batch session starts with nothing
        // marked as selected.
        opCheck.setChecked(false);
        infoAdapter.setBatchOp(isSelected);
    }

    /**
     * Lets the factory be changed (2001) only while there are no items, and shows the batch button
     * only when items exist.
     */
    public void showBatchOp() {
        if (!StringUtil.isNotNUllEmpty(datas)) {
            headerList.get(2).setViewType(2001);
            headerApdater.notifyDataSetChanged();
        } else {
            // The factory row becomes read-only (2002) once items exist. The header click handler
            // only opens the factory menu while this row is 2001, so items are never mixed across
            // factories.
            headerList.get(2).setViewType(2002);
            headerApdater.notifyDataSetChanged();
        }
        mBatchOper.setVisibility(StringUtil.isNotNUllEmpty(datas) ? View.VISIBLE : View.GONE);
    }

}
