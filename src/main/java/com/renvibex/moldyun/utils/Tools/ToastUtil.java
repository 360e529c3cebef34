/*
 * Shows short on-screen messages in several styles and parses a JSON stream. Most public methods
 * post their work to the shared sHandler and are gated by the static isShow flag, while the three
 * Context-taking methods run at once on the caller's thread and ignore the flag. Plain messages
 * use a system Toast on the application instance. Error-styled messages go through showCustomToast
 * or showCustomToastWithContext, which inflate the same icon-and-text layout and place it near the
 * bottom. Where the duration is picked from the text, more than 15 characters gives LENGTH_LONG,
 * so a 16-character message shows long and a 15-character one shows short.
 */
package com.renvibex.moldyun.utils.Tools;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.MyApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class ToastUtil {

    /**
     * Cached only by showWordLengthToast(Context, String); no other method reads or replaces it,
     * so custom-layout toasts never reuse it.
     */
    private static Toast mToast;
    /**
     * Created with no Looper argument, so it binds to the Looper of whichever thread first
     * initializes this class, and every posted Runnable runs on that thread; initializing the
     * class on a thread without a Looper throws.
     */
    private static Handler sHandler = new Handler();
    /**
     * Public switch: when false, the posting methods drop the message before posting, but the
     * three Context-taking methods still show theirs.
     */
    public static boolean isShow = true;

    /**
     * Reuses one Toast. The application Context and duration from the first call are kept for every later
     * call; only the text changes. Runs on the calling thread, not through sHandler.
     */
    public static void showWordLengthToast(Context mContext, String msg) {
        if (msg == null)
            return;
        // Later calls set new text and call show again on the same Toast, so a new message
        // replaces the one on screen instead of queueing behind it.
        if (mToast != null) {
            mToast.setText(msg);
        } else {
            // mContext is dereferenced only here, while no Toast exists yet; after that the
            // argument is never read.
            mToast = Toast.makeText(mContext.getApplicationContext(), msg, msg.length() > 15 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * 带自定义图标和背景的Toast显示方法
     * @param mContext 上下文
     * @param msg 消息内容
     * @param iconResId 图标资源ID
     * @param bgResId 背景资源ID
     */
    public static void showWordLengthToast(Context mContext, String msg, int iconResId, int bgResId) {
        if (msg == null)
            return;
        // A null msg is filtered here before its length is read; a null Context is checked inside
        // showCustomToastWithContext, which then shows nothing.
        showCustomToastWithContext(mContext, msg, iconResId, bgResId, msg.length() > 15 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * 带错误样式的Toast显示方法（使用传入的Context）
     */
    public static void showWordLengthErrorToast(Context mContext, String msg) {
        if (msg == null)
            return;
        int duration = msg.length() > 15 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        showCustomToastWithContext(mContext, msg, R.drawable.ic_toast_error, R.drawable.toast_error_bg, duration);
    }

    /**
     * 带错误样式的Toast显示方法（使用Application Context）
     */
    public static void showWordLengthErrorToast(String msg) {
        if (msg == null)
            return;
        if (isShow) {
            // The length check and inflation happen later on the handler thread; msg was
            // null-checked before posting, so the Runnable never sees null.
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    int duration = msg.length() > 15 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
                    showCustomToast(msg, R.drawable.ic_toast_error, R.drawable.toast_error_bg, duration);
                }
            });
        }
    }

    /**
     * 内部方法：显示带自定义图标和背景的Toast
     * @param iconResId 图标资源ID
     * @param bgResId 背景资源ID
     * @param duration Toast时长
     */
    private static void showCustomToastWithContext(Context context, String msg, int iconResId, int bgResId, int duration) {
        // A null message or Context returns without a toast and without an exception.
        if (msg == null || context == null)
            return;
        
        // 加载自定义布局
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_custom_error, null);
        
        // Both ids must exist in R.layout.toast_custom_error; the layout above is inflated with a
        // null parent, so layout attributes on its root are not applied.
        ImageView icon = layout.findViewById(R.id.toast_icon);
        TextView message = layout.findViewById(R.id.toast_message);
        
        // 设置图标
        icon.setImageResource(iconResId);
        
        // 设置背景
        layout.setBackgroundResource(bgResId);
        
        // 设置消息文本
        message.setText(msg);
        
        // 创建Toast
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM, 0, 150); // 底部显示，距离底部150像素
        toast.setDuration(duration);
        toast.setView(layout);
        // A new Toast is built on every call, so rapid calls queue separate toasts instead of
        // updating one the way showWordLengthToast does.
        toast.show();
    }
    /**
     * msg must be non-null: its length is first read inside the posted Runnable, so a null fails
     * on the handler thread rather than at the call site.
     */
    public static void showSecurity(final String msg) {
        if (isShow) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstance(), msg, msg.length() > 15 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Always LENGTH_LONG whatever the text length; each L-suffixed variant in this class differs
     * from its unsuffixed pair only in this duration.
     */
    public static void showSecurityL(final String msg) {
        if (isShow) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * The resource id is resolved through AppUtil.getRessString when the Runnable runs, not when
     * it is posted.
     */
    public static void showSecurity(final int resID) {
        if (isShow) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstance(), AppUtil.getRessString(resID), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showSecurityL(final int resID) {
        if (isShow) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstance(), AppUtil.getRessString(resID), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * The two strings are joined with no separator, so any space between them has to be part of
     * the resources themselves.
     */
    public static void showSecurity(final int resID, final int resID2) {
        if (isShow) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstance(), AppUtil.getRessString(resID) + AppUtil.getRessString(resID2), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showSecurityL(final int resID, final int resID2) {
        if (isShow) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstance(), AppUtil.getRessString(resID) + AppUtil.getRessString(resID2), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Every occurrence of the literal MDB_HintMark in the resource text is replaced, e.g. a
     * template "Delete MDB_HintMark?" with replace "A7" gives "Delete A7?"; a null replace throws
     * inside the Runnable.
     */
    public static void showSecurity(final int resID, final String replace) {
        if (isShow) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstance(), AppUtil.getRessString(resID).replace("MDB_HintMark", replace), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showSecurityL(final int resID, final String replace) {
        if (isShow) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstance(), AppUtil.getRessString(resID).replace("MDB_HintMark", replace), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Appends the text of R.string.hint_AsWillPass directly after the given resource text, with no
     * separator, always as LENGTH_SHORT.
     */
    public static void showAsWillPassSecurity(final int resID) {
        if (isShow) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstance(), AppUtil.getRessString(resID) + AppUtil.getRessString(R.string.hint_AsWillPass), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Error-styled counterpart of showSecurity(String); here a null msg is dropped inside
     * showCustomToast after posting, so nothing is shown and nothing throws.
     */
    public static void showError(final String msg) {
        if (isShow) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    showCustomToast(msg, R.drawable.ic_toast_error, R.drawable.toast_error_bg, Toast.LENGTH_SHORT);
                }
            });
        }
    }

    public static void showErrorL(final String msg) {
        if (isShow) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    showCustomToast(msg, R.drawable.ic_toast_error, R.drawable.toast_error_bg, Toast.LENGTH_LONG);
                }
            });
        }
    }

    public static void showError(final int resID) {
        if (isShow) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    showCustomToast(AppUtil.getRessString(resID), R.drawable.ic_toast_error, R.drawable.toast_error_bg, Toast.LENGTH_SHORT);
                }
            });
        }
    }

    public static void showErrorL(final int resID) {
        if (isShow) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    showCustomToast(AppUtil.getRessString(resID), R.drawable.ic_toast_error, R.drawable.toast_error_bg, Toast.LENGTH_LONG);
                }
            });
        }
    }

    /**
     * Builds the same view as showCustomToastWithContext but always uses the application instance
     * as Context, which lets the posted methods run without a Context from the caller.
     */
    private static void showCustomToast(String msg, int iconResId, int bgResId, int duration) {
        if (msg == null) return;
        
        Context context = MyApplication.getInstance();
        // 加载自定义布局
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_custom_error, null);
        
        ImageView icon = layout.findViewById(R.id.toast_icon);
        TextView message = layout.findViewById(R.id.toast_message);
        
        // 设置图标
        icon.setImageResource(iconResId);
        
        // 设置背景
        layout.setBackgroundResource(bgResId);
        
        // 设置消息文本
        message.setText(msg);
        
        // 创建Toast
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM, 0, 150); // 底部显示，距离底部150像素
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }

    //读取json文件为jsonObejct对象
    public static JSONObject readJSONObjectFromFile(InputStream inputStream) throws Exception {
        // Lines are appended without their terminators, so the text is joined into one line; line
        // breaks between JSON tokens carry no meaning, so parsing is unaffected.
        StringBuffer sb = new StringBuffer();
        // Bytes are decoded as UTF-8 whatever the platform default charset is.
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        String line = null;
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        // Closes the caller's stream after a full read, so the caller must not read from it again.
        inputStream.close();
        // Throws org.json.JSONException when the text is not a single JSON object, including for
        // an empty stream.
        return new JSONObject(sb.toString());
    }
}
