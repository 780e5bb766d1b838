/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package com.ZalteZa.Taomodle.extend.customize.centerItemScrollView;

/**
 * CenterItemHorizontalScrollview 没有用来放置条目的子布局时抛出。
 */
public class ZeroChildException extends Exception {

    public ZeroChildException(String message) {
        super(message);
    }
}
