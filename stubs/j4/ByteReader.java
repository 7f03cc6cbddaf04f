// Stand-in for ExoPlayer's byte reader: reads a byte array big-endian from position.
package j4;

public final class ByteReader {
    private final byte[] data;
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readInt() {
        return (int) read(4);
    }

    public long readLong() {
        return read(8);
    }

    private long read(int size) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            value = (value << 8) | (data[position++] & 0xFF);
        }
        return value;
    }
}
