/*
 * Wraps a Urovo laser scanner for an activity in the same way as PDAScanReceiver, but it reads the
 * barcode only from the "barcode_string" extra. The constructor configures the scanner and then
 * closes it. registerReceiver listens for the decode broadcast, and openScan powers the head and
 * starts decoding. onReceive closes the scanner and passes each non-empty barcode to the single
 * ScanReceiverListener. On other manufacturers mScanManager stays null, and every public scanner
 * method becomes a no-op.
 */
package com.renvibex.moldyun.main.home.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.device.scanner.configuration.Triggering;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.pda.OEMSymbologyId;
import com.renvibex.moldyun.utils.pda.PDAUtils;

public class PadScanReceiver extends BroadcastReceiver {
    /**
     * Serves as the Context for the dialog, receiver registration and sound; the receiver is
     * unregistered through this same activity.
     */
    private Activity mActivity;

    public PadScanReceiver(Activity activity) {
        this.mActivity = activity;
        // Setup happens at construction, so a Urovo scanner is already configured and closed when
        // registerReceiver runs.
        initScan();
    }

    private String TAG = "激光扫描服务：";
    private static final String BARCODE_STRING_TAG = "barcode_string";
    private static final String DECODE_DATA_TAG = "barcode";
    private static final String BARCODE_LENGTH_TAG = "length";
    private static final String BARCODE_TYPE_TAG = "barcodeType";
    private static final String ACTION_DECODE = "android.intent.ACTION_DECODE_DATA";
    /**
     * Added to the filter, but onReceive skips intents carrying this action.
     */
    private static final String ACTION_CAPTURE_IMAGE = "scanner_capture_image_result";
    private String barcodeStr;
    private Vibrator mVibrator;
    /**
     * Null on non-Urovo devices, which is why each public scanner method checks it first.
     */
    public ScanManager mScanManager;
    private boolean powerOn;

    /**
     * Only one listener is kept; with none set, a scan produces a toast instead of data.
     */
    private ScanReceiverListener listener;

    public void addGetScanDataListener(ScanReceiverListener listener){
        this.listener=listener;
    }
    public interface  ScanReceiverListener{//设置为接口，供外部调用
         void getScanData(String scanData);
    }

    public void initScan() {
        //仅乌罗维设备支持
        if (!"Urovo".equals(Build.MANUFACTURER)){
            return;
        }
        mScanManager = new ScanManager();
        powerOn = mScanManager.getScannerState();
        // A power-on attempt happens only if the scanner is off; a failed attempt shows a dialog,
        // yet configuration still continues.
        if (!powerOn) {
            powerOn = mScanManager.openScanner(); //开启设备
            if (!powerOn) {//开启失败
                AlertDialog.Builder mDialog = new AlertDialog.Builder(mActivity);
                mDialog.setMessage("扫描仪无法开启!");
                mDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = mDialog.create();
                dialog.show();
            }
        }

        // Broadcast output is what delivers decodes to onReceive.
        mScanManager.switchOutputMode(0);//输出方式为广播
        mScanManager.setTriggerMode(Triggering.CONTINUOUS);//触发模式
        // Writes value 0 to property 6; ids and values are matched by array position.
        mScanManager.setPropertyInts(new int[]{6}, new int[]{0});
        // The scanner is left off until openScan powers it again.
        mScanManager.closeScanner();
        Logger.v(TAG, "初始化红外二维码扫描，并关闭扫描头");
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.v(TAG,"onReceive , action:",action);
        // Every action except the capture-image result is treated as a decode.
        if (!ACTION_CAPTURE_IMAGE.equals(action)) {
            String BarCode;
            BarCode = intent.getStringExtra(BARCODE_STRING_TAG);
            Logger.v(TAG, "barcodeStr--" + BarCode);
            // Empty or missing barcode text is ignored, and the scanner stays on.
            if (!TextUtils.isEmpty(BarCode)) {
                // The scanner is shut before delivery, so each further read needs another
                // openScan.
                closeScan();
                // Falls back to type 0 when the barcodeType extra is missing.
                byte barcodeType = intent.getByteExtra(BARCODE_TYPE_TAG, (byte) 0);
                // The resolved symbology is logged only and is not passed to the listener.
                int symbologyId = OEMSymbologyId.getSymbologyId(this.mScanManager.getOutputParameter(7));
                String s = OEMSymbologyId.stringFromSymbologyType(symbologyId, barcodeType);
                Logger.v(TAG, "条码格式：" + s);
                // The sound and delivery happen only with a listener; otherwise a toast is shown.
                if (listener!=null){
                    PDAUtils.getInstances(mActivity).playSound(1);
                    listener.getScanData(BarCode);
                }else{
                    ToastUtil.showSecurity("未设置监听");
                }
            }
        }
    }

