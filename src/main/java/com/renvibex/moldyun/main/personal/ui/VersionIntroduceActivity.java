/*
 * Shows a version introduction screen: a title, a back button that finishes the activity, and a
 * list filled by an adapter that returns a fixed number of identical rows.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;

public class VersionIntroduceActivity extends BaseActivity {
    private VersionIntroduceActivity mThis;
    private ImageView iv_back;
    private TextView mTitle;
    private ListView mListView;

    @Override
    public int setview() {
        return R.layout.activity_version_introduce;
    }

    @Override
    public void findview() {
        iv_back =  findViewById(R.id.iv_back);
        mTitle =  findViewById(R.id.title_name);
        mListView =  findViewById(R.id.version_list);
    }

    @Override
    public void init() {
        this.mThis = this;
        mTitle.setText(R.string.version_introduce);
        VersionAdapter versionAdapter = new VersionAdapter();
        mListView.setAdapter(versionAdapter);
    }

    @Override
    public void setEvents() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Nothing is loaded here; the list's content comes only from the item layout.
     */
    @Override
    protected void loadDown() {

    }

    /**
     * Adapter with no data behind it: getCount is 10, getItem is null and every id is 0, so the
     * rows carry nothing specific to their position.
     */
    protected class VersionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return 10;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call and the recycled view is ignored. Inflating
            // with a null parent means the item layout's root layout params are not applied.
            view = LayoutInflater.from(mThis).inflate(R.layout.item_version_introduce, null, false);
            return view;
        }
    }
}
