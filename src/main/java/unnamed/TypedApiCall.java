package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Specialization of {@link ApiCallBase} where the {@link Result} type is known.
 *
 * @see ApiCallBase
 */
public abstract class TypedApiCall<T extends Result> extends ApiCallBase {

  public TypedApiCall(GoogleApiClient client) {
    super(client);
  }

  /**
   * The Status itself is the failed result, typed as Result rather than T.
   */
  @Override
  protected Result createFailedResult(Status status) {
    return status;
  }
}
