/*
 * Keeps one row for each day the start-up advertisement was shown, so a caller can check
 * hasRecordOn before showing it and call addRecord afterwards. addRecord does not skip a day that
 * is already stored.
 */
package com.prinetra.university.common_work.greendao.manager;

import com.prinetra.university.common_work.greendao.entity.AdvertiseShowRecord;
import com.prinetra.university.common_work.greendao.gen.AdvertiseShowRecordDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Remembers the days on which the start-up advertisement was shown.
 */
public class AdvertiseShowRecordManager {

    private AdvertiseShowRecordDao dao() {
        return DaoHelper.getSession().getAdvertiseShowRecordDao();
    }

    private static String day(Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // day is taken in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public boolean hasRecordOn(Date date) {
        return dao().queryBuilder().where(AdvertiseShowRecordDao.Properties.ShowDate.eq(day(date))).count() > 0;
    }

    public void addRecord(Date date) {
        dao().insert(new AdvertiseShowRecord(null, day(date)));
    }
}
