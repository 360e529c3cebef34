/*
 * Supplies a fragment pager with one page per tab entry and builds each tab's custom header view.
 * Pages come from a fragment list, and titles and statuses come from a parallel list of tab beans.
 * The two lists are matched by index, so they must have the same order and length, and the page
 * count follows the tab list. getTabView is called separately for each index and styles the header
 * from the entry's statuses through StatusUtils.
 */
package com.renvibex.moldyun.main.report.dao;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.report.bean.BeanIdQueryTabALS;
import com.renvibex.moldyun.main.report.ui.IDQueryActivity;
import com.renvibex.moldyun.main.report.ui.IdQueryFragment;
import com.renvibex.moldyun.utils.Tools.StatusUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdQueryFragmenrtPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<BeanIdQueryTabALS.DataBean> mTabTitles;
    private List<IdQueryFragment> mFragments;

    public IdQueryFragmenrtPagerAdapter(@NonNull FragmentManager fm,
                                        Context context,
                                        List<BeanIdQueryTabALS.DataBean> mTabTitles,
                                        List<IdQueryFragment> mFragments) {
        super(fm);
        this.context = context;
        this.mTabTitles = mTabTitles;
        this.mFragments = mFragments;
    }

    /**
     * Returns the tab view under IDQueryActivity.TabKey and its check icon under
     * IDQueryActivity.TitleKey. The icon is tinted with the title colour but starts hidden, so the
     * caller decides when to show it.
     */
    public Map<String,View> getTabView(int i){
        Map<String,View> map = new HashMap<>();

        BeanIdQueryTabALS.DataBean bean = mTabTitles.get(i);

        View view = LayoutInflater.from(context).inflate(R.layout.tablayout_item_idquery, null);
        RelativeLayout idQueryTab = view.findViewById(R.id.idQueryTab);
        TextView title = view.findViewById(R.id.idQuery_tabTitle);
        TextView idQueryTab_CAM = view.findViewById(R.id.idQueryTab_CAM);
        ImageView ck = view.findViewById(R.id.idQueryTab_ck);
        title.setText(bean.getTechnologyName());

        int status = bean.getTechnologyStatus();
        title.setTextColor(StatusUtils.getIdQueryTitleColor(status));

        idQueryTab_CAM.setBackgroundColor(StatusUtils.getIdQueryTitleCamColor(bean.getTechnologyCamStatus()));

        VectorDrawableCompat compat = VectorDrawableCompat.create(
                context.getResources(), R.drawable.svg_id_query_ck, context.getTheme());
        compat.setTint(StatusUtils.getIdQueryTitleColor(status));
        ck.setBackground(compat);
        ck.setVisibility(View.GONE);

        // mutate() gives this tab its own copy of the background, so the stroke colour does not
        // change other views that use the same drawable. The cast requires that background to be a
        // GradientDrawable, and the stroke width of 1 is in pixels.
        GradientDrawable gradientDrawable = (GradientDrawable) idQueryTab.getBackground().mutate();
        gradientDrawable.setStroke(1,StatusUtils.getIdQueryTitleColor(status));

        map.put(IDQueryActivity.TabKey,view);
        map.put(IDQueryActivity.TitleKey,ck);

        return map;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager keeps position below getCount, which is the tab-list size, so the fragment
        // list needs at least as many entries.
        if (mFragments != null){
            return mFragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (mTabTitles != null){
            return mTabTitles.size();
        }
        return 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles.get(position).getTechnologyName();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
