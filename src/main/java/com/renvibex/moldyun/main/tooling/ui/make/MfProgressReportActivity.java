/*
 * Shows a paged list of task progress report rows from the server and lets the user narrow it by
 * customer, folder, mold number and work order picked from the base class's side menu. loadDown
 * requests the customer, folder and mold side lists and the first page of rows. Each get method
 * posts a request bean through Vollytools and fills the shared sideDataList for the filter that
 * currKey names. When the side menu reports a pick, setSideData stores that filter's id and name,
 * and initHeardData rewrites the four header labels and calls onRefresh(true). Picking a new
 * folder also clears the mold choice and reloads the mold list, because that list is requested
 * with the folder id.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanCustomer;
import com.renvibex.moldyun.main.common.bean.BeanFolder;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfCustomerALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfFolderALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfWorkOrder;
import com.renvibex.moldyun.main.tooling.bean.BeanMfWorkOrderALS;
import com.renvibex.moldyun.main.tooling.bean.BeanTaskProcessReport;
import com.renvibex.moldyun.main.tooling.bean.BeanTobeProcessTaskALS;
import com.renvibex.moldyun.main.tooling.dao.MfProgressReportAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * MF技术主页面我的任务---->进度报工
 */

public class MfProgressReportActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {

    /**
     * Holds this activity so lambdas and anonymous callbacks can use it as the Context for
     * dialogs, intents and requests.
     */
    private MfProgressReportActivity mThis;

    /**
     * 模具编号名/id
     */
    private String moldNoName = "";
    /**
     * Id of the chosen mold, where 0 means no mold is chosen. getMoldNo checks for 0, and
     * setSideData puts it back to 0 when the folder changes.
     */
    private long moldNoId = 0;

    /**
     * 当前用到的搜索key
     */
    private String keyCustomer = "mfCustomerKey";
    private String keyWorkOrder = "mfWorkOrderKey";
    /**
     * Each key string names one filter. It is stored in currKey before a side list is requested,
     * looked up in seleSide for the current pick, and compared in setSideData and
     * onSideMeunRefreshLoad to send a result to the right fields.
     */
    private String keyMold = "moldNoKey";
    private String keyFolder = "mfFolderKey";

    /**
     * Adapter fed from datas. getData tells it whether the list was replaced (page 1) or extended.
     */
    private MfProgressReportAdapter adapter;

    /**
     * These are the base layout's generic label slots 1 to 4, bound in baseInit to customer,
     * folder, mold number and work order.
     */
    private LinearLayout mCustomerL, mFolderL, mMoldNoL, mWorkOrderL;

    private TextView mCustomer, mFolder, mMoldNo, mWorkOrder;

    /**
     * 侧滑选中的查询条件
     */

    private long customerId, folderId, workOrderId;
    /**
     * Id and display name of the chosen customer, folder and work order. Ids stay 0 and names stay
     * null until picked, and the label code falls back to default captions for null names.
     */
    private String customerName, folderName, workOrderName;

    @Override
    public void onResume() {
        super.onResume();

        // Publishes the four filter keys into static SideConstant slots. The get methods read
        // these slots to clear a key's old side data before reloading it.
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_THREE = keyFolder;
        SideConstant.KEY_FOUR = keyCustomer;
        SideConstant.KEY_FIVE = keyWorkOrder;
    }

    @Override
    protected void baseInit() {

        mThis = this;
        mTitle.setText(R.string.mf_progressReport);
        // The plain floating button is hidden and the image one is shown. The image button's click
        // handler opens the add-report screen.
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);

        // Reuses the base layout's label slots in order: slot 1 for customer, 2 for folder, 3 for
        // mold number, 4 for work order.
        mCustomer = mLable1Tv;
        mFolder = mLable2Tv;
        mMoldNo = mLable3Tv;
        mCustomerL = mLable1;
        mFolderL = mLable2;
        mMoldNoL = mLable3;
        mWorkOrder = mLable4Tv;
        mWorkOrderL = mLable4;
        //初始化字样
        mCustomer.setText(R.string.mf_customer);
        mFolder.setText(R.string.mf_ChooseFolder);
        mMoldNo.setText(R.string.mf_moldNo);
        mWorkOrder.setText(AppUtil.getRessString(R.string.WorkOrder));

