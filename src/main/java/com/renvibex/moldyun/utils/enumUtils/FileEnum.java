package com.renvibex.moldyun.utils.enumUtils;

import android.os.Environment;

/**
 * Used by the file manager and MyApplication: the file sources and their
 * folders; 最近打开 and 模云 get their folder at run time.
 */
public class FileEnum {
    public enum FileSource {
        手机(Environment.getExternalStorageDirectory().getAbsolutePath()),
        最近打开(null),
        模云(null);

        private String path;

        FileSource(String path) {
            this.path = path;
        }

        public String getName() {
            return name();
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
