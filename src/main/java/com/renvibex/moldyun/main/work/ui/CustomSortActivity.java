/*
 * Screen for reordering items and switching them on or off, driven by a CustomSortParam read from
 * the launching intent. init shows the param's texts and attaches a single-column list with drag
 * support. loadDown rebuilds the rows from the original items, either in default order with all
 * rows open or using the saved sortMap. Toggles or drags made in default mode arrive as debounced
 * subject events that switch the screen out of default mode. The finish button writes the current
 * order into sortMap, persists the param under its key, and returns it as the result.
 */
package com.renvibex.moldyun.main.work.ui;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.data.BaseCustomSortData;
import com.renvibex.moldyun.main.work.dao.CustomSortAdapter;
import com.renvibex.moldyun.main.work.data.CustomSortParam;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.view.xrecyclerview.SimpleItemTouchHelperCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CustomSortActivity extends BaseActivity {
    private CheckBox mDefSortOnOff;

    private SpObjectUtils spObjectUtils;
    private ImageView mIv_back;

    private TextView mTitle;
    private TextView mRright;
    private RecyclerView mCsRlv;

    private CustomSortAdapter mAdapter;
    /**
     * Rebuilt by loadDown and handed to the adapter by reference, so drags reorder this same list.
     */
    private List<BaseCustomSortData> datas;
    private ItemTouchHelper mHelper;

    private TextView mCsHeadTitle;
    private TextView mCsDescribe;
    private TextView mCsSortName;
    /**
     * Null when the intent lacks the extra, in which case the click handlers do nothing.
     */
    private CustomSortParam mCsParam;

    private CustomSortActivity mThis;
    private Disposable subjectDisposable;

    @Override
    public int setview() {
        return R.layout.activity_custom_sort;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mRright = (TextView) findViewById(R.id.title_right);
        mCsHeadTitle = (TextView) findViewById(R.id.cs_heard_title);
        mCsDescribe = (TextView) findViewById(R.id.cs_heard_describe);
        mCsSortName = (TextView) findViewById(R.id.cs_heard_sortName);
        mDefSortOnOff = (CheckBox) findViewById(R.id.cs_heard_onOff);
        mCsRlv = (RecyclerView) findViewById(R.id.cs_sortItem);
    }

    @Override
    public void init() {
        mThis=this;
        spObjectUtils = new SpObjectUtils(mThis);
        Intent intent = getIntent();
        if (null != intent) {
            // The same extra key is used for the returned result.
            mCsParam = (CustomSortParam) intent.getSerializableExtra("paramObjectPARAM");
        }
        mTitle.setText(R.string.custom);
        mRright.setText(R.string.common_finish);
        datas = new ArrayList<>();
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        if (null!=mCsParam) {
            mCsHeadTitle.setText(StringUtil.removeStrNull(mCsParam.getTitle()));
            mCsDescribe.setText(StringUtil.removeStrNull(mCsParam.getDescribe()));
            mCsSortName.setText(StringUtil.removeStrNull(mCsParam.getCustomType()));
            mDefSortOnOff.setChecked(mCsParam.isDefaultSort());
        }
        mAdapter = new CustomSortAdapter(mThis);
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mCsRlv.setLayoutManager(manager);
        mCsRlv.setAdapter(mAdapter);
        //实例化并设置ItemTouchHelper
        mHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(mAdapter,mCsRlv));
        mHelper.attachToRecyclerView(mCsRlv);

        // Creates the subject that setEvents subscribes to, so init must run before setEvents.
        initPublishSubject();
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        // Flipping the default switch rebuilds the rows: default on gives the original order with
        // everything open; off restores the saved order and flags.
        mDefSortOnOff.setOnClickListener(view -> {
            if (null!=mCsParam) {
                mCsParam.setDefaultSort(mDefSortOnOff.isChecked());
                loadDown();
            }
        });
        // Bursts of events within 300 ms produce one callback on the main thread. It leaves
        // default mode so later toggles and drags edit the items directly. The rows are not
        // rebuilt, so editing starts from the default order with every item open.
        subjectDisposable = subject.debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (null!=mCsParam) {
                    mCsParam.setDefaultSort(false);
                    mAdapter.setCustom(!mCsParam.isDefaultSort());
                    mDefSortOnOff.setChecked(mCsParam.isDefaultSort());
                }
            }
        });
        // The adapter raises these keys only while in non-custom mode.
        mAdapter.setListener((key, o) -> {
            if ("onOff".equals(key)) {
                subject.onNext("onOff");
            }else if ("move".equals(key)) {
                subject.onNext("move");
            }
        });
        mRright.setOnClickListener(view -> {
            if (null!=mCsParam) {
                // Positions are stored 1-based in current adapter order; for example, rows [B,A]
                // give B→1 and A→2, each with its open flag.
                if (!mCsParam.isDefaultSort()) {
                    Map<String, CustomSortParam.Data> map = new HashMap<>();
                    List<BaseCustomSortData> datas = mAdapter.getDatas();
                    if (null != datas)
                        for (int i = 0; i < datas.size(); i++) {
                            BaseCustomSortData data = datas.get(i);
                            CustomSortParam.Data data1 = new CustomSortParam.Data();
                            data1.setOpen(data.isOpen());
                            data1.setSort(i + 1);
                            map.put(data.getBaseId(), data1);
                        }
                    mCsParam.setSortMap(map);
                }else
                    mCsParam.setSortMap(new HashMap<>());
                // Persisted under the param's key before the result is returned.
                spObjectUtils.setObject(mCsParam.getPersistenceKey(),mCsParam);
                // Reuses the launching intent, so its other extras go back with the result.
                Intent intent = getIntent();
                intent.putExtra("paramObjectPARAM", mCsParam);
                setResult(Global.IT_RESULT_CODE_CustomSort, intent);
                mThis.finish();
            }
        });
    }

    @Override
    protected void loadDown() {
        // Clears the very list the adapter holds, which is then refilled below.
        if (null!=datas)
            datas.clear();
        if (null!=mCsParam&&null!=mCsParam.getOriginalData()) {
            Map<String, CustomSortParam.Data> sortMap = mCsParam.getSortMap();
            for(BaseCustomSortData data:mCsParam.getOriginalData()) {
                // Works on clones so the original items keep their values when the mode is
                // switched again.
                BaseCustomSortData data1 = data.clone();
                if (null!=data1) {
                    if (!mCsParam.isDefaultSort()) {
                        if (null != sortMap && null != data1) {
                            // A saved entry restores the open flag and position; an item missing
                            // from the map is set open with sort value 100. If sortMap is null,
                            // the clone is added with its own values.
                            CustomSortParam.Data data2 = sortMap.get(data1.getBaseId());
                            if (null != data2) {
                                data1.setOpen(data2.isOpen());
                                data1.setBaseSort(data2.getSort());
                            }else {
                                data1.setOpen(true);
                                data1.setBaseSort(100);
                            }
                        }
                        datas.add(data1);
                    }else {
                        // Default mode opens every item and keeps its cloned sort value.
                        data1.setOpen(true);
                        datas.add(data1);
                    }
                }
            }
        }

        // Orders the rows by BaseCustomSortData's natural ordering.
        Collections.sort(datas);
        // The adapter is in custom mode only when a param exists and default sort is off.
        mAdapter.setDatas(datas,null!=mCsParam&&!mCsParam.isDefaultSort());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Disposing stops the debounced callback from running after the screen is destroyed.
        if (subjectDisposable != null) {
            subjectDisposable.dispose();
        }
        super.onDestroy();
    }
}
