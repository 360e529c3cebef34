/*
 * Upload-file bean whose getRefId override returns the fileRefId field that the caller sets.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.utils.upLoadFile.bean.BeanUpLoadFiles;

public class BeanOtsUpLoadFiles extends BeanUpLoadFiles {

    public String fileRefId;
    public String factoryId;
    public String pathName;

    @Override
    public String getRefId() {
        return fileRefId;
    }
}
