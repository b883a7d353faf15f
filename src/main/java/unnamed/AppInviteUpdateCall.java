/*
 * Sends the request through zzix.zza and completes the pending call from its callback; the failure
 * path returns the failing status unchanged because the result type is Status itself.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zziw;
import com.google.android.gms.internal.zziy;
import com.google.android.gms.internal.zzix;

/**
 * Passes an invitation id to the AppInvite service and sets the returned status as the result.
 */
public final class AppInviteUpdateCall extends AppInviteApiCall<Status> {

  private final String invitationId;

  public AppInviteUpdateCall(zziw api, GoogleApiClient client, String invitationId) {
    super(client);
    this.invitationId = invitationId;
  }

  @Override
  protected final Status createFailedResult(Status status) {
    return status;
  }

  @Override
  protected final void zza(Api.Client client) {
    // The cast assumes the client passed in is a zzix; any other type throws ClassCastException.
    zzix appInviteService = (zzix) client;
    appInviteService.zza(new zziy.zza() {
      @Override
      public void zzc(Status status) {
        AppInviteUpdateCall.this.setResult(status);
      }
    }, invitationId);
  }
}
