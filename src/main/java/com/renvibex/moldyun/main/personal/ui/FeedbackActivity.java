/*
 * Lets the user write a titled feedback message and send it to the server. A text watcher keeps a
 * running character count out of 300 beside the body. Submit checks that body and title are
 * non-empty, then posts a BeanFeebBack through Vollytools.JsonPost, with a loading dialog shown
 * until either callback closes it. A success code shows a confirmation toast, and other codes are
 * handed to ErrorCodeHelp.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.personal.bean.BeanFeebBack;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

//***************************************************
//* 反馈界面
//*
//* **************************************************

public class FeedbackActivity extends BaseActivity{
    private ImageView mIv_back;
    private TextView mTitle;
    private EditText mInput;
    private TextView mTextnum;
    private TextView mSubmit;
    private EditText mFeedBackTitle;

    @Override
    public int setview() {
        return R.layout.activity_feedback;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mInput = findViewById(R.id.feedback_text);
        mTextnum = findViewById(R.id.feedback_textnum);
        mSubmit = findViewById(R.id.feedback_submit);
        mFeedBackTitle = findViewById(R.id.feedback_title);
    }

    @Override
    public void init() {
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(getResources().getString(R.string.feedback_title));
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mInput.addTextChangedListener(new TextWatcher() {
            // beforeTextChanged sees the old text, so the new length is computed from the change
            // sizes: "abc" with one character replaced by two gives "4/300". The counter only
            // displays the length.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 变更后的字数 = 原长度 - 被替换的字数 + 新增的字数
                mTextnum.setText(charSequence.length()-i1+i2+"/300");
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
                submitFeedback();
            }
        });

    }


    /**
     * Builds the request from trimmed inputs, so a body of only spaces counts as empty. The body
     * is checked before the title, so only the first missing field is reported.
     */
    private void submitFeedback(){
        BeanFeebBack feebBack = new BeanFeebBack();
        feebBack.opsOrderTypeId = 2;
        feebBack.orderContent = mInput.getText().toString().trim();
        feebBack.orderTitle = mFeedBackTitle.getText().toString().trim();
        if(feebBack.orderContent.isEmpty()){
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.feedBackCannotBeEmpty));
            return;
        }
        if(feebBack.orderTitle .isEmpty()){
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.feedBackTitleNOEmpty));
            return;
        }
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_submit));
        Vollytools.getInstance(this).JsonPost(feebBack, new MyCallback<String>() {
            @Override
            public void onError(int i, String errorResult) {
                // Network failures only close the dialog, with no message, and the screen stays
                // open.
                DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // A response that cannot be parsed is only printed, and no toast is shown.
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if(code==Global.JSON_NET_SUCC){
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.submitSucc));
                    }else{
                        ErrorCodeHelp.getInstances(FeedbackActivity.this).processingErrorcode(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Nothing is fetched on load; the form starts empty.
     */
    @Override
    protected void loadDown() {
    }
}
