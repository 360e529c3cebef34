/*
 * Lets the user pick media files, shows them in a three-column grid and uploads each file
 * separately while tracking each file's upload status. Picking runs through DCFileUtils. Results
 * come back in onActivityResult, are appended to mDcFileDataList and are each passed to
 * upLoadTempFile. The adapter and this activity share that one list, so a status change only needs
 * a notify at the item's index. Tapping past the last file opens the picker again, and tapping a
 * failed file retries its upload.
 */
package com.renvibex.moldyun.main.common.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanOnlyUpLoadFiles;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传同步
 */
public class UploadSynchronizeActivity extends BaseActivity {
    private UploadSynchronizeActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;
    private MyRecyclerView mUpLoadAttachRlv;
    private FileAdapter mFileAdapter;
    private List<DcFileData> mDcFileDataList;
    private DCFileUtils dcFileUtils;
    private List<SideUpStlye> opFilestlyes;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 are handed to dcFileUtils to turn into file entries, and other
        // codes are ignored. A null or empty result adds nothing.
        if (requestCode == 2 || requestCode == 1) {//选择图片
            List<DcFileData> dcFileDatas = dcFileUtils.onActivityResultCurrDatas(requestCode, resultCode, data);
            if (dcFileDatas != null && dcFileDatas.size() > 0) {
                mDcFileDataList.addAll(dcFileDatas);
                // The adapter was built on this same list, so this sets the list it already holds
                // and redraws every item before the uploads start.
                mFileAdapter.setfileList(mDcFileDataList);
                mFileAdapter.notifyDataSetChanged();
                for (DcFileData dcFile : dcFileDatas) {
                    upLoadTempFile(dcFile);
                }
            }
        }
    }

    /**
     * 上传临时文件  标注状态
     */
    private void upLoadTempFile(DcFileData dcFile) {
        //1上传中 0上传完成 -1上传失败
        dcFile.setUpLoadStatus(1);
        // Marking the item before the request makes the grid show it as uploading at once. indexOf
        // uses equals and returns -1 if the item is no longer in the list, in which case nothing
        // is redrawn.
        int indexOf = mDcFileDataList.indexOf(dcFile);
        if (indexOf >= 0) mFileAdapter.notifyItemChanged(indexOf);

        // Each file goes in its own multipart request as a one-item list under the form key
        // "files", with setNeedRefId(false). Picking three files therefore fires three requests,
        // and their results arrive independently.
        BeanOnlyUpLoadFiles beanOnlyUpLoadFiles = new BeanOnlyUpLoadFiles();
        List<DcFileData> list = new ArrayList<>();
        list.add(dcFile);
        beanOnlyUpLoadFiles.dcs = list;
        beanOnlyUpLoadFiles.fileKey = "files";
        beanOnlyUpLoadFiles.setNeedRefId(false);
        Vollytools.getInstance(mThis).MultipartJsonPost(beanOnlyUpLoadFiles, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                // If parsing the code throws, code stays 0 and is compared against
                // Global.JSON_NET_SUCC like any other value.
                int code = 0;
                try {
                    code = FastJsonUtils.getIntCode(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The index is looked up again at reply time because the list may have changed
                // while the request ran.
                int indexOf = mDcFileDataList.indexOf(dcFile);
                if (code == Global.JSON_NET_SUCC) {
                    dcFile.setUpLoadStatus(0);
                    if (indexOf >= 0) mFileAdapter.notifyItemChanged(indexOf);
                } else {
                    dcFile.setUpLoadStatus(-1);
                    if (indexOf >= 0) mFileAdapter.notifyItemChanged(indexOf);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // A network error marks the file as failed, so a later tap on it retries the
                // upload.
                dcFile.setUpLoadStatus(-1);
                int indexOf = mDcFileDataList.indexOf(dcFile);
                if (indexOf >= 0) mFileAdapter.notifyItemChanged(indexOf);
            }
        });
    }

    @Override
    public int setview() {
        return R.layout.activity_upload_synchronize;
    }

    @Override
    public void findview() {
        // Set here so that init and the callbacks can use mThis.
        mThis = this;
        mTitle = findViewById(R.id.icon_title_name);
        mIv_back = findViewById(R.id.icon_iv_back);
        mUpLoadAttachRlv = findViewById(R.id.upload_sync_rv);//上传同步
    }

    @Override
    public void init() {
        mIv_back.setImageResource(R.mipmap.nav_ic_back);

        mTitle.setText("上传");

        //上传同步前
        mDcFileDataList = new ArrayList<>();
        // The adapter keeps this list instance, and later additions go into the same list.
        mFileAdapter = new FileAdapter(mThis, mDcFileDataList);
        mFileAdapter.setLayoutWidth(120);
        mFileAdapter.setShowUpLoad(true);
        mFileAdapter.setShowUpLoadStatus(true);
        GridLayoutManager manager = new GridLayoutManager(mThis, 3, RecyclerView.VERTICAL, false);
        mUpLoadAttachRlv.setLayoutManager(manager);
        mUpLoadAttachRlv.setAdapter(mFileAdapter);
        mFileAdapter.notifyDataSetChanged();


        initDcFileUtils();

    }

    private void initDcFileUtils() {
        dcFileUtils = new DCFileUtils(mThis);
        opFilestlyes = new ArrayList<>();

        // The picker offers camera video and gallery video, not the plain gallery or the file
        // browser, and caps the selection at 20. showGetFile later receives the current list.
        dcFileUtils.setShowVideo(true)
                .setShowGalleryVideo(true)
                .setShowGallery(false)
                .setShowFile(false)
                .setMaxNum(20);
        // The option entries carry ids 1 to 4: a title with empty text, preview (download), delete
        // and cancel.
        SideUpStlye sideUpStlyeTitle = new SideUpStlye("", 1);//标题
        sideUpStlyeTitle.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        sideUpStlyeTitle.setTextSize(14);
        opFilestlyes.add(sideUpStlyeTitle);
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 2));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delet), 3));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));//取消
    }


    @Override
    public void setEvents() {
        // setEvents needs init to have run first, because it uses mFileAdapter and dcFileUtils.
        mIv_back.setOnClickListener(view -> {
            mThis.finish();
        });
        mFileAdapter.setListener((position, obj) -> {//选择的附件
            // Positions at or beyond the list size are the add cell. For example, with 2 files,
            // position 2 opens the picker.
            if (position >= mDcFileDataList.size()) {//点击添加
                dcFileUtils.showGetFile(mDcFileDataList);
            } else {//点击已有文件
                DcFileData dcFileData = mDcFileDataList.get(position);
                // Only status -1 triggers a retry. Taps on a file that is uploading (1) or
                // finished (0) do nothing here.
                if (dcFileData.getUpLoadStatus() == -1) {//上传失败 重新上传
                    upLoadTempFile(dcFileData);
                }
            }
        });
    }


    @Override
    protected void loadDown() {

    }
}
