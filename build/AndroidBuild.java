/*
 * Prepares an Android build that plain Maven cannot do alone, passing all of its state through
 * files under target. main stages the listed Java sources and expands every AAR named in
 * target/aars-main.txt and target/aars-test.txt. It gathers each AAR's res folder and its R.txt
 * keyed by the AAR's manifest package, then runs link. link calls aapt only when its inputs
 * changed, and then writeLibraryR builds and compiles a library R class from aapt's merged symbol
 * table. Marker files and timestamps let a rerun skip work already done, and a failing step throws
 * so the build stops.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by exec-maven-plugin before the compilers (java build/AndroidBuild.java).
 *
 * 1. Stages the first-commit files listed in build/sources.txt into target/staged, the only
 *    source root of src/main/java that the compilers see, so the set in the build stays closed.
 * 2. Expands each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
 *    target/test-classes): Maven puts no AAR on a class path.
 * 3. Links src/main/res with every AAR's res through aapt into target/resources.ap_ and the
 *    app's R.java, then writes and compiles each AAR package's R from its R.txt.
 */
public final class AndroidBuild {

    /**
     * Relative, so every path here resolves against the working directory and the build must start
     * in the project root.
     */
    private static final Path TARGET = Paths.get("target");
    /**
     * Passed to aapt with -I so that android: references in the manifest and resources resolve;
     * the link fails if the file is absent.
     */
    private static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // Runs before anything else, so a missing source file fails the build before any AAR is
        // unpacked.
        stageSources(Paths.get("build/sources.txt"), Paths.get("src/main/java"), TARGET.resolve("staged"));
        List<Path> mainAars = readList(TARGET.resolve("aars-main.txt"));
        // An AAR named in both lists is taken out of the test list, so it is unpacked only once,
        // into target/classes, which tests also see.
        List<Path> testAars = new ArrayList<>(readList(TARGET.resolve("aars-test.txt")));
        testAars.removeAll(mainAars);
        List<Path> resDirs = new ArrayList<>();
        // Keyed by package and kept in list order: if two AARs declare the same package, the later
        // one's R.txt replaces the earlier.
        Map<String, Path> rTxtByPackage = new LinkedHashMap<>();
        for (Path aar : mainAars) {
            Path dir = explode(aar, TARGET.resolve("classes"));
            Path res = dir.resolve("res");
            // A res tree made only of empty folders is not handed to aapt.
            if (Files.isDirectory(res) && hasFiles(res)) {
                resDirs.add(res);
            }
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // Without a package or an R.txt the AAR gets no R class; its resources still go into
            // the link.
            if (pkg != null && Files.exists(dir.resolve("R.txt"))) {
                rTxtByPackage.put(pkg, dir.resolve("R.txt"));
            }
        }
        for (Path aar : testAars) {
            explode(aar, TARGET.resolve("test-classes"));
        }
        link(resDirs, rTxtByPackage);
    }

    /**
     * Returns an empty list when the file is missing or names no AAR.
     */
    private static List<Path> readList(Path file) throws IOException {
        if (!Files.exists(file)) {
            return new ArrayList<>();
        }
        String text = Files.readString(file).trim();
        List<Path> out = new ArrayList<>();
        // Splits on the platform path separator and on newlines, keeping only .aar entries; on
        // Unix "a.jar:b.aar\nc.aar" gives [b.aar, c.aar].
        for (String part : text.split("[" + java.io.File.pathSeparator + "\n]")) {
            if (part.trim().endsWith(".aar")) {
                out.add(Paths.get(part.trim()));
            }
        }
        return out;
    }

    private static void stageSources(Path list, Path from, Path to) throws IOException {
        Set<Path> wanted = new HashSet<>();
        for (String line : Files.readAllLines(list)) {
            String path = line.trim();
            // Blank lines and lines starting with # are skipped.
            if (path.isEmpty() || path.startsWith("#")) {
                continue;
            }
            Path source = from.resolve(path);
            if (!Files.isRegularFile(source)) {
                throw new IOException("build/sources.txt names a missing file: " + path);
            }
            Path copy = to.resolve(path);
            wanted.add(copy);
            // A copy is refreshed when it is missing or differs from its source in modification
            // time or size.
            if (!Files.exists(copy) || Files.getLastModifiedTime(copy).compareTo(Files.getLastModifiedTime(source)) != 0
                    || Files.size(copy) != Files.size(source)) {
                Files.createDirectories(copy.getParent());
                // COPY_ATTRIBUTES carries the source's modification time over, so the next run
                // finds the times equal and copies nothing.
                Files.copy(source, copy, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Regular files under the staging root that the list no longer names are deleted; empty
        // folders stay.
        if (Files.isDirectory(to)) {
            try (Stream<Path> files = Files.walk(to)) {
                for (Path p : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!wanted.contains(p)) {
                        Files.delete(p);
                    }
                }
            }
        } else {
            // Reached only when nothing was staged, so the source root still exists for the
            // compilers.
            Files.createDirectories(to);
        }
    }

    /** Unzips the AAR into target/aar/NAME once, and its jars into the class folder. */
    private static Path explode(Path aar, Path classes) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = TARGET.resolve("aar").resolve(name);
        // One marker per class folder (.done-classes or .done-test-classes), created last, so an
        // interrupted run unpacks the AAR again in full.
        Path stamp = dir.resolve(".done-" + classes.getFileName());
        if (Files.exists(stamp)) {
            return dir;
        }
        unzip(Files.newInputStream(aar), dir, false);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            // Later jars overwrite files of the same name written by earlier ones.
            unzip(Files.newInputStream(jar), classes, true);
        }
        // Patched once, before the marker is written, so a rerun neither unpacks nor patches
        // again.
        patchResources(dir.resolve("res"));
        Files.createFile(stamp);
        return dir;
    }

    private static void unzip(InputStream in, Path to, boolean classesOnly) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                // When jars are merged into one class folder, module descriptors, version-specific
                // copies and signature files belong to the jar they came from, so they are
                // dropped.
                if (classesOnly && (name.endsWith("module-info.class") || name.startsWith("META-INF/versions/")
                        || name.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)"))) {
                    continue;
                }
                Path out = to.resolve(name).normalize();
                // Skips entries whose normalized path leaves the target folder, such as "../x.txt"
                // under target/classes, which becomes target/x.txt.
                if (!out.startsWith(to)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (OutputStream os = Files.newOutputStream(out)) {
                    zip.transferTo(os);
                }
            }
        }
    }

    private static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            return files.anyMatch(Files::isRegularFile);
        }
    }

    /** aapt v1 reads neither <id name=..>, nor format on android: attrs, nor @id/ before its @+id/. */
    private static void patchResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) {
            return;
        }
        List<Path> xmls;
        try (Stream<Path> files = Files.walk(res)) {
            xmls = files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path xml : xmls) {
            String text = Files.readString(xml, StandardCharsets.UTF_8);
            // Example: <attr name="android:textSize" format="dimension"/> becomes <attr
            // name="android:textSize"/>, and <id name="a"/> becomes <item type="id" name="a"/>.
            String patched = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            // Applies to every layout folder, qualified ones like layout-land included, so each id
            // is declared wherever it is first used.
            if (xml.getParent().getFileName().toString().startsWith("layout")) {
                patched = patched.replace("\"@id/", "\"@+id/");
            }
            // Only changed files are written, which leaves the others' times alone.
            if (!patched.equals(text)) {
                Files.writeString(xml, patched, StandardCharsets.UTF_8);
            }
        }
    }

    private static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        // The first package attribute in the manifest wins; null if none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    private static void link(List<Path> resDirs, Map<String, Path> rTxtByPackage) throws Exception {
        Path manifest = Paths.get("src/main/AndroidManifest.xml");
        Path apk = TARGET.resolve("resources.ap_");
        Path rOut = TARGET.resolve("generated-sources/r");
        Path symbols = TARGET.resolve("r-txt");
        List<Path> inputs = new ArrayList<>(List.of(manifest, Paths.get("src/main/res"), Paths.get("src/main/assets")));
        // Skipped when the package exists, no file or folder in the app's inputs is newer than it,
        // and the compiled appcompat R is still in target/classes; a cleaned class folder forces a
        // relink.
        if (Files.exists(apk) && !newerThan(inputs, Files.getLastModifiedTime(apk).toMillis())
                && Files.exists(TARGET.resolve("classes/androidx/appcompat/R.class"))) {
            return;
        }
        Files.createDirectories(rOut);
        Files.createDirectories(symbols);
        // -m with -J writes R.java under package folders, --auto-add-overlay lets overlays add
        // resources absent from the base, and --output-text-symbols writes the merged R.txt that
        // writeLibraryR reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK_RES, "-J", rOut.toString(),
                "-F", apk.toString(), "--output-text-symbols", symbols.toString(),
                "--extra-packages", "ai.meldavex.grow", "-S", "src/main/res"));
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            cmd.add("-A");
            cmd.add("src/main/assets");
        }
        // aapt gives earlier -S folders precedence, so the app's own resources override those of
        // the AARs.
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // inheritIO sends aapt's output into the build log; a nonzero exit stops the build.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        writeLibraryR(symbols.resolve("R.txt"), rTxtByPackage);
    }

    /**
     * Walks folders as well as files; a folder's time changes when an entry is added or removed,
     * so deletions also count as newer.
     */
    private static boolean newerThan(List<Path> inputs, long time) throws IOException {
        for (Path input : inputs) {
            if (!Files.exists(input)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(input)) {
                for (Path p : files.collect(Collectors.toList())) {
                    if (Files.getLastModifiedTime(p).toMillis() > time) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Each AAR package's R: the entries its R.txt names, with the ids that aapt linked. */
    private static void writeLibraryR(Path mergedRTxt, Map<String, Path> rTxtByPackage) throws Exception {
        Map<String, String> linked = new LinkedHashMap<>();
        for (String line : Files.readAllLines(mergedRTxt)) {
            // A merged line such as "int drawable icon 0x7f020001" splits into type, class, name
            // and value, keyed by "drawable icon".
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) {
                linked.put(parts[1] + " " + parts[2], line);
            }
        }
        Path srcRoot = TARGET.resolve("generated-sources/aar-r");
        List<String> files = new ArrayList<>();
        for (Map.Entry<String, Path> lib : rTxtByPackage.entrySet()) {
            Map<String, StringBuilder> types = new LinkedHashMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] parts = line.split(" ", 4);
                if (parts.length < 3) {
                    continue;
                }
                // Entries that aapt did not link are left out, and the rest take the merged ids so
                // they match resources.ap_.
                String merged = linked.get(parts[1] + " " + parts[2]);
                if (merged == null) {
                    continue;
                }
                String[] m = merged.split(" ", 4);
                // "int[] styleable Foo { 0x7f010001, 0x7f010002 }" has its braces stripped and
                // rewrapped, giving "{ 0x7f010001, 0x7f010002 }".
                String value = m[0].equals("int[]") ? "{ " + m[3].replaceAll("[{}]", "").trim() + " }" : m[3];
                // Fields are static but not final, so javac treats them as fields read at run time
                // rather than as inlined constants.
                types.computeIfAbsent(m[1], t -> new StringBuilder())
                        .append("        public static ").append(m[0]).append(' ').append(m[2])
                        .append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            // One nested class per resource type, in the order the types first appeared.
            for (Map.Entry<String, StringBuilder> type : types.entrySet()) {
                src.append("    public static final class ").append(type.getKey()).append(" {\n")
                        .append(type.getValue()).append("    }\n");
            }
            src.append("}\n");
            Path file = srcRoot.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.toString());
            files.add(file.toString());
        }
        if (files.isEmpty()) {
            return;
        }
        List<String> args = new ArrayList<>(List.of("-nowarn", "-d", TARGET.resolve("classes").toString()));
        args.addAll(files);
        // All library R files compile in one javac call straight into target/classes.
        int rc = javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0]));
        if (rc != 0) {
            throw new IllegalStateException("compiling the AARs' R failed");
        }
    }
}
