/*
 * Shows a vertical list backed by DesignAdapter whose rows can be reordered by dragging. findview
 * looks up the title bar, list, placeholder, operation bar, no-data hint and side drawer views.
 * init then sets the title icons, installs a linear layout manager and the adapter, and attaches
 * an ItemTouchHelper driven by the inner callback. A drag asks the adapter to swap items through
 * IOnItemMoveListener, while a swipe toward the start edge only shows a toast and refreshes the
 * whole list. setEvents and loadDown do nothing.
 */
package com.renvibex.moldyun.main.capp.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.capp.dao.DesignAdapter;
import com.renvibex.moldyun.main.capp.dao.IOnItemMoveListener;
import com.renvibex.moldyun.utils.Tools.ToastUtil;

public class CappDesignActivity extends BaseActivity {


    public CappDesignActivity mThis;
    public ImageView mBack;
    public TextView mTitle;
    public ImageView mChoose;
    public ImageView mMore;
    public RecyclerView mRecyclerView;
    public View mPlaceholder;
    public HorizontalScrollView mOperationbar;
    public RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataReload;
    public RelativeLayout cappDesignRoot;
    private DrawerLayout mDrawer;
    private LinearLayout mNavigationView;

    /**
     * Created in init and also used by the inner callback's swipe handler to refresh the list.
     */
    private DesignAdapter mAdapter;


    /**
     * Only fills the view fields. init dereferences mBack, mChoose, mMore and mRecyclerView, so
     * this must have run first or those calls hit null.
     */
    @Override
    public void findview() {
        mBack = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mChoose = findViewById(R.id.icon_iv_right);
        mMore = findViewById(R.id.icon_iv_right2);
        mRecyclerView = findViewById(R.id.cappDesign_RecyclerView);
        mPlaceholder = findViewById(R.id.basePlaceholder);
        mOperationbar = findViewById(R.id.cappDesign_operationbar);
        mNoDataHint = findViewById(R.id.include_hint);
        mNoDataText = findViewById(R.id.include_text);
        mNoDataReload = findViewById(R.id.include_reload);
        cappDesignRoot = findViewById(R.id.cappDesign_root);

        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);
    }

    @Override
    public void init() {
        // Used below as the context for the layout manager and the adapter.
        mThis = this;

        //设置导航栏图标
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mChoose.setImageResource(R.mipmap.nav_ic_choose);
        mMore.setImageResource(R.mipmap.nav_ic_more);
        // Both right-hand icons are made visible and given images here, but setEvents attaches no
        // click handlers to them.
        mChoose.setVisibility(View.VISIBLE);
        mMore.setVisibility(View.VISIBLE);


        //创建线性布局
        LinearLayoutManager manager = new LinearLayoutManager(mThis, LinearLayoutManager.VERTICAL, false);
        mAdapter = new DesignAdapter(mThis);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);


        // The helper routes long-press drags and swipes on the rows of mRecyclerView to
        // DragItemHelperCallBack.
        ItemTouchHelper helper = new ItemTouchHelper(new DragItemHelperCallBack());
        helper.attachToRecyclerView(mRecyclerView);

    }

    @Override
    public void setEvents() {

    }


    @Override
    protected void loadDown() {

    }

    @Override
    public int setview() {
        return R.layout.activity_capp_design;
    }


    /**
     * Reads the layout manager each time an event arrives rather than assuming one, so the same
     * callback would also serve a grid.
     */
    private class DragItemHelperCallBack extends ItemTouchHelper.Callback {
        /**
         * 设置拖动的方向
         */
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            //判断是两种LayoutManager
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
            }

            // Swiping is allowed only toward the start edge, which is the left edge in a
            // left-to-right layout. Swiping the other way does nothing.
            int swipeFlags = ItemTouchHelper.START;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // These are the adapter positions of the dragged row and the row under it. For
            // example, dragging row 2 over row 3 passes 2 and 3.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // The swap happens only when the adapter implements IOnItemMoveListener; otherwise the
            // drag leaves the data unchanged.
            if (recyclerView.getAdapter() instanceof IOnItemMoveListener) {
                IOnItemMoveListener adapter = (IOnItemMoveListener) recyclerView.getAdapter();
                //执行拖动交换位置操作
                adapter.onItemMove(fromPosition, toPosition);
            }
            // Returning false means ItemTouchHelper does not call onMoved, so the reorder depends
            // entirely on onItemMove above.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            // The message shows the swiped position and the direction constant i. No item is
            // removed from the adapter.
            ToastUtil.showSecurity("移除：" + viewHolder.getAdapterPosition()+"i:  "+i);


            // Rebinds every row from the unchanged data after the swipe.
            mAdapter.notifyDataSetChanged();


        }

        /**
         * Both overrides only call the base implementation, so selection and release keep
         * ItemTouchHelper's default behaviour.
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);


        }
    }
}
