// Stand-in for Google Play services 7.x Drive: a buffer of metadata over a DataHolder.
package com.google.android.gms.drive;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class MetadataBuffer extends AbstractDataBuffer<Metadata> {
    public MetadataBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }
}
