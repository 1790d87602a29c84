/*
 * Maps AdvertiseShowRecord to the two-column ADVERTISE_SHOW_RECORD table through greenDAO's
 * AbstractDao, which calls these hooks on insert, load and refresh. Writes go through bindValues,
 * which fills statement slots 1 and 2. Reads go through readEntity and readKey, which take cursor
 * columns from the given offset in the order listed in Properties. After an insert,
 * updateKeyAfterInsert copies SQLite's row id into the entity, so a record built with a null id
 * gets its key and can later be updated or deleted.
 */
package com.prinetra.university.common_work.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinetra.university.common_work.greendao.entity.AdvertiseShowRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADVERTISE_SHOW_RECORD".
*/
public class AdvertiseShowRecordDao extends AbstractDao<AdvertiseShowRecord, Long> {

    public static final String TABLENAME = "ADVERTISE_SHOW_RECORD";

    /**
     * Properties of entity AdvertiseShowRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the column order in createTable and the cursor offsets read
         * below; the primary key maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "recordId", true, "_id");
        public final static Property ShowDate = new Property(1, String.class, "showDate", false, "SHOW_DATE");
    }

    public AdvertiseShowRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing database leaves the table and its
        // rows in place instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADVERTISE_SHOW_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"SHOW_DATE\" TEXT);"); // 1: showDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVERTISE_SHOW_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdvertiseShowRecord entity) {
        // The statement is reused between inserts, so the old bindings are cleared first. A null
        // id or date then leaves its slot unbound, which SQLite stores as NULL; for _id, SQLite
        // replaces the NULL with a new row id.
        stmt.clearBindings();
        Long id = entity.getRecordId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String showDate = entity.getShowDate();
        if (showDate != null) {
            stmt.bindString(2, showDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdvertiseShowRecord entity) {
        stmt.clearBindings();
        Long id = entity.getRecordId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String showDate = entity.getShowDate();
        if (showDate != null) {
            stmt.bindString(2, showDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the same code can read
        // rows whose columns start later in a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AdvertiseShowRecord readEntity(Cursor cursor, int offset) {
        return new AdvertiseShowRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // showDate
        );
    }

    @Override
    public void readEntity(Cursor cursor, AdvertiseShowRecord entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShowDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(AdvertiseShowRecord entity, long rowId) {
        // greenDAO calls this after an insert, so the object that was passed in carries its new
        // key from then on.
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AdvertiseShowRecord entity) {
        return entity != null ? entity.getRecordId() : null;
    }

    @Override
    public boolean hasKey(AdvertiseShowRecord entity) {
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
