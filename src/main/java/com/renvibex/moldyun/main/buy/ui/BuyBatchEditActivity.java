/*
 * Lets the user enter values to apply to several purchase items at once: pricing rule, quantity,
 * measuring unit price, delivery date and remark. The base class BaseMaterialInput2 calls
 * childView, childFindView, childInit and childEvents to build the screen. The pricing-rule
 * choices come from a BeanPricingRuleALS passed in the "paramObject" extra. Picker choices go into
 * a BuyParameter as soon as they are made. Confirm copies the text fields into that parameter and
 * returns it under the same extra with result code 5, while cancel and back only finish.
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
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.buy.base.BuyParameter;
import com.renvibex.moldyun.main.buy.bean.BeanPricingRuleALS;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class BuyBatchEditActivity extends BaseMaterialInput2 {

    private BuyBatchEditActivity mThis;

    private TextView valuationMethods;

    private EditText quantity;

    private EditText measuringUnitPrice;

    private TextView deliveryDate;

    private EditText remark;
    /**
     * Collects the batch values. It is created in childInit and filled partly by the pickers and
     * partly on confirm.
     */
    private BuyParameter parameter;
    /**
     * Stays null when the extra is absent. In that case initValuationMethods has no list to show
     * and returns without opening a picker.
     */
    private BeanPricingRuleALS pricingRuleALS;
    private List<BeanData> mBeanDataValuationMethods;
    private OptionsPickerView pvValuationMethods;

    private List<BeanData> mBeanDataSpeciallyUse;
    private OptionsPickerView pvSpeciallyUse;

    private List<BeanData> mBeanDataCostAcceptDept;
    private OptionsPickerView pvCostAcceptDept;

    @Override
    protected int childView() {
        return R.layout.activity_buy_batch_edit;
    }

    @Override
    protected void childFindView(View mView, View rootView) {
        valuationMethods=mView.findViewById(R.id.buy_batch_valuationMethods);
        quantity=mView.findViewById(R.id.buy_batch_Quantity);
        measuringUnitPrice=mView.findViewById(R.id.buy_batch_measuringUnitPrice);
        deliveryDate=mView.findViewById(R.id.buy_batch_deliveryDate);
        remark=mView.findViewById(R.id.buy_batch_remark);
    }

    @Override
    protected void childInit() {
        mThis=this;

        mTitle.setText(R.string.batch_oper);

        Intent intent=getIntent();

        if(intent!=null){
            // The cast expects the caller to put a BeanPricingRuleALS under "paramObject", and it
            // yields null if that key is absent.
            pricingRuleALS = (BeanPricingRuleALS) intent.getSerializableExtra("paramObject");
        }

        parameter=new BuyParameter();

        opR.setText(R.string.common_confirm);
        opL.setText(R.string.common_cancel);
    }

    /**
     * Nothing is fetched here because the only option list comes from the intent.
     */
    @Override
    protected void loadDown() {

    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void childEvents() {

        mBack.setOnClickListener(v->{
            mThis.finish();
        });

        valuationMethods.setOnClickListener(v->{
            initValuationMethods(valuationMethods);
        });

        deliveryDate.setOnClickListener(v->{
            // An empty field makes the picker start at the current time, formatted with
            // DateUtils.timeformat.
            String Date=deliveryDate.getText().toString().trim();
            if(!StringUtil.isNotNUllEmpty(Date)){
                Date= DateUtils.getDate(System.currentTimeMillis(),DateUtils.timeformat);
            }
            // Of the six column flags, only the first three are turned on.
            PickerDialog.initTimePickerWithClear("",mThis,Date,new boolean[]{true, true, true, false, false, false},new PickerDialogWithClearListener(){

                @Override
                public void selectData(List onOptionsSelect) {
                    if(onOptionsSelect!=null&&onOptionsSelect.size()>0){
                        // The first element is the chosen time as text. It is written both to the
                        // field and to the parameter, so confirm does not need to read this field
                        // again.
                        String time=(String) onOptionsSelect.get(0);
                        deliveryDate.setText(time);
                        parameter.setDeliveryDate(time);
                    }
                }

                @Override
                public void clearData() {
                    // Clearing empties both the shown text and the stored date, so confirm returns
                    // an empty delivery date.
                    deliveryDate.setText("");
                    parameter.setDeliveryDate("");
                }
            }).show();

        });

        opL.setOnClickListener(v->{
            mThis.finish();
        });

        // Quantity and unit price are trimmed, but the remark is kept as typed. Pricing rule and
        // delivery date are already in the parameter from the pickers.
        opR.setOnClickListener(v->{
            //计价数量
            parameter.setQuantity(quantity.getText().toString().trim());

            //测量单价
            parameter.setMeasuringUnitPrice(measuringUnitPrice.getText().toString().trim());

            //备注
            parameter.setRemark(remark.getText().toString());

            // Reuses the launching intent, so its other extras go back with the result and
            // "paramObject" is replaced by the filled parameter.
            Intent intent=getIntent();
            intent.putExtra("paramObject",parameter);
            setResult(5,intent);
            mThis.finish();
        });


    }

    /**
     * Builds the option list once from pricingRuleALS.getPvData(true) and creates the picker only
     * on the first call. Later taps reuse that picker.
     */
    private void initValuationMethods(View mView){
        if(mBeanDataValuationMethods==null&&pricingRuleALS!=null){
            mBeanDataValuationMethods=pricingRuleALS.getPvData(true);
        }

        if(mBeanDataValuationMethods==null){
            return;
        }

        // options is an inherited picker setting, and its title is blanked before the picker is
        // built.
        if(options!=null){
            options.setTitleText("");
        }

        if(pvValuationMethods==null){
            pvValuationMethods = PickerDialog.initOneOptionPicker(this,options,mBeanDataValuationMethods, onOptionsSelect -> {
                // Index 0 holds the label and index 1 the value. For example, an entry with value
                // "-1" stores -1 as the pricing rule and blanks the field, while any other value
                // shows its label.
                if(onOptionsSelect!=null&&onOptionsSelect.size()>1){
                    parameter.setPricingRule(StringUtil.stringToInt(onOptionsSelect.get(1)));
                    if(parameter.getPricingRule().intValue()!=-1){
                        valuationMethods.setText((String)onOptionsSelect.get(0));
                    }else{
                        valuationMethods.setText("");
                    }
                }
            });
        }

        if(pvValuationMethods!=null){
            pvValuationMethods.show(mView);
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
