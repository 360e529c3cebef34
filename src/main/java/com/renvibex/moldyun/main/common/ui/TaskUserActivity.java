/*
 * Lets the user pick people from a company address book and returns the choice to the caller; in
 * the contacts-tree mode whole departments can be picked too. Data comes either as a flat user
 * list posted with the role type, or as a department tree fetched by URL, with a saved copy as
 * fallback. Both are flattened into allData, sorted, and split under letter header rows in
 * showData. Tapping a department pushes a new level onto recordList and back pops it, while
 * saveDataIds and saveData hold the selection that setSeleUser turns into the name strip and the
 * result. The chosen state goes back in a TaskUserParam under "paramObject".
 */
package com.renvibex.moldyun.main.common.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.bean.BeanUser;
import com.renvibex.moldyun.main.common.bean.BeanUserALS;
import com.renvibex.moldyun.main.common.dao.TaskUserAdapter;
import com.renvibex.moldyun.main.common.data.TaskUserParam;
import com.renvibex.moldyun.main.personal.bean.ContactsData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.PinYinUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.sideBar.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Screen state lives in the fields below and is shared by the click, search and load callbacks.
 * Rows use view type 1001 for the top entry labelled with the corporate address book string, 1002
 * for a department, 1003 for a person and 1004 for a letter header, as set where rows are built.
 */
public class TaskUserActivity extends BaseActivity {
    private ImageView mIvBack;
    private TextView mTvClose;
    private TextView mTvSlectAll;
    private TextView mTitle;
    private ListView mUserList;
    private TextView mUserName;
    private HorizontalScrollView mUserName_HSL;
    private SideBar mSideBar;
    private TextView mConfirm;
    private EditText mSearch;
    private LinearLayout mUserRoot;
    private TaskUserParam param;
    private String title;
    /**
     * Stack of showData snapshots, one per level; its size is the navigation depth, so size 1
     * means the first list and each drill-down adds one.
     */
    private List<List<ContactsData>> recordList;//历史记录
    private List<ContactsData> showData;//用于显示
    private List<ContactsData> allData;//全部人员
    private List<ContactsData> searchList;//搜索
    /**
     * Maps a header letter to a row position in showData for the side bar jump; getJsonArray
     * stores the header's own row, initUserData the row just after it.
     */
    private Map<String, Integer> firstLetterIndex;//字母对应索引
    private List<String> letters;
    /**
     * Holds department ids and person ids together in selection order; setSeleUser walks it in
     * this order, so the name strip lists people as they were picked.
     */
    private List<Long> saveDataIds;  //选中的数据的id
    /**
     * Keyed by the same ids as saveDataIds; each add or remove on one is paired with the other,
     * and setSeleUser reads rows from here by id.
     */
    private Map<Long, ContactsData> saveData;//选中的数据
    /**
     * Only the person rows (view type 1003) of the selection, rebuilt by setSeleUser.
     */
    private List<ContactsData> seleUserData;//选中的人员数据
    private String seleName = "";
    /**
     * False means single choice: picking one person ends the screen, and the right button carries
     * the clear label instead of select all.
     */
    private boolean isMultiple = true;
    private TaskUserAdapter adapter;
    /**
     * Top-level department array from the last parsed contacts response, kept so the address-book
     * row can rebuild the first department level.
     */
    private JSONArray initialUserJson;
    /**
     * 用户角色类型，取值见 AllUser、CMMPReceiverUser、CMMPSendUser
     **/
    private int userType;
    public static final int AllUser = 0;
    public static final int CMMPReceiverUser = 1;
    public static final int CMMPSendUser = 2;
    /**
     * When true, loadDown fetches a flat user list with no departments instead of the contacts
     * tree.
     */
    private boolean isOnlyShowUser = false;


    @Override
    public int setview() {
        return R.layout.activity_task_user;
    }

    @Override
    public void findview() {
        mIvBack = findViewById(R.id.icon_iv_back);
        mTvClose = findViewById(R.id.icon_iv_back2);
        mTvSlectAll = findViewById(R.id.icon_tv_right2);
        mTitle = findViewById(R.id.icon_title_name);
        mUserList = findViewById(R.id.taskUser_userList);
        mUserName = findViewById(R.id.taskUser_userName);
        mUserName_HSL = findViewById(R.id.taskUser_userName_hsl);
        mSideBar = findViewById(R.id.taskUser_sideBar);
        mConfirm = findViewById(R.id.taskUser_confirm);
        mSearch = findViewById(R.id.taskUser_search);
        mUserRoot = findViewById(R.id.taskUser_UserRoot);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // The caller's earlier selection, if any, comes back in here so the screen reopens
            // with it; userType defaults to AllUser.
            param = (TaskUserParam) intent.getSerializableExtra("paramObject");
            title = intent.getStringExtra("ItTaskUserTitle");
            isMultiple = intent.getBooleanExtra("ItTaskUserChoiceType", true);
            isOnlyShowUser = intent.getBooleanExtra("ItTaskUserDataType", false);
            userType = intent.getIntExtra("paramIntType", AllUser);
        }
        if (StringUtil.isNotNUllEmpty(title)) {
            mTitle.setText(title);
        }

