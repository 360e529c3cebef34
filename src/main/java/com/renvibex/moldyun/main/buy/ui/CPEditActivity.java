/*
 * Edits or displays a purchase requisition: a header with department, requesting user and urgency,
 * a list of material lines, and attached pictures. initData reads the status from the Intent and
 * picks edit mode (UI_TYPE 4001) or read-only details mode (4002), which fixes the header row
 * order. loadDown then fetches the requisition (when an id was passed) plus the department and
 * user lists, which feed a side menu whose key is held in currKey. Saving posts the header and
 * lines, stores the returned id, uploads the pictures, and then either submits and finishes or
 * reloads.
 */
package com.renvibex.moldyun.main.buy.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.buy.base.CPParameter;
import com.renvibex.moldyun.main.buy.bean.BeanBaseCPItem;
import com.renvibex.moldyun.main.buy.bean.BeanCPInfo;
import com.renvibex.moldyun.main.buy.bean.BeanCPInfoALS;
import com.renvibex.moldyun.main.buy.bean.BeanCPItemSave;
import com.renvibex.moldyun.main.buy.bean.BeanCPSubmit;
import com.renvibex.moldyun.main.buy.bean.BeanDeptByUserId;
import com.renvibex.moldyun.main.buy.bean.BeanUser;
import com.renvibex.moldyun.main.buy.bean.BeanUserALS;
import com.renvibex.moldyun.main.buy.dao.CPItemAdapter;
import com.renvibex.moldyun.main.common.base.HeaderInfo;
import com.renvibex.moldyun.main.common.bean.BeanDeptALS;
import com.renvibex.moldyun.main.common.ui.BaseEditActivity;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.POEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CPEditActivity extends BaseEditActivity {
    /**
     * Keys under which the user and department side-menu choices are stored in SideConstant;
     * currKey tells the menu-close callback which of the two is being picked.
     */
    private String keyUser = "userKey";
    private String keyDept = "DeptKey";
    /**
     * Set by getDept or getUser, so it always names the list most recently requested; setCriteria
     * matches only these two keys.
     */
    private String currKey = "";
    private CPItemAdapter infoAdapter;
    /**
     * Material lines in display order; the adapter is given this same list, and saving refuses to
     * run while it is empty.
     */
    private List<BeanBaseCPItem> datas;//add 物料

    /**
     * Status code from the Intent; it decides edit or details mode, and TO_AUDIT also turns the
     * left button into one that only closes the screen.
     */
    private int status;//状态

    /**
     * Zero means not yet saved: savaData then sends a null id, and submit refuses to run. It is
     * replaced by the id returned from a successful save.
     */
    private long buyPrId;//累计需用编号/主键
    private String buyPrIdNo;//累计需用编号
    private long deptId;//申请部门/id
    private String deptName;//
    private long prUserId;//申请人/id
    private String prUserName;//
    /**
     * Zero means no urgency was chosen; savaData then sends PublicEnum.Urgency.I's code instead.
     */
    private int emergentLevel;//紧急等级/id
    private List<HeaderInfo> headerList;//头部信息

    private String summary;
    /**
     * Built off the main thread in getDept and installed on the main thread, so it stays null
     * until the first department list has been processed.
     */
    private Map<Long, BeanDeptALS.DataBean> deptMap;
    /**
     * Keyed by the user id as a string; it is built once only, because later getUser calls skip
     * the build when it already exists.
     */
    private Map<String, BeanUserALS.DataBean> userMap;
    private List<BeanData> mBeanDataUrgency;//紧急程度
    private OptionsPickerView pvOptionsUrgency;//紧急程度
    private CPEditActivity mThis;

    /**
     * Exposes the department map; it can be null before getDept has finished.
     */
    public Map<Long, BeanDeptALS.DataBean> getDeptMap() {
        return deptMap;
    }

    @Override
    public void childOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 comes back from CPInputActivity (add a line) and 9 from
        // CPBatchEditActivity (batch settings); both are accepted only with result code 5.
        if (requestCode == 4 && resultCode == 5) {
            BeanBaseCPItem parI = (BeanBaseCPItem) data.getSerializableExtra("paramObject");
            if (parI != null) {
                boolean isHaveData = false;
                for (int i = 0; i < datas.size(); i++) {
                    BeanBaseCPItem itemData = datas.get(i);
                    // Lines are matched on the common part number id, so the same part is edited
                    // in place rather than listed twice. For example, if lines hold ids 7 and 9
                    // and a line with id 9 returns, the second row is replaced; a line with id 12
                    // is inserted at the top instead.
                    if (itemData.getCommPartNumberIdL() == parI.getCommPartNumberIdL()) {
                        //相同的件号进行替换
                        datas.remove(i);
                        datas.add(i, parI);
                        isHaveData = true;
                    }
                }
                if (!isHaveData) {
                    datas.add(0, parI);
                }
                infoAdapter.setDatas(datas);
                infoAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 9 && resultCode == 5) {
            // Applies the batch settings only to selected lines, and only for fields the batch
            // screen actually set: a non-zero quantity for the line's data type, a non-empty date,
            // a non-zero factory id, a flag other than -1 and a non-zero cost dept id. Unset
            // fields keep each line's own values.
            CPParameter parI = (CPParameter) data.getSerializableExtra("paramObject");
            List<BeanBaseCPItem> seleD = infoAdapter.getSeleDatas();
            for (BeanBaseCPItem itemData : datas) {
                if (seleD.contains(itemData)) {
                    //数量
                    float qu = parI.getRequestQuantity(itemData.getDataTypeInt());
                    if (qu != 0) {
                        itemData.setRequestQuantity(parI.getRequestQuantity(itemData.getDataTypeInt()));
                    }
                    //日期
                    if (StringUtil.isNotNUllEmpty(parI.getDate())) {
                        itemData.setRequirementDate(parI.getDate());
                    }
                    //接收库房
                    if (parI.getFactoryId() != 0) {
                        itemData.setReceiveFactoryId(parI.getFactoryId());
                        itemData.setReceiveFactoryName(parI.getFactoryName());
                    }
                    //专用
                    if (parI.getSpeciallyUseFlag() != -1) {
                        itemData.setSpeciallyUseFlag(parI.getSpeciallyUseFlag());
                    }
                    //专用部门
                    if (parI.getCostAcceptDeptId() != 0) {
                        itemData.setCostAcceptDeptId(parI.getCostAcceptDeptId());
                    }
                }
            }
            infoAdapter.setDatas(datas);
            // Leaves batch mode afterwards, which also clears the check-all box.
            changeSele(false);
        }
        // Runs for every result, so the batch button appears as soon as the first line exists.
        showBatchOp();
    }

    @Override
    public void initView() {
        // Default status until initData reads the real one from the Intent.
        status = POEnum.CPStatus.ALL.getCode();
        upLoadPicGapLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        mThis = this;
        mFiltrate.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            // When the Intent lacks a status, ALL is used, which lands in edit mode.
            status = intent.getIntExtra("paramIntStatus", POEnum.CPStatus.ALL.getCode());
            buyPrId = intent.getLongExtra("paramLongId", 0);
            summary = intent.getStringExtra("paramString");
        }

        //头部项: 21000 单号栏, 21001 请购单号, 21002 申请部门, 21004 申请人, 21003 紧急等级
        headerList = new ArrayList<>();
        // These four statuses are editable. Header rows here are, by index, 0 the number bar, 1
        // the requisition number, 2 department, 3 user and 4 urgency; setCriteria, initHeard and
        // initUrgency all rely on these positions.
        if (status == POEnum.CPStatus.ALL.getCode() || status == POEnum.CPStatus.NOT_SUBMIT.getCode() ||
                status == POEnum.CPStatus.TO_AUDIT.getCode() || status == POEnum.CPStatus.AUDIT_FAIL.getCode()) {
            uITitle = AppUtil.getRessString(R.string.po_cp_edit_title);
            headerList.add(new HeaderInfo(2003, 21000, ""));
            headerList.add(new HeaderInfo(2002, 21001, AppUtil.getRessString(R.string.po_hint_no_AutomaticallyGenerate)));
            headerList.add(new HeaderInfo(2001, 21002, "", R.mipmap.xinghao));
            headerList.add(new HeaderInfo(2001, 21004, "", R.mipmap.xinghao));
            headerList.add(new HeaderInfo(2001, 21003, "", R.mipmap.xinghao).setHintGAP(true));
            mBatchOper.setVisibility(View.GONE);
            addPartNumbe.setVisibility(View.VISIBLE);
            // In TO_AUDIT the left button shows cancel and, in setEventChild, just closes the
            // screen instead of submitting.
            if (status == POEnum.CPStatus.TO_AUDIT.getCode()) {
                opL.setText(R.string.common_cancel);
            }
            UI_TYPE = 4001;
        } else {
            uITitle = AppUtil.getRessString(R.string.po_cp_details_title);
            headerList.add(new HeaderInfo(2003, 21000, ""));
            headerList.add(new HeaderInfo(2006, 0, summary));
            headerList.add(new HeaderInfo(2007, 21001, "", true));
            headerList.add(new HeaderInfo(2007, 21002, "", true));
            headerList.add(new HeaderInfo(2007, 21004, "", true));
            op.setVisibility(View.GONE);
            addPartNumbe.setVisibility(View.GONE);
            upLoad.setVisibility(View.GONE);
            mBatchOper.setVisibility(View.GONE);
            UI_TYPE = 4002;
            mBitmapAdapter.setShowUpLoad(false);
        }
        headerApdater.setDatas(headerList);

        // The adapter receives UI_TYPE so its rows can follow the same edit or details mode.
        infoAdapter = new CPItemAdapter(this);
        infoAdapter.setUiType(UI_TYPE);
        infoRcv.setAdapter(infoAdapter);
        datas = new ArrayList<>();
        SideConstant.clearSpecifyData(3, 10);

    }

    @Override
    public void onResume() {
        super.onResume();
        // SideConstant keys are static fields, so they are reset on each resume; getDept and
        // getUser use them to drop the previous selection before loading their lists.
        SideConstant.KEY_THREE = keyDept;
        SideConstant.KEY_FOUR = keyUser;
    }

    @Override
    public void setEventChild() {
        mBack.setOnClickListener(v -> finish());
        // Select-all either clears the selection or fills it with every line, depending on the
        // box's new state.
        opCheck.setOnClickListener(v -> {
            //全选
            infoAdapter.getSeleDatas().clear();
            if (opCheck.isChecked()) {
                infoAdapter.getSeleDatas().addAll(datas);
            }
            infoAdapter.notifyDataSetChanged();
        });
        addPartNumbe.setOnClickListener(v -> {
            //添加件号
            Intent intent = new Intent(this, CPInputActivity.class);
            // The department map goes to the input screen as a Serializable extra, so it is null
            // there if the department list hasn't loaded yet.
            intent.putExtra("paramList", (Serializable) deptMap);
            startActivityForResult(intent, 4);
        });
        //右侧按钮
        opR.setOnClickListener(v -> {
            // The right button is shared: in batch mode it opens the batch settings for the
            // selected lines, otherwise it saves without submitting.
            if (infoAdapter.isBatch()) {
                if (infoAdapter.getSeleDatas().size() == 0) {
                    ToastUtil.showSecurity(R.string.po_hint_PleaseSelectMaterial);
                } else {
                    //批量设置
                    Intent intent = new Intent(this, CPBatchEditActivity.class);
                    startActivityForResult(intent, 9);
                }
            } else {
                savaData(false);
            }
        });

        //左侧按钮
        opL.setOnClickListener(v -> {
            // The left button is also shared: in batch mode it deletes the selection, otherwise it
            // saves and then submits, except in TO_AUDIT, where it only closes the screen.
            if (infoAdapter.isBatch()) {
                //删除
                deletData();
            } else {
                if (status == POEnum.CPStatus.TO_AUDIT.getCode()) {
                    mThis.finish();
                    return;
                }
                savaData(true);
            }
        });
        // Header clicks arrive with the row's code (21002 and so on), not with its list index.
        headerApdater.setClickable((position, view) -> {
            switch (position) {
                case 21002:
                    //申请部门
                    getDept(true);
                    break;
                case 21003:
                    //紧急等级
                    initUrgency(view);
                    break;
                case 21004:
                    //申请人
                    getUser(true);
                    break;
                default:
                    break;
            }
        });
        mSideView.setCloseMenuCallBack(isCancel -> {
            // When the callback's flag is true, the id and name chosen under currKey are read back
            // and applied through setCriteria, with null turned into an empty string. The menu is
            // closed in either case.
            if (isCancel) {
                //点击了确定,设置相关值
                String outName = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String outId = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                setCriteria(outId == null ? "" : outId, outName == null ? "" : outName);
            }
            closeMenu();
        });
        //批量
        mBatchOper.setOnClickListener(v -> changeSele(!infoAdapter.isBatch()));
    }

    private void deletData() {
        if (StringUtil.isNotNUllEmpty(infoAdapter.getSeleDatas())) {
            //多选
            opCheck.setChecked(false);
            for (BeanBaseCPItem inData : infoAdapter.getSeleDatas()) {
                if (datas != null) {
                    datas.remove(inData);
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
        } else {
            // Nothing was selected, so nothing is removed.
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
        }
    }

    public void changeCheckAllStatus() {
        // Checked only when at least one line is selected and every line is selected; an empty
        // list leaves it unchecked.
        opCheck.setChecked(infoAdapter.getSeleDatas().size() > 0 && datas != null && infoAdapter.getSeleDatas().size() == datas.size());
    }

    /**
     * 改变点击item后事件
     *
     * @param isS 是否是选择状态
     */
    private void changeSele(boolean isS) {
        // Batch mode turns the left and right buttons into delete and settings and shows
        // select-all; normal mode restores submit (or cancel in TO_AUDIT) and save. Both branches
        // clear select-all before telling the adapter about the new mode.
        if (isS) {
            //选择状态
            mBatchOper.setText(R.string.cancel_oper);
            opL.setText(R.string.common_delet);
            opL.setBackgroundResource(R.drawable.shap_obbc_bg_red_r5);
            opR.setText(R.string.common_setting);
            opCheck.setVisibility(View.VISIBLE);
        } else {
            //非选择状态
            mBatchOper.setText(R.string.batch_oper);
            if (status == POEnum.CPStatus.TO_AUDIT.getCode()) {
                //撤回
                opL.setText(R.string.common_cancel);
            } else {
                opL.setText(R.string.common_submit);
            }
            opL.setBackgroundResource(R.drawable.shap_obbc_bg_gray_r5);
            opR.setText(R.string.common_save);
            opCheck.setVisibility(View.GONE);
        }
        opCheck.setChecked(false);
        infoAdapter.setBatch(isS);
    }

    private void setCriteria(String id, String name) {
        // A non-numeric id becomes 0, which reads as no user or no department everywhere else.
        if (keyUser.equals(currKey)) {
            prUserId = StringUtil.isNumber(id) ? Long.valueOf(id) : 0;
            prUserName = name;
            headerList.get(3).setContent(name);
        } else if (keyDept.equals(currKey)) {
            long deptId_ = StringUtil.isNumber(id) ? Long.valueOf(id) : 0;
            // Changing the department clears the chosen user, because getUser loads users for
            // deptId; for example, moving from department 5 to 7 empties the user row, while
            // picking 5 again keeps it.
            if (deptId_ != deptId) {
                deptId = deptId_;
                prUserId = 0;
                prUserName = "";
                headerList.get(3).setContent(prUserName);
            }
            deptName = name;
            headerList.get(2).setContent(name);
        }
        // Indexes 2 and 3 are the edit-mode department and user rows.
        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();
    }

    @Override
    protected void loadDown() {
        // A new requisition has no id, so only the pick lists are loaded.
        if(buyPrId != 0){
            getData();
        }
        //获取部门
        getDept(false);
        //获取用户
        getUser(false);
    }


    private void getData() {
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));
        BeanCPInfo cI = new BeanCPInfo();
        cI.buyPrId = buyPrId;
        // Posts the id wrapped in BeanCPInfo; on a success code the header, lines and pictures are
        // filled in that order. Other codes and parse errors leave the screen as it was.
        Vollytools.getInstance(this).JsonPost(cI, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int netCode = FastJsonUtils.getIntCode(response);
                    if (netCode == Global.JSON_NET_SUCC) {
                        //解析
                        BeanCPInfoALS data = FastJsonUtils.getSingleBean(response, BeanCPInfoALS.class);
                        //头部
                        if (data != null && data.getData() != null) {
                            // Details mode uses initHeardD because its header rows sit at
                            // different indexes.
                            if (UI_TYPE == 4002) {
                                initHeardD(data.getData());
                            } else {
                                initHeard(data.getData());
                            }
                        }
                        //出入明细
                        if (data != null && data.getData() != null && data.getData().getPrItemVOList() != null) {
                            // The lines are replaced rather than appended, so a reload after
                            // saving does not duplicate rows.
                            if (datas != null) {
                                datas.clear();
                            }
                            datas.addAll(data.getData().getPrItemVOList());
                            infoAdapter.setDatas(datas);
                            infoAdapter.notifyDataSetChanged();
                            // The batch button stays hidden in details mode.
                            if (UI_TYPE != 4002) {
                                showBatchOp();
                            }
                        }
                        //图片
                        if (data != null && data.getData() != null) {
                            initPic(data.getData().getFiles());
                        }
                    }
                    DialogManger.dismissLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void getDept(boolean isM) {
        // Drops the department choice stored under the key set in onResume, then re-registers the
        // current department, if any, under keyDept before the menu is rebuilt.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (deptId != 0) {
            SideConstant.reducingData(keyDept, deptId + "", "", deptName);
        }
        currKey = keyDept;
        BeanDeptByUserId itemD = new BeanDeptByUserId();

        if (isM) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(itemD, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if (isM) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String response) {
                if (isM) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    int netCode = FastJsonUtils.getIntCode(response);
                    if (netCode == Global.JSON_NET_SUCC) {
                        //解析
                        BeanDeptALS data = FastJsonUtils.getSingleBean(response, BeanDeptALS.class);
                        //解析数据
                        if (data != null && data.getData() != null) {
                            //清空数据
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            // The side menu gets a copy made by AnnotationUtils.copyList, while
                            // the map below is built from the raw beans.
                            List dataBeans = AnnotationUtils.copyList(data.getData());
                            // The department map is built off the main thread. It is installed,
                            // with the header refresh, via runOnUiThread because adapter
                            // notifications must run on the main thread.
                            new Thread(() -> {
                                Map<Long, BeanDeptALS.DataBean> map = new HashMap<>();
                                for (BeanDeptALS.DataBean item : data.getData()) {
                                    map.put(item.getDeptId(), item);
                                }
                                // Whenever this runs after deptId is known, whether from initHeard
                                // or setCriteria, it writes the department name into the right
                                // header row: index 3 in details mode and 2 in edit mode.
                                runOnUiThread(() -> {
                                    deptMap = map;
                                    if (deptId != 0) {
                                        BeanDeptALS.DataBean beanD = deptMap.get(deptId);
                                        if (beanD != null) {
                                            deptName = beanD.getDeptName();
                                            headerList.get(UI_TYPE == 4002 ? 3 : 2).setContent(beanD.getDeptName());
                                            headerApdater.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }).start();
                            // The menu list is filled and shown right away on the main thread,
                            // without waiting for the map thread.
                            if (dataBeans != null) {
                                sideDataList.addAll(dataBeans);
                                mSideView.setMenuDataList(sideDataList);
                                if (isM) {
                                    openMenu();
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

    private void getUser(boolean isM) {
        // Only a manual request needs a department first; the preload from loadDown goes ahead
        // with deptId 0.
        if (deptId == 0 && isM) {
            ToastUtil.showSecurity(R.string.hint_pls_seleDept);
            return;
        }
        // Same reset as in getDept, here for the user key and the current user.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (prUserId != 0) {
            SideConstant.reducingData(keyUser, prUserId + "", "", prUserName);
        }
        currKey = keyUser;
        BeanUser mUser = new BeanUser();
        // The user list is requested for the current department.
        mUser.deptId = deptId;
        if (isM) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(mUser, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if (isM) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String response) {
                if (isM) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    int netCode = FastJsonUtils.getIntCode(response);
                    if (netCode == Global.JSON_NET_SUCC) {
                        //解析
                        BeanUserALS data = FastJsonUtils.getSingleBean(response, BeanUserALS.class);
                        //解析数据
                        if (data != null && data.getData() != null) {
                            new Thread(() -> {
                                if (userMap == null) {
                                    userMap = new HashMap<>();
                                    for (BeanUserALS.DataBean item : data.getData()) {
                                        userMap.put(item.getUserIdStr(), item);
                                    }
                                }
                            }).start();
                            //清空数据
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            List dataBeanS = AnnotationUtils.copyList(data.getData());
                            if (dataBeanS != null) {
                                sideDataList.addAll(dataBeanS);
                                mSideView.setMenuDataList(sideDataList);
                                if (isM) {
                                    openMenu();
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
     * 紧急等级
     *
     * @param view
     */
    private void initUrgency(View view) {
        // The urgency choices are loaded once and the picker is built once; later taps reuse both.
        if (mBeanDataUrgency == null) {
            mBeanDataUrgency = PublicEnum.Urgency.getUrgency();
        }
        if (mBeanDataUrgency == null) {
            return;
        }
        if (options != null) {
            options.setTitleText("");
        }
        if (pvOptionsUrgency == null) {
            pvOptionsUrgency = PickerDialog.initOneOptionPicker(this, options, mBeanDataUrgency,
                    result -> {
                        // The picker returns the display name at index 0 and the code at index 1,
                        // so fewer than two entries are ignored. The code goes into emergentLevel
                        // and the name into header row 4.
                        if (result != null && result.size() > 1) {
                            emergentLevel = Integer.parseInt(result.get(1));
                            headerList.get(4).setContent(result.get(0));
                            headerApdater.notifyDataSetChanged();
                        }
                    });
        }
        if (pvOptionsUrgency != null) {
            pvOptionsUrgency.show(view);
        }
    }

    /**
     * Edit-mode header fill; it writes rows 1 to 4 and copies the ids and names into the fields
     * that savaData and setCriteria use.
     */
    private void initHeard(BeanCPInfoALS.DataBean data) {
        //请购单号
        headerList.get(1).setContent(data.getBuyPrNo());

        //请购单Id
        buyPrId = data.getBuyPrId();
        buyPrIdNo = data.getBuyPrNo();
        //申请部门
        headerList.get(2).setContent(data.getRequestDeptName(deptMap));
        deptId = data.getRequestDeptId();
        deptName = data.getRequestDeptName(deptMap);
        //申请人
        headerList.get(3).setContent(data.getRequestUserName());
        prUserId = data.getRequestUserId();
        prUserName = data.getRequestUserName();
        //紧急等级
        headerList.get(4).setContent(PublicEnum.Urgency.getUrgency(data.getEmergentLevel()).getName());
        emergentLevel = data.getEmergentLevel();
        if (UI_TYPE == 4002) {
            //创建人
            headerList.get(5).setContent(data.getCreateUserName());
        }
        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();
    }

    /**
     * Details-mode header fill: row 1 shows the summary with the urgency name and color, and rows
     * 2 to 4 hold the number, department and user.
     */
    private void initHeardD(BeanCPInfoALS.DataBean data) {
        //标题
        headerList.get(1).setContent(StringUtil.removeStrNull(summary));
        PublicEnum.Urgency urgencyE = PublicEnum.Urgency.getUrgency(data.getEmergentLevel());
        headerList.get(1).setStatuName(urgencyE.getName(), urgencyE.getColor());
        //请购单号
        headerList.get(2).setContent(StringUtil.removeStrNull(data.getBuyPrNo()));

        //请购单Id
        buyPrId = data.getBuyPrId();
        buyPrIdNo = data.getBuyPrNo();
        //申请部门
        headerList.get(3).setContent(data.getRequestDeptName(deptMap));
        deptId = data.getRequestDeptId();
        deptName = data.getRequestDeptName(deptMap);
        //申请人
        headerList.get(4).setContent(data.getRequestUserName());
        prUserId = data.getRequestUserId();
        prUserName = data.getRequestUserName();

        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();
    }

    /**
     * Pictures from the server are added as BitmapData entries flagged true, replacing whatever
     * the list held.
     */
    private void initPic(List<String> files) {
        if(bitmapList != null) {
            bitmapList.clear();
        }
        if (files != null) {
            for (String item : files) {
                bitmapList.add(new BitmapData(item, true));
            }
        }
        mBitmapAdapter.notifyDataSetChanged();
        // Details mode with no pictures also hides the divider above the picture area.
        if (bitmapList.size() == 0 && UI_TYPE == 4002) {
            upLoadPicGapLine.setVisibility(View.GONE);
        }
    }

    /**
     * Submitting needs a saved id, so savaData always saves first and reaches here only through
     * upLoadFile.
     */
    private void submit() {
        if (buyPrId == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSaveTheDataFirst);
            return;
        }
        BeanCPSubmit mSubmitData = new BeanCPSubmit();
        // The id is sent as a string in the buyPrIds field.
        mSubmitData.buyPrIds = buyPrId + "";
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_getSubmit));
        Vollytools.getInstance(this).JsonPost(mSubmitData, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int netCode = FastJsonUtils.getIntCode(response);
                    if (netCode == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.submitSucc);
                        // Result code 11 is what this screen returns after a save or submit.
                        setResult(11);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void savaData(boolean isSub) {
        // An empty line list stops both save and submit before any request is made.
        if (datas.size() == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseInputMaterial);
            return;
        }
        BeanCPItemSave mSubmitData = new BeanCPItemSave();
        //总数据
        mSubmitData.buyPrId = buyPrId == 0 ? null : buyPrId;
        mSubmitData.requestUserId = prUserId == 0 ? null : prUserId;

        mSubmitData.requestDeptId = deptId;
        mSubmitData.emergentLevel = emergentLevel == 0 ? PublicEnum.Urgency.I.getCode() : emergentLevel;

        //检测
        List prItemList = new ArrayList<>();

        // Each line must have a positive quantity and a receiving factory; the first failing line
        // stops the save, and its message uses the 1-based position, so the third row (index 2)
        // reports 3.
        for (int index = 0; index < datas.size(); index++) {
            //检测数量和接收库房
            BeanBaseCPItem itemD = datas.get(index);
            if (itemD.getRequestQuantityF() <= 0) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (index + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao) + ":" + AppUtil.getRessString(R.string.po_hint_QuantityCPCannotBeZero));
                return;
            }
            if (itemD.getReceiveFactoryIdL() == 0) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (index + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao) + ":" + AppUtil.getRessString(R.string.po_hint_PleaseSelectShFactory));
                return;
            }
            // Clones are serialized, so later edits to the list do not change what is sent.
            prItemList.add(itemD.clone());
        }
        mSubmitData.prItemList = FastJsonUtils.getBeanToJSONString(prItemList);
        //明细
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(mSubmitData, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int netCode = FastJsonUtils.getIntCode(response);
                    if (netCode == Global.JSON_NET_SUCC) {
                        // A plain save shows a toast; the submit path stays quiet until submit
                        // reports its own result.
                        if (!isSub) {
                            ToastUtil.showSecurity(R.string.contacts_savesucc);
                        }
                        setResult(11);
                        // The new id is read from the nested data object; when it isn't numeric,
                        // the picture upload and everything after it are skipped.
                        String data = FastJsonUtils.getStringMessage("data", response);
                        String id = FastJsonUtils.getStringMessage("buyPrId", data);
                        if (StringUtil.isNumber(id)) {
                            buyPrId = Long.valueOf(id);
                            upLoadFile(isSub);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void upLoadFile(boolean isSub) {
        // Uploads the current picture list for this requisition id; either Global.JSON_NET_SUCC or
        // code 1000 counts as success.
        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(36001, buyPrId + "", new UpLoadFile.FileResultListener() {
            @Override
            public void result(int code, String message) {
                // On success a submit-save goes on to submit, while a plain save reloads the
                // requisition to show the server's copy.
                if (code == Global.JSON_NET_SUCC || code == 1000) {
                    if (isSub) {
                        submit();
                    } else {
                        getData();
                    }
                } else {
                    // Upload failure opens a dialog that can't be dismissed with back or an
                    // outside tap: cancel carries on as if the upload had worked, and upload
                    // retries by calling this method again, as many times as the user chooses.
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_hint));
                    param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                    DialogManger.showNormalDialog(CPEditActivity.this, param, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String content, DialogInterface dialog, int result) {
                            switch (result) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    if (isSub) {
                                        submit();
                                    } else {
                                        getData();
                                    }
                                    break;
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    //重新上传
                                    upLoadFile(isSub);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showBatchOp() {
        // The batch button is shown only while at least one line exists.
        mBatchOper.setVisibility(StringUtil.isNotNUllEmpty(datas) ? View.VISIBLE : View.GONE);
    }
}
