package com.renvibex.moldyun.utils.callback;

import com.renvibex.moldyun.main.common.base.BaseViewHolder;

/**
 * A click on a list row with its kind, its data and its holder.
 */
public interface OnClickWithParamCallBack {
    void onClick(int type, Object object, BaseViewHolder holder);
}
