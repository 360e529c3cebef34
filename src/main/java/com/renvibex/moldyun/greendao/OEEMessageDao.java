/*
 * Maps OEEMessage objects to rows of the OEEMESSAGE SQLite table through greenDAO's AbstractDao.
 * Properties fixes each field's ordinal and column, and createTable lays out the columns in that
 * same order. The two bindValues overloads write fields to statement parameters at ordinal + 1,
 * while readKey and both readEntity methods read cursor columns at offset + ordinal. After an
 * insert, updateKeyAfterInsert copies the new row id into the entity. All these methods rely on
 * the same ordering, so a column added or moved in one must be matched in every other.
 */
package com.renvibex.moldyun.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class OEEMessageDao extends AbstractDao<OEEMessage, Long> {

    public static final String TABLENAME = "OEEMESSAGE";
    /**
     * Properties of entity OEEMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key: the true flag marks it as the primary key, and it maps to the
         * "_id" column. Bind index 1 and cursor offset + 0 both refer to it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgModuleId = new Property(1, long.class, "msgModuleId", false, "MSG_MODULE_ID");
        public final static Property MsgTypeId = new Property(2, long.class, "msgTypeId", false, "MSG_TYPE_ID");
        public final static Property MsgModuleName = new Property(3, String.class, "msgModuleName", false, "MSG_MODULE_NAME");
        public final static Property MsgTypeName = new Property(4, String.class, "msgTypeName", false, "MSG_TYPE_NAME");
        public final static Property MessageId = new Property(5, long.class, "messageId", false, "MESSAGE_ID");
        public final static Property MessageTitle = new Property(6, String.class, "messageTitle", false, "MESSAGE_TITLE");
        public final static Property MsgContent = new Property(7, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property MessagePicURL = new Property(8, String.class, "messagePicURL", false, "MESSAGE_PIC_URL");
        public final static Property Details = new Property(9, String.class, "details", false, "DETAILS");
        public final static Property ReceiptTime = new Property(10, long.class, "receiptTime", false, "RECEIPT_TIME");
    }


    public OEEMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao; the one-argument form above builds the DAO from the
     * config alone.
     */
    public OEEMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so rerunning it
        // on an existing database does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's rowid, so a row inserted without an id gets
        // one assigned. Primitive fields are NOT NULL and strings are nullable TEXT. The UNIQUE
        // constraint on MESSAGE_ID makes a second insert of the same messageId fail.
        db.execSQL("CREATE TABLE " + constraint + "\"OEEMESSAGE\" (" + //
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
        // Without ifExists, dropping a table that does not exist makes execSQL raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OEEMESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OEEMessage entity) {
        // Clearing first resets every parameter to NULL, which matters because statements are
        // reused. A null field below is simply left unbound; without the clear, that parameter
        // would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the row id on insert.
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
        // messageId is always bound. An entity that never set it binds 0, and like any repeated
        // value, a second such insert collides with the UNIQUE column.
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
    protected final void bindValues(SQLiteStatement stmt, OEEMessage entity) {
        // Same binding as the DatabaseStatement overload above, for a raw SQLiteStatement. The two
        // must change together, or a write would differ depending on which statement type is
        // passed in.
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
        // The key is column offset + 0; a NULL there gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OEEMessage readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 0, MESSAGE_ID
        // is read from column 5 and RECEIPT_TIME from column 10. NOT NULL columns are read with
        // getLong directly, while nullable ones go through isNull first.
        OEEMessage entity = new OEEMessage( //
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
     
    @Override
    public void readEntity(Cursor cursor, OEEMessage entity, int offset) {
        // Refills an existing entity using the same offsets as the constructor form above, so the
        // two must change together.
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
    
    @Override
    protected final Long updateKeyAfterInsert(OEEMessage entity, long rowId) {
        // rowId is the id SQLite produced for the insert, which is the _id column here. Storing it
        // makes hasKey return true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OEEMessage entity) {
        // Returns null for a null entity, whereas hasKey below needs a non-null one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OEEMessage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() be used on entities of this type.
        return true;
    }
    
}
