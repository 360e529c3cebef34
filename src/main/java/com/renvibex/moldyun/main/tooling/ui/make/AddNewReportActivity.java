/*
 * Shows and edits a progress report for one mold. The getData path, reached through loadDown,
 * posts a request, fills the header views and hands the part list to AddNewProgressReportAdapter.
 * The edit status read from the launching intent picks the title and which controls are visible.
 * Batch mode lets the user select parts and give them an income way and time through one dialog.
 * Editing a process row opens a dialog whose file list lives in the shared fileList and
 * mFileAdapter fields, which onActivityResult refills after file picking. Save and some send paths
 * set result 11 for the caller.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.tooling.bean.BeanAddNewReport;
import com.renvibex.moldyun.main.tooling.bean.BeanAddNewReportALS;
import com.renvibex.moldyun.main.tooling.dao.AddNewProgressReportAdapter;
import com.renvibex.moldyun.main.tooling.dao.AddNewProgressReportPAdapter;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.DICM.ImageGridActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomshowActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.UM.UMShareUtils;
import com.renvibex.moldyun.utils.bsx.ShareInfo;
import com.renvibex.moldyun.utils.bsx.ShareUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.dialogmanager.listener.CustomShareListener;
import com.renvibex.moldyun.utils.dialogmanager.param.DEditTypeData;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.dialogmanager.param.ShareData;
import com.renvibex.moldyun.utils.enumUtils.MfEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.RoundImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddNewReportActivity extends BaseActivity {
    private ImageView mIv_back;
    private TextView mTitle;
    private RoundImageView mHeadImg;
    private TextView mMoldNo;
    private TextView mCustomer;
    private TextView mWorkOrder;
    private TextView mReportNums;
    private TextView mCopyImg;
    private TextView mBatchOp;
    private RecyclerView mPartInfoRlv;
    private AddNewReportActivity mThis;
    private TextView mOpSave;
    private TextView mOpSend;
    /**
     * Defaults to the EditStatus.新增 code and is overwritten in init from the "paramEditStatus"
     * extra. The 详情 value blocks editing of process rows and switches the image preview mode.
     */
    private int mEditStatus = PublicEnum.EditStatus.新增.getCode();
    private AddNewProgressReportAdapter mAdapter;
    private LinearLayout mOp;
    private TextView mOpCheckAll;
    private TextView mOpMaterialModification;
    /**
     * Set to 9 in init and passed to DCFileUtils.setMaxNum as the limit for picked files.
     */
    private int maxSele;
    private DCFileUtils dcFileUtils;
    private RxPermissions rxPermissions;
    /**
     * Shared by editProcess, opFile and onActivityResult. It is cleared and refilled in place
     * rather than replaced, so the list handed to the upload row of the edit dialog stays the same
     * object.
     */
    private List<DcFileData> fileList;
    private DcFileData dcFileData;
    /**
     * Stored by opFile from the dialog's callback parameters. onActivityResult refreshes the file
     * list only once this is non-null.
     */
    private FileAdapter mFileAdapter;
    private List<SideUpStlye> opFilestlyesE;//文件图片操作
    /**
     * Base folder for opening a downloaded file, built in init from MyApplication.filepath plus a
     * separator.
     */
    private String mOpenFilePath;
    private List<ShareData> shareDatas;//数据
    private CustomShareListener mShareListener;
    private String mShareurl;
    private String mSharePicurl;
    private String mShareTitle;
    private String mShareDetail;
    /**
     * Holds the process adapter of the row last clicked, so the confirm step in editProcess can
     * refresh that row after it changes the process data.
     */
    private AddNewProgressReportPAdapter mProgressAdapter;//工序
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        // EventBus delivers this on the main thread. It is registered in init and unregistered in
        // onDestroy. A finished download opens the file under mOpenFilePath only if dcFileData is
        // set, and a failed download shows a toast.
        if (messageEvent.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
//            按钮文件 打开
            if (dcFileData != null) {
                AppUtil.openFile(mThis, dcFileData.getBFilePath(mOpenFilePath));
            }
        } else if (messageEvent.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
//            失败
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    /**
     * 接受通知
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 11, 2 and 1 are treated as file-picker results and passed to DCFileUtils. Any
        // other request code is ignored here.
        if (requestCode == 11 || requestCode == 2 || requestCode == 1) {
            if (fileList != null && mFileAdapter != null) {
                fileList.clear();
                // The picker result replaces the whole list content instead of adding to it, then
                // the stored file adapter is given the list and redrawn.
                fileList.addAll(dcFileUtils.onActivityResult(requestCode, resultCode, data));
                mFileAdapter.setfileList(fileList);
                mFileAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void findview() {
        // init and setEvents use these views directly, so the lookups must already have run when
        // those methods run.
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mHeadImg = (RoundImageView) findViewById(R.id.mf_addNewReport_img);
        mMoldNo = (TextView) findViewById(R.id.mf_addNewReport_moldNo);
        mCustomer = (TextView) findViewById(R.id.mf_addNewReport_customer);
        mWorkOrder = (TextView) findViewById(R.id.mf_addNewReport_workOrder);
        mReportNums = (TextView) findViewById(R.id.mf_addNewReport_reportNumber);
        mCopyImg = (TextView) findViewById(R.id.mf_addNewReport_copyIMG);
        mBatchOp = (TextView) findViewById(R.id.mf_addNewReport_batchOp);
        mPartInfoRlv = (RecyclerView) findViewById(R.id.mf_addNewReport_partInfoRlv);
        mOpSave = (TextView) findViewById(R.id.mf_addNewReport_op_save);
        mOpSend = (TextView) findViewById(R.id.mf_addNewReport_op_send);
        mOpCheckAll = (TextView) findViewById(R.id.mf_addNewReport_op_checkAll);
        mOp = (LinearLayout) findViewById(R.id.mf_addNewReport_op);
        mOpMaterialModification = (TextView) findViewById(R.id.mf_addNewReport_op_materialModification);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        // The same limit is handed to dcFileUtils a few lines below.
        maxSele = 9;
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to 新增, the same as the field default.
            mEditStatus = intent.getIntExtra("paramEditStatus", PublicEnum.EditStatus.新增.getCode());
        }
        // 新增 shows batch mode and the bottom bar and hides copy-image. 编辑 shows all three. Any
        // other status, such as 详情, hides all three, which makes the screen read-only.
        if (mEditStatus == PublicEnum.EditStatus.新增.getCode()) {
            mTitle.setText(R.string.mf_addNewReport);
            mBatchOp.setVisibility(View.VISIBLE);
            mOp.setVisibility(View.VISIBLE);
            mCopyImg.setVisibility(View.GONE);
        } else if (mEditStatus == PublicEnum.EditStatus.编辑.getCode()) {
            mTitle.setText(R.string.mf_EditProgressReport);
            mBatchOp.setVisibility(View.VISIBLE);
            mOp.setVisibility(View.VISIBLE);
            mCopyImg.setVisibility(View.VISIBLE);
        } else {
            mTitle.setText(R.string.mf_progressReportD);
            mBatchOp.setVisibility(View.GONE);
            mOp.setVisibility(View.GONE);
            mCopyImg.setVisibility(View.GONE);
        }
        mAdapter = new AddNewProgressReportAdapter(mThis);
        // One span in a vertical grid gives a single-column list of parts.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mPartInfoRlv.setLayoutManager(manager);
        mPartInfoRlv.setAdapter(mAdapter);
        dcFileUtils = new DCFileUtils(mThis);
        dcFileUtils.setMaxNum(maxSele);
        // Registered here and unregistered in onDestroy. Download events posted while no
        // subscriber is registered do not reach onMessage.
        EventBus.getDefault().register(mThis);
        mOpenFilePath = MyApplication.filepath + File.separator;
        rxPermissions = new RxPermissions(mThis);
        fileList = new ArrayList<>();
        shareDatas = new ArrayList<>();
        // The ids Global.Share_wx, Share_wx_work and Share_Email are the type values the send
        // dialog callback switches on. They must change together.
        shareDatas.add(new ShareData(Global.Share_wx, R.mipmap.share_ic_wechat, AppUtil.getRessString(R.string.monitor_shar_WX)));
        shareDatas.add(new ShareData(Global.Share_wx_work, R.mipmap.share_ic_enterprise_wechat, AppUtil.getRessString(R.string.monitor_shar_WXWork)));
        shareDatas.add(new ShareData(Global.Share_Email, R.mipmap.share_ic_mailbox, AppUtil.getRessString(R.string.common_shareEmail)));
        mShareListener = new CustomShareListener<>(this);
        initOpenFileStlys();
    }
    /**
     * Builds a bottom-sheet style menu with four entries: a blank header with id 1, preview
     * (download) with id 2, delete with id 3 and cancel with id 4.
     */
    private void initOpenFileStlys() {
        opFilestlyesE = new ArrayList<>();
        SideUpStlye sideUpStlye = new SideUpStlye("", 1);
        sideUpStlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        sideUpStlye.setTextSize(14);
        opFilestlyesE.add(sideUpStlye);
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 2));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delete), 3));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }
    @Override
    public void setEvents() {
        mIv_back.setOnClickListener((v) -> {
            mThis.finish();
        });
        mCopyImg.setOnClickListener((v) -> {
            // Passes the adapter's current part list, serialized, to the batch copy-image screen,
            // started with request code 4.
            Intent intent = new Intent(mThis, MFReportBatchCopyImgActivity.class);
            intent.putExtra("paramList", (Serializable) mAdapter.getDatas());
            startActivityForResult(intent, 4);
        });
        mBatchOp.setOnClickListener((v) -> {
            // Toggles batch mode and swaps the bottom bar: save and send hide while check-all and
            // material modification show, and the button label flips. The same visibility block is
            // repeated after the batch confirm, so keep the two blocks in step.
            mAdapter.setBatchOp(!mAdapter.isBatchOp());
            mOpSave.setVisibility(mAdapter.isBatchOp() ? View.GONE : View.VISIBLE);
            mOpSend.setVisibility(mAdapter.isBatchOp() ? View.GONE : View.VISIBLE);
            mOpCheckAll.setVisibility(mAdapter.isBatchOp() ? View.VISIBLE : View.GONE);
            mOpMaterialModification.setVisibility(mAdapter.isBatchOp() ? View.VISIBLE : View.GONE);
            mBatchOp.setText(mAdapter.isBatchOp() ? R.string.cancel_oper : R.string.batch_oper);
            mAdapter.notifyDataSetChanged();
        });
        mOpMaterialModification.setOnClickListener((v) -> {
            DialogParam dialogParam = new DialogParam();
            dialogParam.setTitle(AppUtil.getRessString(R.string.mf_incomeMaterialInfoBatchModify));
            dialogParam.setBackCancel(false);
            dialogParam.setOutCancel(false);
            dialogParam.setShowOPL(false);
            dialogParam.setShowTitleCancel(true);
            dialogParam.setOpR(AppUtil.getRessString(R.string.common_confirm));
            List<DEditTypeData> lDates = new ArrayList<>();
            // Row 0 is a checkbox list of income ways that allows one choice and shows two per
            // line. Row 1 is a time picker that starts empty. The confirm code reads the rows back
            // by these indexes.
            DEditTypeData typeData1 = new DEditTypeData(DialogParam.DMiddleEditType_CheckBox, AppUtil.getRessString(R.string.mf_incomeMaterialsWayMark));
            typeData1.setCheckBoxDatas(MfEnum.MfIncomeWay.getMfCheckBoxData());
            typeData1.setMaxSeleNum(1);
            typeData1.setLineShowNum(2);
            lDates.add(typeData1);
            DEditTypeData typeData2 = new DEditTypeData(DialogParam.DMiddleEditType_OneTime, AppUtil.getRessString(R.string.IncomingMaterialTimeMark));
            typeData2.setSeleValue("");
            typeData2.setTimeFormat(new boolean[]{true, true, true, true, true, false});
            lDates.add(typeData2);
            dialogParam.setMiddleEditDatas(lDates);
            // "opR" is the right-hand confirm button. Any other callback string only dismisses the
            // dialog.
            DialogManger.showMiddleEdit(mThis, dialogParam, (s, dialog) -> {
                switch (s) {
                    case "opR":
                        // Applies to each selected part. The time is written only if it is
                        // non-empty and the way only if a box was ticked, so a blank field keeps
                        // each part's existing value.
                        for (BeanAddNewReportALS.DataBean.PartListBean seleData : mAdapter.getSeleDatas()) {
                            if (StringUtil.isNotNUllEmpty(dialogParam.getMiddleEditDatas().get(1).getSeleValue())) {
                                seleData.setIncomeTime(dialogParam.getMiddleEditDatas().get(1).getSeleValue());
                            }
                            if (dialogParam.getMiddleEditDatas().get(0).getSeleCkBoxDatas().size() > 0) {
                                // The ticked checkbox id is a string and is converted to the int
                                // income-way code.
                                seleData.setIncomeWay(StringUtil.stringToInt(dialogParam.getMiddleEditDatas().get(0).getSeleCkBoxDatas().get(0).getId()));
                            }
                        }
                        // Confirming always leaves batch mode, even if nothing was selected.
                        mAdapter.setBatchOp(false);
                        mOpSave.setVisibility(mAdapter.isBatchOp() ? View.GONE : View.VISIBLE);
                        mOpSend.setVisibility(mAdapter.isBatchOp() ? View.GONE : View.VISIBLE);
                        mOpCheckAll.setVisibility(mAdapter.isBatchOp() ? View.VISIBLE : View.GONE);
                        mOpMaterialModification.setVisibility(mAdapter.isBatchOp() ? View.VISIBLE : View.GONE);
                        mBatchOp.setText(mAdapter.isBatchOp() ? R.string.cancel_oper : R.string.batch_oper);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
                dialog.dismiss();
            });
        });
        mAdapter.setParamCallBack(new OnClickWithParamCallBack() {
            @Override
            public void onClick(int type, Object pObject, BaseViewHolder viewHolder) {
                if (type == mAdapter.typeSele) {
                    // Compares counts to pick the label. With 4 parts and 4 selected it reads
                    // cancel-check-all, and with 3 of 4 selected it reads check-all.
                    if (mAdapter.getSeleDatas().size() == mAdapter.getDatas().size()) {
                        mOpCheckAll.setText(R.string.common_cancelCheckAll);
                    } else {
                        mOpCheckAll.setText(R.string.common_checkAll);
                    }
                } else if (type == mAdapter.showAllImg) {
//                    查看整个零件图片
                    BeanAddNewReportALS.DataBean.PartListBean partListBean = (BeanAddNewReportALS.DataBean.PartListBean) pObject;
                    // Opens the part's image grid, titled moldNo_partNo, with all of the part's
                    // file ids.
                    Intent intent = new Intent(mThis, ImageGridActivity.class);
                    intent.putExtra("paramString", partListBean.getMoldNo() + "_" + partListBean.getPartNo());
                    intent.putExtra("paramListForFile", (Serializable) partListBean.getFileIds());
                    startActivity(intent);
                } else if (type == mAdapter.showProcess) {
//                    点击按钮编辑进度
                    if (mEditStatus != PublicEnum.EditStatus.详情.getCode()) {
//                        详情不可编辑
                        AddNewProgressReportPAdapter.ViewHorld horld = (AddNewProgressReportPAdapter.ViewHorld) viewHolder;
                        mProgressAdapter = horld.getAdapter();
                        editProcess(pObject);
                    } else {
                        BeanAddNewReportALS.DataBean.PartListBean.ProcessDataBean data = (BeanAddNewReportALS.DataBean.PartListBean.ProcessDataBean) pObject;
                        AddNewProgressReportPAdapter.ViewHorld horld = (AddNewProgressReportPAdapter.ViewHorld) viewHolder;
                        mProgressAdapter = horld.getAdapter();
                        if (data != null && StringUtil.isNotNUllEmpty(data.getFileIds())) {
                            Intent intent = new Intent(mThis, ImageGridActivity.class);
                            // The title joins the mold no, part no and process name with "_".
                            intent.putExtra("paramString", StringUtil.strAddMark(new String[]{mProgressAdapter.getMoldNo(), mProgressAdapter.getPartNo(), data.getProcessName()}, "_"));
                            intent.putExtra("paramListForFile", (Serializable) data.getFileIds());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        mOpCheckAll.setOnClickListener((v) -> {
            // If every row is selected the selection is cleared, otherwise it is replaced by all
            // rows. With zero parts both sizes are 0, so it clears and the label reads
            // cancel-check-all.
            if (mAdapter.getSeleDatas().size() == mAdapter.getDatas().size()) {
                mAdapter.getSeleDatas().clear();
            } else {
                mAdapter.getSeleDatas().clear();
                mAdapter.getSeleDatas().addAll(mAdapter.getDatas());
            }
            if (mAdapter.getSeleDatas().size() == mAdapter.getDatas().size()) {
                mOpCheckAll.setText(R.string.common_cancelCheckAll);
            } else {
                mOpCheckAll.setText(R.string.common_checkAll);
            }
            mAdapter.notifyDataSetChanged();
        });
        mOpSend.setOnClickListener((v) -> {
            // The callback type is either DialogManger.Cancel or one of the ids added to
            // shareDatas in init. The dialog is dismissed in every case.
            DialogManger.shareWxDialog2(this, shareDatas, 3, (s, dialogParam, type) -> {
                if (type == DialogManger.Cancel) {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.monitor_sharecancel));
                } else if (type == Global.Share_wx) {
                    // The share fields are filled with fixed strings before shareWx, which refuses
                    // to share if any of the four is empty.
                    mShareTitle = "M2021006 模具进度汇报 ";
                    mSharePicurl = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fp-06.caigou.com.cn%2Fwww2006%2F201608120232055234.jpg&refer=http%3A%2F%2Fp-06.caigou.com.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1623209229&t=7182fd310944276720f18f22f29d80b6";
                    mShareurl = "http://www.gov.cn/xinwen/2021-04/26/content_5602790.htm";
                    mShareDetail = "示例客户（M2021006）成品模具，示例公司加工进度第四次汇报";
                    shareWx(SHARE_MEDIA.WEIXIN);
                } else if (type == Global.Share_wx_work) {
                    mShareTitle = "M2021006 模具进度汇报 ";
                    mSharePicurl = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fp-06.caigou.com.cn%2Fwww2006%2F201608120232055234.jpg&refer=http%3A%2F%2Fp-06.caigou.com.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1623209229&t=7182fd310944276720f18f22f29d80b6";
                    mShareurl = "http://www.gov.cn/xinwen/2021-04/26/content_5602790.htm";
                    mShareDetail = "示例客户（M2021006）成品模具，示例公司加工进度第四次汇报";
                    shareWx(SHARE_MEDIA.WXWORK);
                } else if (type == Global.Share_Email) {
                    try {
                        // ACTION_SENDTO with a mailto data URI limits the chooser to email apps.
                        // The subject and body are passed as extras.
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        // 若需要复杂邮件可直接采用 Intent.ACTION_SEND
                        // 收件人
                        emailIntent.setData(Uri.parse("mailto:reports@mail.example"));
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "M2021006 模具进度汇报");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "点击查看：http://www.gov.cn/xinwen/2021-04/26/content_5602790.html" +
                                "\n有效日期：2021-05-12");
                        startActivity(emailIntent);
                        // If startActivity throws, for example because no app handles the intent,
                        // the catch skips this result code.
                        setResult(11);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                dialogParam.dismiss();
            });
        });

        mOpSave.setOnClickListener((v) -> {
            // Returns result 11, the same code the share and email paths set, then closes.
            setResult(11);
            mThis.finish();
        });
    }


    //编辑进度
    private void editProcess(Object pObject) {
        // pObject must be a ProcessDataBean. The shared fileList is rebuilt from its file ids so
        // the upload row shows the files already attached.
        BeanAddNewReportALS.DataBean.PartListBean.ProcessDataBean data = (BeanAddNewReportALS.DataBean.PartListBean.ProcessDataBean) pObject;
        if (fileList == null) {
            fileList = new ArrayList<>();
        }
        fileList.clear();
        dcFileUtils.initFileToDcFile(data.getFileIds(), fileList);
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle(data.getProcessName() + AppUtil.getRessString(R.string.mf_processingProgress));

        dialogParam.setBackCancel(false);
        dialogParam.setOutCancel(false);
        dialogParam.setShowOPL(false);
        dialogParam.setShowTitleCancel(true);
        dialogParam.setOpR(AppUtil.getRessString(R.string.common_confirm));
        List<DEditTypeData> lDates = new ArrayList<>();
        // Row 0 is the processing status checkbox, preselected with the process's current status.
        // It allows one choice and shows three per line.
        DEditTypeData typeData1 = new DEditTypeData(DialogParam.DMiddleEditType_CheckBox, AppUtil.getRessString(R.string.mf_ProcessStatusMark));
        typeData1.setCheckBoxDatas(MfEnum.MfReportProcessingStatus.getMfCheckBoxDatas());
        typeData1.getSeleCkBoxDatas().add(MfEnum.MfReportProcessingStatus.getMfCheckBoxData(data.getMfStatus()));
        typeData1.setMaxSeleNum(1);
        typeData1.setLineShowNum(3);
        lDates.add(typeData1);
        DEditTypeData typeData2 = new DEditTypeData(DialogParam.DMiddleEditType_OneTime, AppUtil.getRessString(R.string.mf_planOrFinishTimeMark));
        // The long finish time is turned into a string, then formatted with timeformatYMdHm to
        // prefill row 1.
        typeData2.setSeleValue(StringUtil.dateFormattingCorrection(data.getFinishTimeLong() + "", DateUtils.timeformatYMdHm));
        typeData2.setTimeFormat(new boolean[]{true, true, true, true, true, false});
        lDates.add(typeData2);
        DEditTypeData typeData3 = new DEditTypeData(DialogParam.DMiddleEditType_UpLoadFile, AppUtil.getRessString(R.string.upLoadPicMark));
        // Row 2 is the upload row, bound to the shared fileList, which opFile and onActivityResult
        // change while the dialog is open.
        typeData3.setDcFiles(fileList);
        typeData3.setShowLoad(true);
        lDates.add(typeData3);
        dialogParam.setMiddleEditDatas(lDates);
        DialogManger.showMiddleEdit(mThis, dialogParam, (s, dialog) -> {
            switch (s) {
                case "opR":
                    // Same rules as the batch dialog: an empty time or an unticked status leaves
                    // the old value in place.
                    if (StringUtil.isNotNUllEmpty(dialogParam.getMiddleEditDatas().get(1).getSeleValue())) {
                        data.setFinishTime(dialogParam.getMiddleEditDatas().get(1).getSeleValue());
                    }
                    if (dialogParam.getMiddleEditDatas().get(0).getSeleCkBoxDatas().size() > 0) {
                        data.setMfStatus(StringUtil.stringToInt(dialogParam.getMiddleEditDatas().get(0).getSeleCkBoxDatas().get(0).getId()));
                    }
                    if (fileList != null) {
                        // Writes the edited file list back into the process's file ids, then
                        // refreshes the row's adapter if one was stored.
                        dcFileUtils.initDcFileToFile(data.getFileIds(), fileList);
                        if (mProgressAdapter != null) {
                            mProgressAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
            dialog.dismiss();
        }, (s, pObject1) -> {
            // This second callback fires for actions on the upload row and forwards that row's
            // parameters to opFile.
            opFile(((DEditTypeData) pObject1).getBackParameters());
        });
    }
    /**
     * 文件操作
     */
    private void opFile(Object[] parameters) {
        // Index 1 holds the tapped file position and index 2 holds the FileAdapter, which is
        // stored for onActivityResult before the null check.
        int picIndex = (int) parameters[1];
        FileAdapter currentfileAdapter = (FileAdapter) parameters[2];
        mFileAdapter = currentfileAdapter;
        if (currentfileAdapter == null) {
            return;
        }
        // A position inside the list previews that file. A position at or past the end asks for
        // storage permission and opens the picker, so with two files, index 2 opens the picker.
        if (fileList != null && fileList.size() > picIndex) {
            ArrayList<BitmapData> dataList = new ArrayList<>();
            dcFileUtils.initDcFileToBitmapFile(fileList, dataList);
            Intent intent = new Intent(mThis, ImageZoomshowActivity.class);
            intent.putExtra("paramList", (Serializable) dataList);
            // 9002 is passed when editing is allowed and 9003 in 详情 mode.
            intent.putExtra("showType", mEditStatus !=PublicEnum.EditStatus.详情.getCode()? 9002 : 9003);
            intent.putExtra("showPic", picIndex);
            startActivity(intent);//预览
        } else {
            rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(granted -> {
                        dcFileUtils.showGetFile(fileList, true);
                    });
        }
    }


    @Override
    protected void loadDown() {
        getData();
    }

    private void getData() {
        BeanAddNewReport bean = new BeanAddNewReport();
        bean.localData = 1;//本地数据
        // Both callbacks dismiss the loading dialog. Only a JSON_NET_SUCC code with non-null data
        // fills the screen, and parse errors are printed and otherwise ignored.
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanAddNewReportALS bean = FastJsonUtils.getSingleBean(s, BeanAddNewReportALS.class);
                        if (bean != null && bean.getData() != null) {
                            initHeadData(bean.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //微信
    private void shareWx(SHARE_MEDIA share_media) {
        // All four share fields must be non-empty. Result 11 is set before the share starts.
        if (StringUtil.isNotNUllEmpty(mShareurl) && StringUtil.isNotNUllEmpty(mShareTitle) && StringUtil.isNotNUllEmpty(mShareDetail) && StringUtil.isNotNUllEmpty(mSharePicurl)) {
            setResult(11);
            if (share_media == SHARE_MEDIA.WXWORK) {
                // The SHARE_MEDIA.WXWORK target goes through ShareUtil as plain text made of the
                // title and the url. Other targets use UMShareUtils with the url, title, detail,
                // image and mShareListener.
                ShareInfo info = new ShareInfo().setShareContentType("text/plain").setShareTitle(mShareTitle).setShareTextContent(mShareurl);
                ShareUtil.wxWorkShare(mThis, info);
            } else {
                UMShareUtils.getUMShareUtils().setData(mShareurl, mShareTitle, mShareDetail).setIamge(mSharePicurl).setUMShare(this, share_media, mShareListener);
            }
        } else {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_hint_shareInfoNOComplete));
        }
    }

    private void initHeadData(BeanAddNewReportALS.DataBean data) {
        // A task image id is turned into a URL and loaded with RGB_565, falling back to the logo
        // on error. With no id a placeholder icon is shown.
        if (StringUtil.isNotNUllEmpty(data.getTaskImgId())) {
            String url = StringUtil.getPicURL(data.getTaskImgId());
            PicassoaddHeader.with(mThis).load(url).error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(mHeadImg);
        } else {
            mHeadImg.setImageResource(R.mipmap.uploading_ic_add);
        }
        mMoldNo.setText(StringUtil.removeStrNull(data.getMoldNo()));
        mCustomer.setText(StringUtil.removeStrNull(data.getCustomerName()));
        mWorkOrder.setText(StringUtil.removeStrNull(data.getWorkOrder()));
        // Concatenating with "" passes a String, because TextView.setText(int) would treat the
        // count as a resource id.
        mReportNums.setText("" + data.getReportNums());
        // The part list replaces the adapter's data and the whole list is redrawn.
        mAdapter.setDatas(data.getPartList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mThis is null only if init never ran, and in that case no EventBus registration
        // happened.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);  //解除注册
        }
    }

    @Override
    public int setview() {
        return R.layout.activity_add_new_report;
    }
}
