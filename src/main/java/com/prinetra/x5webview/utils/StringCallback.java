/*
 * Single-method callback interface that receives one String value.
 */
package com.prinetra.x5webview.utils;

public interface StringCallback {
    void accept(String string);
}
