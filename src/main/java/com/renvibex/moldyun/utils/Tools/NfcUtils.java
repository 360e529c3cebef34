/*
 * Reads the UID of NFC tags through foreground dispatch and hands it, as an upper-case hex string,
 * to one registered listener. A single shared instance holds the adapter, the PendingIntent and a
 * one-shot scan flag, so the calls must come in order: initNFC builds the adapter and intent,
 * openNfc enables dispatch to the activity, openScanner arms the flag, and processNfcIntent, fed
 * from onNewIntent, delivers one UID and disarms it. closeScanner disarms without delivery, and
 * closeNfc drops the adapter and intent so openNfc fails until initNFC runs again.
 */
package com.renvibex.moldyun.utils.Tools;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;

import com.renvibex.moldyun.utils.callback.OnClickKeyListener;

/**
 * NFC工具类
 * <p>
 * 在Activity中通过前台调度接收NFC标签，读取标签UID并回调给监听者
 **/
public class NfcUtils {
    private static NfcUtils nfcUtils;
    private NfcAdapter nfcAdapter;
    private PendingIntent mPendingIntent;
    private OnClickKeyListener onClickKeyListener;
    /**
     * True while armed; the first tag processed clears it, so each openScanner yields at most one
     * callback.
     */
    private boolean isNfcoNOff;//是否开启监听

    public void setOnClickKeyListener(OnClickKeyListener onClickKeyListener) {
        this.onClickKeyListener = onClickKeyListener;
    }

    public static NfcUtils getInstance() {
        if (nfcUtils == null) {
            synchronized (NfcUtils.class) {
                if (nfcUtils == null) {
                    nfcUtils = new NfcUtils();
                }
            }
        }
        return nfcUtils;
    }

    private NfcUtils() {

    }

    public void openScanner() {
        //用这个标志位判断是否开启了NFC监听，已开启则不再提示
        if (!isNfcoNOff) {
            // The toast appears only on the change from off to on; repeat calls while already
            // armed stay silent.
            ToastUtil.showSecurity("开始扫描");
        }
        isNfcoNOff = true;
    }

    /*开启NFC前台调度*/
    public void openNfc(Activity activity) {
        if (nfcAdapter != null && mPendingIntent != null) {
            // Null filters and tech lists route every discovered tag to this activity while it is
            // in the foreground; Android requires this call while the activity is resumed.
            nfcAdapter.enableForegroundDispatch(activity, mPendingIntent, null, null);
        } else {
            ToastUtil.showSecurity("请初始化NFC");
        }
    }


    /*初始化NFC*/
    public void initNFC(Activity activity, Class<?> activityName) {
        // Null on devices without NFC hardware; a null or disabled adapter skips building the
        // PendingIntent.
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
            ToastUtil.showSecurity("请确定设备已开启或者支持NFC功能");
        } else {
            // From Android 12 (S) a PendingIntent must declare its mutability. FLAG_MUTABLE lets
            // the NFC service fill in the tag extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // SINGLE_TOP makes the tag intent reach the running instance of activityName
                // through onNewIntent instead of starting a new one.
                mPendingIntent = PendingIntent.getActivity(activity, 0,
                        new Intent(activity, activityName).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        , PendingIntent.FLAG_MUTABLE);
            } else {
                mPendingIntent = PendingIntent.getActivity(activity, 0,
                        new Intent(activity, activityName).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        , PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
    }

    public void closeScanner() {
        isNfcoNOff = false;
    }

    //关闭NFC
    public void closeNfc() {
        mPendingIntent = null;
        nfcAdapter = null;
        isNfcoNOff = false;
    }

    //NFC是否可用
    public boolean isNfcEnabled() {
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }


    //在Activity的onNewIntent方法种接收扫描UID并处理
    public void processNfcIntent(Intent intent) {
        try {
            String action = intent.getAction();
            Logger.v("NfcUtils", "action: " + action);

            // 过滤出 NDEF、TECH、TAG 发现标签的意图
            if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)
                    || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
                    || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)
            ) {
                // 从 intent 中获取 NFC 标签
                Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                // 获取标签 ID
                byte[] uuids = tag.getId();
                Logger.v("NfcUtils", "uuids: " + uuids);
                if (StringUtil.isNotNUllEmpty(uuids)) {
                    // For example ID bytes 0x04, 0xA1 become "04A1".
                    String uid = NumUtils.bytesToHexString(uuids);
                    if (isNfcoNOff && onClickKeyListener != null) {
                        // Cleared before the callback so a later tag is ignored until openScanner
                        // is called again.
                        isNfcoNOff = false;
                        ToastUtil.showSecurity("扫描成功");
                        onClickKeyListener.onClick("uuid", uid);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a missing tag extra leaving tag null, is logged and
            // swallowed, and no callback fires.
            Logger.v("NfcUtils", "Exception: " + e.toString());
        }
    }
}