        // Created before any request so getData's callback can clear and extend it.
        datas = new ArrayList<>();
        adapter = new MfProgressReportAdapter(this);

        xRecyclerView.setAdapter(adapter);

        mRight2.setImageResource(R.mipmap.nav_ic_scan);
    }

    @Override
    protected void baseFindView(View contentView, View meun, View parentContentView) {

    }

    @Override
    protected void baseEvents() {

        mIv_back.setOnClickListener(view -> mThis.finish());

        mRight2.setOnClickListener(v -> {
        });

        //工单
        mWorkOrderL.setOnClickListener(view -> getWorkOrder(true));

        // Opens the report editor in add mode by passing the PublicEnum.EditStatus.新增 code under
        // the paramEditStatus extra.
        fbImg.setOnClickListener(view -> {

            Intent intent = new Intent(mThis, AddEditReportActivity.class);
            intent.putExtra("paramEditStatus", PublicEnum.EditStatus.新增.getCode());
            startActivity(intent);
        });
        //客户
        mCustomerL.setOnClickListener(view -> getCustomer(true));
        //文件夹
        mFolderL.setOnClickListener(view -> getFolder(true));
        //模具编号
        mMoldNoL.setOnClickListener(view -> getMoldNo(true));
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    /**
     * Rows currently shown. A page 1 response replaces them and later pages append to them.
     */
    private List<BeanTobeProcessTaskALS.DataBean> datas;

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void loadDown() {

        // Customer and folder lists go first, then page one of rows with a loading dialog, then
        // the mold list. Each get method sets currKey when called, so currKey is keyMold once this
        // method returns.
        getCustomer(false);
        getFolder(false);
        getData(true);
        getMoldNo(false);
    }

    @Override
    protected void getData(boolean isShowDialog) {

        if (isShowDialog)
            DialogManger.showLoadingDialog(mThis);

        final BeanTaskProcessReport beanTaskProcessReport = new BeanTaskProcessReport();

        // Each id, including an unpicked 0, is turned into a string through
        // StringUtil.numToStrRemoveZero before sending.
        beanTaskProcessReport.terminalCustomerId = StringUtil.numToStrRemoveZero(customerId + "", true);
        beanTaskProcessReport.folderId = StringUtil.numToStrRemoveZero(folderId + "", true);
        beanTaskProcessReport.moldId = StringUtil.numToStrRemoveZero(moldNoId + "", true);
        // The work order filter is sent as the chosen work order's display name in
        // workpieceStatus, not as its id. It is null until a work order is picked.
        beanTaskProcessReport.workpieceStatus = workOrderName;
        // pageSize and pageNum come from the base class paging state.
        beanTaskProcessReport.pageSize = pageSize;
        beanTaskProcessReport.pageNum = pageNum;
        //本地数据是只传1
        beanTaskProcessReport.localData = 1;

        Vollytools.getInstance(mThis).JsonPost(beanTaskProcessReport, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {

                DialogManger.dismissLoadingDialog();

                // The indicator that is stopped depends on pageNum: page 1 ends a refresh and any
                // later page ends a load-more.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response) {

                DialogManger.dismissLoadingDialog();
                // Indicators are stopped before parsing, so an exception caught below cannot leave
                // them spinning.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }

                try {

                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {

                        BeanTobeProcessTaskALS beanTaskProcessReportALS = FastJsonUtils.getSingleBean(response, BeanTobeProcessTaskALS.class);

                        if (beanTaskProcessReportALS != null && beanTaskProcessReportALS.getData() != null) {

                            // Page 1 replaces the list instead of appending to it.
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            // A full page keeps load-more open and a short page ends it. For
                            // example, with pageSize 10, a reply of 7 rows is appended and
                            // setNoMore(true) is called, while exactly 10 rows leaves paging open.
                            if (beanTaskProcessReportALS.getData().size() == pageSize) {

                                datas.addAll(beanTaskProcessReportALS.getData());

                            } else {
                                datas.addAll(beanTaskProcessReportALS.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // The adapter is updated whenever any rows are held, so an empty later
                        // page still shows the existing rows. The no-data hint appears only when
                        // the whole list is empty.
                        if (datas.size() > 0) {
                            adapter.setDatas(datas, pageNum == 1 ? true : false);
                            adapter.notifyDataSetChanged();
                        } else {
                             /*暂无数据*/
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's message as the hint and leaves
                        // datas untouched.
                        String message = FastJsonUtils.getStringMessage(response);
                        setNodataHint(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化从侧滑获取的查询条件并作为查询条件查询刷新数据
     *
     * @param requestData 是否刷新数据
     */
    private void initHeardData(boolean requestData) {

        // Each label shows the chosen name, or its default caption when the name is null or empty.
        mCustomer.setText(StringUtil.isNotNUllEmpty(customerName) ? customerName : AppUtil.getRessString(R.string.mf_customer));
        mFolder.setText(StringUtil.isNotNUllEmpty(folderName) ? folderName : AppUtil.getRessString(R.string.mf_ChooseFolder));
        mMoldNo.setText(StringUtil.isNotNUllEmpty(moldNoName) ? moldNoName : AppUtil.getRessString(R.string.mf_moldNo));
        mWorkOrder.setText(StringUtil.isNotNUllEmpty(workOrderName) ? workOrderName : AppUtil.getRessString(R.string.WorkOrder));

        // Only a true argument reruns the list through onRefresh(true), and setSideData always
        // passes true.
        if (requestData)
            onRefresh(true);
    }

    /**
     * Takes a side menu pick for the filter named by currKey: message carries the id and moldId
     * the display name. Re-picking the held value returns with no refresh. Otherwise the fields
     * are updated and initHeardData(true) refreshes, and it also refreshes when currKey matches no
     * filter.
     */
    @Override
    protected void setSideData(String message, final String moldId) {
        /**
         * 不能重复添加到搜索条件
         */
        if (keyMold.equals(currKey)) {
            //模具编号
            if (message.equals("" + moldNoId)) {
                // The mold id is compared as text, so with moldNoId 42 a message of "42" returns
                // here without a refresh.
                return;
            } else {
                //获取相对应的模具编号数据
                moldNoName = moldId;
                moldNoId = StringUtil.stringToLong(message);
            }
        } else if (keyFolder.equals(currKey)) {
            //文件夹
            if (folderId == StringUtil.stringToLong(message)) {
                // A repeated folder pick returns before the mold reset below. For example, with
                // folderId 8, a message of "8" ends here.
                return;
            }
            if (message.equals("" + folderId)) {
                return;
            } else {
                //获取文件夹数据
                folderId = StringUtil.stringToLong(message);
                folderName = moldId;
                // The folder label is set at once, and initHeardData below writes it again along
                // with the others.
                mFolder.setText(StringUtil.isNotNUllEmpty(folderName) ? folderName : AppUtil.getRessString(R.string.mf_ChooseFolder));
                //重置模具编号
                moldNoId = 0;
                // A new folder clears the mold id, name and stored side entry, then reloads the
                // mold list, because that list is filtered by folderId. getMoldNo also sets
                // currKey to keyMold.
                moldNoName = "";
                SideConstant.removeSideOneData(keyMold);
                getMoldNo(false);
            }
        } else if (keyCustomer.equals(currKey)) {
            //客户
            if (customerId == StringUtil.stringToLong(message)) {
                return;
            } else {
                //获取客户
                customerId = StringUtil.stringToLong(message);
                customerName = moldId;
            }
        } else if (keyWorkOrder.equals(currKey)) {
            //工单
            if (workOrderId == StringUtil.stringToLong(message)) {
                return;
            } else {
                //获取工单
                workOrderId = StringUtil.stringToLong(message);
                workOrderName = moldId;
            }
        }
        initHeardData(true);
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Reloads only the side list named by currKey. It passes false, so the menu is not
        // reopened and sidePageNum keeps its current value.
        if (keyFolder.equals(currKey))
            getFolder(false);
        else if (currKey.equals(keyMold))
            getMoldNo(false);
        else if (currKey.equals(keyCustomer))
            getCustomer(false);
        else if (currKey.equals(keyWorkOrder))
            getWorkOrder(false);
    }

    /**
     * 网络请求模具编号
     *
     * @param open 是否打开侧滑菜单
     */
    private void getMoldNo(final boolean open) {
        // Clears the stored side data under the KEY_ONE slot, which is keyMold after onResume.
        // When a mold is chosen, it then hands that mold's id and name to
        // SideConstant.reducingData before the list reloads.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldNoId != 0L) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }
        // currKey must be set before the request. The callback reads currKey and sideDataList when
        // the reply arrives, so it sees whichever key the most recent get method set.
        currKey = keyMold;
        // Opening the menu restarts at side page 1 and shows a loading dialog, while background
        // reloads keep the current side page.
        if (open) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder paramBean = new BeanMoldByFolder();
        paramBean.pageSize = sidePageSize;
        paramBean.pageNum = sidePageNum;
        // The mold list is filtered by the side menu's search keyword and the chosen folder.
        paramBean.moldNo = sideKeyWord;
        paramBean.folderId = StringUtil.numToStrRemoveZero(folderId + "", true);
        if (sidePageNum == 1) {//下拉刷新的时候
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(paramBean, new MyCallback<String>() {

            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
                // On failure, page 1 ends with a failed refresh state and later pages only stop
                // loading more.
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanOTSMoldALS beanOTSMoldALS = FastJsonUtils.getSingleBean(json, BeanOTSMoldALS.class);
                        if (beanOTSMoldALS != null && beanOTSMoldALS.getData() != null) {

                            // A first page clears the shared side list and re-enables load-more
                            // before rows are added.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }

                            // Load-more stays enabled only when exactly sidePageSize rows arrive.
                            // With sidePageSize 20, a reply of 20 rows keeps it on, while 12, 0 or
                            // 25 rows switch it off.
                            if (beanOTSMoldALS.getData().size() < sidePageSize && beanOTSMoldALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanOTSMoldALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanOTSMoldALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> datas = AnnotationUtils.copyList(beanOTSMoldALS.getData());
                            if (datas != null) {
                                /**
                                 * 已选中的项置于列表顶部
                                 */
                                SideSearchData select = seleSide.get(currKey);

                                // With no keyword on page 1, the current pick is added first when
                                // this page lacks it, so it heads the list. With no keyword on a
                                // later page that contains it, index 0, where page 1 puts the
                                // pinned pick, is removed. With a keyword, rows stay as returned.
                                if (select != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !datas.contains(select))
                                        sideDataList.add(select);
                                    else if (sidePageNum != 1 && sideKeyWord.isEmpty() && datas.contains(select))
                                        sideDataList.remove(0);
                                }
                                sideDataList.addAll(datas);
                                mSideView.setMenuDataList(sideDataList);
                                // Only a load the user starts opens the menu; loadDown and
                                // refreshes fill it without opening it.
                                if (open)
                                    openMenu();
                            }
                        }
                    }
                    // Both indicators stop after any parsed reply, including a non-success code,
                    // which leaves the side list unchanged.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求文件夹
     *
     * @param open 是否打开侧滑菜单
     */
    private void getFolder(final boolean open) {
        // Same reset and currKey steps as getMoldNo, using the KEY_THREE slot and the folder pick.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (folderId != 0L) {
            SideConstant.reducingData(keyFolder, folderId + "", "", folderName);
        }
        currKey = keyFolder;
        final BeanFolder beanFolder = new BeanFolder();
        // The folder request sets isTooling and needArrage to 1 and sets no paging or keyword
        // fields. Unlike the mold list, this reply never toggles load-more.
        beanFolder.isTooling = 1;
        beanFolder.needArrage = 1;

        if (open) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(beanFolder, new MyCallback<String>() {

            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMfFolderALS beanMfFolderALS = FastJsonUtils.getSingleBean(json, BeanMfFolderALS.class);
                        if (beanMfFolderALS != null && beanMfFolderALS.getData() != null) {

                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> datas = AnnotationUtils.copyList(beanMfFolderALS.getData());
                            if (datas != null) {
                                /**
                                 * 已选中的项置于列表顶部
                                 */
                                SideSearchData select = seleSide.get(currKey);

                                // Same pinning of the current pick as in the mold list.
                                if (select != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !datas.contains(select))
                                        sideDataList.add(select);
                                    else if (sidePageNum != 1 && sideKeyWord.isEmpty() && datas.contains(select))
                                        sideDataList.remove(0);
                                }
                                sideDataList.addAll(datas);
                                mSideView.setMenuDataList(sideDataList);
                                if (open)
                                    openMenu();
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
     * 请求所有客户
     *
     * @param open 是否打开侧滑菜单
     */
    private void getCustomer(final boolean open) {
        // Same steps using the KEY_FOUR slot and the customer pick. No fields are set on the
        // customer request bean here.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (customerId != 0L) {
            SideConstant.reducingData(keyCustomer, "" + customerId, "", customerName);
        }
        currKey = keyCustomer;
        final BeanCustomer beanCustomer = new BeanCustomer();

        if (open) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(beanCustomer, new MyCallback<String>() {

            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMfCustomerALS beanMfCustomerALS = FastJsonUtils.getSingleBean(json, BeanMfCustomerALS.class);
                        if (beanMfCustomerALS != null && beanMfCustomerALS.getData() != null) {

                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> datas = AnnotationUtils.copyList(beanMfCustomerALS.getData());
                            if (datas != null) {
                                /**
                                 * 处理已选中的项
                                 */
                                SideSearchData select = seleSide.get(currKey);

                                // Same pinning rule as in the mold and folder lists, keyed by
                                // whatever currKey holds when the reply arrives.
                                if (select != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !datas.contains(select))
                                        sideDataList.add(select);
                                    else if (sidePageNum != 1 && sideKeyWord.isEmpty() && datas.contains(select))
                                        sideDataList.remove(0);
                                }
                                sideDataList.addAll(datas);
                                mSideView.setMenuDataList(sideDataList);
                                if (open)
                                    openMenu();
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
     * 请求所有工单
     *
     * @param open 是否打开侧滑菜单
     */
    private void getWorkOrder(final boolean open) {
        // Same steps using the KEY_FIVE slot and the work order pick. No fields are set on the
        // work order request bean.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }
        if (workOrderId != 0L) {
            SideConstant.reducingData(keyWorkOrder, "" + workOrderId, "", workOrderName);
        }
        currKey = keyWorkOrder;
        final BeanMfWorkOrder beanMfWorkOrder = new BeanMfWorkOrder();

        if (open) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(beanMfWorkOrder, new MyCallback<String>() {

            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMfWorkOrderALS beanMfWorkOrderALS = FastJsonUtils.getSingleBean(json, BeanMfWorkOrderALS.class);
                        if (beanMfWorkOrderALS != null && beanMfWorkOrderALS.getData() != null) {

                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            // Work order rows are turned into side menu items through
                            // AnnotationUtils.copyList, and a null result skips the list update
                            // and menu opening.
                            List<SideSearchData> datas = AnnotationUtils.copyList(beanMfWorkOrderALS.getData());
                            if (datas != null) {
                                /**
                                 * 处理已选中的项
                                 */
                                SideSearchData select = seleSide.get(currKey);

                                if (select != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !datas.contains(select))
                                        sideDataList.add(select);
                                    else if (sidePageNum != 1 && sideKeyWord.isEmpty() && datas.contains(select))
                                        sideDataList.remove(0);
                                }
                                sideDataList.addAll(datas);
                                mSideView.setMenuDataList(sideDataList);
                                if (open)
                                    openMenu();
                            }
                        }
                    }
                    // Indicators stop here after any parsed reply, as in the other side lists.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
