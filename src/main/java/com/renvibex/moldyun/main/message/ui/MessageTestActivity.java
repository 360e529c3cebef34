/*
 * Screen with four tappable views that exercise the message store: two insert a sample message
 * under key 1L or 3L, and two read messages back under the same keys, two per page, showing their
 * message ids joined by "-". One BeanMessage is reused for every insert, each tap overwriting its
 * fields before handing it on. The id and page counters live only in this activity instance.
 * findview must run before setEvents, which registers listeners on the views it looks up.
 */
package com.renvibex.moldyun.main.message.ui;

import android.view.View;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.greendao.MessageDaoUtlis;
import com.renvibex.moldyun.greendao.OEEMessage;
import com.renvibex.moldyun.greendao.SystemMessage;
import com.renvibex.moldyun.main.message.bean.BeanMessage;

import java.util.List;

public class MessageTestActivity extends BaseActivity implements View.OnClickListener {

    private TextView mInputOEE;
    private TextView mInputApp;
    private TextView mOutputOEE;
    private TextView mOutputApp;
    private TextView mShowOEE;
    private TextView mShowApp;
    /**
     * Created in init and refilled field by field on each insert tap; both insert branches share
     * this one object.
     */
    private BeanMessage beanOEE;

    /**
     * Each insert uses the current id and then adds one, so OEE inserts get 1000, 1001, … and
     * system inserts start at 2000.
     */
    int oeeId = 1000;
    int sysId = 2000;
    /**
     * Advanced by one after every query tap, even when the page comes back empty, so repeated taps
     * only move forward.
     */
    int oeePageNUM = 1;
    int sysPageNum = 1;

    @Override
    public int setview() {
        return R.layout.activity_message_test;
    }

    @Override
    public void findview() {
        mInputOEE = findViewById(R.id.dao_input_oee);
        mInputApp = findViewById(R.id.dao_input_app);

        mOutputOEE = findViewById(R.id.dao_output_oee);
        mOutputApp = findViewById(R.id.dao_output_app);

        mShowOEE = findViewById(R.id.dao_show_oee);
        mShowApp = findViewById(R.id.dao_show_app);
    }

    @Override
    public void init() {
        beanOEE = new BeanMessage();
    }

    @Override
    public void setEvents() {
        mInputOEE.setOnClickListener(this);
        mInputApp.setOnClickListener(this);

        mOutputOEE.setOnClickListener(this);
        mOutputApp.setOnClickListener(this);
    }

    @Override
    protected void loadDown() {

    }

    @Override
    public void onClick(View view) {
        List<OEEMessage> output;
        switch (view.getId()){
            case R.id.dao_input_oee:{
                beanOEE.setModuleId(1L);
                beanOEE.setMsgType(1);
                beanOEE.setMsgTitle("CNC01停机消息");
                beanOEE.setMsgDody("CNC01加工MDB1024产品时冷却液有堵塞现象");
                beanOEE.setMsgId(oeeId);
                beanOEE.setMessagePicURL("图片地址，连接");
                beanOEE.setBody(" {\n" +
                        "        \"iconUrl\": \"http://xxxxxxxxx\",\n" +
                        "        \"machineId\": \"123456\",\n" +
                        "    }");
                beanOEE.setReceiptTime(System.currentTimeMillis());
                // Stored under key 1L, the key the OEE query branch reads.
                MessageDaoUtlis.getMessageDao().daoInsertOneData(beanOEE,1L);
                oeeId += 1;
                break;
            }

            case R.id.dao_input_app:{
                beanOEE.setModuleId(2L);
                beanOEE.setMsgType(1);
                beanOEE.setMsgTitle("版本更新");
                beanOEE.setMsgDody("APP v1.0.2 更新，新增维修记录和消息推送功能");
                beanOEE.setMsgId(sysId);
                beanOEE.setMessagePicURL("图片地址，连接");
                beanOEE.setBody(" {\n" +
                        "        \"machineId\": \"123456\",\n" +
                        "    }");
                beanOEE.setReceiptTime(System.currentTimeMillis());
                // Stored under key 3L, the key the system query branch reads.
                MessageDaoUtlis.getMessageDao().daoInsertOneData(beanOEE,3L);
                sysId += 1;
                break;
            }

            case R.id.dao_output_oee:{
                // Requests page oeePageNUM with two rows per page under key 1L and casts the
                // result to a list of OEEMessage.
                output = (List<OEEMessage>) MessageDaoUtlis.getMessageDao().daoPagingQuery(oeePageNUM,2,1L);
                String oee = "";
                // A null result leaves the string empty, so the display is cleared.
                if(output != null){
                    for (int i = 0; i < output.size(); i++) {
                       // Every id gets a trailing "-", so ids 1000 and 1001 show as "1000-1001-".
                       oee += output.get(i).getMessageId() + "-";
                    }
                }
                mShowOEE.setText(oee);
                oeePageNUM += 1;
                break;
            }

            case R.id.dao_output_app:{
                List<SystemMessage> output1;
                // Same paging as the OEE branch but under key 3L, with results cast to
                // SystemMessage.
                output1 = (List<SystemMessage>)MessageDaoUtlis.getMessageDao().daoPagingQuery(sysPageNum,2,3L);
                String app = "";
                if(output1 != null){
                    for (int i = 0; i < output1.size(); i++) {
                        app += output1.get(i).getMessageId() + "-";
                    }
                }
                mShowApp.setText(app);
                sysPageNum += 1;
                break;
            }

            default:
                break;
        }
    }
}
