/*
 * Callback interface that hands implementers a choice string together with an Android View.
 */
package com.renvibex.moldyun.utils.sideslip;

import android.view.View;

public interface OutSideOptionListener {
    void onClick(String choice, View view);
}
