/*
 * Sends attachment uploads and deletes as JSON posts through Vollytools, using one BeanUpLoadPic
 * per instance as the body of every request. A caller first fills the file list with
 * setBitmapData, then calls upLoadFile with a reference id. Every upLoadFile overload ends in the
 * UpLoadParam one, which picks the urlType, fills the id field that urlType needs, optionally
 * shows a loading dialog and toasts, and reports a code through FileResultListener. Both
 * deleteFile variants overwrite urlType and the file ids on the same bean, and report
 * DELETE_FILE_SUCC or DELETE_FILE_FAIL.
 */
package com.renvibex.moldyun.utils.upLoadFile;

import android.app.Activity;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.ServerFileInfo;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanUpLoadPic;
import com.renvibex.moldyun.utils.upLoadFile.bean.UpLoadParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

public class UpLoadFile {
    /**
     * Used for the loading dialog and to get the Vollytools instance.
     */
    private Activity mActivity;

    /**
     * 文件分隔符
     */
    private String mGapMark = ",";
    /**
     * 通用附件
     */
    private BeanUpLoadPic beanFile;
    /**
     * 上传用的urlType，删除不改变它
     */
    private int upUrlType;

    public UpLoadFile(Activity activity) {
        mActivity = activity;
        // The one bean this instance reuses for every request, so any field a call does not set
        // keeps the value from an earlier upload or delete.
        beanFile = new BeanUpLoadPic();
        // Without a urlType argument, uploads use whatever urlType a new BeanUpLoadPic starts
        // with.
        upUrlType = beanFile.urlType;
    }

    /**
     * 附件上传
     * @param activity
     * @param url
     */
    public UpLoadFile(Activity activity, int url) {
        mActivity = activity;
        beanFile = new BeanUpLoadPic();
        // Stored in both the bean and upUrlType, so later uploads that pass urlType 0 keep it.
        beanFile.urlType = upUrlType = url;
    }

    /**
     * 将服务器上文件数据转换成BitmapData
     */
    public List<BitmapData> serverFileToBitmapData(List<ServerFileInfo> serverFileInfos) {
        // Null or empty input gives an empty list; otherwise each entry is built from the server
        // file id.
        List<BitmapData> bitmapDatas = new ArrayList<>();
        if (serverFileInfos != null && serverFileInfos.size() > 0) {
            for (int i = 0; i < serverFileInfos.size(); i++) {
                ServerFileInfo fileInfo = serverFileInfos.get(i);
                bitmapDatas.add(new BitmapData(fileInfo.getFileId(), true));
            }
        }
        return bitmapDatas;
    }

    /**
     * 将图片转换成上传服务器上数据 默认分隔符 逗号
     *
     * @param bitmapDatas
     */
    public void setBitmapData(List<BitmapData> bitmapDatas) {
        // Reset first so files from an earlier selection are never sent again; only entries whose
        // isNetPic is false are added.
        beanFile.files = "";
        beanFile.fileNames = "";
        if (bitmapDatas != null) {
            for (int i = 0; i < bitmapDatas.size(); i++) {
                BitmapData bitmapData = bitmapDatas.get(i);
                if (!bitmapData.isNetPic()) {
                    beanFile.files = beanFile.files + bitmapData.getBitmapEncode() + mGapMark;
                    beanFile.fileNames = beanFile.fileNames + bitmapData.getImgName() + mGapMark;
                }
            }
            // Cuts the trailing comma, so two local images give encA,encB. When every entry is a
            // network picture, both strings stay empty and the next upload reports NO_FILE_UPLOAD.
            if (beanFile.files.length() > 0) {
                beanFile.files = beanFile.files.substring(0, beanFile.files.length() - 1);
            }
            if (beanFile.fileNames.length() > 0) {
                beanFile.fileNames = beanFile.fileNames.substring(0, beanFile.fileNames.length() - 1);
            }
        }

    }

    /**
     * 将图片转换成上传服务器上数据
     *
     * @param bitmapData
     */
    public void setBitmapData(BitmapData bitmapData) {
        beanFile.files = "";
        beanFile.fileNames = "";
        // A null or network picture leaves both strings empty, so the next upload reports
        // NO_FILE_UPLOAD.
        if (bitmapData != null && !bitmapData.isNetPic()) {
            beanFile.files = bitmapData.getBitmapEncode();
            beanFile.fileNames = bitmapData.getImgName();
        }
    }

