package cache;

/**
 * A per-thread buffer: kind 7 is the escapers' char buffer of 1024 chars.
 */
public final class BufferCache extends ThreadLocal {
    public final int kind;

    public BufferCache(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        // Each thread gets its own buffer. Any other kind starts out as null.
        switch (kind) {
            case 7:
                return new char[1024];
            default:
                return null;
        }
    }
}
