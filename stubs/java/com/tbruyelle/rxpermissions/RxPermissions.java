// Stand-in for com.tbruyelle.rxpermissions (RxPermissions 0.8 on RxJava 1), which no registry here
// serves. request() asks nothing: on subscribe it emits true iff the context already holds every
// permission (Context.checkSelfPermission), then completes.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

import rx.Observable;

public class RxPermissions {

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
