package media;

/** Stand-in for the other media allocator's block of bytes. */
public class MemoryBlock {
    public final byte[] data;

    public MemoryBlock(byte[] data) {
        this.data = data;
    }
}
