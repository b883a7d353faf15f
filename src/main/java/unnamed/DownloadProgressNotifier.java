/*
 * Turns a single DownloadProgressListener call into an event for a zzi listener holder. Each
 * onProgress wraps both byte counts in an anonymous zzi.zzb and passes it to zza. That event's zzn
 * then calls onProgress on the listener it is given, with the same two values.
 */
package unnamed;

import com.google.android.gms.common.api.zzi;
import com.google.android.gms.drive.DriveFile;

public final class DownloadProgressNotifier
  implements DriveFile.DownloadProgressListener
{
  private final zzi<DriveFile.DownloadProgressListener> listeners;

  public DownloadProgressNotifier(zzi<DriveFile.DownloadProgressListener> listeners)
  {
    this.listeners = listeners;
  }

  public final void onProgress(final long bytesDownloaded, final long bytesExpected)
  {
    this.listeners.zza(new zzi.zzb<DriveFile.DownloadProgressListener>()
    {
      // Left empty: the event holds only two longs, so it has nothing to free.
      public final void zzmw()
      {
      }

      public final void zzn(DriveFile.DownloadProgressListener listener)
      {
        listener.onProgress(bytesDownloaded, bytesExpected);
      }
    });
  }
}
