/*
 * Screen for writing a fault report about one machine and posting it. init reads the machine id
 * from the intent extra "MachineDetailsToFailureDeclare", and the text box shows a live character
 * count out of 150. Submit sends the text and the id as a BeanFailureDeclare through
 * Vollytools.JsonPost. A success code shows a toast and closes the screen, and other codes go to
 * ErrorCodeHelp. A network error only dismisses the loading dialog, and empty text is turned down
 * before any request is made.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.oee.bean.BeanFailureDeclare;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

public class FailureDeclareActivity extends BaseActivity {

    private ImageView mIv_back;
    private TextView mTitle,  mTextnum, mSubmit;

    /**
     * Set in init so the anonymous listeners and callbacks can refer to this activity.
     */
    private FailureDeclareActivity mThis;

    private EditText mInput;
    /**
     * Stays null if the intent lacks the extra, and is then sent unchanged as relationId.
     */
    private String mMachineId;

    @Override
    public int setview() {
        return R.layout.activity_failure_declare;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mInput = findViewById(R.id.failureDeclare_text);
        mTextnum = findViewById(R.id.failureDeclare_textnum);
        mSubmit = findViewById(R.id.failureDeclare_submit);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(getResources().getString(R.string.monitor_FailureDeclare));
        Intent intent = getIntent();
        if(null != intent){
            mMachineId  = intent.getStringExtra("MachineDetailsToFailureDeclare");
        }
    }

    @Override
    public void setEvents() {

        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mThis.finish();
            }
        });
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // length of the text once the change is applied
                int num=charSequence.length()-i1+i2;
                // For example, typing one character into text of length 10 gives 10 - 0 + 1 = 11,
                // shown as "11/150".
                mTextnum.setText(num+"/150");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFailureDeclare();
            }
        });
    }

    private void submitFailureDeclare(){
        BeanFailureDeclare as=new BeanFailureDeclare();
        String msg=mInput.getText().toString();
        // Only non-empty text is sent; text made only of spaces still counts as non-empty.
        if(msg!=null && !msg.isEmpty()){
            as.relationId=mMachineId;
            as.msgPara=msg;
            // The dialog is dismissed in both onError and onResponse.
            DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_submit));
            Vollytools.getInstance(FailureDeclareActivity.this).JsonPost(as, new MyCallback<String>() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    DialogManger.dismissLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    DialogManger.dismissLoadingDialog();
                    // Parse failures are caught and printed, which leaves the screen open with no
                    // message.
                    try{
                        int errorcode= FastJsonUtils.getIntCode(response);
                        if(errorcode== Global.JSON_NET_SUCC){
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.machineFailureDeclareSucc));
                            mThis.finish();
                        }else{
                            // Any code other than JSON_NET_SUCC is handed to ErrorCodeHelp, and
                            // the screen stays open so the user can retry.
                            ErrorCodeHelp.getInstances(mThis).processingErrorcode(errorcode);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }else {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_FailureDeclareEmpty));
        }
    }

    @Override
    protected void loadDown() {

    }
}
