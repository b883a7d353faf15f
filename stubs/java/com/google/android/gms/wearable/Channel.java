// Stand-in for Google Play services 7.x Wearable: a channel to another node.
package com.google.android.gms.wearable;

public interface Channel {
}
