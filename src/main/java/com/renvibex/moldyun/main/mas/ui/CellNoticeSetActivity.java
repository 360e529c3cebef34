/*
 * Edits the notice settings of one message type, which arrives as the Serializable "paramObject"
 * extra. getData posts a BeanMasNoticeWay request with that type's msgTypeId, and on success
 * replaces the in-memory BeanBaseMasNoticeType with the server copy and redraws it through
 * initSendTime. initSendTime brings the notice-way list, the allow checkbox and the send-interval
 * SeekBar in line with the bean, and it also sets the type field that the SeekBar listener needs.
 * The checkbox and SeekBar handlers change the bean in memory and then call initSendTime again.
 */
package com.renvibex.moldyun.main.mas.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.mas.bean.BeanBaseMasNoticeType;
import com.renvibex.moldyun.main.mas.bean.BeanMasNoticeWay;
import com.renvibex.moldyun.main.mas.bean.BeanMasNoticeWayALS;
import com.renvibex.moldyun.main.mas.dao.MasNoticeWayAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.MasEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

/**
 * 通知设置
 */
public class CellNoticeSetActivity extends BaseActivity {
    private ImageView mIv_back;
    private TextView mTitle;
    private CellNoticeSetActivity mThis;
    private RecyclerView mNoticeWayRlv;
    private CheckBox mAllowanceOFF;
    private RelativeLayout mSendTimeType;
    private TextView mSendTimeTypeName, mSendTimeTrigger;
    private TextView mSendTimeTypeHint, mNoDataText, mNoDataReload;
    private RelativeLayout mNoDataHint;
    private SeekBar mSendTimeSkb;

    /**
     * Bean being edited; it starts as the intent extra and is replaced by the server response in
     * getData.
     */
    private BeanBaseMasNoticeType mNoticeType;
    private MasNoticeWayAdapter mLineAdapter;
    /**
     * Interval rules for the current message type, looked up in initSendTime. It is null until
     * that first call, and also when MasEnum has no entry for the type.
     */
    private MasEnum.NoticeType type;


