/*
 * Screen for choosing a part-number record, showing its fields and its single drawing, and
 * uploading a new drawing for it. A record arrives from the search screen, from a barcode scan or
 * from a reload by id, and each result comes back through onActivityResult. Search, scan and
 * picture-viewer results all use request code 4 and are told apart by result code, while camera
 * and album results come back on request codes 1 and 2. mData holds the current record and the
 * inherited bitmapList holds the pictures, of which showPic displays only the first; initData
 * copies the record into the fields and rebuilds bitmapList from the record's image id. Saving
 * needs a record with a positive id, and a successful upload reloads the record from the server
 * through scannerGetData.
 */
package com.renvibex.moldyun.main.buy.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.common.bean.BeanBaseMIPItem;
import com.renvibex.moldyun.main.common.bean.BeanGetPartNumber;
import com.renvibex.moldyun.main.common.bean.BeanGetPartNumberALS;
import com.renvibex.moldyun.main.common.ui.AddMaterialActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.ImageZoomshowActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.customview.TextViewItem;

import java.util.ArrayList;

/**
 * Uses fields it does not declare (mTitle, mFiltrate, mBack, opL, opR, bitmapList, dcimUtils,
 * upLoadFile, jumpIndex), which come from BaseMaterialInput2.
 */
public class PartNumberPicInputActivity extends BaseMaterialInput2 {

    /**
     * Set in childInit and used as the Context inside lambdas and anonymous callbacks, where this
     * would name the callback.
     */
    private PartNumberPicInputActivity mThis;
    private TextViewItem
            mPartNumber ,    //图号
            mType ,          //类型
            mClass ,         //分类
            mName ,          //名称
            mBarCode ,       //条形码
            mBrand ,         //品牌
            mSpecModel     ; //规格型号

    private TextView mDescription ; //描述

    private RoundImageView   //图片上传控件
            mUpLoadPic ,     //上传图纸按钮
            mShowPic     ;   //展示图纸

    /**
     * 扫描到的条形码
     */
    private String barcode;

