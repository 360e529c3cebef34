/*
 * Lets the user choose a machine name to search for, either by typing it and pressing the
 * keyboard's search action or by tapping a saved history chip. Two intent extras read in init
 * decide where the name goes. With machineSearch at -1, it opens MachinemonitorActivity carrying
 * the name and the passed-through UI type. Otherwise it posts the name as an EventBus event and
 * simply closes. Typed names are first stored through UserManager. The history chips are rebuilt
 * from those stored records on start, after a typed search and after clearing history.
 */
package com.renvibex.moldyun.main.oee.ui.machinemonitor;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.oee.bean.MachineSeachInfo;
import com.renvibex.moldyun.main.oee.dao.MachineSeachAdapter;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.view.FluidLayout;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备-搜索
 */
public class MachineSearchActivity extends BaseActivity {
    private EditText mSeach_et;
    private TextView mCancle;
    private LinearLayout mRootFluid;
    private FluidLayout mFluid;
    private List<MachineSeachInfo> infoList;
    private MachineSeachAdapter mAdapter;
    private ImageView mClearHistory;
    /**
     * Read from the machineSearchframent extra, with 0 when it is missing. It is only passed back
     * unchanged to MachinemonitorActivity.
     */
    private int showUITpye;
    //-1:打开设备监控页，其他:通过EventBus返回搜索名称
    private int loadframent;


    @Override
    public int setview() {
        return R.layout.activity_machine_search;
    }

    @Override
    public void findview() {
        mSeach_et = (EditText) findViewById(R.id.machinesearch_et);
        mCancle = (TextView) findViewById(R.id.machinesearch_cancle);
        mRootFluid = (LinearLayout) findViewById(R.id.machinesearch_rootfluid);
        mFluid = (FluidLayout) findViewById(R.id.machinesearch_fluid);
        mClearHistory = (ImageView) findViewById(R.id.machinesearch_clearhistory);

    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // With a null intent, both fields keep their field default of 0, so a chosen name goes out
        // through EventBus instead of opening the monitor page.
        if (intent != null) {
            showUITpye = intent.getIntExtra("machineSearchframent", 0);
            loadframent = intent.getIntExtra("machineSearch", -1);
        }
        setTextToFluid();

    }

    /*
     * 添加历史搜索数据
     * */
    private void setTextToFluid() {
        // Records come back as a Set, so each name appears at most once and the chips follow the
        // set's iteration order.
        Set<String> strings = UserManager.getInstances(MachineSearchActivity.this).getMachineSearchRecord();


        // This first pass only checks whether any non-empty name exists. A null set, or one
        // holding only empty strings, takes the else branch and leaves the chip area empty.
        boolean isempty = true;

        if (strings != null)
            for (String name : strings) {
                //不为空
                if (!name.isEmpty())
                    isempty = false;
            }

        if (!isempty && strings != null) {
            // Old chips are removed first, so rebuilding after a search or a clear does not
            // duplicate them.
            mFluid.removeAllViews();
            for (final String name : strings) {
                if (name.isEmpty()) continue;

                final TextView tv = new TextView(this);
                tv.setText(name);
                tv.setTextSize(13);
                tv.setBackgroundResource(R.drawable.shap_machinesearch_lab);
                FluidLayout.LayoutParams fluidparmas = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins and padding here are raw pixel values rather than dp.
                fluidparmas.setMargins(12, 12, 12, 12);

                tv.setPadding(60, 10, 60, 10);

                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The chip's own text is sent as the search name. Unlike a typed search, a
                        // tapped chip is not stored again.
                        String serchName = tv.getText().toString();
                        if (loadframent == -1) {
                            Logger.v("showUITpye:" + showUITpye);
                            //打开设备监控页并带上搜索名称
                            Intent intent = new Intent(MachineSearchActivity.this,
                                    MachinemonitorActivity.class);

                            intent.putExtra("machineSearch", 21);
                            intent.putExtra("machineSearchframent", showUITpye);
                            intent.putExtra("machineSearchNAME", serchName);
                            startActivity(intent);
                            finish();
                        } else {
                            // Delivered to whatever is subscribed on the default EventBus for
                            // MACHINE_SEARCHNAME, and this screen then closes.
                            EventBus.getDefault().post(new
                                    MessageEvent(EventConent.MACHINE_SEARCHNAME,
                                    serchName));
                            finish();
                        }

                    }
                });
                mFluid.addView(tv, fluidparmas);
            }
        } else
            mFluid.removeAllViews();
    }

    @Override
    public void setEvents() {
        //取消
        mCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //清空
        mClearHistory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removes every stored record and then rebuilds, which leaves the chip area empty.
                UserManager.getInstances(MachineSearchActivity.this).removeMachineSearchRecord();
                setTextToFluid();
            }
        });

        //监听
        mSeach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //存储搜索记录
                    UserManager.getInstances(MachineSearchActivity.this)
                            .putMachineSearchRecord(mSeach_et.getText().toString());

                    //跳转

                    if (loadframent == -1) {
                        Logger.v("showUITpye:" + showUITpye);
                        //打开设备监控页并带上搜索名称
                        Intent intent = new Intent(MachineSearchActivity.this, MachinemonitorActivity.class);
                        intent.putExtra("machineSearch", 21);
                        intent.putExtra("machineSearchframent", showUITpye);

                        intent.putExtra("machineSearchNAME", mSeach_et.getText().toString());
                        startActivity(intent);
                        finish();
                    } else {
                        EventBus.getDefault().post(new
                                MessageEvent(EventConent.MACHINE_SEARCHNAME,
                                mSeach_et.getText().toString()));
                        // finish only schedules closing, so the chip refresh below still runs on
                        // this instance before it goes away.
                        finish();
                    }


                    // 刷新
                    setTextToFluid();

                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void loadDown() {
    }


}
