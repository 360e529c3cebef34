/*
 * Binds a list of CRM business orders into swipeable rows, each showing order number, person,
 * project, customer, quote version, update time and a coloured status badge. getView reuses row
 * views through a ViewHorld tag, then uses the order status to decide which swipe actions (delete,
 * update version, close) and which enable toggle to show. Row taps and update version open
 * OrderEditActivity, and close opens CloseOrderActivity, all through startActivityForResult on the
 * host Activity. Delete and the enable toggle post JSON requests through Vollytools; on a success
 * code they change the shared list or the bean and call notifyDataSetChanged so every row is
 * rebound.
 */
package com.renvibex.moldyun.main.crm.dao;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.crm.bean.BeanOrderMListALS;
import com.renvibex.moldyun.main.crm.bean.BeanOrderTaskDelete;
import com.renvibex.moldyun.main.crm.bean.BeanQuotationValidFlag;
import com.renvibex.moldyun.main.crm.ui.CloseOrderActivity;
import com.renvibex.moldyun.main.crm.ui.OrderEditActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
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

/**
 * 订单管理列表的适配器
 */
public class OrderMListAdapter extends BaseAdapter {

    /**
     * Stored by reference from setDatas, so removing an item in deleteTask also removes it from
     * the caller's list; getView, deleteTask and validFlag all index into it.
     */
    private List<BeanOrderMListALS.DataBean> datas;
    /**
     * Kept as an Activity rather than a plain Context because the row actions need
     * startActivityForResult.
     */
    private Activity mCxt;

    public OrderMListAdapter(Activity mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanOrderMListALS.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // Until setDatas is given a list, the list shows no rows.
        return datas == null ? 0 : datas.size();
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
        ViewHorld horld;
        // A row layout is inflated only when there is no recycled view; the holder rides on the
        // view's tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_crm_order_m_layout, null, false);
            horld = new ViewHorld(convertView);
            convertView.setTag(horld);
        } else {
            horld = (ViewHorld) convertView.getTag();
        }
        BeanOrderMListALS.DataBean bean = datas.get(position);
        //订单号
        horld.No.setText(StringUtil.removeStrNull(bean.getBusinessOrderNo()));
        //负责人
        horld.userName.setText(StringUtil.removeStrNull(bean.getUpdateUserName()));
        //项目
        horld.project.setText(StringUtil.removeStrNull(bean.getInformalProjectName()));
        //客户
        horld.customer.setText(StringUtil.removeStrNull(bean.getInformalCustomerName()));
        //报价版本
        horld.version.setText(StringUtil.removeStrNull(bean.getQuotationVersion()));
        //更新时间
        horld.time.setText(StringUtil.removeStrNull(bean.getUpdateTime()));

        // A null status skips both the badge in setStatus and the action switch below, leaving
        // every action hidden.
        CrmEnum.OrderStatus stu = CrmEnum.OrderStatus.getOrderStatus(bean.getStatus());
        setStatus(horld, stu);

