// Stand-in for Google Play services 7.x: zzbw, a Tag Manager value with its flag (whether it may be
// cached).
package com.google.android.gms.tagmanager;

public final class zzbw<T> {
    private final T object;
    private final boolean flag;

    public zzbw(T object, boolean flag) {
        this.object = object;
        this.flag = flag;
    }

    public T getObject() {
        return object;
    }

    public boolean zzza() {
        return flag;
    }
}
