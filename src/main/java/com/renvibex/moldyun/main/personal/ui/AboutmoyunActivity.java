package com.renvibex.moldyun.main.personal.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.webview.WebActivity;

/** 
 * 类描述： 关于moyun 
 */
public class AboutmoyunActivity extends BaseActivity {

	private ImageView mIv_back;
	private TextView mTitle;
	private TextView mversion_num;
	private LinearLayout mNewversion;
	private LinearLayout mSystemRightsManagement;
	private TextView mServicetel;
	private LinearLayout agreement;
	private LinearLayout privacyRights;
	private TextView copyright;
	private TextView record;


	@Override
	public int setview() {
		return R.layout.activity_aboutmoyun;
	}

	@Override
	public void findview() {
		mIv_back = (ImageView) findViewById(R.id.iv_back);
		mTitle = (TextView) findViewById(R.id.title_name);
		mversion_num = (TextView) findViewById(R.id.about_versionnum);
		mNewversion = (LinearLayout) findViewById(R.id.about_newversion);
		mSystemRightsManagement = (LinearLayout) findViewById(R.id.about_SystemRightsManagement);
		mServicetel = (TextView) findViewById(R.id.about_servicetel);
		agreement = findViewById(R.id.about_agreement);
		privacyRights = findViewById(R.id.about_privacyRights);
		copyright = findViewById(R.id.about_copyright);
		record = findViewById(R.id.about_record);
	}

	@Override
	public void init() {
		mIv_back.setImageResource(R.mipmap.nav_ic_back);
		mTitle.setText(getResources().getString(R.string.about_title));
		// The version line is the resource label, then a literal "V", then the app version, so a
		// version string of "1.2.0" gives the label followed by "V1.2.0".
		mversion_num.setText(getResources().getString(R.string.about_version_num) + "V" + AppUtil.getVersion(this));
		copyright.setText(copyright.getText().toString().replace("currYears", DateUtils.getCurrentYear()+""));
	}

	@Override
	public void setEvents() {
		mNewversion.setOnClickListener(v -> {
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("toweb", URL_M4.WEB_AboutMoldyun_RUL());
			startActivity(intent);
		});
		mSystemRightsManagement.setOnClickListener(v -> {
			Intent mIntent = new Intent(this, SystemRightsManagementActivity.class);
			startActivity(mIntent);
		});
		mIv_back.setOnClickListener(v -> finish());
		// The number dialed is whatever text this view shows, so changing the displayed number in
		// the layout also changes the call target.
		mServicetel.setOnClickListener(v -> AppUtil.callPhone(AboutmoyunActivity.this, mServicetel.getText().toString()));

		agreement.setOnClickListener(v->{
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("toweb", URL_M4.WEB_UERS_AGREEMENT_URL());
			startActivity(intent);
		});
		privacyRights.setOnClickListener(v->{
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("toweb", URL_M4.WEB_UERS_PRIVACY_RIGHTS());
			startActivity(intent);
		});

		// The fixed record text is copied to the clipboard first, so it is already there when the
		// inquiry page opens.
		record.setOnClickListener(v->{
			//获取剪贴板管理器：
			ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
			ClipData mClipData = ClipData.newPlainText("label", "粤ICP备12083389号-11A");
// 将ClipData内容放到系统剪贴板里。
			cm.setPrimaryClip(mClipData);
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("toweb", URL_M4.WEB_RecordInquiryAddress_RUL());
			startActivity(intent);
		});
	}

	/**
	 * Nothing is loaded for this screen.
	 */
	@Override
	protected void loadDown() {

	}

}
