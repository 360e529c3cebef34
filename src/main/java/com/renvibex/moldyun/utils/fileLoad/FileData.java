/*
 * Describes one file-system entry for display: the constructor derives a display name and suffix
 * from the path, and setDescribe builds a one-line label from a timestamp and a size. Call setFile
 * first, since isFile picks a byte-size or an item-count label and decides whether fileSize is
 * stored.
 */
package com.renvibex.moldyun.utils.fileLoad;

import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;

public class FileData implements Serializable {
    private String filePath, fileName, describe, suffix;
    private long fileSize, time;
    private boolean isFile;

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isFile() {
        return isFile;
    }

    public void setFile(boolean file) {
        isFile = file;
    }

    public long getTime() {
        return time;
    }

    public String getSuffix() {
        return suffix;
    }

    public FileData(String filePath) {
        this.filePath = filePath;
        setFileName(filePath);
    }

    private void setFileName(String path) {
        if (StringUtil.isNotNUllEmpty(path)) {
            // With no "/" or ".", lastIndexOf gives -1 and the cut keeps the whole path, so
            // "notes" gets the suffix "notes".
            fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
            suffix = path.substring(path.lastIndexOf(".") + 1, path.length());
        }
        // "a!!Report!!1.pdf" splits into three parts and becomes "Report.pdf"; any other part
        // count leaves the name as is.
        if (StringUtil.isNotNUllEmpty(fileName) && fileName.contains("!!")) {
            String[] ss = fileName.split("!!");
            if (ss != null && ss.length == 3) {
                fileName = ss[1] + "." + suffix;
            }

        }
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Returns null unless the name contains '-'; otherwise it splits the part before the first '.'
     * (the whole name when there is none) on '-', so "A-B.txt" gives ["A", "B"].
     */
    public String[] getTaskName() {
        String[] taskName = null;
        if (fileName != null && fileName.contains("-")) {
            int dot = fileName.indexOf(".");
            String name = dot >= 0 ? fileName.substring(0, dot) : fileName;
            taskName = name.split("-");
        }
        return taskName;
    }

    public void setDescribe(long time, long fileSize) {
        this.time = time;
        long today = DateUtils.getTodayZero();
        // 86400000 ms is one day; a time exactly equal to either boundary falls through to the
        // full date format.
        long yesterDay = today - 86400000;
        if (time > today) {
            describe = "今天 " + DateUtils.getDate(time, DateUtils.timeformatHm);
        } else if (time < today && time > yesterDay) {
            describe = "昨天 " + DateUtils.getDate(time, DateUtils.timeformatHm);
        } else {
            describe = DateUtils.getDate(time, DateUtils.timeformatYMdHm);
        }


        if (isFile) {
            setFileSize(fileSize);
            if (fileSize < 1024) {

                describe += " - " + fileSize + "B";
            } else if (fileSize >= 1024 && fileSize < 1024 * 1024) {

                // The int cast applies to the quotient before * 100 / 100, so sizes truncate to
                // whole units: 1536 bytes gives 1.5, then "1KB".
                describe += " - " + (int) ((float) fileSize / 1024) * 100 / 100 + "KB";
            } else {
                describe += " - " + (int) ((float) fileSize / (1024 * 1024)) * 100 / 100 + "MB";
            }
        } else {
            // For a directory the size argument is shown as an item count, and fileSize is not
            // updated.
            describe += " | " + fileSize + "项";
        }


    }

    public String getDescribe() {
        return describe;
    }

}
