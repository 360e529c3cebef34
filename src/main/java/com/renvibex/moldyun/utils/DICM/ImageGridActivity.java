/*
 * Shows server pictures from the launching Intent in a two-column grid and opens
 * ImageZoomshowActivity at the tapped picture. init turns each BeanFileData into a BitmapData
 * built from its file id with the flag true, copying its URL, alias name and time. loadDown passes
 * that list to the adapter and to the zoom screen. The list is filled in init and read in
 * loadDown, so loadDown depends on init having run first.
 */
package com.renvibex.moldyun.utils.DICM;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a part or process ("paramListForFile", a
 * list of BeanFileData) in a two-column grid under the title "paramString"; a tap opens the
 * read-only zoom view.
 */
public class ImageGridActivity extends BaseActivity {
    private ImageView ivBack;
    private TextView title;
    private RecyclerView recyclerView;
    /**
     * Declared as an ArrayList so it can be put into the Intent as a Serializable extra.
     */
    private final List<BitmapData> bitmapList = new ArrayList<>();

    @Override
    public int setview() {
        return R.layout.activity_image_grid;
    }

    @Override
    public void findview() {
        ivBack = findViewById(R.id.iv_back);
        title = findViewById(R.id.iv_left);
        recyclerView = findViewById(R.id.image_grid_rv);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        title.setText(intent.getStringExtra("paramString"));
        // Unchecked cast: the extra is taken to be a List of BeanFileData. A missing extra leaves
        // the grid empty.
        List<BeanFileData> files = (List<BeanFileData>) intent.getSerializableExtra("paramListForFile");
        if (files != null) {
            for (BeanFileData f : files) {
                BitmapData b = new BitmapData(String.valueOf(f.getFileId()), true);
                b.setNetUrl(f.getNetUrl());
                b.setAliasName(f.getAliasName());
                b.setFileTime(f.getTime());
                bitmapList.add(b);
            }
        }
    }

    @Override
    protected void loadDown() {
        // The adapter gets its data through a static setter, which is called before the adapter is
        // built.
        ImageGridAdapter.setBitmapList(bitmapList);
        ImageGridAdapter adapter = new ImageGridAdapter(this);
        adapter.setListener(position -> {
            Intent intent = new Intent(this, ImageZoomshowActivity.class);
            // The tapped position is stored as an int extra; showType 9003 is passed as it stands.
            intent.putExtra("showPic", (int) position);
            intent.putExtra("showType", 9003);
            // The whole list is sent together with the tapped index in showPic.
            intent.putExtra("paramList", (Serializable) bitmapList);
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setEvents() {
        ivBack.setOnClickListener(v -> finish());
    }
}
