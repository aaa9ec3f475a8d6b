/*
 * Pairs a file name with its raw bytes, written as Base64 by JsonMapper.
 */
package report;

public final class FileEntry {
    public final String name;
    public final byte[] contents;

    public FileEntry(String name, byte[] contents) {
        this.name = name;
        this.contents = contents;
    }
}
