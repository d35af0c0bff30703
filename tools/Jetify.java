// What Gradle's Jetifier does for an app that uses AndroidX: rewrites a library's references to the old support
// library into their AndroidX names. Used for the Facebook SDK 5, which the app's AndroidX fragments are handed to.
// Usage (JDK source launcher): java -cp asm.jar:asm-commons.jar tools/Jetify.java CLASSES_DIR
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Rewrites in place every .class file under the directory given as the first argument, replacing
 * old support-library type names with the names in the two tables. main first collects the file
 * paths, then for each one reads the bytes, streams them through a ClassRemapper that asks the
 * anonymous Remapper for each internal name, and writes the result over the original file. An
 * exact class entry takes priority over a package prefix.
 */
public class Jetify {
    /**
     * Prefix table: any name starting with a key keeps its remainder, subpackages included, so
     * android/support/annotation/NonNull becomes androidx/annotation/NonNull.
     */
    private static final Map<String, String> PACKAGES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/customtabs/", "androidx/browser/customtabs/");
    /**
     * Exact internal-name table. A support name neither listed here nor under a prefix above, such
     * as android/support/v4/app/ListFragment, stays unchanged.
     */
    private static final Map<String, String> CLASSES = Map.of(
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity",
            "android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager",
            "android/support/v4/app/FragmentTransaction", "androidx/fragment/app/FragmentTransaction",
            "android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment",
            "android/support/v4/content/LocalBroadcastManager", "androidx/localbroadcastmanager/content/LocalBroadcastManager",
            "android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat",
            "android/support/v7/content/res/AppCompatResources", "androidx/appcompat/content/res/AppCompatResources",
            "android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild");

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                String mapped = CLASSES.get(name);
                if (mapped != null) return mapped;
                for (Map.Entry<String, String> p : PACKAGES.entrySet()) {
                    // The two prefixes do not overlap, so the unspecified Map.of iteration order
                    // cannot change the result.
                    if (name.startsWith(p.getKey())) return p.getValue() + name.substring(p.getKey().length());
                }
                return name;
            }
        };
        List<Path> classes;
        // try-with-resources closes the directory stream. A missing argument fails here with
        // ArrayIndexOutOfBoundsException.
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            // The paths are collected into a list first, so no file is overwritten while the walk
            // is still open.
            classes = files.filter(f -> f.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            // Flag 0 means maximum stack sizes and stack map frames are not recomputed, so no
            // class hierarchy lookup is needed.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            // A second run leaves files unchanged, because AndroidX names match neither table.
            Files.write(file, writer.toByteArray());
        }
    }
}
