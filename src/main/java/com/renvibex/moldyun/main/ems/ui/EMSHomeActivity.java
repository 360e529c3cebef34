/*
 * Runs an equipment home screen with a scrollable function grid, three summary counts and a
 * per-section list, all filled from one JSON request. findview binds the views, init sets up the
 * adapter and starts a connection service, and setEvents wires back navigation, grid taps and
 * pull-to-refresh. loadDown sizes the grid, binds its indicator and makes the first request. Both
 * loadDown and a pull gesture go through getData, whose callback fills the counts and the adapter.
 * A grid tap reaches onClick, which maps the item id to a screen and a permission key.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.ems.bean.BeanEmsHome;
import com.renvibex.moldyun.main.ems.bean.BeanEmsHomeALS;
import com.renvibex.moldyun.main.ems.dao.HomeRvAdapter;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.renvibex.moldyun.view.customview.HIndicator;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Implements the grid click listener so that setEvents can register this activity with
 * functionUtils and grid taps arrive in onClick.
 */
public class EMSHomeActivity extends BaseActivity implements FunctionXryVAdapter.FunctionOnClickListener {
    /**
     * Holds the activity so that anonymous classes and lambdas can refer to it directly.
     */
    private EMSHomeActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;
    private RecyclerView mFunctionRlv;
    private LinearLayout mFunctionRoot;
    private HIndicator mHid;
    private FunctionUtils functionUtils;
    /**
     * Keeps the intent returned when the service starts so that onDestroy can stop the same
     * service.
     */
    private Intent connectSevice;
    private FixRequestDisallowTouchEventPtrFrameLayout prtCfl;
    private View root;
    /**
     * Holds the last successfully parsed response; each successful refresh with a success code
     * replaces it.
     */
    private BeanEmsHomeALS als;
    private TextView totalMachineNum, machineTypeNum, sectionNum;
    private RecyclerView myRecyclerView;
    private HomeRvAdapter adapter;

    @Override
    public int setview() {
        return R.layout.activity_ems_home;
    }

    @Override
    public void findview() {
        // Every id here must exist in activity_ems_home, or the field stays null and the first
        // later call on it throws a NullPointerException.
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mFunctionRlv = findViewById(R.id.ems_function_tlv);
        mFunctionRoot = findViewById(R.id.ems_function_root);
        mHid = findViewById(R.id.ems_function_Hid);
        prtCfl = findViewById(R.id.ems_home_prtCFL_SV);
        root = findViewById(R.id.ems_home_root);
        totalMachineNum = findViewById(R.id.ems_home_machine_num);
        machineTypeNum = findViewById(R.id.ems_home_machineType_num);
        sectionNum = findViewById(R.id.ems_home_machineSection_num);
        myRecyclerView = findViewById(R.id.ems_home_rv);
    }

