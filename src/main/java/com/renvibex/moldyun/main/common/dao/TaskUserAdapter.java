/*
 * Backs a contact-picker list of ContactsData rows, inflating the layout that matches each row's
 * view type and showing a name, an optional checkbox and, for type 1003 rows, a gender icon with
 * the forward arrow hidden. The adapter never handles a selection itself: row and checkbox taps
 * are passed to an OnickItemListener. setSaveDataIds replaces the shared list of selected ids and
 * then recomputes whether every row counts as selected. It reports each department row to the
 * listener through saveIds and the overall result through changeSeleAll. That check uses whatever
 * datas and listener are set at that moment.
 */
package com.renvibex.moldyun.main.common.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.personal.bean.ContactsData;
import com.renvibex.moldyun.utils.Tools.Logger;

import java.util.List;

/**
 * 选择人adapter
 */
public class TaskUserAdapter extends BaseAdapter {
    private String TAG = "TaskUserAdapter";
    private Context mCxt;
    private List<ContactsData> datas;
    /**
     * Ids of selected rows, stored as the caller's list reference; getView ticks a checkbox when
     * the row's userId is in it, and the adapter itself never adds or removes ids.
     */
    private List<Long> saveDataIds;

    /**
     * True by default; false hides every checkbox and turns a tap on the checkbox area into a row
     * tap.
     */
    private boolean isMultiple = true;

    private OnickItemListener listener;


    public interface OnickItemListener {
        /**
         * The row click passes true only for type 1003 rows, and a checkbox-area tap in multiple
         * mode always passes true, whatever the parameter name says.
         */
        void callBack(boolean isDepartment, ContactsData bean);

        /**
         * Sent by the all-selected check: true for a fully covered department whose own id is not
         * yet saved, false for a saved department that is no longer fully covered.
         */
        void saveIds(boolean isSave, ContactsData bean);

        /**
         * Sent once per setSaveDataIds call with the overall all-selected result.
         */
        void changeSeleAll(boolean isAll);
    }

    public void setMultiple(boolean multiple) {
        isMultiple = multiple;
    }

    public void setSaveDataIds(List<Long> saveDataIds) {
        this.saveDataIds = saveDataIds;
        //判断是否全选
        isUIseleAll();
    }

    public void setListener(OnickItemListener listener) {
        this.listener = listener;
    }

    public TaskUserAdapter(Context mcx, List<Long> saveDataIds) {
        this.mCxt = mcx;
        this.saveDataIds = saveDataIds;
    }

    public void setDatas(List<ContactsData> list) {
        this.datas = list;
    }

