/*
 * Holds a Status and a MetadataBuffer for listing requests; the buffer is null on Status-only
 * paths. release() frees the buffer only when it is present, so callers can release any result
 * without checking it first.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.MetadataBuffer;

public final class MetadataBufferResult
  implements DriveApi.MetadataBufferResult
{
  private final MetadataBuffer metadataBuffer;
  private final Status status;

  public MetadataBufferResult(Status status, MetadataBuffer metadataBuffer, boolean unused)
  {
    this.status = status;
    this.metadataBuffer = metadataBuffer;
  }

  public final MetadataBuffer getMetadataBuffer()
  {
    return this.metadataBuffer;
  }

  public final Status getStatus()
  {
    return this.status;
  }

  /**
   * Frees the buffer that ListEntriesCallback or ParentsCallback created from the response
   * payload.
   */
  public final void release()
  {
    if (this.metadataBuffer != null)
      this.metadataBuffer.release();
  }
}
