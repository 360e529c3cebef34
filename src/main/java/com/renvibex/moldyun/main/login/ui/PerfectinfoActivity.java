/*
 * Collects a company profile (name, contact person, email, work phone, size, industry and address)
 * and an optional company photo, then posts the profile as JSON and, on success, moves on to the
 * main screen. Clicks go through onClick: the size and industry dialogs store the chosen index and
 * label, and the address picker fills the shared locationdata. The photo chooser starts the camera
 * or gallery, and onActivityResult decodes the result into bitmap for the preview. Submitting
 * checks only the company name before upLoadPic sends the bean. That bean carries name, contact,
 * email and location, but not the photo.
 */
package com.renvibex.moldyun.main.login.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.login.bean.BeanTenanInfo;
import com.renvibex.moldyun.main.login.bean.DataDicALS;
import com.renvibex.moldyun.utils.DICM.BitmapUtil;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.Tools.UtilsPermission;
import com.renvibex.moldyun.utils.calendar.tools.SlideUpDialog;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.wheelview.AddressInitTask;
import com.renvibex.moldyun.view.wheelview.LocationData;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/**
 * Clicks from the back icon, address, size, industry, photo hint, preview and submit button all
 * come to the onClick of this activity, which tells them apart by view id.
 */
public class PerfectinfoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIv_back;
    private TextView mTitle_name;
    private EditText mFirm_name;
    private EditText mUsername;
    private EditText mEmail;
    private ImageView mUpload_pic;
    private Button mSubmit;
    private ImageView mShow_pic;
    private SlideUpDialog slideUpDialog;
    private LinearLayout linearLayouthint;
    private EditText mShort_name;
    private EditText mEnglisg_name;
    private EditText mFirm_phone;
    private TextView mScale;
    private TextView mIndustry;
    private TextView mAddrerss;
    private EditText mMinuteaddress;
    /**
     * Holds the last address returned by the picker. A non-empty Idcode marks that one was picked,
     * so the picker reopens on it, and its province, city and area go into the submitted bean.
     */
    private LocationData locationdata;
    /*****公司规模**********/
    private DataDicALS mScaleDicALS;
    private List<String> mStrscale;
    /**
     * Index of the chosen size in mStrscale. It starts at 0, is passed to the dialog as the
     * preselected row and is updated on each choice.
     */
    private int mScaleid;
    /***公司行业*****/
    private DataDicALS mIndustryDicALS;
    private List<String> mStrindustry;
    private int mIndustryid;

    /**
     * Last decoded company photo. It is only shown in mShow_pic and is not part of the posted
     * bean.
     */
    private Bitmap bitmap;
    private static final String PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Camera output file, set by camera() only when external storage is mounted. The camera branch
     * of onActivityResult needs it to be non-null.
     */
    private File tempFile;
    /* 请求识别码 */
    private static final int PHOTO_REQUEST_CAREMA = 1;
    private static final int PHOTO_REQUEST_GALLERY = 2;
    // 裁剪
    private static final int PHOTO_REQUEST_CUT = 3;

    @Override
    public int setview() {
        return R.layout.activity_perfectinfo;
    }

    @Override
    public void findview() {
        // init and setEvents use the views assigned here, so this lookup has to have run before
        // they are called.
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle_name = (TextView) findViewById(R.id.title_name);
        mFirm_name = (EditText) findViewById(R.id.perfect_firm_name);
        mUsername = (EditText) findViewById(R.id.perfect_username);
        mEmail = (EditText) findViewById(R.id.perfect_email);
        mUpload_pic = (ImageView) findViewById(R.id.perfect_upload_pic);
        mSubmit = (Button) findViewById(R.id.perfect_submit);
        mShow_pic = (ImageView) findViewById(R.id.perfect_show_uploadpic);
        linearLayouthint = (LinearLayout) findViewById(R.id.perfect_upload_pic_ll);
        mShort_name = (EditText) findViewById(R.id.perfect_firm_shortname);
        mEnglisg_name = (EditText) findViewById(R.id.perfect_firm_englishname);
        mFirm_phone = (EditText) findViewById(R.id.perfect_phone);
        // Limits the work phone to a numeric keyboard and to the characters listed in the given
        // string resource.
        setEditTextTpye(mFirm_phone,InputType.TYPE_CLASS_NUMBER,R.string.EditerTpye_workphone);
        mScale = (TextView) findViewById(R.id.perfect_scale);
        mIndustry = (TextView) findViewById(R.id.perfect_industry);
        mAddrerss = (TextView) findViewById(R.id.perfect_address);
        mMinuteaddress = (EditText) findViewById(R.id.perfect_minuteaddress);
    }

    @Override
    public void init() {
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle_name.setText(getResources().getString(R.string.perfect_title));
        locationdata = new LocationData();
    }

    @Override
    public void setEvents() {
        mAddrerss.setOnClickListener(this);
        mIv_back.setOnClickListener(this);
        mUpload_pic.setOnClickListener(this);
        mScale.setOnClickListener(this);
        mIndustry.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        mShow_pic.setOnClickListener(this);
    }

    @Override
    protected void loadDown() {

    }

    /***
     * 设置输入框的类型，即弹出键盘的类型
     * @param editText
     * @param tpye
     */
    private void setEditTextTpye(EditText editText,int tpye,int keylister) {
        // The anonymous DigitsKeyListener decides the keyboard type through getInputType. Through
        // getAcceptedChars it filters input, so any typed or pasted character missing from the
        // resource string is dropped.
        editText.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return tpye;
            }
            //设置范围
            @Override
            protected char[] getAcceptedChars() {
                String digists = getResources().getString(keylister);
                return digists.toCharArray();
            }
        });

    }

    /***
     * 将 DataDicbean 的 数据 row 取出 存进 新的String数组中，以免更改原始数据
     * @param dataBeanList
     * @param strings
     */
    private void setDataStrArra(List<DataDicALS.DataBean> dataBeanList,List<String> strings) {
        // Appends display names in list order, so index i in strings matches dataBeanList.get(i).
        // It appends without clearing, so a second call with the same target repeats every entry.
        for (int i = 0 ; i < dataBeanList.size() ; i ++) {
            strings.add(dataBeanList.get(i).getDisplayName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The photo hint and the preview image both open the same camera/gallery chooser, so
            // the photo can be replaced after one is shown.
            case R.id.perfect_upload_pic:
                // 上传图片
                getLoadFirmPic();
                break;
            case R.id.perfect_submit:
                submitFirmInfo();
                break;
            case R.id.perfect_scale:
                // 根据存入的公司规模 获取 下表

                DialogManger.showCustomSingleChoiceDialog(PerfectinfoActivity.this, AppUtil.getRessString(R.string.SelectIndustrySize), mScaleid, mStrscale, new DialogManger.ShowSingleListener() {
                    @Override
                    public void onclickDialog(int which) {
                        mScale.setText(mStrscale.get(which));
                        mScaleid = which;
                    }
                });
                break;
            case R.id.perfect_industry:
                // Works the same way as the size dialog, with mIndustryid and mStrindustry.
                DialogManger.showCustomSingleChoiceDialog(PerfectinfoActivity.this, AppUtil.getRessString(R.string.SelectIndustryType), mIndustryid, mStrindustry, new DialogManger.ShowSingleListener() {
                    @Override
                    public void onclickDialog(int which) {
                        mIndustry.setText(mStrindustry.get(which));
                        mIndustryid = which;
                    }
                });
                break;
            case R.id.perfect_address:
                AddressInitTask addressInitTask = new AddressInitTask(PerfectinfoActivity.this);
                addressInitTask.setCallBack(callback);

                // Once an address has been picked, the wheel starts at it. Otherwise it starts at
                // the default province, city and district taken from string resources.
                if (locationdata.Idcode != null && !locationdata.Idcode.isEmpty()) {
                    addressInitTask.execute(locationdata.province,locationdata.city,locationdata.area);
                }else {
                    addressInitTask.execute(AppUtil.getRessString(R.string.Beijing),AppUtil.getRessString(R.string.Beijing),AppUtil.getRessString(R.string.DongchengDistrict));

                }
                break;
            case R.id.perfect_show_uploadpic:
                getLoadFirmPic();
                break;
        }
    }

    /**
     * Stores all four parts of the picked address. It shows province, city and area joined with no
     * separator, so "A", "B" and "C" are displayed as "ABC".
     */
    private AddressInitTask.CallBack callback = new AddressInitTask.CallBack() {

        @Override
        public void work(String province, String city, String area, String Idcode) {
            locationdata.province = province;
            locationdata.city = city;
            locationdata.area = area;
            locationdata.Idcode = Idcode;
            mAddrerss.setText(province+city+area);
        }

    };

    /**** 提交企业信息  */
    private void submitFirmInfo() {
        String firmname = mFirm_name.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces counts as empty. The company name is
        // the only field checked. Every other field may be blank.
        if (firmname.isEmpty()) {
            // 提示 暂未填写公司名称
            ToastUtil.showSecurity(getResources().getString(R.string.error_Firm_name_noempty));
        } else {
           upLoadPic();
        }
    }

    /***
     * 提交企业信息（不含图片）
     */
    private void upLoadPic() {
        // 先不上传图片
        DialogManger.showLoadingDialog(PerfectinfoActivity.this, AppUtil.getRessString(R.string.common_laoding));
        // The bean is built from the current form text and locationdata at the moment of
        // submission.
        BeanTenanInfo  beanTenanInfo = new BeanTenanInfo();
        beanTenanInfo.tenantName = mFirm_name.getText().toString().trim();
        beanTenanInfo.realName = mUsername.getText().toString().trim();
        beanTenanInfo.email = mEmail.getText().toString().trim();
        beanTenanInfo.provience = locationdata.province;
        beanTenanInfo.city = locationdata.city;
        beanTenanInfo.area = locationdata.area;



        // Both callbacks dismiss the loading dialog first, so it closes on an error as well as on
        // a response.
        Vollytools.getInstance(PerfectinfoActivity.this).JsonPost(beanTenanInfo,new MyCallback<String>() {
            @Override
            public void onError(int messageCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                Logger.v(TAG, "errorMsg:" + errorMsg);
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                Logger.v(TAG, "onResponse:" + response);
                try {
                    int recode = FastJsonUtils.getIntCode(response);
                    // On the success code the app shows a toast and opens MainActivity with
                    // Check_Userinfo set to 5. It saves status 5 and finishes, so Back does not
                    // return here. Any other code goes to the shared error-code handler. A parse
                    // exception is only printed, and the loading dialog has already been closed.
                    if (recode == Global.JSON_NET_SUCC) {
                        //成功
                        ToastUtil.showSecurity(getResources().getString(R.string.perfect_hint_succ));
                        Intent intent = new Intent(PerfectinfoActivity.this, MainActivity.class);
                        intent.putExtra(Global.Check_Userinfo, 5);
                        startActivity(intent);
                        UserManager.getInstances(PerfectinfoActivity.this).saveUserStatus(5);
                        finish();
                    } else {
                        ErrorCodeHelp.getInstances(PerfectinfoActivity.this).processingErrorcode(recode);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /***
     * 上传公司照片
     */
    @SuppressLint("RtlHardcoded")
    private void getLoadFirmPic() {
        // Builds a bottom sheet from the upload layout. The cancel area and cancel button only
        // dismiss it. Gallery starts the picker and then dismisses the sheet. Camera leaves the
        // sheet open, and onActivityResult closes it.
        slideUpDialog = new SlideUpDialog(PerfectinfoActivity.this, R.style.style_sideUpList_dialog)
                .setGravity(Gravity.BOTTOM)
                .bindView(R.layout.activity_uploadphoto, new SlideUpDialog.BindViewListener() {
                    @Override
                    public void onBind(View view) {
                        TextView tvCamera = (TextView) view.findViewById(R.id.upload_camera);
                        Button tvGallery = (Button) view.findViewById(R.id.upload_gallery);
                        Button tvCancel = (Button) view.findViewById(R.id.upload_cancel);
                        RelativeLayout tv_cancel_rl = (RelativeLayout) view.findViewById(R.id.upload_cancel_rl);

                        tv_cancel_rl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                slideUpDialog.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                slideUpDialog.dismiss();
                            }
                        });
                        tvCamera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                camera();
                            }
                        });
                        tvGallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                upLoadgallerypic();
                                slideUpDialog.dismiss();
                            }
                        });
                    }
                });
        // Sets the window offset to 0 horizontally and 52dp vertically, converted to pixels by
        // dip2px. The attributes are applied before show() so the sheet first appears in that
        // position.
        final Window dialogWindow = slideUpDialog.getWindow();

        final WindowManager.LayoutParams localLayoutParams = dialogWindow.getAttributes();
        localLayoutParams.x = 0;
        localLayoutParams.y = UIUtils.dip2px(PerfectinfoActivity.this, 52);
        slideUpDialog.onWindowAttributesChanged(localLayoutParams);
        slideUpDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {

        // The gallery branch does not check resultCode. When the returned intent is null, bitmap
        // keeps its previous value.
        if (requestCode == PHOTO_REQUEST_GALLERY) {

            getContentResolver();
            if (imageReturnIntent != null) {
                // The picked URI is resolved to a file path through the DATA column so it can be
                // decoded from disk. When no readable path is available the URI is decoded directly.
                Uri pickedUri = imageReturnIntent.getData();
                Cursor cursor = managedQuery(pickedUri, new String[] { MediaStore.Images.Media.DATA },
                        null, null, null);
                // localpath stays null when the cursor is null, when the DATA column is missing
                // (index -1) or when the cursor is empty. All three cases fall back to decoding
                // the URI.
                String localpath = null;
                if (cursor != null) {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column_index >= 0 && cursor.moveToFirst()) {
                        localpath = cursor.getString(column_index);
                    }
                }
                Logger.v(TAG, "tempFile:" + localpath);
                if (localpath != null && new File(localpath).canRead()) {
                    // Both decode paths are asked for at least 540 by 960 pixels, so large photos
                    // are downsampled before display.
                    bitmap = BitmapUtil.decodeSampledBitmapFromFd(localpath, 540, 960);
                } else {
                    bitmap = decodeSampledBitmapFromUri(pickedUri, 540, 960);
                }
            }
        }
        else if(requestCode ==PHOTO_REQUEST_CAREMA && resultCode == RESULT_OK && tempFile != null)
        {
            // This registers the file in MediaStore if it is not there yet. The returned uri is
            // only logged, and the bitmap is read straight from the file path.
            Uri uri = getImageContentUri(PerfectinfoActivity.this,tempFile);

            // 拍照取消时文件可能不存在，uri 为 null
            Logger.v(TAG,"URI_Imagepath:"+(uri != null ? uri.getPath() : null)+"tempFile:"+tempFile.getAbsolutePath());


            bitmap =  BitmapUtil.decodeSampledBitmapFromFd(tempFile.getAbsolutePath(),540,960);

        }

        // Runs for every request code. The preview shows whatever bitmap holds, which is the
        // earlier value when neither branch decoded a new image.
        mShow_pic.setImageBitmap(bitmap);
        mShow_pic.setVisibility(View.VISIBLE);
        linearLayouthint.setVisibility(View.GONE);
        if (slideUpDialog != null) {
            slideUpDialog.dismiss();
        }

        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
    }

    /***
     * 从相册中上传
     */
    private void upLoadgallerypic() {
        // The picker starts only when the storage permission check passes. Otherwise this method
        // does nothing.
        if (UtilsPermission.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,PerfectinfoActivity.this)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
        }
    }

    public void camera() {
        // The camera is launched only when both the camera and storage permission checks pass.
        if (UtilsPermission.checkPermission(Manifest.permission.CAMERA,PerfectinfoActivity.this) && UtilsPermission.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,PerfectinfoActivity.this)) {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

            //根据文件 某点获取URI
            if (hasSdcard()) {

                Log.d("----", "tempFile:" + Environment.getExternalStorageDirectory());
                tempFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + PHOTO_FILE_NAME);
                if(!tempFile.getParentFile().exists()) {
                    //目录不存在则创建目录
                    tempFile.getParentFile().mkdirs();
                }

                Uri uri = null;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    uri = Uri.fromFile(tempFile);
                } else {
                    uri = FileProvider.getUriForFile(this,"com.renvibex.moldyun.fileprovider",tempFile);
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }

            startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
        }

    }

    /**
     * Finds the MediaStore row whose DATA equals the file path and builds a content URI from its
     * _ID. If no row exists and the file does, it inserts a new row and returns its URI. If the
     * file is missing it returns null. The cursor is closed on both paths.
     */
    private Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {

            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }

            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Decodes in two passes, because the first pass reads only the bounds and consumes the stream,
     * so the stream is opened again. The sample size doubles while both halved sides stay at or
     * above the request. For a 4000x3000 image and 540x960: 2000>=540 and 1500>=960 give 2;
     * 1000>=540 but 750<960 stops there, so the result is 2000x1500. Any exception returns null.
     */
    private Bitmap decodeSampledBitmapFromUri(Uri uri, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
                    && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            Bitmap result = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only the MEDIA_MOUNTED state counts, so read-only or missing storage returns false.
     */
    private boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

}
