/*
 * Runs a camera code scanner screen built on the HMS scan kit's RemoteView, with gallery import, a
 * torch toggle and an optional continuous mode. Each decoded value goes through
 * processingOfCameraScanningResults: values up to 20 characters that do not start with http are
 * accepted as they are, and the rest are checked with a GET request in getQRCodeResult. Accepted
 * results reach sendScannerMessage, which, depending on isContinuousSweep and isEvenRequestData,
 * posts them on EventBus, collects them in resultData, or returns the list to the caller and
 * closes. QrCodeSet records codes already accepted, and delayedRestScanner turns scanning back on
 * after a result or a failure.
 */
package com.renvibex.moldyun.main.home.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.home.bean.BeanQRCodeALS;
import com.renvibex.moldyun.main.home.data.ScanCodeData;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ContinuousScanActivity extends BaseActivity {
    private static final String TAG = "ContinuousScanActivity:华为扫描Code》》";
    public static final String SCAN_RESULT = "scanResult";
    // 定义请求码常量
    public static final int REQUEST_CODE_PHOTO = 0X1113;
    private FrameLayout frameLayout;     //布局
    private ImageView flushBtn;         //闪光灯
    private TextView imgBtn;           //从相册导入
    private ImageView backBtn;         //返回
    private ContinuousScanActivity mThis;
    private CheckBox mContinuous;
    private CheckBox mScanCode;
    private TextView mRest;
    private TextView mFishin;
    private LinearLayout mOp;
    /**
     * Codes accepted so far; repeats are rejected only while continuous mode is on, and the set is
     * cleared on a mode change or a reset.
     */
    private Set<String> QrCodeSet;
    /**
     * Results waiting to be returned in the Intent extra "paramList" when the screen closes.
     */
    private List<ScanCodeData> resultData;
    //设置扫描框大小的参数
    final int SCAN_FRAME_SIZE = 240;
    final int SCAN_FRAME_SIZE_Tips = 30;
    private RemoteView remoteView;      //HMSCore
    int mScreenWidth;
    int mScreenHeight;
    private int mIntentTpye;
    private String sourcePage;
    private boolean isEvenRequestData;  //是否请求结果即可返回
    private boolean isContinuousSweep;  //是否连续扫描
    private String identifyQRcode_KEY = "moldyun";
    private DialogParam dialogParam;

    // 图片，标签
    private int[] img = new int[]{R.mipmap.ic_lighting_sel, R.mipmap.ic_lighting_def};

    /**
     * True while the gallery picker is open; camera results are ignored until onActivityResult
     * clears it.
     */
    private boolean isOpenGallery = false;

    @Override
    public int setview() {
        return R.layout.activity_continuous_scan;
    }

    @Override
    public void findview() {
        frameLayout = findViewById(R.id.rim);
        flushBtn = findViewById(R.id.flush_btn);
        imgBtn = findViewById(R.id.tv_Photo);
        backBtn = findViewById(R.id.iv_back_cap);
        mContinuous = findViewById(R.id.scanner_continuous);
        mScanCode = findViewById(R.id.scanner_ScanCode);
        mRest = findViewById(R.id.scanner_reset);
        mOp = findViewById(R.id.scanner_OP);
        mFishin = findViewById(R.id.scanner_Finish);
    }

    @Override
    public void init() {
        mThis = this;
        resultData = new ArrayList<>();
        QrCodeSet = new HashSet<>();
        Intent intent = getIntent();
        if (intent != null) {
            // The intent type defaults to Global.SCANNER_LOGIN_QRCODE and goes into every
            // MessageEvent; sourcePage is the key for the saved continuous-mode choice.
            mIntentTpye = intent.getIntExtra(Global.INTENT_SCANNER, Global.SCANNER_LOGIN_QRCODE);
            isEvenRequestData = intent.getBooleanExtra("paramBoolean", false);
            sourcePage = intent.getStringExtra("SourcePage");
        }
        //获取自定义布局的宽与高
        float density = getResources().getDisplayMetrics().density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        int scanFrameSize = (int) (SCAN_FRAME_SIZE * density);
        // 设置扫码框的宽高
        Rect rect = new Rect();
        // Example: at density 3 on a 1080 by 2340 screen the frame is 720 px and 90 px go to the
        // tips, so left is 180, right 900, top (2340 - 720 - 90) / 3 = 510 and bottom 510 * 2 =
        // 1020.
        rect.left = (mScreenWidth - scanFrameSize) / 2;
        rect.right = rect.left + scanFrameSize;
        rect.top = (mScreenHeight - scanFrameSize - (int) (SCAN_FRAME_SIZE_Tips * density)) / 3;
        rect.bottom = (mScreenHeight - scanFrameSize - (int) (SCAN_FRAME_SIZE_Tips * density)) / 3 * 2;
        // 初始化RemoteView并配置参数
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        // RemoteView gets the activity lifecycle by hand: onCreate here, onStart from loadDown,
        // and onResume, onStop and onDestroy from the overrides below.
        if (null != remoteView) {
            remoteView.onCreate(savedInstanceState);
        }
        //启动默认相机界面
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (null != remoteView) {
            frameLayout.addView(remoteView, params);
        }
        initDialogParam();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != remoteView) {
            remoteView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != remoteView) {
            remoteView.onDestroy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != remoteView) {
            remoteView.onStop();
        }
    }

    /**
     * Built once and reused each time the reset button shows its confirmation dialog.
     */
    private void initDialogParam() {
        dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.home_dialgo_title));
        dialogParam.setContent(AppUtil.getRessString(R.string.hint_restScannerResult));
        dialogParam.setBackCancel(true);
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for every result, cancel included, so camera results are accepted again.
        isOpenGallery = false;
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PHOTO) {
                try {
                    // 将从相册选择的图片转化为Bitmap对象
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    // Photo mode makes the kit decode a still picture; only the first decoded
                    // value is used, as with the camera.
                    HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create();
                    // 调用decodeWithBitmap接口解析从相册获得的bitmap对象
                    HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(mThis, bitmap, options);
                    // 判断图片是否解析成功
                    if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                        //串行扫码识别结果为：hmsScans[0].getOriginalValue()
                        processingOfCameraScanningResults(hmsScans[0].getOriginalValue());
                    } else {
                        ToastUtil.showSecurity("未识别成功");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity("未识别成功");
                }
            }
        }
    }

    @Override
    public void setEvents() {
        //返回
        backBtn.setOnClickListener(view -> {
            mThis.finish();
        });
        //从相册导入
        imgBtn.setOnClickListener(view -> {
            // Set before launching so that codes the camera decodes while the picker is up are
            // dropped.
            isOpenGallery = true;
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            mThis.startActivityForResult(pickIntent, REQUEST_CODE_PHOTO);
        });
        //闪光灯
        flushBtn.setOnClickListener(view -> {
            // The light status is read before switching, so img[1] is shown after the light was on
            // and img[0] after it was off.
            if (remoteView.getLightStatus()) {
                remoteView.switchLight();
                flushBtn.setImageResource(img[1]);
            } else {
                remoteView.switchLight();
                flushBtn.setImageResource(img[0]);
            }
        });
        //连续扫描
        mContinuous.setOnCheckedChangeListener((compoundButton, b) -> {
            // A mode change clears the accepted codes, posts a MessageEvent with the intent type
            // and 8000, and pauses scanning. It then sets mScanCode to the opposite of the new
            // mode, so leaving continuous mode checks the box and its listener resumes scanning.
            isContinuousSweep = b;
            EventBus.getDefault().post(new MessageEvent(mIntentTpye, 8000));
            QrCodeSet.clear();
            remoteView.pauseContinuouslyScan();
            if (b) {
                mScanCode.setChecked(false);
            } else {
                mScanCode.setChecked(true);
            }
            if (StringUtil.isNotNUllEmpty(sourcePage)) {
                // The choice is saved per sourcePage and restored in loadDown.
                UserManager.getInstances(mThis).saveContinuousSweep(sourcePage, b);
            }
            // The scan toggle and the reset and finish bar only show in continuous mode.
            mScanCode.setVisibility(b ? View.VISIBLE : View.GONE);
            mOp.setVisibility(b ? View.VISIBLE : View.GONE);
        });
        //扫码 or 暂停
        mScanCode.setOnCheckedChangeListener((compoundButton, b) -> {
            // Other code resumes scanning by checking this box, as delayedRestScanner does.
            if (b) {
                remoteView.resumeContinuouslyScan();
            } else {
                remoteView.pauseContinuouslyScan();
            }
        });
        //完成扫描
        mFishin.setOnClickListener(view -> {
            // With isEvenRequestData each result has already been posted over EventBus, so
            // finishing only closes; otherwise the collected list is returned, and an empty list
            // only shows a hint.
            if (isEvenRequestData) {
                mThis.finish();
            } else {
                if (resultData.size() > 0) {
                    sendScannerMessage(null, true);
                } else {
                    ToastUtil.showSecurity(R.string.hint_noScannerResult);
                }
            }
        });
        //重置扫描
        mRest.setOnClickListener(view -> {
            DialogManger.showNormalDialog(mThis, dialogParam, (view1, dialogInterface, i) -> {
                // Only confirm clears the results and accepted codes and posts the same
                // MessageEvent as a mode change; either button dismisses the dialog.
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    resultData.clear();
                    QrCodeSet.clear();
                    EventBus.getDefault().post(new MessageEvent(mIntentTpye, 8000));
                    ToastUtil.showSecurity(R.string.hint_restScannerResultSucc);
                }
                dialogInterface.dismiss();
            });
        });
        //相机扫描成功返回
        remoteView.setOnResultCallback(hmsScans -> {
            // Drops frames decoded while the gallery picker is open.
            if (isOpenGallery) {
                return;
            }
            //部分机型上由于刷新可能导致返回的二维码为空得到情况
            if (hmsScans != null && hmsScans.length > 0) {
                if (hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                    // Scanning stops and the toggle is unchecked before handling, so codes are
                    // processed one at a time until the toggle is checked again.
                    remoteView.pauseContinuouslyScan();
                    mScanCode.setChecked(false);
                    processingOfCameraScanningResults(hmsScans[0].getOriginalValue());
                }
            }
        });
    }

    /**
     * 相机扫描结果处理，分发扫码二维码结果到具体业务请求.
     *
     * @param scanResult
     */
    private void processingOfCameraScanningResults(String scanResult) {
        // Repeats are rejected only in continuous mode; in single mode a repeated code is
        // processed again.
        if (QrCodeSet.contains(scanResult) && isContinuousSweep) {
            ToastUtil.showSecurity("重复扫描内容");
            return;
        }
        Logger.v("扫描二维码：", scanResult);
        /*
         * 判断Code内容是否以http开始或长度超过20位，
         * 如果是则通过服务端判定给定的内容是否为有效的二维码，
         * 否则直接判定二维码有效。
         * */
        if (scanResult == null
                || (!scanResult.startsWith("http"))
                && scanResult.length() <= 20) {
            QrCodeSet.add(scanResult);
            ScanCodeData data = new ScanCodeData();
            data.setQrCode(scanResult);
            sendScannerMessage(data, false);
            // With false, scanning resumes by itself only outside continuous mode.
            delayedRestScanner(false);
        } else {
            getQRCodeResult(scanResult);
        }
    }

    /**
     * Routes a result by mode. A finish press with isEvenRequestData just closes. In continuous
     * mode with isEvenRequestData each result is posted on EventBus at once, and without
     * isEvenRequestData it is added to resultData while the screen stays open. Every other case,
     * single mode or a finish press, adds the message when in single mode, returns resultData
     * through setResult with Global.IT_RESULT_CODE_SCANNER and closes. Example: one scan in single
     * mode returns a list holding that one result.
     */
    private void sendScannerMessage(ScanCodeData message, boolean finish) {
        if (finish && isEvenRequestData) {
            mThis.finish();
        } else if (isContinuousSweep && isEvenRequestData && !finish) {
            EventBus.getDefault().post(new MessageEvent(mIntentTpye, message));
        } else if (isContinuousSweep && !finish && !isEvenRequestData) {
            if (message != null)
                resultData.add(message);
        } else {
            if (!isContinuousSweep && !finish && message != null) {
                resultData.add(message);
            }
            Intent intent = getIntent();
            // resultData is an ArrayList, so the cast to Serializable holds.
            intent.putExtra("paramList", (Serializable) resultData);
            setResult(Global.IT_RESULT_CODE_SCANNER, intent);
            mThis.finish();
        }
    }

    /**
     * Restores the saved continuous-mode choice for sourcePage after starting RemoteView; when it
     * differs from the check box, setChecked runs the mode listener, which saves it again and sets
     * up the toggles.
     */
    @Override
    protected void loadDown() {
        if (null != remoteView) {
            remoteView.onStart();
        }
        if (StringUtil.isNotNUllEmpty(sourcePage)) {
            isContinuousSweep = UserManager.getInstances(mThis).isContinuousSweep(sourcePage);
        }
        if (isContinuousSweep) {
            // In continuous mode scanning starts paused until the user checks the scan toggle.
            if (null != remoteView) remoteView.pauseContinuouslyScan();
        }
        if (mContinuous.isChecked() != isContinuousSweep) {
            mContinuous.setChecked(isContinuousSweep);
        }
    }

    /**
     * Resolves msg on the server: the URL comes from StringUtil.getPicURL, a loading dialog covers
     * the request, and only a success code with non-null data counts as a result, which is then
     * added to QrCodeSet and sent on. A network error, another code, empty data and a parse
     * exception each call delayedRestScanner(true), so scanning resumes after every failure.
     */
    public void getQRCodeResult(String msg) {
        String url = StringUtil.getPicURL(msg);
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(this).get(url, new MyCallback<String>() {
            @Override
            public void onError(int arg0, String arg1) {
                DialogManger.dismissLoadingDialog();
                delayedRestScanner(true);
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanQRCodeALS response = FastJsonUtils.getSingleBean(result, BeanQRCodeALS.class);
                        BeanQRCodeALS.DataBean data = response.getData();
                        if (data != null) {
                            QrCodeSet.add(msg);
                            ScanCodeData dataRet = new ScanCodeData();
                            dataRet.setNetGet(true);
                            dataRet.setNetData(data);
                            sendScannerMessage(dataRet, false);
                            delayedRestScanner(false);
                        } else {
                            ToastUtil.showSecurity("未识别成功");
                            delayedRestScanner(true);
                        }
                    } else {
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(code);
                        delayedRestScanner(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity("未识别成功");
                    delayedRestScanner(true);
                }
            }
        });
    }

    /**
     * Hands ThreadUtils.SingleThread, with 2, a task that checks mScanCode, and that box's
     * listener resumes scanning. With must false this happens only outside continuous mode, so
     * after a success in continuous mode the user resumes by hand; with must true scanning resumes
     * in either mode.
     */
    private void delayedRestScanner(boolean must) {
        ThreadUtils.SingleThread(mThis, 2, () -> {
            if (!isContinuousSweep || must) {
                mScanCode.setChecked(true);
            }
        });
    }
}
