/*
 * Holds the settings every dialog shares: a title that starts as an empty string, and two cancel
 * flags that start false. The texts opL and opR stay null until set. DialogParam and SendCodeData
 * build on it.
 */
package com.renvibex.moldyun.utils.dialogmanager.param;

public class BaseDialog {
    private String title = "";

    private boolean isOutCancel;
    private boolean isBackCancel;

    public boolean isOutCancel() {
        return isOutCancel;
    }

    public void setOutCancel(boolean outCancel) {
        isOutCancel = outCancel;
    }

    public boolean isBackCancel() {
        return isBackCancel;
    }

    public void setBackCancel(boolean backCancel) {
        isBackCancel = backCancel;
    }

    /**
     * Both stay null until a setter runs; SendCodeData sets them in its constructor through setOp.
     */
    private String opL;
    private String opR;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOpL() {
        return opL;
    }

    public void setOpL(String opL) {
        this.opL = opL;
    }

    public String getOpR() {
        return opR;
    }

    public void setOpR(String opR) {
        this.opR = opR;
    }
}
