// Stand-in for Google Play services 7.x Drive: a bundle of metadata field values.
package com.google.android.gms.drive.metadata.internal;

import com.google.android.gms.drive.metadata.MetadataField;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MetadataBundle {
    private final Map<MetadataField<?>, Object> values = new LinkedHashMap<MetadataField<?>, Object>();

    public <T> void zzb(MetadataField<T> field, T value) {
        values.put(field, value);
    }

    /** The value of a field, or null where it is not populated. */
    @SuppressWarnings("unchecked")
    public <T> T get(MetadataField<T> field) {
        return (T) values.get(field);
    }

    /** The populated fields. */
    public Set<MetadataField<?>> zzpY() {
        return Collections.unmodifiableSet(values.keySet());
    }
}
