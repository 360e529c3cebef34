/*
 * Appends timestamped lines to one file per day under a log directory, preferring external app
 * storage and falling back to internal storage. The Throwable overload turns the stack trace into
 * text and goes through the same writer. That writer is synchronized on the class, so lines from
 * different threads do not interleave.
 */
package com.renvibex.moldyun.utils.Tools;

import android.content.Context;

import com.renvibex.moldyun.app.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Used by Logger: appends each log line to a daily file under the app's
 * files dir, log/yyyy-MM-dd.log.
 */
public class Logger2File {

    public static void log2File(String tag, Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        log2File(tag, sw.toString());
    }

    public static synchronized void log2File(String tag, String msg) {
        Context context = MyApplication.getInstance();
        // Nothing is written before the application instance exists.
        if (context == null) return;
        File dir = context.getExternalFilesDir("log");
        if (dir == null) dir = new File(context.getFilesDir(), "log");
        // If the directory cannot be created, the line is dropped silently.
        if (!dir.exists() && !dir.mkdirs()) return;
        // One Date serves for both the file name and the line time, so a line written at midnight
        // lands in the file that matches its stamp.
        Date now = new Date();
        File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now) + ".log");
        // The file is opened in append mode and closed after each line; write errors are only
        // printed.
        try (FileWriter w = new FileWriter(file, true)) {
            w.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(now) + " " + tag + ": " + msg + "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
