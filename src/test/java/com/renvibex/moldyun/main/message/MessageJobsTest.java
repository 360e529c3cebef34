/*
 * Covers the messages tab, the message list that a push opens, and the subscription settings, all
 * against the test server. Tests drive the screens with clicks and Robolectric shadows, then check
 * the rows, the hints, the toasts and the request parameters. Tests that change the server's
 * messages or modules copy them first and put them back in a finally block, so later tests start
 * from the same seed.
 */
package com.renvibex.moldyun.main.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.login.CoreTestBase;
import com.renvibex.moldyun.main.message.bean.BeanMessageModlueALS;
import com.renvibex.moldyun.main.message.ui.MessageFragment;
import com.renvibex.moldyun.main.message.ui.MessageListActivity;
import com.renvibex.moldyun.main.message.ui.MessageModlueActivity;
import com.renvibex.moldyun.main.message.ui.MessageSetActivity;
import com.renvibex.moldyun.main.message.ui.MessageTypeSubActivity;
import com.renvibex.moldyun.main.message.ui.SubscriptionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The messages tab, a module's messages opened from a push, and the subscription settings. */
public class MessageJobsTest extends CoreTestBase {

    /** A message row shows its title over its body. */
    private static final String STOP = "设备停机提醒" + System.lineSeparator() + "1号机台已停机",
            APPROVAL = "审批提醒" + System.lineSeparator() + "您有一条待审批的申请";

    /**
     * Switches to the messages tab with its radio button and returns the MessageFragment's list.
     */
    private RecyclerView messagesTab(MainActivity main) {
        main.findViewById(R.id.main_rb_message).performClick();
        return fragment(main, MessageFragment.class).getView().findViewById(R.id.messageList_xrlv);
    }

