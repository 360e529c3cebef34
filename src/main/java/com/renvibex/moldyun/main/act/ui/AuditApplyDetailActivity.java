/*
 * Shows one approval task, fetched by the process-instance id passed in the starting intent, and
 * lets the user approve it, reject it with a remark, or open its attachments. init reads the
 * intent extras and wires four list adapters; loadDown then fetches the task, stores it in param
 * and refills the header through initHeadData, and parses param's refJson into the lists through
 * initData. Tapping a document attachment opens a cached copy or offers a download, whose finish
 * arrives later as an EventBus event that calls openAtt. Tapping an image fills the static
 * bitmapList and starts ImageZoomshowActivity. Approve and reject post one operation and finish
 * the screen with result code 5 on success.
 */
package com.renvibex.moldyun.main.act.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.greendao.RoomUtils;
import com.renvibex.moldyun.greendao.room.DownFileInfoRoom;
import com.renvibex.moldyun.main.act.bean.BeanActTaskByProcinstId;
import com.renvibex.moldyun.main.act.bean.BeanActTaskByProcinstIdALS;
import com.renvibex.moldyun.main.act.bean.BeanAuditApplyDetailALS;
import com.renvibex.moldyun.main.act.bean.BeanAuditOperation;
import com.renvibex.moldyun.main.act.bean.BeanAuditTaskData;
import com.renvibex.moldyun.main.act.dao.ApplyDetailAdapter;
import com.renvibex.moldyun.main.act.dao.ApplyDetailAttAdapter;
import com.renvibex.moldyun.main.act.dao.ApplyDetailContentsAdapter;
import com.renvibex.moldyun.main.act.dao.ApplyDetailHeadAdapter;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.ImageZoomshowActivity;
import com.renvibex.moldyun.utils.DICM.MyFileProvider;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.FileUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.ActEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.filedown.FileDownUtils;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.customview.MyListView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 审核任务详情
 */
public class AuditApplyDetailActivity extends BaseActivity {
    /**
     * Static so it outlives this screen; each image tap clears it and adds only the tapped image
     * just before ImageZoomshowActivity is started.
     */
    public static List<BitmapData> bitmapList;
    private ImageView mBack;
    private TextView mTitle;
    private RoundImageView mUserIcon;
    private TextView mTaskName;
    private TextView mStatus;
    private MyListView mContentsLV;
    private MyListView mApplyHeadLV;
    private MyListView mApplyHeadAttLV;
    private LinearLayout mApplyHeadAtt;
    private MyListView mApplyDetailLV;
    private LinearLayout mApplyDetail;
    private ApplyDetailContentsAdapter contentsAdapter;
    private ApplyDetailHeadAdapter headAdapter;
    private ApplyDetailAttAdapter attAdapter;
    private ApplyDetailAdapter detailAdapter;
    private DialogParam dialogParam;
    /**
     * Suffixes treated as openable documents, and together with imageFile passed to the attachment
     * adapter as its mark. Matching uses String.contains on this joined text, so upper and lower
     * case only match where both spellings are listed.
     */
    private String wpsFile = "xlsx、txt、docx、pptx、xls、txt、doc、ppt、pdf、XLSX、TEXT、DOCX、PPTX、PDF";
    private String imageFile = "BMP、JPG、JPEG、PNG、GIF、bmp、jpg、jpeg、png、gif";

    /**
     * Set by the last attachment tap and read later by openAtt and the download dialog. Since the
     * download finish comes back asynchronously, openAtt always uses the most recently tapped
     * attachment's values.
     */
    private String fileId;
    private String fileSuffix;
    private String fileName;
    private String mOpenFilePath;
    /**
     * Null until the task request succeeds; initHeadData and auditTask both check for null before
     * reading it.
     */
    private BeanAuditTaskData param;
    private AuditApplyDetailActivity mThis;
    private String procInstId;//流程实例Id
    /**
     * Copied from param in initHeadData and parsed by getApplyDetailData; an empty value skips the
     * detail lists.
     */
    private String refJson;//审核详细数据

    //审核列表类型
    private int UItype;
    public RelativeLayout mNoDataHint;
    private RelativeLayout root;
    private TextView mNoDataText;
    private TextView mNoDataReload;
    private LinearLayout mOp;
    private TextView mOpPass;
    private TextView mOpReject;

