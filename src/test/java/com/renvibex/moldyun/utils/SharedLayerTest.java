/*
 * Exercises the app's Volley wrapper and the shared user picker against the test server. Requests
 * go through Vollytools.JsonPost with a Heard callback that keeps either the body or the error.
 * Each test then polls done() until one of them arrives, since the reply comes back
 * asynchronously. The picker tests build TaskUserActivity directly with its extras, wait for the
 * server's user list, select through the list rows, and read back the result the activity set.
 */
package com.renvibex.moldyun.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.AppTestBase;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.common.data.TaskUserParam;
import com.renvibex.moldyun.main.common.ui.TaskUserActivity;
import com.renvibex.moldyun.main.personal.bean.BeanServerDetails;
import com.renvibex.moldyun.main.personal.bean.BeanServerDetailsALS;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The network layer and the shared user picker against the stand-in. */
public class SharedLayerTest extends AppTestBase {

    /** What a MyCallback heard: the body, or the error code and message. */
    private static class Heard extends MyCallback<String> {
        /**
         * body stays null until onResponse runs, and error stays null until onError runs.
         */
        String body, error;
        int code;

        @Override
        public void onResponse(String s) {
            body = s;
        }

        @Override
        public void onError(int code, String msg) {
            this.code = code;
            // A null message is stored as an empty string, so done() still turns true when the
            // error carries no text.
            error = msg == null ? "" : msg;
        }

        /**
         * Both fields still null means the request is still in flight.
         */
        boolean done() {
            return body != null || error != null;
        }
    }

    @Test
    public void jsonPostReachesCallbackWithTheParsedBean() throws Exception {
        Activity screen = signedIn();
        BeanServerDetails bean = new BeanServerDetails();
        bean.serverId = 1;
        Heard heard = new Heard();
        Vollytools.getInstance(screen).JsonPost(bean, heard);
        waitUntil(heard::done);

        assertNull(heard.error);
        // getIntCode maps a success code to 1, as SharedRulesTest shows for both 200 and 1.
        assertEquals(1, FastJsonUtils.getIntCode(heard.body));
        BeanServerDetailsALS als = FastJsonUtils.getSingleBean(heard.body, BeanServerDetailsALS.class);
        assertEquals("应用服务器", als.getData().getServerName());
        // The server keeps the parameters of its last call to this path, which proves the bean's
        // field was posted as serverId.
        assertEquals("1", String.valueOf(server.lastParams("front/server/v1/serverDetail.do").get("serverId")));
    }

    @Test
    public void errorReplyReachesOnErrorWithTheAppsMessage() {
        Activity screen = signedIn();
        Vollytools tools = Vollytools.getInstance(screen);
        // An anonymous request pointed at a path the server does not serve, to provoke an error
        // reply.
        BaseBeanRequest unserved = new BaseBeanRequest() {
            @Override
            public String getUrl() {
                return URL_M4.BASEURL + "front/shared/v1/notServed.do";
            }
        };
        Heard heard = new Heard();
        tools.JsonPost(unserved, heard);
        waitUntil(heard::done);

        assertNull(heard.body);
        // The layer reports EMPTY_CODE and its own generic message rather than any text from the
        // server.
        assertEquals(ErrorCodeHelp.EMPTY_CODE, heard.code);
        assertEquals(screen.getString(R.string.generic_error), heard.error);
    }

    @Test
    public void userPickerReturnsTheChosenUser() {
        MainActivity main = signedIn();
        Intent intent = new Intent(main, TaskUserActivity.class);
        intent.putExtra("ItTaskUserTitle", "选择人员");
        intent.putExtra("ItTaskUserChoiceType", true);
        TaskUserActivity picker = Robolectric.buildActivity(TaskUserActivity.class, intent).setup().get();
        ListView list = picker.findViewById(R.id.taskUser_userList);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        View row = null;
        // The adapter builds each row fresh on every call, so the row is searched for by name
        // among the views it returns.
        for (int i = 0; i < list.getAdapter().getCount() && row == null; i++) {
            View v = list.getAdapter().getView(i, null, list);
            TextView name = v.findViewById(R.id.item_contacts_name);
            if (name != null && "李四".contentEquals(name.getText())) row = v;
        }
        assertNotNull("李四 listed from the department tree", row);
        row.findViewById(R.id.item_contacts_ck_rv).performClick();
        picker.findViewById(R.id.taskUser_confirm).performClick();

        ShadowActivity shadow = shadowOf(picker);
        // The picker answers with result code 13 and puts the TaskUserParam under paramObject.
        assertEquals(13, shadow.getResultCode());
        TaskUserParam chosen = (TaskUserParam) shadow.getResultIntent().getSerializableExtra("paramObject");
        assertEquals(1, chosen.getSeleUserData().size());
        assertEquals("李四", chosen.getSeleUserData().get(0).getName());
        // 12 is the user id the server holds for this user.
        assertEquals(12L, chosen.getSeleUserData().get(0).getUserId());
    }

    @Test
    public void selectAllWhileSearchingPicksOnlyTheMatches() {
        MainActivity main = signedIn();
        Intent intent = new Intent(main, TaskUserActivity.class);
        intent.putExtra("ItTaskUserChoiceType", true);
        TaskUserActivity picker = Robolectric.buildActivity(TaskUserActivity.class, intent).setup().get();
        ListView list = picker.findViewById(R.id.taskUser_userList);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ((EditText) picker.findViewById(R.id.taskUser_search)).setText("李四");
        // The filter must leave exactly one row before select-all is pressed.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // Select-all while filtered must choose only the row shown, not every user that was
        // loaded.
        picker.findViewById(R.id.icon_tv_right2).performClick();
        picker.findViewById(R.id.taskUser_confirm).performClick();

        TaskUserParam chosen = (TaskUserParam) shadowOf(picker).getResultIntent().getSerializableExtra("paramObject");
        assertEquals(1, chosen.getSeleUserData().size());
        assertEquals("李四", chosen.getSeleUserData().get(0).getName());
    }
}
