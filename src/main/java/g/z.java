/*
 * Holds a byte sequence as an array of byte arrays plus an int directory rather than one
 * contiguous array. The constructor takes its segments from a g_2 buffer's chain, and every
 * positional read maps a logical position to a segment through the binary search in b(int).
 * Indexing, size, range comparison, equals, hashCode, flattening to an array and appending to a
 * g_2 all walk the segments directly. Text output, slicing and the other j_2 results first flatten
 * everything into a new j_2 through j(), which copies every byte on each call.
 */
package g;

import java.util.Arrays;

public final class z extends j_2 {
    /**
     * Holds two ints per segment: the first half has each segment's cumulative end offset in the
     * sequence, and the second half has the index in that segment's array where its bytes start.
     * For example, arrays of 3 and 4 bytes starting at 10 and 0 give [3, 7, 10, 0].
     */
    public final transient int[] g_4;

    @Override
    public String a() {
    return j().a();
  }

    @Override public byte a(int pos) {
    E.a(g_4[f.length - 1], pos, 1L);
    int s = b(pos);
    // With g_4 = [3, 7, 10, 0], pos 5 falls in segment 1, which starts at logical offset 3 and
    // array index 0, so the byte read is f[1][2].
    int segmentOffset = (s == 0) ? 0 : g_4[s - 1];
    int segmentPos = g_4[f.length + s];
    return f[s][pos - segmentOffset + segmentPos];
  }

