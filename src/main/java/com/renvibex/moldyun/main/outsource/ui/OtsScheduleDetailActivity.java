/*
 * Shows the detail of one outsourced purchase item: header text fields, a five-column grid of
 * status chips and a list of work pieces. init reads the item from the "paramObject" extra, and
 * loadDown fills the header and grid from it while posting a separate request for the work-piece
 * list. Tapping a work piece posts a report request, guarded by isGetReport. One returned file
 * opens a bottom sheet with preview/download; several open DialogActivity with a file list.
 * Downloads report back through EventBus, so the activity registers in init and unregisters in
 * onDestroy. init must run after findview because it configures the views found there.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.data.DialogData;
import com.renvibex.moldyun.main.common.ui.DialogActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanGetReportALS;
import com.renvibex.moldyun.main.outsource.bean.BeanReportFile;
import com.renvibex.moldyun.main.outsource.bean.BeanScheduleQueryALS;
import com.renvibex.moldyun.main.outsource.bean.BeanWorkPieceInfo;
import com.renvibex.moldyun.main.outsource.bean.BeanWorkPieceInfoALS;
import com.renvibex.moldyun.main.outsource.dao.OtsWorkPieceAdapter;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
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
import com.renvibex.moldyun.utils.enumUtils.OtsEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.HeaderInfoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单进度详情
 */
public class OtsScheduleDetailActivity extends BaseActivity {
    /*标题栏*/
    private TextView mTitle;
    private ImageView mIv_back;
    /*基础信息*/
    private HeaderInfoView mSqdTitle;
    private TextView mSupplier, mPartInfo, mBuyNo, mWorkOrder, mPartName,
            mMoldType, mProcess, mBuyQuantity, mBuyer, mRequiredTime, mBackDate;
    /*订单进度*/
    private MyRecyclerView mRvSchedule;
    /*工件信息*/
    private HeaderInfoView mSqdWorkPiece;
    private MyRecyclerView mSqdWPRcv;


    private OtsScheduleDetailActivity mThis;
    /**
     * Set from the intent in init. When it is null, loadDown skips both the work-piece request and
     * the header fill, so only the titles show.
     */
    private BeanScheduleQueryALS.DataBean data;
    private OtsWorkPieceAdapter mWAdapter;

    private DCFileUtils dcFileUtils;
    /**
     * Set by openFile to fileList's first entry and captured by the sheet's click callback.
     */
    private DcFileData dcFileData;
    /**
     * The report file whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    /**
     * Filled by dcFileUtils.initFileToDcFile from the report response. openFile reads index 0, and
     * the multi-file dialog shows every entry.
     */
    private List<DcFileData> fileList;
    /**
     * The app file directory with a trailing separator. It is passed to fileOperations and
     * getBFilePath to place and find the downloaded report.
     */
    private String mOpenFilePath;//文件下载的路径
    /**
     * Three sheet entries in a fixed order. Index 0 is a grey title row (type 1) whose text
     * openFile replaces with the file name, then preview/download (type 2), then cancel (type 4).
     * The click callback compares against these types.
     */
    private List<SideUpStlye> opFilestlyes;

    @Override
    public int setview() {
        return R.layout.activity_ots_schedule_detail;
    }

