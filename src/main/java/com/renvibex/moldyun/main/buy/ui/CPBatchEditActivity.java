/*
 * Lets the user set shared values for several purchase requisition lines: requested quantity,
 * required date, receiving factory, special-use flag and cost-bearing department. Factory and
 * department lists are fetched from the server when the screen loads, without a dialog. If a field
 * is tapped before its list exists, the list is fetched again with a loading dialog and the
 * callback reopens the picker. Picker choices go straight into a CPParameter. Confirm adds the
 * quantity and date text and returns the parameter under "paramObject" with result code 5. Each
 * server list starts with an "invalid" entry with id 0, and choosing it blanks the field.
 */
package com.renvibex.moldyun.main.buy.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.listener.PickerDialogWithClearListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.buy.base.CPParameter;
import com.renvibex.moldyun.main.common.bean.BeanDeptALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanDept;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosFactory;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosFactoryALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.POEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

public class CPBatchEditActivity extends BaseMaterialInput2 {

    private CPBatchEditActivity mThis;

    private EditText mRequestQuantity;

    private TextView mDate;

    private TextView mFactory;

    private TextView mSpeciallyUse;

    private TextView mCostAcceptDept;
    /**
     * Created in childInit. Factory, department and special-use values are set by the pickers, and
     * quantity and date are set on confirm.
     */
    private CPParameter parameter;

    private List<BeanData> mBeanDataSpeciallyUse;
    private OptionsPickerView pvSpeciallyUse;

    /**
     * Stays null until the first response with a success code and data, and initFactory uses null
     * to decide whether to fetch again.
     */
    private List<BeanData> mBeanDataFactory;
    private OptionsPickerView pvFactory;


    /**
     * Same lifecycle as mBeanDataFactory, but for the department list.
     */
    private List<BeanData> mBeanDataCostAcceptDept;
    private OptionsPickerView pvCostAcceptDept;

    @Override
    protected int childView() {
        return R.layout.activity_cp_batch_edit;
    }

    @Override
    protected void childFindView(View mView, View rootView) {
        mRequestQuantity=mView.findViewById(R.id.cp_batch_prNum);
        mDate=mView.findViewById(R.id.cp_batch_RequiredTime);
        mFactory=mView.findViewById(R.id.cp_batch_ReceivFactory);
        mSpeciallyUse=mView.findViewById(R.id.cp_batch_speciallyUse);
        mCostAcceptDept=mView.findViewById(R.id.cp_batch_costAcceptDept);
    }

    @Override
    protected void childInit() {
        mThis=this;
        mTitle.setText(R.string.batch_oper);

        parameter=new CPParameter();

        opR.setText(R.string.common_confirm);
        opL.setText(R.string.common_cancel);

    }

