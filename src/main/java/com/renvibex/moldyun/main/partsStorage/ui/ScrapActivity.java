/*
 * Runs the electrode scrap screen. Codes read by the laser scanner or an NFC tag are looked up on
 * the server, and the matching electrode records gather in findDatas, shown with a count. The
 * confirm button posts the task ids of all collected records. If the server reports failures, the
 * screen switches to a fail list and isFindPart turns false, so scans are ignored until the next
 * confirm tap switches back. isGetNET keeps NFC reads from starting a second lookup while one is
 * pending, and the scan receiver and NFC are set up in init, registered in onResume and released
 * in onDestroy.
 */
package com.renvibex.moldyun.main.partsStorage.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.home.ui.PDAScanReceiver;
import com.renvibex.moldyun.main.partsStorage.bean.BeanScanRFID;
import com.renvibex.moldyun.main.partsStorage.bean.BeanScannerRFIDALS;
import com.renvibex.moldyun.main.partsStorage.bean.BeanScrapBackALs;
import com.renvibex.moldyun.main.partsStorage.bean.BeanScrapSubmit;
import com.renvibex.moldyun.main.partsStorage.dao.ScrapApdater;
import com.renvibex.moldyun.main.partsStorage.dao.ScrapFailApdater;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NfcUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 电极报废
 */
public class ScrapActivity extends BaseActivity {

	private ImageView mIv_back, mIv_right;

	/**
	 * Holds this activity for the NFC open call in onResume.
	 */
	private ScrapActivity mThis;

	private LinearLayout mFail, mFind;

	private TextView mFailNum, mFindNum, mSunbmit, dele;

	private ListView mFailLV, mFindLV;

	private List<BeanScrapBackALs.DataBean.FailListBean> failDatas;
	private List<BeanScannerRFIDALS.DataBean.EleProcessVoBean> findDatas;

	private ScrapFailApdater failApdater;
	private ScrapApdater findApdater;

	private TextView mTitle_name;

	private PDAScanReceiver scanReceiver;// 扫码服务

	/**
	 * Sent to the server as taskTraceCode to say which reader produced the scanned value.
	 */
	private static final int SCAN_OPEN = 1;// 激光扫描
	private static final int SCAN_RFID = 2;// RFID扫描
	/**
	 * True while no NFC-triggered lookup is pending; the NFC listener sets it false before
	 * posting, and the error, failure and non-null reply paths set it true again.
	 */
	private boolean isGetNET = true;
	/**
	 * True while the found-parts list is shown and scans are accepted; false while the fail list
	 * from the last submit is shown.
	 */
	private boolean isFindPart = true;
	private String UID;

	private Map<String, Integer> data;

	@Override
	public int setview() {
		return R.layout.activity_scrap;
	}

	@Override
	public void findview() {
		mIv_back = findViewById(R.id.iv_back);
		mIv_right = findViewById(R.id.iv_right);
		mTitle_name = findViewById(R.id.title_name);
		mFail = findViewById(R.id.scrap_Fail_root);
		mFailNum = findViewById(R.id.scrap_FailNum);
		mFailLV = findViewById(R.id.scrap_FailLV);

		mFind = findViewById(R.id.scrap_find_root);
		mFindNum = findViewById(R.id.scrap_findNum);
		mFindLV = findViewById(R.id.scrap_findLV);
		mSunbmit = findViewById(R.id.scrap_confirm);
		dele = findViewById(R.id.scrap_dele);
	}

	@Override
	public void init() {
		mThis = this;
		mIv_back.setImageResource(R.mipmap.ic_back);
		mIv_right.setImageResource(R.mipmap.ic_qrcode);
		mIv_right.setVisibility(View.GONE);
		mTitle_name.setText(R.string.electrodeScrap);

		failDatas = new ArrayList<>();
		findDatas = new ArrayList<>();

		failApdater = new ScrapFailApdater(this);
		mFailLV.setAdapter(failApdater);

		findApdater = new ScrapApdater(this);
		mFindLV.setAdapter(findApdater);

		initScanReceiver();
		// Registers this activity class with the NFC helper; listening itself starts in onResume
		// through openNfc.
		NfcUtils.getInstance().initNFC(this, this.getClass());

	}

	private void initScanReceiver() {
		// 处理激光扫描回调
		scanReceiver = new PDAScanReceiver(this);
		scanReceiver.addGetScanDataListener(data -> {

			// Each decoded code is looked up as SCAN_OPEN, then the laser is closed so one trigger
			// gives one lookup; unlike NFC reads, this path does not check isGetNET.
			Logger.v("Scrap","监听扫描结果：" + data);
			// 通过接口回调  获得 data扫描结果
			ScanRFIDgetInfo(data, SCAN_OPEN);
			// 关闭扫描功能
			if(scanReceiver!= null) scanReceiver.closeScan();

		});
	}

	// 开启扫描服务
	private void scanRfid() {
		NfcUtils.getInstance().openScanner();

	}


