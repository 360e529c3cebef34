/*
 * Shows either product-schedule or process-schedule details as a list of rows that
 * DetailsJsonUtils builds from the server response. detailsType comes from the launching intent.
 * For 1001 it picks the product title, a picture header, and a request by mold and work-order id;
 * for 1002 it picks the process title and a request by schedule id. init fills the adapter with
 * rows built from a null map, and loadDown posts the request and swaps in rows from the returned
 * data. The adapter reports row taps through callBack, which opens PartsScheduleActivity for codes
 * 1001 to 1009.
 */
package com.renvibex.moldyun.main.report.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.report.bean.BeanProductScheduleDetails;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.detailsJson.DetailsJsonUtils;
import com.renvibex.moldyun.utils.detailsJson.bean.BeanDetailsJsonData;
import com.renvibex.moldyun.utils.detailsJson.dao.DetailsJsonAdapter;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 产品进度 / 工序进度详情
 */

public class IntegratedDetailsActivity extends BaseActivity implements DetailsJsonAdapter.DetailsJsonListener {

    private IntegratedDetailsActivity mThis;
    private String Tag = TAG + "   ProductDetailsActivity";
    private ImageView iv_back;
    private TextView mTitle;
    private ListView xListView;
    private DetailsJsonAdapter mAdapter;
    private DetailsJsonUtils detailsJsonUtils;
    private List<BeanDetailsJsonData> detailsData;

    /**
     * Defaults to 0 when the extra is missing. In that case the title is empty and loadDown sends
     * no request.
     */
    private int detailsType;   //详情的type
    private String intenParam; //详情的Param 传过来的参数
    private String workOrderId;  //工单Id

    /**
     * Inflated only for type 1001; initPic returns early while it is null.
     */
    private View view;

    @Override
    public int setview() {
        return R.layout.public_use_activity_details;
    }

    @Override
    public void findview() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        xListView = (ListView) findViewById(R.id.public_use_xListView);
    }

    @Override
    public void init() {
        mThis = this;
        Intent in = getIntent();
        if (in != null) {
            detailsType = in.getIntExtra("integratedListToDeatilsType", 0);
            workOrderId = in.getStringExtra("integratedListToDeatilsWorkOrderId");
            intenParam = in.getStringExtra("integratedListToDeatils");
        }

        String title = "";
        switch (detailsType) {
            case 1001://工单
                title = AppUtil.getRessString(R.string.ProductScheduleDetails);
                // The header is added before setAdapter at the end of init, which older ListView
                // versions require.
                view = LayoutInflater.from(mThis).inflate(R.layout.public_use_lv_image, null, false);
                //图片
                xListView.addHeaderView(view);
                break;
            case 1002:
                title = AppUtil.getRessString(R.string.ProcessScheduleDetails);  //工序
                break;
        }
        mTitle.setText(title);
        iv_back.setImageResource(R.mipmap.nav_ic_back);

        detailsJsonUtils = new DetailsJsonUtils(mThis);
        detailsData = new ArrayList<>();
        // Builds the initial rows for this type from a null map; getProductScheduleData later
        // replaces them through setDataList.
        detailsData.addAll(detailsJsonUtils.transformData(detailsType, null));
        mAdapter = new DetailsJsonAdapter(mThis, detailsData);
        xListView.setAdapter(mAdapter);
    }

    @Override
    public void setEvents() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThis.finish();
            }
        });
        // mAdapter is created in init, so this must run after init.
        mAdapter.setListener(this);
    }

    @Override
    protected void loadDown() {
        BeanProductScheduleDetails beanDetails = new BeanProductScheduleDetails();
        // 1001 sends moldId and workOrderId with an empty scheduleId. 1002 sends scheduleId with
        // an empty moldId and leaves workOrderId unset. Any other type sends nothing.
        switch (detailsType) {
            case 1001:
                beanDetails.moldId = this.intenParam;
                beanDetails.scheduleId = "";  //工序传递id
                beanDetails.workOrderId = workOrderId;
                getProductScheduleData(beanDetails);
                break;
            case 1002:
                beanDetails.scheduleId = this.intenParam;  //工序传递id
                beanDetails.moldId = "";
                getProductScheduleData(beanDetails);
                break;
        }
    }

    //设置数据
    private void getProductScheduleData(BeanProductScheduleDetails beanDetails) {
        //设置加载提示语
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        // The loading dialog opened just above is dismissed in both callbacks, so it never
        // outlives the request.
        Vollytools.getInstance(mThis).JsonPost(beanDetails, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);

                    // picId is read before the code check but only used for type 1001.
                    String picId = FastJsonUtils.getStringMessage("picId", response);

                    if (code == Global.JSON_NET_SUCC) {
                        String data = FastJsonUtils.getStringMessage("data", response);
                        // Empty or missing data keeps the placeholder rows. The local detailsData
                        // shadows the field, which still holds the initial list.
                        if (data != null && !data.isEmpty()) {
                            Map<String, Object> maps = FastJsonUtils.getObjectMap(data);
                            List<BeanDetailsJsonData> detailsData = detailsJsonUtils.transformData(detailsType, maps);
                            mAdapter.setDataList(detailsData);
                            mAdapter.notifyDataSetChanged();
                            if (detailsType == 1001) {
                                initPic(picId);  //图片
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initPic(String picId) {
        // Only type 1001 inflates the header, so other types return here.
        if (view == null) return;
        ImageView pici = (ImageView) view.findViewById(R.id.public_use_image);
        // The picture URL is built from picId. Memory and network caching are both off, so each
        // load fetches the image again, and logo_rectangle shows if loading fails.
        String url = ConnectService.getFileUrl(mThis, URL_M4.CmmReportDownFile_URL(), picId);
        Logger.v(Tag, "url:" + url);
        PicassoaddHeader.with(mThis)
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.mipmap.logo_rectangle)
                .into(pici);
    }

    /**
     * Extra keys put on the intent in callBack: the mold id under the first and the tapped row's
     * code under the second.
     */
    public static String toPartSeachListCodeKey = "toPartSeachListCodeKey";
    public static String toPartSeachListMoldIdKey = "toPartSeachListMoldIdKey";

    @Override
    public void callBack(int statusCode, Object obj) {
        Logger.v(Tag, "详情 callBack:statusCode:  " + statusCode + "param: " + obj.toString());
        Intent in = null;
        // Codes 1001 to 1009 all open PartsScheduleActivity with this screen's intenParam and the
        // code itself. Any other code leaves in null, so nothing starts. These codes are separate
        // from the detailsType values despite sharing 1001 and 1002.
        switch (statusCode) {
            case 1001://跳转到零件进度
            case 1002:
            case 1003:
            case 1004:
            case 1005:
            case 1006:
            case 1007:
            case 1008:
            case 1009:
                in = new Intent(mThis, PartsScheduleActivity.class);
                in.putExtra(toPartSeachListMoldIdKey, this.intenParam);
                in.putExtra(toPartSeachListCodeKey, statusCode);
                break;
        }
        if (in != null)
            startActivity(in);
    }
}