        saveData = new HashMap<>();
        recordList = new ArrayList<>();
        showData = new ArrayList<>();
        allData = new ArrayList<>();
        firstLetterIndex = new HashMap<>();
        letters = new ArrayList<>();
        saveDataIds = new ArrayList<>();
        mTvSlectAll.setVisibility(View.VISIBLE);
        // In single-choice mode the button carries the clear label, and its click handler returns
        // the launching intent without rewriting "paramObject".
        mTvSlectAll.setText(isMultiple ? R.string.audit_selectAll : R.string.common_clear);
        // recordList was just created empty here, so the close button starts hidden;
        // refreshLsitView shows it once a second level exists.
        if (recordList.size() < 2) {
            mTvClose.setVisibility(View.INVISIBLE);
        }

        if (param != null) {
            // These replace the fresh containers with the caller's own, so the adapter below must
            // be built after this to share the restored id list.
            saveData = param.getSaveData();
            saveDataIds = param.getSaveDataIds();
            seleUserData = param.getSeleUserData();
            seleName = param.getSeleName();
            if (isMultiple) {
                // Rebuilds the name strip and confirm count from the restored selection before any
                // data loads.
                setSeleUser();
            }
        }
        // The adapter starts with the same saveDataIds list and is handed it again after each
        // change; setEvents needs the adapter to exist already when it attaches the listener.
        adapter = new TaskUserAdapter(this, saveDataIds);
        adapter.setMultiple(isMultiple);
        mUserList.setAdapter(adapter);
        // The selected-names strip is only shown for multi-choice.
        mUserRoot.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEvents() {
        //返回
        mIvBack.setOnClickListener(view -> onKeyBack());
        //关闭
        mTvClose.setOnClickListener(view -> {
            // Close leaves at once from any depth without setting a result.
            finish();
        });
        //字母索引
        mSideBar.setOnStrSelectCallBack((i, s) -> {
            // Jumps only if the letter is known and the stored row still lies inside showData;
            // after a drill-down showData holds another level, and refreshLsitView hides the side
            // bar there.
            if (firstLetterIndex != null) {
                Integer index = firstLetterIndex.get(s);
                if (index != null && showData.size() > index) {
                    mUserList.setSelection(index);
                }
            }

        });
        //列表点击
        adapter.setListener(new TaskUserAdapter.OnickItemListener() {
            @Override
            public void callBack(boolean isSele, ContactsData item) {
                // isSele true means the row's check mark was tapped; false means the row itself
                // was tapped to navigate.
                if (isSele) {//选中
                    // Tapping a department's check toggles it, and saveUserJson applies the same
                    // add or remove to every sub-department and person under it, parsed from the
                    // JSON stored on the row by setshowJson. Example: an unselected department
                    // holding one sub-department with two people adds four ids.
                    if (item.getViewType() == 1002) {
                        boolean isRemove = saveDataIds.contains(item.getUserId());
                        if (isRemove) {
                            saveDataIds.remove(Long.valueOf(item.getUserId()));
                            saveData.remove(item.getUserId());
                        } else {
                            saveDataIds.add(item.getUserId());
                            saveData.put(item.getUserId(), item);
                        }
                        // A parse failure skips the refresh below, leaving the department's own
                        // toggle applied but the list and name strip not redrawn.
                        try {
                            saveUserJson(JSON.parseArray(item.getDeptjson()), JSON.parseArray(item.getUserjson()), !isRemove);
                            adapter.setSaveDataIds(saveDataIds);
                            adapter.notifyDataSetChanged();
                            setSeleUser();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (item.getViewType() == 1003) {
                        // Single choice drops any earlier pick first, so at most one id remains
                        // after the toggle.
                        if (!isMultiple) {
                            saveDataIds.clear();
                            saveData.clear();
                        }
                        if (saveDataIds.contains(item.getUserId())) {
                            saveDataIds.remove(Long.valueOf(item.getUserId()));
                            saveData.remove(item.getUserId());
                        } else {
                            saveDataIds.add(item.getUserId());
                            saveData.put(item.getUserId(), item);
                        }
                        // The adapter gets the id list and redraws before setSeleUser runs, since
                        // in single-choice mode that call closes the screen.
                        adapter.setSaveDataIds(saveDataIds);
                        adapter.notifyDataSetChanged();
                        setSeleUser();
                    }
                } else {//没有选中，点击列表
                    if (item != null) {
                        try {
                            // The address-book row rebuilds the first department level from
                            // initialUserJson and pushes it as a new level.
                            if (item.getViewType() == 1001) {
                                setshowJson(initialUserJson, null);
                            } else if (item.getViewType() == 1002) {
                                // Missing or empty JSON on the row leaves that array null, so
                                // setshowJson shows only the parts present.
                                JSONArray jsonArray1 = null;
                                JSONArray jsonArray2 = null;
                                if (item.getDeptjson() != null && !item.getDeptjson().isEmpty()) {
                                    jsonArray1 = JSON.parseArray(item.getDeptjson());
                                }
                                if (item.getUserjson() != null && !item.getUserjson().isEmpty()) {
                                    jsonArray2 = JSON.parseArray(item.getUserjson());
                                }
                                setshowJson(jsonArray1, jsonArray2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void saveIds(boolean model, ContactsData item) {
                // Called by the adapter with a direction flag; unlike the click paths it adds
                // without first checking for an existing id.
                if (model) {//增加
                    saveDataIds.add(item.getUserId());
                    saveData.put(item.getUserId(), item);
                } else {
                    saveDataIds.remove(Long.valueOf(item.getUserId()));
                    saveData.remove(item.getUserId());
                }
            }

            @Override
            public void changeSeleAll(boolean type) {
                // Single choice keeps the clear label untouched.
                if (!isMultiple) {

                    return;
                }
                // The select-all click compares against this label to decide whether to add or
                // remove, so this flip decides its next action.
                if (type) {
                    mTvSlectAll.setText(AppUtil.getRessString(R.string.common_cancel));
                } else {
                    mTvSlectAll.setText(AppUtil.getRessString(R.string.audit_selectAll));
                }
            }
        });
        //搜索
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text at the first level brings back the side bar, and a search below the
                // first level hides it. In the remaining cases, empty text at a deeper level or a
                // search at the first level, the right button is shown instead.
                if (!StringUtil.isNotNUllEmpty(s.toString()) && recordList.size() <= 1) {
                    mSideBar.setVisibility(View.VISIBLE);
                    if (isMultiple) {
                        mTvSlectAll.setVisibility(View.GONE);
                    }
                } else if (StringUtil.isNotNUllEmpty(s.toString()) && recordList.size() > 1) {
                    mSideBar.setVisibility(View.GONE);
                    if (isMultiple) {
                        mTvSlectAll.setVisibility(View.GONE);
                    }
                } else {
                    mSideBar.setVisibility(View.GONE);
                    mTvSlectAll.setVisibility(View.VISIBLE);
                }
                // Clearing the text restores the current level's rows without touching recordList.
                if (!StringUtil.isNotNUllEmpty(s.toString())) {
                    adapter.setDatas(showData);
                    adapter.notifyDataSetChanged();
                    if (searchList != null) {
                        searchList.clear();
                    }
                } else {
                    if (searchList == null) {
                        searchList = new ArrayList<>();
                    } else {
                        searchList.clear();
                    }
                    // The match runs over allData, the flat list of every person rather than just
                    // the shown level, and is a case-sensitive substring test on the name; typing
                    // "an" keeps a name containing "an" but not one containing only "AN".
                    for (ContactsData data : allData) {
                        if (data.getViewType() == 1003) {
                            if (data.getName().contains(s.toString())) {
                                searchList.add(data);
                            }
                        }
                    }
                    // While the text is non-empty, the adapter shows these search rows, and
                    // select-all works on them.
                    adapter.setDatas(searchList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        //确定
        mConfirm.setOnClickListener(view -> {
            // With no selected person the extra is written as null, so the caller sees no
            // selection even when only departments were ticked.
            if (param==null)
                param = new TaskUserParam();
            if (seleUserData != null && seleUserData.size() > 0) {
                param.setSaveData(saveData);
                param.setSaveDataIds(saveDataIds);
                param.setSeleName(seleName);
                param.setSeleUserData(seleUserData);
            } else {
                param= null;
            }
            // The launching intent is reused as the result, so its other extras go back with it.
            Intent intent = getIntent();
            intent.putExtra("paramObject", param);
            // The same result code is used by the single-choice path in setSeleUser and by the
            // clear button, so the caller gets one code for every exit that returns data.
            setResult(Global.IT_RESULT_ReturnTaskeUser_CODE, intent);
            finish();
        });
        //全选
        mTvSlectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMultiple) {
                    // Only a non-empty search with a built searchList counts as searching;
                    // otherwise the current level's rows are used.
                    boolean searching = searchList != null && StringUtil.isNotNUllEmpty(mSearch.getText().toString());
                    for (ContactsData data : searching ? searchList : showData) {
                        // The label is read on each pass but does not change inside the loop, so
                        // every row goes the same way; header rows in showData are processed too,
                        // but setSeleUser only counts view type 1003.
                        if (AppUtil.getRessString(R.string.audit_selectAll).equals(mTvSlectAll.getText())) {
                            if (!saveDataIds.contains(data.getUserId()))
                                saveDataIds.add(data.getUserId());
                            saveData.put(data.getUserId(), data);
                        } else {
                            if (saveDataIds.contains(data.getUserId()))
                                saveDataIds.remove(Long.valueOf(data.getUserId()));
                            saveData.remove(data.getUserId());
                        }
                        try {
                            // Departments also pull in or drop everything beneath them, as in the
                            // check-mark path.
                            if (data.getViewType() == 1002) {
                                saveUserJson(JSON.parseArray(data.getDeptjson()), JSON.parseArray(data.getUserjson()), AppUtil.getRessString(R.string.audit_selectAll).equals(mTvSlectAll.getText()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    adapter.setSaveDataIds(saveDataIds);
                    adapter.notifyDataSetChanged();
                    setSeleUser();
                } else {
                    // Single choice: the button returns the launching intent as it arrived and
                    // closes.
                    Intent intent = getIntent();
                    setResult(Global.IT_RESULT_ReturnTaskeUser_CODE, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void loadDown() {
        // Chooses the data source once; on success both paths end in refreshLsitView.
        if (isOnlyShowUser) {
            getOnlyUser();
        } else {
            getTaskUser();
        }
    }

    /**
     * 获取用户列表
     */
    private void getOnlyUser() {
        // The request body carries the role type taken from the intent.
        BeanUser bean = new BeanUser();
        bean.setUserType(userType);
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.common_laoding));
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure the loading dialog closes and the list stays empty; no saved copy is
                // consulted in this mode.
                DialogManger.dismissLoadingDialog();

            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    // Only a success code with a non-empty body reaches initUserData; a parse
                    // error is printed and leaves the list as it was.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanUserALS als = FastJsonUtils.getSingleBean(s, BeanUserALS.class);
                        if (StringUtil.isNotNUllEmpty(als)) {
                            initUserData(als.getData());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Turns the flat user list into person rows, then into showData grouped under letter headers,
     * and records that as the first level. Only name, id and sex-based category come from the
     * server; the other fields are blanked.
     */
    private void initUserData(List<BeanUserALS.DataBean> listDatas) {
        if (allData != null) {
            allData.clear();
        }
        if (StringUtil.isNotNUllEmpty(listDatas)) {
            for (BeanUserALS.DataBean item : listDatas) {
                ContactsData dataBean = new ContactsData();
                dataBean.setDepartment("");
                dataBean.setViewType(1003);
                dataBean.setUserIcon("");
                dataBean.setQqNum("");
                dataBean.setUsername("");
                dataBean.setName(item.getBaseUserName());
                dataBean.setPhone("");
                dataBean.setEmail("");
                // Sex 0 maps to the woman category and any other value to man.
                if (item.getSex() == 0) {
                    dataBean.setCategory(Global.CONTACTS_PEOPLE_WOMAN);
                } else {
                    dataBean.setCategory(Global.CONTACTS_PEOPLE_MAN);
                }

                dataBean.setWechat("");
                dataBean.setWorkpost("");
                dataBean.setUserId(item.getBaseUserId());
                Logger.v(TAG, dataBean.toString());
                allData.add(dataBean);
            }
            // The set drops rows that ContactsData's equality treats as the same, and it loses the
            // order, so pinyin is filled in and the list sorted afterwards.
            Set set = new HashSet();
            set.addAll(allData);
            allData.clear();
            allData.addAll(set);
            for (ContactsData data : allData) {
                data.setPinYin(PinYinUtil.getPinyin(data.getName()));
            }
            Collections.sort(allData);
            if (showData != null) {
                showData.clear();
            }
            if (letters != null) {
                letters.clear();
            }
            for (ContactsData cd : allData) {
                String firstLetter = cd.getFirstLetter();
                // A header goes before the first row and wherever a row's first letter differs
                // from the previous row's. Example: sorted rows starting A, A, B give header A,
                // row, row, header B, row.
                if (!StringUtil.isNotNUllEmpty(showData) || !firstLetter.equals(showData.get(showData.size() - 1).getFirstLetter())) {
                    ContactsData data = new ContactsData();
                    data.setViewType(1004);
                    data.setName(cd.getFirstLetter());
                    data.setPinYin(cd.getFirstLetter());
                    letters.add(cd.getFirstLetter());
                    showData.add(data);
                    // Here the index points to the row just after the header, which is the first
                    // person under that letter.
                    firstLetterIndex.put(cd.getFirstLetter(), showData.size());
                    showData.add(cd);
                } else {
                    showData.add(cd);
                }
            }
            // Each load pushes another snapshot; on the first load this push is what makes
            // recordList size 1.
            if (showData.size() > 0) {
                List<ContactsData> k_show = new ArrayList<>();
                k_show.addAll(showData);
                recordList.add(k_show);
            }
            refreshLsitView();
        }
    }


    private void getTaskUser() {
        // With no network, or when the request fails, the contacts JSON saved from an earlier
        // successful load is used; if neither exists, a no-data toast is shown.
        if (NetworUtil.isNetworkEnable()) {
            String url = URL_M4.UserContacts_URL();
            DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.common_laoding));
            Vollytools.getInstance(this).get(url, new MyCallback<String>() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    DialogManger.dismissLoadingDialog();
                    String userInfo = UserManager.getInstances(TaskUserActivity.this).getContacts();
                    if (userInfo != null && !userInfo.isEmpty()) {
                        getJsonArray(userInfo);
                    } else {
                        DialogManger.dismissLoadingDialog();
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.contacts_nodatahint));
                    }
                }

                @Override
                public void onResponse(String s) {
                    DialogManger.dismissLoadingDialog();
                    getJsonArray(s);
                }
            });
        } else {
            String userInfo = UserManager.getInstances(TaskUserActivity.this).getContacts();
            if (userInfo != null && !userInfo.isEmpty()) {
                getJsonArray(userInfo);
            } else {
                DialogManger.dismissLoadingDialog();
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.contacts_nodatahint));
            }
        }
    }

    /**
     * Parses the contacts tree response. It saves the response as the fallback copy, flattens
     * every person at any depth into allData, then builds the first level with the address-book
     * row on top and letter-grouped people below.
     */
    private void getJsonArray(String json) {
        if (allData != null) {
            allData.clear();
        }
        DialogManger.dismissLoadingDialog();
        try {

            int code = FastJsonUtils.getIntCode(json);
            if (code == Global.JSON_NET_SUCC) {
                // Only a success response is saved, so a failed load never overwrites the fallback
                // copy.
                UserManager.getInstances(TaskUserActivity.this).saveContacts(json);

                JSONObject jsonObject = JSON.parseObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                initialUserJson = jsonArray;
                setJson(jsonArray);
                Set set = new HashSet();
                set.addAll(allData);
                allData.clear();
                allData.addAll(set);
                for (ContactsData data : allData) {
                    data.setPinYin(PinYinUtil.getPinyin(data.getName()));
                }
                Collections.sort(allData);
                if (showData != null) {
                    showData.clear();
                }
                ContactsData user = new ContactsData();
                user.setViewType(1001);
                user.setName(AppUtil.getRessString(R.string.audit_CorporateAddressBook));
                showData.add(user);
                letters.clear();
                for (ContactsData cd : allData) {
                    String firstLetter = cd.getFirstLetter();
                    // With only the address-book row present, the first person always gets a
                    // header, since that row has no letter to compare with.
                    if (showData.size() == 1) {
                        ContactsData data = new ContactsData();
                        data.setViewType(1004);
                        data.setName(cd.getFirstLetter());
                        data.setPinYin(cd.getFirstLetter());
                        letters.add(cd.getFirstLetter());
                        showData.add(data);
                        // Unlike initUserData, the index here is the header's own row. Example:
                        // two A people and one B person give header A at 1 and header B at 4.
                        firstLetterIndex.put(cd.getFirstLetter(), showData.size() - 1);
                        showData.add(cd);
                    } else {
                        if (!firstLetter.equals(showData.get(showData.size() - 1).getFirstLetter())) {
                            ContactsData data = new ContactsData();
                            data.setViewType(1004);
                            data.setName(cd.getFirstLetter());
                            data.setPinYin(cd.getFirstLetter());
                            letters.add(cd.getFirstLetter());
                            showData.add(data);
                            firstLetterIndex.put(cd.getFirstLetter(), showData.size() - 1);
                            showData.add(cd);
                        } else {
                            showData.add(cd);
                        }
                    }
                }
                if (showData.size() > 0) {
                    List<ContactsData> k_show = new ArrayList<>();
                    k_show.addAll(showData);
                    recordList.add(k_show);
                }
                refreshLsitView();
            } else {
                //错误
                ErrorCodeHelp.getInstances(TaskUserActivity.this).processingErrorcode(code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks a department array depth-first, adding (model true) or removing (model false) each
     * department's own id and row, then recursing into its children and users. The user array
     * passed alongside is applied last through saveUser. Null arrays are skipped, so either may be
     * missing.
     */
    private void saveUserJson(JSONArray json, JSONArray userJson, boolean model) throws Exception {
        if (json != null) {
            for (int i = 0; i < json.size(); i++) {
                Logger.v(TAG + "JSON", json.get(i).toString());
                JSONObject jsonObject = JSON.parseObject(json.get(i).toString());
                JSONArray children = jsonObject.getJSONArray("children");
                JSONArray users = jsonObject.getJSONArray("users");
                ContactsData dataz = new ContactsData();
                dataz.setCategory(Global.CONTACTS_GROUP);
                dataz.setViewType(1002);
                // The department row is rebuilt from JSON with its deptId, so a put replaces any
                // entry already held for that id.
                dataz.setUserId(jsonObject.getLong("deptId"));
                dataz.setName(jsonObject.getString("deptName"));
                if (model) {//添加
                    // The contains check keeps the id list free of repeats when a department or
                    // person is reached twice.
                    if (!saveDataIds.contains(dataz.getUserId())) {
                        saveDataIds.add(dataz.getUserId());
                    }
                    saveData.put(dataz.getUserId(), dataz);
                    Logger.v(">>>>addData", "部门" + dataz.getName());
                } else {
                    saveDataIds.remove(Long.valueOf(dataz.getUserId()));
                    saveData.remove(dataz.getUserId());
                    Logger.v(">>>>removeData", "部门" + dataz.getName());
                }
                // Recursion passes the child departments and this department's users, so people
                // are handled at every depth.
                if (children != null || users != null) {
                    saveUserJson(children, users, model);
                }
            }
        }

        if (userJson != null) {
            saveUser(userJson, model);
        }
    }


    /**
     * Builds a person row from each user object the same way setJsonUser does, then adds it to or
     * removes it from the selection by userId.
     */
    private void saveUser(JSONArray json, boolean model) {
        for (int i = 0; i < json.size(); i++) {
            JSONObject usersObject = JSON.parseObject(json.get(i).toString());
            JSONArray deptList = usersObject.getJSONArray("deptList");
            String strPepName = "";
            // Joins the department names with 、 and leaves no trailing separator; for two
            // departments A and B the result is A、B.
            if (deptList != null) {
                for (int item = 0; item < deptList.size(); item++) {
                    JSONObject dlJson = JSON.parseObject(deptList.get(item).toString());
                    if (item == deptList.size() - 1) {
                        strPepName = strPepName + dlJson.getString("deptName");
                    } else {
                        strPepName = strPepName + dlJson.getString("deptName") + "、";
                    }
                }
            }
            ContactsData data = new ContactsData();
            data.setDepartment(strPepName);
            data.setViewType(1003);
            data.setUserIcon(usersObject.getString("headImg"));
            data.setQqNum(usersObject.getString("qqNum"));
            data.setUsername(usersObject.getString("userName"));
            data.setName(usersObject.getString("realName"));
            data.setPhone(usersObject.getString("phoneNum"));
            data.setEmail(usersObject.getString("email"));
            // A missing sex value falls through to the man category.
            if (usersObject.getInteger("sex") != null && usersObject.getInteger("sex") == 0) {
                data.setCategory(Global.CONTACTS_PEOPLE_WOMAN);//1 - 男 0 - 女
            } else {
                data.setCategory(Global.CONTACTS_PEOPLE_MAN);
            }
            data.setWechat(usersObject.getString("wechatNum"));
            data.setWorkpost(usersObject.getString("position"));
            data.setUserId(usersObject.getLong("userId"));
            Logger.v(TAG, data.toString());
            if (model) {//添加
                if (!saveDataIds.contains(data.getUserId())) {
                    saveDataIds.add(data.getUserId());
                }
                saveData.put(data.getUserId(), data);
                Logger.v(">>>>addData", "人员：" + data.getName());
            } else {
                saveDataIds.remove(Long.valueOf(data.getUserId()));
                saveData.remove(data.getUserId());
                Logger.v(">>>>removeData", "人员：" + data.getName());
            }
        }
    }


    /**
     * Collects people only: it recurses into non-empty children and appends each non-empty users
     * array to allData, so departments are left out. A person listed under two departments is
     * appended once per department, and only the set step in getJsonArray can merge such copies.
     */
    private void setJson(JSONArray json) throws Exception {
        if (json != null) {
            for (int i = 0; i < json.size(); i++) {
                Logger.v(TAG + "JSON", json.get(i).toString());
                JSONObject jsonObject = JSON.parseObject(json.get(i).toString());
                JSONArray children = jsonObject.getJSONArray("children");
                JSONArray users = jsonObject.getJSONArray("users");
                if (children != null && children.size() > 0) {

                    setJson(children);
                }

                if (users != null && users.size() > 0) {

                    setJsonUser(users, allData);
                }
            }
        }
    }


    /**
     * Replaces showData with one level, a department row for each entry of json followed by person
     * rows from userJson, and pushes it onto recordList. Each department row carries its children
     * and users as JSON strings, so a later tap can drill down or select the whole branch.
     */
    private void setshowJson(JSONArray json, JSONArray userJson) throws Exception {
        if (showData != null) {
            showData.clear();
        }
        if (json != null) {
            for (int i = 0; i < json.size(); i++) {
                Logger.v(TAG + "JSON", json.get(i).toString());
                JSONObject jsonObject = JSON.parseObject(json.get(i).toString());
                JSONArray children = jsonObject.getJSONArray("children");
                JSONArray users = jsonObject.getJSONArray("users");
                ContactsData dataz = new ContactsData();
                dataz.setCategory(Global.CONTACTS_GROUP);
                dataz.setViewType(1002);
                dataz.setUserId(jsonObject.getLong("deptId"));
                dataz.setName(jsonObject.getString("deptName"));
                // peopleNum is the value StringUtil.countStr gives for the children text and
                // "userId", plus the count of direct users; with no children and three users the
                // row shows 3.
                int peopleNum = 0;
                if (children != null) {
                    peopleNum = StringUtil.countStr(peopleNum, children.toJSONString(), "userId");
                    Logger.v(TAG + "userid", children.toJSONString() + "peoplenum:" + peopleNum);
                    dataz.setDeptjson(children.toJSONString());
                }
                if (users != null) {
                    peopleNum = peopleNum + users.size();
                    dataz.setUserjson(users.toJSONString());
                }
                dataz.setPeopleNum(peopleNum + "");
                showData.add(dataz);
            }
        }


        if (userJson != null) {
            setJsonUser(userJson, showData);
        }


        // An empty level is still displayed but is not pushed, so recordList depth does not change
        // for it.
        if (showData.size() > 0) {
            List<ContactsData> k_show = new ArrayList<>();
            k_show.addAll(showData);
            recordList.add(k_show);
        }
        refreshLsitView();
    }


    /**
     * The list parameter shadows the field, so rows go to whichever list is passed: allData when
     * flattening the tree, showData when building a level.
     */
    private void setJsonUser(JSONArray json, List<ContactsData> showData) {
        for (int item = 0; item < json.size(); item++) {
            JSONObject usersObject = JSON.parseObject(json.get(item).toString());
            JSONArray deptList = usersObject.getJSONArray("deptList");
            String strPepName = "";
            if (deptList != null) {
                for (int i = 0; i < deptList.size(); i++) {
                    JSONObject dlJson = JSON.parseObject(deptList.get(i).toString());
                    if (i == deptList.size() - 1) {
                        strPepName = strPepName + dlJson.getString("deptName");
                    } else {
                        strPepName = strPepName + dlJson.getString("deptName") + "、";
                    }
                }
            }
            ContactsData data = new ContactsData();
            data.setDepartment(strPepName);
            data.setViewType(1003);
            data.setUserIcon(usersObject.getString("headImg"));
            data.setQqNum(usersObject.getString("qqNum"));
            data.setUsername(usersObject.getString("userName"));
            data.setName(usersObject.getString("realName"));
            data.setPhone(usersObject.getString("phoneNum"));
            data.setEmail(usersObject.getString("email"));
            if (usersObject.getInteger("sex") != null && usersObject.getInteger("sex") == 0) {
                data.setCategory(Global.CONTACTS_PEOPLE_WOMAN);//1 - 男 0 - 女
            } else {
                data.setCategory(Global.CONTACTS_PEOPLE_MAN);
            }
            data.setWechat(usersObject.getString("wechatNum"));
            data.setWorkpost(usersObject.getString("position"));
            data.setUserId(usersObject.getLong("userId"));
            Logger.v(TAG, data.toString());
            showData.add(data);
        }
    }

    /**
     * Depth decides the controls. At the first level the side bar shows and close hides; below it
     * the side bar hides, close shows and, in multi-choice, select-all shows. The adapter then
     * gets the current ids and rows.
     */
    private void refreshLsitView() {
        if (recordList.size() <= 1) {
            if (isMultiple)
                mTvSlectAll.setVisibility(View.GONE);
            mSideBar.setVisibility(View.VISIBLE);
            mTvClose.setVisibility(View.GONE);
        } else {
            if (isMultiple)
                mTvSlectAll.setVisibility(View.VISIBLE);
            mTvClose.setVisibility(View.VISIBLE);
            mSideBar.setVisibility(View.GONE);
        }
        adapter.setSaveDataIds(saveDataIds);
        adapter.setDatas(showData);
        adapter.notifyDataSetChanged();
    }


    //利用saveData 整理选中人员userData  个数
    private void setSeleUser() {
        // seleName is rebuilt from scratch on each call, so it matches the ids held at that
        // moment.
        seleName = "";
        if (seleUserData == null) {
            seleUserData = new ArrayList<>();
        } else {
            seleUserData.clear();
        }
        if (saveDataIds != null)
            for (Long id : saveDataIds) {
                ContactsData contactsData = saveData.get(id);
                // Department ids and ids with no stored row are skipped, so only people count
                // toward the name strip and the confirm number.
                if (contactsData != null && contactsData.getViewType() == 1003) {
                    seleUserData.add(contactsData);
                    seleName = seleName + contactsData.getName() + "、";
                }
            }

        if (StringUtil.isNotNUllEmpty(seleName)) {
            // Drops the trailing 、 left by the loop; for two people A and B the text becomes A、B.
            seleName = seleName.substring(0, seleName.length() - 1);
        }
        // The padding spaces keep a gap at the end of the strip, and scrolling right keeps the
        // latest name in view.
        seleName = seleName + "                   ";
        mUserName.setText(seleName);
        mUserName_HSL.fullScroll(View.FOCUS_RIGHT);
        if (seleUserData.size() > 0) {
            // Example: with two people chosen, the confirm label is followed by (2).
            mConfirm.setText(AppUtil.getRessString(R.string.common_confirm) + "(" + seleUserData.size() + ")");
        } else {
            mConfirm.setText(AppUtil.getRessString(R.string.common_confirm));
        }

        // In single-choice mode every call here returns result code 13 and closes the screen. init
        // does not call it in that mode. With no user selected the extra is null.
        if (!isMultiple) {
            TaskUserParam param = new TaskUserParam();
            if (seleUserData != null && seleUserData.size() > 0) {
                param.setSaveData(saveData);
                param.setSaveDataIds(saveDataIds);
                param.setSeleName(seleName);
                param.setSeleUserData(seleUserData);
            } else {
                param = null;
            }
            Intent intent = getIntent();
            intent.putExtra("paramObject", param);
            setResult(Global.IT_RESULT_ReturnTaskeUser_CODE, intent);
            finish();
        }

    }


    private void onKeyBack() {

        // A search with results is cleared first; a search with no matches does not count, so back
        // then goes up a level.
        if (searchList != null && searchList.size() > 0) {
            mSearch.setText("");
            searchList.clear();
            adapter.setSaveDataIds(saveDataIds);
            adapter.setDatas(showData);
            adapter.notifyDataSetChanged();
        } else {
            if (recordList.size() > 1) {
                // Removes the top snapshot and copies the new top into showData, which the search
                // and side bar then read.
                recordList.remove(recordList.size() - 1);
                showData.clear();
                showData.addAll(recordList.get(recordList.size() - 1));
                refreshLsitView();
            } else {
                // At the first level back closes the screen without setting a result.
                finish();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses are routed to onKeyBack, and the superclass handler is not called for
        // them.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onKeyBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
