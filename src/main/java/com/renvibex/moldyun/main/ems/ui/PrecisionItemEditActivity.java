/*
 * A form for adding a precision test item, or for editing one passed in through the intent extra
 * "paramObject". childInit picks add or edit mode and creates the BeanAddPrecisionItem that the
 * listeners in childEvents keep updated from the inputs. loadDown copies an edited record into
 * that bean and fills the inputs from it. The machine type field opens a side menu filled by
 * getMachineType, and the menu's close callback writes the chosen ids and names into machineTypeId
 * and machineType. savePrecisionItem checks the bean, builds its link list from machineTypeId,
 * posts it, and finishes with result code 11 on success.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseMaterialInput;
import com.renvibex.moldyun.main.ems.bean.BeanAddPrecisionItem;
import com.renvibex.moldyun.main.ems.bean.BeanMachineType;
import com.renvibex.moldyun.main.ems.bean.BeanMachineTypeALS;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionItemALS;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.TextViewItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PrecisionItemEditActivity extends BaseMaterialInput {

    /**
     * Key for this screen's machine type list: used as currKey and as the SideConstant key under
     * which the side menu's selection is stored and read back.
     */
    private              String                     keyMachineType    = "emsKeyMachineType";
    private               TextViewItem                   mPrecisionTestItem              ;
    private               RadioGroup                     mUsedMachineType                ;
    private               TextViewItem                   mMachineType                    ;
    private               TextViewItem                   mLimitMin                       ;
    private               TextViewItem                   mLimitMax                       ;
    private               TextViewItem                   mSort                           ;
    /**
     * Reference to the activity, used inside the lambdas and anonymous callbacks; set in
     * childInit.
     */
    private               PrecisionItemEditActivity      mThis                           ;
    /**
     * Bean that is posted on save. It is created in childInit, before childEvents attaches the
     * listeners that write into it.
     */
    private                BeanAddPrecisionItem           addPrecisionItem                ;
    /**
     * Chosen machine type ids joined by SideConstant.ID_MARK; emptied when "all" is chosen.
     */
    private                String                         machineTypeId                   ;
    /**
     * Display names matching machineTypeId, joined by SideConstant.NAME_MARK.
     */
    private                String                         machineType                     ;
    /**
     * Record being edited; null in add mode.
     */
    private     BeanPrecisionItemALS.DataBean             data                            ;

    @Override
    public void onResume() {
        super.onResume();
        // getMachineType clears the side data stored under KEY_ONE, so pointing it at this
        // screen's key lets each fetch reset this screen's stored selection.
        SideConstant.KEY_ONE          = keyMachineType;
    }

    //1.视图ID绑定
    @Override
    protected void childFindView(View rootView) {
        // Views come from the layout returned by childView.
        mPrecisionTestItem         =(TextViewItem) findViewById(R.id.ems_PIE_precisionTestItem)        ;
        mUsedMachineType           =(RadioGroup)   findViewById(R.id.ems_PIE_usedMachineType_RG)       ;
        mMachineType               =(TextViewItem) findViewById(R.id.ems_PIE_machineType)              ;
        mLimitMin                  =(TextViewItem) findViewById( R.id.ems_PIE_acceptabilityLimitMin )  ;
        mLimitMax                  =(TextViewItem) findViewById(R.id.ems_PIE_acceptabilityLimitMax)    ;
        mSort                      =(TextViewItem) findViewById(R.id.ems_PIE_sort)                     ;

    }

    @Override
    protected void childInit() {
        mThis=this;
        addPrecisionItem = new BeanAddPrecisionItem();
        mSideView.setCheckMaxNum(0);
        cancel.setVisibility(View.VISIBLE);
        Intent temp = getIntent();
        // A missing intent or a missing extra leaves data null, so the screen runs in add mode.
        if(temp!=null)data = (BeanPrecisionItemALS.DataBean) temp.getSerializableExtra("paramObject");
        if(data!=null)
            mTitle.setText(R.string.ems_editPrecisionTestItem);
        else
            mTitle.setText(R.string.ems_addPrecisionTestItem);
    }

    @Override
    protected void childEvents() {
        //1.顶部返回取消键绑定
        mBack.setOnClickListener(v -> mThis.finish());
        cancel.setOnClickListener(v -> mThis.finish());

        //1.精密检测项目输入监听
        mPrecisionTestItem.addTextChangedListener(s -> addPrecisionItem.precisionItem = s.toString());

        //2.适用机台类型选择监听
        mUsedMachineType.setOnCheckedChangeListener((group, checkedId) -> {
            // "All" clears the ids and names, so a later save sends no links. "Specific" calls
            // changeSeleMachineType, which in edit mode with stored links replaces any side menu
            // choice with those links. Otherwise the fields keep their current values.
            switch (checkedId){
                case R.id.ems_PIE_usedMachineType_all:
                    addPrecisionItem.usedByMachineType = EmsEnum.UsedMachineType.全部.getCode();
                    mMachineType.setVisibility(View.GONE);
                    machineTypeId = "";
                    machineType = "";
                    break;
                case R.id.ems_PIE_usedMachineType_specific:
                    addPrecisionItem.usedByMachineType = EmsEnum.UsedMachineType.特定.getCode();
                    //从原数据恢复已选机台类型
                    changeSeleMachineType();
                    mMachineType.setVisibility(View.VISIBLE);
                    mMachineType.setText(StringUtil.removeStrNull(machineType));
                    break;
            }

        });

        //1.机台类型点击监听
        mMachineType.setTextViewItemListener(v-> getMachineType(true));

        //超过四位小数时四舍五入保留四位并回填输入框
        mLimitMin.addTextChangedListener(s -> {
            // Empty input stores an empty minimum, which savePrecisionItem does not reject.
            if(!StringUtil.isNotNUllEmpty(s.toString())){
                addPrecisionItem.qualifiedRangeMin = "";
                return;
            }
            BigDecimal temp;
            try {
                temp = new BigDecimal(s.toString());
            } catch (NumberFormatException e) {
                // Partial input such as "-" or "." cannot be parsed, so it is stored as typed and
                // the user can keep typing.
                addPrecisionItem.qualifiedRangeMin = s.toString();
                return;
            }
            // The scale without trailing zeros is the number of decimals that count. For example,
            // 1.23456 has five, so the value is rounded to 1.2346. 1.2345 and 1.23450 have four and
            // are stored as typed.
            if(temp.stripTrailingZeros().scale() > 4){
                // Rewriting the text fires this listener again. The rounded value has at most four
                // decimals, so the second pass takes the else branch and stops. The selection call
                // then puts the cursor back at the end.
                addPrecisionItem.qualifiedRangeMin = "" + BigDecimalUtils.roundToReserveDecimals(4,temp);
                mLimitMin.setTextEd(addPrecisionItem.qualifiedRangeMin);
                mLimitMin.getValueEd().setSelection(StringUtil.removeStrNull(addPrecisionItem.qualifiedRangeMin).length());
            }else
                addPrecisionItem.qualifiedRangeMin = s.toString();
        });

        // Same handling as the minimum: empty clears the value, unparsable text is kept as typed,
        // and more than four significant decimals are rounded and written back.
        mLimitMax.addTextChangedListener(s -> {
            if(!StringUtil.isNotNUllEmpty(s.toString())){
                addPrecisionItem.qualifiedRangeMax = "";
                return;
            }
            BigDecimal temp;
            try {
                temp = new BigDecimal(s.toString());
            } catch (NumberFormatException e) {
                addPrecisionItem.qualifiedRangeMax = s.toString();
                return;
            }
            if(temp.stripTrailingZeros().scale() > 4){
                addPrecisionItem.qualifiedRangeMax = "" + BigDecimalUtils.roundToReserveDecimals(4,temp);
                mLimitMax.setTextEd(addPrecisionItem.qualifiedRangeMax);
                mLimitMax.getValueEd().setSelection(StringUtil.removeStrNull(addPrecisionItem.qualifiedRangeMax).length());
            }else
                addPrecisionItem.qualifiedRangeMax = s.toString();
        });

        //2.排序输入监听
        mSort.addTextChangedListener(s -> addPrecisionItem.sortOrder = s.toString());

        //数据列表加载与获取
        mSideView.setRefreshLoad((dataType, viewType, param) -> {
            // REFRESH restarts at page 1, LOAD moves to the next page, and RETRIEVE stores the
            // search text and restarts at page 1. The list is reloaded only while the side menu
            // shows machine types.
            if (dataType == mSideView.REFRESH)
                sidePageNum = 1;
            else if (dataType == mSideView.LOAD)
                sidePageNum += 1;
            else if (dataType == mSideView.RETRIEVE) {
                sideKeyWord = param;
                sidePageNum = 1;
            }
            if( currKey.equals(keyMachineType))getMachineType(false);
        });

        //侧拉视图回调函数
        mSideView.setCloseMenuCallBack(isConfirm->{
            // On confirm, the names and ids the side menu stored under currKey are read back. Null
            // becomes "" so that the later emptiness checks and split in savePrecisionItem get a
            // string. The keyword and page are reset whether or not the user confirmed.
            if(isConfirm){
                machineType = SideConstant.getSideConstantName(currKey,mMenuparam.isRemovePlaceholder());
                machineTypeId =  SideConstant.getSideConstantId(currKey,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
                if(machineType == null)machineType = "";
                if(machineTypeId == null )machineTypeId = "";
                mMachineType.setText(machineType);
            }
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });
        confirm.setOnClickListener(v->savePrecisionItem());

    }


    //数据加载
    @Override
    protected void loadDown() {
        // Edit mode: copies the record into the bean that the inputs and save use.
        if(data!=null){
            addPrecisionItem.emsPrecisionItemId = data.getEmsPrecisionItemId();
            addPrecisionItem.precisionItem = data.getPrecisionItem();
            addPrecisionItem.precisionItem = data.getPrecisionItem();
            // Range bounds are converted to double and formatted with the pattern "0.0000"; a null
            // bound becomes an empty string.
            addPrecisionItem.qualifiedRangeMin = data.getQualifiedRangeMin() == null?"": "" + BigDecimalUtils.roundToReserveDecimals(4,data.getQualifiedRangeMin().doubleValue(),"0.0000");
            addPrecisionItem.qualifiedRangeMax = data.getQualifiedRangeMax() == null?"": "" +  BigDecimalUtils.roundToReserveDecimals(4,data.getQualifiedRangeMax().doubleValue(),"0.0000");
            addPrecisionItem.sortOrder = data.getSortOrder()== null?"":""+data.getSortOrder();
            addPrecisionItem.usedByMachineType = data.getUsedByMachineType();
            // Rebuilds machineTypeId and machineType from the stored links, so the side menu can
            // show them as already selected.
            changeSeleMachineType();
        }
        mPrecisionTestItem.setTextEd(StringUtil.removeStrNull(addPrecisionItem.precisionItem));
        // A null mode is looked up as code 0. Checking the radio button can fire the
        // checked-change listener in childEvents, which then sets the mode and the field's
        // visibility again.
        mUsedMachineType.check(EmsEnum.UsedMachineType.getUsedMachineType(addPrecisionItem.usedByMachineType == null?0:addPrecisionItem.usedByMachineType).getResId());
        // The machine type field is hidden only when the mode is "all".
        mMachineType.setVisibility(EmsEnum.UsedMachineType.getUsedMachineType(addPrecisionItem.usedByMachineType == null?0:addPrecisionItem.usedByMachineType)
                == EmsEnum.UsedMachineType.全部?View.GONE:View.VISIBLE);
        mLimitMin.setTextEd(StringUtil.removeStrNull(addPrecisionItem.qualifiedRangeMin));
        mLimitMax.setTextEd(StringUtil.removeStrNull(addPrecisionItem.qualifiedRangeMax));
        mSort.setTextEd(StringUtil.removeStrNull(addPrecisionItem.sortOrder));
    }

    //过滤无效数据
    private   void      changeSeleMachineType() {
        // Runs only in edit mode with a link list; otherwise both fields keep their values. Links
        // without a machine type id are skipped. For example, the ids a, empty, b give "a",
        // ID_MARK, "b" after the final mark is cut off.
        if(data!=null&&data.getItemLinkVoList()!=null) {
            machineTypeId = "";
            machineType = "";
            for (BeanPrecisionItemALS.DataBean.ItemLinkVoListBean temp : data.getItemLinkVoList()) {
                if(StringUtil.isNotNUllEmpty(temp.getMachineTypeId())){
                    machineTypeId += temp.getMachineTypeId() + SideConstant.ID_MARK;
                    machineType += temp.getSectionAndMachineType() + SideConstant.NAME_MARK;
                }
            }
            // Removes the last character, which is the trailing separator left by the loop.
            if(machineTypeId.endsWith(SideConstant.ID_MARK))
                machineTypeId = machineTypeId.substring(0,machineTypeId.length() - 1);
            if(machineType.endsWith(SideConstant.NAME_MARK))
                machineType = machineType.substring(0,machineType.length() - 1);
        }
    }

    //获取机台类型数据列表
    private void getMachineType(boolean isOpen){
        // Clears the stored side selection, then seeds it with the current ids and names under
        // keyMachineType, so the menu opens with the current choice marked.
        if(StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE))SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        if(StringUtil.isNotNUllEmpty(machineTypeId))SideConstant.reducingData(keyMachineType,machineTypeId,"",machineType);
        currKey = keyMachineType;
        BeanMachineType temp = new BeanMachineType();
        // The click path restarts at page 1 and shows a loading dialog. The paging path (false)
        // keeps the page number set by the refresh callback.
        if(isOpen){
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(temp, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorString) {
                DialogManger.dismissLoadingDialog();
                // After a failure, page 1 stops the pull-to-refresh; later pages stop the
                // load-more indicator.
                if(sidePageNum == 1)mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineTypeALS temp = FastJsonUtils.getSingleBean(response,BeanMachineTypeALS.class);
                        if(temp!=null&&temp.getData()!= null){
                            // Page 1 replaces the list and later pages append to it. The menu is
                            // opened only on the click path.
                            if (sideDataList != null && sidePageNum == 1) sideDataList.clear();
                            List tempList = AnnotationUtils.copyList(temp.getData());
                            if (tempList != null) {
                                sideDataList.addAll(tempList);
                                mSideView.setMenuDataList(sideDataList);
                                if(isOpen) openMenu();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //保存精密检测项目
    private void savePrecisionItem(){
        // The link list is rebuilt on every save, so repeated taps do not pile up links.
        addPrecisionItem.itemLinkVoList = new ArrayList<>();

        if(!StringUtil.isNotNUllEmpty(addPrecisionItem.precisionItem)){
            ToastUtil.showSecurity(R.string.ems_precisionTestItem,R.string.common_CanNotBeEmpty);
            return;
        }
        if(!StringUtil.isNotNUllEmpty(addPrecisionItem.usedByMachineType)){
            ToastUtil.showSecurity(R.string.ems_usedMachineTypeMark,R.string.common_CanNotBeEmpty);
            return;
        }
        // "All" sends an empty link list. "Specific" makes one link per id in machineTypeId; for
        // example, two ids joined by ID_MARK give two links. At least one link is required.
        if(addPrecisionItem.usedByMachineType == EmsEnum.UsedMachineType.全部.getCode()){
            if(StringUtil.isNotNUllEmpty(addPrecisionItem.itemLinkVoList))  addPrecisionItem.itemLinkVoList.clear();
        }else if(addPrecisionItem.usedByMachineType == EmsEnum.UsedMachineType.特定.getCode()){
            if(StringUtil.isNotNUllEmpty(machineTypeId)){
                String[] temp = machineTypeId.split(SideConstant.ID_MARK);
                if(temp!=null)for(String data:temp)addPrecisionItem.itemLinkVoList.add(new BeanAddPrecisionItem.ItemLinkVoListBean(data));
            }
            if(!StringUtil.isNotNUllEmpty(addPrecisionItem.itemLinkVoList)){
                ToastUtil.showSecurity(R.string.ems_machineType,R.string.common_CanNotBeEmpty);
                return;
            }
        }

        // Sort order is required; the range bounds are optional.
        if(!StringUtil.isNotNUllEmpty(addPrecisionItem.sortOrder)){
            ToastUtil.showSecurity(R.string.common_sortMark,R.string.common_CanNotBeEmpty);
            return;
        }
        // On a success code the screen shows a toast, returns result 11 to its caller and closes.
        // On an error or any other code only the dialog is dismissed, and the input stays on
        // screen.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(addPrecisionItem, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorString) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        setResult(11);
                        mThis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int childView() {
        // Layout that holds the view ids bound in childFindView.
        return R.layout.activity_ems_precision_edit;
    }


}
