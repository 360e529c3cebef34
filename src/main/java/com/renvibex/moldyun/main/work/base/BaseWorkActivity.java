/*
 * Abstract base screen for the work-list activities. It binds a shared layout with a title bar, a
 * search box, a pull-to-refresh swipe list, an operation bar, an audit bar, a right-side drawer
 * menu and a no-data hint, then hands off to subclasses. The BaseActivity hooks setview, findview,
 * init, setEvents and loadDown each do the shared work before calling the matching abstract hook.
 * Most controls report clicks only through callBack, passing an mOnick code and either an empty
 * string or the search text. Paging lives in pageNum, which refresh and load-more move before
 * subclasses fetch through getLoadData.
 */
package com.renvibex.moldyun.main.work.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.view.swipeMenuListView.XSListView;
import com.renvibex.moldyun.view.swipeMenuListView.XSwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the list's refresh and load-more listener, so pull gestures on mXSlistView arrive at
 * onRefresh and onLoadMore below.
 */
public abstract class BaseWorkActivity extends BaseActivity implements XSListView.IXListViewListener {

    //button--op
    public ImageView mBack;
    public ImageView mBack2;
    public TextView mTitle;
    public ImageView mChoose;
    public ImageView mMore;
    //search
    public RelativeLayout mSearchRoot;
    private ImageView mSearchIcon;
    public EditText mSearchInput;
    private ImageView mSearchDelete;

    /**
     * Task-status buttons. Shown together with mPlaceholder while the choose mode is open, unless
     * the audit bar is used instead.
     */
    public HorizontalScrollView mOperationbar;
    public LinearLayout mCancel;
    public TextView mStart;
    public TextView mPause;
    public TextView mGoOn;
    public TextView mComplete;
    public TextView mForceComplete;
    //audit
    private LinearLayout mAudit;
    private LinearLayout mAuditPass;
    private LinearLayout mAuditCancel;
    private LinearLayout mAuditReject;
    private LinearLayout mAuditEdit;
    public ImageView mIvAuditPass;
    public ImageView mIvAuditCancel;
    public ImageView mIvAuditReject;
    public ImageView mIvAuditEdit;
    public TextView mTvAuditPass;
    public TextView mTvAuditCancel;
    public TextView mTvAuditReject;
    public TextView mTvAuditEdit;

    /**
     * Built in init with setYmbols(false).setExist(true). The base class never reads it again, so
     * subclasses own its later use.
     */
    public SideMenuParam mMenuparam;
    public SideMenuLayout mSideMenuView;
    public List<SideMenuData> menuDataList;

    /**
     * Covers the list when a first-page load fails. baseWorkRoot is hidden at the same time and is
     * not shown again here.
     */
    public RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataReload;
    private DrawerLayout mDrawer;
    private LinearLayout mNavigationView;
    public XSwipeMenuListView mXSlistView;
    public RelativeLayout baseWorkRoot;
    /**
     * Made visible and hidden together with the operation bar, keeping space for the bar at the
     * list's edge.
     */
    public View mPlaceholder;

    /**
     * Action codes passed as the first argument of callBack so one subclass method can branch on
     * every button. The values run from 1000 to 1014 and must stay distinct.
     */
    public final int mOnickBack = 1000;
    public final int mOnickSearch = 1001;
    public final int mOnickDelete = 1002;
    public final int mOnickChoose = 1003;
    public final int mOnickMore = 1004;
    public final int mOnickCancel = 1005;
    public final int mOnickStart = 1006;
    public final int mOnickPause = 1007;
    public final int mOnickGoOn = 1008;
    public final int mOnickComplete = 1009;
    public final int mOnickForceComplete = 1010;
    //audit
    public final int mOnickAuditPass = 1011;
    public final int mOnickAuditCancel = 1012;
    public final int mOnickAuditReject = 1013;
    public final int mOnickAuditEdit = 1014;

    /**
     * When true, closing the operation bar through operationBar triggers onRefresh. It is not
     * reset here, so subclasses clear it.
     */
    public boolean isChangeTaskStatus = false;
    /**
     * Flipped only by operationBar. The cancel button hides the bar without changing this flag.
     */
    public boolean isOperationBarOpen = false;
    /**
     * One-based page index. onRefresh resets it to 1 and onLoadMore increments it, while
     * setNodataHint acts only when it is 1.
     */
    public int pageNum;
    /**
     * Set to 10 in init but never read in this class. Subclasses use it when building requests.
     */
    public int pageSize;
    /**
     * When true, operationBar hides the audit bar. When false, it hides the operation bar instead,
     * so only one of the two shows.
     */
    private boolean isHintAuditButton = true;

