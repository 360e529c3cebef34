/*
 * Logs into a shared demo account and opens MainActivity with the session marked as the experience
 * user status. A tap fetches the demo credentials from the DEMO_USER_INFO constant. If key or
 * pubKey is still empty it first fetches them, then posts the login with the password
 * RSA-encrypted. On success it stores tokens and ids through UserManager and runs the user-info
 * and tenant-list requests side by side; tenantConfirm joins them with the mPendingReplies
 * counter, saves a gateway for the user's last tenant and starts MainActivity. The back arrow and
 * the log-out text both drop the stored token and close the screen.
 */
package com.renvibex.moldyun.main.login.ui;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.common.data.ModuleValueByCode;
import com.renvibex.moldyun.main.login.bean.BeanConfirmTenant;
import com.renvibex.moldyun.main.login.bean.BeanNewLogin;
import com.renvibex.moldyun.main.login.bean.BeanNewLoginALS;
import com.renvibex.moldyun.main.login.bean.BeanNewUserInfo;
import com.renvibex.moldyun.main.login.bean.BeanNewUserInfoALS;
import com.renvibex.moldyun.main.login.bean.BeanPublicKey;
import com.renvibex.moldyun.main.login.bean.BeanUserTenant;
import com.renvibex.moldyun.main.login.bean.BeanUserTenantALS;
import com.renvibex.moldyun.main.login.bean.Gateway;
import com.renvibex.moldyun.main.login.bean.Tenant;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.RSAUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.gateway.GateWayManage;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

public class ExperienceActivity extends BaseActivity
{

  private ExperienceActivity mThis;
  private Button mExperience;
  private TextView mOutLogin;
  private ImageView mBack;
  private TextView mTitle;
  /**
   * Filled by getLoginKey and kept for the life of the activity, so later taps skip the key fetch;
   * pubKey encrypts the password and key is posted beside it.
   */
  private String key,pubKey;//密匙
  private UserInfo userInfo;
  private List<Tenant> tenantList;
  /**
   * Number of outstanding replies from getUserInfo and getUserTenantList; newLogin sets it to 2
   * and each tenantConfirm call decrements it.
   */
  private int mPendingReplies;
  /**
   * Demo credentials parsed from the DEMO_USER_INFO value; the password only leaves this class
   * after RSA encryption.
   */
  private String mUserPWD ,mUseraccount;
  /**
   * Writes the UserInfo object under CacheConstants.UESR_INFO, the key FingerprintActivity reads
   * back.
   */
  private SpObjectUtils spObjectUtils;


  @Override
  public int setview()
  {
    return R.layout.activity_experience;
  }

  @Override
  public void findview()
  {
    mBack = (ImageView) findViewById(R.id.iv_back);
    mTitle = (TextView) findViewById(R.id.title_name);
    mExperience = (Button) findViewById(R.id.experience);
    mOutLogin = (TextView) findViewById(R.id.outLogin);
  }

  @Override
  public void init()
  {
    mThis = this;
    spObjectUtils = new SpObjectUtils(this);


    //初始化标题和按钮
    mTitle.setText(R.string.experience);
    mBack.setImageResource(R.mipmap.nav_ic_back);

  }

  @Override
  public void setEvents()
  {
    mBack.setOnClickListener(v -> {
      // Clears the stored token before leaving, so a token saved by an earlier demo login is not
      // kept.
      UserManager.getInstances(mThis).removeToken();
      mThis.finish();
    });

    mOutLogin.setOnClickListener(v -> {
      UserManager.getInstances(mThis).removeToken();
      mThis.finish();
    });

    mExperience.setOnClickListener(v -> experience());

  }

