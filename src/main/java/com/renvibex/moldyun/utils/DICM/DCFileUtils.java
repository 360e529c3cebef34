/*
 * Drives attaching files to a record: a bottom sheet offers camera, gallery, video and
 * file-manager sources, launches PictureSelector or FileManagerActivity for a result, and the host
 * Activity must pass its onActivityResult here so the returned media become DcFileData entries.
 * The held fileList and the remaining-slot count max are shared state: showGetFile resets the list
 * from the caller's data and derives max, which then caps each picker. Other methods confirm and
 * post deletions of server files and post multipart uploads, reporting numeric result codes
 * through listener interfaces. The remaining helpers copy between BeanFileData, DcFileData and
 * BitmapData lists in place and count the entries that still need uploading.
 */
package com.renvibex.moldyun.utils.DICM;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.ui.FileManagerActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.FileUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.calendar.tools.SlideUpDialog;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.fileLoad.FileData;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanUpLoadFiles;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanUpLoadPic;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is tied to one Activity, which both launches the pickers and receives their
 * results, so that Activity's onActivityResult must be routed to this same instance for the
 * selections to reach fileList.
 */
public class DCFileUtils {


    private Activity context;
    private SlideUpDialog slideUpDialog;
    /**
     * Upper bound on how many files the held list may contain in total; defaults to 9 unless a
     * constructor or setMaxNum changes it.
     */
    private int maxNum = 9;
    /**
     * Remaining free slots handed to the pickers as their selection limit. For example, maxNum 9
     * with 3 files already held gives max 6. It stays 0 after the one-argument constructor until
     * setMaxNum or showGetFile sets it.
     */
    private int max = 0;
    /**
     * Working list of chosen and existing files; showGetFile replaces its contents and
     * onActivityResult appends to it.
     */
    private List<DcFileData> fileList;
    private String TAG = "DCFileUtils";

    //是否显示拍照入口
    private boolean isShowCamera = true;
    //是否显示图库入口
    private boolean isShowGallery = true;
    //是否显示文件入口
    private boolean isShowFile = true;
    //是否显示录像入口
    private boolean isShowVideo = false;
    //是否显示图库（图片和视频）入口
    private boolean isShowGalleryVideo = false;

    /**
     * Keeps the defaults maxNum 9 and max 0; max is only derived later by showGetFile.
     */
    public DCFileUtils(Activity context) {
        this.context = context;
        fileList = new ArrayList<>();
    }

    /**
     * Sets both the total cap and the free-slot count to maxNum, matching an empty list.
     */
    public DCFileUtils(Activity context, int maxNum) {
        this.context = context;
        this.maxNum = maxNum;
        max = maxNum;
        fileList = new ArrayList<>();
    }

    public DCFileUtils setShowCamera(boolean showCamera) {
        isShowCamera = showCamera;
        return this;
    }

    public DCFileUtils setShowGallery(boolean showGallery) {
        isShowGallery = showGallery;
        return this;
    }

    public DCFileUtils setShowFile(boolean showFile) {
        isShowFile = showFile;
        return this;
    }

    public DCFileUtils setShowVideo(boolean showVideo) {
        isShowVideo = showVideo;
        return this;
    }

    public DCFileUtils setShowGalleryVideo(boolean showGalleryVideo) {
        isShowGalleryVideo = showGalleryVideo;
        return this;
    }

