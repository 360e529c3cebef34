/*
 * Binds FileData entries to file picker rows, like FileMangeApdater, but inflates a new row on
 * every getView call and ignores convertView. Each entry gets an icon by suffix: image files are
 * previewed with Picasso, and mp4 files get a thumbnail through VideoThumbLoader. Tapping a file
 * toggles it in the caller's selection list, limited by maxCount, and then calls
 * FileOnClickListener with isFolder false; tapping a folder only calls it with true. setDatas does
 * not refresh the list, so the caller must call notifyDataSetChanged.
 */
package com.renvibex.moldyun.main.common.dao;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.fileLoad.FileData;
import com.renvibex.moldyun.utils.fileLoad.VideoThumbLoader;
import com.renvibex.moldyun.view.RoundImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * 文件管理器适配器
 */
public class FileMangeApdater2 extends BaseAdapter {

    private Activity mcxt;
    private FileOnClickListener listener;
    /**
     * Matching is a substring test with String.contains against these "、"-joined lists, and the
     * first list that matches decides the icon.
     */
    private String picSuffix = "BMP、JPG、JPEG、PNG、GIF、bmp、jpg、jpeg、png、gif";
    private String excelSuffix = "xlsx、xls、XLSX";
    private String wordSuffix = "docx、doc、DOCX";
    private String pptSuffix = "pptx、ppt、PPTX";
    private String pdfSuffix = "pptx、pdf、PDF";
    private String textSuffix = "txt、TEXT";
    private String videoSuffix = "mp4";

    private List<FileData> datas;
    /**
     * The caller owns this list and it is changed in place. While it is null, tapping a file does
     * nothing at all.
     */
    private List<FileData> seleFiles;
    /**
     * Below 1 means unlimited, 1 means a new pick replaces the old one, and above 1 caps the
     * number of selected files.
     */
    private int maxCount = 0;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setFileOnClickListener(FileOnClickListener listener) {
        this.listener = listener;
    }

    public void setDatas(List<FileData> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position returns null and id 0, so entries are only reachable through the caller's
        // list or the listener.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private VideoThumbLoader mVideoThumbLoader;

    public FileMangeApdater2(Activity mcxt) {
        this.mcxt = mcxt;
        mVideoThumbLoader = new VideoThumbLoader(this);
    }

    public void setSeleFiles(List<FileData> seleFiles) {
        this.seleFiles = seleFiles;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates and looks up a fresh row. This costs an inflation per bind, but no
        // state is left over from another entry.
        View view = LayoutInflater.from(mcxt).inflate(R.layout.item_file_manger_layout, null, false);
        RoundImageView imageView = view.findViewById(R.id.file_suffix);
        TextView name = view.findViewById(R.id.file_name);
        TextView describe = view.findViewById(R.id.file_describe);
        CheckBox ck = view.findViewById(R.id.file_ck);
        LinearLayout root = view.findViewById(R.id.file_root);
        final FileData data = datas.get(position);
        if (data.isFile()) {
            // The check order decides ties; images are decoded as RGB_565, 2 bytes per pixel, and
            // fall back to the "other" icon on error.
            if (picSuffix.contains(data.getSuffix())) {
                Picasso.with(mcxt).load(new File(data.getFilePath())).error(R.mipmap.file_ic_other).config(Bitmap.Config.RGB_565).into(imageView);
            } else if (excelSuffix.contains(data.getSuffix())) {
                imageView.setImageResource(R.mipmap.file_ic_excel);
            } else if (wordSuffix.contains(data.getSuffix())) {
                imageView.setImageResource(R.mipmap.file_ic_word);
            } else if (pptSuffix.contains(data.getSuffix())) {
                imageView.setImageResource(R.mipmap.file_ic_ppt);
            } else if (pdfSuffix.contains(data.getSuffix())) {
                imageView.setImageResource(R.mipmap.file_ic_pdf);
            } else if (textSuffix.contains(data.getSuffix())) {
                imageView.setImageResource(R.mipmap.file_ic_txt);
            } else if (videoSuffix.contains(data.getSuffix())) {
                // 视频缩略图采用异步任务加载
                imageView.setTag(data.getFilePath());
                mVideoThumbLoader.showThumbByAsynctack(data.getFilePath(), imageView);
            } else {
                imageView.setImageResource(R.mipmap.file_ic_other);
            }
        } else {
            imageView.setImageResource(R.mipmap.file_ic_folder);
        }
        // Folders get no checkbox and so cannot be selected.
        ck.setVisibility(data.isFile() ? View.VISIBLE : View.GONE);
        name.setText(data.getFileName());
        describe.setText(data.getDescribe());

        // Selection state comes from contains, which relies on FileData's equals.
        if (seleFiles != null && seleFiles.contains(data)) {
            ck.setChecked(true);
        } else {
            ck.setChecked(false);
        }

        //视图交互逻辑统一处理
        root.setOnClickListener(v -> {
            // The handler captures this row's entry and its local views, which are effectively
            // final because each call creates them anew.
            if (data.isFile()) {
                if (seleFiles != null) {
                    //如果包含就删除，反之加入
                    if (seleFiles.contains(data)) {
                        seleFiles.remove(data);
                    } else {
                        //如果最大大于1且已达到最大长度就弹出提示
                        if (maxCount > 1 && seleFiles.size() >= maxCount) {
                            // The limit is hit: the message shows the limit, and the method
                            // returns before the selection or the listener changes. For example,
                            // with maxCount 2 and 2 selected, a third file is refused.
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_maxNum) + maxCount);
                            return;
                        }
                        //如果最大为1就先清除再加入
                        if (maxCount == 1) {
                            // With maxCount 1, picking B while A is selected leaves only B; A's
                            // box is redrawn only when its row is bound again.
                            seleFiles.clear();
                            seleFiles.add(data);
                        } else {
                            seleFiles.add(data);
                        }
                    }
                    //之后才进行一次判断是否包含这数据
                    if (seleFiles != null && seleFiles.contains(data)) {
                        ck.setChecked(true);
                    } else {
                        ck.setChecked(false);
                    }
                    // The listener is called after each accepted add or remove, with isFolder
                    // false.
                    if (listener != null) {
                        listener.onClick(data, false);
                    }
                }
            } else {
                if (listener != null) {
                    // A folder tap only passes the folder on with isFolder true; the selection is
                    // left alone.
                    listener.onClick(data, true);
                }
            }
        });
        return view;
    }

    protected class ViewHorld {
        private RoundImageView imageView;
        private TextView name;
        private TextView describe;
        private CheckBox ck;
        private LinearLayout root;

        public ViewHorld(View view) {
        }
    }

    public interface FileOnClickListener {
        void onClick(FileData data, boolean isFolder);
    }
}
