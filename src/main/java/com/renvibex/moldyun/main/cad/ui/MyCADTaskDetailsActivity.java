/*
 * Shows the details of one CAD task as a list of rows. init reads the detail type and task id from
 * the launching intent, sets the title, and fills the adapter with default rows that transformData
 * builds without data. setEvents wires the back button and the row callbacks, and it needs the
 * adapter that init creates. loadDown posts the task id, and a successful response is turned into
 * rows that replace the adapter's list. Row taps with codes 100501 and 100502 open the mold or
 * work-order details screen for the row's linked id.
 */
package com.renvibex.moldyun.main.cad.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cad.bean.BeanMyCADTaskDetail;
import com.renvibex.moldyun.main.communal.ui.MoldDetailsActivity;
import com.renvibex.moldyun.main.communal.ui.WorkOrderDetailsActivity;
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

public class MyCADTaskDetailsActivity extends BaseActivity implements DetailsJsonAdapter.DetailsJsonListener {
    private String Tag = TAG + "   MyCADTaskDetailsActivit";

    private MyCADTaskDetailsActivity mThis;

    private TextView mTitle;
    private ImageView iv_back;
    private ListView xListView;
    private DetailsJsonAdapter mAdapter;
    private DetailsJsonUtils detailsJsonUtils;

    /**
     * Detail type handed to transformData. Both the default rows and the loaded rows are built for
     * this type, and it is 1005 when the intent gives none.
     */
    private int detailsType;
    /**
     * Task id from the "paramLongId" extra, 0 when the extra is missing; loadDown sends it as
     * taskId.
     */
    private long intenParam;
    /**
     * Holds only the default rows built in init. Loaded rows go straight to the adapter and are
     * never stored here.
     */
    private List<BeanDetailsJsonData> detailsData;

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
        //任务项详情的类型-intent传入
        Intent intent = getIntent();
        if (intent != null) {
            detailsType = intent.getIntExtra("integratedListToDeatilsType", 0);
            intenParam = intent.getLongExtra("paramLongId", 0);
        }

        // A missing or zero type extra falls back to 1005. That is the only type the switch below
        // gives a title, so any other type leaves the title empty.
        if (detailsType == 0) {
            detailsType = 1005;
        }

        String title = "";
        switch (detailsType) {
            case 1005:
                title = AppUtil.getRessString(R.string.cad_cadTaskDatails_title);
                break;
        }
        mTitle.setText(title);
        iv_back.setImageResource(R.mipmap.nav_ic_back);

        detailsJsonUtils = new DetailsJsonUtils(mThis);
        // Built with null data, so the list shows its row layout for detailsType before the
        // request returns.
        detailsData = new ArrayList<>();
        //默认数据转换 title+type
        detailsData.addAll(detailsJsonUtils.transformData(detailsType, null));
        //添加适配器
        mAdapter = new DetailsJsonAdapter(mThis, detailsData);
        xListView.setAdapter(mAdapter);

    }

    @Override
    public void setEvents() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mThis.finish();
            }
        });

        // The adapter reports row taps to callBack. mAdapter is created in init, so this line
        // depends on init having run first.
        mAdapter.setListener(this);

    }

    @Override
    protected void loadDown() {

        // The request body carries only the task id, which is 0 if the intent gave none.
        BeanMyCADTaskDetail bean = new BeanMyCADTaskDetail();
        bean.taskId = intenParam;

        getCADWorkDetail(bean);
    }


    private void getCADWorkDetail(BeanMyCADTaskDetail bean) {
        // The loading dialog is dismissed in both callbacks. A failed request therefore leaves the
        // default rows in place with no spinner.
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();

                try {
                    // Only a response whose code equals JSON_NET_SUCC is used. Any other code, an
                    // empty or missing data field, or an exception during parsing leaves the list
                    // as it was.
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        String data = FastJsonUtils.getStringMessage("data", response);
                        if (data != null && !data.isEmpty()) {
                            Map<String, Object> mapData = FastJsonUtils.getObjectMap(data);

                            List<BeanDetailsJsonData> detailsData;
                            // This local list shadows the field. transformData maps the data
                            // object onto rows for detailsType, and the result replaces the
                            // adapter's whole list.
                            detailsData = detailsJsonUtils.transformData(detailsType, mapData);

                            mAdapter.setDataList(detailsData);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private View view;

    private void initPic(String pictureIds) {
        if (view == null) return;
        ImageView pic = (ImageView) view.findViewById(R.id.public_use_image);

        String url = ConnectService.getFileUrl(mThis, URL_M4.CmmReportDownFile_URL(), pictureIds);
        Logger.v(Tag, "url:" + url);
        PicassoaddHeader.with(mThis)
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.mipmap.logo_rectangle)
                .into(pic);
    }

    @Override
    public void callBack(int code, Object object) {
        // The adapter passes the tapped row's BeanDetailsJsonData. Its subsidiary value carries
        // the id that the target screen reads from paramLongId.
        BeanDetailsJsonData data = (BeanDetailsJsonData) object;
        Intent intent;
        // Codes other than 100501 and 100502 do nothing.
        switch (code) {
            case 100502:
                //任务项名称，跳转任务详情
                intent = new Intent(mThis, WorkOrderDetailsActivity.class);
                intent.putExtra("paramLongId", data.getSubsidiaryValue());
                startActivity(intent);
                break;
            case 100501:
                //模具名称，跳转模具详情
                intent = new Intent(mThis, MoldDetailsActivity.class);
                intent.putExtra("paramLongId", data.getSubsidiaryValue());
                startActivity(intent);
                break;

        }
    }
}
