/*
 * Displays file tiles in a RecyclerView from a list of DcFileData. Each tile gets a network
 * picture, a local bitmap, a video thumbnail or a fixed icon chosen by file suffix, plus an
 * optional upload status label. When upload is enabled, getItemCount can report one more item than
 * the list holds, and onBindViewHolder draws that extra position as an add-attachment tile.
 * Settings from setMaxNum, setShowUpLoad and setLayoutWidth are read at count, create and bind
 * time. Every tile tap, including the add tile, goes to the FileOnClickListener with its position.
 */
package com.renvibex.moldyun.main.common.dao;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.fileLoad.VideoThumbLoader;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {
    private Context mCxt;
    private List<DcFileData> fileList;
    private int maxNum;
    private FileOnClickListener listener;
    /**
     * When true, getItemCount may add an add-attachment tile beyond the file list; when false, the
     * count is just the list size.
     */
    private boolean isShowUpLoad = true;
    /**
     * Only the value 120 selects the wider item layout; 80 or any other value uses the default
     * one.
     */
    private int layoutWidth = 80;
    private boolean isShowUpLoadStatus=false;

    /**
     * Each suffix list is a single string tested with String.contains, so a suffix matches when it
     * appears as a substring anywhere in it, as "png" does here.
     */
    private String picSuffix = "BMP、JPG、JPEG、PNG、GIF、bmp、jpg、jpeg、png、gif、jpg";
    private String excelSuffix = "xlsx、xls、XLSX";
    private String wordSuffix = "docx、doc、DOCX";
    private String pptSuffix = "pptx、ppt、PPTX";
    private String pdfSuffix = "pptx、pdf、PDF";
    private String textSuffix = "txt、TEXT";
    private String videoSuffix = "mp4、avi";
    private VideoThumbLoader mVideoThumbLoader;

    public FileAdapter(Context mCxt) {
        this.mCxt = mCxt;
        mVideoThumbLoader = new VideoThumbLoader(this);
    }

    public FileAdapter(Context mCxt, List<DcFileData> fileList) {
        this.mCxt = mCxt;
        this.fileList = fileList;
        mVideoThumbLoader = new VideoThumbLoader(this);
        Logger.v("-------------------------------------------------------------------------------");
    }

    public void setShowUpLoadStatus(boolean showUpLoadStatus) {
        isShowUpLoadStatus = showUpLoadStatus;
    }

    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setListener(FileOnClickListener listener) {
        this.listener = listener;
    }

    public void setShowUpLoad(boolean showUpLoad) {
        isShowUpLoad = showUpLoad;
    }

    public void setfileList(List<DcFileData> fileList) {
        this.fileList = fileList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layoutWidth is read only when a holder is created, so changing it later affects only
        // holders created after the change.
        View view = LayoutInflater.from(mCxt).inflate(layoutWidth == 120 ? R.layout.item_file_rv_120 : R.layout.item_file_rv, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (fileList != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Positions at or beyond fileList.size() are the extra add tile counted by
            // getItemCount. That tile takes the else branch below, with the attachment icon, a
            // hidden status and CENTER scaling.
            if (fileList.size() > position) {
                DcFileData data = fileList.get(position);
                Bitmap bitmap = data.getBitmap();
                // The status label shows only when status display is on and the upload status is 1
                // or -1, each with its own text. Any other status, or status display off, hides
                // it.
                if(isShowUpLoadStatus){
                    String status = "";
                    if (data.getUpLoadStatus() == 1) {
                        status = "上传中...";
                    }else if(data.getUpLoadStatus() == -1){
                        status = "上传失败";
                    }
                    if(status.isEmpty()){
                        holder.fileStatus.setVisibility(View.GONE);
                    }else{
                        holder.fileStatus.setVisibility(View.VISIBLE);
                        holder.fileStatus.setText(status);
                    }
                }else{
                    holder.fileStatus.setVisibility(View.GONE);
                }
                Logger.v("FileAdapter", data.getBFileName()+">> FilePath:" + data.getFilePath() + ">> FileId:" + data.getFileId() + ">>"+" FileId:" + data.getNetUrl());
                if (data.isNetFile() && picSuffix.contains(data.getSuffix())) {
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // If StringUtil.numToStrRemoveZero returns non-null for the file id, the URL
                    // is built from the id; otherwise it is built from getNetUrl. The + ""
                    // concatenation turns a null net URL into the text "null".
                    String picURL = StringUtil.numToStrRemoveZero(data.getFileId(), true) != null ? StringUtil.getPicURL(data.getFileId() + "") : StringUtil.getPicURL(data.getNetUrl() + "");
                    // 网络类型为3的文件使用其自身地址，由普通Picasso加载
                    if (data.getFileNetType() == 3) {
                        picURL = data.getBNetUrl();
                        Picasso.with(mCxt).load(StringUtil.getPicURL(picURL)).error(R.mipmap.logo_rectangle)
                                .config(Bitmap.Config.RGB_565).into(holder.imageView);
                    } else {
                        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(picURL)).error(R.mipmap.logo_rectangle)
                                .config(Bitmap.Config.RGB_565).into(holder.imageView);
                    }
                    Logger.v("FileAdapter", picURL);
                } else if (picSuffix.contains(data.getSuffix())) {
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Both Picasso instances drop any pending request for this view, so an earlier
                    // network load cannot replace what is set here. With no held bitmap the image
                    // is cleared, since nothing is decoded from the file path.
                    Picasso.with(mCxt).cancelRequest(holder.imageView);
                    PicassoaddHeader.with(mCxt).cancelRequest(holder.imageView);
                    if (bitmap != null) {
                        holder.imageView.setImageBitmap(bitmap);
                    } else {
                        holder.imageView.setImageDrawable(null);
                    }
                } else if (excelSuffix.contains(data.getSuffix())) {
                    holder.imageView.setImageResource(R.mipmap.file_ic_excel);
                } else if (wordSuffix.contains(data.getSuffix())) {
                    holder.imageView.setImageResource(R.mipmap.file_ic_word);
                } else if (pptSuffix.contains(data.getSuffix())) {
                    holder.imageView.setImageResource(R.mipmap.file_ic_ppt);
                } else if (pdfSuffix.contains(data.getSuffix())) {
                    holder.imageView.setImageResource(R.mipmap.file_ic_pdf);
                } else if (textSuffix.contains(data.getSuffix())) {
                    holder.imageView.setImageResource(R.mipmap.file_ic_txt);
                } else if (videoSuffix.contains(data.getSuffix())) {
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // isBNetFile的视频不加载预览图
                    if (data.isBNetFile()) {
                        holder.imageView.setImageResource(R.mipmap.file_ic_video);
                    } else {
                        // The image view is tagged with the file path before the thumbnail load
                        // for that path starts.
                        holder.imageView.setTag(data.getFilePath());
                        mVideoThumbLoader.showThumbByAsynctack(data.getFilePath(), holder.imageView);
                    }
                } else {
                    holder.imageView.setImageResource(R.mipmap.file_ic_other);
                }
            } else {
                holder.imageView.setImageResource(R.mipmap.file_ic_attachment);
                holder.fileStatus.setVisibility(View.GONE);
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
            }
            // position is captured at bind time and isDel is always false here; with 3 files,
            // tapping the add tile reports position 3.
            holder.imageView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClick(position, false);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With upload on and a list present, a list shorter than maxNum gets one extra tile, a
        // longer one is cut to maxNum, and maxNum 0 always adds one. For example, maxNum 9 with 3
        // files gives 4, with 9 files gives 9, and with 12 files gives 9; maxNum 0 with 3 files
        // gives 4. A null list counts 0 either way.
        int size = 0;
        if (isShowUpLoad) {
            if (fileList != null) {
                size = fileList.size();
                //多出一项上传项：文件数量小于总数量时多显示一项
                if (size >= 0 && size < maxNum) {
                    size = size + 1;
                }
                //如果 图片数量大于 总数量 则只显示总数项即可
                if (maxNum != 0 && size > maxNum) {
                    size = maxNum;
                }
                //如果总数为0 则多出一项
                if (maxNum == 0) {
                    size = size + 1;
                }
            }
        } else {
            size = fileList == null ? 0 : fileList.size();
        }
        return size;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public RoundImageView imageView;
        public TextView fileStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_file_img);
            fileStatus = itemView.findViewById(R.id.item_file_status);
        }
    }


    public interface FileOnClickListener {
        void onClick(int pos, boolean isDel);
    }

    /**
     * The same listener in the form some callers write it.
     */
    public interface OnClickItemListener extends FileOnClickListener {
        /**
         * Implementers supply only onItemClick; the default onClick forwards to it, so the
         * adapter's onClick calls reach onItemClick with the same arguments.
         */
        void onItemClick(int position, boolean isDel);

        @Override
        default void onClick(int pos, boolean isDel) {
            onItemClick(pos, isDel);
        }
    }

}
