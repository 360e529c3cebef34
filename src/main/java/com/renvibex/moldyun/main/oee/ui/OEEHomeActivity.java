/*
 * Runs the OEE home screen: a title bar with back and follow icons, a paged function strip with a
 * scroll indicator and page dots, and a pull-to-refresh list that shows one rate section. findview
 * must run before init and setEvents, because both use the views it looks up. loadDown builds the
 * function strip and sends the first rate request, and each later request comes from a pull to
 * refresh. A tapped function arrives in onClick as a numeric code, which picks the screen to open,
 * usually through AccessUtils with a key string. The follow icon and function 2004 open the same
 * monitor screen and differ only in the favorite flag they store first.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.main.oee.bean.BeanMovingRate;
import com.renvibex.moldyun.main.oee.bean.BeanOEEHomeRateALS;
import com.renvibex.moldyun.main.oee.dao.OeeHomeRateAdapter;
import com.renvibex.moldyun.main.oee.ui.machinemonitor.MachinemonitorActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.DisallowParentTouchViewPager;
import com.renvibex.moldyun.view.PointView;
import com.renvibex.moldyun.view.customview.HIndicator;
import com.renvibex.moldyun.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OEEHomeActivity extends BaseActivity implements FunctionXryVAdapter.FunctionOnClickListener, XListView.IXListViewListener {

    private ImageView mIv_back;
    private TextView mTitle;
    private ImageView mFollow;
    private DisallowParentTouchViewPager mOEEFunction;
    /**
     * Holds the two page dots in layout order, and a dot's index here is the page index that
     * setRadioButton highlights.
     */
    private List<PointView> pointViewList;
    private RecyclerView mFunctionRlv;
    private HIndicator mHid;
    private XListView mXListView;
    private OeeHomeRateAdapter adapter;
    private FunctionUtils functionUtils;
    /**
     * Holds the last parsed rate response, and is null after a reply that parsed to nothing.
     */
    private BeanOEEHomeRateALS als;

    @Override
    public int setview() {
        return R.layout.activity_oeehome;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mFollow = findViewById(R.id.iv_title_right_search);
        mOEEFunction = (DisallowParentTouchViewPager) findViewById(R.id.oeehome_function);
        // The order of the adds fixes each dot's index, so the first dot stands for page 0 and the
        // second for page 1.
        pointViewList = new ArrayList<>();
        pointViewList.add((PointView) findViewById(R.id.oeehome_vp_pv_one));
        pointViewList.add((PointView) findViewById(R.id.oeehome_vp_pv_two));
        mFunctionRlv = findViewById(R.id.oee_function_tlv);
        mHid = findViewById(R.id.oee_function_Hid);
        mXListView = findViewById(R.id.oeehome_xlv);
    }

    @Override
    public void init() {
        functionUtils = new FunctionUtils();
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mFollow.setImageResource(R.mipmap.nav_ic_follow);
        mFollow.setVisibility(View.VISIBLE);
        mTitle.setText(getResources().getString(R.string.oeehome_title));
        adapter = new OeeHomeRateAdapter(this);
        mXListView.setAdapter(adapter);
        // Only pull to refresh is enabled and load more stays off, so onLoadMore is left empty.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> finish());
        mFollow.setOnClickListener(v -> {
            // Stores the favorite flag as true before opening the monitor screen, while function
            // 2004 opens the same screen with false.
            UserManager.getInstances(this).putMachineIsFavorite(true);
            AccessUtils.startInten(OEEHomeActivity.this, new Intent(OEEHomeActivity.this, MachinemonitorActivity.class), "oee.attentionMachineList.check");
        });
        functionUtils.setFunctionOnClickListener(this);
        mXListView.setXListViewListener(this);
        mOEEFunction.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo keeps the dot index inside the list, so with two dots page 3 gives 3
                // % 2 = 1 and lights the second dot.
                setRadioButton(position % pointViewList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void loadDown() {
        // Sets up the function strip first, then binds the indicator to it.
        functionUtils.setRecyclerViewH(this, mFunctionRlv, null, 1, "OEE", false);
        mHid.bindRecyclerView(mFunctionRlv);
        getMovingRate();
    }

    /**
     * Sends a rate request and fills the list from the reply, and is called both from loadDown and
     * from each refresh.
     */
    public void getMovingRate() {
        BeanMovingRate bean = new BeanMovingRate();
        // The request sets only automationFlag to 2, and every other field keeps the default the
        // bean gives it.
        bean.automationFlag = 2;
        // Shows the loading dialog before the request goes out, and both callbacks dismiss it, so
        // it never outlives the reply.
        DialogManger.showLoadingDialog(OEEHomeActivity.this, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // Ends the pull-to-refresh header with false on error, while a reply ends it with
                // true.
                mXListView.stopRefresh(false);
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                mXListView.stopRefresh(true);
                try {
                    // The parsed result replaces als even when it is null. The adapter is given the
                    // section and notified only when data is present, so a null body or a parse
                    // failure leaves the list as last drawn.
                    als = FastJsonUtils.getSingleBean(s, BeanOEEHomeRateALS.class);
                    if (als != null && als.getData() != null) {
                        // Wraps the single data section in a one-item list, so the list shows
                        // exactly one row per good reply.
                        adapter.setDataList(Collections.singletonList(als.getDataBean()));
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(int position, String value) {
        // Codes 2001 to 2010 each open one screen, and any other code does nothing.
        switch (position) {
            case 2001://运动率分析
                AccessUtils.startInten(OEEHomeActivity.this, new Intent(OEEHomeActivity.this, RateAnalysisActivity.class), "oee.cropMobility.check");
                break;
            case 2002://机台状态
                AccessUtils.startInten(OEEHomeActivity.this, new Intent(OEEHomeActivity.this, MachineStatusActivity.class), "oee.machineStatus.check");
                break;
            case 2003://报警分析
                AccessUtils.startInten(OEEHomeActivity.this, new Intent(OEEHomeActivity.this, MachinealarmActivity.class), "oee.alarmAnalysis.check");
                break;
            case 2004://机台监听
                UserManager.getInstances(this).putMachineIsFavorite(false);
                AccessUtils.startInten(OEEHomeActivity.this, new Intent(OEEHomeActivity.this, MachinemonitorActivity.class), "oee.machineMonitoringList.check");
                break;
            case 2005://保养跟踪
                AccessUtils.startInten(OEEHomeActivity.this, new Intent(OEEHomeActivity.this, MaintenanceActivity.class), "oee.machineMaintenance.check");
                break;
            case 2006://SCADA保养跟踪
                // Opens the SCADA maintenance screen, whose key string uses a capital Check unlike
                // the earlier cases.
                AccessUtils.startInten(OEEHomeActivity.this, new Intent(OEEHomeActivity.this, SCADAMaintenanceActivity.class), "oee.SCADAMaintenance.Check");
                break;
            case 2007://站点比率设置
                AccessUtils.startInten(OEEHomeActivity.this, new Intent(OEEHomeActivity.this, StakeRateSettingActivity.class), "oee.StakeRateSetting.Check");
                break;
            case 2008://工时损失
                // Cases 2007, 2008 and 2009 pass the same key string even though they open
                // different screens.
                AccessUtils.startInten(OEEHomeActivity.this, new Intent(OEEHomeActivity.this, WorkTimeLossActivity.class), "oee.StakeRateSetting.Check");
                break;
            case 2009://工时损失上报
                AccessUtils.startInten(OEEHomeActivity.this, new Intent(OEEHomeActivity.this, WorkTimeLosseReportActivity.class), "oee.StakeRateSetting.Check");
                break;
            case 2010://机台助手
                // Unlike the other cases, this one starts the activity directly without going
                // through AccessUtils.
                startActivity(new Intent(OEEHomeActivity.this, LookMachineAssistantActivity.class));
                break;
        }
    }

    /**
     * Paints dot i in the top bar color and every other dot gray, and an i outside the list leaves
     * all dots gray.
     */
    public void setRadioButton(int i) {
        for (int j = 0; j < pointViewList.size(); j++) {
            if (j == i) {
                pointViewList.get(j).setResourceColor(R.color.top_bar);
            } else {
                pointViewList.get(j).setResourceColor(R.color.point_gray);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Without a network connection no request is sent. The header is closed and a toast tells
        // the user there is no network.
        if (NetworUtil.isNetworkEnable()) {
            getMovingRate();
            // The refresh time is stamped when the request is sent, not when the reply comes back.
            mXListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        } else {
            mXListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * Stays empty because load more is turned off in init.
     */
    @Override
    public void onLoadMore() {

    }
}
