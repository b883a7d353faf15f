/*
 * Accumulates bytes as URL-safe Base64 without line breaks: update streams data through the
 * encoder into an in-memory buffer, and toString finishes the encoding and returns the text once.
 */
package unnamed;

import android.util.Base64;
import android.util.Base64OutputStream;

import com.google.android.gms.ads.internal.util.client.zzb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class HashManager {
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream(4096);
    private Base64OutputStream base64Stream = new Base64OutputStream(this.buffer, Base64.URL_SAFE | Base64.NO_WRAP);

    public final void update(byte[] data) throws IOException {
        this.base64Stream.write(data);
    }

    public final String toString() {
        try {
            // Closing the encoder flushes its final group and padding into the buffer.
            this.base64Stream.close();
        } catch (IOException e) {
            zzb.zzb("HashManager: Unable to convert to Base64.", e);
        }
        try {
            this.buffer.close();
            return this.buffer.toString();
        } catch (IOException e) {
            zzb.zzb("HashManager: Unable to convert to Base64.", e);
            return "";
        } finally {
            // Both fields are cleared, so an update or toString after the first toString throws
            // NullPointerException.
            this.buffer = null;
            this.base64Stream = null;
        }
    }
}
