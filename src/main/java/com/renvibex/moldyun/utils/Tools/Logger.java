/*
 * Gates Android logcat output, plus a copy written through Logger2File, behind two switches: the
 * DEBUG field and isOpenLogger. setOpenLogger stores isOpenLogger through SPUtil and
 * initOpenLogger reads it back, so initOpenLogger must run at startup for a saved choice to apply.
 * Each level (v, d, i, w, e) has four overloads: an object turned into text by toJson, a tagged
 * object, a message with a throwable whose trace comes from getStackTraceString, and a
 * String.format template. Tagged overloads prefix TAG to the logcat tag but pass the bare tag to
 * the file writer.
 */
package com.renvibex.moldyun.utils.Tools;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

/**
 * describe：打印Log日志
 */
public class Logger {

    public static final String UNI_TAG = "onUniMPLogger";

    /**
     * Public and not assigned in the code here; when true, every level method logs whatever the
     * saved switch says, because each checks DEBUG || isOpenLogger.
     */
    public static boolean DEBUG;
    /**
     * Starts false on each process start and stays false until initOpenLogger loads the persisted
     * value or setOpenLogger is called.
     */
    private static boolean isOpenLogger = false;

    public static boolean isCloseAccess = false;


    /**
     * 开关控制接口
     */
    public static void setOpenLogger(boolean isOpenLogger) {
        // The field is updated first so logging changes at once; the SPUtil write under the key
        // isOpenLogger is what initOpenLogger reads on a later launch.
        Logger.isOpenLogger = isOpenLogger;
        SPUtil.putBoolean("isOpenLogger", isOpenLogger);

    }

    /**
     * 加载已保存的开关配置
     */
    public static void initOpenLogger() {
        // Falls back to false when nothing has been saved under the key.
        isOpenLogger = SPUtil.getBoolean("isOpenLogger", false);

    }

    public static final String TAG = "Logger:moldyun";

    public static void v(Object msg) {
        if (DEBUG || isOpenLogger) {
            // A String passes through whole; any other object becomes JSON cut to 500 characters,
            // and the same text goes to logcat and to the file.
            String json = toJson(msg);
            Log.v(TAG, json);
            Logger2File.log2File(TAG, json);
        }
    }

