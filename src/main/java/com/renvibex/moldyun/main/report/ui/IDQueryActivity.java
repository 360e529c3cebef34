/*
 * Shows the lookup results for a scanned ID as one tab per returned entry. init reads the ID and
 * its query type from the launching intent into static fields, and shows a placeholder when there
 * is no ID. loadDown then posts the query, and on success initFragment builds one IdQueryFragment
 * per entry into a ViewPager linked to a TabLayout. An indicator image per tab is shown only for
 * the selected page. The title button sends the current ID to a bound PC endpoint and prompts the
 * user to bind by scanning when no endpoint is stored or the server rejects it.
 */
package com.renvibex.moldyun.main.report.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.report.bean.BeanIDQuerySendIdPc;
import com.renvibex.moldyun.main.report.bean.BeanIdQuerySchedule;
import com.renvibex.moldyun.main.report.bean.BeanIdQueryTabALS;
import com.renvibex.moldyun.main.report.dao.IdQueryFragmenrtPagerAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Activity whose views are bound in findview, set up in init, wired in setEvents and filled by
 * loadDown's network call.
 */
public class IDQueryActivity extends BaseActivity {

    public static final int BAR_QCODE=1002;
    public static final int NFC=1001;

    private ImageView iv_back;
    private TextView mTitle;
    private IDQueryActivity mThis;
    private ImageView mSendId,mScanner;
    private TabLayout mTab;
    private ViewPager mViewpage;
    private TextView mIdNo;
    private LinearLayout mNoData;
    private CheckBox mNoDataIcon;
    private TextView mNoDataText;
    private LinearLayout mIdQuery;
    private RxPermissions rxPermissions;
    /**
     * Parsed response of the last successful query. Its data list supplies the tabs and fragments.
     */
    private BeanIdQueryTabALS queryTabALS;
    private List<BeanIdQueryTabALS.DataBean>tabList;
    private List<IdQueryFragment>fragmentList;
    /**
     * One entry per tab in tab order, holding that tab's indicator image or null, so index j
     * always lines up with page j.
     */
    private List<ImageView> imageViews;
    /**
     * One dialog configuration is reused for both binding prompts. Only its content is changed
     * before each showing.
     */
    private DialogParam dialogParam;

    private String tag=TAG+"IDQueryActivity";

    /**
     * Static, so the query type and ID are shared across instances and survive until the next init
     * overwrites them.
     */
    public static int idQueryType;
    /**
     * TabKey and TitleKey are the map keys used to read the tab's custom view and its indicator
     * image from the adapter's getTabView result.
     */
    public static String idNo,TabKey="tabkey",TitleKey="titleKey";

    @Override
    public int setview() {
        return R.layout.activity_id_query;
    }

    @Override
    public void findview() {
        iv_back=findViewById(R.id.iv_back);
        mTitle=findViewById(R.id.title_name);
        mSendId=findViewById(R.id.iv_title_right_search);
        mTab=findViewById(R.id.IDQuery_tab);
        mViewpage=findViewById(R.id.IDQuery_viewpage);
        mScanner=findViewById(R.id.IDQuery_scanner);
        mIdNo=findViewById(R.id.IDQueryNo);
        mNoData=findViewById(R.id.scanner_nodata);
        mNoDataIcon=findViewById(R.id.scanner_nodata_icon_ckb);
        mNoDataText=findViewById(R.id.scanner_nodata_text);
        mIdQuery=findViewById(R.id.IDQuery);
    }

