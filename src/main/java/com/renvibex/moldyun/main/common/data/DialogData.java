/*
 * Describes a dialog: its title and hint, which close and confirm controls show, a list of content
 * rows and an optional reference id. The title close mark and the confirm button are shown by
 * default, and the small close mark is hidden. Each Data row carries its own view type, title and
 * value string arrays, an input format string, a ref id and an optional DcFileData. All setters
 * return this, so a dialog can be built in one chained expression. Both nested classes are
 * Serializable, like the outer class.
 */
package com.renvibex.moldyun.main.common.data;

import com.renvibex.moldyun.utils.DICM.DcFileData;

import java.io.Serializable;
import java.util.List;

public class DialogData implements Serializable {
    /**
     * These three codes are values for Data.ViewType.
     */
    public static final int TwoLineOneLineEditView = 1001;//两行显示一行，编辑状态
    public static final int ThreeLineShowDetailView = 1002;//三行完全显示类型

    public static final int FileDownView = 1003;//文件下载类型

    private String titleName;//标题
    private String titleHint;//标题提示信息

    private boolean isShowTitleCancel = true;//是否显示标题叉号
    private boolean isShowCancel;//是否显示小叉号

    private boolean isShowConfirm = true;//是否显示确定按钮

    /**
     * Null until setDatas is called.
     */
    private List<Data> datas;//数据

    private RefParam refParam;

    public RefParam getRefParam() {
        return refParam;
    }

    public DialogData setRefParam(RefParam refParam) {
        this.refParam = refParam;
        return this;
    }

    public String getTitleName() {
        return titleName;
    }

    public DialogData setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public String getTitleHint() {
        return titleHint;
    }

    public DialogData setTitleHint(String titleHint) {
        this.titleHint = titleHint;
        return this;
    }

    public boolean isShowTitleCancel() {
        return isShowTitleCancel;
    }

    public DialogData setShowTitleCancel(boolean showTitleCancel) {
        isShowTitleCancel = showTitleCancel;
        return this;
    }

    public boolean isShowCancel() {
        return isShowCancel;
    }

    public DialogData setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
        return this;
    }

    public boolean isShowConfirm() {
        return isShowConfirm;
    }

    public DialogData setShowConfirm(boolean showConfirm) {
        isShowConfirm = showConfirm;
        return this;
    }

    public List<Data> getDatas() {
        return datas;
    }

    public DialogData setDatas(List<Data> datas) {
        this.datas = datas;
        return this;
    }

    public static class Data implements Serializable {
        private String refId;

        /**
         * A plain int with no check here; the constants in DialogData name three values.
         */
        private int ViewType;//多种View

        private String[] title;//说明文字
        private String[] value;//值

        /**
         * Carries file details for a row, such as one of the FileDownView type.
         */
        private DcFileData dcFileData;


        public DcFileData getDcFileData() {
            return dcFileData;
        }

        public Data setDcFileData(DcFileData dcFileData) {
            this.dcFileData = dcFileData;
            return this;
        }

        public String getRefId() {
            return refId;
        }

        public Data setRefId(String refId) {
            this.refId = refId;
            return this;
        }

        /**
         * Kept as a string and returned unchanged.
         */
        private String format;//输入类型

        public int getViewType() {
            return ViewType;
        }

        public Data setViewType(int viewType) {
            ViewType = viewType;
            return this;
        }

        public String[] getTitle() {
            return title;
        }

        public Data setTitle(String[] title) {
            this.title = title;
            return this;
        }

        public String[] getValue() {
            return value;
        }

        public Data setValue(String[] value) {
            this.value = value;
            return this;
        }

        public String getFormat() {
            return format;
        }

        public Data setFormat(String format) {
            this.format = format;
            return this;
        }

    }

    /**
     * Holds a single reference id for the whole dialog, separate from the refId each Data row
     * carries.
     */
    public static class RefParam implements Serializable{
        private String RefId;


        public String getRefId() {
            return RefId;
        }

        public RefParam setRefId(String refId) {
            RefId = refId;
            return this;
        }
    }
}
