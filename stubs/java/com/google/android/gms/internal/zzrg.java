// Stand-in for com.google.android.gms.internal.zzrg of Google Play services 7.x (a protobuf
// output buffer over a byte array): hands the writing on to the served protobuf-javanano
// CodedOutputByteBufferNano.
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class zzrg {
    private final CodedOutputByteBufferNano output;

    private zzrg(byte[] buffer) {
        this.output = CodedOutputByteBufferNano.newInstance(buffer);
    }

    public static zzrg zzA(byte[] buffer) {
        return new zzrg(buffer);
    }

    /** Writes an int64 field. */
    public void zzb(int fieldNumber, long value) {
        try {
            output.writeInt64(fieldNumber, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes a string field. */
    public void zzb(int fieldNumber, String value) {
        try {
            output.writeString(fieldNumber, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Bytes left in the buffer. */
    public int zzBG() {
        return output.spaceLeft();
    }
}