    /**
     * When empty, the choose button skips the permission check. Otherwise the check goes through
     * AccessUtils.hasSubMenu.
     */
    public String accessKey = "";

    @Override
    public int setview() {
        return R.layout.activity_base_work;
    }

    @Override
    public void findview() {
        mBack = (ImageView) findViewById(R.id.icon_iv_back);
        mBack2 = (ImageView) findViewById(R.id.icon_iv_back2);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mChoose = (ImageView) findViewById(R.id.icon_iv_right);
        mMore = (ImageView) findViewById(R.id.icon_iv_right2);
        //search
        mSearchRoot = (RelativeLayout) findViewById(R.id.search_icon_root);
        mSearchIcon = (ImageView) findViewById(R.id.search_icon);
        mSearchInput = (EditText) findViewById(R.id.search_input);
        mSearchDelete = (ImageView) findViewById(R.id.search_delete);

        mXSlistView = (XSwipeMenuListView) findViewById(R.id.baseWork_SMListView);
        mXSlistView.setFooterDividersEnabled(true);
        mPlaceholder = findViewById(R.id.basePlaceholder);
        mOperationbar = (HorizontalScrollView) findViewById(R.id.baseWork_operationbar);
        mCancel = (LinearLayout) findViewById(R.id.baseWork_cancel);
        mStart = (TextView) findViewById(R.id.baseWork_startWork);
        mPause = (TextView) findViewById(R.id.baseWork_pause);
        mGoOn = (TextView) findViewById(R.id.baseWork_continue);
        mComplete = (TextView) findViewById(R.id.baseWork_complete);
        mForceComplete = (TextView) findViewById(R.id.baseWork_ForceComplete);
        mNoDataHint = (RelativeLayout) findViewById(R.id.include_hint);
        mNoDataText = (TextView) findViewById(R.id.include_text);
        mNoDataReload = (TextView) findViewById(R.id.include_reload);
        baseWorkRoot = (RelativeLayout) findViewById(R.id.baseWork_root);
        mDrawer = (DrawerLayout) findViewById(R.id.sideMenu_drawer);
        mNavigationView = (LinearLayout) findViewById(R.id.sideMenu_container);
        //audit
        mAudit = (LinearLayout) findViewById(R.id.audit);
        mAuditPass = (LinearLayout) findViewById(R.id.audit_pass);
        mAuditCancel = (LinearLayout) findViewById(R.id.audit_cancel);
        mAuditReject = (LinearLayout) findViewById(R.id.audit_reject);
        mAuditEdit = (LinearLayout) findViewById(R.id.audit_edit);
        mIvAuditPass = (ImageView) findViewById(R.id.audit_pass_iv);
        mIvAuditCancel = (ImageView) findViewById(R.id.audit_cancel_iv);
        mIvAuditReject = (ImageView) findViewById(R.id.audit_reject_iv);
        mIvAuditEdit = (ImageView) findViewById(R.id.audit_edit_iv);
        mTvAuditPass = (TextView) findViewById(R.id.audit_pass_tv);
        mTvAuditCancel = (TextView) findViewById(R.id.audit_cancel_tv);
        mTvAuditReject = (TextView) findViewById(R.id.audit_reject_tv);
        mTvAuditEdit = (TextView) findViewById(R.id.audit_edit_tv);

        // The subclass answer is read once during findview and cached, so changing it later has no
        // effect on operationBar.
        isHintAuditButton = hasHintAuditButton();
    }

    /**
     * Holds the intent returned when the service was started, so onDestroy can stop the same
     * instance. It stays null unless initConnectService was called.
     */
    private Intent connectService;

    /**
     * Optional hook that subclasses call when they need the connection service. Without it,
     * onDestroy stops nothing.
     */
    public void initConnectService(){
        connectService = ConnectService.startConnectService(this, 1001);
    }

