// Stand-in for the Android-internal interface that Fresco 0.11 names; later Android versions (this host's
// SDK 35) no longer ship it.
package com.android.internal.util;

public interface Predicate<T> {
	boolean apply(T t);
}
