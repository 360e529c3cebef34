/*
 * Runs a form screen that creates an order, edits it, or shows it read-only, depending on the
 * order status. init reads the status and ids from the launching Intent and sets the screen mode.
 * It then builds the side drawer, the single product image list and the attachment list, and
 * loadDown fetches the existing order and its attachments when an id was passed. Pickers and the
 * drawer lists for customer, project and project manager write their choices into the shared
 * request bean beanSave. save() copies the text fields into beanSave, validates them and posts it.
 * On success it uploads the product image, then the attachments, and finishes the screen. The
 * drawer lists share currKey, sidePageNum and keyWord, and the product image list is a static
 * field that is reclaimed in onResume.
 */
package com.renvibex.moldyun.main.crm.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.listener.PickerDialogListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.buy.bean.BeanUserALS;
import com.renvibex.moldyun.main.common.dao.BitmapImgAdapter;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.crm.bean.BeanAddCrmProjectAndCustomer;
import com.renvibex.moldyun.main.crm.bean.BeanCrmLevel;
import com.renvibex.moldyun.main.crm.bean.BeanCrmLevelALS;
import com.renvibex.moldyun.main.crm.bean.BeanCrmUpLoadFile;
import com.renvibex.moldyun.main.crm.bean.BeanCustomer;
import com.renvibex.moldyun.main.crm.bean.BeanCustomerALS;
import com.renvibex.moldyun.main.crm.bean.BeanGetFile;
import com.renvibex.moldyun.main.crm.bean.BeanGetFileALS;
import com.renvibex.moldyun.main.crm.bean.BeanOrderE;
import com.renvibex.moldyun.main.crm.bean.BeanOrderEALS;
import com.renvibex.moldyun.main.crm.bean.BeanOrderESave;
import com.renvibex.moldyun.main.crm.bean.BeanOrderNo;
import com.renvibex.moldyun.main.crm.bean.BeanProject;
import com.renvibex.moldyun.main.crm.bean.BeanProjectALS;
import com.renvibex.moldyun.main.crm.bean.BeanProjectManager;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.BitmapUtil;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DCIMUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.DICM.ImageZoomshowActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.CrmEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建/编辑 订单
 */
