/*
 * Shows a read-only detail page for one maintenance plan phase, with an image header above a
 * generic list of detail rows. DetailsJsonUtils first builds the rows for detailsType with no
 * data, and DetailsJsonAdapter displays them. Once the request returns, the response's data object
 * is turned into a map, converted to rows, and given to the adapter. The file id inside that data
 * object is then used to load the header picture.
 */
package com.renvibex.moldyun.main.pm.ui;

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
import com.renvibex.moldyun.main.pm.bean.BeanBigWorkDetail;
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

/*****************************************************************************
 * <p>File description:大保养任务详情
 ****************************************************************************/
public class BigWorkDetailsActivity extends BaseActivity implements DetailsJsonAdapter.DetailsJsonListener{

    private  String Tag  = TAG+"   BigWorkDetailsActivity";

    private List<BeanDetailsJsonData> detailsData;
    private DetailsJsonAdapter mAdapter;

    private BigWorkDetailsActivity mThis;
    /**
     * Starts at 0 and is set to 1004 in init; 1004 is the only type this screen handles.
     */
    private int detailsType;
    private DetailsJsonUtils detailsJsonUtils;
    /**
     * The inflated header; it stays null unless the type is 1004, and initPic checks for that.
     */
    private View view;

    //控件
    private ImageView iv_back;
    private TextView mTitle;
    private ListView xListView;

    //传递的参数
    private String intenParam;


    @Override
    public void findview() {
        iv_back    = (ImageView) findViewById(R.id.iv_back);
        mTitle     = (TextView) findViewById(R.id.title_name);
        xListView  = (ListView) findViewById(R.id.public_use_xListView);

    }

    @Override
    public void init() {
        mThis = BigWorkDetailsActivity.this;
        String title = "";
        Intent intent = getIntent();
        if (intent != null){
            intenParam = intent.getLongExtra("paramLongId",0)+"";  //项目id
        }if (detailsType == 0){
            detailsType = 1004;
        }
        if (detailsType == 1004){
            title = AppUtil.getRessString(R.string.pm_bigAgendaWorkDetail_title);
            view = LayoutInflater.from(mThis).inflate(R.layout.public_use_lv_image, null, false);
            xListView.addHeaderView(view);  //添加header
        }
        mTitle.setText(title);
        iv_back.setImageResource(R.mipmap.nav_ic_back);

        detailsJsonUtils = new DetailsJsonUtils(mThis);
        detailsData = new ArrayList<>();
        // Passing a null map gives the starting row list, which is shown until the response
        // replaces it.
        detailsData.addAll(detailsJsonUtils.transformData(detailsType,null));  //转换数据
        mAdapter = new DetailsJsonAdapter(mThis,detailsData);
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
        // Needs mAdapter, which is created in init.
        mAdapter.setListener(this);
    }

    @Override
    protected void loadDown() {
        BeanBigWorkDetail beans = new BeanBigWorkDetail();
        beans.pmPlanInstPhaseId = intenParam;
        getBigWorkDetail(beans);
    }

    //查询大保养任务详情
    private void getBigWorkDetail(BeanBigWorkDetail beans){
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        Vollytools tools = Vollytools.getInstance(mThis);
        tools.JsonPost(beans, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String errMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC){
                        // productFileId is read from the data string before that string is
                        // checked. An empty data string makes the response return before the list
                        // or image changes.
                        String data = FastJsonUtils.getStringMessage("data",response);
                        String productFileId = FastJsonUtils.getStringMessage("productFileId",data); //图片id
                        if(data == null || data.isEmpty()){
                            return ;
                        }
                        Map<String,Object> map = FastJsonUtils.getObjectMap(data);
                        List<BeanDetailsJsonData> cacheList = detailsJsonUtils.transformData(detailsType,map);
                        // The rows are replaced with a newly converted list rather than added to
                        // the starting list.
                        mAdapter.setDataList(cacheList);
                        mAdapter.notifyDataSetChanged();

                        //添加完数据后再次判断
                        if (detailsType == 1004){
                            initPic(productFileId);  //给文件绑定路径
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    //设置文件
    private void initPic(String productFileId){
        if (view == null){
            return;
        }
        ImageView mImage = view.findViewById(R.id.public_use_image);
        // The file URL is built from the report download endpoint and the file id. Both Picasso
        // caches are bypassed, so the image is fetched again each time, and logo_rectangle is
        // shown if loading fails.
        String picurl = ConnectService.getFileUrl(mThis, URL_M4.CmmReportDownFile_URL(), productFileId);
        Logger.v(Tag,"url:"+picurl);
        PicassoaddHeader.with(mThis).load(picurl).memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE).error(R.mipmap.logo_rectangle).into(mImage);

    }


    @Override
    public void callBack(int type, Object param) {

    }

    @Override
    public int setview() {
        return R.layout.public_use_activity_details;
    }
}
