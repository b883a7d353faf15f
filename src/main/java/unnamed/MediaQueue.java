/*
 * Keeps a MediaStatus's queue items in order, together with an id-to-position index. loadItems
 * replaces both at once, so getItemById stays in step with items.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.List;

public final class MediaQueue {
    public int index;
    public final MediaStatus mediaStatus;
    public List<MediaQueueItem> items;
    // Maps an item id to its position in items.
    public SparseArray<Integer> indexById;

    public MediaQueue(MediaStatus mediaStatus) {
        this.mediaStatus = mediaStatus;
        this.index = 0;
        this.items = new ArrayList();
        this.indexById = new SparseArray();
    }

    public final int getCount() {
        return this.items.size();
    }

    public final MediaQueueItem getItemById(int itemId) {
        Integer position = this.indexById.get(itemId);
        // An unknown id returns null instead of throwing.
        return position == null?null:this.items.get(position.intValue());
    }

    public void loadItems(MediaQueueItem[] newItems) {
        this.items.clear();
        this.indexById.clear();

        for(int i = 0; i < newItems.length; ++i) {
            MediaQueueItem newItem = newItems[i];
            this.items.add(newItem);
            // For ids 7 and 3, the index maps 7 to 0 and 3 to 1. A repeated id keeps only its last
            // position.
            this.indexById.put(newItem.getItemId(), Integer.valueOf(i));
        }

    }
}
