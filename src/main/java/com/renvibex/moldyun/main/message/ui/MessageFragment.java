/*
 * Fragment showing the user's messages in an XRecyclerView with pull-to-refresh and load-more, ten
 * per page. pageNum is the shared state. onRefresh resets it to 1 and onLoadMore raises it before
 * calling loadMessageData. That method reads pageNum to build the request, to choose between
 * replacing and appending, and to choose which spinner to stop; a failed later page steps it back.
 * A long-press pop-up with one entry calls deleItemMessage, which drops the row only after the
 * server reports success. Adapter callbacks either open a linked screen or preview an image. The
 * title button asks for notification permission before opening the subscription screen.
 */
package com.renvibex.moldyun.main.message.ui;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseFragment;
import com.renvibex.moldyun.main.MainActivity;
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

public class MessageFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    private ImageView mIv_back;
    private TextView mTitle,mTitleRight,mNoDataText,mNoDataTextHint;
    private TextView mNoDataReload;
    private RelativeLayout mNoDataHint;
    private MessageAdapter adapter;
    private XRecyclerView xRlv;
    /**
     * Shared with the adapter and mutated in place: cleared on page 1 and appended to on later
     * pages.
     */
    private List<BeanMessageALS.DataBean> baseMessages;
    private MainActivity mThis;
    /**
     * Pages are 1-based; pageSize is also compared with the returned count to detect the last
     * page.
     */
    private int pageSize=10,pageNum=1;

    @Override
    protected int setview() {
        return R.layout.fragment_message_list;
    }

    @Override
    public void findview(View view) {
        mIv_back = view.findViewById(R.id.iv_back);
        mTitle = view.findViewById(R.id.title_name);
        mTitleRight = view.findViewById(R.id.title_right);
        xRlv = view.findViewById(R.id.messageList_xrlv);
        mNoDataHint = view.findViewById(R.id.include_hint);
        mNoDataText = view.findViewById(R.id.include_text);
        mNoDataTextHint = view.findViewById(R.id.include_texthint);
        mNoDataReload= view.findViewById(R.id.include_reload);
    }

    @Override
    public void init() {
        // The host must be MainActivity, otherwise this cast throws.
        mThis = (MainActivity) getActivity();
        mTitle.setText(R.string.message_title);
        mTitleRight.setText(R.string.message_subscription);
        baseMessages=new ArrayList<>();
        xRlv.setRefreshTimeShow(true);
        adapter = new MessageAdapter(mThis,baseMessages);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mThis,1,GridLayoutManager.VERTICAL,false);
        xRlv.setLayoutManager(linearLayoutManager);
        xRlv.setHasShowCustomRefresh(true,1);
        xRlv.setAdapter(adapter);
    }

    @Override
    public void setEvents() {
        xRlv.setLoadingListener(this);
        mTitleRight.setOnClickListener(ex-> {
            // The subscription screen is opened from the permission request's callback rather than
            // directly from the click.
            RxpUtils.getInstances(getActivity()).request(Manifest.permission.POST_NOTIFICATIONS, true, "开启通知需要需要申请通知权限！", granted -> {
                startActivity(new Intent(mThis, MessageModlueActivity.class));
            });

        });
        // Binds a long-press menu with a single delete entry to every item in the list.
        PopupList popupList = new PopupList(mThis);
        ArrayList<String> popupStrings = new ArrayList<>();
        popupStrings.add("删除");
        popupList.bind(xRlv, popupStrings, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                // The pop-up is shown for every item
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                //Deal with the events of pop-up window items, contextView is the pop-up window layout, contextPosition is the long pressed position, position is the pop-up window item position
                int positionId = contextPosition-1;
                BeanMessageALS.DataBean baseMessage = adapter.getBaseMessage(positionId);
                // Nothing is deleted when no message exists at that index.
                if (baseMessage!=null){
                    deleItemMessage(baseMessage, positionId);
                }
            }
        });

        // The adapter reports which action was taken through the type string together with the
        // message it concerns.
        adapter.setCallBack((type, entity) -> {
            BeanMessageALS.DataBean baseMessage= (BeanMessageALS.DataBean) entity;
            if (type=="msgBean"){
                //消息跳转
                if(MsgUtils.isThereLink(baseMessage.getMsgType())){
                    MsgUtils.msgIntentUI(mThis,baseMessage);
                }
            }else if (type=="previewImage"){
                Intent toImageZoomPreviewActivity = new Intent(mThis,ImageZoomOnlyPicActivity.class);
                // The preview screen receives the message's thumbnail under the showPicId extra.
                toImageZoomPreviewActivity.putExtra("showPicId",baseMessage.getThumbnail());
                mThis.startActivity(toImageZoomPreviewActivity);
            }
        });

        mNoDataReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMessageData();
            }
        });
    }

    @Override
    protected void loadDown() {
        loadMessageData();
    }

    @Override
    public void onRefresh() {
        // Without a network the spinner is stopped at once, so it never waits for a response.
        if (NetworUtil.isNetworkEnable()){
            pageNum = 1;
            loadMessageData();
        }else {
            xRlv.refreshComplete();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()){
            // The page number is raised before the request; onError lowers it again if the load
            // fails.
            pageNum = pageNum+1;
            loadMessageData();
        }else {
            xRlv.loadMoreComplete();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }


    /**
     * 加载消息数据
     */
    private void loadMessageData(){
        DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_loading));
        BeanMsgQuery beanMsgQuery = new BeanMsgQuery();
        beanMsgQuery.pageNum = pageNum;
        beanMsgQuery.pageSize = pageSize;
        // The device ref id is cached in Global and filled from UserManager only when empty; it is
        // sent as acceptAddr.
        if (!StringUtil.isNotNUllEmpty(Global.DEVICERefId)){
            Global.DEVICERefId = UserManager.getInstances(mThis).getDeviceRefId();
        }
        beanMsgQuery.acceptAddr = Global.DEVICERefId;
        Vollytools.getInstance(mThis).JsonPost(beanMsgQuery, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                DialogManger.dismissLoadingDialog();
                // Page 1 ends the refresh spinner. A later page ends load-more and steps back, so
                // if page 3 fails pageNum returns to 2 and the next load-more asks for page 3
                // again.
                if (pageNum==1) {
                    xRlv.refreshComplete();
                } else {
                    xRlv.loadMoreComplete();
                    pageNum = pageNum-1;
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    // The matching spinner is stopped before parsing, so it stops even if parsing
                    // throws.
                    if (pageNum==1) {
                        xRlv.refreshComplete();
                    } else {
                        xRlv.loadMoreComplete();
                    }
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanMessageALS singleBean = FastJsonUtils.getSingleBean(response, BeanMessageALS.class);
                        if (singleBean != null && singleBean.getData() != null) {
                            if (singleBean.getData().size() > 0) {
                                // Page 1 replaces the list and later pages append to it.
                                if (pageNum==1 && baseMessages!=null){
                                    baseMessages.clear();
                                }
                                baseMessages.addAll(singleBean.getData());
                                // A short page marks the end: 7 items against a pageSize of 10
                                // sets no-more. A full last page leaves load-more on, and the next
                                // empty page reaches the no-more branch below.
                                if (singleBean.getData().size() != pageSize){
                                    xRlv.setNoMore(true);
                                }
                            } else if (pageNum == 1) {
                                baseMessages.clear();
                                setNodataHint(AppUtil.getRessString(R.string.error_NoMsgTypeSave),AppUtil.getRessString(R.string.error_NoMsgTypeSaveHint));
                            } else {
                                xRlv.setNoMore(true);
                            }
                            // The list is shown again only when it holds rows; otherwise whatever
                            // setNodataHint set stays visible.
                            if (baseMessages.size() > 0){
                                mNoDataHint.setVisibility(View.GONE);
                                xRlv.setVisibility(View.VISIBLE);
                            }
                            adapter.setListData(baseMessages);
                            adapter.notifyDataSetChanged();

                        }
                    } else {
                        // The server's message is shown, but setNodataHint ignores it for pages
                        // after the first.
                        String descriptionString = FastJsonUtils.getStringMessage(response);
                        setNodataHint(descriptionString,"");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setNodataHint(AppUtil.getRessString(R.string.error_data_json),"");
                }
            }
        });
    }

    /**
     * 删除消息
     */
    public void deleItemMessage(BeanMessageALS.DataBean baseMessage, int positionId){
        BeanDeleteMsg beanDeleteMsg = new BeanDeleteMsg();
        beanDeleteMsg.msgSendId = baseMessage.getMsgSendId();
        DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_delete));
        Vollytools.getInstance(mThis).JsonPost(beanDeleteMsg, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                // On failure the list is left untouched.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        // Removes by the index captured at long-press, and only after the server
                        // confirms the delete.
                        baseMessages.remove(positionId);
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
     * 模块数据为空
     * @param hint
     */
    private void setNodataHint(String hint,String hintDesc){
        // Later pages never swap the list for the panel, so rows already loaded stay visible when
        // a load-more fails.
        if (pageNum>1){
            return;
        }
        // The hint line is hidden first and shown again only for a non-empty hintDesc; callers
        // pass "" for a single-line message.
        mNoDataTextHint.setVisibility(View.GONE);
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(hint);
        xRlv.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
        if(hintDesc != null && !hintDesc.isEmpty()){
            mNoDataTextHint.setVisibility(View.VISIBLE);
            mNoDataTextHint.setText(hintDesc);
        }
    }

}
