/*
 * Lets the user pick several machines, grouped by process type or by resource group, and saves the
 * picked machines per user and query type. The intent's query type decides which request loadDown
 * sends, and the response is turned into two-level ParameterData groups. mParameterDatas keeps the
 * full list, mShowDatas the filtered list, and sectionMap or the adapter's map holds the selection
 * keyed by group refKey. Typing feeds a subject that is debounced by 400 ms before searchMachine
 * filters the groups. Confirming flattens the selection into mPData, writes it to SpObjectUtils
 * and finishes with result 15.
 */
package com.renvibex.moldyun.main.common.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.bean.BeanMachineByResGroup;
import com.renvibex.moldyun.main.common.bean.BeanMachineByResGroupALS;
import com.renvibex.moldyun.main.common.bean.BeanMachineBySectionType;
import com.renvibex.moldyun.main.common.bean.BeanMachineBySectionTypeALS;
import com.renvibex.moldyun.main.common.dao.MachineBindMultipleAdapter;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/*
 * 设备多选界面
 * */
public class MachineBindMultipleActivity extends BaseActivity {
    private MachineBindMultipleActivity mThis;
    public ImageView mSearchIcon;
    public EditText mSearchInput;
    private ImageView mSearchDelete;
    private ImageView mIv_back;
    private TextView mTitle;
    private RecyclerView mRlv;
    private MachineBindMultipleAdapter mAdapter;
    /**
     * Selection keyed by group refKey, with each value holding the chosen child machines; the same
     * map object is handed to the adapter, so clearing it clears the adapter's selection.
     */
    private Map<String, List<ParameterData>> sectionMap;
    private String sectionType;
    /**
     * Search text from the previous searchMachine call, used to decide whether the next filter can
     * narrow the current list or must start again from the full one.
     */
    private String lastKey;
    /**
     * One of "MbM_Qt0", "MbM_Qt1" or "MbM_Qt2"; it picks the request in loadDown and is also part
     * of the storage key.
     */
    private String queeryType;
    private SpObjectUtils spObjectUtils;
    /**
     * Previous selection, either passed in or read from storage; its child list is rebuilt from
     * the adapter's map when the user confirms.
     */
    private ParameterData mPData;
    private TextView mOpL;
    private TextView mOpR;
    private CheckBox opCheckAll;
    /**
     * True while the search text is non-empty; item callbacks skip the check-all recount during
     * that time.
     */
    private boolean isSearch;
    /**
     * Groups the adapter currently shows; it is refilled in place, so the adapter and this field
     * keep pointing at the same list.
     */
    private List<ParameterData> mShowDatas;
    private List<ParameterData> mParameterDatas;//存储从网络获取的设备列表
    protected BeanOptions.DataBean options;
    /**
     * Subscription to the debounced search stream, disposed in onDestroy.
     */
    private Disposable searchDisposable;

    @Override
    public int setview() {
        return R.layout.activity_machine_bind_multiple;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mRlv = (RecyclerView) findViewById(R.id.machineBind_machineRlv);
        mSearchIcon = (ImageView) findViewById(R.id.search_icon);
        mSearchInput = (EditText) findViewById(R.id.search_input);
        mSearchDelete = (ImageView) findViewById(R.id.search_delete);
        mOpL = findViewById(R.id.baseHL_opL);
        mOpR = findViewById(R.id.baseHL_opR);
        opCheckAll = findViewById(R.id.baseHL_CheckAll);
    }

