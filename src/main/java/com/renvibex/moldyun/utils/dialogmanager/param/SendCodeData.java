/*
 * Holds the settings for a dialog that takes a number and a message code, and extends BaseDialog.
 * The constructor fills opL and opR with cancel and save texts and sets the code hint, all read by
 * resource id through AppUtil.getRessString. setOp and setNumData are shortcuts that each set two
 * fields at once. The other methods only store and return values, and sendView keeps whatever
 * TextView reference is passed in.
 */
package com.renvibex.moldyun.utils.dialogmanager.param;

import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;

public class SendCodeData extends BaseDialog {
    /**
     * The close, delete and number-view flags all start true.
     */
    private boolean showCloseImg = true;
    private boolean showDeleteImg = true;
    private String num;
    private String numHint;
    private String msgCode;
    private TextView sendView;
    private String codeHint;
    private boolean numViewEnable = true;


    public boolean isShowCloseImg() {
        return showCloseImg;
    }

    public void setShowCloseImg(boolean showCloseImg) {
        this.showCloseImg = showCloseImg;
    }

    /**
     * A new instance therefore already has both button texts and a code hint; later calls to setOp
     * or setCodeHint overwrite them.
     */
    public SendCodeData() {
        setOp(AppUtil.getRessString(R.string.common_cancel), AppUtil.getRessString(R.string.common_save));
        setCodeHint(AppUtil.getRessString(R.string.po_material_input));
    }

    public void setOp(String opL, String opR) {
        setOpL(opL);
        setOpR(opR);
    }

    public void setNumData(String num, String numHint) {
        setNum(num);
        setNumHint(numHint);
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNumHint() {
        return numHint;
    }

    public void setNumHint(String numHint) {
        this.numHint = numHint;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public TextView getSendView() {
        return sendView;
    }

    public void setSendView(TextView sendView) {
        this.sendView = sendView;
    }

    public String getCodeHint() {
        return codeHint;
    }

    public void setCodeHint(String codeHint) {
        this.codeHint = codeHint;
    }

    public boolean isShowDeleteImg() {
        return showDeleteImg;
    }

    public void setShowDeleteImg(boolean showDeleteImg) {
        this.showDeleteImg = showDeleteImg;
    }

    public boolean isNumViewEnable() {
        return numViewEnable;
    }

    public void setNumViewEnable(boolean numViewEnable) {
        this.numViewEnable = numViewEnable;
    }
}
