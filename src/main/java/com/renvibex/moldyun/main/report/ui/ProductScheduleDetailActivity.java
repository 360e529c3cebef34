/*
 * Shows a production schedule detail screen built from one server response. loadDown posts a
 * BeanProductsDetails request with a loading dialog, and on a success code it parses the body into
 * BeanProductsDetailsALS and passes its Data to initMoldBaseInfo. initMoldBaseInfo fills the
 * header text, the progress bar and two three-column grids. Both grids use
 * ProductScheduleInfoAdapter, one fed part info and the other section info. init uses views
 * assigned in findview, so findview must run first, and loadDown uses mThis, which init sets.
 */
package com.renvibex.moldyun.main.report.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.report.bean.BeanProductsDetails;
import com.renvibex.moldyun.main.report.bean.BeanProductsDetailsALS;
import com.renvibex.moldyun.main.report.dao.ProductScheduleInfoAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

// 生产计划详情
public class ProductScheduleDetailActivity extends BaseActivity {

    private ImageView mIvBack;
    private TextView mTitle;

    private TextView mStatus;
    private View mBigDot;
    private View mSmallDot;

    private TextView mMoldTask;
    private MultiStateBarView mMoldProcessMsB;
    private TextView mMoldProcessValue;

    private TextView mCustomerName;
    private TextView mProjectName;
    private TextView mProductName;
    private TextView mWorkOrderType;
    private TextView mBelongFactory;

    private TextView mFabricationShop;
    private TextView mPMUser;
    private TextView mDeliveryTime;
    private MyRecyclerView mPartInfoRlv;
    private ProductScheduleInfoAdapter mPartAdapter;
    private MyRecyclerView mSectionProgressInfoRlv;
    private ProductScheduleInfoAdapter mSectionAdapter;

    /**
     * Set to this in init and used as the Context for the adapters, the loading dialog, Vollytools
     * and the back button's finish call; it stays null until init runs.
     */
    private ProductScheduleDetailActivity mThis;

    @Override
    public int setview() {
        return R.layout.activity_product_schedule_detail;
    }

    @Override
    public void findview() {
        mIvBack = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);

        mStatus = findViewById(R.id.report_Psd_status);
        mBigDot = findViewById(R.id.report_Psd_big_dot);
        mSmallDot = findViewById(R.id.report_Psd_small_dot);

        mMoldTask = findViewById(R.id.report_Psd_taskName);
        mMoldProcessMsB = findViewById(R.id.report_Psd_MoldProcessMsB);
        mMoldProcessValue = findViewById(R.id.report_Psd_MoldProcessValue);

        mCustomerName = findViewById(R.id.report_Psd_CustomerName);
        mProjectName = findViewById(R.id.report_Psd_ProjectName);
        mProductName = findViewById(R.id.report_Psd_ProductName);
        mWorkOrderType = findViewById(R.id.report_Psd_workOrderType);
        mBelongFactory = findViewById(R.id.report_Psd_BelongFactory);

        mFabricationShop = findViewById(R.id.report_Psd_fabricationShop);
        mPMUser = findViewById(R.id.report_Psd_PMUser);
        mDeliveryTime = findViewById(R.id.report_Psd_DeliveryTime);
        mPartInfoRlv = findViewById(R.id.report_Psd_PartsInfoRcl);
        mSectionProgressInfoRlv = findViewById(R.id.report_Psd_SectionProgressInfoRcl);
    }

    @Override
    public void init() {
        mIvBack.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.ProductScheduleDetails);
        mThis = this;
        // Two separate adapter instances, so the part grid and the section grid each keep their
        // own list.
        mPartAdapter = new ProductScheduleInfoAdapter(mThis);
        mSectionAdapter = new ProductScheduleInfoAdapter(mThis);
        // Each RecyclerView gets its own GridLayoutManager because a LayoutManager already
        // attached to one RecyclerView cannot be attached to another; both lay items out three per
        // row, top to bottom.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        GridLayoutManager manager1 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mPartInfoRlv.setLayoutManager(manager);
        mSectionProgressInfoRlv.setLayoutManager(manager1);
        mPartInfoRlv.setAdapter(mPartAdapter);
        mSectionProgressInfoRlv.setAdapter(mSectionAdapter);
    }

    @Override
    public void setEvents() {
        mIvBack.setOnClickListener(view -> mThis.finish());
    }

    @Override
    protected void loadDown() {
        BeanProductsDetails beanProductsDetails = new BeanProductsDetails();
        beanProductsDetails.localData = 1; //默认为0  ,本地为1 , 本地
        // The dialog is dismissed first in both callbacks, so it closes whether the request fails
        // or succeeds.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanProductsDetails, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // A failed request only closes the dialog, and the fields keep whatever the layout
                // shows by default.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                // Any exception from parsing or from filling the views is printed and swallowed,
                // so a malformed body leaves the screen partly or wholly unfilled instead of
                // crashing.
                try {
                    int resultCode = FastJsonUtils.getIntCode(result);
                    // Only a response whose code equals Global.JSON_NET_SUCC is rendered; any
                    // other code is ignored silently.
                    if (resultCode == Global.JSON_NET_SUCC) {
                        BeanProductsDetailsALS beanProductsDetailsALS = FastJsonUtils.getSingleBean(result, BeanProductsDetailsALS.class);
                        // A missing bean or missing data block skips rendering entirely.
                        if (beanProductsDetailsALS != null && beanProductsDetailsALS.getData() != null) {
                            initMoldBaseInfo(beanProductsDetailsALS.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化Tab基本信息数据
     */
    private void initMoldBaseInfo(BeanProductsDetailsALS.Data data) {
        //这里加载基础数据
        mMoldTask.setText(StringUtil.removeNull(data.getMoldNo()) + " - " + StringUtil.removeNull(data.getWorkOrder()));
        // numFinishPercent is treated as a fraction: the bar animates to it unchanged, while the
        // label multiplies it by 100 and appends "%", so 0.5 shows as about 50%.
        mMoldProcessMsB.hasStartEndRoundBar(true);
        mMoldProcessMsB.setOneColor(Color.parseColor(AppUtil.getRessString(R.color.text_green))); //单色的
        mMoldProcessMsB.startAnim(data.getNumFinishPercent(), true);
        mMoldProcessValue.setText(BigDecimalUtils.multiply(data.getNumFinishPercent(), 100.0, 1) + "%");

        // Each text goes through StringUtil.removeNull before display.
        mCustomerName.setText(StringUtil.removeNull(data.getCustomerName()));
        mProjectName.setText(StringUtil.removeNull(data.getProjectName()));
        mProductName.setText(StringUtil.removeNull(data.getProductName()));
        mWorkOrderType.setText(StringUtil.removeNull(data.getOrderTypeName()));
        mBelongFactory.setText(StringUtil.removeNull("未定义字段"));

        mFabricationShop.setText(StringUtil.removeNull("未定义字段"));
        mPMUser.setText(StringUtil.removeNull("字段未知"));
        // The raw delivery time is reformatted with DateUtils.timeformat.
        mDeliveryTime.setText(StringUtil.dateFormattingCorrection(data.getDeliveryTime(), DateUtils.timeformat));
        // Each list is set and then notifyDataSetChanged is called, so the grid redraws with the
        // new rows.
        mPartAdapter.setPartDatas(data.getPartInfo());
        mPartAdapter.notifyDataSetChanged();

        mSectionAdapter.setSectionDatas(data.getSectionInfo());
        mSectionAdapter.notifyDataSetChanged();
    }
}
