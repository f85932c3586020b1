// Stand-in for the platform interface that Android 7 and older held and that Fresco 0.8.1 loads;
// SDK 35 no longer has it, and without it Fresco.initialize fails.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
