/*
 * Shows a company contacts directory as a drill-down list of departments and people, with a name
 * search. At the top level it loads the organization JSON from the network, or from the copy
 * cached in UserManager when offline or when the request fails. The top departments fill
 * showdatalist for display, while every user in the tree is flattened into dataList and then
 * copied into the shared MyApplication.dataList that the search reads. Tapping a department starts
 * another instance of this activity with that department attached, and that instance renders its
 * subdepartments and users from the JSON stored on it. A global-layout listener infers keyboard
 * visibility, slides the page up or down, and switches the adapter between search results and the
 * department list.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.personal.bean.ContactsData;
import com.renvibex.moldyun.main.personal.dao.ContactsApdater;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

//***************************************************
//* 联系人界面
//*
//* **************************************************

public class ContactsActivity extends BaseActivity{

    private ImageView mIv_back;
    private TextView mTitle;
    /**
     * Every user found anywhere in the loaded tree, appended by setJsonUser through setJson; it
     * feeds the deduplicated copy placed in MyApplication.dataList.
     */
    private List<ContactsData> dataList;
    /**
     * Rows listed for this level: one group row per department, then any direct users. The adapter
     * is built on this list and switched back to it when search ends.
     */
    private List<ContactsData> showdatalist;
    private String TAG = "ContactsActivity";
    private RelativeLayout mTolbar;
    private RelativeLayout decorView;
    private LinearLayout mAllRootView;
    private ListView mContacts;
    private ContactsApdater apdater;
    /**
     * Selects which load mode loadDown runs, read from the Global.INTENT_CONTACTS extra; it
     * defaults to 0 when the extra is missing.
     */
    private int contantStatus;
    private EditText mSeach;
    private TextView mSeachCancle;
    private LinearLayout mSeachRootView;

    /**
     * isanimation is true while the page is slid up, and isanimationup is true while it may slide
     * up. The layout listener fires repeatedly, so these flags make each slide run once per
     * keyboard show or hide.
     */
    private boolean isanimation = false;
    private boolean isanimationup = true;
    /**
     * Toolbar height in pixels, used as the distance the page slides up while the keyboard is
     * open.
     */
    private int height;
    //搜索数据
    private List<ContactsData> mSeachDatalist;
    /**
     * True while the adapter shows search results after the keyboard has closed; the back button
     * and back key then restore showdatalist instead of leaving.
     */
    boolean isaddSeachData = false;
    /**
     * Set by the cancel button so the keyboard-hidden branch restores the full list.
     */
    private boolean isSeachCancel = false;

    @Override
    public int setview() {
        return R.layout.activity_contacts;
    }

    @Override
    public void findview() {
        mAllRootView = (LinearLayout) findViewById(R.id.contacts_allrootview);
        mSeachRootView = (LinearLayout) findViewById(R.id.contacts_search_rootview);
        decorView = (RelativeLayout) findViewById(R.id.contacts_rootview);
        mTolbar = (RelativeLayout) findViewById(R.id.title);
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mSeach = (EditText) findViewById(R.id.contacts_search);
        mSeachCancle = (TextView) findViewById(R.id.contacts_search_cancle);
        mContacts = (ListView) findViewById(R.id.contacts_xls);
    }

    @Override
    public void init() {
        if(getIntent()!=null){
            contantStatus = getIntent().getIntExtra(Global.INTENT_CONTACTS,0);
        }
        mSeachDatalist = new ArrayList<>();
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.personal_me_contacts);
        dataList = new ArrayList<>();
        showdatalist = new ArrayList<>();
        apdater = new ContactsApdater(this,showdatalist);
        mContacts.setAdapter(apdater);
        // The toolbar is measured with UNSPECIFIED specs because it has not been laid out yet in
        // init, so the measured height is its wanted size.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //测量出高宽
        mTolbar.measure(w, h);
        height = mTolbar.getMeasuredHeight();
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While search results are listed, a first press only returns to the department
                // list, and a second press finishes.
                if(isaddSeachData){
                    changeData();
                }else{
                    finish();
                }
            }
        });
        apdater.setContactListener(new ContactsApdater.ContactsListener() {
            @Override
            public void callback(ContactsData contactsData) {
                if(contactsData!=null){
                    // A department opens a new ContactsActivity in group mode carrying the tapped
                    // row, and that instance renders the row's stored JSON. Either person category
                    // opens the detail screen, and any other category is ignored.
                    if(contactsData.getCategory() == Global.CONTACTS_GROUP){
                        Intent intent = new Intent(ContactsActivity.this,ContactsActivity.class);
                        intent.putExtra(Global.INTENT_CONTACTS,Global.CONTACTS_INTENT_LAB_CTC);
                        intent.putExtra(Global.INTENT_CONTACTS_CLASS,contactsData);
                        startActivity(intent);
                    }else if(contactsData.getCategory() == Global.CONTACTS_PEOPLE_MAN||contactsData.getCategory() == Global.CONTACTS_PEOPLE_WOMAN){
                        Intent intent = new Intent(ContactsActivity.this,PersonalDataActivity.class);
                        intent.putExtra(Global.INTENT_CONTACTS_CLASS,contactsData);
                        startActivity(intent);
                    }

                }

            }
        });
        mSeachCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard-hidden branch of the layout listener reads this flag and then ends
                // search mode instead of keeping the results.
                isSeachCancel = true;
                AppUtil.setKeyboardShow(true);
                apdater.setData(showdatalist);
                apdater.notifyDataSetChanged();
            }
        });
        mSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Logger.v(TAG+"EditText监听","beforeTextChanged:" +charSequence+"start:" +i+"count:"+i1+"after:"+i2);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Logger.v(TAG+"EditText监听","onTextChanged:" +charSequence+"start:" +i+"count:"+i2+"befor:"+i1);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger.v(TAG+"EditText监听","afterTextChanged:" +editable.toString());
                if(mSeachDatalist!=null){
                    mSeachDatalist.clear();
                }
                for(int i=0;i<MyApplication.dataList.size();i++){
                    String name = MyApplication.dataList.get(i).getName();
                    if(name!=null&&!name.isEmpty()&&!editable.toString().isEmpty()){
                        if(name.contains(editable.toString())){
                            mSeachDatalist.add(MyApplication.dataList.get(i));
                        }
                    }
                }
                apdater.setData(mSeachDatalist);
                apdater.notifyDataSetChanged();
            }
        });

        //软件盘的显示隐藏回调
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new  ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //根视图与内容视图的高度差
                int heightDiff =  decorView.getRootView().getHeight() -  decorView.getHeight();
                Logger.v(TAG+"软件盘显示隐藏：", "heightDiff:"+ UIUtils.px2dip(ContactsActivity.this,heightDiff)+":"+height);
                // The height difference is converted to dp, and anything over 286 is taken as the
                // keyboard being open. For example, a 2000px root over a 1200px decor view at
                // density 2 gives 400dp, so the page slides up.
                if(UIUtils.px2dip(ContactsActivity.this,heightDiff)>286){
                    if(isanimationup){
                        mSeachCancle.setVisibility(View.VISIBLE);
                        // Slides the whole content from 0 to -height over 1000 ms, once, and gives
                        // the search box a different background while the keyboard is open.
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mAllRootView, "translationY",0, -height);
                        animator1.setDuration(1000);
                        animator1.setRepeatCount(0);
                        animator1.setRepeatMode(ObjectAnimator.RESTART);
                        animator1.start();


                        mSeachRootView.setBackgroundResource(R.drawable.shap_background);

                        isanimation = true;
                        isanimationup = false;
                    }
                }else {

                    // Runs only after an upward slide, so layout passes with no keyboard shown
                    // before do nothing.
                    if(isanimation){
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mAllRootView, "translationY", -height, 0);
                        animator1.setDuration(1000);
                        animator1.setRepeatCount(0);
                        animator1.setRepeatMode(ObjectAnimator.RESTART);
                        animator1.start();

                        mSeachRootView.setBackgroundResource(R.color.contacts_searchbox);
                        mSeachCancle.setVisibility(View.GONE);
                        // After cancel, the full department list returns and search mode ends.
                        // Otherwise the filtered results stay listed, and isaddSeachData makes the
                        // next back press restore the department list.
                        if(isSeachCancel){
                            apdater.setData(showdatalist);
                            isaddSeachData = false;
                            isSeachCancel = false;
                        }else{
                            apdater.setData(mSeachDatalist);
                            isaddSeachData = true;
                        }
                        apdater.notifyDataSetChanged();
                        isanimation = false;
                        isanimationup = true;
                    }
                }
            }
        });
    }

    @Override
    protected void loadDown() {
        // In top-level mode, offline use renders straight from the cached JSON, while online use
        // requests the contacts and falls back to the same cache on error. With no cache, the
        // loading dialog is closed and a no-data toast is shown.
        if(contantStatus == Global.CONTACTS_INTENT_LAB_PFTC){
            //打开联系人界面进行通讯录的加载
            DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.common_laoding));
            if(!NetworUtil.isNetworkEnable()){
                String json = UserManager.getInstances(this).getContacts();
                if(json!=null&&!json.isEmpty()){
                    getJsonArray(json);
                }else{
                    DialogManger.dismissLoadingDialog();
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.contacts_nodatahint));
                }
            }else{
                Vollytools.getInstance(this).get(URL_M4.UserContacts_URL(), new MyCallback<String>() {
                    @Override
                    public void onError(int i, String errorResult) {
                        String json = UserManager.getInstances(ContactsActivity.this).getContacts();
                        if(json!=null&&!json.isEmpty()){
                            getJsonArray(json);
                        }else{
                            DialogManger.dismissLoadingDialog();
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.contacts_nodatahint));
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        getJsonArray(response);
                    }
                });
            }
        }else if(contantStatus == Global.CONTACTS_INTENT_LAB_CTC){
            //打开联系人组界面进行组内联系人的加载
            if(getIntent()!=null){
                // In group mode, the row passed in by the tapped department supplies the title and
                // the JSON of its subdepartments and direct users. Null or empty JSON becomes null
                // so setshowJson skips that part, and parse errors are only printed.
                ContactsData contactsData = (ContactsData) getIntent().getSerializableExtra(Global.INTENT_CONTACTS_CLASS);
                if(contactsData!=null){
                    if(StringUtil.isNotNUllEmpty(contactsData.getName())){
                        mTitle.setText(contactsData.getName());
                    }
                    try {
                        setshowJson(contactsData.getDeptjson()!=null&&!contactsData.getDeptjson().isEmpty()? com.alibaba.fastjson.JSON.parseArray(contactsData.getDeptjson()):null,contactsData.getUserjson()!=null&&!contactsData.getUserjson().isEmpty()? com.alibaba.fastjson.JSON.parseArray(contactsData.getUserjson()):null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Handles a contacts response or its cached copy. On a success code the JSON is cached again,
     * the top departments are rendered, and every user in the tree is flattened into dataList.
     * Other codes go to ErrorCodeHelp, and parse failures show the no-data toast.
     * MyApplication.dataList is cleared first and refilled at the end in every path, so search
     * sees only this load.
     */
    private void getJsonArray(String json) {
        if(MyApplication.dataList!=null){
            MyApplication.dataList.clear();
        }
        DialogManger.dismissLoadingDialog();
        try {
            int code = FastJsonUtils.getIntCode(json);
            if(code== Global.JSON_NET_SUCC){
                UserManager.getInstances(this).saveContacts(json);
                com.alibaba.fastjson.JSONArray JSONArray = com.alibaba.fastjson.JSON.parseObject(json).getJSONArray("data");
                setshowJson(JSONArray,null);
                setJson(JSONArray);
            }else {
                ErrorCodeHelp.getInstances(ContactsActivity.this).processingErrorcode(code);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.contacts_nodatahint));
        }

        // A copy of dataList is pruned so that, for each user, the inner loop removes later
        // entries sharing its userId. A person listed under several departments is added once per
        // listing by setJson.
        List<ContactsData> arr = new ArrayList<>();
        arr.addAll(dataList);
        for (int i=0;i<dataList.size();i++){
            Logger.v(TAG+"datalist",dataList.get(i).toString());
            boolean isHave = false;
            for (int j=0;j<arr.size();j++){
                if(dataList.get(i).getUserId() == arr.get(j).getUserId()){
                    if(!isHave){
                        isHave = true;
                    }else{
                        arr.remove(j);
                    }
                }
            }

        }
        MyApplication.dataList.addAll(arr);
    }

    /**
     * Walks the department tree depth first: each department recurses into "children" before its
     * own "users" are appended to dataList, so users of deeper departments come before those of
     * their parent.
     */
    private void setJson(com.alibaba.fastjson.JSONArray JSONArray) throws Exception {
        if(JSONArray!=null){
            for (int i=0;i<JSONArray.size();i++){
                Logger.v(TAG+"JSON",JSONArray.get(i).toString());
                com.alibaba.fastjson.JSONObject deptList = com.alibaba.fastjson.JSON.parseObject(JSONArray.get(i).toString());
                com.alibaba.fastjson.JSONArray children = deptList.getJSONArray("children");
                com.alibaba.fastjson.JSONArray users = deptList.getJSONArray("users");
                if(children!=null&&children.size()>0){
                    setJson(children);

                }
                if(users!=null&&users.size()>0){

                    setJsonUser(users,dataList);
                }
            }
        }
    }

    /**
     * Converts each user object into a person row appended to arr. Department names are joined
     * with "、" with no trailing separator: deptList [A, B] gives "A、B", and a missing deptList
     * gives an empty string. A sex of 0 means woman; any other value, or a missing one, means man.
     */
    private void setJsonUser(com.alibaba.fastjson.JSONArray users,List<ContactsData> arr){
        for(int j=0;j<users.size();j++){
            com.alibaba.fastjson.JSONObject u = com.alibaba.fastjson.JSON.parseObject(users.get(j).toString());
            String departmentjson = "";
            com.alibaba.fastjson.JSONArray department = u.getJSONArray("deptList");
            if(department!=null){
                for(int k=0;k<department.size();k++){
                    com.alibaba.fastjson.JSONObject dep = com.alibaba.fastjson.JSON.parseObject(department.get(k).toString());
                    if(k== department.size()-1){
                        departmentjson += dep.getString("deptName");
                    }else {
                        departmentjson += dep.getString("deptName")+"、";
                    }
                }

            }
            ContactsData userdata = new ContactsData();
            userdata.setDepartment(departmentjson);
            userdata.setUserIcon(u.getString("headImg"));
            userdata.setQqNum(u.getString("qqNum"));
            userdata.setUsername(u.getString("userName"));
            userdata.setName(u.getString("realName"));
            userdata.setPhone(u.getString("phoneNum"));
            userdata.setEmail(u.getString("email"));
            if(u.getInteger("sex")!=null && u.getInteger("sex")==0){
                userdata.setCategory(Global.CONTACTS_PEOPLE_WOMAN);
            }else{
                userdata.setCategory(Global.CONTACTS_PEOPLE_MAN);
            }
            userdata.setWechat(u.getString("wechatNum"));
            userdata.setWorkpost(u.getString("position"));
            userdata.setUserId(u.getLong("userId"));
            Logger.v(TAG,userdata.toString());
            arr.add(userdata);
        }

    }

    /**
     * Rebuilds showdatalist for one level: one group row per department, with its children and
     * users stored as JSON for the next drill-down, then the person rows from userjsonArray, and
     * finally an adapter refresh. Parse exceptions propagate to the caller.
     */
    private void setshowJson(com.alibaba.fastjson.JSONArray JSONArray,com.alibaba.fastjson.JSONArray userjsonArray) throws Exception {
        if(showdatalist!=null){
            showdatalist.clear();
        }
        if(JSONArray!=null){
            for (int i=0;i<JSONArray.size();i++){
                Logger.v(TAG+"JSON",JSONArray.get(i).toString());
                com.alibaba.fastjson.JSONObject deptList = com.alibaba.fastjson.JSON.parseObject(JSONArray.get(i).toString());
                com.alibaba.fastjson.JSONArray children = deptList.getJSONArray("children");
                com.alibaba.fastjson.JSONArray users = deptList.getJSONArray("users");
                ContactsData userdata = new ContactsData();
                int userNum = 0;

                userdata.setCategory(Global.CONTACTS_GROUP);
                userdata.setName(deptList.getString("deptName"));
                if(children!=null){
                    // The head count is StringUtil.countStr's result for the key "userId" over the
                    // serialized subtree plus the number of direct users; with no children and 4
                    // users it is "4".
                    userNum += StringUtil.countStr(0,children.toJSONString(),"userId");
                    Logger.v(TAG+"userid",children.toJSONString()+"peoplenum:"+userNum);
                    userdata.setDeptjson(children.toJSONString());
                }
                if(users!=null){
                    userNum += users.size();
                    userdata.setUserjson(users.toJSONString());
                }
                userdata.setPeopleNum(""+userNum);
                showdatalist.add(userdata);

            }
        }
        if(userjsonArray!=null){
            setJsonUser(userjsonArray,showdatalist);
        }

        apdater.setData(showdatalist);
        apdater.notifyDataSetChanged();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While search results are listed, the back key only restores the department list and
        // returns false without calling super, so the activity stays open; otherwise normal back
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(!changeData()){
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns false when it switched the adapter from search results back to showdatalist, and
     * true when there was nothing to undo and the caller may go back.
     */
    public  boolean changeData(){
        if(isaddSeachData){
            apdater.setData(showdatalist);
            apdater.notifyDataSetChanged();
            isaddSeachData = false;
            return false;
        }
        return true;

    }
}
