/*
 * Base RecyclerView holder whose subclasses look up a row's child views by id.
 */
package com.renvibex.moldyun.main.common.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails only where the result is
     * used.
     */
    public <T extends View> T getView(int id) {
        return (T) itemView.findViewById(id);
    }
}
