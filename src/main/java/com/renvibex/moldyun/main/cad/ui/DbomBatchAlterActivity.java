/*
 * Lets the user set part source, material, hardness, part classification, handling way and a
 * remark for a batch of pending DBOM items, then submits them in one request. init reads a detail
 * item and an id string from the Intent, prefills the labels and the request bean, and builds the
 * right-hand side drawer. Tapping a field calls loadCondition, which fills sideDataList (locally
 * for part class, otherwise from a network request) and opens the drawer. Closing the drawer with
 * a confirmed choice writes the id and name back according to currType. The submit icon posts the
 * bean and finishes with result 1001 on success.
 */
package com.renvibex.moldyun.main.cad.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cad.bean.BeanDbomAlterCondition;
import com.renvibex.moldyun.main.cad.bean.BeanDbomBatchUpdataPart;
import com.renvibex.moldyun.main.cad.bean.BeanDbomDetailALS;
import com.renvibex.moldyun.main.cad.bean.BeanDbomMaterialALS;
import com.renvibex.moldyun.main.cad.bean.BeanDbomPartDealWayALS;
import com.renvibex.moldyun.main.cad.bean.BeanDbomPartHrcALS;
import com.renvibex.moldyun.main.cad.bean.BeanDbomPartSourceALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

public class DbomBatchAlterActivity extends BaseActivity {
    private String tag = TAG + "DbomBatchAlterActivity";
    private DbomBatchAlterActivity mthis;

    //back 返回图标
    private ImageView mIv_back;
    private ImageView mIv_back2;

    //标题栏文字
    private TextView mTitle;
    //标题右边更多操作
    private ImageView mMore;

    //抽屉
    private DrawerLayout mDrawer;
    private LinearLayout mNavigationView;
    private SideCommonLayout mSideView;
    private SideMenuParam mMenuparam;
    /**
     * Prefix joined with a condition type to form the per-field key in SideConstant, e.g. key +
     * 1002 gives "cadDdomAudit1002" for part source; the same key is used to clear, fill and read
     * back a selection.
     */
    private String key = "cadDdomAudit";
    private List<SideSearchData> sideDataList;

    private TextView mPartSource;
    private TextView mMaterial;
    private TextView mHrc;
    private TextView mPartClass;
    private TextView mDealWay;
    private EditText mRemark;
    private TextView mRemarkNum;

    /**
     * Item passed in as "paramObject"; when present its current values prefill both the labels and
     * the request bean, otherwise every field starts empty.
     */
    private BeanDbomDetailALS.DataBean showData;

    /**
     * These codes are sent as the request's condition type, appended to key, and used as switch
     * cases on currType, so each must stay distinct.
     */
    private final int partSource = 1002;//配件来源
    private final int material = 1007;  //材料
    private final int hrc = 1004;  //硬度
    private final int partClass = 1005;  //配件分类
    private final int dealWay = 1006;  //处理方式

    /**
     * Field whose drawer is being filled, set by loadCondition and read later by the response and
     * drawer-close callbacks, so tapping another field before a response arrives sends that
     * response into the newer field's branch.
     */
    private int currType;

    /**
     * Id string from "paramString"; submitEdit passes it through cutStartEndMark with a comma for
     * both ends before sending.
     */
    private String paramIds;

    /**
     * Request body that collects every chosen id and the remark; it is created in init and changed
     * in place until submit.
     */
    private BeanDbomBatchUpdataPart bean;


    @Override
    public int setview() {
        return R.layout.activity_dbom_batch_alter;
    }

    @Override
    protected void loadDown() {

    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mIv_back2 = findViewById(R.id.icon_iv_back2);

        mTitle = findViewById(R.id.icon_title_name);
        mMore = findViewById(R.id.icon_iv_right2);

        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);

