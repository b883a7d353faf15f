/*
 * Exercises the Drive result callbacks and pending operations directly, with no running service:
 * each callback is handed a response or a failure status and must pass a built result to the
 * holder it was given. Holder implements the result-holder interface and keeps the last result it
 * receives, so tests read holder.result right after a callback call. DriveService is the client an
 * operation reaches; the one test that runs a file operation implements it as a lambda that
 * answers immediately. Success paths check that payloads are the very objects from the response
 * and that releasing a result closes its contents or data holder. Failure paths check that the
 * status is passed on unchanged and that the payload is null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.common.api.zzi;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DrivePreferencesApi;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.FileUploadPreferences;
import com.google.android.gms.drive.internal.OnContentsResponse;
import com.google.android.gms.drive.internal.OnDeviceUsagePreferenceResponse;
import com.google.android.gms.drive.internal.OnDownloadProgressResponse;
import com.google.android.gms.drive.internal.OnDriveIdResponse;
import com.google.android.gms.drive.internal.OnListEntriesResponse;
import com.google.android.gms.drive.internal.OnListParentsResponse;
import com.google.android.gms.drive.internal.OnMetadataResponse;
import com.google.android.gms.drive.internal.zzd;
import com.google.android.gms.drive.internal.zzn;
import com.google.android.gms.drive.internal.zzy;
import com.google.android.gms.drive.internal.zzz;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Drive callbacks, results and operations. */
public class DriveCallbacksTest {

    /** A result holder as the Drive service is given: it keeps what it is handed. */
    static final class Holder<R> implements zza.zzb<R> {
        /**
         * Overwritten on every zzm call, so when one holder is reused across several callbacks it
         * reflects only the latest one.
         */
        R result;

        @Override
        public void zzm(R result) {
            this.result = result;
        }
    }

    /** The Drive service as an operation reaches it: it answers a request through the callbacks. */
    interface DriveService extends Api.Client {
        /**
         * The callbacks passed here are how the service hands its answer back to the operation.
         */
        void request(zzd callbacks);
    }

    /**
     * A bundle that holds only the Drive id under zzn.DRIVE_ID, which is enough for callbacks that
     * read the id back out of metadata.
     */
    private static MetadataBundle bundleOf(DriveId id) {
        MetadataBundle bundle = new MetadataBundle();
        bundle.zzb(zzn.DRIVE_ID, id);
        return bundle;
    }

    @Test
    public void fileOperationRunsOnItsClientAndTakesTheFileTheServiceAnswers() throws Exception {
        final DriveId id = new DriveId();
        // Answers any request with an id response for the fixed id, synchronously, so run has
        // delivered a result by the time it returns.
        DriveService service = callbacks -> callbacks.zza(new OnDriveIdResponse(id));
        // The operation's zza is where it reaches its client: it sends a DriveFileCallback that
        // wraps the operation itself, so the service's answer becomes the operation's result.
        DriveFileResultOperation operation = new DriveFileResultOperation(null) {
            @Override
            protected void zza(Api.Client client) {
                ((DriveService) client).request(new DriveFileCallback(this));
            }
        };
        List<Result> results = new ArrayList<Result>();
        // Results are collected in a list, so the first one can be read after run.
        operation.setResultCallback(results::add);

        operation.run(service);

        DriveFolder.DriveFileResult result = (DriveFolder.DriveFileResult) results.get(0);
        assertTrue(result.getStatus().isSuccess());
        // The file in the result must carry the very id object the service sent.
        assertSame(id, result.getDriveFile().getDriveId());
    }

    @Test
    public void contentsCallbacksHandContentsThatTheResultReleases() {
        Contents contents = new Contents();
        Holder<DriveApi.DriveContentsResult> holder = new Holder<DriveApi.DriveContentsResult>();
        // With the response flag false the status must be exactly Status.zzXP, and the holder must
        // get a contents result.
        new ContentsCallback(holder).zza(new OnContentsResponse(contents, false));
        assertSame(Status.zzXP, holder.result.getStatus());
        ((ContentsResult) holder.result).release();
        assertTrue(contents.isClosed());

        // With the response's flag set the status code is -1.
        final long[] progress = new long[2];
        // The listener copies its two arguments into the array, so the progress response can be
        // checked afterwards.
        DriveContentsCallbacks callbacks = new DriveContentsCallbacks(holder, (downloaded, expected) -> {
            progress[0] = downloaded;
            progress[1] = expected;
        });
        callbacks.zza(new OnContentsResponse(new Contents(), true));
        // The same holder is reused; this result replaces the released one, and its status code is
        // checked rather than its identity.
        assertEquals(-1, holder.result.getStatus().getStatusCode());
        // A progress response reaches the listener with downloaded 40 and expected 100, unchanged.
        callbacks.zza(new OnDownloadProgressResponse(40L, 100L));
        assertEquals(40L, progress[0]);
        assertEquals(100L, progress[1]);

        // Without a listener, progress is dropped.
        new DriveContentsCallbacks(holder, null).zza(new OnDownloadProgressResponse(1L, 2L));
    }

