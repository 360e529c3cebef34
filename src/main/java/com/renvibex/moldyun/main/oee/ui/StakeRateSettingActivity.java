/*
 * Lists machines with their rate settings in pages from the server, filtered by a machine-name
 * keyword and by a section chosen from a side menu. The header shows a global coefficient and
 * maximum rate fetched through ModuleValueByCode, and editing them saves a module value and
 * fetches them again. The right nav button toggles an edit mode in which rows can be selected, one
 * by one or all at once, and a batch dialog posts the selection with new values, then leaves edit
 * mode and refreshes. The rows in datas, the adapter's selection, sectionId and the base class's
 * currKey are shared by the list, the side menu and the dialogs.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanSaveModuleValue;
import com.renvibex.moldyun.main.common.data.ModuleValueByCode;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.oee.bean.BeanEditMachineRate;
import com.renvibex.moldyun.main.oee.bean.BeanSRSMachineRate;
import com.renvibex.moldyun.main.oee.bean.BeanSRSMachineRateALS;
import com.renvibex.moldyun.main.oee.bean.BeanSection;
import com.renvibex.moldyun.main.oee.bean.BeanSectionALS;
import com.renvibex.moldyun.main.oee.dao.StakeRateSettingAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DEditTypeData;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * oee - 钻机使用率设置
 */
public class StakeRateSettingActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {


    /**
     * Set in baseInit and passed as the context to dialogs, the adapter and network calls,
     * including from anonymous callbacks where this would mean the callback.
     */
    private StakeRateSettingActivity mThis;
    private TextView mRateCoefficient, mMaxRate, mOpCancel, mOpSetting;
    private ImageView mEditDefaultRate;
    private CheckBox mCheckAll;


    //section
    private TextView mSection;
    private LinearLayout mSectionL;
    /**
     * Identifies this screen's section side menu. Side-menu events act on the section filter only
     * when the base class's currKey equals this key.
     */
    private String keySection = "OeeSectionKey";
    /**
     * 0 means no section is chosen. getSection re-registers the chosen section in the side data
     * only when this is non-zero.
     */
    private long sectionId;
    private String sectionName;

    /**
     * Rows gathered across every loaded page. It is cleared when page 1 arrives, handed to the
     * adapter, and copied into the selection by check-all.
     */
    private List<BeanSRSMachineRateALS.DataBean> datas;
    private StakeRateSettingAdapter mAdapter;

    @Override
    protected int setOpView() {
        return R.layout.op_oee_stake_rate_setting_layout;
    }

    @Override
    protected int setHeardView() {
        return R.layout.heard_oee_stake_rate_setting_layout;
    }

    @Override
    protected int setSuspensionTagView() {
        return R.layout.tag_oee_stake_rate_setting_layout;
    }

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        mRateCoefficient = heardRootView.findViewById(R.id.heard_oeeSRS_RateCoefficient);
        mMaxRate = heardRootView.findViewById(R.id.heard_oeeSRS_MaxRate);
        mEditDefaultRate = heardRootView.findViewById(R.id.heard_oeeSRS_editDefaultRate);

        mCheckAll = SuspensionTag.findViewById(R.id.tag_oeeSRS_ck);

