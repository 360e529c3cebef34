/*
 * Screen for adding a progress report, or showing one in detail, against a mold and a work order.
 * init reads the edit status and an optional task from the Intent, fills the header fields, builds
 * the side drawer and sets up the report list adapter. setEvents wires the mold and work-order
 * fields to getMoldNo and getWorkOrder, which POST through Vollytools, fill sideDataList and open
 * the drawer; confirming the drawer records the pick in seleSide and passes it to setSideData.
 * Both pickers share currKey, sidePageNum and sideKeyWord, and these are reset each time the
 * drawer closes. Tapping a report row opens a share dialog.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfWorkOrder;
import com.renvibex.moldyun.main.tooling.bean.BeanMfWorkOrderALS;
import com.renvibex.moldyun.main.tooling.bean.BeanTobeProcessTaskALS;
import com.renvibex.moldyun.main.tooling.dao.ProgressReportDAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.UM.UMShareUtils;
import com.renvibex.moldyun.utils.bsx.ShareInfo;
import com.renvibex.moldyun.utils.bsx.ShareUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.listener.CustomShareListener;
import com.renvibex.moldyun.utils.dialogmanager.param.ShareData;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.ScrollImageView;
import com.renvibex.moldyun.view.customview.TextViewItem;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增、编辑报工
 */

public class AddEditReportActivity extends BaseActivity {

