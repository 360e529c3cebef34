/*
 * Holds the app's chosen gateway. Saving a gateway copies its addresses and port into URL_M4's
 * static fields, caches the object under CacheConstants.Gateway and stores its tenant id; when its
 * connection value is 0, it also probes the gateway with a heartbeat. One shared instance keeps a
 * static Context and an SpObjectUtils, and both are replaced on every getInstances call. Selection
 * saves a lone gateway directly. When saving is requested and the cached gateway's factory id is
 * in the list, it saves that entry again; otherwise it opens a one-column picker whose chosen
 * index decides the gateway. Heartbeat results are reported as toasts.
 */
package com.renvibex.moldyun.utils.gateway;

import android.content.Context;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.listener.PickerDialogListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.login.bean.BeanGatewayHeartbeat;
import com.renvibex.moldyun.main.login.bean.Gateway;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.main.tooling.bean.BeanGateway;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.callback.OneRestCallback;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

public class GateWayManage {

    /**
     * 单例类
     */
    private static volatile GateWayManage Instances;

    /**
     * Static, so it is shared through the single instance and overwritten by each getInstances
     * call.
     */
    private static Context mContext;

    private GateWayManage(Context context) {
        mContext = context;
    }

    /**
     * Double-checked creation on the volatile field. Outside the lock, every call replaces the
     * shared context and builds a new SpObjectUtils from it, so the instance works with the latest
     * caller's context.
     */
    public static GateWayManage getInstances(Context context) {
        if (Instances == null) {
            synchronized (GateWayManage.class) {
                if (Instances == null) {
                    Instances = new GateWayManage(context);
                }
            }
        }
        mContext = context;
        Instances.spObjectUtils = new SpObjectUtils(mContext);
        return Instances;
    }

    /**
     * Reads and writes the cached Gateway and UserInfo objects; it is rebuilt on every
     * getInstances call.
     */
    private SpObjectUtils spObjectUtils;

    /**
     * A null gateway shows a toast and clears the stored gateway instead of saving anything.
     */
    public void saveGateWay(Gateway dtosBean) {
        if (dtosBean == null) {
            ToastUtil.showSecurity("保存网关为空");
            clearGateway();
            return;
        }
        // The addresses and port go through StringUtil.removeStrNull before they are stored in
        // URL_M4's static fields.
        URL_M4.GatewayoutIp = StringUtil.removeStrNull(dtosBean.getOuterIp());
        URL_M4.GatewayinIp = StringUtil.removeStrNull(dtosBean.getInnerIp());
        // The inner address is the active one at first, or the outer one when there is no inner;
        // ConnectService's probe switches to the outer one when the inner fails.
        URL_M4.GatewayIp = StringUtil.isNotNUllEmpty(URL_M4.GatewayinIp) ? URL_M4.GatewayinIp : URL_M4.GatewayoutIp;
        URL_M4.GatewayPort = StringUtil.removeStrNull(dtosBean.getGatewayPort());
        Logger.v("网关名称：", "保存" + dtosBean.getFactoryName());
        spObjectUtils.setObject(CacheConstants.Gateway, dtosBean);
        // The tenant id arrives as a string and is converted to long for UserManager.
        UserManager.getInstances(mContext).saveTenantId(StringUtil.stringToLong(dtosBean.getTenantId()));
        // Only a connection value of 0 triggers the heartbeat; any other value saves without
        // checking.
        if (dtosBean.getGatewayConnection() == 0) {
            gatewayHeartbeat(dtosBean);
        }
    }

    /**
     * Reads the cached gateway on each call and returns an empty string when none is cached;
     * getTenantName below works the same way.
     */
    public String getFactoryName() {
        Gateway gateway = spObjectUtils.getObject(CacheConstants.Gateway, Gateway.class);
        if (gateway != null) {
            return gateway.getFactoryName();
        }
        return "";
    }

    public String getTenantName() {
        Gateway gateway = spObjectUtils.getObject(CacheConstants.Gateway, Gateway.class);
        if (gateway != null) {
            return gateway.getTenantName();
        }
        return "";
    }

