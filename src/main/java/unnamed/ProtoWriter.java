/*
 * Encodes fields into a fixed-size byte array through zzrg and returns the written prefix; reset
 * starts over with a fresh array and writer.
 */
package unnamed;

import com.google.android.gms.internal.zzrg;

import java.io.IOException;

public class ProtoWriter {
    byte[] buffer;
    zzrg output;
    final int bufferSize = 239;

    // The size argument is ignored; the buffer always has bufferSize bytes.
    public ProtoWriter(int ignoredSize) {
        reset();
    }

    public void reset() {
        this.buffer = new byte[this.bufferSize];
        this.output = zzrg.zzA(this.buffer);
    }

    public void writeLong(int fieldNumber, long value) {
        this.output.zzb(fieldNumber, value);
    }

    public void writeString(int fieldNumber, String value) {
        this.output.zzb(fieldNumber, value);
    }

    public byte[] toByteArray() throws IOException {
        // Result length is buffer.length minus this value, so 200 gives the first 39 of 239 bytes;
        // a negative value raises IOException.
        int remaining = this.output.zzBG();
        if (remaining < 0) {
            throw new IOException();
        }
        byte[] result;
        if (remaining == 0) {
            // A value of 0 returns the internal array itself, so later writes change it unless
            // reset is called first.
            result = this.buffer;
        } else {
            result = new byte[(this.buffer.length - remaining)];
            System.arraycopy(this.buffer, 0, result, 0, result.length);
        }
        return result;
    }
}