    @Override
    protected void loadDown() {
        // Prefetch with isInit false, so no loading dialog is shown and no picker opens when the
        // lists arrive.
        getCostAcceptDept(false,null);
        getFactory(false,null);
    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void childEvents() {

        mBack.setOnClickListener(v->{
            mThis.finish();
        });

        // Unlike the other pickers, the date is kept only in the field and is read into the
        // parameter on confirm.
        mDate.setOnClickListener(v->{
            String Date=mDate.getText().toString().trim();
            if(!StringUtil.isNotNUllEmpty(Date)){
                Date= DateUtils.getDate(System.currentTimeMillis(),DateUtils.timeformat);
            }
            // The first three of the six column flags are on, and the first element of a selection
            // is written to the field as text.
            PickerDialog.initTimePickerWithClear("",mThis,Date,new boolean[]{true, true, true, false, false, false},new PickerDialogWithClearListener(){

                @Override
                public void selectData(List onOptionsSelect) {
                    if(onOptionsSelect!=null&&onOptionsSelect.size()>0){
                        String time=(String) onOptionsSelect.get(0);
                        mDate.setText(time);
                    }
                }

                @Override
                public void clearData() {
                    mDate.setText("");
                }
            }).show();

        });

        mSpeciallyUse.setOnClickListener(v->{
            initSpeciallyUse(mSpeciallyUse);
        });

        mFactory.setOnClickListener(v->{
            initFactory(mFactory);
        });

        mCostAcceptDept.setOnClickListener(v->{
            initCostAcceptDept(mCostAcceptDept);
        });

        // Quantity and date are copied untrimmed. The factory, department and special-use values
        // are already in the parameter from their pickers.
        opR.setOnClickListener(v->{
            parameter.setRequestQuantity(mRequestQuantity.getText().toString());
            parameter.setDate(mDate.getText().toString());

            // Reusing the launching intent sends its extras back along with the filled parameter
            // under "paramObject".
            Intent intent=getIntent();
            intent.putExtra("paramObject",parameter);
            setResult(5,intent);
            mThis.finish();
        });

        opL.setOnClickListener(v->{
            mThis.finish();
        });

    }

    /**
     * 接货工厂
     * @param mView
     */
    private void initFactory(View mView){
        // With no list yet, a fetch with isInit true starts. If the list is still null after that
        // call, the method returns here and the callback calls initFactory again once it fills the
        // list.
        if(mBeanDataFactory==null){
            getFactory(true,mView);
        }

        if(mBeanDataFactory==null){
            return;
        }

        if(options!=null){
            options.setTitleText("");
        }

        // The picker is created once, and later taps only show it again.
        if(pvFactory==null){
            pvFactory = PickerDialog.initOneOptionPicker(this,options,mBeanDataFactory, onOptionsSelect -> {
                // Index 0 is the name and index 1 the id. Choosing the invalid entry stores id 0
                // with its label in the parameter but blanks the field, so a screen that looks
                // empty still returns id 0.
                if(onOptionsSelect!=null&&onOptionsSelect.size()>1){
                    parameter.setFactoryId(StringUtil.stringToLong(onOptionsSelect.get(1)));
                    parameter.setFactoryName((String)onOptionsSelect.get(0));
                    if(parameter.getFactoryId()!=0L){
                        mFactory.setText(parameter.getFactoryName());
                    }else{
                        mFactory.setText("");
                    }
                }
            });
        }

        if(pvFactory!=null){
            pvFactory.show(mView);
        }
    }

    /**
     * isInit tells whether this fetch came from a tap. Only then is the loading dialog dismissed
     * here and the picker reopened.
     */
    class getFactoryCallBack extends MyCallback<String>{
        private boolean isInit;
        private View mView;
        public getFactoryCallBack(boolean isInit, View mView) {
            this.isInit = isInit;
            this.mView = mView;
        }

        @Override
        public void onError(int requestCode, String Errormsg) {
            // The dialog was shown only for a tap-driven fetch, so it is dismissed only then. On
            // error the list is left untouched.
            if(isInit){
                DialogManger.dismissLoadingDialog();
            }
        }

        @Override
        public void onResponse(String response) {
            if(isInit){
                DialogManger.dismissLoadingDialog();
            }
            try {
                // Responses without the success code are ignored, which leaves the list as it was,
                // possibly null.
                if(FastJsonUtils.getIntCode(response)==Global.JSON_NET_SUCC){
                    BeanPosFactoryALS beanPosFactoryALS= FastJsonUtils.getSingleBean(response,BeanPosFactoryALS.class);

                    if(beanPosFactoryALS!=null&&beanPosFactoryALS.getData()!=null){
                        // Clearing and refilling the same list means a second response, such as
                        // the prefetch and a tap fetch both returning, replaces the entries
                        // instead of duplicating them.
                        if(mBeanDataFactory==null){
                            mBeanDataFactory=new ArrayList<>();
                        }else{
                            mBeanDataFactory.clear();
                        }

                        //先加上无效的数据
                        mBeanDataFactory.add(new BeanData(AppUtil.getRessString(R.string.common_Invalid),0L));

                        // Factories are added after the invalid entry in the order the server
                        // returns them.
                        for(BeanPosFactoryALS.DataBean dataBean:beanPosFactoryALS.getData()){
                            mBeanDataFactory.add(new BeanData(dataBean.getFactoryName(),dataBean.getFactoryId()));
                        }

                        // Reopens the picker for the tap that started the fetch, and passes the
                        // view that was tapped.
                        if(isInit){
                            initFactory(mView);
                        }
                    }

                }
            } catch (Exception e) {
                // A failure partway through the loop leaves whatever entries were already added.
                e.printStackTrace();
            }

        }
    }

    /**
     * The request is an empty BeanPosFactory, so no filter values are set here.
     */
    private void getFactory(boolean isInit,View mView){
        BeanPosFactory beanPosFactory=new BeanPosFactory();

        if(isInit){
            DialogManger.showLoadingDialog(this);
        }

        Vollytools.getInstance(this).JsonPost(beanPosFactory,new getFactoryCallBack(isInit,mView));
    }

    /**
     * 费用承担部门
     * @param mView
     */
    private void initCostAcceptDept(View mView){
        // Same flow as initFactory: fetch with a dialog when the list is missing, then return and
        // let the callback call this method again.
        if(mBeanDataCostAcceptDept==null){
            getCostAcceptDept(true,mView);
        }

        if(mBeanDataCostAcceptDept==null){
            return;
        }

        if(options!=null){
            options.setTitleText("");
        }

        if(pvCostAcceptDept==null){
            // The label shows only for a non-zero id. The invalid entry stores id 0 and its label,
            // and the field is left blank.
            pvCostAcceptDept = PickerDialog.initOneOptionPicker(this,options,mBeanDataCostAcceptDept, onOptionsSelect -> {
                if(onOptionsSelect!=null&&onOptionsSelect.size()>1){
                    parameter.setCostAcceptDeptId(StringUtil.stringToLong(onOptionsSelect.get(1)));
                    parameter.setCostAcceptDeptName((String)onOptionsSelect.get(0));
                    if(parameter.getCostAcceptDeptId()!=0L){
                        mCostAcceptDept.setText(parameter.getCostAcceptDeptName());
                    }else{
                        mCostAcceptDept.setText("");
                    }
                }
            });
        }
        if(pvCostAcceptDept!=null){
            pvCostAcceptDept.show(mView);
        }
    }

    /**
     * Mirrors getFactoryCallBack but parses BeanDeptALS and fills the department list.
     */
    class getCostAcceptDeptCallBack extends MyCallback<String>{
        private boolean isInit;
        private View mView;
        public getCostAcceptDeptCallBack(boolean isInit, View mView) {
            this.isInit = isInit;
            this.mView = mView;
        }

        @Override
        public void onError(int requestCode, String Errormsg) {
            if(isInit){
                DialogManger.dismissLoadingDialog();
            }
        }

        @Override
        public void onResponse(String response) {
            if(isInit){
                DialogManger.dismissLoadingDialog();
            }
            try {
                // Only a success code leads to parsing, and any other code leaves the department
                // list unchanged.
                if(FastJsonUtils.getIntCode(response)==Global.JSON_NET_SUCC){
                    BeanDeptALS beanDeptALS = FastJsonUtils.getSingleBean(response, BeanDeptALS.class);

                    if(beanDeptALS!=null&&beanDeptALS.getData()!=null){
                        if(mBeanDataCostAcceptDept==null){
                            mBeanDataCostAcceptDept=new ArrayList<>();
                        }else{
                            // Clearing keeps repeat responses from stacking duplicate departments.
                            mBeanDataCostAcceptDept.clear();
                        }

                        //先加上无效的数据
                        mBeanDataCostAcceptDept.add(new BeanData(AppUtil.getRessString(R.string.common_Invalid),0L));

                        for(BeanDeptALS.DataBean dataBean:beanDeptALS.getData()){
                            mBeanDataCostAcceptDept.add(new BeanData(dataBean.getDeptName(),dataBean.getDeptId()));
                        }

                        if(isInit){
                            // Reopens the department picker after a fetch that a tap started.
                            initCostAcceptDept(mView);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getCostAcceptDept(boolean isInit,View mView){
        BeanDept beanDept=new BeanDept();
        // The request carries the current user's id, so the list holds the departments the server
        // returns for that user.
        beanDept.userId= UserManager.getInstances(this).getUserId();

        if(isInit){
            DialogManger.showLoadingDialog(this);
        }

        Vollytools.getInstance(this).JsonPost(beanDept,new getCostAcceptDeptCallBack(isInit,mView));
    }

    /**
     * 特殊用途标识
     * @param mView
     */
    private void initSpeciallyUse(View mView){
        // This list comes from a local enum, so it needs no network call or loading dialog.
        if(mBeanDataSpeciallyUse==null){
            mBeanDataSpeciallyUse= POEnum.SpeciallyUse.getSpeciallyUse();
        }

        if(mBeanDataSpeciallyUse==null){
            return;
        }

        if(options!=null){
            options.setTitleText("");
        }

        if(pvSpeciallyUse==null){
            pvSpeciallyUse = PickerDialog.initOneOptionPicker(this,options,mBeanDataSpeciallyUse, onOptionsSelect -> {
                if(onOptionsSelect!=null&&onOptionsSelect.size()>1){
                    // The value at index 1 is parsed as an int. A flag of -1 blanks the field, but
                    // -1 is still stored in the parameter.
                    parameter.setSpeciallyUseFlag(Integer.parseInt((String)onOptionsSelect.get(1)));
                    if(parameter.getSpeciallyUseFlag()==-1){
                        mSpeciallyUse.setText("");
                    }else{
                        mSpeciallyUse.setText((String)onOptionsSelect.get(0));
                    }
                }
            });
        }

        if(pvSpeciallyUse!=null){
            pvSpeciallyUse.show(mView);
        }
    }



    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void setSideData(String SQL, String searchCondition) {

    }
}