    @Override
    public void init() {
        mThis = MachineBindMultipleActivity.this;
        mTitle.setText(R.string.common_seleMachine);
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        initPublishSubject();
        Intent intent = getIntent();
        if (intent != null) {
            sectionType = intent.getStringExtra("paramString");
            queeryType = intent.getStringExtra("MachineBindType");
            mPData = (ParameterData) intent.getSerializableExtra("paramObject");
        }
        // A missing or empty type falls back to the process-type query.
        if (!StringUtil.isNotNUllEmpty(queeryType)) {
            queeryType = "MbM_Qt0";
        }
        mOpL.setText(AppUtil.getRessString(R.string.common_clear));
        spObjectUtils = new SpObjectUtils(mThis);
        // With no selection passed in, the last saved one is read back, using the same key that
        // convertingLocalStorage writes.
        if (mPData == null) {
            mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND_MULTIPLE + UserManager.getInstances(mThis).getUserId(queeryType), ParameterData.class);
        }
        sectionMap = new HashMap<>();
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null && beanOptions.getData() != null) {
            options = beanOptions.getData();
        }
        mShowDatas = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        mAdapter = new MachineBindMultipleAdapter(mThis);
        mRlv.setLayoutManager(manager);
        mRlv.setAdapter(mAdapter);
        if (StringUtil.isNotNUllEmpty(mPData)) {
            // Preselection is rebuilt on the main thread, as it fills the adapter's map and notifies
            // it, and only when a saved or passed selection exists.
            initBeforData();
        }
    }

    /**
     * Groups the flat saved list by each item's refKey. For example, A and B with refKey "X" and C
     * with "Y" become {"X": [A, B], "Y": [C]}, which is the shape the adapter and check-all use.
     */
    private void initBeforData() {
        if (StringUtil.isNotNUllEmpty(mPData.getParameterDatas())) {
            for (ParameterData temp : mPData.getParameterDatas()) {
                List<ParameterData> tempList = sectionMap.get(temp.getRefKey());
                if (StringUtil.isNotNUllEmpty(tempList)) {
                    tempList.add(temp);
                } else {
                    List<ParameterData> paramDatas = new ArrayList<>();
                    paramDatas.add(temp);
                    sectionMap.put(temp.getRefKey(), paramDatas);
                }
            }
        }
        mAdapter.setSeleDatas(sectionMap);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        // Clears the whole selection, including groups hidden by the current search.
        mOpL.setOnClickListener(v -> {
            sectionMap.clear();
            mAdapter.setSeleDatas(sectionMap);
            mAdapter.notifyDataSetChanged();
        });
        // Saves before finishing, so the caller sees result 15 after storage is already updated.
        mOpR.setOnClickListener(v -> {
            convertingLocalStorage();
            setResult(15);
            mThis.finish();
        });
        // Each item toggle recounts whether every shown group is fully selected, except while
        // searching, when check-all is hidden.
        mAdapter.setParamCallBack((key, obj) -> {
            if (isSearch) return;
            changeCheckAllStatus();
        });
        // Checking replaces the selection with every shown group's full child list under its
        // refKey. Unchecking drops everything.
        opCheckAll.setOnClickListener(v -> {
            if (opCheckAll.isChecked()) {
                mAdapter.getSeleDatas().clear();
                for (ParameterData temp : mShowDatas) {
                    if (StringUtil.isNotNUllEmpty(temp.getParameterDatas())) {
                        mAdapter.getSeleDatas().put(temp.getRefKey(), temp.getParameterDatas());
                    }
                }
            } else {
                mAdapter.getSeleDatas().clear();
            }
            mAdapter.notifyDataSetChanged();
        });
        //清除搜索框内容
        mSearchDelete.setOnClickListener(v -> {
            mSearchInput.setText("");
        });
        //搜索功能初始化
        ListenerUtils.addTextChangedListener(mSearchInput, s -> {
            subject.onNext(s.toString());
            if (!mSearchInput.isEnabled()) return;
            if (StringUtil.isNotNUllEmpty(s.toString()) && mSearchDelete.getVisibility() == View.GONE) {
                mSearchDelete.setVisibility(View.VISIBLE);
                opCheckAll.setVisibility(View.GONE);
            } else if (!StringUtil.isNotNUllEmpty(s.toString()) && mSearchDelete.getVisibility() == View.VISIBLE) {
                mSearchDelete.setVisibility(View.GONE);
                opCheckAll.setVisibility(View.VISIBLE);
            }
        });
        // Only the last text typed within 400 ms reaches searchMachine, and it runs on the main
        // thread because it updates the adapter.
        searchDisposable = subject.debounce(400, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String inStr = (String) o;
                        searchMachine(inStr);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Stops a pending debounced search from touching views after the activity is gone.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    //选中的设备保存到本地存储
    private void convertingLocalStorage() {
        Map<String, List<ParameterData>> seleDatas = mAdapter.getSeleDatas();
        // An empty selection also replaces the earlier one, so a cleared screen saves none.
        if (seleDatas != null) {
            if (mPData == null)
                mPData = new ParameterData();
            // The old child list is replaced, not appended to, so machines deselected on this
            // screen drop out.
            mPData.setParameterDatas(new ArrayList<>());
            for (String temp : seleDatas.keySet()) {
                List<ParameterData> datas = seleDatas.get(temp);
                if (StringUtil.isNotNUllEmpty(datas)) {
                    mPData.getParameterDatas().addAll(datas);
                }
            }
        }
        // A null or empty result stores null under the key, so the next open starts with nothing
        // preselected.
        if (mPData != null && StringUtil.isNotNUllEmpty(mPData.getParameterDatas())) {
            spObjectUtils.setObject(CacheConstants.MACHINE_BIND_MULTIPLE + UserManager.getInstances(mThis).getUserId(queeryType), mPData);
        } else {
            spObjectUtils.setObject(CacheConstants.MACHINE_BIND_MULTIPLE + UserManager.getInstances(mThis).getUserId(queeryType), null);
        }
    }


    /**
     * Walks the shown groups that have children and compares each group's child count with the
     * count selected under its refKey. It stops at the first mismatch. Groups without children are
     * skipped, and with nothing shown the box ends up checked.
     */
    private void changeCheckAllStatus() {
        boolean allIsSel = true;
        for (ParameterData temp : mShowDatas) {
            Map<String, List<ParameterData>> seleDatas = mAdapter.getSeleDatas();
            if (seleDatas != null && StringUtil.isNotNUllEmpty(temp.getParameterDatas())) {
                int len1 = temp.getParameterDatas().size();
                int len2 = seleDatas.get(temp.getRefKey()) == null ? 0 : seleDatas.get(temp.getRefKey()).size();
                // For example, a group with 3 machines and 3 selected keeps it true. A next group
                // with 2 machines and 1 selected sets it false and ends the loop.
                allIsSel = len1 == len2 ? true : false;
            }
            if (!allIsSel) {
                break;
            }
        }
        opCheckAll.setChecked(allIsSel);
    }

    /**
     * Filters groups down to the children whose names contain the text. Groups with no match are
     * dropped, and an empty text restores the full list.
     */
    private void searchMachine(String inStr) {
        Logger.v(inStr);
        Logger.v(lastKey);
        // Before any data has arrived there is nothing to filter, and lastKey stays unchanged.
        if (!StringUtil.isNotNUllEmpty(mParameterDatas)) return;
        // If the new text extends the last one, the already filtered list is narrowed further.
        // Otherwise it resets to the full list first. For example, going from "ab" back to "a"
        // fails the contains test, so filtering restarts from all groups.
        if (StringUtil.isNotNUllEmpty(lastKey)) {
            if (!inStr.contains(lastKey)) {
                mShowDatas.clear();
                mShowDatas.addAll(mParameterDatas);
            }
        }
        lastKey = inStr;
        isSearch = StringUtil.isNotNUllEmpty(inStr);
        if (StringUtil.isNotNUllEmpty(inStr)) {
            List<ParameterData> filterSeleDatas = new ArrayList<>();
            for (ParameterData temp1 : mShowDatas) {
                // The matching children are set on the clone, not on temp1.
                ParameterData layer1 = temp1.clone();
                List<ParameterData> datas = temp1.getParameterDatas();
                if (StringUtil.isNotNUllEmpty(datas)) {
                    List<ParameterData> layer2 = new ArrayList<>();
                    for (ParameterData temp2 : datas) {
                        Logger.v(temp2.getName());
                        if (StringUtil.containString(temp2.getName(), inStr, true)) {
                            layer2.add(temp2);
                        }
                    }
                    if (layer2.size() > 0) {
                        layer1.setParameterDatas(layer2);
                        filterSeleDatas.add(layer1);
                    }
                }
            }
            mShowDatas.clear();
            mShowDatas.addAll(filterSeleDatas);
        } else {
            mShowDatas.clear();
            mShowDatas.addAll(mParameterDatas);
        }
        // The adapter receives mShowDatas itself, so it draws the list that was just refilled.
        mAdapter.setSearch(isSearch);
        mAdapter.setDatas(mShowDatas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadDown() {
        // Qt0 and Qt2 both query by process type, and Qt2 differs only by the restrict flag. Any
        // other value sends no request.
        switch (queeryType) {
            case "MbM_Qt0":
                getMachineBySectionType();
                break;
            case "MbM_Qt1":
                getMachineByResGroup();
                break;
            case "MbM_Qt2":
                getMachineBySectionType();
                break;
            default:
                break;
        }
    }

    //根据工序类型获取设备
    private void getMachineBySectionType() {
        BeanMachineBySectionType beanMachineBySectionType = new BeanMachineBySectionType();
        beanMachineBySectionType.sectionType = StringUtil.removeStrNull(sectionType);
        // Only the Qt2 query sends restrictFlag as 0. Other queries leave the bean's default.
        if ("MbM_Qt2".equals(queeryType)) {
            beanMachineBySectionType.restrictFlag = 0;
        }
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanMachineBySectionType, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String description) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                // The loading dialog is dismissed on both error and response. A response with a
                // non-success code, or one that fails to parse, leaves the list unchanged.
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanMachineBySectionTypeALS machineALS = FastJsonUtils.getSingleBean(response, BeanMachineBySectionTypeALS.class);
                        if (machineALS != null && machineALS.getData() != null) {
                            sectionMachineToParamData(machineALS.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds the full list from the response. Each process type becomes a group, numbered by its
     * position and keyed by its type code, with its machines as children.
     */
    private void sectionMachineToParamData(List<BeanMachineBySectionTypeALS.DataBean> datas) {
        mParameterDatas = new ArrayList<>();
        mShowDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            BeanMachineBySectionTypeALS.DataBean temp = datas.get(i);
            ParameterData layer1 = new ParameterData(i, temp.getTypeCode(), temp.getTypeCode());//按工序分类的设备
            mParameterDatas.add(layer1);
            layer1.setParameterDatas(new ArrayList<>());
            List<BeanMachineBySectionTypeALS.DataBean.McListBean> mcList = temp.getMcList();
            if (mcList != null) {
                for (BeanMachineBySectionTypeALS.DataBean.McListBean temp2 : mcList) {
                    // Each child gets the group's refKey as its third argument, which is the key
                    // initBeforData and check-all use to file it.
                    layer1.getParameterDatas().add(new ParameterData(temp2.getMachineId(), temp2.getMachineName(), layer1.getRefKey()));//设备
                }
            }
        }
        // A fresh load shows every group, dropping any earlier search filter from mShowDatas.
        mShowDatas.addAll(mParameterDatas);
        mAdapter.setDatas(mShowDatas);
        mAdapter.notifyDataSetChanged();
    }

    //根据设备组查询设备
    private void getMachineByResGroup() {
        BeanMachineByResGroup beanMachineByResGroup = new BeanMachineByResGroup();
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanMachineByResGroup, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String description) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanMachineByResGroupALS machineALS = FastJsonUtils.getSingleBean(response, BeanMachineByResGroupALS.class);
                        if (machineALS != null && machineALS.getData() != null) {
                            resGroupMachineToParamData(machineALS.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same conversion as sectionMachineToParamData, but groups come from resource groups, and
     * their refKey is the group id formatted by numToStrRemoveZero.
     */
    private void resGroupMachineToParamData(List<BeanMachineByResGroupALS.DataBean> datas) {
        mParameterDatas = new ArrayList<>();
        mShowDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            //按设备组分类的设备
            BeanMachineByResGroupALS.DataBean temp = datas.get(i);
            ParameterData layer1 = new ParameterData(temp.getResourceGroupId(),
                    temp.getGroupName(), StringUtil.numToStrRemoveZero(temp.getResourceGroupId(), ""));
            mParameterDatas.add(layer1);
            layer1.setParameterDatas(new ArrayList<>());
            List<BeanMachineByResGroupALS.DataBean.EmsMachineList> emsMachineList = temp.getEmsMachineList();
            if (emsMachineList != null) {
                for (BeanMachineByResGroupALS.DataBean.EmsMachineList temp2 : emsMachineList) {
                    //设备
                    layer1.getParameterDatas().add(new ParameterData(temp2.getMachineId(), temp2.getMachineName(), layer1.getRefKey()));
                }
            }
        }
        mShowDatas.addAll(mParameterDatas);
        mAdapter.setDatas(mShowDatas);
        mAdapter.notifyDataSetChanged();
    }
}
