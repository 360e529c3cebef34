/*
 * Wraps a ContentResolver to look up, insert and update phone contacts. Lookups query PhoneLookup
 * or the Data table and return only the first match. Writes are built as ContentProviderOperation
 * lists and run in one applyBatch. addContact and updateContact share addFields, which emits the
 * phone, email and organization rows, and data chooses whether those rows point back to a raw
 * contact inserted in the same batch or to an existing id.
 */
package com.renvibex.moldyun.utils.contacts;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;

/**
 * Used by PersonalDataActivity: adds, finds and updates a phone contact
 * through ContactsContract.
 */
public class ContactManger {
    private final ContentResolver resolver;

    public ContactManger(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /** 号码对应的联系人姓名，没有时"" */
    public String getContactNameByNumber(String number) {
        // The number is URL-encoded, so characters such as '+' or '#' survive in the path segment.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor c = resolver.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            // Only the first matching contact is used, and a null display name gives "".
            if (c != null && c.moveToFirst()) return c.getString(0) == null ? "" : c.getString(0);
        }
        return "";
    }

    /** 按姓名查找，没有时null */
    public Contact searchContact(String name) {
        // Matches the structured-name row whose display name equals the given name exactly; among
        // duplicate names only the first row's raw contact id is taken.
        try (Cursor c = resolver.query(Data.CONTENT_URI, new String[]{Data.RAW_CONTACT_ID},
                Data.MIMETYPE + "=? AND " + StructuredName.DISPLAY_NAME + "=?",
                new String[]{StructuredName.CONTENT_ITEM_TYPE, name}, null)) {
            if (c == null || !c.moveToFirst()) return null;
            // Only the raw contact id and the name are filled; the number, email and company stay
            // at their defaults.
            Contact contact = new Contact();
            contact.rawContactId = c.getLong(0);
            contact.setName(name);
            return contact;
        }
    }

    public boolean addContact(Contact contact) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Must stay operation 0, because every data row in this batch back-references index 0 for
        // its raw contact id. A null account type and name make a local contact.
        ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, null)
                .withValue(RawContacts.ACCOUNT_NAME, null).build());
        ops.add(insert(StructuredName.CONTENT_ITEM_TYPE).withValue(StructuredName.DISPLAY_NAME, contact.getName()).build());
        // -1 tells data() to use the back reference instead of a real id.
        addFields(ops, contact, -1);
        // True when the batch returns one result per operation; failures throw instead.
        return resolver.applyBatch(ContactsContract.AUTHORITY, ops).length == ops.size();
    }

    /** 以newContact的号码、邮箱、单位替换oldContact的 */
    public boolean updateContact(Contact oldContact, Contact newContact) throws Exception {
        if (oldContact == null) return false;
        long id = oldContact.rawContactId;
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Removes the contact's phone, email and organization rows, but not its name row, before
        // addFields inserts the new ones. One batch carries both steps.
        ops.add(ContentProviderOperation.newDelete(Data.CONTENT_URI)
                .withSelection(Data.RAW_CONTACT_ID + "=? AND " + Data.MIMETYPE + " IN (?,?,?)",
                        new String[]{String.valueOf(id), Phone.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE, Organization.CONTENT_ITEM_TYPE})
                .build());
        addFields(ops, newContact, id);
        resolver.applyBatch(ContactsContract.AUTHORITY, ops);
        // Returns true whenever applyBatch does not throw.
        return true;
    }

    private void addFields(ArrayList<ContentProviderOperation> ops, Contact contact, long rawContactId) {
        // A phone row is always written, even when the number is "".
        ops.add(data(Phone.CONTENT_ITEM_TYPE, rawContactId).withValue(Phone.NUMBER, contact.getNumber())
                .withValue(Phone.TYPE, type(contact.getNumberType(), Phone.TYPE_MOBILE)).build());
        // An email row is added only for a non-empty address.
        if (contact.getEmail() != null && !contact.getEmail().isEmpty()) {
            ops.add(data(Email.CONTENT_ITEM_TYPE, rawContactId).withValue(Email.DATA, contact.getEmail())
                    .withValue(Email.TYPE, type(contact.getEmailType(), Email.TYPE_WORK)).build());
        }
        // An organization row is added when either the company or the title is set; the other may
        // be written as null.
        if (contact.getCompany() != null || contact.getWorkpost() != null) {
            ops.add(data(Organization.CONTENT_ITEM_TYPE, rawContactId).withValue(Organization.COMPANY, contact.getCompany())
                    .withValue(Organization.TITLE, contact.getWorkpost())
                    .withValue(Organization.TYPE, Organization.TYPE_WORK).build());
        }
    }

    private ContentProviderOperation.Builder data(String mimeType, long rawContactId) {
        // A negative id means the contact is inserted in this same batch, so the row takes the
        // back reference; 0 or more is treated as an existing raw contact.
        if (rawContactId < 0) return insert(mimeType);
        return ContentProviderOperation.newInsert(Data.CONTENT_URI)
                .withValue(Data.RAW_CONTACT_ID, rawContactId).withValue(Data.MIMETYPE, mimeType);
    }

    /** 同一批中新插入的联系人 */
    private ContentProviderOperation.Builder insert(String mimeType) {
        // The back reference resolves only while the raw contact insert is operation 0 of the
        // batch.
        return ContentProviderOperation.newInsert(Data.CONTENT_URI)
                .withValueBackReference(Data.RAW_CONTACT_ID, 0).withValue(Data.MIMETYPE, mimeType);
    }

    /**
     * Parses a stored type code; "3" gives 3, while null or "abc" throws inside parseInt and gives
     * def.
     */
    private static int type(String type, int def) {
        try {
            return Integer.parseInt(type);
        } catch (Exception e) {
            return def;
        }
    }
}
