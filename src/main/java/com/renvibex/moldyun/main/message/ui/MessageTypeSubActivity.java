/*
 * Lists the message types of one module and opens the settings screen for the one tapped. The
 * module id and name come from the launching intent. getData fetches only for a nonzero id: it
 * posts a request limited to that module and hands the type list of the first returned item to the
 * adapter. Types are opened with request code 4. When that screen returns 11, this screen
 * refetches and sets 11 itself, so each screen up the chain reloads. A top-right menu button is
 * set up but hidden.
 */
package com.renvibex.moldyun.main.message.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.message.bean.BeanMessageModlueALS;
import com.renvibex.moldyun.main.message.bean.BeanMessageModule;
import com.renvibex.moldyun.main.message.dao.MessageTypeAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.rightmenu.RightMenuUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.zaaach.toprightmenu.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class MessageTypeSubActivity extends BaseActivity {
    private MessageTypeSubActivity mThis;

    private ImageView mIv_back;
    private TextView mTitle;
    private ImageView mMore;//最右侧按钮更多

    private RecyclerView mMessageTypeRlv;
    private MessageTypeAdapter mMsgTypeAdapter;

    /**
     * Zero, the default when the intent lacks the extra, means no module was given and turns
     * fetching off.
     */
    private long moduleId;
    private String moduleName;

    private RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataReload;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4 is the request code setEvents uses for MessageSetActivity, which sets 11 only after a
        // successful change. Setting 11 again lets the screen that opened this one refresh as
        // well.
        if (requestCode == 4 && resultCode == 11) {
            setResult(11);
            getData();
        }
    }


    @Override
    public int setview() {
        return R.layout.activity_message_type_sub;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);

        mMore = (ImageView) findViewById(R.id.iv_title_right_search);

        mMessageTypeRlv = (RecyclerView) findViewById(R.id.messageType_NoticeInfoRlv);

        mNoDataHint = (RelativeLayout) findViewById(R.id.include_hint);
        mNoDataText = (TextView) findViewById(R.id.include_text);
        mNoDataReload = (TextView) findViewById(R.id.include_reload);
    }

    @Override
    public void init() {
        mThis = this;

        //获取模块ID和moduleName
        Intent intent = getIntent();
        if (intent != null) {
            moduleId = intent.getLongExtra("paramLongId", 0);
            moduleName = intent.getStringExtra("paramString");
        }

        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        // The button is hidden, so its click listener and menu take effect only if it is made
        // visible.
        mMore.setVisibility(View.GONE);
        mMore.setImageResource(R.mipmap.nav_ic_more);

        mTitle.setText(StringUtil.removeStrNull(moduleName));

        mMsgTypeAdapter = new MessageTypeAdapter(mThis);
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mMessageTypeRlv.setLayoutManager(manager);
        mMessageTypeRlv.setAdapter(mMsgTypeAdapter);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        mMore.setOnClickListener(v -> setRightMenu());
        mMsgTypeAdapter.setListener((titleString, allObj) -> {
            // The row's object is passed on as a serialized extra under the key that
            // MessageSetActivity reads.
            BeanMessageModlueALS.DataBean.SysMsgTypeListBean bean = (BeanMessageModlueALS.DataBean.SysMsgTypeListBean) allObj;
            Intent intent = new Intent(mThis, MessageSetActivity.class);
            intent.putExtra("paramObject", bean);
            startActivityForResult(intent, 4);
        });
    }

    /**
     * 设置右侧菜单
     */
    private void setRightMenu() {
        List<MenuItem> menuItems = new ArrayList<>();
        // Three items are built, in this order, from the reset-default, subscribe-all and
        // close-all strings.
        menuItems.add(new MenuItem(R.mipmap.menu_ic_reset, AppUtil.getRessString(R.string.ResetDefault), Color.parseColor("#333333"), true));
        menuItems.add(new MenuItem(R.mipmap.menu_ic_open, AppUtil.getRessString(R.string.AllSubscribe), Color.parseColor("#333333"), true));
        menuItems.add(new MenuItem(R.mipmap.menu_ic_close, AppUtil.getRessString(R.string.AllClosed), Color.parseColor("#333333"), true));
        RightMenuUtils.getMenuUtils()
                .setContext(this).setWidthHeightOffsetXY(-100, 0).addMenuItemList(menuItems)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE).setDimBackground(true).setalpha(0.8f)
                .setItmeLineColor("#ffffff")
                .OpenRightMenu(mMore, position -> {
                });
    }


    @Override
    protected void loadDown() {
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // With no module id there is nothing to request, so the list keeps its current contents
        // and no dialog appears.
        if (moduleId != 0) {
            getSubscriptionData();
        }
    }

    /**
     * 获取订阅二级信息
     */
    public void getSubscriptionData() {
        BeanMessageModule conent = new BeanMessageModule();
        // Unlike the full-list request in MessageModlueActivity, this one adds moduleId.
        conent.onlyModule = 0;
        conent.moduleId = moduleId;
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(mThis).JsonPost(conent, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // An error only closes the dialog; no hint or toast is shown, and the list keeps
                // any earlier rows.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanMessageModlueALS beanMessageModlue = FastJsonUtils.getSingleBean(response, BeanMessageModlueALS.class);
                        if (beanMessageModlue != null && beanMessageModlue.getData() != null && beanMessageModlue.getData().size() > 0) {
                            // The module id is handed to the adapter together with the types,
                            // before it is notified.
                            mMsgTypeAdapter.setModuleId(moduleId);
                            // Only index 0 is read; the request names a single module, and any
                            // further items would be ignored.
                            mMsgTypeAdapter.setMsgTypes(beanMessageModlue.getData().get(0).getSysMsgTypeList());
                            mMsgTypeAdapter.notifyDataSetChanged();
                        } else {//没有数据
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_now_nodata));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                }
            }
        });
    }


}
