package app.buffer;

/** Stand-in for the flatbuffer table's shared default (its string decoder); one instance, made on first use. */
public class BufferDefaults {
    public static BufferDefaults instance;
}
