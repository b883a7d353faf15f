/*
 * Single-method callback receiving a payload byte array and an embedDataHash array.
 */
package unnamed;

public interface DataCallback {
    void onDataReceived(byte[] bytes, byte[] embedDataHash);
}
