import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step, run by exec-maven-plugin as `java src/build/AndroidResources.java BASEDIR BUILDDIR EXTRA_PACKAGES`
 * (JDK single-file source launcher: needs nothing but the JDK and Debian's aapt).
 *
 * 1. Unpacks the AARs that dependency:build-classpath listed in target/aar/main.txt and test.txt:
 *    classes.jar and libs/*.jar are expanded into target/classes (test-only AARs: target/test-classes),
 *    res/, AndroidManifest.xml and R.txt of main AARs go to target/aar/NNN-name/ (NNN = class-path order).
 *    Values XML is rewritten where aapt 1 rejects AAPT2 syntax.
 * 2. Runs aapt once over src/main/res plus every AAR's res (overlays, first -S wins):
 *    target/resources.ap_ (binary resources + manifest) and the app's R.java; EXTRA_PACKAGES
 *    (colon-separated) get a full copy of the app's R. Every AAR package that has an R.txt gets an R
 *    with just its own symbols, at the app's final ids (as the Android Gradle plugin does).
 *    Generated sources are only rewritten when they change, so incremental builds stay incremental.
 * 3. Writes com/android/tools/test_config.properties (Robolectric's build-system API).
 */
public class AndroidResources {
  static final Pattern DECLARED_ID = Pattern.compile(
      "<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");
  static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath(), build = Paths.get(args[1]).toAbsolutePath();
    List<String> extraPackages = new ArrayList<>();
    if (args.length > 2) for (String p : args[2].split("[:,\\s]+")) if (!p.isEmpty()) extraPackages.add(p);
    Path aarDir = build.resolve("aar");
    List<Path> mainAars = readList(aarDir.resolve("main.txt"));
    List<Path> testAars = readList(aarDir.resolve("test.txt"));
    testAars.removeAll(mainAars);

    // 1. unpack, unless the same AARs were unpacked into this target/ before
    List<Path> libDirs = new ArrayList<>();
    for (int i = 0; i < mainAars.size(); i++) {
      String name = mainAars.get(i).getFileName().toString().replaceAll("\\.aar$", "");
      libDirs.add(aarDir.resolve(String.format("%03d-%s", i, name)));
    }
    Path stamp = aarDir.resolve("unpacked.txt"), extracted = aarDir.resolve("extracted-classes.txt");
    String stampText = mainAars + "\n" + testAars + "\n";
    Path classes = build.resolve("classes"), testClasses = build.resolve("test-classes");
    if (!(Files.exists(stamp) && Files.readString(stamp).equals(stampText) && Files.isDirectory(classes))) {
      if (Files.exists(extracted)) { // classes of a former AAR set
        for (String f : Files.readAllLines(extracted)) Files.deleteIfExists(Paths.get(f));
      }
      List<Path> written = new ArrayList<>();
      for (int i = 0; i < mainAars.size(); i++) unpack(mainAars.get(i), libDirs.get(i), classes, written);
      for (Path aar : testAars) unpack(aar, null, testClasses, written);
      Files.write(extracted, written.stream().map(Path::toString).toList());
      Files.writeString(stamp, stampText);
    }

    // 2. aapt
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    String appPackage = packageOf(manifest);
    Path tmp = build.resolve("aapt-out");
    deleteTree(tmp);
    Files.createDirectories(tmp.resolve("java"));
    List<String> cmd = new ArrayList<>(List.of(System.getenv().getOrDefault("AAPT", "aapt"),
        "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(),
        "-I", System.getenv().getOrDefault("ANDROID_FRAMEWORK_RES",
            "/usr/share/android-framework-res/framework-res.apk"),
        "-S", base.resolve("src/main/res").toString()));
    Map<String, List<Path>> libRTxt = new LinkedHashMap<>(); // package -> R.txt files (AARs may share one)
    for (Path lib : libDirs) {
      Path res = lib.resolve("res");
      if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
      Path rTxt = lib.resolve("R.txt");
      String pkg = packageOf(lib.resolve("AndroidManifest.xml"));
      if (Files.exists(rTxt) && Files.size(rTxt) > 0 && !pkg.equals(appPackage)) {
        libRTxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rTxt);
      }
    }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.addAll(List.of("-J", tmp.resolve("java").toString(), "--output-text-symbols", tmp.toString(),
        "-F", build.resolve("resources.ap_").toString()));
    extraPackages.remove(appPackage);
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

    // library R classes: the library's own symbols (its R.txt) at the final ids (aapt's R.txt)
    Map<String, String> finalSymbols = new HashMap<>(); // "type name" -> R.txt line
    for (String line : Files.readAllLines(tmp.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length >= 4) finalSymbols.put(f[1] + " " + f[2], line);
    }
    for (Map.Entry<String, List<Path>> e : libRTxt.entrySet()) {
      if (extraPackages.contains(e.getKey())) continue;
      Path out = tmp.resolve("java").resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, libraryR(e.getKey(), e.getValue(), finalSymbols));
    }
    sync(tmp.resolve("java"), build.resolve("generated-sources/r"));

    // 3. Robolectric's build-system config
    Path cfg = build.resolve("generated-test-resources/robolectric/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + build.resolve("resources.ap_") + "\n"
        + "android_custom_package=" + appPackage + "\n");
  }

  static String libraryR(String pkg, List<Path> libRTxts, Map<String, String> finalSymbols) throws IOException {
    Map<String, StringBuilder> byType = new TreeMap<>();
    Set<String> done = new HashSet<>();
    for (Path libRTxt : libRTxts) {
      for (String line : Files.readAllLines(libRTxt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 4 || !done.add(f[1] + " " + f[2])) continue;
        String fin = finalSymbols.get(f[1] + " " + f[2]);
        if (fin == null) continue; // symbol gone from the merged resources
        String[] g = fin.split(" ", 4);
        byType.computeIfAbsent(g[1], k -> new StringBuilder())
            .append("    public static final ").append(g[0]).append(' ').append(g[2]).append(" = ")
            .append(g[3]).append(";\n");
      }
    }
    StringBuilder sb = new StringBuilder("/* Generated by src/build/AndroidResources.java. */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n");
    for (Map.Entry<String, StringBuilder> t : byType.entrySet()) {
      sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
    }
    return sb.append("}\n").toString();
  }

  /** Copies changed files from 'from' to 'to' and deletes files that are gone; unchanged files keep their time. */
  static void sync(Path from, Path to) throws IOException {
    Set<Path> keep = new HashSet<>();
    try (var s = Files.walk(from)) {
      for (Path f : s.filter(Files::isRegularFile).toList()) {
        Path rel = from.relativize(f), dst = to.resolve(rel.toString());
        keep.add(dst);
        if (Files.exists(dst) && Arrays.equals(Files.readAllBytes(f), Files.readAllBytes(dst))) continue;
        Files.createDirectories(dst.getParent());
        Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    if (Files.exists(to)) {
      try (var s = Files.walk(to)) {
        for (Path f : s.filter(Files::isRegularFile).toList()) if (!keep.contains(f)) Files.delete(f);
      }
    }
  }

  static List<Path> readList(Path file) throws IOException {
    List<Path> out = new ArrayList<>();
    if (!Files.exists(file)) return out;
    for (String s : Files.readString(file).split(File.pathSeparator)) if (!s.isBlank()) out.add(Paths.get(s.trim()));
    return out;
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = PACKAGE.matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  /** AAR entries: classes.jar and libs/*.jar are expanded into classesOut; res/, manifest, R.txt into libDir. */
  static void unpack(Path aar, Path libDir, Path classesOut, List<Path> written) throws IOException {
    if (libDir != null) { deleteTree(libDir); Files.createDirectories(libDir); }
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          expandJar(new ZipInputStream(zin), classesOut, written);
        } else if (libDir != null && (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) {
          Path out = libDir.resolve(n).normalize();
          if (!out.startsWith(libDir)) continue;
          Files.createDirectories(out.getParent());
          if (n.startsWith("res/values") && n.endsWith(".xml")) {
            Files.writeString(out, forAapt1(new String(zin.readAllBytes(), StandardCharsets.UTF_8)));
          } else {
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
    if (libDir == null || !Files.exists(libDir.resolve("R.txt"))) return;
    // aapt 1 rejects @id/x until some @+id/x was seen: declare every id of the library up front,
    // except those its values already declare (a second declaration is an error)
    Set<String> declared = new HashSet<>();
    Path values0 = libDir.resolve("res/values");
    if (Files.isDirectory(values0)) {
      try (var s = Files.list(values0)) {
        for (Path f : s.toList()) {
          Matcher m = DECLARED_ID.matcher(Files.readString(f));
          while (m.find()) declared.add(m.group(1) != null ? m.group(1) : m.group(2));
        }
      }
    }
    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int count = 0;
    for (String line : Files.readAllLines(libDir.resolve("R.txt"))) {
      String[] f = line.split(" ");
      if (f.length >= 3 && f[0].equals("int") && f[1].equals("id") && !declared.contains(f[2])) {
        ids.append("  <item type=\"id\" name=\"").append(f[2]).append("\"/>\n");
        count++;
      }
    }
    if (count > 0) {
      Path values = libDir.resolve("res/values/aapt1-ids.xml");
      Files.createDirectories(values.getParent());
      Files.writeString(values, ids.append("</resources>\n").toString());
    }
  }

  /** AAPT2-only syntax in AAR values files, rewritten for Debian's aapt (v1). */
  static String forAapt1(String xml) {
    // <id name="x"/> -> <item type="id" name="x"/>
    xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    // <attr format="float" name="android:alpha"/> in a styleable: aapt 1 takes no format on an android: attr
    xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
    xml = xml.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
    return xml;
  }

  static void expandJar(ZipInputStream jar, Path outDir, List<Path> written) throws IOException {
    for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF")) continue;
      Path out = outDir.resolve(n).normalize();
      if (!out.startsWith(outDir) || Files.exists(out)) continue; // first AAR wins; never overwrite app classes
      Files.createDirectories(out.getParent());
      Files.copy(jar, out);
      written.add(out);
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (var s = Files.walk(dir)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
    }
  }
}
