import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Points the class files under a directory from the old support library at androidx (what the
 * Android build's Jetifier does for libraries still published against it, e.g. SmartRefreshLayout).
 * Usage: java tools/Jetify.java <classes dir>
 */
public class Jetify {
    /**
     * Entries are plain prefixes, so NestedScrolling also maps any name that starts with it, such
     * as NestedScrollingChild.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]);
        if (!Files.isDirectory(root)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(root)) {
            files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : files) {
            byte[] in = Files.readAllBytes(p);
            byte[] out = rewrite(in);
            if (out != null) Files.write(p, out);
        }
    }

    static String map(String s) {
        String r = s;
        for (String[] m : MAP) {
            // Dotted forms are mapped too, e.g. android.support.v4.app.Fragment becomes
            // androidx.fragment.app.Fragment.
            r = r.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
        }
        return r;
    }

    /** Rewrites the constant pool's strings; returns null when nothing changes. */
    static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());        // magic
        out.writeInt(in.readInt());        // minor, major
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        // Pool slots are numbered from 1, and count is one more than the number of slots, so this
        // loop reads count - 1 slots.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the class file's own modified UTF-8 with a two-byte
                    // length; a mapped string over 65535 bytes makes writeUTF throw.
                    String s = in.readUTF();
                    String m = map(s);
                    changed |= !m.equals(s);
                    out.writeUTF(m);
                    break;
                }
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // A long or double constant fills two slots, so the next index is skipped.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        // Files with nothing to map are not written back.
        if (!changed) return null;
        // Everything after the pool is copied as it is; slot numbers stay valid because each entry
        // keeps its place.
        in.transferTo(out);
        out.flush();
        return buf.toByteArray();
    }
}
