/*
 * Maps InteractRecord to the INTERACT_RECORD table and converts the fields SQLite cannot hold
 * directly: isAnswer becomes 1 or 0, and the question list becomes JSON text through a shared Gson
 * instance. bindValues fills statement slots 1 to 7 in column order. readEntity rebuilds an entity
 * from cursor columns starting at the given offset and decodes the JSON with readQuestions. After
 * an insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.prinetra.university.common_work.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.common_work.greendao.entity.InteractRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "INTERACT_RECORD". The question list is stored as a JSON array.
*/
public class InteractRecordDao extends AbstractDao<InteractRecord, Long> {

    public static final String TABLENAME = "INTERACT_RECORD";

    /**
     * Properties of entity InteractRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "recordId", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Timestamp = new Property(2, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property IsAnswer = new Property(3, boolean.class, "isAnswer", false, "IS_ANSWER");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        public final static Property Kw = new Property(5, String.class, "kw", false, "KW");
        /**
         * Declared as String because the column holds JSON text. A QueryBuilder condition on it
         * therefore compares against the whole array text, brackets and quotes included, not
         * against one question.
         */
        public final static Property Questions = new Property(6, String.class, "questions", false, "QUESTIONS");
    }

    /**
     * Gson keeps no state between calls, so this one instance serves every bind and every read of
     * the DAO.
     */
    private final Gson gson = new Gson();

    public InteractRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIMESTAMP and IS_ANSWER are NOT NULL because they come from primitive fields that are
        // always bound; the text columns accept NULL for fields left null.
        db.execSQL("CREATE TABLE " + constraint + "\"INTERACT_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"UID\" TEXT," + // 1: uid
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 2: timestamp
                "\"IS_ANSWER\" INTEGER NOT NULL ," + // 3: isAnswer
                "\"ANSWER\" TEXT," + // 4: answer
                "\"KW\" TEXT," + // 5: kw
                "\"QUESTIONS\" TEXT);"); // 6: questions
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTERACT_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InteractRecord entity) {
        // Clears the previous record's values from the reused statement, so a null uid, answer, kw
        // or question list is stored as NULL rather than keeping the last insert's value.
        stmt.clearBindings();
        Long id = entity.getRecordId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        // Bound without a null check because primitive fields cannot be null, which satisfies the
        // NOT NULL columns.
        stmt.bindLong(3, entity.getTimestamp());
        stmt.bindLong(4, entity.isAnswer() ? 1L : 0L);
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        String kw = entity.getKw();
        if (kw != null) {
            stmt.bindString(6, kw);
        }
        List<String> questions = entity.getQuestions();
        if (questions != null) {
            // An empty list is written as the text [] and reads back as an empty list. A null list
            // leaves the column NULL and reads back as null, so the two cases stay distinct.
            stmt.bindString(7, gson.toJson(questions));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InteractRecord entity) {
        stmt.clearBindings();
        Long id = entity.getRecordId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        stmt.bindLong(3, entity.getTimestamp());
        stmt.bindLong(4, entity.isAnswer() ? 1L : 0L);
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        String kw = entity.getKw();
        if (kw != null) {
            stmt.bindString(6, kw);
        }
        List<String> questions = entity.getQuestions();
        if (questions != null) {
            stmt.bindString(7, gson.toJson(questions));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public InteractRecord readEntity(Cursor cursor, int offset) {
        return new InteractRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.getLong(offset + 2), // timestamp
            cursor.getShort(offset + 3) != 0, // isAnswer
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // kw
            cursor.isNull(offset + 6) ? null : readQuestions(cursor.getString(offset + 6)) // questions
        );
    }

    /**
     * The anonymous TypeToken subclass keeps the List<String> type that erasure would drop, so
     * Gson builds a list of strings. Text that is not a JSON array makes fromJson throw.
     */
    private List<String> readQuestions(String json) {
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public void readEntity(Cursor cursor, InteractRecord entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestamp(cursor.getLong(offset + 2));
        entity.setIsAnswer(cursor.getShort(offset + 3) != 0);
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKw(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuestions(cursor.isNull(offset + 6) ? null : readQuestions(cursor.getString(offset + 6)));
    }

    @Override
    protected final Long updateKeyAfterInsert(InteractRecord entity, long rowId) {
        // Records passed to saveAll carry their new ids once this runs.
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InteractRecord entity) {
        return entity != null ? entity.getRecordId() : null;
    }

    @Override
    public boolean hasKey(InteractRecord entity) {
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
