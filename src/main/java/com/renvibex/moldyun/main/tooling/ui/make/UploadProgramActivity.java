/*
 * Sends a request to upload a machine's program and switches the screen between three states:
 * uploading, failed and succeeded. init reads the program data bean and a machine id from the
 * launching Intent, and shows the bean's file list in a one-column list. unLoadProgram posts a
 * request built from that id and Global.DEVICERefId. Its callback routes to upLoadSucc or
 * upLoadFail. On success a countdown held in the field time starts at 3, then sets result code 11
 * and closes the screen. On failure the upload button comes back so the user can retry.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.OneDataRlvAdapter;
import com.renvibex.moldyun.main.tooling.bean.BeanBuildProgramALS;
import com.renvibex.moldyun.main.tooling.bean.BeanProgramUpLoad;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.Timer;

public class UploadProgramActivity extends BaseActivity {

    private UploadProgramActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;
    private TextView mMachineTitle;
    private MyRecyclerView mRlv;
    private ImageView mImg;
    private TextView mHint;
    private LinearLayout mTimeRoot;
    private TextView mTime;
    private TextView mUpLoad;
    private LinearLayout mRoot;
    private TextView mFailHint;

    /**
     * Stays null when there is no Intent or no "paramObject" extra; init then leaves both the file
     * list and the machine title unset.
     */
    private BeanBuildProgramALS.DataBean data;
    /**
     * Holds 0 when the "paramLongId" extra is absent.
     */
    private long machineId;

    private OneDataRlvAdapter mAdapter;
    /**
     * Seconds left in the countdown after a successful upload. upLoadSucc resets it to 3, so a
     * later success starts again from 3 instead of from 0 or below.
     */
    private int time = 3;

    @Override
    public int setview() {
        return R.layout.activity_upload_program;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mMachineTitle = findViewById(R.id.mf_uploadProgram_machineTitle);
        mRlv = findViewById(R.id.mf_uploadProgram_rlv);
        mImg = findViewById(R.id.mf_uploadProgram_img);
        mHint = findViewById(R.id.mf_uploadProgram_hint);
        mTimeRoot = findViewById(R.id.mf_uploadProgram_timeRoot);
        mTime = findViewById(R.id.mf_uploadProgram_time);
        mUpLoad = findViewById(R.id.mf_uploadProgram_upload);
        mRoot = findViewById(R.id.mf_uploadProgram_root);
        mFailHint = findViewById(R.id.mf_uploadProgram_failHint);
    }

    @Override
    public void init() {
        mThis = this;
        mTitle.setText(R.string.mf_uploadProgram);

        mIv_back.setImageResource(R.mipmap.nav_ic_back);

        Intent intent = getIntent();
        if (intent != null) {
            data = (BeanBuildProgramALS.DataBean) intent.getSerializableExtra("paramObject");

            machineId = intent.getLongExtra("paramLongId", 0);
        }

        // A span count of 1 makes the grid behave as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mThis,
                1, GridLayoutManager.VERTICAL, false);
        mAdapter = new OneDataRlvAdapter(mThis);
        if (data != null) {
            mAdapter.setDatas(data.getFileList());
            mMachineTitle.setText(data.getMachineName() + AppUtil.getRessString(R.string.mf_machineProgram));
        }
        mRlv.setLayoutManager(gridLayoutManager);
        mRlv.setAdapter(mAdapter);

    }

    @Override
    public void setEvents() {
        // 返回键
        mIv_back.setOnClickListener(v -> {
            mThis.finish();

        });
        // 上传
        mUpLoad.setOnClickListener(v -> {
            unLoadProgram();
        });
    }

    @Override
    protected void loadDown() {
        // loadDown also starts the upload, so a request can begin without the user pressing the
        // upload button.
        unLoadProgram();
    }

    // 上传程序单
    private void unLoadProgram() {
        BeanProgramUpLoad load = new BeanProgramUpLoad();
        load.machineId = StringUtil.longRemoveZero(machineId);
        load.appMcId = Global.DEVICERefId;

        mImg.setImageResource(R.mipmap.tips_ic_uploading);
        mHint.setText(R.string.mf_upLoadProgram_upLoading);
        mHint.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_white)));

        // INVISIBLE keeps the button's layout space, so the screen does not shift. A hidden view
        // takes no clicks, so a second upload cannot start from this button until a result shows
        // it again.
        mUpLoad.setVisibility(View.INVISIBLE);
        mTimeRoot.setVisibility(View.GONE);

        // The 0x80 alpha gives a half-transparent black backdrop while uploading. upLoadSucc
        // replaces it with opaque white, and upLoadFail leaves it unchanged.
        mRoot.setBackgroundColor(Color.parseColor("#80000000"));

        // Clears any message left by an earlier failed attempt.
        mFailHint.setText("");

        // 请求超时设为900s
        load.setNetTime(15 * 60 * 1000);

        Vollytools.getInstance(mThis).JsonPost(load, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                // A network error shows the failure state with the error text s as its message.
                upLoadFail(s);
            }

            @Override
            public void onResponse(String s) {

                try {
                    int code = FastJsonUtils.getIntCode(s);

                    // Any code other than JSON_NET_SUCC counts as a failure and shows the server's
                    // message; an exception while parsing shows the failure state with no message.
                    if (code == Global.JSON_NET_SUCC) {
                        upLoadSucc();
                    } else {
                        String msg = FastJsonUtils.getStringMessage(s);
                        upLoadFail(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse exception still shows the failure state, with an empty message.
                    upLoadFail("");
                }

                // After either branch, the loading dialog is closed and the whole response string
                // s is passed to the toast.
                DialogManger.dismissLoadingDialog();
                ToastUtil.showSecurity(s);
            }
        });

    }

    // 上传成功
    private void upLoadSucc() {
        time = 3;
        // The first label uses an upper-case "S", while each tick writes a lower-case "s".
        mTime.setText(time + "S");

        mImg.setImageResource(R.mipmap.tips_ic_upload_succeeded);
        mHint.setText(R.string.mf_upLoadProgram_upLoadSucc);
        // The hint text and its colour change together. upLoadFail changes only the text, so a
        // failed attempt keeps the colour set in unLoadProgram.
        mHint.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));

        mUpLoad.setVisibility(View.INVISIBLE);
        mTimeRoot.setVisibility(View.VISIBLE);

        mRoot.setBackgroundColor(Color.parseColor("#ffffff"));

        // 倒计时
        ThreadUtils.TimerTask(mThis, 1000, 1000, (Timer timer) -> {
            time--;
            mTime.setText(time + "s");
            if (time == 0) {
                // 终止计时器
                if (timer != null) {
                    timer.cancel();
                }
                // Result code 11 reports the finished upload to whichever screen started this one
                // for a result.
                setResult(11);
                mThis.finish();
            }
        });
    }

    // 上传失败
    private void upLoadFail(String msg) {
        mImg.setImageResource(R.mipmap.tips_ic_upload_failed);
        mHint.setText(R.string.mf_upLoadProgram_upLoadFail);

        // Showing the button again allows a retry, which runs unLoadProgram and its whole state
        // reset once more.
        mUpLoad.setVisibility(View.VISIBLE);
        mTimeRoot.setVisibility(View.GONE);

        // msg is empty after a parse exception, which leaves the failure detail blank.
        mFailHint.setText(msg);
    }

}