    public z(g_2 buffer, int byteCount) {
        super(null);
        E.a(buffer.c_4, 0L, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    // The first pass only counts segments, following the f links from the head until the summed
    // lengths (c minus b each) reach byteCount.
    for (x s = buffer.b; offset < byteCount; s = s.f) {
        if (s.c == s.b) {
            throw new AssertionError("s.limit == s.pos"); // Empty segment.
        }
      offset += s.c - s.b;
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    f = new byte[segmentCount][];
    g_4 = new int[segmentCount * 2];
    offset = 0;
    segmentCount = 0;
    for (x s = buffer.b; offset < byteCount; s = s.f) {
        f[segmentCount] = s.a;
        offset += s.c - s.b;
        // The last segment may hold more than byteCount, so its cumulative offset is clamped,
        // which keeps the final directory entry equal to the size.
        if (offset > byteCount) {
            offset = byteCount;
        }
        g_4[segmentCount] = offset;
        g_4[f.length + segmentCount] = s.b;
        s.d = true;
      segmentCount++;
    }
  }

    public final transient byte[][] f;

    @Override public j_2 a(int beginIndex, int endIndex) {
    return j().a(beginIndex, endIndex);
  }

    @Override
    public String b() {
        return j().b();
    }

    @Override public j_2 c() {
    return j().c();
  }

    @Override
    public j_2 d() {
        return j().d();
    }

    @Override public j_2 e() {
    return j().e();
  }

    @Override public int f() {
    return g_4[f.length - 1];
  }

    @Override public j_2 g() {
    return j().g();
  }

    @Override public String i() {
    return j().i();
  }

    @Override public byte[] h() {
    int[] dir = g_4;
    byte[][] segs = f;

    byte[] result = new byte[dir[segs.length - 1]];
    for (int s = 0, segmentOffset = 0, segLen = segs.length; s < segLen; s++) {
        final int segmentPos = dir[segLen + s];
        final int nextSegmentOffset = dir[s];
        System.arraycopy(segs[s], segmentPos, result, segmentOffset,
                nextSegmentOffset - segmentOffset);
        segmentOffset = nextSegmentOffset;
    }

    return result;
  }

    /**
     * Uses the same flattening as h(), wrapped in a new j_2, so each method that delegates here
     * pays one full copy per call.
     */
    public final j_2 j() {
        int[] dir = g_4;
        byte[][] segs = f;

        byte[] result = new byte[dir[segs.length - 1]];
        for (int s = 0, segmentOffset = 0, segLen = segs.length; s < segLen; s++) {
            final int segmentPos = dir[segLen + s];
            final int nextSegmentOffset = dir[s];
            System.arraycopy(segs[s], segmentPos, result, segmentOffset,
                    nextSegmentOffset - segmentOffset);
            segmentOffset = nextSegmentOffset;
        }

        return new j_2(result);
    }

    @Override
    public void a(g_2 buffer) {
        int segmentOffset = 0;
        for (int s = 0, segLen = f.length; s < segLen; s++) {
            final int segmentPos = g_4[segLen + s];
            final int nextSegmentOffset = g_4[s];
            x segment
                    = new x(f[s], segmentPos, segmentPos
                    + (nextSegmentOffset - segmentOffset), true, false);
            // The first new segment becomes the head with both its g_4 and f links set to itself;
            // each later one is passed to a() on the head's g_4 link.
            if (buffer.b == null) {
                segment.g_4 = segment.f = segment;
                buffer.b = segment;
            } else {
                buffer.b.g_4.a(segment);
            }
            segmentOffset = nextSegmentOffset;
        }
        buffer.c_4 += segmentOffset;
    }

    @Override
    public boolean a(int offset, j_2 other, int otherOffset, int byteCount) {
        // The range must start at 0 or later and end within the size. The loop then compares one
        // segment's piece at a time: with g_4 = [3, 7, 10, 0], offset 2 and byteCount 4, it
        // compares 1 byte at f[0][12] and then 3 bytes at f[1][0].
        if (offset < 0 || offset > f() - byteCount) return false;

        int s = b(offset);
        while (byteCount > 0) {
            int segmentOffset = (s == 0) ? 0 : g_4[s - 1];
            int segmentLimit = g_4[s] - segmentOffset + segmentOffset;
            int nextSegmentOffset =
                    Math.min(byteCount, segmentLimit - offset);
            int segmentPos = g_4[f.length + s];
            int segmentPos2 = offset - segmentOffset + segmentPos;
            if (!other.a(otherOffset, f[s], segmentPos2, nextSegmentOffset)) {
                return false;
            }
            offset += nextSegmentOffset;
            otherOffset += nextSegmentOffset;
            byteCount -= nextSegmentOffset;
            s++;
        }
        return true;
    }

    @Override
    public boolean a(int offset, byte[] other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > f() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int s = b(offset);
        while (byteCount > 0) {
            int segmentOffset = (s == 0) ? 0 : g_4[s - 1];

            int segmentLimit = g_4[s] - segmentOffset + segmentOffset;
            int nextSegmentOffset = Math.min(byteCount, segmentLimit - offset);
            int segmentPos = g_4[f.length + s];
            int segmentPos2 = offset - segmentOffset + segmentPos;
            if (!E.a(f[s], segmentPos2, other, otherOffset, nextSegmentOffset)) {
                return false;
            }
            offset += nextSegmentOffset;
            otherOffset += nextSegmentOffset;
            byteCount -= nextSegmentOffset;
            s++;
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof j_2) {
            j_2 byteString = (j_2) o;
            return byteString.f() == f() && a(0, byteString, 0, f());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A cached 0 means not yet computed, so content whose hash is 0 is rehashed on every call.
        // The hash starts at 1 and folds each byte in as 31 × result + byte: bytes 1, 2 give 31 ×
        // 32 + 2 = 994.
        int result = d;
        if (result != 0) return result;

        result = 1;
        for (int s = 0, segmentOffset = 0, segLen = f.length; s < segLen; s++) {
            byte[] segment = f[s];
            int segmentPos = g_4[segLen + s];
            int nextSegmentOffset = g_4[s];

            int segmentLimit = nextSegmentOffset - segmentOffset + segmentPos;
            for (int i = segmentPos; i < segmentLimit; i++) {
                result = 31 * result + segment[i];
            }
            segmentOffset = nextSegmentOffset;
        }
        return d = result;
    }

    @Override
    public String toString() {
        return j().toString();
    }

    public final int b(int pos) {
        // Searches for pos + 1 among the cumulative offsets, so a position equal to an offset
        // lands in the next segment. With [3, 7], pos 2 finds 3 at index 0, and pos 3 gets
        // insertion point 1, which ~i turns back into 1.
        int i = Arrays.binarySearch(g_4, 0, f.length, pos + 1);
        return i >= 0 ? i : ~i;
    }
}