    //审核类型
    private int auditPass = 1;//同意
    private int auditReject = 2; // 驳回
    /**
     * Intent returned by startConnectService in init and handed back to stopConnectService in
     * onDestroy.
     */
    private Intent connectService;

    /**
     * Runs on the main thread because it touches views and starts an activity. A finished download
     * opens the file named by the current fileName, and a failed one only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            //文件下载完成
            openAtt();
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            //文件下载失败
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    public int setview() {
        return R.layout.activity_audit_apply_detail;
    }

    @Override
    public void findview() {
        mBack = findViewById(R.id.icon_iv_back);
        mTitle =findViewById(R.id.icon_title_name);
        mUserIcon = findViewById(R.id.ad_userIcon);
        mTaskName = findViewById(R.id.ad_taskName);
        mStatus = findViewById(R.id.ad_status);
        mContentsLV = findViewById(R.id.ad_contents);
        mApplyHeadLV = findViewById(R.id.ad_headData);
        mApplyHeadAttLV = findViewById(R.id.ad_headAtt_mlv);
        mApplyDetailLV = findViewById(R.id.ad_applyDetail_mlv);
        mApplyHeadAtt = findViewById(R.id.ad_headAtt);
        mApplyDetail = findViewById(R.id.ad_applyDetail);
        mOp = findViewById(R.id.ad_audit_op);
        mOpPass = findViewById(R.id.ad_audit_op_pass);
        mOpReject = findViewById(R.id.ad_audit_op_reject);
        mNoDataHint = findViewById(R.id.include_hint);
        mNoDataText = findViewById(R.id.include_text);
        mNoDataReload = findViewById(R.id.include_reload);
        root = findViewById(R.id.ad_root);
    }

    /**
     * Registers with EventBus first so download events are delivered, then calls initHeadData
     * while param is still null, which hides the operation bar and sets a title with an empty
     * prefix until data arrives.
     */
    @Override
    public void init() {
        EventBus.getDefault().register(this);
        connectService = ConnectService.startConnectService(this, 1001);
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            UItype = intent.getIntExtra("paramIntType", ActEnum.AuditType.TO_AUDIT.getCode());
            procInstId = intent.getStringExtra("paramString");
        }
        //返回图标
        mBack.setImageResource(R.mipmap.nav_ic_back);

        initHeadData();
        contentsAdapter = new ApplyDetailContentsAdapter(mThis);
        mContentsLV.setAdapter(contentsAdapter);

        headAdapter = new ApplyDetailHeadAdapter(mThis);
        mApplyHeadLV.setAdapter(headAdapter);

        attAdapter = new ApplyDetailAttAdapter(mThis);
        attAdapter.setMark(wpsFile + "、" + imageFile);
        mApplyHeadAttLV.setAdapter(attAdapter);

        detailAdapter = new ApplyDetailAdapter(mThis);
        mApplyDetailLV.setAdapter(detailAdapter);
        // Built from the app folder and the user alias; file opening below uses
        // MyApplication.filepath instead.
        mOpenFilePath = MyApplication.APP_File_NAME + File.separator + UserManager.getInstances(this).getAlias() + File.separator;