    /**
     * 图片上传服务器回调
     */
    public interface FileResultListener {
        void result(int code, String result);
    }

    /**
     * 上传图片操作  默认提示
     */
    public void upLoadFile(int fileTpye, String id, FileResultListener fileResultListener) {
        // urlType 0 keeps the upload urlType given before, by the constructor or an earlier upload.
        upLoadFile(fileTpye, id, 0, fileResultListener);
    }

    /**
     * 上传图片操作  默认提示
     */
    public void upLoadFile(int fileTpye, String id, int urlType, FileResultListener fileResultListener) {
        // Prompting is on here, so the loading dialog and result toasts are shown.
        upLoadFile(fileTpye, id, urlType, true, fileResultListener);
    }

    /**
     * 上传图片操作
     *
     * @param fileTpye
     * @param id
     * @param isRequestPrompt 上传提示
     */
    public void upLoadFile(int fileTpye, String id, int urlType, boolean isRequestPrompt, FileResultListener fileResultListener) {
        UpLoadParam param = new UpLoadParam();
        // The setters chain, so all four values land in one UpLoadParam.
        param.setFileTpye(fileTpye).setId(id).setUrlType(urlType).setRequestPrompt(isRequestPrompt);
        upLoadFile(param, fileResultListener);
    }

    /**
     * 上传图片操作
     */
    public void upLoadFile(UpLoadParam param, FileResultListener fileResultListener) {
        // Read once and captured by the callbacks below, so the dialog is dismissed only when it
        // was shown.
        boolean isRequestPrompt = param.isRequestPrompt();
        // Only a positive urlType replaces the upload's one. A delete's urlType and file ids are not
        // sent with the upload.
        if (param.getUrlType() > 0) {
            upUrlType = param.getUrlType();
        }
        beanFile.urlType = upUrlType;
        beanFile.fileId = "";
        beanFile.fileIds = null;
        if (beanFile.files.isEmpty()) {
            // setBitmapData must run before this. With no local files the listener gets
            // NO_FILE_UPLOAD, and no dialog or toast appears even when prompting.
            if (fileResultListener != null) {
                fileResultListener.result(FileCode.NO_FILE_UPLOAD, "");
            }
            return;
        }
        // A null or empty id stops the upload with REF_ID_EMPTY; the toast appears only when
        // prompting.
        if (param.getId() == null || param.getId().isEmpty()) {
            if (isRequestPrompt) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.upload_taskId_empty));
            }
            if (fileResultListener != null) {
                fileResultListener.result(FileCode.REF_ID_EMPTY, "");
            }
            return;
        }

        // Shown only after both checks pass, so the early returns above have no dialog to dismiss.
        if (isRequestPrompt) {
            DialogManger.showLoadingDialog(mActivity, AppUtil.getRessString(R.string.now_upLoadPIC));
        }
        // The file type goes as text into both fields, so 4003 becomes "4003".
        beanFile.fileCode = param.getFileTpye() + "";
        beanFile.fileTypeCode = param.getFileTpye() + "";

        //设置taskId或者refId
        if (beanFile.urlType == FileCode.URL_TYPE_WORK_UP) {
            // URL_TYPE_WORK_UP puts the id in taskId. The other branches use commPartNumberId for
            // part number uploads, and refIds plus mold, process and part ids for drawings. Any
            // other value, URL_TYPE_WHS_UP included, uses refId.
            beanFile.taskId = param.getId();
            beanFile.refId = null;
        } else if(beanFile.urlType == FileCode.URL_TYPE_PartNumberUpLoadFile){
            beanFile.commPartNumberId = param.getId();
        } else if(beanFile.urlType == FileCode.URL_TYPE_PartShippingProcessingDrawing) {//零件加工订单图纸上传接口
            beanFile.refIds = param.getId();
            beanFile.moldId = param.getMoldId();
            beanFile.processId = param.getProcessId();
            beanFile.partId = param.getPartId();
        } else {
            beanFile.taskId = null;
            beanFile.refId = param.getId();
        }
        Vollytools.getInstance(mActivity).JsonPost(beanFile, new MyCallback<String>() {
            // On a network error the listener gets the network layer's own code and text, with a
            // failure toast when prompting.
            @Override
            public void onError(int code, String result) {
                if (isRequestPrompt) {
                    DialogManger.dismissLoadingDialog();
                }

                if (isRequestPrompt) {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.uplaod_fail));
                }

                if (fileResultListener != null) {
                    fileResultListener.result(code, result);
                }
            }

            @Override
            public void onResponse(String response) {
                if (isRequestPrompt) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    // The server's code and message go to the listener whether or not the code
                    // equals Global.JSON_NET_SUCC; only the toast differs.
                    int code = FastJsonUtils.getIntCode(response);
                    String result = FastJsonUtils.getStringMessage(response);
                    if (code == Global.JSON_NET_SUCC) {
                        if (isRequestPrompt) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.upload_succ));
                        }
                    } else {
                        if (isRequestPrompt) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.uplaod_fail));
                        }
                    }
                    if (fileResultListener != null) {
                        fileResultListener.result(code, result);
                    }
                } catch (Exception e) {
                    // If the response cannot be parsed, the dialog is already gone and the
                    // listener is never called.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 通用  删除
     *
     * @param fileId
     */
    public void deleteFile(String fileId, FileResultListener fileResultListener) {
        // Sets urlType on the shared bean for this delete only; a later upload puts its own back.
        beanFile.urlType = FileCode.URL_TYPE_DE;
        // fileIds is not reset here, so it holds whatever an earlier call left in it.
        beanFile.fileId = fileId;
        // Deletes always show the loading dialog; there is no prompt flag.
        DialogManger.showLoadingDialog(mActivity, AppUtil.getRessString(R.string.now_delete));
        Vollytools.getInstance(mActivity).JsonPost(beanFile, new MyCallback<String>() {
            // Any network error becomes DELETE_FILE_FAIL with the network text, and no toast is
            // shown.
            @Override
            public void onError(int code, String result) {
                DialogManger.dismissLoadingDialog();
                if (fileResultListener != null) {
                    fileResultListener.result(FileCode.DELETE_FILE_FAIL, result);
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    String result = FastJsonUtils.getStringMessage(response);
                    // Only success shows a toast; a server failure reaches the listener silently,
                    // with the server message.
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.delete_succ));
                        if (fileResultListener != null) {
                            fileResultListener.result(FileCode.DELETE_FILE_SUCC, result);
                        }
                    } else {
                        if (fileResultListener != null) {
                            fileResultListener.result(FileCode.DELETE_FILE_FAIL, result);
                        }

                    }


                } catch (Exception e) {
                    // An unparsable response still ends with DELETE_FILE_FAIL and an empty
                    // message, unlike the upload path.
                    e.printStackTrace();
                    if (fileResultListener != null) {
                        fileResultListener.result(FileCode.DELETE_FILE_FAIL, "");
                    }
                }
            }
        });
    }


    /**
     * 按指定urlType删除
     */
    public void deleteFile(String fileIds, int urlType, FileResultListener fileResultListener) {
        // The given urlType goes only into the bean, not into upUrlType, so the next upload sets
        // its own again.
        beanFile.urlType = urlType;
        beanFile.fileIds = fileIds;
        // fileId gets the same string, which replaces any value left by the general delete.
        beanFile.fileId = fileIds;
        DialogManger.showLoadingDialog(mActivity, AppUtil.getRessString(R.string.now_delete));
        Vollytools.getInstance(mActivity).JsonPost(beanFile, new MyCallback<String>() {
            @Override
            public void onError(int code, String result) {
                DialogManger.dismissLoadingDialog();
                if (fileResultListener != null) {
                    fileResultListener.result(FileCode.DELETE_FILE_FAIL, result);
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    String result = FastJsonUtils.getStringMessage(response);
                    // Maps results the same way as the general delete.
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.delete_succ));
                        if (fileResultListener != null) {
                            fileResultListener.result(FileCode.DELETE_FILE_SUCC, result);
                        }
                    } else {
                        if (fileResultListener != null) {
                            fileResultListener.result(FileCode.DELETE_FILE_FAIL, result);
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    if (fileResultListener != null) {
                        fileResultListener.result(FileCode.DELETE_FILE_FAIL, "");
                    }
                }
            }
        });
    }
}
