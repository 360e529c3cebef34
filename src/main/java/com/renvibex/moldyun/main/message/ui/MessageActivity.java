/*
 * Activity that lists message modules in a one-column RecyclerView backed by MessageModlueAdapter
 * in MESSAGE_UI mode. init creates dataBeanList and hands that same object to the adapter, so
 * later refills show up after a notify. loadDown and the reload button both call
 * getSubscriptionData, which posts a BeanMessageModule behind a loading dialog. On a success code
 * with data, it refills the list and shows it. A failed request, an error code, empty data or a
 * parse failure instead switches to the no-data panel. The right title button opens
 * MessageModlueActivity, and onResume redraws the rows from the current list.
 */
package com.renvibex.moldyun.main.message.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.message.bean.BeanMessageModlueALS;
import com.renvibex.moldyun.main.message.bean.BeanMessageModule;
import com.renvibex.moldyun.main.message.dao.MessageModlueAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {
    private MessageActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle,mTitleRight;
    private RecyclerView mRlv;
    private RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataReload;
    private MessageModlueAdapter mAdapter;
    /**
     * The adapter is given this same object, and it is cleared and refilled in place on each
     * successful load.
     */
    private List<BeanMessageModlueALS.DataBean> dataBeanList;
    /**
     * Parsed body of the most recent successful response.
     */
    private BeanMessageModlueALS beanAls;
    private String mTag = MessageActivity.TAG+"MessageActivity";

    @Override
    public int setview() {
        return R.layout.activity_message;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mTitleRight = findViewById(R.id.title_right);
        mRlv = findViewById(R.id.message_Rlv);
        mNoDataHint = findViewById(R.id.include_hint);
        mNoDataText = findViewById(R.id.include_text);
        mNoDataReload = findViewById(R.id.include_reload);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.message_title);
        mTitleRight.setText(R.string.message_subscription);

        // Created before the adapter so that the adapter holds this exact list.
        dataBeanList = new ArrayList<>();
        mAdapter = new MessageModlueAdapter(mThis,dataBeanList,MessageModlueAdapter.MESSAGE_UI);
        // A span count of 1 in vertical orientation lays the items out as a plain vertical list.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mThis,1,GridLayoutManager.VERTICAL,false);
        mRlv.setLayoutManager(linearLayoutManager);
        mRlv.setAdapter(mAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the list already held; no new request is made here.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(ex->finish());
        mTitleRight.setOnClickListener(ex->startActivity(new Intent(mThis, MessageModlueActivity.class)));
        mNoDataReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the same request after a failure or an empty result.
                getSubscriptionData();
            }
        });
    }

    @Override
    protected void loadDown() {
        // The first load uses the same path as the reload button.
        getSubscriptionData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void getSubscriptionData(){
        BeanMessageModule module = new BeanMessageModule();
        // Request body; onlyModule is set to 1 on every call from this screen.
        module.onlyModule=1;
        // Shown before the request; each callback closes it before doing anything else.
        DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(mThis).JsonPost(module, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                DialogManger.dismissLoadingDialog();
                setNodataHint(err);
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // The title button is shown on any response and is hidden again only when the
                // server returns a non-success code.
                mTitleRight.setVisibility(View.VISIBLE);
                try {
                    if (FastJsonUtils.getIntCode(response)==Global.JSON_NET_SUCC){
                        beanAls = FastJsonUtils.getSingleBean(response,BeanMessageModlueALS.class);
                        // Requires a non-empty data list; an empty or missing one takes the else
                        // branch, which hides the list while leaving the old rows in dataBeanList.
                        if (beanAls !=null && beanAls.getData() !=null&& beanAls.getData().size()>0){
                            if (dataBeanList!=null) {
                                dataBeanList.clear();
                            }
                            dataBeanList.addAll(beanAls.getData());

                            // After adding a non-empty page this always holds, so the list is
                            // shown and the panel hidden.
                            if (dataBeanList!=null && dataBeanList.size()>0){
                                mRlv.setVisibility(View.VISIBLE);
                                mNoDataHint.setVisibility(View.GONE);
                            }
                            // Passes back the same list object, then notifies so the rows are
                            // rebuilt.
                            mAdapter.setDataList(dataBeanList);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_now_nodata));
                            setNodataHint(AppUtil.getRessString(R.string.common_now_nodata));
                        }
                    } else {
                        String getStringMessage=FastJsonUtils.getStringMessage(response);
                        setNodataHint(getStringMessage);
                        mTitleRight.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                    setNodataHint(AppUtil.getRessString(R.string.error_data_json));
                }
            }
        });
    }

    /**
     * 模块数据为空
     * @param hint
     */
    private void setNodataHint(String hint){
        // Shows the panel, hides the list and shows the reload button so the user can call
        // getSubscriptionData again.
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(hint);
        mRlv.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

}