        mOpCancel = opView.findViewById(R.id.op_oeeSRS_cancel);
        mOpSetting = opView.findViewById(R.id.op_oeeSRS_setting);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen's key on every resume, so getSection removes the side data stored
        // under it before loading sections again.
        SideConstant.KEY_ONE = keySection ;
    }
    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(R.string.oeehome_setRate);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_machineName);
        // The section filter reuses the base class's first label slot, and the other three labels
        // are hidden.
        mSection = mLable1Tv;
        mSectionL = mLable1;
        mSection.setText(R.string.oee_section);

        mLable2.setVisibility(View.GONE);
        mLable3.setVisibility(View.GONE);
        mLable4.setVisibility(View.GONE);
        // The op bar, its gap and check-all stay hidden until changeEditStatus shows them in edit
        // mode.
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);


        fb.setVisibility(View.GONE);
        mCheckAll.setVisibility(View.GONE);
        mRight2.setImageResource(R.mipmap.nav_ic_choice);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        datas = new ArrayList<>();
        mAdapter = new StakeRateSettingAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());

        mSectionL.setOnClickListener(v -> {
            getSection(true);
        });

        // Checking copies every loaded row into the selection and unchecking empties it. Rows on
        // pages not yet fetched are not included.
        mCheckAll.setOnClickListener(v -> {
            if (mCheckAll.isChecked()) {
                mAdapter.getSeleDatas().clear();
                mAdapter.getSeleDatas().addAll(datas);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.getSeleDatas().clear();
                mAdapter.notifyDataSetChanged();
            }
        });

        mEditDefaultRate.setOnClickListener(v -> {
            // Stops here when the "oee.StakeRateSetting.Edit" sub-menu check fails.
            if (!AccessUtils.hasSubMenu("oee.StakeRateSetting.Edit", true))
                return;
            DialogParam param = new DialogParam();
            param.setTitle(AppUtil.getRessString(R.string.oee_defaultActiveRateSetting));
            param.setBackCancel(false);
            param.setOutCancel(false);
            param.setOpL(AppUtil.getRessString(R.string.common_cancel));
            param.setOpR(AppUtil.getRessString(R.string.common_confirm));
            List<DEditTypeData> list = new ArrayList<>();
            // Both fields are prefilled from the header texts and allow four decimals. The
            // coefficient is capped at 1000 and the maximum rate at 100.
            DEditTypeData data = new DEditTypeData(DialogParam.DMiddleEditType_Edit, AppUtil.getRessString(R.string.oee_RateCoefficientMark));
            data.setEditInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            data.setSeleValue(mRateCoefficient.getText().toString());
            data.setDecimalDigits(4);
            data.setMaxValue(1000);
            list.add(data);

            DEditTypeData data1 = new DEditTypeData(DialogParam.DMiddleEditType_Edit, AppUtil.getRessString(R.string.oee_MaxRateMark));
            data1.setEditInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            data1.setSeleValue(mMaxRate.getText().toString());
            data1.setDecimalDigits(4);
            data1.setMaxValue(100);
            list.add(data1);
            param.setMiddleEditDatas(list);
            // Only "opR" (the confirm button) saves, using the current values held by the two
            // field objects. Every button dismisses the dialog.
            DialogManger.showMiddleEdit(mThis, param, (s, di) -> {
                switch (s) {
                    case "opR":
                        saveModuleValue(data.getSeleValue(), data1.getSeleValue());
                        break;
                }
                di.dismiss();
            });
        });

        mRight2.setOnClickListener(v -> {
            // Flips the adapter's edit flag. changeEditStatus must follow so the chrome matches
            // the flag.
            mAdapter.setEdit(!mAdapter.isEdit());
            changeEditStatus();
        });

        mOpSetting.setOnClickListener(v -> {
            if (!AccessUtils.hasSubMenu("oee.StakeRateSetting.Edit", true))
                return;
            // With nothing selected, a toast is shown instead of the dialog.
            if (mAdapter.getSeleDatas().size() == 0) {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            } else {
                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.oee_BatchActiveRateSetting));
                param.setBackCancel(false);
                param.setOutCancel(false);
                param.setOpL(AppUtil.getRessString(R.string.common_cancel));
                param.setOpR(AppUtil.getRessString(R.string.common_confirm));
                List<DEditTypeData> list = new ArrayList<>();
                DEditTypeData data = new DEditTypeData(DialogParam.DMiddleEditType_Edit, AppUtil.getRessString(R.string.oee_RateCoefficientMark));
                data.setEditInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                data.setDecimalDigits(4);
                // Unlike the default dialog, both fields start at "100" rather than the header
                // values, and the coefficient is capped at 2000.
                data.setSeleValue("100");
                data.setMaxValue(2000);
                list.add(data);

                DEditTypeData data1 = new DEditTypeData(DialogParam.DMiddleEditType_Edit, AppUtil.getRessString(R.string.oee_MaxRateMark));
                data1.setEditInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                data1.setSeleValue("100");
                data1.setMaxValue(100);
                data1.setDecimalDigits(4);
                list.add(data1);
                param.setMiddleEditDatas(list);
                DialogManger.showMiddleEdit(mThis, param, (s, di) -> {
                    switch (s) {
                        case "opR":
                            // ListUtil.getListToStrIds joins the selected rows into one
                            // comma-separated string, which becomes the ids field of the batch
                            // request.
                            editMachineRate(ListUtil.getListToStrIds(mAdapter.getSeleDatas(), ","), data.getSeleValue(), data1.getSeleValue());
                            break;
                    }
                    di.dismiss();
                });
            }
        });

        mOpCancel.setOnClickListener(v -> {
            mAdapter.setEdit(false);
            changeEditStatus();
        });
    }

    /**
     * Brings the check-all box, op bar, gap and nav icon in line with adapter.isEdit(), and
     * notifies the adapter so every row redraws. Call it after each setEdit.
     */
    private void changeEditStatus() {
        if (!mAdapter.isEdit()) {
            mCheckAll.setVisibility(View.GONE);
            op.setVisibility(View.GONE);
            mOpGap.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            mRight2.setImageResource(R.mipmap.nav_ic_choice);
        } else {
            mCheckAll.setVisibility(View.VISIBLE);
            op.setVisibility(View.VISIBLE);
            mOpGap.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            mRight2.setImageResource(R.mipmap.nav_ic_cancel);
        }
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Reloads sections only when the open side menu is this screen's section menu.
        // getSection(false) leaves the side page number alone, shows no loading dialog and does
        // not open the menu.
        if (keySection.equals(currKey))
            getSection(false);
    }


    @Override
    protected void setSideData(String id, String name) {
        // Choosing the section that is already active returns early with no refresh. An empty name
        // falls back to the default section label. When currKey is another key, the list is still
        // refreshed.
        if (keySection.equals(currKey)) {
            if (sectionId == StringUtil.stringToLong(id))
                return;
            sectionId = StringUtil.stringToLong(id);
            sectionName = name;
            mSection.setText(StringUtil.isNotNUllEmpty(name) ? sectionName : AppUtil.getRessString(R.string.oee_section));
        }
        onRefresh();
    }


    @Override
    protected void getData(boolean isShowLoading) {
        // Builds the request from the base class's paging and keyword state, with sectionId
        // converted by numToStrRemoveZero.
        BeanSRSMachineRate beanSRSMachineRate = new BeanSRSMachineRate();
        beanSRSMachineRate.pageNum = pageNum;
        beanSRSMachineRate.pageSize = pageSize;
        beanSRSMachineRate.machineName = keyWord;
        beanSRSMachineRate.sectionId = StringUtil.numToStrRemoveZero(sectionId, false);
        if (isShowLoading)
            DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanSRSMachineRate, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                // Page 1 is a refresh, so the refresh indicator ends. Any other page ends the
                // load-more indicator.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanSRSMachineRateALS als = FastJsonUtils.getSingleBean(s, BeanSRSMachineRateALS.class);
                        if (als != null && als.getData() != null) {
                            // A first page replaces the gathered rows and clears the check-all
                            // box.
                            if (pageNum == 1) {
                                datas.clear();
                                mCheckAll.setChecked(false);
                            }
                            // Both branches add the rows. A short page marks the end: with a
                            // pageSize of 20 and 13 rows returned, setNoMore(true) is called.
                            if (als.getData().size() >= pageSize) {
                                datas.addAll(als.getData());
                            } else {
                                datas.addAll(als.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        if (datas.size() > 0) {
                            // Check-all is ticked only when the selection count equals the loaded
                            // count. For example, 20 loaded and 20 selected ticks it, while 40
                            // loaded after another page with 20 still selected unticks it.
                            mCheckAll.setChecked(datas.size() == mAdapter.getSeleDatas().size());
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            // Also tells the adapter whether this is the first page.
                            mAdapter.setDatas(datas, pageNum == 1);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A successful response with no rows shows the no-more-data hint. A
                            // failure code shows the server's message instead.
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        String message = FastJsonUtils.getStringMessage(s);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void loadDown() {
        // Requests the global values and the first list page together. Neither request waits for
        // the other.
        getGlobalRate();
        getData(true);
    }

    /**
     * isOpen true is the user tapping the section label: it resets the side page to 1, shows
     * loading and opens the menu once the data arrives. False serves the side menu's own refresh
     * and load-more.
     */
    private void getSection(boolean isOpen) {
        // Clears the side data under the key recorded in onResume. If a section is chosen, its id
        // and name are then re-registered under keySection so the menu keeps the selection.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE))
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        if (sectionId != 0L)
            SideConstant.reducingData(keySection, sectionId + "", "", sectionName);
        // Set before the request so that setSideData and onSideMeunRefreshLoad recognise this
        // menu's events.
        currKey = keySection;
        BeanSection beanSection = new BeanSection();
        beanSection.paramType = 1;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(beanSection, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // Stops the refresh indicator for page 1 and the load-more indicator otherwise.
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();

                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanSectionALS als = FastJsonUtils.getSingleBean(s, BeanSectionALS.class);
                        if (als != null && als.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            // Converts the section beans into SideSearchData through
                            // AnnotationUtils.copyList before they are merged into the menu list.
                            List<SideSearchData> datas = AnnotationUtils.copyList(als.getData());
                            if (datas != null) {
                                // Keeps the current selection visible. On an unfiltered first page
                                // that lacks the selected entry, the entry is prepended. On a
                                // later unfiltered page that contains it, the copy prepended at
                                // index 0 is removed so it isn't listed twice. Matching relies on
                                // SideSearchData equality.
                                SideSearchData seleSSD = seleSide.get(currKey);
                                if (seleSSD != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !datas.contains(seleSSD)) {
                                        sideDataList.add(seleSSD);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && datas.contains(seleSSD)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(datas);
                                mSideView.setMenuDataList(sideDataList);
                                // The menu opens only for a user-started load, and only after a
                                // successful response with data.
                                if (isOpen)
                                    openMenu();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void getGlobalRate() {
        // Asks for both codes in one comma-separated string and reads the callback map by code. A
        // null or empty map leaves the header unchanged, and removeStrNull handles a missing
        // entry.
        ModuleValueByCode.getInstance(mThis).getModuleValueNet("CropMobilityCoefficient,MaxCropMobility", map -> {
            if (map != null && map.size() > 0) {
                mRateCoefficient.setText(StringUtil.removeStrNull(map.get("CropMobilityCoefficient")));
                mMaxRate.setText(StringUtil.removeStrNull(map.get("MaxCropMobility")));
            }
        });
    }

    // @description 修改batch编辑
    public void editMachineRate(String ids, String rateRatio, String maxRate) {
        // On success it shows a toast, leaves edit mode, updates the chrome and calls onRefresh to
        // reload the list. Errors and failure codes only dismiss the loading dialog.
        BeanEditMachineRate beanEditMachineRate = new BeanEditMachineRate();
        beanEditMachineRate.ids = ids;
        beanEditMachineRate.rateRatio = rateRatio;
        beanEditMachineRate.maxRate = maxRate;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanEditMachineRate, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.common_altersucc);
                        mAdapter.setEdit(false);
                        changeEditStatus();
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 保存设置
     */
    private void saveModuleValue(String rateRatio, String maxRate) {
        // Writes the values under the same two codes that getGlobalRate reads, so fetching them
        // again after a successful save shows what was stored.
        BeanSaveModuleValue beanSaveModuleValue = new BeanSaveModuleValue();
        beanSaveModuleValue.additiveAttribute = new HashMap<>();
        beanSaveModuleValue.additiveAttribute.put("CropMobilityCoefficient", rateRatio);
        beanSaveModuleValue.additiveAttribute.put("MaxCropMobility", maxRate);
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanSaveModuleValue, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.common_altersucc);
                        getGlobalRate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
