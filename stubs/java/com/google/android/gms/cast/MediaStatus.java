// Stand-in for Google Play services 7.x Cast: the status of the media on a receiver.
package com.google.android.gms.cast;

public final class MediaStatus {
}
