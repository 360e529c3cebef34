/*
 * Lets the user build or edit the part entries of a QA task item and returns them to the caller as
 * a result list. A header list, addressed by position (0 scan code, 1 folder, 2 mold number, 3
 * part number, 4 process object, 5 BOM batch, 6 quantity), is filled top-down. Folder and mold
 * come from a paged side menu, the next three come from pickers fed by server requests, and each
 * new choice clears every row below it. Choosing a BOM batch or scanning a code loads workpieces;
 * each selected workpiece becomes its own row, cloned from the shared data item and carrying its
 * own loss cost and handling. Without workpieces, cost and handling are edited on the single data
 * item, and the right-hand button returns either the rows or that item under result code 5.
 */
package com.renvibex.moldyun.main.qa.ui;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanBomBatch;
import com.renvibex.moldyun.main.common.bean.BeanDealWay;
import com.renvibex.moldyun.main.common.bean.BeanDealWayALS;
import com.renvibex.moldyun.main.common.bean.BeanMyCurrencyALS;
import com.renvibex.moldyun.main.common.bean.BeanPartNo;
import com.renvibex.moldyun.main.common.bean.BeanPartNoALS;
import com.renvibex.moldyun.main.common.dao.BaseHeaderAdapter;
import com.renvibex.moldyun.main.common.ui.BaseHeadListActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.qa.bean.BeanBPartInfoALS;
import com.renvibex.moldyun.main.qa.bean.BeanBomBatchALS;
import com.renvibex.moldyun.main.qa.bean.BeanFolder;
import com.renvibex.moldyun.main.qa.bean.BeanFolderALS;
import com.renvibex.moldyun.main.qa.bean.BeanMoldNo;
import com.renvibex.moldyun.main.qa.bean.BeanMoldNoALS;
import com.renvibex.moldyun.main.qa.bean.BeanPartInfo;
import com.renvibex.moldyun.main.qa.bean.BeanPartInfoALS;
import com.renvibex.moldyun.main.qa.bean.BeanProcessObject;
import com.renvibex.moldyun.main.qa.bean.BeanProcessObjectALS;
import com.renvibex.moldyun.main.qa.bean.BeanTaskDetailsALS;
import com.renvibex.moldyun.main.qa.dao.PartInfoItemAdapter;
import com.renvibex.moldyun.main.qa.dao.PartWorkpieceAdapter;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ObjectUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.MyListView;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：部件信息
 */
public class PartInfoActivity extends BaseHeadListActivity{
    /**
     * Self reference used as Context and EventBus subscriber, and to reach the outer data field
     * inside lambdas whose own parameter is also named data.
     */
    private PartInfoActivity mThis;
    /**
     * Currency passed in by the caller; when present it supplies currencyCode and the currency id
     * copied into new items and new cost details.
     */
    private BeanMyCurrencyALS.DataBean currency;
    /**
     * The item this screen works on: the passed-in one in edit mode, otherwise a blank one created
     * in initBaseView. Header choices write into it, and workpiece rows are cloned from it.
     */
    private BeanTaskDetailsALS.DataBean.ItemListBean data;
    private OptionsPickerView pvDeal;//处理信息
    /**
     * Handling options for pvDeal; null until the first getDeal response, after which the same
     * list and picker are reused.
     */
    private List<BeanData> mPvDataDeal;
    /**
     * Used in cost titles and on new items; stays CNY unless a currency extra is passed.
     */
    private String currencyCode="CNY";
    private PartInfoItemAdapter partInfoItemAdapter;//部件信息适配器
    /**
     * Rows returned to the caller, one per selected workpiece. PartInfoItemAdapter shows this same
     * list, so each change is followed by setDatas and notifyDataSetChanged.
     */
    private List<BeanTaskDetailsALS.DataBean.ItemListBean> showDatas;//显示的数据

    //侧滑
    private String keyFolder = "FolderKey";
    private String keyMoldNo = "MoldNoKey";
    private String currKey = "";
    /**
     * Header rows loaded from qa_partInfo.json; code elsewhere reads and writes them by position,
     * with 1 folder, 2 mold, 3 part number, 4 process object, 5 batch and 6 quantity.
     */
    private List<BeanBPartInfoALS> headerDataList;
    private String jsonFileName;

    /**
     * Target of the cost and handling dialogs: -1 means the shared data item, and 0 or more is an
     * index into showDatas.
     */
    private int dataIndex = 0;//操作位置
    /**
     * Set from whether a paramObject extra arrived; it also picks the button text and which panels
     * setWorkPieceViewStatus shows.
     */
    private int status;//状态（0：添加部件信息。 1-修改部件信息）
    /**
     * Entries the caller already holds; used for the duplicate part-name check, the shared mold id
     * and the ids of workpieces already taken.
     */
    private List<BeanTaskDetailsALS.DataBean.ItemListBean> partDatas;//已经添加部件信息的数据

    private OptionsPickerView pvPartNo;//件号
    /**
     * Each picker list is reset to null when an upstream header choice changes, forcing a fresh
     * request the next time its picker opens.
     */
    private List<BeanData> mPvDataPartNo;

    private OptionsPickerView pvObject;//加工对象
    private List<BeanData> mPvDataObject;

    private OptionsPickerView pvBomBatch;//BOM批次
    private List<BeanData> mPvDataBomBatch;

    //控件
    private LinearLayout mCostAndDealRoot;//根View
    private LinearLayout mCostRoot;//损益费用
    private TextView mCostTitle;
    private TextView mCostValue;

    private LinearLayout mDealRoot;//处理方式
    private TextView mDealTitle;
    private TextView mDealValue;

    private LinearLayout mWorkpieceRoot;//工件根布局
    private CheckBox mCkAll;//选择所有
    private MyRecyclerView mWorkpieceRv;//工件Rv

    private LinearLayout mPartInfoListRoot;//部件信息根布局
    private TextView mListCostTitle;//损益费用标题
    private MyListView mPartInfoList;//部件信息列表

    /**
     * Workpieces from the last getWorkPiece response, shown in the grid including those already
     * taken.
     */
    private List<BeanPartInfoALS.DataBean.BomWorkpieceListBean> mBomWorkpieceDatas;//工件信息
    private PartWorkpieceAdapter workpieceAdapter;//工件适配器
    /**
     * Workpieces not yet used by any entry in partDatas. Select-all picks exactly these, and the
     * all checkbox is ticked only when the selection size equals this list's non-zero size.
     */
    private List<BeanPartInfoALS.DataBean.BomWorkpieceListBean> workpieceOpData;//可选
    /**
     * Comma-delimited ids of workpieces already present in partDatas, e.g. ids 12 and 15 give
     * ",12,15,". Wrapping each id in separators keeps a lookup for 2 from matching inside 12.
     */
    private String workPieceIdMark;//已选id标识

