/*
 * Shows the detail page of one CAM task. `init` reads a long id from the launching intent and
 * builds an empty row list through `DetailsJsonUtils`. `loadDown` then posts a request, and a
 * successful reply replaces the adapter's rows with rows built from the reply's `data` map and
 * loads the task picture into a list header. `init` uses the views found in `findview`, and
 * `setEvents` uses the adapter created in `init`, so these calls must happen in that order.
 */
package com.renvibex.moldyun.main.cam.ui;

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
import com.renvibex.moldyun.main.cam.bean.BeanCamTaskDetail;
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

public class CamTaskDetailsActivity extends BaseActivity implements DetailsJsonAdapter.DetailsJsonListener {
    /**
     * Log tag used when the picture URL is printed.
     */
    private String Tag=TAG+"   CamTaskDetailsActivity";
    private CamTaskDetailsActivity mThis;

    //控件
    private ListView xListView;
    private ImageView iv_back;
    private TextView mTitle;
    private View view;

    //适配器
    private DetailsJsonAdapter mAdapter;
    private List<BeanDetailsJsonData> detailsData;          //列表数据

    private DetailsJsonUtils detailsJsonUtils;

    /**
     * Chooses both the rows `DetailsJsonUtils` builds and which request `loadDown` sends; 1008 is
     * the CAM task case.
     */
    private int detailsType;                //标识显示信息的类型
    /**
     * Holds the id as text: a missing extra gives "0", and a null intent leaves this null.
     */
    private String intenParam;          //需要传递的参数，可指主ID，子ID，物料ID等，根据具体详情页面存储传递参数变量
                                // ，部分参数需要传递变量，统一使用同一个字符串也可辅助使用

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
        mThis=this;
        Intent intent=getIntent();
        if(intent!=null){
            // The default of `0L` means a launch without `paramLongId` still yields the string
            // "0", not null.
            intenParam=intent.getLongExtra("paramLongId",0L)+"";
        }
        // A type still at zero falls back to 1008, so the switch below and the one in `loadDown`
        // take the CAM task branch.
        if(detailsType==0)
            detailsType=1008;
        String strTitle="";
        switch (detailsType){
            case 1008:                          //CAM  任务信息
                strTitle= AppUtil.getRessString(R.string.cam_camTaskDetails_title);
                // Inflating the header here keeps a reference in `view`, which `initPic` needs
                // later to reach the image.
                view=LayoutInflater.from(mThis).inflate(R.layout.public_use_lv_image,null,false);
                // The header is added before `setAdapter` is called further down, which older
                // `ListView` versions require.
                xListView.addHeaderView(view);
                break;
            default:
                break;
        }
        mTitle.setText(strTitle);
        iv_back.setImageResource(R.mipmap.nav_ic_back);

        detailsJsonUtils=new DetailsJsonUtils(mThis);

        detailsData=new ArrayList<>();
        // `transformData` is given no map, so the list gets its rows before any reply arrives;
        // `mAdapter` is built on this list.
        detailsData.addAll(detailsJsonUtils.transformData(detailsType,null));
        mAdapter=new DetailsJsonAdapter(mThis,detailsData);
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
        mAdapter.setListener(this);
    }

    @Override
    protected void loadDown() {
        // Only type 1008 sends a request; for any other type nothing is loaded and the initial
        // rows stay.
        BeanCamTaskDetail requestBean=null;
        switch (detailsType){
            case 1008:                         //CAM 任务信息
                requestBean= new BeanCamTaskDetail();
                requestBean.camScheduleId=intenParam;
                getCamTaskDetail(requestBean);
                break;

            default:
                break;
        }
    }

    /**
     * 获取CAM 任务信息 详情信息
     * @param requestBean
     */
    private void getCamTaskDetail(BeanCamTaskDetail requestBean) {
        // The loading dialog is dismissed on both the error and the response path, so every
        // request closes it.
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(mThis).JsonPost(requestBean,
                new MyCallback<String>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        DialogManger.dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String s) {
                        DialogManger.dismissLoadingDialog();
                        try {
                            // Replies with any other code are ignored, leaving the initial rows in
                            // place.
                            if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                                String strData = FastJsonUtils.getStringMessage("data", s);
                                // `fileId` is read before `strData` is checked; a failure in
                                // either read is caught by the surrounding catch.
                                String fileId= FastJsonUtils.getStringMessage("fileId",strData);
                                if (null!=strData&&!strData.isEmpty()) {
                                    Map<String,Object> map = FastJsonUtils.getObjectMap(strData);
                                    List<BeanDetailsJsonData> dataByMap = detailsJsonUtils.transformData(detailsType, map);
                                    // The adapter now holds the list from the reply, while
                                    // `detailsData` keeps the initial rows.
                                    mAdapter.setDataList(dataByMap);
                                    mAdapter.notifyDataSetChanged();
                                    if (detailsType==1008){
                                        initPic(fileId);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initPic(String fileId) {
        // `view` is only inflated for type 1008, so without a header there is nothing to put a
        // picture into.
        if(view==null)
            return;
        ImageView mPic=(ImageView)view.findViewById(R.id.public_use_image);
        String url= ConnectService.getFileUrl(mThis, URL_M4.CmmReportDownFile_URL(),fileId) ;
        Logger.v(Tag,"url:"+url);
        // Both cache policies are turned off, so the picture is fetched again on every load; a
        // failed load shows the rectangle logo.
        PicassoaddHeader.with(mThis).load(url).memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.mipmap.logo_rectangle)
                .into(mPic);
    }

    /**
     * Events from the adapter's listener arrive here and are not acted on.
     */
    @Override
    public void callBack(int statusCode, Object liObjectst) {

    }
}
