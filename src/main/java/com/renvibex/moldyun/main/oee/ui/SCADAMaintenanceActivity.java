/*
 * Lists machines with their SCADA monitoring state, filtered by section, machine type and the
 * inherited search keyword, and lets the user switch monitoring on or off for several machines and
 * save the change. A side-menu pick goes through setSideData into getData, which posts the filters
 * and stores the reply in als before handing its rows to ScadaMaintenanceAdapter. getSection and
 * getMachineType fill the side menu, and currKey records which of the two lists is showing so
 * later side-menu events reach the right filter. Edit mode is switched by mRight2 and mCancel;
 * ChangeMonitoring sends the pending additions and removals held in als, then reloads the list.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.oee.bean.BeanChangeMonitoring;
import com.renvibex.moldyun.main.oee.bean.BeanMachineType;
import com.renvibex.moldyun.main.oee.bean.BeanMachineTypeALS;
import com.renvibex.moldyun.main.oee.bean.BeanScadaMaintenance;
import com.renvibex.moldyun.main.oee.bean.BeanScadaMaintenanceALS;
import com.renvibex.moldyun.main.oee.bean.BeanSectionALS;
import com.renvibex.moldyun.main.oee.bean.BeanSectionaAndScada;
import com.renvibex.moldyun.main.oee.dao.ScadaMaintenanceAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * The base class owns the shared widgets (title, search box, four filter labels, op bar, side
 * menu) and the paging and keyword state; this subclass fills in the hooks and wires two of the
 * labels as filters.
 */
public class SCADAMaintenanceActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {

    private SCADAMaintenanceActivity mThis;
    private TextView mBuyMonitors;
    private ScadaMaintenanceAdapter mAdapter;
    private TextView mMonitors;
    private TextView mCancel;
    private TextView mOpSave;
    /**
     * 0 means no section is chosen; getSection only pushes a cached selection when the id is
     * non-zero.
     */
    private long sectionId;
    /**
     * Reset to 0 whenever the section changes, because the machine-type list is requested for the
     * current section.
     */
    private long machineTypeId;
    private String machineType;
    /**
     * Holds the latest successful list reply and stays null until one arrives; the edit, cancel
     * and save handlers do nothing while it is null.
     */
    private BeanScadaMaintenanceALS als;
    private String sectionName;
    private TextView mSection;
    private TextView mMachineType;
    /**
     * These two keys are compared with currKey to tell which side list is active, and they are
     * also copied into SideConstant on resume.
     */
    private String keySection="OeeSectionKey";
    private String keyMachineType="OeeKeyMachineType";
    private LinearLayout mSectionL;
    private LinearLayout mMachineTypeL;
    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return R.layout.tag_oee_scada_maintenance_layout;
    }

    @Override
    protected int setOpView() {
        return R.layout.op_scad_machine_maintain;
    }

    /**
     * The two count labels come from the top-tab view, while the cancel and save buttons come from
     * the op view that appears only in edit mode.
     */
    @Override
    protected void baseFindView(View opView,View tagHead,View topTab) {
        mBuyMonitors=topTab.findViewById(R.id.oee_machineMaintenance_BuyMonitoringNum);
        mMonitors=topTab.findViewById(R.id.oee_machineMaintenance_monitoringNum);
        mCancel=opView.findViewById(R.id.op_scadaMM_cancel);
        mOpSave=opView.findViewById(R.id.op_scadaMM_save);
    }


    /**
     * SideConstant.KEY_ONE and KEY_TWO are static fields, so each resume points them back at this
     * screen's keys before getSection and getMachineType read them.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE=keySection;
        SideConstant.KEY_TWO=keyMachineType;

    }

    /**
     * Reuses the first two inherited filter labels as the section and machine-type filters and
     * hides the other two. The op bar stays hidden until edit mode, and load-more is disabled
     * because getData sends no page number and fetches the whole list in one request.
     */
    @Override
    protected void baseInit() {
        mThis=this;
        mTitle.setText(R.string.oee_scadaMaintenance);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_machineName);
        mSection=mLable1Tv;
        mMachineType=mLable2Tv;
        mSectionL=mLable1;
        mMachineTypeL=mLable2;
        mSection.setText(R.string.oee_section);
        mMachineType.setText(R.string.oee_machineType);
        mLable3.setVisibility(View.GONE);
        mLable4.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        mRight2.setImageResource(R.mipmap.nav_ic_edit);
        xRecyclerView.setLoadingMoreEnabled(false);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAdapter=new ScadaMaintenanceAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener((v)->{
            mThis.finish();
        });
        mSectionL.setOnClickListener((v)->{
            getSection(true);
        });
        mMachineTypeL.setOnClickListener((v)->{
            getMachineType(true);
        });
        // Reads als without a null check and rewrites both count labels whenever the adapter
        // invokes this callback.
        mAdapter.setCallBack(()->{
            mBuyMonitors.setText(""+als.getTotalMchines());
            mMonitors.setText(""+als.getScadaNum());
        });
        // Both branches clear als's pending edit status first, so every switch into or out of edit
        // mode starts with no pending additions or removals; the icon and op-bar visibility follow
        // the new mode.
        mRight2.setOnClickListener((v)->{
            if(als==null)return;
            if(mAdapter.isEdit()){
              //exit edit mode
                als.resetMachineMonitorEditStatus();
                mAdapter.setEdit(false);
                mAdapter.notifyDataSetChanged();
                mRight2.setImageResource(R.mipmap.nav_ic_edit);
                mOpGap.setVisibility(View.GONE);
                op.setVisibility(View.GONE);
            }else{
                als.resetMachineMonitorEditStatus();
                mAdapter.setEdit(true);
                mAdapter.notifyDataSetChanged();
                mRight2.setImageResource(R.mipmap.nav_ic_cancel);
                mOpGap.setVisibility(View.VISIBLE);
                op.setVisibility(View.VISIBLE);
            }

        });
        // Acts only in edit mode and leaves the screen exactly as the mRight2 exit branch does,
        // discarding unsaved toggles.
        mCancel.setOnClickListener((v)->{
            if(als==null)return;
            if(mAdapter.isEdit()){
                //exit edit mode
                als.resetMachineMonitorEditStatus();
                mAdapter.setEdit(false);
                mAdapter.notifyDataSetChanged();
                mRight2.setImageResource(R.mipmap.nav_ic_edit);
                mOpGap.setVisibility(View.GONE);
                op.setVisibility(View.GONE);
            }
        });
        // Nothing is sent unless at least one machine has been toggled; otherwise a hint toast is
        // shown.
        mOpSave.setOnClickListener((v)->{
            if(als!=null&&als.getEditMachines().size()>0){
                //保存数据
                ChangeMonitoring();
            }else{
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            }
        });
    }



    /**
     * A refresh from inside the side menu reloads whichever list currKey marks, with isOpen false,
     * so sidePageNum is not reset and the menu is not reopened.
     */
    @Override
    protected void onSideMeunRefreshLoad() {
        if(keySection.equals(currKey)){
            getSection(false);
        }else if(keyMachineType.equals(currKey)){
            getMachineType(false);
        }
    }

    /**
     * Choosing the id that is already selected returns early and skips the reload. Choosing a new
     * section also clears the machine type: with section 5 and type 12 chosen, picking section 7
     * sets machineTypeId to 0, resets the type label to its default text, and getData then sends
     * section 7 with no type.
     */
    @Override
    protected void setSideData(String id, String name) {
        if(keySection.equals(currKey)){
            if(sectionId==StringUtil.stringToLong(id))return;
            sectionId=StringUtil.stringToLong(id);
            sectionName=name;
            machineTypeId=0;
            machineType="";
            mSection.setText(StringUtil.isNotNUllEmpty(sectionName)?sectionName: AppUtil.getRessString(R.string.oee_section));
            mMachineType.setText(StringUtil.isNotNUllEmpty(machineType)?machineType:AppUtil.getRessString(R.string.oee_machineType));
        }else if(keyMachineType.equals(currKey)){
            if(machineTypeId==StringUtil.stringToLong(id))return;
            machineTypeId=StringUtil.stringToLong(id);
            machineType=name;
            mMachineType.setText(StringUtil.isNotNUllEmpty(machineType)?machineType:AppUtil.getRessString(R.string.oee_machineType));
        }
        getData(true);
    }

    @Override
    protected void loadDown() {
        getData(true);
    }

    /**
     * Posts the filters and the inherited keyWord as the machine name. A failed request only
     * closes the dialog and the pull-to-refresh, leaving als and the list unchanged.
     */
    @Override
    protected void getData(boolean isOpen) {
        BeanScadaMaintenance beanScadaMaintenance=new BeanScadaMaintenance();
        beanScadaMaintenance.check="scada";
        beanScadaMaintenance.machineName=keyWord;
        beanScadaMaintenance.sectionId=StringUtil.numToStrRemoveZero(sectionId,false);
        beanScadaMaintenance.machineTypeId=StringUtil.numToStrRemoveZero(machineTypeId,false);
        if(isOpen) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(beanScadaMaintenance, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                xRecyclerView.refreshComplete();
                try{
                    // als is replaced whenever the response code is the success code, before the
                    // data null check. A success reply without data therefore still replaces als
                    // while the list and counts stay as they were.
                    if(FastJsonUtils.getIntCode(response)==Global.JSON_NET_SUCC){
                        als= FastJsonUtils.getSingleBean(response,BeanScadaMaintenanceALS.class);
                        if(als!=null&&als.getData()!=null){
                            mAdapter.setDatas(als.getData());
                            mAdapter.notifyDataSetChanged();
                            mBuyMonitors.setText(""+als.getTotalMchines());
                            mMonitors.setText(""+als.getScadaNum());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /*SideSearch*/
    private void getSection(boolean isOpen) {
        //为了选中和保存上次登录的缓存数据是一致的，当操作防编辑数据时刷新一下保存的数据
        if(StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE))SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        //判断当前key是否是上次选中的，如果被选中，就添加(更新)选中到缓存
        if(sectionId!=0)SideConstant.reducingData(keySection,""+sectionId,"",sectionName);
        // currKey is set before the request, so the reply's seleSide lookup and a later
        // setSideData call both treat this as the section list.
        currKey=keySection;
        BeanSectionaAndScada postData=new BeanSectionaAndScada();
        // Opening from the label restarts at page 1 with a loading dialog; a side-menu refresh
        // keeps the current sidePageNum and shows no dialog.
        if(isOpen) {
            sidePageNum=1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(postData, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
                // Page 1 is loaded through the menu's refresh, and later pages through load-more,
                // so each error stops the matching indicator.
                if(sidePageNum==1){
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try{
                    if(FastJsonUtils.getIntCode(response)== Global.JSON_NET_SUCC){
                        BeanSectionALS snl= FastJsonUtils.getSingleBean(response,BeanSectionALS.class);
                        if(snl!=null&&snl.getData()!=null){
                            // Page 1 replaces the menu contents, and later pages append to them.
                            if(sideDataList!=null&&sidePageNum==1){
                                sideDataList.clear();
                            }
                            // Converts the section beans into the side menu's item type; a null
                            // result skips all menu updates.
                            List<SideSearchData> sideSearchData= AnnotationUtils.copyList(snl.getData());
                            if(sideSearchData!=null){
                                //检查之前的List有没有被选中的对象，手动加入集合里面，不做接口请求（所有数据）
                                SideSearchData choseData=seleSide.get(currKey);
                                // The cached selection is added ahead of the fresh rows only on
                                // page 1 with no side keyword, and only when that page lacks it.
                                // This keeps the current choice visible even when it falls on a
                                // later page.
                                if(choseData!=null){
                                    if (sidePageNum==1&& sideKeyWord.isEmpty()){
                                        if(!sideSearchData.contains(choseData)){
                                            sideDataList.add(choseData);
                                        }
                                    }else if (sidePageNum!=1&& sideKeyWord.isEmpty()){
                                        //如果不是第一页，请求下一页数据的时候判断缓存的List里有没有，如果有就删除，保留最新数据去展示
                                        if(sideSearchData.contains(choseData)) {
                                            // On a later page that contains the cached selection,
                                            // index 0 is dropped, which is where page 1 put that
                                            // entry. For example, selection A missing from page 1
                                            // gives [A, page-1 rows]; when page 2 contains A, the
                                            // leading A is removed so A appears once.
                                            sideDataList.remove(0);
                                        }
                                    }
                                }
                                sideDataList.addAll(sideSearchData);
                                mSideView.setMenuDataList(sideDataList);
                                // A tap on the label opens the menu; a refresh from inside the
                                // menu updates it in place.
                                if(isOpen)openMenu();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Mirrors getSection for machine types: it uses the second side key and has the same paging
     * and cached-selection handling.
     */
    private void getMachineType(boolean isOpen) {
        //为了选中和保存上次登录的缓存数据是一致的，当操作防编辑数据时刷新一下保存的数据
        if(StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO))SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        //判断当前key是否是上次选中的，如果被选中，就添加(更新)选中到缓存
        if(machineTypeId!=0)SideConstant.reducingData(keyMachineType,""+machineTypeId,"",machineType);
        currKey=keyMachineType;
        BeanMachineType postData=new BeanMachineType();
        // The current section is sent with the request, so the type list depends on the section
        // filter; this is why setSideData clears the type when the section changes.
        postData.sectionId=StringUtil.longRemoveZero(sectionId);
        if(isOpen) {
            sidePageNum=1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(postData, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
                if(sidePageNum==1){
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try{
                    if(FastJsonUtils.getIntCode(response)== Global.JSON_NET_SUCC){
                        BeanMachineTypeALS snl= FastJsonUtils.getSingleBean(response,BeanMachineTypeALS.class);
                        if(snl!=null&&snl.getData()!=null){
                            if(sideDataList!=null&&sidePageNum==1){
                                sideDataList.clear();
                            }
                            List<SideSearchData> sideSearchData= AnnotationUtils.copyList(snl.getData());
                            if(sideSearchData!=null){
                                //检查之前的List有没有被选中的对象，手动加入集合里面，不做接口请求（所有数据）
                                SideSearchData choseData=seleSide.get(currKey);
                                if(choseData!=null){
                                    if (sidePageNum==1&& sideKeyWord.isEmpty()){
                                        if(!sideSearchData.contains(choseData)){
                                            sideDataList.add(choseData);
                                        }
                                    }else if (sidePageNum!=1&& sideKeyWord.isEmpty()){
                                        //如果不是第一页，请求下一页数据的时候判断缓存的List里有没有，如果有就删除，保留最新数据去展示
                                        if(sideSearchData.contains(choseData)) {
                                            // Removes the page-1 copy of the cached machine type
                                            // once a later page returns it, keeping a single
                                            // entry.
                                            sideDataList.remove(0);
                                        }
                                    }
                                }
                                sideDataList.addAll(sideSearchData);
                                mSideView.setMenuDataList(sideDataList);
                                if(isOpen)openMenu();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Builds comma-joined id lists of the machines to add to and remove from monitoring and posts
     * them in one request. An empty edit set instead just leaves edit mode without any request.
     */
    private void ChangeMonitoring() {
        BeanChangeMonitoring beanChangeMonitoring=new BeanChangeMonitoring();
        if(als.getEditMachines().size()==0){
            als.resetMachineMonitorEditStatus();
            mAdapter.setEdit(false);
            mAdapter.notifyDataSetChanged();
            mRight2.setImageResource(R.mipmap.nav_ic_edit);
           return;
        }
        // An empty add or remove list is still sent; only the ids that actually changed are
        // included.
        beanChangeMonitoring.addMachineIds=ListUtil.getListToStrIds(als.getAddMachines(),",");
        beanChangeMonitoring.delMachineIds=ListUtil.getListToStrIds(als.getRemoveMachines(),",");
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanChangeMonitoring, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try{
                    // Only a success code leaves edit mode and reloads the list with
                    // getData(true), so counts and rows come from the server again. On an error or
                    // any other code, edit mode and the pending toggles stay so the user can
                    // retry.
                    if(FastJsonUtils.getIntCode(response)== Global.JSON_NET_SUCC){
                        ToastUtil.showSecurity(R.string.operationSucc);
                        mAdapter.setEdit(false);
                        mAdapter.notifyDataSetChanged();
                        mRight2.setImageResource(R.mipmap.nav_ic_edit);
                        mOpGap.setVisibility(View.GONE);
                        op.setVisibility(View.GONE);
                        getData(true);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }




}
