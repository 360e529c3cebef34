/*
 * Shows the details of one purchase record, read-only, from the object passed in the launching
 * intent under "paramObject". The header text fields are filled straight from that object, while
 * the parts list and the attachments come from a JSON POST keyed on its purchase id. initBaseView
 * must run before setBaseEvents and loadDown, because it creates the adapters, lists and dialog
 * entries they use. Tapping an attachment opens a dialog, and choosing preview/download starts the
 * file operation. An EventBus event then either opens the downloaded file or shows a failure
 * toast.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.common.ui.BaseHeadListActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyEPartList;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyEPartListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanItemBuyPart;
import com.renvibex.moldyun.main.outsource.dao.BuyDPartInfoAdapter;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.enumUtils.ColorEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.HeaderInfoView;
import com.renvibex.moldyun.view.customview.MyListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Nothing here edits data: the upload tile is hidden, the op view is gone and the header checkbox
 * view is hidden.
 */
public class OtsBuyDetailActivity extends BaseHeadListActivity {
    private HeaderInfoView mBuyInfo;
    private MyListView mBuyInfoList;
    private MyRecyclerView mUpLoadAtt;
    private OtsBuyDetailActivity mThis;
    private HeaderInfoView mScanOutNoInfo;
    private BuyDPartInfoAdapter partInfoAdapter;
    private FileAdapter mFileAdapter;
    private List<DcFileData> fileList;
    private List<SideUpStlye> opFilestlyes;
    private TextView mCompanyName;
    private TextView mPriority;
    private TextView mSummary;
    private TextView mBuyNo;
    private TextView mBuyUser;
    private TextView mBuyDept;
    private TextView mContactPerson;
    private TextView mCurrency;
    private TextView mInvoiceType;
    private TextView mTaxRate;
    private TextView mTotalUntaxedPrice;
    private TextView mTotalTaxIncludedPrice;
    private TextView mInvoicePrice;
    private TextView mShAddress;

    /**
     * The attachment tapped last, kept in a field so the dialog callback, which runs later, can
     * read it.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    /**
     * Directory prefix ending in a file separator. The same string is given to the download call
     * and to getBFilePath when opening, so both point at one directory.
     */
    private String mOpenFilePath;

    @SuppressLint("ResourceType")
    @Override
    protected void findBaseView() {
        mBuyInfo = findViewById(R.id.ots_applyE_applyInfo);
        mBuyInfoList = findViewById(R.id.ots_applyE_applyInfo_list);
        mUpLoadAtt = findViewById(R.id.ots_applyE_upLoadAtt);
        // This one is looked up in the header view mHeardTopView rather than in the activity's own
        // content.
        mScanOutNoInfo = mHeardTopView.findViewById(R.id.ht_otsbuyD_title);

        mCompanyName = findViewById(R.id.ht_otsbuyD_companyName);
        mPriority = findViewById(R.id.ht_otsbuyD_priority);
        mSummary = findViewById(R.id.ht_otsbuyD_summary);
        mBuyNo = findViewById(R.id.ht_otsbuyD_buyNo);
        mBuyUser = findViewById(R.id.ht_otsbuyD_buyUser);
        mBuyDept = findViewById(R.id.ht_otsbuyD_buyDept);
        mContactPerson = findViewById(R.id.ht_otsbuyD_contactPerson);
        mCurrency = findViewById(R.id.ht_otsbuyD_currency);
        mInvoiceType = findViewById(R.id.ht_otsbuyD_invoiceType);
        mTaxRate = findViewById(R.id.ht_otsbuyD_taxRate);
        mTotalUntaxedPrice = findViewById(R.id.ht_otsbuyD_totalUntaxedPrice);
        mTotalTaxIncludedPrice = findViewById(R.id.ht_otsbuyD_totalTaxIncludedPrice);
        mInvoicePrice = findViewById(R.id.ht_otsbuyD_invoicePrice);
        mShAddress = findViewById(R.id.ht_otsbuyD_ShAddress);


    }

    /**
     * Null when the intent carries no "paramObject"; loadDown then leaves every header field
     * unset.
     */
    private BeanBuyListALS.DataBean paramData;
    /**
     * Stays 0 when paramData is missing, and loadDown sends no request in that case.
     */
    private long purchaseId;
    private String purchaseNo;

