/*
 * Maps DownFileInfo objects to rows of the DOWN_FILE_INFO table and back for greenDAO. Properties
 * fixes each field's ordinal, and that ordinal must match the CREATE TABLE column order and the
 * cursor offsets in readEntity; bind positions are the ordinal plus one. The id is the row key: a
 * null id lets SQLite assign one on insert, and updateKeyAfterInsert copies it back into the
 * entity.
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
 * DAO for table "DOWN_FILE_INFO".
*/
public class DownFileInfoDao extends AbstractDao<DownFileInfo, Long> {

    public static final String TABLENAME = "DOWN_FILE_INFO";

    /**
     * Properties of entity DownFileInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and the boolean marks the primary key; the last
         * argument is the SQL column name used in queries.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileName = new Property(1, String.class, "fileName", false, "FILE_NAME");
        public final static Property DownUrl = new Property(2, String.class, "downUrl", false, "DOWN_URL");
        /**
         * Primitive int and long fields map to NOT NULL columns, while String and Long fields may
         * hold NULL.
         */
        public final static Property DownStatus = new Property(3, int.class, "downStatus", false, "DOWN_STATUS");
        public final static Property DownFileProgress = new Property(4, int.class, "downFileProgress", false, "DOWN_FILE_PROGRESS");
        public final static Property FileSize = new Property(5, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property DownFileSize = new Property(6, long.class, "downFileSize", false, "DOWN_FILE_SIZE");
        public final static Property FileID = new Property(7, String.class, "fileID", false, "FILE_ID");
        public final static Property SaveFileTime = new Property(8, Long.class, "saveFileTime", false, "SAVE_FILE_TIME");
    }


    public DownFileInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DownFileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid. The UNIQUE columns make a second row
        // with the same file name, URL or file id fail with a constraint error, though SQLite
        // allows several NULLs in them.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_FILE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FILE_NAME\" TEXT UNIQUE ," + // 1: fileName
                "\"DOWN_URL\" TEXT UNIQUE ," + // 2: downUrl
                "\"DOWN_STATUS\" INTEGER NOT NULL ," + // 3: downStatus
                "\"DOWN_FILE_PROGRESS\" INTEGER NOT NULL ," + // 4: downFileProgress
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 5: fileSize
                "\"DOWN_FILE_SIZE\" INTEGER NOT NULL ," + // 6: downFileSize
                "\"FILE_ID\" TEXT UNIQUE ," + // 7: fileID
                "\"SAVE_FILE_TIME\" INTEGER);"); // 8: saveFileTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_FILE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownFileInfo entity) {
        // Bindings are cleared first because null fields are skipped below. Without this, a value
        // left from the previous entity bound on the same statement would be written into that
        // slot.
        stmt.clearBindings();
 
        // A null id leaves slot 1 as NULL, so SQLite picks the next rowid itself.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
 
        String downUrl = entity.getDownUrl();
        if (downUrl != null) {
            stmt.bindString(3, downUrl);
        }
        // Primitive fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(4, entity.getDownStatus());
        stmt.bindLong(5, entity.getDownFileProgress());
        stmt.bindLong(6, entity.getFileSize());
        stmt.bindLong(7, entity.getDownFileSize());
 
        String fileID = entity.getFileID();
        if (fileID != null) {
            stmt.bindString(8, fileID);
        }
 
        Long saveFileTime = entity.getSaveFileTime();
        if (saveFileTime != null) {
            stmt.bindLong(9, saveFileTime);
        }
    }

    /**
     * Same binding in the same order for the SQLiteStatement type; both overloads must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownFileInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
 
        String downUrl = entity.getDownUrl();
        if (downUrl != null) {
            stmt.bindString(3, downUrl);
        }
        stmt.bindLong(4, entity.getDownStatus());
        stmt.bindLong(5, entity.getDownFileProgress());
        stmt.bindLong(6, entity.getFileSize());
        stmt.bindLong(7, entity.getDownFileSize());
 
        String fileID = entity.getFileID();
        if (fileID != null) {
            stmt.bindString(8, fileID);
        }
 
        Long saveFileTime = entity.getSaveFileTime();
        if (saveFileTime != null) {
            stmt.bindLong(9, saveFileTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset plus 0, matching Properties.Id's ordinal.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownFileInfo readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor row. With offset 0,
        // fileName comes from column 1; with offset 3, it comes from column 4.
        DownFileInfo entity = new DownFileInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // downUrl
            cursor.getInt(offset + 3), // downStatus
            cursor.getInt(offset + 4), // downFileProgress
            cursor.getLong(offset + 5), // fileSize
            cursor.getLong(offset + 6), // downFileSize
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fileID
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // saveFileTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownFileInfo entity, int offset) {
        // Fills an existing instance in place rather than creating one, reading the same offsets
        // as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownStatus(cursor.getInt(offset + 3));
        entity.setDownFileProgress(cursor.getInt(offset + 4));
        entity.setFileSize(cursor.getLong(offset + 5));
        entity.setDownFileSize(cursor.getLong(offset + 6));
        entity.setFileID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSaveFileTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DownFileInfo entity, long rowId) {
        // The rowid returned by the insert becomes the entity's id, so later updates and deletes
        // on the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DownFileInfo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DownFileInfo entity) {
        // A null id means the entity has not been stored yet or was built without a key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing rows through this DAO.
        return true;
    }
    
}
