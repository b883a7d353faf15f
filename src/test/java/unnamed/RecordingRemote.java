package unnamed;

import android.os.Binder;
import android.os.Parcel;

import java.util.function.Consumer;

/**
 * A remote in this process for the binder proxies: it checks the interface token, records the
 * code and flags, lets the test read the arguments, and answers a two-way call with itself.
 */
final class RecordingRemote extends Binder {
    private final String token;
    private final Consumer<Parcel> readArguments;
    int code = -1;
    int flags = -1;

    RecordingRemote(String token, Consumer<Parcel> readArguments) {
        this.token = token;
        this.readArguments = readArguments;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(token);
        this.code = code;
        this.flags = flags;
        readArguments.accept(data);
        if (reply != null) {
            reply.writeNoException();
            reply.writeStrongBinder(this);
        }
        return true;
    }
}
