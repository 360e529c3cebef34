/*
 * Password change screen: the user types the old password and the new one twice. On submit, the
 * three values are RSA-encrypted with a server public key and posted together with the key id that
 * came with it. loadDown fetches that key pair quietly in advance. If the pair is still missing at
 * submit time, getPublicKey(true) fetches it with a loading dialog and toasts, then calls
 * changepwd itself. The key and pubKey fields carry the shared state between the two requests, and
 * a success code marks the password as changed in UserManager and closes the screen.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.login.bean.BeanPublicKey;
import com.renvibex.moldyun.main.personal.bean.BeanChangePWD;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.RSAUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

/** 
 * 类描述：更改密码
 */
public class ChangePWDActivity extends BaseActivity {
	private ImageView mIv_back;
	private TextView mTitle;
	private EditText mOldPWD ;
	private EditText mNewPWD ;
	private EditText mAffirmPDW ;
	private ChangePWDActivity mThis;
	private CheckBox mOldShow;
	private CheckBox mNewShow;
	private CheckBox mAffirmShow;
	private TextView mSubmit;
	/**
	 * Key id and public key filled by getPublicKey; both must be non-empty before changepwd is
	 * called.
	 */
	private String key;
	private String pubKey;

	@Override
	public int setview() {
		return R.layout.activity_change_pwd;
	}

	@Override
	public void findview() {
		mIv_back = (ImageView) findViewById(R.id.iv_back);
		mTitle = (TextView) findViewById(R.id.title_name);
		mOldPWD = (EditText) findViewById(R.id.change_old);
		mNewPWD = (EditText) findViewById(R.id.change_new1);
		mAffirmPDW = (EditText) findViewById(R.id.change_new2);
		mOldShow = (CheckBox) findViewById(R.id.change_old_show);
		mNewShow = (CheckBox) findViewById(R.id.change_new1_show);
		mAffirmShow  = (CheckBox) findViewById(R.id.change_new2_show);
		mSubmit = (TextView) findViewById(R.id.change_confirm);
	}

	@Override
	public void init() {
		mThis = this;
		mIv_back.setImageResource(R.mipmap.nav_ic_back);
		mTitle.setText(getResources().getString(R.string.changepwd_title));
	}

	@Override
	public void setEvents() {
		mIv_back.setOnClickListener(v -> mThis.finish());

		mOldShow.setOnCheckedChangeListener((buttonView,isCheck)->{
				if(isCheck){
					// Switches between visible and masked input, then puts the cursor at the end
					// of the trimmed text; for "abc " it lands after "c".
					mOldPWD.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
				}else{
					mOldPWD.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
				}
			mOldPWD.setSelection(mOldPWD.getText().toString().trim().length());
		});
		mNewShow.setOnCheckedChangeListener((buttonView,isCheck)->{
			if(isCheck){
				mNewPWD.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
			}else{
				mNewPWD.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			}
			mNewPWD.setSelection(mNewPWD.getText().toString().trim().length());
		});
		mAffirmShow.setOnCheckedChangeListener((buttonView,isCheck)->{
			if(isCheck){
				mAffirmPDW.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
			}else{
				mAffirmPDW.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			}
			mAffirmPDW.setSelection(mAffirmPDW.getText().toString().trim().length());
		});

		mSubmit.setOnClickListener(v->{
			String oldpwd = mOldPWD.getText().toString();
			String newpwd = mNewPWD.getText().toString();
			String afficpwd = mAffirmPDW.getText().toString();
			// The checks run in order: any empty field, then the new and confirm values differing,
			// then StringUtil.isPassword on the new one. Only the first failing check shows its
			// toast.
			if(oldpwd.isEmpty()||newpwd.isEmpty()||afficpwd.isEmpty()){
				ToastUtil.showSecurity(getResources().getString(R.string.error_userPWD_noempty));
			}else if(!TextUtils.equals(newpwd,afficpwd)){
				ToastUtil.showSecurity(getResources().getString(R.string.error_Entered_passwords_diffe));
			}else if(!StringUtil.isPassword(newpwd)){
				ToastUtil.showSecurity(getResources().getString(R.string.error_passwords_format));
			}else{
					// Reuses the prefetched pair if both parts are present; otherwise it fetches
					// first, and the fetch callback calls changepwd once both values are parsed.
					if(StringUtil.isNotNUllEmpty(key)&& StringUtil.isNotNUllEmpty(pubKey)){
						changepwd();
					}else{
						getPublicKey(true);
					}
			}
		});
		ListenerUtils.addTextChangedListener(mOldPWD,(s)->{
			chageButtonStatus();
		});
		ListenerUtils.addTextChangedListener(mNewPWD,(s)->{
			chageButtonStatus();
		});
		ListenerUtils.addTextChangedListener(mAffirmPDW,(s)->{
			chageButtonStatus();
		});
	}

