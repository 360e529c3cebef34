/*
 * Caches the child views of one list-row layout so that adapter code can fill a row without
 * searching for its views again. When convertView is null, get inflates a new row and stores the
 * holder as that view's tag. Otherwise it returns the holder already tagged on the recycled view.
 * getView finds each child by id once and keeps it in a SparseArray, and every setter goes through
 * it. All setters except setRating return the holder so that calls can be chained.
 */
package com.renvibex.moldyun.utils.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * 通用的Viewholder
 */
public class ViewHolder {
    /**
     * Maps each view id to the child view already found for it, so each id is searched for only
     * once per row.
     */
    private final SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId,
                       int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        // Passing the parent with attachToRoot set to false lets the parent's layout params apply,
        // while leaving the adapter to attach the row itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // setTag
        mConvertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param position
     * @return
     */
    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // A recycled row keeps the holder it was built with. Its mPosition stays at the value
        // given to the constructor.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过viewId获取控件
     *
     * @param viewId
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // On the first call for an id this runs findViewById and caches the result. Later calls
        // return the cached view.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    /**
     * 设置TextView的文本
     *
     * @param viewId
     * @param text
     * @return
     */
    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    //拿EditText的文本
    public String getEditText(int viewId) {
        String text;
        text = this.<EditText>getView(viewId).getText().toString();
        return text;
    }

    //设评论等级
    public void setRating(int viewId, int number) {
        RatingBar view = getView(viewId);
        view.setProgress(number);
    }

    /**
     * 设置ImageView的图片
     *
     * @param viewId
     * @param resId
     * @return
     */
    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 设置ImageView的图片
     *
     * @param viewId
     * @param bm
     * @return
     */
    public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    public ViewHolder setImageByUrl(int viewId, String url, Context context) {

        ImageView view = getView(viewId);

        // Picasso loads the URL in the background and sets the image into the view once it
        // arrives.
        Picasso.with(context).load(url).into(view);
        return this;
    }

    /**
     * 设置背景颜色
     *
     * @param viewId
     * @param color
     * @return
     */
    public ViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public int getPosition() {
        return mPosition;
    }
}
