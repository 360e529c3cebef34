/*
 * Unit checks of shared widgets and helpers, run under Robolectric without signing in or a server.
 * Each widget test builds a bare Activity, drives the widget, and reads what its callback
 * received. The pickers and the grid dialog are searched through their view trees with find, or
 * with cell, which flushes the main looper before it reads. The remaining tests pin down the
 * string, number, date and JSON-code helpers on edge inputs such as zero, empty, null and
 * malformed values.
 */
package com.renvibex.moldyun.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.main.common.bean.BeanMoldALS;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.topSide.TopRangeValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The date-range picker, the side filter's copy and the rules the screens check input with. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void dateRangePickerReturnsTheChosenRangeAndClearGivesNull() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<List<String>> heard = new ArrayList<>();
        // In the pickerview library the six flags stand for year, month, day, hour, minute and
        // second, so this picker shows dates only.
        boolean[] days = {true, true, true, false, false, false};
        DoubleTimePickerView picker = PickerDialog.initDoubleTimePicker("时间", screen,
                new String[]{"2024-03-01", "2024-03-15"}, days, heard::add);
        picker.show();
        assertTrue(picker.isShowing());
        // find returns both DatePickers in tree order; the second one holds the end date.
        List<View> dates = find(picker.getDialogContainerLayout(), DatePicker.class, null);
        ((DatePicker) dates.get(1)).updateDate(2024, 2, 20);
        find(picker.getDialogContainerLayout(), TextView.class, "确定").get(0).performClick();
        // The callback gets the unchanged start and the new end, both in day-only form.
        assertEquals(Arrays.asList("2024-03-01", "2024-03-20"), heard.get(0));
        assertFalse(picker.isShowing());

        DoubleTimePickerView again = PickerDialog.initDoubleTimePicker("时间", screen,
                new String[]{"2024-03-01", "2024-03-15"}, days, heard::add);
        again.show();
        // Clear still calls back, but with null in place of a list.
        find(again.getDialogContainerLayout(), TextView.class, "清除").get(0).performClick();
        assertEquals(2, heard.size());
        assertNull(heard.get(1));
    }

    @Test
    public void aDateRangeKeepsItsDayPatternWhenATimePickerIsBuiltAfterIt() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<List<String>> heard = new ArrayList<>();
        DoubleTimePickerView range = PickerDialog.initDoubleTimePicker("时间", screen,
                new String[]{"2024-03-01", "2024-03-15"}, new boolean[]{true, true, true, false, false, false}, heard::add);
        // A time picker with a different flag pattern is built between the range picker's creation
        // and its use; the range must still confirm day-only dates.
        PickerDialog.initTimePicker("时间", screen, "2024-03-01 08:30", new boolean[]{true, true, true, true, true, false}, list -> {});
        range.show();
        find(range.getDialogContainerLayout(), TextView.class, "确定").get(0).performClick();
        assertEquals(Arrays.asList("2024-03-01", "2024-03-15"), heard.get(0));
    }

    @Test
    public void singleChoiceGridMovesTheCheckToTheItemTappedNext() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        DialogParam param = new DialogParam();
        List<MultipleChoiceData> items = Arrays.asList(new MultipleChoiceData(1, "待加工"), new MultipleChoiceData(2, "加工中"));
        param.setDialogDatas(items);
        param.setCancel("取消");
        param.setPositive("确定");
        List<List> heard = new ArrayList<>();
        DialogManger.dialogGridSelector(screen, param, null, (datas, dialog, which) -> heard.add(new ArrayList<>(datas)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.showGrid__rcv);
        // After the second cell is tapped the first must be unchecked, so the grid keeps at most
        // one choice.
        cell(grid, 0).performClick();
        cell(grid, 1).performClick();
        assertFalse(cell(grid, 0).isChecked());
        assertTrue(cell(grid, 1).isChecked());
        dialog.findViewById(R.id.showGrid_confirm).performClick();
        // Confirm hands back only the checked item.
        assertEquals(Arrays.asList(items.get(1)), heard.get(0));
    }

    @Test
    public void rangeFieldTakesAValueTypedPastTheMinimumAndRaisesOneLeftBelowIt() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SideMenuData cycle = new SideMenuData("周期", "rangeTestKey", 1005);
        // The field accepts values from 10 to 180.
        cycle.setRangeValue(new int[]{10, 180});
        screen.setContentView(new TopRangeValue(cycle, screen).getTopRangeValueView());
        EditText start = screen.findViewById(R.id.side_lvItem_Edit_start);
        EditText end = screen.findViewById(R.id.side_lvItem_Edit_end);
        start.requestFocus();
        // Typing 5 alone is below the minimum, but typing goes on to 50, which the field keeps
        // because it never lost focus in between.
        start.append("5");
        start.append("0");
        assertEquals("50", start.getText().toString());
        end.requestFocus();
        end.append("5");
        // Moving focus away from the end field while it holds 5 raises it to the minimum, 10.
        start.requestFocus();
        assertEquals("10", end.getText().toString());
    }

    @Test
    public void sideFilterCopiesAnnotatedBeans() {
        BeanMoldALS.DataBean mold = new BeanMoldALS.DataBean();
        mold.setMoldId(7001);
        mold.setMoldNo("M-7001");
        // copyList reads the bean's annotations: the key comes from them, the id is moldId as
        // text, and the name is moldNo.
        List<SideSearchData> side = AnnotationUtils.copyList(Arrays.asList(mold));
        assertEquals(1, side.size());
        assertEquals("MoldNoKey", side.get(0).getKey());
        assertEquals("7001", side.get(0).getId());
        assertEquals("M-7001", side.get(0).getName());
        // A null list gives null, not an empty list.
        assertNull(AnnotationUtils.copyList(null));
    }

    @Test
    public void inputChecksAndNumberTexts() {
        // A mobile number is accepted with eleven digits starting with 1; ten digits, a leading 2,
        // or a letter each fail.
        assertTrue(StringUtil.isMobileNo("13900000001"));
        assertFalse(StringUtil.isMobileNo("1390000000"));
        assertFalse(StringUtil.isMobileNo("23900000001"));
        assertFalse(StringUtil.isMobileNo("139000000a1"));
        assertTrue(StringUtil.isEmail("zhangsan@example.com"));
        assertFalse(StringUtil.isEmail("zhangsan@example"));
        assertFalse(StringUtil.isEmail("zhangsan.example.com"));
        // Six characters pass here, and four characters or an empty string fail.
        assertTrue(StringUtil.isPassword("abc123"));
        assertFalse(StringUtil.isPassword("ab12"));
        assertFalse(StringUtil.isPassword(""));

        // ids sent to the server: 0 means none
        assertEquals("", StringUtil.numToStrRemoveZero(0L, false));
        // The boolean chooses what a zero id becomes: false gives an empty string, true gives
        // null.
        assertNull(StringUtil.numToStrRemoveZero(0L, true));
        assertEquals("12", StringUtil.numToStrRemoveZero(12L, true));
        // A zero decimal string gives the fallback that was passed in.
        assertEquals("-", StringUtil.numToStrRemoveZero("0.00", "-"));
        // side-menu ids back to longs
        assertEquals(7001L, StringUtil.stringToLong("7001"));
        // Empty, null and non-numeric text all give 0.
        assertEquals(0L, StringUtil.stringToLong(""));
        assertEquals(0L, StringUtil.stringToLong(null));
        assertEquals(0L, StringUtil.stringToLong("M-7001"));
        // With true, text that is not numeric gives null, so it can be told apart from a real
        // zero.
        assertNull(StringUtil.stringToLong("M-7001", true));
        // the documented grouping pattern gives a number back from 1000 up
        assertEquals(1234.57, BigDecimalUtils.roundToReserveDecimals(1234.567, "###,###.00"), 0);
    }

    @Test
    public void datesShowAsGivenOrNotAtAll() {
        // A date with slashes is given back with dashes, and text that is not a date gives an
        // empty string.
        assertEquals("2024-03-15", DateUtils.getDate("2024/03/15", DateUtils.timeformat));
        assertEquals("", DateUtils.getDate("未定", DateUtils.timeformat));
    }

    @Test
    public void successCode200CountsAsOne() throws Exception {
        // Codes 200 and 1 both become 1, and any other code passes through, e.g. 500.
        assertEquals(1, FastJsonUtils.getIntCode("{\"code\":200,\"data\":[]}"));
        assertEquals(1, FastJsonUtils.getIntCode("{\"code\":1}"));
        assertEquals(500, FastJsonUtils.getIntCode("{\"code\":500,\"message\":\"x\"}"));
    }

    /** The check box of a grid cell, once the grid has laid out what it was told. */
    private static CheckBox cell(RecyclerView grid, int position) {
        // Idling the main looper lets the RecyclerView run its pending layout; without it
        // findViewHolderForAdapterPosition may return null.
        shadowOf(Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_dialog_grid_Name);
    }

    /**
     * Walks the tree depth-first in child order. When text is given, only views whose text equals
     * it match, so type must then be TextView or a subclass for the cast.
     */
    private static List<View> find(View v, Class<?> type, String text) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) found.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(find(((ViewGroup) v).getChildAt(i), type, text));
        return found;
    }
}
