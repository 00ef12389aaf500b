import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Build helper (run by exec-maven-plugin with the JDK's single-file source launcher): mirrors the sources
 * that are in the build into one folder that kotlinc and javac compile: every .kt and .java file under
 * src/main/java and stubs/ (the stand-ins), less the files named in build/kept-out.txt (one path a line,
 * relative to the project, '#' starts a comment). Files already there and unchanged are left as they are.
 *   java Stage.java <basedir> <staged dir>
 */
public class Stage {
    public static void main(String[] args) throws IOException {
        // Both paths are absolute and normalized so that relativize at the kept-out check and the
        // staged cleanup works between them and the walked paths.
        Path base = Paths.get(args[0]).toAbsolutePath().normalize(), out = Paths.get(args[1]).toAbsolutePath().normalize();
        Set<String> keptOut = new HashSet<>();
        for (String l : Files.readAllLines(base.resolve("build/kept-out.txt"), StandardCharsets.UTF_8)) {
            int hash = l.indexOf('#');
            // Text after '#' is dropped and the rest trimmed, so blank and comment-only lines add
            // nothing.
            String p = (hash < 0 ? l : l.substring(0, hash)).trim();
            if (!p.isEmpty()) keptOut.add(p);
        }
        Map<String, Path> wanted = new TreeMap<>();
        int left = 0;
        for (String root : List.of("src/main/java", "stubs")) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(dir)) {
                files = s.filter(Files::isRegularFile)
                        .filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java"))
                        .collect(Collectors.toList());
            }
            for (Path f : files) {
                // Separators become '/' so an entry like "src/main/java/a/B.kt" matches on Windows
                // too.
                if (keptOut.contains(base.relativize(f).toString().replace('\\', '/'))) { left++; continue; }
                String rel = dir.relativize(f).toString();
                // The key is relative to its root, so src/main/java/a/B.kt and stubs/a/B.kt both
                // stage to a/B.kt; that clash throws instead of picking one.
                Path before = wanted.put(rel, f);
                if (before != null) throw new IllegalStateException("two sources stage to " + rel + ": " + before + ", " + f);
            }
        }
        Files.createDirectories(out);
        List<Path> staged;
        try (Stream<Path> s = Files.walk(out)) { staged = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        // Staged files no longer wanted are deleted, so dropped or kept-out sources stop
        // compiling; empty folders stay.
        for (Path p : staged) if (!wanted.containsKey(out.relativize(p).toString())) Files.delete(p);
        int copied = 0;
        for (Map.Entry<String, Path> e : wanted.entrySet()) {
            Path target = out.resolve(e.getKey());
            // mismatch is -1 for identical content; skipping leaves the timestamp untouched.
            if (Files.exists(target) && Files.mismatch(target, e.getValue()) == -1) continue;
            Files.createDirectories(target.getParent());
            Files.copy(e.getValue(), target, StandardCopyOption.REPLACE_EXISTING);
            copied++;
        }
        System.out.println("Stage: " + wanted.size() + " sources in the build (" + copied + " updated), " + left + " kept out");
    }
}
