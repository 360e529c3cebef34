/*
 * Shows images that are either loaded from the network by file id or taken from a local Bitmap in
 * each BitmapData. When isShowUpLoad is set and there are fewer than nine images, one extra
 * trailing cell shows an add icon. Taps on any cell go to MakeWorkFinishListener with the cell's
 * position.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;

import java.util.List;

/**
 * 上传,添加图片
 */
public class BitmapImgAdapter extends RecyclerView.Adapter<BitmapImgAdapter.ViewHolder> {
    private Context mCxt;
    private List<BitmapData> bitmapList;
    private MakeWorkFinishListener listener;
    private boolean isShowUpLoad = true;

    public BitmapImgAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    public BitmapImgAdapter(Context mCxt, List<BitmapData> bitmapList) {
        this.mCxt = mCxt;
        this.bitmapList = bitmapList;
    }

    public void setListener(MakeWorkFinishListener listener) {
        this.listener = listener;
    }

    public void setShowUpLoad(boolean showUpLoad) {
        isShowUpLoad = showUpLoad;
    }

    /**
     * Replaces the list reference without notifying; the caller must refresh the adapter.
     */
    public void setBitmapList(List<BitmapData> bitmapList) {
        this.bitmapList = bitmapList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mCxt).inflate(R.layout.item_makeworkfinisg_rv, null, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        // With a null list nothing is bound, so the single cell counted by getItemCount keeps the
        // inflated layout and gets no click listener.
        if (bitmapList != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            // Positions at or past the list size are the trailing add cell.
            if (bitmapList.size() > pos) {
                BitmapData data = bitmapList.get(pos);
                final Bitmap bitmap = data.getBitmap();
                if (data.isNetPic()) {
                    // Network images are fetched by file id and decoded as RGB_565, and the logo
                    // is shown if loading fails.
                    PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(data.getFileId())).error(R.mipmap.logo_rectangle).config(Bitmap.Config.RGB_565).into(holder.imageView);
                } else if (bitmap != null)
                    holder.imageView.setImageBitmap(bitmap);
            } else {
                holder.imageView.setImageResource(R.mipmap.uploading_ic_add);
            }
            // Every cell, the add cell included, reports its position with isDelete false; the
            // receiver can compare pos with the list size to tell the add cell apart.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(pos, false);
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        int total = 0;
        if (isShowUpLoad) {
            total = bitmapList == null ? 0 : bitmapList.size();
            // The add cell is appended only below nine images: 3 images give 4 cells, 9 images
            // give 9 cells and no add cell, and a null list gives 1 cell.
            if (total >= 0 && total < 9) {
                total++;
            }
        } else total = bitmapList == null ? 0 : bitmapList.size();
        return total;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_MWF_img);
        }
    }

    public interface MakeWorkFinishListener {
        void onClick(int pos, boolean isDelete);
    }

}
