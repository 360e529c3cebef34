/*
 * Nested list adapter whose row count depends only on `num`. Its rows are inflated but nothing is
 * bound to them.
 */
package com.renvibex.moldyun.main.capp.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;

public class DesignItemAdapter extends RecyclerView.Adapter<DesignItemAdapter.ViewHolder> {
    private Context mCxt;       //上下文
    private int num=0;
    /**
     * With this constructor `num` stays 0, so the list has one row.
     */
    public DesignItemAdapter(Context cxt) {
        mCxt=cxt;
    }
    public DesignItemAdapter(Context cxt, int num) {
        mCxt=cxt;
        this.num=num;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCxt).inflate(R.layout.item_capp_design_lv, null, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

    }

    @Override
    public int getItemCount() {
        // For example, `num` 0 or 3 gives one row, while 1, 2 or 4 gives two.
        return num%3==0?1:2;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout root;

        public ViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.item_cappTask_root);
        }
    }

}
