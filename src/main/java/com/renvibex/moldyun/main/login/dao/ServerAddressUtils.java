/*
 * Picks the server base URLs the app talks to, keeps the chosen entry in shared preferences and
 * works out which API version that server speaks. initAddress restores the saved entry, or falls
 * back to the first entry of a domain list fetched over the network. The list comes from a bundled
 * JSON file instead when Logger.DEBUG is set or the request yields nothing. saveAddress sets
 * URL_M4.BASEURL and BASEWEBURL, then asks the server for its version. confirmVersion maps the
 * reply onto a VersionStatus, and getSaveAddress with changeAddress rebuilds the base URL, adding
 * "mobile/" for the old interface. One shared instance holds the context, the fetched list and
 * both callbacks.
 */
package com.renvibex.moldyun.main.login.dao;

import android.app.Activity;
import android.content.Context;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.listener.PickerDialogListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.login.bean.BeanServerAddress;
import com.renvibex.moldyun.main.login.bean.BeanServerAddressALS;
import com.renvibex.moldyun.main.login.bean.BeanSeverVersion;
import com.renvibex.moldyun.main.login.bean.BeanSeverVersionALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器地址
 */
public class ServerAddressUtils {
    /**
     * Shared instance, created on the first getInstances call.
     */
    private volatile static ServerAddressUtils Instances;
    private        Context                     mct;
    private        String Tag               = "ServerAddressUtils";
    /**
     * opType codes for networkAccessAddress: Default applies the first list entry, SelectServer
     * opens the picker, and NoOpServer only refreshes the list.
     */
    public static  int    Default           = 1, SelectServer = 2, NoOpServer = 3;
    /**
     * Domain entries from the last network or local load; null until the first load. Picker codes
     * are indexes into this list, so its order must not change while a picker is open.
     */
    private        List<BeanServerAddressALS.DataBean> list;
    /**
     * Stored by showDialogSeleAddress so the picker can still report back when it is opened later,
     * after an asynchronous fetch.
     */
    private ServerAddressInterface callback;
    private ServerVersionInterface serverVersionInterface;
    public void setServerVersionInterface(ServerVersionInterface serverVersionInterface) {
        this.serverVersionInterface = serverVersionInterface;
    }

    private ServerAddressUtils(Context context) {
        this.mct = context;
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * c, so use changeContext to swap it.
     */
    public static ServerAddressUtils getInstances(Context c) {
        if (Instances == null) {
            synchronized (ServerAddressUtils.class) {
                Instances = new ServerAddressUtils(c);
            }
        }
        return Instances;
    }

    /**
     * Dialogs are shown through mct, so an Activity context is needed before showing the picker or
     * loading dialog.
     */
    public void changeContext(Activity activity) {
        this.mct = activity;
    }

    /**
     * 初始化
     */
    public void initAddress() {
        BeanServerAddressALS.DataBean save = new SpObjectUtils(mct).getObject(CacheConstants.SERVER_ADDRESS, BeanServerAddressALS.DataBean.class);
        if (save == null) {
            setMoldyunDefault();
        } else {
            saveAddress(save);
        }
    }

    /**
     * 保存访问地址
     *
     * @param dataBean
     */
    public void saveAddress(BeanServerAddressALS.DataBean dataBean) {
        // Null entries are ignored. The entry is written before the version request, because the
        // request's reply calls getSaveAddress, which reads this entry back.
        if (dataBean != null) {
            new SpObjectUtils(mct).setObject(CacheConstants.SERVER_ADDRESS, dataBean);
            URL_M4.BASEURL = dataBean.getMobileServiceUrl();
            URL_M4.BASEWEBURL = dataBean.getHtmlServiceUrl();
            // Asynchronous; the reply re-reads the saved address and may append "mobile/" to
            // BASEURL.
            getSystemVersion(dataBean.getLoginDomainId());
            Logger.v("saveAddress", URL_M4.BASEURL +">>>>>>>"+URL_M4.BASEWEBURL);
        }
    }
    /**
     * 修改访问地址，用来兼容旧版本接口
     */
    public void changeAddress() {
        Global.systemVersion = UserManager.getInstances(mct).getSystemVersion();
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // The contains check stops repeated calls from appending twice: a base "a/" becomes
            // "a/mobile/" once and then stays as it is.
            if(!URL_M4.BASEURL.contains("mobile")){
                URL_M4.BASEURL = URL_M4.BASEURL+"mobile/";
            }
        }
        Logger.v("changeAddress", URL_M4.BASEURL +">>>>>>>"+URL_M4.BASEWEBURL);
    }
    /**
     * 设置默认地址
     */
    public void setMoldyunDefault() {
        // With no list yet, the fetch runs with Default and its loader calls back here once
        // entries exist; otherwise the first entry becomes the address.
        if (list == null || list.size() == 0) {
            networkAccessAddress(Default);
        } else {
            saveAddress(list.get(0));
        }
    }

