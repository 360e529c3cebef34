/*
 * Maps app and server error codes to localized messages and shows them as a toast. For
 * access-denied or already-logged-in codes it also opens the login screen, but only when a token
 * is stored. getInstances must run first. It creates the shared instance once, and on every call
 * it replaces both the static application context and the weak reference to the caller. Later
 * calls therefore resolve strings and show toasts through the latest caller, and fall back to the
 * application context once that caller is gone. showErrorDialogHint parses an error response and
 * shows its message list in a dialog.
 */
package com.renvibex.moldyun.utils.Tools;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.login.ui.NewLoginActivity;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;

import java.lang.ref.WeakReference;
import java.util.List;

public class ErrorCodeHelp {
    private static ErrorCodeHelp errorCodeHelp;
    /**
     * Fallback context for strings and toasts, and the context used for the token lookup.
     */
    private static Context mcontext;
    /**
     * Weak so that the shared instance does not keep a finished activity in memory.
     */
    private static WeakReference<Context> mcallerRef;
    /**
     * Negative values are app-side network states. processingErrorcode switches on the same
     * literal values, so a change here must be mirrored there.
     */
    public static int SERVER_ERROR_CODE = -102;
    public static int NO_NET_WORK_CODE = -100;
    public static int NO_NET_WORK_WIFI_CODE = -104;
    public static int UNKNOWN_NETWORK_CODE = -105;
    public static int NET_TIME_OUT_CODE = -101;
    public static int NETWork_CONNECTION_SERVER_CODE = -103;
    public static int EMPTY_CODE = -1;
    public static int ERROR_NO_ACCESS = 403;

    public static int USER_PWD_ERROR_CODE = -4011;
    public static int USER_TOKEN_OUT_CODE = -4012;

    /**
     * Of these final codes, only 11009 and 201 appear as literals in the switch. Any code above
     * 1000 ends with an empty message.
     */
    public static final int outNetLogin = 800022; /*外部网络登录 */
    public static final int UserIsLoggedIn = 11009; /*用户已经登录 */
    public static final int QRCODE_DATED = 22048; /*二维码过期 */
    public static final int OPERATION_FAIL = 201; /* 操作失败 */
    public static final int CRM_ORDER_ERROR = 120108;

    private ErrorCodeHelp(){

    }

    public static ErrorCodeHelp getInstances( Context context){
        if(errorCodeHelp == null){
            errorCodeHelp = new ErrorCodeHelp();
        }
        mcontext = context.getApplicationContext();
        mcallerRef = new WeakReference<>(context);
        return errorCodeHelp;
    }

    /**
     * -11 is the marker for no server code, so no debug prefix is added.
     */
    public String  processingErrorcode(int errorCodeApp){
        return processingErrorcode(errorCodeApp,-11);
    }

    public String processingErrorcode(int errorCodeApp, int errCode){
        // Codes not listed in the switch keep this empty string and show no toast.
        String errStr = "";
        switch (errorCodeApp){
            case -100:
                errStr = getResString(R.string.no_network);
                break;
            case -101:
                errStr = getResString(R.string.link_timeout);
                break;
            case -102:
                errStr = getResString(R.string.generic_error);
                break;
            case -103:
                errStr = getResString(R.string.generic_error);
                break;
            case -104:
                errStr = getResString(R.string.no_network_wifi);
                break;
            case -105:
                errStr = getResString(R.string.unknown_network);
                break;
            case 201:
                errStr = getResString(R.string.error_201);
                break;
            case 202:
                errStr = getResString(R.string.error_202);
                break;
            case 203:
                errStr = getResString(R.string.error_203);
                break;
            case 204:
                errStr = getResString(R.string.error_204);
                break;
            case 205:
                errStr = getResString(R.string.error_205);
                break;
            case -4012:
                errStr = getResString(R.string.common_tokenOUT);
                break;
            case -4011:
                errStr = getResString(R.string.common_userLoginFail);
                break;
            case 403:
            case 11009:
                // With a token, sets the 403 message and redirects to login. Without one, errCode
                // is reset to -11 and errStr stays empty, so nothing is shown.
                if (StringUtil.isNotNUllEmpty(UserManager.getInstances(mcontext).getToken())) {
                    errStr = getResString(R.string.error_403);
                    Context caller = getCaller();
                    Intent intent = new Intent(caller, NewLoginActivity.class);
                    // Starting an activity from a non-activity context requires NEW_TASK, which
                    // happens when the caller has fallen back to the application context.
                    if (caller == mcontext) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // The triggering code is passed to the login screen under this extra.
                    intent.putExtra("error_to_login", errorCodeApp);
                    caller.startActivity(intent);
                } else {
                    errCode = -11;
                }
                break;
        }
        // For example, 11009 still opens login but its text is erased here. Only the debug prefix
        // below can make the result non-empty again.
        if(errorCodeApp > 1000){
            errStr = "";
        }
        // In a debug build with errCode 500 and app code 201, the toast reads "500：" followed by
        // the 201 message.
        if (errCode != -11 && Logger.DEBUG){
            errStr = errCode + "："+errStr;
        }
        if (!errStr.isEmpty()) {
            ToastUtil.showWordLengthErrorToast(getCaller(), errStr);
        }
        return errStr;
    }

    /**
     * 获取 R.string 中的值
     * @param id
     * @return
     */
    private String getResString(int id){
        // Goes through getCaller, which returns null if getInstances never ran.
        return getCaller().getResources().getString(id);
    }

    private static Context getCaller() {
        Context caller = mcallerRef == null ? null : mcallerRef.get();
        return caller != null ? caller : mcontext;
    }

    public void showErrorDialogHint(String data) throws Exception {
        // Both values come from the same response body, and parse errors propagate as the declared
        // exception.
        String mess = FastJsonUtils.getStringMessage(data);
        List<String> dataStrs = FastJsonUtils.getErrMessageList(data);
        // Stops without a dialog unless the list passes StringUtil's non-empty check.
        if (!StringUtil.isNotNUllEmpty(dataStrs)){
            return;
        }
        // The first entry is dropped and only the remaining entries are listed, so a one-entry
        // list yields an empty dialog list.
        dataStrs.remove(0);
        DialogParam param = new DialogParam();
        param.setTitle(AppUtil.getRessString(R.string.operationFail));
        param.setDialogDatasStrs(dataStrs);
        // Outside taps and back are disabled and the cancel label is empty. The listener below
        // dismisses on any click.
        param.setOutCancel(false);
        param.setBackCancel(false);
        param.setDialogRes(R.layout.dialog_item_sideup_text);
        param.setSideUpListHint(mess);
        param.setCancel("");
        param.setPositive(AppUtil.getRessString(R.string.common_know));
        DialogManger.dialogShowDetailList(getCaller(), param, new DialogManger.OnclickNormalListener() {
            @Override
            public void onclickDialog(String okOrCancel, DialogInterface dialog, int position) {
                dialog.dismiss();
            }
        });

    }
}