    @Override
    public void init() {
        iv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(AppUtil.getRessString(R.string.IDQuery));
        mSendId.setImageResource(R.mipmap.nav_ic_transmit);
        mSendId.setVisibility(View.INVISIBLE);
        mSendId.setVisibility(View.VISIBLE);
        mThis=IDQueryActivity.this;
        rxPermissions=new RxPermissions(mThis);
        imageViews=new ArrayList<>();
        Intent intent=getIntent();
        // When the intent lacks the ID extra, getStringExtra returns null and the type defaults to
        // 0. A stale ID from an earlier instance is therefore cleared.
        if (intent!=null){
            idNo=intent.getStringExtra("IdQueryToWeChatID");
            idQueryType=intent.getIntExtra("IdQueryToWeChatScannerType",0);
        }
        fragmentList=new ArrayList<>();
        if (idNo!=null&& !idNo.isEmpty())
            mIdNo.setText(idNo);
        if (idNo==null||idNo.isEmpty()){
            // An empty error string selects the first-data hint with the icon unchecked.
            setNoDataHint(true,"");
        }
        dialogParam=new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
        dialogParam.setBackCancel(false);
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_binding));
    }

    @Override
    public void setEvents() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mThis.finish();
            }
        });
        mViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Shows only the indicator whose index equals the selected page and hides the
                // rest. Null slots stand for tabs without a custom view and are skipped.
                if (imageViews!=null&&imageViews.size()>0){
                    for (int j = 0; j < imageViews.size(); j++) {
                        ImageView view=imageViews.get(j);
                        if (view!=null){
                            Logger.v(TAG,"i:"+j+"   position:"+i);
                            view.setVisibility(i==j?View.VISIBLE:View.GONE);
                        }
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Camera permission is requested each time the button is tapped. When it is granted, the
        // scanner opens in ID-query mode and this screen finishes. When it is refused, nothing
        // happens.
        mScanner.setOnClickListener(view -> rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
            if (granted){
                Intent intent1=new Intent(mThis, HsmScanActivity.class);
                intent1.putExtra(Global.INTENT_SCANNER,Global.SCANNER_IDQUERY);
                startActivity(intent1);
                mThis.finish();
            }
        }));
        mSendId.setOnClickListener(view -> {
            // No stored send endpoint means no PC is bound. The user is asked to bind, and
            // confirming opens the scanner without the ID-query extra.
            if(!StringUtil.isNotNUllEmpty(URL_M4.GFSIdQuerySendIdToPc)){
                dialogParam.setContent(AppUtil.getRessString(R.string.IDQueryNoBindingPC));
                DialogManger.showNormalDialog(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String stats, DialogInterface dialog, int whick) {
                        if (whick==DialogInterface.BUTTON_POSITIVE)
                            startActivity(new Intent(mThis, HsmScanActivity.class));
                        dialog.dismiss();
                    }
                });
                return;
            }
            // Sending needs a current ID, so a missing one only shows a toast.
            if (idNo==null||idNo.isEmpty()){
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.IDQuerySendIdEmptyHint));
                return;
            }
            //发送Id到PC端
            sendIdToPC(idNo);
        });
    }

    /**
     * Posts the ID to the PC endpoint behind a loading dialog, which is dismissed on both the
     * error and response paths.
     */
    private void sendIdToPC(String id) {
        DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_send));
        BeanIDQuerySendIdPc bean=new BeanIDQuerySendIdPc();
        bean.ID=id;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorType, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String success) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Three outcomes: success shows a toast, code 22048 forces rebinding, and any
                    // other code shows the server's message.
                    int code=FastJsonUtils.getIntCode(success);
                    if (code== Global.JSON_NET_SUCC){
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.IDQuerySendSucc));
                    }else if (code==22048){
                        // Clearing the stored endpoint makes the next send tap take the no-binding
                        // branch in setEvents, even if this dialog is cancelled.
                        URL_M4.GFSIdQuerySendIdToPc="";
                        dialogParam.setContent(AppUtil.getRessString(R.string.IDQueryQRcodeDatedBindingPC));
                        DialogManger.showNormalDialog(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                            @Override
                            public void onclickDialog(String stats, DialogInterface dialog, int whick) {
                                if (whick==DialogInterface.BUTTON_POSITIVE)
                                    startActivity(new Intent(mThis, HsmScanActivity.class));
                                dialog.dismiss();
                            }
                        });
                    }else {
                        ToastUtil.showSecurity(FastJsonUtils.getStringMessage(success));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void loadDown() {
        // Without an ID there is nothing to query, and the placeholder set in init stays visible.
        if (idNo==null||idNo.isEmpty()){
            return;
        }
        loadIdQuerySchedule();
    }

    /**
     * Posts the ID and its type. The error path shows the callback message as the placeholder
     * text, and a non-success code shows the server's message.
     */
    private void loadIdQuerySchedule() {
        BeanIdQuerySchedule bean=new BeanIdQuerySchedule();
        bean.paramType=idQueryType;
        bean.queryId=idNo;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorType, String msg) {
                setNoDataHint(true,msg);
            }

            @Override
            public void onResponse(String success) {
                Logger.v(tag,success);
                try {
                    int code=FastJsonUtils.getIntCode(success);
                    if (code== Global.JSON_NET_SUCC){
                        // The placeholder is hidden before parsing. A body without data leaves an
                        // empty result area with only a toast; a parse failure shows the placeholder.
                        setNoDataHint(false,"");
                        queryTabALS=FastJsonUtils.getSingleBean(success,BeanIdQueryTabALS.class);
                        if (queryTabALS==null||queryTabALS.getData()==null){
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                            return;
                        }
                        initFragment(queryTabALS.getData());
                    }else {
                        setNoDataHint(true,FastJsonUtils.getStringMessage(success));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setNoDataHint(true,AppUtil.getRessString(R.string.error_data_json));
                }
            }
        });
    }

    /**
     * Rebuilds the pager from scratch, clearing the old fragment and indicator lists, creating one
     * fragment per entry and installing a new adapter. The list must be non-null.
     */
    public void initFragment(List<BeanIdQueryTabALS.DataBean> list){
        if (imageViews!=null)
            imageViews.clear();
        if (fragmentList!=null)
            fragmentList.clear();
        for (int i=0;i<list.size();i++){
            BeanIdQueryTabALS.DataBean bean=list.get(i);
            fragmentList.add(IdQueryFragment.newInstance(bean.getTechnologyId(),bean.getTechnologyType()));
        }
        IdQueryFragmenrtPagerAdapter adapter=new IdQueryFragmenrtPagerAdapter(getSupportFragmentManager(),this,list,fragmentList);
        mViewpage.setAdapter(adapter);
        // Linking the tabs to the pager creates one tab per adapter page, and these tabs are then
        // replaced by custom views.
        mTab.setupWithViewPager(mViewpage);
        int currentPosition=0;
        for (int i = 0; i < mTab.getTabCount(); i++) {
            BeanIdQueryTabALS.DataBean bean=list.get(i);
            TabLayout.Tab tab=mTab.getTabAt(i);
            if (tab==null){
                // A null slot keeps imageViews aligned with tab indexes when a tab cannot be
                // customised.
                imageViews.add(null);
                continue;
            }
            Map<String,View> map=adapter.getTabView(i);
            if (map==null||map.size()<=0){
                imageViews.add(null);
                continue;
            }
            View view=map.get(TabKey);
            tab.setCustomView(view);
            ImageView imageView=(ImageView) map.get(TitleKey);
            imageViews.add(imageView);
            // Each entry whose id matches its current id selects that page. If several match, the
            // last one wins, and if none match, page 0 stays selected.
            if (bean.getTechnologyId()==bean.getTechnologyCurrentId()){
                mViewpage.setCurrentItem(i);
                currentPosition=i;
            }
        }
        // The bounds check guards against an empty tab set. The indicator is shown directly
        // because setting the initial page may not trigger onPageSelected.
        ImageView currentView=currentPosition<imageViews.size()?imageViews.get(currentPosition):null;
        if (currentView!=null)
            currentView.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles between the placeholder and the result area. When noData is true, a non-empty error
     * shows that text with the icon checked, and an empty one shows the first-data hint unchecked.
     * error must be non-null, because isEmpty is called on it.
     */
    private void setNoDataHint(boolean noData,String error) {
        if (noData){
            mNoData.setVisibility(View.VISIBLE);
            mIdQuery.setVisibility(View.GONE);
            String hint="";
            if (error.isEmpty()){
                mNoDataIcon.setChecked(false);
                hint=AppUtil.getRessString(R.string.cmm_report_firstdata);
            }else {
                mNoDataIcon.setChecked(true);
                hint=error;
            }
            mNoDataText.setText(hint);
        }else {
            mNoData.setVisibility(View.GONE);
            mIdQuery.setVisibility(View.VISIBLE);
        }
    }
}
