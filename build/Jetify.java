// Rewrites support-library references in class files to their AndroidX names, as the Android build's
// jetifier does, from the type map of jetifier-core's default.generated.config. Libraries that still
// name the support library (Mosby and others) then run against AndroidX.
// Usage: java -cp <asm, asm-commons, gson> Jetify.java CONFIG CLASS_FILE...
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Only map.types is read, and its keys are compared with the slash-separated internal names that
 * ASM hands to map, so an entry must use that form to match.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        // The config holds comment lines that are not JSON, so every line whose first non-blank
        // character is # is dropped before parsing, and the rest are rejoined in order.
        String config = Files.readAllLines(Path.of(args[0])).stream()
                .filter(line -> !line.trim().startsWith("#")).collect(Collectors.joining("\n"));
        JsonObject types = JsonParser.parseString(config).getAsJsonObject()
                .getAsJsonObject("map").getAsJsonObject("types");
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                if (types.has(name)) {
                    return types.get(name).getAsString();
                }
                // An unlisted nested name is mapped through its outer class: a/B$C$D, if absent,
                // splits at the first $, recurses on a/B and keeps $C$D.
                int inner = name.indexOf('$');
                return inner < 0 ? name : map(name.substring(0, inner)) + name.substring(inner);
            }
        };
        for (int i = 1; i < args.length; i++) {
            Path file = Path.of(args[i]);
            // Flag 0 recomputes no frames or stack sizes; remapping changes only names, so the
            // values read are written back.
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
            // Each file is overwritten as soon as it is done, so a failure part-way leaves the
            // earlier files already rewritten.
            Files.write(file, writer.toByteArray());
        }
    }
}
