/*
 * Shows one pending purchase request with its header details and item list, and lets the user
 * assign a buyer to one request item. initData reads the request id, item id, status and buyer
 * name from the launching intent and builds two header rows. loadDown calls getData, which posts a
 * request and fills the top view through initHeard and the list through infoAdapter. Tapping the
 * buyer row opens TaskUserActivity with request code 14, and childOnActivityResult stores the pick
 * in paramBuyUser and header row 1. Confirm then calls setBuyer, which on success sets result 11
 * and finishes.
 */
package com.renvibex.moldyun.main.buy.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.buy.bean.BeanBaseBuyItem;
import com.renvibex.moldyun.main.buy.bean.BeanSettingBuyer;
import com.renvibex.moldyun.main.buy.bean.BeanWaitBuyTaskItemList;
import com.renvibex.moldyun.main.buy.bean.BeanWaitBuyTaskItemListALS;
import com.renvibex.moldyun.main.buy.dao.WaitBuyItemAdapter;
import com.renvibex.moldyun.main.common.base.HeaderInfo;
import com.renvibex.moldyun.main.common.data.TaskUserParam;
import com.renvibex.moldyun.main.common.ui.BaseEditActivity;
import com.renvibex.moldyun.main.common.ui.TaskUserActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.ColorEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.HeaderInfoView;

import java.util.ArrayList;
import java.util.List;

