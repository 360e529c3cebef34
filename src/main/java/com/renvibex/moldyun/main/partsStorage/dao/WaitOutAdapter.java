/*
 * Feeds a list view with one row per entry from setDatas, showing task number, creating user,
 * machine name, quantity over total quantity and creation time. getCount is zero while no list has
 * been set, and getView fills all five text views of a row from the entry at that position on
 * every call.
 */
package com.renvibex.moldyun.main.partsStorage.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.partsStorage.bean.BeanWaitOutALS;
import com.renvibex.moldyun.utils.Tools.DateUtils;

import java.util.List;

public class WaitOutAdapter extends BaseAdapter {
    private Context mCxt;
    private List<BeanWaitOutALS.DataBean> datas;

    public WaitOutAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanWaitOutALS.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHorl horl;
        if (view == null) {
            // Rows are inflated only when nothing can be reused, and the holder with its five
            // lookups is kept in the view's tag.
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_wait_out_layout, null, false);
            horl = new ViewHorl(view);
            view.setTag(horl);
        } else {
            horl = (ViewHorl) view.getTag();
        }

        BeanWaitOutALS.DataBean data = datas.get(i);

        horl.No.setText(data.getPdaTaskNo());
        horl.user.setText(data.getCreateUserName());
        horl.machineName.setText(data.getMachineName());
        // Quantity and total are joined by string concatenation, so 3 and 5 show as "3/5".
        horl.num.setText(data.getQuantity()+"/"+data.getTotalQuantity());
        // The creation time goes through DateUtils with the timeformatYMdHm pattern before
        // display.
        horl.time.setText(DateUtils.getDate(data.getCreateTime(),DateUtils.timeformatYMdHm));

        return view;
    }

    /**
     * Holder fields are private, but the enclosing adapter can still read them because this is an
     * inner class.
     */
    protected class ViewHorl {

        private TextView No;
        private TextView user;
        private TextView machineName;
        private TextView num;
        private TextView time;

        public ViewHorl(View view) {
            No = (TextView) view.findViewById(R.id.wait_out_no);
            user = (TextView) view.findViewById(R.id.wait_out_users);
            machineName = (TextView) view.findViewById(R.id.wait_out_machine);
            num = (TextView) view.findViewById(R.id.wait_out_num);
            time = (TextView) view.findViewById(R.id.wait_out_time);
        }
    }
}