    /**
     * Resets max to the full cap without looking at the current list; the next showGetFile
     * recalculates it from the list size.
     */
    public DCFileUtils setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        max = maxNum;
        return this;
    }

    /**
     * Appends only while the held list is shorter than maxNum.
     */
    public void setFileData(DcFileData data) {
        // An entry offered once the list already holds maxNum items is dropped without any
        // message, and nothing happens if fileList is null.
        if (fileList != null && fileList.size() < maxNum)
            fileList.add(data);
    }

    /**
     * Returns the live list rather than a copy, so edits by the caller and later appends by
     * onActivityResult are seen on both sides.
     */
    public List<DcFileData> getfileList() {
        return fileList;
    }


    public void showGetFile(List<DcFileData> fileList0) {
        // The input is copied before fileList is cleared, so a caller who passes the very list
        // returned by getfileList does not have its contents wiped before they are re-added.
        fileList0 = new ArrayList<>(fileList0);
        if (fileList != null && fileList.size() > 0) {
            fileList.clear();
        }
        fileList.addAll(fileList0);
        // Free slots are what the cap leaves after the existing files. For example, maxNum 9 and 4
        // files give max 5, and 10 files give -1.
        max = maxNum - fileList.size();
        // When no slot is left, a toast states the limit (the placeholder in the resource text is
        // replaced by maxNum) and no sheet opens; the list still holds the caller's data.
        if(max<=0){
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_fileNoMoreThanNum).replace("MDB_HintMark", maxNum+""));
            return;
        }
        // The sheet is rebuilt on each call, and the flags are read at bind time, so setter
        // changes made before this call take effect.
        slideUpDialog = new SlideUpDialog(context, R.style.style_sideUpList_dialog)
                .setGravity(Gravity.BOTTOM)
                .bindView(R.layout.activity_upload_file, new SlideUpDialog.BindViewListener() {
                    @Override
                    public void onBind(final View contentView) {
                        final TextView cameraTv = contentView.findViewById(R.id.upload_camera);
                        final TextView galleryTv = contentView.findViewById(R.id.upload_gallery);
                        final TextView cancelTv = contentView.findViewById(R.id.upload_cancel);
                        final TextView fileTv = contentView.findViewById(R.id.upload_file);
                        final TextView videoTv = contentView.findViewById(R.id.upload_video);
                        final TextView galleryVideoTv = contentView.findViewById(R.id.upload_gallery_video);
                        cameraTv.setVisibility(isShowCamera ? View.VISIBLE : View.GONE);
                        galleryTv.setVisibility(isShowGallery ? View.VISIBLE : View.GONE);
                        fileTv.setVisibility(isShowFile ? View.VISIBLE : View.GONE);
                        videoTv.setVisibility(isShowVideo ? View.VISIBLE : View.GONE);
                        galleryVideoTv.setVisibility(isShowGalleryVideo ? View.VISIBLE : View.GONE);
                        RelativeLayout cancel_rl = contentView.findViewById(R.id.upload_cancel_rl);
                        // Tapping either the cancel row or its text closes the sheet without
                        // touching the list.
                        cancel_rl.setOnClickListener(v -> slideUpDialog.dismiss());
                        cancelTv.setOnClickListener(v -> slideUpDialog.dismiss());
                        // The camera entries leave the sheet open; onActivityResult dismisses it
                        // when the capture returns.
                        cameraTv.setOnClickListener(v -> {
                            cameraOfImage();
                        });
                        videoTv.setOnClickListener(v -> {
                            cameraOfVideo();
                        });
                        fileTv.setOnClickListener(v -> {
                            // Opens the file manager only after the media-file permission is
                            // granted, passing max as its selection limit. Request code 11 is
                            // matched in onActivityResult together with result code 5.
                            RxpUtils.getInstances(context).requestMultiMediaFile(granted -> {
                                if (granted) {
                                    Intent fileIntent = new Intent(context, FileManagerActivity.class);
                                    fileIntent.putExtra(Global.IT_SELE_FILE_MAX_COUNT, max);
                                    context.startActivityForResult(fileIntent, 11);
                                }
                            });
                        });
                        // Gallery entries close the sheet right after starting the picker, unlike
                        // the camera and file entries.
                        galleryTv.setOnClickListener(v -> {
                            upLoadgallerypic();
                            slideUpDialog.dismiss();
                        });
                        galleryVideoTv.setOnClickListener(v -> {
                            upLoadgalleryofAll();
                            slideUpDialog.dismiss();
                        });
                    }
                });

        // The bottom-gravity window is pushed 52dp up from the bottom edge, and these attributes
        // are applied before show so the first display already uses them.
        WindowManager.LayoutParams layoutParams = slideUpDialog.getWindow().getAttributes();

        layoutParams.x = 0;
        layoutParams.y = UIUtils.dip2px(context, 52.0F);
        slideUpDialog.onWindowAttributesChanged(layoutParams);
        slideUpDialog.show();
    }


    /**
     * isOnlyPic：只选图片（不显示文件入口）
     */
    public void showGetFile(List<DcFileData> fileList0, boolean isOnlyPic) {
        // The file-entry flag is stored on the instance, so it still applies to later calls of the
        // one-argument showGetFile.
        setShowFile(!isOnlyPic);
        showGetFile(fileList0);
    }

    /**
     * Uses request code 1, which onActivityResult shares with the gallery code 2; no count limit
     * is set on this builder.
     */
    private void cameraOfImage() {
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(1);
    }

    /**
     * Passes the free-slot count max as the video limit and reuses request code 1.
     */
    private void cameraOfVideo() {
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofVideo())
                .setMaxVideoSelectNum(max)
                .forResultActivity(1);
    }

    /**
     * Multi-select image gallery limited to max items, returning under request code 2 and using
     * GlideEngine to load thumbnails.
     */
    private void upLoadgallerypic() {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(max)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(2);
    }

    /**
     * Same as the image gallery but offers both images and videos, under the same request code 2.
     */
    private void upLoadgalleryofAll() {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofAll())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(max)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(2);
    }

    /**
     * Appends the new selections to the held list and returns that same list. For codes 1 and 2
     * the result code is not checked, so whatever obtainSelectorList yields is appended. Codes 1
     * and 2 both go through the PictureSelector path.
     */
    public List<DcFileData> onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 || requestCode == 1) {
            //图片媒体库回调
            ArrayList<LocalMedia> wjlist = PictureSelector.obtainSelectorList(data);
            if (wjlist != null) {
                for (int i = 0; i < wjlist.size(); i++) {
                    // Each media item is stored by its real path with an empty first constructor
                    // argument.
                    String fileName = wjlist.get(i).getRealPath();
                    DcFileData dcFileData = new DcFileData("", fileName);
                    fileList.add(dcFileData);
                }
            }
        } else if (requestCode == 11 && resultCode == 5 && data != null) {
            // The file manager hands back its selection as a serializable extra, cast here to a
            // FileData list.
            List<FileData> slist = (List<FileData>) data.getSerializableExtra(Global.IT_SELE_FILE);
            if(slist!=null&&slist.size()>0) {
                // The path of the last selected file is saved through UserManager before the
                // entries are converted.
                UserManager.getInstances(context).saveFileSelePath(slist.get(slist.size() - 1).getFilePath());
                for (FileData fileData : slist) {
                    DcFileData dcFileData = new DcFileData(fileData);
                    fileList.add(dcFileData);
                }
            }
        }
        // Closes the sheet for every request code, including codes this method does not handle.
        if (slideUpDialog != null) {
            slideUpDialog.dismiss();
        }
        return fileList;
    }



    /**
     * Same branches as onActivityResult, but it collects only this result's selections in a fresh
     * list and leaves fileList unchanged, for callers who merge the data themselves.
     */
    public List<DcFileData> onActivityResultCurrDatas(int requestCode, int resultCode, Intent data) {
        List<DcFileData> list=new ArrayList<>();
        if (requestCode == 2 || requestCode == 1) {
            //图片媒体库回调
            ArrayList<LocalMedia> wjlist = PictureSelector.obtainSelectorList(data);
            if (wjlist != null) {
                for (int i = 0; i < wjlist.size(); i++) {
                    String fileName = wjlist.get(i).getRealPath();
                    DcFileData dcFileData = new DcFileData("", fileName);
                    list.add(dcFileData);
                }
            }
        } else if (requestCode == 11 && resultCode == 5 && data != null) {
            List<FileData> slist = (List<FileData>) data.getSerializableExtra(Global.IT_SELE_FILE);
            if(slist!=null&&slist.size()>0) {
                // The path of the last selected file is saved here too, as in onActivityResult.
                UserManager.getInstances(context).saveFileSelePath(slist.get(slist.size() - 1).getFilePath());
                for (FileData fileData : slist) {
                    DcFileData dcFileData = new DcFileData(fileData);
                    list.add(dcFileData);
                }
            }
        }
        if (slideUpDialog != null) {
            slideUpDialog.dismiss();
        }
        return list;
    }

    /**
     * Receives the outcome of upLoadFile: 1000 when nothing is flagged for upload, 1001 when a
     * required reference id is missing, otherwise the server code or the network callback's code.
     */
    public interface FileResultListener {
        void result(int returnCode, String message);
    }

    /** upLoadFile的结果，码同FileResultListener */
    public interface OnUpLoadFileListener extends FileResultListener {
        void onUpLoad(int code, String mes);

        @Override
        default void result(int returnCode, String message) {
            onUpLoad(returnCode, message);
        }
    }

    /** deleteNetFile的结果，码同UpLoadFile.FileResultListener */
    public interface OnDeleteFileListener extends UpLoadFile.FileResultListener {
        void onDelete(int code, String mes);

        @Override
        default void result(int returnCode, String message) {
            onDelete(returnCode, message);
        }
    }


    /**
     * Asks for confirmation and, on approval, posts a request that deletes the file whose id is
     * filesID. The listener gets 1003 on server success and 1002 on any failure.
     */
    public void deleteNetFile(final Activity activity, final String filesID, UpLoadFile.FileResultListener listener) {
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.home_dialgo_title));
        dialogParam.setContent(AppUtil.getRessString(R.string.hint_DeleteFile));
        // Back and outside touches are disabled, so only the two buttons can close the
        // confirmation.
        dialogParam.setBackCancel(false);
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_dialgo_delete));
        DialogManger.showNormalDialog(activity, dialogParam, new DialogManger.OnclickNormalListener() {
            @Override
            public void onclickDialog(String stats, DialogInterface dialog, int which) {

                if (which == DialogInterface.BUTTON_POSITIVE) {
                    BeanUpLoadPic beanUpLoadPic = new BeanUpLoadPic();
                    // A single file is sent with urlType 1001 in the fileId field; the multi-file
                    // overload instead uses the caller's code and the fileIds field.
                    beanUpLoadPic.urlType = 1001;
                    beanUpLoadPic.fileId = filesID;
                    // The loading dialog opened here is closed at the start of both the error and
                    // the response callbacks.
                    DialogManger.showLoadingDialog(activity, AppUtil.getRessString(R.string.now_delete));
                    Vollytools.getInstance(activity).JsonPost(beanUpLoadPic, new MyCallback<String>() {

                        @Override
                        public void onError(int tag_Or_HttpCode, String errorMsg) {
                            DialogManger.dismissLoadingDialog();
                            if (listener != null) {
                                listener.result(1002, errorMsg);
                            }
                        }

                        @Override
                        public void onResponse(String str) {
                            DialogManger.dismissLoadingDialog();
                            try {
                                // A reply whose code equals Global.JSON_NET_SUCC shows a success
                                // toast and reports 1003. Any other code reports 1002 with the
                                // server message. If parsing throws, the stack trace is printed
                                // and the listener is not called.
                                int code = FastJsonUtils.getIntCode(str);
                                String msg = FastJsonUtils.getStringMessage(str);
                                if (code == Global.JSON_NET_SUCC) {
                                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.delete_succ));
                                    if (listener != null) {
                                        listener.result(1003, msg);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.result(1002, msg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                // Runs for both buttons; pressing cancel closes the confirmation without calling
                // the listener.
                dialog.dismiss();
            }
        });
    }

    /**
     * 多个文件删除
     * @param activity
     * @param filesID
     * @param federFileCode
     * @param listener
     */
    public void deleteNetFile(final Activity activity, final String filesID,int federFileCode, UpLoadFile.FileResultListener listener) {
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.home_dialgo_title));
        dialogParam.setContent(AppUtil.getRessString(R.string.hint_DeleteFile));
        dialogParam.setBackCancel(false);
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_dialgo_delete));
        DialogManger.showNormalDialog(activity, dialogParam, new DialogManger.OnclickNormalListener() {
            @Override
            public void onclickDialog(String stats, DialogInterface dialog, int which) {

                if (which == DialogInterface.BUTTON_POSITIVE) {
                    BeanUpLoadPic beanUpLoadPic = new BeanUpLoadPic();
                    // The request type comes from federFileCode and the id string goes into
                    // fileIds rather than fileId.
                    beanUpLoadPic.urlType = federFileCode;
                    beanUpLoadPic.fileIds = filesID;
                    // The loading dialog shown here is closed at the start of both callbacks.
                    DialogManger.showLoadingDialog(activity, AppUtil.getRessString(R.string.now_delete));
                    Vollytools.getInstance(activity).JsonPost(beanUpLoadPic, new MyCallback<String>() {

                        @Override
                        public void onError(int tag_Or_HttpCode, String errorMsg) {
                            DialogManger.dismissLoadingDialog();
                            if (listener != null) {
                                listener.result(1002, errorMsg);
                            }
                        }

                        @Override
                        public void onResponse(String str) {
                            DialogManger.dismissLoadingDialog();
                            try {
                                // Success and failure are handled exactly as in the single-file
                                // delete.
                                int code = FastJsonUtils.getIntCode(str);
                                String msg = FastJsonUtils.getStringMessage(str);
                                if (code == Global.JSON_NET_SUCC) {
                                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.delete_succ));
                                    if (listener != null) {
                                        listener.result(1003, msg);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.result(1002, msg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                // Runs for both buttons; pressing cancel closes the confirmation without calling
                // the listener.
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks the upload bean before posting it as a multipart request, so the caller can tell a
     * skipped upload (1000, 1001) from a real server answer.
     */
    public void upLoadFile(BeanUpLoadFiles fileData, Activity context, final FileResultListener listener) {
        // Nothing is flagged for upload, so the caller is told with 1000 and no request or dialog
        // is shown.
        if (!fileData.isUpLoadFile()) {
            if (listener != null) {
                listener.result(1000, "");
            }
            return;
        }
        // A null or empty reference id only blocks the upload when the bean says one is needed; in
        // that case a toast and code 1001 are given.
        if (fileData.getRefId() == null || fileData.getRefId().isEmpty()) {
            if (fileData.isNeedRefId()) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.upload_taskId_empty));
                if (listener != null) {
                    listener.result(1001, "");
                }
                return;
            }
        }

        DialogManger.showLoadingDialog(context, AppUtil.getRessString(R.string.now_upLoadAtt));
        Vollytools.getInstance(context).MultipartJsonPost(fileData, new MyCallback<String>() {

            @Override
            public void onError(int tag_Or_HttpCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.uplaod_fail));
                if (listener != null) {
                    // The network callback's own code is passed on unchanged, so it can be an HTTP
                    // status rather than a server code.
                    listener.result(tag_Or_HttpCode, errorMsg);
                }
            }

            @Override
            public void onResponse(String str) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(str);
                    final String msg = FastJsonUtils.getStringMessage(str);
                    // The toast depends on the server code, but the listener receives the raw code
                    // and message in both cases.
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.upload_succ));
                    } else {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.uplaod_fail));
                    }
                    if (listener != null) {
                        listener.result(code, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Refills the caller's list in place from server beans; the caller keeps its own reference, so
     * the caller's list is the one that ends up holding the results.
     */
    public  void initFileToDcFile(List<BeanFileData> beanFileData, List<DcFileData> dcFileList0){
        if(dcFileList0!=null){
            dcFileList0.clear();
        }else{
            dcFileList0=new ArrayList<>();
        }
        if(beanFileData!=null){
            for (int i = 0; i < beanFileData.size(); i++) {
                BeanFileData beanFileData0=beanFileData.get(i);
                // A null load flag on the bean is treated as true.
                DcFileData dcFileData=new DcFileData(""+beanFileData0.getFileId(),beanFileData0.getLoadNetFile()==null?true:beanFileData0.getLoadNetFile());
                dcFileData.setFileName(beanFileData0.getFileName());
                dcFileData.setSuffix(beanFileData0.getFileSuffix());
                dcFileData.setFilePath(beanFileData0.getFilePath());
                dcFileData.setNetUrl(beanFileData0.getNetUrl());
                dcFileData.setAliasName(beanFileData0.getAliasName());
                // A missing time is replaced by the current epoch milliseconds as text, for
                // example "1700000000000".
                dcFileData.setTime(StringUtil.isNotNUllEmpty(beanFileData0.getTime())?beanFileData0.getTime():""+System.currentTimeMillis());
                Logger.v(TAG,">>>>>>>initFileToBitmapData>>>>["+dcFileData.getFileName()+":>>FilePath"+dcFileData.getFilePath()+">>FileId"+dcFileData.getFileId()+">>NetUrl"+dcFileData.getNetUrl());
                dcFileList0.add(dcFileData);
            }

        }
    }

    /**
     * Same conversion as the two-argument version, plus every entry is tagged with the given
     * fileNetType.
     */
    public  void initFileToDcFile(List<BeanFileData> beanFileData, List<DcFileData> dcFileList0,int fileNetType){
        if(dcFileList0!=null){
            dcFileList0.clear();
        }else{
            dcFileList0=new ArrayList<>();
        }
        if(beanFileData!=null){
            for (int i = 0; i < beanFileData.size(); i++) {
                BeanFileData beanFileData0=beanFileData.get(i);
                DcFileData dcFileData=new DcFileData(""+beanFileData0.getFileId(),beanFileData0.getLoadNetFile()==null?true:beanFileData0.getLoadNetFile());
                dcFileData.setSuffix(beanFileData0.getFileSuffix());
                dcFileData.setFileNetType(fileNetType);
                dcFileData.setFileName(beanFileData0.getFileName());
                dcFileData.setFilePath(beanFileData0.getFilePath());
                dcFileData.setNetUrl(beanFileData0.getNetUrl());
                dcFileData.setAliasName(beanFileData0.getAliasName());
                dcFileData.setTime(StringUtil.isNotNUllEmpty(beanFileData0.getTime())?beanFileData0.getTime():""+System.currentTimeMillis());
                Logger.v(TAG,">>>>>>>initFileToBitmapData for FIleType>>>>["+dcFileData.getFileName()+":>>FilePath"+dcFileData.getFilePath()+">>FileId"+dcFileData.getFileId()+">>NetUrl"+dcFileData.getNetUrl());
                dcFileList0.add(dcFileData);
            }
        }
    }

    /**
     * Reverse conversion that refills the caller's BeanFileData list in place. The id comes from
     * getBFileId and the isNetFile value is stored through setLoadPhoneFile.
     */
    public  void initDcFileToFile(List<BeanFileData> beanFileData, List<DcFileData> dcFileList0){
        if(beanFileData!=null){
            beanFileData.clear();
        }else{
            beanFileData=new ArrayList<>();
        }
        if(dcFileList0!=null){
            for (int i = 0; i < dcFileList0.size(); i++) {
                DcFileData dcFileData=dcFileList0.get(i);
                BeanFileData beanFileData0=new BeanFileData();
                beanFileData0.setFileId(dcFileData.getBFileId());
                beanFileData0.setLoadPhoneFile(dcFileData.isNetFile());
                beanFileData0.setFileName(dcFileData.getFileName());
                beanFileData0.setFilePath(dcFileData.getFilePath());
                beanFileData0.setNetUrl(dcFileData.getNetUrl());
                beanFileData0.setAliasName(dcFileData.getAliasName());
                beanFileData0.setTime(StringUtil.isNotNUllEmpty(dcFileData.getTime())?dcFileData.getTime():""+System.currentTimeMillis());
                Logger.v(TAG,">>>>>>>initDcFileToFile>>>>["+beanFileData0.getFileName()+":>>FilePath"+beanFileData0.getFilePath()+">>FileId"+beanFileData0.getFileId()+">>NetUrl"+beanFileData0.getNetUrl());
                beanFileData.add(beanFileData0);
            }
        }
    }

    /**
     * Refills the caller's BitmapData list in place. isNetFile is mapped to setNetPic and the time
     * to setFileTime, with the same current-time fallback.
     */
    public void initDcFileToBitmapFile(List<DcFileData> dcFileList0,List<BitmapData> bitmapDataList0){
        if(bitmapDataList0!=null){
            bitmapDataList0.clear();
        }else{
            bitmapDataList0=new ArrayList<>();
        }
        if(dcFileList0!=null){
            for (int i = 0; i < dcFileList0.size(); i++) {
                DcFileData dcFileData=dcFileList0.get(i);
                BitmapData  bitmapData=new BitmapData();
                bitmapData.setFileId(dcFileData.getFileId());
                bitmapData.setNetPic(dcFileData.isNetFile());
                bitmapData.setFileName(dcFileData.getFileName());
                bitmapData.setFilePath(dcFileData.getFilePath());
                bitmapData.setNetUrl(dcFileData.getNetUrl());
                bitmapData.setAliasName(dcFileData.getAliasName());
                bitmapData.setFileTime(StringUtil.isNotNUllEmpty(dcFileData.getTime())?dcFileData.getTime():""+System.currentTimeMillis());
                Logger.v(TAG,">>>>>>>initDcFileToBitmapFile>>>>["+bitmapData.getFileName()+":>>FilePath"+bitmapData.getFilePath()+">>FileId"+bitmapData.getFileId()+">>NetUrl"+bitmapData.getNetUrl());
                bitmapDataList0.add(bitmapData);
            }
        }
    }

    /**
     * Counts only entries that still need uploading. For example, in a list of four with one
     * server file, one local path that no longer exists and two existing local files, the result
     * is 2.
     */
    public int upLoadFileNum(List<DcFileData> dataList){
        int uplaodSize=0;
        for (DcFileData bd : dataList) {
            //如果是网络图片，则不上传
            if (bd.isBNetFile()) {
                continue;
            }
            if (!FileUtil.fileIsExists(bd.getFilePath())) {
                continue;
            }
            uplaodSize++;
        }
        return uplaodSize;
    }

    /**
     * Callback shape that receives a processed list of DcFileData.
     */
    public interface ProcessFileResultListener {
        void result(List<DcFileData> filesList);
    }



}
