/*
 * Shows a paged list of section tasks filtered by section, mold and part, part type, task type and
 * a scanned code, and shows the total processing time the server reports. Choices made in the side
 * menu arrive in setSideData, which compares them with the stored filter fields and refreshes only
 * when something changed; the header pickers for part type and task type update the same fields.
 * The three side-menu keys are written into the static slots of SideConstant on each resume, and
 * currKey records which column is being loaded or edited. getData reads every filter field into
 * one request. The scanned code is sent only once, then cleared.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanPartNo;
import com.renvibex.moldyun.main.common.bean.BeanPartNoALS;
import com.renvibex.moldyun.main.common.bean.BeanUserSGALS;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.data.UserSectionAndGroupData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSection;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSectionALS;
import com.renvibex.moldyun.main.tooling.bean.BeanSectionTaskQuery;
import com.renvibex.moldyun.main.tooling.bean.BeanSectionTaskQueryALS;
import com.renvibex.moldyun.main.tooling.dao.SectionTaskQueryAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.MfEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is both the list's loading listener and the side menu's screening callback;
 * baseInit registers it with mSideView.
 */
public class SectionTaskQueryActivity extends BaseContractionActivity  implements XRecyclerView.LoadingListener , SideCommonLayout.ScreeningCallback {
    /**
     * Self-reference used by the anonymous callbacks and lambdas below as the context and dialog
     * owner.
     */
    private SectionTaskQueryActivity mThis;
    private SectionTaskQueryAdapter adapter;
    /**
     * Rows from all loaded pages; a page-1 response clears it before appending.
     */
    private List<BeanSectionTaskQueryALS.DataBean.DataListBean> datas;
    /**
     * Code returned by the scanner. It is sent as rfId, and both callbacks of getData reset it to
     * "", so it filters only the next request.
     */
    private String idCode;
    /**
     * Picker style read from op_audit_cycle_style.json in baseInit; stays null if that asset has
     * no data.
     */
    protected BeanOptions.DataBean options;

    private TextView mSection;
    private LinearLayout mSectionL;
    private TextView mMoldNoPart;
    private LinearLayout mMoldNoPartL;
    private TextView mPartType;
    private LinearLayout mPartTypeL;
    private TextView mTaskType;
    private LinearLayout mTaskTypeL;
    /**
     * Filled from each task response with the total formatted by minutesToDays, so it reflects the
     * latest page's reply.
     */
    private TextView mTotalEstimatedHours;//共计耗时

    /**
     * The three keys name the side-menu columns. onResume copies them into SideConstant, and each
     * branch below compares currKey against them.
     */
    private String keySection = "mfSectionKey";
    private String keyMold = "moldNoKey";
    private String keyPart = "partNoKey";

