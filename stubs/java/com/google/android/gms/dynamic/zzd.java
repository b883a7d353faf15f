// Stand-in for com.google.android.gms.dynamic.zzd of Google Play services 7.x (IObjectWrapper):
// the wrapped object as a binder interface; the ads proxies send its binder.
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface zzd extends IInterface {
}
