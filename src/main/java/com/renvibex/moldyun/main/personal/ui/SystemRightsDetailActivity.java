/*
 * Shows the details of one system permission passed in through the "paramObject" intent extra. The
 * screen gives its name as the title, why it is needed, the scenes that use it, a row to grant it
 * and a link to the user-rights web page. Every step that reads systemRights checks it for null. A
 * missing extra therefore leaves the layout defaults in place, and the grant row falls back to the
 * instruction dialog. The information-safety row and its checkbox together toggle an explanatory
 * text.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.personal.bean.BeanSystemRightsALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.webview.WebActivity;

//系统权限详情
public class SystemRightsDetailActivity extends BaseActivity {
    private ImageView mIv_back;
    private TextView mTitle;

    /**
     * Holds this activity so the click lambdas and the dialog call can refer to it by name.
     */
    private SystemRightsDetailActivity mThis;
    private BeanSystemRightsALS.SystemRights systemRights;

    private ImageView mImg;//图片
    private TextView mSceneTitle;//为什么需要读取
    private TextView mScene;//权限用于
    private LinearLayout mAuthorization;//去授权
    private LinearLayout mInformationSafety;//信息安全
    private CheckBox mInformationSafetyCk;
    private TextView mInformationSafetyDescribe;//信息安全说明
    private TextView mPrivacyRights;//用户权利

    private DialogParam dialogParam;

    @Override
    public int setview() {
        return R.layout.activity_system_rights_detail;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mImg = findViewById(R.id.systemRightsDetail_img);
        mSceneTitle = findViewById(R.id.systemRightsDetail_sceneTitle);
        mScene = findViewById(R.id.systemRightsDetail_scene);
        mAuthorization = findViewById(R.id.systemRightsDetail_authorization);
        mInformationSafety = findViewById(R.id.systemRightsDetail_informationSafety);
        mInformationSafetyCk = findViewById(R.id.systemRightsDetail_informationSafetyCK);
        mInformationSafetyDescribe = findViewById(R.id.systemRightsDetail_informationSafetyDescribe);
        mPrivacyRights = findViewById(R.id.systemRightsDetail_privacyRights);
    }

    @Override
    public void init() {
        mThis = this;
        Intent intent = getIntent();
        if (intent!=null){
            // The extra must be a BeanSystemRightsALS.SystemRights or the cast throws. A missing
            // extra leaves systemRights null.
            systemRights = (BeanSystemRightsALS.SystemRights) intent.getSerializableExtra("paramObject");
        }

        if (systemRights!=null){
            mTitle.setText(systemRights.getRights());
        }
        mIv_back.setImageResource(R.mipmap.nav_ic_back);

        dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.common_reminder));
        dialogParam.setBackCancel(true);
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> {
            mThis.finish();
        });
        //去授权
        mAuthorization.setOnClickListener(view -> {
            // Only an enterType of 1 opens the system settings page. Any other value, or a null
            // systemRights, falls back to a dialog telling the user to grant the permission
            // manually in the phone settings.
            if (systemRights!=null && systemRights.getEnterType()==1){
                //系统权限跳转
                Intent intent = new Intent();
                // NEW_TASK lets the settings page open in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a package URI from this app's package name, such as package:<name>, so
                // the details page opens for this app.
                intent.setData(Uri.fromParts("package", mThis.getPackageName(), null));
                startActivity(intent);
            }else {
                dialogParam.setContent("请再手机系统“设置”中进行授予，尝试查找“应用管理”、“权限设置”等关键词；进入系统中关于模云应用信息页面设置");
                // The dialog only informs; whichever button is pressed just dismisses it.
                DialogManger.showNormalDialog(mThis, dialogParam, (s, di, i) -> di.dismiss());
            }
        });
        //详细说明
        mInformationSafety.setOnClickListener(view -> mInformationSafetyCk.performClick());
        // Visibility follows the state after the toggle: checked shows the description, unchecked
        // hides it.
        mInformationSafetyCk.setOnClickListener(view -> mInformationSafetyDescribe.setVisibility(mInformationSafetyCk.isChecked() ? View.VISIBLE : View.GONE));
        //用户权利
        mPrivacyRights.setOnClickListener(view -> {
            Intent intent = new Intent(this, WebActivity.class);
            // Opens the user-rights page in WebActivity, passing its address through the "toweb"
            // extra.
            intent.putExtra("toweb", URL_M4.WEB_UERS_PRIVACY_RIGHTS());
            startActivity(intent);
        });
    }


    @Override
    protected void loadDown() {
        if (systemRights!=null){
            // The same banner image is used for every permission.
            mImg.setImageResource(R.mipmap.img_banner1);
            mSceneTitle.setText("为什么需要获取我的"+systemRights.getRights()+"?");
            if (StringUtil.isNotNUllEmpty(systemRights.getScene())){
                // The scene list is copied into an array of matching size because
                // StringUtil.strAddMark takes an array. The result, built with a newline mark, is
                // placed under a fixed heading.
                String[] scene = new String[systemRights.getScene().size()];
                systemRights.getScene().toArray(scene);
                mScene.setText("为实现以下场景需要获取当前权限：\n"+StringUtil.strAddMark(scene,"\n"));
            }else {
                // A scene list that fails the check clears the text instead of showing the heading
                // alone.
                mScene.setText("");
            }
        }

    }

}