    @Override
    public void init() {
        mThis = EMSHomeActivity.this;
        connectSevice = ConnectService.startConnectService(this, 1001);
        functionUtils = new FunctionUtils();
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(getResources().getString(R.string.home_ems));
        // The adapter starts empty; it gets rows only from getData's success path.
        adapter = new HomeRvAdapter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        functionUtils.setFunctionOnClickListener(this);
        // Sets how the refresh header records and formats its last update time, stored under the
        // key emsHome.
        prtCfl.setLastUpdateTimeRelateObject(this);
        prtCfl.setLastUpdateTimeKey("emsHome");
        prtCfl.setRefreshTimeType(DateUtils.timeformatYMDHMS, true, 1);
        prtCfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the root view rather than the content argument, so a pull starts only
                // when root cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, root, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // getData ends with refreshComplete on both the error and the response path;
                // without that, the header would stay in its refreshing state.
                getData();
            }
        });
        // Pull-to-refresh is only enabled while the list is scrolled to its first item
        myRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    // For example, if the first visible position is 0 the flag becomes true; if it
                    // is 3 the flag becomes false and pull-to-refresh is switched off.
                    if (((LinearLayoutManager) manager).findFirstVisibleItemPosition() == 0) {
                        isRecycerViewShow = true;
                    } else {
                        isRecycerViewShow = false;
                    }

                    // isAppbarShow starts true and is not assigned anywhere else in this class, so
                    // in practice the enabled state depends only on the list position.
                    if (isRecycerViewShow && isAppbarShow) {
                        prtCfl.setEnabled(true);
                    } else {
                        prtCfl.setEnabled(false);
                    }

                }
            }
        });
    }


    /**
     * Both flags start true, so pull-to-refresh stays as it is until the first scroll state
     * change.
     */
    boolean isAppbarShow = true;
    boolean isRecycerViewShow = true;


    @Override
    protected void loadDown() {

        // Sets up the function grid inside its root layout first, so that the indicator bound next
        // follows a list that is already configured.
        functionUtils.setRecyclerViewH(EMSHomeActivity.this, mFunctionRlv, mFunctionRoot, 1, "EMS", true);
        mHid.bindRecyclerView(mFunctionRlv);
        getData();
    }

    private void getData() {
        // A new request bean is built for each call, and the same request serves the first load
        // and every refresh.
        BeanEmsHome beanEmsHome = new BeanEmsHome();
        // The loading dialog appears on every call, pulls included, and both callbacks dismiss it
        // before doing anything else.
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(beanEmsHome, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                DialogManger.dismissLoadingDialog();
                // On error the views keep whatever the last successful response put in them.
                prtCfl.refreshComplete();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
                try {
                    // Only a response whose code equals JSON_NET_SUCC updates the screen; any
                    // other code is ignored and the previous values stay.
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        als = FastJsonUtils.getSingleBean(response, BeanEmsHomeALS.class);
                        // A null bean or a null data part leaves both the counts and the list
                        // unchanged.
                        if ((als != null) && (als.getData() != null)) {
                            // Appending an empty string turns each value into a String before it
                            // reaches setText.
                            totalMachineNum.setText(als.getData().getTotalMachineNum() + "");
                            machineTypeNum.setText(als.getData().getMachineTypeNum() + "");
                            sectionNum.setText(als.getData().getMachineSectionNum() + "");
                            // Passes the section list together with the total machine count, so
                            // the adapter gets both from the same response.
                            adapter.setDatas(als.getData().getMachineSection(), als.getData().getTotalMachineNum());

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onClick(int id, String name) {
        // Ids 14001 to 14014 each map to one target activity and one permission string; any other
        // id does nothing.
        switch (id) {
            case 14001:
                // Each case hands AccessUtils.startInten the target intent and its permission key
                // instead of calling startActivity directly.
                AccessUtils.startInten(EMSHomeActivity.this, new Intent(mThis, SpotEntryActivity.class),
                        "ems.SpotItem.Check");
                break;
            case 14002:
                AccessUtils.startInten(EMSHomeActivity.this, new Intent(mThis, MachineSpotRecordActivity.class), "ems.SpotRecord.Check");
                break;
            case 14003:
                AccessUtils.startInten(EMSHomeActivity.this, new Intent(mThis, MachineSpotRecordConfirmActivity.class), "ems.SpotConfirm.Check");
                break;
            case 14004:
                AccessUtils.startInten(EMSHomeActivity.this, new Intent(mThis, MachineSpotInspectionReportActivity.class), "ems.SpotReport.Check");
                break;
            case 14005:
                AccessUtils.startInten(EMSHomeActivity.this, new Intent(mThis, MaintenanceItemActivity.class), "ems.MaintenanceItem.Check");
                break;
            case 14006:
                AccessUtils.startInten(EMSHomeActivity.this, new Intent(mThis, MaintenancePlanActivity.class), "ems.MaintenancePlan.Check");
                break;
            case 14007:
                AccessUtils.startInten(EMSHomeActivity.this, new Intent(mThis, MaintenanceRecordActivity.class), "ems.MaintenanceRecord.Check");
                break;
            case 14008:
                AccessUtils.startInten(EMSHomeActivity.this, new Intent(mThis, MaintenanceReportListActivity.class), "ems.MaintenanceReport.Check");
                break;
            case 14009:
                AccessUtils.startInten(EMSHomeActivity.this, new Intent(mThis, PrecisionItemActivity.class), "ems.PrecisionItem.Check");
                break;
            case 14010:
                AccessUtils.startInten(EMSHomeActivity.this, new Intent(mThis, PrecisionRecordActivity.class), "ems.PrecisionRecord.Check");
                break;
            case 14011:
                AccessUtils.startInten(EMSHomeActivity.this, new Intent(mThis, PrecisionReportActivity.class), "ems.PrecisionReport.Check");
                break;
            case 14012:
                AccessUtils.startInten(EMSHomeActivity.this, new Intent(mThis, MachineAccountActivity.class), "ems.MachineAccount.Check");
                break;
            case 14013:
                AccessUtils.startInten(EMSHomeActivity.this, new Intent(mThis, MachineRepairRequestActivity.class), "ems.MachineRepairRequest.Check");
                break;
            case 14014:
                AccessUtils.startInten(EMSHomeActivity.this, new Intent(mThis, MachineRepairRecordActivity.class), "ems.MachineRepairRecord.Check");
                break;
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the service with the intent saved in init, after the superclass teardown has run.
        ConnectService.stopConnectService(this, connectSevice);
    }
}
