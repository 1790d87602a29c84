package com.prinetra.university.bean;

import com.prinetra.baselibrary.bean.BaseBean;

/**
 * The same server envelope as BaseBean (code, message, extraData), under the name the login and
 * message requests use.
 */
public class ExeResult<T> extends BaseBean<T> {
}