    @Test
    public void callbacksHandResultsBuiltFromTheResponse() {
        DriveId id = new DriveId();

        Holder<DriveFolder.DriveFolderResult> folder = new Holder<DriveFolder.DriveFolderResult>();
        // The folder callback turns an id response into a successful folder result that holds the
        // same id.
        new DriveFolderCallback(folder).zza(new OnDriveIdResponse(id));
        assertTrue(folder.result.getStatus().isSuccess());
        assertSame(id, folder.result.getDriveFolder().getDriveId());

        Holder<DriveApi.DriveIdResult> driveId = new Holder<DriveApi.DriveIdResult>();
        // One id callback accepts both an id response and a metadata response; the second call
        // overwrites the holder, and the id then comes from the metadata bundle.
        DriveIdCallback idCallback = new DriveIdCallback(driveId);
        idCallback.zza(new OnDriveIdResponse(id));
        assertSame(id, driveId.result.getDriveId());
        DriveId idInMetadata = new DriveId();
        idCallback.zza(new OnMetadataResponse(bundleOf(idInMetadata)));
        assertTrue(driveId.result.getStatus().isSuccess());
        assertSame(idInMetadata, driveId.result.getDriveId());

        Holder<DriveResource.MetadataResult> metadata = new Holder<DriveResource.MetadataResult>();
        // The metadata callback's result exposes the id stored in the bundle built by bundleOf.
        new MetadataCallback(metadata).zza(new OnMetadataResponse(bundleOf(id)));
        assertTrue(metadata.result.getStatus().isSuccess());
        assertSame(id, metadata.result.getMetadata().getDriveId());

        // An empty anonymous preferences object is enough, because only its identity is checked.
        FileUploadPreferences preferences = new FileUploadPreferences() { };
        Holder<DrivePreferencesApi.FileUploadPreferencesResult> upload =
                new Holder<DrivePreferencesApi.FileUploadPreferencesResult>();
        // Built with a new zzy, the holder and a byte 0; the preferences from the response must
        // come back as the same object.
        new FileUploadPreferencesCallback(new zzy(), upload, (byte) 0)
                .zza(new OnDeviceUsagePreferenceResponse(preferences));
        assertTrue(upload.result.getStatus().isSuccess());
        assertSame(preferences, upload.result.getFileUploadPreferences());
    }

    @Test
    public void listCallbacksHandBuffersThatTheResultReleases() {
        // A data holder over two rows, so the buffer built from the entries response must count 2.
        DataHolder entries = new DataHolder(new Object[] {"a", "b"}, 0);
        Holder<DriveApi.MetadataBufferResult> holder = new Holder<DriveApi.MetadataBufferResult>();
        new ListEntriesCallback(holder).zza(new OnListEntriesResponse(entries, true));
        assertTrue(holder.result.getStatus().isSuccess());
        assertEquals(2, holder.result.getMetadataBuffer().getCount());
        // Releasing the result must close the data holder that the buffer was built from.
        holder.result.release();
        assertTrue(entries.isClosed());

        DataHolder parents = new DataHolder(new Object[] {"p"}, 0);
        // The parents callback reuses the same holder, replacing the earlier result; its buffer
        // counts the single row.
        new ParentsCallback(holder).zza(new OnListParentsResponse(parents));
        assertEquals(1, holder.result.getMetadataBuffer().getCount());
        holder.result.release();
        assertTrue(parents.isClosed());
    }

    @Test
    public void callbackFailuresHandTheStatusWithNoPayload() {
        // This one status goes through every callback's zzt, and each one must hand back that same
        // object with a null payload.
        Status failure = new Status(1502);

        Holder<DriveApi.DriveContentsResult> contents = new Holder<DriveApi.DriveContentsResult>();
        new ContentsCallback(contents).zzt(failure);
        assertSame(failure, contents.result.getStatus());
        assertNull(contents.result.getDriveContents());
        ((ContentsResult) contents.result).release();
        // A different code from the earlier failure shows that this result replaced the one
        // already in the holder.
        new DriveContentsCallbacks(contents, null).zzt(new Status(1503));
        assertEquals(1503, contents.result.getStatus().getStatusCode());
        assertNull(contents.result.getDriveContents());

        Holder<DriveFolder.DriveFileResult> file = new Holder<DriveFolder.DriveFileResult>();
        new DriveFileCallback(file).zzt(failure);
        assertSame(failure, file.result.getStatus());
        assertNull(file.result.getDriveFile());

        Holder<DriveFolder.DriveFolderResult> folder = new Holder<DriveFolder.DriveFolderResult>();
        new DriveFolderCallback(folder).zzt(failure);
        assertSame(failure, folder.result.getStatus());
        assertNull(folder.result.getDriveFolder());

        Holder<DriveApi.DriveIdResult> driveId = new Holder<DriveApi.DriveIdResult>();
        new DriveIdCallback(driveId).zzt(failure);
        assertSame(failure, driveId.result.getStatus());
        assertNull(driveId.result.getDriveId());

        Holder<DriveResource.MetadataResult> metadata = new Holder<DriveResource.MetadataResult>();
        new MetadataCallback(metadata).zzt(failure);
        assertSame(failure, metadata.result.getStatus());
        assertNull(metadata.result.getMetadata());

        Holder<DriveApi.MetadataBufferResult> list = new Holder<DriveApi.MetadataBufferResult>();
        new ListEntriesCallback(list).zzt(failure);
        assertSame(failure, list.result.getStatus());
        assertNull(list.result.getMetadataBuffer());
        // Releasing a failed buffer result that has no buffer must not throw, since the test goes
        // on after it.
        list.result.release();
        // The parents callback fails the same way as the entries callback; a new code again shows
        // that the holder's result was replaced.
        new ParentsCallback(list).zzt(new Status(1504));
        assertEquals(1504, list.result.getStatus().getStatusCode());
        assertNull(list.result.getMetadataBuffer());

        Holder<DrivePreferencesApi.FileUploadPreferencesResult> upload =
                new Holder<DrivePreferencesApi.FileUploadPreferencesResult>();
        new FileUploadPreferencesCallback(new zzy(), upload, (byte) 0).zzt(failure);
        assertSame(failure, upload.result.getStatus());
        assertNull(upload.result.getFileUploadPreferences());
    }

