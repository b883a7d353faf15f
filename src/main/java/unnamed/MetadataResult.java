/*
 * Holds a Status and a Metadata. The metadata is null when MetadataCallback or
 * MetadataResultOperation builds the result from a Status alone.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.Metadata;

public final class MetadataResult
  implements DriveResource.MetadataResult
{
  private final Metadata metadata;
  private final Status status;

  public MetadataResult(Status status, Metadata metadata)
  {
    this.status = status;
    this.metadata = metadata;
  }

  public final Metadata getMetadata()
  {
    return this.metadata;
  }

  public final Status getStatus()
  {
    return this.status;
  }
}
