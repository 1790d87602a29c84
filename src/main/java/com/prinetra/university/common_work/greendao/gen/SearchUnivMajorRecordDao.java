/*
 * Maps SearchUnivMajorRecord objects to the SEARCH_UNIV_MAJOR_RECORD table, which has an
 * autoincrement _id and a nullable KEYWORD text column. Column positions are fixed at 0 for the id
 * and 1 for the keyword across Properties, the DDL and the read methods. The bindings shift them
 * to 1 and 2, because statement parameters count from 1. On insert, bindValues leaves a null id
 * unbound so SQLite assigns one, and updateKeyAfterInsert copies that row id back into the entity
 * through setRecordId.
 */
package com.prinetra.university.common_work.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinetra.university.common_work.greendao.entity.SearchUnivMajorRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_UNIV_MAJOR_RECORD".
*/
public class SearchUnivMajorRecordDao extends AbstractDao<SearchUnivMajorRecord, Long> {

    public static final String TABLENAME = "SEARCH_UNIV_MAJOR_RECORD";

    /**
     * Properties of entity SearchUnivMajorRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks this as the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
    }


    public SearchUnivMajorRecordDao(DaoConfig config) {
        super(config);
    }
    
    public SearchUnivMajorRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS "SEARCH_UNIV_MAJOR_RECORD"
        // (...); false yields a plain CREATE TABLE that fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_UNIV_MAJOR_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEYWORD\" TEXT);"); // 1: keyword
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_UNIV_MAJOR_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchUnivMajorRecord entity) {
        // The statement is reused, so clearing comes first: a null field skips its bind, and
        // without the clear it would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getRecordId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the raw Android statement type; the two
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchUnivMajorRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getRecordId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity start at any column of a joined cursor; the key is the first of
        // its columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchUnivMajorRecord readEntity(Cursor cursor, int offset) {
        // Argument order must follow the entity constructor: id first, then keyword.
        SearchUnivMajorRecord entity = new SearchUnivMajorRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // keyword
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchUnivMajorRecord entity, int offset) {
        // Refills an existing entity in place, with the same null handling as the constructing
        // overload.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchUnivMajorRecord entity, long rowId) {
        // Example: an insert that got row id 42 leaves the entity with record id 42 and returns 42
        // as its key.
        entity.setRecordId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchUnivMajorRecord entity) {
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchUnivMajorRecord entity) {
        // A null id marks an entity not yet inserted, which lets an insert have SQLite assign the
        // id.
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
