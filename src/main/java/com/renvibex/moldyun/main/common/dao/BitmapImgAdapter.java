/*
 * Shows images from BitmapData entries, loading network pictures by file id and setting local
 * bitmaps directly, and can append an upload tile after the pictures. The upload tile sits at the
 * position equal to the list size. A click on any tile reports its position to the listener, and
 * the second argument is false for every tile.
 */
package com.renvibex.moldyun.main.common.dao;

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
import com.renvibex.moldyun.view.RoundImageView;

import java.util.List;

public class BitmapImgAdapter extends RecyclerView.Adapter<BitmapImgAdapter.ViewHolder> {

    private List<BitmapData> bitmapList;
    private Context mCxt;
    /**
     * 0 means no limit on the number of tiles.
     */
    private int maxNum;
    private boolean isShowUpLoad = true;
    private BitmapImgListener listener;
    public BitmapImgAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }
    public BitmapImgAdapter(Context mCxt, List<BitmapData> bitmapList) {
        this.mCxt = mCxt;
        this.bitmapList = bitmapList;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setListener(BitmapImgListener listener) {
        this.listener = listener;
    }

    public void setShowUpLoad(boolean showUpLoad) {
        isShowUpLoad = showUpLoad;
    }

    public void setBitmapList(List<BitmapData> bitmapList) {
        this.bitmapList = bitmapList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_rv, null , false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Without a list nothing is bound, and getItemCount reports no items in that case.
        if (bitmapList == null)return;
           holder.imageView.setVisibility(View.VISIBLE);
            if (bitmapList.size()>position) {
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapData bitmapData = bitmapList.get(position);
                Bitmap bitmap = bitmapData.getBitmap();
                // Network pictures are fetched from a URL built from the file id and decoded as
                // RGB_565, with the logo shown if loading fails.
                if (bitmapData.isNetPic()){
                    PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(bitmapData.getFileId())).error(R.mipmap.logo_rectangle).config(Bitmap.Config.RGB_565).into(holder.imageView);
                }else{
                    // A local entry with no bitmap leaves whatever image the view already holds.
                    if (bitmap != null)
                        holder.imageView.setImageBitmap(bitmap);
                }
            }else{
                //末尾的上传按钮
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
                holder.imageView.setImageResource(R.mipmap.warehouse_ic_img_upload);
            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured when the tile is bound.
                    if (listener!=null) listener.onClick(position,false);
                }
            });
    }

    @Override
    public int getItemCount() {
        if (isShowUpLoad){
            if (bitmapList==null) return 0;
            int size = bitmapList.size();
            // The upload tile is added only while fewer than 9 pictures are listed, and maxNum, if
            // set, then caps the total. E.g. 3 pictures give 4 items, 9 give 9 with no upload
            // tile, and 7 with maxNum 5 give 5.
            if (size>=0&&size<9){
                size++;
            }
            return maxNum==0?size:size>maxNum?maxNum:size;
        }else{
            // With the upload tile hidden there is one tile per picture, and maxNum does not
            // apply.
            if (bitmapList==null) return 0;
            return bitmapList.size();
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
         RoundImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_whsm_img);
        }
    }

    public interface BitmapImgListener{
        void onClick(int viewType,boolean isDel);
    }

}
