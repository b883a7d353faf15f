// Stand-in for Crashlytics (crash reports, not served): the kit that Fabric starts. Reports go
// nowhere here.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
