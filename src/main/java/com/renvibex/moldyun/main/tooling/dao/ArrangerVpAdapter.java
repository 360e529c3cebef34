/*
 * Supplies ViewPager pages for workpieces, each page showing the part image loaded from a file URL
 * and the workpiece's check key. instantiateItem inflates a new view for each page and returns
 * that view as the page key. isViewFromObject matches that key by identity, and destroyItem
 * removes the same view from the container. The root of every instantiated page is also appended
 * to viewList, which is exposed through getViewList.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.tooling.bean.BeanMfArrangeALS.DataBean.BatchSchInoutWorkpieceListBean;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ArrangerVpAdapter extends PagerAdapter {


    private Context mCxt;

    private List<View> viewList;

    private List<BatchSchInoutWorkpieceListBean> data;

    public List<View> getViewList() {
        return viewList;
    }

    /**
     * Only replaces the list; the pager shows the change only after notifyDataSetChanged is
     * called.
     */
    public void setData(List<BatchSchInoutWorkpieceListBean> data) {
        this.data = data;
    }

    public ArrangerVpAdapter(Context mCxt, List<BatchSchInoutWorkpieceListBean> data) {
        this.mCxt = mCxt;
        this.data = data;
        viewList = new ArrayList<>();
    }

    /**
     * Without data, getCount stays zero until setData supplies a list.
     */
    public ArrangerVpAdapter(Context mCxt) {
        this.mCxt = mCxt;
        viewList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * 将当前视图添加到容器中并返回,获取需要显示的布局
     *
     * @param container 视图加载的容器
     * @param position  显示的页面位置
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_vp_mf_arranger, null, false);
        // getCount limits position to the list size, so the modulo leaves it unchanged; for
        // example, position 2 of 5 items picks item 2.
        BatchSchInoutWorkpieceListBean batchSchInoutWorkpieceListBean = data.get(position % data.size());

        LinearLayout root = view.findViewById(R.id.vp_mf_arrange_root);
        viewList.add(root);

        RoundImageView roundImageView = view.findViewById(R.id.vp_mf_arrange_img);

        // The file id is turned into a string and combined with the download endpoint to build the
        // image URL. A failed load falls back to the square logo.
        String mfPartUrl = ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(), batchSchInoutWorkpieceListBean.getPartImgFileId() + "");
        PicassoaddHeader.with(mCxt).load(mfPartUrl).error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(roundImageView);

        TextView id = view.findViewById(R.id.vp_mf_arrange_partName);
        id.setText(batchSchInoutWorkpieceListBean.getCheckKey());
        //将view添加到容器,增添部分
        //如果上面一个页面没移除，就移除再重新添加
        ViewParent parent = view.getParent();
        // addView throws if the view already has a parent, so any parent is detached first.
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view);//添加到相应的容器当中
        //返回的是当前添加到容器的view
        return view;
    }

    /**
     * 删除页面
     *
     * @param container 页面所在容器,ViewPager
     * @param position  页面位置，即要销毁的位置
     * @param object    要销毁的对象
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    /**
     * 判断出去的view是否等于进来的view 如果为true直接复用
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The keys are the page views themselves, so identity is the test.
        return view == o;
    }
}
