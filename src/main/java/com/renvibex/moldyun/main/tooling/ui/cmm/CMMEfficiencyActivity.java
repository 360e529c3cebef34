/*
 * Shows inspection (CMM) counts as a line chart by date and a column chart by inspector, with a
 * right-side drawer for filtering by date range and inspectors. loadDown sets a default range,
 * then getCondition fetches the filter options that initCondition turns into the side menu, and
 * getYield is called once per chart type. Confirming the drawer reads the selections back from
 * SideConstant and queries again. Cancelling runs reducingCondition, which restores the last
 * applied values. startDate, endDate and userIds are shared by the queries and by the column tap
 * handler. ids maps column positions to inspector ids for the list screen that a tap opens.
 */
package com.renvibex.moldyun.main.tooling.ui.cmm;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.oee.bean.BeanConditionQuery;
import com.renvibex.moldyun.main.oee.bean.BeanConditionQueryALS;
import com.renvibex.moldyun.main.tooling.bean.BeanEfficiency;
import com.renvibex.moldyun.main.tooling.bean.BeanYieldAls;
import com.renvibex.moldyun.main.tooling.dao.CMMModleData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.hellochart.HelloChartData;
import com.renvibex.moldyun.utils.hellochart.HelloChartUtilsTwo;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.SideMenuManager;
import com.renvibex.moldyun.utils.sideslip.SideUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

/**
 *   功能描述：CMM检测量
 **/