    /** Fails the operation as its base does and returns the failed result it built. */
    private static Result failedResultOf(zza.zza operation, Status failure) {
        List<Result> results = new ArrayList<Result>();
        operation.setResultCallback(results::add);
        // setFailedResult builds the operation's failed result from the status and hands it to the
        // result callback before returning, which the read of results.get(0) relies on.
        operation.setFailedResult(failure);
        assertSame(failure, results.get(0).getStatus());
        return results.get(0);
    }

    @Test
    public void operationsBuildFailedResultsWithNoPayload() {
        Status failure = new Status(1505);

        // Each operation below is an anonymous subclass with an empty zza, since none of them is
        // run; only its failed result is built and checked.
        ContentsResult contents = (ContentsResult) failedResultOf(
                new ContentsResultOperation(null) {
                    @Override
                    protected void zza(Api.Client client) {
                    }
                }, failure);
        assertNull(contents.getDriveContents());
        // A failed contents result with no contents must still allow release.
        contents.release();

        assertNull(((DriveFileResult) failedResultOf(new DriveFileResultOperation(null) {
            @Override
            protected void zza(Api.Client client) {
            }
        }, failure)).getDriveFile());

        assertNull(((DriveFolderResult) failedResultOf(new DriveFolderResultOperation(null) {
            @Override
            protected void zza(Api.Client client) {
            }
        }, failure)).getDriveFolder());

        assertNull(((DriveIdResult) failedResultOf(new DriveIdResultOperation(null) {
            @Override
            protected void zza(Api.Client client) {
            }
        }, failure)).getDriveId());

        MetadataBufferResult buffer = (MetadataBufferResult) failedResultOf(
                new MetadataBufferResultOperation(null) {
                    @Override
                    protected void zza(Api.Client client) {
                    }
                }, failure);
        assertNull(buffer.getMetadataBuffer());
        // A failed buffer result with no buffer must still allow release.
        buffer.release();

        assertNull(((MetadataResult) failedResultOf(
                new MetadataResultOperation(new zzz(new DriveId()), null, (byte) 0) {
                    @Override
                    protected void zza(Api.Client client) {
                    }
                }, failure)).getMetadata());

        assertNull(((FileUploadPreferencesResult) failedResultOf(
                new FileUploadPreferencesOperation(new zzy(), null) {
                    @Override
                    protected void zza(Api.Client client) {
                    }
                }, failure)).getFileUploadPreferences());
    }

    @Test
    public void downloadProgressNotifierPassesProgressToTheHeldListener() {
        // Holds the last downloaded and expected values the listener received.
        final long[] progress = new long[2];
        DriveFile.DownloadProgressListener listener = (downloaded, expected) -> {
            progress[0] = downloaded;
            progress[1] = expected;
        };

        DownloadProgressNotifier notifier =
                new DownloadProgressNotifier(new zzi<DriveFile.DownloadProgressListener>(listener));
        notifier.onProgress(512L, 2048L);

        assertEquals(512L, progress[0]);
        assertEquals(2048L, progress[1]);
    }

    @Test
    public void statusOperationIsDoneAtOnceWithItsStatus() throws Exception {
        Status status = new Status(7);
        // The status is fixed when the operation is built, so run needs nothing from the client.
        StatusOperation operation = new StatusOperation(null, status);
        List<Result> results = new ArrayList<Result>();

        operation.setResultCallback(results::add);
        operation.run(new Api.Client() { });

        // Exactly one result is delivered, and it is the status object itself.
        assertEquals(1, results.size());
        assertSame(status, results.get(0));
    }
}
