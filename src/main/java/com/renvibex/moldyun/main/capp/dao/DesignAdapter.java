/*
 * Feeds a fixed list of rows. Each row's nested list is set up in `onBindViewHolder`, and drag
 * moves are handled by `onItemMove`. `mOrder` keeps, for each current position, the row it started
 * as, so content follows a row after it is moved.
 */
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
 * every bind, with the row's original position passed as num.
 */
public class DesignAdapter extends RecyclerView.Adapter<DesignAdapter.ViewHolder> implements IOnItemMoveListener {
    private Context mCxt;
    /**
     * Maps each current position to an original row; its length must stay equal to `getItemCount`.
     */
    private int[] mOrder = {0, 1, 2, 3, 4};
    public DesignAdapter(Context cxt) {
        mCxt=cxt;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCxt).inflate(R.layout.item_root_capp_design_lv, null, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // A fresh layout manager is set on each bind along with the new adapter.
        LinearLayoutManager manager = new LinearLayoutManager(mCxt);
        viewHolder.recyclerView.setLayoutManager(manager);
        DesignItemAdapter mAdapter = new DesignItemAdapter(mCxt,mOrder[position]);
        viewHolder.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Reorder the original row positions so rebinding keeps the moved content.
        int moved = mOrder[fromPosition];
        // Moving down shifts the rows in between up one; e.g. moving 1 to 3 turns {0,1,2,3,4} into
        // {0,2,3,3,4}, and the line after the if sets slot 3 to 1, giving {0,2,3,1,4}.
        if (fromPosition < toPosition) {
            System.arraycopy(mOrder, fromPosition + 1, mOrder, fromPosition, toPosition - fromPosition);
        } else {
            // Moving up shifts the rows in between down one; e.g. moving 3 to 1 turns {0,1,2,3,4}
            // into {0,1,1,2,4}, then slot 1 gets 3.
            System.arraycopy(mOrder, toPosition, mOrder, toPosition + 1, fromPosition - toPosition);
        }
        mOrder[toPosition] = moved;
        // Only notifies the move, so the rows are not rebound until they are bound again later.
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