  //体验
  private void experience()
  {
    // The value is parsed as JSON holding userName and passWord; any parse failure is only
    // printed, so the tap then does nothing visible.
    ModuleValueByCode.getInstance(mThis).getConstantValue("DEMO_USER_INFO", true, data -> {
      try {
        mUseraccount = FastJsonUtils.getStringMessage("userName",data);
        mUserPWD = FastJsonUtils.getStringMessage("passWord",data);
        // Reuses key and pubKey from an earlier tap; otherwise getLoginKey(true) fetches them and
        // calls newLogin itself once both are set.
        if (StringUtil.isNotNUllEmpty(key)&&StringUtil.isNotNUllEmpty(pubKey))
        {
          newLogin();
        }else
        {
          getLoginKey(true);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

    });




  }

  private void newLogin()
  {
    // This loading dialog stays up through the follow-up requests and is closed on a login error,
    // a non-success code, an exception, or in tenantConfirm.
    DialogManger.showLoadingDialog(ExperienceActivity.this);
    BeanNewLogin beanLogin = new BeanNewLogin();
    beanLogin.key = key;
    // The password is encrypted with pubKey and sent next to key, both taken from the same
    // getLoginKey reply.
    beanLogin.password = RSAUtils.encryptData(pubKey,mUserPWD);
    beanLogin.username = mUseraccount;
    beanLogin.urlSeat = "login";
    beanLogin.loginType = 1;
    Logger.v("调试登录",beanLogin.username);
    Vollytools.getInstance(this).PostFormData(beanLogin, new MyCallback<String>() {
      @Override
      public void onError(int errorCode, String msg) {
        DialogManger.dismissLoadingDialog();
        Logger.v("调试登录",errorCode+"----"+msg);
      }

      @Override
      public void onResponse(String data) {
        Logger.v("调试登录","response received");
        try
        {
          // Any code other than Global.JSON_NET_SUCC only closes the dialog, with no message to
          // the user.
          if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC)
          {
            //登录成功
            BeanNewLoginALS loginALS = FastJsonUtils.getSingleBean(data,BeanNewLoginALS.class);
            // Tokens and ids are saved only when the reply carries a token, yet the follow-up
            // requests below start either way.
            if (loginALS!=null&&loginALS.getData()!=null&&loginALS.getData().getToken()!=null)
            {
              UserManager.getInstances(mThis).saveUserStatus(PublicEnum.USER_STATUS.体验.getCode());
              //保存token和用户信息
              BeanNewLoginALS.Data.Token item = loginALS.getData().getToken();
              //token
              UserManager.getInstances(mThis).saveToken(item.getAccess_token());
              //refreshToken
              UserManager.getInstances(mThis).saveRefreshToken(item.getRefresh_token());
              //账号
              UserManager.getInstances(mThis).saveLoginAccount(mUseraccount);
              //用户id
              UserManager.getInstances(mThis).saveGlobalUserId(item.getGlobal_user_id());
              //当前最新版本
              UserManager.getInstances(mThis).setFirtLaunch(AppUtil.getVersion(ExperienceActivity.this));
            }
            // Both requests run at once and each one ends in tenantConfirm. Only the later call
            // goes on: it opens MainActivity when both userInfo and tenantList are set and shows
            // the maintenance toast otherwise.
            userInfo = null;
            tenantList = null;
            mPendingReplies = 2;
            getUserInfo();
            // Reads the global user id that UserManager stored just above, so this call has to
            // follow that save.
            getUserTenantList();
          }else
          {
            DialogManger.dismissLoadingDialog();
          }




        }catch (Exception e)
        {
          e.printStackTrace();
          DialogManger.dismissLoadingDialog();
        }


      }
    });
  }

  @Override
  protected void loadDown()
  {

  }

  /**
   * 获取登录密钥
   */
  private void getLoginKey(boolean isLogin)
  {
    // isLogin decides whether this fetch shows the loading dialog and failure toasts and whether
    // newLogin runs afterwards; experience() always passes true.
    if (isLogin)
    {
      DialogManger.showLoadingDialog(this);
    }
    BeanPublicKey beanPublicKey = new BeanPublicKey();
    Vollytools.getInstance(this).Post(beanPublicKey, new MyCallback<String>() {
      @Override
      public void onError(int errorCode, String msg) {
        if (isLogin)
        {
          ToastUtil.showSecurity("密匙解析失败");
        }
        DialogManger.dismissLoadingDialog();
      }

      @Override
      public void onResponse(String data) {
        Logger.v("获取key","成功》"+data);
        // A reply is accepted only when its text contains pubKey; any other reply shows the
        // key-fetch failure toast.
        if (data!=null&&data.contains("pubKey"))
        {
          try {
            key = FastJsonUtils.getStringMessage("key",data);
            pubKey = FastJsonUtils.getStringMessage("pubKey",data);
          } catch (Exception e) {
            e.printStackTrace();
            if (isLogin)
            {
              ToastUtil.showSecurity("密匙解析失败");
            }
            DialogManger.dismissLoadingDialog();
          }
        }else
          {
            if (isLogin)
            {
              ToastUtil.showSecurity("密匙获取失败");
            }
            DialogManger.dismissLoadingDialog();
          }

        // Checked after either branch, so newLogin starts only when both key and pubKey are
        // non-empty.
        if (isLogin&&StringUtil.isNotNUllEmpty(key)&&StringUtil.isNotNUllEmpty(pubKey))
        {
          newLogin();
        }


      }
    });
  }

  /**
   * 2。获取用户信息
   */
  private void getUserInfo()
  {
    // Shows the loading dialog with the 验证环境... text; getUserTenantList shows the same text right
    // after.
    DialogManger.showLoadingDialog(mThis,"验证环境...");
    BeanNewUserInfo beanNewUserInfo = new BeanNewUserInfo();
    Vollytools.getInstance(mThis).JsonPost(beanNewUserInfo, new MyCallback<String>() {
      @Override
      public void onError(int errorCode, String msg) {
        // Each path of this request ends in tenantConfirm, and each failure leaves userInfo as an
        // empty UserInfo rather than null.
        userInfo = new UserInfo();
        tenantConfirm();
      }

      @Override
      public void onResponse(String data) {
        try {
          if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC)
          {
            BeanNewUserInfoALS beanNewUserInfoALS = FastJsonUtils.getSingleBean(data,BeanNewUserInfoALS.class);
            userInfo = beanNewUserInfoALS.getData();
            // FingerprintActivity reads the real name, head image and sex from this cached object.
            spObjectUtils.setObject(CacheConstants.UESR_INFO,userInfo);
            //获得真实姓名并保存
            UserManager.getInstances(mThis).saveRealName(userInfo.getRealName());
            //获得用户id
            UserManager.getInstances(mThis).saveUserId(StringUtil.stringToLong(userInfo.getUserId()));
          }else
          {
            userInfo = new UserInfo();
          }
          tenantConfirm();
        } catch (Exception e) {
          e.printStackTrace();
          if (userInfo == null) userInfo = new UserInfo();
          tenantConfirm();
        }
      }
    });
  }

