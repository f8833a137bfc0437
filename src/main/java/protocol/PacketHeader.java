package protocol;

import java.util.Locale;

/** The "head" of a protocol packet; toString is its text form in the packet. */
public class PacketHeader {
    private byte version;
    private int length;
    private byte type;
    private short flags;
    private long uuidHigh;
    private long uuidLow;
    private int command;

    public void setVersion(byte version) {
        this.version = version;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    public void setUuidHigh(long uuidHigh) {
        this.uuidHigh = uuidHigh;
    }

    public void setUuidLow(long uuidLow) {
        this.uuidLow = uuidLow;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    @Override
    public String toString() {
        // Example: 1, 20, 2, 0, halves 0x1 and 0x2, command 5 give
        // "1:20:2:0:00000000000000010000000000000002:5"; bytes print signed, so 0x80 shows -128.
        return String.format(Locale.US, "%d:%d:%d:%d:%016x%016x:%d", version, length, type, flags, uuidHigh, uuidLow, command);
    }
}
