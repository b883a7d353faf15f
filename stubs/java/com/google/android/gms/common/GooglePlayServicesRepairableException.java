// Stand-in for com.google.android.gms.common.GooglePlayServicesRepairableException of Google
// Play services 7.x: thrown when Google Play services need an update or repair.
package com.google.android.gms.common;

public final class GooglePlayServicesRepairableException extends Exception {
}
