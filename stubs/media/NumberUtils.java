package media;

/** Stand-in for the other media allocator's number helpers; the same division rounded up. */
public class NumberUtils extends Arithmetic {
}
