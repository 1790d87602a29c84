/* Stand-in for OkGo (com.lzy.okgo): the HTTP methods a request can use. */
package com.lzy.okgo.model;

/**
 * Only GET and POST here; OkGo's enum also has PUT, DELETE, HEAD, PATCH, OPTIONS and TRACE.
 */
public enum HttpMethod {
    GET, POST
}