    @Override
    public void init() {
        // Keeps the shared inputFilter and caps search input at 225 characters.
        mSearchInput.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(225)});
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mChoose.setImageResource(R.mipmap.nav_ic_choose);
        mMore.setImageResource(R.mipmap.nav_ic_more);
        mChoose.setVisibility(View.VISIBLE);
        mMore.setVisibility(View.VISIBLE);
        mMenuparam = new SideMenuParam().setYmbols(false).setExist(true);
        SideConstant.clearSpecifyData(1, 10);
        // Users cannot swipe the right drawer open. openMenu and closeMenu still move it in code,
        // because DrawerLayout lock modes only block user gestures.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideMenuView = new SideMenuLayout(this, SideMenuLayout.VERTICAL);
        menuDataList = new ArrayList<>();
        mNavigationView.addView(mSideMenuView);
        // Clears selection state left in the shared SaveParamUtils instance by an earlier screen,
        // so a new list starts with nothing chosen.
        SaveParamUtils.getInstances().removeSeleItem();
        SaveParamUtils.getInstances().removeOneItem();
        pageNum = 1;
        pageSize = 10;
        mXSlistView.setPullRefreshEnable(true);
        mXSlistView.setPullLoadEnable(true);
        SaveParamUtils.getInstances().removeAll();
        // Runs last so subclasses can override the defaults set above, such as the icons, paging
        // and pull flags.
        initChild();
    }

    @Override
    public void setEvents() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack(mOnickBack, "");
            }
        });

        // Clears the selection and hides the bar and placeholder, then lets the subclass react
        // through mOnickCancel.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveParamUtils.getInstances().removeSeleItem();
                SaveParamUtils.getInstances().removeOneItem();
                mOperationbar.setVisibility(View.GONE);
                mPlaceholder.setVisibility(View.GONE);
                callBack(mOnickCancel, "");
            }
        });

        // Lets the side menu open and close the drawer itself.
        mSideMenuView.setDrawerListener(mDrawer);
        mXSlistView.setXListViewListener(this);

        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack(mOnickStart, "");
            }
        });

        mPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack(mOnickPause, "");
            }
        });
        mGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack(mOnickGoOn, "");
            }
        });
        mComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack(mOnickComplete, "");
            }
        });
        mForceComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack(mOnickForceComplete, "");
            }
        });
        //audit
        mAuditPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack(mOnickAuditPass, "");
            }
        });
        mAuditCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack(mOnickAuditCancel, "");
            }
        });
        mAuditReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack(mOnickAuditReject, "");
            }
        });
        mAuditEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack(mOnickAuditEdit, "");
            }
        });
        mChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a non-empty accessKey and no permitted submenu, the click is ignored
                // entirely and the choose mode does not toggle.
                if (!accessKey.isEmpty() && ! AccessUtils.hasSubMenu(accessKey, true)) {
                    return;
                }
                // Toggling first means the subclass sees the updated isOperationBarOpen when it
                // handles mOnickChoose.
                operationBar();
                callBack(mOnickChoose, "");
            }
        });

        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack(mOnickMore, "");
            }
        });

        mSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this icon. The empty
                // search content then tells the subclass to search with no keyword.
                mSearchInput.setText("");
                callBack(mOnickSearch, "");
            }
        });

        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Logger.v(TAG, "beforeTextChanged:" + charSequence + "i" + i + "- i1" + i1 + " -i2" + i2);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Logger.v(TAG, "onTextChanged:" + charSequence + "i" + i + "- i1" + i1 + " -i2" + i2);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger.v(TAG, "afterTextChanged:" + editable.toString());
                // The delete icon shows for any non-empty text and goes INVISIBLE when the text is
                // empty, so it keeps its layout space. Checking the current visibility first
                // avoids setting it on every keystroke.
                if (mSearchDelete.getVisibility() != View.VISIBLE) {
                    if (editable.toString().length() > 0) {
                        mSearchDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (editable.toString().length() == 0) {
                        mSearchDelete.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                Logger.v(TAG, "editorAction:" + actionId);
                // Only the keyboard's search action starts a search. Other actions still return
                // true, so they are consumed without effect.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    callBack(mOnickSearch, mSearchInput.getText().toString());
                }
                AppUtil.setKeyboardShow(true);
                return true;
            }
        });

        mNoDataReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads as a refresh without resetting pageNum. The hint only appears while
                // pageNum is 1, so the first page is requested again.
                getLoadData(true);
            }
        });

        setEventChild();
    }

    @Override
    protected void loadDown() {
        // No shared work happens here. The subclass hook decides what to do.
        loadDownChild();
    }


    @Override
    public void onRefresh() {
        if (NetworUtil.isNetworkEnable()) {
            // A refresh always restarts from the first page and turns load-more back on, because a
            // subclass may have turned it off after reaching the last page.
            pageNum = 1;
            mXSlistView.setPullLoadEnable(true);
            getLoadData(true);
            mXSlistView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        } else {
            // When offline, the spinner stops and a toast appears. pageNum and the list stay
            // unchanged.
            mXSlistView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            // The increment happens before the fetch, so getLoadData reads the next page, for
            // example 2 becomes 3. When offline, the page is not advanced.
            pageNum++;
            getLoadData(false);
        } else {
            mXSlistView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * Shows the no-data hint on the first page, with a default message when none is given.
     *
     * @param errorString error text to show
     */
    public void setNodataHint(String errorString) {

        // A failure on a later page, for example pageNum 3, leaves the rows already loaded in
        // place and shows no hint.
        if (pageNum != 1) {
            return;
        }
        // A null or empty message falls back to the generic request-failed string.
        String hitText = (errorString == null || errorString.isEmpty()) ? AppUtil.getRessString(R.string.error_Requestfali) : errorString;
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(hitText);
        // The list root is hidden and the reload link is offered, which calls getLoadData(true).
        baseWorkRoot.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

    /**
     * Called at the end of init, after the shared views and paging defaults are set.
     */
    public abstract void initChild();

    /**
     * Fetches a page using pageNum. isRefresh is true for pull-to-refresh and reload, and false
     * for load-more.
     */
    public abstract void getLoadData(boolean isRefresh);

    /**
     * Called at the end of setEvents to attach subclass-specific listeners.
     */
    public abstract void setEventChild();

    /**
     * Called from loadDown.
     */
    public abstract void loadDownChild();

    /**
     * Receives every mOnick code with its content. The content is the search text for a search
     * action and empty otherwise.
     */
    public abstract void callBack(int onick, String content);

    /**
     * Called at the end of operationBar so rows can redraw with or without selection controls.
     */
    public abstract void notifyDataSetChanged();

    /**
     * Read once in findview. Returning true uses the operation bar, and false uses the audit bar.
     */
    protected abstract boolean hasHintAuditButton();

    /**
     * Toggles choose mode. For example, when closed with isHintAuditButton true, it opens the
     * operation bar with cancel hidden, shows the audit bar and then hides it again below, so only
     * the operation bar remains. Closing hides both bars and refreshes if isChangeTaskStatus is
     * set.
     */
    public void operationBar() {
        SaveParamUtils.getInstances().removeSeleItem();
        SaveParamUtils.getInstances().removeOneItem();
        // Also drops the stored batch task id, so each toggle starts a fresh batch selection.
        SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);
        if (isOperationBarOpen) {
            isOperationBarOpen = false;
            mOperationbar.setVisibility(View.GONE);
            mPlaceholder.setVisibility(View.GONE);
            mAudit.setVisibility(View.GONE);
            mChoose.setImageResource(R.mipmap.nav_ic_choose);
            if (isChangeTaskStatus) {
                // Reloads from page 1 as a refresh so status changes show up.
                onRefresh();
            }
        } else {
            isOperationBarOpen = true;
            mOperationbar.setVisibility(View.VISIBLE);
            mPlaceholder.setVisibility(View.VISIBLE);
            mAudit.setVisibility(View.VISIBLE);
            // Cancel starts hidden each time the bar opens. Subclasses reveal it when needed.
            mCancel.setVisibility(View.GONE);
            mChoose.setImageResource(R.mipmap.nav_ic_cancel);
        }

        // This applies after both branches, so whichever bar the flag excludes stays hidden even
        // when the mode opens.
        if (isHintAuditButton) {
            mAudit.setVisibility(View.GONE);
        } else {
            mOperationbar.setVisibility(View.GONE);
        }
        notifyDataSetChanged();
    }

    public void closeMenu() {
        mDrawer.closeDrawer(Gravity.END);
    }

    public void openMenu() {
        mDrawer.openDrawer(Gravity.END);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the side menu open, Back only closes it and returns false without calling super, so
        // the activity is not finished.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mSideMenuView.isSideOpen()) {
                closeMenu();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Swaps an operation button's label and left icon. stringname and iconname are resource ids,
     * and the icon's intrinsic bounds set its size.
     */
    public void setChangeOperation(TextView textView, int stringname, int iconname) {
        Drawable drawable = getResources().getDrawable(iconname);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setText(stringname);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service is stopped only if initConnectService started it.
        if (connectService != null) {
            ConnectService.stopConnectService(this, connectService);
        }
    }
}
