/*
 * Lets the user pick an outbound scanning mode. Tapping the emergency card or its button opens
 * PDAEmergencyShipActivity. Tapping the standard card or its button only shows a toast. The screen
 * loads no data.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.utils.Tools.ToastUtil;

/**
 * PDA 扫码出库模式选择页面
 */
public class PdaScanToShipSelectionActivity extends BaseActivity {

    /**
     * Assigned in init and used by the back handler and as the context for the intent.
     */
    private PdaScanToShipSelectionActivity mThis;
    private ImageView mBack;
    private TextView mTitle;
    
    // 紧急模式卡片
    private CardView mCardEmergencyMode;
    private Button mBtnSelectEmergency;
    
    // 标准模式卡片
    private CardView mCardStandardMode;
    private Button mBtnSelectStandard;

    public PdaScanToShipSelectionActivity() {
    }

    @Override
    public int setview() {
        return R.layout.activity_pda_scan_to_ship_selection;
    }

    @Override
    public void findview() {
        mBack = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mCardEmergencyMode = findViewById(R.id.card_emergency_mode);
        mBtnSelectEmergency = findViewById(R.id.btn_select_emergency);
        mCardStandardMode = findViewById(R.id.card_standard_mode);
        mBtnSelectStandard = findViewById(R.id.btn_select_standard);
    }

    @Override
    public void init() {
        mThis = this;
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText("扫码出库");
    }

    @Override
    public void setEvents() {
        mBack.setOnClickListener(v -> mThis.finish());
        
        // 紧急模式选择
        mCardEmergencyMode.setOnClickListener(v -> selectEmergencyMode());
        // The card and its button share a handler, so tapping either one has the same effect.
        mBtnSelectEmergency.setOnClickListener(v -> selectEmergencyMode());
        
        // 标准模式选择（暂时禁用）
        mCardStandardMode.setOnClickListener(v -> showStandardModeDisabledTip());
        mBtnSelectStandard.setOnClickListener(v -> showStandardModeDisabledTip());
    }

    /**
     * 选择紧急模式
     */
    private void selectEmergencyMode() {
        Intent intent = new Intent(mThis, PDAEmergencyShipActivity.class);
        startActivity(intent);
    }

    /**
     * 标准模式暂时禁用提示
     */
    private void showStandardModeDisabledTip() {
        // Standard mode opens no screen; it only shows this message.
        ToastUtil.showSecurity("标准模式暂未开放，敬请期待！");
    }

    /**
     * The screen fetches nothing, so this hook is left empty.
     */
    @Override
    protected void loadDown() {
        // 无需加载数据
    }
}
