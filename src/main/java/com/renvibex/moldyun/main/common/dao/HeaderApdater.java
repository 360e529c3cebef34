/*
 * Renders a list of HeaderInfo entries as form-like header rows; getView picks a layout and a bind
 * method for each entry by comparing its view type with the HeaderConstant values. The bind
 * methods fill in names, contents, required-field sign icons and status badges, and attach
 * handlers. These handlers write user input back into the HeaderInfo content and report the
 * entry's code, together with the view concerned, through ClickableInterface. No rows are
 * recycled: every getView call inflates a new layout, so no handler or text watcher carries over
 * from another entry. setDatas refreshes the list at once.
 */
package com.renvibex.moldyun.main.common.dao;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.HeaderConstant;
import com.renvibex.moldyun.main.common.base.HeaderInfo;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.ColorEnum;

import java.util.List;

/**
 * 表头信息适配器
 */

public class HeaderApdater extends BaseAdapter {
    private Context context;
    private List<HeaderInfo> datas;
    /**
     * This is optional; while it is null, checks and edits still update the HeaderInfo content but
     * nobody is told.
     */
    private ClickableInterface clickable;

    public void setClickable(ClickableInterface clickable) {
        this.clickable = clickable;
    }

    public HeaderApdater(Context context) {
        this.context = context;
    }

