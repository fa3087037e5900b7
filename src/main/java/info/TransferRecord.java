package info;

/**
 * Mutable holder with no checks; any field may be set in any order.
 */
public class TransferRecord {
    private String title;
    private String url;
    private String digest;
    private long size;
    private int count;
    private long offset;

    /**
     * Arguments are stored as given, in the same order as the fields.
     */
    public TransferRecord(String title, String url, String digest, long size, int count, long offset) {
        super();
        this.title = title;
        this.url = url;
        this.digest = digest;
        this.size = size;
        this.count = count;
        this.offset = offset;
    }

    /**
     * Leaves the strings null and the numbers 0 until the setters are called.
     */
    public TransferRecord() {
        super();
    }

    public String getTitle() {
        return this.title;
    }

    public long getOffset() {
        return this.offset;
    }

    public String getDigest() {
        return this.digest;
    }

    public long getSize() {
        return this.size;
    }

    public int getCount() {
        return this.count;
    }

    public String getUrl() {
        return this.url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