public class CMMEfficiencyActivity extends BaseActivity{
    private TextView mTitle;
    private ImageView mIv_back;
    private LineChartView mlineChartView;
    private ColumnChartView mColumnChartView;
    private CMMEfficiencyActivity mySelf;
    //条件筛选
    private DrawerLayout mDrawer;
    private LinearLayout mNavigationView;
    private SideMenuLayout mSideMenuView;
    private ImageView mRight;
    private SideMenuManager menuManager;
    private List<SideMenuData> menuDataList;//侧滑数据
    private List<CMMModleData> cmmDatalist;
    /**
     * Prefixes the base TAG, so this screen's log lines can be told apart.
     */
    private String tag = TAG+"CMMEfficiencyActivity";
    /**
     * Key under which SideConstant stores the chosen date range; initCondition also publishes it
     * as SideConstant.KEY_ONE.
     */
    private String cmmTimeKey = "cmmTime";//检测时间key
    /**
     * Start and end dates joined by SideConstant.ID_MARK and split back with SideUtils.getSplit(…,
     * 2); it is the last applied range that reducingCondition restores on cancel.
     */
    private String cmmTime;//检测时间
    /**
     * Equals "user" plus the condition typeCode 1003, which is how initCondition picks the
     * inspector entry from the getCondition response.
     */
    private String cmmUserkey = "user1003";//检测人员
    /**
     * Stays null until the drawer is first confirmed, so the first two queries send no inspector
     * filter.
     */
    private String userIds;//检测人员id
    /**
     * Default range from loadDown; used to decide the filter icon state and as the fallback when
     * cmmTime cannot be split.
     */
    private String defStartTime;//默认显示的日期开始数据
    private String defEndTime;//结束
    private String startDate;
    private String endDate;
    private int colorPass = Color.parseColor(AppUtil.getRessString(R.color.lab_pass));
    private int colorFail = Color.parseColor(AppUtil.getRessString(R.color.yellow));
    private int chartXYColor = Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle));
    /**
     * The two urlType values are sent in BeanEfficiency and compared again in the response to pick
     * which chart to draw.
     */
    private int mUrlTypeTime = 1;//检测时间
    private int mUrlTypeUser = 0;//检测人员
    protected int count=0;//仅在日志中作标记
    private BeanConditionQueryALS conditionALS;
    private List<BeanYieldAls.DataBean> userDataList = new ArrayList<>();
    /**
     * Inspector ids in the same order as the column chart's x positions, so a tapped columnIndex
     * maps directly to an id; rebuilt on every loadUserChart.
     */
    private List<String> ids;
    @Override
    public int setview() {
        return R.layout.activity_cmmefficiency;
    }

    @Override
    public void findview() {
        mTitle =findViewById(R.id.title_name);
        mIv_back =findViewById(R.id.iv_back);
        mRight =findViewById(R.id.iv_title_right_search);
        mlineChartView =findViewById(R.id.cmmefficiency_lineChartView);
        mColumnChartView =findViewById(R.id.cmmefficiency_ColumnChartView);
        mDrawer =findViewById(R.id.drawer_cmmefficiency);
        mNavigationView =findViewById(R.id.menu_container_cmmefficiency);
    }

    @Override
    public void init() {
        mySelf =this;
        ids = new ArrayList<>();
        mTitle.setText(AppUtil.getRessString(R.string.cmm_efficiency_title));
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mRight.setImageResource(R.mipmap.nav_ic_screen);
        mRight.setVisibility(View.VISIBLE);
        //初始化侧滑
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,Gravity.RIGHT);
        mSideMenuView =new SideMenuLayout(this,SideMenuLayout.VERTICAL);
        mSideMenuView.setDrawerListener(mDrawer);
        // Resets shared SideConstant selection data before this screen builds its own menu, so
        // selections left by another screen do not carry over.
        SideConstant.clearSpecifyData(1,10);
        menuDataList =new ArrayList<>();
        // The side menu view lives inside the drawer container, so opening the drawer reveals it.
        mNavigationView.addView(mSideMenuView);
        menuManager =new SideMenuManager();
    }

    @Override
    public void setEvents() {
        //关闭
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu();
            }
        });
        mSideMenuView.setCloseMenuCallBack(new SideMenuLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean IsLoading) {
                // True means the user confirmed the filter and it is applied; false means it was
                // dismissed and the previous selection is put back.
                if(IsLoading){
                    //保存选择的条件
                    cmmTime =SideConstant.getSideConstantId(cmmTimeKey,false,true);
                    Logger.v(tag,"检测时间: "+cmmTime);
                    // If the stored range does not split into two parts, startDate and endDate
                    // keep their previous values.
                    String[] split = SideUtils.getSplit(cmmTime, 2);
                    if(split!=null){
                        startDate = split[0];
                        endDate = split[1];
                    }
                    userIds=SideConstant.getSideConstantId(cmmUserkey,false,true);
                    Logger.v(tag,"检测人员:"+userIds);
                    // The filter icon shows as selected when the range differs from the default or
                    // any inspector is chosen; picking the default range again with no inspectors
                    // turns it back.
                    if(!defStartTime.equals(startDate)||!defEndTime.equals(endDate)||!userIds.isEmpty()){
                        mRight.setImageResource(R.mipmap.nav_ic_screen_selected);
                    }else{
                        mRight.setImageResource(R.mipmap.nav_ic_screen);
                    }
                    // Both charts are queried again with the new startDate, endDate and userIds.
                    getYield(mUrlTypeTime);
                    getYield(mUrlTypeUser);
                }else{
                    reducingCondition();
                }
                // Runs after both branches, so confirming or cancelling always closes the drawer.
                closeMenu();
            }
        });

        mColumnChartView.setOnValueTouchListener(new ColumnChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
                Logger.v(tag,"columnIndex:"+columnIndex+"  subcolumnIndex:"+subcolumnIndex+"   value:"+value);
                Intent intent = new Intent(mySelf,ElectrodeListActivity.class);
                // Guards against an index outside ids; in that case the list screen gets only the
                // dates and the result filter, with no inspector id.
                if(ids.size()>columnIndex&&columnIndex>=0){
                    intent.putExtra("cmmToListMachineId",ids.get(columnIndex));
                }
                intent.putExtra("cmmToListMachineStart",startDate);
                intent.putExtra("cmmToListMachineEnd",endDate);
                //0为合格
                intent.putExtra("cmmToListMachineResult",subcolumnIndex);
                intent.putExtra("cmmToListIdType",Global.CMM_IT_TYPE_INSPECTOR);//查询用户合格数量
                startActivity(intent);
            }
            @Override
            public void onValueDeselected() {

            }
        });
    }

    @Override
    protected void loadDown() {
        // Six days in milliseconds, 518,400,000; the long cast keeps the later arithmetic in long.
        long z =(long) (60 * 60 * 24 * 6)* 1000;//从检测日期6天前
        // Today's midnight minus six days, so the default range covers today plus the six days
        // before it, seven calendar days.
        long clearTime = DateUtils.getTodayZero()- z;//清除小时分秒
        // Default and current values start equal, so the filter icon begins in the unselected
        // state.
        defStartTime = startDate = DateUtils.getDate(clearTime,DateUtils.timeformat);
        defEndTime = endDate = DateUtils.getDate(System.currentTimeMillis(),DateUtils.timeformat);

        // Seeds cmmTime in the joined form, so a cancel before any confirmation restores the
        // default range.
        cmmTime = startDate+SideConstant.ID_MARK+endDate;
        // Three requests start here, each showing the loading dialog and dismissing it in its
        // callback.
        getCondition();
        getYield(mUrlTypeTime);
        getYield(mUrlTypeUser);
    }
    /**
     * Posts urlType 1 with params "1003" to fetch the filter options; a success with data builds
     * the side menu, an error code goes to ErrorCodeHelp, and a network error is only logged,
     * leaving the menu empty.
     */
    public void getCondition(){
        DialogManger.showLoadingDialog(mySelf, AppUtil.getRessString(R.string.common_laoding));
        BeanConditionQuery bean = new BeanConditionQuery();
        bean.urlType =1;
        bean.params="1003";
        Vollytools.getInstance(mySelf).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                Logger.v(TAG,"onError:"+msg);
                DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String response) {
                Logger.v(TAG,"onResponse:"+response);
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    if(intCode==Global.JSON_NET_SUCC) {//请求成功
                        conditionALS = FastJsonUtils.getSingleBean(response,BeanConditionQueryALS.class);
                        if(conditionALS!=null&&conditionALS.getData()!=null){
                            initCondition(conditionALS);
                        }else{
                            ToastUtil.showSecurity(getResources().getString(R.string.error_data_json));
                            return;
                        }
                    }else {
                        ErrorCodeHelp.getInstances(mySelf).processingErrorcode(intCode);
                        DialogManger.dismissLoadingDialog();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    //关闭侧滑
    public void closeMenu() {
        mDrawer.closeDrawer(GravityCompat.END);
    }

    //打开侧滑
    public void openMenu() {
        mDrawer.openDrawer(GravityCompat.END);
    }

    /**
     * 按检测时间或检测人员查询检测量
     * @param type
     */
    public void getYield(final int type){
        DialogManger.showLoadingDialog(mySelf, AppUtil.getRessString(R.string.common_laoding));

        BeanEfficiency bean = new BeanEfficiency();
        bean.startTime =startDate;
        bean.endTime =endDate;
        bean.urlType = type;
        bean.userIds = userIds;
        Vollytools.getInstance(mySelf).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String response) {
                Logger.d("threadFindBug",count+" >>>>>>>>>"+response);
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    if(intCode==Global.JSON_NET_SUCC) {//请求成功
                        BeanYieldAls beanAls = FastJsonUtils.getSingleBean(response,BeanYieldAls.class);
                        if(beanAls!=null){
                            if(beanAls.getData()!=null&&beanAls.getData().size()>0){
                                if(type==mUrlTypeTime){
                                    loadLineChart(beanAls.getData());
                                }else if(type==mUrlTypeUser){
                                    loadUserChart(beanAls.getData());
                                }
                            }else{
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.no_more_data));
                            }
                        }else{
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                        }
                    }else {
                        ErrorCodeHelp.getInstances(mySelf).processingErrorcode(intCode);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    //折线图为横轴，按顺延时间显示
    private void loadLineChart(List<BeanYieldAls.DataBean> list){
        List<List<HelloChartData>> groups = new ArrayList<List<HelloChartData>>(); //二维数据集合
        List<AxisValue> axisValuesY = new ArrayList<>();
        List<AxisValue> axisValuesX = new ArrayList<>();
        LineChartData lineChartData = HelloChartUtilsTwo.initLineChartView(mlineChartView);
        int maxNum=0;//需要先得到最大值再根据最大值处理其他所有数据
        for(int i=0;i<list.size();i++){
            int pass= list.get(i).getPass();
            int fail= list.get(i).getFail();
            if(maxNum<pass){
                maxNum = pass;
            }
            if(maxNum<fail){
                maxNum = fail;
            }
        }
        // eachVaule returns two numbers: [0] is the factor applied to each count and [1] is the
        // rounded top value shown on the Y axis.
        float[] formal = HelloChartUtilsTwo.eachVaule(false,maxNum);
        float proportion=formal[0];//需要乘的比例值
        int maxValue= (int) formal[1];
        List<HelloChartData> values1 = new ArrayList<>();
        List<HelloChartData> values2 = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            int pass= list.get(j).getPass();
            int fail= list.get(j).getFail();
            values1.add(new HelloChartData((int) (pass * proportion),colorPass,""+ pass));
            values2.add(new HelloChartData((int) (fail * proportion),colorFail,""+ fail));
            String str = list.get(j).getDate();
            // Dates of nine or more characters lose their first five characters, so a "yyyy-MM-dd"
            // value becomes "MM-dd"; shorter or null dates are used as they are.
            if(str!=null&&str.length()>=9){
                str = str.substring(5);
                axisValuesX.add(new AxisValue(j).setLabel(str));//保留月和日期
            }else{
                axisValuesX.add(new AxisValue(j).setLabel(str));//显示日期
            }

        }
        // The fail series is added before the pass series, and this order is the order
        // initLineChart receives the groups.
        groups.add( values2);
        groups.add( values1);
        List<Line> lines =  HelloChartUtilsTwo.initLineChart(groups);
        //处理y轴坐标集合显示值
        for (int j = 0; j <= 5; j++) {
            int locationValue =j*20;//坐标实际显示的值，全局
            int max = maxValue/5;
            axisValuesY.add(new AxisValue(locationValue).setLabel("" + max*j));
        }
        lineChartData.setLines(lines);
        //设置X轴Y轴的显示
        HelloChartUtilsTwo.setAxis(true,null,axisValuesY,axisValuesX,chartXYColor,10,lineChartData);
        mlineChartView.setLineChartData(lineChartData);
        //设置行为属性，标注线
        HelloChartUtilsTwo.initViewPort(mlineChartView,103f,-0.5f,4f,0f);
    }

    /**
     * 柱状图按检测人员显示
     * @param list
     */
    private void loadUserChart(List<BeanYieldAls.DataBean> list){
        // Cleared first so ids matches only the inspectors of this response, in x-axis order.
        if(ids!=null){
            ids.clear();
        }
        if(userDataList!=null){
            // Every response's rows are appended here without clearing.
            userDataList.addAll(list);
        }
        List<List<HelloChartData>> groups = new ArrayList<List<HelloChartData>>(); //二维数据集合
        List<AxisValue> axisValuesY = new ArrayList<>();
        List<AxisValue> axisValuesX = new ArrayList<>();
        ColumnChartData columnChartData = HelloChartUtilsTwo.initColumnChartView(mColumnChartView);
        int maxNum=0;//需要先得到最大值再根据最大值处理其他所有数据
        for(int i=0;i<list.size();i++){
            int pass= list.get(i).getPass();
            int fail= list.get(i).getFail();
            // The user id is stored as text, so a null id becomes "null" and is passed on as that
            // when its column is tapped.
            ids.add(list.get(i).getUserId()+"");
            if(maxNum<pass){
                maxNum = pass;
            }
            if(maxNum<fail){
                maxNum = fail;
            }
        }
        // Same scaling as the line chart: the heights are scaled, and the labels keep the raw pass
        // and fail counts.
        float[] formal = HelloChartUtilsTwo.eachVaule(false,maxNum);
        float proportion=formal[0];//需要乘的比例值
        int maxValue= (int) formal[1];
        List<HelloChartData> values1 = new ArrayList<>();
        List<HelloChartData> values2 = new ArrayList<>();

        for (int j = 0; j < list.size(); j++) {
            int pass= list.get(j).getPass();
            int fail= list.get(j).getFail();
            values1.add(new HelloChartData((int) (pass * proportion),colorPass,""+ pass));
            values2.add(new HelloChartData((int) (fail * proportion),colorFail,""+ fail));
            String str = list.get(j).getUserName();
            axisValuesX.add(new AxisValue(j).setLabel(str));//显示检测人员名称
        }
        // Fail values come first and pass values second, matching the group order used for the
        // line chart.
        groups.add( values2);
        groups.add( values1);
        List<Column> columns =  HelloChartUtilsTwo.initColumnData(groups);
        //处理y轴坐标集合显示值
        for (int j = 0; j <= 5; j++) {
            int locationValue =j*20;//坐标实际显示的值，全局
            int max = maxValue/5;
            axisValuesY.add(new AxisValue(locationValue).setLabel("" + max*j));
        }
        // Not stacked, so each inspector's pass and fail bars stand side by side instead of on top
        // of each other.
        columnChartData.setColumns(columns).setStacked(false);
        //设置X轴Y轴的显示
        HelloChartUtilsTwo.setAxis(true,null,axisValuesY,axisValuesX,chartXYColor,10,columnChartData);
        mColumnChartView.setColumnChartData(columnChartData);
        //设置行为属性，标注线
        HelloChartUtilsTwo.initViewPort(mColumnChartView,103f,-0.5f,4f,0f);
    }

    /**
     * Rebuilds the menu list from scratch. The first entry is the date range, pre-filled with the
     * current startDate and endDate. The second is the inspector list, taken only from the
     * condition whose typeCode makes "user1003"; other conditions are ignored. It writes the
     * static SideConstant.KEY_ONE and KEY_TWO, which other code reads.
     */
    public void initCondition(BeanConditionQueryALS bean){
        if(menuDataList!=null){
            menuDataList.clear();
        }
        //keyOne 检测时间
        SideConstant.KEY_ONE =cmmTimeKey;
        SideMenuData oneMenu = new SideMenuData(AppUtil.getRessString(R.string.common_cmmTime),SideConstant.KEY_ONE,1002);
        this.menuDataList.add(menuManager. getLocalMenu(oneMenu,new boolean[]{false},new String[]{startDate,endDate},null,null));
        List<BeanConditionQueryALS.DataBean> list = bean.getData();
        for (int i = 0; i < list.size(); i++) {
            BeanConditionQueryALS.DataBean tbean = list.get(i);
            String userKey = "user"+tbean.getTypeCode();
            if(cmmUserkey.equals(userKey)){
                //检测人
                SideConstant.KEY_TWO = cmmUserkey;
                SideMenuData moMenu = new SideMenuData(tbean.getSelName(),SideConstant.KEY_TWO,1000);
                moMenu.setmMaxSeleNum(0);//不限制人数选择
                SideMenuData meun2 = menuManager.getOneMeun(tbean,moMenu,new boolean[]{true,false,true},null);
                // If getOneMeun returns null, the inspector section is left out and only the date
                // filter is shown.
                if(meun2!=null){
                    this.menuDataList.add(meun2);
                }
            }
        }
        //设置数据
        mSideMenuView.setSideMenuData(this.menuDataList);
    }
    /**
     * 还原
     */
    private void reducingCondition(){
        Logger.v(tag,"还原值-检测日期: "+cmmTime);
        SideConstant.reducingData(cmmTimeKey, cmmTime,"", "");
        String[] split = SideUtils.getSplit(cmmTime, 2);
        // If cmmTime cannot be split, the default range from loadDown is used instead.
        if(split!=null){
            startDate = split[0];
            endDate = split[1];
        }else{
            startDate = defStartTime;
            endDate = defEndTime;
        }
        Logger.v(tag,"还原值-检测人员: "+userIds);
        // userIds is the value from the last confirmation, or null if the drawer was never
        // confirmed.
        SideConstant.reducingData(cmmUserkey, userIds,"", "");
        mSideMenuView.notifyDataSetChanged();
    }
    //捕获系统返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the drawer is open, the back key closes only the drawer; super is skipped, so the
        // activity's default back handling does not run for this press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(mSideMenuView.isSideOpen()){
                closeMenu();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