        // One shared dialog setup for every download prompt; only its content text is set per tap.
        // The dialog cannot be dismissed by back or by touching outside.
        dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.common_downreminder));
        dialogParam.setBackCancel(false);
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
    }

    /**
     * Runs twice: with null param from init, and again after the task loads. The status badge
     * takes its color and text from the AuditStatus looked up by code, and is hidden for the ALL
     * status.
     */
    private void initHeadData() {
        mOp.setVisibility(View.GONE);
        if (param != null) {
            mTaskName.setText(param.getExtName());
            this.refJson = param.getRefJson();
            ActEnum.AuditStatus auditStatus = ActEnum.AuditStatus.getAuditStatus(param.getActStatus());
            DrawableUtils.changeViewBackgroundDrawableStroke(mStatus, auditStatus.getColor());
            mStatus.setText(auditStatus.getName());
            mStatus.setTextColor(Color.parseColor(auditStatus.getColor()));
            if (auditStatus.getCode() == ActEnum.AuditStatus.ALL.getCode()) {
                mStatus.setVisibility(View.GONE);
            } else {
                mStatus.setVisibility(View.VISIBLE);
            }
            // The bar appears only in TO_AUDIT mode, for a task that is in audit, and when the
            // task id is non-empty, since that id becomes taskId in auditTask.
            if (UItype == ActEnum.AuditType.TO_AUDIT.getCode() && param.getActStatus() == ActEnum.AuditStatus.AUDIT_IN.getCode() && StringUtil.isNotNUllEmpty(param.getId())) {
                mOp.setVisibility(View.VISIBLE);
            } else {
                mOp.setVisibility(View.GONE);
            }
        }
        // With param still null this yields only the detail suffix, for example "" + "Detail".
        mTitle.setText((param == null ? "" : param.getModelTypeName()) + AppUtil.getRessString(R.string.detail));

    }

    @Override
    public void setEvents() {
        //返回
        mBack.setOnClickListener(view -> {
            mThis.finish();
        });
        // Approve submits straight away with no remark and no confirmation.
        mOpPass.setOnClickListener(view -> {
            auditTask(auditPass, "");
        });
        // Reject first asks for a remark in an input dialog.
        mOpReject.setOnClickListener(view -> {
            DialogParam dialogParam = new DialogParam();
            dialogParam.setTitle(AppUtil.getRessString(R.string.common_Remark));
            dialogParam.setOutCancel(false);
            dialogParam.setBackCancel(false);
            dialogParam.setSideUpInputHint(AppUtil.getRessString(R.string.cad_ECNAudit_Reject_Remark));
            dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
            dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
            dialogParam.setBackCancel(false);
            DialogManger.dialogSideUpInput(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                @Override
                public void onclickDialog(String stats, DialogInterface dialog, int position) {
                    if (position == DialogInterface.BUTTON_POSITIVE) {
                        // An empty remark shows a hint and leaves the dialog open; only a
                        // non-empty remark submits and dismisses it.
                        if (stats == null || stats.isEmpty()) {
                            //备注内容为空时提醒
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.cad_ECNAudit_Reject_Remark_NoEmpty));
                        } else {
                            auditTask(auditReject, stats);
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        });
        mApplyHeadAttLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For FILE_URL attachments the URL is stored in fileId, so both the database
                // lookup and the download are keyed by the URL rather than a file id.
                BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.AttachmentsBean data = (BeanAuditApplyDetailALS.ApplyDataBean.ApplyDetailsBean.AttachmentsBean) parent.getItemAtPosition(position);
                if (data.getFileDownloadType() == PublicEnum.FileDownloadType.FILE_URL.getCode()) {
                    fileId = data.getFileUrl();
                    fileSuffix = "." + data.getFileSuffix();
                    fileName = data.getFileName();
                }else {
                    fileId = data.getFileId();
                    fileSuffix = "." + data.getFileSuffix();
                    fileName = data.getFileName();
                }
                // Document branch. A cached file is opened after the storage permission request;
                // otherwise the user is asked to confirm a download.
                if (StringUtil.isNotNUllEmpty(data.getFileSuffix()) && wpsFile.contains(data.getFileSuffix())) { // 如果是编辑文档
                    if (queryFileExists(fileId)) {
                        RxpUtils.getInstances(mThis).request("android.permission.WRITE_EXTERNAL_STORAGE", "下载文件需要您授权存储权限！", b -> {
                            openAtt();
                        });
                    } else {
                        dialogParam.setContent(AppUtil.getRessString(R.string.hint_auidt_downAttreport));
                        DialogManger.showNormalDialog(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                            @Override
                            public void onclickDialog(String stats, DialogInterface dialog, int position) {
                                if (position == DialogInterface.BUTTON_POSITIVE) {
                                    // An empty id shows a no-attachment toast instead of starting
                                    // a download; the dialog is dismissed in every case.
                                    if (fileId.isEmpty()) {
                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_auidt_NoAttachmentDocument));
                                    } else {
                                        // URL downloads pass fileId twice, as both the key and the
                                        // address; id downloads pass it once.
                                        if (data.getFileDownloadType() == PublicEnum.FileDownloadType.FILE_URL.getCode()) {
                                            FileDownUtils.startDownFile(mThis, fileName, fileId, fileId);
                                        }else {
                                            FileDownUtils.startDownFile(mThis, fileName, fileId);
                                        }
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                } else if (StringUtil.isNotNUllEmpty(data.getFileSuffix()) && imageFile.contains(data.getFileSuffix())) { // 如果是图片
                    // Reuses the static list, so the viewer gets exactly one entry for the tapped
                    // image. This branch reads getFileId regardless of download type.
                    if (bitmapList == null) {
                        bitmapList = new ArrayList<>();
                    } else {
                        bitmapList.clear();
                    }
                    bitmapList.add(new BitmapData(data.getFileId(), true));
                    Intent i = new Intent(mThis, ImageZoomshowActivity.class);
                    i.putExtra("showType", 6002);
                    startActivity(i);
                } else {
                    // Reached for a suffix in neither list, and also for an empty or null suffix,
                    // which prints as "null" or "" before the message.
                    ToastUtil.showSecurity(data.getFileSuffix() + AppUtil.getRessString(R.string.hint_AFormatThatIsNotSupportedByMobilePhones));
                }
            }
        });
    }

    private void openAtt2() {
        String filepath = MyApplication.filepath + fileName;
        Logger.v(TAG, "filepath:" + filepath);
        File apkFile = new File(filepath);
        Uri uri = MyFileProvider.getMyUriForFile(mThis, "com.renvibex.moldyun.fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(filepath));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {

        }
    }

    /**
     * Opens the downloaded file at filepath/separator/fileName through a content URI from the
     * app's file provider, with read permission granted to the viewer. The MIME type comes from
     * the extension. If no installed app can handle it, a toast is shown instead of a crash.
     */
    public void openAtt() {
        String filepath = MyApplication.filepath + File.separator + fileName;
        Logger.v(TAG, "filepath:" + filepath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(filepath);
        Uri uri = MyFileProvider.getMyUriForFile(mThis, "com.renvibex.moldyun.fileprovider", apkFile);
        intent.setDataAndType(uri, getMimeType(filepath));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no installed app handles the URI or MIME type, an unsupported-format message is
        // shown.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ToastUtil.showSecurity(fileSuffix + AppUtil.getRessString(R.string.hint_AFormatThatIsNotSupportedByMobilePhones));
        }
    }

    /**
     * Maps the path's extension to a MIME type; for "a/report.pdf" the extension is "pdf", giving
     * "application/pdf". An unknown extension yields null, so the intent is sent without a type.
     */
    private String getMimeType(String filePath) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * 是否下载和是否下载完成
     */
    public boolean queryFileExists(String id) {
        Logger.v(TAG, "查询数据库FileId：" + id);
        DownFileInfoRoom downFileInfoRoom = RoomUtils.getRoomUtils().daoQuery(id);
        if (downFileInfoRoom != null) {
            String filePath = MyApplication.filepath + File.separator + downFileInfoRoom.getFileName();
            Logger.v(TAG, "文件是否存在：" + FileUtil.fileIsExists(filePath));
            if (!FileUtil.fileIsExists(filePath)) { //判断本地缓存文件是否存在 不存在删除数据库 重新下载
                RoomUtils.getRoomUtils().daoDelete(id);
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void loadDown() {
        if (StringUtil.isNotNUllEmpty(procInstId)) {
            //获取审核详细
            getActTaskByProcInstId();
        }
    }

    /**
     * Shows a loading dialog and posts the task query. Every failure, including a network error, a
     * non-success code, missing data or a parse exception, ends in setNodataHint. A success shows
     * the content, replaces param, refreshes the header and then loads the detail lists from
     * refJson.
     */
    private void getActTaskByProcInstId() {
        DialogManger.showLoadingDialog(AuditApplyDetailActivity.this);
        BeanActTaskByProcinstId bean = new BeanActTaskByProcinstId();
        bean.procInstId = procInstId;
        Vollytools.getInstance(AuditApplyDetailActivity.this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                setNodataHint(errorMsg);
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(data);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanActTaskByProcinstIdALS mdbdata = FastJsonUtils.getSingleBean(data,
                                BeanActTaskByProcinstIdALS.class);
                        if (mdbdata != null && mdbdata.getData() != null) {
                            root.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            param = mdbdata.getData();
                            initHeadData();
                            if (StringUtil.isNotNUllEmpty(refJson)) {
                                getApplyDetailData();
                            }
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        setNodataHint(FastJsonUtils.getStringMessage(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception with no message passes null, which setNodataHint replaces with
                    // the generic request-failed text.
                    setNodataHint(e.getMessage());
                }
            }
        });
    }

    /**
     * Parse exceptions are only printed, leaving the lists empty; a parsed object without
     * apply_data shows a no-data toast.
     */
    private void getApplyDetailData() {
        try {
            BeanAuditApplyDetailALS applyDetailALS = FastJsonUtils.getSingleBean(refJson, BeanAuditApplyDetailALS.class);
            if (applyDetailALS != null && applyDetailALS.getApply_data() != null) {
                initData(applyDetailALS.getApply_data());
            } else {
                ToastUtil.showSecurity(R.string.no_more_data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Expects param to be set, which holds because it is called only after a successful load. The
     * avatar bypasses Picasso's memory and network caches so a changed photo shows, and falls back
     * to the default portrait on error.
     */
    private void initData(BeanAuditApplyDetailALS.ApplyDataBean data) {
        if (StringUtil.isNotNUllEmpty(param.getHeadImgUrl())) {
            PicassoaddHeader.with(mThis)
                    .load(StringUtil.getPicURL(param.getHeadImgUrl()))
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .error(R.mipmap.img_review_headportrait)
                    .into(mUserIcon);
        }
        // 填充基本信息
        contentsAdapter.setDatas(data.getContents());
        contentsAdapter.notifyDataSetChanged();
        // 填充审核数据
        if (data.getApplyDetails() != null) {
            headAdapter.setDatas(data.getApplyDetails().getHeadDesc(), data.getApplyDetails().getHeadDataMap());
            headAdapter.notifyDataSetChanged();
            // The attachment section is shown only for a non-empty list; a null or zero-size list
            // hides it.
            if (data.getApplyDetails().getAttachments() != null && data.getApplyDetails().getAttachments().size() > 0) {
                mApplyHeadAtt.setVisibility(View.VISIBLE);
                attAdapter.setDatas(data.getApplyDetails().getAttachments());
                attAdapter.notifyDataSetChanged();
            } else {
                mApplyHeadAtt.setVisibility(View.GONE);
            }
            if (data.getApplyDetails().getBodyData() != null) {
                mApplyDetail.setVisibility(View.VISIBLE);
                detailAdapter.setDatas(data.getApplyDetails().getBodyData(), data.getApplyDetails());
                detailAdapter.notifyDataSetChanged();
            } else {
                mApplyDetail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a one-item operation from param's task id, process id and model type, then posts it
     * with 201 registered through setErreCode. Success shows a toast and finishes with result code
     * 5 carrying the starting intent. A 201 response reads a string list from its data field: one
     * entry is toasted, and several go into a detail dialog. Other codes and network errors only
     * close the loading dialog.
     */
    private void auditTask(int audit, String msg) {
        BeanAuditOperation bas = new BeanAuditOperation();
        bas.operation = audit;
        bas.remark = msg;
        bas.details = new ArrayList<>();
        if (param != null) {
            BeanAuditOperation.Details details = new BeanAuditOperation.Details();
            details.taskId = param.getId();
            details.procInstId = param.getProcInstId();
            details.modelType = param.getModelType();
            bas.details.add(details);
        }
        // With param null the list is empty; a select-data toast is shown, but the request below
        // is still sent.
        if (bas.details.size() == 0) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
        }

        bas.setErreCode(new int[]{201});
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_submit));
        Vollytools.getInstance(mThis).JsonPost(bas, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(data);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        Intent result = getIntent();
                        setResult(5, result);
                        mThis.finish();
                    } else if (code == 201) {
                        List<String> failData = FastJsonUtils.getStringList(FastJsonUtils.getStringMessage("data", data));
                        if (failData != null && failData.size() == 1) {
                            ToastUtil.showSecurity(failData.get(0));
                        } else if (failData != null && failData.size() > 1) {
                            DialogManger.showDetailDialog(mThis, AppUtil.getRessString(R.string.operationFail), failData);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mThis != null)
            EventBus.getDefault().unregister(mThis);
        ConnectService.stopConnectService(this, connectService);
    }

    /**
     * Swaps the content area for the hint panel, using the generic request-failed text when the
     * message is null or empty. The reload button re-runs the task query, and each call replaces
     * its previous listener.
     */
    public void setNodataHint(String text) {
        if (text == null || text.isEmpty()) {
            text = AppUtil.getRessString(R.string.error_Requestfali);
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(text);
        root.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
        mNoDataReload.setOnClickListener(v -> {
            getActTaskByProcInstId();
        });
    }
}
