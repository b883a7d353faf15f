// Stand-in for Google Play services 7.x: a buffer over the rows of a DataHolder. Releasing it
// closes the holder.
package com.google.android.gms.common.data;

public abstract class AbstractDataBuffer<T> {
    protected final DataHolder mDataHolder;

    protected AbstractDataBuffer(DataHolder dataHolder) {
        this.mDataHolder = dataHolder;
    }

    public int getCount() {
        return mDataHolder.getCount();
    }

    @SuppressWarnings("unchecked")
    public T get(int position) {
        return (T) mDataHolder.getRow(position);
    }

    public void release() {
        mDataHolder.close();
    }
}