    private String sectionName;
    /**
     * Zero means no section. setSideData refuses zero, and getSection picks the first section only
     * while this is zero.
     */
    private long sectionId;//所属部门（工序）ID
    private String moldNoName = "";//模具部品编号名称
    /**
     * Zero means no mold is chosen; setSideData parses it from the side menu id.
     */
    private long moldNoId = 0;//模具部品编号ID
    /**
     * Holds the part id, not a display name: setSideData assigns the chosen id here and getData
     * sends it as partNo.
     */
    private String partName = "";//部品编号名称
    /**
     * An empty string means all part types; baseInit starts it at the WORKPIECE code.
     */
    private String partTypeId = "";//选择部件类型
    private String partTypeName;//选择部件类型
    private List<MultipleChoiceData> taskType;//选择团队任务
    /**
     * The last confirmed task-type choice, handed back to the dialog so it opens with those
     * entries already checked.
     */
    private List<MultipleChoiceData> seleTaskType;//已選擇團隊任務
    /**
     * Comma-joined ids of the confirmed task types; for example, ids 2 and 5 give "2,5".
     */
    private String taskTypeId;//选择团队任务
    private String taskTypeName;//选择团队任务
    private OptionsPickerView pvOptionsPartType;//部件类型
    private List<BeanData> mBeanDataPartType;
    /**
     * Items for the second side-menu column. The same list instance is cleared and refilled, so it
     * must not be replaced after baseInit.
     */
    public List<SideSearchData> partNoSideDataList;
    /**
     * A page of exactly 15 rows keeps load-more available; any shorter page marks the list as
     * ending.
     */
    private int pageSize = 15;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 matches the scanner launch in baseEvents. Only the scanner's result code
        // is accepted, and other results are ignored.
        if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER) {
            if (data != null) {
                idCode = data.getStringExtra("paramString");
                // A blank scan gives a toast and no query. A non-blank scan is read by getData as
                // rfId.
                if (StringUtil.isNotNUllEmpty(idCode)) {
                    onRefresh();
                } else {
                    ToastUtil.showSecurity(R.string.hint_NoScanCodeValue);
                }
            }
        }
    }

    @Override
    protected void baseFindView(View headView, View parentView, View suspeansinView) {
        // The total view sits in the suspension tag layout from setSuspensionTagView, so it is
        // looked up in that view and not in the header.
        mTotalEstimatedHours = suspeansinView.findViewById(R.id.mf_tag_sectionTaskQuery_totalEstimatedHours);
    }

    @Override
    public void onResume() {
        super.onResume();
        // These SideConstant slots are shared statics, so they are set again each time this screen
        // returns to the front.
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
        SideConstant.KEY_THREE = keySection;
    }

    @Override
    protected int setSuspensionTagView() {
        return R.layout.tag_mf_section_task_query_layout;
    }

    @Override
    protected void loadDown() {
        // Asks for the user's own section first. If the reply has a nonzero section, it is shown
        // and queried at once.
        UserSectionAndGroupData.getUserSG(mThis, false, new UserSectionAndGroupData.UserSectionAndGroupCallback() {
            @Override
            public void onSuccess(BeanUserSGALS.SectionGroupListBean sectionGroupListBean) {
                if (sectionGroupListBean != null) {
                    sectionId = sectionGroupListBean.getSectionId();
                    sectionName = sectionGroupListBean.getSectionName();
                    if (sectionId != 0) {
                        mSection.setText(sectionName);
                        getData(true);
                    }
                }
                // Called even when the reply is null, so the section column still loads; with
                // sectionId still zero, getSection then picks the first section itself.
                getSection(false);
            }
        });

    }

    @Override
    protected void setSideData(String id, String name) {
        // Each branch returns early when the pick equals the current filter, so reselecting the
        // same item sends no request.
        if (keyMold.equals(currKey)) {
            // Null becomes "" so the equals check works. For example, mold id "12" with moldNoId
            // 12 and an unchanged part id returns without reloading.
            String partId = SideConstant.getSideConstantId(keyPart,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder()) == null ? "" : SideConstant.getSideConstantId(keyPart,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
            if (id.equals(moldNoId + "") && partName.equals(partId)) {//没有相同就加载
                return;
            }
            partName = partId;
            moldNoName = name;
            moldNoId = StringUtil.stringToLong(id);
        } else if (keyPart.equals(currKey)) {
            // The locals shadow the fields, so the fields are written through this.
            String moldNoId = SideConstant.getSideConstantId(keyMold,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder()) == null ? "" : SideConstant.getSideConstantId(keyMold,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
            String moldNoName = SideConstant.getSideConstantName(keyMold,mMenuparam.isRemovePlaceholder());
            if (id.equals(partName) && (this.moldNoId + "").equals(moldNoId)) {//没有相同就加载
                return;
            }
            this.moldNoName = moldNoName;
            this.moldNoId = StringUtil.stringToLong(moldNoId);
            partName = id;
        }else if (keySection.equals(currKey)){
            // An id that parses to zero is refused with a toast, which keeps sectionId nonzero
            // once a section has been chosen.
            if (StringUtil.stringToLong(id)==0){
                ToastUtil.showSecurity(R.string.mf_hint_SectionIsRequired);
                return;
            }
            if (sectionId==StringUtil.stringToLong(id)){//没有相同就加载
                return;
            }
            sectionId = StringUtil.stringToLong(id);
            sectionName = name;
        }
        // Updates the header labels, then refreshes the list with the new filters.
        initHeardData(true);
    }

    //选择部门
    private void initHeardData(boolean isRefresh) {
        // The section label falls back to the placeholder text. Mold "M01" with part "P3" shows as
        // "M01-P3", and mold "M01" with no part shows just "M01".
        mSection.setText(StringUtil.isNotNUllEmpty(sectionName) ? sectionName : AppUtil.getRessString(R.string.mf_Section));
        if (StringUtil.isNotNUllEmpty(moldNoName)) {
            mMoldNoPart.setText(StringUtil.isNotNUllEmpty(partName) ? moldNoName + "-" + partName : moldNoName);
        } else {
            mMoldNoPart.setText(R.string.mf_moldNo_partNo);
        }
        if (isRefresh) {
            onRefresh();
        }
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Pull-refresh in the side menu reloads the active column. The part column reloads the
        // mold list, because parts are only fetched after a mold is clicked.
        if (keySection.equals(currKey)){
            getSection(false);
        }else if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            getMoldNo(false);
        }
    }

    @Override
    public void onickItem(String key) {
        // Clicking a mold in the side menu replaces its part column. partName is cleared in both
        // paths, so an old part never stays paired with another mold.
        if (keyMold.equals(key)) {
            String moldNoName = SideConstant.getSideConstantName(keyMold,mMenuparam.isRemovePlaceholder());
            String moldNoId = SideConstant.getSideConstantId(keyMold,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(moldNoId)) {
                partName = "";
                getPartNo(moldNoId);
            } else {
                // With no mold id, the part column is emptied, its stored selection is removed,
                // and the mold column stays the active key.
                partNoSideDataList.clear();
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                partName = "";

            }
        }
    }
    /**
    * 获取部门列表
    */
    private void getSection(boolean isInitOpen){
        // Removes the cached mark under the third slot, then registers the current section under
        // keySection again, so the list can show it as chosen.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {//提前移除缓存标记
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (sectionId!=0){//数据归位
            SideConstant.reducingData(keySection,sectionId+"","",sectionName);
        }
        currKey = keySection;
        BeanMfSection beanMfSection = new BeanMfSection();
        // The request carries no paging or keyword fields, so each reply is treated as a full
        // list.
        beanMfSection.setUrlType(1);
        // Only a header tap (isInitOpen true) resets paging, shows the loading dialog and opens
        // the menu after loading.
        if (isInitOpen){
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(beanMfSection, new MyCallback<String>() {
            @Override
            public void onError(int code, String data) {
                DialogManger.dismissLoadingDialog();
                //刷新出错
                if (sidePageNum==1){
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonCode = FastJsonUtils.getIntCode(data);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanMfSectionALS beanMfSectionALS = FastJsonUtils.getSingleBean(data, BeanMfSectionALS.class);
                        if (beanMfSectionALS != null && beanMfSectionALS.getData() != null) {
                            // A first-page reply replaces the list instead of appending to it.
                            if (sideDataList!=null && sidePageNum ==1){
                                mSideView.stopRefresh(true);
                                sideDataList.clear();
                            }
                            List<SideSearchData> datas = AnnotationUtils.copyList(beanMfSectionALS.getData());
                            if (datas != null) {
                                // seleSide holds the chosen item for each key.
                                SideSearchData seleSideThr = seleSide.get(currKey);//已選擇
                                if (seleSideThr!=null){//有选择
                                    // On the first page with no keyword, a chosen item missing
                                    // from the reply is put first so it stays visible. On later
                                    // pages, if it arrives in the data, index 0 (that copy) is
                                    // removed so it is not listed twice.
                                    if(sidePageNum==1 && sideKeyWord.isEmpty() && !datas.contains(seleSideThr)){
                                        //需要提至第一位
                                        sideDataList.add(seleSideThr);
                                    }else if (sidePageNum!=1 && sideKeyWord.isEmpty() && datas.contains(seleSideThr)){
                                        sideDataList.remove(0);
                                    }
                                }else {//没选择
                                    // When nothing is chosen yet and sectionId is zero, the first
                                    // returned section becomes the filter and is queried at once.
                                    if (datas.size()>0){
                                        //如果没有选的 就默认加载第一个
                                        if (sectionId == 0) {
                                            sectionId = StringUtil.stringToLong(datas.get(0).getId());
                                            sectionName = StringUtil.removeStrNull(datas.get(0).getName());
                                            mSection.setText(sectionName);
                                            getData(true);

                                        }
                                    }
                                }
                                sideDataList.addAll(datas);
                                // An empty reply resets the section to zero and the placeholder
                                // label, and also drops any selected item that was put first.
                                if (datas.size()==0){
                                    sectionId = 0;
                                    sectionName = "";
                                    mSection.setText(R.string.mf_Section);
                                    sideDataList.clear();
                                }
                                mSideView.setMenuDataList(sideDataList);
                                if (isInitOpen) {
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
     * getMoldNo
     */
    private void getMoldNo(boolean isOpen) {
        // Clears the cached mark under the first slot and registers the current mold under keyMold
        // again, as getSection does for sections.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {//提前移除缓存标记
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldNoId != 0) {//数据归位
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }
        currKey = keyMold;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder beanMoldByFolder = new BeanMoldByFolder();
        // Paged by sidePageNum and sidePageSize, with the side-menu keyword sent as the mold
        // number.
        beanMoldByFolder.pageSize = sidePageSize;
        beanMoldByFolder.pageNum = sidePageNum;
        beanMoldByFolder.moldNo = sideKeyWord;
        if (sidePageNum == 1) {
            //设置当前隐藏下拉加载更多
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(beanMoldByFolder, new MyCallback<String>() {
            @Override
            public void onError(int code, String data) {
                DialogManger.dismissLoadingDialog();
                //刷新出错
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonCode = FastJsonUtils.getIntCode(data);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanOTSMoldALS beanOTSMoldALS = FastJsonUtils.getSingleBean(data, BeanOTSMoldALS.class);
                        if (beanOTSMoldALS != null && beanOTSMoldALS.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Load-more stays on only when exactly sidePageSize items arrive. With
                            // a page size of 20, a reply of 20 keeps it, while 7, 0 or more than
                            // 20 turn it off.
                            if (beanOTSMoldALS.getData().size() < sidePageSize && beanOTSMoldALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanOTSMoldALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanOTSMoldALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> datas = AnnotationUtils.copyList(beanOTSMoldALS.getData());
                            if (datas != null) {
                                SideSearchData seleSideThr = seleSide.get(currKey);//已選擇
                                if (seleSideThr != null) {//有选择
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !datas.contains(seleSideThr)) {
                                        //需要提至第一位
                                        sideDataList.add(seleSideThr);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && datas.contains(seleSideThr)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(datas);
                                // With no molds, the part column is emptied as well, so it cannot
                                // list parts of a mold that is no longer shown.
                                if ((sideDataList.size() == 0) && (partNoSideDataList != null)) {//如果MoldNo没数据  partNoSideDataList 也清空
                                    partNoSideDataList.clear();
                                }
                                //Name 类清空  重设数据
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Runs after every reply, including non-success codes, so the side menu's
                    // refresh and load indicators always stop.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取部件
    private void getPartNo(final String moldId) {
        // Clears the cached mark under the second slot. Because partName is an id, it is
        // registered again as both the id and the name.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {//提前移除缓存标记
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (StringUtil.isNotNUllEmpty(partName)) {//数据归位
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        }
        // Marks the part column as active, so setSideData treats the next pick as a part.
        currKey = keyPart;
        // The dialog is shown without a flag, so every path below, including the catch, dismisses
        // it.
        DialogManger.showLoadingDialog(this);
        BeanPartNo beanPartNo = new BeanPartNo();
        beanPartNo.moldId = moldId;
        Vollytools.getInstance(this).JsonPost(beanPartNo, new MyCallback<String>() {
            @Override
            public void onError(int code, String data) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                try {
                    // Cleared before parsing, so a failed or empty reply leaves an empty part
                    // column and not the previous mold's parts.
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    int jsonCode = FastJsonUtils.getIntCode(data);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanPartNoALS beanPartNoALS = FastJsonUtils.getSingleBean(data, BeanPartNoALS.class);
                        if (beanPartNoALS != null && beanPartNoALS.getData() != null && beanPartNoALS.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> temp = AnnotationUtils.copyList(beanPartNoALS.getData());
                            if (temp != null) {
                                partNoSideDataList.addAll(temp);
                            }
                        } else {
                            // No parts for this mold, so any stored part selection under keyPart
                            // is removed.
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // Pushes the part list into the second column after success, empty data or an
                    // error code.
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }
            }
        });
    }

    //部件类型
    private void initPartType() {
        // The option list is built from the ProcessObject enum on first use. If it is still null,
        // no picker is shown.
        if (mBeanDataPartType == null) {
            mBeanDataPartType = PublicEnum.ProcessObject.getProcessObject(false);
        }
        if (mBeanDataPartType == null) {
            return;
        }
        if (options != null) {
            // Clears the title on the shared options object before the picker is first built with
            // it.
            options.setTitleText("");
        }
        if (pvOptionsPartType == null) {
            // The picker is created once and reused, so this listener compares with partTypeId
            // each time it fires.
            pvOptionsPartType = PickerDialog.initOneOptionPicker(this, options, mBeanDataPartType, new PickerDialog.OneOptionSelectListener() {
                @Override
                public void onOptionsSelect(List<String> options) {
                    // The selection list holds the name at index 0 and the code at index 1, so
                    // fewer than two entries are ignored.
                    if (options != null && options.size() > 1) {
                        String type = options.get(1);
                        String typeName = StringUtil.removeStrNull(options.get(0));

                        // Choosing ALL maps to empty strings, which sends no part-type filter.
                        if (type.equals(PublicEnum.ProcessObject.ALL.getCode())){
                            typeName = "";
                            type = "";
                        }
                        // Picking the current type returns without changing the label or
                        // refreshing.
                        if (type.equals(partTypeId)) {
                            return;
                        }
                        partTypeId = type;
                        partTypeName = typeName;
                        mPartType.setText(StringUtil.isNotNUllEmpty(partTypeName) == true ? partTypeName : AppUtil.getRessString(R.string.PartType));
                        onRefresh();
                    }
                }
            });
        }
        if (pvOptionsPartType != null) {
            pvOptionsPartType.show();
        }
    }

    //任务状态
    private void initTaskStatus() {
        // The task types come from MfEnum on first use or when the list is empty, and the same
        // list is reused on later openings.
        if (taskType == null || taskType.size() == 0) {
            taskType = MfEnum.SectionTaskType.getSectionTaskType();
        }
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle("");
        dialogParam.setDialogDatas(taskType);
        dialogParam.setOutCancel(false);
        dialogParam.setBackCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        dialogParam.setMaxSeleValue(0);
        dialogParam.setGridNum(1);
        dialogParam.setGridType(DialogParam.GridType_NoBorder);
        // Passing the previous choice makes the dialog open with those entries already checked.
        dialogParam.setSeleDialogDatas(seleTaskType);
        DialogManger.dialogGridSelector(mThis, dialogParam, null, new DialogManger.MultipleSelectListener() {
            @Override
            public void onClickResult(List<MultipleChoiceData> resultDatas, DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the confirm button changes state; cancel just closes the dialog.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    seleTaskType = resultDatas;
                    if (resultDatas != null) {
                        //数据处理
                        String typeId = "";
                        String typrName = "";
                        for (MultipleChoiceData stat : resultDatas) {
                            // Each id gets a trailing comma and each name a trailing 、, both cut
                            // after the loop: ids 2 and 5 go from "2,5," to "2,5".
                            typeId += stat.getBaseId() + ",";
                            typrName += stat.getBaseVaule_1() + "、";
                        }
                        typeId = StringUtil.cutLastSpecifiedCharacter(typeId, ",");
                        typrName = StringUtil.cutLastSpecifiedCharacter(typrName, "、");
                        // An unchanged id string returns before the label update; the label
                        // already shows this set.
                        if (typeId.equals(taskTypeId)) {
                            return;
                        }
                        taskTypeId = typeId;
                        taskTypeName = typrName;
                        onRefresh();
                    }
                    // With a null result, the label keeps the previous name, or shows the
                    // placeholder if none is set.
                    mTaskType.setText(StringUtil.isNotNUllEmpty(taskTypeName) == true ? taskTypeName : AppUtil.getRessString(R.string.mf_taskType));
                }
            }
        });

    }

    @Override
    protected void baseInit() {
        // Maps the base class's four generic header labels and containers to the section,
        // mold-part, part-type and task-type filters.
        mThis = this;
        mTitle.setText(R.string.mf_SectionTaskQuery);
        mSection = mLable1Tv;
        mMoldNoPart = mLable2Tv;
        mPartType = mLable3Tv;
        mTaskType = mLable4Tv;
        mSectionL = mLable1;
        mMoldNoPartL = mLable2;
        mPartTypeL = mLable3;
        mTaskTypeL = mLable4;
        Intent intent = getIntent();
        if (intent != null) {
            // A caller can preset the section through the paramLongId and paramString extras.
            // Without them, sectionId stays zero and loadDown or getSection picks one.
            sectionId = intent.getLongExtra("paramLongId", 0);
            sectionName = intent.getStringExtra("paramString");
        }
        mMoldNoPart.setText(R.string.mf_moldNo_partNo);
        mSection.setText(StringUtil.isNotNUllEmpty(sectionName) == true ? sectionName : AppUtil.getRessString(R.string.mf_Section));
        mPartType.setText(R.string.PartType);
        mTaskType.setText(R.string.mf_taskType);
        fb.setVisibility(View.GONE);
        datas = new ArrayList<>();
        adapter = new SectionTaskQueryAdapter(this);
        xRecyclerView.setAdapter(adapter);
        op.setVisibility(View.GONE);
        mRight2.setImageResource(R.mipmap.nav_ic_scan);
        // WORKPIECE is the starting part-type filter, so the first query is already narrowed to
        // it.
        partTypeId = PublicEnum.ProcessObject.WORKPIECE.getCode();
        partTypeName = PublicEnum.ProcessObject.WORKPIECE.getName();
        mPartType.setText(partTypeName);
        partNoSideDataList = new ArrayList<>();
        mSideView.setScreeningCallback(mThis);
        //弹框
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null) {
            if (beanOptions.getData() != null) {
                this.options = beanOptions.getData();
            }
        }
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        // The scan button launches the scanner with request code 4, which onActivityResult
        // matches.
        mRight2.setOnClickListener(view -> {
            Intent intent = new Intent(mThis, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_MF_SectionTaskQuery);
            startActivityForResult(intent, 4);
        });
        mSectionL.setOnClickListener(view -> {
            getSection(true);
        });
        mMoldNoPartL.setOnClickListener(view -> {
            getMoldNo(true);
        });
        mPartTypeL.setOnClickListener(view -> {
            initPartType();
        });
        mTaskTypeL.setOnClickListener(view -> {
            initTaskStatus();
        });

    }

    @Override
    protected void getData(boolean islod) {
        // islod only controls the loading dialog; both response paths dismiss it.
        if (islod) {
            DialogManger.showLoadingDialog(mThis);
        }
        BeanSectionTaskQuery beanSectionTaskQuery = new BeanSectionTaskQuery();
        beanSectionTaskQuery.pageNum = pageNum;
        beanSectionTaskQuery.pageSize = pageSize;
        beanSectionTaskQuery.moldId = StringUtil.longRemoveZero(moldNoId);
        beanSectionTaskQuery.partNo = partName;
        beanSectionTaskQuery.processObject = partTypeId;
        beanSectionTaskQuery.taskType = taskTypeId;
        // The request reads every filter field at send time, together with the base page number
        // and keyWord as the task name.
        beanSectionTaskQuery.sectionId = StringUtil.numToStrRemoveZero(sectionId + "",true);
        beanSectionTaskQuery.rfId = idCode;
        beanSectionTaskQuery.taskName = keyWord;
        Vollytools.getInstance(mThis).JsonPost(beanSectionTaskQuery, new MyCallback<String>() {
            @Override
            public void onError(int code, String data) {
                DialogManger.dismissLoadingDialog();
                //下拉刷新
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                // Cleared on error too, so a scan never filters more than one request.
                idCode = "";
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                idCode = "";
                //下拉刷新
                if (pageNum == 1) {
                    datas.clear();
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int jsonCode = FastJsonUtils.getIntCode(data);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanSectionTaskQueryALS beanSectionTaskQueryALS = FastJsonUtils.getSingleBean(data, BeanSectionTaskQueryALS.class);
                        if (beanSectionTaskQueryALS != null && beanSectionTaskQueryALS.getData() != null) {
                            if (beanSectionTaskQueryALS.getData().getDataList() != null) {
                                //共计耗时
                                mTotalEstimatedHours.setText(StringUtil.minutesToDays(beanSectionTaskQueryALS.getData().getTotalProcessTime()));
                                // A full page of 15 leaves paging open. Fewer rows, such as 9 on
                                // the last page, set noMore so the list stops asking.
                                if (beanSectionTaskQueryALS.getData().getDataList().size() == pageSize) {
                                    datas.addAll(beanSectionTaskQueryALS.getData().getDataList());
                                } else {
                                    datas.addAll(beanSectionTaskQueryALS.getData().getDataList());
                                    xRecyclerView.setNoMore(true);
                                }
                            }
                        }
                        // With rows present, the adapter is refreshed and the empty hint hidden;
                        // with none, a "no more data" hint is shown.
                        if (datas.size() > 0) {
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                            hintNoData();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's message as the empty hint.
                        String msg = FastJsonUtils.getStringMessage(data);
                        setNodataHint(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure shows the empty hint only on the first page, so rows already
                    // shown from earlier pages stay visible.
                    if (pageNum == 1) {
                        setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                    }
                }
            }
        });
    }

    @Override
    protected int setOpView() {
        // Returns 0 for the op layout; baseInit hides op as well.
        return 0;
    }

    @Override
    protected int setHeardView() {
        // Returns 0 for the header layout.
        return 0;
    }
}