    /**
     * Runs on the main thread. A non-empty scan becomes the scan-code row's value and is passed as
     * refId to getWorkPiece, whose response fills the folder-to-batch rows. An empty scan only
     * shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (EventConent.QA_SCAN_Apply_PartInfo == event.getEventId()) {
            if (StringUtil.isNotNUllEmpty(event.getStrmsg())) {
                headerDataList.get(0).setValue(event.getStrmsg());
                mBaseAdapter.setDatas(headerDataList);
                mBaseAdapter.notifyDataSetChanged();

                //获取工件
                getWorkPiece(event.getStrmsg());
            } else {
                ToastUtil.showSecurity(R.string.hint_NoMessageScanned);
            }
        }
    }

    @Override
    protected void findBaseView() {
        mListCostTitle = (TextView)findViewById(R.id.qa_partInfo_list_costTitle);
        mCostAndDealRoot = (LinearLayout)findViewById(R.id.qa_partInfo_costAndDealRoot);
        mCostRoot = (LinearLayout)findViewById(R.id.qa_partInfo_cost);
        mCostTitle = (TextView)findViewById(R.id.qa_partInfo_costTitle);
        mCostValue = (TextView)findViewById(R.id.qa_partInfo_costValue);
        mDealRoot = (LinearLayout)findViewById(R.id.qa_partInfo_deal);
        mDealTitle = (TextView)findViewById(R.id.qa_partInfo_dealTitle);
        mDealValue = (TextView)findViewById(R.id.qa_partInfo_dealValue);
        mWorkpieceRoot = (LinearLayout)findViewById(R.id.qa_partInfo_workpiece);
        mCkAll = (CheckBox)findViewById(R.id.qa_partInfo_workpiece_ck);
        mWorkpieceRv = (MyRecyclerView)findViewById(R.id.qa_partInfo_workpiece_rv);
        mPartInfoListRoot = (LinearLayout)findViewById(R.id.qa_partInfo_list_root);
        mListCostTitle = (TextView) findViewById(R.id.qa_partInfo_list_costTitle);
        mPartInfoList = (MyListView)findViewById(R.id.qa_partInfo_list);
    }

    @Override
    protected int setBaseView() {
        return R.layout.activity_qa_part_info;
    }

    /**
     * Reads the caller's extras, loads the header rows, creates the data item in add mode and
     * builds both adapters; setBaseEvents attaches its listeners to these adapter instances.
     */
    @Override
    protected void initBaseView() {
        mThis = this;
        // Needed for onMessage to receive scan results; paired with the unregister in onDestroy.
        EventBus.getDefault().register(mThis);
        header.setVisibility(View.GONE);
        headerGapLine.setVisibility(View.GONE);
        mTitle.setText(R.string.qam_partInfo_title);

        Intent intent = getIntent();
        if (intent != null) {
            // A present paramObject switches the screen to edit mode (status 1); without it the
            // screen adds new entries (status 0).
            data = (BeanTaskDetailsALS.DataBean.ItemListBean) intent.getSerializableExtra("paramObject");
            partDatas = (List<BeanTaskDetailsALS.DataBean.ItemListBean>) intent.getSerializableExtra("paramList");
            status = data == null ? 0 : 1;
            currency = (BeanMyCurrencyALS.DataBean) intent.getSerializableExtra("paramObjectPARAM");
        }
        if (currency != null) {
            currencyCode = currency.getCurrencyCode();
        }
        jsonFileName = "qa_partInfo.json";
        // A read or parse failure is only logged and leaves headerDataList null; initHeaderData
        // tries loading it again.
        try {
            headerDataList = FastJsonUtils.getBeanList(
                    AssetsUtils.readText(mThis, jsonFileName), BeanBPartInfoALS.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        opR.setText(status == 0 ? R.string.common_add : R.string.common_confirm);

        // In add mode a blank item starts with the caller's currency, so the rows cloned from it
        // carry that currency too.
        if (data == null) {
            data = new BeanTaskDetailsALS.DataBean.ItemListBean();
            data.setCurrencyCode(currencyCode);
            if (currency != null) {
                data.setCurrencyId(currency.getCurrencyId());
            }
        }

        // An item that already names a workpiece shows the row list; otherwise the single cost and
        // handling panel is shown.
        setWorkPieceViewStatus(StringUtil.isNotNUllEmpty(data.getWorkpieceName()));
        mBaseAdapter.setDatas(headerDataList);
        // Appends the currency to the layout's title text, e.g. a title "Cost" becomes "Cost/CNY".
        mListCostTitle.setText(mListCostTitle.getText().toString() + "/" +currencyCode);
        mCostTitle.setText(AppUtil.getRessString(R.string.qam_applyE_lossCost)+"/"+currencyCode+"："); //损益费用初始化
        BeanTaskDetailsALS.DataBean.ItemListBean.ItemCostDetailBean itemCostDetail = data.getItemCostDetail();
        if (itemCostDetail != null) {
            mCostValue.setText(StringUtil.removeStrNull(itemCostDetail.getTotalCost()+""));
        }
        mDealTitle.setText(AppUtil.getRessString(R.string.qam_applyE_handling)+"：");//处理方式初始化
        mDealValue.setText(StringUtil.removeStrNull(data.getDealName()));
        partInfoItemAdapter = new PartInfoItemAdapter(mThis);
        mPartInfoList.setAdapter(partInfoItemAdapter);
        showDatas = new ArrayList<>();
        workpieceOpData = new ArrayList<>();
        workPieceIdMark = ",";
        // When the item already has a workpiece, the list shows every entry in partDatas with the
        // same partToBatch that also has a workpiece, so related workpiece rows are edited
        // together.
        if (StringUtil.isNotNUllEmpty(data.getWorkpieceName())) {
            if (partDatas != null) {
                showDatas.clear();
                for (BeanTaskDetailsALS.DataBean.ItemListBean partData : partDatas) {
                    if (data.getPartToBatch().equals(partData.getPartToBatch())) {
                        if (StringUtil.isNotNUllEmpty(partData.getWorkpieceName())) {
                            showDatas.add(partData);
                        }
                    }
                    if (StringUtil.isNotNUllEmpty(partData.getWorkpieceName())) {
                        // Collects ids from all workpiece entries, whatever their batch, so
                        // getWorkPiece can mark those workpieces as not selectable.
                        workPieceIdMark += partData.getWorkpieceId()+",";
                    }
                }
                partInfoItemAdapter.setDatas(showDatas);
                partInfoItemAdapter.notifyDataSetChanged();
            }
        } else {
            // Without a workpiece nothing is listed yet, but the ids of taken workpieces are still
            // collected.
            if (partDatas != null) {
                for (BeanTaskDetailsALS.DataBean.ItemListBean partData : partDatas) {
                    if (StringUtil.isNotNUllEmpty(partData.getWorkpieceName())) {
                        workPieceIdMark += partData.getWorkpieceId()+",";
                    }
                }
            }
        }
        workpieceAdapter = new PartWorkpieceAdapter(mThis);
        // Workpieces are laid out ten per row in a vertical grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 10, RecyclerView.VERTICAL, false);
        mWorkpieceRv.setLayoutManager(layoutManager);
        mWorkpieceRv.setAdapter(workpieceAdapter);
    }

    /**
     * SideConstant keys are static slots shared across screens; setting them on every resume
     * points them back at this screen's folder and mold-number keys.
     */
    @Override
    public void onResume(){
        super.onResume();
        SideConstant.KEY_ONE = keyFolder;
        SideConstant.KEY_TWO= keyMoldNo;
    }

    /**
     * Switches between the per-workpiece layout and the single-item cost and handling panel. In
     * add mode with workpieces, the grid and row list show and the panel hides. In edit mode the
     * grid never shows, while the row list and panel follow the same flag.
     */
    private void setWorkPieceViewStatus(Boolean isHaveWorkPiece) {
        mPartInfoListRoot.setVisibility(View.VISIBLE);
        mCostAndDealRoot.setVisibility(View.VISIBLE);

        if (status == 0) {
            mWorkpieceRoot.setVisibility(isHaveWorkPiece ? View.VISIBLE : View.GONE);
            mPartInfoListRoot.setVisibility(isHaveWorkPiece ? View.VISIBLE : View.GONE);
            mCostAndDealRoot.setVisibility(isHaveWorkPiece ? View.GONE : View.VISIBLE);
        } else {
            mWorkpieceRoot.setVisibility(View.GONE);
            mPartInfoListRoot.setVisibility(isHaveWorkPiece ? View.VISIBLE : View.GONE);
            mCostAndDealRoot.setVisibility(isHaveWorkPiece ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void setBaseEvents() {
        //返回
        mIv_back.setOnClickListener(view->mThis.finish());
        //损益费用
        mCostRoot.setOnClickListener(view -> {
            // -1 makes initCost edit the shared data item rather than a row.
            dataIndex = -1;
            initCost();
        });
        //处理方式
        mDealRoot.setOnClickListener(view -> {
            dataIndex = -1;
            initDeal();
        });
        //头部选项点击
        mBaseAdapter.setMonitor(new BaseHeaderAdapter.BaseHeaderItemOnClickMonitor<BeanBPartInfoALS>() {
            @Override
            public void OnClick(BeanBPartInfoALS data) {
                // The action is chosen by the row's itemCode, not its position, so it stays
                // correct after initHeaderData drops the first two rows in edit mode.
                switch (data.getItemCode()){
                    //扫码
                    case 0:
                        Intent intent = new Intent(mThis, HsmScanActivity.class);
                        intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_QA_APPLY_PART_INFO);
                        startActivity(intent);
                        break;
                    //文件夹
                    case 1:
                        // true opens the side menu once the first page arrives; the refresh and
                        // load callbacks pass false.
                        getFolder(true);
                        break;
                    //模具号
                    case 2:
                        getMoldNo(true);
                        break;
                    //件号
                    case 3:
                        initPartNo();
                        break;
                    //加工对象
                    case 4:
                        initObject();
                        break;
                    //Bom批次
                    case 5:
                        initBomBatch();
                        break;
                }
            }
        });
        //工件
        workpieceAdapter.setPartWorkpieceOnClickListener((isSele, data) -> {
            // A ticked workpiece becomes a row cloned from data, with its batch and workpiece
            // copied in, quantity 1 and an empty cost detail carrying the currency id. Unticking
            // removes every row that has the same batch id and workpiece id.
            if (isSele) {
                BeanTaskDetailsALS.DataBean.ItemListBean itemListBean = mThis.data.clone();
                itemListBean.setBatchId(data.getBatchId());
                itemListBean.setBatchName(data.getBatchName());
                itemListBean.setWorkpieceId(data.getWorkpieceId());
                itemListBean.setWorkpieceName(data.getWorkpieceName());
                BeanTaskDetailsALS.DataBean.ItemListBean.ItemCostDetailBean itemCostDetailBean = new BeanTaskDetailsALS.DataBean.ItemListBean.ItemCostDetailBean();
                if (currency != null) itemCostDetailBean.setCurrencyId(currency.getCurrencyId());
                itemListBean.setItemCostDetail(itemCostDetailBean);
                itemListBean.setQuantity(1);
                showDatas.add(itemListBean);
            } else {
                // Walks backwards so removing an element does not shift the ones still to be
                // checked.
                for (int i = showDatas.size()-1; i >=0 ; i--) {
                    BeanTaskDetailsALS.DataBean.ItemListBean dataBean = showDatas.get(i);
                    if (dataBean.getBatchId() == data.getBatchId() && dataBean.getWorkpieceId() == data.getWorkpieceId()) {
                        showDatas.remove(dataBean);
                    }
                }
            }
            // The all checkbox follows the selection. With 3 optional workpieces, 3 selected ticks
            // it and 2 selected clears it. With no optional workpieces it is always cleared.
            if (workpieceAdapter.getSeleDatas().size() == workpieceOpData.size() && workpieceOpData.size() != 0) {
                mCkAll.setChecked(true);
            } else {
                mCkAll.setChecked(false);
            }
            partInfoItemAdapter.setDatas(showDatas);
            partInfoItemAdapter.notifyDataSetChanged();
        });
        //全选
        mCkAll.setOnClickListener(view -> {
            // Does nothing when no workpiece is selectable.
            if (workpieceOpData.size() == 0) return;
            if (mCkAll.isChecked()) {
                // Selects all optional workpieces, then adds a row for each one not already
                // listed, matched by batch id and workpiece id. Rows added one by one are
                // therefore neither duplicated nor reset.
                workpieceAdapter.setSeleDatas(workpieceOpData);
                workpieceAdapter.notifyDataSetChanged();
                // The listener already runs on the main thread, where runOnUiThread executes its
                // Runnable at once. The loop and the adapter update therefore finish before the
                // click handler returns.
                runOnUiThread(()->{
                    for (BeanPartInfoALS.DataBean.BomWorkpieceListBean data : workpieceOpData) {
                        BeanTaskDetailsALS.DataBean.ItemListBean itemListBean = this.data.clone();
                        itemListBean.setBatchId(data.getBatchId());
                        itemListBean.setBatchName(data.getBatchName());
                        itemListBean.setWorkpieceId(data.getWorkpieceId());
                        itemListBean.setWorkpieceName(data.getWorkpieceName());
                        BeanTaskDetailsALS.DataBean.ItemListBean.ItemCostDetailBean itemCostDetailBean = new BeanTaskDetailsALS.DataBean.ItemListBean.ItemCostDetailBean();
                        if (currency != null) itemCostDetailBean.setCurrencyId(currency.getCurrencyId());
                        // Unlike single selection, rows added here also get currencyCode set
                        // explicitly.
                        itemListBean.setCurrencyCode(currencyCode);
                        itemListBean.setItemCostDetail(itemCostDetailBean);
                        itemListBean.setQuantity(1);

                        boolean isHave = false;
                        if (showDatas != null && showDatas.size() > 0) {
                            for (BeanTaskDetailsALS.DataBean.ItemListBean dataBean : showDatas) {
                                if (dataBean.getBatchId() == data.getBatchId() && dataBean.getWorkpieceId() == data.getWorkpieceId()) {
                                    isHave = true;
                                    break;
                                }
                            }
                        }
                        if (!isHave) {
                            showDatas.add(itemListBean);
                        }
                    }
                    runOnUiThread(()->{
                        partInfoItemAdapter.setDatas(showDatas);
                        partInfoItemAdapter.notifyDataSetChanged();
                    });
                });

            } else {
                // Unticking clears both the selection and every row, including rows that were
                // ticked individually.
                workpieceAdapter.getSeleDatas().clear();
                workpieceAdapter.notifyDataSetChanged();
                showDatas.clear();
                partInfoItemAdapter.setDatas(showDatas);
                partInfoItemAdapter.notifyDataSetChanged();
            }
        });

        //侧滑
        mSideView.setRefreshLoad((status, v, keyWord) -> {
            // The lambda's status parameter shadows the field and holds the side view's action.
            // REFRESH restarts at page 1, LOAD moves to the next page, and RETRIEVE stores the
            // keyword and restarts. The request then goes to whichever menu currKey names.
            if (status == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (status == mSideView.LOAD) {
                sidePageNum = sidePageNum + 1;
            } else if (status == mSideView.RETRIEVE) {
                sideKeyWord = keyWord;
                sidePageNum = 1;
            }
            if (currKey.equals(keyMoldNo)){
                getMoldNo(false);
            }else if (currKey.equals(keyFolder)){
                getFolder(false);
            }
        });

        //关闭menuview
        mSideView.setCloseMenuCallBack(closeSide->{
            // On a confirmed close, the id and name chosen for currKey are read back from
            // SideConstant. Null becomes empty, and an id of "0" is treated as no choice, which
            // makes setSideData clear the selection. Keyword and page are reset in every case.
            if (closeSide) {
                //记录数据
                String key = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                if (key == null) key = "";
                if (name == null) name = "";
                setSideData(key.equals("0") ? "" : key, name);
            }
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });

        //损益费用、处理方式
        partInfoItemAdapter.setPartInfoItemOnClickListener((key, index) -> {
            // Row buttons set dataIndex to the tapped row, so the cost or handling dialog edits
            // that row instead of the shared item.
            if (key.equals(partInfoItemAdapter.keyCost)) {
                //损益费用
                dataIndex = index;
                initCost();
            } else if (key.equals(partInfoItemAdapter.keyDeal)) {
                //处理方式
                dataIndex = index;
                initDeal();
            }
        });

        //取消
        opL.setOnClickListener(view -> mThis.finish());

        //右上角
        opR.setOnClickListener(view -> {
            //返回Result并关闭页面
            if (status == 0) {
                // Add mode without workpiece rows returns the single data item, but only after two
                // checks: its part name must not already be in partDatas, and its quantity must be
                // above 0.
                if (showDatas.size() == 0) {
                    boolean isSame = false;
                    int mark = 0;
                    for (int i = 0; partDatas != null && i<partDatas.size(); i++) {
                        BeanTaskDetailsALS.DataBean.ItemListBean dataBean = partDatas.get(i);
                        if (dataBean.getPartName().equals(data.getPartName())) {
                            mark = i;
                            isSame = true;
                            break;
                        }
                    }
                    if (isSame) {
                        // The clashing entry's position is shown 1-based: a match at index 2
                        // reports 3.
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_Add_dataSame).replace("MDB_HintMark", (mark+1)+""));
                        return;
                    }
                    // Quantity is read as text from header row 6, e.g. "4" gives 4. Any text that
                    // stringToInt turns into 0 is rejected below.
                    data.setQuantity(StringUtil.stringToInt(headerDataList.get(6).getValue()));
                    if (data.getQuantity() == 0) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_numNeedsToBeGreaterThan_MDB_HintMark).replace("MDB_HintMark", "0"));
                        return;
                    }
                    showDatas.add(data);
                }

            }
            // In edit mode with no workpiece rows, the edited item itself is returned.
            if (status == 1 && showDatas.size() == 0) {
                showDatas.add(data);
            }
            Intent intent = getIntent();
            // The list goes back under the same paramList key the caller used for its entries,
            // with result code 5.
            intent.putExtra("paramList", (Serializable) showDatas);
            setResult(5,intent);
            mThis.finish();
        });
    }

