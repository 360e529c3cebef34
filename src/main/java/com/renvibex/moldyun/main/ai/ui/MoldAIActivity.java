/*
 * Drives a chat screen whose bottom input area switches between typing and press-to-talk speech
 * input. The message list keeps a header item first and a placeholder item last, with messages in
 * between. init builds that list with sample entries and creates the adapter, and loadDown hands
 * the list to the adapter, so init must run before loadDown. Holding the voice button starts
 * recognition through the shared AiClientUtils instance, sliding above the button cancels it, and
 * releasing sends. Recognized text arrives through a callback into speechRecognitionResults and is
 * read one second after release to add a message before the placeholder. Scrolling fades the small
 * logo in while the header leaves view.
 */
package com.renvibex.moldyun.main.ai.ui;

import android.Manifest;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.ai.dao.MsgListAdapter;
import com.renvibex.moldyun.main.ai.data.AIEnum;
import com.renvibex.moldyun.main.ai.data.AiClientUtils;
import com.renvibex.moldyun.main.ai.data.BaseAiMessage;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class MoldAIActivity extends BaseActivity {
    /**
     * Reference to this activity so lambdas and anonymous listeners can pass it as a context.
     */
    private MoldAIActivity mThis;

    /**
     * 工具栏
     */
    private Toolbar mToolbar;

    private RecyclerView mMsgList;
    /**
     * Backing list shared with the adapter; index 0 is the header item and the last index is the
     * placeholder, and new messages are inserted just before the placeholder.
     */
    private List<BaseAiMessage> msgDataList;
    private MsgListAdapter mAdapter;
    /**
     * Kept as a field so the scroll listener can ask for the first visible position and loadDown
     * can scroll to the end.
     */
    private LinearLayoutManager mRecyclerViewManager;
    /**
     * 输入操作区
     */
    private RelativeLayout mInputOp;
    private EditText mEtTextInput;
    /**
     * Checked means text input mode and unchecked means voice input mode; it is hidden while text
     * is typed and while recording.
     */
    private CheckBox mCKInPutType;
    /**
     * 小logo
     */
    private ImageView mSmallLogo;
    /**
     * 语音输入操作提示区
     */
    private LinearLayout mVoiceInputOpTips;
    /**
     * Its background turns red when the finger slides out of the button and grey while it stays
     * inside.
     */
    private View mVoiceInputOpTipsMark;
    private TextView mVoiceInputOpTipsText;
    /**
     * 语音输入按钮
     */
    private TextView mVoiceInput;
    /**
     * 语音录入中按钮
     */
    private TextView mVoiceInputInProgress;
    /**
     * 开始录音时间
     */
    private long voiceRecordingTime;
    /**
     * 语音识别结果
     */
    private String speechRecognitionResults;
    //滑动距离
    private int scrolledDistance = 0;

    //这个方法是设置布局
    @Override
    public int setview() {
        return R.layout.activity_mold_aiactivity;
    }

    //找控件
    @Override
    public void findview() {
        //消息列表
        mMsgList = findViewById(R.id.ai_msg_list);
        //底部输入区
        mInputOp = findViewById(R.id.ai_inputOp);
        //文本输入框
        mEtTextInput = findViewById(R.id.ai_textInput);
        //输入方式切换
        mCKInPutType = findViewById(R.id.ai_Ck_inPutType);
        //小logo
        mSmallLogo = findViewById(R.id.ai_small_logo);
        //语音输入操作提示区
        mVoiceInputOpTips = findViewById(R.id.ai_voiceInputOpTips);
        mVoiceInputOpTipsMark = findViewById(R.id.ai_voiceInputOpTipsMark);
        mVoiceInputOpTipsText = findViewById(R.id.ai_voiceInputOpTipsText);
        //语音输入模块
        mVoiceInput = findViewById(R.id.ai_voiceInput_speak);
        //语音录入中按钮
        mVoiceInputInProgress = findViewById(R.id.ai_voiceInput_inProgress);
    }


    /**
     * 初始化
     */
    @Override
    public void init() {
        mThis = this;
        msgDataList = new ArrayList<>();
        // The header goes in first so it stays at index 0.
        BaseAiMessage headMsg = new BaseAiMessage();
        headMsg.setMsgUserType(AIEnum.MsgUserType.HEAD.getCode());
        msgDataList.add(headMsg);
        // Twenty sample messages: each index with remainder 1 by 3 (1, 4, 7 … 19, seven in all) is
        // marked as an AI reply with the long text, and the other thirteen get only the short text
        // with no type set.
        for (int i = 0; i < 20; i++) {
            BaseAiMessage msg = new BaseAiMessage();
            if (i % 3 == 1) {
                msg.setMsgUserType(AIEnum.MsgUserType.AI.getCode());
                msg.setTextContent("1、表一展示询价单，报价单，赢单在日/周/月的维度趋势，右侧为机台的稼动率情况，方便业务了解当前机台状态。\n" +
                        "2、表二为赢单率统计，输单原因统计。\n" +
                        "3、表三为没时间段的赢单金额柱状图，右侧为当前赢单累计金额，季度累计金额情况。\n" +
                        "4、表四为业务员赢单金额的排名统计，右侧为赢单金额前三的业务人员。\n" +
                        "目前是一个合计的统计，后续会将每个表做细化处理，可以根据服务类型、客户等维度去查看相关报表的详情。");
            } else {
                msg.setTextContent("shap 白底、左下角直角，其他三角倒角10dp 带2dp 阴影");
            }
            msgDataList.add(msg);
        }
        // The placeholder is added last; sending relies on it being the final item.
        BaseAiMessage placeHolderMsg = new BaseAiMessage();
        placeHolderMsg.setMsgUserType(AIEnum.MsgUserType.PLACEHOLDER.getCode());
        msgDataList.add(placeHolderMsg);
        // The adapter receives no list here; the list is handed to it only in loadDown.
        mAdapter = new MsgListAdapter(mThis);
        mRecyclerViewManager = new LinearLayoutManager(mThis, LinearLayoutManager.VERTICAL, false);
        mMsgList.setLayoutManager(mRecyclerViewManager);
        mMsgList.setAdapter(mAdapter);
    }

    public void hideKeyboard() {
        // Uses the decor view's window token, so the keyboard is hidden whichever view in the
        // window holds focus.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void setEvents() {
        //文本输入和语音输入的切换
        mCKInPutType.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked shows the text box and hides the hold-to-talk button; unchecked does the
            // reverse and also closes the keyboard.
            mEtTextInput.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            mVoiceInput.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            if (!isChecked) {
                hideKeyboard();
            }
        });
        //内容输入监听
        ListenerUtils.addTextChangedListener(mEtTextInput, s -> {
            // While the box has text the mode toggle is hidden, so the mode cannot be switched
            // with text pending; clearing the box brings the toggle back.
            if (StringUtil.isNotNUllEmpty(s)) {
                mCKInPutType.setVisibility(View.GONE);
            } else {
                mCKInPutType.setVisibility(View.VISIBLE);
            }
        });
        //语音输入按钮
        mVoiceInput.setOnTouchListener((v, event) -> {
            // Y is relative to the button, so a negative value means the finger is above its top
            // edge, which is the slide-up-to-cancel zone.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    voiceOpChangeUI(AIEnum.VoiceOpType.START.getCode());
                    Logger.v("ACTION_DOWN", event.getY());
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (event.getY() < 0) {
                        voiceOpChangeUI(AIEnum.VoiceOpType.MOVE_OUT.getCode());
                    } else {
                        voiceOpChangeUI(AIEnum.VoiceOpType.MOVE_IN.getCode());
                    }
                    Logger.v("ACTION_MOVE", event.getY());
                    break;

                case MotionEvent.ACTION_UP:
                    if (event.getY() < 0) {
                        voiceOpChangeUI(AIEnum.VoiceOpType.CANCEL.getCode());
                    } else {
                        voiceOpChangeUI(AIEnum.VoiceOpType.SEND.getCode());
                    }
                    Logger.v("ACTION_UP", event.getY());
                    break;
            }
            // Returning true for every event, ACTION_DOWN included, is what lets the button
            // receive the later MOVE and UP events of the same gesture.
            return true;
        });

        AiClientUtils.getInstance(mThis).setSpeechRecognitionResults(speechRecognition -> {
            String resultsKey = speechRecognition.getResultsKey();
            Log.v("语音识别", JSON.toJSONString(speechRecognition));
            // Only partial ("slice") and final ("success") results are kept; each one replaces the
            // stored text rather than adding to it, so the latest result wins.
            if ("slice".equals(resultsKey) || "success".equals(resultsKey)) {
                speechRecognitionResults = speechRecognition.getResult();
                Logger.v(TAG, "识别结果=" + speechRecognitionResults);
            }
        });


        mMsgList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the header at position 0 is the first visible item, dy is summed; once it
                // scrolls away the distance is pinned at 500.
                int itemPosition = mRecyclerViewManager.findFirstVisibleItemPosition();
                if (itemPosition == 0) {
                    scrolledDistance += dy;
                } else {
                    scrolledDistance = 500;
                }
                // Alpha is the distance divided by 500, e.g. 250 px gives 0.5 and 500 gives fully
                // opaque; values above 500 leave the last alpha in place.
                if (scrolledDistance <= 500) {
                    mSmallLogo.setAlpha((float) scrolledDistance / 500);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * 改变操作时的界面状态
     *
     * @param opType 操作类型
     */
    private void voiceOpChangeUI(int opType) {
        // START switches the input area to its recording look, then asks for microphone and
        // internet permissions; the start time and previous result are reset and recognition
        // starts only when all are granted.
        if (opType == AIEnum.VoiceOpType.START.getCode()) {
            mInputOp.setBackground(getDrawable(R.drawable.rounded_rectangle_green));
            mVoiceInputOpTips.setVisibility(View.VISIBLE);
            mVoiceInput.setVisibility(View.GONE);
            mVoiceInputInProgress.setVisibility(View.VISIBLE);
            mVoiceInputOpTipsMark.setBackground(getDrawable(R.drawable.rounded_rectangle_grey));
            mVoiceInputOpTipsText.setText("松开发送，上滑取消");
            mCKInPutType.setVisibility(View.GONE);
            RxpUtils.getInstances(mThis).request(isHasAll -> {
                if (isHasAll) {
                    //录入时间用于过滤短录音
                    voiceRecordingTime = System.currentTimeMillis();
                    //初始化数据
                    speechRecognitionResults = "";
                    AiClientUtils.getInstance(mThis).initAudioRecognizeRequest();
                    AiClientUtils.getInstance(mThis).startAudioRecognize();
                }
            }, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET});
        } else if (opType == AIEnum.VoiceOpType.MOVE_OUT.getCode()) {
            mInputOp.setBackground(getDrawable(R.drawable.rounded_rectangle_red));
            mVoiceInputOpTipsMark.setBackground(getDrawable(R.drawable.rounded_rectangle_red));
            mVoiceInputOpTipsText.setText("松开取消");
            // Sliding out cancels recognition at once; MOVE_IN below only restores the look and
            // does not start recognition again.
            AiClientUtils.getInstance(mThis).cancelAudioRecognize();
        } else if (opType == AIEnum.VoiceOpType.MOVE_IN.getCode()) {
            mInputOp.setBackground(getDrawable(R.drawable.rounded_rectangle_green));
            mVoiceInputOpTipsMark.setBackground(getDrawable(R.drawable.rounded_rectangle_grey));
            mVoiceInputOpTipsText.setText("松开发送，上滑取消");
        } else if (opType == AIEnum.VoiceOpType.CANCEL.getCode() || opType == AIEnum.VoiceOpType.SEND.getCode()) {
            // CANCEL and SEND share this teardown: restore the idle input area and stop
            // recognition before deciding what to do with the result.
            mVoiceInputOpTips.setVisibility(View.GONE);
            mVoiceInput.setVisibility(View.VISIBLE);
            mVoiceInputInProgress.setVisibility(View.GONE);
            mInputOp.setBackground(getDrawable(R.drawable.rounded_rectangle_white));
            mCKInPutType.setVisibility(View.VISIBLE);
            //停止语音识别
            AiClientUtils.getInstance(mThis).stopAudioRecognize();

            if (opType == AIEnum.VoiceOpType.CANCEL.getCode()) {
                ToastUtil.showSecurity("取消输入");
            } else {
                //发送
                if (System.currentTimeMillis() - voiceRecordingTime < 1000) {
                    ToastUtil.showSecurity("录入时间太短");
                    return;
                }
                // The timer cancels itself inside its callback, so the body runs once. The final
                // result may still arrive after the stop, so the text is checked when it fires.
                ThreadUtils.TimerTask(mThis, 1000, 0, timer -> {
                    // An empty result after the wait shows a toast, cancels the timer and ends
                    // recognition without adding a message.
                    if (!StringUtil.isNotNUllEmpty(speechRecognitionResults)) {
                        ToastUtil.showSecurity("未解析到有效语音");
                        timer.cancel();
                        AiClientUtils.getInstance(mThis).cancelAudioRecognize();
                        return;
                    }
                    BaseAiMessage msg = new BaseAiMessage();
                    msg.setTextContent(speechRecognitionResults);
                    // Inserting at size minus one keeps the placeholder last; with the initial 22
                    // items the message goes to index 21, the size becomes 23, and 23 minus 2
                    // gives that same index for the insert notification.
                    msgDataList.add(msgDataList.size() - 1, msg);
                    mAdapter.setMsgList(msgDataList);
                    mAdapter.notifyItemInserted(msgDataList.size() - 2);
                    timer.cancel();
                    AiClientUtils.getInstance(mThis).cancelAudioRecognize();
                });
            }
        }
    }

    @Override
    protected void loadDown() {
        // Depends on mAdapter and msgDataList from init; a full refresh is used because the
        // adapter receives the whole list here.
        mAdapter.setMsgList(msgDataList);
        mAdapter.notifyDataSetChanged();
        // Brings the last item, the placeholder, into view with its top at offset 0, which moves
        // the list to its end.
        mRecyclerViewManager.scrollToPositionWithOffset(msgDataList.size() - 1, 0);
    }
}
