/*
 * Shows one quote task that the launching Intent carries under "paramObject": header fields, an
 * optional product image and a detail list, plus a 开始报价 button. init needs the views from
 * findview, reads the bean, and decides whether the button appears from the task status and
 * assignment flag. Without the crm.myQuoteTask.edit permission the button is only greyed. loadDown
 * fills the views only when a bean is present. Tapping the button checks the permission again,
 * posts a BeanStartQuote with this task's id, and opens QuotaionEditActivity for that task only
 * when the reply carries the success code.
 */
package com.renvibex.moldyun.main.crm.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.crm.bean.BeanQuoteTaskOListALS;
import com.renvibex.moldyun.main.crm.bean.BeanStartQuote;
import com.renvibex.moldyun.main.crm.dao.QuotaionDetailAdapter;
import com.renvibex.moldyun.utils.DICM.ImageZoomshowActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.enumUtils.CrmEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.customview.MyListView;

public class QuotationDetailsActivity extends BaseActivity {
    private QuotationDetailsActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;
    private TextView mQuotationNo;
    private TextView mProject;
    private TextView mProductName;
    private TextView mType;
    private TextView mLevel;
    private TextView mCustomer;
    private TextView mMaker;
    private TextView mTime;
    private LinearLayout mProductPicLL;
    private RoundImageView mProductPic;
    private TextView mStartQuote;

    private MyListView mListView;
    private QuotaionDetailAdapter adapter;

    /**
     * Stays null when no "paramObject" extra is passed, and loadDown skips initData in that case.
     */
    private BeanQuoteTaskOListALS.DataBeanX.DataBean data;

    @Override
    public void findview() {
        //顶部icon标题
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        //头
        mQuotationNo = (TextView) findViewById(R.id.quotationD_quotationNo);
        mProject = (TextView) findViewById(R.id.quotationD_project);
        mProductName = (TextView) findViewById(R.id.quotationD_productName);
        mType = (TextView) findViewById(R.id.quotationD_type);
        mLevel = (TextView) findViewById(R.id.quotationD_level);
        mCustomer = (TextView) findViewById(R.id.quotationD_customer);
        mMaker = (TextView) findViewById(R.id.quotationD_maker);
        mTime = (TextView) findViewById(R.id.quotationD_time);
        mProductPicLL = (LinearLayout) findViewById(R.id.quotationD_productPic_ll);
        mProductPic = (RoundImageView) findViewById(R.id.quotationD_img);
        mStartQuote = (TextView) findViewById(R.id.quotationD_startQuote);
        //成本
        mListView = (MyListView) findViewById(R.id.quotationD_listView);
    }

    @Override
    public void init() {
        mThis = this;

        //顶部icon标题
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.crm_quoteD_Title);

        Intent intent = getIntent();
        if(intent!=null){
            data = (BeanQuoteTaskOListALS.DataBeanX.DataBean) intent.getSerializableExtra("paramObject");
        }
        // The adapter starts empty, and initData later hands it getDetailDTOList.
        adapter = new QuotaionDetailAdapter(mThis);
        mListView.setAdapter(adapter);

        //待指派且未指派时  显示‘开始报价'
        if(data != null && data.getTaskStatus() == CrmEnum.QuoteTaskStatus.待指派.getCode() &&
                !data.isAssigned()){
            // Visible only for a present task whose status code equals 待指派 and which is not yet
            // assigned; an assigned task in that status still hides the button.
            mStartQuote.setVisibility(View.VISIBLE);
        }else{
            mStartQuote.setVisibility(View.GONE);
        }

