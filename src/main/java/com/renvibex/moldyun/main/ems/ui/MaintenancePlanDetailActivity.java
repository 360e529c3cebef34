/*
 * Shows one machine's yearly maintenance plan as twelve month rows plus header fields, starting
 * from the plan object passed in the intent as "paramObject". Tapping a month, with the edit
 * permission, posts a request for that month's plan detail. It then opens
 * MaintenancePlanSetActivity for a result, with either the returned parameters or defaults. When
 * that screen returns 11, or on pull-to-refresh, getMaintainPlan fetches the plan again for the
 * same machine and year and rebuilds the rows. A refresh after an edit is remembered, so leaving
 * by the back icon or back key reports result 11 to the caller.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.ems.bean.BeanMaintainPlanA;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenancePlan;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenancePlanALS;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenancePlanDetailALS;
import com.renvibex.moldyun.main.ems.bean.BeanMaintentancePlanDetail;
import com.renvibex.moldyun.main.ems.dao.MaintenancePlanDetailAdpater;
import com.renvibex.moldyun.main.ems.data.MaintenanceParam;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.renvibex.moldyun.view.MyRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * description：设备维保计划单，详情以月份的格式展示出来
 */
public class MaintenancePlanDetailActivity extends BaseActivity {

    //base
    private ImageView mIv_back;
    private TextView mTitle;

    //config
    private boolean isReturnTheRefresh=false;
    /**
     * Content view that the pull-to-refresh handler checks to decide whether a pull-down may
     * start.
     */
    private View root;

    //file
    private TextView mYear,mSection,mMachineName, mResourcesGroup, mMachineType;
    private MyRecyclerView mMonthPlan;