    @Override
    public void findview() {

        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mSqdTitle = (HeaderInfoView) findViewById(R.id.ots_sqD_title);
        mSupplier = (TextView) findViewById(R.id.ots_sqD_supplier);
        mPartInfo = (TextView) findViewById(R.id.ots_sqD_partInfo);
        mBuyNo = (TextView) findViewById(R.id.ots_sqD_buyNo);
        mWorkOrder = (TextView) findViewById(R.id.ots_sqD_workOrder);
        mPartName = (TextView) findViewById(R.id.ots_sqD_partName);
        mMoldType = (TextView) findViewById(R.id.ots_sqD_moldType);
        mProcess = (TextView) findViewById(R.id.ots_sqD_Process);
        mBuyQuantity = (TextView) findViewById(R.id.ots_sqD_BuyQuantity);
        mBuyer = (TextView) findViewById(R.id.ots_sqD_Buyer);
        mRequiredTime = (TextView) findViewById(R.id.ots_sqD_RequiredTime);
        mBackDate = (TextView) findViewById(R.id.ots_sqD_BackDate);
        mRvSchedule = (MyRecyclerView) findViewById(R.id.ots_sqD_Schedule);
        mSqdWorkPiece = (HeaderInfoView) findViewById(R.id.ots_sqD_workPiece);
        mSqdWPRcv = (MyRecyclerView) findViewById(R.id.ots_sqD_workPieceRcv);

    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.ots_SQD_title);
        mSqdTitle.setTitle(R.string.common_baseInfo);
        mSqdTitle.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.GONE});
        mSqdWorkPiece.setTitle(R.string.common_workPieceInfo);
        mSqdWorkPiece.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.GONE});
        Intent mIntent = getIntent();
        if (mIntent != null) {
            data = (BeanScheduleQueryALS.DataBean) mIntent.getSerializableExtra("paramObject");
        }
        mWAdapter = new OtsWorkPieceAdapter(mThis);
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mSqdWPRcv.setLayoutManager(manager);
        mSqdWPRcv.setAdapter(mWAdapter);

        // The separator is appended here so that a file name can be joined directly onto this
        // path.
        mOpenFilePath = MyApplication.filepath + File.separator;

        // Registering lets onMessage receive the download-finished and download-failed events.
        // onDestroy undoes this registration.
        EventBus.getDefault().register(mThis);
        fileList = new ArrayList<>();

        dcFileUtils = new DCFileUtils(mThis);
        opFilestlyes = new ArrayList<>();
        // Starts with empty text. It must stay the first entry because openFile writes the file
        // name into opFilestlyes.get(0) before showing the sheet.
        SideUpStlye style = new SideUpStlye("", 1);
        style.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        style.setTextSize(14);
        opFilestlyes.add(style);
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" +
                AppUtil.getRessString(R.string.common_download) + ")", 2));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));

    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        // The listener hands back the work piece's status id as an Object, which is cast to
        // String. Taps are ignored while a report request is still pending.
        mWAdapter.setListener(statusId -> {
            if (!isGetReport) getFile((String) statusId);
        });
    }

    @Override
    protected void loadDown() {
        if (data != null) {
            //获取工件信息和订单进度
            getWorkPieceInfo();
            // The header and status grid are filled right away from the intent data, while the
            // work-piece request above finishes later on its callback.
            initHeardInfo();
        }
    }

    /**
     * 获取工件信息
     */
    private void getWorkPieceInfo() {
        // The loading dialog is dismissed in both onError and onResponse, so it closes whether the
        // request fails or succeeds.
        DialogManger.showLoadingDialog(mThis);
        BeanWorkPieceInfo bean = new BeanWorkPieceInfo();
        bean.purchaseItemId = data.getPurchaseItemId();
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Only a success code replaces the work-piece list. Any other code, or a parse
                    // exception, leaves the list as it was.
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanWorkPieceInfoALS beanAls = FastJsonUtils.getSingleBean(response, BeanWorkPieceInfoALS.class);
                        if (beanAls != null) {
                            mWAdapter.setDatas(beanAls.getData());
                            mWAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 头部订单信息
     */
    private void initHeardInfo() {
        mSupplier.setText(StringUtil.removeStrNull(data.getSupplierName(), "/"));
        mPartInfo.setText(StringUtil.removeStrNull(data.getPartInfo(), "/"));
        mBuyNo.setText(StringUtil.removeStrNull(data.getPurchaseNo()));
        mWorkOrder.setText(StringUtil.removeStrNull(data.getWorkOrderNo()));
        mMoldType.setText(StringUtil.removeStrNull(data.getMoldTypeName()));
        mPartName.setText(StringUtil.removeStrNull(data.getPartName()));
        mProcess.setText(StringUtil.removeStrNull(data.getProcessName()));

        mBuyQuantity.setText(BigDecimalUtils.trimZero(data.getPurchaseQuantity()));
        mBuyer.setText(StringUtil.removeStrNull(data.getPurchaseUserName()));
        mRequiredTime.setText(StringUtil.dateFormattingCorrection(data.getRequiredDate()));
        mBackDate.setText(StringUtil.dateFormattingCorrection(data.getPurchasedDate()));

        //第三部分订单进度
        RvAadpter aadpter = new RvAadpter(data.getOutsourceStatusVOList());
        // Five chips per row. For example, seven statuses lay out as a row of five and a row of
        // two.
        GridLayoutManager manager = new GridLayoutManager(mThis, 5, GridLayoutManager.VERTICAL, false);
        mRvSchedule.setLayoutManager(manager);
        mRvSchedule.setAdapter(aadpter);

    }

    /**
     * Runs on the main thread. A finished download opens the file whose preview/download was
     * chosen last in openFile's sheet (none chosen yet: ignored), and a failed one shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        // A finish event opens the file only if a preview/download was chosen. Without one, the
        // event is dropped.
        if (messageEvent.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            if (mDownloadFileData != null)
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
        } else if (messageEvent.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }


    /**
     * Set true when a report request is posted and cleared in both callbacks, so only one report
     * request runs at a time.
     */
    private boolean isGetReport = false;

    private void getFile(String _workpieceStatusId) {
        // This is set before posting, so a second tap during the request finds it true and does
        // nothing.
        isGetReport = true;
        BeanReportFile bean = new BeanReportFile();
        bean.workpieceStatusId = _workpieceStatusId;
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.loading_getReport));
        Vollytools.getInstance(mThis).JsonPost(
                bean, new MyCallback<String>() {
                    @Override
                    public void onError(int code, String error) {
                        DialogManger.dismissLoadingDialog();
                        isGetReport = false;
                    }

                    @Override
                    public void onResponse(String response) {
                        DialogManger.dismissLoadingDialog();
                        isGetReport = false;
                        try {
                            if (FastJsonUtils.getIntCode(response)
                                    == Global.JSON_NET_SUCC) {
                                BeanGetReportALS reportALS = FastJsonUtils.getSingleBean(response, BeanGetReportALS.class);
                                // A success reply with no report data shows a "file does not
                                // exist" toast. A non-success code shows nothing beyond closing
                                // the loading dialog.
                                if (reportALS != null && StringUtil.isNotNUllEmpty(reportALS.getData())) {
                                    dcFileUtils.initFileToDcFile(reportALS.getData(), fileList);
                                    // The branch is chosen by the number of entries in the
                                    // response data. Exactly one goes straight to the
                                    // preview/download sheet; two or more build a list dialog.
                                    if (reportALS.getData().size() == 1) {
                                        openFile();
                                    } else {
                                        //显示文件列表大于1 显示文件列表dialog
                                        DialogData data = new DialogData();
                                        data.setTitleName("检测报告");
                                        // The dialog has no confirm button and gets one row of
                                        // view type 1003 per fileList entry. It is passed to
                                        // DialogActivity as the serializable "paramObject" extra.
                                        data.setShowConfirm(false);
                                        List<DialogData.Data> mData = new ArrayList<>();
                                        data.setDatas(mData);
                                        for (int i = 0; i < fileList.size(); i++) {
                                            DialogData.Data dd = new DialogData.Data();
                                            dd.setViewType(1003);
                                            dd.setDcFileData(fileList.get(i));
                                            mData.add(dd);
                                        }
                                        Intent dialogIntent = new Intent(OtsScheduleDetailActivity.this.mThis, DialogActivity.class);
                                        dialogIntent.putExtra("paramObject", data);
                                        OtsScheduleDetailActivity.this.startActivity(dialogIntent);
                                    }

                                } else {
                                    ToastUtil.showSecurity(R.string.error_FileDoesNotExist);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 打开文件
     */
    private void openFile() {
        // This path is reached in the single-file case, so the first entry is the file to offer.
        dcFileData = fileList.get(0);
        opFilestlyes.get(0).setText(dcFileData.getFileName());
        DialogManger.dialogButtonShow(
                OtsScheduleDetailActivity.this, true, opFilestlyes, (item, dialog, viewType) -> {
                    // Only the preview/download choice acts. Every click dismisses the sheet.
                    if (viewType == 2) {
                        // The chosen file is stored before fileOperations starts, so that when the
                        // finish event arrives onMessage opens this file.
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(
                                mThis,
                                dcFileData, mOpenFilePath, false);

                    }
                    dialog.dismiss();
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes the registration made in init, so no more events reach this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(mThis);
    }

    /**
     * 订单进度适配器
     */
    protected class RvAadpter extends RecyclerView.Adapter<RvAadpter.ViewHorld> {
        private List<BeanScheduleQueryALS.DataBean.OutsourceStatusVOListBean> itemDatas;

        public RvAadpter(List<BeanScheduleQueryALS.DataBean.OutsourceStatusVOListBean> datas) {
            this.itemDatas = datas;
        }

        @Override
        public ViewHorld onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The row layout is inflated with no parent view, using the activity as context.
            View view = LayoutInflater.from(mThis).inflate(R.layout.item_po_schedule_d_item_layout, null, false);
            return new ViewHorld(view);
        }

        @Override
        public void onBindViewHolder(ViewHorld viewHorld, int i) {
            BeanScheduleQueryALS.DataBean.OutsourceStatusVOListBean bean = itemDatas.get(i);
            viewHorld.name.setText(bean.getName());
            // The status value is mapped to a SCHEDULE_STATUS entry, and that entry's color
            // becomes the chip background.
            OtsEnum.SCHEDULE_STATUS scheduleStatus = OtsEnum.SCHEDULE_STATUS.getScheduleStatus(bean.getStatus());
            DrawableUtils.changeViewBackgroundDrawable(viewHorld.name, scheduleStatus.getColor());
        }

        @Override
        public int getItemCount() {
            // A null status list counts as zero items, so the grid is empty rather than failing.
            return itemDatas == null ? 0 : itemDatas.size();
        }

        /**
         * 订单进度适配器Holder
         */
        protected class ViewHorld extends BaseViewHolder {
            TextView name;

            public ViewHorld(View itemView) {
                super(itemView);
                name = (TextView) getView(R.id.item_po_sqD_scheduleName);
            }
        }
    }
}
