/*
 * Binds the quote-task list rows for MyQuoteTaskActivity. Each row shows quotation fields, a
 * status badge and the action buttons allowed for that status. Start, pause and continue post a
 * BeanQuoteTaskOperate through operate with operationType 0, 1 or 2. Submit first goes through
 * noFinishQuoteSubTask, which asks the server for unfinished subtasks and then posts operationType
 * 3, adding forceSubTaskFinish when the user confirms. A successful operate refreshes the activity
 * and closes the swipe menu held in the shared mSwipe field, which each button sets just before
 * its request.
 */
package com.renvibex.moldyun.main.crm.dao;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.crm.bean.BeanMyQuoteTaskListALS;
import com.renvibex.moldyun.main.crm.bean.BeanNoFinishQuoteSubTask;
import com.renvibex.moldyun.main.crm.bean.BeanNoFinishQuoteSubTaskALS;
import com.renvibex.moldyun.main.crm.bean.BeanQuoteTaskOperate;
import com.renvibex.moldyun.main.crm.ui.MyQuoteTaskActivity;
import com.renvibex.moldyun.main.crm.ui.QuotaionEditActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.CrmEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class MyQuoteTaskListAdapter extends BaseAdapter {
    private MyQuoteTaskActivity mCxt;
    private List<BeanMyQuoteTaskListALS.DataBeanX.DataBean> datas;
    /**
     * Swipe layout of the row whose action button was clicked most recently; operate's success
     * callback closes it, so each click handler must assign it before calling operate or
     * noFinishQuoteSubTask.
     */
    private SwipeMenuLayout mSwipe;

    public MyQuoteTaskListAdapter(MyQuoteTaskActivity mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanMyQuoteTaskListALS.DataBeanX.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not reached before setDatas supplies data.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHorld horld ;
        // The holder is stored as the view's tag so a recycled row reuses its looked-up views;
        // every field below is reset on each call because a recycled view still shows the previous
        // row's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_crm_my_quote_task_layout, null, false);
            horld = new ViewHorld(convertView);
            convertView.setTag(horld);
        } else {
            horld = (ViewHorld) convertView.getTag();
        }

        final BeanMyQuoteTaskListALS.DataBeanX.DataBean bean = datas.get(position);
        horld.No.setText(StringUtil.removeStrNull(bean.getQuotationNo()));
        // The icon is hidden only when taskEditSource is 1, the same value that makes the edit
        // screen open read-only below.
        horld.iv.setVisibility(bean.getTaskEditSource()==1?View.GONE:View.VISIBLE);
        horld.userName.setText(StringUtil.removeStrNull(bean.getOrderCreateUserName()));
        horld.project.setText(StringUtil.removeStrNull(bean.getInformalProjectName()));
        horld.customer.setText(StringUtil.removeStrNull(bean.getInformalCustomerName()));
        horld.type.setText(StringUtil.removeStrNull(CrmEnum.QuotationType.getQuotationType(bean.getQuoteType()).getName()));
        // quoteTaskType must be non-null here; for "2" the label is appended to the type text
        // already set, e.g. the type name followed by the collaborative label in parentheses.
        if (bean.getQuoteTaskType().equals("2")){//协同报价
            horld.type.setText(horld.type.getText()+"("+AppUtil.getRessString(R.string.crm_quoteTask_collaborativeQuotation)+")");
        }
        horld.time.setText(StringUtil.removeStrNull(DateUtils.getDate(bean.getExpenseCost(),DateUtils.timeformat)));
        horld.level.setText(StringUtil.removeStrNull(bean.getLevelName()));
        // levelColor must be a color string that Color.parseColor accepts, such as "#RRGGBB", or
        // the call throws and the row fails to bind.
        horld.levelBg.setBackgroundColor(Color.parseColor(bean.getLevelColor()));
        CrmEnum.QuoteTaskStatus quoteTaskStatus = CrmEnum.QuoteTaskStatus.getQuoteTaskStatus(bean.getTaskStatus());
        setStatus(horld,quoteTaskStatus);

        //根据各状态显示按钮
        horld.start.setVisibility(View.GONE);
        horld.pause.setVisibility(View.GONE);
        horld.mContinue.setVisibility(View.GONE);
        horld.submit.setVisibility(View.GONE);
        horld.slideMark.setVisibility(View.GONE);

        // The five buttons and the slide mark are hidden first so that a recycled row drops the
        // previous status's buttons; any status not listed in the switch leaves them all hidden,
        // which also turns off the slide-mark toggling below.
        switch (quoteTaskStatus){
            case 已指派:
                horld.start.setVisibility(View.VISIBLE);
                horld.slideMark.setVisibility(View.VISIBLE);
                break;
            case 进行中:
                horld.pause.setVisibility(View.VISIBLE);
                horld.submit.setVisibility(View.VISIBLE);
                horld.slideMark.setVisibility(View.VISIBLE);
                break;
            case 审核拒绝:
            case 已暂停:
                horld.mContinue.setVisibility(View.VISIBLE);
                horld.slideMark.setVisibility(View.VISIBLE);
                break;
        }
        //开始
        horld.start.setOnClickListener(v->{
            BeanQuoteTaskOperate operate = new BeanQuoteTaskOperate();
            operate.quoteTaskIds = bean.getCrmQuoteTaskId();
            operate.operationType = 0;
            // Records this row's swipe layout so the success callback closes the menu that was
            // used.
            mSwipe = horld.swipe;
            operate(operate);
        });
        //暂停
        horld.pause.setOnClickListener(v->{
            BeanQuoteTaskOperate operate = new BeanQuoteTaskOperate();
            operate.quoteTaskIds = bean.getCrmQuoteTaskId();
            operate.operationType = 1;
            mSwipe = horld.swipe;
            operate(operate);
        });
        //继续
        horld.mContinue.setOnClickListener(v->{
            BeanQuoteTaskOperate operate = new BeanQuoteTaskOperate();
            operate.quoteTaskIds = bean.getCrmQuoteTaskId();
            operate.operationType = 2;
            mSwipe = horld.swipe;
            operate(operate);
        });
        //提交
        horld.submit.setOnClickListener(v->{
            // Submit does not post operationType 3 directly; the subtask check in
            // noFinishQuoteSubTask decides whether a confirmation is needed first.
            BeanNoFinishQuoteSubTask task = new BeanNoFinishQuoteSubTask();
            task.quoteTaskIds = bean.getCrmQuoteTaskId();
            mSwipe = horld.swipe;
            noFinishQuoteSubTask(task);
        });
        horld.root.setOnClickListener(v->{
            Intent intent = new Intent(mCxt, QuotaionEditActivity.class);
            // For example, taskEditSource 1 with quoteTaskType "1" gives 0, and taskEditSource 0
            // with quoteTaskType "1" gives 1.
            intent.putExtra("paramIntStatus",(bean.getTaskEditSource()==1||bean.getQuoteTaskType().equals("2"))?0:1);//不为0则可以编辑
            intent.putExtra("paramLongId",bean.getCrmQuoteTaskId());
            intent.putExtra("paramIntType",bean.getQuoteType());
            mCxt.startActivity(intent);
        });
        //条目打开监听
        horld.swipe.setSwOpenItemMonitor(item->{
            // A GONE mark means the status offers no actions, so it stays hidden; otherwise it
            // becomes INVISIBLE while the callback flag is true and VISIBLE when it is false,
            // keeping its layout space.
            if (horld.slideMark.getVisibility() == View.GONE){
                return;
            }
            horld.slideMark.setVisibility(item?View.INVISIBLE:View.VISIBLE);
        });
        return convertView;
    }

    /**
     * Posts the operation and reacts only to a response whose code equals Global.JSON_NET_SUCC: it
     * shows a toast, asks the activity to reload the list, then closes mSwipe. Other codes,
     * network errors and parse exceptions produce no visible feedback.
     */
    private void operate(BeanQuoteTaskOperate bean) {
        Vollytools.getInstance(mCxt).JsonPost(bean,new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC){
                        ToastUtil.showSecurity(R.string.operationSucc);
                        mCxt.adapterOnRefresh();//刷新页面
                        mSwipe.quickClose();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    //提交 - 查看是否存在未完成的子任务
    public void noFinishQuoteSubTask(BeanNoFinishQuoteSubTask bean) {
        // The posted bean carries the task id; the response's data list holds the unfinished
        // subtasks found for it.
        Vollytools.getInstance(mCxt).JsonPost(bean,new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC){
                        BeanNoFinishQuoteSubTaskALS singleBean = FastJsonUtils.getSingleBean(response, BeanNoFinishQuoteSubTaskALS.class);
                        final BeanQuoteTaskOperate operate = new BeanQuoteTaskOperate();
                        operate.quoteTaskIds = bean.quoteTaskIds;
                        operate.operationType = 3;
                        // A null bean, null data or empty list counts as no unfinished subtasks,
                        // and the submit is posted at once without forceSubTaskFinish.
                        if (singleBean != null && singleBean.getData() != null && singleBean.getData().size() > 0){
                            DialogParam param = new DialogParam();
                            param.setTitle(AppUtil.getRessString(R.string.common_hint));
                            param.setContent(AppUtil.getRessString(R.string.crm_hint_noFinishQuoteSubTask));
                            param.setBackCancel(false);
                            param.setOutCancel(false);
                            param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                            param.setPositive(AppUtil.getRessString(R.string.common_confirm));
                            // The dialog is dismissed for either button, but only the positive
                            // button sets forceSubTaskFinish and submits; cancel drops the submit
                            // entirely.
                            DialogManger.showNormalDialog(mCxt, param, (v,d,w)->{
                                d.dismiss();
                                if (w == DialogInterface.BUTTON_POSITIVE){
                                    operate.forceSubTaskFinish = true;
                                    operate(operate);
                                }
                            });
                        }else {
                            operate(operate);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    /**
     * A null status returns before touching the views, so the badge text and dot colors stay as
     * they were.
     */
    private void setStatus(ViewHorld horld,CrmEnum.QuoteTaskStatus status) {
        if (status == null){
            return;
        }
        horld.status.setText(status.getName());
        horld.status.setTextColor(Color.parseColor(status.getColor()));
        // mutate() gives this view its own drawable state, so tinting one row's dot does not
        // recolor other views built from the same background resource.
        GradientDrawable viewTag = (GradientDrawable) horld.bigDot.getBackground().mutate();
        viewTag.setColor(Color.parseColor(status.getColor()));
        // An alpha of 51 out of 255 is about 20% opacity, so the big dot is a faint halo of the
        // status color behind the fully colored small dot.
        viewTag.setAlpha(51);
        GradientDrawable viewTag2 = (GradientDrawable) horld.smallDot.getBackground().mutate();
        viewTag2.setColor(Color.parseColor(status.getColor()));
    }

    /**
     * Holds the row's child views, found once when the layout is inflated and reused through the
     * view tag.
     */
    protected class ViewHorld{
        SwipeMenuLayout swipe;
        LinearLayout root;
        TextView No;
        ImageView iv;
        TextView userName;
        TextView status;
        TextView project;
        TextView customer;
        TextView type;
        TextView level;
        TextView time;
        View bigDot,smallDot,levelBg;
        TextView start,pause,mContinue,submit;
        ImageView slideMark;

        public ViewHorld(View v) {
            swipe = (SwipeMenuLayout) v.findViewById(R.id.item_myQuote_swipe);
            root = (LinearLayout) v.findViewById(R.id.item_myQuote_root);
            No = (TextView) v.findViewById(R.id.item_myQuote_NO);
            iv = (ImageView) v.findViewById(R.id.item_myQuote_iv);
            userName = (TextView) v.findViewById(R.id.item_myQuote_userName);
            status = (TextView) v.findViewById(R.id.item_myQuote_status);
            project = (TextView) v.findViewById(R.id.item_myQuote_project);
            customer = (TextView) v.findViewById(R.id.item_myQuote_customer);
            type = (TextView) v.findViewById(R.id.item_myQuote_type);
            level = (TextView) v.findViewById(R.id.item_myQuote_level);
            time = (TextView) v.findViewById(R.id.item_myQuote_time);
            bigDot = v.findViewById(R.id.item_myQuote_big_dot);
            smallDot = v.findViewById(R.id.item_myQuote_dot);
            levelBg = v.findViewById(R.id.item_myQuote_level_bg);
            start = (TextView) v.findViewById(R.id.item_myQuote_startWork);
            pause = (TextView) v.findViewById(R.id.item_myQuote_pause);
            mContinue = (TextView) v.findViewById(R.id.item_myQuote_continue);
            submit = (TextView) v.findViewById(R.id.item_myQuote_submit);
            slideMark = (ImageView) v.findViewById(R.id.item_myQuote_slideMark);
        }
    }
}
