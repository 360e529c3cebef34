/*
 * Shows the device's messages from every module as one paged, pull-to-refresh list, with the same
 * open, preview and delete handling as the module list. Its query carries page number, page size
 * and device reference id but no module id, and the title is fixed. The right-hand title button
 * requests the notification permission before opening MessageModlueActivity. pageNum is shared by
 * onRefresh, onLoadMore, the response callbacks and setNodataHint. It decides whether a response
 * replaces or extends baseMessages and whether the empty panel may appear.
 */
package com.renvibex.moldyun.main.message.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.home.bean.BeanDeleteMsg;
import com.renvibex.moldyun.main.message.bean.BeanMessageALS;
import com.renvibex.moldyun.main.message.bean.BeanMsgQuery;
import com.renvibex.moldyun.main.message.dao.MessageAdapter;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.MsgUtils;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.rightmenu.PopupList;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the RecyclerView loading listener is implemented; refresh and load-more both reach the
 * server through loadMessageData.
 */
public class MessageLoggingActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    private ImageView mIv_back;
    private TextView mTitle;
    private TextView mTitleRight,mNoDataReload;

    private XRecyclerView xRlv;
    private MessageAdapter adapter;
    private List<BeanMessageALS.DataBean> baseMessages;

    /**
     * pageNum starts at 1 and always names the page being fetched; pageSize is both the request
     * size and the full-page test for the end of the list.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private MessageLoggingActivity mThis;
    private RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataTextHint;

    @Override
    public int setview() {
        return R.layout.activity_message_logging;
    }

    /**
     * Binds the views that init and setEvents use right away, so it must run first.
     */
    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mTitleRight = (TextView) findViewById(R.id.title_right);
        xRlv = findViewById(R.id.messageList_xrlv);

        mNoDataHint = (RelativeLayout) findViewById(R.id.include_hint);
        mNoDataText = (TextView) findViewById(R.id.include_text);
        mNoDataTextHint = (TextView) findViewById(R.id.include_texthint);
        mNoDataReload = (TextView) findViewById(R.id.include_reload);
    }

    /**
     * Sets fixed titles and builds the adapter over the baseMessages list that later loads change
     * in place.
     */
    @Override
    public void init() {
        mThis = this;
        mTitle.setText(R.string.message_title);
        mTitleRight.setText(R.string.message_subscription);
        baseMessages = new ArrayList<>();
        xRlv.setRefreshTimeShow(true);
        adapter = new MessageAdapter(mThis, baseMessages);

        // A one-span vertical grid gives a single-column list.
        GridLayoutManager gm = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        xRlv.setLayoutManager(gm);
        xRlv.setHasShowCustomRefresh(true,1);
        xRlv.setAdapter(adapter);
    }

    /**
     * Needs the adapter from init, so it must run after init.
     */
    @Override
    public void setEvents() {
        xRlv.setLoadingListener(this);
        mTitleRight.setOnClickListener(view -> {
            // The callback does not read hasPermission; it starts MessageModlueActivity whenever
            // RxpUtils invokes it.
            RxpUtils.getInstances(mThis).request("android.permission.POST_NOTIFICATIONS", true, "开启通知需要需要申请通知权限！", hasPermission -> {
                startActivity(new Intent(mThis, MessageModlueActivity.class));
            });
        });
        PopupList list = new PopupList(mThis);
        List<String> menuAllList = new ArrayList<>();
        menuAllList.add("删除");
        list.bind(xRlv, menuAllList, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                // Takes one off the list's position to get the index into baseMessages; for
                // example, contextPosition 1 is the first message, index 0.
                int adapterPosition = contextPosition - 1;
                BeanMessageALS.DataBean baseMessage = adapter.getBaseMessage(adapterPosition);
                if (baseMessage != null) {
                    deleItemMessage(baseMessage,adapterPosition);
                }
            }
        });
        // For msgBean a screen opens only when MsgUtils reports a link for the message type; for
        // previewImage the thumbnail id is passed to the zoom screen.
        adapter.setCallBack((key, o) -> {
            BeanMessageALS.DataBean dataBean = ((BeanMessageALS.DataBean) o);
            if(key=="msgBean") {
                    if (MsgUtils.isThereLink(dataBean.getMsgType())) {
                        MsgUtils.msgIntentUI(mThis, dataBean);
                    }

            }else if(key=="previewImage"){
                Intent mintent_dicm = new Intent(mThis, ImageZoomOnlyPicActivity.class);
                mintent_dicm.putExtra("showPicId", dataBean.getThumbnail());
                mThis.startActivity(mintent_dicm);
            }
        });
        mNoDataReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the current pageNum, which is 1 whenever this panel is visible.
                loadMessageData();
            }
        });
    }


    @Override
    protected void loadDown() {
        // Fetches whatever page pageNum names, which starts at 1.
        loadMessageData();
    }


    /**
     * 下拉刷新时将页数恢复初始，下拉的动画停止，出现一个提示框
     */
    @Override
    public void onRefresh() {
        // Offline, it only stops the spinner and shows a toast, and pageNum stays unchanged.
        if (NetworUtil.isNetworkEnable()) {
            pageNum = 1;
            loadMessageData();
        } else {
            xRlv.refreshComplete();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * 上拉刷新从服务端加载更多的数据
     */
    @Override
    public void onLoadMore() {
        // pageNum is raised first so the query names the next page; a failed request lowers it
        // again in onError.
        if (NetworUtil.isNetworkEnable()) {
            pageNum++;
            loadMessageData();
        } else {
            xRlv.loadMoreComplete();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }


    /**
     * Opens a loading dialog that each callback dismisses, then posts the page query.
     */
    private void loadMessageData() {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        BeanMsgQuery beanMsgQuery = new BeanMsgQuery();
        beanMsgQuery.pageNum = pageNum;
        beanMsgQuery.pageSize = pageSize;
        // The device reference id is loaded from UserManager into Global only when empty, so later
        // calls reuse the cached value.
        if(!StringUtil.isNotNUllEmpty(Global.DEVICERefId)){
            Global.DEVICERefId = UserManager.getInstances(mThis).getDeviceRefId();
        }
        // No moduleId is assigned here, unlike the module list.
        beanMsgQuery.acceptAddr = Global.DEVICERefId;
        Vollytools.getInstance(mThis).JsonPost(beanMsgQuery, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
                // On a failed later page pageNum is stepped back; for example, a failed page 2
                // leaves pageNum at 1 so load-more asks for page 2 again.
                if (pageNum == 1) {
                    xRlv.refreshComplete();
                } else {
                    xRlv.loadMoreComplete();
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    // The spinner is stopped before parsing so it cannot stay on if parsing
                    // throws.
                    if (pageNum == 1) {
                        xRlv.refreshComplete();
                    } else {
                        xRlv.loadMoreComplete();
                    }
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanMessageALS beanMessageNoConstructors = FastJsonUtils.getSingleBean(s, BeanMessageALS.class);
                        if (beanMessageNoConstructors != null&&beanMessageNoConstructors.getData() != null) {
                            if (beanMessageNoConstructors.getData().size() > 0) {
                                // Page 1 replaces the old rows.
                                if (pageNum == 1 && baseMessages!=null) {
                                    baseMessages.clear();
                                }
                                baseMessages.addAll(beanMessageNoConstructors.getData());
                                // A page shorter than pageSize ends load-more; 4 rows against 10
                                // stops it, while exactly 10 keeps it on until an empty page
                                // arrives.
                                if (beanMessageNoConstructors.getData().size() != pageSize) {
                                    xRlv.setNoMore(true);
                                }
                            } else {
                                // Unlike the module list, an empty first page shows only the hint
                                // panel, with no toast. An empty later page ends load-more.
                                if(pageNum==1){
                                    baseMessages.clear();
                                    setNodataHint(AppUtil.getRessString(R.string.error_NoMsgTypeSave), AppUtil.getRessString(R.string.error_NoMsgTypeSaveHint));
                                } else {
                                    xRlv.setNoMore(true);
                                }
                            }
                            // Brings the list back and hides the panel once there is at least one
                            // row.
                            if (baseMessages.size() > 0) {
                                mNoDataHint.setVisibility(View.GONE);
                                xRlv.setVisibility(View.VISIBLE);
                            }
                            adapter.setListData(baseMessages);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-success code puts the server's message in the panel, which
                        // setNodataHint only shows while pageNum is 1.
                        setNodataHint(FastJsonUtils.getStringMessage(s),"");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in the response handling shows the generic data error panel.
                    setNodataHint(AppUtil.getRessString(R.string.error_data_json),"");
                }

            }
        });

    }
    /**
     * 删除选的消息数据
     */
    public void deleItemMessage(BeanMessageALS.DataBean baseMessage,int adapterPosition) {
        BeanDeleteMsg beanDeleteMsg = new BeanDeleteMsg();
        beanDeleteMsg.msgSendId = baseMessage.getMsgSendId();
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_delete));
        Vollytools.getInstance(mThis).JsonPost(beanDeleteMsg, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        baseMessages.remove(adapterPosition);
                        adapter.setListData(baseMessages);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });
    }
    /**
     * Returns when pageNum is above 1, so later-page problems never hide loaded rows. Otherwise it
     * hides the list, shows the reload button and shows the second hint line only when texthint is
     * not null or empty.
     */
    private void setNodataHint(String text, String texthint) {
        if (pageNum > 1) return;
        mNoDataTextHint.setVisibility(View.GONE);
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(text);
        xRlv.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
        if (texthint != null && !texthint.isEmpty()) {
            mNoDataTextHint.setVisibility(View.VISIBLE);
            mNoDataTextHint.setText(texthint);
        }
    }
}
