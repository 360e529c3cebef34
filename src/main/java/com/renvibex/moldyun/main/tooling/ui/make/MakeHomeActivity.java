/*
 * Builds the tooling home screen: a horizontal function strip and a pull-to-refresh list filled by
 * a JSON POST of a BeanMfHome request. init starts a connection service and keeps its Intent so
 * onDestroy can stop it, and sets up the list with loading-more turned off. loadDown lays out the
 * function strip, loads the list data and requests two module values by code. Taps on the strip
 * arrive in onClick as a numeric code that picks the target screen and the permission key handed
 * to AccessUtils.startInten, and pulling the list down calls getData again.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.data.ModuleValueByCode;
import com.renvibex.moldyun.main.common.data.UserSectionAndGroupData;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.main.partsStorage.ui.InputActivity;
import com.renvibex.moldyun.main.partsStorage.ui.OutListActivity;
import com.renvibex.moldyun.main.partsStorage.ui.ScrapActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.tooling.bean.BeanMfHome;
import com.renvibex.moldyun.main.tooling.bean.BeanMfHomeALS;
import com.renvibex.moldyun.main.tooling.dao.HomeRvAdapter;
import com.renvibex.moldyun.main.tooling.ui.cmm.CMMEfficiencyActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.CMMPassActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.ElectrodeListActivity;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.HIndicator;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

/*
 * 模具管理
 * */
public class MakeHomeActivity extends BaseActivity implements FunctionXryVAdapter.FunctionOnClickListener, XRecyclerView.LoadingListener {
    private ImageView mIv_back;
    private TextView mTitle;
    private RecyclerView mFunctionRlv;
    private HIndicator mHid;
    private XRecyclerView myRecyclerView;
    private MakeHomeActivity mThis;
    private HomeRvAdapter adapter;
    private FunctionUtils functionUtils;
    /**
     * Holds the last parsed response; a refresh replaces it only when the reply has the success
     * code and parses to a non-null bean.
     */
    private BeanMfHomeALS als;
    /**
     * Intent returned when the connection service was started, kept because stopConnectService
     * needs it in onDestroy.
     */
    private Intent connectSevice;
    private LinearLayout mFunctionRoot;

    @Override
    public int setview() {
        return R.layout.activity_make_home;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mFunctionRlv = findViewById(R.id.mf_function_tlv);
        mHid = findViewById(R.id.mf_function_Hid);
        mFunctionRoot = findViewById(R.id.mf_function_root);
        myRecyclerView = findViewById(R.id.mf_home_rv);
    }

    /**
     * Dereferences the views looked up in findview, so findview must have run before this.
     */
    @Override
    public void init() {
        mThis = this;
        // The service is started here and stopped in onDestroy, so each start is paired with one
        // stop over the activity's life.
        connectSevice = ConnectService.startConnectService(this, 1001);
        functionUtils = new FunctionUtils();
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(getResources().getString(R.string.home_mf));
        adapter = new HomeRvAdapter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myRecyclerView.setAdapter(adapter);
        myRecyclerView.setRefreshTimeShow(true);
        // Only pull-to-refresh is used, which is why onLoadMore has an empty body.
        myRecyclerView.setLoadingMoreEnabled(false);
        myRecyclerView.setHasShowCustomRefresh(true, 1);
        UserSectionAndGroupData.getUserSG(mThis, true, null);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        functionUtils.setFunctionOnClickListener(this);
        myRecyclerView.setLoadingListener(mThis);
    }

    @Override
    protected void loadDown() {
        // Fills the function strip for the "MF" module before the indicator is bound to it, so the
        // indicator tracks the populated list.
        functionUtils.setRecyclerViewH(this, mFunctionRlv, mFunctionRoot, 1, "MF", true);
        mHid.bindRecyclerView(mFunctionRlv);
        getData();
        ModuleValueByCode.getInstance(mThis).netGetModuleValue(new String[]{"CappProcessTimeUnit", "AutoJudgeMfFinish"});
    }

