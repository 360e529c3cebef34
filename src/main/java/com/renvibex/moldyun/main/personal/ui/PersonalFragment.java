/*
 * Runs the personal tab: the signed-in user's avatar, name, phone and current factory or tenant,
 * plus entries to the profile, about, settings, contacts, service list and after-sales chat
 * screens. Global.systemVersion picks the mode throughout. In 旧版本接口 mode the header is filled once
 * from the cached UserInfo in loadDown, and the business row selects a gateway in place. In the
 * other mode onResume fetches the user from the network each time, writes it to the cache and to
 * UserManager, then calls initUserInfo to redraw from that cache.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseFragment;
import com.renvibex.moldyun.main.login.bean.BeanNewUserInfo;
import com.renvibex.moldyun.main.login.bean.BeanNewUserInfoALS;
import com.renvibex.moldyun.main.login.bean.Gateway;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.main.login.ui.ChoosingTenantActivity;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.gateway.GateWayManage;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.CircleImageView;
import com.renvibex.moldyun.wxapi.WxUtils;

public class PersonalFragment extends BaseFragment {

    private CircleImageView mUser_pic;//用户头像
    private TextView mUser_name;//用户名
    private LinearLayout mUser_aboutmoyun;//关于moyun
    private LinearLayout mUser_setting;//设置
    private LinearLayout mUser_contacts;//联系我们页面
    private LinearLayout mUser_server;//服务列表
    private LinearLayout mAfterConsulting;//售后
    private ImageView mUser_info;//个人资料
    private TextView mUserPhone;//用户电话
    private TextView mBusinessName;//我的工厂
    private TextView mBusinessNameT;//我的工厂
    private LinearLayout mBusiness;//我的工厂
    private String TAG = "PersonalFragment";

    private UserInfo mUserinfo;
    private SpObjectUtils spObjectUtils;
    private LinearLayout mInfoRoot;
    @Override
    protected int setview() {
        return R.layout.fragment_personal;
    }

    @Override
    public void findview(View view) {
        mUser_pic = (CircleImageView) view.findViewById(R.id.personal_mepic);
        mUser_name = (TextView) view.findViewById(R.id.personal_username);
        mUser_info = (ImageView) view.findViewById(R.id.personal_meinfo);
        mUserPhone = (TextView) view.findViewById(R.id.personal_userPhone);
        mBusinessNameT = (TextView) view.findViewById(R.id.personal_myBusinessNameT);
        mBusinessName = (TextView) view.findViewById(R.id.personal_myBusinessName);
        mBusiness = (LinearLayout) view.findViewById(R.id.personal_myBusiness);
        mUser_aboutmoyun = (LinearLayout) view.findViewById(R.id.personal_aboutmoyun);
        mUser_setting = (LinearLayout) view.findViewById(R.id.personal_setting);
        mUser_contacts = (LinearLayout) view.findViewById(R.id.personal_contacts);
        mUser_server = (LinearLayout) view.findViewById(R.id.personal_server);
        mAfterConsulting = (LinearLayout) view.findViewById(R.id.personal_afterConsulting);
        mInfoRoot = view.findViewById(R.id.info_root);

        // Shows Global.DEVICERefId after removeStrNull; it is set once, when the views are bound.
        TextView devic=view.findViewById(R.id.devic);
        devic.setText(StringUtil.removeStrNull(Global.DEVICERefId));
    }
    @Override
    public void init() {

    }
    @Override
    public void setEvents() {
        mUser_pic.setOnClickListener(view -> {
            // Tapping the avatar opens the zoom screen only outside 旧版本接口 mode; in that mode the
            // tap does nothing.
            if (Global.systemVersion != PublicEnum.VersionStatus.旧版本接口.getCode())
                startActivity(new Intent(getActivity(), MyZoomImageViewActivity.class));
        });
        //我的工厂
        mBusiness.setOnClickListener(view -> {
            if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
                // The callback casts msg to Gateway without checking status, so it relies on msg
                // being a Gateway whenever it is called, then shows that gateway's factory name.
                GateWayManage.getInstances(getActivity()).seleGateWay((status, msg) -> {

                    Gateway gateway = (Gateway) msg;
                    mBusinessName.setText(StringUtil.removeNull(gateway.getFactoryName()));
                });
            } else {
                // Outside 旧版本接口 mode the tenant is chosen in ChoosingTenantActivity, which is
                // started with paramIntStatus 1002 and request code 4.
                Intent intent = new Intent(getActivity(), ChoosingTenantActivity.class);
                intent.putExtra("paramIntStatus", 1002);
                startActivityForResult(intent, 4);
            }
        });
        //个人资料
        mUser_info.setOnClickListener(view -> startActivity(new Intent(getActivity(), UserInfoActivity.class)));
        mUser_aboutmoyun.setOnClickListener(view -> startActivity(new Intent(getActivity(), AboutmoyunActivity.class)));
        mUser_setting.setOnClickListener(view -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        //联系我们
        mUser_contacts.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ContactsActivity.class);
            intent.putExtra(Global.INTENT_CONTACTS, Global.CONTACTS_INTENT_LAB_PFTC);
            startActivity(intent);
        });
        //手机服务列表
        mUser_server.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), ServerListActivity.class));
        });
        //售后咨询
        mAfterConsulting.setOnClickListener(view -> {
            WxUtils.getInstance(getActivity()).WeChatCustomerService(WxUtils.afterConsultURL);
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        //个人资料可能修改，重新从网络中加载
        if (Global.systemVersion != PublicEnum.VersionStatus.旧版本接口.getCode()) {
            getUserInfo();
        }
    }

    @Override
    protected void loadDown() {
        // spObjectUtils is created here and is read by initUserInfo and by the getUserInfo
        // callback.
        spObjectUtils = new SpObjectUtils(getActivity());
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())

            initUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when the fragment is shown or hidden, for example on a tab switch. It refreshes
        // only the business label, the business name and the visibility of the profile icon, not
        // the user data.
        super.onHiddenChanged(hidden);

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            mUser_info.setVisibility(View.GONE);
            mBusinessNameT.setText(R.string.myFactory);
            GateWayManage g = GateWayManage.getInstances(getActivity());
            mBusinessName.setText(g.getFactoryName());
        } else {
            mUser_info.setVisibility(View.VISIBLE);

            mBusinessNameT.setText(R.string.myBusiness);
            mBusinessName.setText(GateWayManage.getInstances(getActivity()).getTenantName());
        }

    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        BeanNewUserInfo bean = new BeanNewUserInfo();
        Vollytools.getInstance(getActivity()).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    // Only a status equal to Global.JSON_NET_SUCC changes anything. Any other
                    // status, a network error (onError is empty) or a parse exception leaves the
                    // header as it was.
                    int status = FastJsonUtils.getIntCode(result);
                    //请求成功
                    if (status == Global.JSON_NET_SUCC) {
                        BeanNewUserInfoALS als = FastJsonUtils.getSingleBean(result, BeanNewUserInfoALS.class);
                        UserInfo userInfo = als.getData();
                        //保存用户信息到本地
                        spObjectUtils.setObject(CacheConstants.UESR_INFO, userInfo);
                        //保存用户真实名称
                        UserManager.getInstances(getActivity()).saveRealName(userInfo.getRealName());
                        //保存用户id
                        UserManager.getInstances(getActivity()).saveUserId(StringUtil.stringToLong(userInfo.getUserId()));
                        //初始化用户信息
                        initUserInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorcode, String errorMsg) {
            }
        });
    }

    /**
     * 初始化个人个人信息
     */
    private void initUserInfo() {
        // With no cached user the header is left unchanged. The avatar URL comes from getPicURL,
        // and a failed load shows the default picked by sex.
        mUserinfo = spObjectUtils.getObject(CacheConstants.UESR_INFO, UserInfo.class);
        if (mUserinfo != null) {
            String url = StringUtil.getPicURL(mUserinfo.getHeadImg());
            PicassoaddHeader.with(getActivity()).load(url).error(StatusUtils.getHeardImg(mUserinfo.getSex())).into(mUser_pic);
            mUser_name.setText(mUserinfo.getRealName());
            mUserPhone.setText(mUserinfo.getPhoneNum());
            // Same mode switch as onHiddenChanged: the factory name from the gateway manager in
            // 旧版本接口 mode, otherwise the tenant name and a visible profile icon.
            if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
                mUser_info.setVisibility(View.GONE);
                mBusinessNameT.setText(R.string.myFactory);
                GateWayManage g = GateWayManage.getInstances(getActivity());
                mBusinessName.setText(g.getFactoryName());
            } else {
                mUser_info.setVisibility(View.VISIBLE);

                mBusinessNameT.setText(R.string.myBusiness);
                mBusinessName.setText(GateWayManage.getInstances(getActivity()).getTenantName());
            }
        }
    }

}