    //选中侧滑后的赋值
    private void setSideData(String key ,String name) {
        // Stores the side-menu choice for currKey in seleSide, or removes it when the key is
        // empty, then applies it to the header. Re-choosing the current folder or mold id returns
        // early and leaves everything below intact. A new choice clears all lower rows and their
        // cached picker lists, clears the workpiece rows and hides the workpiece layout.
        if (StringUtil.isNotNUllEmpty(key)) {
            SideSearchData sideSearchData = new SideSearchData();
            sideSearchData.setId(key);
            sideSearchData.setKey(currKey);
            sideSearchData.setName(name);
            seleSide.put(currKey,sideSearchData);
        } else {
            seleSide.remove(currKey);
        }
        if (keyFolder.equals(currKey)) {
            //文件夹
            if (key.equals(headerDataList.get(1).getValueId())) return;
            //文件夹
            headerDataList.get(1).setValueId(key);
            headerDataList.get(1).setValue(name);
            // The folder name and id go into both the header row and data, and mold, part, process
            // object, batch and quantity are all emptied after it.
            mThis.data.setFolderId(StringUtil.stringToLong(key));
            mThis.data.setFolderName(name);
            //模具号
            mThis.data.setMoldId(null);
            mThis.data.setMoldNo("");
            headerDataList.get(2).setValueId("");
            headerDataList.get(2).setValue("");
            //件号
            mThis.data.setPartId(null);
            mThis.data.setPartNo("");
            headerDataList.get(3).setValueId("");
            headerDataList.get(3).setValue("");
            mPvDataPartNo = null;
            //加工对象
            mThis.data.setProcessObject("");
            headerDataList.get(4).setValueId("");
            headerDataList.get(4).setValue("");
            mPvDataObject = null;
            //Bom批次
            mThis.data.setBatchId(null);
            mThis.data.setBatchName("");
            headerDataList.get(5).setValueId("");
            headerDataList.get(5).setValue("");
            mPvDataBomBatch = null;
            //零部件数量
            mThis.data.setQuantity(0);
            headerDataList.get(6).setValueId("");
            headerDataList.get(6).setValue("");
        } else if (keyMoldNo.equals(currKey)) {
            // All entries must share one mold. If partDatas already holds a mold id and the new
            // key differs, the choice is refused with a toast naming the saved mold number; e.g.
            // saved 42 and chosen 57 is refused.
            String[] moldNoId = getSaveMoldNoId();
            if (StringUtil.isNotNUllEmpty(moldNoId[0]) && StringUtil.isNotNUllEmpty(key) && !moldNoId[0].equals(key)) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.qam_hint_moldNeedAddedDataSame) + "("+moldNoId[1]+")");
                return;
            }

            if (key.equals(headerDataList.get(2).getValueId())) return;
            //模具号
            headerDataList.get(2).setValueId(key);
            headerDataList.get(2).setValue(name);
            mThis.data.setMoldId(StringUtil.stringToLong(key));
            mThis.data.setMoldNo(name);
            //件号
            mThis.data.setPartId(null);
            mThis.data.setPartNo("");
            headerDataList.get(3).setValueId("");
            headerDataList.get(3).setValue("");
            mPvDataPartNo = null;
            //加工对象
            mThis.data.setProcessObject("");
            headerDataList.get(4).setValueId("");
            headerDataList.get(4).setValue("");
            mPvDataObject = null;
            //Bom批次
            mThis.data.setBatchId(null);
            mThis.data.setBatchName("");
            headerDataList.get(5).setValueId("");
            headerDataList.get(5).setValue("");
            mPvDataBomBatch = null;
            //零部件数量
            mThis.data.setQuantity(0);
            headerDataList.get(6).setValueId("");
            headerDataList.get(6).setValue("");
            // Workpieces of the old mold are dropped from the grid.
            if (this.mBomWorkpieceDatas != null) {
                mBomWorkpieceDatas.clear();
            }
            workpieceAdapter.notifyDataSetChanged();
            showDatas.clear();
        }
        // Reached for either key, so the rows are cleared even when currKey names neither menu.
        showDatas.clear();
        partInfoItemAdapter.setDatas(showDatas);
        partInfoItemAdapter.notifyDataSetChanged();

        // The workpiece layout stays hidden until a new BOM batch or scan loads workpieces.
        setWorkPieceViewStatus(false);
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadDown() {
        // Any exception while filling the header is only logged.
        if (data != null) {
            try {
                initHeaderData(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //加载基础资料
    private void initHeaderData(BeanTaskDetailsALS.DataBean.ItemListBean dataBean) throws Exception{
        // Copies data into the header rows by field name. objectToStrMap turns the item into a
        // map, and each row reads its value from the key in valueKey and its id from the key in
        // valueIdKey, so the JSON rows decide which item fields they show. Every row also gets the
        // current status as its edit status.
        Map<String, Object> objectMap = ObjectUtils.objectToStrMap(dataBean);
        // Loads the rows again if initBaseView could not.
        if (headerDataList == null) {
            headerDataList = FastJsonUtils.getBeanList(
                    AssetsUtils.readText(mThis, jsonFileName), BeanBPartInfoALS.class);
        }
        if (objectMap != null && headerDataList != null) {
            for (BeanBPartInfoALS headerData : headerDataList) {
                if (StringUtil.isNotNUllEmpty(headerData.getValueKey())) {
                    headerData.setValue(StringUtil.ObjectToString(objectMap.get(headerData.getValueKey())));
                }
                if (StringUtil.isNotNUllEmpty(headerData.getValueIdKey())) {
                    headerData.setValueId(StringUtil.ObjectToString(objectMap.get(headerData.getValueIdKey())));
                }
                headerData.setEditStatus(status);
            }
        }
        // Edit mode shows neither the scan-code row nor the folder row, so the list then starts at
        // the mold-number row.
        if (status == 1) {
            headerDataList.remove(0);//二维码
            headerDataList.remove(0);//文件夹
        }
        mBaseAdapter.setDatas(headerDataList);
        mBaseAdapter.notifyDataSetChanged();
    }

    //获取文件夹
    private void getFolder(boolean isOpen) {
        //移除key为1的参数
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            // Clears whatever SideConstant holds under KEY_ONE before the current folder choice is
            // recorded just below.
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        //将已选择的参数加入key为1的历史中
        if (headerDataList != null && headerDataList.size() >= 2 &&  StringUtil.isNotNUllEmpty(headerDataList.get(1).getValueId())) {
            // Only a folder with a non-empty id is recorded under keyFolder.
            SideConstant.reducingData(keyFolder, headerDataList.get(1).getValueId() +"",
                    "", headerDataList.get(1).getValue());
        }
        // Marks the folder menu as active for the paging and close callbacks. Page 1 replaces
        // sideDataList and later pages append to it; the menu opens only when isOpen is true.
        currKey = keyFolder;
        // No field of the request is set here, so neither sidePageNum nor sideKeyWord is passed
        // on.
        BeanFolder beanParam = new BeanFolder();
        if(isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(beanParam, new MyCallback<String>() {
            @Override public void onError(int errorType, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // Errors end the refresh on page 1 and the load-more otherwise, so the side view's
                // spinner stops either way.
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanFolderALS bean = FastJsonUtils.getSingleBean(s,BeanFolderALS.class );
                        if (bean != null && bean.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) sideDataList.clear();//清空之前的数据（覆盖所有）
                            List<SideSearchData> searchDataServiceList = AnnotationUtils.copyList(bean.getData());
                            sideDataList.addAll(searchDataServiceList);
                            // The menu gets only this page's entries, while sideDataList keeps all
                            // pages.
                            mSideView.setMenuDataList(searchDataServiceList);
                            if (isOpen) openMenu();
                        }
                    }
                    //完成刷新
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //侧滑获取模具号
    private void getMoldNo(boolean isOpen) {
        //移除key为2的参数
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        //将已选择的参数加入key为2的历史中
        if (headerDataList != null && headerDataList.size() >= 3 &&  StringUtil.isNotNUllEmpty(headerDataList.get(2).getValueId())) {
            SideConstant.reducingData(keyMoldNo, headerDataList.get(2).getValueId() +"",
                    "", headerDataList.get(2).getValue());
        }
        // Marks the mold menu as active. The request filters by the chosen folder and by
        // sideKeyWord, and the response pages in with the current choice pinned on top.
        currKey = keyMoldNo;
        BeanMoldNo beanParam = new BeanMoldNo();
        // The folder filter is null when the folder row has no id, or one that stringToLong reads
        // as 0.
        beanParam.folderId = StringUtil.isNotNUllEmpty(headerDataList.get(1).getValueId()) ? headerDataList.get(1).getValueId() : null;
        if (StringUtil.stringToLong(beanParam.folderId) == 0) beanParam.folderId = null;
        beanParam.moldNo = sideKeyWord;
        if(isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        // Restarting at page 1 turns pull-to-refresh back on.
        if (sidePageNum == 1) mSideView.setPullRefreshEnable(true);
        Vollytools.getInstance(this).JsonPost(beanParam, new MyCallback<String>() {
            @Override public void onError(int errorType, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMoldNoALS bean = FastJsonUtils.getSingleBean(s, BeanMoldNoALS.class );
                        if (bean != null && bean.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();//清空之前的数据（覆盖所有）
                            }

                            // Load-more stays on only when a page holds exactly sidePageSize rows;
                            // fewer, none or more turn it off. With a page size of 20, 20 rows
                            // keep it on and 7 turn it off.
                            if (bean.getData().size() < sidePageSize && bean.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (bean.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (bean.getData().size() > sidePageSize){
                                mSideView.setPullLoadEnable(false);
                            }

                            List<SideSearchData> searchDataServiceList = AnnotationUtils.copyList(bean.getData());
                            if (searchDataServiceList != null) {
                                //当前key有已选择的值
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                // Pins the current choice. On page 1 with no keyword, it is added
                                // first when the server page lacks it. On a later page with no
                                // keyword, if it turns up there, the pinned copy at position 0 is
                                // removed so it is not listed twice. contains relies on
                                // SideSearchData.equals.
                                if (sideSearchData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !searchDataServiceList.contains(sideSearchData)) {
                                        //***首次查询并且关键字为空，将已查询的值作为第一个值***
                                        sideDataList.add(sideSearchData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && searchDataServiceList.contains(sideSearchData)) {
                                        //***查询后的第X页且关键字为空，将第一个值作为已查询的值***
                                        sideDataList.remove(0);
                                    }
                                }
                                //添加完已查询的值，将查询后的数据再放进去
                                sideDataList.addAll(searchDataServiceList);
                                // The whole accumulated list is handed to the menu.
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if(isOpen) openMenu();
                            }
                        }
                    }
                    //完成刷新
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //初始化件号
    private void initPartNo(){
        // Needs a mold; a missing id or "0" stops with a toast. If the list is still missing after
        // getPartNo is started, this call ends; the response fills the list and calls initPartNo
        // again, which builds the picker once and shows it.
        if (!StringUtil.isNotNUllEmpty(headerDataList.get(2).getValueId()) || headerDataList.get(2).getValueId().equals("0")) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_sele)+ AppUtil.getRessString(R.string.qam_partInfo_moldNo));
            return;
        }
        if (mPvDataPartNo == null) {
            // Dropping the picker makes sure it is rebuilt from the fresh list.
            pvPartNo = null;
            getPartNo();
        }
        if (mPvDataPartNo == null || mPvDataPartNo.size() == 0) return;
        if (options != null) options.setTitleText("");
        if (pvPartNo == null) {
            pvPartNo = PickerDialog.initOneOptionPicker(mThis, options, mPvDataPartNo, list -> {
                // The picker reports the shown name at index 0 and the option's id as text at
                // index 1.
                if (list != null && list.size() > 1) {
                    String id = list.get(1);
                    String name = list.get(0);
                    // Only a different part number resets process object, BOM batch, quantity and
                    // the workpiece rows.
                    if (!name.equals(mThis.data.getPartNo())) {
                        // A parsed id of 0 is stored as null.
                        mThis.data.setPartId(StringUtil.stringToLong(id) == 0 ? null : (StringUtil.stringToLong(id)));
                        mThis.data.setPartNo(name);
                        headerDataList.get(3).setValueId(id);
                        headerDataList.get(3).setValue(name);

                        mThis.data.setProcessObject("");////将加工对象赋值空（*为更换件号时,加工对象也要为空）
                        headerDataList.get(4).setValueId("");
                        headerDataList.get(4).setValue("");
                        mPvDataObject = null;

                        mThis.data.setBatchId(null);//将Bom批次赋值空
                        mThis.data.setBatchName("");
                        headerDataList.get(5).setValueId("");
                        headerDataList.get(5).setValue("");
                        mPvDataBomBatch = null;

                        //零部件数量
                        mThis.data.setQuantity(0);
                        headerDataList.get(6).setValueId("");
                        headerDataList.get(6).setValue("");

                        mBaseAdapter.notifyDataSetChanged();

                        showDatas.clear();
                        partInfoItemAdapter.setDatas(showDatas);
                        partInfoItemAdapter.notifyDataSetChanged();
                        setWorkPieceViewStatus(false);
                    }
                }
            });
        }
        if (pvPartNo != null) pvPartNo.show();
    }

    /**
     * Each part number's id is its position in the response, e.g. the third entry gets 2. An empty
     * result shows a toast, and the following initPartNo then returns because the list is empty.
     */
    private void getPartNo() {
        BeanPartNo beanParam = new BeanPartNo();
        beanParam.moldId = headerDataList.get(2).getValueId();
        Vollytools.getInstance(mThis).JsonPost(beanParam, new MyCallback<String>() {
            // Failures are ignored, so the picker simply does not open.
            @Override public void onError(int errorType, String errorMsg) {}

            @Override public void onResponse(String s) {
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPartNoALS bean = FastJsonUtils.getSingleBean(s, BeanPartNoALS.class);
                        if (bean != null) {
                            List<BeanPartNoALS.DataBean> dataBeans = bean.getData();
                            if (dataBeans != null) {
                                if (mPvDataPartNo == null) {
                                    mPvDataPartNo = new ArrayList<>();
                                }else {
                                    mPvDataPartNo.clear();
                                }

                                int i = 0;
                                for (BeanPartNoALS.DataBean dataBean : dataBeans) {
                                    mPvDataPartNo.add(new BeanData(dataBean.getPartNo(), i));
                                    i++;
                                }
                                if (mPvDataPartNo.size() == 0) {
                                    ToastUtil.showSecurity(R.string.qam_hint_currentMoldNoNotHavePartNo);
                                }
                                initPartNo();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //加工对象
    private void initObject() {
        // Needs a part number. Unlike the part-number picker, an empty cached list here also
        // triggers a new request.
        if(!StringUtil.isNotNUllEmpty(headerDataList.get(3).getValue())) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_sele)+ AppUtil.getRessString(R.string.qam_partInfo_partNo));
            return;
        }
        if (mPvDataObject == null || mPvDataObject.size() == 0) {
            pvObject = null;
            getObject();
        }
        if (mPvDataObject == null || mPvDataObject.size() == 0) return;
        if (options != null) options.setTitleText("");
        if (pvObject == null) {
            pvObject = PickerDialog.initOneOptionPicker(mThis, options, mPvDataObject, list -> {
                if (list != null && list.size() > 1) {
                    String id = list.get(1);
                    String name = list.get(0);
                    // All options carry id 0, so a change is detected by name.
                    if (!name.equals(mThis.data.getProcessObject())) {
                        mThis.data.setProcessObject(name);
                        headerDataList.get(4).setValueId(id);
                        headerDataList.get(4).setValue(name);

                        mThis.data.setBatchId(null);//将Bom批次赋值空
                        mThis.data.setBatchName("");
                        headerDataList.get(5).setValueId("");
                        headerDataList.get(5).setValue("");
                        mPvDataBomBatch = null;

                        //零部件数量
                        mThis.data.setQuantity(0);
                        headerDataList.get(6).setValueId("");
                        headerDataList.get(6).setValue("");
                        mBaseAdapter.notifyDataSetChanged();

                        showDatas.clear();
                        partInfoItemAdapter.setDatas(showDatas);
                        partInfoItemAdapter.notifyDataSetChanged();
                        setWorkPieceViewStatus(false);
                    }
                }
            });
        }
        if (pvObject != null) pvObject.show();
    }

    /**
     * Queries process objects for the chosen mold id and part number, and null names become empty.
     * initObject is re-entered only when at least one option came back, so an empty result opens
     * nothing and shows no message.
     */
    private void getObject() {
        BeanProcessObject processObject = new BeanProcessObject();
        processObject.moldId = headerDataList.get(2).getValueId();
        processObject.partNo = headerDataList.get(3).getValue();
        Vollytools.getInstance(mThis).JsonPost(processObject, new MyCallback<String>() {
            @Override public void onError(int errorType, String errorMsg) {}

            @Override public void onResponse(String s) {
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanProcessObjectALS bean = FastJsonUtils.getSingleBean(s, BeanProcessObjectALS.class);
                        if (bean != null) {
                            List<BeanProcessObjectALS.DataBean> dataBeans = bean.getData();
                            if (dataBeans != null) {
                                if (mPvDataObject == null) {
                                    mPvDataObject = new ArrayList<>();
                                }else {
                                    mPvDataObject.clear();
                                }

                                for (BeanProcessObjectALS.DataBean dataBean : dataBeans) {
                                    mPvDataObject.add(new BeanData(StringUtil.removeStrNull(dataBean.getProcessObject()), 0L));
                                }

                                if (mPvDataObject.size() > 0) initObject();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //Bom批次
    private void initBomBatch(){
        // Needs a process object. A non-null but empty list still builds a picker.
        if(!StringUtil.isNotNUllEmpty(headerDataList.get(4).getValue())) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_sele)+ AppUtil.getRessString(R.string.qam_partInfo_processObject));
            return;
        }
        if (mPvDataBomBatch == null) {
            pvBomBatch = null;
            getBomBatch();
        }
        if (mPvDataBomBatch == null) return;
        if (options != null) options.setTitleText("");
        if (pvBomBatch == null) {
            pvBomBatch = PickerDialog.initOneOptionPicker(mThis, options, mPvDataBomBatch, list -> {
                if (list != null && list.size() > 1) {
                    String id = list.get(1);
                    String name = list.get(0);
                    // Compares ids as text. A null batch id becomes "null", so any pick then
                    // counts as a change, while a stored 17 and a picked "17" change nothing.
                    if (!id.equals(mThis.data.getBatchId()+"")) {
                        mThis.data.setBatchId(StringUtil.stringToLong(id));
                        mThis.data.setBatchName(name);
                        headerDataList.get(5).setValueId(id);
                        headerDataList.get(5).setValue(name);

                        //零部件数量
                        mThis.data.setQuantity(0);
                        headerDataList.get(6).setValueId("");
                        headerDataList.get(6).setValue("");
                        mBaseAdapter.notifyDataSetChanged();

                        // An empty refId makes getWorkPiece query by the header's mold, part
                        // number, process object and batch.
                        getWorkPiece("");
                    }
                }
            });
        }
        if (pvBomBatch != null) pvBomBatch.show();
    }

    /**
     * Queries batches for the chosen mold, part number and process object; each option keeps the
     * server's batch name and batch id.
     */
    private void getBomBatch() {
        BeanBomBatch bomBatch = new BeanBomBatch();
        bomBatch.moldId = headerDataList.get(2).getValueId();
        bomBatch.partNo = headerDataList.get(3).getValue();
        bomBatch.processObject = headerDataList.get(4).getValue();
        Vollytools.getInstance(mThis).JsonPost(bomBatch, new MyCallback<String>() {
            @Override
            public void onError(int errorType, String errorMsg) {}

            @Override public void onResponse(String s) {
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanBomBatchALS bean = FastJsonUtils.getSingleBean(s, BeanBomBatchALS.class);
                        if (bean != null) {
                            List<BeanBomBatchALS.DataBean> dataBeans = bean.getData();
                            if (dataBeans != null) {
                                if (mPvDataBomBatch == null) {
                                    mPvDataBomBatch = new ArrayList<>();
                                }else {
                                    mPvDataBomBatch.clear();
                                }

                                for (BeanBomBatchALS.DataBean dataBean : dataBeans) {
                                    mPvDataBomBatch.add(new BeanData(dataBean.getBatchName(), dataBean.getBatchId()));
                                }
                                initBomBatch();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取工件信息
    private void getWorkPiece(String refId) {
        // With a scanned refId the request sends only that, and the response also fills folder
        // through batch in the header and data. With an empty refId it sends the header's mold,
        // part number, process object and batch. Either way a returned workpiece list replaces the
        // grid and clears the rows.
        BeanPartInfo beanPartInfo = new BeanPartInfo();
        if (StringUtil.isNotNUllEmpty(refId)) {
            beanPartInfo.refId = refId;
        } else {
            beanPartInfo.moldId = headerDataList.get(2).getValueId();
            beanPartInfo.partNo = headerDataList.get(3).getValue();
            beanPartInfo.processObject = headerDataList.get(4).getValue();
            beanPartInfo.batchId = headerDataList.get(5).getValueId();
        }
        Vollytools.getInstance(mThis).JsonPost(beanPartInfo, new MyCallback<String>() {
            @Override public void onError(int errorType, String errorMsg) {}

            @Override public void onResponse(String s) {
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPartInfoALS bean = FastJsonUtils.getSingleBean(s, BeanPartInfoALS.class);
                        if (StringUtil.isNotNUllEmpty(refId) && bean != null && bean.getData() != null) {
                            BeanPartInfoALS.DataBean dataBean = bean.getData();

                            // A scanned code whose mold differs from the mold already used in
                            // partDatas is refused, and the grid is left as it was.
                            String[] moldNoId = getSaveMoldNoId();
                            if (StringUtil.isNotNUllEmpty(moldNoId[0]) && StringUtil.isNotNUllEmpty(dataBean.getMoldId()) && !moldNoId[0].equals(dataBean.getMoldId()+"")) {
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.qam_hint_moldNeedAddedDataSame) + "("+moldNoId[1]+")");
                                return;
                            }

                            //文件夹名字
                            headerDataList.get(1).setValueId(dataBean.getFolderId()+"");
                            headerDataList.get(1).setValue(StringUtil.removeStrNull(dataBean.getFolderName()));
                            // A folder id of 0 is stored in data as null, while the header keeps
                            // "0".
                            mThis.data.setFolderId(dataBean.getFolderId() == 0 ? null : dataBean.getFolderId());
                            mThis.data.setFolderName(StringUtil.removeStrNull(dataBean.getFolderName()));
                            headerDataList.get(2).setValueId(dataBean.getMoldId()+"");
                            headerDataList.get(2).setValue(dataBean.getMoldNo());
                            mThis.data.setMoldId(dataBean.getMoldId());
                            mThis.data.setMoldNo(dataBean.getMoldNo());
                            //件号
                            mThis.data.setPartId(dataBean.getPartId());
                            mThis.data.setPartNo(dataBean.getPartNo());
                            headerDataList.get(3).setValueId(dataBean.getPartId()+"");
                            headerDataList.get(3).setValue(dataBean.getPartNo()+"");
                            //加工对象
                            mThis.data.setProcessObject(dataBean.getProcessObject());
                            // Process objects have no id, so the row keeps 0 as its id.
                            headerDataList.get(4).setValueId("0");
                            headerDataList.get(4).setValue(dataBean.getProcessObject());
                            //Bom批次
                            mThis.data.setBatchId(dataBean.getBatchId());
                            mThis.data.setBatchName(dataBean.getBatchName());
                            headerDataList.get(5).setValueId(dataBean.getBatchId()+"");
                            headerDataList.get(5).setValue(dataBean.getBatchName());

                            mBaseAdapter.notifyDataSetChanged();

                            //零部件数量
                            mThis.data.setQuantity(0);
                            headerDataList.get(6).setValueId("");
                            headerDataList.get(6).setValue("");
                        }

                        if (bean != null && bean.getData() != null && bean.getData().getBomWorkpieceList() != null) {
                            mBomWorkpieceDatas = bean.getData().getBomWorkpieceList();
                            mCkAll.setChecked(false);
                            if (workpieceOpData != null) {
                                workpieceOpData.clear();
                            }
                            for (BeanPartInfoALS.DataBean.BomWorkpieceListBean data : mBomWorkpieceDatas) {
                                // Workpieces already used in partDatas stay in the grid but are
                                // marked not optional; only optional ones count toward select-all.
                                boolean isOptional = !workPieceIdMark.contains(SideConstant.ID_MARK+data.getWorkpieceId()+SideConstant.ID_MARK);
                                data.setOptional(isOptional);
                                if (isOptional) workpieceOpData.add(data);
                            }
                            // An empty list hides the grid and row list and shows the single cost
                            // and handling panel.
                            setWorkPieceViewStatus(mBomWorkpieceDatas.size() > 0 ?true:false);
                            workpieceAdapter.setDatas(mBomWorkpieceDatas);
                            workpieceAdapter.notifyDataSetChanged();

                            // Rows built for a previous workpiece list are dropped.
                            showDatas.clear();
                            partInfoItemAdapter.setDatas(showDatas);
                            partInfoItemAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取处理信息
    private void initDeal() {
        // Shared by the header panel and the rows. A pick with dataIndex -1, or an index outside
        // showDatas, sets the handling on data and its text; a valid index sets it on that row.
        // dataIndex is reset to 0 after every pick.
        if (mPvDataDeal == null) {
            getDeal();
        }
        if (mPvDataDeal == null || mPvDataDeal.size() == 0) return;
        if (options != null) options.setTitleText("");
        // Built once and reused for the life of the screen.
        if (pvDeal == null) {
            pvDeal = PickerDialog.initOneOptionPicker(mThis, options,
                    mPvDataDeal, list -> {
                        if (list != null && list.size() > 1) {
                            String id = list.get(1);
                            String name = list.get(0);
                            if (dataIndex >= 0 && showDatas.size() > dataIndex) {
                                showDatas.get(dataIndex).setDealId(StringUtil.stringToLong(id));
                                showDatas.get(dataIndex).setDealName(name);
                                partInfoItemAdapter.notifyDataSetChanged();
                            } else {
                                mThis.data.setDealId(StringUtil.stringToLong(id));
                                mThis.data.setDealName(name);
                                mDealValue.setText(name);
                            }
                        }
                        dataIndex = 0;
                    });
        }
        if (pvDeal != null) pvDeal.show();
    }

    /**
     * Requests handling options for dealGroups "2,3" and keeps each option's name and id, then
     * re-enters initDeal; an empty list makes initDeal return without a picker.
     */
    private void getDeal() {
        BeanDealWay bean = new BeanDealWay();
        bean.dealGroups = "2,3";
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanDealWayALS bean = FastJsonUtils.getSingleBean(s, BeanDealWayALS.class);
                        if (bean != null) {
                            List<BeanDealWayALS.DataBean> dataBeans = bean.getData();
                            if (dataBeans != null) {
                                if (mPvDataDeal == null) {
                                    mPvDataDeal = new ArrayList<>();
                                }else {
                                    mPvDataDeal.clear();
                                }

                                for (BeanDealWayALS.DataBean dataBean : dataBeans) {
                                    mPvDataDeal.add(new BeanData(dataBean.getName(), dataBean.getId()));
                                }
                                if (mPvDataDeal.size() >= 0) initDeal();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    //损益费用
    private void initCost(){
        // Opens a two-field dialog, cost and a required cause, for the target chosen by dataIndex:
        // a row of showDatas when 0 or more, otherwise data. An existing cost detail prefills both
        // fields.
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.qam_partInfo_LossExpenseEditing));
        dialogParam.setOutCancel(false);
        dialogParam.setBackCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        dialogParam.setIsRequired(new boolean[]{false, true});
        dialogParam.setColumnTitles(new String[]{mCostTitle.getText().toString(), AppUtil.getRessString(R.string.qam_partInfo_Cause)+"："});//损益费用和原因
        dialogParam.setInPutFormat(new int[]{InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,InputType.TYPE_CLASS_TEXT});
        dialogParam.setHints(new String[]{AppUtil.getRessString(R.string.hint_pls_inPut),AppUtil.getRessString(R.string.hint_pls_inPut)});

        // When not negative, dataIndex must be a valid row index; the row buttons set it to the
        // tapped position before calling.
        BeanTaskDetailsALS.DataBean.ItemListBean itemListBean = dataIndex >= 0 ? showDatas.get(dataIndex) : mThis.data;
        if (itemListBean != null && itemListBean.getItemCostDetail() != null) {
            BeanTaskDetailsALS.DataBean.ItemListBean.ItemCostDetailBean itemCostDetail = itemListBean.getItemCostDetail();
            if (itemCostDetail != null) {
                dialogParam.setContents(new String[]{StringUtil.removeStrNull(itemCostDetail.getTotalCost() +""), StringUtil.removeStrNull(itemCostDetail.getRemark())});
            }
        }
        DialogManger.contentCasueInput(mThis, dialogParam, (strContent ,di,i) -> {
            // -1 is the confirm button; any other button only dismisses.
            if (i == -1) {
                //点击确定响应的事件
                if (strContent != null && strContent.size() >= 2 && StringUtil.isNotNUllEmpty(strContent.get(1))) {
                    // Without a cause the toast shows and the return skips dismiss, so the dialog
                    // stays open for correction.
                    BeanTaskDetailsALS.DataBean.ItemListBean itemListBean1 = dataIndex >= 0 ? showDatas.get(dataIndex) : mThis.data;
                    if (itemListBean1 != null) {
                        BeanTaskDetailsALS.DataBean.ItemListBean.ItemCostDetailBean itemCostDetail = itemListBean1.getItemCostDetail();
                        if (itemCostDetail == null) {
                            // Creates a cost detail when the target has none, so the entered
                            // values have somewhere to go.
                            itemCostDetail = new BeanTaskDetailsALS.DataBean.ItemListBean.ItemCostDetailBean();
                            itemListBean1.setItemCostDetail(itemCostDetail);
                        }
                        // Cost text is parsed with stringToDouble, e.g. "12.5" gives 12.5.
                        itemCostDetail.setTotalCost(StringUtil.stringToDouble(strContent.get(0)));
                        itemCostDetail.setRemark(StringUtil.removeStrNull(strContent.get(1)));

                        // Rows also copy the total and cause onto the item itself; the shared item
                        // only updates the visible text, which shows the raw input.
                        if (dataIndex >= 0) {
                            itemListBean1.setTotalCost(itemCostDetail.getTotalCost());
                            itemListBean1.setUpdateCostRemark(itemCostDetail.getRemark());
                            partInfoItemAdapter.notifyDataSetChanged();
                        } else {
                            mCostValue.setText(strContent.get(0));
                        }
                    }
                } else {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.qam_hint_PleaseFillInTheReason));
                    return;
                }
            }
            di.dismiss();
        });
    }

    //获取历史模具号和模具号ID
    private String[] getSaveMoldNoId() {
        // Returns the id and mold number of the first entry in partDatas with a non-zero mold id,
        // or two empty strings when there is none. E.g. mold ids 0, 42, 7 give "42" with the
        // second entry's mold number. Callers treat an empty id as no restriction.
        long moldId = 0;
        String moldNo = "";
        String moldId2 = "";
        if(this.partDatas !=null && this.partDatas.size()>0)
        {
            for (BeanTaskDetailsALS.DataBean.ItemListBean  itemListBean: this.partDatas) {
                if(itemListBean.getMoldId()!=0) {
                    moldId=itemListBean.getMoldId();
                    moldNo=itemListBean.getMoldNo();
                }
                if(moldId!=0)break;
            }
        }
        if(moldId!=0)moldId2=moldId+"";
        String[] moldNoId = new String[]{moldId2, moldNo};
        return moldNoId;
    }

    /**
     * Pairs with the register in initBaseView, so a destroyed screen stops receiving scan events.
     */
    @Override
    public  void onDestroy(){
        super.onDestroy();
        if(mThis!=null)EventBus.getDefault().unregister(mThis);
    }
}
