// Stand-in for Google Play services 7.x Cast: what is known of a receiver application.
package com.google.android.gms.cast;

public final class ApplicationMetadata {
}
