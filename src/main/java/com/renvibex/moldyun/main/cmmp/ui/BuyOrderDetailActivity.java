/*
 * Shows one purchase order received in the intent extra "paramObject", fills its header fields and
 * loads its line items from the server into a single-column list. For an order in the 未接收 status,
 * and only when the user holds the accept or reject sub-menu permission, it shows two actions.
 * Accepting posts the order id through initMoldLink, opens DialogActivity with the returned mold
 * links for editing, receives the edited rows in onActivityResult, saves them in submitMold and
 * then audits the order with status 4. Rejecting audits directly with status 5. A successful audit
 * sets result 11 and closes the screen, while audit codes 10027 and 300018 with data open a
 * read-only hint dialog.
 */
package com.renvibex.moldyun.main.cmmp.ui;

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
import com.renvibex.moldyun.main.cmmp.bean.BeanAuditHintErrorMsgALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanBuyOrderALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanBuyOrderAudit;
import com.renvibex.moldyun.main.cmmp.bean.BeanBuyOrderDetail;
import com.renvibex.moldyun.main.cmmp.bean.BeanBuyOrderDetailALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanMoldLink;
import com.renvibex.moldyun.main.cmmp.bean.BeanMoldLinkALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanSubmitMoldLink;
import com.renvibex.moldyun.main.cmmp.dao.BuyOrderDetailAdapter;
import com.renvibex.moldyun.main.common.data.DialogData;
import com.renvibex.moldyun.main.common.ui.DialogActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.CmmpEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BuyOrderDetailActivity extends BaseActivity {
    /**
     * Holds this activity so that the anonymous network callbacks and lambdas can reach it; init
     * sets it, so it is null until then.
     */
    private BuyOrderDetailActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;

    private BuyOrderDetailAdapter mAdapter;
    /**
     * The order bean passed in by the caller; it stays null if the extra is missing, and every
     * action and loadDown check it before use.
     */
    private BeanBuyOrderALS.DataBean data;

    private TextView mStatus;
    private View bigDot;
    private View smallDot;
    private TextView mCustomer;
    private TextView mSummary;
    private TextView mBuyNo;
    private TextView mCurrency;
    private TextView mInvoiceType;
    private TextView mRate;
    private TextView mTotalUntaxedPrice;
    private TextView mTotalTaxIncludedPrice;
    private TextView mTotalInvoicePrice;
    private TextView mApplyDate;
    private MyRecyclerView mBuyInfoItem;

    private View mOPGap;
    private LinearLayout mOp;
    private TextView mOpPass;
    private TextView mOpReject;

    @Override
    protected void onActivityResult ( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult ( requestCode, resultCode, data );
        if (requestCode == 4 && resultCode == 14 && data!=null){
            DialogData objData = (DialogData) data.getSerializableExtra ("paramObject");
            submitMold ( objData );
        }
    }


    @Override
    public int setview() {
        return R.layout.activity_buy_order_detail;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView)findViewById (R.id.icon_iv_back);
        mTitle = (TextView)findViewById (R.id.icon_title_name);

        mStatus = (TextView)findViewById (R.id.cmmp_buyOrderD_status);
        bigDot = (View)findViewById (R.id.cmmp_buyOrderD_big_dot);
        smallDot = (View)findViewById (R.id.cmmp_buyOrderD_small_dot);
        mCustomer = (TextView)findViewById (R.id.cmmp_buyOrderD_customer);
        mSummary = (TextView)findViewById (R.id.cmmp_buyOrderD_summary);
        mBuyNo = (TextView)findViewById (R.id.cmmp_buyOrderD_buyNo);
        mCurrency = (TextView)findViewById (R.id.cmmp_buyOrderD_currency);
        mInvoiceType = (TextView)findViewById (R.id.cmmp_buyOrderD_InvoiceType);
        mRate = (TextView)findViewById (R.id.cmmp_buyOrderD_rate);
        mTotalUntaxedPrice = (TextView)findViewById (R.id.cmmp_buyOrderD_totalUntaxedPrice);
        mTotalTaxIncludedPrice = (TextView)findViewById (R.id.cmmp_buyOrderD_totalTaxIncludedPrice);
        mTotalInvoicePrice = (TextView)findViewById (R.id.cmmp_buyOrderD_totalInvoicePrice);
        mApplyDate = (TextView)findViewById (R.id.cmmp_buyOrderD_ApplyDate);
        mBuyInfoItem = (MyRecyclerView)findViewById(R.id.cmmp_buyOrderD_BuyInfoItem);

        mOPGap = (View)findViewById (R.id.cmmp_buyOrderD_OpGap);
        mOp = (LinearLayout)findViewById (R.id.cmmp_buyOrderD_op);
        mOpPass = (TextView)findViewById (R.id.cmmp_buyOrderD_OpAuditPass);
        mOpReject = (TextView)findViewById (R.id.cmmp_buyOrderD_OpAuditReject);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.cmmpBuyOrderD_Title);

        // The order is read here and not in loadDown, so loadDown and the click handlers depend on
        // init having run first.
        if (getIntent ()!=null){
            data = (BeanBuyOrderALS.DataBean) getIntent ().getSerializableExtra("paramObject");
        }
        mAdapter = new BuyOrderDetailAdapter(mThis);
        // A grid with one span and vertical orientation lays the line items out as a plain
        // vertical list.
        GridLayoutManager manager = new GridLayoutManager(BuyOrderDetailActivity.this, 1, GridLayoutManager.VERTICAL, false);
        mBuyInfoItem.setLayoutManager (manager);
        mBuyInfoItem.setAdapter (mAdapter);
    }

    @Override
    public void setEvents() {
        // Both buttons check their own permission again at click time, because loadDown keeps the
        // bar visible when the user holds either one of the two permissions.
        mIv_back.setOnClickListener ( view -> mThis.finish () );
        mOpPass.setOnClickListener ( view -> {
            if (AccessUtils.hasSubMenu ("linknode.buyOrder.TakeOver",true)){
                if (data!=null){
                    initMoldLink ( StringUtil.numToStrRemoveZero (data.getPurchaseId (),false) );
                }
            }

        } );
        mOpReject.setOnClickListener ( view -> {
            if (AccessUtils.hasSubMenu ("linknode.buyOrder.Reject",true)){
                if (data!=null){
                    // Rejection skips the mold-link step and sends audit status 5 straight away.
                    buyOrderAudit (StringUtil.numToStrRemoveZero (data.getPurchaseId (),false),5);
                }

            }
        } );
    }

    @Override
    protected void loadDown() {
        if (data!=null){
            // Shows the action bar and its gap only for the 未接收 status. The permission check
            // further down can still hide them afterwards.
            CmmpEnum.BuyOrderStatus buyOrderStatus = CmmpEnum.BuyOrderStatus.getBuyOrderStatus (data.getOpStatus ());
            mOPGap.setVisibility ( buyOrderStatus== CmmpEnum.BuyOrderStatus.未接收? View.VISIBLE: View.GONE);
            mOp.setVisibility ( buyOrderStatus== CmmpEnum.BuyOrderStatus.未接收? View.VISIBLE: View.GONE);

            mStatus.setText (buyOrderStatus.getName ());
            // The status text and both dots share the color string from the status enum, so that
            // string must be parseable by Color.parseColor.
            mStatus.setTextColor (Color.parseColor (buyOrderStatus.getColor ()));

            DrawableUtils.changeViewBackgroundDrawable(bigDot,buyOrderStatus.getColor (),51);
            DrawableUtils.changeViewBackgroundDrawable(smallDot,buyOrderStatus.getColor ());

            mCustomer.setText (StringUtil.removeStrNull (this.data.getCustomerName ()));
            mSummary.setText (StringUtil.removeStrNull (this.data.getSummary ()));
            mBuyNo.setText ( StringUtil.removeStrNull (this.data.getPurchaseNo ()));
            mCurrency.setText (StringUtil.removeStrNull (this.data.getCurrencyName ()));
            mInvoiceType.setText (PublicEnum.INVOICE_TYPE.getInvoice ( this.data.getInvoiceType ()).getName ());
            // The tax rate is shown as a bare number with a percent sign, so a rate of 13 displays
            // as "13%". The totals are turned into text by concatenating an empty string.
            mRate.setText (this.data.getTaxRate ()+"%");
            mTotalUntaxedPrice.setText (this.data.getTotalUntaxedPrice ()+"");

            mTotalTaxIncludedPrice.setText (this.data.getTotalTaxIncludedPrice ()+"");
            mTotalInvoicePrice.setText (this.data.getTotalInvoicePrice ()+"");
            mApplyDate.setText (StringUtil.dateFormattingCorrection ( this.data.getApplyDate (), DateUtils.timeformatYMdHm));


            // The line items come from a separate request, so the header shows before the list
            // fills in.
            getBuyInfoItem ( this.data.getPurchaseId ());

            // Hides the bar only when the user has neither permission, which overrides the
            // status-based visibility set above.
            if (!AccessUtils.hasSubMenu("linknode.buyOrder.Reject",true) &&
                    !AccessUtils.hasSubMenu("linknode.buyOrder.TakeOver",true)){
                mOPGap.setVisibility (View.GONE);
                mOp.setVisibility (View.GONE);
            }
        }
    }

    /**
     * Posts the order id and, on a success code, replaces the adapter's rows with the returned
     * list. Error callbacks, non-success codes and parse exceptions only dismiss the loading
     * dialog, so the list stays as it was.
     */
    private void getBuyInfoItem ( long purchaseId ) {
        BeanBuyOrderDetail  beanBuyOrderDetail = new BeanBuyOrderDetail ();
        beanBuyOrderDetail.purchaseId = StringUtil.longRemoveZero ( purchaseId );

        DialogManger.showLoadingDialog ( mThis );
        Vollytools.getInstance (mThis).JsonPost ( beanBuyOrderDetail, new MyCallback<String> () {
            @Override
            public void onError ( int errorCode, String errorMsg ) {
                DialogManger.dismissLoadingDialog ();
            }

            @Override
            public void onResponse ( String response ) {
                DialogManger.dismissLoadingDialog ();
                try {
                    if (FastJsonUtils.getIntCode ( response )== Global.JSON_NET_SUCC){
                        BeanBuyOrderDetailALS objAls = FastJsonUtils.getSingleBean (response,BeanBuyOrderDetailALS.class);
                        if (objAls!=null){
                            mAdapter.setDatas ( objAls.getData () );
                            mAdapter.notifyDataSetChanged ();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace ();
                }
            }
        } );
    }


    /**
     * Fetches the mold links for the given order ids. The edit dialog opens only when the list is
     * non-empty; otherwise the loading dialog is dismissed and nothing else happens.
     */
    public void initMoldLink(String ids) {
        DialogManger.showLoadingDialog ( mThis );
        BeanMoldLink objB = new BeanMoldLink ();
        objB.purchaseIds =  ids ;

        Vollytools.getInstance ( mThis ).JsonPost ( objB, new MyCallback<String> () {
            @Override
            public void onError ( int errorCode, String errorMsg ) {
                DialogManger.dismissLoadingDialog ();
            }

            @Override
            public void onResponse ( String response ) {
                DialogManger.dismissLoadingDialog ();
                try {
                    if (FastJsonUtils.getIntCode ( response )== Global.JSON_NET_SUCC){
                        BeanMoldLinkALS objAls = FastJsonUtils.getSingleBean (response,BeanMoldLinkALS.class);
                        if (objAls!=null && StringUtil.isNotNUllEmpty ( objAls.getData ())){
                            // This local shadows the order field. The ids are stored in refParam
                            // so that submitMold can audit the same orders once the links are
                            // saved.
                            DialogData data = new DialogData ();
                            data.setTitleName ( "调整制品号" );
                            data.setRefParam (new DialogData.RefParam().setRefId ( ids ));

                            List<DialogData.Data> datas = new ArrayList<> ();
                            data.setDatas ( datas );

                            for (int i = 0; i < objAls.getData ().size (); i++) {
                                BeanMoldLinkALS.DataBean item = objAls.getData ().get(i);
                                DialogData.Data child = new DialogData.Data ();
                                // View type 1001 marks these rows as mold-link pairs for
                                // DialogActivity.
                                child.setViewType ( 1001 );

                                // Rows are numbered from 1, so the third link's first title starts
                                // with "3、". The values are placed in the same order as the
                                // titles: customer mold number at index 0 and linked mold number
                                // at index 1. submitMold reads them back by these positions.
                                child.setTitle ( new String[]{ (i+1)+"、客户制品号：","本厂制品号：" } );
                                child.setValue ( new String[]{ item.getCustomerMoldNo (),item.getLinkMoldNo () } );
                                // The link id travels as the row's refId and comes back unchanged
                                // as linknodeMoldLinkId.
                                child.setRefId (  StringUtil.numToStrRemoveZero ( item.getLinknodeMoldLinkId (),false ) );
                                datas.add(child);
                            }

                            Intent intent = new Intent (mThis, DialogActivity.class);
                            intent.putExtra ("paramObject",data);
                            startActivityForResult (intent,4);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace ();
                }
            }
        } );
    }

    /**
     * Turns each edited dialog row back into a link record and posts the whole list. Nothing is
     * sent when the dialog data is null or has no rows.
     */
    private void submitMold(DialogData dialogData) {
        if (dialogData!=null && StringUtil.isNotNUllEmpty ( dialogData.getDatas () )){
            BeanSubmitMoldLink beanSubmitMoldLink = new BeanSubmitMoldLink ();
            beanSubmitMoldLink.moldLinkList = new ArrayList<> ();
            for (DialogData.Data data:dialogData.getDatas ()) {
                BeanSubmitMoldLink.BeanData datasBean = new BeanSubmitMoldLink.BeanData ();

                String[] value = data.getValue ();
                if (StringUtil.isNotNUllEmpty ( value )){
                    // With two values, index 0 gives the customer number and 1 % 2 gives index 1
                    // for the linked number. With a single value, 1 % 1 is 0, so both fields take
                    // that one value.
                    datasBean.customerMoldNo = value[0%value.length];
                }
                datasBean.linkMoldNo = value[1%value.length];
                datasBean.linknodeMoldLinkId = data.getRefId ();

                beanSubmitMoldLink.moldLinkList.add ( datasBean );
            }

            DialogManger.showLoadingDialog(mThis);
            Vollytools.getInstance (mThis).JsonPost ( beanSubmitMoldLink, new MyCallback<String> () {
                @Override
                public void onError ( int errorCode, String errorMsg ) {
                    DialogManger.dismissLoadingDialog ();
                }

                @Override
                public void onResponse ( String response ) {
                    // On success the loading dialog is left showing, because buyOrderAudit shows
                    // it again and its own callbacks dismiss it. Every other path dismisses it
                    // here.
                    try {
                        if (FastJsonUtils.getIntCode ( response )== Global.JSON_NET_SUCC){
                            // Only after the links are saved is the order accepted, with audit
                            // status 4, using the ids stored in refParam by initMoldLink.
                            buyOrderAudit (dialogData.getRefParam ().getRefId (),4);
                        }else {
                            DialogManger.dismissLoadingDialog ();
                        }
                    } catch (Exception e) {
                        DialogManger.dismissLoadingDialog ();
                        e.printStackTrace ();
                    }
                }
            } );
        }
    }

    /**
     * Posts the audit status for the given order ids. Status 4 comes from the accept flow and
     * status 5 from reject.
     */
    public void buyOrderAudit(String ids, int status) {
        BeanBuyOrderAudit  beanBuyOrderAudit = new BeanBuyOrderAudit ();
        beanBuyOrderAudit.purchaseIds = ids;
        beanBuyOrderAudit.purchaseStatus = status;
        // These are the same two codes that onResponse handles on its own branch below, rather
        // than with the generic error dialog.
        beanBuyOrderAudit.setErreCode ( new int[]{10027,300018} );

        DialogManger.showLoadingDialog ( mThis );
        Vollytools.getInstance (mThis).JsonPost ( beanBuyOrderAudit, new MyCallback<String> () {
            @Override
            public void onError ( int errorCode, String errorMsg ) {
                DialogManger.dismissLoadingDialog ();
            }

            @Override
            public void onResponse ( String response ) {
                DialogManger.dismissLoadingDialog ();
                try {
                    int intCode = FastJsonUtils.getIntCode ( response );
                    if (intCode== Global.JSON_NET_SUCC){
                        ToastUtil.showSecurity ( R.string.operationSucc );
                        // Result code 11 tells the launching screen that the order was audited
                        // before this screen closes.
                        setResult (11);
                        mThis.finish ();
                        return;
                    }

                    // For these two codes the response carries a list of missing setup data. When
                    // that list is null or empty, the generic error dialog is shown instead.
                    if (intCode==10027 || intCode==300018){
                        BeanAuditHintErrorMsgALS objAls = FastJsonUtils.getSingleBean (response,BeanAuditHintErrorMsgALS.class);
                        if (objAls!=null && StringUtil.isNotNUllEmpty ( objAls.getData () )){
                            hintMsg(objAls.getData ());
                        }else {
                            ErrorCodeHelp.getInstances (mThis).showErrorDialogHint(response);
                        }
                    }else {
                        ErrorCodeHelp.getInstances (mThis).showErrorDialogHint(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace ();
                }
            }
        } );
    }

    /**
     * Builds one row per missing-data item and opens DialogActivity with the confirm button
     * hidden.
     */
    private void hintMsg(List<BeanAuditHintErrorMsgALS.DataBean> list) {
        DialogData dialogData = new DialogData ();
        dialogData.setTitleName ( "请完善基础数据" );
        dialogData.setTitleHint ( "请前往模云WEB端配置" );
        dialogData.setShowConfirm ( false );

        List<DialogData.Data> datas = new ArrayList<> ();
        dialogData.setDatas ( datas );

        for (int i = 0; i < list.size (); i++) {
            BeanAuditHintErrorMsgALS.DataBean item = list.get (i);
            DialogData.Data data = new DialogData.Data ();
            // Each row of view type 1002 pairs three titles with the error message, the item names
            // joined by "、" and the configuration page path looked up by data type.
            data.setViewType ( 1002 );

            data.setTitle ( new String[]{ "错误类型：","待完善数据：","配置页面："} );
            data.setValue ( new String[]{ item.getDefaultMessage (),
                            ListUtil.getListStringToStr ( item.getList (),"、"),
                            CmmpEnum.ConfigurationSettings.getConfigurationSettings ( item.getDataType () ).getPath ()
            } );
            datas.add ( data );
        }

        // Started without a request code, so nothing from this dialog comes back to
        // onActivityResult.
        Intent intent = new Intent (mThis, DialogActivity.class);
        intent.putExtra ("paramObject",dialogData);
        startActivity (intent);
    }
}
