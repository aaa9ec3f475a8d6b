/*
 * Describes a loaded module by address, size, name and UUID. The constructor is package-private,
 * so code outside the package creates one through the Builder, whose public fields are set
 * directly.
 */
package report;

/**
 * A module loaded in the crashed process.
 */
public final class ModuleEntry {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    ModuleEntry(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    public static final class Builder {
        public long baseAddress;
        public long size;
        public String name;
        public String uuid;

        public ModuleEntry build() {
            return new ModuleEntry(baseAddress, size, name, uuid);
        }
    }
}
