/*
 * Shows the user's tenants and their gateways in a list, checks whether each gateway can be
 * reached, and confirms the chosen gateway with the server. loadDown always requests the tenant
 * list and, except in modes 1001 and 1003, the user info. Each callback fills its field and calls
 * tenantConfirm, which builds the rows only once both tenantList and userInfo are non-null. Rows
 * are flattened into a tenant header, its gateway rows and a spacer, and gateway checks update the
 * rows when all of them have replied. The launch mode read from "paramIntStatus" decides what
 * back, the left button and a successful confirmation do.
 */
package com.renvibex.moldyun.main.login.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.login.bean.BeanConfirmTenant;
import com.renvibex.moldyun.main.login.bean.BeanGatewayHeartbeat;
import com.renvibex.moldyun.main.login.bean.BeanNewUserInfo;
import com.renvibex.moldyun.main.login.bean.BeanNewUserInfoALS;
import com.renvibex.moldyun.main.login.bean.BeanUserTenant;
import com.renvibex.moldyun.main.login.bean.BeanUserTenantALS;
import com.renvibex.moldyun.main.login.bean.Gateway;
import com.renvibex.moldyun.main.login.bean.Tenant;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.main.login.dao.TenantAdapter;
import com.renvibex.moldyun.main.login.dao.TenantFactory;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.gateway.GateWayManage;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosingTenantActivity extends BaseActivity {

    private ImageView mBack;
    private TextView mTitle;
    private RecyclerView mTenantRv;
    private TextView mOpL;
    private TextView mOpR;
    private TenantAdapter mAdapter;
    /**
     * Kept so the lambdas and anonymous callbacks below can use the activity as their context.
     */
    private ChoosingTenantActivity mThis;

    /**
     * Stays null until the tenant request answers, so tenantConfirm waits on it; both failure
     * paths set an empty list instead of leaving it null.
     */
    private List<Tenant> tenantList;

    /**
     * Maps tenantId to its expanded flag and is handed to the adapter. tenantConfirm unboxes the
     * flag, so every tenant it reads must have an entry here.
     */
    private Map<String, Boolean> showMap;

    /**
     * Stays null until user info is loaded, or is set to an empty UserInfo straight away in modes
     * 1001 and 1003.
     */
    private UserInfo userInfo;

    /**
     * Rows for the adapter, rebuilt from scratch on each tenantConfirm: type 1 is a header, type 2
     * a gateway and type 3 a spacer.
     */
    private List<TenantFactory> tenantFactorys;

    /**
     * Launch mode. 1002 titles the screen "my business" and returns result 16 on success. 1003
     * turns the left button into logout. 1001 is the default.
     */
    private int type;

    @Override
    public int setview() {
        return R.layout.activity_choosing_tenant;
    }

    @Override
    public void findview() {
        mBack = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mTenantRv = findViewById(R.id.tenantList);
        mOpL = findViewById(R.id.tenant_opL);
        mOpR = findViewById(R.id.tenant_opR);
    }

    @Override
    public void init() {
        mThis = this;
        mTitle.setText(AppUtil.getRessString(R.string.choosingBusiness));
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mAdapter = new TenantAdapter(mThis);
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mTenantRv.setLayoutManager(manager);
        mTenantRv.setAdapter(mAdapter);
        Intent intent = getIntent();
        if (intent != null) {
            // If the intent is null, type keeps 0 and falls into the plain finish branches of the
            // handlers below.
            type = intent.getIntExtra("paramIntStatus", 1001);
        }
        if (type == 1003) {
            mOpL.setText(R.string.outlogin);
        } else if (type == 1002) {
            mTitle.setText(AppUtil.getRessString(R.string.myBusiness));
        }
    }

    @Override
    public void setEvents() {
        // In mode 1001 the token is dropped before closing, mode 1003 asks to log out, and any
        // other mode just closes; the left button repeats this logic.
        mBack.setOnClickListener(view -> {
            if (type == 1001) {
                UserManager.getInstances(mThis).removeToken();
                mThis.finish();
            } else if (type == 1003) {
                outLogin();
            } else {
                mThis.finish();
            }
        });
        // Item clicks rebuild the rows with the current showMap, passing false so no gateway is
        // checked again.
        mAdapter.setClickItemListener(o -> tenantConfirm(false));
        mOpL.setOnClickListener(view -> {
            if (type == 1001) {
                UserManager.getInstances(mThis).removeToken();
                mThis.finish();
            } else if (type == 1003) {
                outLogin();
            } else {
                mThis.finish();
            }
        });
        mOpR.setOnClickListener(view -> submitTenant());
    }

    private void outLogin() {
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.common_reminder));
        dialogParam.setBackCancel(true);
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));

        dialogParam.setContent(AppUtil.getRessString(R.string.outlogin_content));
        DialogManger.showNormalDialog(this, dialogParam, (s, dialog, witch) -> {
            // -1 is Android's positive-button value, so only confirm logs out; the dialog is
            // dismissed on either button.
            if (witch == -1) {
                // Ends the running activities and clears stored user data and cached side data
                // before opening the login screen.
                MyApplication.removeActivity(MyApplication.getInstance().currentActivity);
                MyApplication.exit(true);
                UserManager.getInstances(mThis).clearAllUserInfo();
                // 清空缓存数据
                SideConstant.clearSpecifyData(1, 10);
                startActivity(new Intent(mThis, LoginCheckActivity.class));
                mThis.finish();
            }
            dialog.dismiss();
        });
    }

    @Override
    protected void loadDown() {
        // Modes 1001 and 1003 skip the user info request, and the empty UserInfo lets
        // tenantConfirm proceed as soon as the tenants arrive.
        if (type != 1001 && type != 1003) {
            getUserInfo();
        } else {
            userInfo = new UserInfo();
        }
        getUserTenantList();
    }

    /**
     * 获取用户Tenant列表
     */
    private void getUserTenantList() {
        DialogManger.showLoadingDialog(mThis);
        BeanUserTenant beanUserTenant = new BeanUserTenant();
        // The stored global user id is a string and is converted to a long for the request.
        beanUserTenant.globalUserId = StringUtil.stringToLong(UserManager.getInstances(mThis).getGlobalUserId());
        Vollytools.getInstance(mThis).JsonPost(beanUserTenant, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // An empty list still reaches tenantConfirm, which closes the loading dialog; with
                // no tenants, showMap is never looked up.
                tenantList = new ArrayList<>();
                tenantConfirm(true);
            }

            @Override
            public void onResponse(String response) {
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanUserTenantALS als = FastJsonUtils.getSingleBean(response, BeanUserTenantALS.class);
                        if (als.getData() != null) {
                            tenantList = als.getData().getTenantList();
                        }
                        if (tenantList == null) {
                            tenantList = new ArrayList<>();
                        }
                    } else {
                        tenantList = new ArrayList<>();
                    }
                    // Every load starts with all tenants expanded, so every gateway row is listed
                    // on first display.
                    if (showMap == null) {
                        showMap = new HashMap<>();
                    } else {
                        showMap.clear();
                    }
                    //设置展开状态
                    for (int i = 0; i < tenantList.size(); i++) {
                        showMap.put(tenantList.get(i).getTenantId(), true);
                    }
                    // true lets tenantConfirm start gateway checks for this fresh data.
                    tenantConfirm(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        DialogManger.showLoadingDialog(mThis);
        BeanNewUserInfo info = new BeanNewUserInfo();
        Vollytools.getInstance(mThis).JsonPost(info, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // An empty UserInfo on failure still lets the tenant rows be built.
                userInfo = new UserInfo();
                tenantConfirm(true);
            }

            @Override
            public void onResponse(String response) {
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanNewUserInfoALS als = FastJsonUtils.getSingleBean(response, BeanNewUserInfoALS.class);
                        // A present user's real name and id are stored for later screens; a
                        // missing one becomes an empty UserInfo.
                        userInfo = als.getData();
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        } else {
                            // 保存真实姓名
                            UserManager.getInstances(mThis).saveRealName(userInfo.getRealName());
                            // 保存用户userid
                            UserManager.getInstances(mThis).saveUserId(StringUtil.stringToLong(userInfo.getUserId()));
                        }
                    } else {
                        userInfo = new UserInfo();
                    }
                    tenantConfirm(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Number of gateway checks still pending: gatewayHeartbeat raises it and heartbeatChange
     * lowers it, refreshing the list at zero.
     */
    private int count = 0;

    private void tenantConfirm(boolean isNetGet) {
        // Whichever of the two requests answers first returns here; the second one builds the
        // list. For example, if user info arrives first it returns, and the tenant reply then
        // builds the rows.
        if (tenantList == null || userInfo == null) return;
        DialogManger.dismissLoadingDialog();
        if (tenantFactorys == null) {
            tenantFactorys = new ArrayList<>();
        } else {
            tenantFactorys.clear();
        }
        for (int i = 0; i < tenantList.size(); i++) {
            final Tenant tenant = tenantList.get(i);
            // Individual tenants get no rows at all. For example, tenant A with 2 gateways and
            // individual tenant B give 4 rows: A's header, 2 gateways and a spacer.
            if (tenant.getTenantType() != Global.TenantTypeIndividual) {
                TenantFactory tenantFactory = new TenantFactory();
                tenantFactory.setTenant(tenant);
                tenantFactory.setType(1);
                tenantFactorys.add(tenantFactory);
                List<Gateway> gateways = tenant.getGatewayList();
                // Collapsed tenants show only their header and spacer.
                if (gateways != null && showMap.get(tenant.getTenantId())) {
                    for (int j = 0; j < gateways.size(); j++) {
                        TenantFactory itemFactory = new TenantFactory();
                        Gateway gateway = gateways.get(j);
                        // The tenant's name and id are copied onto the gateway, so submitTenant
                        // needs only the selected gateway.
                        gateway.setTenantName(tenant.getTenantName());
                        gateway.setTenantId(tenant.getTenantId());
                        itemFactory.setTenant(tenant);
                        // Checks run only for tenants with login allowed and only after a network
                        // load, not on click rebuilds.
                        if (tenant.getAllowLoginFlag() == 1 && isNetGet) {
                            gatewayHeartbeat(tenant.getTenantId(), gateway);
                        }
                        itemFactory.setGateway(gateway);
                        itemFactory.setType(2);
                        tenantFactorys.add(itemFactory);
                    }
                }
                TenantFactory vacancy = new TenantFactory();
                vacancy.setType(3);
                tenantFactorys.add(vacancy);
            }
        }
        // The adapter receives the same showMap instance, not a copy.
        mAdapter.setDatas(tenantFactorys, userInfo);
        mAdapter.setShowMap(showMap);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 提交租户确认信息
     */
    private void submitTenant() {
        // The gateway chosen in the adapter; without one, a toast asks for a selection and nothing
        // is sent.
        Gateway gateway = mAdapter.getGateway();
        if (!StringUtil.isNotNUllEmpty(gateway)) {
            ToastUtil.showSecurity(R.string.hint_PleaseSelectYouWantLoginBusiness);
            return;
        }
        DialogManger.showLoadingDialog(mThis);
        BeanConfirmTenant bean = new BeanConfirmTenant();
        bean.tenantId = gateway.getTenantId();
        // The factory id is sent as text, with "" as the fallback passed to numToStrRemoveZero.
        bean.factoryId = StringUtil.numToStrRemoveZero(gateway.getFactoryId(), "");
        bean.token = UserManager.getInstances(mThis).getToken();
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // On failure the dialog closes and the user stays on this screen.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        // 保存网关信息
                        GateWayManage.getInstances(mThis).saveGateWay(gateway);
                        // Mode 1002 returns result code 16 to its caller; other modes open
                        // MainActivity and keep this activity.
                        if (type == 1002) {
                            setResult(16);
                            mThis.finish();
                        } else {
                            Intent i = new Intent(mThis, MainActivity.class);
                            i.putExtra("SourcePage", "ChoosingTenantActivity");
                            startActivity(i);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Gateway rows are already shown before the checks finish; one refresh after the last reply
     * shows all results. With 3 gateways, count goes 3, 2, 1, 0, and only the third reply
     * refreshes.
     */
    private void heartbeatChange() {
        count--;
        if (count == 0) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tenant列表网关心跳
     *
     * @param tenantId 租户ID
     * @param gateway  网关
     */
    private void gatewayHeartbeat(String tenantId, final Gateway gateway) {
        // Raised before any request, so the refresh waits for this check whichever branch runs.
        count++;
        BeanGatewayHeartbeat heartbeat = new BeanGatewayHeartbeat();
        heartbeat.setTenantId(tenantId);
        heartbeat.setPort(gateway.getHttpPort());
        // The inner IP is tried first and the outer IP only if it reports "fail"; the connection
        // value is 1 on success and 2 on failure.
        if (gateway != null && StringUtil.isNotNUllEmpty(gateway.getInnerIp())) {
            heartbeat.setIp(gateway.getInnerIp());
            GateWayManage.getInstances(mThis).TenantListCheckGateway(heartbeat, (s, o) -> {
                if ("fail".equals(s)) {
                    if (StringUtil.isNotNUllEmpty(gateway.getOuterIp())) {
                        heartbeat.setIp(gateway.getOuterIp());
                        GateWayManage.getInstances(mThis).TenantListCheckGateway(heartbeat, (s1, o1) -> {
                            gateway.setGatewayConnection("fail".equals(s1) ? 2 : 1);
                            heartbeatChange();
                        });
                    } else {
                        gateway.setGatewayConnection(2);
                        heartbeatChange();
                    }
                } else {
                    gateway.setGatewayConnection(1);
                    heartbeatChange();
                }
            });
        } else if (gateway != null && StringUtil.isNotNUllEmpty(gateway.getOuterIp())) {
            heartbeat.setIp(gateway.getOuterIp());
            GateWayManage.getInstances(mThis).TenantListCheckGateway(heartbeat, (s, o) -> {
                gateway.setGatewayConnection("fail".equals(s) ? 2 : 1);
                heartbeatChange();
            });
        } else {
            // With no IP at all, the gateway is marked 2 and the count is still lowered on the UI
            // thread, so it can get back to zero.
            gateway.setGatewayConnection(2);
            ThreadUtils.SingleThread(1, () -> runOnUiThread(this::heartbeatChange));
        }
    }
}
