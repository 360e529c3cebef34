/*
 * Lets the user edit the remark of a task section and submit it. init reads the task id and the
 * current text from the Intent and puts the text in an input capped at 150 characters. A text
 * watcher keeps an "n/150" counter in step with each edit. Submitting rejects empty text with a
 * toast; otherwise it posts the task id and the remark. It closes the screen only when the server
 * answers JSON_NET_SUCC, which lets MakeWorkDetailsActivity reload when control returns to it.
 */
package com.renvibex.moldyun.main.tooling.ui.makeWork;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.tooling.bean.BeanEditSectionRemark;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

public class EditRemarkActivity extends BaseActivity {
    private String mTaskId;
    private String mContent;
    private String hintMessage;
    private EditRemarkActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;
    private TextView mEditTitle;
    private EditText mInput;
    private TextView mTextnum;
    private TextView mSubmit;

    @Override
    public int setview() {
        return R.layout.activity_edit_remark;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mEditTitle = findViewById(R.id.editReMark_title);
        mInput = findViewById(R.id.editReMark_text);
        // 设置最大长度
        InputFilter[] filters = {inputFilter, new InputFilter.LengthFilter(150)};
        mInput.setFilters(filters);
        mTextnum = findViewById(R.id.editReMark_textnum);
        mSubmit = findViewById(R.id.editReMark_submit);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(AppUtil.getRessString(R.string.mfOfflineTask_SectionRemark));

        // Cached once so each empty submit can show it without another resource lookup.
        hintMessage = AppUtil.getRessString(R.string.mf_error_remarkEmpty);

        Intent intent = getIntent();
        if (intent != null) {
            mTaskId = intent.getStringExtra("MakeWorkDetailsIdToEditDetails");
            mContent = intent.getStringExtra("MakeWorkDetailsContentToEditDetails");
        }
        // gone掉不用的控件
        mEditTitle.setVisibility(View.GONE);

        // 设置数据
        mInput.setText(mContent);
    }

    @Override
    public void setEvents() {
        // 返回
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThis.finish();
            }
        });
        // 输入框
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 变化后的字数
                mTextnum.setText(s.length() - count + after + "/150");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 提交
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitEditRemark();
            }
        });
    }

    private void submitEditRemark() {
        BeanEditSectionRemark remark = new BeanEditSectionRemark();
        String mContent = mInput.getText().toString();
        // getText().toString() does not return null, so only the empty check can fire. Text made
        // only of spaces is still sent.
        if (mContent == null || mContent.isEmpty()) {
            ToastUtil.showSecurity(hintMessage);
            return;
        }
        remark.taskId = mTaskId;
        remark.remark = mContent;
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_submit));
        // On a network error only the dialog closes. The screen and the typed text stay, so the
        // user can submit again.
        Vollytools.getInstance(this).JsonPost(remark, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    // A reply with any other code closes the dialog and nothing else: no message
                    // and no finish.
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_altersucc));
                        // finish() runs without setResult. The details screen reloads on any
                        // result for its request code, so it still refreshes.
                        mThis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void loadDown() {

    }
}
