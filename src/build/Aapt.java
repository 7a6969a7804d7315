import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

/**
 * Android resource step of the Maven build (generate-sources), run by exec-maven-plugin as a single-file program:
 *   java src/build/Aapt.java path/to/android-all.jar
 * from the project directory, after maven-dependency-plugin has copied every AAR to target/aar/.
 * Needs Debian's aapt and android-framework-res.
 *
 * 0. jetifies every AAR or jar in target/aar/ whose classes still name the old support library
 *    (android/support/...), so that it runs against AndroidX (run with target/jetifier/* on the class path);
 * 1. unzips each target/aar/X.aar to target/aar/X/ and its classes.jar (+ libs/*.jar) into target/classes,
 *    so the AAR classes are on the compile and test class path; a plain jar in target/aar/ goes there too;
 * 2. copies each AAR's res/ to target/aar-res/X/, rewriting the few aapt2-only constructs that Debian's
 *    aapt (v1) rejects, and dropping -v30+ qualifier folders (the framework-res.apk aapt links against is API 29);
 * 3. builds a stub "android" package declaring the attributes of android.R.attr (API 35) with their real ids,
 *    for those newer than framework-res.apk (android:lStar in androidx.core, android:dataExtractionRules...);
 * 4. runs aapt once: app res + all AAR res (as overlays) -> target/resources.ap_ (read by Robolectric through
 *    com/android/tools/test_config.properties) and the app's R.java, then writes the same R for every AAR
 *    package that has a non-empty R.txt (as aapt --extra-packages would), so all share one set of ids.
 *    A package whose R.java is hand-written under src/main/java is not generated; its literal ids are checked
 *    against the linked table (pin them in res/values/public.xml), all but attr (aapt v1 always puts attr
 *    at type 0x01, so such ids can't be pinned) and the styleables made of them.
 */
public class Aapt {
    static final Path FRAMEWORK = Path.of("/usr/share/android-framework-res/framework-res.apk");
    static final int FRAMEWORK_API = 29;
    /** Any format, for the stub's attributes: their real formats are not in android.R. */
    static final String ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";

    static final Path TARGET = Path.of("target");
    static final Path AARS = TARGET.resolve("aar");
    static final Path AAR_RES = TARGET.resolve("aar-res");
    static final Path APP_RES = TARGET.resolve("app-res");
    static final Path CLASSES = TARGET.resolve("classes");
    static final Path GEN = TARGET.resolve("generated-sources/r");
    static final Path APK = TARGET.resolve("resources.ap_");

