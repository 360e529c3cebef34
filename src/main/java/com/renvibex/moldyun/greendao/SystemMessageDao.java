/*
 * Maps SystemMessage entities to rows of the SYSTEM_MESSAGE SQLite table for greenDAO's
 * AbstractDao, which calls the binding, reading and key methods here. Properties numbers the
 * columns 0 to 10, and createTable declares them in that same order. bindValues writes them as
 * statement parameters 1 to 11, and readEntity reads them back at cursor positions offset+0 to
 * offset+10. All four must agree on position, so adding or reordering a column means editing each
 * of them together. The boxed Long id is the row key: it is null before insert and is filled from
 * the SQLite row id by updateKeyAfterInsert.
 */
package com.renvibex.moldyun.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYSTEM_MESSAGE".
*/
public class SystemMessageDao extends AbstractDao<SystemMessage, Long> {

    /**
     * The same name is written literally into the SQL of createTable and dropTable, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "SYSTEM_MESSAGE";

    /**
     * Properties of entity SystemMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which equals the cursor offset readEntity uses and is
         * one less than the bind index in bindValues. The true flag marks this as the primary key,
         * stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Properties of primitive long type map to NOT NULL INTEGER columns and are always bound.
         * String properties map to nullable TEXT columns.
         */
        public final static Property MsgModuleId = new Property(1, long.class, "msgModuleId", false, "MSG_MODULE_ID");
        public final static Property MsgTypeId = new Property(2, long.class, "msgTypeId", false, "MSG_TYPE_ID");
        public final static Property MsgModuleName = new Property(3, String.class, "msgModuleName", false, "MSG_MODULE_NAME");
        public final static Property MsgTypeName = new Property(4, String.class, "msgTypeName", false, "MSG_TYPE_NAME");
        /**
         * MESSAGE_ID is declared UNIQUE in createTable, so a plain insert of a second entity with
         * an existing messageId fails with a constraint error.
         */
        public final static Property MessageId = new Property(5, long.class, "messageId", false, "MESSAGE_ID");
        public final static Property MessageTitle = new Property(6, String.class, "messageTitle", false, "MESSAGE_TITLE");
        public final static Property MsgContent = new Property(7, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property MessagePicURL = new Property(8, String.class, "messagePicURL", false, "MESSAGE_PIC_URL");
        public final static Property Details = new Property(9, String.class, "details", false, "DETAILS");
        public final static Property ReceiptTime = new Property(10, long.class, "receiptTime", false, "RECEIPT_TIME");
    }


    /**
     * Constructor without a session, for use when no DaoSession is available.
     */
    public SystemMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor with a session, which gives the DAO access to the DaoSession it belongs to.
     */
    public SystemMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against a database that already has the table does
        // nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, "_id INTEGER PRIMARY KEY" aliases the rowid, so a row inserted with a NULL id
        // is given the next row id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG_MODULE_ID\" INTEGER NOT NULL ," + // 1: msgModuleId
                "\"MSG_TYPE_ID\" INTEGER NOT NULL ," + // 2: msgTypeId
                "\"MSG_MODULE_NAME\" TEXT," + // 3: msgModuleName
                "\"MSG_TYPE_NAME\" TEXT," + // 4: msgTypeName
                "\"MESSAGE_ID\" INTEGER NOT NULL UNIQUE ," + // 5: messageId
                "\"MESSAGE_TITLE\" TEXT," + // 6: messageTitle
                "\"MSG_CONTENT\" TEXT," + // 7: msgContent
                "\"MESSAGE_PIC_URL\" TEXT," + // 8: messagePicURL
                "\"DETAILS\" TEXT," + // 9: details
                "\"RECEIPT_TIME\" INTEGER NOT NULL );"); // 10: receiptTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is missing does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemMessage entity) {
        // Null fields below are skipped rather than bound, so they rely on the cleared binding to
        // become NULL. Without clearBindings, a reused statement would keep the previous entity's
        // value in that slot.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound (NULL), which makes SQLite assign a new row id on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally to match their NOT NULL columns.
        stmt.bindLong(2, entity.getMsgModuleId());
        stmt.bindLong(3, entity.getMsgTypeId());
 
        String msgModuleName = entity.getMsgModuleName();
        if (msgModuleName != null) {
            stmt.bindString(4, msgModuleName);
        }
 
        String msgTypeName = entity.getMsgTypeName();
        if (msgTypeName != null) {
            stmt.bindString(5, msgTypeName);
        }
        // The unique messageId goes into parameter 6, the MESSAGE_ID column.
        stmt.bindLong(6, entity.getMessageId());
 
        String messageTitle = entity.getMessageTitle();
        if (messageTitle != null) {
            stmt.bindString(7, messageTitle);
        }
 
        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(8, msgContent);
        }
 
        String messagePicURL = entity.getMessagePicURL();
        if (messagePicURL != null) {
            stmt.bindString(9, messagePicURL);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(10, details);
        }
        stmt.bindLong(11, entity.getReceiptTime());
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
     * two bodies must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemMessage entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMsgModuleId());
        stmt.bindLong(3, entity.getMsgTypeId());
 
        String msgModuleName = entity.getMsgModuleName();
        if (msgModuleName != null) {
            stmt.bindString(4, msgModuleName);
        }
 
        String msgTypeName = entity.getMsgTypeName();
        if (msgTypeName != null) {
            stmt.bindString(5, msgTypeName);
        }
        stmt.bindLong(6, entity.getMessageId());
 
        String messageTitle = entity.getMessageTitle();
        if (messageTitle != null) {
            stmt.bindString(7, messageTitle);
        }
 
        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(8, msgContent);
        }
 
        String messagePicURL = entity.getMessagePicURL();
        if (messagePicURL != null) {
            stmt.bindString(9, messagePicURL);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(10, details);
        }
        stmt.bindLong(11, entity.getReceiptTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is "_id"; a NULL value there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SystemMessage readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. For example, with offset
        // 11 the id is read from column 11 and receiptTime from column 21. NOT NULL columns are
        // read with getLong and no null check.
        SystemMessage entity = new SystemMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // msgModuleId
            cursor.getLong(offset + 2), // msgTypeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgModuleName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgTypeName
            cursor.getLong(offset + 5), // messageId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // messageTitle
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // msgContent
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // messagePicURL
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // details
            cursor.getLong(offset + 10) // receiptTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SystemMessage entity, int offset) {
        // Refreshes an existing instance in place, using the same column positions as the
        // constructing overload above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgModuleId(cursor.getLong(offset + 1));
        entity.setMsgTypeId(cursor.getLong(offset + 2));
        entity.setMsgModuleName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgTypeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessageId(cursor.getLong(offset + 5));
        entity.setMessageTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsgContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMessagePicURL(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDetails(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReceiptTime(cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SystemMessage entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so later updates and deletes
        // of this object address the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SystemMessage entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SystemMessage entity) {
        // Returns false for an entity that has not been inserted or given an id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to run update operations on this entity type.
        return true;
    }
    
}
