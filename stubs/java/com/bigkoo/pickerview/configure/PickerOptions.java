// Stand-in for Android-PickerView (library not served by any registry): the values the builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeCancelListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnTimeCancelListener timeCancelListener;
    public OnOptionsSelectListener optionsSelectListener;

    /** One row of wheels per date; the double picker gets two. */
    public List<Calendar> dates = new ArrayList<>();
    /** year, month, day, hour, minute, second */
    public boolean[] type = {true, true, true, false, false, false};
    public String titleText = "";
    public String cancelText;
    public String submitText = "确定";
    /** 2: the cancel button clears (hands an empty date list to the select listener). */
    public int cancelButtonType;
    public boolean disableClear;
    public boolean isDialog;

    public int titleColor = Color.BLACK;
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = Color.WHITE;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;

    // Kept as given; the plain dialog draws no wheel styling.
    public int contentTextSize;
    public int dividerColor;
    public int textColorCenter;
    public int backgroundId;
    public float lineSpacingMultiplier;
    public boolean centerLabel;
    public boolean restoreItem;

    public int option1, option2, option3;
    public String label1, label2, label3;
}
