/*
 * Read-only detail screen for one purchase-schedule entry, received as a serialized bean under the
 * intent extra "paramObject". init reads the bean, and loadDown fills the labels from it and
 * builds a five-column grid of schedule steps, each tinted by its status. loadDown does nothing
 * when init found no bean, so the screen then keeps only its title and header.
 */
package com.renvibex.moldyun.main.buy.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.buy.bean.BeanScheduleQueryALS;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.POEnum;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.HeaderInfoView;

import java.util.List;

/**
 * @Description: 采购进度查询-详情
 */
public class PoScheduleDetailActivity extends BaseActivity {
   
    private PoScheduleDetailActivity mThis;
    private ImageView mIv_back;

    private TextView mTitle ;//标题名

    private HeaderInfoView mSqdTitle;//标头

    private TextView
            mSupplier , //供应商
            mPartNumberNo ,//图号
            mCpNo , //CPNo
            mBuyNo , //采购单号
            mMoldPart , //模具零件
            mPartNumberName , //零件名
            mSpecMode , //规格型号
            mAmount , //数量
            mSpeciallyUse , //Sp专用
            mScrap , //报废
            mBuyer , //采购员
            mRequiredTime , //要求日期
            mDeliveryDate ; //交货日期

    private MyRecyclerView mRvSchedule ;//采购进度的展示

    private BeanScheduleQueryALS.DataBean data;

    @Override
    public int setview() {
        return R.layout.activity_po_schedule_detail;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mSqdTitle = findViewById(R.id.po_sqD_title);
        mSupplier = findViewById(R.id.po_sqD_supplier);
        mPartNumberNo = findViewById(R.id.po_sqD_partNumberNo);
        mCpNo = findViewById(R.id.po_sqD_cpNo);
        mBuyNo = findViewById(R.id.po_sqD_buyNo);
        mMoldPart = findViewById(R.id.po_sqD_MoldPart);
        mPartNumberName = findViewById(R.id.po_sqD_PartNumberName);
        mSpecMode = findViewById(R.id.po_sqD_SpecMode);
        mAmount = findViewById(R.id.po_sqD_Amount);
        mSpeciallyUse = findViewById(R.id.po_sqD_SpeciallyUse);
        mScrap = findViewById(R.id.po_sqD_Scrap);
        mBuyer = findViewById(R.id.po_sqD_Buyer);
        mRequiredTime = findViewById(R.id.po_sqD_RequiredTime);
        mDeliveryDate = findViewById(R.id.po_sqD_DeliveryDate);
        mRvSchedule = findViewById(R.id.po_sqD_Schedule);

    }

    @Override
    public void init() {
        mThis = PoScheduleDetailActivity.this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);

        mTitle.setText(R.string.po_buyScheduleQueryD_title);

        mSqdTitle.setTitle(R.string.common_baseInfo);
        // Hides all four auxiliary icons on the header, since the screen has no actions besides
        // going back.
        mSqdTitle.setAuxiliaryIconVisibility(new int[] {View.GONE , View.GONE , View.GONE , View.GONE});

        Intent intent = getIntent();
        // A missing intent or extra leaves data null, and loadDown then skips filling the screen.
        if (intent != null) data = (BeanScheduleQueryALS.DataBean) intent.getSerializableExtra("paramObject");
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
    }

    @Override
    protected void loadDown() {
        if (data != null) {
            //赋值
            mSupplier.setText(StringUtil.removeStrNull(data.getSupplierName() , "/"));
            mPartNumberNo.setText(StringUtil.removeStrNull(data.getPartNumber()));
            mCpNo.setText(StringUtil.removeStrNull(data.getBuyPrNo() ));
            mBuyNo.setText(StringUtil.removeStrNull(data.getBuyPoNo() ));
            mMoldPart.setText(data.getMoldPart());
            mPartNumberName.setText(StringUtil.removeStrNull(data.getPartName() ));
            mSpecMode.setText(StringUtil.removeStrNull(data.getModelSpec() ));

            // Joins requested, received and input quantities with slashes and then appends the
            // unit without a space, e.g. 10, 8, 5 and "pcs" give "10/8/5pcs".
            mAmount.setText(data.getRequestQuantity() + "/" + data.getReceiveQuantity() + "/" + data.getInputQuantity() + data.getBuyUnitName());
            // Flag 0 shows No; any other value shows Yes.
            mSpeciallyUse.setText(data.getSpeciallyUseFlag() == 0 ? R.string.common_no : R.string.common_yes);
            // Scrap shows No only when cancelFlag is 1; any other value shows Yes.
            mScrap.setText(data.getCancelFlag() == 1 ? R.string.common_no : R.string.common_yes);
            mBuyer.setText(StringUtil.removeStrNull(data.getPoCreateUserName() ));
            mRequiredTime.setText(StringUtil.dateFormattingCorrection(data.getRequirementDate()));
            mDeliveryDate.setText(StringUtil.dateFormattingCorrection(data.getDeliveryDate()));

            //设置采购进度的展示
            RvAadpter aadpter = new RvAadpter(data.getBuyStatusVOList());
            // Five columns laid out vertically, so a sixth step starts a second row.
            GridLayoutManager manager = new GridLayoutManager(mThis ,5 ,GridLayoutManager.VERTICAL ,false);
            mRvSchedule.setLayoutManager(manager);
            mRvSchedule.setAdapter(aadpter);

        }
    }

    /**采购进度的展示*/
    protected class RvAadpter extends RecyclerView.Adapter<RvAadpter.ViewHorld> {

        /**
         * May be null when the bean has no step list; getItemCount then reports 0 and nothing is
         * bound.
         */
        private List<BeanScheduleQueryALS.DataBean.BuyStatusVOListBean> itemDatas;
        public RvAadpter(List<BeanScheduleQueryALS.DataBean.BuyStatusVOListBean> datas) {
            this.itemDatas = datas;
        }

        @NonNull
        @Override
        public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflating with a null parent means the item root's layout_ attributes from the XML
            // are not applied.
            View view = LayoutInflater.from(mThis).inflate(R.layout.item_po_schedule_d_item_layout , null , false);
            return new ViewHorld(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHorld viewHorld, int i) {
            BeanScheduleQueryALS.DataBean.BuyStatusVOListBean datum = itemDatas.get(i);
            viewHorld.name.setText(datum.getName());

            int status = datum.getStatus();
            // A rejected step always takes the reject status colour, whatever its own status is;
            // otherwise the colour is looked up from the step's status code.
            POEnum.SCHEDULE_STATUS s = datum.isReject() ? POEnum.SCHEDULE_STATUS.getScheduleStatus(POEnum.SCHEDULE_STATUS.reject.getCode()) : POEnum.SCHEDULE_STATUS.getScheduleStatus(status);
            DrawableUtils.changeViewBackgroundDrawable(viewHorld.name ,s.getColor());
        }

        @Override
        public int getItemCount() { return itemDatas == null ? 0 : itemDatas.size(); }

        /**
         * Holds the step-name label, found through BaseViewHolder.getView, whose background
         * onBindViewHolder tints.
         */
        protected class ViewHorld extends BaseViewHolder {
            TextView name ;
            public ViewHorld(@NonNull View itemView) {
                super(itemView);
                name = (TextView) getView(R.id.item_po_sqD_scheduleName);
            }
        }

    }
}
