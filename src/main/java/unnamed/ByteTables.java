/*
 * Holds a static table of two ByteBlob entries, each an anonymous WeakCachedBlob subclass built
 * from string data converted by ByteBlob.toBytes.
 */
package unnamed;

final class ByteTables
{
  /**
   * Each entry gets converted bytes through its constructor and also overrides createBytes with
   * the same conversion of the same string, so both sources give matching bytes.
   */
  static final ByteBlob[] entries = {new WeakCachedBlob(ByteBlob.toBytes(""))
                                     {
                                       @Override
                                       protected final byte[] createBytes()
                                       {
                                         return ByteBlob.toBytes("");
                                       }
                                     },
                                     new WeakCachedBlob(ByteBlob.toBytes(""))
                                     {
                                       @Override
                                       protected final byte[] createBytes()
                                       {
                                         return ByteBlob.toBytes("");
                                       }
                                     }};
}
