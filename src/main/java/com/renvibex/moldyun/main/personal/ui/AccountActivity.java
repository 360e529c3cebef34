/*
 * Account settings screen: it shows the cached phone number and lets the user change the password,
 * turn the gesture lock on or off, and toggle fingerprint unlock. The checkboxes are not the
 * source of truth: onResume reloads both from UserManager each time the screen returns, so changes
 * made in LockPatterActivity show up afterwards. Fingerprint changes go through a confirmation
 * dialog whose callback writes the result back with saveFingerprintStatus. Gesture changes are
 * handed to LockPatterActivity with an open or close mode. Both flows first check the user status
 * and can stop with a toast.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

/** 
 * 类描述：账户设置
 */
public class AccountActivity extends BaseActivity {
	private ImageView mIv_back;
	private TextView mTitle;
	private TextView mAccount_phone;
	private LinearLayout mAccount_pwd;
	private LinearLayout mAccount_patter;
	private LinearLayout mAccount_fingerprint;
	private CheckBox mlock_status;
	private CheckBox  mFingerprint_status;


	@Override
	public int setview() {
		return R.layout.activity_account;
	}

	@Override
	public void findview() {
		mIv_back = (ImageView) findViewById(R.id.iv_back);
		mTitle = (TextView) findViewById(R.id.title_name);
		mAccount_phone = (TextView) findViewById(R.id.account_phone);
		mAccount_pwd = (LinearLayout) findViewById(R.id.account_pwd);
		mAccount_patter = (LinearLayout) findViewById(R.id.account_patter);
		mlock_status = (CheckBox) findViewById(R.id.account_lockstatus);
		mAccount_fingerprint = (LinearLayout) findViewById(R.id.account_fingerprint);
		mFingerprint_status = (CheckBox) findViewById(R.id.account_fingerprintstatus);

	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume, so the boxes show the stored flags rather than a click state
		// left over from before.
		if(UserManager.getInstances(this).getLockPatterStatus()){
			mlock_status.setChecked(true);
		}else{
			mlock_status.setChecked(false);
		}
		if(UserManager.getInstances(this).getFingerprintStatus()){
			mFingerprint_status.setChecked(true);
		}else{
			mFingerprint_status.setChecked(false);
		}
	}

	@Override
	public void init() {
		mIv_back.setImageResource(R.mipmap.nav_ic_back);
		mTitle.setText(getResources().getString(R.string.account_title));
		// The phone number comes from the cached UserInfo; when no object is cached, the field
		// keeps its layout text.
		UserInfo info = new SpObjectUtils(this).getObject(CacheConstants.UESR_INFO, UserInfo.class);
		if(info!=null){
			mAccount_phone.setText(info.getPhoneNum());
		}
	}

	@Override
	public void setEvents() {
		mAccount_pwd.setOnClickListener(v -> {
			Intent mIntent = new Intent(this, ChangePWDActivity.class);
			startActivity(mIntent);
		});
		mIv_back.setOnClickListener(v -> finish());
		mAccount_patter.setOnClickListener(v->{
			// A click on the row is routed through the checkbox so both share one code path;
			// performClick flips the box before its listener reads isChecked.
			mlock_status.performClick();
		});

		//指纹
		mAccount_fingerprint.setOnClickListener(v->{
			// Users with the experience status get a toast and no dialog, and the box is left as
			// it is.
			if(UserManager.getInstances(this).getUserStatus()== PublicEnum.USER_STATUS.体验.getCode()){
				ToastUtil.showSecurity(AppUtil.getRessString(R.string.accountExperienNoFingerprintPwd));
			}else{
				DialogManger.dialogFingerprint(this, (dialog, dialogdi, i) -> {
					switch (i) {
						case DialogInterface.BUTTON_NEGATIVE: // "取消" 的逻辑
							// On cancel the box keeps its state and on confirm it flips; either
							// way the resulting state is saved and the dialog is closed.
							mFingerprint_status.setChecked(mFingerprint_status.isChecked());
							break;
						case DialogInterface.BUTTON_POSITIVE://"确定" 的逻辑
							mFingerprint_status.setChecked(!mFingerprint_status.isChecked());
							break;
					}
					UserManager.getInstances(this).saveFingerprintStatus(mFingerprint_status.isChecked());
					dialogdi.dismiss();
				});
			}
		});
		mFingerprint_status.setOnClickListener(v ->{
			// A CheckBox click has already flipped the box before this listener runs, so this
			// flips it back; the box only changes for real when the dialog is confirmed.
			mFingerprint_status.setChecked(!mFingerprint_status.isChecked());
			if(UserManager.getInstances(this).getUserStatus()== PublicEnum.USER_STATUS.体验.getCode()){
				ToastUtil.showSecurity(AppUtil.getRessString(R.string.accountExperienNoFingerprintPwd));
			}else{
				DialogManger.dialogFingerprint(this, (dialog, dialogdi, i) -> {
					switch (i) {
						case DialogInterface.BUTTON_NEGATIVE: // "取消" 的逻辑
							mFingerprint_status.setChecked(mFingerprint_status.isChecked());
							break;
						case DialogInterface.BUTTON_POSITIVE://"确定" 的逻辑
							mFingerprint_status.setChecked(!mFingerprint_status.isChecked());
							break;
					}
					UserManager.getInstances(this).saveFingerprintStatus(mFingerprint_status.isChecked());
					dialogdi.dismiss();
				});
			}
		});

		mlock_status.setOnClickListener(v->{
			// A status of 7 blocks the gesture flow with a toast instead of opening
			// LockPatterActivity.
			if(UserManager.getInstances(this).getUserStatus()== 7){
				ToastUtil.showSecurity(AppUtil.getRessString(R.string.accountExperienNoGesturePwd));
			}else{
				Intent mIntent = new Intent(this,LockPatterActivity.class);
				// isChecked is the state after the click's toggle. Checked means the user asked to
				// turn the lock on, so LockPatterActivity starts first-time setup; unchecked asks
				// it to close the lock.
				if(mlock_status.isChecked()){
					Logger.v("lockpatter","开启手势密码");
					mIntent.putExtra(Global.INTENT_LOCK, Global.LOCK_PATTER_OPEN_FIRST);
				}else{
					mIntent.putExtra(Global.INTENT_LOCK, Global.LOCK_PATTER_COLSE);
					Logger.v("lockpatter","关闭手势密码");
				}
				startActivity(mIntent);
			}
		});
	}

	@Override
	protected void loadDown() {

	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes any fingerprint dialog still open when the screen leaves the foreground.
		DialogManger.dismissFingerprintDialog();
	}
}
