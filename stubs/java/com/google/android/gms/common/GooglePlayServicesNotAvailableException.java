// Stand-in for com.google.android.gms.common.GooglePlayServicesNotAvailableException of Google
// Play services 7.x: thrown when Google Play services are not on the device.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
}
