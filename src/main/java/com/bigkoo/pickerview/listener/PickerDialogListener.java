package com.bigkoo.pickerview.listener;

import java.util.List;

/**
 * 选择时间回调
 */

public interface PickerDialogListener<T> {
    /**
     * 选择时间回调
     *
     * @param selData 选择的时间
     */
    void SelectData(List<T> selData);
}