    private int getViewType(int position) {
        return datas.get(position).getViewType();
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
    public int getCount() {
        // With no list set the adapter reports zero rows, so getView is never asked for a
        // position.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row from the layout for the row's view type; types 1002 and
        // 1003 share one layout.
        View view = null;
        int viewType = getViewType(position);
        ViewHorld holder;
        switch (viewType) {
            case 1001:
                view = LayoutInflater.from(mCxt).inflate(R.layout.item_contacts_organization_layout, null);
                break;
            case 1002:
            case 1003:
                view = LayoutInflater.from(mCxt).inflate(R.layout.item_contacts_department_layout, null);
                break;
            case 1004:
                view = LayoutInflater.from(mCxt).inflate(R.layout.item_contacts_letter_layout, null);
                break;
        }
        holder = new ViewHorld(view);
        ContactsData bean = datas.get(position);  // 数据
        //多选单选UI显示刷新
        if (holder.ck != null) {
            holder.ck.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
        }
        //名字
        holder.name.setText(bean.getName());
        //勾选状态
        if (holder.ckRv != null) {
            // The tick state comes only from saveDataIds, so it changes after the list is updated
            // and the rows are drawn again.
            if (saveDataIds != null && saveDataIds.contains(bean.getUserId())) {
                holder.ck.setChecked(true);
            } else {
                holder.ck.setChecked(false);
            }
            // In multiple mode the tap is only reported through callBack(true, bean); the listener
            // decides what changes in saveDataIds.
            holder.ckRv.setOnClickListener(v -> {
                //判断是否是多选模式
                if (isMultiple) {
                    //判断是否存在数据
                    if (null != listener) {
                        listener.callBack(true, bean);
                    }

                } else {//单选直接进入选定
                    // Runs at tap time, by which point the contacts click listener set below is in
                    // place, so single mode reaches the same callback as a row tap.
                    holder.contacts.performClick();
                }

            });
        }
        //填充性别信息
        int category = bean.getCategory();
        if (holder.icon != null && bean.getViewType() == 1003) {
            // Any category other than CONTACTS_PEOPLE_MAN gets the girl icon.
            if (category == Global.CONTACTS_PEOPLE_MAN) {
                holder.icon.setImageResource(R.mipmap.department_ic_man);
            } else {
                holder.icon.setImageResource(R.mipmap.department_ic_girl);
            }
        }
        //人员不显示下一级箭头
        if (holder.next != null && bean.getViewType() == 1003) {
            holder.next.setVisibility(View.GONE);
        } else if (holder.next != null) {
            holder.next.setVisibility(View.VISIBLE);
        }

        //点击跳转信息
        holder.contacts.setOnClickListener(v -> {
            //判断是否存在数据
            if (null != listener) {
                // The flag is true only for type 1003 rows.
                listener.callBack(bean.getViewType() == 1003, bean);
            }
        });
        return view;
    }

    //判断是否已经全选了
    private void isUIseleAll() {
        // An empty or null list reports false. Types 1001 and 1004 never affect the result. The
        // loop does not stop at the first miss, so every department row is still reconciled
        // through saveIds. Example: a department whose children are all saved but whose own id is
        // not, plus a saved person row, gives saveIds(true, dept) and then changeSeleAll(true).
        long saveTime = System.currentTimeMillis();
        //负责全选刷新的判断
        boolean isSeleAll = datas != null && datas.size() != 0;
        if (datas != null) {
            for (ContactsData data : datas) {
                //判断是否全选
                if (data.getViewType() == 1002) {//判断是部门
                    boolean isSele = isSeleAll(data);
                    if (isSeleAll && isSele == false) {//颠覆式判断
                        isSeleAll = isSele;
                    }

                    if (listener != null) {//发送对应的数据
                        if (isSele && saveDataIds.contains(data.getUserId()) == false) {
                            listener.saveIds(true, data);
                        } else if (isSele == false && saveDataIds.contains(data.getUserId())) {
                            listener.saveIds(false, data);
                        }
                    }

                } else if (data.getViewType() == 1003) {//判断是人员选定
                    if (isSeleAll && saveDataIds.contains(data.getUserId()) == false) {//颠覆式判断
                        isSeleAll = false;
                    }
                }

            }
        }

        if (listener != null) {//发送对应的数据
            listener.changeSeleAll(isSeleAll);
        }
        long endSaveTime = System.currentTimeMillis() - saveTime;
        // Logs the elapsed milliseconds of the check under the tag timeLong.
        Logger.v("timeLong", endSaveTime);//判断性能损耗

    }

    /**
     * 判断部门是否是全选了
     */
    public boolean isSeleAll(ContactsData contactsData) {
        boolean isAll = true;
        // A null or empty JSON string counts as no child list; a text of [] still parses to an
        // empty, non-null array.
        JSONArray dept = contactsData.getDeptjson() == null || contactsData.getDeptjson().isEmpty() ? null : JSON.parseArray(contactsData.getDeptjson());
        JSONArray user = contactsData.getUserjson() == null || contactsData.getUserjson().isEmpty() ? null : JSON.parseArray(contactsData.getUserjson());

        //集合为空就是终点了
        if (dept != null) {
            // The ContactsData built from each department entry is used only for its deptId. The
            // first id missing from saveDataIds ends the method with false.
            for (int i = 0; i < dept.size(); i++) {
                Logger.v(TAG + "JSON", dept.get(i).toString());
                JSONObject datas = JSON.parseObject(dept.get(i).toString());
                ContactsData data = new ContactsData();
                data.setCategory(Global.CONTACTS_GROUP);
                data.setViewType(1002);
                data.setUserId(datas.getLong("deptId"));
                data.setName(datas.getString("deptName"));
                if (saveDataIds == null || saveDataIds.contains(data.getUserId()) == false) {
                    return false;
                }
            }
        }
        //集合为空就是终点了
        if (user != null) {
            // The same check applies to the child users, keyed by userId.
            for (int i = 0; i < user.size(); i++) {
                JSONObject datas = JSON.parseObject(user.get(i).toString());
                ContactsData data = new ContactsData();
                data.setViewType(1003);
                data.setUsername(datas.getString("userName"));
                data.setName(datas.getString("realName"));
                data.setUserId(datas.getLong("userId"));
                Logger.v(TAG, contactsData.toString());
                if (saveDataIds == null || saveDataIds.contains(data.getUserId()) == false) {
                    return false;
                }
            }
        }

        //处理非子层的部门寻找
        if (user == null && dept == null) {
            // With no child lists at all, the department counts as selected only when its own id
            // is saved. Example: deptjson [{"deptId":5}] and userjson [{"userId":9}] give true
            // with saved ids [5, 9] and false with [5]. Two empty arrays give true.
            isAll = saveDataIds.contains(contactsData.getUserId());
        } else if (user != null || dept != null) {//排除一种情况
            isAll = true;
        }


        return isAll;
    }

    /**
     * Looks up every child view by id. A field stays null when the inflated layout lacks that id,
     * which is why getView null-checks ck, ckRv, icon and next.
     */
    protected class ViewHorld {
        public LinearLayout contacts;
        public CheckBox ck;
        public View ckRv;
        public ImageView icon;
        public TextView name;
        public ImageView next;

        public ViewHorld(View view) {
            contacts = (LinearLayout) view.findViewById(R.id.item_contacts);
            ckRv = view.findViewById(R.id.item_contacts_ck_rv);
            ck = (CheckBox) view.findViewById(R.id.item_contacts_ck);
            icon = (ImageView) view.findViewById(R.id.item_contacts_icon);
            name = (TextView) view.findViewById(R.id.item_contacts_name);
            next = (ImageView) view.findViewById(R.id.item_contacts_next);
        }
    }
}