    public void setDatas(List<HeaderInfo> datas) {
        this.datas = datas;
        // The list redraws as soon as new data is set, so callers need no separate refresh.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        View view = null;
        HeaderInfo info = datas.get(position);
        // The default and not-clickable types share one layout and differ only in their bind
        // method: the first shows the arrow and reacts to taps, the second hides the arrow and
        // takes no taps. A gap row is inflated with nothing to bind.
        switch (info.getViewType()) {
            case HeaderConstant.defaultView: {
                view = LayoutInflater.from(context).inflate(R.layout.item_whsm_header_def_layout, null, false);
                defaultView(view, info);
                break;
            }
            case HeaderConstant.notClickableView: {
                view = LayoutInflater.from(context).inflate(R.layout.item_whsm_header_def_layout, null, false);
                notClickableView(view, info);
                break;
            }
            case HeaderConstant.titleView: {
                view = LayoutInflater.from(context).inflate(R.layout.item_whsm_header_title_layout, null, false);
                titleView(view, info);
                break;
            }
            case HeaderConstant.gapView: {
                view = LayoutInflater.from(context).inflate(R.layout.item_whsm_header_gap_layout, null, false);
                break;
            }
            case HeaderConstant.editView: {
                view = LayoutInflater.from(context).inflate(R.layout.item_header_info_edit_layout, null, false);
                editView(view, info);
                break;
            }
            case HeaderConstant.oneShowView: {
                view = LayoutInflater.from(context).inflate(R.layout.item_header_info_one_show_layout, null, false);
                oneShow(view, info);
                break;
            }
            case HeaderConstant.twoValueView: {
                view = LayoutInflater.from(context).inflate(R.layout.item_header_info_two_value_layout, null, false);
                twoValueView(view, info);
                break;
            }
            case HeaderConstant.CHECK_VIEW: {
                view = LayoutInflater.from(context).inflate(R.layout.item_whsm_header_check_layout, null, false);
                initCheckInfoView(view, info);
                break;
            }
        }

        //是否隐藏分割线
        if (view != null) {
            // Only some layouts contain this line, so the lookup may return null. When it is
            // present, it is set to shown or hidden explicitly from isHintGAP.
            View v = view.findViewById(R.id.item_gapLine);
            if (v != null && datas.get(position).isHintGAP()) {
                v.setVisibility(View.GONE);
            } else if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    //初始化勾选视图
    private void initCheckInfoView(View view, HeaderInfo info) {
        LinearLayout root = view.findViewById(R.id.item_baseHL_root);
        ImageView mark = view.findViewById(R.id.item_baseHL_xingHaoMark);
        TextView title = view.findViewById(R.id.item_baseHL_title);
        CheckBox check = view.findViewById(R.id.item_baseHL_Check);

        //设置星号
        if (info.getSignIcon() != 0) {
            // A non-zero sign icon is a drawable resource id.
            mark.setImageResource(info.getSignIcon());
            mark.setVisibility(View.VISIBLE);
        } else {
            mark.setVisibility(View.GONE);
        }

        // Only content that converts to 1 starts the box checked; "0", for example, leaves it
        // unchecked.
        check.setChecked(StringUtil.stringToInt(info.getContent()) == 1);

        check.setOnClickListener(v -> {
            // The box has already toggled when the click arrives, so isChecked is the new state,
            // stored as "1" or "0" before the callback receives the CheckBox.
            info.setContent(check.isChecked() ? "1" : "0");
            if (null != clickable) {
                clickable.getCode(info.getCode(), check);
            }
        });

        title.setText(info.getName());
    }

    private void twoValueView(View view, HeaderInfo info) {
        TextView key1 = view.findViewById(R.id.item_whsm_header_name);
        TextView value1 = view.findViewById(R.id.item_whsm_header_content);
        TextView key2 = view.findViewById(R.id.item_whsm_header_name2);
        TextView value2 = view.findViewById(R.id.item_whsm_header_content2);
        LinearLayout scroll = view.findViewById(R.id.item_whsm_header2);
        // The second key and value pair is shown only when a subset entry exists; without one, its
        // texts are left as the layout has them.
        scroll.setVisibility(info.getSubsetHeaderInfo() == null ? View.GONE : View.VISIBLE);
        key1.setText(info.getName());
        value1.setText(info.getContent());
        if (info.getSubsetHeaderInfo() != null) {
            HeaderInfo subset = info.getSubsetHeaderInfo();
            key2.setText(subset.getName());
            value2.setText(subset.getContent());
        }
    }

    private void oneShow(View view, HeaderInfo info) {
        TextView oneShow = view.findViewById(R.id.item_whsm_header_oneShow);
        oneShow.setText(info.getContent());

        //显示状态
        TextView status = view.findViewById(R.id.item_whsm_header_status);
        // The badge appears only when a status name is present. Its color is optional and must be
        // a string that Color.parseColor accepts, such as "#RRGGBB", or parseColor throws.
        if (StringUtil.isNotNUllEmpty(info.getStatuName())) {
            status.setVisibility(View.VISIBLE);
            status.setText(StringUtil.removeStrNull(info.getStatuName()));
            if (StringUtil.isNotNUllEmpty(info.getStatusColor())) {
                status.setTextColor(Color.parseColor(info.getStatusColor()));
                // The background fill is the same color at the A4 alpha level from ColorEnum, and
                // the stroke is the full color.
                DrawableUtils.changeViewBackgroundDrawableAndStroke(status, ColorEnum.Alpha.A4.getAlpha16(info.getStatusColor()), info.getStatusColor());
            }
        } else {
            status.setVisibility(View.GONE);
        }
    }

    private void editView(View view, HeaderInfo info) {
        TextView name = view.findViewById(R.id.item_whsm_header_name);
        EditText content = view.findViewById(R.id.item_whsm_header_content);
        ImageView xingHao = view.findViewById(R.id.item_whsm_header_xinghao);
        xingHao.setVisibility(info.getSignIcon() != 0 ? View.VISIBLE : View.GONE);
        xingHao.setImageResource(info.getSignIcon());
        name.setText(info.getName());
        content.setText(info.getContent());
        // 0 keeps the layout's own input type.
        if (info.getInputType() != 0) {
            content.setInputType(info.getInputType());
        }
        // The watcher is attached after setText, so filling in the initial content does not
        // trigger a callback.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is copied into the entry at once and reported with the EditText, so
                // the data always matches the field.
                info.setContent(s.toString());
                if (null != clickable) {
                    clickable.getCode(info.getCode(), content);
                }

            }
        });
    }

    //标题视图
    private void titleView(View view, HeaderInfo info) {
        //标题部分
        View bg = view.findViewById(R.id.item_whsm_header_bg);//标题背景
        TextView title = view.findViewById(R.id.item_whsm_header_title);//标题名称
        LinearLayout check = view.findViewById(R.id.item_whsm_header_StatusRoot);//状态背景容器
        View bDot = view.findViewById(R.id.item_whsm_header_big_dot);
        View sDot = view.findViewById(R.id.item_whsm_header_small_dot);
        TextView status = view.findViewById(R.id.item_whsm_header_status);

        // A color of 0 leaves the layout's background as it is.
        if (info.getColor() != 0) {
            bg.setBackgroundColor(info.getColor());
        }

        title.setText(info.getName());

        // The status container shows whenever a status name exists, but the text and dots are only
        // filled in when a status color is also given.
        if (StringUtil.isNotNUllEmpty(info.getTStatuName())) {
            check.setVisibility(View.VISIBLE);
            if (StringUtil.isNotNUllEmpty(info.getTStatusColor())) {
                //绘制大圆点
                status.setText(info.getTStatuName());
                status.setTextColor(Color.parseColor(info.getTStatusColor()));
                // mutate gives this view its own drawable state, so recoloring does not change
                // other views that share the same background resource. The cast expects the
                // background to be a GradientDrawable.
                GradientDrawable b = (GradientDrawable) bDot.getBackground().mutate();
                b.setColor(Color.parseColor(info.getTStatusColor()));
                // 51 of 255 is about 20% opacity, so the big dot is a faint tint while the small
                // dot keeps the full color.
                b.setAlpha(51);

                //绘制小圆点
                GradientDrawable s = (GradientDrawable) sDot.getBackground().mutate();
                s.setColor(Color.parseColor(info.getTStatusColor()));
            }
        } else {
            check.setVisibility(View.GONE);
        }
    }

    //默认视图
    private void defaultView(View view, HeaderInfo info) {
        TextView name = view.findViewById(R.id.item_whsm_header_name);
        TextView content = view.findViewById(R.id.item_whsm_header_content);
        ImageView iv = view.findViewById(R.id.item_whsm_header_iv);
        ImageView xingHao = view.findViewById(R.id.item_whsm_header_xinghao);
        View gap = view.findViewById(R.id.item_whsm_header_gap);
        // The gap is only ever hidden here; since each row is newly inflated, it is otherwise
        // shown as the layout defines it.
        if (info.isHintMiddleGap()) {
            gap.setVisibility(View.GONE);
        }
        xingHao.setVisibility(info.getSignIcon() != 0 ? View.VISIBLE : View.GONE);
        xingHao.setImageResource(info.getSignIcon());
        if (StringUtil.isNotNUllEmpty(info.getHintText())) {
            content.setHint(info.getHintText());
        }
        name.setText(info.getName());
        content.setText(info.getContent());
        // The arrow marks the row as clickable, and a tap anywhere on the row reports the entry's
        // code with the row view.
        iv.setVisibility(View.VISIBLE);
        view.setOnClickListener(v -> {
            if (null != clickable) {
                clickable.getCode(info.getCode(), view);
            }
        });
    }

    //显示视图
    private void notClickableView(View view, HeaderInfo info) {
        TextView name = view.findViewById(R.id.item_whsm_header_name);
        TextView content = view.findViewById(R.id.item_whsm_header_content);
        ImageView iv = view.findViewById(R.id.item_whsm_header_iv);
        ImageView xingHao = view.findViewById(R.id.item_whsm_header_xinghao);
        xingHao.setVisibility(info.getSignIcon() != 0 ? View.VISIBLE : View.GONE);
        xingHao.setImageResource(info.getSignIcon());
        name.setText(info.getName());
        if (StringUtil.isNotNUllEmpty(info.getHintText())) {
            content.setHint(info.getHintText());
        }
        content.setText(info.getContent());
        // No click handler is set here, so this type only displays its name and content.
        iv.setVisibility(View.GONE);
    }

    //点击、勾选或内容变化时回调对应项的code
    public interface ClickableInterface {
        /**
         * code is the tapped or edited entry's getCode value, and view is the row, EditText or
         * CheckBox that triggered the callback.
         */
        void getCode(int code, View view);
    }

}