    @SuppressLint("ResourceType")
    @Override
    protected void initBaseView() {
        mThis = this;
        mOpenFilePath = MyApplication.filepath + File.separator;
        // Registered here and unregistered in onDestroy, so onMessage only gets events while the
        // screen exists.
        EventBus.getDefault().register(this);
        headerCk.setVisibility(View.GONE);
        mHeaderRoot.setVisibility(View.GONE);
        if (getIntent() != null) {
            paramData = (BeanBuyListALS.DataBean) getIntent().getSerializableExtra("paramObject");
            purchaseId = paramData != null ? paramData.getPurchaseId() : 0;
            purchaseNo = paramData != null ? paramData.getPurchaseNo() : "";

        }

        mTitle.setText(R.string.ots_buyD_title);
        op.setVisibility(View.GONE);
        topCardView.setVisibility(View.VISIBLE);
        mScanOutNoInfo.setTitle(R.string.common_baseInfo);
        // Each of the four entries is GONE, so all four auxiliary icons are hidden.
        mScanOutNoInfo.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.GONE});
        mBuyInfo.setTitle(R.string.ots_buyDetail);
        mBuyInfo.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.GONE});
        partInfoAdapter = new BuyDPartInfoAdapter(mThis);
        // Starts empty and is replaced by the server's list in getData.
        partDatas = new ArrayList<>();
        mBuyInfoList.setAdapter(partInfoAdapter);

        fileList = new ArrayList<>();
        mFileAdapter = new FileAdapter(mThis, fileList);
        // A span count of 1 with HORIZONTAL orientation gives a single row of attachments that
        // scrolls sideways.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(manager);
        mUpLoadAtt.setAdapter(mFileAdapter);
        // Hides the upload entry, because this screen only displays files.
        mFileAdapter.setShowUpLoad(false);

        opFilestlyes = new ArrayList<>();
        // Entry 0 is the title row and gets the tapped file's name in setBaseEvents. The dialog
        // callback acts only when which is 3, the number on the preview/download entry, while 1
        // and 4 just close it.
        SideUpStlye stlye = new SideUpStlye("", 1);
        stlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        stlye.setTextSize(14);
        opFilestlyes.add(stlye);
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview)
                + "(" + AppUtil.getRessString(R.string.common_download) + ")", 3));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));


        initPublishSubject();

    }

    @Override
    protected void setBaseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        mFileAdapter.setListener((position, flag) -> {
            // The size check skips taps whose position is past the end of the list, for example
            // after initFile has cleared it.
            if (fileList != null && fileList.size() > position) {
                // Kept in a field because the dialog callback below acts on it.
                dcFileData = fileList.get(position);
                // The same title entry is reused on each tap, so its text is overwritten every
                // time.
                opFilestlyes.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(OtsBuyDetailActivity.this, true, opFilestlyes, (title, dialog, which) -> {
                    if (which == 3) {
                        // Recorded before the download starts so onMessage knows which file to
                        // open when the finish event arrives.
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    }
                    // Runs for every choice, so cancel and the title row also close the dialog.
                    dialog.dismiss();
                });
            }
        });
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void loadDown() {

        // getData runs asynchronously. The header below is filled from paramData at once, without
        // waiting for it.
        if (purchaseId != 0) {
            getData();
        }
        if (paramData != null) {
            mCompanyName.setText(StringUtil.removeStrNull(paramData.getSupplierName()));
            // One urgency colour string drives the text colour, a background tinted with alpha A4
            // and the stroke.
            PublicEnum.Urgency0_2 urgency = PublicEnum.Urgency0_2.getUrgency(paramData.getEmergentLevel());
            mPriority.setText(urgency.getName());
            mPriority.setTextColor(Color.parseColor(urgency.getColor()));
            DrawableUtils.changeViewBackgroundDrawableAndStroke(mPriority, ColorEnum.Alpha.A4
                    .getAlpha16(urgency.getColor()), urgency.getColor());
            mSummary.setText(StringUtil.removeStrNull(paramData.getSummary()));
            mBuyNo.setText(StringUtil.removeStrNull(paramData.getPurchaseNo()));
            mBuyUser.setText(StringUtil.removeStrNull(paramData.getPurchaseUserName()));
            mBuyDept.setText(StringUtil.removeStrNull(paramData.getPurchaseDeptName()));
            mContactPerson.setText(StringUtil.removeStrNull(paramData.getContactPerson()));

            mCurrency.setText(StringUtil.removeStrNull(paramData.getCurrencyName()));
            mInvoiceType.setText(PublicEnum.INVOICE_TYPE.getInvoice(paramData.getInvoiceType()).getName());
            // Concatenating with "" turns the number into text for trimZero, and the percent sign
            // is added afterwards.
            mTaxRate.setText(BigDecimalUtils.trimZero("" + paramData.getTaxRate()) + "%");
            mTotalUntaxedPrice.setText(BigDecimalUtils.trimZero("" + paramData.getTotalUntaxedPrice()));
            mTotalTaxIncludedPrice.setText(BigDecimalUtils.trimZero("" + paramData.getTotalTaxIncludedPrice()));
            mInvoicePrice.setText(BigDecimalUtils.trimZero("" + paramData.getTotalInvoicePrice()));
        }

    }

    /**
     * Parts of the purchase, shown through partInfoAdapter.
     */
    private List<BeanItemBuyPart> partDatas;//配件清单

    /**
     * Posts the purchase id and shows a loading dialog, which is dismissed on both error and
     * response. Only a response whose code equals Global.JSON_NET_SUCC and that parses with
     * non-null data replaces attachments and parts. Errors, other codes and parse exceptions leave
     * the current views as they are.
     */
    private void getData() {
        BeanBuyEPartList beanCMR = new BeanBuyEPartList();
        beanCMR.purchaseId = purchaseId;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanCMR, new MyCallback<String>() {
            @Override
            public void onError(int onErrorResponse, String erro) {
                DialogManger.dismissLoadingDialog();

            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int retcode = FastJsonUtils.getIntCode(response);
                    if (retcode == Global.JSON_NET_SUCC) {
                        BeanBuyEPartListALS beanALS =
                                FastJsonUtils.getSingleBean(response, BeanBuyEPartListALS.class);
                        if (beanALS != null && beanALS.getData() != null) {
                            // Attachments are rebuilt before the parts, both from the same
                            // response data.
                            initFile(beanALS.getData().getFileList());
                            // The server list replaces the local one and is handed to the adapter
                            // as is.
                            partDatas = beanALS.getData().getPurchaseItemVOList();
                            partInfoAdapter.setDatas(partDatas);
                            partInfoAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    @SuppressLint("SetTextI18n")
    private void initFile(List<BeanFileData> beanFileDatas) {
        if (fileList != null) {
            fileList.clear();
        } else {
            fileList = new ArrayList<>();
        }
        if (beanFileDatas != null) {
            for (int i = 0; i < beanFileDatas.size(); i++) {
                BeanFileData fileData = beanFileDatas.get(i);
                // Concatenating with "" turns the numeric file id into the string key.
                DcFileData dcfile = new DcFileData(fileData.getFileId() + "", true);
                dcfile.setFileName(fileData.getFileName());
                dcfile.setSuffix(fileData.getFileSuffix());
                fileList.add(dcfile);
            }
        }

        mFileAdapter.setfileList(fileList);
        mFileAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mThis is set in initBaseView next to the register call, so a null value means this
        // activity never registered.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }

    /**
     * BusCall
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // This runs on the main thread and opens the file whose preview/download was chosen last
        // in the attachment dialog, found under mOpenFilePath. If none was chosen yet, the event
        // is ignored.
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            if (mDownloadFileData != null)
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            // On failure only a toast is shown; mDownloadFileData keeps its value, so a later
            // finish event still opens that file.
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    protected int getHeadTopView() {
        // Layout for the top header area.
        return R.layout.heard_top_ots_buy_d_layout;
    }

    @Override
    protected int setBaseView() {
        // Layout for the main content holding the detail views found in findBaseView.
        return R.layout.activity_ots_buy_edit;
    }
}
