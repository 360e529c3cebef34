/*
 * Lets the user bind one machine, chosen from machines grouped by section type, and stores that
 * choice per user. loadDown posts the section type from the intent. The reply is rebuilt into
 * group entries (showDatas), a map from type code to group (sectionMap) and picker rows
 * (mBeanDataSection) headed by an all row. The section picker filters the list with these. Tapping
 * a machine saves it under CacheConstants.MACHINE_BIND plus the user id. The right-hand button,
 * shown only on request, saves null there. Both finish with result code 12.
 */
package com.renvibex.moldyun.main.common.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.bean.BeanMachineBySectionType;
import com.renvibex.moldyun.main.common.bean.BeanMachineBySectionTypeALS;
import com.renvibex.moldyun.main.common.dao.MachineBindAdapter;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.TextViewItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MachineBindActivity extends BaseActivity {
    private ImageView mIv_back;
    private TextView mTitle;
    private  TextViewItem mCurrMachine,mSection;
    private MachineBindActivity mThis;
    private RecyclerView mRlv;
    private MachineBindAdapter mAdapter;
    /*板块工段*/
    private String sectionType;
    private OptionsPickerView pvOptionsSection;
    protected BeanOptions.DataBean options;
    private List<BeanData> mBeanDataSection;
    /**
     * Keyed by type code; if two groups share a code, the later one wins here while showDatas
     * keeps both.
     */
    private Map<String,ParameterData> sectionMap;
    /*当前数据源*/
    private BeanMachineBySectionTypeALS als;
    /*当前绑定机台*/
    private ParameterData mPData;
    private SpObjectUtils spObjectUtils;
    private List<ParameterData> showDatas;
    private TextView mTvRight;
    /*是否显示清除按钮*/
    private boolean isShowClear;

    @Override
    public int setview() {
        return R.layout.activity_machine_bind;
    }

    @Override
    public void findview() {
        mIv_back=findViewById(R.id.icon_iv_back);
        mTitle=findViewById(R.id.icon_title_name);
        mCurrMachine=findViewById(R.id.mf_machineBind_currMachine);
        mSection=findViewById(R.id.mf_machineBind_section);
        mRlv=findViewById(R.id.mf_machineBind_machineRlv);
        mTvRight=findViewById(R.id.icon_iv_right_Tv);
    }

    @Override
    public void init() {
        mThis=this;
        mTitle.setText(R.string.mf_machineBind);
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        Intent intent=getIntent();
        if (intent!=null){
            // "paramString" is the section type sent to the server; "paramBoolean" shows the
            // delete button.
            sectionType=intent.getStringExtra("paramString");
            isShowClear=intent.getBooleanExtra("paramBoolean",false);
        }

        mTvRight.setText(AppUtil.getRessString(R.string.common_delet));
        if (isShowClear)mTvRight.setVisibility(View.VISIBLE);

        spObjectUtils=new SpObjectUtils(mThis);
        // The key includes the user id, so each user keeps a separate binding.
        mPData=spObjectUtils.getObject(CacheConstants.MACHINE_BIND+ UserManager.getInstances(mThis).getUserId(),ParameterData.class);
        if (mPData!=null)mCurrMachine.setText(mPData.getName());

        // Picker styling from a local JSON file; options stays null if it can't be read, and the
        // picker is then built with null.
        BeanOptions beanOptions= FastJsonUtils.getLocalSingleBean(this,"op_audit_cycle_style.json",BeanOptions.class);
        if (beanOptions!=null&&beanOptions.getData()!=null){
            options=beanOptions.getData();
        }

        GridLayoutManager manager=new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false);
        mAdapter=new MachineBindAdapter(mThis);
        // The adapter gets the current binding, possibly null.
        mAdapter.setParameterData(mPData);
        mRlv.setLayoutManager(manager);
        mRlv.setAdapter(mAdapter);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });
        mSection.setTextViewItemListener(v -> {
            initSectionId();
        });
        mTvRight.setOnClickListener(v -> {
            // Storing null under the key drops this user's binding; the activity then ends with
            // result 12, the same code as a new binding.
            spObjectUtils.setObject(CacheConstants.MACHINE_BIND+UserManager.getInstances(mThis).getUserId(),
                    null);
            setResult(12);
            mThis.finish();
        });
        mAdapter.setParamCallBack((position, data, viewHolder) -> {
            ParameterData parameterData= (ParameterData) data;
            // The first binding clones the tapped entry. Later ones overwrite id, name and refKey
            // in place and keep the stored object's other fields.
            if (mPData==null){
                mPData=parameterData.clone();
            }else {
                mPData.setId(parameterData.getId());
                mPData.setName(parameterData.getName());
                mPData.setRefKey(parameterData.getRefKey());
            }
            spObjectUtils.setObject(CacheConstants.MACHINE_BIND+
                            UserManager.getInstances(mThis).getUserId(),
                    mPData);
            setResult(12);
            mThis.finish();
        });
    }

    @Override
    protected void loadDown() {
        getMachineBySectionType();
    }

    private void getMachineBySectionType(){
        BeanMachineBySectionType dataCondition=new BeanMachineBySectionType();
        dataCondition.sectionType=StringUtil.removeStrNull(sectionType);
        DialogManger.showLoadingDialog(mThis);
        // The loading dialog is dismissed on both paths; an error changes nothing else, so earlier
        // lists stay shown.
        Vollytools.getInstance(mThis).JsonPost(dataCondition, new MyCallback<String>() {
            @Override
            public void onError(int status, String datas) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String datas) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Only the success code rebuilds the lists; another code or an exception while
                    // parsing leaves them as they were.
                    if (FastJsonUtils.getIntCode(datas)==Global.JSON_NET_SUCC){
                        als=FastJsonUtils.getSingleBean(datas,BeanMachineBySectionTypeALS.class);
                        if (als!=null&&als.getData()!=null){
                            // A successful reply rebuilds all three structures from scratch.
                            if (mBeanDataSection==null){
                                mBeanDataSection=new ArrayList<>();
                            }else {
                                mBeanDataSection.clear();
                            }
                            // The all row carries id -1, which the picker callback reads as show
                            // every group.
                            mBeanDataSection.add(new BeanData(AppUtil.getRessString(R.string.common_all),-1l));
                            if (sectionMap==null)sectionMap=new HashMap<>();
                            else sectionMap.clear();
                            if (showDatas==null)showDatas=new ArrayList<>();
                            else showDatas.clear();
                            for (int i=0;i<als.getData().size();i++){
                                BeanMachineBySectionTypeALS.DataBean dataBean=als.getData().get(i);
                                // Picker rows use the group index as id. Example: groups A with
                                // two machines and B with none give rows all(-1), A("0"), B("1"),
                                // and showDatas holds two groups, A with two machine entries.
                                mBeanDataSection.add(new BeanData(dataBean.getTypeCode(),""+i));
                                // A group entry takes its index as id and the type code as both
                                // name and refKey.
                                ParameterData parameterData=new ParameterData(i,dataBean.getTypeCode(),
                                        dataBean.getTypeCode());
                                parameterData.setParameterDatas(new ArrayList<>());
                                showDatas.add(parameterData);
                                sectionMap.put(dataBean.getTypeCode(),parameterData);
                                if (StringUtil.isNotNUllEmpty(dataBean.getMcList())){
                                    for (BeanMachineBySectionTypeALS.DataBean.McListBean mcItem:
                                            dataBean.getMcList()) {
                                        // Each machine entry carries machineId, machineName and
                                        // its group's type code.
                                        parameterData.getParameterDatas().add(new ParameterData(
                                                mcItem.getMachineId(),mcItem.getMachineName(),
                                                dataBean.getTypeCode()));
                                    }
                                }
                            }
                            mAdapter.setDatas(showDatas);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void initSectionId() {
        // Before any data arrives, a tap starts another fetch and returns; the picker opens only
        // on a later tap.
        if (mBeanDataSection==null){
            getMachineBySectionType();
            return;
        }
        if (options!=null)options.setTitleText("");
        if (pvOptionsSection==null){
            // The picker is built once and reused by later taps.
            pvOptionsSection = PickerDialog.initOneOptionPicker(this, options,
                    mBeanDataSection, list -> {
                        // The callback reads the chosen row's name at index 0 and its id at index
                        // 1.
                        if (list!=null&&list.size()>1){
                            long id= StringUtil.stringToLong(list.get(1));
                            String name=StringUtil.removeStrNull(list.get(0));
                            // -1 clears the label and shows all groups. Otherwise the group is
                            // looked up by name, and a name missing from sectionMap passes null to
                            // setData.
                            if (id==-1){
                                mSection.setText("");
                                mAdapter.setDatas(showDatas);
                                mAdapter.notifyDataSetChanged();
                            }else if (sectionMap!=null){
                                mSection.setText(name);
                                mAdapter.setData(sectionMap.get(name));
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
        if (pvOptionsSection!=null) pvOptionsSection.show();
    }
}
