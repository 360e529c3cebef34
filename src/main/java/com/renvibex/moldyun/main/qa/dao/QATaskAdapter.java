/*
 * Renders quality-task rows in a ListView for whichever QaUIType screen is set through setType,
 * which must be called before any row is drawn because almost every branch reads it. Each row
 * shows number, user, a coloured status badge, part info, quantity, time and section. A swipe menu
 * exposes cancel, submit and workflow buttons chosen from the screen type, the status and whether
 * a process instance id exists. Cancel and submit post a request through Vollytools, and on
 * success close the swipe menu and call onRefresh(true) on the host activity. Tapping a row opens
 * an edit or detail activity for result with request code 4.
 */
package com.renvibex.moldyun.main.qa.dao;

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
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.act.ui.ActFlowActivity;
import com.renvibex.moldyun.main.qa.bean.BeanCancelTask;
import com.renvibex.moldyun.main.qa.bean.BeanQATaskListALS;
import com.renvibex.moldyun.main.qa.bean.BeanSubmitTask;
import com.renvibex.moldyun.main.qa.ui.QaApplyEditActivity;
import com.renvibex.moldyun.main.qa.ui.QaApplyQueryDActivity;
import com.renvibex.moldyun.main.qa.ui.QaCauseAnalysisEditActivity;
import com.renvibex.moldyun.main.qa.ui.QaCauseQueryDActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.QamEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class QATaskAdapter extends BaseAdapter {

    /**
     * Held as BaseActivity rather than a plain Context because the adapter calls its onRefresh and
     * startActivityForResult.
     */
    private BaseActivity mCxt;
    private List<BeanQATaskListALS.DataBean> datas;
    /**
     * Picks which bean fields are read (user name, status, process id), which buttons appear,
     * which activity a tap opens and the source code sent with cancel or submit.
     */
    private QamEnum.QaUIType type;

    public void setType(QamEnum.QaUIType type) {
        this.type = type;
    }

    public QATaskAdapter(BaseActivity mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanQATaskListALS.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through getItem; it returns null for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHorld horld = null;
        // Holder pattern: a new row is inflated once and its holder stored as the tag, and
        // recycled rows fetch the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_qa_apply_list_layout, null, false);
            horld = new ViewHorld(convertView);
            convertView.setTag(horld);
        } else {
            horld = (ViewHorld) convertView.getTag();
        }
        BeanQATaskListALS.DataBean bean = datas.get(position);
        horld.No.setText(bean.getErrWorkNo());
        horld.userName.setText(bean.getUserName(type));
        QamEnum.QAStatus status = QamEnum.QAStatus.getQAStatus(bean.getTaskStatus(type));
        // setStatus also handles a null status, which clears the badge.
        setStatus(horld, status);

        if (StringUtil.isNotNUllEmpty(bean.getItemListtr())) {
            horld.partInfo.setText(bean.getItemListtr());
            horld.partInfo.setVisibility(View.VISIBLE);
        } else {
            // The text is still set before hiding, so the view holds the current bean's value
            // either way.
            horld.partInfo.setText(bean.getItemListtr());
            horld.partInfo.setVisibility(View.GONE);
        }

        horld.num.setText("： " + bean.getPartInfoNum());
        horld.time.setText(StringUtil.removeStrNull(bean.getApplyTime()));
        horld.section.setText("： " + StringUtil.removeStrNull(bean.getResponsibilitySectionName()));
        // Every action view is reset to GONE first, because a recycled row still carries the
        // visibility left by the bean it showed before.
        horld.slideMark.setVisibility(View.GONE);
        horld.cancel.setVisibility(View.GONE);
        horld.submit.setVisibility(View.GONE);
        horld.workflow.setVisibility(View.GONE);

        // Only the application and cause-analysis screens can offer cancel and submit; the two
        // query screens skip this block.
        if ((type.getCode() == QamEnum.QaUIType.品质异常申请.getCode())
                || QamEnum.QaUIType.异常原因分析.getCode() == type.getCode()) {
            if (((status == QamEnum.QAStatus.AUDIT_RETURN) || (status == QamEnum.QAStatus.SAVE))) {
                horld.slideMark.setVisibility(View.VISIBLE);
                switch (type) {
                    case 品质异常申请:
                        horld.submit.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // With SAVE, AUDIT_RETURN or TO_BE_ANALYSED on either of these screens, the mark,
            // cancel and submit are all shown; for example, a TO_BE_ANALYSED task on the
            // cause-analysis screen gets all three.
            if ((status == QamEnum.QAStatus.AUDIT_RETURN) || (status == QamEnum.QAStatus.SAVE)
                    || status == QamEnum.QAStatus.TO_BE_ANALYSED) {
                horld.slideMark.setVisibility(View.VISIBLE);
                horld.cancel.setVisibility(View.VISIBLE);
                horld.submit.setVisibility(View.VISIBLE);
            }

            ViewHorld finalHorld = horld;
            // While the menu is open the mark becomes INVISIBLE, and it returns when the menu
            // closes. The GONE check stops rows that offer no actions from gaining a mark.
            horld.swpm.setSwOpenItemMonitor(isOpen -> {
                if (finalHorld.slideMark.getVisibility() != View.GONE) {
                    finalHorld.slideMark.setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }

        // On every screen type, a non-empty process instance id shows the workflow button and the
        // slide mark, whatever the status.
        if (StringUtil.isNotNUllEmpty(bean.getProcInstId(type))) {
            horld.slideMark.setVisibility(View.VISIBLE);
            horld.workflow.setVisibility(View.VISIBLE);
        }

        // The lambdas need an effectively final copy because horld is reassigned above.
        ViewHorld finalHorld1 = horld;
        horld.cancel.setOnClickListener(v -> cancel(bean, finalHorld1.swpm));
        horld.submit.setOnClickListener(v -> submit(bean, finalHorld1.swpm));

        horld.workflow.setOnClickListener(v -> {
            Intent intent = new Intent(mCxt, ActFlowActivity.class);
            intent.putExtra("actProcInstId", bean.getProcInstId(type));
            mCxt.startActivity(intent);
        });

        // Editable statuses open the edit screen and all other statuses open the read-only detail
        // screen. The query screens always open detail.
        horld.root.setOnClickListener(v -> {
            Intent intent = null;
            switch (type) {
                case 品质异常申请:
                    if ((status == QamEnum.QAStatus.SAVE || status == QamEnum.QAStatus.AUDIT_RETURN)) {
                        intent = new Intent(mCxt, QaApplyEditActivity.class);
                    } else {
                        intent = new Intent(mCxt, QaApplyQueryDActivity.class);
                    }

                    break;
                case 异常原因分析:
                    if (status == QamEnum.QAStatus.SAVE || status == QamEnum.QAStatus.AUDIT_RETURN || status == QamEnum.QAStatus.TO_BE_ANALYSED) {
                        intent = new Intent(mCxt, QaCauseAnalysisEditActivity.class);
                    } else {
                        intent = new Intent(mCxt, QaCauseQueryDActivity.class);
                    }
                    break;
                case 品质异常查询:
                    intent = new Intent(mCxt, QaApplyQueryDActivity.class);
                    break;
                case 异常原因分析查询:
                    intent = new Intent(mCxt, QaCauseQueryDActivity.class);
                    break;
            }
            // A type outside the four handled cases leaves no target, so the tap does nothing.
            if (intent == null) return;

            intent.putExtra("paramLongId", bean.getTaskId());
            // The host receives request code 4 when the opened screen finishes.
            mCxt.startActivityForResult(intent, 4);
        });

        return convertView;
    }

    /**
     * Sends the screen's source code and the task id as a string. The loading dialog is dismissed
     * in both the error and the response callbacks.
     */
    private void submit(BeanQATaskListALS.DataBean data, SwipeMenuLayout swpm) {
        BeanSubmitTask task = new BeanSubmitTask();
        task.source = type.getCode();
        task.taskIds = StringUtil.removeLongNull(data.getTaskId()) + "";

        DialogManger.showLoadingDialog(mCxt, AppUtil.getRessString(R.string.now_submit));
        Vollytools.getInstance(mCxt).JsonPost(task, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    // Only the success code triggers the toast, the menu close and the refresh.
                    // Any other code just leaves the dialog dismissed.
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        swpm.quickClose();
                        // Asks the host activity to reload, which redraws this list with the new
                        // statuses.
                        mCxt.onRefresh(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as submit, but it posts a BeanCancelTask.
     */
    private void cancel(BeanQATaskListALS.DataBean data, SwipeMenuLayout swpm) {
        BeanCancelTask task = new BeanCancelTask();
        task.source = type.getCode();
        task.taskIds = StringUtil.removeLongNull(data.getTaskId()) + "";

        DialogManger.showLoadingDialog(mCxt, AppUtil.getRessString(R.string.now_submit));
        Vollytools.getInstance(mCxt).JsonPost(task, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        swpm.quickClose();
                        mCxt.onRefresh(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Paints the status text and both dots with the colour string carried by the status.
     */
    private void setStatus(ViewHorld horld, QamEnum.QAStatus status) {

        // A null status clears the status text and dots.
        if (status == null) {
            horld.status.setText("");
            ((GradientDrawable) horld.bigDot.getBackground().mutate()).setColor(Color.TRANSPARENT);
            ((GradientDrawable) horld.smallDot.getBackground().mutate()).setColor(Color.TRANSPARENT);
            return;
        }
        horld.status.setText(status.getName());
        horld.status.setTextColor(Color.parseColor(status.getColor()));
        GradientDrawable bigDotBgd = (GradientDrawable) horld.bigDot.getBackground().mutate();
        bigDotBgd.setColor(Color.parseColor(status.getColor()));
        // An alpha of 51 out of 255 is 20% opacity, so the big dot shows as a faint tint while the
        // small dot keeps full colour.
        bigDotBgd.setAlpha(51);
        GradientDrawable smallDotBgd = (GradientDrawable) horld.smallDot.getBackground().mutate();
        smallDotBgd.setColor(Color.parseColor(status.getColor()));
    }

    /**
     * Caches one row's views so that recycled rows skip the findViewById lookups.
     */
    protected class ViewHorld {
        LinearLayout root;
        TextView No;
        TextView userName;
        TextView status;
        TextView partInfo;//零件信息
        TextView num;//数量
        TextView section;//责任工段
        TextView time;//时间
        TextView cancel;//作废
        TextView submit;//提交
        TextView workflow;//流程
        ImageView slideMark;
        View bigDot, smallDot;
        SwipeMenuLayout swpm;

        public ViewHorld(View view) {
            root = view.findViewById(R.id.item_qa_applyM_root);
            No = view.findViewById(R.id.item_qa_applyM_NO);
            userName = view.findViewById(R.id.item_qa_applyM_userName);
            status = view.findViewById(R.id.item_qa_applyM_status);
            partInfo = view.findViewById(R.id.item_qa_applyM_partInfo);
            num = view.findViewById(R.id.item_qa_applyM_num);
            section = view.findViewById(R.id.item_qa_applyM_section);
            time = view.findViewById(R.id.item_qa_applyM_time);
            cancel = view.findViewById(R.id.item_qa_applyM_cancel);
            submit = view.findViewById(R.id.item_qa_applyM_submit);
            workflow = view.findViewById(R.id.item_qa_applyM_workflow);
            bigDot = view.findViewById(R.id.item_qa_applyM_big_dot);
            smallDot = view.findViewById(R.id.item_qa_applyM_dot);
            slideMark = view.findViewById(R.id.item_qa_applyM_slideMark);
            swpm = view.findViewById(R.id.item_qa_applyM_swpm);

        }
    }

}
