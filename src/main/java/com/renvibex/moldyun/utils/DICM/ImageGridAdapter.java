/*
 * RecyclerView adapter that shows image entries as a grid of square, centre-cropped cells, each
 * with an optional alias label and a formatted time. Entries come from a static list, shared by
 * all adapter instances, which is set through setBitmapList. Network entries are loaded through
 * PicassoaddHeader with a logo placeholder on error. Local entries show their stored bitmap. A tap
 * on an image passes the item position to the listener.
 */
package com.renvibex.moldyun.utils.DICM;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.callback.OnClickItemListener;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {
    private OnClickItemListener listener;
    /**
     * Static, so it must be set before binding; while null the grid shows no items.
     */
    public static List<BitmapData> bitmapList;
    private ImageGridActivity mCxt;

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public ImageGridAdapter(ImageGridActivity cxt) {
        this.mCxt = cxt;
    }

    public static void setBitmapList(List<BitmapData> bList) {
        bitmapList = bList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //将自定义的布局文件载入
        View inflate = LayoutInflater.from(mCxt).inflate(R.layout.item_image_grid_rv, null, false);
        //创建viewHolder
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置布局
        int[] DisArr = UIUtils.getScreenWH(mCxt);
        param.setMargins(0, UIUtils.dip2px(mCxt, 7), 0, 0);//设置间距
        Logger.v("screenWH",DisArr[0]);
        // Each side is (screen width - 24dp) / 2. On a 1080px-wide screen where 24dp is 72px, that
        // gives (1080 - 72) / 2 = 504px.
        int padding = UIUtils.dip2px(24);
        param.width = (DisArr[0] - padding) / 2;
        param.height = (DisArr[0] - padding) / 2;

        // Params are rebuilt on every bind because holders are recycled across positions.
        holder.img.setLayoutParams(param);
        holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);   //设置显示图片剧中方式
        BitmapData bt = bitmapList.get(position);
        if(StringUtil.isNotNUllEmpty(bt.getAliasName())) {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(StringUtil.removeStrNull(bt.getAliasName()));
        }else{
            // Hidden rather than left as is, so a recycled holder does not keep the previous
            // item's name.
            holder.name.setVisibility(View.GONE);
        }
        holder.time.setText(StringUtil.dateFormattingCorrection(bt.getFileTime(), DateUtils.timeformatYMdHm));
        Bitmap bitmap = bt.getBitmap();
        if(bt.isNetPic()){      //判断是网络图片，则取id进行获取图片需要的url
            // The file id is used when it converts to a non-null string; otherwise the stored
            // network URL is used.
            if( StringUtil.numToStrRemoveZero(bt.getFileId(),true)!=null){
                PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(bt.getFileId()))
                        .error(R.mipmap.logo_rectangle).config(Bitmap.Config.RGB_565).into(holder.img);
            }else{
                PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(bt.getNetUrl()))
                        .error(R.mipmap.logo_rectangle).config(Bitmap.Config.RGB_565).into(holder.img);
            }
            Logger.v("imageGrid url or Id","id:"+bt.getFileId()+"  netUrl:"+bt.getNetUrl());
        }else {
            if (bitmap != null) {
                holder.img.setImageBitmap(bitmap);
            } else {
                // Clears the image a recycled holder may still show when the local entry has no
                // bitmap.
                holder.img.setImageDrawable(null);
            }
        }
        holder.img.setOnClickListener(v -> {
            // Without a listener, taps do nothing.
            if(listener!=null){
                listener.onClickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return  bitmapList==null ? 0:bitmapList.size();
    }

    public class ViewHolder extends BaseViewHolder {
        /**
         * These field initializers run after super(itemView), so the views are looked up in the
         * inflated item layout.
         */
        RoundImageView img = getView(R.id.item_file_img);
        TextView name = getView(R.id.item_file_name);
        TextView time = getView(R.id.item_file_time);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