    /**
     * Produces lowercase hex with two characters per byte, e.g. {0x01, (byte)0x80} gives "0180";
     * null or empty input returns null.
     */
    public static String bytesToHexString(byte[] src) {

        StringBuilder stringBuilder = new StringBuilder("");

        if (src != null && src.length > 0) {
            for (int i = 0; i < src.length; i++) {
                // The & 255 mask maps a negative byte such as (byte)0x80 to 128, so it is printed
                // as "80".
                int v = src[i] & 255;

                String hv = Integer.toHexString(v);

                // Pads values below 16 with a leading zero.
                if (hv.length() < 2) {
                    stringBuilder.append(0);
                }

                stringBuilder.append(hv);
            }

            return stringBuilder.toString();
        } else {
            return null;
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void registerReceiver() {
        if (mScanManager!=null){
            IntentFilter filter = new IntentFilter();
            // Of the two strings requested, only the first is used; a null or empty result falls
            // back to ACTION_DECODE.
            int[] idbuf = new int[]{200000, 200002};
            String[] value_buf = mScanManager.getParameterString(idbuf);
            if (value_buf != null && value_buf[0] != null && !value_buf[0].equals("")) {
                filter.addAction(value_buf[0]);
            } else {
                filter.addAction(ACTION_DECODE);
            }
            filter.addAction(ACTION_CAPTURE_IMAGE);
            // API 34 and later require an explicit export flag; EXPORTED admits broadcasts sent
            // from other processes.
            if (Build.VERSION.SDK_INT >= 34) {
                //Android 14 平台可以使用带 flags 的方法，并指定 Context.RECEIVER_EXPORTED 或 Context.RECEIVER_NOT_EXPORTED
                mActivity.registerReceiver(this, filter,Context.RECEIVER_EXPORTED);
            } else {
                //在较低版本上，用原方法，参数隔离器设置为EXPORTED
                mActivity.registerReceiver(this, filter);
            }
            Logger.v("\u6fc0\u5149\u626b\u63cf\u670d\u52a1\uff1a\u6ce8\u518c\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b");
        }
    }

    /**
     * Stops decoding but leaves the power state alone; without a prior registerReceiver, Android's
     * unregisterReceiver throws IllegalArgumentException.
     */
    public void unRegisterReceiver() {
        if (mScanManager!=null){
            mScanManager.stopDecode();
            mActivity.unregisterReceiver(this);
            Logger.v("\u6fc0\u5149\u626b\u63cf\u670d\u52a1\uff1a\u53d6\u6d88\u6ce8\u518c\u201c\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b");
        }
    }

    /**
     * Power-on comes before decoding starts.
     */
    public void openScan() {
        if (mScanManager!=null){
            mScanManager.openScanner();
            mScanManager.startDecode();
            Logger.v("\u6fc0\u5149\u626b\u63cf\u670d\u52a1\uff1a\u5f00\u542f\u6fc0\u5149\u626b\u63cf\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b");
        }


    }

    /**
     * Stops decoding and then powers off; onReceive calls this for every accepted barcode.
     */
    public void closeScan() {
        if (mScanManager!=null){
            mScanManager.stopDecode();
            mScanManager.closeScanner();
            Logger.v("\u6fc0\u5149\u626b\u63cf\u670d\u52a1\uff1a\u5173\u95ed\u6fc0\u5149\u626b\u63cf\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b");
        }
    }
}
