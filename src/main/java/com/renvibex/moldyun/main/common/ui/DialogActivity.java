/*
 * Dialog-style screen that shows a DialogData passed in the launching intent: a title, an optional
 * subtitle and close icon, a button row and a vertical list filled by DialogAdapter. Confirm
 * returns the same DialogData with result code 14. Tapping a file item passes it to
 * AppUtil.fileOperations. An EventBus subscription registered in init opens that file when a
 * download-finished event arrives, or shows a toast when a download-failed event arrives. The
 * subscription is removed in onDestroy.
 */
package com.renvibex.moldyun.main.common.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseDialogActivity;
import com.renvibex.moldyun.main.common.dao.DialogAdapter;
import com.renvibex.moldyun.main.common.data.DialogData;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogActivity extends BaseDialogActivity {

    private DialogActivity mThis;
    private MyRecyclerView mRcv;
    private LinearLayout mOp;
    /** 标题  **/
    private TextView mTitle;
    /** 副标题  **/
    private TextView mTitleHint;
    private ImageView mTitleCancel;
    /** 取消  **/
    private TextView mCancel;
    /** 确认  **/
    private TextView mConfirm;


    /** 接收数据  **/
    private DialogData data;
    /** 文件下载  **/
    private String mOpenFilePath;
    /**
     * The file item tapped last; the download-finished event opens this one, so a newer tap
     * replaces the earlier target.
     */
    private DcFileData dcFileData;

    /** 数据适配器  **/
    private DialogAdapter adapter;
    @Override
    public int setView() {
        return R.layout.activity_dialog;
    }

    @Override
    public void findView() {
        mTitle =  findViewById(R.id.dialgo_Title);
        mTitleHint =  findViewById(R.id.dialgo_title_hint);
        mTitleCancel =  findViewById(R.id.dialgo_title_cancel);
        mRcv = findViewById(R.id.dialgo_xrv);
        mOp = findViewById(R.id.dialgo_op);
        mCancel = findViewById(R.id.dialgo_cancel);
        mConfirm = findViewById(R.id.dialgo_confirm);
    }

    @Override
    public void init() {
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            data = (DialogData) intent.getSerializableExtra("paramObject");
        }
        // Without data there is nothing to show, so the activity finishes before any view is
        // filled or EventBus is registered.
        if (data == null)
        {
            finish();
            return;
        }
        mTitle.setText(data.getTitleName());
        if (StringUtil.isNotNUllEmpty(data.getTitleHint()))
        {
            mTitleHint.setText(data.getTitleHint());
            mTitleHint.setVisibility(View.VISIBLE);
        }else {
            mTitleHint.setVisibility(View.GONE);
        }
        mTitleCancel.setVisibility(data.isShowTitleCancel() ? View.VISIBLE : View.GONE);
        // The button row is shown when at least one of cancel or confirm is enabled.
        mOp.setVisibility((data.isShowCancel() || data.isShowConfirm()) ? View.VISIBLE : View.GONE);


        // The adapter is created here and gets its callback in setEvents. mOpenFilePath, set just
        // below, ends with a separator so that file names can be appended to it.
        adapter = new DialogAdapter(mThis);
        GridLayoutManager manager = new GridLayoutManager(mThis,1,LinearLayoutManager.VERTICAL,false);//设置几列
        mRcv.setLayoutManager(manager);
        mRcv.setAdapter(adapter);
        //文件下载打开文件路径
        mOpenFilePath =  MyApplication.filepath + File.separator;
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void setEvents() {
        mTitleCancel.setOnClickListener(v -> mThis.finish());
        mCancel.setOnClickListener(v -> mThis.finish());
        // Puts data back into the launching intent under the same paramObject key and returns that
        // intent with result code 14 before closing.
        mConfirm.setOnClickListener(v -> {
            Intent intent =getIntent();
            intent.putExtra("paramObject",data);
            setResult(14,intent);
            mThis.finish();
        });
        // Any other adapter action is ignored here.
        adapter.setCallBack((action, o, holder) -> {
            // 1003：文件条目操作
            if (DialogData.FileDownView == action)
            {
                dcFileData = (DcFileData) o;
                AppUtil.fileOperations(mThis,dcFileData, mOpenFilePath,false);
            }
        });
    }

    @Override
    protected void loadDown() {
        // Replaces the adapter's items with data's list and redraws the list.
        adapter.setDatas(data.getDatas());
        adapter.notifyDataSetChanged();
    }

    /**
     * 接受 响应通知
     * @param event 反馈消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Runs on the main thread. A finished download opens the remembered item's path under
        // mOpenFilePath and is ignored if no file item was tapped; any other event id is ignored.
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {//文件下载完成
            if (dcFileData != null) {
                AppUtil.openFile(mThis, dcFileData.getBFilePath(mOpenFilePath));
            }
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {//文件下载失败
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same instance that init registered, so events stop reaching a destroyed
        // activity.
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(mThis);
    }
}
