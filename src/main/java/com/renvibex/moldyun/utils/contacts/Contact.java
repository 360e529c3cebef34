/*
 * Holds one phone contact's name, number, email, company, job title and type codes as get/set
 * fields. The name and number setters turn null into "", so those two getters never return null;
 * the other fields can be null. ContactManger fills rawContactId and reads every field when it
 * writes rows.
 */
package com.renvibex.moldyun.utils.contacts;

/**
 * Used by PersonalDataActivity: a phone contact; the types are
 * ContactsContract's TYPE_* codes as text ("3" work phone, "2" work email).
 */
public class Contact {
    /**
     * Package-private and 0 by default; ContactManger.searchContact sets it, and updateContact
     * uses it as the raw contact whose rows are replaced.
     */
    long rawContactId;
    private String name = "";
    private String number = "";
    private String email;
    private String company;
    private String workpost;
    /**
     * ContactManger parses this as an int and falls back to a mobile type when it is null or not a
     * number.
     */
    private String numberType;
    /**
     * Parsed the same way, falling back to a work type.
     */
    private String emailType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number == null ? "" : number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getWorkpost() {
        return workpost;
    }

    public void setWorkpost(String workpost) {
        this.workpost = workpost;
    }

    public String getNumberType() {
        return numberType;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    public String getEmailType() {
        return emailType;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }
}