    public static void v(String tag, Object msg) {
        if (DEBUG || isOpenLogger) {
            String json = toJson(msg);
            // The logcat tag is a plain concatenation with no separator: tag "Net" gives
            // "Logger:moldyunNet", while the file entry gets just "Net".
            Log.v(TAG + tag, json);
            Logger2File.log2File(tag, json);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (DEBUG || isOpenLogger) {
            // A null throwable, or an UnknownHostException anywhere in its cause chain, adds an
            // empty string, so the message only gains a trailing newline.
            msg = msg + "\n" + getStackTraceString(tr);
            Log.v(TAG + tag, String.valueOf(msg));
            Logger2File.log2File(tag, msg);
        }
    }

    public static void v(String tag, String format, Object... args) {
        if (DEBUG || isOpenLogger) {
            // Formatting runs only after the switch check, so disabled logging costs no
            // formatting; a template that doesn't match its args throws from String.format.
            String msg = String.format(format, args);
            Log.v(TAG + tag, String.valueOf(msg));
            Logger2File.log2File(tag, msg);
        }
    }

    public static void d(Object msg) {
        if (DEBUG || isOpenLogger) {
            String json = toJson(msg);
            Log.d(TAG, json);
            Logger2File.log2File(TAG, json);
        }
    }

    public static void d(String tag, Object msg) {
        if (DEBUG || isOpenLogger) {
            String json = toJson(msg);
            Log.d(TAG + tag, json);
            Logger2File.log2File(tag, json);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (DEBUG || isOpenLogger) {
            msg = msg + "\n" + getStackTraceString(tr);
            Log.d(TAG + tag, String.valueOf(msg));
            Logger2File.log2File(tag, msg);
        }
    }

    public static void d(String tag, String format, Object... args) {
        if (DEBUG || isOpenLogger) {
            String msg = String.format(format, args);
            Log.d(TAG + tag, String.valueOf(msg));
            Logger2File.log2File(tag, msg);
        }
    }

    public static void i(Object msg) {
        if (DEBUG || isOpenLogger) {
            String json = toJson(msg);
            Log.i(TAG, json);
            Logger2File.log2File(TAG, json);
        }
    }

    public static void i(String tag, Object msg) {
        if (DEBUG || isOpenLogger) {
            String json = toJson(msg);
            Log.i(TAG + tag, json);
            Logger2File.log2File(tag, json);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (DEBUG || isOpenLogger) {
            msg = msg + "\n" + getStackTraceString(tr);
            Log.i(TAG + tag, String.valueOf(msg));
            Logger2File.log2File(tag, msg);
        }
    }

    public static void i(String tag, String format, Object... args) {
        if (DEBUG || isOpenLogger) {
            String msg = String.format(format, args);
            Log.i(TAG + tag, String.valueOf(msg));
            Logger2File.log2File(tag, msg);
        }
    }

    public static void w(Object msg) {
        if (DEBUG || isOpenLogger) {
            String json = toJson(msg);
            Log.w(TAG, json);
            Logger2File.log2File(TAG, json);
        }
    }

    public static void w(String tag, Object msg) {
        if (DEBUG || isOpenLogger) {
            String json = toJson(msg);
            Log.w(TAG + tag, json);
            Logger2File.log2File(tag, json);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (DEBUG || isOpenLogger) {
            msg = msg + "\n" + getStackTraceString(tr);
            Log.w(TAG + tag, String.valueOf(msg));
            Logger2File.log2File(tag, msg);
        }
    }

    public static void w(String tag, String format, Object... args) {
        if (DEBUG || isOpenLogger) {
            String msg = String.format(format, args);
            Log.w(TAG + tag, String.valueOf(msg));
            Logger2File.log2File(tag, msg);
        }
    }

    public static void e(Object msg) {
        if (DEBUG || isOpenLogger) {
            String json = toJson(msg);
            Log.e(TAG, json);
            Logger2File.log2File(TAG, json);
        }
    }

    public static void e(String tag, Object msg) {
        if (DEBUG || isOpenLogger) {
            String json = toJson(msg);
            Log.e(TAG + tag, json);
            Logger2File.log2File(tag, json);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG || isOpenLogger) {
            msg = msg + "\n" + getStackTraceString(tr);
            Log.e(TAG + tag, String.valueOf(msg));
            Logger2File.log2File(tag, msg);
        }
    }

    public static void e(String tag, String format, Object... args) {
        if (DEBUG || isOpenLogger) {
            String msg = String.format(format, args);
            Log.e(TAG + tag, String.valueOf(msg));
            Logger2File.log2File(tag, msg);
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public static void sysout(String msg) {
        try {

            Log.v(TAG, msg);
            Logger2File.log2File(TAG, msg);


        } catch (Throwable e) {

        }
    }


    /**
     * When logging is on, the full trace goes to standard error and the Throwable to the file.
     * When it is off, one logcat line is still written, e.g. "class[MainActivity],
     * java.io.IOException: x", with "Unknow" when cls is null.
     */
    public static void printExc(Class<?> cls, Throwable t) {
        try {
            if (DEBUG || isOpenLogger) {
                t.printStackTrace();
                Logger2File.log2File(TAG, t);
            } else
                Log.v(TAG, String.format("class[%s], %s", cls == null ? "Unknow" : cls.getSimpleName(), t + ""));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a String unchanged and any other value as fastjson text truncated to its first 500
     * characters; e.g. a 720-character JSON string comes back as characters 0 to 499.
     */
    public static String toJson(Object msg) {
        if (msg instanceof String) {
            return msg.toString();
        } else {
            String json = JSON.toJSONString(msg);
            if (json.length() > 500) {
                json = json.substring(0, 500);
            }
            return json;
        }
    }

    /**
     * Walks the cause chain from tr. If any link is an UnknownHostException the whole trace is
     * dropped, so an IOException caused by one yields "". Otherwise the full printStackTrace
     * output of tr, causes included, is captured into a string.
     */
    static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        // 网络不可达类异常不输出堆栈
        Throwable t = tr;
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        // Flushes so everything printed through the PrintWriter is in the StringWriter before it
        // is read.
        pw.flush();
        return sw.toString();
    }
}
