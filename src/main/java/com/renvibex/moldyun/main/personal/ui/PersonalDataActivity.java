/*
 * Shows one contact's profile, passed in as a serialized ContactsData extra, and lets the user
 * call, text, email or save that contact to the phone's address book. init reads the cached
 * signed-in UserInfo and the extra, and setUserData fills the views and builds the shared
 * DialogParam. setEvents needs both values from init: it wires the actions only when the contact's
 * phone differs from the user's own, and otherwise hides the action buttons and row icons.
 * loadDown builds the two bottom-sheet option lists whose codes the dialog callbacks switch on,
 * and savePhone either inserts a new address-book entry or updates the one that already holds that
 * number.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.main.personal.bean.ContactsData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UtilsPermission;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.contacts.Contact;
import com.renvibex.moldyun.utils.contacts.ContactManger;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PersonalDataActivity extends BaseActivity {
    private CircleImageView mUserIcon;
    private TextView mUserName;
    private TextView mUserwork;
    private TextView mphone;
    private TextView mQQ;
    private TextView mWechat;
    private TextView mEmail;
    private TextView mOrganization;
    private LinearLayout mPhone_ll;
    private LinearLayout mEmail_ll;
    private Button mCallPhone;
    private Button mSendMessga;
    private List<SideUpStlye> stlyesPhone;
    private List<SideUpStlye> stlyesMsg;
    private ContactsData contactsData;
    private TextView mTitle;
    private ImageView mIv_back;
    private ImageView mSavePhone;
    private ContactManger contactManger;
    private String TAG = "PersonalDataActivity";
    private UserInfo mUserinfo;
    /**
     * Created only in setUserData, so it exists only when a contact was passed; the email and SMS
     * handlers that use it are installed only under that same condition.
     */
    private DialogParam dialogParam;//提示对话框样式

    @Override
    public int setview() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void findview() {
        //标题
        mTitle = findViewById(R.id.title_name);
        mIv_back = findViewById(R.id.iv_back);
        mSavePhone = findViewById(R.id.iv_title_right_search);

        mUserIcon = (CircleImageView) findViewById(R.id.personaldata_usericon);
        mUserName = (TextView) findViewById(R.id.personaldata_username);
        mUserwork = (TextView) findViewById(R.id.personaldata_userwork);
        mphone = (TextView) findViewById(R.id.personaldata_phone);
        mQQ = (TextView) findViewById(R.id.personaldata_qq);
        mWechat = (TextView) findViewById(R.id.personaldata_wechat);
        mEmail = (TextView) findViewById(R.id.personaldata_email);
        mOrganization = (TextView) findViewById(R.id.personaldata_organization);
        mPhone_ll = (LinearLayout) findViewById(R.id.personaldata_phone_ll);
        mEmail_ll = (LinearLayout) findViewById(R.id.personaldata_email_ll);
        mCallPhone = (Button) findViewById(R.id.personaldata_callphone);
        mSendMessga = (Button) findViewById(R.id.personaldata_sendmessga);
        RelativeLayout linearLayout = findViewById(R.id.title);
        // The colour string has alpha 00, so the title bar background is fully transparent over
        // the page.
        linearLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
    }

    @Override
    public void init() {
        SpObjectUtils spObjectUtils = new SpObjectUtils(this);
        mUserinfo = spObjectUtils.getObject(CacheConstants.UESR_INFO, UserInfo.class);
        // getSerializableExtra returns null when the extra is absent; contactsData then stays
        // null, no fields are filled, and setEvents takes the branch that hides the actions.
        if (getIntent() != null) {
            contactsData = (ContactsData) getIntent().getSerializableExtra(Global.INTENT_CONTACTS_CLASS);
        }
        // ContactManger works on the system contacts through this ContentResolver; savePhone is
        // the only method here that uses it.
        contactManger = new ContactManger(getContentResolver());
        mTitle.setText(AppUtil.getRessString(R.string.personaldata_title));
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSavePhone.setImageResource(R.mipmap.nav_ic_maillist);
        mSavePhone.setVisibility(View.VISIBLE);
        if (contactsData != null) {
            setUserData(contactsData);
        }

    }

    /**
     * Loads the avatar through Picasso with the large default head image as both placeholder and
     * error image, and copies the text fields as given. It then prepares the reminder dialog
     * settings that the email and SMS confirmations reuse; each of those sets its own content text
     * before the dialog is shown.
     */
    public void setUserData(ContactsData da) {
        //显示联系人数据
        PicassoaddHeader.with(this)
                .load(StringUtil.getPicURL(da.getUserIcon()))
                .placeholder(R.mipmap.img_my_headportrait_bigmandefault)
                .error(R.mipmap.img_my_headportrait_bigmandefault).into(mUserIcon);
        mUserName.setText(da.getName());
        mUserwork.setText(da.getWorkpost());
        mphone.setText(da.getPhone());
        mQQ.setText(da.getQqNum());
        mWechat.setText(da.getWechat());
        mEmail.setText(da.getEmail());
        mOrganization.setText(da.getDepartment());


        dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.common_reminder));
        dialogParam.setBackCancel(true);
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));

    }

    @Override
    public void setEvents() {
        //返回键
        mIv_back.setOnClickListener(v -> {
            finish();
        });
        // Actions are offered only when a user is cached, a contact was passed, and the contact's
        // phone is not the user's own. Example: own number "123" and contact number "123" lead to
        // the else branch, so the page becomes read-only.
        if (mUserinfo != null && contactsData != null
                && !StringUtil.removeNull(mUserinfo.getPhoneNum()).equals(contactsData.getPhone())) {
            //保存按钮
            mSavePhone.setOnClickListener(v -> {
                //保存电话给对话框
                DialogManger.dialogButtonShow(PersonalDataActivity.this, true, stlyesPhone, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String stats, DialogInterface dialog, int which) {
                        if (which == 1) {
                            if (contactsData != null) {
                                // The saved entry takes the contact's name, phone, email and post.
                                // The company is fixed to the app's R.string.mdb text, not the
                                // contact's department.
                                Contact contact = new Contact();
                                contact.setName(contactsData.getName());
                                contact.setNumber(contactsData.getPhone());
                                contact.setEmail(contactsData.getEmail());
                                contact.setCompany(AppUtil.getRessString(R.string.mdb));
                                contact.setWorkpost(contactsData.getWorkpost());
                                contact.setNumberType("3");//电话类型为工作电话
                                contact.setEmailType("2");//邮箱类型为工作邮箱
                                savePhone(contact);//保存电话
                            }
                        } else if (which == 3) {
                            callphone(contactsData);
                        }
                        dialog.dismiss();
                    }
                });

            });
            //电话
            mPhone_ll.setOnClickListener(v -> {
                // This sheet uses stlyesMsg, where the same codes mean other things: 1 calls, 3
                // opens the SMS confirmation, and 4 only dismisses.
                DialogManger.dialogButtonShow(PersonalDataActivity.this, true, stlyesMsg, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String stats, DialogInterface dialog, int which) {
                        if (which == 1) {
                            if (contactsData != null) {
                                callphone(contactsData);
                            }
                        } else if (which == 3) {
                            if (contactsData != null) {
                                sendMessga(contactsData);
                            }
                        }
                        dialog.dismiss();
                    }
                });

            });
            //邮箱
            mEmail_ll.setOnClickListener(v -> {
                // Only a non-empty address leads to the confirmation dialog; otherwise the toast
                // below is shown.
                if (contactsData!= null && !contactsData.getEmail().isEmpty()) {
                    dialogParam.setContent(AppUtil.getRessString(R.string.contacts_sendEmail));
                    DialogManger.showNormalDialog(PersonalDataActivity.this, dialogParam, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String stats, DialogInterface dialog, int which) {
                            // -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button
                            // sends the email; cancel just closes the dialog.
                            if (which == -1) {
                                AppUtil.sendEmail(PersonalDataActivity.this, contactsData.getEmail());
                            }
                            dialog.dismiss();
                        }
                    });
                } else
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_email_noemptys));//邮箱不能为空
            });
            //拨打电话
            mCallPhone.setOnClickListener(v -> {
                callphone(contactsData);
            });
            //发信息
            mSendMessga.setOnClickListener(v -> {

                sendMessga(contactsData);
            });
        } else {
            // Read-only mode hides the buttons, the gap and the row arrow icons. No click
            // listeners are set on the phone and email rows, so tapping them does nothing.
            mSavePhone.setVisibility(View.GONE);
            mCallPhone.setVisibility(View.GONE);
            mSendMessga.setVisibility(View.GONE);
            findViewById(R.id.personaldata_gap).setVisibility(View.GONE);
            findViewById(R.id.personaldata_email_iv).setVisibility(View.GONE);
            findViewById(R.id.personaldata_phone_iv).setVisibility(View.GONE);
        }

    }

    @Override
    protected void loadDown() {
        // The numbers given to SideUpStlye are the values that the dialog callbacks in setEvents
        // compare which against, so changing a code here must be matched there.
        stlyesPhone = new ArrayList<>();
        stlyesPhone.add(new SideUpStlye(AppUtil.getRessString(R.string.personaldata_savephone), 1));
        stlyesPhone.add(new SideUpStlye(AppUtil.getRessString(R.string.personaldata_callphone), 3));
        SideUpStlye sideUpStlye4 = new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4);
        sideUpStlye4.setTextColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle));
        stlyesPhone.add(sideUpStlye4);

        // Uses the same codes as stlyesPhone, with different actions behind them; its cancel entry
        // keeps the default text colour.
        stlyesMsg = new ArrayList<>();
        stlyesMsg.add(new SideUpStlye(AppUtil.getRessString(R.string.personaldata_callphone), 1));
        stlyesMsg.add(new SideUpStlye(AppUtil.getRessString(R.string.personaldata_callmessga), 3));
        SideUpStlye sideUpStlye2 = new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4);
        stlyesMsg.add(sideUpStlye2);
    }

    /**
     * @param contact 保存电话方法
     */
    private void savePhone(Contact contact) {

        // A contact without a name or number is rejected with a toast before any permission check
        // or address-book access.
        if (contact.getName().isEmpty() || contact.getNumber().isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_contact_deletion));
            return;
        }
        //判断是否有权限
        if (UtilsPermission.checkPermission(Manifest.permission.READ_CONTACTS, PersonalDataActivity.this)
                && UtilsPermission.checkPermission(Manifest.permission.WRITE_CONTACTS, PersonalDataActivity.this)) {
            String contactName;
            try {
                // Looks up an existing entry by phone number. An empty name means there is none,
                // so a new contact is added; otherwise the entry found under that name is updated
                // with the new data. Example: a number already stored under another name goes to
                // searchContact with that name, then updateContact, and ends with the
                // contacts_updatesucc toast.
                contactName = contactManger.getContactNameByNumber(contact.getNumber());
                if (contactName.isEmpty()) {
                    if (contactManger.addContact(contact)) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.contacts_savesucc));
                    } else {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.contacts_savefail));
                    }
                } else {
                    Contact contact1 = contactManger.searchContact(contactName);
                    if (contactManger.updateContact(contact1, contact)) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.contacts_updatesucc));
                    } else {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.contacts_savefail));
                    }
                }

            } catch (Exception e) {
                // Failures here are printed and reported to the user with a toast.
                e.printStackTrace();
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.contacts_savefail));
            }
        }
    }

    /**
     * 发信息
     */
    private void sendMessga(ContactsData data) {
        //发信息
        if (data != null && !data.getPhone().isEmpty()) {
            dialogParam.setContent(AppUtil.getRessString(R.string.contacts_sendMessga));
            DialogManger.showNormalDialog(PersonalDataActivity.this, dialogParam, new DialogManger.OnclickNormalListener() {
                @Override
                public void onclickDialog(String stats, DialogInterface dialog, int which) {
                    // Only the positive button (-1) starts the SMS intent; any other button just
                    // closes the dialog.
                    if (which == -1) {
                        Uri smsToUri = Uri.parse("smsto:" + data.getPhone());
                        Intent intent2 = new Intent(Intent.ACTION_SENDTO, smsToUri);
                        startActivity(intent2);
                    }
                    dialog.dismiss();
                }
            });
        } else
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_phone_noempty));
    }

    /**
     * 打电话
     */
    private void callphone(ContactsData data) {
        //拨打电话

        if (data != null) {
            AppUtil.callPhone(this, data.getPhone());
        }
    }

}