    /**
     * Shows the loading dialog and sends the request; both callbacks close the dialog and end the
     * refresh animation before doing anything else, so neither a failure nor a bad reply leaves
     * the list stuck in its refreshing state.
     */
    private void getData() {
        BeanMfHome home = new BeanMfHome();
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(home, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                myRecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                myRecyclerView.refreshComplete();
                // Parse errors are caught and printed, so a malformed reply leaves the current
                // list contents untouched instead of crashing the screen.
                try {
                    // Any code other than Global.JSON_NET_SUCC is ignored silently, with no
                    // message shown.
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        als = FastJsonUtils.getSingleBean(s, BeanMfHomeALS.class);
                        // A null bean leaves the adapter unchanged rather than clearing it.
                        if (als != null)
                            adapter.setDatas(als.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps each code to a screen and its permission key; for example, code 3002 builds an Intent
     * for ElectrodeListActivity and passes "tooling.detectionReportList.check", so
     * AccessUtils.startInten decides whether to open it.
     */
    @Override
    public void onClick(int code, String acceKey) {
        switch (code) {
            case 13001://任务编排
                AccessUtils.startInten(mThis,new Intent(mThis, TaskArrangementActivity.class),"tooling.TaskArrange.check");
                break;
            case 13002://工段任务
                AccessUtils.startInten(mThis,new Intent(mThis, SectionTaskActivity.class),"tooling.SectionTaskManage.check");
                break;
            case 13003://设备任务
                AccessUtils.startInten(mThis,new Intent(mThis, MachineTaskActivity.class),"tooling.MachineTask.check");
                break;
            case 13004://部件出货
                AccessUtils.startInten(mThis,new Intent(mThis, PartsShipmentActivity.class),"tooling.PartCheckOut.Check");
                break;
            case 13005://部件来料
                AccessUtils.startInten(mThis,new Intent(mThis, IncomeShipmentActivity.class),"tooling.IncomeShipments.Check");
                break;
            case 13006://工段任务查询
                AccessUtils.startInten(mThis,new Intent(mThis, SectionTaskQueryActivity.class),"tooling.SectionTaskQuery.Check");
                break;
            case 13007://进度报工
                AccessUtils.startInten(mThis,new Intent(mThis, MfProgressReportActivity.class),"tooling.ProgressReport.check");
                break;
            // Codes in the 3000 range lead to the measurement (CMM) screens and the order progress
            // report, while the 13000 range covers task, shipment and electrode screens.
            case 3001://测量终检
                AccessUtils.startInten(mThis,new Intent(mThis, CMMPassActivity.class),"tooling.qualificationRateOfTesting.check");
                break;
            case 3002://电极列表
                AccessUtils.startInten(mThis,new Intent(mThis, ElectrodeListActivity.class),"tooling.detectionReportList.check");
                break;
            case 13008://电极入库
                AccessUtils.startInten(mThis,new Intent(mThis, InputActivity.class),"tooling.PartsInput.check");
                break;
            case 13009://电极出库
                AccessUtils.startInten(mThis,new Intent(mThis, OutListActivity.class),"tooling.PartsOut.check");
                break;
            case 13010://电极解绑
                AccessUtils.startInten(mThis,new Intent(mThis, ScrapActivity.class),"tooling.ElectrodeUnbinding.check");
                break;
            case 3003://CMM效率查询
                AccessUtils.startInten(mThis,new Intent(mThis, CMMEfficiencyActivity.class),"tooling.detectionEfficiencyQuery.check");
                break;
            case 3004://订单进度一览表
                AccessUtils.startInten(mThis,new Intent(mThis, MakeWorkActivity2.class),"tooling.report.check");
                break;
            // Unknown codes do nothing, so a function entry without a case here opens no screen.
            default:
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the Intent saved in init; if init had not run, this field would still be null.
        ConnectService.stopConnectService(this, connectSevice);
    }

    @Override
    public void onRefresh() {
        // Reruns the same request as the first load, so the loading dialog also appears during a
        // pull-to-refresh.
        getData();
    }

    @Override
    public void onLoadMore() {

    }
}
