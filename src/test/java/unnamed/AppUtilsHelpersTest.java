/*
 * Calls AppUtils' small helpers directly under Robolectric, asserting both the normal results and
 * the failure cases a caller relies on. Several tests touch shared state: preferences, a temporary
 * file's POSIX permissions, the static GooglePlayServicesUtil.availability field and the latest
 * shown dialog. The availability test therefore restores that field in a finally block, so later
 * tests see the original value.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import com.google.android.gms.ads.internal.request.AdRequestInfoParcel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.drive.metadata.MetadataField;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.wearable.internal.CapabilityInfoParcelable;
import com.google.android.gms.wearable.internal.zzg;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** AppUtils' small helpers, called as their callers call them. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsHelpersTest {

    /**
     * TemporaryFolder gives each test its own files and deletes them afterwards, so the permission
     * test can change modes freely.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void streamsHexAndIntegers() throws Exception {
        // readStream drops line breaks of both kinds, \n and \r\n, so the three lines join as abc.
        assertEquals("abc", AppUtils.readStream(
                new ByteArrayInputStream("a\nb\r\nc".getBytes(StandardCharsets.UTF_8))));
        // bytesToHex writes two uppercase digits per byte, keeping the leading zero of 0x0A and
        // reading 0xFF as unsigned.
        assertEquals("0AFF00", AppUtils.bytesToHex(new byte[] {0x0A, (byte) 0xFF, 0}));
        // decodeHex accepts either letter case. 0a decodes to 10, and FF becomes the signed byte
        // -1.
        assertArrayEquals(new byte[] {10, -1}, AppUtils.decodeHex("0aFF"));
        assertTrue(AppUtils.isInteger("-42"));
        // 2147483648 is one more than Integer.MAX_VALUE, so a value that overflows int counts as
        // not an integer. Null is refused too.
        assertFalse(AppUtils.isInteger("2147483648"));
        assertFalse(AppUtils.isInteger(null));
    }

    @Test
    public void decodeHexRejectsOddLengthAndIllegalCharacters() {
        // Three digits cannot make whole bytes, and g is not a hex digit. Both throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> AppUtils.decodeHex("abc"));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.decodeHex("0g"));
    }

    @Test
    public void preferencesAreStoredReadAndRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        // The key-only setters use AppUtils' own store. savePreference names its file, here other,
        // which is then read back directly through the context.
        AppUtils.setPreferenceString("name", "Ann");
        AppUtils.setPreferenceBoolean("flag", true);
        AppUtils.savePreference(context, "other", "index", "info");

        assertEquals("Ann", AppUtils.getPreferenceString("name", null));
        assertTrue(AppUtils.getPreferenceBoolean("flag", false));
        assertEquals("info", context.getSharedPreferences("other", Context.MODE_PRIVATE).getString("index", null));
        // removePreference reports true for a key just written, and a later read falls back to the
        // given default, null.
        assertTrue(AppUtils.removePreference("name"));
        assertNull(AppUtils.getPreferenceString("name", null));
    }

    @Test
    public void fileIsMadeOwnerOnlyOnThisSdk() throws Exception {
        File file = folder.newFile();
        // The file starts readable and writable by everyone, so narrowing it to owner-only is
        // visible afterwards.
        Files.setPosixFilePermissions(file.toPath(), PosixFilePermissions.fromString("rw-rw-rw-"));

        // getSdkVersion must match Build.VERSION.SDK_INT, the SDK level Robolectric runs this test
        // on.
        assertEquals(Build.VERSION.SDK_INT, AppUtils.getSdkVersion());
        assertTrue(AppUtils.makeFileOwnerOnly(file.getPath()));
        // Only the owner's read and write bits remain. Execute was never set, so none is expected.
        assertEquals(PosixFilePermissions.fromString("rw-------"),
                Files.getPosixFilePermissions(file.toPath()));
    }

    @Test
    public void getOnlyFieldNeedsExactlyOneField() {
        MetadataField<String> title = new MetadataField<>("title");
        MetadataBundle one = new MetadataBundle();
        one.zzb(title, "t");
        MetadataBundle two = new MetadataBundle();
        two.zzb(title, "t");
        two.zzb(new MetadataField<Long>("size"), 1L);

        // With exactly one field, the bundle's field object itself is returned. An empty bundle or
        // one with two fields throws.
        assertSame(title, AppUtils.getOnlyField(one));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.getOnlyField(new MetadataBundle()));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.getOnlyField(two));
    }

    @Test
    public void capabilityMapKeepsTheLastOfEachName() {
        CapabilityInfoParcelable first = new CapabilityInfoParcelable("a");
        CapabilityInfoParcelable other = new CapabilityInfoParcelable("b");
        CapabilityInfoParcelable last = new CapabilityInfoParcelable("a");

        // Two parcels share the name a. The later one wins, as with map puts done in list order,
        // leaving two keys.
        Map<?, ?> map = AppUtils.buildCapabilityMap(Arrays.asList(first, other, last));

        assertEquals(2, map.size());
        // Map values are zzg.zzc wrappers whose info field holds the original parcel.
        assertSame(last, ((zzg.zzc) map.get("a")).info);
        assertSame(other, ((zzg.zzc) map.get("b")).info);
    }

    @Test
    public void adRequestPassesOnTheParcelFlagOrTheAvailabilityCheck() {
        AppUtils utils = new AppUtils(RuntimeEnvironment.getApplication());
        AdRequestInfoParcel parcel = new AdRequestInfoParcel();
        // Availability is a static field, so it is saved here and restored in finally to keep
        // other tests unaffected.
        int availability = GooglePlayServicesUtil.availability;
        try {
            GooglePlayServicesUtil.availability = ConnectionResult.SERVICE_MISSING;
            // With services missing and the parcel flag unset, zzd is false. Either setting the
            // flag or making availability SUCCESS is enough for true.
            assertFalse(utils.zzd(parcel));
            parcel.zzpJ.zzGJ = true;
            assertTrue(utils.zzd(parcel));
            parcel.zzpJ.zzGJ = false;
            GooglePlayServicesUtil.availability = ConnectionResult.SUCCESS;
            assertTrue(utils.zzd(parcel));
        } finally {
            GooglePlayServicesUtil.availability = availability;
        }
    }

    @Test
    public void choiceDialogHasOneNeutralButtonOrOkAndCancelAndIsNotCancelable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A no-op listener is enough, since only the buttons' visibility and cancelability are
        // checked.
        DialogInterface.OnClickListener action = (dialog, which) -> { };

        // A -1 second label with a null listener yields one visible neutral button and a hidden
        // negative one, and the dialog cannot be cancelled.
        AppUtils.showChoiceDialog(activity, "one", android.R.string.ok, action, -1, null);
        AlertDialog single = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, single.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        assertEquals(View.GONE, single.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(single).isCancelable());

        // With both labels and listeners, OK and cancel go on the positive and negative buttons,
        // the neutral slot stays hidden, and cancelling is still off.
        AppUtils.showChoiceDialog(activity, "two", android.R.string.ok, action,
                android.R.string.cancel, action);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, choice.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.VISIBLE, choice.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.GONE, choice.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        assertFalse(shadowOf(choice).isCancelable());
    }
}
