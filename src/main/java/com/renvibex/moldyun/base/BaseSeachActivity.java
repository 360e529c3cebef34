/*
 * Abstract search-screen activity with a search input bar on top and a subclass layout inflated
 * below it; every search-box event reaches the subclass through one seachCallBack(actionType,
 * text). findview inflates the child layout before calling findChildView. init and setEvents run
 * the child hooks, and setEvents registers the child's events before the search-box listeners;
 * loadDown forwards to laodDownChild. The action types are SEACH_CONFIRM, SEACH_CANCEL,
 * SEACH_CHANGE and SEARCK_CLICK, and a Handler processes HIDE_KEYBOARD to close the soft keyboard.
 * Enter key events are consumed at the activity level.
 */
package com.renvibex.moldyun.base;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;

/**
 * @Description: 搜索页基类
 */
public abstract class BaseSeachActivity extends BaseActivity {
    private String Tag = "seachActivity";
    private LinearLayout mSearchContent;
    private LinearLayout mSeachRootView;
    private int height;
    public EditText mSeach;
    private ImageView mSeachCancle;
    private RelativeLayout mTolbar;
    private LinearLayout allrootview;
    /**
     * The callback codes are 1002, 1003, 1004 and 1005 in order. HIDE_KEYBOARD (1001) is only a
     * Handler message code and is never passed to seachCallBack.
     */
    public static final int SEACH_CONFIRM = 1002;
    public static final int SEACH_CANCEL = SEACH_CONFIRM + 1;
    public static final int SEACH_CHANGE = SEACH_CANCEL + 1;
    public static final int SEARCK_CLICK = SEACH_CHANGE + 1;
    private static final int HIDE_KEYBOARD = 1001;
    /**
     * HINT_TEXT is static, so a value set from one screen applies to every search screen; it is
     * restored as the hint when the delete icon is tapped.
     */
    public static String HINT_TEXT = "";
    @Override
    public int setview() {
        return R.layout.activity_base_seach;
    }

    public abstract int setChildView();

    public abstract void findChildView();

    public abstract void initChild();

    public abstract void setChildEvents();

    public abstract void seachCallBack(int actionType,String text);
    @Override
    public void findview() {
        allrootview = (LinearLayout) findViewById(R.id.allrootview);
        mTolbar = (RelativeLayout) findViewById(R.id.title);
        mSeach = (EditText) findViewById(R.id.search_input);
        mSeachCancle = (ImageView) findViewById(R.id.search_delete);
        mSeachRootView = (LinearLayout) findViewById(R.id.search_rootview);
        mSearchContent = (LinearLayout) findViewById(R.id.searchContent);
        // setChildView must return a valid layout id. Inflating with a null parent drops the
        // root's XML layout params.
        View root = LayoutInflater.from(this).inflate(setChildView(), null);
        mSearchContent.addView(root);
        findChildView();
    }

    @Override
    public void init() {
        initChild();

    }

    @Override
    public void setEvents() {
        setChildEvents();
        mSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the field counts as a search click only while the delete icon is
                // hidden.
                if (mSeachCancle.getVisibility() == View.GONE) {
                    seachCallBack(SEARCK_CLICK,mSeach.getText().toString());
                }
            }
        });
        mSeachCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hint is reset and SEACH_CANCEL is sent with empty text. The field's text is
                // not cleared here, so the subclass must clear it if needed.
                mSeach.setHint(HINT_TEXT);
                seachCallBack(SEACH_CANCEL,"");
            }
        });
        mSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                Logger.v(Tag, "actiond:  " + actionId);
                // 软键盘搜索键
                if (actionId == 3) {

                    String trim = mSeach.getText().toString();
                    // The text is sent exactly as typed, spaces included. With empty text the
                    // action is still consumed (true) but no SEACH_CONFIRM is sent.
                    if (!TextUtils.isEmpty(trim)) {
                        seachCallBack(SEACH_CONFIRM,trim);

                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        mSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.v(Tag + "EditText监听", "beforeTextChanged:" + s + "start:" + start + "count:" + count + "after:" + after);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.v(Tag + "EditText监听", "onTextChanged:" + s + "start:" + start + "count:" + count + "befor:" + before);

            }
            @Override
            public void afterTextChanged(Editable s) {
                Logger.v(Tag + "EditText监听", "afterTextChanged:" + s.toString());
                // This fires on every keystroke and also for changes made from code, such as
                // setText, so SEACH_CHANGE can arrive while the user is not typing.
                seachCallBack(SEACH_CHANGE,s.toString());

            }
        });
    }

    @Override
    protected void loadDown() {
        laodDownChild();
    }

    public abstract void laodDownChild();


    /**
     * A Handler built with the no-argument constructor is bound to the looper of the thread that
     * creates the activity, so handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HIDE_KEYBOARD) {
                AppUtil.hintKb(BaseSeachActivity.this);
            }
        }
    };

    /**
     * With enable true, allrootview slides from 0 to -height, the search box uses the
     * shap_background drawable and the delete icon is shown. With false, it slides from -height
     * back to 0, the box uses the contacts_searchbox color, the icon is hidden and the keyboard is
     * closed. Each run lasts 800 ms and plays once.
     */
    private void setAnimation(boolean enable) {
        int y = 0;
        int hidey = 0;
        int acolor = R.drawable.shap_background;
        int keyboard = 0;
        if (enable == true) {
            y = 0;
            hidey = -height;
            acolor = R.drawable.shap_background;
            keyboard = View.VISIBLE;
        } else {
            y = -height;
            hidey = 0;
            acolor = R.color.contacts_searchbox;
            keyboard = View.GONE;
        }

        ObjectAnimator translationX = ObjectAnimator.ofFloat(allrootview, "translationY", y, hidey);

        translationX.setDuration(800);
        translationX.setRepeatCount(0);
        translationX.setRepeatMode(ObjectAnimator.RESTART);
        translationX.start();
        mSeachRootView.setBackgroundResource(acolor);
        mSeachCancle.setVisibility(keyboard);
        if (!enable) {
            // Even with a zero delay the message is handled on a later pass of the looper, after
            // the current work finishes.
            mHandler.sendEmptyMessageDelayed(HIDE_KEYBOARD, 0);
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Logger.v(Tag, "actiond:  " + event.getKeyCode());
        // Every Enter key event, down and up, is consumed before it reaches the focused view, so
        // Enter cannot insert a line break in the field. Other keys follow normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
