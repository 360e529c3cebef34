/*
 * Holds one address-book entry, either a category row with a name and people count or a member row
 * with user details, JSON strings and a user id, depending on which constructor fills it. The
 * pinYin field drives grouping and order: getFirstLetter turns it into an uppercase index letter
 * or "#", and compareTo sorts "#" entries last and the rest case-insensitively. equals and
 * hashCode both rest on the pair of UserId and name, so two rows with the same id and name count
 * as one person in hash-based collections and equals checks.
 */
package com.renvibex.moldyun.main.personal.bean;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;

/**
 * 通讯录数据
 */
public class ContactsData implements Serializable, Comparable<ContactsData> {
    /**
     * No constructor sets it, so it stays null until setPinYin runs; compareTo needs it non-null
     * on both sides.
     */
    private String pinYin;
    /**
     * Only the six-argument constructor or setViewType sets it; the others leave it at 0.
     */
    private int viewType;
    private String username;
    private String userjson;
    private String deptjson;
    /**
     * Together with name, this forms the identity used by equals and hashCode.
     */
    private long UserId;

    public String getPinYin() {
        return pinYin;
    }

    /**
     * Starts from "#" and takes the first character of pinYin only when pinYin passes
     * StringUtil.isNotNUllEmpty and has length above 0. That character is uppercased unless it is
     * "#": "zhang" gives "Z", a null pinYin gives "#", and "#abc" gives "#".
     */
    public String getFirstLetter() {
        String s = "#";
        if (StringUtil.isNotNUllEmpty(pinYin) && pinYin.length() > 0) {
            s = pinYin.substring(0, 1);
        }
        // The "#" placeholder is returned untouched; any other first character is uppercased so
        // lowercase and uppercase pinyin fall into the same group.
        if (!s.equals("#")) {
            return s.toUpperCase();
        } else {
            return s;
        }
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public String getUserjson() {
        return userjson;
    }

    public void setUserjson(String userjson) {
        this.userjson = userjson;
    }

    public String getDeptjson() {
        return deptjson;
    }

    public void setDeptjson(String deptjson) {
        this.deptjson = deptjson;
    }

    /**
     * Set by all three argument constructors; the no-argument one leaves it at 0.
     */
    private int category;
    private String name;// 类别名称或成员名字
    private String peopleNum;// 类别人数
    //用户详情
    private String phone;
    private String userIcon;
    private String department;
    private String workpost;
    private String qqNum;
    private String wechat;
    private String email;


    /**
     * Leaves every field at its default, so pinYin and name are null until set.
     */
    public ContactsData() {
    }

    /**
     * @param category  一级目录
     * @param name      名字
     * @param peopleNum 人员数量
     */
    public ContactsData(int category, String name, String peopleNum) {
        // This constructor fills only category, name and peopleNum; viewType, UserId and the
        // detail fields keep their defaults.
        super();
        this.category = category;
        this.name = name;
        this.peopleNum = peopleNum;
    }

    /**
     * @param category 一级目录
     * @param name     名字
     * @param userjson 用户信息
     * @param deptjson 部门信息
     * @param userId   用户id
     */
    public ContactsData(int viewType, int category, String name, String userjson, String deptjson, long userId) {
        // Sets viewType, category, name, the two JSON strings and the id; peopleNum and the detail
        // fields stay null.
        super();
        this.viewType = viewType;
        this.category = category;
        this.name = name;
        this.userjson = userjson;
        this.deptjson = deptjson;
        this.UserId = userId;
    }

    /**
     * @param category   一级目录
     * @param phone      电话
     * @param userIcon   头像
     * @param name       用户名字
     * @param department 部门
     * @param workpost   职位
     * @param qqNum      qq
     * @param wechat     微信
     * @param email      邮箱
     */

    public ContactsData(int category, String phone, String userIcon, String name, String department, String workpost,
                        String qqNum, String wechat, String email) {
        // Fills category, name and the contact details but not UserId, so it stays 0 and such
        // entries are matched by name alone among rows with id 0.
        super();
        this.category = category;
        this.phone = phone;
        this.userIcon = userIcon;
        this.department = department;
        this.workpost = workpost;
        this.qqNum = qqNum;
        this.wechat = wechat;
        this.email = email;
        this.name = name;

    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getWorkpost() {
        return workpost;
    }

    public void setWorkpost(String workpost) {
        this.workpost = workpost;
    }

    public String getQqNum() {
        return qqNum;
    }

    public void setQqNum(String qqNum) {
        this.qqNum = qqNum;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
    @Override
    public String toString() {
        // Lists every field except pinYin and viewType.
        return "ContactsData{" +
                "category=" + category +
                ", name='" + name + '\'' +
                ", peopleNum='" + peopleNum + '\'' +
                ", phone='" + phone + '\'' +
                ", userIcon='" + userIcon + '\'' +
                ", department='" + department + '\'' +
                ", workpost='" + workpost + '\'' +
                ", qqNum='" + qqNum + '\'' +
                ", wechat='" + wechat + '\'' +
                ", email='" + email + '\'' +
                ", userjson='" + userjson + '\'' +
                ", deptjson='" + deptjson + '\'' +
                ", username='" + username + '\'' +
                ", UserId=" + UserId +
                '}';
    }


    /**
     * Ordering uses only pinYin, while equals uses UserId and name, so two entries can compare as
     * 0 yet not be equal.
     */
    @Override
    public int compareTo(ContactsData o) {
        // #号放到后面
        if (this.getPinYin().startsWith("#") && !o.getPinYin().startsWith("#")) {
            // This starts with "#" and the other does not, so this sorts after it.
            return 1;
        } else if (!this.getPinYin().startsWith("#") && o.getPinYin().startsWith("#")) {
            // The other starts with "#" and this does not, so this sorts first.
            return -1;
        } else {
            // Both or neither start with "#", so plain case-insensitive order applies: "bob"
            // against "Alice" gives a positive result.
            return this.getPinYin().compareToIgnoreCase(o.getPinYin());
        }
    }

    /**
     * Equal only when both UserId and name match; a null name on this object makes name.equals
     * throw.
     */
    @Override
    public boolean equals(Object arg0) {
        // The cast runs unchecked, so the argument must be a ContactsData or a ClassCastException
        // follows.
        ContactsData other = (ContactsData) arg0;
        // 如果userid一样 并且名字也一样 则认为是同一个人
        return this.UserId == other.getUserId() && name.equals(other.getName());
    }

    /**
     * Concatenates the long and name into one string before hashing: UserId 42 and name "Li" hash
     * as "42Li". A null name becomes "42null" here without throwing. Equal UserId and name always
     * give the same string, which keeps this consistent with equals.
     */
    @Override
    public int hashCode() {
        // 如果这两个字段一样的话 则hashcode一样
        return (UserId + name).hashCode();
    }
}
