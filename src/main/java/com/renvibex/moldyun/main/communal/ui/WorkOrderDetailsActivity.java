/*
 * Shows one work order as a list of detail rows, plus a horizontally paged set of order-task
 * cards. init reads the type and work-order id from the Intent, sets the title, seeds a
 * DetailsJsonAdapter, and sets up the pager's page limit and transition. setEvents registers the
 * back button and the row listener, and it needs the adapter created in init. loadDown posts a
 * request with the work-order id. A reply with the success code refills the rows from its "data"
 * object. The "orderTask" array inside that object builds a new OrderViewPageAdapter, and the
 * pager is hidden when that array is absent.
 */
package com.renvibex.moldyun.main.communal.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.communal.bean.BeanOrderDetailALS;
import com.renvibex.moldyun.main.communal.bean.BeanWorkOrderDetail;
import com.renvibex.moldyun.main.communal.dao.OrderViewPageAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.detailsJson.DetailsJsonUtils;
import com.renvibex.moldyun.utils.detailsJson.bean.BeanDetailsJsonData;
import com.renvibex.moldyun.utils.detailsJson.dao.DetailsJsonAdapter;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.DisallowParentTouchViewPager;
import com.renvibex.moldyun.view.MyTransformation;
import com.renvibex.moldyun.view.customview.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 *  工单详情
 * */

public class WorkOrderDetailsActivity extends BaseActivity implements DetailsJsonAdapter.DetailsJsonListener {
    private String Tag = TAG + "   " + WorkOrderDetailsActivity.class.getSimpleName();

    private WorkOrderDetailsActivity mThis;

    private ImageView iv_back;
    private TextView mTitle;
    private MyListView xListView;

    /**
     * Declared but not read by any method here.
     */
    private View view;

    /**
     * Chooses the row layout and title; 1007 is the work-order type used when the Intent gives
     * none.
     */
    private int detailsType;
    private String intenParam;

    private List<BeanDetailsJsonData> detailsData;
    private DetailsJsonAdapter mAdapter;
    private DetailsJsonUtils detailsJsonUtils;
    private DisallowParentTouchViewPager viewPager;

    @Override
    public int setview() {
        return R.layout.public_use_activity_details_vp;
    }

    @Override
    public void findview() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        xListView = findViewById(R.id.public_use_xListView);
        viewPager = findViewById(R.id.public_use_viewpage);
    }

    @Override
    public void init() {
        mThis = this;

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as 0, which the next check replaces with the default 1007.
            detailsType = intent.getIntExtra("integratedListToDeatilsType", 0);
            intenParam = intent.getStringExtra("paramLongId");
        }
        if (detailsType == 0) {
            detailsType = 1007;
        }

        String titleText = "";
        // Only 1007 sets a title; any other type leaves it empty.
        switch (detailsType) {
            case 1007: {
                titleText = AppUtil.getRessString(R.string.communal_workOrder_title);
            }
            break;
        }
        mTitle.setText(titleText);
        iv_back.setImageResource(R.mipmap.nav_ic_back);

        // 详情初始化
        detailsJsonUtils = new DetailsJsonUtils(mThis);
        detailsData = new ArrayList<>();
        // Seeds the list from transformData with a null map; a successful response later replaces
        // the rows through setDataList.
        detailsData.addAll(detailsJsonUtils.transformData(detailsType, null));
        mAdapter = new DetailsJsonAdapter(mThis, detailsData);
        xListView.setAdapter(mAdapter);

        // Keeps up to five pages on each side of the current one attached instead of destroying
        // them, so small order lists are not rebuilt while swiping.
        viewPager.setOffscreenPageLimit(5);
        //设置切换动画
        viewPager.setPageTransformer(true, new MyTransformation());
    }

    @Override
    public void setEvents() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThis.finish();
            }
        });
        // Uses the adapter from init, so init has to run first.
        mAdapter.setListener(this);
    }

    /**
     * 下拉刷新
     */
    @Override
    protected void loadDown() {
        // A fresh request bean is built on each refresh, carrying only the work-order id from the
        // Intent.
        BeanWorkOrderDetail bean = new BeanWorkOrderDetail();
        bean.workOrderId = intenParam;
        getWorkOrderDetail(bean);
    }

    /**
     * 获取工单详情
     */
    private void getWorkOrderDetail(BeanWorkOrderDetail bean) {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            // On failure only the dialog is closed; rows and pager keep their current state.
            @Override
            public void onError(int error_code, String message) {
                // 隐藏进度
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                // 隐藏进度
                DialogManger.dismissLoadingDialog();
                try {
                    int diCode = FastJsonUtils.getIntCode(data);
                    // Only the success code proceeds; any exception while parsing is printed and
                    // leaves the screen as it was.
                    if (diCode == Global.JSON_NET_SUCC) {
                        String details = FastJsonUtils.getStringMessage("data", data);
                        if (details != null && !details.isEmpty()) {
                            Map<String, Object> maps = FastJsonUtils.getObjectMap(details);

                            //*************** 工单详情解析 ***************
                            List<BeanDetailsJsonData> mBeanDetailsJsonData = detailsJsonUtils.transformData(detailsType, maps);
                            mAdapter.setDataList(mBeanDetailsJsonData);
                            mAdapter.notifyDataSetChanged();
                        }
                        //*************** 订单信息解析 ***************
                        String orderTask = FastJsonUtils.getStringMessage("orderTask", details);
                        if (orderTask != null && !orderTask.isEmpty()) {
                            viewPager.setVisibility(View.VISIBLE);
                            // Each successful reply replaces the pager's adapter with a new one
                            // built from this list, rather than updating the old adapter.
                            List<BeanOrderDetailALS> mBeanOrderDetailALS = FastJsonUtils.getBeanList(orderTask, BeanOrderDetailALS.class);
                            OrderViewPageAdapter viewPageAdapter = new OrderViewPageAdapter(mThis, mBeanOrderDetailALS);
                            viewPager.setAdapter(viewPageAdapter);
                        } else {
                            // With no order tasks, the pager is removed from layout so it takes no
                            // space above or beside the list.
                            viewPager.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 详情回调
     */
    @Override
    public void callBack(int TYPE, Object data) {

    }

}
