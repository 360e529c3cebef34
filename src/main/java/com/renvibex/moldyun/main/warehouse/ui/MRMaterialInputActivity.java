/*
 * Edits one material-requisition item: it shows the part-number data carried in, takes a quantity
 * and a remark, and lets the user link the item to a mold, part, version and work order chosen in
 * cascade. Each level is loaded by a JSON post whose query type is that level's key. A single
 * result is taken at once and starts the next level's load; several results fill the side menu,
 * and the pick comes back through setSideData, which clears every lower level and loads the next
 * one. The shared currKey tells both the side-menu callbacks and the loaders which level is
 * active, and the object ref id becomes nonzero only once a work order is resolved. Saving checks
 * the item, quantity and link, writes the fields into the item and returns it with result code 5;
 * type 2002 shows everything read-only.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseMRitem;
import com.renvibex.moldyun.main.warehouse.bean.BeanObjectRef;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHPartVerALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanShMoldALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanShPartNoALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanShWorkOrderALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.InPutNumView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MRMaterialInputActivity extends BaseMaterialInput2 implements View.OnClickListener {

    private LinearLayout partNumber;
    private TextView tvPartNumber;
    private TextView tvType;
    private TextView tvInventoryQuantity;
    private TextView tvPurchaseInTransit;

    private TextView tvDescribe;
    private InPutNumView edNum;

    private LinearLayout moldNo;
    private TextView tvMoldNo;
    private ImageView ivMoldNo;

    private LinearLayout partNo;
    private TextView tvPartNo;
    private ImageView ivPartNo;

    private LinearLayout partVer;
    private TextView tvPartVer;
    private ImageView ivPartVer;

    private LinearLayout workOrder;
    private TextView tvWorkOrder;
    private ImageView ivWorkOrder;

    /**
     * Current choice at each of the four levels; null or empty means nothing chosen. The click
     * guards in onClick read these fields rather than the text views, and each loader sends them
     * as its filters.
     */
    private String moldNoName;
    private String partName;
    private String partVerName;
    private String workOrderName;

    /**
     * Level keys. Each is assigned to currKey while its list is active, is sent as the query type
     * of its lookup (the work-order level switches to another type when no part is chosen), and is
     * put into SideConstant on resume.
     */
    private String keyMold = "moldNo";
    private String keyPart = "partNo";
    private String keyVersion = "version";
    private String keyWorkOrderNo = "workOrderNo";

    private RelativeLayout remark;
    private EditText remarkEd;
    private TextView remarkNum;

    /**
     * Item being edited, or null when creating. saveData refuses to save without it, and
     * onActivityResult can replace it with a returned item.
     */
    private BeanBaseMRitem paramData;

    /**
     * Work-order number to object ref id, filled only from a work-order response with more than
     * one entry, so that setSideData can resolve the id of the order picked in the menu.
     */
    private Map<String, Long> objectRefMap;
    private MRMaterialInputActivity mThis;
    /**
     * Object ref id saved with the item; 0 means no work order is resolved. A change at any higher
     * level resets it to 0. It is set from a single work-order result, from objectRefMap on a menu
     * pick, or from paramData in initData.
     */
    private long objectReId;

    @Override
    protected int childView() {
        return R.layout.activity_mrmaterial_input;
    }

    @Override
    protected void childFindView(View viewShow, View viewHide) {
        partNumber = viewShow.findViewById(R.id.whs_mr_PartNumber);
        tvPartNumber = viewShow.findViewById(R.id.whs_mr_PartNumberNo);
        tvType = viewShow.findViewById(R.id.whs_mr_PartNumberType);
        tvInventoryQuantity = viewShow.findViewById(R.id.whs_mr_InventoryQuantity);
        tvPurchaseInTransit = viewShow.findViewById(R.id.whs_mr_PurchaseInTransit);
        tvDescribe = viewShow.findViewById(R.id.whs_mr_Describe);
        edNum = viewShow.findViewById(R.id.whs_mr_MaterialRequisitionQuantity);

        moldNo = viewShow.findViewById(R.id.whs_mr_moldNo);
        tvMoldNo = viewShow.findViewById(R.id.whs_mr_MoldNo_tv);
        ivMoldNo = viewShow.findViewById(R.id.whs_mr_MoldNo_iv);

        partNo = viewShow.findViewById(R.id.whs_mr_partNo);
        tvPartNo = viewShow.findViewById(R.id.whs_mr_partNo_tv);
        ivPartNo = viewShow.findViewById(R.id.whs_mr_partNo_iv);

        partVer = viewShow.findViewById(R.id.whs_mr_partVer);
        tvPartVer = viewShow.findViewById(R.id.whs_mr_partVer_tv);
        ivPartVer = viewShow.findViewById(R.id.whs_mr_partVer_iv);

        workOrder = viewShow.findViewById(R.id.whs_mr_workOrder);
        tvWorkOrder = viewShow.findViewById(R.id.whs_mr_workOrder_tv);
        ivWorkOrder = viewShow.findViewById(R.id.whs_mr_workOrder_iv);

        remark = viewShow.findViewById(R.id.whs_mr_remark);
        remarkEd = viewShow.findViewById(R.id.whs_mr_remarkEd);
        remarkNum = viewShow.findViewById(R.id.whs_mr_remarkNum);
    }

    @Override
    protected void childInit() {
        mThis = this;
        // Without an intent the screen stays in create mode with the type left as the base class
        // holds it; with one, a missing type defaults to 2001.
        Intent intent = getIntent();
        if (intent != null) {
            paramData = (BeanBaseMRitem) intent.getSerializableExtra("paramObject");
            WHSM_UI_TYPE = intent.getIntExtra("paramIntType", 2001);
        }
        // currKey here is whatever the base class holds; onResume later overwrites KEY_ONE with
        // the mold key.
        SideConstant.KEY_ONE = currKey;
        objectRefMap = new HashMap<>();
        if (paramData != null) {
            mTitle.setText(AppUtil.getRessString(R.string.whs_partNumberInfo_edit));
        } else {
            mTitle.setText(AppUtil.getRessString(R.string.whs_partNumberInfo_creat));
        }

        mFiltrate.setVisibility(View.INVISIBLE);
        // Only an existing item has values to show, and initData dereferences paramData
        // throughout.
        if (paramData != null) {
            initData();
        }
        // detail mode: everything read-only
        if (WHSM_UI_TYPE == 2002) {
            mTitle.setText(AppUtil.getRessString(R.string.whs_partNumberInfo_detail));

            // Detail mode also hides the upload tile, the picker arrows, the action button and the
            // remark counter, and blanks the hints so that empty fields show nothing.
            edNum.setDisabled(true);
            mBitmapAdapter.setShowUpLoad(false);

            moldNo.setEnabled(false);
            tvMoldNo.setHint("");
            ivMoldNo.setVisibility(View.GONE);

            partNo.setEnabled(false);
            tvPartNo.setHint("");
            ivPartNo.setVisibility(View.GONE);

            partVer.setEnabled(false);
            tvPartVer.setHint("");
            ivPartVer.setVisibility(View.GONE);

            workOrder.setEnabled(false);
            tvWorkOrder.setHint("");
            ivWorkOrder.setVisibility(View.GONE);

            mBtOp.setVisibility(View.GONE);
            remark.setBackground(getDrawable(R.drawable.shap_bg_gray_un5));
            remarkEd.setEnabled(false);
            remarkEd.setHint("");
            remarkNum.setVisibility(View.GONE);
        }

    }

    /**
     * Runs after childInit and on every return to the screen. While this screen is in front, the
     * four SideConstant keys therefore name its own levels when the loaders call
     * removeSideOneData.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
        SideConstant.KEY_THREE = keyVersion;
        SideConstant.KEY_FOUR = keyWorkOrderNo;
    }

    @Override
    protected void childEvents() {
        partNumber.setOnClickListener(this);
        moldNo.setOnClickListener(this);
        partNo.setOnClickListener(this);
        partVer.setOnClickListener(this);
        workOrder.setOnClickListener(this);
        // Back and the left button just finish without setting a result, so the caller gets
        // nothing back.
        mBack.setOnClickListener(v -> mThis.finish());
        opR.setOnClickListener(v -> {
            saveData();
        });
        opL.setOnClickListener(v -> mThis.finish());
        // Shows the current length over 255; the shown code only displays the count.
        ListenerUtils.addTextChangedListener(remarkEd, s -> {
            remarkNum.setText(s.length() + "/255");
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.whs_mr_moldNo:
                getMoldNo(true);
                break;
            case R.id.whs_mr_partNo:
                if (StringUtil.isNotNUllEmpty(moldNoName)){
                    getPartNo(true);
                }else{
                    ToastUtil.showSecurity(R.string.hint_PleaseSeleMoldNo);
                }
                break;
            case R.id.whs_mr_partVer:
                if (StringUtil.isNotNUllEmpty(partName)){
                    getPartVer(true);
                }else{
                    ToastUtil.showSecurity(R.string.whs_hint_PleaseSelePartNo);
                }
                break;
            case R.id.whs_mr_workOrder:
                // Work orders can be listed for a mold alone when no part is chosen, or after a
                // version is chosen. For example, mold M1 with no part opens the list, while M1
                // with a part but no version shows the hint instead.
                if ((StringUtil.isNotNUllEmpty(moldNoName)&&!StringUtil.isNotNUllEmpty(partName))||StringUtil.isNotNUllEmpty(partVerName)){
                    getWorkOrder(true);
                }else{
                    ToastUtil.showSecurity(R.string.whs_hint_PleaseVersionsOrMoldNo);
                }
                break;

        }
    }

    @Override
    protected void loadDown() {

    }

    /**
     * Copies the item into the views and into the choice fields, so the click guards and saveData
     * treat its mold, part, version and work order as already chosen.
     */
    private void initData() {
        tvPartNumber.setText(paramData.getPartNumber());
        tvType.setText(paramData.getTypeName());
        tvInventoryQuantity.setText(paramData.getBaseInventoryQuantity());
        tvPurchaseInTransit.setText(BigDecimalUtils.trimZero(paramData.getBasePurchaseInTransit()));
        tvDescribe.setText(StringUtil.removeStrNull(paramData.getPartNumberDesc()));
        // A data type of 2 allows a decimal quantity; any other type allows digits only.
        edNum.setInputType(paramData.getDataType() == 2 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        // The quantity is turned into a string and passed through trimZero before it is shown.
        edNum.setEdValue(BigDecimalUtils.trimZero(paramData.getTakeQuantity() + ""));

        tvMoldNo.setText(paramData.getMoldNo());
        moldNoName = paramData.getMoldNo();

        tvPartNo.setText(paramData.getPartNo());
        partName = paramData.getPartNo();
        tvPartVer.setText(paramData.getVersion());
        partVerName = paramData.getVersion();
        tvWorkOrder.setText(paramData.getWorkOrderNo());
        workOrderName = paramData.getWorkOrderNo();
        // Keeps the stored ref id, so an unchanged item with a mold passes the link check in
        // saveData.
        objectReId = paramData.getObjectRefId();

        remarkEd.setText(StringUtil.removeStrNull(paramData.getRemark()));

    }

    /**
     * Only the mold list is reloaded on refresh; it is the one list that is filtered by keyword
     * and shown with refresh support.
     */
    @Override
    protected void onSideMeunRefreshLoad() {
        if (keyMold.equals(currKey)){
            getMoldNo(false);
        }
    }

    /**
     * Receives the pick from the side menu for the level named by currKey. A pick above the
     * work-order level clears every lower field and the ref id, then loads the next level with
     * false, so no dialog appears and the menu is not reopened. For example, picking mold M1
     * clears the part, version and work order and calls getPartNo; if M1 has exactly one part, it
     * is filled in and the chain goes on to versions.
     */
    @Override
    protected void setSideData(String code, String name) {
        if (keyMold.equals(currKey)) {
            tvMoldNo.setText(name);
            moldNoName = name;
            objectReId = 0;
            tvPartNo.setText("");
            partName = "";
            tvPartVer.setText("");
            partVerName = "";
            tvWorkOrder.setText("");
            workOrderName = "";
            getPartNo(false);
        } else if (keyPart.equals(currKey)) {
            tvPartNo.setText(name);
            partName = name;
            objectReId = 0;
            tvPartVer.setText("");
            partVerName = "";
            tvWorkOrder.setText("");
            workOrderName = "";
            getPartVer(false);
        } else if (keyVersion.equals(currKey)) {
            tvPartVer.setText(name);
            partVerName = name;
            objectReId = 0;
            tvWorkOrder.setText("");
            workOrderName = "";
            getWorkOrder(false);
        } else if (keyWorkOrderNo.equals(currKey)) {
            tvWorkOrder.setText(name);
            workOrderName = name;

            // Clearing the work order also clears the link, so saveData will again ask for
            // complete information when a mold is chosen.
            if(name.isEmpty()){
                objectReId = 0;
            }else{
                // Reads the id recorded by the last work-order load that returned several entries.
                objectReId = objectRefMap.get(name);
            }

        }
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    /**
     * Request 4 with result 5 carries a returned item under the same key that saveData uses. The
     * screen then works on a clone of that item, and initData refills the views and choices. super
     * runs for every request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4 && resultCode == 5) {
            if (data != null) {
                BeanBaseMRitem result = (BeanBaseMRitem) data.getSerializableExtra("paramObject");
                if(result != null){
                    paramData = result.clone();
                    initData();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取工单号
    private void getWorkOrder(boolean isOpne) {
        // The level's stored side data is dropped first; a work order that is already chosen is
        // then passed to SideConstant.reducingData under this level's key before the list reloads.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (StringUtil.isNotNUllEmpty(workOrderName)) {
            SideConstant.reducingData(keyWorkOrderNo,
                    workOrderName, "", workOrderName);
        }
        currKey = keyWorkOrderNo;
        if  (isOpne){
            DialogManger.showLoadingDialog(this);
        }
        BeanObjectRef ref = new BeanObjectRef();
        // With a part, the query uses the level key; without one, it asks for work orders by mold
        // alone.
        if (StringUtil.isNotNUllEmpty(partName)){
            ref.queryType = currKey;
        }else {
            ref.queryType = "workOrderNoWithoutPart";
        }
        // Sends all three upper choices; the version may be empty when only a mold is chosen.
        ref.moldNo = moldNoName;
        ref.partNo = partName;
        ref.version = partVerName;
        // Both callbacks close the loading dialog. A non-success code or an empty list leaves the
        // fields unchanged, and an exception while parsing is only printed.
        Vollytools.getInstance(this).JsonPost(ref, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
            try {
                if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                    mSideView.setPullLoadEnable(false);
                    BeanShWorkOrderALS beanShWorkOrderALS = FastJsonUtils.getSingleBean(response, BeanShWorkOrderALS.class);
                    if (beanShWorkOrderALS != null && beanShWorkOrderALS.getData() != null && beanShWorkOrderALS.getData().size() > 0) {
                        // A single work order is taken at once and its ref id is set directly, so
                        // no menu is shown.
                        if (beanShWorkOrderALS.getData().size() == 1) {
                            workOrderName = beanShWorkOrderALS.getData().get(0).getWorkOrderNo();
                            tvWorkOrder.setText(workOrderName);
                            objectReId = beanShWorkOrderALS.getData().get(0).getWhmsObjectRefId();
                            DialogManger.dismissLoadingDialog();
                        } else {
                            // remember the object ref id of each work order for later selection
                            if (objectRefMap!=null){
                                objectRefMap.clear();
                            }
                            // A repeated work-order number keeps the id of the last entry, because
                            // put replaces the earlier value.
                            for (BeanShWorkOrderALS.DataBean item : beanShWorkOrderALS.getData()) {
                                objectRefMap.put(item.getWorkOrderNo(), item.getWhmsObjectRefId());
                            }
                            DialogManger.dismissLoadingDialog();
                            if (sideDataList != null)
                                sideDataList.clear();
                            // The copied list replaces the menu's contents; if the copy is null,
                            // the menu keeps its cleared list.
                            List temp = AnnotationUtils.copyList(beanShWorkOrderALS.getData());
                            if (temp != null) {
                                sideDataList.addAll(temp);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpne)
                                    openMenu();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取版本号
    private void getPartVer(boolean isOpne) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (StringUtil.isNotNUllEmpty(partVerName)) {
            SideConstant.reducingData(keyVersion,
                    partVerName + "", "", partVerName);
        }
        currKey = keyVersion;
        if  (isOpne){
            DialogManger.showLoadingDialog(this);
        }
        BeanObjectRef ref = new BeanObjectRef();
        // Versions are asked for by mold and part, using the version key as the query type.
        ref.queryType = currKey;
        ref.moldNo = moldNoName;
        ref.partNo = partName;
        Vollytools.getInstance(this).JsonPost(ref, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
            try {
                if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                    mSideView.setPullLoadEnable(false);
                    BeanSHPartVerALS partVerBaseBean = FastJsonUtils.getSingleBean(response, BeanSHPartVerALS.class);
                    if (partVerBaseBean != null && partVerBaseBean.getData() != null && partVerBaseBean.getData().size() > 0) {
                        // A single version is taken at once. The map is cleared so that ids from
                        // an earlier work-order list cannot be matched, and the work-order level
                        // is then loaded in the same way.
                        if (partVerBaseBean.getData().size() == 1) {
                            partVerName = partVerBaseBean.getData().get(0).getVersion();
                            tvPartVer.setText(partVerName);
                            objectReId = 0;
                            objectRefMap.clear();

                            tvWorkOrder.setText("");
                            workOrderName = "";
                            getWorkOrder(false);
                        } else {
                            DialogManger.dismissLoadingDialog();
                            if (sideDataList != null)
                                sideDataList.clear();
                            List temp = AnnotationUtils.copyList(partVerBaseBean.getData());
                            if (temp != null) {
                                sideDataList.addAll(temp);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpne)
                                    openMenu();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取物料编号
    private void getPartNo(boolean isOpne) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (StringUtil.isNotNUllEmpty(partName)) {
            SideConstant.reducingData(keyPart,
                    partName + "", "", partName);
        }
        currKey = keyPart;
        if (isOpne)
            DialogManger.showLoadingDialog(this);
        BeanObjectRef ref = new BeanObjectRef();
        // Parts are asked for by mold only.
        ref.queryType = currKey;
        ref.moldNo = moldNoName;
        Vollytools.getInstance(this).JsonPost(ref, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
            try {
                if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                    mSideView.setPullLoadEnable(false);
                    BeanShPartNoALS partNoBaseBean = FastJsonUtils.getSingleBean(response, BeanShPartNoALS.class);
                    if (partNoBaseBean != null && partNoBaseBean.getData() != null && partNoBaseBean.getData().size() > 0) {
                        // A single part is taken at once; the version and work order are cleared
                        // and versions are loaded next, which may cascade further.
                        if (partNoBaseBean.getData().size() == 1) {
                            partName = partNoBaseBean.getData().get(0).getPartNo();
                            tvPartNo.setText(partName);
                            objectReId = 0;
                            objectRefMap.clear();

                            tvPartVer.setText("");
                            partVerName = "";
                            tvWorkOrder.setText("");
                            workOrderName = "";
                            getPartVer(false);
                        } else {
                            DialogManger.dismissLoadingDialog();
                            if (sideDataList != null)
                                sideDataList.clear();
                            List temp = AnnotationUtils.copyList(partNoBaseBean.getData());
                            if (temp != null) {
                                sideDataList.addAll(temp);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpne)
                                    openMenu();
                            }
                        }
                    } else {
                        // mold without parts: look up work orders directly
                        getWorkOrder(false);
                    }
                }
            } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取模号
    private void getMoldNo(boolean isOpne) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (StringUtil.isNotNUllEmpty(moldNoName)) {
            SideConstant.reducingData(keyMold,
                    moldNoName + "", "", moldNoName);
        }
        currKey = keyMold;
        if (isOpne)
            DialogManger.showLoadingDialog(this);
        BeanObjectRef ref = new BeanObjectRef();
        ref.queryType = currKey;
        // The side menu's search keyword filters molds on the server.
        ref.moldNoLike = sideKeyWord;
        Vollytools.getInstance(this).JsonPost(ref, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanShMoldALS moldNoBaseBean = FastJsonUtils.getSingleBean(response, BeanShMoldALS.class);
                        if (moldNoBaseBean != null && moldNoBaseBean.getData() != null && moldNoBaseBean.getData().size() > 0) {
                            // Here pull-loading is turned off only when molds came back; the other
                            // loaders turn it off on any success code.
                            mSideView.setPullLoadEnable(false);
                            // Auto-selection needs both a single result and no keyword, so a
                            // search that narrows to one mold still lists it for the user to pick.
                            if (moldNoBaseBean.getData().size() == 1 && !StringUtil.isNotNUllEmpty(sideKeyWord)) {
                                moldNoName = moldNoBaseBean.getData().get(0).getMoldNo();
                                tvMoldNo.setText(moldNoName);
                                objectReId = 0;
                                objectRefMap.clear();
                                tvPartNo.setText("");
                                partName = "";
                                tvPartVer.setText("");
                                partVerName = "";
                                tvWorkOrder.setText("");
                                workOrderName = "";
                                getPartNo(false);
                            } else {
                                DialogManger.dismissLoadingDialog();
                                if (sideDataList != null)
                                    sideDataList.clear();
                                List temp = AnnotationUtils.copyList(moldNoBaseBean.getData());
                                if (temp != null) {
                                    // keep the previously selected entry at the top of the first page
                                    SideSearchData localData = seleSide.get(currKey);
                                    if (localData != null) {
                                        // The entry is added only on page 1 with no keyword and
                                        // only when the page lacks it. It therefore appears once,
                                        // ahead of the returned molds.
                                        if (sidePageNum == 1 && sideKeyWord.isEmpty() && !temp.contains(localData)) {
                                            sideDataList.add(localData);
                                        } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && temp.contains(localData)) {
                                            sideDataList.remove(0);
                                        }
                                    }
                                    sideDataList.addAll(temp);
                                    mSideView.setMenuDataListSupportRefresh(sideDataList);
                                    if (isOpne)
                                        openMenu();
                                }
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
     * Validates in order: item present, quantity parsable, link resolved, quantity nonzero. Each
     * failure shows a toast and returns, so nothing is written back and the screen stays open.
     */
    private void saveData() {
        // A new item with no part number yet cannot be saved.
        if (!StringUtil.isNotNUllEmpty(paramData) || !StringUtil.isNotNUllEmpty(paramData.getPartNumber())) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectMaterial);
            return;
        }
        // The shown part number is written back only when it is not empty.
        if (StringUtil.isNotNUllEmpty(tvPartNumber.getText().toString()))
            paramData.setPartNumber(tvPartNumber.getText().toString());
        // A quantity that cannot be read shows a format hint instead of saving.
        try {
            paramData.setTakeQuantity(edNum.getShowValue());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showSecurity(R.string.error_input_quantity_format);
            return;
        }
        // Once a mold is chosen, a work order must be resolved. For example, with mold M1, a part
        // and a version chosen but no work order, objectReId is still 0 and saving stops.
        if (StringUtil.isNotNUllEmpty(moldNoName)&&objectReId==0) {
            ToastUtil.showSecurity(R.string.whs_hint_pleaseCompleteTheProductInformation);
            return;
        }
        // Zero is rejected even when it parses.
        if (paramData.getTakeQuantity() == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_QuantityMRCannotBeZero);
            return;
        }
        paramData.setObjectRefId(objectReId);
        paramData.setRemark(remarkEd.getText().toString());
        // Empty screen fields do not overwrite values already in paramData, except that an empty
        // part or version under a chosen mold clears the stored one. objectRefId and remark are
        // always overwritten.
        if (StringUtil.isNotNUllEmpty(tvMoldNo.getText().toString())) {
            paramData.setMoldNo(tvMoldNo.getText().toString());
        }
        if (StringUtil.isNotNUllEmpty(tvPartNo.getText().toString())) {
            paramData.setPartNo(tvPartNo.getText().toString());
        } else if (StringUtil.isNotNUllEmpty(moldNoName)) {
            paramData.setPartNo(null);
        }
        if (StringUtil.isNotNUllEmpty(tvPartVer.getText().toString())) {
            paramData.setVersion(tvPartVer.getText().toString());
        } else if (StringUtil.isNotNUllEmpty(moldNoName)) {
            paramData.setVersion(null);
        }
        if (StringUtil.isNotNUllEmpty(tvWorkOrder.getText().toString())) {
            paramData.setWorkOrderNo(tvWorkOrder.getText().toString());
        }
        // Returns the item under paramObject with result code 5, the pair that onActivityResult
        // checks.
        Intent intent = new Intent();
        intent.putExtra("paramObject", paramData);
        setResult(5, intent);
        finish();
    }

}