    /**
     * Saving variant for a fresh list: a single entry, or a cached gateway found in the list, is
     * saved without a picker.
     */
    public void seleGateWay(List<Gateway> gateways) {
        seleGateWay(gateways, true, null);
    }

    /**
     * Switching variant: it takes the list from the cached user info and saves only after a pick.
     * Without cached user info, nothing happens.
     */
    public void seleGateWay(OneRestCallback callback) {
        UserInfo userInfo = spObjectUtils.getObject(CacheConstants.UESR_INFO, UserInfo.class);
        if (userInfo != null) {
            seleGateWay(userInfo.getServerDtos(), false, callback);
        }
    }

    public void seleGateWay(List<Gateway> gateways, boolean isSave, OneRestCallback callback) {
        // A null or empty list returns without touching the stored gateway.
        if (gateways == null || gateways.size() == 0) {
            return;
        }
        // With one gateway, it is saved when isSave is true; otherwise a toast says there is
        // nothing to switch to.
        if (gateways.size() == 1) {
            if (isSave) {
                saveGateWay(gateways.get(0));
            } else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.gateWay_one_noChange));
            }
            return;
        }
        Gateway gateway = spObjectUtils.getObject(CacheConstants.Gateway, Gateway.class);
        List<BeanData> serverName = new ArrayList<>();
        if (gateways != null) {
            for (int i = 0; i < gateways.size(); i++) {
                // Each picker entry pairs the factory name with its list index; the selection
                // handler reads that index back as a string and uses it on the same list.
                serverName.add(new BeanData(gateways.get(i).getFactoryName(), i));
                // Matches the cached gateway by factory id. With isSave, a match saves that entry
                // and skips the picker, e.g. a cached id 7 found at index 2 saves gateways.get(2).
                if (gateway != null && gateway.getFactoryId() == gateways.get(i).getFactoryId()) {
                    if (isSave) {
                        saveGateWay(gateways.get(i));
                        return;
                    }
                }
            }
            // Picker styling comes from the local op_gate_way_style.json; when it cannot be read
            // or has no data, null options are passed.
            BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(mContext, "op_gate_way_style.json", BeanOptions.class);
            BeanOptions.DataBean optionsData = null;
            if (beanOptions != null) {
                if (beanOptions.getData() != null) {
                    optionsData = beanOptions.getData();
                }
            }
            PickerDialog.initOneOptionPicker(mContext, optionsData, serverName, new PickerDialogListener() {
                @Override
                public void SelectData(List data) {
                    if (data != null) {
                        if (data.size() > 1) {
                            // Element 1 of the returned list holds the chosen index as a string,
                            // and a non-numeric value leaves the selection unused. E.g. picking
                            // the third entry gives "2", which saves gateways.get(2) and passes it
                            // to the callback under the key "gateWay".
                            String value = (String) data.get(1);
                            if (StringUtil.isNumber(value)) {
                                int intValue = Integer.parseInt(value);
                                Gateway gateway = gateways.get(intValue);
                                saveGateWay(gateway);
                                if (callback != null) {
                                    callback.rest("gateWay", gateway);
                                }
                            }
                        }
                    }
                }
            }).show();
        }
    }

    /**
     * 服务器心跳
     */
    private void gatewayHeartbeat(Gateway gateway) {
        // No heartbeat is sent when both addresses are empty.
        if (StringUtil.isNotNUllEmpty(gateway.getInnerIp()) || StringUtil.isNotNUllEmpty(gateway.getOuterIp())) {
            BeanGatewayHeartbeat heartbeat = new BeanGatewayHeartbeat();
            heartbeat.setTenantId(gateway.getTenantId());
            // The heartbeat targets the HTTP port, not the gateway port stored in URL_M4.
            heartbeat.setPort(gateway.getHttpPort());
            if (StringUtil.isNotNUllEmpty(gateway.getInnerIp())) {
                heartbeat.setIp(gateway.getInnerIp());
                // Tries the inner address first. On failure it reuses the same heartbeat object
                // with the outer address when there is one, and only that second result decides
                // the toast. If the inner address fails and there is no outer address, no toast
                // appears.
                TenantListCheckGateway(heartbeat, (succ, result) -> {
                    if ("fail".equals(succ)) {
                        if (StringUtil.isNotNUllEmpty(gateway.getOuterIp())) {
                            heartbeat.setIp(gateway.getOuterIp());
                            TenantListCheckGateway(heartbeat, (succ1, result1) -> {
                                if ("fail".equals(succ1)) {
                                    ToastUtil.showSecurity(getFactoryName() + ":" + AppUtil.getRessString(R.string.gateWay_check_fail));
                                } else {
                                    ToastUtil.showSecurity(getFactoryName() + ":" + AppUtil.getRessString(R.string.gateWay_check_succ));
                                }
                            });
                        }
                    } else {
                        ToastUtil.showSecurity(getFactoryName() + ":" + AppUtil.getRessString(R.string.gateWay_check_succ));
                    }
                });
            } else if (StringUtil.isNotNUllEmpty(gateway.getOuterIp())) {
                heartbeat.setIp(gateway.getOuterIp());
                TenantListCheckGateway(heartbeat, (succ, result) -> {
                    if ("fail".equals(succ)) {
                        ToastUtil.showSecurity(getFactoryName() + ":" + AppUtil.getRessString(R.string.gateWay_check_fail));
                    } else {
                        ToastUtil.showSecurity(getFactoryName() + ":" + AppUtil.getRessString(R.string.gateWay_check_succ));
                    }
                });
            }
        }
    }

    private void checkGateway() {
        Vollytools.getInstance(mContext)
                .gatewayPost(new BeanGateway(UserManager.getInstances(mContext).getTenantId()), new MyCallback<String>() {
                    @Override
                    public void onError(int errorCode, String error) {
                        if (StringUtil.removeStrNull(URL_M4.GatewayIp).equals(URL_M4.GatewayinIp) && StringUtil.isNotNUllEmpty(URL_M4.GatewayoutIp) && !StringUtil.removeStrNull(URL_M4.GatewayIp).equals(URL_M4.GatewayoutIp)) {
                            URL_M4.GatewayIp = URL_M4.GatewayoutIp;
                            checkGateway();
                        } else {
                            ToastUtil.showSecurity(getFactoryName() + ":" + AppUtil.getRessString(R.string.gateWay_check_fail));
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            int code = FastJsonUtils.getIntCode(response);
                            if (code == Global.JSON_NET_SUCC) {
                                ToastUtil.showSecurity(getFactoryName() + ":" + AppUtil.getRessString(R.string.gateWay_check_succ));
                            } else {
                                if (StringUtil.removeStrNull(URL_M4.GatewayIp).equals(URL_M4.GatewayinIp)) {
                                    URL_M4.GatewayIp = URL_M4.GatewayoutIp;
                                    checkGateway();
                                } else {
                                    ToastUtil.showSecurity(getFactoryName() + ":" + AppUtil.getRessString(R.string.gateWay_check_fail));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Clears only the active address, the port and the cached gateway; the inner and outer
     * addresses in URL_M4 and the stored tenant id stay as they are.
     */
    public void clearGateway() {
        URL_M4.GatewayIp = "";
        URL_M4.GatewayPort = "";
        spObjectUtils.setObject(CacheConstants.Gateway, null);
    }


    /**
     * Posts the heartbeat through Vollytools.gatewayPost and passes the callback either "fail"
     * with the error text or "succ" with the raw response. Any response that reaches onResponse
     * counts as success, whatever its content, and a null callback drops the result.
     */
    public void TenantListCheckGateway(BeanGatewayHeartbeat beanGatewayHeartbeat, OneRestCallback callback) {
        Vollytools.getInstance(mContext).gatewayPost(beanGatewayHeartbeat, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String error) {
                if (callback != null) {
                    callback.rest("fail", error);
                }
            }

            @Override
            public void onResponse(String response) {
                if (callback != null) {
                    callback.rest("succ", response);
                }
            }
        });
    }

}
