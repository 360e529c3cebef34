package com.renvibex.moldyun.main.capp.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.view.MyRecyclerView;

/**
 * Always five rows. Each row hosts its own nested list, which gets a new DesignItemAdapter on
 * every bind, with the row position passed as num.
 */
public class DesignAdapter extends RecyclerView.Adapter<DesignAdapter.ViewHolder> implements IOnItemMoveListener {
    private Context mCxt;
    public DesignAdapter(Context cxt) {
        mCxt=cxt;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCxt).inflate(R.layout.item_root_capp_design_lv, null, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        LinearLayoutManager manager = new LinearLayoutManager(mCxt);
        viewHolder.recyclerView.setLayoutManager(manager);
        DesignItemAdapter mAdapter = new DesignItemAdapter(mCxt,position);
        viewHolder.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the view order changes. This adapter holds no backing list to reorder.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder{
        private MyRecyclerView recyclerView;
        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView=(MyRecyclerView)itemView.findViewById(R.id.item_cappDesign_root);
        }
    }
}
