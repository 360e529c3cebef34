package com.renvibex.moldyun.utils.fileLoad;

import android.content.Context;

import com.renvibex.moldyun.utils.Tools.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Scanner with chained setters; each setter returns this same instance.
 */
public class FileManger {
    private Context mct;
    private File[] files;
    private String extension;
    private boolean isRecursive;

    public boolean isRecursive() {
        return isRecursive;
    }

    public void setRecursive(boolean recursive) {
        isRecursive = recursive;
    }

    // 隐藏文件夹
    private String hintFolder = "Android、alipay、360、360Log、log、amap、news_article、Pindd、sogou、system、youku、MIUI";
    /**
     * Results pile up across scans until clearFileDatas is called, so without it a second scan
     * repeats entries.
     */
    private List<FileData> datas = new ArrayList<>();
    private FileManger instance = this;

    public FileManger clearFileDatas() {
        if (datas != null) {
            datas.clear();
        }
        return instance;
    }

    public FileManger setFile(File file) {
        if (file != null) {
            this.files = null;
        }
        this.files = new File[]{file};
        return instance;
    }

    public FileManger setFile(File[] files) {
        if (files != null) {
            this.files = null;
        }
        this.files = files;
        return instance;
    }

    public FileManger setContext(Context mct) {
        this.mct = mct;
        return instance;
    }

    public FileManger setExtension(String extension) {
        return instance;
    }

    /**
     * Scans the set roots on the io scheduler and delivers the sorted shared list on the main
     * thread; setFile must be called first.
     */
    public void getSpecificTypeOfFile(final Observer f) {
        final Observable<List<FileData>> observable = Observable.create(new ObservableOnSubscribe<List<FileData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FileData>> emitter) throws Exception {
                long startTime = System.currentTimeMillis();
                for (File f : files) {
                    saoMiao(f);
                }
                sort(datas);
                Logger.v("FileManger", System.currentTimeMillis() - startTime);
                emitter.onNext(datas);
                emitter.onComplete();//别忘了告诉观察者你已经结束了  否则观察者不知道什么时候完成所以不会调用onComplete()方法
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(f);
    }

    private void saoMiao(File file) {
        File[] mfiles = file.listFiles();

        if (mfiles != null) {
            for (File mf : mfiles) {
                // hintFolder is matched as one string, so any name that is a substring of it is
                // skipped too, such as "log", "A" or "news".
                if (mf.getName().contains("cache")
                        || mf.getName().contains("Cache")
                        || mf.getName().startsWith(".")
                        || mf.getName().startsWith("-")
                        || mf.getName().startsWith("com.")
                        || hintFolder.contains(mf.getName())) {
                    continue;
                }
                FileData data = new FileData(mf.getPath());
                data.setFile(mf.isFile());
                if (mf.isFile()) {
                    data.setDescribe(mf.lastModified(), mf.length());
                } else {
                    // The count includes children that the filter above would skip.
                    data.setDescribe(mf.lastModified(), mf.listFiles().length);
                    // The folder's descendants are added before the folder itself, and sorting
                    // afterwards restores the order.
                    if (isRecursive)
                        saoMiao(mf);
                }
                datas.add(data);
            }
        }
    }

    /**
     * Runs on the caller's thread and always recurses. With doNotAddFolder true the result holds
     * only files. Each call returns a new list.
     */
    public List<FileData> scanFiles(File file, boolean doNotAddFolder) {
        List<FileData> fs = new ArrayList<>();
        saoMiao(file, fs, doNotAddFolder);
        sort(fs);
        return fs;
    }

    private void saoMiao(File file, List<FileData> fs, boolean doNotAddFolder) {
        File[] mfiles = file.listFiles();
        if (mfiles != null) {
            for (File mf : mfiles) {
                if (mf.getName().contains("cache")
                        || mf.getName().contains("Cache")
                        || mf.getName().startsWith(".")
                        || mf.getName().startsWith("-")
                        || mf.getName().startsWith("_")
                        || mf.getName().startsWith("com.")
                        || hintFolder.contains(mf.getName())) {
                    continue;
                }
                if (mf.isFile()) {
                    FileData data = new FileData(mf.getPath());
                    data.setFile(mf.isFile());
                    data.setDescribe(mf.lastModified(), mf.length());
                    fs.add(data);
                    // 若仅过滤文件直接掠过创建文件夹数据处理
                } else {
                    if (!doNotAddFolder) {
                        FileData data = new FileData(mf.getPath());
                        data.setFile(mf.isFile());
                        data.setDescribe(mf.lastModified(), mf.listFiles().length);
                        fs.add(data);
                    }
                    saoMiao(mf, fs, doNotAddFolder);
                }
            }
        }
    }


    // 排序
    private void sort(List<FileData> data) {
        // Folders (0) sort before files (1), then by name ignoring case.
        Collections.sort(data, (FileData f1, FileData f2) -> {
                    int diff = (f1.isFile() ? 1 : 0) - (f2.isFile() ? 1 : 0);
                    if (diff == 0) {
                        return f1.getFileName().compareToIgnoreCase(f2.getFileName());
                    }
                    return diff;
                }
        );

    }


}