    @Override
    public int setview() {
        return R.layout.activity_mas_notification_settings;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mAllowanceOFF = findViewById(R.id.masNoticeSet_Allowance);
        mNoticeWayRlv = findViewById(R.id.masNoticeSet_way);
        mSendTimeType = findViewById(R.id.masNoticeSet_sendTimeType);
        mSendTimeTypeName = findViewById(R.id.masNoticeSet_sendTimeTypeName);
        mSendTimeTrigger = findViewById(R.id.masNoticeSet_sendTimeTrigger);
        mSendTimeTypeHint = findViewById(R.id.masNoticeSet_sendTimeTypeHint);
        mSendTimeSkb = findViewById(R.id.masNoticeSet_sendTimeSkb);
        mNoDataHint = findViewById(R.id.include_hint);
        mNoDataText = findViewById(R.id.include_text);
        mNoDataReload = findViewById(R.id.include_reload);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.noticeSet);
        //获取跳转传递过来的参数，为数据拉取做准备
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null if the extra is absent. getData reads its msgTypeId, so this screen
            // expects the extra to be supplied.
            mNoticeType = (BeanBaseMasNoticeType) intent.getSerializableExtra("paramObject");
        }
        mLineAdapter = new MasNoticeWayAdapter(mThis);
        // Span count 1, orientation 1 (vertical), not reversed: a single-column vertical list.
        GridLayoutManager manager = new GridLayoutManager(mThis,
                1, 1, false);
        mNoticeWayRlv.setLayoutManager(manager);
        mNoticeWayRlv.setAdapter(mLineAdapter);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        //修改收到是否接受通知
        mAllowanceOFF.setOnClickListener(view -> {
            // Maps the new checked state to status 1 (on) or 0 (off) and redraws, which also
            // enables or disables the SeekBar.
            if (mNoticeType != null) {
                mNoticeType.setNoticeStatus(mAllowanceOFF.isChecked() ? 1 : 0);
                initSendTime(mNoticeType);
            }
        });
        // Repeats the same request for the same message type.
        mNoDataReload.setOnClickListener(view -> getData());
        //修改发送通知的间隔时间
        mSendTimeSkb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Only the final position matters, so progress changes during a drag are ignored.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bean stores the interval in real units, so the step count is multiplied by
                // the type's gap; with a gap of 5, progress 3 stores a send time of 15.
                int progress = seekBar.getProgress();
                // type is null before the first initSendTime and for message types with no MasEnum
                // entry; in those cases dragging changes nothing in the bean.
                if (mNoticeType != null && type != null) {
                    mNoticeType.setSendtime(BigDecimalUtils.multiplyF(progress, type.getGap()));
                    initSendTime(mNoticeType);
                }
            }
        });
    }

    @Override
    protected void loadDown() {
        getData();
    }


    private void getData() {
        BeanMasNoticeWay request = new BeanMasNoticeWay();
        request.localData = 1;
        // The request is scoped to the message type being edited.
        request.param = mNoticeType.getMsgTypeId();
        DialogManger.dismissLoadingDialog();
        Vollytools.getInstance(mThis).JsonPost(request, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                setNodataHint(msg);
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(data);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMasNoticeWayALS bean = FastJsonUtils.getSingleBean(data, BeanMasNoticeWayALS.class);
                        // A response with no data, or with no notice-way list, is treated as
                        // empty.
                        if (bean == null || bean.getData() == null || bean.getData().getNoticeWay() == null) {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        } else {
                            // From here on the server copy replaces the bean from the intent, so
                            // later edits apply to it.
                            mNoticeType = bean.getData();
                            initSendTime(mNoticeType);
                            hintNoData();
                        }
                    } else {
                        String message = FastJsonUtils.getStringMessage(data);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setNodataHint(null);
                }
            }
        });
    }


    /**
     * Called after each load and after each user change. type must be set before the SeekBar
     * values are derived, which is why the lookup comes before the SeekBar block.
     */
    private void initSendTime(BeanBaseMasNoticeType bean) {
        //设置数据
        mLineAdapter.setData(bean);
        // Status 1 means notices are on; any other value leaves the checkbox unchecked.
        mAllowanceOFF.setChecked(bean.getNoticeStatus() == 1);
        mLineAdapter.notifyDataSetChanged();
        //设置数据
        type = MasEnum.NoticeType.getEnum(bean.getMsgTypeId());
        // Message types without a MasEnum entry have no adjustable interval, so the whole
        // send-time row is hidden and type stays null.
        if (type == null) {
            mSendTimeType.setVisibility(View.GONE);
        } else {
            mSendTimeType.setVisibility(View.VISIBLE);
            //设置是否可以调节SeekBar
            mSendTimeSkb.setClickable(bean.getNoticeStatus() == 1);
            mSendTimeSkb.setEnabled(bean.getNoticeStatus() == 1);
            mSendTimeSkb.setSelected(bean.getNoticeStatus() == 1);
            mSendTimeSkb.setFocusable(bean.getNoticeStatus() == 1);
            //动态设置圆形图标的颜色
            GradientDrawable mCircle = (GradientDrawable) getDrawable(R.drawable.shape_circle_d20);
            // White thumb while notices are on, grey (#dddddd) while off.
            mCircle.setColor(Color.parseColor(bean.getNoticeStatus() == 1 ? "#ffffff" : "#dddddd"));
            mSendTimeSkb.setThumb(mCircle);
            //设置时间
            int bili = (int) BigDecimalUtils.divideF(bean.getSendtime(), type.getGap(), 0);
            // Max is set before progress so that the new progress is not clamped to the previous
            // max.
            mSendTimeSkb.setMax(type.getMax());
            mSendTimeSkb.setProgress(bili);
            // Label is the type's symbol, then the send time as formatted by
            // StringUtil.removeFloatNull, then the type's unit.
            mSendTimeTrigger.setText(type.getSymbol() + StringUtil.removeFloatNull(bean.getSendtime(), "") + type.getUnit());
            //设置显示
            mSendTimeTypeHint.setText(type.getHint());
            mSendTimeTypeName.setText(StringUtil.removeStrNull(bean.getMsgTypeName()));
        }
    }


    /**
     * 通过刷新加载错误情况，显示空页面提示
     *
     * @param msg 错误内容
     */
    public void setNodataHint(String msg) {
        String temp = msg;
        // A null or empty message, including an empty server message, falls back to the
        // error_Requestfali string.
        if (temp == null || temp.isEmpty()) {
            temp = AppUtil.getRessString(R.string.error_Requestfali);
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(temp);
        mNoticeWayRlv.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

    /**
     * 显示相应数据列表
     */
    public void hintNoData() {
        // Leaves the mNoDataReload visibility as setNodataHint last set it.
        mNoticeWayRlv.setVisibility(View.VISIBLE);
        mNoDataHint.setVisibility(View.GONE);
    }
}
