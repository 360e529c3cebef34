/*
 * Shows one module's messages as a paged, pull-to-refresh list and lets the user open, preview or
 * delete each entry. init takes the module id and title from intent extras, or from the launch
 * URI's query when the id extra is zero. It clears that module's unread count and wires the
 * adapter to the shared baseMessages list. Each load posts a BeanMsgQuery for the current pageNum;
 * the response replaces the list on page 1 or appends on later pages. onRefresh and onLoadMore
 * move pageNum, and the callbacks and setNodataHint all read it, so it is the state that ties
 * loading, paging and the empty panel together.
 */
package com.renvibex.moldyun.main.message.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.home.bean.BeanDeleteMsg;
import com.renvibex.moldyun.main.home.data.ModuleManager;
import com.renvibex.moldyun.main.message.bean.BeanMessageALS;
import com.renvibex.moldyun.main.message.bean.BeanMsgQuery;
import com.renvibex.moldyun.main.message.dao.MessageAdapter;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.MsgUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.rightmenu.PopupList;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xlistview.XListView;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个类是模块消息列表数据
 */
public class MessageListActivity extends BaseActivity implements XListView.IXListViewListener,XRecyclerView.LoadingListener {

    /**
     * Holds this activity so the anonymous listeners and network callbacks can reach it; it is set
     * at the start of init.
     */
    private MessageListActivity mThis;
    private TextView mTitle, mTitleRight, mNoDataReload;
    private ImageView mIv_back;

    private XRecyclerView xRlv;
    private MessageAdapter adapter;
    private List<BeanMessageALS.DataBean> baseMessages;

    /**
     * pageSize is sent with every query and also tells when the last page was reached; pageNum is
     * 1-based and always names the page being requested.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Zero means no module id was found; the query then sends null instead of an id.
     */
    private long moduleId;
    private String titleName;
    private String mTag = TAG + "MessageListActivity";
    private RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataTextHint;

    @Override
    public int setview() {
        return R.layout.activity_message_list;
    }

    /**
     * Binds the title bar, list and empty-panel views; init and setEvents dereference these
     * fields, so this must run before them.
     */
    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        xRlv = findViewById(R.id.messageList_xrlv);
        mTitleRight = (TextView) findViewById(R.id.title_right);

