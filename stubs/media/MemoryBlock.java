package media;

/** Stand-in for the other media allocator's block of bytes, which the buffer table only holds. */
public class MemoryBlock {
}
