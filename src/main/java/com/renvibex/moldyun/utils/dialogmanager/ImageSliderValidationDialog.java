/*
 * Shows a slider puzzle: a background image and a piece that moves across it as the user drags a
 * SeekBar. showDialog inflates the view once and requests a puzzle, whose images and ticket are
 * applied before the dialog is shown. Releasing the bar posts the ticket and the bar's offset; a
 * positive answer passes verifyKey to verifyCallBack and hides the dialog, while any other answer
 * loads a new puzzle. Closing only hides, so the view and its listeners are reused by the next
 * showDialog.
 */
package com.renvibex.moldyun.utils.dialogmanager;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanGetValidationIamge;
import com.renvibex.moldyun.main.common.bean.BeanGetValidationIamgeALS;
import com.renvibex.moldyun.main.common.bean.BeanValidationIamge;
import com.renvibex.moldyun.utils.DICM.BitmapUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.callback.OneRestCallback;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

public class ImageSliderValidationDialog extends Dialog {
    private ImageSliderValidationDialog mThis = this;
    private View mView;

    private ImageView mBigeIamge;
    private ImageView mSmallImage;
    private SeekBar mSeekBar;
    private TextView mChange;
    private ImageView mClose;

    /**
     * Pixel span of the piece at full bar range, derived from 288 dp; it is set in showDialog, so
     * it is zero before that call.
     */
    private int maxTranslation;
    private float translationX;
    /**
     * Bar progress clamped to 0–275, on the same 0–320 scale as the width sent with it.
     */
    private int offset;
    private String verifyKey = "";

    /**
     * Ticket from the latest puzzle, returned unchanged with the offset in validatingImages.
     */
    private String puzzleCaptchaTicket;

    private boolean isValidation;
    private OneRestCallback verifyCallBack;

    public void setVerifyCallBack(OneRestCallback verifyCallBack) {
        this.verifyCallBack = verifyCallBack;
    }

    public ImageSliderValidationDialog(Context context) {
        this(context, R.style.full_screen_dialog);
    }

    public ImageSliderValidationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, which setValidationImage triggers only after showDialog
        // has inflated mView; the view then fills the width and wraps its height.
        if (mView != null) {
            setContentView(mView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        this.setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        // Slides the content up from 200 px below its resting place to zero over 300 ms, slowing
        // as it arrives.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mView, "translationY", 200, 0);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public void showDialog(String verifyKey) {
        // Inflation, view lookup and listeners happen once; later calls only store the new key and
        // fetch a fresh puzzle.
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_image_slider_validation, null, false);
            findViewById();
            initData();
            setEvent();
        }
        this.verifyKey = verifyKey;
        Logger.v("progress",mBigeIamge + ">>" + UIUtils.getWidth(mBigeIamge));
        Logger.v("progress",mSmallImage + ">>" + UIUtils.getWidth(mSmallImage));
        maxTranslation = UIUtils.dip2px(288);
        // The bar runs 0–320, the same scale validatingImages sends as the width.
        mSeekBar.setMax(320);
        // true makes the response open the dialog once the images are set.
        getValidationIamge(true);
    }

    private void initData() {

    }

    private void findViewById() {
        mBigeIamge = mView.findViewById(R.id.imageValidation_bigImage);
        mSmallImage = mView.findViewById(R.id.imageValidation_smallImage);
        mSeekBar = mView.findViewById(R.id.imageValidation_seekBar);
        mChange = mView.findViewById(R.id.imageValidation_change);
        mClose = mView.findViewById(R.id.imageValidation_close);
    }

    private void setEvent() {
        // hide keeps the dialog and its view, unlike dismiss, so showDialog can reuse them.
        mClose.setOnClickListener(view -> {
            mThis.hide();
        });
        // Loads a new puzzle without reopening, since the dialog is already visible.
        mChange.setOnClickListener(view -> {
            getValidationIamge(false);
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateMovableViewPosition(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                validatingImages();
            }
        });

    }

    private void validatingImages() {
        BeanValidationIamge iamge = new BeanValidationIamge();
        iamge.puzzleCaptchaTicket = puzzleCaptchaTicket;
        iamge.offset = offset;
        iamge.width = 320;
        Vollytools.getInstance(getContext()).JsonPost(iamge, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // A network error loads a fresh puzzle rather than retrying the old ticket.
                getValidationIamge(false);
            }

            @Override
            public void onResponse(String response) {
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    boolean aBoolean = FastJsonUtils.getBooleanMessage("data", response);
                    // Success needs both the success code and a true data field; anything else
                    // counts as a failed attempt.
                    if (intCode == Global.JSON_NET_SUCC && aBoolean) {
                        ToastUtil.showSecurity("验证成功");
                        verifyCallBack.rest(verifyKey, aBoolean);
                        mSeekBar.setProgress(0);
                        mSmallImage.setTranslationX(0);
                        mThis.hide();
                    } else {
                        ToastUtil.showSecurity("验证失败");
                        getValidationIamge(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新SeekBar导致图片移动
     */
    private void updateMovableViewPosition(int progress) {
        // Progress above 275 is held at 275, stopping the piece short of the bar's 320 end.
        // Example with maxTranslation of 576 px: progress 160 gives 160/320 × 576 = 288 px, while
        // progress 300 is clamped to 275, giving 495 px and an offset of 275.
        if (progress > 275) progress = 275;
        offset = progress;
        translationX = ((progress / 320f) * maxTranslation);
        Logger.v("progress",translationX + ">>" + maxTranslation + ">>" + progress);
        mSmallImage.setTranslationX(translationX);
    }

    private void getValidationIamge(boolean isOpenModal) {
        // The loading dialog is closed on every callback path below, including parse failures and
        // non-success codes, which show no message.
        DialogManger.showLoadingDialog(getContext());
        BeanGetValidationIamge iamge = new BeanGetValidationIamge();
        Vollytools.getInstance(getContext()).JsonPost(iamge, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanGetValidationIamgeALS iamgeALS = FastJsonUtils.getSingleBean(response, BeanGetValidationIamgeALS.class);
                        if (iamgeALS != null && iamgeALS.getData() != null) {
                            setValidationImage(iamgeALS.getData(), isOpenModal);
                        } else {
                            ToastUtil.showSecurity("验证码获取失败");
                        }
                    }
                    DialogManger.dismissLoadingDialog();
                } catch (Exception e) {
                    DialogManger.dismissLoadingDialog();
                    e.printStackTrace();
                }
            }
        });
    }

    private void setValidationImage(BeanGetValidationIamgeALS.Data m, boolean isOpenModal) {
        Bitmap bigImage = BitmapUtil.getStringtoBitmap(m.getBigImage());
        Bitmap smallImage = BitmapUtil.getStringtoBitmap(m.getSmallImage());
        mBigeIamge.setImageBitmap(bigImage);
        mSmallImage.setImageBitmap(smallImage);
        // When progress was nonzero, resetting it also runs onProgressChanged, which sets offset
        // back to 0 before the new ticket is stored.
        mSeekBar.setProgress(0);
        mSmallImage.setTranslationX(0);
        puzzleCaptchaTicket = m.getPuzzleCaptchaTicket();
        if (isOpenModal) mThis.show();
    }

    /**
     * Returns null until the first showDialog inflates the view.
     */
    public View getContentView() {
        return mView;
    }
}