        mPartSource = findViewById(R.id.batch_cadDbom_partSource);
        mMaterial = findViewById(R.id.batch_cadDbom_material);
        mHrc = findViewById(R.id.batch_cadDbom_Hrc);
        mPartClass = findViewById(R.id.batch_cadDbom_partClass);
        mDealWay = findViewById(R.id.batch_cadDbom_dealWay);
        mRemark = findViewById(R.id.batch_cadDbom_remark);
        mRemarkNum = findViewById(R.id.batch_cadDbom_remarkNum);
    }

    @Override
    public void init() {
        this.mthis = this;

        Intent intent = getIntent();
        if (intent != null) {
            showData = (BeanDbomDetailALS.DataBean) intent.getSerializableExtra("paramObject");
            paramIds = intent.getStringExtra("paramString");
        }

        //set 标题栏
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(AppUtil.getRessString(R.string.cad_dbom_batch_alter));
        mMore.setImageResource(R.mipmap.nav_ic_submission);

        // The bean has to exist before initViewData, which writes the prefilled ids into it.
        bean = new BeanDbomBatchUpdataPart();
        if (showData != null) {
            this.initViewData();
        }
        // A missing id string is stored as "" so dbomPendingIdList is never null when submitEdit
        // reads it.
        bean.dbomPendingIdList = (paramIds == null) ? "" : paramIds;

        //侧拉菜单父布局设置
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>(); //数据
        // Swiping cannot open the right drawer; it opens only through openMenu after a list is
        // loaded.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);//禁止滑动
        mSideView = new SideCommonLayout(mthis, mMenuparam, SideCommonLayout.VERTICAL);
        // Only one entry can be checked, so each field gets a single id.
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);
    }

    /**
     * Copies each display name to its label and the matching id to the bean, so an unchanged field
     * is still submitted with its current value.
     */
    private void initViewData() {
        mPartSource.setText(showData.getPartSource());
        bean.partSourceId = showData.getPartSourceId();

        mMaterial.setText(showData.getMaterial());
        bean.materialId = showData.getMaterialId();

        mHrc.setText(showData.getHrc());
        bean.hrcId = showData.getHrcId();

        mPartClass.setText(showData.getdBomPartTypeStr());
        // The int part type is turned into a string, e.g. 2 becomes "2", the same form as the ids
        // built in initPartClass.
        bean.pendingBomStatus = showData.getdBomPartType() + "";

        mDealWay.setText(showData.getDealWay());
        bean.dealId = showData.getDealId();

        mRemark.setText(showData.getRemark());
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mthis.finish());
        mMore.setOnClickListener(view -> submitEdit());

        mPartSource.setOnClickListener(view -> loadCondition(partSource));
        mMaterial.setOnClickListener(view -> loadCondition(material));
        mHrc.setOnClickListener(view -> loadCondition(hrc));
        mPartClass.setOnClickListener(view -> loadCondition(partClass));
        mDealWay.setOnClickListener(view -> loadCondition(dealWay));
        mRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 255, e.g. "12/255"; this listener only displays
                // the count.
                mRemarkNum.setText(editable.length() + "/255");
            }
        });
        mSideView.setCloseMenuCallBack(new SideCommonLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean isLoadData) {
                // isLoadData is true when the user confirmed a choice; the id and name are then
                // read from SideConstant under key + currType and routed to the field that opened
                // the drawer. The drawer closes in both cases.
                if (isLoadData) {
                    String sideConstantKey = key + currType;
                    String id = SideConstant.getSideConstantId(sideConstantKey, false, true);
                    String name = SideConstant.getSideConstantName(sideConstantKey, true);
                    switch (currType) {
                        case partSource:
                            bean.partSourceId = id;
                            mPartSource.setText(name);
                            break;
                        case material:
                            bean.materialId = id;
                            mMaterial.setText(name);
                            break;
                        case hrc:
                            bean.hrcId = id;
                            mHrc.setText(name);
                            break;
                        case partClass:
                            bean.pendingBomStatus = id;
                            mPartClass.setText(name);
                            break;
                        case dealWay:
                            bean.dealId = id;
                            mDealWay.setText(name);
                            break;
                    }
                }
                closeMenu();
            }
        });
    }

    /**
     * Clears the list and the stored selection for this field and points SideConstant.KEY_TEN at
     * its key. Part class is built locally and returns early; the other four types are fetched
     * with a loading dialog.
     */
    private void loadCondition(int KeyType) {
        currType = KeyType;
        if (sideDataList != null) sideDataList.clear();
        SideConstant.removeSideOneData(key + KeyType);
        SideConstant.KEY_TEN = key + KeyType;

        if (KeyType == partClass) {
            this.initPartClass();
            return;
        }
        DialogManger.showLoadingDialog(mthis, AppUtil.getRessString(R.string.common_laoding));
        BeanDbomAlterCondition condition = new BeanDbomAlterCondition();
        condition.setConditionType(KeyType);
        // The material request sends an empty ruleIds.
        if (KeyType == material) {
            condition.ruleIds = "";//不传值
        }
        Vollytools.getInstance(mthis).JsonPost(condition, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int msg = FastJsonUtils.getIntCode(response);
                    if (msg == Global.JSON_NET_SUCC) {
                        // Switches on currType as it is when the response arrives, not on the
                        // KeyType that started the request.
                        switch (currType) {
                            case partSource:
                                initPartSource(response);
                                break;
                            case material:
                                initMaterial(response);
                                break;
                            case hrc:
                                initHrc(response);
                                break;
                            // Never reached from here, because part class returns before any
                            // request is made.
                            case partClass:
                                break;
                            case dealWay:
                                initDealWay(response);
                                break;
                        }
                        //刷新列表
                        String sideConstantKey = key + currType;
                        // The stored selection is cleared again before the new list is shown, so
                        // the drawer opens with nothing checked.
                        SideConstant.removeSideOneData(sideConstantKey);
                        mSideView.setMenuDataList(sideDataList);
                        // An empty result still opens the drawer, after a toast saying there is no
                        // data.
                        if (sideDataList.size() == 0) ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_sideSerachNodata));
                        openMenu();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern as initHrc, initPartSource and initMaterial: parse into the typed bean, clear
     * sideDataList, convert the data with AnnotationUtils.copyList and append the result. If the
     * response has no data the list stays empty.
     */
    private void initDealWay(String response) throws Exception {
        BeanDbomPartDealWayALS entity = FastJsonUtils.getSingleBean(response, BeanDbomPartDealWayALS.class);
        if (entity != null && entity.getData() != null) {
            List<BeanDbomPartDealWayALS.DataBean> dataList = entity.getData();
            if (sideDataList != null) sideDataList.clear();
            List listCopy = AnnotationUtils.copyList(dataList);
            if (listCopy != null) sideDataList.addAll(listCopy);
        }
    }

    private void initHrc(String response) throws Exception {
        BeanDbomPartHrcALS entity = FastJsonUtils.getSingleBean(response, BeanDbomPartHrcALS.class);
        if (entity != null && entity.getData() != null) {
            List<BeanDbomPartHrcALS.DataBean> dataList = entity.getData();
            if (sideDataList != null) sideDataList.clear();
            List listCopy = AnnotationUtils.copyList(dataList);
            if (listCopy != null) sideDataList.addAll(listCopy);
        }
    }

    private void initPartSource(String response) throws Exception {
        BeanDbomPartSourceALS entity = FastJsonUtils.getSingleBean(response, BeanDbomPartSourceALS.class);
        if (entity != null && entity.getData() != null) {
            List<BeanDbomPartSourceALS.DataBean> dataList = entity.getData();
            if (sideDataList != null) sideDataList.clear();
            List listCopy = AnnotationUtils.copyList(dataList);
            if (listCopy != null) sideDataList.addAll(listCopy);
        }
    }

    private void initMaterial(String response) throws Exception {
        BeanDbomMaterialALS entity = FastJsonUtils.getSingleBean(response, BeanDbomMaterialALS.class);
        if (entity != null && entity.getData() != null) {
            List<BeanDbomMaterialALS.DataBean> dataList = entity.getData();
            if (sideDataList != null) sideDataList.clear();
            List listCopy = AnnotationUtils.copyList(dataList);
            if (listCopy != null) sideDataList.addAll(listCopy);
        }
    }

    /**
     * Builds five fixed entries in the order 2, 1, 0, 3, -1. Each label is the resource name from
     * StatusUtils.getDbomPartType plus the "part" string, and each id is what ends up in
     * pendingBomStatus.
     */
    private void initPartClass() {
        String part = AppUtil.getRessString(R.string.part);
        if (sideDataList != null) sideDataList.clear();
        sideDataList.add(new SideSearchData(key + currType, "2", AppUtil.getRessString(StatusUtils.getDbomPartType(2)[0]) + part));
        sideDataList.add(new SideSearchData(key + currType, "1", AppUtil.getRessString(StatusUtils.getDbomPartType(1)[0]) + part));
        sideDataList.add(new SideSearchData(key + currType, "0", AppUtil.getRessString(StatusUtils.getDbomPartType(0)[0]) + part));
        sideDataList.add(new SideSearchData(key + currType, "3", AppUtil.getRessString(StatusUtils.getDbomPartType(3)[0]) + part));
        sideDataList.add(new SideSearchData(key + currType, "-1", AppUtil.getRessString(StatusUtils.getDbomPartType(-1)[0]) + part));

        mSideView.setLab(false);
        mSideView.setMenuDataList(sideDataList);

        openMenu();
    }

    /**
     * 保存修改
     */
    private void submitEdit() {
        // The remark is trimmed before the empty check; blanks are turned into null only after the
        // check, so the check sees "" rather than null.
        bean.remark = mRemark.getText().toString().trim();
        bean.dbomPendingIdList = StringUtil.cutStartEndMark(bean.dbomPendingIdList, ",", ",");
        // Stops with a toast when HasParameterIsEmpty reports a missing parameter, and nothing is
        // sent.
        if (bean.HasParameterIsEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_alter_content));
            return;
        }
        // A blank remark is sent as null, not as an empty string.
        if (!StringUtil.isNotNUllEmpty(bean.remark)) bean.remark = null;
        DialogManger.showLoadingDialog(mthis, AppUtil.getRessString(R.string.now_submit));
        Vollytools.getInstance(mthis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int msg = FastJsonUtils.getIntCode(response);
                    if (msg == Global.JSON_NET_SUCC) {
                        // Result code 1001 lets the calling screen know the batch was changed.
                        setResult(1001);
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_altersucc));
                        mthis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void closeMenu() {
        mDrawer.closeDrawer(Gravity.END);
    }

    public void openMenu() {
        mDrawer.openDrawer(Gravity.END);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open drawer and finishes the activity only when the drawer is shut;
        // returning false stops the default handling for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mSideView.isSideOpen()) {
                closeMenu();
            } else {
                mthis.finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
