/*
 * Binds a list of CHLable entries to RecyclerView rows, each showing a colored legend icon next to
 * a label text. The host passes the list through setDatas and then calls a notify method.
 * RecyclerView then asks getItemCount and onBindViewHolder for the rows, and the bind step picks a
 * bar or line icon from each entry's type and tints it with the entry's color string.
 */
package com.renvibex.moldyun.main.common.dao;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.data.CHLable;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.fileLoad.VideoThumbLoader;

import java.util.List;

public class ChartLablesAdapter extends RecyclerView.Adapter<ChartLablesAdapter.LableViewHolder> {
    private VideoThumbLoader mVideoThumbLoader;
    private Activity mCxt;
    private List<CHLable> datas;
    private OnClickWithParamCallBack callBack;

    public ChartLablesAdapter(Activity mCxt) {
        this.mCxt = mCxt;
        mVideoThumbLoader = new VideoThumbLoader(this);
    }

    /**
     * Only stores the reference and does not notify the adapter, so rows change on screen after a
     * notify call.
     */
    public void setDatas(List<CHLable> datas) {
        this.datas = datas;
    }

    public void setCallBack(OnClickWithParamCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public LableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, inflate does not build LayoutParams from the layout root's XML
        // attributes.
        return new LableViewHolder(LayoutInflater.from(mCxt).inflate(R.layout.item_chart_lable_layout, null, false));
    }


    @Override
    public void onBindViewHolder(LableViewHolder holder, int position) {
        CHLable lable = datas.get(position);
        // Type 1 shows the bar icon and type 0 the line icon, each hiding the other; no other type
        // value touches either icon. The color text passes through StringUtil.removeStrNull with
        // "#ffffff" as its second argument, and Color.parseColor throws IllegalArgumentException
        // if the result cannot be parsed.
        if (lable.getType() == 1) {
            holder.mBarIcon.setVisibility(View.VISIBLE);
            holder.mLineIcon.setVisibility(View.GONE);
            DrawableUtils.changeViewBackgroundDrawable(holder.mBarIcon, Color.parseColor(StringUtil.removeStrNull(lable.getColor(), "#ffffff")));
        } else if (lable.getType() == 0) {
            holder.mLineIcon.setVisibility(View.VISIBLE);
            holder.mBarIcon.setVisibility(View.GONE);
            Drawable d1 = DrawableUtils.initSvgColor(mCxt, R.drawable.svg_line_chart_lable, Color.parseColor(StringUtil.removeStrNull(lable.getColor(), "#ffffff")));
            holder.mLineIcon.setImageDrawable(d1);
        }
        holder.mLableName.setText(StringUtil.removeStrNull(lable.getLable()));
    }

    /**
     * Field initializers run after super(itemView) returns, so the three view lookups happen once
     * per holder, after BaseViewHolder's constructor.
     */
    class LableViewHolder extends BaseViewHolder {
        ImageView mLineIcon = (ImageView) getView(R.id.item_chart_LineIocn);
        ImageView mBarIcon = (ImageView) getView(R.id.item_chart_barIocn);
        TextView mLableName = (TextView) getView(R.id.item_chart_lable1Name);

        public LableViewHolder(View itemView) {
            super(itemView);
        }
    }

}