	@Override
	public void setEvents() {

		mIv_right.setOnClickListener(view -> {
		});
		mIv_back.setOnClickListener(view -> finish());

		// The button has two roles: in find mode it submits the collected parts if there are any,
		// and in fail mode it returns to the find list and restores the confirm label.
		mSunbmit.setOnClickListener(view -> {

			if (isFindPart) {
				if (findDatas.size() == 0) {
					ToastUtil.showSecurity("请选择要解绑的零件");
				} else {
					submitData();
				}
			}else {
				mFind.setVisibility(View.VISIBLE);
				mFail.setVisibility(View.GONE);
				mSunbmit.setText(AppUtil.getRessString(R.string.scrap_confirm));
				isFindPart = true;
			}
		});

		// Only "uuid" events are handled; a non-empty id starts a lookup only if none is pending,
		// and later reads are dropped until isGetNET is set back to true.
		NfcUtils.getInstance().setOnClickKeyListener((key, value) -> {

			if (key.equals("uuid")) {
				String uid = (String) value;
				if (!StringUtil.isEmpty(uid)) {
					if (isGetNET) {
						isGetNET = false;
						ScanRFIDgetInfo(uid, SCAN_RFID);
					}
				} else {
					ToastUtil.showSecurity("未获取到数据");
				}
			}
		});
		// Tapping a collected part asks whether to drop it; the item comes from the adapter, so it
		// is the row shown at that position.
		mFindLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				BeanScannerRFIDALS.DataBean.EleProcessVoBean item = (BeanScannerRFIDALS.DataBean.EleProcessVoBean) adapterView.getAdapter().getItem(i);
				removeItem(item);
			}
		});

		dele.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clears failDatas, then refreshes the found-parts count and list through
				// setRFIDdata.
				if (failDatas != null) {
					failDatas.clear();
					setRFIDdata();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.v("onResume");

		// A code left in Global.QrCode is processed only when Global.isOnResume is set, and the
		// flag is cleared right after so the same code is not looked up again on the next resume.
		if (Global.isOnResume && StringUtil.isNotNUllEmpty(Global.QrCode)) {
			ScanRFIDgetInfo(Global.QrCode, SCAN_OPEN);
		}
		Global.isOnResume = false;

		// The receiver is created if missing because registering needs an instance; it and NFC are
		// reactivated on each resume.
		if(scanReceiver == null) initScanReceiver();
		//注册激光扫描广播
		scanReceiver.registerReceiver();

		//注册NFC 监听功能
		NfcUtils.getInstance().openNfc(mThis);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the new intent before the NFC helper processes it.
		setIntent(intent);
		NfcUtils.getInstance().processNfcIntent(intent);

	}

	@Override
	protected void loadDown() {

	}

	/**
	 * Posts the scanned value with its reader code and shows a loading dialog until the reply or
	 * error arrives.
	 */
	private void ScanRFIDgetInfo(String taskCodeValue, int code) {

		// In fail mode the scan is dropped, but isGetNET is reset so the next NFC read is not
		// blocked.
		if (!isFindPart) {
			isGetNET = true;
			return;
		}

		BeanScanRFID rfidjson = new BeanScanRFID();
		rfidjson.rfId = taskCodeValue;
		rfidjson.taskTraceCode = code;

		Logger.v(TAG, "RfID:" + taskCodeValue);
		DialogManger.showLoadingDialog(this, "loading...");
		Vollytools.getInstance(this).JsonPost(rfidjson, new MyCallback<String>() {
			@Override
			public void onError(int req, String errorMsg) {
				DialogManger.dismissLoadingDialog();
				isGetNET = true;
			}

			@Override
			public void onResponse(String result) {
				Logger.v("Scrap +onResponse", result);
				DialogManger.dismissLoadingDialog();
				try {
					if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
						BeanScannerRFIDALS beanRFIDALS = FastJsonUtils.getSingleBean(result, BeanScannerRFIDALS.class);
						if (beanRFIDALS != null) {

							BeanScannerRFIDALS.DataBean get = beanRFIDALS.getData();
							// A successful reply is used only if it holds electrode records under
							// Global.SCRAP_QRCODE; otherwise a no-record toast is shown.
							if (StringUtil.isNotNUllEmpty(get.getEleProcessVo(Global.SCRAP_QRCODE))) {
								setScanRFIDInfo(get);
							} else {
								ToastUtil.showSecurity("无数据记录");
							}
							isGetNET = true;
						}
					} else {
						ToastUtil.showSecurity(FastJsonUtils.getStringMessage(result));
						DialogManger.dismissLoadingDialog();
						isGetNET = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_netjson));
					DialogManger.dismissLoadingDialog();
					isGetNET = true;
				}

			}
		});

	}

	/**
	 * Adds each returned record to the front of findDatas, first removing an equal record so it is
	 * not listed twice. Example: list [A, B] and reply [B, C] gives [B, A] after B, then [C, B,
	 * A].
	 */
	public void setScanRFIDInfo(BeanScannerRFIDALS.DataBean data) {
		// 有数据只处理电极的
		List<BeanScannerRFIDALS.DataBean.EleProcessVoBean> eleProcessVo = data.getEleProcessVo(Global.SCRAP_QRCODE);
		if (eleProcessVo != null && eleProcessVo.size() != 0) {
			for (BeanScannerRFIDALS.DataBean.EleProcessVoBean bean : eleProcessVo) {
				if (findDatas.contains(bean)) {
					findDatas.remove(bean);
				}
				findDatas.add(0, bean);
			}
		}else {
			ToastUtil.showSecurity("当前记录无可解绑零件");
		}

		setRFIDdata();
	}

	private void removeItem(final BeanScannerRFIDALS.DataBean.EleProcessVoBean bean) {
		DialogParam param = new DialogParam();
		param.setTitle("是否取消选择？" + System.getProperty("line.separator")+"零件编号："+bean.getEleName());
		param.setContent(AppUtil.getRessString(R.string.common_eixtEdit));
		param.setBackCancel(true);
		param.setOutCancel(false);
		param.setCancel(AppUtil.getRessString(R.string.common_cancel));
		param.setPositive("重选");
		DialogManger.showNormalDialog(this, param, new DialogManger.OnclickNormalListener() {
			@Override
			public void onclickDialog(String stats, DialogInterface dialog, int which) {
				// Only the positive button removes the part; any button closes the dialog.
				if (which == DialogInterface.BUTTON_POSITIVE) {
					findDatas.remove(bean);
					setRFIDdata();
				}
				dialog.dismiss();
			}
		});
	}

	// 更新数据
	public void setRFIDdata() {
		// Updates the count and hands the same findDatas list to the adapter.
		mFindNum.setText("" + findDatas.size());
		findApdater.setDataList(findDatas);
		findApdater.notifyDataSetChanged();
	}

	/**
	 * Joins the task ids of all collected records with commas, so ids 11, 12 and 13 become
	 * "11,12,13", and posts them in one request.
	 */
	private void submitData() {
		DialogManger.showLoadingDialog(this, "Loading...");
		BeanScrapSubmit submit = new BeanScrapSubmit();
		if (findDatas != null) {
			for (BeanScannerRFIDALS.DataBean.EleProcessVoBean bean: findDatas ) {
				if (StringUtil.isNotNUllEmpty(submit.mfStorageTaskIds)){
					submit.mfStorageTaskIds = submit.mfStorageTaskIds+","+bean.getMfStorageTaskId();
				}else {
					submit.mfStorageTaskIds = bean.getMfStorageTaskId()+"";
				}
			}
		}
		Vollytools.getInstance(this).JsonPost(submit, new MyCallback<String>() {
			@Override
			public void onError(int req, String errorMsg) {
				DialogManger.dismissLoadingDialog();
			}

			@Override
			public void onResponse(String result) {
				Logger.v("out-submit:onRes:" + result);
				DialogManger.dismissLoadingDialog();

				try {
					if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
						// On success the collected list is emptied first; the view switches to the
						// fail list only when the reply has at least one failed item, otherwise it
						// stays on the now empty find list.
						findDatas.clear();
						setRFIDdata();
						BeanScrapBackALs bean = FastJsonUtils.getSingleBean(result, BeanScrapBackALs.class);
						if (bean != null && bean.getData() != null && bean.getData().getFailList() != null && bean.getData().getFailList().size() > 0) {

							mFail.setVisibility(View.VISIBLE);
							mFind.setVisibility(View.GONE);
							failApdater.setDataList(bean.getData().getFailList());
							mFailNum.setText("" + bean.getData().getFailList().size());
							failApdater.notifyDataSetChanged();
							mSunbmit.setText("点击确认");
							isFindPart = false;
						}

					} else {
						ToastUtil.showSecurity(FastJsonUtils.getStringMessage(result));
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_netjson));
				}

			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Key codes 521 and 520 open and close the laser scanner and 515 opens the NFC scanner;
		// the event is still passed on to the superclass.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == 521) {
				if (scanReceiver == null) initScanReceiver();
				scanReceiver.openScan();
			} else if (keyCode == 520) {
				if (scanReceiver != null) {
					scanReceiver.closeScan();
				}
			} else if (keyCode == 515) {
				scanRfid();
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// An instance is made if none exists so it can be unregistered and closed; NFC is then
		// closed as well.
		if(scanReceiver == null) initScanReceiver();
		Logger.v("取消注册激光扫描服务：关闭激光扫描“onPause：》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》");
		scanReceiver.unRegisterReceiver();
		scanReceiver.closeScan();
		Logger.v("取消注册激光扫描服务：关闭激光扫描》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》");

		NfcUtils.getInstance().closeNfc();
	}


}
