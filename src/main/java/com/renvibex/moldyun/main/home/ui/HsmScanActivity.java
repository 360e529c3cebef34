/*
 * Hosts a scan screen that reads a code either through the camera preview of the scan kit's
 * RemoteView or from an NFC tag by foreground dispatch, then routes the value according to the
 * purpose the launcher asked for. init reads that purpose and the code type from the launching
 * intent, builds the centered scan frame and prepares the NFC PendingIntent. setEvents wires the
 * buttons, the decode callback and the camera/NFC switch. Camera and gallery values pass through
 * processingOfCameraScanningResults, which either asks the server to resolve long codes
 * (getQRCodeResult) or uses the raw text, while NFC tags arrive through onNewIntent and
 * resolveIntent. Every route ends in sendScannerMessage, which returns a result to the caller,
 * posts an EventBus event or opens another screen, and the lifecycle overrides forward each call
 * to the RemoteView.
 */
package com.renvibex.moldyun.main.home.ui;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.home.bean.BeanQRCodeALS;
import com.renvibex.moldyun.main.oee.ui.machinemonitor.MachineDetailsActivity;
import com.renvibex.moldyun.main.pm.ui.MoldResumeActivity;
import com.renvibex.moldyun.main.report.ui.IDQueryActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.ExaminingReportActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.Tools.UtilsPermission;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The current mode (camera or NFC) is held in mScannerTpye and the purpose in mIntentTpye, and
 * together they select the branch that sendScannerMessage takes.
 */
public class HsmScanActivity extends BaseActivity {
    /**
     * 扫描二维码的类型。
     */
    public static String INTENT_SCANNER_CODE_TYPE = "intent_scanner_code_type";
    /**
     * Controls how a decoded camera or gallery value is handled. A long code can be resolved by
     * the server only when this equals defaultQRCodeEType, and any other value, such as BoxQrCode,
     * keeps the raw text.
     */
    private int mScannerCodeType = defaultQRCodeEType;
    public static int defaultQRCodeEType = 1;
    public static int BoxQrCode = 2;

    /**
     * Set the local album request code.
     */
    public static final int REQUEST_CODE_PHOTO = 0X1113;

    /**
     * Result.
     */
    public static final String SCAN_RESULT = "scanResult";

    private FrameLayout frameLayout;
    private RemoteView remoteView;
    private ImageView flushBtn;
    private TextView imgBtn;
    private ImageView backBtn;
    private RadioGroup mScannerGroup;
    private RadioButton mCodeScanner;
    private RelativeLayout mCameraUI;
    private ImageView mNFC_pic;
    private TextView mScannerName;
    private AnimationDrawable mNFCAnimation;
    private RadioButton mNfcScanner;
    private RelativeLayout mNfcUI;

    private List<RadioButton> radioButtonList;
    private NfcAdapter mAdapter;
    /**
     * Purpose requested by the launcher, with login as the default. A login-mode scan that yields
     * an NFC id or a non-http code rewrites this field to SCANNER_IDQUERY, so later scans in the
     * same session keep the rewritten purpose.
     */
    private int mIntentTpye = Global.SCANNER_LOGIN_QRCODE;//意图
    /**
     * Set by openCamera and openNFC. Several sendScannerMessage branches match only in one mode,
     * and the ID-query and CMM-list branches tag their result with it.
     */
    private int mScannerTpye = 0;//0,二维码，1.NFC
    /**
     * Shared by initNFC and onResume. When initNFC returns early because NFC is switched off,
     * onResume builds it later.
     */
    private PendingIntent mPendingIntent;
    private static int SCANNER_NFC = 1;
    private static int SCANNER_QRCODE = 0;
    private static final String TAG = "HsmScanActivity:华为扫描Code》》";
    private String identifyQRcode_KEY="moldyun";
    /**
     * Display size in pixels, read in init to center the scan frame.
     */
    int mScreenWidth;
    int mScreenHeight;
    /**
     * Side of the square scan frame in dp, converted to pixels with the display density in init.
     */
    final int SCAN_FRAME_SIZE = 240;
    @Override
    public int setview() {
        return R.layout.activity_hsm_scan_code;
    }

