package media;

/** Stand-in for the media player's allocation: a block of bytes at an offset in it. */
public class Allocation {
    public final byte[] data;
    public final int offset;

    public Allocation(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