    /**
     * 更新域名地址列表,此次更新数据完毕后，用户下次切换才会生效
     */
    public void updateDomainAddress() {
        // NoOpServer only replaces the list; nothing is saved and no dialog is shown.
        networkAccessAddress(NoOpServer);
    }

    /**
     * Reloads both base URLs from the saved entry, then applies the version suffix. Returns null
     * when nothing is saved, and in that case the URLs keep their current values apart from the
     * suffix.
     */
    public BeanServerAddressALS.DataBean getSaveAddress() {
        BeanServerAddressALS.DataBean save = new SpObjectUtils(mct).getObject(CacheConstants.SERVER_ADDRESS, BeanServerAddressALS.DataBean.class);
        if (save != null) {
            URL_M4.BASEURL = save.getMobileServiceUrl();
            URL_M4.BASEWEBURL = save.getHtmlServiceUrl();
        }
        changeAddress();
        return save;
    }

    /**
     * 网络请求
     * opType等于Default，则设置为默认服务器地址
     * opType等于SelectServer，则弹出服务器选择框
     *
     * @param opType
     */
    private void networkAccessAddress(final int opType) {
        // In debug builds the network is skipped and the debug JSON file is read directly.
        if (Logger.DEBUG) {
            loadLocalDomain(opType);
        } else {
            if (opType == SelectServer) {
                // Only the picker flow shows a loading dialog, since only there is the user
                // waiting; each callback dismisses it before any fallback.
                DialogManger.showLoadingDialog(mct, AppUtil.getRessString(R.string.now_getServer));
            }
            BeanServerAddress request = new BeanServerAddress();
            request.netTpye = 1;
            Vollytools.getInstance(mct).JsonPost(request, new MyCallback<String>() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (opType == SelectServer) {
                        DialogManger.dismissLoadingDialog();
                    }
                    loadLocalDomain(opType);
                }

                @Override
                public void onResponse(String response) {
                    if (opType == SelectServer) {
                        DialogManger.dismissLoadingDialog();
                    }
                    try {
                        if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                            BeanServerAddressALS dataBeans = FastJsonUtils.getSingleBean(response, BeanServerAddressALS.class);
                            if (dataBeans != null && dataBeans.getData() != null && dataBeans.getData().size() > 0) {
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                // The list is cleared and refilled in place, so the previous
                                // entries are replaced, not merged.
                                list.clear();
                                list.addAll(dataBeans.getData());
                                if (opType == SelectServer) {
                                    showDialogSeleAddress(callback);
                                } else if (opType != NoOpServer) {
                                    setMoldyunDefault();
                                }
                            }
                        }
                        // Falls back to the bundled file only when no list exists at all. If an
                        // earlier list exists and this response failed or was empty, that list is
                        // kept and opType is not acted on.
                        if (list == null || list.size() == 0) {
                            //没有网络请求数据
                            loadLocalDomain(opType);
                        }

                    } catch (Exception E) {
                        E.printStackTrace();
                        // A parse failure gets the same fallback as an empty response.
                        if (list == null || list.size() == 0) {
                            loadLocalDomain(opType);
                        }
                    }
                }


            });
        }
    }

    /**
     * 加载localDomain下的默认服务地址
     * opType=default，则设置为默认地址
     * opType=SelectServer，则弹出地址列表
     *
     * @param opType
     */
    private void loadLocalDomain(int opType) {
        // If the file yields no entries, nothing happens, and the list and address stay as they
        // were.
        BeanServerAddressALS dataBeans = FastJsonUtils.getLocalSingleBean(mct, Logger.DEBUG ? "server_address_debug.json" : "server_address.json", BeanServerAddressALS.class);
        if (dataBeans != null && dataBeans.getData() != null && dataBeans.getData().size() > 0) {
            if (list == null) {
                list = new ArrayList<>();
            }
            list.clear();
            list.addAll(dataBeans.getData());
            if (opType == SelectServer) {
                showDialogSeleAddress(callback);
            } else if (opType != NoOpServer) {
                setMoldyunDefault();
            }
        }
    }

    /**
     * With no list yet, this fetches with SelectServer, and the loader re-enters here with the
     * stored callback once entries exist.
     */
    public void showDialogSeleAddress(final ServerAddressInterface callback) {
        this.callback = callback;
        if (list == null) {
            networkAccessAddress(SelectServer);
        } else {
            // Picker style from op_server_style.json; when it can't be read, null style data is
            // passed to the picker.
            BeanOptions local = FastJsonUtils.getLocalSingleBean(mct, "op_server_style.json", BeanOptions.class);
            BeanOptions.DataBean dataBean = null;
            if (local != null && local.getData() != null) {
                dataBean = local.getData();
            }
            List<BeanData> data = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    BeanServerAddressALS.DataBean dataBean1 = list.get(i);
                    // Each entry's code is its index in list, so a picked code maps straight back
                    // to list.get(code).
                    data.add(new BeanData(dataBean1.getLoginDomainName(), i));
                }
                // An extra row with code -1 stands for local deployment.
                data.add(new BeanData(AppUtil.getRessString(R.string.deployLocally), -1L));
            }
            PickerDialog.initOneOptionPicker(mct, dataBean, data, new PickerDialogListener() {
                @Override
                public void SelectData(List sr) {
                    // The picked code sits at index 1 as a string. For example, picking the third
                    // row gives "2", so list.get(2) is saved and its name is reported. Code -1
                    // saves nothing and only reports the local-deployment label.
                    if (sr != null && sr.size() > 1) {
                        String code = (String) sr.get(1);
                        if (StringUtil.isNumber(code)) {
                            int anInt = Integer.parseInt(code);
                            if (anInt != -1) {
                                BeanServerAddressALS.DataBean dataBean1 = list.get(anInt);
                                saveAddress(dataBean1);
                                if (callback != null) {
                                    callback.callBack(dataBean1.getLoginDomainName());
                                }
                            } else {
                                if (callback != null) {
                                    callback.callBack(AppUtil.getRessString(R.string.deployLocally));
                                }
                            }
                        }
                    }
                }
            }).show();
        }
    }


    /**
     * Receives the display name of the picked row.
     */
    public interface ServerAddressInterface {
        void callBack(String name);
    }

    /**
     * 获取系统版本
     * 在获取到域名时执行
     */
    private void getSystemVersion(long domainId) {
        // The domain id is sent as a string. On error nothing is done, so the stored version and
        // the URLs stay as they were.
        BeanSeverVersion request = new BeanSeverVersion();
        request.loginDomainId = StringUtil.numToStrRemoveZero(domainId,"");
        Vollytools.getInstance(mct).JsonPost(request, new MyCallback<String>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                                BeanSeverVersionALS beanSeverVersionALS = FastJsonUtils.getSingleBean(response, BeanSeverVersionALS.class);
                                // The version is stored before the address is restored, so the
                                // suffix decision uses the new server's version (and a "mobile/"
                                // added under the previous version goes).
                                confirmVersion(beanSeverVersionALS.getData().getServerVersion());
                                getSaveAddress();
                                Logger.v("使用版本code",response);
                                Logger.v("使用版本code", UserManager.getInstances(mct).getSystemVersion());
                                // Notified only after a successful reply, always with null.
                                if(serverVersionInterface!=null){
                                    serverVersionInterface.callBack(null);
                                }
                            }
                        } catch (Exception E) {
                            E.printStackTrace();
                        }
                    }
                }

        );

    }

    /**
     * 本地版本时兼容旧版本接口，默认为最新版本
     */
    private void confirmVersion(String serverVersion) {
        // Defaults to 最新版 first, so an empty, malformed or unmatched server version leaves the
        // latest interface in use.
        UserManager.getInstances(mct).setSystemVersion(PublicEnum.VersionStatus.最新版.getCode());
        if (StringUtil.isNotNUllEmpty(serverVersion)) {
            String[] split = serverVersion.split("\\.");
            int a,b,c;
            PublicEnum.VersionStatus[] versionStatus = PublicEnum.VersionStatus.getVersionStatus();
            // Only versions with exactly three dot-separated parts are compared.
            if (split != null && split.length == 3) {
                // Entries are tried in the order getVersionStatus returns them, and the first one
                // not lower than the server version wins. For example, with server "2.3.1", an
                // entry "2.4.0" gives a=0 and b=1, so it is chosen; an entry "2.3.0" gives c=-1,
                // so it is skipped.
                for(int i = 0; i < versionStatus.length; i++){
                    PublicEnum.VersionStatus versionStatu = versionStatus[i];
                    String[] versionArr = versionStatu.getServerVersionArr();
                    if (versionArr != null && versionArr.length==3){
                        a = StringUtil.stringToInt(versionArr[0])-StringUtil.stringToInt(split[0]);
                        b = StringUtil.stringToInt(versionArr[1])-StringUtil.stringToInt(split[1]);
                        c = StringUtil.stringToInt(versionArr[2])-StringUtil.stringToInt(split[2]);
                        //该版本不低于服务器版本，则使用该版本
                        if(a>0||(a==0&&b>0)||(a==0&&b==0&&c>=0)||(a==0&&b==0&&c==0)){
                        UserManager.getInstances(mct).setSystemVersion(versionStatu.getCode());
                            return;
                        }
                    }

                }

            }
        }
    }
    /**
     * Told when the server version has been stored and the address rebuilt.
     */
    public interface ServerVersionInterface {
        void callBack(Object resultBody);
    }
}
