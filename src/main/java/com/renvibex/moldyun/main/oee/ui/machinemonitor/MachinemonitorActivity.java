/*
 * Shows machine-monitoring data as a paged list or grid, with a row of section tabs, a row of
 * status tabs with per-status machine counts, a debounced keyword search, following and
 * unfollowing of machines, and sharing of checked machines to WeChat-family platforms. The
 * activity owns the filter state (parmSectionId, parmStatusCode, keyWord, pagenum) and the shared
 * datalist. Both child fragments receive progress codes through setNetMachineCallback after each
 * fetch. loadDown starts the status-label, status-count, section and first monitor requests. Later
 * tab selections and searches reset the page to 1 and fetch again, but only once isFirstLoad has
 * been cleared by the first monitor answer. The share flow locks the tabs and buttons with
 * setClickState(false) until cancel or a successful share unlocks them and clears every check
 * mark.
 */
package com.renvibex.moldyun.main.oee.ui.machinemonitor;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.oee.bean.BeanMachineFollow;
import com.renvibex.moldyun.main.oee.bean.BeanMachineMonitor;
import com.renvibex.moldyun.main.oee.bean.BeanMachineShare;
import com.renvibex.moldyun.main.oee.bean.BeanSatutsLabALS;
import com.renvibex.moldyun.main.oee.bean.BeanSection;
import com.renvibex.moldyun.main.oee.bean.BeanSectionALS;
import com.renvibex.moldyun.main.oee.bean.MachineMonitorALS;
import com.renvibex.moldyun.main.oee.bean.MachineShareALS;
import com.renvibex.moldyun.main.oee.dao.BeanMachineStatusListBySection;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.UM.UMShareUtils;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.CustomTabLayout;
import com.renvibex.moldyun.view.CustomWidthTabLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MachinemonitorActivity extends BaseActivity {
    /**
     * Progress codes that getMachineMonitordata sends to both fragments. A parsed response sends
     * REFRESH_REQUEST (to the list fragment only when datalist is empty), then one of the size
     * codes or PULL_REQUEST_ERROR, then PULL_REQUEST__END.
     */
    public static final int REFRESH_REQUEST=1;  //刷新
    public static final int PULL_REQUEST_GREATER_SIZE=2;  //下拉刷新,满一页
    public static final int PULL_REQUEST_EQUAL_SIZE=3;  //下拉刷新,等于0条
    public static final int PULL_REQUEST_LESS_SIZE=4;  //下拉刷新,不足一页
    public static final int PULL_REQUEST_ERROR=5;   //刷新失败
    public static final int PULL_REQUEST__END=6;   //刷新结束

    /**
     * Both fragments are created in initFragment and stay added to the same container; switchTo
     * only hides one and shows the other.
     */
    public MachineListFragment mListFragment;  //列表模式fragmen
    private MachineGridFragment mGrideFragment;   //九宫格模式fragment
    private MachinemonitorActivity mThis;
    private Disposable searchDisposable;
    private ImageView mIv_back;
    private TextView mTitle;
    private ImageView mMore;   //分享图标
    private ImageView mPattern;
    /**
     * Share panel holding the platform buttons and cancel; it is visible only while machines are
     * being picked for sharing.
     */
    private LinearLayout mFunction;
    private TextView mCancel;
    private LinearLayout mWeChat;
    private LinearLayout mWxWork;
    private LinearLayout mWeChatCircle;
    private UMShareListener mShareListener;
    private BeanMachineShare mBeanShare;
    /**
     * Holds the mode switchTo will show next, not the one on screen: 0 means the grid is visible
     * and 1 means the list is. The share and cancel handlers rely on this to reload the visible
     * fragment.
     */
    private int currentTabPosition;
    private String tag = MachinemonitorActivity.TAG + "  MachinemonitorActivity";
    /**
     * Rows of every page loaded so far, in server order. The fragments, machineFollow and the
     * share builder all index into this one list, and it is cleared only when a page-1 response
     * arrives.
     */
    public List<MachineMonitorALS.DataBean> datalist=new ArrayList<>();
    /**
     * 1-based page for the next monitor request. Every filter change resets it to 1, and a failed
     * request for a later page steps it back by one.
     */
    public int pagenum=1;
    /**
     * Rows requested per page; a response with at least this many rows is treated as possibly
     * having another page.
     */
    public int pageSize=30;
    public int machineType=0;
    private int LoadFragment=-1;

    private BeanSectionALS sectionALS; //车间对象
    private CustomWidthTabLayout mTab;  //tablayout控件
    /**
     * Stays null for the "all sections" tab; getMachineStatusStatistics also leaves the section
     * out when this is 0.
     */
    private Long parmSectionId; //查询车间id
    /**
     * null means no status filter. The status tab at position 0 clears it, and so does every
     * section change or keyword search.
     */
    private String parmStatusCode; //机台状态，传递到后台查询

    /**
     * Entry 0 is the synthetic "all" label added in getMachineStatus, so a status tab position is
     * also an index into this list.
     */
    private List<BeanSatutsLabALS.DataBean> mStatusLab; //机台状态标签
    private CustomTabLayout mMachineStatusTab;  //机台状态
    /**
     * Maps status code to machine count as returned by the server, plus the total that
     * initStatusLabel stores under allStatusKey. It is reset to null before each count response is
     * parsed.
     */
    private Map<String, Object> statusMap = null;//机台数量统计
    /**
     * Code of the synthetic "all" label and key of the summed total in statusMap; this shared key
     * is how the "all" tab finds its count.
     */
    private String allStatusKey = "all"; //全部 code
    private LinearLayout mConditionRoot;  //搜索条件
    //搜索相关
    public RelativeLayout mSearchRoot; //搜索view根布局
    protected ImageView mSearchRightImg; //右边搜索图标
    public ImageView mSearchIcon;  //搜索框中的图标
    public EditText mSearchInput;  //搜索框
    private ImageView mSearchDelete;//搜索时删除输入内容
    public ImageView mSearchOtherImg; //搜索view右边的图标
    /**
     * Receives every text change of the search box; setEvents subscribes to it with a one-second
     * debounce.
     */
    public PublishSubject<Object> subject;  //搜索输入监听
    protected String keyWord = "";  //关键字搜索
    /**
     * Stays true until the first monitor request answers or fails. While it is true, tab and
     * search handlers refresh counts but fetch no rows, because loadDown's own fetch is still
     * pending.
     */
    private boolean isFirstLoad = true;//进页面是否第一次加载数据

    @Override
    public int setview() {
        return R.layout.activity_machinemonitor;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mMore = (ImageView) findViewById(R.id.icon_iv_right);
        mPattern = (ImageView) findViewById(R.id.icon_iv_right2);
        mFunction = (LinearLayout) findViewById(R.id.machine_function);
        mCancel = (TextView) findViewById(R.id.machine_cancel);
        mWeChat = (LinearLayout) findViewById(R.id.machine_Wechat);
        mWxWork = (LinearLayout) findViewById(R.id.machine_wechatWork);
        mWeChatCircle = (LinearLayout) findViewById(R.id.machine_wechatcircle);
        mMachineStatusTab = (CustomTabLayout) findViewById(R.id.machineMonitor_status_tab);
        mTab = (CustomWidthTabLayout) findViewById(R.id.machineMonitor_tab);
        mConditionRoot = (LinearLayout) findViewById(R.id.machineMonitor_conditionRoot);
        mSearchRoot = (RelativeLayout) findViewById(R.id.search_icon_root);
        mSearchIcon = (ImageView) findViewById(R.id.search_icon);
        mSearchInput = (EditText) findViewById(R.id.search_input);
        mSearchDelete = (ImageView) findViewById(R.id.search_delete);
        mSearchRightImg = (ImageView) findViewById(R.id.search_rightImg);
        mSearchOtherImg = (ImageView) findViewById(R.id.search_otherImg);

    }

    @Override
    public void init() {
        mThis=this;
        EventBus.getDefault().register(this);
        // The same stored flag is sent as isFavorite in every monitor request. When it is set, the
        // screen uses the followed-machines title and hides the search box and status tabs.
        isFavorite = UserManager.getInstances(this).getMachineIsFavorite();
        if (isFavorite) {
            mTitle.setText(getResources().getString(R.string.monitorfollow_title));
            mSearchRoot.setVisibility(View.GONE);
            mMachineStatusTab.setVisibility(View.GONE);
        }else {
            mTitle.setText(getResources().getString(R.string.monitor_title));
            mSearchRoot.setVisibility(View.VISIBLE);
            mMachineStatusTab.setVisibility(View.VISIBLE);
        }
        // The old-interface backend gets no status tab, and loadDown skips both status requests in
        // that case.
        if (Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            mMachineStatusTab.setVisibility(View.GONE);
        }
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mPattern.setImageResource(R.mipmap.nav_ic_module);
        mMore.setImageResource(R.mipmap.nav_ic_share);
        // The share icon starts invisible; its click handler still checks share permissions before
        // it opens the panel.
        mMore.setVisibility(View.INVISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mShareListener=new CustomShareListener(this);
        mBeanShare=new BeanMachineShare();

        // Start with no section and no status filter, which matches the "all" tabs.
        parmSectionId = null;
        parmStatusCode = null;
        mStatusLab = new ArrayList<>();  //机台状态标签
        Logger.v("showUITpye:" + currentTabPosition);
        initPublishSubject();
        // initFragment adds both fragments and shows the list mode first.
        initFragment();
    }

    @Override
    public void initPublishSubject() {
        subject = PublishSubject.create();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view->mThis.finish());
        // Passes the stored next mode; switchTo flips currentTabPosition on each call, so repeated
        // clicks alternate between list and grid.
        mPattern.setOnClickListener(view->switchTo(currentTabPosition));  //点击切换模式
        mMore.setOnClickListener(view->{
            // The permission key depends on whether this is the followed list or the full monitor
            // list. When the key is granted, the share panel opens, tabs and mode buttons lock,
            // and the visible fragment reloads with true (currentTabPosition 0 means the grid is
            // on screen).
            if ((isFavorite && AccessUtils.hasSubMenu("oee.attentionMachineList.share", true))
              ||(!isFavorite && AccessUtils.hasSubMenu("oee.machineMonitoringList.share", true))) {
                mFunction.setVisibility(View.VISIBLE);
                setClickState(false);
                if (currentTabPosition==0){
                    mGrideFragment.reloadList(true);
                }else {
                    mListFragment.reloadList(true);
                }
            }
        });
        // Each platform button sends the checked machines to the server and then opens that
        // platform's share.
        mWeChat.setOnClickListener(view->sendMachineIdTOServer(SHARE_MEDIA.WEIXIN));
        mWxWork.setOnClickListener(view->sendMachineIdTOServer(SHARE_MEDIA.WXWORK));
        mWeChatCircle.setOnClickListener(view->sendMachineIdTOServer(SHARE_MEDIA.WEIXIN_CIRCLE));
        // Cancel reverses the open path: it hides the panel, unlocks the controls, clears every
        // check mark and the collected ids, then reloads the visible fragment with false.
        mCancel.setOnClickListener(view->{
            mFunction.setVisibility(View.GONE);
            setClickState(true);
            changeMachineCheckStatus();
            if (currentTabPosition==0){
                mGrideFragment.reloadList(false);
            }else {
                mListFragment.reloadList(false);
            }
        });

        //车间切换
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is the "all sections" tab added first in getSection, so tab p maps to
                // section p - 1; with sections [A, B], tab 2 selects B. If sectionALS is not
                // loaded, parmSectionId keeps its old value.
                int position = tab.getPosition();
                if (sectionALS != null && sectionALS.getData() != null && position <= sectionALS.getData().size()) {
                    if (position == 0) {
                        parmSectionId = null;
                    } else {
                        BeanSectionALS.DataBean dataBean = sectionALS.getData().get(position - 1);
                        parmSectionId = dataBean.getSectionId();
                    }
                }
                // A new section drops the status filter and restarts at page 1. The counts are
                // requested for the new section, and that response rebuilds the status tabs.
                parmStatusCode = null;
                pagenum=1;

                getMachineStatusStatistics(); //查询机台车间状态数量
                if (!isFirstLoad) {
                    getMachineMonitordata();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        //机台状态切换
        mMachineStatusTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs in this row carry the custom view built in initStatusLabel. The selected
                // tab is drawn in the top-bar colour, and onTabUnselected restores the normal
                // colours.
                View customView = tab.getCustomView();
                TextView machineNum = customView.findViewById(R.id.machineStatus_num);
                TextView machineName = customView.findViewById(R.id.machineStatus_name);
                machineNum.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
                machineName.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
                int position = tab.getPosition();
                // Positions map straight onto mStatusLab because its entry 0 is the synthetic
                // "all" label, which clears the filter instead of sending its code.
                if (position < mStatusLab.size()) {
                    if (position == 0) {
                        parmStatusCode = null;
                    } else {
                        BeanSatutsLabALS.DataBean dataBean = mStatusLab.get(position);
                        parmStatusCode = dataBean.getStatusCode();
                    }
                }
                pagenum=1;
                if (!isFirstLoad) {
                    getMachineMonitordata();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView machineNum = customView.findViewById(R.id.machineStatus_num);
                TextView machineName = customView.findViewById(R.id.machineStatus_name);
                machineNum.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
                machineName.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo)));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //关键字搜索
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is pushed before the enabled check, so the debounced consumer repeats
                // that check itself.
                subject.onNext(s.toString());//搜索数据监听

                if (!mSearchInput.isEnabled()) {
                    return;
                }
                // Shows the clear icon only while there is text, and changes its visibility only
                // when the state actually flips.
                if (StringUtil.isNotNUllEmpty(s.toString()) && mSearchDelete.getVisibility() == View.GONE){
                    mSearchDelete.setVisibility(View.VISIBLE);
                } else if (!StringUtil.isNotNUllEmpty(s.toString()) && mSearchDelete.getVisibility() == View.VISIBLE){
                    mSearchDelete.setVisibility(View.GONE);
                }
            }
        });
        // debounce passes on only the last text after one second without typing; quickly typing
        // "A12" gives one search for "A12". observeOn moves the handler to the main thread for the
        // UI and network calls.
        searchDisposable = subject.debounce(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                if (!mSearchInput.isEnabled()) {
                    return;
                }
                 // A keyword search restarts at page 1 with no status filter and keeps the
                 // selected section. The status counts are refreshed too, although they are
                 // requested by section only.
                 keyWord = (String)s;
                parmStatusCode = null;
                pagenum=1;
                getMachineStatusStatistics(); //查询机台车间状态数量
                if (!isFirstLoad) {
                    getMachineMonitordata();
                }

            }
        });
        mSearchDelete.setOnClickListener(v->{
            // Clearing the text goes through afterTextChanged, so it hides the clear icon and,
            // after the debounce, searches again with the cleared text.
            mSearchInput.setText("");
        });
    }

    /**
     * 设置点击状态
     * @param bol
     */
    private void setClickState(boolean bol) {
        // false locks the screen during share selection: both tab rows intercept touches and the
        // mode and share icons are disabled. true undoes all four.
        mTab.setIntercept(!bol);
        mMachineStatusTab.setIntercept(!bol);
        mPattern.setEnabled(bol);
        mMore.setEnabled(bol);
    }

    /**
     * 分享
     * @param share_media
     */
    private void sendMachineIdTOServer(final SHARE_MEDIA share_media) {
        DialogManger.showLoadingDialog(this,AppUtil.getRessString(R.string.common_laoding));
        // Builds a comma-separated id list with a trailing comma from every checked row; checked
        // ids 12 and 15 give "12,15,". The field is reset first so ids from an earlier share do
        // not carry over.
        mBeanShare.machineId="";
        for (int i = 0; i <datalist.size() ; i++) {
            if (datalist.get(i).isCheck()){
                Logger.v(TAG,datalist.get(i).getMachineName());
                mBeanShare.machineId=mBeanShare.machineId+datalist.get(i).getMachineId()+",";
            }
        }
        // With no checked row there is nothing to share, so the loading dialog is closed before
        // returning.
        if (mBeanShare.machineId.isEmpty()){
            DialogManger.dismissLoadingDialog();
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_sharemachine_empty));
            return;
        }
        // mBeanShare itself is the request body. A success code leads to share content (address,
        // title, details, picture) being handed to UMShareUtils for the chosen platform, with
        // mShareListener receiving the outcome. Other codes go to ErrorCodeHelp, and a network
        // error only closes the dialog, leaving the panel open.
        Vollytools.getInstance(this).JsonPost(mBeanShare, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                // The dialog is closed before parsing, so an exception in the parse cannot leave
                // it showing.
                DialogManger.dismissLoadingDialog();
                Logger.v(TAG + "Share:" + s);
                try {
                    int jsonCode = FastJsonUtils.getIntCode(s);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        MachineShareALS als = FastJsonUtils.getSingleBean(s, MachineShareALS.class);
                        if (als != null && als.getData() != null) {
                            UMShareUtils.getUMShareUtils()
                                    .setData(als.getData().getAddress(),als.getData().getTitle(),als.getData().getDetails())
                                    .setIamge(als.getData().getPicture())
                                    .setUMShare(mThis,share_media,mShareListener);
                        }
                    } else {
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(jsonCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unchecks every row in datalist and empties the collected ids. Cancel and a successful share
     * both call it before reloading the visible fragment.
     */
    private void changeMachineCheckStatus(){
        for (int i = 0; i <datalist.size() ; i++) {
            if (datalist.get(i).isCheck()){
                datalist.get(i).setCheck(false);
            }
        }
        mBeanShare.machineId="";
    }

    /**
     * Receives the share SDK's result callbacks. It holds the activity through a WeakReference so
     * the listener alone does not keep a finished activity in memory.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<MachinemonitorActivity> mActivity;

        private CustomShareListener(MachinemonitorActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A successful share closes the panel and clears the selection the same way cancel
            // does. The tab and button lock set by setClickState(false) is released here too.
            mActivity.get().mFunction.setVisibility(View.GONE);
            mActivity.get().setClickState(true);
            mActivity.get().changeMachineCheckStatus();
            if (mActivity.get().currentTabPosition==0){
                mActivity.get().mGrideFragment.reloadList(false);
            }else {
                mActivity.get().mListFragment.reloadList(false);
            }
            Toast.makeText(mActivity.get(), AppUtil.getRessString(R.string.wx_share_succ), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failure toasts are shown only for platforms outside this list; errors from the
            // listed platforms produce nothing. Like cancel, a failure leaves the panel open, the
            // controls locked and the check marks in place.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), AppUtil.getRessString(R.string.wx_share_fail), Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Logger.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Only a toast: the panel, the lock and the selection stay as they were.
            Toast.makeText(mActivity.get(), AppUtil.getRessString(R.string.wx_share_cancel), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    }

    @Override
    protected void loadDown() {
        // The old-interface backend requests neither status labels nor counts. The requests run at
        // once and may answer in any order. Both status responses rebuild the status tabs, so the
        // row ends up showing whatever labels and counts have arrived by the later of the two.
        if (Global.systemVersion!= PublicEnum.VersionStatus.旧版本接口.getCode()){
            getMachineStatus();
            getMachineStatusStatistics();
        }
        getSection();
        getMachineMonitordata();  //机台监控数据获取
    }

    /**
     * 获取机台状态信息
     */
    private void getMachineStatus() {
        // On failure the label row is still rebuilt from whatever mStatusLab and statusMap already
        // hold.
        Vollytools.getInstance(mThis).get(URL_M4.Machinestatus_Lab_URL(), new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                /**
                 * 添加状态label
                 */
                initStatusLabel();
            }

            @Override
            public void onResponse(String s) {
                try {
                    BeanSatutsLabALS als = FastJsonUtils.getSingleBean(s, BeanSatutsLabALS.class);
                    // The list is cleared before the data check, so a response without data leaves
                    // no labels and initStatusLabel adds no tabs. With data, the "all" entry goes
                    // first; server labels [run, stop] become [all, run, stop].
                    mStatusLab.clear();
                    if (als.getData() != null) {
                        BeanSatutsLabALS.DataBean allDataBean = new BeanSatutsLabALS.DataBean();
                        allDataBean.setStatus_name(AppUtil.getRessString(R.string.common_all));
                        allDataBean.setStatusCode(allStatusKey);
                        mStatusLab.add(allDataBean);
                        mStatusLab.addAll(als.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                /**
                 * 添加状态label
                 */
                initStatusLabel();
            }
        });
    }

    /**
     * 获取机台状态数量
     */
    private void getMachineStatusStatistics() {
        BeanMachineStatusListBySection beanMachine = new BeanMachineStatusListBySection();
        // A null or 0 section id is left out of the request, matching the "all sections" tab.
        if (parmSectionId != null && parmSectionId.longValue() != 0) {
            beanMachine.sectionId = parmSectionId;
        }
        Vollytools.getInstance(mThis).JsonPost(beanMachine, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                /**
                 * 添加状态label
                 */
                initStatusLabel();
            }

            @Override
            public void onResponse(String s) {
                Logger.v("机台状态", s);
                // Cleared first so that a failed or empty response cannot leave old counts in the
                // map. initStatusLabel then keeps each label's previous number, because it writes
                // counts only when the map is set.
                statusMap = null;
                try {
                    int jsonCode = FastJsonUtils.getIntCode(s);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        String data = FastJsonUtils.getStringMessage("data", s);
                        if (StringUtil.isNotNUllEmpty(data)) {
                            // The counts sit in data.statusSizeMap of the response, keyed by
                            // status code.
                            String statusSizeMap = FastJsonUtils.getStringMessage("statusSizeMap", data);
                            if (StringUtil.isNotNUllEmpty(statusSizeMap)) {
                                statusMap = FastJsonUtils.getObjectMap(statusSizeMap);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                /**
                 * 添加状态label
                 */
                initStatusLabel();
            }
        });
    }

    /**
     * Rebuilds the whole status tab row from mStatusLab, with counts from statusMap when that map
     * is present. It is the only place the row is built, and it runs after every label or count
     * response, failures included.
     */
    private void initStatusLabel() {
        // The "all" total is the sum of every other key; {run: 3, stop: 2} gives all = 5, and it
        // is written back into the map under allStatusKey.
        int all = 0;
        if (statusMap != null) {
            for (String key : statusMap.keySet()) {
                Logger.v("状态", statusMap.get(key));
                // 跳过上次写入的合计，避免重复累加
                if (allStatusKey.equals(key)) {
                    continue;
                }
                all += StringUtil.removeIntegerNull((Integer) statusMap.get(key));
            }
            statusMap.put(allStatusKey, all);
        }
        if (mStatusLab != null && mStatusLab.size() > 0) {
            // Every tab is removed and re-added, so names and numbers are replaced together. The
            // first tab ("all") gets the selected colours.
            mMachineStatusTab.removeAllTabs();
            for (int i = 0; i < mStatusLab.size(); i++) {
                BeanSatutsLabALS.DataBean dataBean = mStatusLab.get(i);
                if (statusMap != null) {
                    // Each label looks up its own code, so the "all" label reads the total stored
                    // above. Without a map, the label keeps its previous count.
                    dataBean.setMachineNum(StringUtil.removeIntegerNull((Integer) statusMap.get(dataBean.getStatusCode())));
                }
                View customView = LayoutInflater.from(mThis).inflate(R.layout.tablayout_item_machine_status, null, false);
                LinearLayout machineStatusRoot = customView.findViewById(R.id.machineStatus_root);
                TextView machineNum = customView.findViewById(R.id.machineStatus_num);
                TextView machineName = customView.findViewById(R.id.machineStatus_name);
                machineNum.setText(dataBean.getMachineNum() + "");
                machineName.setText(StringUtil.removeNull(dataBean.getStatus_name()));
                if (i == 0) {
                    machineNum.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
                    machineName.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
                } else {
                    machineNum.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
                    machineName.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo)));
                }
                mMachineStatusTab.addTab(mMachineStatusTab.newTab().setCustomView(customView));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent eventbus) {
        // A machine edited elsewhere triggers a refetch with the current page and filters
        // unchanged.
        switch (eventbus.getEventId()){
            case EventConent.MACHINE_ALTER_NAME:
                //修改机台数据，刷新数据
                getMachineMonitordata();
                break;
        }
    }

    /**
     * 关注机台接口
     * @param tpye 0 关注机台；1取消关注
     * @param box
     * @param poiont 机台在列表中的位置
     */
    public void machineFollow(final int tpye, final CompoundButton box, final int poiont){
        // tpye 0 (follow) sends followType 1 and tpye 1 (unfollow) sends followType 0; poiont must
        // be a valid index into datalist. The revert branches act only when the box shows the
        // requested state, so a failed follow unchecks the box and clears the row's favourite
        // flag.
        BeanMachineFollow beanMachineFollow = new BeanMachineFollow();
        beanMachineFollow.machineId ="" + datalist.get(poiont).getMachineId();
        beanMachineFollow.machineTenantId ="" + datalist.get(poiont).getMachineTenantId();
        beanMachineFollow.followType = tpye == 0 ? 1 : 0;
        Vollytools.getInstance(this).JsonPost(beanMachineFollow, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                //还原勾选状态和数据源
                if (box.isChecked() && tpye==0){
                    box.setChecked(false);
                    datalist.get(poiont).setFavorite(false);
                }
                if (!box.isChecked() && tpye==1){
                    datalist.get(poiont).setFavorite(true);
                    box.setChecked(true);
                }
            }

            @Override
            public void onResponse(String s) {
                try {
                    int jsonCode = FastJsonUtils.getIntCode(s);
                    // On success, the row's favourite flag and the box are both set to the
                    // requested state, whatever the box showed before.
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        if (tpye==0) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.monitor_followsucc));
                            //源数据修改
                            datalist.get(poiont).setFavorite(true);
                            //关注成功
                            if (!box.isChecked()) {//没有关注点关注
                                box.setChecked(true);
                            }
                        }else {
                                if (box.isChecked()) {//关注点击
                                    box.setChecked(false);
                                }
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.monitor_followcancel));

                                //源数据修改
                                datalist.get(poiont).setFavorite(false);
                        }
                    }else {
                        //还原勾选状态和数据源
                        if (box.isChecked() && tpye==0){
                            box.setChecked(false);
                            datalist.get(poiont).setFavorite(false);
                        }
                        if (!box.isChecked() && tpye==1){
                            datalist.get(poiont).setFavorite(true);
                            box.setChecked(true);
                        }

                        // After reverting, the server's own message is shown for a refused
                        // request.
                        ToastUtil.showSecurity(FastJsonUtils.getStringMessage(s));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Set once in init from the stored user setting. It selects the title, which filters are
     * visible, and which share permission key is checked.
     */
    private boolean isFavorite;
    /**
     * 切换fragment
     */
    private void initFragment() {
        // Both fragments are added to the same container and kept there; switching only hides and
        // shows them, so each keeps its own state.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        mListFragment = new MachineListFragment();
        mListFragment.setActivity(this);
        mGrideFragment =  new MachineGridFragment();
        mGrideFragment.setActivity(this);
        transaction.add(R.id.machine_framelayout, mListFragment, "mListFragment");
        transaction.add(R.id.machine_framelayout, mGrideFragment,  "mPersonal_fragment");
        transaction.commit();
        // currentTabPosition is 0 at this point, so the list is shown first and the field becomes
        // 1.
        switchTo(currentTabPosition);
    }

    /**
     * 切换一个fragment
     * 默认是list模式
     * @param currentTabIndex
     */
    private void switchTo(int currentTabIndex) {
        System.out.println("主页菜单position" + currentTabIndex);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.frgment_in, R.anim.frgment_out);
        // The case value is the mode to show, and the field is set to the other mode: after case 0
        // (list) it holds 1, after case 1 (grid) it holds 0. commitAllowingStateLoss lets a click
        // commit even after the activity state has been saved.
        switch (currentTabIndex) {
            case 0:
                //列表模式
                fragmentTransaction.hide(mGrideFragment);
                fragmentTransaction.show(mListFragment);
                fragmentTransaction.commitAllowingStateLoss();
                currentTabPosition=1;
                mPattern.setImageResource(R.mipmap.nav_ic_module);
                break;
            case 1:
                //九宫格模式
                currentTabPosition=0;
                fragmentTransaction.hide(mListFragment);
                fragmentTransaction.show(mGrideFragment);
                fragmentTransaction.commitAllowingStateLoss();
                mPattern.setImageResource(R.mipmap.nav_ic_list);
                break;

        }
    }

    /**
     * 获取机台监控数据
     */
    public void getMachineMonitordata() {
        // Every filter is read when the call is made, so callers set pagenum, parmSectionId,
        // parmStatusCode and keyWord beforehand. The favourite flag is read again from UserManager
        // rather than from the field.
        DialogManger.showLoadingDialog(this,AppUtil.getRessString(R.string.now_loading));
        BeanMachineMonitor beanMachineMonitor = new BeanMachineMonitor();
        beanMachineMonitor.pageNum = pagenum;
        beanMachineMonitor.pageSize = pageSize;
        beanMachineMonitor.machineName=keyWord;
        beanMachineMonitor.isFavorite = UserManager.getInstances(this).getMachineIsFavorite();  //是否收藏模块
        beanMachineMonitor.automationFlag = 2;
        beanMachineMonitor.sectionId = parmSectionId;
        beanMachineMonitor.status = parmStatusCode;  //机台状态code
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.common_laoding));
        Vollytools.getInstance(this).JsonPost(beanMachineMonitor, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Any answer, success or failure, clears isFirstLoad, which enables fetches from
                // the tab and search handlers.
                isFirstLoad = false;
                DialogManger.dismissLoadingDialog();
                mListFragment.setNetMachineCallback(PULL_REQUEST_ERROR,"");
                mGrideFragment.setNetMachineCallback(PULL_REQUEST_ERROR,"");
                // Rolls back a page that failed: an error while requesting page 3 leaves pagenum
                // at 2, so the next step forward asks for page 3 again.
                if (pagenum>1){
                    pagenum--;
                }
            }

            @Override
            public void onResponse(String s) {
                isFirstLoad = false;
                // The dialog is closed before parsing, so a parse exception cannot leave it open.
                DialogManger.dismissLoadingDialog();
                try {
                    //数据解析
                    int jsonCode=FastJsonUtils.getIntCode(s);
                    if (jsonCode== 1){
                        Logger.v(TAG,"onResponse:"+s);
                            MachineMonitorALS alist=FastJsonUtils.getSingleBean(s,MachineMonitorALS.class);
                            if (alist!=null && alist.getData()!=null){
                                // A page-1 response replaces the list; later pages append to it.
                                if (pagenum==1){
                                    if (datalist != null) {
                                        datalist.clear();
                                    }
                                }
                                // The list fragment gets REFRESH_REQUEST only when datalist is
                                // empty here, which after the clear above includes every page-1
                                // response; the grid gets it on every page.
                                if (datalist != null && datalist.size() == 0) {
                                    mListFragment.setNetMachineCallback(REFRESH_REQUEST,"");
                                }
                                //设置是否刷新
                                mGrideFragment.setNetMachineCallback(REFRESH_REQUEST,"");

                                //请求更多数据
                                if (alist.getData().size()>=pageSize) {
                                    //显示更多数据
                                    Logger.v("下拉刷新>=10：", "" + alist.getData().size());
                                    // A full page (30 or more rows with pageSize 30) is appended
                                    // and reported as GREATER_SIZE, meaning another page may
                                    // exist. 1 to 29 rows give LESS_SIZE, and 0 rows give
                                    // EQUAL_SIZE with the no-data text. Page 2 with 12 rows takes
                                    // datalist from 30 to 42 rows and reports LESS_SIZE.
                                    datalist.addAll(alist.getData());
                                    mListFragment.setNetMachineCallback(PULL_REQUEST_GREATER_SIZE,"");  //下拉刷新满一页
                                    mGrideFragment.setNetMachineCallback(PULL_REQUEST_GREATER_SIZE,"");
                                }else if (alist.getData().size() > 0 && alist.getData().size() < pageSize) {
                                    //显示更多数据

                                    Logger.v("下拉刷新<10：", "" + alist.getData().size());
                                    datalist.addAll(alist.getData());
                                    mListFragment.setNetMachineCallback(PULL_REQUEST_LESS_SIZE,"");
                                    mGrideFragment.setNetMachineCallback(PULL_REQUEST_LESS_SIZE,"");
                                }else if (alist.getData().size() == 0) { //没有更多数据
                                    Logger.v("下拉刷新==0：", "" + alist.getData().size());
                                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_now_nodata));
                                    mListFragment.setNetMachineCallback(PULL_REQUEST_EQUAL_SIZE,AppUtil.getRessString(R.string.common_now_nodata));  //下拉刷新等于0条
                                    mGrideFragment.setNetMachineCallback(PULL_REQUEST_EQUAL_SIZE,AppUtil.getRessString(R.string.common_now_nodata));
                                }
                            }else {
                                // A success code without a data list is reported to both fragments
                                // as a parse error.
                                ToastUtil.showSecurity(getResources().getString(R.string.error_data_json));
                                mListFragment.setNetMachineCallback(PULL_REQUEST_ERROR,AppUtil.getRessString(R.string.error_data_json));
                                mGrideFragment.setNetMachineCallback(PULL_REQUEST_ERROR,AppUtil.getRessString(R.string.error_data_json));
                            }
                    }else {
                        // Other codes are passed to ErrorCodeHelp, and the text it returns becomes
                        // the error message for both fragments.
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(jsonCode);
                        mListFragment.setNetMachineCallback(PULL_REQUEST_ERROR,ErrorCodeHelp.getInstances(mThis).processingErrorcode(jsonCode));
                        mGrideFragment.setNetMachineCallback(PULL_REQUEST_ERROR,ErrorCodeHelp.getInstances(mThis).processingErrorcode(jsonCode));
                    }
                    // Both fragments get PULL_REQUEST__END after the result code of every parsed
                    // response, unless an exception interrupts the handler; a network error sends
                    // only PULL_REQUEST_ERROR.
                    mListFragment.setNetMachineCallback(PULL_REQUEST__END,"");
                    mGrideFragment.setNetMachineCallback(PULL_REQUEST__END,"");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result lets the share SDK finish a share and report back through
        // mShareListener.
        super.onActivityResult(requestCode, resultCode, data);
        //友盟分享的回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void getSection(){
        DialogManger.showLoadingDialog(this,AppUtil.getRessString(R.string.now_loading));
        BeanSection section = new BeanSection();
        section.paramType = 1;
        Vollytools.getInstance(this).JsonPost(section, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    sectionALS = FastJsonUtils.getSingleBean(s, BeanSectionALS.class);
                    if (sectionALS != null && sectionALS.getData() != null) {
                        // Tabs are rebuilt with "all sections" at position 0, followed by the
                        // sections in server order; onTabSelected relies on this mapping.
                        mTab.removeAllTabs();
                        mTab.addTab(mTab.newTab().setText(AppUtil.getRessString(R.string.oeeSectionAll)));//添加一个全部车间
                        for(BeanSectionALS.DataBean list : sectionALS.getData()){
                            mTab.addTab(mTab.newTab().setText(list.getSectionName()));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposing the search subscription stops a pending debounced search from running on a
        // destroyed activity. Unregistering from EventBus balances the register call in init.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
