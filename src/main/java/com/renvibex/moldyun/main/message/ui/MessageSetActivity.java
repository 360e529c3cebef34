/*
 * Lets the user switch one message type on or off as a whole, or switch one of its notification
 * ways, and sends each change with a JSON POST. The type arrives as a serialized bean from
 * MessageTypeSubActivity. loadDown redraws the checkbox and the way list from that bean rather
 * than from their clicked state. The field way records which way a request is for, or null when
 * the whole type is meant. modifyOriginalData reads way to decide what to flip, then clears it and
 * redraws; on success it also sets result 11 so the caller reloads.
 */
package com.renvibex.moldyun.main.message.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.message.bean.BeanMessageModlueALS;
import com.renvibex.moldyun.main.message.bean.BeanMessageSubmit;
import com.renvibex.moldyun.main.message.dao.MessageWayAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

public class MessageSetActivity extends BaseActivity {
    private MessageSetActivity mThis;

    private ImageView mIv_back;
    private TextView mTitle;
    private CheckBox mAllowanceOFF;
    private RecyclerView mMsgWayRlv;
    private MessageWayAdapter mWayAdapter;

    /**
     * The type being edited; modifyOriginalData changes this object in place after a successful
     * whole-type request.
     */
    private BeanMessageModlueALS.DataBean.SysMsgTypeListBean mMsgType;
    /**
     * Set by a way-row click and cleared after each response or a cancelled dialog. Null means the
     * pending request concerns the whole type, and sendStatus then sends 0 as the way id.
     */
    private BeanMessageModlueALS.DataBean.SysMsgTypeListBean.SubscribeTypeEnumBean way;

    private RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataReload;

    @Override
    public int setview() {
        return R.layout.activity_message_way_settings;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mAllowanceOFF = (CheckBox) findViewById(R.id.msgTypeSet_Allowance);
        mMsgWayRlv = (RecyclerView) findViewById(R.id.msgTypeSet_way);
        mNoDataHint = (RelativeLayout) findViewById(R.id.include_hint);
        mNoDataText = (TextView) findViewById(R.id.include_text);
        mNoDataReload = (TextView) findViewById(R.id.include_reload);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.noticeSet);

        Intent intent = getIntent();
        if (intent != null) {
            // The key must match the one MessageTypeSubActivity uses when it starts this screen.
            mMsgType = (BeanMessageModlueALS.DataBean.SysMsgTypeListBean) intent.getSerializableExtra("paramObject");
            mTitle.setText(StringUtil.removeStrNull(mMsgType.getMsgTypeName()));
        }

        //设置通知方式列表
        mWayAdapter = new MessageWayAdapter(mThis);
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mMsgWayRlv.setLayoutManager(manager);
        mMsgWayRlv.setAdapter(mWayAdapter);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        // The request asks for the opposite of the stored status: status 0 sends isOpen true, and
        // status 1 sends false. The box itself is never read. loadDown later sets it from the
        // stored status, so after a failed request it shows the old value again.
        mAllowanceOFF.setOnClickListener(v -> {
            if (mMsgType != null)
                sendStatus(mMsgType.getStatus() == 0);
        });
        mWayAdapter.setListener((titleString, allObj) -> {
            way = (BeanMessageModlueALS.DataBean.SysMsgTypeListBean.SubscribeTypeEnumBean) allObj;
            // A way with status 0 is being turned on and needs no confirmation; turning a way off
            // asks first.
            if (way.getStatus() == 0) {
                sendStatus(true);
            } else {
                DialogParam dialogParam = new DialogParam();
                dialogParam.setTitle(AppUtil.getRessString(R.string.MsgNotificationHint));
                dialogParam.setContent(AppUtil.getRessString(R.string.MsgNotificationHint_Module));
                dialogParam.setBackCancel(false);
                dialogParam.setOutCancel(false);
                dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
                DialogManger.showNormalDialog(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String stats, DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            sendStatus(false);
                        } else {
                            // Cancelling drops the pending way and redraws the rows from the
                            // unchanged data.
                            way = null;
                            mWayAdapter.notifyDataSetChanged();
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void loadDown() {
        if (mMsgType != null) {
            // The checked state follows status 1. This is also how a failed toggle is undone on
            // screen, since modifyOriginalData calls this method after every response.
            mAllowanceOFF.setChecked(mMsgType.getStatus() == 1);
            mWayAdapter.setData(mMsgType);
            mWayAdapter.notifyDataSetChanged();
        }
    }

    public void sendStatus(boolean isOpen) {
        // No loading dialog is shown here. Every callback ends in modifyOriginalData, which resets
        // way and redraws.
        Vollytools.getInstance(mThis).JsonPost(new BeanMessageSubmit(mMsgType.getMsgTypeId(),
                        (way == null ? 0L : way.getTypeEnumId()), isOpen),
                new MyCallback<String>() {

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        modifyOriginalData(false);
                    }


                    @Override
                    public void onResponse(String response) {
                        try {
                            int jsonCode = FastJsonUtils.getIntCode(response);
                            if (jsonCode != Global.JSON_NET_SUCC) {
                                modifyOriginalData(false);
                            } else {
                                modifyOriginalData(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            modifyOriginalData(false);
                        }
                    }

                });
    }

    private void modifyOriginalData(boolean setStatus) {
        // Only a success reports 11 to the caller, which then refetches; a failure leaves the
        // result as it was.
        if (setStatus) setResult(11);
        // With no way pending, a success flips the whole type: status 0 becomes 1, and the
        // checkbox shows checked after loadDown. A failure changes nothing.
        if (way == null) {
            if (setStatus)
                mMsgType.setStatus(mMsgType.getStatus() == 0 ? 1 : 0);
        } else {
            String typeName = way.getTypeEnumName();
            String statusSetText;
            // The label is chosen from the way's status before it is flipped. For a way with
            // status 0, the toast reads the name, the turn-on text and the success word, and only
            // then is the status set to 1.
            if (way.getStatus() == 0) {
                statusSetText = "-开通";
            } else {
                statusSetText = "-关闭";
            }
            String successField;
            if (setStatus) {
                successField = "成功";
            } else {
                successField = "失败";
            }
            ToastUtil.showSecurity(typeName + statusSetText + successField);
            if (setStatus)
                way.setStatus((way.getStatus() == 0 ? 1 : 0));
        }
        // Clearing way here keeps the next checkbox click from being sent as a way change with a
        // stale way id.
        way = null;
        loadDown();
    }

    /**
     * 提示文字
     *
     * @param hintStr
     */
    public void setNodataHint(String hintStr) {
        // A null or empty message falls back to the generic request-failed text, so the panel
        // never shows a blank line.
        if (hintStr == null || hintStr.isEmpty()) {
            hintStr = AppUtil.getRessString(R.string.error_Requestfali);
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(hintStr);
        mMsgWayRlv.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏无数据提示
     */
    public void hintNoData(){
        // Reverses setNodataHint for the list and the panel, but leaves the reload text's
        // visibility as it was.
        mMsgWayRlv.setVisibility(View.VISIBLE);
        mNoDataHint.setVisibility(View.GONE);
    }
}