        horld.root.setOnClickListener(v -> {
            Intent intent = new Intent(mCxt, OrderEditActivity.class);
            intent.putExtra("paramLongId", bean.getCrmBusinessOrderId());
            // The quotation id is joined with an empty string, so it arrives as a String extra
            // while the order id keeps its own type.
            intent.putExtra("paramLongId2", bean.getCrmQuotationId() + "");
            intent.putExtra("paramIntStatus", bean.getStatus());
            // All three launches use request code 4, so the host's onActivityResult cannot tell
            // them apart by code.
            mCxt.startActivityForResult(intent, 4);
        });
        //设置默认值
        horld.delete.setVisibility(View.GONE);
        // Every action starts hidden because a recycled row still carries the visibility set for
        // the order it showed before; the switch only turns actions on.
        horld.updateVer.setVisibility(View.GONE);
        horld.shoutDown.setVisibility(View.GONE);
        horld.slideMark.setVisibility(View.GONE);
        //禁用为单关闭的时候才展示
        horld.enable.setVisibility(stu == CrmEnum.OrderStatus.LOSE_SINGLE_CLOSED
                || stu == CrmEnum.OrderStatus.WIN_SINGLE_CLOSED ? View.VISIBLE : View.GONE);
        // The checkbox is rebuilt from the bean on each bind: validFlag 1 is checked and any other
        // value is unchecked.
        horld.enable.setChecked(bean.getValidFlag() == 1);
        //根据当前订单状态进行状态切换
        if (stu != null) switch (stu) {
            // An order still in audit can be deleted.
            case IN_AUDIT:
                horld.delete.setVisibility(View.VISIBLE);
                horld.slideMark.setVisibility(View.VISIBLE);
                break;
            case QUOTE_PRICES:
                // Deletion while quoting is offered only for the first version "V1" whose task
                // status still equals the code of QuoteTaskStatus.待指派; later versions or assigned
                // tasks show no actions.
                if (bean.getQuotationVersion().equals("V1")) {
                    if (bean.getTaskStatus() == CrmEnum.QuoteTaskStatus.待指派.getCode()) {
                        horld.delete.setVisibility(View.VISIBLE);
                        horld.slideMark.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // A bidding order can get a new quote version or be closed.
            case BIDDING:
                horld.updateVer.setVisibility(View.VISIBLE);
                horld.shoutDown.setVisibility(View.VISIBLE);
                horld.slideMark.setVisibility(View.VISIBLE);
                break;
            // A lost and closed order offers a new version only while enabled. For example, with
            // validFlag 0 the row shows just the checkbox and has no swipe actions or slide mark.
            // WIN_SINGLE_CLOSED and the other statuses keep everything hidden.
            case LOSE_SINGLE_CLOSED:
                if (bean.getValidFlag() == 1) {
                    horld.updateVer.setVisibility(View.VISIBLE);
                    horld.slideMark.setVisibility(View.VISIBLE);
                }
                break;
        }
        //删除
        ViewHorld finalHorld = horld;
        // deleteTask reads the order at the bound position, but removes it by object identity once
        // the server answers.
        horld.delete.setOnClickListener(v -> {
            deleteTask(finalHorld, position);
        });
        //更新版本
        horld.updateVer.setOnClickListener(v -> {
            // The swipe menu is closed before leaving so the row is not left open on return; the
            // extras match the plain row tap.
            finalHorld.swpm.quickClose();
            Intent intent = new Intent(mCxt, OrderEditActivity.class);
            intent.putExtra("paramLongId", bean.getCrmBusinessOrderId());
            intent.putExtra("paramLongId2", bean.getCrmQuotationId() + "");
            intent.putExtra("paramIntStatus", bean.getStatus());
            mCxt.startActivityForResult(intent, 4);
        });
        //关闭工单
        horld.shoutDown.setOnClickListener(v -> {
            finalHorld.swpm.quickClose();
            Intent intent = new Intent(mCxt, CloseOrderActivity.class);
            // The whole bean goes to the close screen instead of single ids.
            intent.putExtra("paramObject", bean);
            mCxt.startActivityForResult(intent, 4);
        });
        //禁用
        horld.enable.setOnClickListener(v -> {
            DialogParam param = new DialogParam();
            param.setTitle(AppUtil.getRessString(R.string.common_hint));
            param.setContent(AppUtil.getRessString(
                    finalHorld.enable.isChecked() ? R.string.crm_areYouSureItIsOn : R.string.crm_areYouSureDisableIt
            ));
            // Back and outside-touch cancelling are turned off, so the result arrives through one
            // of the two buttons handled below.
            param.setBackCancel(false);
            param.setOutCancel(false);
            param.setCancel(AppUtil.getRessString(R.string.common_cancel));
            param.setPositive(AppUtil.getRessString(R.string.common_confirm));
            DialogManger.showNormalDialog(mCxt, param, (tag, dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Sends the already-toggled checkbox state to the server.
                        validFlag(finalHorld, position);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        // Cancel flips the checkbox back to the state stored before the tap.
                        finalHorld.enable.setChecked(!finalHorld.enable.isChecked());
                        break;
                }
                dialog.dismiss();
            });
        });
        //显示或隐藏slideMark
        horld.swpm.setSwOpenItemMonitor(isOpen -> {
            if (finalHorld.slideMark.getVisibility() != View.GONE) {
                finalHorld.slideMark.setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);
            }
        });
        return convertView;
    }

    /**
     * Posts a delete request for one order. onError does nothing, so a failed request leaves the
     * row in place and shows no message.
     */
    private void deleteTask(ViewHorld horld, int position) {
        BeanOrderTaskDelete delete = new BeanOrderTaskDelete();
        BeanOrderMListALS.DataBean item = datas.get(position);
        delete.crmBusinessOrderIds = item.getCrmBusinessOrderId();
        Vollytools.getInstance(mCxt).JsonPost(delete, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    // Only a JSON code equal to Global.JSON_NET_SUCC counts as success; any other
                    // code leaves the list unchanged without feedback. Parse exceptions are just
                    // printed.
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.delete_succ);
                        horld.swpm.quickClose();
                        // Removes the deleted order itself, then rebinds all rows.
                        datas.remove(item);
                        OrderMListAdapter.this.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Paints the status label, the large dot and the small dot in the colour given by the status.
     */
    private void setStatus(ViewHorld horld, CrmEnum.OrderStatus stu) {
        if (stu == null) return;
        //状态
        horld.status.setText(stu.getName());
        horld.status.setTextColor(Color.parseColor(stu.getColor()));
        // mutate() gives this row its own drawable state, so recolouring does not leak into other
        // rows that share the same background resource.
        GradientDrawable gradientDrawable = (GradientDrawable) horld.bigDot.getBackground().mutate();//获取drawable
        gradientDrawable.setColor(Color.parseColor(stu.getColor()));
        // The large dot becomes a faint halo: 255 * .2f = 51.0, cast to alpha 51, while the small
        // dot keeps full opacity.
        gradientDrawable.setAlpha((int) (255 * .2f));
        GradientDrawable gradientDrawable2 = (GradientDrawable) horld.smallDot.getBackground().mutate();//获取drawable
        gradientDrawable2.setColor(Color.parseColor(stu.getColor()));
    }

    /**
     * Caches the row's child views; one instance is created per inflated layout and reused through
     * the view tag.
     */
    protected class ViewHorld {
        LinearLayout root;
        TextView No, userName, status, project, customer, version, time;
        TextView delete;
        TextView updateVer;
        TextView shoutDown;
        CheckBox enable;
        ImageView slideMark;
        SwipeMenuLayout swpm;
        View smallDot, bigDot;

        public ViewHorld(View view) {
            root = view.findViewById(R.id.item_orderM_root);
            No = view.findViewById(R.id.item_orderM_NO);
            userName = view.findViewById(R.id.item_orderM_userName);
            status = view.findViewById(R.id.item_orderM_status);
            project = view.findViewById(R.id.item_orderM_project);
            customer = view.findViewById(R.id.item_orderM_customer);
            version = view.findViewById(R.id.item_orderM_priceEdition);
            time = view.findViewById(R.id.item_orderM_time);
            delete = view.findViewById(R.id.item_orderM_cancel);
            updateVer = view.findViewById(R.id.item_orderM_updateVersion);
            shoutDown = view.findViewById(R.id.item_orderM_shutDown);
            bigDot = view.findViewById(R.id.item_orderM_big_dot);
            smallDot = view.findViewById(R.id.item_orderM_dot);
            enable = view.findViewById(R.id.item_orderM_enable);
            slideMark = view.findViewById(R.id.item_orderM_slideMark);
            swpm = view.findViewById(R.id.item_orderM_swpm);
        }
    }

    /**
     * 修改禁用
     */
    private void validFlag(ViewHorld horld, int position) {
        // Sends the checkbox's new state as validFlag, 1 when checked and 0 otherwise. Every
        // outcome ends in notifyDataSetChanged, which rebinds the checkbox from the bean. For
        // example, if the bean holds 0, the user checks the box and the server returns a
        // non-success code, the bean stays 0 and the rebind unchecks the box again.
        BeanQuotationValidFlag validFlag = new BeanQuotationValidFlag();
        BeanOrderMListALS.DataBean item = datas.get(position);
        validFlag.crmBusinessOrderId = item.getCrmBusinessOrderId();
        validFlag.validFlag = horld.enable.isChecked() ? 1 : 0;
        Vollytools.getInstance(mCxt).JsonPost(validFlag, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                OrderMListAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        // Only a success updates the bean, and the rebind then also shows update
                        // version on a lost and closed order.
                        item.setValidFlag(validFlag.validFlag);
                    }
                    OrderMListAdapter.this.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    OrderMListAdapter.this.notifyDataSetChanged();
                }
            }
        });
    }
}
