/*
 * Shows the read-only details of one precision measurement item that the caller passes as a
 * serializable extra. init reads the bean, and loadDown fills the status badge and text fields
 * from it. With no bean, every view keeps its layout defaults.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionItemALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

/**
 * Description：精度测量 测量项目 详情
 */
public class PrecisionItemDetailsActivity extends BaseActivity {
    private ImageView mIv_back;
    private TextView mTitle;
    private PrecisionItemDetailsActivity mThis;

    /**
     * Stays null when the intent lacks the extra, and initData then returns at once.
     */
    private BeanPrecisionItemALS.DataBean data;

    private TextView status;
    private View bigDot, smallDot;
    private TextView mTestItem, mMachineType, mLimitMin, mLimitMax, mSort, mUpdateUser, mUpdateTime;
    private LinearLayout statusRoot;

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        status = findViewById(R.id.ems_PID_status);
        statusRoot = findViewById(R.id.ems_PID_statusRoot);
        bigDot = findViewById(R.id.ems_PID_big_dot);
        smallDot = findViewById(R.id.ems_PID_small_dot);

        mTestItem = findViewById(R.id.ems_PID_TestItem);
        mMachineType = findViewById(R.id.ems_PID_machineType);
        mLimitMin = findViewById(R.id.ems_PID_LimitMin);
        mLimitMax = findViewById(R.id.ems_PID_LimitMax);
        mSort = findViewById(R.id.ems_PID_sort);
        mUpdateUser = findViewById(R.id.ems_PID_updateUser);
        mUpdateTime = findViewById(R.id.ems_PID_updateTime);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);

        Intent intent = getIntent();
        if (intent != null) {
            // The caller must put a BeanPrecisionItemALS.DataBean under "paramObject"; any other
            // Serializable there fails this cast.
            data = (BeanPrecisionItemALS.DataBean) intent.getSerializableExtra("paramObject");
        }
        mTitle.setText(AppUtil.getRessString(R.string.ems_PrecisionTestItemD));
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
    }

    @Override
    protected void loadDown() {
        initData();
    }

    private void initData() {
        if (data == null) return;
        // validFlag 1 shows as enabled in green; any other value, such as 0, shows as disabled in
        // the secondary text color, and both dots take the same color.
        status.setText(data.getValidFlag() == 1 ? R.string.common_startUsing : R.string.common_forbidden);
        status.setTextColor(Color.parseColor(AppUtil.getRessString(data.getValidFlag() == 1 ? R.color.text_green : R.color.text_secondLevelInfo)));
        // mutate() gives this view its own drawable state, so recoloring does not change other
        // views using the same background resource.
        GradientDrawable bigDrawable = (GradientDrawable) bigDot.getBackground().mutate();
        bigDrawable.setColor(Color.parseColor(AppUtil.getRessString(data.getValidFlag() == 1 ? R.color.text_green : R.color.text_secondLevelInfo)));
        // Alpha 51 of 255 is 20% opacity, so the big dot is a pale version of the small dot's
        // color.
        bigDrawable.setAlpha(51);
        GradientDrawable smallDrawable = (GradientDrawable) smallDot.getBackground().mutate();
        smallDrawable.setColor(Color.parseColor(AppUtil.getRessString(data.getValidFlag() == 1 ? R.color.text_green : R.color.text_secondLevelInfo)));
        mTestItem.setText(StringUtil.removeStrNull(data.getPrecisionItem()));
        mMachineType.setText(StringUtil.removeStrNull(data.getMachineTypeName()));
        // Limits are rounded to 3 decimals, e.g. 0.12345 shows as 0.123; a null limit, like a null
        // sort order below, leaves the field blank instead of printing null.
        mLimitMin.setText(data.getQualifiedRangeMin() == null ? "" : "" + BigDecimalUtils.roundToReserveDecimals(3, data.getQualifiedRangeMin().doubleValue()));
        mLimitMax.setText(data.getQualifiedRangeMax() == null ? "" : "" + BigDecimalUtils.roundToReserveDecimals(3, data.getQualifiedRangeMax().doubleValue()));
        mSort.setText(data.getSortOrder() != null ? data.getSortOrder() + "" : "");
        mUpdateUser.setText(StringUtil.removeStrNull(data.getUpdateUserName()));
        mUpdateTime.setText(StringUtil.dateFormattingCorrection(data.getUpdateTime(), DateUtils.timeformatYMdHm));
    }

    @Override
    public int setview() {
        return R.layout.activity_ems_precision_item_details;
    }
}