    /** Long-presses a row as a finger does, for the list's popup menu. */
    private static void longPress(RecyclerView rv, View row) {
        // Uses the centre of the row; its left and top are measured in the RecyclerView, which
        // receives the event.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Only a down event is sent and no up event follows, so idling the main looper for a
        // second lets the long-press timeout fire.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theMessagesTabListsTheMessagesAndDeletesOneByLongPress() {
        // Snapshot of the seeded messages, restored in the finally block after the delete.
        List<Map<String, Object>> seed = new ArrayList<>(server.records("messages"));
        try {
            MainActivity main = signedIn();
            RecyclerView list = messagesTab(main);
            View stop = rowWithText(list, STOP);
            assertTrue(hasText(stop, "设备管理"));
            rowWithText(list, APPROVAL);
            longPress(list, stop);
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Clicks the first TextView in the popup's content, the entry that triggers the
            // delete.
            find(menu.getContentView(), android.widget.TextView.class).performClick();
            // One of the two seeded messages remains on the server.
            waitUntil(() -> server.records("messages").size() == 1);
            // The delete request names the stop message's send id.
            assertEquals("2001", param("front/msgSend/v1/message/delete.do", "msgSendId"));
            waitUntil(() -> list.getAdapter().getItemCount() == 1);
            // A layout pass refreshes the list's child views before they are searched for the
            // deleted row.
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) assertFalse(hasText(list.getChildAt(i), STOP));
        } finally {
            server.records("messages").clear();
            server.records("messages").addAll(seed);
        }
    }

    @Test
    public void aPushedMessageOpensItsModulesMessages() {
        signedIn();
        // The messageBody extra carries a push's JSON, with module id 4, as MainActivity receives
        // it.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("messageBody", "{\"moduleId\":4,\"msgModuleName\":\"设备管理\",\"msgTitle\":\"设备停机提醒\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        MessageListActivity module = next(main);
        // The module name from the push becomes the list title.
        assertEquals("设备管理", shown(module, R.id.title_name));
        RecyclerView list = module.findViewById(R.id.messageList_xrlv);
        rowWithText(list, STOP);
        // Messages are queried for the pushed module's id only, so the approval message from the
        // other module is absent.
        assertEquals("4", param("front/msgSend/v1/message/query.do", "moduleId"));
        for (int i = 0; i < list.getChildCount(); i++) assertFalse(hasText(list.getChildAt(i), APPROVAL));
    }

    @Test
    public void aMessageWayIsSubscribedFromTheModuleAndTypeSettings() {
        // The settings flow runs with the notification permission already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = signedIn();
        messagesTab(main);
        fragment(main, MessageFragment.class).getView().findViewById(R.id.title_right).performClick();
        MessageModlueActivity modules = next(main);
        View approval = rowWithText(modules.findViewById(R.id.message_Rlv), "审批");
        approval.findViewById(R.id.messageModlueItem).performClick();
        MessageTypeSubActivity types = next(modules);
        assertEquals("审批", shown(types, R.id.title_name));
        rowWithText(types.findViewById(R.id.messageType_NoticeInfoRlv), "审批提醒").findViewById(R.id.item_root).performClick();
        MessageSetActivity set = next(types);
        assertEquals("审批提醒", shown(set, R.id.title_name));
        rowWithText(set.findViewById(R.id.msgTypeSet_way), "短信").findViewById(R.id.item_NoticeWay_WayOFF).performClick();
        waitUntil(() -> "短信-开通成功".equals(latestToast()));
        // Turning SMS on finishes the set screen with result code 11.
        assertEquals(11, shadowOf(set).getResultCode());
        // The result is handed back to the types screen by hand through its shadow, as Android
        // would on return.
        shadowOf(types).receiveResult(set.getIntent(), 11, null);                    // the types reload with the new way
        RecyclerView typeList = types.findViewById(R.id.messageType_NoticeInfoRlv);
        // Each check lays the list out again, until the first type lists both the app and SMS
        // ways.
        waitUntil(() -> { layout(typeList); return typeList.getChildCount() > 0 && hasText(typeList.getChildAt(0), "APP、短信"); });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aWayCheckedInAModulesSubscriptionsIsSaved() {
        Map<String, Object> module = server.records("msgModules").get(0);
        // Digs out the SMS way, entry 1 of the first message type of the first module, and turns
        // it off; the old value is kept so the finally block can restore it.
        Map<String, Object> sms = ((List<Map<String, Object>>) ((List<Map<String, Object>>) module.get("sysMsgTypeList")).get(0).get("subscribeTypeEnum")).get(1);
        Object before = sms.put("status", 0);
        try {
            signedIn();
            // A JSON round trip turns the raw record map into the DataBean type that the
            // subscription screen reads from its extra.
            Intent open = new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class)
                    .putExtra(Global.IT_SUBSCRIPTION_TO_DETAILS, JSON.parseObject(JSON.toJSONString(module), BeanMessageModlueALS.DataBean.class));
            SubscriptionActivity sub = Robolectric.buildActivity(SubscriptionActivity.class, open).setup().get();
            ListView types = sub.findViewById(R.id.message_xListView);
            // The shadow creates the ListView's item views, which are not built by layout here;
            // the nested ways list needs the same step.
            shadowOf(types).populateItems();
            ListView ways = types.getChildAt(0).findViewById(R.id.subMsg_list);
            shadowOf(ways).populateItems();
            for (int i = 0; i < ways.getChildCount(); i++)
                if (hasText(ways.getChildAt(i), "短信")) ways.getChildAt(i).findViewById(R.id.subMsgItem_status).performClick();
            waitUntil(() -> "短信-开通".equals(latestToast()));
            // The server record for the SMS way is switched on.
            assertEquals("true", String.valueOf(sms.get("status")));
        } finally {
            sms.put("status", before);
        }
    }

    @Test
    public void noSubscribableModuleShowsTheNoDataHint() {
        List<Map<String, Object>> seed = new ArrayList<>(server.records("msgModules"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        try {
            MainActivity main = signedIn();
            // The modules are cleared only after sign-in, so the modules screen receives an empty
            // list.
            server.records("msgModules").clear();
            messagesTab(main);
            fragment(main, MessageFragment.class).getView().findViewById(R.id.title_right).performClick();
            MessageModlueActivity modules = next(main);
            waitUntil(() -> modules.findViewById(R.id.include_hint).getVisibility() == View.VISIBLE
                    && !shown(modules, R.id.include_text).isEmpty());
            assertEquals(text(R.string.common_now_nodata), shown(modules, R.id.include_text));
        } finally {
            // The list is empty at this point, so adding the seed back restores it.
            server.records("msgModules").addAll(seed);
        }
    }

    @Test
    public void refreshingTheTabToNoMessagesShowsTheHintNotTheOldOnes() {
        List<Map<String, Object>> seed = new ArrayList<>(server.records("messages"));
        try {
            MainActivity main = signedIn();
            RecyclerView list = messagesTab(main);
            rowWithText(list, STOP);
            server.records("messages").clear();
            MessageFragment tab = fragment(main, MessageFragment.class);
            // onRefresh() is called directly, the same path a pull on the list takes.
            tab.onRefresh();                                                         // as a pull on the list
            View hint = tab.getView().findViewById(R.id.include_hint);
            waitUntil(() -> hint.getVisibility() == View.VISIBLE);
            assertEquals(text(R.string.error_NoMsgTypeSave), ((android.widget.TextView) tab.getView().findViewById(R.id.include_text)).getText().toString());
            // The list is hidden and the old rows are no longer shown.
            assertFalse(list.isShown());
        } finally {
            server.records("messages").clear();
            server.records("messages").addAll(seed);
        }
    }

    @Test
    public void aModuleWithNoMessagesOffersAReloadThatShowsNewOnes() {
        List<Map<String, Object>> seed = new ArrayList<>(server.records("messages"));
        try {
            signedIn();
            Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                    .putExtra("messageBody", "{\"moduleId\":5,\"msgModuleName\":\"质量管理\",\"msgTitle\":\"质检提醒\"}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
            MessageListActivity module = next(main);
            waitUntil(() -> module.findViewById(R.id.include_hint).getVisibility() == View.VISIBLE);
            // A copy of the stop message moved to module 5 gives the reload something to show.
            Map<String, Object> stop = new LinkedHashMap<>(seed.get(0));
            stop.put("moduleId", 5);
            server.records("messages").add(stop);
            tap(module, R.id.include_reload);
            RecyclerView list = module.findViewById(R.id.messageList_xrlv);
            rowWithText(list, STOP);
            // After the reload the list is shown again, with the new row.
            assertTrue(list.isShown());
        } finally {
            server.records("messages").clear();
            server.records("messages").addAll(seed);
        }
    }
}