    /** args[0]: the android-all jar (its android.R.attr gives the ids of attributes newer than framework-res.apk). */
    public static void main(String[] args) throws Exception {
        if (!Files.exists(FRAMEWORK)) {
            throw new IllegalStateException(FRAMEWORK + " is missing: apt-get install aapt android-framework-res");
        }
        deleteTree(AAR_RES);
        deleteTree(APP_RES);
        deleteTree(GEN);
        Files.createDirectories(CLASSES);
        Files.createDirectories(GEN);

        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        List<Path> handWrittenRs = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(AARS)) {
            aars = s.filter(p -> p.toString().endsWith(".aar") || p.toString().endsWith(".jar"))
                .sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            if (namesSupportLibrary(aar)) {
                Path jetified = AARS.resolve("jetified").resolve(aar.getFileName());
                Files.createDirectories(jetified.getParent());
                Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true,
                    false, false, null).transform2(Set.of(new FileMapping(aar.toFile(), jetified.toFile())), false, false);
                aar = jetified;
            }
            if (aar.toString().endsWith(".jar")) {
                unzip(aar, CLASSES);
                continue;
            }
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = AARS.resolve(name);
            deleteTree(dir);
            unzip(aar, dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) unzip(jar, CLASSES);

            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                Path out = AAR_RES.resolve(name);
                copyRes(res, out);
                if (Files.isDirectory(out)) resDirs.add(out.toString());
            }
            Path rTxt = dir.resolve("R.txt");
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (pkg != null && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Path handWritten = Path.of("src/main/java", pkg.replace('.', '/'), "R.java");
                if (Files.exists(handWritten)) handWrittenRs.add(handWritten); else packages.add(pkg);
            }
        }

        copyRes(Path.of("src/main/res"), APP_RES);
        Path stub = buildFrameworkStub(Path.of(args[0]));

        List<String> cmd = new ArrayList<>(List.of(
            "aapt", "package", "-f", "-m", "--auto-add-overlay",
            "-M", "src/main/AndroidManifest.xml",
            "-I", FRAMEWORK.toString(), "-I", stub.toString(),
            "-S", APP_RES.toString()));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        if (Files.isDirectory(Path.of("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        cmd.addAll(List.of("-J", GEN.toString(), "-F", APK.toString()));
        run(cmd);

        // The same R for every AAR package: what aapt's --extra-packages writes, but without aapt's javadoc,
        // which makes aapt ~7 s and javac ~3 s slower for 30 packages.
        String appPackage = manifestPackage(Path.of("src/main/AndroidManifest.xml"));
        Path appR = GEN.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String rJava = Files.readString(appR).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("\n\\s*\n", "\n");
        for (String pkg : packages) {
            Path out = GEN.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, rJava.replaceFirst("package " + Pattern.quote(appPackage) + ";", "package " + pkg + ";"));
        }

        // A hand-written library R (literal ids) is only valid if aapt gave every one of its resources the same id,
        // which res/values/public.xml can pin (note: aapt v1 always makes attr type 0x7f01).
        Map<String, String> linked = rFields(appR);
        List<String> wrong = new ArrayList<>();
        for (Path r : handWrittenRs) {
            rFields(r).forEach((k, v) -> {
                if (k.startsWith("attr.") || k.startsWith("styleable.")) return;
                if (!v.equals(linked.get(k))) wrong.add(r + ": " + k + " = " + v + ", aapt linked " + linked.get(k));
            });
        }
        if (!wrong.isEmpty()) {
            throw new IllegalStateException("hand-written R ids differ from the linked resources; pin them in "
                + "src/main/res/values/public.xml or delete the file so that aapt generates it:\n  "
                + String.join("\n  ", wrong));
        }
    }

    /** "attr.cardBackgroundColor" -> "2130771968", "styleable.CardView" -> "[16843071, ...]" from an R.java. */
    static Map<String, String> rFields(Path rJava) throws IOException {
        Map<String, String> out = new HashMap<>();
        String cls = "";
        Matcher m = Pattern.compile("class (\\w+)|int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;"
            + "|int\\[\\] (\\w+)\\s*=\\s*\\{([^}]*)\\}").matcher(Files.readString(rJava));
        while (m.find()) {
            if (m.group(1) != null) cls = m.group(1);
            else if (m.group(2) != null) out.put(cls + "." + m.group(2), String.valueOf(Integer.decode(m.group(3))));
            else {
                List<String> ids = new ArrayList<>();
                for (String n : m.group(5).split(",")) {
                    // an element may also be a reference such as R.attr.x (hand-written R)
                    if (!n.isBlank()) ids.add(n.trim().matches("0x[0-9a-fA-F]+|-?\\d+") ? String.valueOf(Integer.decode(n.trim())) : n.trim());
                }
                out.put(cls + "." + m.group(4), ids.toString());
            }
        }
        return out;
    }

    // ---- AAR res -> aapt v1 compatible res ---------------------------------------------------------------

    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");
    static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^>]*>");
    static final Pattern ATTR_NAME = Pattern.compile("<attr\\b[^>]*\\bname=\"([^\"]+)\"[^>]*/>");

    static void copyRes(Path res, Path out) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = MACRO_DEF.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        Set<String> navigation = new TreeSet<>();
        Set<String> skipped = new TreeSet<>();
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = VERSION_QUALIFIER.matcher(folder);
            if (v.find() && Integer.parseInt(v.group(1)) > FRAMEWORK_API) { // needs a newer framework
                skipped.add(folder);
                continue;
            }
            if (folder.equals("navigation")) {
                // aapt v1 has no "navigation" resource type: the graph becomes an xml resource,
                // and navigation/<name> an alias of it (see below), so @navigation/x and R.navigation.x still work
                folder = "xml";
                navigation.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
            }
            Path dest = out.resolve(folder).resolve(f.getFileName().toString());
            Files.createDirectories(dest.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String t = Files.readString(f);
            // aapt2 macros (<macro name="m">value</macro>, used as @macro/m): inline them
            t = MACRO_DEF.matcher(t).replaceAll("");
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
                t = MACRO_REF.matcher(t).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
            }
            // <id name="x"/> is aapt2 shorthand for <item type="id" name="x"/>
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            if (folder.startsWith("values")) {
                // the same attr twice in one declare-styleable is an error in aapt v1
                t = STYLEABLE.matcher(t).replaceAll(sm -> Matcher.quoteReplacement(dedupeAttrs(sm.group())));
                // a format on an android: attr is a redefinition for aapt v1
                t = ANDROID_ATTR.matcher(t).replaceAll(am -> Matcher.quoteReplacement(am.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                // <dimen>30%</dimen> is only accepted as <item type="dimen">
                t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            } else {
                // aapt v1 can't see an id declared further down the same file: declare it at first use
                t = t.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(dest, t);
        }
        if (!skipped.isEmpty() && !res.startsWith(AARS)) {
            System.out.println("aapt: left out " + res + "/" + skipped + " (aapt links against API " + FRAMEWORK_API + ")");
        }
        if (!navigation.isEmpty()) {
            StringBuilder sb = new StringBuilder("<resources>\n");
            for (String n : navigation) {
                sb.append("    <item type=\"navigation\" name=\"").append(n)
                  .append("\" format=\"reference\">@xml/").append(n).append("</item>\n");
            }
            Files.createDirectories(out.resolve("values"));
            Files.writeString(out.resolve("values/aapt-navigation.xml"), sb.append("</resources>\n").toString());
        }
    }

    /** Whether a class in this AAR (its classes.jar) or jar still refers to the pre-AndroidX support library. */
    static boolean namesSupportLibrary(Path archive) throws IOException {
        try (InputStream in = Files.newInputStream(archive); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (n.endsWith(".jar")) {
                    ZipInputStream inner = new ZipInputStream(z);
                    for (ZipEntry c; (c = inner.getNextEntry()) != null; ) {
                        if (c.getName().endsWith(".class") && refersToSupport(inner.readAllBytes())) return true;
                    }
                } else if (n.endsWith(".class") && refersToSupport(z.readAllBytes())) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean refersToSupport(byte[] classFile) {
        return new String(classFile, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/");
    }

    static String dedupeAttrs(String styleable) {
        Set<String> seen = new LinkedHashSet<>();
        StringBuilder sb = new StringBuilder();
        for (String line : styleable.split("\n", -1)) {
            Matcher m = ATTR_NAME.matcher(line);
            if (m.find() && !seen.add(m.group(1))) continue;
            sb.append(line).append('\n');
        }
        return sb.substring(0, sb.length() - 1);
    }

    // ---- framework stub ----------------------------------------------------------------------------------

    /**
     * framework-res.apk is API 29, but AAR resources (e.g. androidx.core's ColorStateListItem uses android:lStar) and
     * manifests (android:dataExtractionRules, android:enableOnBackInvokedCallback) use newer framework attributes.
     * A second -I package named "android" (id 0x01, built with aapt -x) declares every attribute of android.R.attr of
     * the android-all jar with its real id; aapt finds the existing ones in framework-res.apk first (it is the
     * first -I), the newer ones in the stub.
     */
    static Path buildFrameworkStub(Path androidAll) throws Exception {
        Path dir = TARGET.resolve("android-stub");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
            "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        StringBuilder values = new StringBuilder("<resources>\n");
        try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            for (Field f : Class.forName("android.R$attr", false, cl).getFields()) {
                if ((f.getInt(null) & 0xffff0000) != 0x01010000) continue; // staged attrs of other types (0x01b7....)
                values.append("  <attr name=\"").append(f.getName()).append("\" format=\"").append(ANY_FORMAT).append("\"/>\n");
                values.append("  <public type=\"attr\" name=\"").append(f.getName())
                      .append("\" id=\"0x").append(Integer.toHexString(f.getInt(null))).append("\"/>\n");
            }
        }
        Files.writeString(dir.resolve("res/values/values.xml"), values.append("</resources>\n").toString());
        Path apk = TARGET.resolve("android-stub.apk");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
            "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    // ---- helpers -----------------------------------------------------------------------------------------

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("<manifest[^>]*\\spackage=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.endsWith("module-info.class")) continue;
                Path p = dest.resolve(n).normalize();
                if (!p.startsWith(dest)) throw new IOException("bad entry " + n + " in " + zip);
                Files.createDirectories(p.getParent());
                if (n.endsWith(".class")) {
                    Files.write(p, withoutFrameDemand(z.readAllBytes()));
                } else {
                    Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Some AARs ship classes made for Android (e.g. the WeChat SDK: class version 51, no StackMapTable), which
     * the JVM's verifier refuses. Version 50 lets it fall back to the verifier that needs no frames; classes with
     * frames or invokedynamic (which needs 51) stay as they are, and so do newer versions (default methods need 52).
     */
    static byte[] withoutFrameDemand(byte[] c) {
        int major = ((c[6] & 0xff) << 8) | (c[7] & 0xff);
        if (major == 51) {
            String text = new String(c, java.nio.charset.StandardCharsets.ISO_8859_1);
            if (!text.contains("StackMapTable") && !text.contains("BootstrapMethods")) {
                c[6] = 0;
                c[7] = 50;
            }
        }
        return c;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).collect(Collectors.toList())) {
                Files.delete(q);
            }
        }
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (var out = new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream()))) {
            for (String line; (line = out.readLine()) != null; ) {
                // the stub "android" package makes libandroidfw warn about entry counts on lookups of newer attrs
                if (!line.matches(".*ResourceType W .*(entry count inconsistent|is beyond type entryCount"
                        + "|is larger than entry count).*|warning: Package not found for resource #0101.*")) {
                    System.out.println(line);
                }
            }
        }
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("exit " + rc + ": " + String.join(" ", cmd));
    }
}
