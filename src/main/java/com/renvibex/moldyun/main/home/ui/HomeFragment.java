/*
 * Runs the app's home screen. It shows an auto-advancing ad banner whose three bundled images are
 * replaced by server-configured pictures when any arrive. It also shows a rotating news headline
 * plus a news list, badge counts for pending audits, own applications and to-do tasks, and a
 * module grid whose taps open a native screen, a uni mini program or a web page depending on the
 * user's access. findview must run before init, and init before setEvents, because later steps use
 * the bound views and the FunctionUtils instance created in init. Network callbacks, the scroll
 * listener and the private handler share newsList, the two list-backed banner structures and the
 * title bar visibility.
 */
package com.renvibex.moldyun.main.home.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.ImageHandler;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.base.BaseFragment;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.act.bean.BeanAuditList;
import com.renvibex.moldyun.main.act.bean.BeanAuditListALS;
import com.renvibex.moldyun.main.act.ui.AuditActivity;
import com.renvibex.moldyun.main.act.ui.MyAuditApplyActivity;
import com.renvibex.moldyun.main.buy.ui.POHomeActivity;
import com.renvibex.moldyun.main.cmmp.ui.CmmpHomeActivity;
import com.renvibex.moldyun.main.common.ui.UploadSynchronizeActivity;
import com.renvibex.moldyun.main.crm.ui.CRMHomeActivity;
import com.renvibex.moldyun.main.ems.ui.EMSHomeActivity;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.main.home.bean.BeanAdConfig;
import com.renvibex.moldyun.main.home.bean.BeanAdConfigALS;
import com.renvibex.moldyun.main.home.bean.BeanNews;
import com.renvibex.moldyun.main.home.bean.BeanNewsALS;
import com.renvibex.moldyun.main.home.bean.BeanToDoTask;
import com.renvibex.moldyun.main.home.bean.BeanToDoTaskALS;
import com.renvibex.moldyun.main.home.dao.HomeNewAdapter;
import com.renvibex.moldyun.main.home.dao.ImageAdapter;
import com.renvibex.moldyun.main.mas.ui.CellHomeActivity;
import com.renvibex.moldyun.main.oee.ui.OEEHomeNActivity;
import com.renvibex.moldyun.main.outsource.ui.OutsourceHomeActivity;
import com.renvibex.moldyun.main.pm.ui.MoldResumeActivity;
import com.renvibex.moldyun.main.qa.ui.QAHomeActivity;
import com.renvibex.moldyun.main.report.ui.IntegratedReportActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MakeHomeActivity;
import com.renvibex.moldyun.main.warehouse.ui.WarehouseHomeActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.ActEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.uni.UniUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.DisallowParentTouchViewPager;
import com.renvibex.moldyun.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.renvibex.moldyun.view.ScrollViewExtend;
import com.renvibex.moldyun.view.customview.HIndicator;
import com.renvibex.moldyun.view.customview.MyListView;
import com.renvibex.moldyun.webview.WebActivity;
import com.renvibex.moldyun.webview.pull_refresh.RefreshWebView;
import com.renvibex.moldyun.webview.webviewinface.WebViewAchiever;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment implements FunctionXryVAdapter.FunctionOnClickListener {
    /**
     * Delay in milliseconds before a TITLEBAR message makes the status and title bars visible
     * again; used after a short pull is released and after every news load.
     */
    private static final long UPDATATITLEBAR = 500;
    /**
     * News items shown in the list and the rotating headline. It starts empty in init and is
     * replaced wholesale by anysisLoadNews; the UPDATA_TASK handler reads it on every tick.
     */
    private List<BeanNewsALS.DataBean> newsList;
    /**
     * Set through setMainCxt by the host; used as the context for opening mini programs in onClick
     * and, only when non-null, to report the hidden state in onHiddenChanged.
     */
    private MainActivity mMainCxt;
    /**
     * Last news result, taken from a successful network response or, on failure, from the
     * SharedPreferences-style cache under KeyloadNews; may be null if neither exists.
     */
    private BeanNewsALS beanNewsALS;
    public void setMainCxt(MainActivity m) {
        this.mMainCxt=m;
    }

    private RecyclerView mFunctionRlv;
    /**
     * mViewpage is the ad banner; its pages come from imageViewList and its position is mirrored
     * onto radioButtonList.
     */
    public DisallowParentTouchViewPager mViewpage, mFunction;
    /**
     * Banner pages, index-aligned with radioButtonList; both lists are filled together in
     * defImgaViewVp and rebuilt together in getAdConfig so page i always matches dot i.
     */
    private List<ImageView> imageViewList;
    /**
     * Indicator dots for the banner. After init it always holds at least one button, because
     * getAdConfig only rebuilds it from a non-empty ad list; setViewpageListener relies on this
     * when it takes a modulo by its size.
     */
    private List<RadioButton> radioButtonList;
    private RadioGroup radioGp;
    private TextSwitcher mExpressnews;
    private LinearLayout mNewsLL;
    /**
     * Banner timer handler holding the fragment through a weak reference. This class sends it code
     * 1 with a 5000 ms delay, code 2 immediately on drag, and code 4 with the selected position in
     * arg1; what each code does is decided inside ImageHandler.
     */
    public ImageHandler handler_image = new ImageHandler(new WeakReference<>(this));
    /**
     * Persists the last successful news response so loadnews can still show news when the request
     * fails or returns a non-success code.
     */
    private SpObjectUtils spObjectUtils;
    private RelativeLayout mActApply,mActAudit, mTaskToDo;
    private MyListView mxl_news;
    private ScrollViewExtend mscrollview;
    private FixRequestDisallowTouchEventPtrFrameLayout ptr_cfl;
    private HIndicator mHid;

    private TextView mSearch_ed,mActAuditNum,mActApplyNum,mNewsMore, mTaskToDoNum;
    private LinearLayout mSearch_ll, mTitle_qrcode, mTitle_photo;
    private ImageView mSearch_iv,mTitle_photo_iv;
    private static String TAG = "BaseActivity--HomeFragment";
    private LinearLayout mHomeTitleBar;
    private View mHomeStatusBar;
    private List<TextView> textviewlist;
    /**
     * Message code that makes the status bar and title bar visible again.
     */
    private static final int TITLEBAR = 10;
    /**
     * Last scroll offset reported by mscrollview; the touch listener ignores gestures while it is
     * above 0, so the bars are only hidden during a pull made from the very top.
     */
    private float mScrollY;
    private HomeNewAdapter adapter;
    /**
     * Y coordinate of the last ACTION_DOWN, used to measure how far a pull has travelled.
     */
    private float downY;
    private FunctionUtils functionUtils;

    @Override
    protected int setview() {
        // Layout inflated for this fragment; findview expects every id below to exist in it.
        return R.layout.fragment_home;
    }

    @Override
    public void findview(View view) {
        // Binds every view once; init, setEvents and the network callbacks dereference these
        // fields without null checks, so this must run first.
        mHomeStatusBar = view.findViewById(R.id.home_statusbar);
        mHomeTitleBar = view.findViewById(R.id.home_titlebar);
        mSearch_ed = view.findViewById(R.id.home_search_ed);
        mSearch_iv = view.findViewById(R.id.home_search_iv);
        mSearch_ll = view.findViewById(R.id.home_search_ll);

        mTitle_qrcode = view.findViewById(R.id.iv_home_qrcode);   //二维码扫描
        mTitle_photo = view.findViewById(R.id.title_home_photo);
        mTitle_photo_iv = view.findViewById(R.id.title_home_right_iv);

        mViewpage = view.findViewById(R.id.home_viewpage);
        mFunction = view.findViewById(R.id.home_function);
        mFunctionRlv = view.findViewById(R.id.home_function_tlv);
        mHid = view.findViewById(R.id.home_function_Hid);
        radioButtonList = new ArrayList<>();
        radioGp = view.findViewById(R.id.home_vp_rg);
        mExpressnews = view.findViewById(R.id.home_expressnews);
        mxl_news = view.findViewById(R.id.home_news_xl);
        ptr_cfl = view.findViewById(R.id.home_prtCFL_SV);
        mscrollview = view.findViewById(R.id.home_scroll_view);
        mNewsLL = view.findViewById(R.id.home_news_ll);

        mActApply = view.findViewById(R.id.home_act_myApply);
        mActAudit = view.findViewById(R.id.home_act_myAudit);
        mActApplyNum = view.findViewById(R.id.home_act_myApply_num);
        mActAuditNum = view.findViewById(R.id.home_act_myAudit_num);
        mNewsMore = view.findViewById(R.id.home_news_more);

        mTaskToDo =  view.findViewById(R.id.home_myTaskToDo);
        mTaskToDoNum =  view.findViewById(R.id.home_myTaskToDo_num);
    }

    @Override
    public void init() {
        // Created here rather than in setEvents because setEvents registers this fragment on it
        // and loadDown uses it to build the module grid.
        functionUtils=new FunctionUtils();
        //初始化标题栏背景色
        mHomeStatusBar.getBackground().mutate().setAlpha(0);
        mHomeTitleBar.getBackground().mutate().setAlpha(0);
        imageViewList = new ArrayList<>();
        spObjectUtils = new SpObjectUtils(getActivity());
        newsList = new ArrayList<>();
        textviewlist = new ArrayList<>();
        // Starts the headline loop. The message is only queued here, so it runs after init
        // returns, by which time initNewsMessage has installed the TextSwitcher factory. While
        // newsList is empty the handler keeps re-posting itself until anysisLoadNews supplies
        // items.
        handler.sendEmptyMessageDelayed(UPDATA_TASK, 0);
        // The adapter starts with the empty list; anysisLoadNews later hands it the new list
        // through setData, because newsList is reassigned rather than filled in place.
        adapter = new HomeNewAdapter(getActivity(), newsList);
        mxl_news.setAdapter(adapter);
        // Fills the banner with bundled images first, so it has pages even if getAdConfig fails or
        // returns nothing.
        defImgaViewVp();
        initNewsMessage();

    }


    /**
     * Builds three placeholder banner pages and one indicator dot per page, checking only the
     * first dot. imgIds is a field initialiser, so it is already set when init calls this.
     */
    private void defImgaViewVp() {
        ImageView d1 = new ImageView(getActivity());
        d1.setScaleType(ImageView.ScaleType.FIT_XY);
        imageViewList.add(d1);
        ImageView d2 = new ImageView(getActivity());
        d2.setScaleType(ImageView.ScaleType.FIT_XY);
        imageViewList.add(d2);
        ImageView d3 = new ImageView(getActivity());
        d3.setScaleType(ImageView.ScaleType.FIT_XY);
        imageViewList.add(d3);
        for (int i = 0; i < imageViewList.size(); i++) {

            // i % 3 maps the three pages to imgIds[0], imgIds[1] and imgIds[2] in order.
            imageViewList.get(i).setImageResource(imgIds[i % imageViewList.size()]);
            RadioButton radioButton = new RadioButton(getActivity());
            if (i == 0) {
                radioButton.setChecked(true);
            }
            // Equal weight 1.0 with a 5 px left margin spaces the dots evenly inside the
            // RadioGroup.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            params.setMargins(5, 0, 0, 0);
            radioButton.setLayoutParams(params);
            radioButton.setButtonDrawable(R.drawable.sele_home_viewpage_rb_bluewhite);
            radioGp.addView(radioButton);
            radioButtonList.add(radioButton);
        }
    }

    private WebViewClient mvc;
    private WebView webView;
    private RefreshWebView refreshWebView;
    private void initView() {
        if (mNewsLL!=null){
            mNewsLL.removeAllViews();
        }
        Logger.v("hate", "url:" + URL_M4.Home_News_URL());

        refreshWebView=new WebViewAchiever(new WeakReference<>((BaseActivity) getActivity())).newWebView();
        refreshWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mNewsLL.addView(refreshWebView);
        webView =  refreshWebView.getWebView();

        if (NetworUtil.isNetworkEnable()&&webView!=null) {
            webView.clearCache(true);
        }
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setBlockNetworkImage(true);
        webView.loadUrl(URL_M4.Home_News_URL());
        mvc=new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.v(TAG, "title:" + url);
                if (url != null && !url.isEmpty() &&
                        url.contains("app_news/list_65_1.html")) {
                    webView.loadUrl(url);
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", url);
                    startActivity(intent);
                }
                return true;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A server redirect goes on loading in this embedded view; other navigations
                // reach the method above.
                return !request.isRedirect() && super.shouldOverrideUrlLoading(view, request);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                settings.setBlockNetworkImage(false);
                if(!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }
        };

        webView.setWebViewClient(mvc);

    }


    // mExpressnews是顶部自动滚动的新闻标题，这里设置其子视图工厂
    private void initNewsMessage() {
        // A TextSwitcher needs a factory before setText can be used, since it creates its two
        // alternating child views from it; each child is an item_text TextView.
        mExpressnews.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_text, null);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume so any subscriber to UNREAD_MESSAGE_HINT can refresh the
        // unread-message indicator.
        EventBus.getDefault().post(new MessageEvent(EventConent.UNREAD_MESSAGE_HINT));
    }

    @Override
    public void setEvents() {
        mTitle_qrcode.setOnClickListener(view -> {
            // The scanner starts only if the camera permission is granted; the string passed is
            // the rationale text. Request code 4 identifies the scan result when it comes back.
            RxpUtils.getInstances(getActivity()).request(Manifest.permission.CAMERA, "扫描需要获取相机权限", granted -> {
                if (granted) {
                    startActivityForResult(new Intent(getActivity(), HsmScanActivity.class), 4);
                }
            });

        });
        mTitle_photo.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), UploadSynchronizeActivity.class));
        });

        // Search is not available here; tapping it only shows the common_noFunction text as a
        // toast.
        mSearch_ll.setOnClickListener(view -> {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_noFunction));
        });

        mNewsMore.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            // Opens the full news listing, a fixed URL from URL_M4, in the in-app browser via the
            // "toweb" extra.
            intent.putExtra("toweb", URL_M4.MDB_URL);
            startActivity(intent);
        });
        // Module grid taps arrive in onClick below; functionUtils was created in init, which is
        // why init must come before this method.
        functionUtils.setFunctionOnClickListener(this);

        setViewpageListener();
        setPullRefer();
        // Fades both bars in over the first sixth of the screen height. Example with SCREEN_HEIGHT
        // 1920: the threshold is 320, so scrollY 160 gives (160 / 320.0) * 255 = 127.5, cast to
        // 127; at 320 and beyond alpha is 255, and at 0 or below it is 0. The float cast keeps the
        // ratio from truncating to 0.
        mscrollview.setScrolListener(new ScrollViewExtend.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                Log.v(TAG+"--onScroll", "onScroll:" + scrollY);
                mScrollY=scrollY;
                if (scrollY <= 0) {
                    //初始化标题栏背景色
                    mHomeStatusBar.getBackground().mutate().setAlpha(0);
                    mHomeTitleBar.getBackground().mutate().setAlpha(0);
                } else if (scrollY > 0 && scrollY <= (Global.SCREEN_HEIGHT/ 6)) {
                    int ads = (int) ((scrollY / ((float)Global.SCREEN_HEIGHT/ 6)) * 255);
                    mHomeStatusBar.getBackground().mutate().setAlpha(ads);
                    mHomeTitleBar.getBackground().mutate().setAlpha(ads);
                } else {
                    mHomeStatusBar.getBackground().mutate().setAlpha(255);
                    mHomeTitleBar.getBackground().mutate().setAlpha(255);
                }
            }
        });
        // Hides the bars while the user pulls the page down from the top and brings them back
        // afterwards. Example with SCREEN_HEIGHT 1920: a move of more than 20 px hides them, and a
        // release less than 720 px (0.375 of the height) below the down point restores them after
        // 500 ms. After a longer pull, they come back through the TITLEBAR message that every news
        // load sends.
        ptr_cfl.setDispatchTouchLisTener(new FixRequestDisallowTouchEventPtrFrameLayout.DispatchTouchListener() {
            @Override
            public void dispatchTouch(MotionEvent ev) {
                Log.v(TAG+"--onScroll", "onScroll onTouch:" + ev.getY()+" getAction:"+ev.getAction());
                // Only gestures that start at the top are handled; once scrolled, the fade in the
                // scroll listener governs the bars instead.
                if(mScrollY>0){
                    return;
                }
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = ev.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (ev.getY() - downY > 20) {
                            mHomeStatusBar.setVisibility(View.GONE);
                            mHomeTitleBar.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if(ev.getY()-downY<Global.SCREEN_HEIGHT*0.375){
                            handler.sendEmptyMessageDelayed(TITLEBAR, UPDATATITLEBAR);
                        }
                        Log.v(TAG+"--onScroll", "onScroll onTouch UP-Down:" + (ev.getY()-downY)+" --"+Global.SCREEN_HEIGHT*0.375+"  Screen:"+Global.SCREEN_HEIGHT);
                        break;
                }
            }
        });

        mActApply.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), MyAuditApplyActivity.class));
        });
        mActAudit.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), AuditActivity.class));
        });

        mTaskToDo.setOnClickListener(view -> {
            // The to-do tile opens the "es" mini program at its backlog page only when the access
            // check passes; otherwise the tap does nothing.
            if (AccessUtils.hasSubMenu("es.PLMTodoTask.check",true)){
                UniUtils.openUniMP(getActivity(), "__UNI__FE07AE0",  "pages/backlog/index?type=1","es");
            }
        });

    }

    /**
     * Sets up pull-to-refresh with its last-update time stored under the key "home". A refresh
     * reloads news, the three badge counts and the user's access through the host MainActivity;
     * the banner and module grid are not reloaded.
     */
    private void setPullRefer() {
        ptr_cfl.setLastUpdateTimeRelateObject(this);
        ptr_cfl.setLastUpdateTimeKey("home");
        ptr_cfl.setRefreshTimeType(DateUtils.timeformatYMDHMS, true, 1);
        ptr_cfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets the refresh start only when mscrollview cannot scroll further up, so
                // pulling mid-page scrolls normally.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mscrollview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // loadnews calls refreshComplete in both of its callbacks, which ends the pull
                // animation.
                loadnews();
                getAuditData();
                getAuditDataApply();
                getToDOTaskData();
                ((MainActivity)getActivity()).getAccess();

            }
        });

    }

    @Override
    protected void loadDown() {
        loadnews();
        getAdConfig();
        functionUtils.setRecyclerViewH(getActivity(), mFunctionRlv,null,2,"home",false);
        // Bound after setRecyclerViewH has configured mFunctionRlv, so the indicator attaches to
        // the finished grid.
        mHid.bindRecyclerView(mFunctionRlv);
        getAuditData();
        getAuditDataApply();
        getToDOTaskData();
    }

    /**
     * Cache key under which the last successful news response is stored and read back.
     */
    private String KeyloadNews = "loadNews";

    /**
     * Requests the first five news items under a loading dialog. Success with the success code
     * overwrites the cache; a non-success code or a network error falls back to the cached copy.
     * Both paths then call anysisLoadNews. If parsing throws, only the TITLEBAR message is sent,
     * so the bars still come back.
     */
    private void loadnews() {

        DialogManger.showLoadingDialog(getActivity(), AppUtil.getRessString(R.string.common_laoding));
        BeanNews beanNews = new BeanNews();
        beanNews.pageNum = 1;
        beanNews.pageSize = 5;
        Vollytools.getInstance(getActivity()).JsonPost(beanNews, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // Ends any running pull refresh, whether or not this load was started by one.
                ptr_cfl.refreshComplete();
                beanNewsALS = spObjectUtils.getObject(KeyloadNews, BeanNewsALS.class);
                anysisLoadNews();

            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                ptr_cfl.refreshComplete();
                try {
                    if(FastJsonUtils.getIntCode(response)== Global.JSON_NET_SUCC){
                        beanNewsALS = FastJsonUtils.getSingleBean(response, BeanNewsALS.class);
                        spObjectUtils.setObject(KeyloadNews, beanNewsALS);
                    }else {
                        beanNewsALS = spObjectUtils.getObject(KeyloadNews, BeanNewsALS.class);
                    }
                    anysisLoadNews();
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessageDelayed(TITLEBAR, UPDATATITLEBAR);
                }
            }
        });
    }

    /**
     * Publishes beanNewsALS to the list and the headline loop. It does nothing when there is no
     * result or the fragment is detached (getActivity null), but it always queues TITLEBAR at the
     * end.
     */
    private void anysisLoadNews() {
        if (null != beanNewsALS && beanNewsALS.getData() != null&&getActivity()!=null) {
            // The headline handler picks up this new list on its next tick; its index is reduced
            // modulo the new size, so a shorter list cannot cause an out-of-range read.
            newsList = beanNewsALS.getData();
            for (int i = 0; i < (newsList.size() == 0 ? 3 : newsList.size()); i++) {
                TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_text, null);
                textView.setText(newsList.size() == 0 ? "" : newsList.get(i).getTitle());
                textviewlist.add(textView);
            }
            // setData is needed because the adapter still holds the previous list object.
            adapter.setData(newsList);
            adapter.notifyDataSetChanged();
        }
        handler.sendEmptyMessageDelayed(TITLEBAR, UPDATATITLEBAR);
    }

    /**
     * Fetches the ad images with picLocation 1 and clientType 3. An error keeps the current pages.
     * A successful, non-empty response replaces pages and dots together, and either way the
     * adapter is rebuilt with looping on when there is more than one page.
     */
    private void getAdConfig() {
        BeanAdConfig beanAdGetConfig = new BeanAdConfig();
        beanAdGetConfig.picLocation = 1;
        beanAdGetConfig.clientType = 3;
        Vollytools.getInstance(getActivity()).JsonPost(beanAdGetConfig, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                ptr_cfl.refreshComplete();
                DialogManger.dismissLoadingDialog();
                // The second ImageAdapter argument is true only for more than one page, and only
                // then is auto-advance scheduled and the dots shown.
                mViewpage.setAdapter(new ImageAdapter(imageViewList, imageViewList.size() > 1));
                mViewpage.setCurrentItem(0);
                if (imageViewList.size() > 1) {
                    handler_image.sendEmptyMessageDelayed(1, 5000L);
                    radioGp.setVisibility(View.VISIBLE);
                } else {
                    radioGp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response) {
                ptr_cfl.refreshComplete();
                DialogManger.dismissLoadingDialog();
                try {
                    if(FastJsonUtils.getIntCode(response)== Global.JSON_NET_SUCC){
                        BeanAdConfigALS beanAdGetConfig = FastJsonUtils.getSingleBean(response, BeanAdConfigALS.class);
                        if (beanAdGetConfig != null && beanAdGetConfig.getData() != null && beanAdGetConfig.getData().size() > 0) {
                            // Pages, dots and the group's child views are cleared together so
                            // index i stays aligned across all three.
                            imageViewList.clear();
                            radioButtonList.clear();
                            radioGp.removeAllViews();
                            for (int i = 0; i < beanAdGetConfig.getData().size(); i++) {
                                ImageView d1 = new ImageView(getActivity());
                                d1.setScaleType(ImageView.ScaleType.FIT_XY);
                                BeanAdConfigALS.DataBean dataBean = beanAdGetConfig.getData().get(i);
                                // Each picture loads from the URL built from picAddress; bundled
                                // images serve as placeholder and error image, cycling by index.
                                // Example with 5 ads: pages 0 to 4 use imgIds[0], [1], [2], [0],
                                // [1].
                                PicassoaddHeader.with(getActivity()).load(StringUtil.getOmsPicURL(dataBean.getPicAddress()))
                                        .error(imgIds[i % imgIds.length]).placeholder(imgIds[i % imgIds.length]).into(d1);
                                imageViewList.add(d1);
                                RadioButton radioButton = new RadioButton(getActivity());
                                if (i == 0) {
                                    radioButton.setChecked(true);
                                }
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                                params.setMargins(5, 0, 0, 0);
                                radioButton.setLayoutParams(params);
                                radioButton.setButtonDrawable(R.drawable.sele_home_viewpage_rb_bluewhite);
                                radioGp.addView(radioButton);
                                radioButtonList.add(radioButton);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after a parse exception, leaving either the bundled or the rebuilt
                // pages in place.
                mViewpage.setAdapter(new ImageAdapter(imageViewList, imageViewList.size() > 1));
                mViewpage.setCurrentItem(0);
                if (imageViewList.size() > 1) {

                    // First auto-advance tick, five seconds after the banner is shown.
                    handler_image.sendEmptyMessageDelayed(1, 5000L);
                    radioGp.setVisibility(View.VISIBLE);
                } else {
                    radioGp.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Keeps the dots and the banner timer in step with the pager.
     */
    private void setViewpageListener() {
        mViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Logger.v("viewpage:", "onPageSelected:" + position);
                // Passes the new position as arg1 of code 4 so ImageHandler knows the current
                // page.
                handler_image.sendMessage(Message.obtain(handler_image,
                        4, position, 0));
                // The position is reduced modulo the dot count, so with 3 dots position 7 checks
                // dot 1; the count is never 0 after init.
                setRadioButton(position % radioButtonList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger.v("viewpage:", "state:" + state);
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // When the pager settles, the next auto-advance is scheduled five seconds
                        // out.
                        handler_image.sendEmptyMessageDelayed(1, 5000L);
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // Code 2 is sent as soon as the user starts dragging.
                        handler_image.sendEmptyMessage(2);
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });

    }

    /**
     * Index of the next headline to show.
     */
    private int updataindex = 0;
    private static final int UPDATA_TASK = 9;
    /**
     * Main handler: UPDATA_TASK rotates the headline every 3 seconds, and TITLEBAR shows the bars.
     * It is created with the no-argument constructor, so it uses the looper of the thread that
     * builds the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATA_TASK:
                    if (null == newsList || newsList.size()<=0) {
                        handler.sendEmptyMessageDelayed(UPDATA_TASK, 0);
                    } else {
                        // Reduces the index in case newsList shrank since the last tick. Example:
                        // index 4 with a new size of 2 becomes 0.
                        updataindex %= newsList.size();
                        mExpressnews.setText(newsList.get(updataindex).getTitle());
                        updataindex++;
                        // Wraps to the start. Example with 5 items: titles 0, 1, 2, 3, 4 show
                        // three seconds apart, then the loop restarts at 0.
                        if (updataindex == newsList.size()) {
                            updataindex = 0;
                        }
                        handler.sendEmptyMessageDelayed(UPDATA_TASK, 3000);
                    }

                    break;
                case TITLEBAR:
                    mHomeStatusBar.setVisibility(View.VISIBLE);
                    mHomeTitleBar.setVisibility(View.VISIBLE);

                    break;
            }
        }
    };


    /**
     * Bundled banner images used as the default pages and as placeholder and error images for
     * server pictures.
     */
    private int[] imgIds = new int[]{R.mipmap.img_banner0, R.mipmap.img_banner1, R.mipmap.img_banner2};

    @Override
    public void onDestroy() {
        // Drops pending UPDATA_TASK and TITLEBAR messages so the headline loop stops touching
        // views once the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private String getReseString(int id) {
        return getActivity().getResources().getString(id);
    }

    /**
     * 设置选中的tip的背景
     *
     * @param selectedPosition
     */
    public void setRadioButton(int selectedPosition) {
        for (int i = 0; i < radioButtonList.size(); i++) {
            if (i == selectedPosition) {
                radioButtonList.get(i).setChecked(true);
            } else {
                radioButtonList.get(i).setChecked(false);
            }
        }
    }

    @Override
    public void onClick(int code, String accessKey) {
        Intent intent=null;
        switch(code){
            case 1050:
                 // The mold resume screen opens with no access check.
                 intent = new Intent(getActivity(), MoldResumeActivity.class);
                break;
            case 1001:
                if (AccessUtils.hasHomeMenu("oee")){
                    intent = new Intent(getActivity(), OEEHomeNActivity.class);
                }else{
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_OEE_RUL());
                }
                break;
            case 1003:
                if (AccessUtils.hasHomeMenu("reports")){
                    intent = new Intent(getActivity(), IntegratedReportActivity.class);
                }else{
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_ColligationReport_URL());
                }

                break;
            case 1005:
                if (AccessUtils.hasHomeMenu("cell")){
                    intent = new Intent(getActivity(), CellHomeActivity.class);
                }else{
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_AUTOMATION_RUL());
                }

                break;
            case 1006:

                // This module always opens as a web page, with no native branch.
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("toweb", URL_M4.WEB_APS_RUL());
                break;
            case 1013:

                // Here the native screen is started inside the branch and the method returns at
                // once, which has the same effect as falling through to the shared startActivity.
                if (AccessUtils.hasHomeMenu("tooling")){
                    intent = new Intent(getActivity(), MakeHomeActivity.class);
                    startActivity(intent);
                    return;
                }else{
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_MANUFACTURING_RUL());
                }

                break;
            case 1014:

                if (AccessUtils.hasHomeMenu("ems")){
                    intent = new Intent(getActivity(), EMSHomeActivity.class);
                }else{
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_EMS_URL());
                }

                break;
            case 1012:

                if (AccessUtils.hasHomeMenu("outsource")){
                    intent = new Intent(getActivity(), OutsourceHomeActivity.class);
                }else{
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_OTS_URL());
                }

                break;
            case 1011:
                if (AccessUtils.hasHomeMenu("qa")){
                    intent = new Intent(getActivity(), QAHomeActivity.class);
                }else{
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_QA_URL());
                }

                break;
            case 1010:
                if (AccessUtils.hasHomeMenu("crm")){
                    intent = new Intent(getActivity(), CRMHomeActivity.class);
                }else{
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_CRM_URL());
                }
                break;
            case 1009:
                if (AccessUtils.hasHomeMenu("buy")){
                    intent = new Intent(getActivity(), POHomeActivity.class);
                }else{
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_BuyManagement_URL());
                }

                break;
            case 1008:
                if (AccessUtils.hasHomeMenu("whms")){
                    intent = new Intent(getActivity(), WarehouseHomeActivity.class);
                }else{
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_WarehouseManagement_URL());
                }
                break;
            case 1015:

                if (AccessUtils.hasHomeMenu("linknode")){
                    intent = new Intent(getActivity(), CmmpHomeActivity.class);
                }else{
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_Linknode_URL());
                }
                break;
            case 1016:
                if (AccessUtils.hasHomeMenu("aftersale")){
                    // Opens the mini program with mMainCxt, so setMainCxt must have been called. A
                    // failure is only printed, and the early return means the web fallback is not
                    // tried; cases 1017 to 1020 follow the same pattern.
                    try {
                        UniUtils.openUniMP(mMainCxt,"__UNI__7FBDFEA",null,"aftersale");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }else{
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_AfterSale_URL());
                }
                break;
            case 1017:
                if (AccessUtils.hasHomeMenu("tr")){
                    try {
                        UniUtils.openUniMP(mMainCxt,"__UNI__E2B383F",null,"tr");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }else{
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_Tr_URL());
                }
                break;
            case 1018:

                if (AccessUtils.hasHomeMenu("asm")){
                    try {
                        UniUtils.openUniMP(mMainCxt,"__UNI__B62984D",null,"asm");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }else {
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_Asm_URL());
                }
                break;
            case 1019:

                if (AccessUtils.hasHomeMenu("capp")){
                    try {
                        UniUtils.openUniMP(mMainCxt,"__UNI__89845C9",null,"capp");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }else {
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_PROCESSPLANNING_RUL());
                }

                break;
            case 1020:
                if (AccessUtils.hasHomeMenu("es")){
                    try {
                        UniUtils.openUniMP(mMainCxt,"__UNI__FE07AE0",null, "es");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }else {
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("toweb", URL_M4.WEB_ES_URL());
                }

                break;

        }
        // Null here means the code matched no case.
        if(intent!=null){
            startActivity(intent);
        }
    }

    /**
     * Loads the count of items awaiting the user's audit. pageSize 21 is one more than the badge
     * limit, so more than 20 can be detected: 21 rows show "20+", and 7 rows show "7". The
     * request's error-toast flag is turned off.
     */
    private void getAuditData() {
        BeanAuditList beanAuditList = new BeanAuditList();
        beanAuditList.operation= ActEnum.AuditStatus.AUDIT_IN.getCode();
        beanAuditList.pageType=ActEnum.AuditType.TO_AUDIT.getCode();
        beanAuditList.pageSize=21;
        beanAuditList.pageNum=1;
        beanAuditList.setToastErrorMsg(false);
        Vollytools.getInstance(getActivity()).JsonPost(beanAuditList, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                mActAuditNum.setText("");
            }

            @Override
            public void onResponse(String response) {
                // Also dismisses the loading dialog that loadnews may have opened. The badge is
                // blanked first, so a non-success code or a parse error leaves it empty.
                DialogManger.dismissLoadingDialog();
                mActAuditNum.setText("");
                try {
                    if(FastJsonUtils.getIntCode(response)== Global.JSON_NET_SUCC){
                        BeanAuditListALS beanAuditList = FastJsonUtils.getSingleBean(response, BeanAuditListALS.class);
                        if(beanAuditList!=null&&beanAuditList.getData()!=null){
                            mActAuditNum.setText(beanAuditList.getData().size()>20?"20+":""+beanAuditList.getData().size());
                        }
                    }
                    } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Loads the to-do task total for its badge; initParams fills in the request. The total comes
     * from the server's getTotal rather than a list size, so it is shown without the 20+ cap.
     */
    private void getToDOTaskData() {
        BeanToDoTask beanToDoTask = new BeanToDoTask();
        beanToDoTask.initParams();
        beanToDoTask.setToastErrorMsg(false);

        Vollytools.getInstance(getActivity()).JsonPost(beanToDoTask, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                mTaskToDoNum.setText("");
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                mTaskToDoNum.setText("");
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanToDoTaskALS beanToDoTaskResponse = FastJsonUtils.getSingleBean(response, BeanToDoTaskALS.class);
                        if (beanToDoTaskResponse != null && beanToDoTaskResponse.getData() != null) {
                            // The count is shown only when this access check passes; otherwise the
                            // badge stays blank from the clearing above.
                            if (AccessUtils.hasSubMenu("es.PLMTodoTask.check",false)){
                                mTaskToDoNum.setText("" + beanToDoTaskResponse.getData().getTotal());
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
     * Same as getAuditData, but for the user's own applications: pageType MY_APPLY filtered by the
     * current user id as a string. It uses the same 21-row page and 20+ cap.
     */
    private void getAuditDataApply() {
        BeanAuditList beanAuditList = new BeanAuditList();
        beanAuditList.operation= ActEnum.AuditStatus.AUDIT_IN.getCode();
        beanAuditList.pageType=ActEnum.AuditType.MY_APPLY.getCode();
        beanAuditList.createUserIds=UserManager.getInstances(getActivity()).getUserId()+"";
        beanAuditList.pageSize=21;
        beanAuditList.pageNum=1;
        beanAuditList.setToastErrorMsg(false);
        Vollytools.getInstance(getActivity()).JsonPost(beanAuditList, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                mActApplyNum.setText("");
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                mActApplyNum.setText("");
                try {
                    if(FastJsonUtils.getIntCode(response)== Global.JSON_NET_SUCC){
                        BeanAuditListALS beanAuditList = FastJsonUtils.getSingleBean(response, BeanAuditListALS.class);
                        if(beanAuditList!=null&&beanAuditList.getData()!=null){
                            mActApplyNum.setText(beanAuditList.getData().size()>20?"20+":""+beanAuditList.getData().size());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void setMessageHint(boolean hasUnReadMessage){
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            getAuditDataApply();
            getAuditData();
            getToDOTaskData();
        }
        if(mMainCxt!=null){
            mMainCxt.setPreSaleHint(hidden);
        }
    }
}