        mNoDataHint = (RelativeLayout) findViewById(R.id.include_hint);
        mNoDataText = (TextView) findViewById(R.id.include_text);
        mNoDataTextHint = (TextView) findViewById(R.id.include_texthint);
        mNoDataReload = (TextView) findViewById(R.id.include_reload);
    }

    @Override
    public void init() {
        // Assigned first because the ModuleManager, UserManager and adapter calls below receive
        // mThis.
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        baseMessages = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            // The extras default to 0 and null, and the launch URI is read only when this leaves
            // the id at 0.
            moduleId = intent.getLongExtra("messageToList", 0);
            titleName = intent.getStringExtra("paramString");
            if(moduleId==0){
                Uri data = intent.getData();
                Logger.v(mTag, "onCreate get data uri: " + data);
                if (data != null) {
                    String queryParameter = data.getQueryParameter("moduleId");
                    String queryParameter1 = data.getQueryParameter("msgModuleName");
                    // For example, a URI carrying moduleId=42 sets moduleId to 42, and
                    // msgModuleName becomes the title.
                    moduleId =StringUtil.stringToLong(queryParameter);
                    titleName = queryParameter1;
                }
            }
        }
        // A title is looked up by module id only when the id is positive and no title came with
        // the intent or URI.
        if(moduleId>0&&!StringUtil.isNotNUllEmpty(titleName)) {
            titleName = ModuleManager.getInstances(this).getModuleName("" + moduleId);
        }
        // Falls back to a fixed list title when the module lookup also gave nothing.
        if(StringUtil.isNotNUllEmpty(titleName)){
            mTitle.setText(titleName);
        }else {
            mTitle.setText(R.string.home_messgesList);
        }
        // This runs on every open, also when moduleId stayed 0.
        UserManager.getInstances(mThis).removeUnreadMessage(moduleId, 0);

        xRlv.setRefreshTimeShow(true);
        // The adapter gets the same list object that later loads clear and fill in place, and
        // setListData hands it over again after each change.
        adapter = new MessageAdapter(mThis, baseMessages);

        // A single-span vertical grid, which lays the rows out as a plain one-column list.
        GridLayoutManager gm = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        xRlv.setLayoutManager(gm);
        xRlv.setHasShowCustomRefresh(true,1);
        if (adapter != null) {
            xRlv.setAdapter(adapter);
        }
    }

    /**
     * Uses the adapter built in init, so init must already have run.
     */
    @Override
    public void setEvents() {
        xRlv.setLoadingListener(this);

        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThis.finish();
            }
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
                // The list's position counts one row ahead of the data, so one is subtracted to
                // get the baseMessages index; for example, contextPosition 3 gives index 2.
                int adapterPosition = contextPosition - 1;
                BeanMessageALS.DataBean baseMessage = adapter.getBaseMessage(adapterPosition);
                if (baseMessage != null) {
                    deleItemMessage(baseMessage,adapterPosition);
                }
            }
        });

        // The adapter reports which part of a row was tapped: for msgBean a screen opens only when
        // MsgUtils says the message type has a link, and previewImage opens the zoom screen with
        // the row's thumbnail.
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
                // Requests the current pageNum again; the panel holding this button is only shown
                // while pageNum is 1.
                loadMessageData();
            }
        });
    }

    @Override
    protected void loadDown() {
        loadMessageData();
    }
    /**
     * Shows a loading dialog that both callbacks dismiss, so every request, successful or not,
     * closes it.
     */
    private void loadMessageData() {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        BeanMsgQuery beanMsgQuery = new BeanMsgQuery();
        beanMsgQuery.pageNum = pageNum;
        beanMsgQuery.pageSize = pageSize;
        // For example, moduleId 42 sends 42, while 0 sends null.
        beanMsgQuery.moduleId = moduleId == 0 ? null : Long.valueOf(moduleId);
        // The device reference id is cached in Global and fetched from UserManager only when it is
        // still empty, so later loads reuse it.
        if(!StringUtil.isNotNUllEmpty(Global.DEVICERefId)){
            Global.DEVICERefId = UserManager.getInstances(mThis).getDeviceRefId();
        }
        beanMsgQuery.acceptAddr = Global.DEVICERefId;
        Vollytools.getInstance(mThis).JsonPost(beanMsgQuery, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
                // A failed later page steps pageNum back so the next load-more asks for the same
                // page again; for example, a failure while fetching page 3 leaves pageNum at 2,
                // and the next onLoadMore requests 3 again.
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
                    // The refresh or load-more spinner is stopped before parsing, so it stops even
                    // if parsing throws.
                    if (pageNum == 1) {
                        xRlv.refreshComplete();
                    } else {
                        xRlv.loadMoreComplete();
                    }
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanMessageALS beanMessageNoConstructors = FastJsonUtils.getSingleBean(s, BeanMessageALS.class);
                        if (beanMessageNoConstructors != null&&beanMessageNoConstructors.getData() != null) {
                            if (beanMessageNoConstructors.getData().size() > 0) {
                                // Old rows are dropped whenever page 1 arrives.
                                if (pageNum == 1 && baseMessages!=null) {
                                    baseMessages.clear();
                                }
                                baseMessages.addAll(beanMessageNoConstructors.getData());
                                // A short page marks the end: 7 rows with pageSize 10 disables
                                // load-more. A full page of 10 leaves it on, and a following empty
                                // page then ends it.
                                if (beanMessageNoConstructors.getData().size() != pageSize) {
                                    xRlv.setNoMore(true);
                                }
                            } else {
                                // An empty first page clears the old rows, shows a toast and
                                // switches to the empty panel.
                                if(pageNum==1){
                                    baseMessages.clear();
                                    ToastUtil.showSecurity(getResources().getString(R.string.common_now_nodata));
                                    setNodataHint(AppUtil.getRessString(R.string.error_NoMsgTypeSave), AppUtil.getRessString(R.string.error_NoMsgTypeSaveHint));
                                } else {
                                    xRlv.setNoMore(true);
                                }
                            }
                            // This brings the list back after an earlier empty or error panel had
                            // hidden it.
                            if (baseMessages.size() > 0) {
                                mNoDataHint.setVisibility(View.GONE);
                                xRlv.setVisibility(View.VISIBLE);
                            }
                            adapter.setListData(baseMessages);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-success code shows the server's message text in the empty panel,
                        // but only when pageNum is 1.
                        setNodataHint(FastJsonUtils.getStringMessage(s),"");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while handling the response, including in the code above,
                    // shows the generic data error in the panel.
                    setNodataHint(AppUtil.getRessString(R.string.error_data_json),"");
                }

            }
        });

    }
    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        if (NetworUtil.isNetworkEnable()) {
            pageNum = 1;
            loadMessageData();
        } else {
            xRlv.refreshComplete();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }
    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            pageNum++;
            loadMessageData();
        } else {
            xRlv.loadMoreComplete();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * Returns when pageNum is above 1, so a failed or empty later page leaves the loaded rows on
     * screen. The secondary hint line is hidden first and shown again only when texthint has text.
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

}
