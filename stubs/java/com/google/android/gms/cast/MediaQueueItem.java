// Stand-in for Google Play services 7.x Cast: an item of the media queue, known by its id.
package com.google.android.gms.cast;

public final class MediaQueueItem {
    private final int itemId;

    public MediaQueueItem(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }
}