public class WaitBuyTaskDetailActivity extends BaseEditActivity {
    /**
     * Holds this activity so lambdas and anonymous callbacks can use it as a context and call
     * finish.
     */
    private WaitBuyTaskDetailActivity mThis;
    private HeaderInfoView mBaseInfo;
    private List<HeaderInfo> headerList;
    private TextView priority;
    private TextView summary;
    private TextView cpNo;
    private TextView buyUser;
    private TextView cpUser;
    private TextView cpDate;
    private long buyPrId;//购买申请id  用于请求明细
    private long buyprItemId;//购买明细id
    private int status;//采购状态
    /**
     * Stays null until a buyer is picked, and setBuyer clears it again after any server reply, so
     * a second confirm needs a new pick.
     */
    private TaskUserParam paramBuyUser;//采购员参数
    private WaitBuyItemAdapter infoAdapter;
    private List<BeanBaseBuyItem> datas;
    private String buyerName;//采购员名
    @Override
    public void childOnActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 14:
                switch (resultCode){
                    case 13:
                        if (data!=null){
                            TaskUserParam paramObject = (TaskUserParam) data.getSerializableExtra("paramObject");
                            if(paramObject==null){
                                paramBuyUser = paramObject;
                                // Index 1 is the buyer row added second in initData, so this code
                                // depends on the header row order set there.
                                headerList.get(1).setContent("");
                                headerApdater.notifyDataSetChanged();
                            }else{
                                paramBuyUser = paramObject;
                                // Shows the chosen name with surrounding spaces trimmed in the
                                // buyer row, and notifyDataSetChanged redraws the header list.
                                headerList.get(1).setContent(paramBuyUser!=null?paramBuyUser.getSeleName().trim():"");
                                headerApdater.notifyDataSetChanged();
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected int getHeadTopView() {
        return R.layout.heard_top_po_waitbuy_layout;
    }

    @Override
    public void initView() {
        // The views are looked up inside mHeardTopView, which is inflated from the layout that
        // getHeadTopView returns, so these ids must exist in that layout.
        mBaseInfo = (HeaderInfoView) mHeardTopView.findViewById(R.id.ht_po_waitBuyDetail);
        priority = (TextView) mHeardTopView.findViewById(R.id.po_waitBuyDetail_priority);
        summary = (TextView) mHeardTopView.findViewById(R.id.po_waitBuyDetail_Summary);
        cpNo = (TextView) mHeardTopView.findViewById(R.id.po_waitBuyDetail_cpNo);
        buyUser = (TextView) mHeardTopView.findViewById(R.id.po_waitBuyDetail_buyUser);
        cpUser = (TextView) mHeardTopView.findViewById(R.id.po_waitBuyDetail_cpUser);
        cpDate = (TextView) mHeardTopView.findViewById(R.id.po_waitBuyDetail_cpDate);
    }

    @Override
    public void initData() {
        mFiltrate.setVisibility(View.INVISIBLE);
        mThis = this;
        Intent intent = getIntent();
        if(intent!=null){
            // Missing extras default to 0 or null, and a buyPrId of 0 makes loadDown skip the
            // fetch entirely.
            status = intent.getIntExtra("paramIntStatus",0);
            buyPrId = intent.getLongExtra("paramLongId",0L);
            buyprItemId = intent.getLongExtra("paramLongId2",0L);
            buyerName = intent.getStringExtra("paramString");
        }
        headerList = new ArrayList<>();
        mBatchOper.setVisibility(View.GONE);
        mBaseInfo.setTitle(R.string.common_baseInfo);
        mBaseInfo.setAuxiliaryIconVisibility(new int[]{View.GONE,View.GONE,View.GONE,View.GONE});
        opL.setText(R.string.common_cancel);
        opR.setText(R.string.common_confirm);
        uITitle = AppUtil.getRessString(R.string.po_CpListDetail);

        // Row 0 (type 22000) starts empty, and row 1 (type 22007) is the required buyer picker
        // with a hint and a star icon. The 22007 type is what the click handler in setEventChild
        // switches on.
        headerList.add(new HeaderInfo(2003,22000,""));
        headerList.add(new HeaderInfo(2001,22007,AppUtil.getRessString(R.string.hint_ps_sele),R.mipmap.xinghao));
        headerApdater.setDatas(headerList);

        // The adapter starts empty and receives the request items only when getData succeeds.
        infoAdapter = new WaitBuyItemAdapter(mThis);
        infoRcv.setAdapter(infoAdapter);
        datas = new ArrayList<>();

        // Retitles the inherited part list section and hides its add, upload and picture controls,
        // which this screen does not use.
        partNumberTitle.setText(R.string.po_CpList);
        addPartNumbe.setVisibility(View.GONE);
        upLoad.setVisibility(View.GONE);
        upLoadPicGapLine.setVisibility(View.GONE);
        LoadPic.setVisibility(View.GONE);
    }

    @Override
    public void setEventChild() {
        mBack.setOnClickListener(v->mThis.finish());
        opR.setOnClickListener(v->{
            // Confirm does nothing unless the permission check passes, and without a picked buyer
            // it only shows a toast asking the user to choose one.
            if(AccessUtils.hasSubMenu("buy.WaitBuyTask.SetBuyer",true)){
                if(paramBuyUser!=null){
                    setBuyer();
                }else{
                    ToastUtil.showSecurity("请选择采购人员");
                }
            }
        });
        opL.setOnClickListener(v->mThis.finish());
        // Header row clicks are dispatched by row type, and only the buyer row (22007) acts,
        // behind the same permission check as confirm.
        headerApdater.setClickable((Type,view)->{
            switch (Type){
                case 22007://采购员
                    if(AccessUtils.hasSubMenu("buy.WaitBuyTask.SetBuyer",true)) {
                        Intent intent = new Intent(mThis, TaskUserActivity.class);
                        intent.putExtra("ItTaskUserChoiceType", false);
                        intent.putExtra("ItTaskUserDataType", true);
                        intent.putExtra("ItTaskUserTitle", AppUtil.getRessString(R.string.po_seleBuyUser));
                        // Request code 14 must match the case checked in childOnActivityResult, or
                        // the picked buyer is never stored.
                        startActivityForResult(intent, 14);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void loadDown() {
        if(buyPrId!=0L){
            getData();
        }
    }
    /**
     * Posts buyPrId and status, and the loading dialog is closed in both callbacks. A success code
     * with data fills the header and list, success without data shows a no-more-data toast, and
     * any other code shows the server message. Parse exceptions are only printed.
     */
    private void getData(){
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));
        BeanWaitBuyTaskItemList bean = new BeanWaitBuyTaskItemList();
        bean.buyPrId = buyPrId;
        bean.requestItemStatus = status;
        Vollytools.getInstance(mThis).JsonPost(bean,new MyCallback<String>(){
            @Override
            public void onError(int responseCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if(code == Global.JSON_NET_SUCC){
                        BeanWaitBuyTaskItemListALS allData = FastJsonUtils.getSingleBean(response, BeanWaitBuyTaskItemListALS.class);
                        if(allData!=null && allData.getData()!=null){
                            initHeard(allData.getData());
                            // A null item list leaves the adapter's current items unchanged.
                            if(allData.getData().getPrItemVOList() != null){
                                infoAdapter.setDatas(allData.getData().getPrItemVOList());
                                infoAdapter.notifyDataSetChanged();
                            }
                        }else{
                            ToastUtil.showSecurity(R.string.no_more_data);
                        }
                    }else{
                        ToastUtil.showSecurity(FastJsonUtils.getStringMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     *  请求购买人
     */
    private void setBuyer(){
        DialogManger.showLoadingDialog(mThis);
        BeanSettingBuyer bean = new BeanSettingBuyer();
        // Sends only the single item id taken from the intent, converted to a string by
        // StringUtil.
        bean.buyPrIds = StringUtil.numToStrRemoveLessZero(buyprItemId,true);
        // The selected user ids are taken from the picker result, with "," passed as the
        // separator.
        bean.purchaseUserId = paramBuyUser.getSeleId(",");
        Vollytools.getInstance(mThis).JsonPost(bean,new MyCallback<String>(){
            @Override
            public void onError(int responseCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                paramBuyUser = null;
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                paramBuyUser = null;
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if(code == Global.JSON_NET_SUCC){
                        ToastUtil.showSecurity(R.string.operationSucc);
                        // Result code 11 tells the launching screen that the buyer was set.
                        setResult(11);
                        mThis.finish();
                    }else{
                        ToastUtil.showSecurity(FastJsonUtils.getStringMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Fills the top view from the response, except the buyer name, which comes from the intent
     * extra. The urgency level supplies the label, the text colour and the stroke colour, and the
     * background is the same colour at alpha A4. The date is formatted as
     * year-month-day-hour-minute, and the department is appended in parentheses when non-empty,
     * e.g. "<date>(<dept>)".
     */
    private void  initHeard(BeanWaitBuyTaskItemListALS.DataBean bean){
        summary.setText(StringUtil.removeStrNull(bean.getSummary()));
        PublicEnum.Urgency level = PublicEnum.Urgency.getUrgency(bean.getEmergentLevel());
        priority.setText(level.getName());
        priority.setTextColor(Color.parseColor(level.getColor()));
        DrawableUtils.changeViewBackgroundDrawableAndStroke(priority,ColorEnum.Alpha.A4.getAlpha16(level.getColor()),level.getColor());//优先级背景
        cpNo.setText(StringUtil.removeStrNull(bean.getBuyPrNo()));
        buyUser.setText(StringUtil.removeStrNull(buyerName));
        cpUser.setText(StringUtil.removeStrNull(bean.getRequestUserName()));
        cpDate.setText(StringUtil.dateFormattingCorrection(bean.getRequestDate(), DateUtils.timeformatYMdHm)+(StringUtil.isNotNUllEmpty(bean.getRequestDeptName())? ("("+bean.getRequestDeptName()+")"):""));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
