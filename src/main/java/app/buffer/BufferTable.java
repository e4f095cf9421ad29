/*
 * Pools chunks in a growable array, MemoryBlock for kind 1 and Allocation for kind 2, while the
 * same fields also act as a read view over a ByteBuffer. append and appendAll add entries, lower
 * blockCount by the number added and wake threads waiting on this object. Moving the offset down
 * through setOffset or flush trims the pool to a limit derived from offset and blockCount. wrap,
 * readShort and indirect read positions from the ByteBuffer without locking, while the pool
 * methods synchronize on this.
 */
package app.buffer;

import java.nio.ByteBuffer;
import java.util.Arrays;

import media.Allocation;
import media.Arithmetic;
import media.MemoryBlock;
import media.NumberUtils;
import util.Checks;

public class BufferTable {
    // 1 pools MemoryBlock items, 2 pools Allocation items, any other value holds the shared default instance
    public final int kind;
    /**
     * For kinds 1 and 2, holds the pooled entries in slots 0 to count - 1, and append and
     * appendAll grow it. For other kinds it holds the shared BufferDefaults object instead.
     */
    public Object items;
    public int count;
    /**
     * Holds either a one-slot array that put reuses to pass on a single entry, or the ByteBuffer
     * once wrap replaces it.
     */
    public Object buffer;
    /**
     * Goes down by one per appended entry, so it can become negative, which raises the trim limit
     * and makes capacity negative; wrap sets it to a byte position instead.
     */
    public int blockCount;
    public int offset;

    public BufferTable(int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                if (BufferDefaults.instance == null) {
                    BufferDefaults.instance = new BufferDefaults();
                }
                this.items = BufferDefaults.instance;
                return;
            }
            this.count = 0;
            this.items = new Allocation[100];
            this.buffer = new Allocation[1];
            return;
        }
        this.count = 0;
        this.items = new MemoryBlock[100];
        this.buffer = new MemoryBlock[1];
    }

    public void flush() {
        switch (this.kind) {
            case 1:
                synchronized (this) {
                    // Resetting to zero runs trim whenever the offset was above zero.
                    setOffset(0);
                }
                return;
            default:
                synchronized (this) {
                    setOffset(0);
                }
                return;
        }
    }

    public void setOffset(int newOffset) {
        switch (this.kind) {
            case 1:
                synchronized (this) {
                    int previous = this.offset;
                    this.offset = newOffset;
                    if (newOffset < previous) {
                        trim();
                        return;
                    }
                    return;
                }
            default:
                synchronized (this) {
                    int previous = this.offset;
                    this.offset = newOffset;
                    if (newOffset < previous) {
                        trim();
                        return;
                    }
                    return;
                }
        }
    }

    public void trim() {
        switch (this.kind) {
            case 1:
                synchronized (this) {
                    // The limit is ceilDivide(offset, 65536) minus blockCount, floored at zero,
                    // and entries at or past it are cleared: a limit of 1 with count 3 nulls slots
                    // 1 and 2 and sets count to 1, releasing those references while the array
                    // keeps its length.
                    int max = Math.max(0, NumberUtils.ceilDivide(this.offset, 65536) - this.blockCount);
                    int current = this.count;
                    if (max < current) {
                        Arrays.fill((MemoryBlock[]) this.items, max, current, null);
                        this.count = max;
                        return;
                    }
                    return;
                }
            default:
                synchronized (this) {
                    int max2 = Math.max(0, Arithmetic.ceilDivide(this.offset, 65536) - this.blockCount);
                    int current = this.count;
                    if (max2 < current) {
                        Arrays.fill((Allocation[]) this.items, max2, current, null);
                        this.count = max2;
                        return;
                    }
                    return;
                }
        }
    }

    public int capacity() {
        switch (this.kind) {
            case 1:
                synchronized (this) {
                    return this.blockCount * 65536;
                }
            default:
                synchronized (this) {
                    return this.blockCount * 65536;
                }
        }
    }

    public int readShort(int index) {
        if (index < this.count) {
            // Only meaningful after wrap with a non-null buffer; in the pool kinds buffer is an
            // array and this cast fails. The index is added to blockCount as a byte position
            // without scaling by two, and any index at or past count returns 0.
            return ((ByteBuffer) this.buffer).getShort(this.blockCount + index);
        }
        return 0;
    }

    public void wrap(int position, ByteBuffer byteBuffer) {
        int length;
        this.buffer = byteBuffer;
        if (byteBuffer != null) {
            this.offset = position;
            // The int stored at position is a backward distance: position 100 holding 20 gives
            // start 80, and the short at 80 becomes count.
            int start = position - ((ByteBuffer) this.buffer).getInt(position);
            this.blockCount = start;
            length = ((ByteBuffer) this.buffer).getShort(start);
        } else {
            length = 0;
            this.offset = 0;
            this.blockCount = 0;
        }
        this.count = length;
    }

    public int indirect(int index) {
        int position = index + this.offset;
        // Follows one relative int: offset 40 and index 4 read the int at 44, say 12, then return
        // the int at 56.
        return ((ByteBuffer) this.buffer).getInt(position + ((ByteBuffer) this.buffer).getInt(position));
    }

    public synchronized void put(Allocation allocation) {
        // Only kind 2 has an Allocation[] here; the slot keeps the last allocation referenced
        // after the call.
        Allocation[] single = (Allocation[]) this.buffer;
        single[0] = allocation;
        appendAll(single);
    }

    public synchronized void append(MemoryBlock[] blocks) {
        int length = blocks.length;
        int required = this.count + length;
        MemoryBlock[] current = (MemoryBlock[]) this.items;
        int currentLength = current.length;
        // Grows to the larger of double the length and the needed size, even when the new count
        // would exactly fill the array: count 99 plus one block in a 100-slot array grows it to
        // 200.
        if (required >= currentLength) {
            this.items = Arrays.copyOf(current, Math.max(currentLength + currentLength, required));
        }
        for (int index = 0; index < length; index++) {
            MemoryBlock block = blocks[index];
            ((MemoryBlock[]) this.items)[this.count] = block;
            this.count++;
        }
        this.blockCount -= blocks.length;
        notifyAll();
    }

    public synchronized void appendAll(Allocation[] allocations) {
        int length = allocations.length;
        int required = this.count + length;
        Allocation[] current = (Allocation[]) this.items;
        int currentLength = current.length;
        if (required >= currentLength) {
            this.items = Arrays.copyOf(current, Math.max(currentLength + currentLength, required));
        }
        for (int index = 0; index < length; index++) {
            Allocation allocation = allocations[index];
            // Each Allocation must carry exactly 65536 bytes of data; a null entry fails when its
            // data is read.
            Checks.check(allocation.data.length == 65536);
            ((Allocation[]) this.items)[this.count] = allocation;
            this.count++;
        }
        this.blockCount -= allocations.length;
        notifyAll();
    }
}
