/*
 * Opens university.db the first time getSession is called and hands the same DaoSession to every
 * manager in this package. synchronized stops two threads that call getSession at once from
 * opening the database twice.
 */
package com.prinetra.university.common_work.greendao.manager;

import com.prinetra.baselibrary.utils.Utils;
import com.prinetra.university.common_work.greendao.gen.DaoMaster;
import com.prinetra.university.common_work.greendao.gen.DaoSession;

/**
 * The app's one database session, opened on first use.
 */
class DaoHelper {

    private static final String DB_NAME = "university.db";

    private static DaoSession session;

    private DaoHelper() {
    }

    static synchronized DaoSession getSession() {
        if (session == null) {
            session = new DaoMaster(new DaoMaster.DevOpenHelper(Utils.getContext(), DB_NAME).getWritableDb())
                    .newSession();
        }
        return session;
    }
}
