/*
 * Shows the subscription settings for one message module passed in through the intent, and sends
 * each toggle change to the server. init reads the module from the "SubscriptionToDetails" extra
 * and copies its message type list into dataBeanList. It then hands that list to
 * SubsriptionAdapter with this activity as its MessageSendListener, so a toggle reported by the
 * adapter arrives at sendStatus. sendStatus posts a BeanMessageSubmit. On any failure it sets the
 * CheckBox back and rewrites the matching entry in dataBeanList through modifyOriginalData, so the
 * list and the box stay in step.
 */
package com.renvibex.moldyun.main.message.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.message.bean.BeanMessageModlueALS;
import com.renvibex.moldyun.main.message.bean.BeanMessageSubmit;
import com.renvibex.moldyun.main.message.dao.MessageSendListener;
import com.renvibex.moldyun.main.message.dao.SubsriptionAdapter;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅二级页面
 * 1。切换时刷新列表
 */
public class SubscriptionActivity extends BaseActivity implements MessageSendListener {
    private String mTag = TAG + "SubscriptionActivity";
    private ImageView mIv_back;
    private TextView mTitle;
    private TextView mTitleRight;
    private ListView mListView;
    /**
     * Set in init and used as the Context for the adapter and for Vollytools.
     */
    private SubscriptionActivity mThis;
    private BeanMessageModlueALS.DataBean dataBean;
    private SubsriptionAdapter adapter;
    /**
     * The adapter is built over this same list, so writing statuses into its entries and calling
     * notifyDataSetChanged is how the screen is redrawn.
     */
    private List<BeanMessageModlueALS.DataBean.SysMsgTypeListBean> dataBeanList;

    @Override
    public int setview() {
        return R.layout.activity_subscription;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mTitleRight = (TextView) findViewById(R.id.title_right);
        mListView = (ListView) this.findViewById(R.id.message_xListView);
    }

    /**
     * Uses the views assigned in findview, so findview must have run first.
     */
    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitleRight.setVisibility(View.GONE);
        dataBeanList = new ArrayList<>();

        //详情
        Intent intent = getIntent();
        // Without the extra, dataBean stays null: the title keeps the layout's text and the
        // adapter gets an empty list.
        if (intent != null) {
            dataBean = (BeanMessageModlueALS.DataBean) intent.getSerializableExtra("SubscriptionToDetails");
        }
        if (dataBean != null) {
            mTitle.setText(dataBean.getModuleName());
            dataBeanList.addAll(dataBean.getSysMsgTypeList());
        }
        adapter = new SubsriptionAdapter(mThis, dataBeanList,this);
        mListView.setAdapter(adapter);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> finish());
        mTitleRight.setOnClickListener(view -> {

        });
    }

    @Override
    protected void loadDown() {

    }

    /**
     * 发送消息切换的状态
     *
     * @param msgTypeId
     * @param typeEnumId
     * @param msgStatus
     */
    @Override
    public void sendStatus(long msgTypeId, long typeEnumId, boolean msgStatus, CheckBox status, String hint) {
        // The request carries only the ids and the requested state; hint is used only in the toast
        // text. For example, hint "X" with msgStatus true shows "X-开通失败" on failure and "X-开通" on
        // success.
        Vollytools.getInstance(mThis).JsonPost(new BeanMessageSubmit(msgTypeId, typeEnumId, msgStatus), new MyCallback<String>() {
            @Override
            public void onError(int e, String message) {
                // An error code of -100 skips the toast, but the box is still reverted.
                if (e != -100) {
                    ToastUtil.showSecurity(hint + (msgStatus ? "-开通" : "-关闭") + "失败");
                }
                status.setChecked(!msgStatus);
                // This receives the requested status and stores the one put back. It only
                // refreshes the list when the ids match.
                modifyOriginalData(msgTypeId, typeEnumId, msgStatus);
            }

            @Override
            public void onResponse(String response) {
                try {
                    // A reply counts as success only when its code equals Global.JSON_NET_SUCC;
                    // any other code is handled like an error.
                    if (FastJsonUtils.getIntCode(response) != Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(hint + (msgStatus ? "-开通" : "-关闭") + "失败");
                        status.setChecked(!msgStatus);
                        modifyOriginalData(msgTypeId, typeEnumId, msgStatus);

                    } else {
                        ToastUtil.showSecurity(hint + (msgStatus ? "-开通" : "-关闭"));
                    }
                } catch (Exception e) {
                    // If the response cannot be parsed, the exception is printed and the
                    // checkbox is put back.
                    e.printStackTrace();
                    ToastUtil.showSecurity(hint + (msgStatus ? "-开通" : "-关闭") + "失败");
                    status.setChecked(!msgStatus);
                    modifyOriginalData(msgTypeId, typeEnumId, msgStatus);
                }


            }
        });
    }

    /**
     * 是否在当前页修改了信息
     *
     * @param msgTypeId
     * @param typeEnumId
     * @param msgStatus
     */
    private void modifyOriginalData(long msgTypeId, long typeEnumId, boolean msgStatus) {
        // Returns at once if init has not yet created the list.
        if (null == dataBeanList) return;
        for (int i = 0; i < dataBeanList.size(); i++) {
            long id = dataBeanList.get(i).getMsgTypeId();
            List<BeanMessageModlueALS.DataBean.SysMsgTypeListBean.SubscribeTypeEnumBean> subscribeTypeEnum =
                    dataBeanList.get(i).getSubscribeTypeEnum();
            // typeEnumId -1 addresses the message type itself; any other value addresses one entry
            // of its subscribeTypeEnum list. The status written is 0 for msgStatus true and 1 for
            // false, so a failed request to turn on stores 0.
            if (id == msgTypeId && typeEnumId == -1) {
                dataBeanList.get(i).setStatus(msgStatus ? 0 : 1);
                adapter.notifyDataSetChanged();
                break;
            } else {
                // When the id matches but no enum entry has this typeEnumId, the outer loop goes
                // on to later items, so a later item with the same id can still take the update.
                if (id == msgTypeId && typeEnumId != -1 && subscribeTypeEnum != null) {
                    for (int j = 0; j < subscribeTypeEnum.size(); j++) {
                        if (subscribeTypeEnum.get(j).getTypeEnumId() == typeEnumId) {
                            subscribeTypeEnum.get(j).setStatus(msgStatus ? 0 : 1);
                            adapter.notifyDataSetChanged();
                            // Returns rather than breaking, because a break would only leave the
                            // inner loop and the outer loop would continue.
                            return;
                        }
                    }

                }
            }
        }
    }


}
