// Stand-in for sea_monster's BaseException (bundled with RongCloud IMKit 2.x): only named as a type by the app.
package com.sea_monster.exception;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