    @Override
    public void findview() {

        frameLayout = findViewById(R.id.rim);
        flushBtn = findViewById(R.id.flush_btn);
        imgBtn =findViewById(R.id.tv_Photo);
        backBtn = findViewById(R.id.iv_back_cap);
        mScannerGroup = findViewById(R.id.scanner_Radiogroup);
        mCodeScanner = findViewById(R.id.code_sacnner);
        mCameraUI = findViewById(R.id.camera_scanner);


        mNFC_pic =findViewById(R.id.scanner_nfc_pic);
        mScannerName= findViewById(R.id.scanner_name);
        // The NFC picture's background has to be an AnimationDrawable, otherwise this cast throws.
        // openNFC starts the animation and openCamera stops it.
        mNFCAnimation = (AnimationDrawable) mNFC_pic.getBackground();

        mNfcScanner =findViewById(R.id.nfc_scanner);
        mNfcUI = findViewById(R.id.nfc_ui);
    }

    @Override
    public void init() {
        Intent mIntent = getIntent();
        if(mIntent!=null){
            // Missing extras fall back to the login purpose and the default code type, so a launch
            // without extras acts as a login scanner.
            mIntentTpye=mIntent.getIntExtra(Global.INTENT_SCANNER,Global.SCANNER_LOGIN_QRCODE);//返回参数类型
            mScannerCodeType = mIntent.getIntExtra(INTENT_SCANNER_CODE_TYPE,defaultQRCodeEType);
        }
        final float scale = this.getResources().getDisplayMetrics().density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;

        Rect rect = new Rect();

        // Centers a square of SCAN_FRAME_SIZE dp. At density 3 on a 1080x2340 screen the side is
        // 720 px, giving left 540-360=180, right 900, top 1170-360=810 and bottom 1530. The pixel
        // side is halved by integer division, so an odd side loses one pixel.
        rect.left = mScreenWidth / 2 - (int) (SCAN_FRAME_SIZE * scale) / 2;
        rect.right = mScreenWidth / 2 + (int) (SCAN_FRAME_SIZE * scale) / 2;
        rect.top = mScreenHeight / 2 - (int) (SCAN_FRAME_SIZE * scale) / 2;
        rect.bottom = mScreenHeight / 2 + (int) (SCAN_FRAME_SIZE * scale) / 2;


        // The bounding box limits recognition to the centered frame, while the preview itself
        // fills the container.
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        // 加载RemoteView到指定布局，并设置必要的生命周期回调。
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, params);
        // initNFC runs before the mode is shown. On a device without NFC it hides the NFC radio
        // button, so NFC mode cannot be picked.
        initNFC();
        // Starts in camera mode, matching the SCANNER_QRCODE default of mScannerTpye.
        mCameraUI.setVisibility(View.VISIBLE);
        mNfcUI.setVisibility(View.GONE);
        // Index 0 is the camera option and index 1 the NFC option; openCamera and openNFC rely on
        // this order.
        radioButtonList =new ArrayList<>();
        radioButtonList.add(mCodeScanner);
        radioButtonList.add(mNfcScanner);
    }

    /**
     * Leaves mAdapter null when the device has no NFC. Leaves mPendingIntent null when NFC is
     * switched off, in which case onResume creates it later.
     */
    private void initNFC(){
        mAdapter = NfcAdapter.getDefaultAdapter(this);
        if (null == mAdapter) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoNFC));
            mNfcScanner.setVisibility(View.GONE);
            return;
        }
        if (!mAdapter.isEnabled()) {
            return;
        }
        Logger.v(TAG,"NFC:initNFC");
        // From Android 12 a PendingIntent must declare its mutability, and it has to be mutable so
        // the system can add the tag extras. FLAG_ACTIVITY_SINGLE_TOP delivers the tag intent to
        // this running instance through onNewIntent rather than starting a new activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_MUTABLE);
        }  else {
          mPendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_ONE_SHOT);
        }
    }
    @Override
    public void setEvents() {

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the picker opens. onResume skips the NFC-off toast while this flag is
                // set, and onActivityResult clears it.
                isOpenGallery = true;
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickIntent, REQUEST_CODE_PHOTO);
            }
        });


        flushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The torch is toggled either way. The icon becomes img[1] when getLightStatus was
                // true before the switch and img[0] otherwise.
                if (remoteView.getLightStatus()) {
                    remoteView.switchLight();
                    flushBtn.setImageResource(img[1]);
                } else {
                    remoteView.switchLight();
                    flushBtn.setImageResource(img[0]);
                }
            }
        });
        // Shows the flash button once the scan kit reports the light as visible. A false report
        // leaves the button as it is.
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {
                if (visible) {
                    flushBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        // 注册单次识别或多次识别回调
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // 判断是否识别到结果。
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    // 展示识别结果。
                    remoteView.pauseContinuouslyScan();
                    // Decoding stays paused until a later step resumes it.
                    // processingOfCameraScanningResults resumes it through ThreadUtils, and for a
                    // server lookup getQRCodeResult resumes it when the request ends.
                    processingOfCameraScanningResults(result[0].getOriginalValue());
                }else {
                    ToastUtil.showSecurity("未识别成功");
                    ThreadUtils.SingleThread(2, new ThreadUtils.SingleThreadCallbacks() {
                        @Override
                        public void childThread() {
                            remoteView.resumeContinuouslyScan();
                        }
                    });
                }
            }
        });

        // Radio changes drive the mode switch. openCamera and openNFC also set the buttons'
        // checked state themselves.
        mScannerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (R.id.code_sacnner == i) {//二维码
                    openCamera();
                } else if (R.id.nfc_scanner == i) {
                    openNFC();
                    Logger.v(TAG,UtilsPermission.checkPermission("android.permission.NFC",HsmScanActivity.this));
                    // NFC mode is entered first. If the NFC permission is missing or the adapter
                    // is off, a dialog that cannot be dismissed by back or by tapping outside then
                    // offers the system NFC settings.
                    if (!UtilsPermission.checkPermission("android.permission.NFC",HsmScanActivity.this) || !mAdapter.isEnabled()) {
                        DialogParam param = new DialogParam();
                        param.setTitle(AppUtil.getRessString(R.string.common_hint));
                        param.setContent(AppUtil.getRessString(R.string.common_NFCContent));
                        param.setBackCancel(false);
                        param.setOutCancel(false);
                        param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                        param.setPositive(AppUtil.getRessString(R.string.common_toSetting));
                        DialogManger.showNormalDialog(HsmScanActivity.this, param, new DialogManger.OnclickNormalListener() {
                            @Override
                            public void onclickDialog(String mtype, DialogInterface dialog, int which) {
                                // -1 is DialogInterface.BUTTON_POSITIVE, the settings button. The
                                // cancel button falls back to camera mode.
                                if (which == -1) {
                                    startActivity(new Intent("android.settings.NFC_SETTINGS"));
                                } else {
                                    openCamera();
                                }
                                dialog.dismiss();
                            }
                        });
                        return;
                    }
                }
            }
        });

    }


    /**
     * Tag intents from foreground dispatch arrive here. setIntent replaces the launch intent, so
     * result intents built from getIntent afterwards carry this intent's extras.
     */
    @Override
    public void onNewIntent(Intent paramIntent) {
        super.onNewIntent(paramIntent);
        Logger.v(TAG,"NFC:onNewIntent");
        setIntent(paramIntent);
        resolveIntent(paramIntent);

    }

    /**
     * Each lifecycle override forwards to the RemoteView, which needs these calls to open, run and
     * release the camera.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (remoteView != null) {
            remoteView.onStart();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (remoteView != null) {
            remoteView.onResume();
        }

        // Without an NFC adapter only the camera is serviced.
        if (null == mAdapter) {
            return;
        }

        if (!mAdapter.isEnabled() &&!isOpenGallery ) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_toSettingNfc));
        }

        // Null filters and tech lists let this activity receive every tag while it is in the
        // foreground. The else branch creates the PendingIntent when initNFC skipped it because
        // NFC was off at startup.
        if (mPendingIntent != null) {
            mAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mPendingIntent = PendingIntent.getActivity(this, 0,
                        new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                        PendingIntent.FLAG_MUTABLE);
            }  else {
                mPendingIntent = PendingIntent.getActivity(this, 0,
                        new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                        PendingIntent.FLAG_ONE_SHOT);
            }
            mAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
        }
    }


    /**
     * Mirrors openNFC. It sets the mode, syncs both radio buttons and their text colors, resumes
     * decoding, shows the camera UI and the gallery button, and stops the NFC animation.
     */
    private void openCamera() {
        mScannerTpye = SCANNER_QRCODE;
        mScannerName.setText(AppUtil.getRessString(R.string.scanner_QRcodename));
        radioButtonList.get(0).setChecked(true);
        radioButtonList.get(1).setChecked(false);
        radioButtonList.get(0).setTextColor(Color.parseColor(AppUtil.getRessString(R.color.scanner_rb_text)));
        radioButtonList.get(1).setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_grey)));
        if (remoteView != null) {
            remoteView.resumeContinuouslyScan();
        }
        mCameraUI.setVisibility(View.VISIBLE);
        mNfcUI.setVisibility(View.GONE);
        imgBtn.setVisibility(View.VISIBLE);
        mNFCAnimation.stop();
    }

    /**
     * Pauses camera decoding so no code is read while waiting for a tag. The gallery button
     * becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private void openNFC() {
        mScannerTpye = SCANNER_NFC;
        mScannerName.setText(AppUtil.getRessString(R.string.scanner_nfcname));
        radioButtonList.get(1).setChecked(true);
        radioButtonList.get(0).setChecked(false);
        radioButtonList.get(1).setTextColor(Color.parseColor(AppUtil.getRessString(R.color.scanner_rb_text)));
        radioButtonList.get(0).setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_grey)));
        mNfcUI.setVisibility(View.VISIBLE);
        mCameraUI.setVisibility(View.GONE);
        imgBtn.setVisibility(View.INVISIBLE);
        mNFCAnimation.start();
        if (remoteView != null) {
            remoteView.pauseContinuouslyScan();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is cleared before the result check, so a cancelled pick also resets it.
        isOpenGallery = false;
        // Receive the analysis results returned from the album.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PHOTO) {
            // Obtain the returned data.
            // Input image analysis.
          try {
                // Loads the picked image and decodes it in photo mode. The first non-empty value
                // takes the same route as a live camera scan, while a read failure or an empty
                // decode only shows the failure toast.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                // Decode.
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                // Process the decoding result.
                if(hmsScans==null || hmsScans.length==0 ||
                        hmsScans[0]==null ||TextUtils.isEmpty(hmsScans[0].getOriginalValue())){
                    ToastUtil.showSecurity("未识别成功");
                }else {
                    processingOfCameraScanningResults(hmsScans[0].getOriginalValue());
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showSecurity("未识别成功");
            }


        }
    }
    /**
     * Reacts only to the three NFC discovery actions and ignores any other intent. The tag id
     * bytes become a hex string through NumUtils.bytesToHexString, and that string is the scan
     * result.
     */
    protected void resolveIntent(Intent intent) {
        String action = intent.getAction();
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            String id =NumUtils.bytesToHexString(tag.getId());
            Logger.v(TAG,"NFCid:"+id);
             // A login-purpose NFC scan is turned into an ID query, because the login branch of
             // sendScannerMessage matches only in camera mode.
             if(mIntentTpye==Global.SCANNER_LOGIN_QRCODE){
                 mIntentTpye=Global.SCANNER_IDQUERY;
             }
                sendScannerMessage(mIntentTpye,id,null);
        }
    }





    private void processingOfCameraScanningResults(String result) {
        Logger.v("扫描二维码：", result);
        // A code longer than 20 characters is resolved by the server only with the default code
        // type. For example, a 30-character code goes to getQRCodeResult, while a 12-character
        // code, or any code when the type is BoxQrCode, is used as it is.
        if (result!=null&&result.length()>20&&mScannerCodeType==defaultQRCodeEType) {
            getQRCodeResult(result);
        } else {
            // In login purpose only http codes remain login codes. Any other text is treated as an
            // ID to query, so a plain part number opens IDQueryActivity.
            if(mIntentTpye==Global.SCANNER_LOGIN_QRCODE&&!result.startsWith("http")){
                mIntentTpye=Global.SCANNER_IDQUERY;
            }
            // Decoding is resumed through ThreadUtils before the dispatch, so a branch that keeps
            // the activity open can scan again.
            ThreadUtils.SingleThread(1, new ThreadUtils.SingleThreadCallbacks() {
                @Override
                public void childThread() {
                    remoteView.resumeContinuouslyScan();
                }
            });

            sendScannerMessage(mIntentTpye,result,null);
        }

    }

    /**
     * Routes a value by purpose id, with the branches checked in order and the first match usually
     * returning. mTpyeId comes from mIntentTpye for local results and from the server's typeId for
     * resolved codes, and mBean is non-null only on the server path. Replies to the caller use
     * setResult with Global.IT_RESULT_CODE_SCANNER on the activity's own intent, so any extras
     * that intent already holds travel back as well.
     */
    private void sendScannerMessage(int mTpyeId, String mResult,BeanQRCodeALS.DataBean mBean) {


        // Stores the id in the static URL_M4.GFSIdQuerySendIdToPc for another screen to read, then
        // closes.
        if ( mTpyeId == Global.SCANNER_SEND_ID_PC) {//返回扫描的ID给PC
            URL_M4.GFSIdQuerySendIdToPc = mResult;
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.IDQueryBindingSuccess));
            finish();
            return;
        }
        if ( mTpyeId == Global.SCANNER_IDQUERY) {
            Intent mIntent = new Intent(this,IDQueryActivity.class);
            mIntent.putExtra("IdQueryToWeChatID",mResult);
            // The scan mode tells IDQueryActivity whether the id came from NFC (1001) or from a
            // camera code (1002).
            if(mScannerTpye==SCANNER_NFC){//设置扫描码类型
                mIntent.putExtra("IdQueryToWeChatScannerType",1001);
            }
            if(mScannerTpye==SCANNER_QRCODE){//设置扫描码类型
                mIntent.putExtra("IdQueryToWeChatScannerType", 1002);
            }
            startActivity(mIntent);
            finish();return;
        }
        if ( mTpyeId == Global.SCANNER_MACHINE_QRCODE&&mScannerTpye==SCANNER_QRCODE) {//机台二维码
            if (mBean==null) return;
            // Builds the machine id from param1 and param2 joined by a comma, or from whichever
            // one is set. For example, param1 "12" with param2 "A" gives "12,A", and param2 "B"
            // alone gives "B".
            String id="";
            if(StringUtil.isNotNUllEmpty(mBean.getParam1())){
                id=mBean.getParam1();
            }
            if(StringUtil.isNotNUllEmpty(id)&&StringUtil.isNotNUllEmpty(mBean.getParam2())){
                id=id+","+mBean.getParam2();
            }else if(!StringUtil.isNotNUllEmpty(id)&&StringUtil.isNotNUllEmpty(mBean.getParam2())){
                id=mBean.getParam2();
            }
            // This checks the launcher's purpose mIntentTpye, not the server's mTpyeId. A machine
            // code scanned from the machine-task screen therefore returns the whole bean as
            // paramObject instead of opening the details screen.
            if(mIntentTpye==Global.SCANNER_MF_MachineTask){//机台任务单独处理
                Intent mIntent =getIntent();
                mIntent.putExtra("paramObject", mBean);
                setResult(Global.IT_RESULT_CODE_SCANNER,mIntent);
                finish();
            }else{
                UserManager.getInstances(HsmScanActivity.this).putMachineIsFavorite(false);
                Intent mIntent = new Intent(HsmScanActivity.this, MachineDetailsActivity.class);
                // For a comma-joined id only the first part is kept, and only when
                // StringUtil.isNumber accepts it. So "12,A" becomes "12", while "X,A" stays whole.
                if(id!=null&&!id.isEmpty()&&id.contains(",")){
                    String[] ids = id.split(",");
                    if(ids!=null&&ids.length>1&& StringUtil.isNumber(ids[0])){
                        id=ids[0];
                    }
                }
                mIntent.putExtra("machineId", id);
                startActivity(mIntent);
            }
            return;
        }
        // Returns the raw code as paramString. This branch is reached only in camera mode, because
        // NFC scans in login purpose are rewritten to ID queries.
        if ( mTpyeId == Global.SCANNER_LOGIN_QRCODE&&mScannerTpye==SCANNER_QRCODE) {//扫码登录
            Intent mIntent =getIntent();
            mIntent.putExtra("paramString", mResult);
            setResult(Global.IT_RESULT_CODE_SCANNER,mIntent);
            finish();
            return;
        }
        if ( mTpyeId == Global.SCANNER_CMMREPORT&&mScannerTpye==SCANNER_NFC) {//返回NFC扫描CMM报告
            EventBus.getDefault().post(new MessageEvent(EventConent.CMMREPORT_NFC_CODE,mResult));
            this.finish();
            return;
        }
        // Returns the value with wechatToCmmReportType, which tells the report screen whether to
        // search by RFID or by bar code.
        if ( mTpyeId == Global.SCANNER_CMMLIST&&(mScannerTpye==SCANNER_NFC||mScannerTpye==SCANNER_QRCODE)) {//CMM列表扫码
            Intent mIntent =getIntent();
            mIntent.putExtra("paramString", mResult);
            if(mScannerTpye==SCANNER_NFC){//设置扫描码类型
                mIntent.putExtra("wechatToCmmReportType",ExaminingReportActivity.RFID_QUERY);
            }
            if(mScannerTpye==SCANNER_QRCODE){//设置扫描码类型
                mIntent.putExtra("wechatToCmmReportType", ExaminingReportActivity.BAR_CODE_QUERY);
            }
            setResult(Global.IT_RESULT_CODE_SCANNER,mIntent);
            finish();
            return;
        }

        // http values are posted as URL events and anything else as bar-code events.
        if ( mTpyeId == Global.SCANNER_CMMREPORT&&mScannerTpye==SCANNER_QRCODE) {//返回二维码扫描
            if (mResult.startsWith("http")){
                EventBus.getDefault().post(new MessageEvent(EventConent.CMMREPORT_SCANNERURL_CODE,mResult));
            }else {
                EventBus.getDefault().post(new MessageEvent(EventConent.CMMREPORT_BAR_CODE,mResult));
            }
            this.finish();
            return;
        }

        if ( mTpyeId == Global.SCANNER_PO_BUT&&mScannerTpye==SCANNER_QRCODE) {//返回采购申请单扫描
            EventBus.getDefault().post(new MessageEvent(EventConent.PO_BUY,mResult));
            this.finish();
            return;
        }
        if ( mTpyeId == Global.SCANNER_PO_BUT_SQ&&mScannerTpye==SCANNER_QRCODE) {//采购添加属区
            EventBus.getDefault().post(new MessageEvent(EventConent.PO_BUY_SQ,mResult));
            this.finish();
            return;
        }
        if ( mTpyeId == Global.SCANNER_WHS&&mScannerTpye==SCANNER_QRCODE) {//抓取二维码，到预约取件单
            Intent mIntent =getIntent();
            mIntent.putExtra("paramString", mResult);
            setResult(Global.IT_RESULT_CODE_SCANNER,mIntent);
            finish();
            return;
        }

        // This branch and the ones after it carry no scan-mode condition, so NFC and camera values
        // are handled alike.
        if (mTpyeId == Global.SCANNER_PO_MIP) {//扫描mip
            Intent mIntent =getIntent();
            mIntent.putExtra("paramString", mResult);
            setResult(Global.IT_RESULT_CODE_SCANNER,mIntent);
            finish();
            return;
        }

        if (mTpyeId == Global.SCANNER_QA_APPLY_PART_INFO) {//扫描零件信息的二维码
            EventBus.getDefault().post(new MessageEvent(EventConent.QA_SCAN_Apply_PartInfo,mResult));
            this.finish();
             return;
        }

        if (mTpyeId == Global.SCANNER_OTS_BUY_Apply_NO) {//扫描购买单或申请单结果返回
            EventBus.getDefault().post(new MessageEvent(EventConent.OTS_SCAN_Buy_ApplyNo,mResult));
            this.finish();
            return;
        }

        if (mTpyeId == Global.SCANNER_OTS_DELIVER_BUY_NO) {//扫描提交预计出货时
            EventBus.getDefault().post(new MessageEvent(EventConent.OTS_SCAN_Deliver_BuyNo,mResult));
            this.finish();
            return;
        }
        if (mTpyeId == Global.SCANNER_OTS_SH_BUY_NO) {//扫描实际出货时
            EventBus.getDefault().post(new MessageEvent(EventConent.OTS_SCAN_SH_BuyNo,mResult));
            this.finish();
            return;
        }
        // Posts the server-resolved bean rather than the text, so this purpose is only meaningful
        // after getQRCodeResult.
        if (mTpyeId == Global.SCANNER_Login_GetServerIP) {//返回服务器地址
            EventBus.getDefault().post(new MessageEvent(EventConent.Login_GetSeverIp,mBean));
            this.finish();
            return;
        }

        if (mTpyeId == Global.SCANNER_MF_TaskArrange) {//扫描生产编号
            Intent mIntent =getIntent();
            mIntent.putExtra("paramString", mResult);
            setResult(Global.IT_RESULT_CODE_SCANNER,mIntent);
            finish();
            return;
        }
        // Opens the mold history with the bean's param1, which requires a server-resolved code.
        if (mTpyeId == Global.SCANNER_MoldResume) {//扫描模具编号
            Intent mIntent = new Intent(this,MoldResumeActivity.class);
            mIntent.putExtra("paramString", mBean.getParam1());
            startActivity(mIntent);
            this.finish();
        }
        if (mTpyeId == Global.SCANNER_MF_SectionTaskManger) {//扫描生产编号
            Intent mIntent =getIntent();
            mIntent.putExtra("paramString", mResult);
            setResult(Global.IT_RESULT_CODE_SCANNER,mIntent);
            finish();
            return;
        }

        if (mTpyeId == Global.SCANNER_MF_MachineTask) {//发工单，一维二维
            Intent mIntent =getIntent();
            mIntent.putExtra("paramString", mResult);
            setResult(Global.IT_RESULT_CODE_SCANNER,mIntent);
            finish();
            return;
        }
        if (mTpyeId == Global.SCANNER_MF_PartShipment) {//零件出货
            Intent mIntent =getIntent();
            mIntent.putExtra("paramString", mResult);
            setResult(Global.IT_RESULT_CODE_SCANNER,mIntent);
            finish();
            return;
        }

        if (mTpyeId == Global.SCANNER_MF_IncomingShipment) {//扫码返回
            Intent mIntent =getIntent();
            mIntent.putExtra("paramString", mResult);
            setResult(Global.IT_RESULT_CODE_SCANNER,mIntent);
            finish();
            return;
        }
        if (mTpyeId == Global.SCANNER_MF_SectionTaskQuery) {//再次扫描
            Intent mIntent =getIntent();
            mIntent.putExtra("paramString", mResult);
            setResult(Global.IT_RESULT_CODE_SCANNER,mIntent);
            finish();
            return;
        }
        if (mTpyeId == Global.SCANNER_MAKEwORK_BarCode) {//扫描指派工单
            Intent mIntent =getIntent();
            mIntent.putExtra("paramString", mResult);
            setResult(Global.IT_RESULT_CODE_SCANNER,mIntent);
            finish();
            return;
        }

        if (mTpyeId == Global.SCANNER_CMMP_ScanBarCodeReveive) {//扫描生产编号
            Intent mIntent =getIntent();
            mIntent.putExtra("paramString", mResult);
            setResult(Global.IT_RESULT_CODE_SCANNER,mIntent);
            finish();
            return;
        }
        // Passes the value to the static MainActivity.uniCallBack, which must already be set.
        if (mTpyeId ==Global.SCANNER_UNI_ScanBarCode) {
            MainActivity.uniCallBack.invoke(mResult);//扫码的时候返回扫码的信息给到 uni
            finish();
            return;
        }
    }


    //Img array
    private int img[] = {R.mipmap.flashlight_on, R.mipmap.flashlight_off};//定义一个显示图像数组


    /**
     * Converts the code into a request URL with StringUtil.getPicURL, shows a loading dialog and
     * sends a GET through Vollytools. Both callbacks dismiss the dialog and resume decoding, which
     * was paused when the code was read.
     */
    public void getQRCodeResult(String url) {
        final String mUrl= StringUtil.getPicURL(url);
        DialogManger.showLoadingDialog(this,AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(this).get(mUrl, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                remoteView.resumeContinuouslyScan();
            }

            @Override
            public void onResponse(String results) {
                DialogManger.dismissLoadingDialog();
                try {
                    // A success code yields the bean: its typeId picks the route and responseUrl
                    // plus randomCode becomes the result text. Other codes go to ErrorCodeHelp,
                    // and a parse failure shows the failure toast.
                    int Code = FastJsonUtils.getIntCode(results);
                    if (Code==Global.JSON_NET_SUCC) {
                        BeanQRCodeALS.DataBean data = FastJsonUtils.getSingleBean(results, BeanQRCodeALS.class).getData();
                        // A success reply without data does nothing beyond resuming the scan.
                        if(data!=null){
                            sendScannerMessage(data.getTypeId(), data.getResponseUrl()+data.getRandomCode(), data);
                        }
                    } else {
                        ErrorCodeHelp.getInstances(HsmScanActivity.this).processingErrorcode(Code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity("未识别成功");
                }
                // Runs after every outcome of the response, including after a branch that has
                // already finished the activity.
                remoteView.resumeContinuouslyScan();
            }
        });
    }

    /**
     * Read in onResume to hold back the NFC-off toast. It is true only between opening the picker
     * and onActivityResult.
     */
    private boolean isOpenGallery = false;

    @Override
    public void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }
    @Override
    protected void loadDown() {
    }

}
