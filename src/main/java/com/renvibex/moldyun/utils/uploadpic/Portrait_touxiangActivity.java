/*
 * Lets the user replace the profile picture with a camera photo or a gallery image, then crops it,
 * uploads it and binds it to the account. Buttons start camera() or gallery(), which ask for
 * permissions through RxpUtils and start other apps with request codes. onActivityResult sends
 * both results to crop(Uri), and the crop result starts uploadFile, which posts the file and hands
 * the returned attachment to bindUserIcon. Fields carry state across these callbacks: imageUri
 * goes from camera() to the result, and corpImagePath and outputImageUri go from crop(Uri) to
 * uploadFile. mUserinfo and spObjectUtils, set in init, are used when the new head image link is
 * saved.
 */
package com.renvibex.moldyun.utils.uploadpic;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.utils.DICM.BitmapUtil;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.DICM.MyFileProvider;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanAccountUpload;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanAccountUploadALS;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Portrait_touxiangActivity extends BaseActivity {

    private String TAG = "Portrait_touxiangActivity";
    private Button mCamera;
    private Button mGallery;
    private Button mCancel;

    /**
     * Request codes that onActivityResult uses to tell which started activity is answering, so the
     * three values must stay distinct.
     */
    private static final int PHOTO_REQUEST_CAREMA = 1;// 拍照

    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择

    private static final int PHOTO_REQUEST_CUT = 3;// 结果

    /**
     * Written by camera() and only logged when the camera returns; the crop step works from
     * imageUri instead.
     */
    private File tempFile;// 拍照保存的临时文件 返回这个文件
    /**
     * Replaced with a timestamp name on every camera() call, so this default is never used for a
     * real capture.
     */
    private String PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Where the camera app writes the photo; onActivityResult passes it to crop(Uri) when the
     * camera returns RESULT_OK.
     */
    private Uri imageUri = null;
    private UserInfo mUserinfo;
    private SpObjectUtils spObjectUtils;
    /**
     * Output uri of the crop(Uri, String) variant, pointing at the fixed cache file small.jpg.
     */
    private Uri uritempFile;
    /**
     * Gives lambdas and anonymous callbacks a reference to the activity, where a bare this would
     * mean the callback object.
     */
    private Portrait_touxiangActivity mThis;

    @Override
    public int setview() {
        return R.layout.activity_uploadicon;
    }

    @Override
    public void findview() {
        mCamera = findViewById(R.id.upload_camera);
        mGallery = findViewById(R.id.upload_gallery);
        mCancel = findViewById(R.id.upload_cancel);

    }

    @Override
    public void init() {
        spObjectUtils = new SpObjectUtils(this);
        mUserinfo = spObjectUtils.getObject(CacheConstants.UESR_INFO, UserInfo.class);
        mThis = this;
    }

    @Override
    public void setEvents() {
        mCamera.setOnClickListener(view -> camera());
        mGallery.setOnClickListener(view -> gallery());
        mCancel.setOnClickListener(view -> cancel());
    }


    //打开相册
    public void gallery() {
        // Starts the picker only when the read-images permission is granted; on denial nothing
        // happens and no message is shown, unlike camera().
        RxpUtils.getInstances(mThis).requestReadMediaImagesOnly(granted -> {
            if (granted) {
                // 打开相册选择图片
                Intent openPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // 结果返回
                startActivityForResult(openPhotoIntent, PHOTO_REQUEST_GALLERY);
            }
        });
    }

    /**
     * 拍照
     */

    private void camera() {
        // On denial a toast is shown and no file is created, so imageUri keeps its previous value.
        RxpUtils.getInstances(mThis).requestMultiMediaFile(Manifest.permission.CAMERA, granted -> {
            if (!granted) {
                ToastUtil.showSecurity("拍照需要相机权限 和 存储权限");
                return;
            }
            Logger.v("相机获取文件（dcFileUtils）", "tempFile:" + mThis.getExternalCacheDir());
            // Uses the current time in milliseconds as the name, e.g. 1234 gives 1234.jpg, so each
            // capture gets its own file in the external cache dir.
            PHOTO_FILE_NAME = System.currentTimeMillis() + ".jpg";
            tempFile = new File(mThis.getExternalCacheDir(), PHOTO_FILE_NAME);
            //如果文件存在就删掉
            if (tempFile.exists()) {
                tempFile.delete();
            }
            try {
                // If creating the file throws, the catch below only prints the trace, so no camera
                // starts and the user gets no message.
                tempFile.createNewFile();
                //创建一个intent对象，并且得到拍照结果属性
                Intent openCamera_Intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //指定拍照输出路径
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 创建路径
                    imageUri = MyFileProvider.getMyUriForFile(mThis, "com.renvibex.moldyun.fileprovider", tempFile);
                } else {
                    imageUri = Uri.fromFile(tempFile);
                }

                openCamera_Intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // These flags let the camera app write into the content uri, which belongs to this
                // app.
                openCamera_Intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //调用指定的相机程序并结果返回
                startActivityForResult(openCamera_Intent, PHOTO_REQUEST_CAREMA);

            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 取消
     */
    public void cancel() {
        hide();
    }

    /**
     * 动画
     */
    private void hide() {
        // overridePendingTransition must come right after finish() so that the slide animation
        // applies to this close.
        finish();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    //以下是对back键进行监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (returns true) so that it closes through hide() with the same slide-out
        // animation as the cancel button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hide();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 裁剪图片
     *
     * @param uri 原图uri
     */
    private void crop(Uri uri, String picturePath) {
        // Crops to a 300x300 square and writes to a fixed file, small.jpg, in the internal cache,
        // so each call replaces the previous output.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// x方向上的比例
        intent.putExtra("aspectY", 1);// y方向上的比例
        intent.putExtra("outputX", 300);// 裁剪区的宽
        intent.putExtra("outputY", 300);// 裁剪区的高
        intent.putExtra("outputFormat", "JPEG");// 图片格式
        intent.putExtra("noFaceDetection", true);//去除人脸识别
        intent.putExtra("return-data", true); // 是否返回数据

        // This local shadows the tempFile field, so the camera's file reference is left untouched.
        File tempFile = new File(getCacheDir(), "small.jpg");
        //如果文件存在就删掉
        if (tempFile.exists()) {
            tempFile.delete();
        }
        try {
            tempFile.createNewFile();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uritempFile = MyFileProvider.getMyUriForFile(mThis, "com.renvibex.moldyun.fileprovider", tempFile);
            } else {
                uritempFile = Uri.fromFile(tempFile);
            }

            intent.putExtra("output", uritempFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Same key as the earlier outputFormat extra, so this value replaces the earlier one.
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, PHOTO_REQUEST_CUT);
        } catch (Exception e) {
            Logger.v("图片剪切错误 287", e.toString());
            ToastUtil.showSecurity("图片剪切错误");
        }
    }


    /**
     * Set by crop(Uri) and read by uploadFile after the crop result returns; together they tell
     * uploadFile where the cropped image was written.
     */
    String corpImagePath;
    Uri outputImageUri;

    private void crop(Uri uri) {
        Logger.v("316", uri.toString());
        Intent intent = new Intent("com.android.camera.action.CROP");

        // A timestamp file name, as in camera(), so a new crop never overwrites an older one.
        String fileName = System.currentTimeMillis() + ".jpg";
        corpImagePath = getCacheDir() + File.separator + fileName;
        // API N to 29 gets a MyFileProvider uri and API 23 or lower gets a file uri. On API 30 and
        // higher the file uri built here is replaced below. For example, SDK 29 uses the provider
        // and SDK 30 uses the MediaStore insert.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < 30) {
            outputImageUri = MyFileProvider.getMyUriForFile(mThis, "com.renvibex.moldyun.fileprovider", new File(corpImagePath));
        } else {
            outputImageUri = Uri.fromFile(new File(corpImagePath));
        }
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and higher the output becomes a new MediaStore row in DCIM with the same
            // name and the source's MIME type, and the uri returned by insert is where the crop
            // app writes.
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            cv.put(MediaStore.MediaColumns.MIME_TYPE, getContentResolver().getType(uri));
            cv.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            outputImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        }

        // Lets the crop app read the source image uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("noFaceDetection", true);//去除人脸识别
        intent.setDataAndType(uri, getContentResolver().getType(uri));
        intent.putExtra("crop", "true");
        // 裁剪结果的输出位置
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//图片格式

        intent.putExtra("aspectX", 1);// x方向上的比例
        intent.putExtra("aspectY", 1);// y方向上的比例
        // This variant crops to 200x200, against 300x300 in crop(Uri, String).
        intent.putExtra("outputX", 200);// 裁剪区的宽
        intent.putExtra("outputY", 200);// 裁剪区的高
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);

        Logger.v(TAG, "运行到裁剪跳转前", uri);
        // 给能处理裁剪的应用授予输出uri的读写权限
        List<ResolveInfo> resInfoList = getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Grants write and read on the output uri to one fixed package, whether or not the query
        // above listed it.
        grantUriPermission("com.google.android.apps.photos", outputImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Every activity that can handle the crop intent gets write and read access to
        // outputImageUri, since the crop app writes there and this app owns the uri. Null entries
        // are skipped.
        if (resInfoList != null && resInfoList.size() > 0) {
            for (int i = 0; i < resInfoList.size(); i++) {
                ResolveInfo resolveInfo = resInfoList.get(i);
                if (resolveInfo == null) continue;
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, outputImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }


    /**
     * 根据file转uri
     */
    private Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        // If there is no match and the file exists, a new media row holding the path is inserted
        // and its uri is returned; a missing file gives null.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            // The cursor is closed before returning, on both branches.
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            Logger.v("379", baseUri.toString());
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
     * 判断是否有SD卡
     */
    private boolean hasSdcard() {
        // Returns true only for MEDIA_MOUNTED, so storage mounted read-only counts as no card.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * The branches key on requestCode; the camera and crop branches also require RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //相册获取
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            // resultCode is not checked here, so only a null intent skips this branch. Any failure
            // while resolving the path or starting the crop shows the upload-failed toast.
            if (data != null) {
                try {
                    // 得到图片的全路径
                    File f = new File(getPicPath(data));
                    //裁剪
                    crop(getImageContentUri(this, f));

                } catch (Exception e) {
                    ToastUtil.showSecurity(getResources().getString(R.string.common_upload_fail));
                    e.printStackTrace();
                }

            }
        }

        //拍照返回
        if (requestCode == PHOTO_REQUEST_CAREMA && resultCode == RESULT_OK) {
            // Without mounted external storage the photo is not cropped and a no-card message is
            // shown.
            if (hasSdcard()) {
                Logger.v(TAG, "相机返回 423" + tempFile);
                try {
                    crop(imageUri);
                } catch (Exception e) {
                    ToastUtil.showSecurity(getResources().getString(R.string.common_upload_fail));
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.uplaod_usericon_nocard), Toast.LENGTH_SHORT).show();
            }
        }

        //裁剪后 保存
        if (requestCode == PHOTO_REQUEST_CUT && resultCode == RESULT_OK) {
            Logger.v(TAG, "剪切回传" + FastJsonUtils.getBeanToJSONString(data));
            // The returned intent is only logged; uploadFile finds the cropped image through
            // outputImageUri and corpImagePath.
            uploadFile();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public String getPicPath(Intent data) {
        // Reads the DATA column of the picked uri. With no uri it returns null, and new File(null)
        // in the caller then throws a NullPointerException, which that caller's catch turns into a
        // toast.
        Uri uri = data.getData();
        if (uri != null) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            cursor.moveToFirst();
            String picturePath = cursor.getString(cursor.getColumnIndex(proj[0]));
            Logger.v(TAG, "picturePath:" + picturePath);
            cursor.close();
            return picturePath;
        }
        return null;
    }

    /**
     * 上传图片
     */
    public void uploadFile() {
        // The loading dialog opened here is closed on every path: at the early return below, in
        // onError, in onResponse, or inside bindUserIcon when the upload succeeds.
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.common_laoding));
        File file = null;
        Cursor cursor = null;
        try {
            // For the MediaStore uri used on API 30 and above, the DATA column yields the file
            // path. When the query throws or finds no row, file stays null and the path below is
            // used instead.
            cursor = getContentResolver().query(outputImageUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                file = new File(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cursor is closed outside the try, so it is also released when reading the DATA
        // column throws.
        if (cursor != null) {
            cursor.close();
        }
        if (file == null) {
            try {
                // API N to 29 uses the stored crop path. Otherwise the uri's path is used, which
                // is the absolute file path for the file uri built below Android N. An exception
                // here leaves file null.
                String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < 30 ? corpImagePath : outputImageUri.getPath();
                file = new File(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With no file resolved, the dialog is closed and an upload-failed toast is shown instead
        // of sending a request.
        if (file == null) {
            DialogManger.dismissLoadingDialog();
            ToastUtil.showSecurity(getResources().getString(R.string.uplaod_fail));
            return;
        }
        // The cropped file is wrapped in a single-item list and sent under a jpg suffix.
        DcFileData dc = new DcFileData("", file.getAbsolutePath());
        Logger.v("打印", dc.getBitmapEncode());
        dc.setSuffix("jpg");
        List<DcFileData> list = new ArrayList<>();
        list.add(dc);
        BeanAccountUpload bean = new BeanAccountUpload();
        bean.dcs = list;
        bean.fileKey = "file";
        Vollytools.getInstance(mThis).MultipartJsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                Logger.v(TAG, "***********errorMsg:" + errorMsg);
                ToastUtil.showSecurity(getResources().getString(R.string.uplaod_fail));
            }

            @Override
            public void onResponse(String response) {
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    // The code goes on only on the success code with a non-empty first data item
                    // that has a link. return skips the dismiss below so that bindUserIcon can
                    // close the dialog later. Any other response, or an exception, only closes the
                    // dialog, with no message.
                    if (intCode == Global.JSON_NET_SUCC) {
                        BeanAccountUploadALS beanAccountUpload = FastJsonUtils.getSingleBean(response, BeanAccountUploadALS.class);
                        if (beanAccountUpload != null && beanAccountUpload.getData() != null && beanAccountUpload.getData().size() > 0) {
                            BeanAccountUploadALS.Data data = beanAccountUpload.getData().get(0);
                            if (StringUtil.isNotNUllEmpty(data.getLink())) {
                                bindUserIcon(data);
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogManger.dismissLoadingDialog();
            }
        });
    }

    private void bindUserIcon(BeanAccountUploadALS.Data data) {
        // The link is captured before the request so that the callback can store it once the
        // server accepts the attachment id.
        String headImg = data.getLink();
        BeanBindUserIcon bean = new BeanBindUserIcon();
        // The attachment id arrives as a string and is converted with StringUtil.stringToLong
        // before it is sent.
        bean.headImgAttachId = StringUtil.stringToLong(data.getAttachId());
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showSecurity("上传失败");
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                // The dialog is closed first, so it goes away on success, on a failure code and on
                // a parse exception.
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    if (intCode == Global.JSON_NET_SUCC) {
                        // The link is written into the cached user and saved under UESR_INFO, so
                        // the next read of that key returns the new head image. The screen then
                        // closes without the slide animation.
                        mUserinfo.setHeadImg(headImg);
                        spObjectUtils.setObject(CacheConstants.UESR_INFO, mUserinfo);
                        ToastUtil.showSecurity("上传成功");
                        mThis.finish();
                    } else {
                        ToastUtil.showSecurity("上传失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上传图片
     */
    public void uploadFile2(final Bitmap bm) {
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.common_laoding));
        // A string form of the bitmap, built at size 300, that is only logged; the request below
        // sends the bean as constructed.
        String DATA = BitmapUtil.BitmapToString(bm, 300);
        Logger.v(TAG, "***********DATA:" + DATA);
        final BeanUsericon user = new BeanUsericon();
        // Uses the application context rather than mThis for the request.
        Vollytools.getInstance(getApplication()).JsonPost(user, new MyCallback<String>() {

            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                Logger.v(TAG, "***********errorMsg:" + errorMsg);
                ToastUtil.showSecurity(getResources().getString(R.string.uplaod_fail));
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                Logger.v(TAG, "***********onResponse:" + response);
                try {

                    int intCode = FastJsonUtils.getIntCode(response);
                    if (intCode == Global.JSON_NET_SUCC) {
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                        // Reads headImg from the data object. A response without data throws,
                        // which is caught after the dialog is already closed, so no toast appears.
                        String headImg = jsonObject.getJSONObject("data").getString("headImg");
                        mUserinfo.setHeadImg(headImg);
                        //用户信息设置到sp
                        spObjectUtils.setObject(CacheConstants.UESR_INFO, mUserinfo);
                        ToastUtil.showSecurity(Portrait_touxiangActivity.this.getResources().getString(R.string.common_altersucc));

                        finish();

                    } else {
                        // Failure codes are passed to ErrorCodeHelp, and the screen stays open.
                        ErrorCodeHelp.getInstances(Portrait_touxiangActivity.this).processingErrorcode(intCode);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void loadDown() {

    }

}
