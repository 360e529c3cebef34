/*
 * Feeds a ListView with news rows that show a title, a brief, a publish date formatted as
 * yyyy-MM-dd and a remote icon loaded through PicassoaddHeader. Tapping a row opens WebActivity
 * with the item's link in the "toweb" extra. Rows reuse convertView, and the view lookups are
 * cached in a ViewHorld kept in its tag. setData only swaps the list reference, so the ListView
 * refreshes only after notifyDataSetChanged.
 */
package com.renvibex.moldyun.main.home.dao;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.home.bean.BeanNewsALS;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.webview.WebActivity;

import java.util.List;

public class HomeNewAdapter extends BaseAdapter {
    /**
     * The animation is loaded once and shared by every row.
     */
    final private Animation animation;
    private Context mCxt;
    private List<BeanNewsALS.DataBean> list;

    public HomeNewAdapter(Context context, List<BeanNewsALS.DataBean> list) {
        super();
        animation = AnimationUtils.loadAnimation(context, R.anim.bottom_in_anim);
        mCxt = context;
        this.list = list;
    }

    public void setData(List<BeanNewsALS.DataBean> list){
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        Logger.v("HomeNews:","" + position);
        ViewHorld viewHorld;
        // A row is inflated and its views are looked up only when the ListView has no recycled
        // view to offer.
        if (convertView == null) {
            viewHorld = new ViewHorld();
            convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_xlhomenews_layout, null);
            viewHorld.news_pic = convertView.findViewById(R.id.item_homenews_iv);
            viewHorld.news_title = convertView.findViewById(R.id.item_home_news_title);
            viewHorld.news_intro = convertView.findViewById(R.id.item_home_news_intro);
            viewHorld.news_time = convertView.findViewById(R.id.item_home_news_time);
            viewHorld.itemLinelayout = convertView.findViewById(R.id.item_homenews);
            convertView.setTag(viewHorld);
        } else {
            viewHorld = (ViewHorld) convertView.getTag();
        }
        // This runs on each getView call, including recycled rows scrolled back into view, so a
        // row replays the animation whenever it is shown.
        convertView.startAnimation(animation);
        viewHorld.news_title.setText(list.get(position).getTitle());
        viewHorld.news_intro.setText(list.get(position).getNewsBrief());
        viewHorld.news_time.setText(StringUtil.dateFormattingCorrection(list.get(position).getPublishTime(), "yyyy-MM-dd"));
        // The same logo is shown while the image loads and when loading fails.
        PicassoaddHeader.with(mCxt).load(StringUtil.getOmsPicURL(list.get(position).getIconUrl()))
                .placeholder(R.mipmap.logo_rectangle).error(R.mipmap.logo_rectangle).into(viewHorld.news_pic);
        // The listener is replaced on each bind so that it captures this row's current position.
        viewHorld.itemLinelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCxt, WebActivity.class);
                // The link goes through StringUtil.getPicURL before it is passed to the web page.
                intent.putExtra("toweb", StringUtil.getPicURL(list.get(position).getHttpUrl()));
                mCxt.startActivity(intent);
            }
        });
        return convertView;
    }

    protected class ViewHorld {
        LinearLayout itemLinelayout;
        public RoundImageView news_pic;
        public TextView news_title;
        public TextView news_intro;
        public TextView news_time;
    }
}
