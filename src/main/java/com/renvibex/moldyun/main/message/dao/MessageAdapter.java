/*
 * Binds a list of message entries to RecyclerView rows. Each row gets a creation time, a module
 * name, an optional thumbnail, the content text and a module icon. Taps go to an
 * OnClickItemKeyListener: a row tap sends key "msgBean" and a thumbnail tap sends "previewImage",
 * each with the bound entry, and only when a callback is set. The list is held by reference.
 * setListData swaps it without notifying, so callers must trigger the refresh themselves.
 */
package com.renvibex.moldyun.main.message.dao;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.home.data.ModuleManager;
import com.renvibex.moldyun.main.message.bean.BeanMessageALS;
import com.renvibex.moldyun.utils.Tools.MsgIconUtils;
import com.renvibex.moldyun.utils.Tools.MsgUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemKeyListener;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHorld> {
    private Context mCxt;
    private List<BeanMessageALS.DataBean> list;
    private OnClickItemKeyListener callBack;

    public void setCallBack(OnClickItemKeyListener callBack) {
        this.callBack = callBack;
    }

    /**
     * Returns the entry at index, or null when the list is null or index is not below its size;
     * with 3 entries, index 3 gives null.
     */
    public BeanMessageALS.DataBean getBaseMessage(int index) {
        BeanMessageALS.DataBean bean = null;
        if (list != null && list.size() > index) {
            bean = list.get(index);
        }
        return bean;
    }

    public MessageAdapter(Context mCxt, List<BeanMessageALS.DataBean> list) {
        this.mCxt = mCxt;
        this.list = list;
    }

    public void setListData(List<BeanMessageALS.DataBean> list) {
        this.list = list;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_xlmessage_system_layout, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {

        // The position comes from RecyclerView within getItemCount. The bean is captured by the
        // click lambdas below, so a tap reports the entry bound at this moment.
        BeanMessageALS.DataBean bean = list.get(position);
        holder.time.setText(bean.getCreateTimeStr());
        // The numeric module id is turned into a string to look up the module's display name
        // through ModuleManager.
        holder.title.setText(ModuleManager.getInstances(mCxt).getModuleName(bean.getMsgModuleId() + ""));

        PicassoaddHeader.with(mCxt)
                .load(bean.getThumbnail())
                .error(R.mipmap.logo_square)
                .into(holder.thumbnail);
        // Visibility follows whether the thumbnail string is non-empty, so a row without a
        // thumbnail collapses the image area instead of showing the error logo.
        final boolean isShowImage = !StringUtil.isEmptyOrNull(bean.getThumbnail());
        holder.thumbnail.setVisibility(isShowImage ? View.VISIBLE : View.GONE);
        // Formatted Spanned content is preferred; the plain body is the fallback when no Spanned
        // is present.
        Spanned content = bean.getMsgContent();
        if (content != null) {
            holder.content.setText(content);
        } else {
            holder.content.setText(bean.getMsgDody());
        }
        // setBreakStrategy and setHyphenationFrequency exist only from API 23 (M), so older
        // devices keep the TextView defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.content.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
/* setHyphenationFrequency(HYPHENATION_FREQUENCY_NONE)：行尾抛弃连字符的效果（HYPHENATION_FREQUENCY_NORMAL 是一般频率 HYPHENATION_FREQUENCY_FULL 是正常情况）
不设置：行尾不抛弃连字符的效果 */
            holder.content.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
        }


        // The icon is chosen by module id alone, with 0 as the type argument.
        holder.pic.setImageResource(MsgIconUtils.getMsgIcon(bean.getMsgModuleId(), 0));
        // Both branches set the details area and the separator together, because a recycled holder
        // may carry the other state from an earlier row.
        if (MsgUtils.isThereLink(bean.getMsgType())) {
            holder.details.setVisibility(View.VISIBLE);
            holder.gapLine.setVisibility(View.VISIBLE);
        } else {
            holder.details.setVisibility(View.GONE);
            holder.gapLine.setVisibility(View.GONE);
        }

        // Listeners are reset on every bind so a recycled holder never reports the bean of a
        // previous position.
        holder.message.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClickItem("msgBean", bean);
            }
        });
        holder.thumbnail.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClickItem("previewImage", bean);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Field initializers run after super(view) returns, so each getView lookup happens once per
     * holder with the item view already set.
     */
    class ViewHorld extends BaseViewHolder {
        public TextView time = (TextView) getView(R.id.messageList_time);

        public ImageView pic = (ImageView) getView(R.id.messageList_pic);

        public LinearLayout details = (LinearLayout) getView(R.id.messageList_details);

        public TextView title = (TextView) getView(R.id.messageList_title);

        public TextView content = (TextView) getView(R.id.messageList_content);

        public RelativeLayout message = (RelativeLayout) getView(R.id.messageList);

        public View gapLine = getView(R.id.messageList_gapLine); // 分割线

        public ImageView thumbnail = (ImageView) getView(R.id.messageList_thumbnail);

        public ViewHorld(View view) {
            super(view);
        }
    }
}