    /**
     * Null until a search or scan returns a record; its getCommPartNumberIdL value gates saving
     * and is the key for every reload by id.
     */
    private BeanBaseMIPItem mData;//图号数据


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 4 is shared by three screens: result 5 is the search screen,
        // IT_RESULT_CODE_SCANNER is the scanner and 11 is the picture viewer.
        if (requestCode == 4 && resultCode == 5 && data != null) {
            //图号搜索返回 ，返回的内容为图号数据
            BeanBaseMIPItem tem = (BeanBaseMIPItem) data.getSerializableExtra("paramObject");
            // Creates an empty bean first so the equals check has something to compare against;
            // the fields are refreshed only when the returned record differs from the current one.
            if (mData == null) mData = new BeanBaseMIPItem();
            if (tem != null && !tem.equals(mData)) {
                mData = tem.clone();
                initData();
            }
        }else if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER) {
            //扫描返回，返回的内容为条形码（字符串）
            if (data != null) {
                // The scanned code is kept in the field and sent as the lookup key with an empty
                // id.
                barcode = data.getStringExtra("paramString");
                if (StringUtil.isNotNUllEmpty(barcode)) scannerGetData(true, barcode, "");
                else ToastUtil.showSecurity(R.string.hint_NoScanCodeValue);
            }
        }else if (requestCode == 2  || requestCode == 1 ) {
            //从系统相机或相册选择返回，返回的内容为图片list
            if(bitmapList != null){
                bitmapList.clear();
                bitmapList.addAll(dcimUtils.onActivityResult(requestCode, resultCode, data));
            }
            showPic();
        }else if ( requestCode == 4 && resultCode == 11
                && mData != null) {
            //图纸查看返回，重新获取图号数据
            scannerGetData(true, "", mData.getCommPartNumberIdL() +"");
        }
    }

    @Override
    protected int childView() {
        return R.layout.activity_part_number_pic_input;
    }

    @Override
    protected int setOpView() {return 0; }

    @Override
    protected void childFindView(View view, View opView) {
         mPartNumber = view.findViewById(R.id.po_PNPI_partNumber);
         mType = view.findViewById(R.id.po_PNPI_partNumberType);
         mClass = view.findViewById(R.id.po_PNPI_partNumberClass);
         mName = view.findViewById(R.id.po_PNPI_partNumberName);
         mBarCode = view.findViewById(R.id.po_PNPI_partNumberBarCode);
         mBrand = view.findViewById(R.id.po_PNPI_partNumberBrand);
         mSpecModel = view.findViewById(R.id.po_PNPI_partNumberSpecModel);

         mUpLoadPic = view.findViewById(R.id.po_PNPI_upLoad);
         mShowPic = view.findViewById(R.id.po_PNPI_ShowPic);

        mDescription = view.findViewById(R.id.po_PNPI_partNumberDescription);
        
    }

    /**
     * Returns early when no record is loaded yet; otherwise it fills every field from mData and
     * then rebuilds the picture from the record's image file id.
     */
    private void initData() {
        if (mData == null) return;
        mPartNumber.setText(StringUtil.removeStrNull(mData.getPartNumber(), " "));
        mType.setText(StringUtil.removeStrNull(mData.getPartNumberType(), " "));
        mClass.setText(StringUtil.removeStrNull(mData.getPartNumberClassName(), " "));
        mName.setText(StringUtil.removeStrNull(mData.getPartName(), " "));
        mBarCode.setText(StringUtil.removeStrNull(mData.getBarcode(), " "));
        mBrand.setText(StringUtil.removeStrNull(mData.getBrandName(), " "));
        mSpecModel.setText(StringUtil.removeStrNull(mData.getModelSpec(), " "));
        mDescription.setText(StringUtil.removeStrNull(mData.getPartNumberDescribe(), " "));

        initPic(mData.getPartNumberImgFileId());
    }

    @Override
    protected void childInit() {
        mThis = this;
        mTitle.setText(R.string.po_partNumberPictureInput);

        // The base class's filter button is shown with a scan icon and, in childEvents, opens the
        // scanner.
        mFiltrate.setImageResource(R.mipmap.nav_ic_scan);
        mFiltrate.setVisibility(View.VISIBLE);
    }

    @Override
    protected void childEvents() {
        mBack.setOnClickListener(v -> mThis.finish());
        mFiltrate.setOnClickListener(v -> {
            //跳转扫描界面
            Intent intentActivity = new Intent(mThis , HsmScanActivity.class);
            intentActivity.putExtra(Global.INTENT_SCANNER , Global.SCANNER_PO_MIP);
            startActivityForResult(intentActivity , 4);
        });

        mPartNumber.setTextViewItemListener(view -> {
            //跳转到图号搜索
            Intent intent = new Intent(mThis ,AddMaterialActivity.class);
            // The search screen runs in PO_MIP_PARTNUMBER mode and returns the chosen record with
            // result code 5.
            intent.putExtra("paramIntStatus" , PublicEnum.SEARCH_TYPE.PO_MIP_PARTNUMBER.getCode());
            startActivityForResult(intent , 4);
        });

        mUpLoadPic.setOnClickListener(v -> {
            //上传图片
            dcimUtils.setMaxNum(1);
            ArrayList<BitmapData> list = new ArrayList<>();
            dcimUtils.showGetPicDCIM(list);
        });

        mShowPic.setOnClickListener(v -> {
            jumpIndex = bitmapList != null ? bitmapList.size() : 0;
            Intent intent = new Intent(this , ImageZoomshowActivity.class);
            intent.putExtra("showPic" , 0); //展示图纸
            intent.putExtra("showType" , 4003);

            // Without a loaded record the viewer opens with no id; when it returns with result 11,
            // onActivityResult reloads the record by id.
            if (mData != null) intent.putExtra("paramString", "" + mData.getCommPartNumberIdL());
            startActivityForResult(intent , 4);
        });
        opL.setOnClickListener(view -> mThis.finish());

        opR.setOnClickListener(v -> {
            // A toast rejects saving until a record with a positive id has been loaded.
            if (mData == null || mData.getCommPartNumberIdL() <= 0) {
                ToastUtil.showSecurity(R.string.hint_PleaseOperateValidData);
                return;
            }
            upLoadFile();
        });
    }

      protected void loadDown() {}

    /**
     * 根据返回数据填充页面
     * @param isShowLoading 是否显示加载框
     */
    private void scannerGetData(boolean isShowLoading ,String barcode ,String commPartNumberId) {
        // Looks up a record by barcode or by id; every caller fills exactly one of the two and
        // passes an empty string for the other, and every caller passes true for the loading
        // dialog.
        BeanGetPartNumber param = new BeanGetPartNumber();
        param.barcode = barcode;
        param.commPartNumberId = commPartNumberId;
        if (isShowLoading) DialogManger.showLoadingDialog(mThis);

        Vollytools.getInstance(mThis).JsonPost(param ,new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // A network error only closes the loading dialog; no message is shown and mData
                // stays unchanged.
                DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();

                try {
                    int code = FastJsonUtils.getIntCode(result);
                    // A non-success code is ignored without a message; only a success carrying
                    // data replaces mData and redraws the screen.
                    if (code == Global.JSON_NET_SUCC) {
                        //成功
                        BeanGetPartNumberALS  mALS = FastJsonUtils.getSingleBean(result , BeanGetPartNumberALS.class);
                        if (mALS != null && mALS.getData() != null ) {
                            mData = mALS.getData();
                            initData();
                        }else ToastUtil.showSecurity(R.string.po_hint_NoGetPartNumberInfo);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure shows the same toast as a success that carries no data.
                    ToastUtil.showSecurity(R.string.po_hint_NoGetPartNumberInfo);
                }
            }
        });
    }

    /**
     * A non-empty id replaces the list with a single network entry; an empty id clears the list so
     * showPic brings back the upload button.
     */
    private void initPic(String PictureID){
        if(StringUtil.isNotNUllEmpty(PictureID)){
            if(bitmapList != null){
                bitmapList.clear();
            }
            BitmapData data = new BitmapData(PictureID ,true);
            bitmapList.add(data);
        }else bitmapList.clear();
        showPic();
    }

    /**
     * 展示图片
     */
    private void showPic() {
        // With at least one picture, the preview replaces the upload button and shows only the
        // first entry.
        if (bitmapList != null && bitmapList.size() > 0) {
            BitmapData data = bitmapList.get(0);
            mShowPic.setVisibility(View.VISIBLE);
            mUpLoadPic.setVisibility(View.GONE);
            if (data == null) return;

            // A network picture is fetched through the header-adding Picasso wrapper from the URL
            // built from its file id, using RGB_565, which takes two bytes per pixel instead of
            // four; the logo is shown if loading fails.
            if (data.isNetPic()) //网络图片
                PicassoaddHeader.with(mThis)
                        .load(StringUtil.getPicURL(data.getFileId()))
                        .error(R.mipmap.logo_rectangle)
                        .config(Bitmap.Config.RGB_565)
                        .into(mShowPic);
            else if (data.getBitmap() != null)
                mShowPic.setImageBitmap(data.getBitmap());

        } else {
            mShowPic.setVisibility(View.GONE);
            mUpLoadPic.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 上传图纸图片
     */
    private void upLoadFile() {
        // Sends the whole current list for the loaded record's id, so an empty list still makes a
        // request.
        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(7002 , mData.getCommPartNumberIdL() + "", 1005 , true, new UpLoadFile.FileResultListener() {
            @Override
            public void result(int status, String msg) {
                // Status 1000 ends with a toast and no reload, and the toast tells saved from
                // nothing-to-upload by whether the list is empty; JSON_NET_SUCC reloads the record
                // so the shown picture comes from the server.
                if (status == Global.JSON_NET_SUCC || status == 1000) {
                    //成功
                    if (status == 1000) {
                        if (bitmapList != null && bitmapList.size() > 0) ToastUtil.showSecurity(R.string.save_succ);
                        else ToastUtil.showSecurity(R.string.hint_noPicUpLoad);
                        return;
                    }
                    //上传成功，重新获取图号数据
                    scannerGetData(true, "", mData.getCommPartNumberIdL() + "");
                } else {
                    //上传失败，重新上传
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_hint));
                    param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    // Back-press and outside-touch cancelling are turned off so the dialog closes
                    // only through its two buttons.
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_upLoad));

                    DialogManger.showNormalDialog(PartNumberPicInputActivity.this, param, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String type, DialogInterface dialog, int paramInt) {
                            switch (paramInt) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    //点击确定
                                    dialog.dismiss();
                                    // Retrying calls upLoadFile again with the same list, so a
                                    // failing upload can be retried any number of times.
                                    upLoadFile();
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    //点击取消
                                    dialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void setSideData(String id, String name) {

    }
}
