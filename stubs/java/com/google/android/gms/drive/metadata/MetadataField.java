// Stand-in for Google Play services 7.x Drive: a metadata field, known by its name.
package com.google.android.gms.drive.metadata;

public class MetadataField<T> {
    private final String name;

    public MetadataField(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
