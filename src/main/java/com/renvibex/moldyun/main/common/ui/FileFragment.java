/*
 * Shows one folder tree as a browsable file list and keeps the user's file selection for
 * FileManagerActivity. Every folder listing comes from FileManger and reaches the adapter only
 * through fileOb, so opening a folder, stepping back up and clearing a search all reload
 * currFilePath the same way. Separately, AllFiles holds the files under path that searchFile
 * filters by name. It is filled from MyApplication.fileDatas or by a background scan, and a search
 * made before it is ready waits for it.
 */
package com.renvibex.moldyun.main.common.ui;

import android.view.View;
import android.widget.ListView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseFragment;
import com.renvibex.moldyun.main.common.dao.FileMangeApdater;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.FileEnum;
import com.renvibex.moldyun.utils.fileLoad.FileData;
import com.renvibex.moldyun.utils.fileLoad.FileManger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileFragment extends BaseFragment {
    private ListView mListView;
    private FileMangeApdater apdater;
    private FileManagerActivity activity;
    /**
     * path is this page's root folder; currFilePath is the folder now on screen and starts equal
     * to path.
     */
    private String path;
    private String currFilePath;
    private FileManger fileManger;
    private Observer<List<FileData>> fileOb;
    /*全部文件*/
    private List<FileData> AllFiles;
    /**
     * Guard so only one polling thread waits for AllFiles at a time.
     */
    private boolean isNowSearch=false;
    /*当前关键字*/
    private String keyWord;
    /*选择的文件*/
    private List<FileData> seleFiles;

    /**
     * Returns true when the page is at its root or either path is empty, letting the back key
     * reach the activity. Otherwise it cuts currFilePath at its last "/", reloads that folder and
     * returns false. Example: path "/x" and currFilePath "/x/y/z" give "/x/y" and false.
     */
    public boolean isBackUi() {
        if (StringUtil.isNotNUllEmpty(currFilePath)&&StringUtil.isNotNUllEmpty(path)){
            if (currFilePath.equals(path)){
                return true;
            }else {
                currFilePath=currFilePath.substring(0,currFilePath.lastIndexOf("/"));
                fileManger.clearFileDatas()
                        .setFile(new File[]{new File(currFilePath)})
                        .getSpecificTypeOfFile(fileOb);
                return false;
            }
        }else return true;
    }

    public static FileFragment newInstance(String path, FileManagerActivity act){
        FileFragment fragment=new FileFragment();
        // Fields are set directly instead of through fragment arguments.
        fragment.path=path;
        fragment.currFilePath=path;
        fragment.activity=act;
        return fragment;
    }

    @Override
    protected int setview() {
        return R.layout.fragment_file_list;
    }

    @Override
    public void findview(View view) {
        mListView=view.findViewById(R.id.file_xl);
    }

    @Override
    public void init() {
        apdater=new FileMangeApdater(activity);
        mListView.setAdapter(apdater);
        fileManger=new FileManger();
        seleFiles=new ArrayList<>();
        // The adapter gets the same list that getSeleFiles and getSeleFileHint read.
        apdater.setSeleFiles(seleFiles);
    }

    @Override
    public void setEvents() {
        /*通用接口读取文件列表 设置适配器*/
        fileOb=new Observer<List<FileData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<FileData> datas) {
                apdater.setDatas(datas);
                apdater.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        /*Adapter监听 单击*/
        apdater.setFileOnClickListener((fileData, toClassify) -> {
            // When toClassify is true the tapped entry's path becomes the current folder and is
            // listed; otherwise only the activity's selection hint is refreshed.
            if (toClassify){/*导航去哪*/
                currFilePath=fileData.getFilePath();
                fileManger.clearFileDatas()
                        .setFile(new File[]{new File(fileData.getFilePath())})
                        .getSpecificTypeOfFile(fileOb);
            }else {/*选中文件*/
                activity.setHintSize();
            }
        });
    }

    @Override
    protected void loadDown() {
        currFilePath=path;
        fileManger.clearFileDatas()
                .setFile(new File[]{new File(path)})
                .getSpecificTypeOfFile(fileOb);

        // For the 手机 source AllFiles is copied from MyApplication.fileDatas if it exists.
        // Otherwise initFile is started, and AllFiles stays null until searchFile's polling copies
        // the list.
        if (path.equals(FileEnum.FileSource.手机.getPath())){
            if (MyApplication.getInstance().fileDatas!=null){
                AllFiles=new ArrayList<>();
                AllFiles.addAll(MyApplication.getInstance().fileDatas);
            }else MyApplication.getInstance().initFile();
        }else {
            // Other sources scan off the UI thread; AllFiles is set only when scanFiles returns.
            new Thread(()->{
                AllFiles=fileManger.scanFiles(new File(path),true);
            }).start();
        }
    }

    public void searchFile(String keyWord){
        // Stored so the delayed retry searches for the latest keyword, not the one typed when
        // waiting began.
        this.keyWord=keyWord;
        if (AllFiles!=null){
            if (StringUtil.isNotNUllEmpty(keyWord)){
                List<FileData> searGroup=new ArrayList<>();
                for (FileData file:AllFiles){/*搜索文件*/
                    // String.contains is case-sensitive: "rep" finds "report.pdf" but not
                    // "Report.pdf".
                    if (file.getFileName().contains(keyWord)){searGroup.add(file);}
                }
                apdater.setDatas(searGroup);
                apdater.notifyDataSetChanged();
            }else {
                // An empty keyword ends the search by listing the current folder again.
                fileManger.clearFileDatas()
                        .setFile(new File[]{new File(currFilePath)})
                        .getSpecificTypeOfFile(fileOb);
            }
        }else {
            /*等待扫描完成*/
            if (!isNowSearch){
                isNowSearch=true;
                DialogManger.showLoadingDialog(activity, AppUtil.getRessString(R.string.common_now_search));
                new Thread(()->{
                   // Polls every 300 ms. Once AllFiles is set it dismisses the dialog, clears the
                   // guard and reruns searchFile on the UI thread, which then takes the filtering
                   // branch.
                   while (true){
                       if (AllFiles!=null){
                           DialogManger.dismissLoadingDialog();
                           isNowSearch=false;
                           activity.runOnUiThread(()->{
                               searchFile(this.keyWord);
                           });
                           break;
                       }

                           try {
                               Thread.sleep(300);
                               // For the 手机 source nothing else fills AllFiles, so the loop copies
                               // MyApplication.fileDatas once it appears.
                               if(path.equals(FileEnum.FileSource.手机.getPath())
                                       &&MyApplication.getInstance().fileDatas!=null){
                                   AllFiles=new ArrayList<>();
                                   AllFiles.addAll(MyApplication.getInstance().fileDatas);
                               }
                           } catch (InterruptedException e) {
                               e.printStackTrace();
                           }

                   }
                }).start();
            }
        }
    }

    public List<FileData> getSeleFiles() {
        return seleFiles;
    }
    public String getSeleFileHint(){
        // With a non-zero limit that is exceeded, the newest entry is dropped, a toast is shown
        // and "" is returned, which setHintSize takes as keep the old text. Example: maxSele 9
        // with 10 selected leaves 9.
        if (seleFiles!=null&&activity.maxSele!=0&&seleFiles.size()>activity.maxSele){
            ToastUtil.showSecurity("大于最大限度值："+activity.maxSele);
            if (seleFiles.size()>0)
            seleFiles.remove(seleFiles.size()-1);
            apdater.notifyDataSetChanged();
            return "";
        }
        String hint= AppUtil.getRessString(R.string.common_selected)+":";
        if (seleFiles!=null&&seleFiles.size()!=0){
            long size=0;
            for (FileData fileData:seleFiles){
                size+=fileData.getFileSize();
            }
            // The summed size is truncated to whole units: 500 bytes gives "500B", 1536 bytes
            // gives 1.5 and so "1KB", 3145728 bytes gives "3MB". The count reads "n/maxSele", or n
            // followed by 项 when maxSele is 0.
            if (size<1024){
                hint+=size+"B("+seleFiles.size()+(activity.maxSele!=0?"/"+activity.maxSele:"项")+")";
            }else if (size>=1024&&size<1024*1024){
                int num=(int)(size/1024f);
                hint+=(num*100/100)+"KB("+seleFiles.size()+(activity.maxSele!=0?"/"+activity.maxSele:"项")+")";
            }else {
                int num=(int)(size/1048576f);
                hint+=(num*100/100)+"MB("+seleFiles.size()+(activity.maxSele!=0?"/"+activity.maxSele:"项")+")";
            }
        }else hint+="0 MB ("+0+(activity.maxSele!=0?"/"+activity.maxSele:"项")+")";
        return hint;
    }
}
