/*
 * Builds a bottom-anchored, full-width dialog that lists upload rows vertically, with a close
 * button and a confirm button. showDialog inflates the layout once and wires the adapter and
 * buttons. It must run before the first show, because onCreate sets the content only if mView
 * already exists. Confirm passes the adapter's current list to the OneRestCallback under the key
 * "confirm". Activity results and the add-slot callback are forwarded to the adapter, and both
 * calls do nothing until showDialog has created it.
 */
package com.renvibex.moldyun.utils.dialogmanager.UpLoadFile;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.callback.OneRestCallback;
import com.renvibex.moldyun.utils.dialogmanager.dao.DialogUpLoadFile;

import java.util.List;

public class UpLoadImageDialog extends Dialog {


    private Activity mActivity;

    private UpLoadImageDialog mThis = this;
    private View mView;
    private ImageView mClose;
    private RecyclerView mRecyclerView;
    private DialogUpLoadAdapter adapter;
    private Button mConfirm;
    private OneRestCallback restCallBack;

    public void setOneRestCallback(OneRestCallback restCallBack) {
        this.restCallBack = restCallBack;
    }

    public UpLoadImageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only this constructor sets mActivity, which initData hands to the adapter, so the context
     * here must be an Activity or the cast throws.
     */
    public UpLoadImageDialog(@NonNull Context context) {
        this(context, R.style.full_screen_dialog);
        this.mActivity = (Activity) context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show; without a prior showDialog there is no content view and
        // the animation target is null.
        if (mView != null) {
            setContentView(mView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT: full screen width, height
            // fitted to content.
            attributes.width = -1;
            attributes.height = -2;
            getWindow().setAttributes(attributes);
        }
        //添加动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(mView, "translationY", 200, 0);
        // Slides the content up from 200 pixels below its place over 300 ms, slowing as it lands.
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }


    public void showDialog(List<DialogUpLoadFile> list) {
        // Inflation and wiring happen once; later calls, even with a different list, change
        // nothing.
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_image_upload, null, false);
            findViewById();
            initData(list);
            setEvent();
        }
    }

    public void showModal(){
        // Keeps repeated calls from calling show() again while the dialog is still showing.
        if(!mThis.isShowing()){
            mThis.show();
        }
    }
    public void dismissModal(){
        mThis.dismiss();
    }
    private void initData(List<DialogUpLoadFile> list){
        adapter=new DialogUpLoadAdapter(mActivity);
        adapter.setDatas(list);
        GridLayoutManager manager = new GridLayoutManager(mActivity, 1, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
    }
    private void findViewById() {
        mClose=mView.findViewById(R.id.close);
        mRecyclerView=mView.findViewById(R.id.recycler_view);
        mConfirm=mView.findViewById(R.id.confirm);
    }
    private void setEvent() {
        mClose.setOnClickListener(v -> {
            dismissModal();
        });
        mConfirm.setOnClickListener(v -> {
            if(restCallBack!=null){
                // The adapter's list carries the image changes made in each row, so the callback
                // sees the edited data.
                restCallBack.rest("confirm",adapter.getDatas());
            }
        });
    }

    public View getContentView() {
        return mView;
    }
    public void onActivityResult(CallBackResult callBackResult){
        if(adapter!=null){
            adapter.onActivityResult(callBackResult);
        }
    }
    /**
     * Has no effect if called before showDialog, since the adapter does not exist yet.
     */
    public void setActivityResultCallback(OnActivityResultCallback callback){
        if(adapter!=null){
            adapter.setActivityResultCallback(callback);
        }
    }

}