public class OrderEditActivity extends BaseActivity implements View.OnClickListener {
    private OrderEditActivity mThis;
    private ImageView mIv_back, mOrderNo_xh, mOrderNo_iv, mVersion_xh, mType_xh,
            mType_iv, mDeliveryDate_xh, mDeliveryDate_iv, mCustomer_xh, mCustomer_iv, mProject_xh, mProject_iv,
            mProductName_xh, mProjectManagerName_iv, mLevelValue_xh, mLevelValue_iv;
    private DrawerLayout mDrawer;
    private LinearLayout mQuotationNo_ll, mProductPic_ll, op;
    public LinearLayout mNavigationView;
    private TextView mCustomer_tv, mProject_tv, mQuotationNo_tv, mVersion_tv, mType_tv, mDeliveryDate_tv,
            mProjectManagerName_tv, mLevelValue_tv, cancel, save, mTitle;
    private EditText mOrderNo_et, mProductName_ed, mProductPartNumberNo_ed, mRemark_et;
    /**
     * Picker styling loaded from the local op_audit_cycle_style.json in init; it stays null if
     * that file yields no data, and the pickers clear its title text before each use.
     */
    public BeanOptions.DataBean options;
    private MyRecyclerView mAtt;
    private MyRecyclerView mUpLoad;
    /**
     * Request body for save(); initViewData fills it from the loaded order, the pickers and drawer
     * selections update its ids, and save() copies the text fields in just before validating.
     */
    private BeanOrderESave beanSave;
    private OptionsPickerView pvType, pvLevel;
    private TimePickerView pvDate;
    /**
     * Order id from the "paramLongId" extra, where 0 means a new order so loadDown fetches
     * nothing; it also names the downloaded product bitmap and is replaced from the save response.
     */
    private long crmBusinessOrderId;
    /**
     * Taken from the "paramLongId2" extra and used as the reference id when listing attachments;
     * save() replaces it from the server response and both uploads use the new value.
     */
    private String crmQuotationId;
    public int status;//订单状态
    /**
     * Quote id from the loaded order, passed to QuoteDetailActivity when the quotation row is
     * tapped; it stays 0 until getData succeeds.
     */
    private long quoteId;
    /**
     * Set by initViewData: 7001 for the read-only statuses and 7002 for the others; it is
     * forwarded as "showType" to ImageZoomshowActivity.
     */
    private int UI_TYPE;
    /**
     * Static, so it is shared by every instance of this screen; each instance keeps its own list
     * in ownBitmapList and points this field back at it in onResume.
     */
    public static List<BitmapData> bitmapList;
    /**
     * The list this instance created in initUpLoadPic, kept so onResume can restore the static
     * field after another instance has replaced it.
     */
    private List<BitmapData> ownBitmapList;
    public BitmapImgAdapter mBitmapAdapter;
    public SideMenuParam mMenuparam;
    public SideCommonLayout mSideView;
    public UpLoadFile upLoadFile;
    public List<SideSearchData> sideDataList;
    /**
     * Key of the drawer list now showing, one of the three keys below, or empty before any list
     * has been opened; refresh, add and close results are routed by it.
     */
    private String currKey = "";
    /**
     * These three keys are also written into SideConstant.KEY_ONE, KEY_TWO and KEY_THREE on every
     * resume, and they index seleSide.
     */
    private String keyCustomer = "crmCustomerKey";
    private String keyProject = "crmProjectKey";
    private String keyProjectManager = "userKey";
    /**
     * 1-based page of the drawer list; reset to 1 on open, refresh, search and close, raised by
     * one on load-more, and lowered again when that request fails. Each request asks for
     * sidePageSize rows.
     */
    private int sidePageNum = 1, sidePageSize = 20;
    /**
     * Search text for the customer and project queries; null until the first search, and reset to
     * empty whenever the drawer closes.
     */
    private String keyWord;
    /**
     * Confirmed drawer selection per list key; getCustomer and getProject use it to pin the
     * current choice at the top of page 1.
     */
    private Map<String, SideSearchData> seleSide;
    /**
     * Picker rows for the type and level pickers, built on first use and then reused along with
     * the pickers themselves.
     */
    private List<BeanData> mPvDataType;
    private List<BeanData> mPvDataLevel;
    private DCIMUtils dcimUtils;
    private DCFileUtils dcFileUtils;
    private boolean isProductUpLoad;//是否是产品图片 true 产品图  false 附件
    private List<DcFileData> fileList;
    private FileAdapter mFileAdapter;
    private int jumpIndex = 0;
    private int bitmapSize = 0;
    /**
     * Attachment cap handed to dcFileUtils.setMaxNum.
     */
    private int maxFile = 5;
    /**
     * Base directory (the application file path plus a separator) used to open and download
     * attachments.
     */
    private String mOpenFilePath;
    /**
     * Attachment tapped last; the action dialog's callback reads it when the user picks preview or
     * delete.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    /**
     * Rows of the attachment action dialog built in initUpLoadFile; row 0 is a header whose text
     * becomes the tapped file's name.
     */
    private List<SideUpStlye> opFilestlyes;//选择文件操作
    /**
     * Receives the existing product image when initPic downloads it, and turns it into bitmap data
     * so the save flow can upload it again.
     */
    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Encodes the bitmap with BitmapUtil.BitmapToString, passing 300, and names the entry
            // after the order id plus ".png".
            String BitmapToString = BitmapUtil.BitmapToString(bitmap, 300);
            if (bitmapList != null) {
                bitmapList.clear();
                bitmapList.add(new BitmapData(BitmapToString, crmBusinessOrderId + ".png"));
                // Keeps bitmapSize in step with the list so the next onResume does not rebind the
                // adapter needlessly.
                bitmapSize = bitmapList.size();
                mBitmapAdapter.notifyDataSetChanged();
            }
            Logger.v("bitmap", "onBitmapLoaded");
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    /**
     * Runs on the main thread, and only between the registration in initUpLoadFile and the
     * unregistration in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // The download events carry no file, so they act on mDownloadFileData, the file whose
        // preview/download was chosen last in the attachment dialog.
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            if (mDownloadFileData != null) {
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    /**
     * isProductUpLoad is set by whichever picker was opened last, and it decides where request
     * codes 1 and 2 go. Code 11 goes only to the attachment list. Each target list is cleared and
     * refilled with what the helper returns, so it keeps only the returned entries.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //1.获取图片或拍照
        if (isProductUpLoad && (requestCode == 2 || requestCode == 1)) {
            if (bitmapList != null) {
                bitmapList.clear();
                bitmapList.addAll(dcimUtils.onActivityResult(requestCode, resultCode, data));
            }
            // This runs even when bitmapList is null; it keeps bitmapSize equal to the list size
            // for the onResume check.
            bitmapSize = bitmapList.size();
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();
            //附件
        } else if (!isProductUpLoad && (requestCode == 11 || requestCode == 2 || requestCode == 1)) {
            // The attachment list is touched only when both it and its adapter exist.
            if (fileList != null && mFileAdapter != null) {
                fileList.clear();
                fileList.addAll(dcFileUtils.onActivityResult(requestCode, resultCode, data));
                mFileAdapter.setfileList(fileList);
                mFileAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Binds every view field. init and setEvents dereference these fields, so this must run before
     * them.
     */
    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mOrderNo_xh = findViewById(R.id.orderE_No_xh);
        mOrderNo_iv = findViewById(R.id.orderE_No_iv);
        mOrderNo_et = findViewById(R.id.orderE_No_et);
        mQuotationNo_ll = findViewById(R.id.orderE_quotationNo_ll);
        mQuotationNo_tv = findViewById(R.id.orderE_quotationNo_tv);
        mVersion_xh = findViewById(R.id.orderE_version_xh);
        mVersion_tv = findViewById(R.id.orderE_version_tv);
        mType_xh = findViewById(R.id.orderE_type_xh);
        mType_iv = findViewById(R.id.orderE_type_iv);
        mType_tv = findViewById(R.id.orderE_type_tv);
        mDeliveryDate_xh = findViewById(R.id.orderE_deliveryDate_xh);
        mDeliveryDate_iv = findViewById(R.id.orderE_deliveryDate_iv);
        mDeliveryDate_tv = findViewById(R.id.orderE_deliveryDate_tv);
        mCustomer_xh = findViewById(R.id.orderE_customer_xh);
        mCustomer_iv = findViewById(R.id.orderE_customer_iv);
        mCustomer_tv = findViewById(R.id.orderE_customer_tv);
        mProject_xh = findViewById(R.id.orderE_project_xh);
        mProject_iv = findViewById(R.id.orderE_project_iv);
        mProject_tv = findViewById(R.id.orderE_project_tv);
        mProductName_xh = findViewById(R.id.orderE_productName_xh);
        mProductName_ed = findViewById(R.id.orderE_productName_et);
        mProductPartNumberNo_ed = findViewById(R.id.orderE_productPartNumberNo_et);
        mProjectManagerName_iv = findViewById(R.id.orderE_projectManagerName_iv);
        mProjectManagerName_tv = findViewById(R.id.orderE_projectManagerName_tv);
        mLevelValue_xh = findViewById(R.id.orderE_levelValue_xh);
        mLevelValue_iv = findViewById(R.id.orderE_levelValue_iv);
        mLevelValue_tv = findViewById(R.id.orderE_levelValue_tv);
        mProductPic_ll = findViewById(R.id.orderE_productPic_ll);
        mUpLoad = findViewById(R.id.orderE_upLoad_rv);
        mRemark_et = findViewById(R.id.orderE_remark);
        op = findViewById(R.id.orderE_op);
        cancel = findViewById(R.id.orderE_cancel);
        save = findViewById(R.id.orderE_save);
        mAtt = findViewById(R.id.orderE_Att);
        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);
    }

    @Override
    public int setview() {
        return R.layout.activity_order_edit;
    }


    /**
     * setEvents dereferences mSideView, mBitmapAdapter and mFileAdapter, so all four setup calls
     * here must have run before it.
     */
    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        beanSave = new BeanOrderESave();
        Intent intent = getIntent();
        if (intent != null) {
            // If the status extra is absent, the ALL code is used, and initViewData falls into its
            // create branch unless that code equals one of the statuses it tests.
            status = intent.getIntExtra("paramIntStatus", CrmEnum.OrderStatus.ALL.getCode());
            crmBusinessOrderId = intent.getLongExtra("paramLongId", 0L);
            crmQuotationId = intent.getStringExtra("paramLongId2");
        }
        // Called with null, it only sets the title, save bar and locked fields from the Intent
        // status; the fields are filled later by getData.
        initViewData(null);
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null && beanOptions.getData() != null) {
            this.options = beanOptions.getData();
        }
        initSideMenu();
        initUpLoadPic();
        initUpLoadFile();
    }

    //初始化文件
    private void initUpLoadFile() {
        // EventBus registration happens here, once per screen, and is paired with the
        // unregistration in onDestroy.
        mOpenFilePath = MyApplication.filepath + File.separator;
        EventBus.getDefault().register(this);
        dcFileUtils = new DCFileUtils(mThis);
        fileList = new ArrayList<>();
        dcFileUtils.setMaxNum(maxFile);
        mFileAdapter = new FileAdapter(mThis);
        mFileAdapter.setfileList(fileList);
        // For the paused and won-closed statuses the add-attachment tile is hidden, so the list is
        // view-only.
        if (status == CrmEnum.OrderStatus.PAUSE.getCode() || status == CrmEnum.OrderStatus.WIN_SINGLE_CLOSED.getCode()) {
            mFileAdapter.setShowUpLoad(false);
        }
        //3设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(mThis, 1, LinearLayoutManager.HORIZONTAL, false);
        mAtt.setLayoutManager(layoutManager);//设置 recyclerview 布局方式为横向布局
        //4设置适配器
        mAtt.setAdapter(mFileAdapter);
        opFilestlyes = new ArrayList<>();
        // The numbers 2, 3 and 4 match the which values that the tap handler in setEvents checks:
        // 2 for preview or download, 3 for delete; 4 falls through and only dismisses.
        SideUpStlye stlye = new SideUpStlye("", 1);
        stlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        stlye.setTextSize(14);
        opFilestlyes.add(stlye);
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 2));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delet), 3));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    /**
     * Sets up the product image list with a limit of one image for both the picker and the
     * adapter.
     */
    private void initUpLoadPic() {
        dcimUtils = new DCIMUtils(this);
        dcimUtils.setMaxNum(1);
        bitmapList = new ArrayList<>();
        // Remembers this instance's list so onResume can restore the static bitmapList.
        ownBitmapList = bitmapList;
        bitmapSize = bitmapList.size();
        // Creates the image uploader with 1002; upLoadFile() later hands it bitmapList.
        upLoadFile = new UpLoadFile(this, 1002);
        mBitmapAdapter = new BitmapImgAdapter(this, bitmapList);
        mBitmapAdapter.setMaxNum(1);
        // The adapter shows an extra add tile; setEvents treats a tap at position
        // bitmapList.size() as that tile.
        mBitmapAdapter.setShowUpLoad(true);
        //3设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        mUpLoad.setLayoutManager(layoutManager);//设置 recyclerview 布局方式为横向布局
        //4设置适配器
        mUpLoad.setAdapter(mBitmapAdapter);
    }

    /**
     * Read-only mode: hides the required markers (_xh) and picker arrows (_iv) and disables the
     * text fields. onClick opens a picker only while its arrow is visible, so hiding an arrow also
     * disables its picker.
     */
    private void setDetailsViewNotclickable() {
        mOrderNo_xh.setVisibility(View.GONE);
        mOrderNo_iv.setVisibility(View.GONE);
        mOrderNo_et.setEnabled(false);
        mVersion_xh.setVisibility(View.GONE);
        mType_xh.setVisibility(View.GONE);
        mType_iv.setVisibility(View.GONE);
        mDeliveryDate_xh.setVisibility(View.GONE);
        mDeliveryDate_iv.setVisibility(View.GONE);
        mCustomer_xh.setVisibility(View.GONE);
        mCustomer_iv.setVisibility(View.GONE);
        mProject_xh.setVisibility(View.GONE);
        mProject_iv.setVisibility(View.GONE);
        mProductName_xh.setVisibility(View.GONE);
        mProductName_ed.setEnabled(false);
        mProductPartNumberNo_ed.setEnabled(false);
        mProjectManagerName_iv.setVisibility(View.GONE);
        mLevelValue_xh.setVisibility(View.GONE);
        mLevelValue_iv.setVisibility(View.GONE);
        mRemark_et.setEnabled(false);
    }

    /**
     * Edit mode for an existing order. The order number, customer, project and product name are
     * locked by the same arrow-visibility rule that onClick uses.
     */
    private void setEditViewNotclickable() {
        mTitle.setText(R.string.crm_orderE_editor);
        mOrderNo_et.setEnabled(false);
        mOrderNo_iv.setVisibility(View.GONE);
        //是否为 报价中状态
        if (status == CrmEnum.OrderStatus.QUOTE_PRICES.getCode()) {
            mType_iv.setVisibility(View.GONE);
            mQuotationNo_ll.setVisibility(View.GONE);
        }
        //客户、工程不可选，产品名称不可编辑
        mCustomer_iv.setVisibility(View.GONE);
        mProject_iv.setVisibility(View.GONE);
        mProductName_ed.setEnabled(false);
    }

    /**
     * Builds the right-hand drawer. It is locked closed so that it opens only through openMenu,
     * and at most one row can be checked.
     */
    private void initSideMenu() {
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();
        // Clears the shared SideConstant selection state before this screen uses it, so choices
        // from another screen do not show up here.
        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideView = new SideCommonLayout(this, mMenuparam, SideCommonLayout.VERTICAL);
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);//关闭时隐藏键盘
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);
        seleSide = new HashMap<>();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The SideConstant keys are static and shared, so they are reset on each resume in case
        // another screen set them meanwhile.
        SideConstant.KEY_ONE = keyCustomer;
        SideConstant.KEY_TWO = keyProject;
        SideConstant.KEY_THREE = keyProjectManager;
        // bitmapList is static, so another instance of this screen can replace it while this one is
        // in the background; it is pointed back at this screen's own list first. bitmapSize records
        // the size last shown, and a mismatch here rebinds the adapter. Every method that edits the
        // list also updates bitmapSize to keep this check quiet.
        if (ownBitmapList != null && bitmapList != ownBitmapList) {
            bitmapList = ownBitmapList;
        }
        if (bitmapSize != bitmapList.size()) {
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wires every listener. Most field taps go through onClick, while the image tiles, attachment
     * tiles and drawer callbacks are handled inline.
     */
    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });
        cancel.setOnClickListener(v -> {
            mThis.finish();
        });
        mBitmapAdapter.setListener((position, flag) -> {
            // A position equal to the list size is the add tile. With an empty list, position 0
            // opens the picker; any other position opens the zoom view at that index.
            if (bitmapList.size() == position) {
                isProductUpLoad = true;
                dcimUtils.showGetPicDCIM(bitmapList);
            } else {
                jumpIndex = bitmapList != null ? bitmapList.size() : 0;
                Intent intent = new Intent(mThis, ImageZoomshowActivity.class);
                intent.putExtra("showPic", position);
                intent.putExtra("showType", UI_TYPE);
                startActivity(intent);
            }
        });
        // A position beyond the end of fileList is the add tile; any other position opens the
        // action dialog for that file.
        mFileAdapter.setListener((position, flag) -> {
            //打开文件
            if (fileList != null && fileList.size() > position) {
                dcFileData = fileList.get(position);
                opFilestlyes.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(this, true, opFilestlyes, (text, dialog, which) -> {
                    if (which == 2) {
                        // Recorded so the download-finished event opens this file.
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    } else if (which == 3) {
                        if (dcFileData.isNetFile()) {//网络文件
                            // Captured because dcFileData can change if another file is tapped
                            // before the server answers.
                            final DcFileData deleteFile = dcFileData;
                            dcFileUtils.deleteNetFile(mThis, deleteFile.getFileId(), (code, message) -> {
                                // The file leaves the list only when the delete callback reports
                                // 1003; any other code leaves it shown.
                                if (code == 1003) {
                                    fileList.remove(deleteFile);
                                    mFileAdapter.setfileList(fileList);
                                    mFileAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            // A local file that was never uploaded is only removed from the list.
                            fileList.remove(dcFileData);
                            mFileAdapter.setfileList(fileList);
                            mFileAdapter.notifyDataSetChanged();
                        }
                    }
                    // Every choice, including the header and cancel rows, closes the dialog.
                    dialog.dismiss();
                });
            } else {//添加文件
                RxpUtils.getInstances(mThis).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, granted -> {
                    // Marks the next activity result as an attachment pick, so onActivityResult
                    // fills fileList instead of the image list.
                    isProductUpLoad = false;
                    dcFileUtils.showGetFile(fileList);
                });
            }
        });
        mOrderNo_iv.setOnClickListener(v -> {
            getOrderNo();
        });
        // Opens the quote details for quoteId, which is 0 until the order has loaded.
        mQuotationNo_ll.setOnClickListener(v -> {
            Intent intent = new Intent(mThis, QuoteDetailActivity.class);
            intent.putExtra("paramLongId", quoteId);
            startActivity(intent);
        });
        // All picker triggers share onClick, which checks each field's arrow visibility first.
        mType_iv.setOnClickListener(mThis);
        mType_tv.setOnClickListener(mThis);
        mDeliveryDate_tv.setOnClickListener(mThis);
        mDeliveryDate_iv.setOnClickListener(mThis);
        mCustomer_tv.setOnClickListener(mThis);
        mCustomer_iv.setOnClickListener(mThis);
        mProject_tv.setOnClickListener(mThis);
        mProject_iv.setOnClickListener(mThis);
        mProjectManagerName_tv.setOnClickListener(mThis);
        mProjectManagerName_iv.setOnClickListener(mThis);
        mLevelValue_tv.setOnClickListener(mThis);
        mLevelValue_iv.setOnClickListener(mThis);
        //列表
        mSideView.setRefreshLoad((type, v, data) -> {
            // REFRESH, LOAD and RETRIEVE only adjust the page or keyword, then reload the list
            // that is showing. ADD returns early because its dialog reloads after the server
            // confirms. The customer, project and project manager lists reload from here.
            if (type == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (type == mSideView.LOAD) {
                sidePageNum += 1;
            } else if (type == mSideView.RETRIEVE) {
                keyWord = data;
                sidePageNum = 1;
            } else if (type == mSideView.ADD) {//添加
                // Title and hint stay empty when the project manager list is showing.
                String title = "";
                String hinit = "";
                if (currKey.equals(keyCustomer)) {
                    title = AppUtil.getRessString(R.string.crm_orderE_addCustomer);
                    hinit = AppUtil.getRessString(R.string.crm_hint_orderE_addCustomer);
                } else if (currKey.equals(keyProject)) {
                    title = AppUtil.getRessString(R.string.crm_orderE_addProject);
                    hinit = AppUtil.getRessString(R.string.crm_hint_orderE_addProject);
                }
                DialogManger.showCustomInputDialog(mThis, false, new String[]{title, hinit, "", ""}, (ev, id, text, dialog) -> {
                    addCrmInfo(id);
                    dialog.dismiss();
                });
                return;
            }
            if (currKey.equals(keyCustomer)) {
                getCustomer(false);
            } else if (currKey.equals(keyProject)) {
                getProject(false);
            } else if (currKey.equals(keyProjectManager)) {
                getProjectManager(false);
            }
        });
        // On confirm, it reads the chosen id and name for the current list from SideConstant,
        // turns null into empty, and applies them with setSideData. Keyword and page are reset
        // whichever way the drawer closes.
        mSideView.setCloseMenuCallBack((confirmed) -> {
            if (confirmed) {
                String sideConstantName = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String sideConstantId = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                sideConstantId = sideConstantId == null ? "" : sideConstantId;
                sideConstantName = sideConstantName == null ? "" : sideConstantName;
                setSideData(sideConstantId, sideConstantName);
            }
            keyWord = "";
            sidePageNum = 1;
            closeMenu();
        });
        save.setOnClickListener(v -> {
            save();
        });
    }

    /**
     * Creates an informal customer or project with the given name, depending on which list is
     * showing. On success it reloads page 1 of that list so the new entry appears; failures only
     * dismiss the loading dialog.
     */
    private void addCrmInfo(String name) {
        BeanAddCrmProjectAndCustomer bean = new BeanAddCrmProjectAndCustomer();
        if (currKey.equals(keyCustomer)) {
            bean.informalCustomerName = name;
        } else if (currKey.equals(keyProject)) {
            bean.informalProjectName = name;
        }
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_add));
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String errMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String string) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(string) == Global.JSON_NET_SUCC) {
                        if (currKey.equals(keyCustomer)) {
                            sidePageNum = 1;
                            getCustomer(false);
                        } else if (currKey.equals(keyProject)) {
                            sidePageNum = 1;
                            getProject(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Records or clears the confirmed choice in seleSide, then writes the id into beanSave and the
     * name into the matching field. If the id equals the one already stored, the method returns
     * before the field text is touched. For example, choosing key "42" when crmInformalCustomerId
     * is 42 compares "42" with "42" and returns.
     */
    private void setSideData(String key, String name) {
        if (StringUtil.isNotNUllEmpty(key)) {
            SideSearchData data = new SideSearchData();
            data.setId(key);
            data.setKey(currKey);
            data.setName(name);
            seleSide.put(currKey, data);
        } else {
            seleSide.remove(currKey);
        }
        if (keyCustomer.equals(currKey)) {
            if (key.equals("" + beanSave.crmInformalCustomerId)) {
                return;
            }
            beanSave.crmInformalCustomerId = StringUtil.stringToLong(key);
            mCustomer_tv.setText(name);
        } else if (keyProject.equals(currKey)) {
            if (key.equals("" + beanSave.crmInformalProjectId)) {
                return;
            }
            beanSave.crmInformalProjectId = StringUtil.stringToLong(key);
            mProject_tv.setText(name);
        } else if (keyProjectManager.equals(currKey)) {
            if (key.equals("" + beanSave.projectManagerId)) {
                return;
            }
            beanSave.projectManagerId = StringUtil.stringToLong(key);
            mProjectManagerName_tv.setText(name);
        }
    }


    /**
     * Only an existing order (non-zero id) is fetched. The order and its attachment list are
     * requested independently, and either reply may arrive first.
     */
    @Override
    protected void loadDown() {
        if (crmBusinessOrderId != 0L) {
            getData();
            getFileData(crmQuotationId);
        }
    }

    //获取附件列表
    private void getFileData(String crmQuoteTaskId) {
        BeanGetFile bean = new BeanGetFile();
        bean.fileRefId = StringUtil.numToStrRemoveZero(crmQuoteTaskId, false);
        bean.fileTypeCode = "35002";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String errMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String string) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(string) == Global.JSON_NET_SUCC) {
                        BeanGetFileALS beans = FastJsonUtils.getSingleBean(string, BeanGetFileALS.class);
                        if (beans == null || beans.getData() == null) {
                            return;
                        }
                        // Converts the server rows into DcFileData entries inside fileList, which
                        // the adapter shares.
                        dcFileUtils.initFileToDcFile(beans.getData(), fileList);
                        mFileAdapter.setfileList(fileList);
                        mFileAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //请求订单号
    private void getOrderNo() {
        BeanOrderNo beanOrderNo = new BeanOrderNo();
        Vollytools.getInstance(mThis).JsonPost(beanOrderNo, new MyCallback<String>() {
            @Override
            public void onError(int code, String errMsg) {
            }

            @Override
            public void onResponse(String string) {
                try {
                    if (FastJsonUtils.getIntCode(string) == Global.JSON_NET_SUCC) {
                        String message = FastJsonUtils.getStringMessage("data", string);
                        mOrderNo_et.setText(StringUtil.removeStrNull(message));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取数据
    private void getData() {
        BeanOrderE beanOrderE = new BeanOrderE();
        beanOrderE.crmBusinessOrderId = crmBusinessOrderId;
        Vollytools.getInstance(mThis).JsonPost(beanOrderE, new MyCallback<String>() {
            @Override
            public void onError(int code, String errMsg) {
                // Vollytools has already shown the error. Without the order the form cannot be
                // saved as that order, so the screen closes.
                mThis.finish();
            }

            @Override
            public void onResponse(String string) {
                try {
                    if (FastJsonUtils.getIntCode(string) == Global.JSON_NET_SUCC) {
                        BeanOrderEALS beans = FastJsonUtils.getSingleBean(string, BeanOrderEALS.class);
                        if (beans == null || beans.getData() == null) {
                            return;
                        }
                        // Re-runs the mode selection with the status from the server, which
                        // replaces the one from the Intent.
                        initViewData(beans.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Works in two phases: it first picks the screen mode from status, then copies each order
     * value into both its view and beanSave. Example: BIDDING gives the edit title, UI_TYPE 7002
     * and a visible save bar; PAUSE gives the details title, UI_TYPE 7001 and read-only fields.
     */
    private void initViewData(BeanOrderEALS.DataBean datas) {
        if (datas != null) {
            this.status = datas.getStatus();
        }
        //报价中、投标中、输单关闭为编辑；暂停、赢单关闭为详情；其余为新建或审核中
        if (status == CrmEnum.OrderStatus.QUOTE_PRICES.getCode() || status == CrmEnum.OrderStatus.BIDDING.getCode() || status == CrmEnum.OrderStatus.LOSE_SINGLE_CLOSED.getCode()) {
            setEditViewNotclickable();
            this.UI_TYPE = 7002;
            op.setVisibility(View.VISIBLE);
        } else if (status == CrmEnum.OrderStatus.PAUSE.getCode() || status == CrmEnum.OrderStatus.WIN_SINGLE_CLOSED.getCode()) {
            mTitle.setText(R.string.crm_orderE_details);
            this.UI_TYPE = 7001;
            op.setVisibility(View.GONE);
            setDetailsViewNotclickable();
        } else if (status == CrmEnum.OrderStatus.IN_AUDIT.getCode()) {
            mTitle.setText(R.string.crm_orderE_editor);
            this.UI_TYPE = 7002;
            op.setVisibility(View.VISIBLE);
            mQuotationNo_ll.setVisibility(View.GONE);
        } else {
            mTitle.setText(R.string.crm_orderE_create);
            this.UI_TYPE = 7002;
            op.setVisibility(View.VISIBLE);
            mQuotationNo_ll.setVisibility(View.GONE);
        }
        // With no data only the mode is applied, as on the first call from init.
        if (datas == null) return;
        this.quoteId = datas.getCrmQuoteTaskId();
        mOrderNo_et.setText(StringUtil.removeStrNull(datas.getBusinessOrderNo()));
        beanSave.businessOrderNo = datas.getBusinessOrderNo();
        beanSave.crmBusinessOrderId = datas.getCrmBusinessOrderId();
        mQuotationNo_tv.setText(StringUtil.removeStrNull(datas.getQuotationNo()));
        mVersion_tv.setText(StringUtil.removeStrNull(datas.getQuotationVersion()));
        beanSave.quotationVersion = datas.getQuotationVersion();

        // A type code with no matching QuotationType shows an empty field, but the raw code is
        // still kept in beanSave.
        CrmEnum.QuotationType quotationType = CrmEnum.QuotationType.getQuotationType(datas.getQuotationType());
        mType_tv.setText(quotationType != null ? quotationType.getName() : "");
        beanSave.quotationType = datas.getQuotationType();

        mDeliveryDate_tv.setText(StringUtil.removeStrNull(datas.getQuotationDeliveryTime()));
        beanSave.quotationDeliveryTimeStr = datas.getQuotationDeliveryTime();

        mCustomer_tv.setText(StringUtil.removeStrNull(datas.getInformalCustomerName()));
        beanSave.crmInformalCustomerId = datas.getCrmInformalCustomerId();

        mProject_tv.setText(StringUtil.removeStrNull(datas.getInformalProjectName()));
        beanSave.crmInformalProjectId = datas.getCrmInformalProjectId();

        mProductName_ed.setText(StringUtil.removeStrNull(datas.getProductName()));
        beanSave.productName = datas.getProductName();

        mProductPartNumberNo_ed.setText(StringUtil.removeStrNull(datas.getProductPartNumberNo()));
        beanSave.productPartNumberNo = datas.getProductPartNumberNo();

        mProjectManagerName_tv.setText(StringUtil.removeStrNull(datas.getProjectManagerName()));
        beanSave.projectManagerId = datas.getProjectManagerId();

        // The level is shown as its number, and 0 is shown as empty.
        mLevelValue_tv.setText(datas.getLevelValue() != 0 ? datas.getLevelValue() + "" : "");
        beanSave.priorityLevelId = datas.getPriorityLevelId();

        // An existing image is loaded into the list. Without one, the section is hidden only in
        // the read-only statuses, so the editable modes still offer the add tile.
        if (StringUtil.isNotNUllEmpty(datas.getImageFileId())) {
            mProductPic_ll.setVisibility(View.VISIBLE);
            initPic(datas.getImageFileId());
        } else {
            if (this.status == CrmEnum.OrderStatus.PAUSE.getCode() || this.status == CrmEnum.OrderStatus.WIN_SINGLE_CLOSED.getCode()) {
                mProductPic_ll.setVisibility(View.GONE);
            }
        }
        mRemark_et.setText(StringUtil.removeStrNull(datas.getRemark()));
        beanSave.remark = datas.getRemark();
    }

    //保存修改数据
    private void save() {
        beanSave.businessOrderNo = mOrderNo_et.getText().toString();
        // A version already loaded from the order is kept; otherwise the displayed text is used.
        if (!StringUtil.isNotNUllEmpty(beanSave.quotationVersion)) {
            beanSave.quotationVersion = mVersion_tv.getText().toString();
        }
        //保存为下一个版本
        if (this.status == CrmEnum.OrderStatus.BIDDING.getCode() || status == CrmEnum.OrderStatus.LOSE_SINGLE_CLOSED.getCode()) {
            String quotationVersion = mVersion_tv.getText().toString();
            if (StringUtil.isNotNUllEmpty(quotationVersion)) {
                String v = quotationVersion.replace("V", "");
                if (StringUtil.isNumber(v)) {
                    int i = Integer.valueOf(v);
                    beanSave.quotationVersion = "V" + (i + 1);
                }
            }
        }

        beanSave.quotationDeliveryTimeStr = mDeliveryDate_tv.getText().toString();

        beanSave.productName = mProductName_ed.getText().toString();
        beanSave.productPartNumberNo = mProductPartNumberNo_ed.getText().toString();
        beanSave.remark = mRemark_et.getText().toString();

        if (!StringUtil.isNotNUllEmpty(beanSave.businessOrderNo)) {
            ToastUtil.showSecurity(R.string.crm_hint_orderNoCanNotBeEmpty);
            return;
        } else if (!StringUtil.isNotNUllEmpty(beanSave.quotationVersion)) {
            ToastUtil.showSecurity(R.string.crm_hint_versionCanNotBeEmpty);
            return;
        } else if (beanSave.quotationType == 0) {
            ToastUtil.showSecurity(R.string.crm_hint_PleaseSelectType);
            return;
        } else if (!StringUtil.isNotNUllEmpty(beanSave.quotationDeliveryTimeStr)) {
            ToastUtil.showSecurity(R.string.crm_hint_PleaseSelectDeliveryDate);
            return;
        } else if (DateUtils.getTimestamp(DateUtils.timeformat, beanSave.quotationDeliveryTimeStr) < DateUtils.getTodayZero()) {
            ToastUtil.showSecurity(R.string.crm_hint_DeliveryDateNoLessThanToday);
            return;
        } else if (beanSave.crmInformalCustomerId == 0L) {
            ToastUtil.showSecurity(R.string.crm_hint_PleaseSelectCustomer);
            return;
        } else if (beanSave.crmInformalProjectId == 0L) {
            ToastUtil.showSecurity(R.string.crm_hint_PleaseSelectProject);
            return;
        } else if (!StringUtil.isNotNUllEmpty(beanSave.productName)) {
            ToastUtil.showSecurity(R.string.crm_hint_pleaseEnterTheProductName);
            return;
        } else if (beanSave.priorityLevelId == 0L) {
            ToastUtil.showSecurity(R.string.crm_hint_PleaseSelectLevelValue);
            return;
        }
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_save));
        Vollytools.getInstance(mThis).JsonPost(beanSave, new MyCallback<String>() {
            @Override
            public void onError(int code, String errMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String string) {
                DialogManger.dismissLoadingDialog();
                try {
                    // On success it posts CRM_UP_DATA on EventBus and reads the ids from the
                    // "data" object. A numeric crmQuotationId starts the upload chain, which
                    // finishes the screen itself; without one, or without data, the screen
                    // finishes at once.
                    if (FastJsonUtils.getIntCode(string) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        EventBus.getDefault().post(new MessageEvent(EventConent.CRM_UP_DATA));
                        String message = FastJsonUtils.getStringMessage("data", string);
                        if (StringUtil.isNotNUllEmpty(message)) {
                            String no = FastJsonUtils.getStringMessage("crmBusinessOrderId", message);
                            crmQuotationId = FastJsonUtils.getStringMessage("crmQuotationId", message);
                            if (StringUtil.isNumber(crmQuotationId)) {
                                upLoadFile();
                            } else {
                                mThis.finish();
                            }
                            // The order id is updated after the upload has already been started;
                            // the uploads use crmQuotationId, not this id.
                            if (StringUtil.isNumber(no)) {
                                crmBusinessOrderId = Long.valueOf(no);
                            }
                        } else {
                            mThis.finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uploads the product image list with 35001 under crmQuotationId. JSON_NET_SUCC or 1000 moves
     * on to the attachments. Any other code shows a dialog: -1 retries this step and -2 skips to
     * the attachments, so the chain reaches upLoadFileById either way.
     */
    private void upLoadFile() {
        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(35001, crmQuotationId, new UpLoadFile.FileResultListener() {
            @Override
            public void result(int code, String data) {
                if (code == Global.JSON_NET_SUCC || code == 1000) {
                    upLoadFileById(crmQuotationId);
                } else {
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_hint));
                    param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                    DialogManger.showNormalDialog(mThis, param, (text, dialog, which) -> {
                        if (which == -1) {
                            dialog.dismiss();
                            upLoadFile();
                        } else if (which == -2) {
                            dialog.dismiss();
                            upLoadFileById(crmQuotationId);
                        }
                    });
                }
            }
        });
    }


    /**
     * Each field has a text view and an arrow that both land here. Every case opens its picker
     * only while the arrow is visible, which is how the read-only and edit modes lock fields.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.orderE_customer_iv:
            case R.id.orderE_customer_tv:
                if (mCustomer_iv.getVisibility() == View.VISIBLE) {
                    getCustomer(true);
                }
                break;
            case R.id.orderE_deliveryDate_iv:
            case R.id.orderE_deliveryDate_tv:
                if (mDeliveryDate_iv.getVisibility() == View.VISIBLE) {
                    initDate();
                }
                break;
            case R.id.orderE_levelValue_iv:
            case R.id.orderE_levelValue_tv:
                if (mLevelValue_iv.getVisibility() == View.VISIBLE) {
                    initLevel();
                }
                break;
            case R.id.orderE_projectManagerName_iv:
            case R.id.orderE_projectManagerName_tv:
                if (mProjectManagerName_iv.getVisibility() == View.VISIBLE) {
                    getProjectManager(true);
                }
                break;
            case R.id.orderE_project_iv:
            case R.id.orderE_project_tv:
                if (mProject_iv.getVisibility() == View.VISIBLE) {
                    getProject(true);
                }
                break;
            case R.id.orderE_type_iv:
            case R.id.orderE_type_tv:
                if (mType_iv.getVisibility() == View.VISIBLE) {
                    initType();
                }
                break;
        }
    }

    //跟进级别
    private void initLevel() {
        if (mPvDataLevel == null) {
            getLevel();
        }
        if (mPvDataLevel == null) return;
        if (this.options != null) this.options.setTitleText("");
        if (pvLevel == null) {
            pvLevel = PickerDialog.initOneOptionPicker(mThis, this.options, mPvDataLevel, data -> {
                if (data != null && data.size() > 1) {
                    // The picker returns the row's name and its id string. Example: a row ("name",
                    // "7") sets priorityLevelId to 7 and shows "name".
                    beanSave.priorityLevelId = Long.valueOf(data.get(1));
                    mLevelValue_tv.setText(data.get(0));
                }
            });
        }
        if (pvLevel != null) {
            pvLevel.show(mLevelValue_tv);
        }
    }

    /**
     * Rebuilds the level rows from the server as name and id pairs, then re-enters initLevel to
     * show the picker. On an error nothing is shown, so the tap has no visible effect.
     */
    private void getLevel() {
        BeanCrmLevel beanCrmLevel = new BeanCrmLevel();
        Vollytools.getInstance(mThis).JsonPost(beanCrmLevel, new MyCallback<String>() {
            @Override
            public void onError(int code, String errMsg) {

            }

            @Override
            public void onResponse(String string) {
                try {
                    if (FastJsonUtils.getIntCode(string) == Global.JSON_NET_SUCC) {
                        BeanCrmLevelALS bean = FastJsonUtils.getSingleBean(string, BeanCrmLevelALS.class);
                        if (bean != null) {
                            List<BeanCrmLevelALS.DataBean> data = bean.getData();
                            if (data != null) {
                                if (mPvDataLevel == null) {
                                    mPvDataLevel = new ArrayList<>();
                                } else {
                                    mPvDataLevel.clear();
                                }
                                for (BeanCrmLevelALS.DataBean data1 : data) {
                                    mPvDataLevel.add(new BeanData(data1.getPriorityLevelName(), data1.getPriorityLevelId() + ""));
                                }
                                initLevel();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads one page of project managers into the drawer. It clears the list's previous shared
     * data and re-seeds the current choice through reducingData so the drawer can show it checked.
     * When isOpen is true it restarts at page 1 and opens the drawer once rows arrive. Unlike the
     * customer and project loaders, it sends no keyword and does not switch load-more on or off by
     * page size.
     */
    private void getProjectManager(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (beanSave.projectManagerId != 0L) {
            SideConstant.reducingData(keyProjectManager, beanSave.projectManagerId + "", "", mProjectManagerName_tv.getText().toString());
        }
        currKey = keyProjectManager;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanProjectManager beanProjectManager = new BeanProjectManager();
        beanProjectManager.pageSize = sidePageSize;
        beanProjectManager.pageNum = sidePageNum;
        Vollytools.getInstance(this).JsonPost(beanProjectManager, new MyCallback<String>() {
            @Override
            public void onError(int code, String errMsg) {
                DialogManger.dismissLoadingDialog();
                // A failed later page rolls back the page increment, so the next load-more asks
                // for the same page again.
                if (sidePageNum==1){
                    mSideView.stopRefresh(false);
                } else {
                    sidePageNum -= 1;
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String string) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(string) == Global.JSON_NET_SUCC) {
                        BeanUserALS singleBean = FastJsonUtils.getSingleBean(string, BeanUserALS.class);
                        if (singleBean != null && singleBean.getData() != null) {
                            // Page 1 replaces the list; later pages append to it.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            List list = AnnotationUtils.copyList(singleBean.getData());
                            if (list != null) {
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Both spinners stop after any reply that parses without an exception,
                    // including replies with a failure code.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //时间选择
    private void initDate() {
        // Builds a fresh date-only picker each time, starting from the date already shown.
        pvDate = PickerDialog.initTimePicker("", mThis, mDeliveryDate_tv.getText().toString(), new boolean[]{true, true, true, false, false, false}, new PickerDialogListener() {
            @Override
            public void SelectData(List data) {
                if (data != null && data.size() > 0) {
                    String date = (String) data.get(0);
                    // A date before today is rejected with a toast, and the earlier value stays.
                    if (DateUtils.getTimestamp(DateUtils.timeformat, date) < DateUtils.getTodayZero()) {
                        ToastUtil.showSecurity(R.string.crm_hint_DeliveryDateNoLessThanToday);
                        return;
                    } else {
                        beanSave.quotationDeliveryTimeStr = date;
                        mDeliveryDate_tv.setText(date);
                    }
                }
            }
        });
        pvDate.show();
    }

    //产品类型
    private void initType() {
        // The type rows come from the QuotationType list with its first entry removed; they are
        // built once and cached.
        if (mPvDataType == null) {
            mPvDataType = CrmEnum.QuotationType.QuotationType();
            mPvDataType.remove(0);
        }
        if (mPvDataType == null) return;
        if (this.options != null) this.options.setTitleText("");
        if (pvType == null) {
            pvType = PickerDialog.initOneOptionPicker(mThis, this.options, mPvDataType, data -> {
                // The picker returns the name and the code string; the code is parsed into
                // quotationType.
                if (data != null && data.size() > 1) {
                    beanSave.quotationType = Integer.parseInt(data.get(1));
                    mType_tv.setText(data.get(0));
                }
            });
        }
        if (null != pvType) {
            pvType.show(mType_tv);
        }
    }

    //客户
    private void getCustomer(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (beanSave.crmInformalCustomerId != 0L) {
            SideConstant.reducingData(keyCustomer, beanSave.crmInformalCustomerId + "", "", mCustomer_tv.getText().toString());
        }
        currKey = keyCustomer;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanCustomer beanCustomer = new BeanCustomer();
        beanCustomer.pageSize = sidePageSize;
        beanCustomer.pageNum = sidePageNum;
        beanCustomer.customerNameLike = keyWord;
        // The add button and pull-to-refresh are enabled again on each first-page load.
        if (sidePageNum == 1) {
            mSideView.setEnableAddButton(true);
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(beanCustomer, new MyCallback<String>() {
            @Override
            public void onError(int code, String errMsg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum==1){
                    mSideView.stopRefresh(false);
                } else {
                    sidePageNum -= 1;
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String string) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(string) == Global.JSON_NET_SUCC) {
                        BeanCustomerALS singleBean = FastJsonUtils.getSingleBean(string, BeanCustomerALS.class);
                        if (singleBean != null && singleBean.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            if (singleBean.getData().size() < sidePageSize && singleBean.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (singleBean.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (singleBean.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List list = AnnotationUtils.copyList(singleBean.getData());
                            if (list != null) {
                                // The confirmed choice is pinned at the top of page 1 when it is
                                // absent from that page and no keyword is set. If it shows up on a
                                // later page, the pinned copy at index 0 is removed so it is not
                                // listed twice. seleSide gains entries only in the close callback,
                                // which also sets keyWord to empty, so keyWord is not null here.
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if (sideSearchData != null) {
                                    if (sidePageNum == 1 && keyWord.isEmpty() && !list.contains(sideSearchData)) {
                                        sideDataList.add(sideSearchData);
                                    } else if (sidePageNum != 1 && keyWord.isEmpty() && list.contains(sideSearchData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //工程
    private void getProject(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (beanSave.crmInformalProjectId != 0L) {
            SideConstant.reducingData(keyProject, beanSave.crmInformalProjectId + "", "", mProject_tv.getText().toString());
        }
        currKey = keyProject;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanProject beanProject = new BeanProject();
        beanProject.pageSize = sidePageSize;
        beanProject.pageNum = sidePageNum;
        beanProject.projectNameLike = keyWord;
        if (sidePageNum == 1) {
            mSideView.setEnableAddButton(true);
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(beanProject, new MyCallback<String>() {
            @Override
            public void onError(int code, String errMsg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum==1){
                    mSideView.stopRefresh(false);
                } else {
                    sidePageNum -= 1;
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String string) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(string) == Global.JSON_NET_SUCC) {
                        BeanProjectALS singleBean = FastJsonUtils.getSingleBean(string, BeanProjectALS.class);
                        if (singleBean != null && singleBean.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            if (singleBean.getData().size() < sidePageSize && singleBean.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (singleBean.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (singleBean.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List list = AnnotationUtils.copyList(singleBean.getData());
                            if (list != null) {
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                // Same pinning of the confirmed choice as in getCustomer.
                                if (sideSearchData != null) {
                                    if (sidePageNum == 1 && keyWord.isEmpty() && !list.contains(sideSearchData)) {
                                        sideDataList.add(sideSearchData);
                                    } else if (sidePageNum != 1 && keyWord.isEmpty() && list.contains(sideSearchData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the existing image as a file-id entry. For bidding and lost-closed orders it also
     * downloads the picture into target, which replaces the entry with bitmap data so the save
     * flow can upload it again.
     */
    private void initPic(String fileId) {
        if (bitmapList != null) {
            bitmapList.clear();
        }
        if (StringUtil.isNotNUllEmpty(fileId)) bitmapList.add(new BitmapData(fileId, true));
        bitmapSize = bitmapList.size();
        // The list is edited in place and bitmapSize is updated, so onResume will not rebind the
        // adapter.
        mBitmapAdapter.notifyDataSetChanged();
        if (this.status == CrmEnum.OrderStatus.BIDDING.getCode() || this.status == CrmEnum.OrderStatus.LOSE_SINGLE_CLOSED.getCode()) {
            PicassoaddHeader.with(mThis)
                    .load(StringUtil.getPicURL(fileId))
                    .error(R.mipmap.logo_rectangle)
                    .config(Bitmap.Config.RGB_565)
                    .into(target);
        }
    }


    //关闭侧边菜单
    public void closeMenu() {
        mDrawer.closeDrawer(Gravity.END);
    }

    //打开侧边菜单
    public void openMenu() {
        mDrawer.openDrawer(Gravity.END);
    }

    /**
     * Uploads fileList with type 35002; the reference id and path name are both the id after
     * numToStrRemoveZero. JSON_NET_SUCC or 1000 sets result 11 and finishes. Otherwise a dialog
     * lets the user retry with the same id (-1) or give up (-2), which also sets result 11 and
     * finishes.
     */
    private void upLoadFileById(String crmQuoteTaskId) {
        BeanCrmUpLoadFile bean = new BeanCrmUpLoadFile();
        bean.fileRefId = StringUtil.numToStrRemoveZero(crmQuoteTaskId, false);
        bean.pathName = StringUtil.numToStrRemoveZero(crmQuoteTaskId, false);
        bean.fileTypeCode = "35002";
        bean.fileKey = "file";
        bean.multipartKey = "params";
        bean.dcs = fileList;
        bean.uploadFileType = "35002";
        String refId = crmQuoteTaskId;
        dcFileUtils.upLoadFile(bean, mThis, (code, data) -> {
            if (code == Global.JSON_NET_SUCC || code == 1000) {
                setResult(11);
                mThis.finish();
            } else {
                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.common_hint));
                param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain_file));
                param.setBackCancel(false);
                param.setOutCancel(false);
                param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                DialogManger.showNormalDialog(mThis, param, (text, dialog, which) -> {
                    if (which == -1) {
                        dialog.dismiss();
                        upLoadFileById(refId);
                    } else if (which == -2) {
                        dialog.dismiss();
                        setResult(11);
                        mThis.finish();
                    }
                });
            }
        });
    }


    /**
     * Pairs with the EventBus registration in initUpLoadFile.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