  /**
   * 3.获取当前用户的租与工厂列表,并且机型预选租户和工厂
   */
  private void getUserTenantList()
  {
    DialogManger.showLoadingDialog(mThis,"验证环境...");
    BeanUserTenant beanUserTenant = new BeanUserTenant();
    beanUserTenant.globalUserId = StringUtil.stringToLong(UserManager.getInstances(mThis).getGlobalUserId());



    Vollytools.getInstance(mThis).JsonPost(beanUserTenant, new MyCallback<String>() {
      @Override
      public void onError(int errorCode, String msg) {
        // A failed request counts as an empty tenant list, which still leads to MainActivity; only
        // a null list leads to the maintenance toast.
        tenantList = new ArrayList<>();
        tenantConfirm();
      }

      @Override
      public void onResponse(String data) {
        try {
          if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
            BeanUserTenantALS userTenantALS = FastJsonUtils.getSingleBean(data, BeanUserTenantALS.class);
            // When the response carries no data, tenantList stays null and tenantConfirm shows
            // the maintenance toast.
            if (userTenantALS.getData()!=null)
            {
              tenantList = userTenantALS.getData().getTenantList();
            }
          }else
          {
            tenantList = new ArrayList<>();
          }
          tenantConfirm();
        } catch (Exception e) {
          e.printStackTrace();
          // If the reply throws before tenantList is assigned, it stays null from newLogin's reset
          // and tenantConfirm shows the maintenance toast.
          tenantConfirm();
        }
      }
    });
  }

  /**
   * 认证租户
   * 跳转主页面
   */
  private void tenantConfirm(){
    Logger.v("当前计算时间",System.currentTimeMillis());
    // With mPendingReplies at 2, the first reply to arrive takes it to 1 and returns; the second
    // takes it to 0 and goes on, whichever request finishes first.
    if (--mPendingReplies != 0)
    {
      return;
    }
    // Each path of getUserInfo leaves userInfo non-null, so in practice only a null tenantList
    // leads to the toast branch.
    if (tenantList!=null&&userInfo!=null)
    {
      // Every tenant whose id matches the user's last tenant id and whose allow-login flag is 1
      // gets a gateway chosen and saved; MainActivity opens even when no tenant matches.
      for (int i = 0; i <tenantList.size() ; i++) {
        Tenant tenant = tenantList.get(i);
        if (StringUtil.removeNull(tenant.getTenantId()).equals(userInfo.getLastTenantId()))
        {
          if (tenant.getAllowLoginFlag()==1) {
            // Passing true lets setGateway fall back to the tenant's first gateway when no factory
            // id matches.
            setGateway(tenant, userInfo, true);
          }
        }
      }
      DialogManger.dismissLoadingDialog();
      Intent intent = new Intent(mThis, MainActivity.class);
      // The SourcePage extra carries the text NewLoginActivity, not the name of this class.
      intent.putExtra("SourcePage","NewLoginActivity");
      startActivity(intent);
      Logger.v("跳转时间",System.currentTimeMillis());
    }else
      {
        DialogManger.dismissLoadingDialog();
        ToastUtil.showSecurity("当前体验租户数据维护，暂不能访问");
      }

  }

  //设置网关
  private Gateway setGateway(Tenant t, UserInfo userInfo, boolean isJue)
  {
    // Example: with gateways A then B where only B's factory id, converted by numToStrRemoveZero,
    // equals lastFactoryId, B is chosen; with no match and isJue true, A is chosen.
    List<Gateway> list = t.getGatewayList();
    Gateway e = null;
    if (list != null && list.size() > 0)
    {
      for (int i = 0; i < list.size(); i++)
      {
        Gateway g = list.get(i);
        // The loop does not stop at a match, so when several gateways match the last one wins;
        // each match is stamped with the tenant's id and name.
        if (StringUtil.removeNull(userInfo.getLastFactoryId()).equals(StringUtil.numToStrRemoveZero(g.getFactoryId(), "")))
        {
          g.setTenantId(t.getTenantId());
          g.setTenantName(t.getTenantName());
          e = g;
        }
      }
      if (isJue && e == null)
      {
        e = list.get(0);
        e.setTenantId(t.getTenantId());
        e.setTenantName(t.getTenantName());
      }
    }
    // A chosen gateway is saved and then posted by confirmTenant; an empty or null gateway list,
    // or no match while isJue is false, clears any stored gateway.
    if (e != null)
    {
      GateWayManage.getInstances(mThis).saveGateWay(e);
      confirmTenant(e);
    } else
    {

      GateWayManage.getInstances(mThis).clearGateway();
    }
    return e;
  }

  /**
   * 认证租户
   */
  private void confirmTenant(Gateway e)
  {
    // Returns without posting when StringUtil.isNotNUllEmpty rejects the gateway.
    if (!StringUtil.isNotNUllEmpty(e))
    {
      return;
    }
    BeanConfirmTenant c = new BeanConfirmTenant();
    // Sends the tenant id, the factory id as text and the access token that newLogin saved;
    // neither callback reads the reply.
    c.tenantId = e.getTenantId();
    c.factoryId = StringUtil.numToStrRemoveZero(e.getFactoryId(), "");
    c.token = UserManager.getInstances(mThis).getToken();
    Vollytools.getInstance(mThis).JsonPost(c, new MyCallback<String>()
    {
      @Override
      public void onError(int i, String s)
      {

      }

      @Override
      public void onResponse(String s)
      {

      }
    });
  }
}