    //other
    private MaintenancePlanDetailAdpater mAdpater;
    /**
     * Plan shown on screen; getMaintainPlan replaces it with a fresh copy. loadDown returns early
     * when it is null, so initViewData only runs with a plan present.
     */
    private BeanMaintenancePlanALS.DataBean data;
    private MaintenancePlanDetailActivity mThis;
    private FixRequestDisallowTouchEventPtrFrameLayout prtCfl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 matches the startActivityForResult call in getMaintainDetail. Result 11
        // means the plan changed, so it is reloaded with the loading dialog and the change is
        // remembered for the exit result.
        if(requestCode==4){
            if(resultCode==11){
                getMaintainPlan(true);
                isReturnTheRefresh=true;
            }
        }
    }

    @Override
    public void findview() {
        mIv_back= (ImageView) findViewById(R.id.icon_iv_back);
        mTitle= (TextView)findViewById(R.id.icon_title_name);
        mYear= (TextView)findViewById(R.id.ems_MPD_year);
        mSection= (TextView)findViewById(R.id.ems_MPD_section);
        mMachineName= (TextView)findViewById(R.id.ems_MPD_machineName);
        mResourcesGroup= (TextView)findViewById(R.id.ems_MPD_ResourcesGroup);
        mMachineType= (TextView)findViewById(R.id.ems_MPD_machineType);
        mMonthPlan=findViewById(R.id.ems_MPD_monthPlan);
        prtCfl=findViewById(R.id.ems_prtCFL_SV);
        root=findViewById(R.id.ems_prtCFL_root);
    }

    @Override
    public void init() {
        mThis=this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        Intent intent = getIntent();
        if (intent != null) {
            //通过相应的key获取传递过来的信息
            data = (BeanMaintenancePlanALS.DataBean) intent.getSerializableExtra("paramObject");
        }
        // The title is only set when a plan was passed in.
        if(data!=null){
            mTitle.setText(AppUtil.getRessString(R.string.ems_MachineMaintenancePlan));
        }

        mAdpater=new MaintenancePlanDetailAdpater(mThis);
        // One-column vertical grid, so each month row spans the full width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        mMonthPlan.setLayoutManager(gridLayoutManager);
        mMonthPlan.setAdapter(mAdpater);

    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener((v)-> {
            // Reports 11 only after an edit refreshed the plan; otherwise finishes with no result
            // set.
            if(isReturnTheRefresh)
                setResult(11);
            this.finish();
        });
        // month comes from the adapter, and getMaintainDetail sends month+1. For example, a value
        // of 0 requests month 1.
        mAdpater.setClickWithParamCallBack((month,item,holder)->{
            // Without the edit sub-menu access the tap does nothing.
            if (!AccessUtils.hasSubMenu("ems.MaintenancePlan.Edit",true)) return;
            getMaintainDetail(month);
        });

        prtCfl.setLastUpdateTimeRelateObject(this);
        // The pull header's last-update time is kept under this key.
        prtCfl.setLastUpdateTimeKey("emsMaintainPlan");
        prtCfl.setRefreshTimeType(DateUtils.timeformatYMDHMS,true, 1);
        prtCfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start only when root can no longer scroll up, that is, when it is at
                // its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,root, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull refresh passes false, so no loading dialog is shown; the pull header shows
                // progress until refreshComplete is called.
                getMaintainPlan(false);
            }
        });

    }

    @Override
    protected void loadDown() {
        if(data==null) return;
        initViewData();
    }


    private void initViewData(){
        List<ParameterData> parameterData=new ArrayList<>();
        int year=data.getYear();
        // Always builds exactly twelve rows, for months 1 to 12. The plan map is keyed by the
        // month number as a string, e.g. "3" for the third month, and a month with no entry, or a
        // null map, gets an empty description.
        for (int i=1;i<=12;i++){
            BeanMaintainPlanA beanMaintainPlanA=null;
            if(data.gettEmsMaintainPlanMap()!=null){
                beanMaintainPlanA=data.gettEmsMaintainPlanMap().get(i+"");
            }
            if(beanMaintainPlanA!=null){
                parameterData.add(new ParameterData(i,beanMaintainPlanA.getDescribe()));
            }else {
                parameterData.add(new ParameterData(i,""));
            }
        }
        // The year is passed along with the rows; the adapter receives both.
        mAdpater.setDatas(parameterData,year);
        mAdpater.notifyDataSetChanged();
        mYear.setText(year+"");
        mSection.setText(StringUtil.removeStrNull(data.getSectionName()));
        mMachineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        mResourcesGroup.setText(StringUtil.removeStrNull(data.getGroupName()));
        mMachineType.setText(StringUtil.removeStrNull(data.getMachineType()));
    }

    //在网络上获取该设备的维护方案详情数据
    private void getMaintainDetail(int month){
        BeanMaintentancePlanDetail beanMaintentancePlanDetail = new BeanMaintentancePlanDetail();
        // Year and machine come from the shown plan; the month is sent one-based, e.g. 5 for an
        // adapter value of 4.
        beanMaintentancePlanDetail.year=data.getYear();
        beanMaintentancePlanDetail.month=month+1;
        beanMaintentancePlanDetail.machineId = StringUtil.longRemoveZero(data.getMachineId());
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanMaintentancePlanDetail, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String jsonString) {
                DialogManger.dismissLoadingDialog();
                try{
                    int code = FastJsonUtils.getIntCode(jsonString);
                    if(code == Global.JSON_NET_SUCC) {
                        BeanMaintenancePlanDetailALS als= FastJsonUtils.getSingleBean(jsonString,BeanMaintenancePlanDetailALS.class);
                        Intent tent=new Intent(mThis,MaintenancePlanSetActivity.class);
                        // A null response, missing data, or a machine id of 0 is treated as "no
                        // plan for this month" and falls through to the defaults.
                        if(als!=null && als.getData()!=null && als.getData().getMachineId()!=0){
                            tent.putExtra("paramObject",als.getData().getMaintenanceParam());
                        }else {
                            //当没有维护方案时候，插入默认值
                            MaintenanceParam maintenanceParam=new MaintenanceParam();
                            // The defaults carry the same one-based month, year and machine id as
                            // the request, written as strings.
                            maintenanceParam.setMonth((month+1)+"");
                            maintenanceParam.setYear(data.getYear()+"");
                            maintenanceParam.setMachineIds(StringUtil.numToStrRemoveZero(data.getMachineId(),false));
                            tent.putExtra("paramObject",maintenanceParam);
                        }
                        // Request code 4 is checked in onActivityResult when the set screen
                        // returns.
                        startActivityForResult(tent,4);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    //重新获取该设备的维保计划并刷新界面
    private void getMaintainPlan(boolean isLoadDialog){
        BeanMaintenancePlan beanMaintenancePlan = new BeanMaintenancePlan();
        // Asks for the first page of 10 plans, filtered to this machine and year.
        beanMaintenancePlan.machineIds=StringUtil.numToStrRemoveZero(data.getMachineId(),false);
        beanMaintenancePlan.pageNum=1;
        beanMaintenancePlan.pageSize=10;
        beanMaintenancePlan.year=StringUtil.longRemoveZero(data.getYear());
        if(isLoadDialog) DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanMaintenancePlan, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if(isLoadDialog) DialogManger.dismissLoadingDialog();
                    // refreshComplete is called on both error and response, whether or not the
                    // pull header started the refresh.
                    prtCfl.refreshComplete();//加载完成
            }
            @Override
            public void onResponse(String jsonString) {
                if(isLoadDialog) DialogManger.dismissLoadingDialog();
                    prtCfl.refreshComplete();//加载完成
                try{
                    int code = FastJsonUtils.getIntCode(jsonString);
                    if(code == Global.JSON_NET_SUCC) {
                        BeanMaintenancePlanALS als= FastJsonUtils.getSingleBean(jsonString,BeanMaintenancePlanALS.class);
                        // Only a single matching plan is accepted; zero or several results leave
                        // the screen unchanged.
                        if(als!=null && als.getData()!=null && als.getData().size()==1){
                            // The current year is saved and written back onto the new plan, so the
                            // shown year and later requests keep the year this screen has been
                            // using.
                            int year=MaintenancePlanDetailActivity.this.data.getYear();
                            MaintenancePlanDetailActivity.this.data=als.getData().get(0);
                            MaintenancePlanDetailActivity.this.data.setYear(year);
                            initViewData();
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the same result as the back icon before the default back handling
        // runs.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(isReturnTheRefresh)
                setResult(11);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int setview() {
        return R.layout.activity_maintenance_plan_detail;
    }
}
