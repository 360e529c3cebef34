/*
 * Binds a list of FileData entries to the rows of a file picker list, with an icon chosen by each
 * file's suffix, image previews loaded with Picasso and video thumbnails loaded through
 * VideoThumbLoader. Rows are recycled, and a ViewHorld holder stored in the row's tag caches the
 * child views. Tapping a file adds it to or removes it from the caller's selection list set by
 * setSeleFiles, limited by maxCount, and then reports the tap to the FileOnClickListener. Tapping
 * a folder only reports it, with isFolder true. setDatas does not refresh the list, so the caller
 * must call notifyDataSetChanged after it.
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
public class FileMangeApdater extends BaseAdapter {

    private Activity mcxt;
    private FileOnClickListener listener;
    /**
     * Suffixes are joined by "、" and tested with String.contains, so a suffix matches when it
     * appears anywhere in the string; for example "jpeg" is found in this list.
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
     * This is the caller's list, changed in place by add, remove and clear, so the caller always
     * sees the current selection. While it is null, tapping a file changes nothing and does not
     * call the listener.
     */
    private List<FileData> seleFiles;
    /**
     * 0, the default, and any value below 1 set no limit; 1 gives single selection by replacement;
     * above 1 the count is capped.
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
        // A null list gives zero rows, so getView is never asked to index into it.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed here; callers read entries from the list they passed in or from
        // the listener callback.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private VideoThumbLoader mVideoThumbLoader;

    public FileMangeApdater(Activity mcxt) {
        this.mcxt = mcxt;
        mVideoThumbLoader = new VideoThumbLoader(this);
    }

    public void setSeleFiles(List<FileData> seleFiles) {
        this.seleFiles = seleFiles;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row keeps whatever the last entry bound to it, so every branch below sets the
        // icon and the checkbox state explicitly.
        ViewHorld h = null;
        if (view == null) {
            view = LayoutInflater.from(mcxt).inflate(R.layout.item_file_manger_layout, null, false);
            h = new ViewHorld(view);
            view.setTag(h);
        } else {
            h = (ViewHorld) view.getTag();
        }
        final FileData data = datas.get(position);
        if (data.isFile()) {
            // The first list that contains the suffix wins, so the order of these checks matters.
            // Images are decoded as RGB_565, which uses 2 bytes per pixel instead of 4, and the
            // "other" icon is shown if loading fails.
            if (picSuffix.contains(data.getSuffix())) {
                Picasso.with(mcxt).load(new File(data.getFilePath())).error(R.mipmap.file_ic_other).config(Bitmap.Config.RGB_565).into(h.imageView);
            } else if (excelSuffix.contains(data.getSuffix())) {
                h.imageView.setImageResource(R.mipmap.file_ic_excel);
            } else if (wordSuffix.contains(data.getSuffix())) {
                h.imageView.setImageResource(R.mipmap.file_ic_word);
            } else if (pptSuffix.contains(data.getSuffix())) {
                h.imageView.setImageResource(R.mipmap.file_ic_ppt);
            } else if (pdfSuffix.contains(data.getSuffix())) {
                h.imageView.setImageResource(R.mipmap.file_ic_pdf);
            } else if (textSuffix.contains(data.getSuffix())) {
                h.imageView.setImageResource(R.mipmap.file_ic_txt);
            } else if (videoSuffix.contains(data.getSuffix())) {
                // 视频缩略图采用异步任务加载
                h.imageView.setTag(data.getFilePath());
                mVideoThumbLoader.showThumbByAsynctack(data.getFilePath(), h.imageView);
            } else {
                h.imageView.setImageResource(R.mipmap.file_ic_other);
            }
        } else {
            h.imageView.setImageResource(R.mipmap.file_ic_folder);
        }
        // Only files get a checkbox, so folders can never be selected.
        h.ck.setVisibility(data.isFile() ? View.VISIBLE : View.GONE);
        h.name.setText(data.getFileName());
        h.describe.setText(data.getDescribe());

        // Membership uses contains, which relies on FileData's equals.
        if (seleFiles != null && seleFiles.contains(data)) {
            h.ck.setChecked(true);
        } else {
            h.ck.setChecked(false);
        }

        // h is assigned in both branches above, so it is not effectively final and the lambda
        // needs this copy.
        final ViewHorld finalH = h;
        // Each bind replaces the row's click handler, so the handler always acts on the entry
        // currently shown in the row.
        h.root.setOnClickListener(v -> {
            if (data.isFile()) {
                if (seleFiles != null) {
                    //如果包含就删除，反之加入
                    if (seleFiles.contains(data)) {
                        seleFiles.remove(data);
                    } else {
                        //如果最大大于1且已达到最大长度就弹出提示
                        if (maxCount > 1 && seleFiles.size() >= maxCount) {
                            // The tap is rejected before the listener is reached. For example,
                            // with maxCount 3 and 3 files already selected, tapping a fourth shows
                            // the message and leaves the list unchanged.
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_maxNum) + maxCount);
                            return;
                        }
                        //如果最大为1就先清除再加入
                        if (maxCount == 1) {
                            // Only the tapped row's box is updated here; the row of the file just
                            // removed shows the change when getView binds it again.
                            seleFiles.clear();
                            seleFiles.add(data);
                        } else {
                            seleFiles.add(data);
                        }
                    }
                    //之后才进行一次判断是否包含这数据
                    if (seleFiles != null && seleFiles.contains(data)) {
                        finalH.ck.setChecked(true);
                    } else {
                        finalH.ck.setChecked(false);
                    }
                    // The listener runs after every accepted toggle, for a removal as well as an
                    // addition.
                    if (listener != null) {
                        listener.onClick(data, false);
                    }
                }
            } else {
                if (listener != null) {
                    // Tapping a folder never touches the selection and only passes the folder on
                    // with isFolder true.
                    listener.onClick(data, true);
                }
            }
        });
        return view;
    }

    /**
     * The holder caches the five child views found once per inflated row, so recycled rows skip
     * findViewById.
     */
    protected class ViewHorld {
        private RoundImageView imageView;
        private TextView name;
        private TextView describe;
        private CheckBox ck;
        private LinearLayout root;

        public ViewHorld(View view) {
            imageView = view.findViewById(R.id.file_suffix);
            name = view.findViewById(R.id.file_name);
            describe = view.findViewById(R.id.file_describe);
            ck = view.findViewById(R.id.file_ck);
            root = view.findViewById(R.id.file_root);
        }
    }

    public interface FileOnClickListener {
        void onClick(FileData data, boolean isFolder);
    }
}