	//密码 确定
	private void chageButtonStatus() {
		String oldpwd = mOldPWD.getText().toString();
		String newpwd = mNewPWD.getText().toString();
		String afficpwd = mAffirmPDW.getText().toString();
		// The submit button is enabled only while all three fields are non-empty; the text
		// watchers call this after every edit.
		if(StringUtil.isNotNUllEmpty(oldpwd)&&StringUtil.isNotNUllEmpty(newpwd)&&StringUtil.isNotNUllEmpty(afficpwd)){
			mSubmit.setEnabled(true);
		}else{
			mSubmit.setEnabled(false);
		}
	}

	private void changepwd() {
		String oldpwd = mOldPWD.getText().toString();
		String newpwd = mNewPWD.getText().toString();
		String afficpwd = mAffirmPDW.getText().toString();
		BeanChangePWD beanChangePWD = new BeanChangePWD();
		// Each password is encrypted separately with the same public key, and the key id is sent
		// unencrypted alongside them.
		beanChangePWD.oldPassword = RSAUtils.encryptData(pubKey, oldpwd);
		beanChangePWD.newPassword = RSAUtils.encryptData(pubKey, newpwd);
		beanChangePWD.confirmNewPassword = RSAUtils.encryptData(pubKey, afficpwd);
		beanChangePWD.key = key;
		// The loading dialog stays up until either callback runs; on error it is dismissed with no
		// message here.
		DialogManger.showLoadingDialog(mThis);
		Vollytools.getInstance(this).JsonPost(beanChangePWD, new MyCallback<String>() {
			@Override
			public void onError(int errorCode, String errorMsg) {
				DialogManger.dismissLoadingDialog();
			}
			@Override
			public void onResponse(String s) {
				DialogManger.dismissLoadingDialog();
				Logger.v(TAG,"onResponse:"+s);
				try {
					int code = FastJsonUtils.getIntCode(s);
					// Success sets the change flag, shows a toast and finishes the screen. Any
					// other code goes to ErrorCodeHelp. A parse exception is only printed, and the
					// screen stays open.
					if (code ==Global.JSON_NET_SUCC){
						UserManager.getInstances(ChangePWDActivity.this).setchangestatus(true);
						ToastUtil.showSecurity(getResources().getString(R.string.common_altersucc));
						finish();
					}else{
					ErrorCodeHelp.getInstances(ChangePWDActivity.this).processingErrorcode(code);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	protected void loadDown() {
		// Silent prefetch: with false, no dialog or toast appears and no password change follows.
		getPublicKey(false);
	}
	/**
	 * 获取公钥
	 */
	private void getPublicKey(boolean setPwd) {
		// setPwd marks a fetch made from submit: it shows the loading dialog, toasts on failure,
		// and chains into changepwd.
		if(setPwd){
			DialogManger.showLoadingDialog(mThis);
		}
		BeanPublicKey key = new BeanPublicKey();
		Vollytools.getInstance(mThis).Post(key, new MyCallback<String>() {
			@Override
			public void onError(int errorCode, String errorMsg) {
				if(setPwd){
					ToastUtil.showSecurity("密匙解析失败");
				}
				DialogManger.dismissLoadingDialog();
			}
			@Override
			public void onResponse(String s) {
				Logger.v("获取key","成功》"+s);
				// A response that does not contain "pubKey" counts as a failure without being
				// parsed.
				if(s!=null&&s.contains("pubKey")){
					try {
						// The field is qualified here because the local BeanPublicKey named key
						// shadows it.
						ChangePWDActivity.this.key = FastJsonUtils.getStringMessage("key", s);
						pubKey = FastJsonUtils.getStringMessage("pubKey", s);
					} catch (Exception e) {
						e.printStackTrace();
						if(setPwd){
							ToastUtil.showSecurity("密匙解析失败");
						}
						DialogManger.dismissLoadingDialog();
					}
				}else{
					if(setPwd){
						ToastUtil.showSecurity("密匙获取失败");
					}
					DialogManger.dismissLoadingDialog();
				}
				// The change request goes out only after a submit-triggered fetch and only if both
				// values parsed; changepwd then opens its own loading dialog.
				if(setPwd&&StringUtil.isNotNUllEmpty(ChangePWDActivity.this.key)&& StringUtil.isNotNUllEmpty(pubKey)){
					changepwd();
				}
			}
		});
	}
}
