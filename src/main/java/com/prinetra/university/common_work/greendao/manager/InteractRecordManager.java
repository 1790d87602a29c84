/*
 * Reads and writes chat lines through the shared DaoSession, filtering by uid so each user gets
 * only their own history.
 */
package com.prinetra.university.common_work.greendao.manager;

import com.prinetra.university.common_work.greendao.entity.InteractRecord;
import com.prinetra.university.common_work.greendao.gen.InteractRecordDao;

import java.util.Collections;
import java.util.List;

/**
 * Stored Q&A assistant chats, per user.
 */
public class InteractRecordManager {

    private InteractRecordDao dao() {
        return DaoHelper.getSession().getInteractRecordDao();
    }

    /** The user's last count lines, oldest first as a chat reads. */
    public List<InteractRecord> getRecentRecords(String uid, int count) {
        // Newest-first order with a limit keeps the last count lines, and the id breaks ties
        // between lines stored in the same second. The reverse below then puts them oldest first.
        // Example: lines at 10, 20 and 30 with count 2 come back from the query as 30, 20 and are
        // returned as 20, 30.
        List<InteractRecord> records = dao().queryBuilder()
                .where(InteractRecordDao.Properties.Uid.eq(uid))
                .orderDesc(InteractRecordDao.Properties.Timestamp, InteractRecordDao.Properties.Id)
                .limit(count)
                .list();
        Collections.reverse(records);
        return records;
    }

    public void insertRecord(String uid, long timestamp, boolean isAnswer, String answer, String kw,
            List<String> questions) {
        dao().insert(new InteractRecord(null, uid, timestamp, isAnswer, answer, kw, questions));
    }

    public void saveAll(List<InteractRecord> records) {
        // All records are inserted in one transaction, and each gets its new id written back.
        dao().insertInTx(records);
    }
}