    /**
     * Holds the activity so lambdas and the anonymous callbacks can refer to it as a context or
     * Activity.
     */
    private AddEditReportActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;
    private TextViewItem mMoldNo,mWorkOrder,mNewReportTime;
    private ScrollImageView mfbImg;
    private MyRecyclerView mRcl;
    private ProgressReportDAdapter mAdapter;
    //侧滑
    private DrawerLayout mDrawer;
    /**
     * 侧滑菜单内容
     */
    protected SideCommonLayout mSideView;
    /**
     * 侧滑布局容器
     */
    protected LinearLayout mNavigationView;
    /**
     * Its isYmbols and isRemovePlaceholder flags are passed to SideConstant when the confirmed
     * name and id are read back in the close callback.
     */
    protected SideMenuParam mMenuparam;
    //适配器数据
    protected List<SideSearchData> sideDataList;
    /**
     * Confirmed picks keyed by keyMold or keyWorkOrder; the fetch callbacks pin the stored entry
     * at the top of page 1 so the current choice stays visible.
     */
    protected Map<String, SideSearchData> seleSide;
    /**
     * Names the picker that last issued a request; the refresh and close callbacks branch on it,
     * and while it is empty a refresh requests nothing.
     */
    protected String currKey = "";
    protected String sideKeyWord = "";
    /**
     * One-based page index shared by both pickers: incremented on LOAD, reset to 1 on REFRESH,
     * RETRIEVE, close and on opening, and rolled back when a later mold page fails.
     */
    protected int sidePageNum = 1;
    protected int sidePageSize = 500;
    //侧滑栏
    private String keyWorkOrder = "mfWorkOrderKey";
    private String keyMold = "moldNoKey";
    //是否为编辑状态
    private int editStatus =  PublicEnum.EditStatus.新增.getCode();
    private BeanTobeProcessTaskALS.DataBean mParamData;
    private String moldNoName = "";
    /**
     * Zero means no mold is chosen; the add-report button and getMoldNo both test for this.
     */
    private long moldNoId = 0;
    private String workOrderName;
    /**
     * Zero means no work order is chosen; setSideData resets it to zero whenever the mold changes.
     */
    private long workOrderId;
    //分享 tag
    private String mShareurl,mShareTitle;
    private String mShareDetail,mSharePicurl;
    private CustomShareListener mShareListener;
    private List<ShareData> shareDatas;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 matches the startActivityForResult call made by the add-report button,
        // and result 11 is what this screen accepts from AddNewReportActivity; the adapter takes a
        // row count, so the list grows by one row.
        if(requestCode == 4 && resultCode == 11){
            //模拟新增一条报工
            mAdapter.setDatas(mAdapter.getItemCount() + 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // SideConstant keys are static and shared with other screens, so they are set again on
        // each resume; getMoldNo and getWorkOrder read KEY_ONE and KEY_FIVE to drop the previous
        // drawer data.
        SideConstant.KEY_ONE =  keyMold;
        SideConstant.KEY_FIVE =  keyWorkOrder;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mMoldNo = findViewById(R.id.mf_AE_Report_moldNo);
        mWorkOrder = findViewById(R.id.mf_AE_Report_workOrder);
        mNewReportTime = findViewById(R.id.mf_AE_Report_newReportTime);
        mfbImg = findViewById(R.id.mf_AE_Report_fbImg);
        mRcl = findViewById(R.id.mf_AE_Report_rcl);
        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        Intent intent = getIntent();
        if( intent != null){
            // Without the extra the screen falls back to new-report mode.
            editStatus = intent.getIntExtra("paramEditStatus", PublicEnum.EditStatus.新增.getCode());
            // May be null; the fields then stay empty and loadDown shows zero rows.
            mParamData = (BeanTobeProcessTaskALS.DataBean) intent.getSerializableExtra("paramObject");
        }
        // In new mode the report time starts as the current time; otherwise both picker fields
        // switch to detail display and their taps are ignored in setEvents.
        if(editStatus == PublicEnum.EditStatus.新增.getCode()){
            mTitle.setText(R.string.mf_addReport);
            mNewReportTime.setText(StringUtil.dateFormattingCorrection(System.currentTimeMillis()+"", DateUtils.timeformatYMDHMS));
        }else{
            mTitle.setText(R.string.mf_progressReportD);
            mMoldNo.setShowDetail();
            mWorkOrder.setShowDetail();
        }
        //侧滑布局相关操作
        initSideMenu();
        //列表
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        mRcl.setLayoutManager(manager);
        mAdapter = new ProgressReportDAdapter(mThis);
        mRcl.setAdapter(mAdapter);

        if( mParamData != null){
            // A passed task fills the mold and work-order ids and names. The fields use
            // StringUtil.removeStrNull, and the time is reset to the current date in either mode.
            moldNoName = mParamData.getMoldNo();
            moldNoId = mParamData.getMoldId();
            workOrderName = mParamData.getWorkOrderNo();
            workOrderId = mParamData.getWorkOrderId();
            mMoldNo.setText(StringUtil.removeStrNull(moldNoName));
            mWorkOrder.setText(StringUtil.removeStrNull(workOrderName));
            mNewReportTime.setText(DateUtils.getDate(DateUtils.timeformatYMDHMS));
        }

        //设置分享item
        shareDatas = new ArrayList<>();
        // The first ShareData argument is the id that the share dialog returns as which, matched
        // against the same Global constants in setEvents.
        shareDatas.add(new ShareData(Global.Share_wx, R.mipmap.share_ic_wechat, AppUtil.getRessString(R.string.monitor_shar_WX)));
        shareDatas.add(new ShareData(Global.Share_wx_work, R.mipmap.share_ic_enterprise_wechat, AppUtil.getRessString(R.string.monitor_shar_WXWork)));
        shareDatas.add(new ShareData(Global.Share_Email, R.mipmap.share_ic_mailbox, AppUtil.getRessString(R.string.common_shareEmail)));
        mShareListener = new CustomShareListener(this);
    }

    /**
     * 初始化侧滑 布局
     */
    private void initSideMenu() {
        // Symbols are turned off, so SideConstant.getSideConstantId receives false for that flag.
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();
        //清除之前的  类型/中心化 数据
        SideConstant.clearKeyValue();
        //清除指定范围的数据
        SideConstant.clearSpecifyData(1, 10);
        // Locked closed so the user cannot swipe it open; it opens only through openMenu, because
        // DrawerLayout still allows opening from code in this mode.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideView = new SideCommonLayout(this, mMenuparam, SideCommonLayout.VERTICAL);
        // Single choice: at most one mold or one work order can be checked.
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);//不显示标签
        mNavigationView.addView(mSideView);
        // Must exist before the setEvents callbacks run, since the close callback and the fetch
        // responses read and write it.
        seleSide = new HashMap<>();
    }



    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());

        mMoldNo.setTextViewItemListener(v -> {
            // Taps are ignored outside new mode; passing true resets paging, shows a loading
            // dialog and opens the drawer once data arrives.
            if(editStatus == PublicEnum.EditStatus.新增.getCode())
                getMoldNo(true);
        });
        mWorkOrder.setTextViewItemListener(v -> {
            if(editStatus == PublicEnum.EditStatus.新增.getCode())
                getWorkOrder(true);
        });
        //新增报工
        mfbImg.setOnClickListener(v -> {
            // A report can only be added once a mold id is set and a work order name is present.
            if(moldNoId != 0 && StringUtil.isNotNUllEmpty(workOrderName)){
                Intent intent2 = new Intent(mThis,AddNewReportActivity.class);
                startActivityForResult(intent2,4);
            }else{
                ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectMoldNoAndWorkOrder);
            }
        });

        //设置刷新回调
        mSideView.setRefreshLoad((type, view, keyWord) -> {
            // REFRESH restarts at page 1, LOAD advances one page, RETRIEVE stores the search text
            // and restarts. The active picker is then queried with isOpen false, so the drawer
            // stays open and no loading dialog appears.
            if (type == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (type == mSideView.LOAD) {
                sidePageNum++;
            } else if (type == mSideView.RETRIEVE) {
                sideKeyWord = keyWord;
                sidePageNum = 1;
            }
            //请求接口
            if(keyMold.equals(currKey)){
                getMoldNo(false);
            }else if(keyWorkOrder.equals(currKey)){
                getWorkOrder(false);
            }
        });

        // 设置关闭回调
        mSideView.setCloseMenuCallBack((isConfirm) -> {
            // On confirm, the checked name and id for the active picker are read from
            // SideConstant. Nulls become "" so setSideData can call equals on the id. A non-empty
            // id is stored in seleSide and an empty id removes the entry, which clears the pinned
            // item.
            if (isConfirm) {
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String id_num = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                if (name == null) {
                    name = "";
                }
                if (id_num == null) {
                    id_num = "";
                }
                if (StringUtil.isNotNUllEmpty(id_num)) {
                    SideSearchData data = new SideSearchData();
                    data.setId(id_num);
                    data.setKey(currKey);
                    data.setName(name);
                    seleSide.put(currKey, data);
                } else {
                    seleSide.remove(currKey);
                }
                setSideData(id_num, name);
            }
            // Whether confirmed or dismissed, the search text and page reset so the next opening
            // starts unfiltered at page 1.
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });

        //分享
        mAdapter.setOnClickItemListener( t  ->
                DialogManger.shareWxDialog2(this, shareDatas,  3, (text, mDialog, which) -> {

                    // The negative button is the cancel action. Share_wx, Share_wx_work and
                    // Share_Email match the ShareData ids built in init, and the dialog is
                    // dismissed in every branch.
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.monitor_sharecancel));
                    } else {
                        if (which == Global.Share_wx) {
                            mShareTitle = "M2021006 模具进度汇报 ";
                            mSharePicurl = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fp-06.caigou.com.cn%2Fwww2006%2F201608120232055234.jpg&refer=http%3A%2F%2Fp-06.caigou.com.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1623209229&t=7182fd310944276720f18f22f29d80b6";
                            mShareurl = "http://www.gov.cn/xinwen/2021-04/26/content_5602790.htm";
                            mShareDetail = "示例客户（M2021006）成品模具，示例工厂加工进度第四次汇报";
                            shareWx(SHARE_MEDIA.WEIXIN);
                        } else if (which == Global.Share_wx_work) {
                            mShareTitle = "M2021006 模具进度汇报 ";
                            mSharePicurl = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fp-06.caigou.com.cn%2Fwww2006%2F201608120232055234.jpg&refer=http%3A%2F%2Fp-06.caigou.com.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1623209229&t=7182fd310944276720f18f22f29d80b6";
                            mShareurl = "http://www.gov.cn/xinwen/2021-04/26/content_5602790.htm";
                            mShareDetail = "示例客户（M2021006）成品模具，示例工厂加工进度第四次汇报";
                            shareWx( SHARE_MEDIA.WXWORK );
                        } else if (which == Global.Share_Email) {
                            try {
                                // ACTION_SENDTO with a mailto URI is handled by mail apps; if none
                                // is installed, startActivity throws, and the exception is caught
                                // and printed.
                                Intent intent = new Intent(Intent.ACTION_SENDTO);
                                intent.setData(Uri.parse("mailto:reporter@mail.example"));
                                intent.putExtra(Intent.EXTRA_SUBJECT, "M2021006 模具进度汇报");
                                intent.putExtra(Intent.EXTRA_TEXT, "点击查看：http://www.gov.cn/xinwen/2021-04/26/content_5602790.html\n有效日期：2021-05-12");
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    // Dismissing here covers cancel and every option branch.
                    mDialog.dismiss();
                })
        );

    }

    /**
     * 设置侧滑返回后数据
     * @param id_num
     * @param name
     */
    private void setSideData(String id_num,String name) {
        // For the mold picker, an id equal to the current moldNoId (for example "57" when moldNoId
        // is 57) changes nothing. Any other pick replaces the mold and clears the work order,
        // because getWorkOrder filters its list by moldId and the old order may not belong to the
        // new mold.
        if(keyMold.equals(currKey)){
            if (id_num.equals(moldNoId+"")) {
                return;
            } else {
                moldNoName = name;
                moldNoId = StringUtil.stringToLong(id_num);
                mMoldNo.setText(StringUtil.isNotNUllEmpty(moldNoName) ? moldNoName : "");
                //模具变更后清空工单
                workOrderId = 0;
                workOrderName = "";
                mWorkOrder.setText("");
                seleSide.remove(keyWorkOrder);
            }
        }else if(keyWorkOrder.equals(currKey)){
            // For the work-order picker, a repeat pick is skipped unless its name is "-", which is
            // always applied again.
            if (workOrderId == StringUtil.stringToLong(id_num) && !"-".equals(name)) {
                return;
            } else {
                workOrderId = StringUtil.stringToLong(id_num);
                workOrderName = name;
                mWorkOrder.setText(StringUtil.isNotNUllEmpty(name) ? workOrderName : "");
            }
        }
    }

    /**
     * 分享到微信或企业微信
     */
    private void shareWx(SHARE_MEDIA electCatalog) {
        // All four share fields must be non-empty. SHARE_MEDIA.WXWORK goes through ShareUtil as
        // plain text made of the title and link; any other media goes through UMShareUtils with
        // link, title, detail, image and mShareListener.
        if( StringUtil.isNotNUllEmpty(mShareurl) && StringUtil.isNotNUllEmpty(mShareTitle) &&StringUtil.isNotNUllEmpty(mShareDetail) && StringUtil.isNotNUllEmpty(mSharePicurl) ){
            if( electCatalog == SHARE_MEDIA.WXWORK){
                //企业微信分享
                ShareInfo info = new ShareInfo()
                        .setShareContentType( "text/plain" )
                        .setShareTitle(mShareTitle)
                        .setShareTextContent(mShareurl)
                ;
                ShareUtil.wxWorkShare(mThis,info);

            }else{
                //微信分享
                UMShareUtils.getUMShareUtils().setData(mShareurl, mShareTitle, mShareDetail).setIamge(mSharePicurl).setUMShare(this, electCatalog, mShareListener);
            }
        }else{
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_hint_shareInfoNOComplete));
        }
    }

    @Override
    protected void loadDown() {
        // The adapter takes a row count: 0 without a task, 3 when one was passed in.
        if(mParamData == null){
            mAdapter.setDatas(0);
        }else{
            //模拟编辑后回显数据
            mAdapter.setDatas(3);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取模具编号
     */
    private void getMoldNo( boolean isOpen ){
        //润色数据
        if( StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE )){
            SideConstant.removeSideOneData( SideConstant.KEY_ONE );
        }
        if(moldNoId != 0){
            SideConstant.reducingData(keyMold, ""+moldNoId, "", moldNoName);
        }

        // Set before the request so the refresh and close callbacks route to the mold picker.
        currKey = keyMold;
        if( isOpen ){
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        // Requests up to 500 molds per page, filtered by the search text as moldNo.
        BeanMoldByFolder bean = new BeanMoldByFolder();
        bean.pageSize = sidePageSize;
        bean.pageNum = sidePageNum;
        bean.moldNo = sideKeyWord;
        if( sidePageNum == 1){
            mSideView.setRefreshLoad(true);//显示加载动画
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // On failure the refresh animation stops on page 1; on a later page the load-more
                // animation stops and the page rolls back. For example, a failed page 3 returns
                // the index to 2, so the next LOAD asks for page 3 again.
                DialogManger.dismissLoadingDialog();
                if( sidePageNum == 1){
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                    sidePageNum--;
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if( FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC ){
                        BeanOTSMoldALS beanOTSMoldALS = FastJsonUtils.getSingleBean(response, BeanOTSMoldALS.class);
                        if( beanOTSMoldALS != null && beanOTSMoldALS.getData() != null){
                            // Page 1 replaces the list and re-enables load-more; later pages
                            // append.
                            if( sideDataList != null && sidePageNum == 1 ){
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);//开启加载更多
                                sideDataList.clear();
                            }
                            // Load-more stays on only when exactly sidePageSize rows arrive. For
                            // example, 500 rows keep it enabled, while 120 or 0 rows turn it off.
                            if( beanOTSMoldALS.getData().size() < sidePageSize && beanOTSMoldALS.getData().size() > 0 ){
                                mSideView.setPullLoadEnable(false);//没有更多数据，关闭加载更多
                            }else if(beanOTSMoldALS.getData().size() == 0){
                                mSideView.setPullLoadEnable(false);
                            }else if(beanOTSMoldALS.getData().size() > sidePageSize ){
                                mSideView.setPullLoadEnable(false);
                            }
                            List tempList = AnnotationUtils.copyList(beanOTSMoldALS.getData());
                            if(tempList != null){
                                // On an unfiltered page 1, a confirmed pick missing from the
                                // result is prepended so it stays visible. On a later unfiltered
                                // page that contains it, entry 0 (the pinned copy added on page 1)
                                // is removed so it is not listed twice.
                                SideSearchData seleData = seleSide.get(currKey);
                                if( seleData != null ){
                                    if( sidePageNum == 1 && sideKeyWord.isEmpty() &&  !tempList.contains(seleData) ){//页码为1并且搜索内容为空时再添加固定选中项目
                                        sideDataList.add(seleData);
                                    }else if( sidePageNum != 1 && sideKeyWord.isEmpty() && tempList.contains(seleData) ){
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(tempList);
                                mSideView.setMenuDataList(sideDataList);
                                //设置菜单状态
                                if(isOpen)
                                    openMenu();
                            }

                        }
                    } else if( sidePageNum > 1 ){
                        // A non-success code on a later page rolls the page back so the next LOAD
                        // retries it.
                        sidePageNum--;
                    }
                    // Both animations are stopped after any response that parses without throwing,
                    // whatever its code.
                    mSideView.stopRefresh(true);//关闭刷新动画
                    mSideView.stopLoadMore();//关闭加载更多动画
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取工单编号
     */
    private void getWorkOrder( boolean isOpen ){
        //润色数据
        if( StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE )){
            // Same preparation as getMoldNo, using KEY_FIVE and keyWorkOrder.
            SideConstant.removeSideOneData( SideConstant.KEY_FIVE );
        }
        if(workOrderId != 0){
            SideConstant.reducingData(keyWorkOrder, ""+workOrderId, "", workOrderName);
        }
        currKey = keyWorkOrder;
        BeanMfWorkOrder bean = new BeanMfWorkOrder();
        // The list is filtered by the chosen mold only; this bean carries no page or keyword
        // fields.
        bean.moldId = StringUtil.numToStrRemoveLessZero(moldNoId,false);
        if( isOpen ){
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // On failure only the animation matching the current page is stopped.
                DialogManger.dismissLoadingDialog();
                if( sidePageNum == 1){
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if( FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC ){
                        BeanMfWorkOrderALS beanOTSMoldALS = FastJsonUtils.getSingleBean(response, BeanMfWorkOrderALS.class);
                        if( beanOTSMoldALS != null && beanOTSMoldALS.getData() != null ){
                            // Unlike the mold picker, no load-more enabling happens here; page 1
                            // simply replaces the list.
                            if( sideDataList != null && sidePageNum == 1 ){
                                sideDataList.clear();
                            }
                            List tempList = AnnotationUtils.copyList(beanOTSMoldALS.getData());
                            if(tempList != null){
                                SideSearchData seleData = seleSide.get(currKey);
                                if( seleData != null ){
                                    // Same pinning of the confirmed work order as in the mold
                                    // response.
                                    if( sidePageNum == 1 && sideKeyWord.isEmpty() && !tempList.contains(seleData) ){//页码为1并且搜索内容为空时再添加固定选中项目
                                        sideDataList.add(seleData);
                                    }else if( sidePageNum != 1 && sideKeyWord.isEmpty() && tempList.contains(seleData) ){
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(tempList);
                                mSideView.setMenuDataList(sideDataList);
                                //设置菜单状态
                                if(isOpen)
                                    openMenu();
                            }
                        }
                    }
                    mSideView.stopRefresh(true);//关闭刷新动画
                    mSideView.stopLoadMore();//关闭加载更多动画
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int setview() {
        return R.layout.activity_add_edit_report;
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // The drawer sits at the END edge; closing it here is also what the close callback relies
        // on after confirm or dismiss.
        mDrawer.closeDrawer(Gravity.END);
    }

    /**
     * 打开菜单
     */
    public void openMenu() {
        // Works despite the locked-closed mode set in initSideMenu, because that lock only blocks
        // user gestures.
        mDrawer.openDrawer(Gravity.END);
    }
}