        //无操作权限的话，按钮置灰
        if (!AccessUtils.hasSubMenu("crm.myQuoteTask.edit")){
            // Greying changes only the background, so the button still takes clicks, which is why
            // the click handler repeats the permission check.
            mStartQuote.setBackgroundResource(R.color.text_grey);
        }
    }

    @Override
    public void setEvents() {
        //顶部icon标题
        mIv_back.setOnClickListener(value -> {
            mThis.finish();
        });
        //产品图片
        mProductPic.setOnClickListener(value -> {
            //打开图片展示
            Intent intent1 = new Intent(mThis, ImageZoomshowActivity.class);
            // Hands the image file id to ImageZoomshowActivity along with fixed showPic and
            // showType values that the viewer reads.
            intent1.putExtra("showPic", 0);
            intent1.putExtra("showPicId", data.getImgFileId());
            intent1.putExtra("showType", 7003);
            startActivity(intent1);
        });

        //开始报价
        mStartQuote.setOnClickListener(value -> {
            // Users without edit rights get a toast instead of the network call.
            if (AccessUtils.hasSubMenu("crm.myQuoteTask.edit")) {

                startQuote();

            } else {

                ToastUtil.showSecurity(R.string.crm_hint_currentUserDoesNotHavePermissionQuote);
            }
        });
    }

    @Override
    protected void loadDown() {
        if(data!=null){
            initData();
        }
    }

    private void initData() {
        mQuotationNo.setText(StringUtil.removeStrNull(data.getQuotationNo()));
        mProject.setText(StringUtil.removeStrNull(data.getInformalProjectName()));
        mProductName.setText(StringUtil.removeStrNull(data.getProductName()));
        // The quotation type code is mapped to its CrmEnum entry, and that entry's name is shown.
        mType.setText(StringUtil.removeStrNull(CrmEnum.QuotationType.getQuotationType(data.getQuotationtype()).getName()));
        mLevel.setText(data.getPriorityLevelValue());
        mCustomer.setText(StringUtil.removeStrNull(data.getInformalCustomerName()));
        mMaker.setText(StringUtil.removeStrNull(data.getQuotationCreateUser()));
        // The delivery time is formatted with DateUtils.timeformat before display.
        mTime.setText(DateUtils.getDate(data.getQuotationDeliveryTime(), DateUtils.timeformat));

        // The image row appears only when a file id is present, and otherwise the whole row is
        // hidden.
        if(StringUtil.isNotNUllEmpty(data.getImgFileId())){
            mProductPicLL.setVisibility(View.VISIBLE);
            // The URL is built from the file id, logo_rectangle is shown if loading fails, and
            // RGB_565 stores two bytes per pixel instead of four, at the cost of transparency.
            PicassoaddHeader.with(mThis)
                    .load(StringUtil.getPicURL(data.getImgFileId()))
                    .error(R.mipmap.logo_rectangle)
                    .config(Bitmap.Config.RGB_565)
                    .into(mProductPic);
        }else{
            mProductPicLL.setVisibility(View.GONE);
        }

        // notifyDataSetChanged must follow setDatas for the list to redraw with the detail rows.
        adapter.setDatas(data.getDetailDTOList());
        adapter.notifyDataSetChanged();
    }

    private void startQuote() {
        BeanStartQuote param = new BeanStartQuote();
        // The request field takes a single id here, namely this task's id.
        param.crmQuoteTaskIds = data.getCrmQuoteTaskId();
        // The task id is posted as JSON, and the outcome arrives through the MyCallback below.
        Vollytools.getInstance(mThis).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Only the response code decides the outcome, and any code other than
                    // Global.JSON_NET_SUCC leaves the user on this screen without a message.
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        // The editor gets the same task id and quotation type that this screen
                        // displays, together with a fixed status value of 1.
                        Intent intent3 = new Intent(mThis, QuotaionEditActivity.class);
                        intent3.putExtra("paramLongId", data.getCrmQuoteTaskId());
                        intent3.putExtra("paramIntStatus", 1);
                        intent3.putExtra("paramIntType", data.getQuotationtype());
                        startActivity(intent3);
                    }
                } catch (Exception e) {
                    // A parse failure in the response is printed and otherwise ignored, so nothing
                    // opens.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String error) {
            }
        });
    }

    @Override
    public int setview() {
        return R.layout.activity_quotation_details;
    }
}
