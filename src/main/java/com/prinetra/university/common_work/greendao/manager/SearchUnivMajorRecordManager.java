/*
 * Keeps the search history as rows whose assigned id gives their age, so ordering by id descending
 * lists the newest first.
 */
package com.prinetra.university.common_work.greendao.manager;

import com.prinetra.university.common_work.greendao.entity.SearchUnivMajorRecord;
import com.prinetra.university.common_work.greendao.gen.SearchUnivMajorRecordDao;

import java.util.List;

/**
 * Search history of the university/major search: each keyword kept once, newest first.
 */
public class SearchUnivMajorRecordManager {

    private SearchUnivMajorRecordDao dao() {
        return DaoHelper.getSession().getSearchUnivMajorRecordDao();
    }

    /** Stores the keyword as the newest one; an older copy of it is dropped. */
    public void saveKeyword(String keyword) {
        // Removing first keeps each keyword once and gives the new row a larger id. Example: with
        // history b, a, saving a deletes a and inserts it again, so the history becomes a, b.
        removeKeyword(keyword);
        dao().insert(new SearchUnivMajorRecord(null, keyword));
    }

    public void removeKeyword(String keyword) {
        dao().queryBuilder().where(SearchUnivMajorRecordDao.Properties.Keyword.eq(keyword))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao().detachAll();
    }

    public void clearAll() {
        dao().deleteAll();
    }

    /** At most count keywords, newest first. */
    public List<SearchUnivMajorRecord> getRecentKeywords(int count) {
        return dao().queryBuilder().orderDesc(SearchUnivMajorRecordDao.Properties.Id).limit(count).list();
    }
}
