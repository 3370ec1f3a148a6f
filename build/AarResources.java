/*
 * Works as one top-to-bottom pass in main, with small helpers for zip, file and regex work. The
 * order of the AAR list carries through every stage: the unpacked AARs, the res folders given to
 * aapt and the extra packages. Names scraped from all res folders and ids read from the committed
 * R sources feed the generated values, which pin aapt to the committed ids. aapt's R for the app
 * is then parsed the same way and compared entry by entry.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

/**
 * Build step run by exec-maven-plugin as a single-file Java program (java AarResources.java ...).
 * 0. runs Jetifier on non-AndroidX AARs whose classes still use android.support.* (as enableJetifier does);
 * 1. unzips every AAR (ordered list from dependency:build-classpath) into target/aar/NAME,
 *    and merges classes.jar + libs/*.jar into the class output directory;
 * 2. patches library res for Debian aapt v1 (API 29 framework-res);
 * 3. writes target/aapt-extra/res/values/{ids,public}.xml (public.xml from the committed R);
 * 4. runs aapt package (app res first, then libraries in dependency order, --extra-packages);
 * 5. checks aapt's R for the app package against the committed R, then deletes aapt's copy.
 */
public class AarResources {
  /**
   * Directories with a -vN qualifier above this are deleted by patchRes: values-v31 goes,
   * drawable-v24 stays.
   */
  static final int FRAMEWORK_API = 29;

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    // Arguments are --key value pairs; an unpaired last argument is dropped and a repeated key
    // keeps its last value.
    for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    Path base = Paths.get(o.get("basedir"));
    Path target = base.resolve("target");
    Path classes = Paths.get(o.get("classes"));
    Path gen = Paths.get(o.get("gen"));
    Path apk = Paths.get(o.get("apk"));
    Path manifest = base.resolve(o.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
    Path appRes = base.resolve(o.getOrDefault("res", "src/main/res"));
    Path assets = base.resolve(o.getOrDefault("assets", "src/main/assets"));
    String aapt = o.getOrDefault("aapt", "aapt");
    String framework = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");

    // Only the .aar entries of the classpath string are kept, in their order, since that order
    // becomes aapt's -S order.
    String aarList = Files.readString(Paths.get(o.get("aar-list"))).trim();
    List<Path> aars = new ArrayList<>();
    for (String s : aarList.split(Pattern.quote(File.pathSeparator))) if (s.endsWith(".aar")) aars.add(Paths.get(s));

    Path work = target.resolve("aar");
    deleteTree(work);
    List<Path> libRes = new ArrayList<>();
    LinkedHashSet<String> packages = new LinkedHashSet<>();
    // Created on the first AAR that needs it and reused for the rest.
    Processor jetifier = null;
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = work.resolve(name);
      if (needsJetifier(aar)) {
        if (jetifier == null)
          jetifier = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
              false, false, true, false, true, null);
        Path out = target.resolve("jetified").resolve(aar.getFileName());
        Files.createDirectories(out.getParent());
        jetifier.transform2(Set.of(new FileMapping(aar.toFile(), out.toFile())), true, false);
        System.out.println("jetified " + aar.getFileName());
        // Reassigning aar makes the rest of the loop unpack the jetified copy instead of the
        // input.
        aar = out;
      }
      unzip(aar, dir, e -> true);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      // When two jars hold the same class, the later one in this order (classes.jar, then libs
      // sorted by path) overwrites it in the class directory.
      if (Files.isDirectory(dir.resolve("libs")))
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
      for (Path j : jars) unzip(j, classes, e -> e.endsWith(".class") && !e.endsWith("module-info.class")
          || e.startsWith("META-INF/") && e.endsWith(".kotlin_module"));
      Path res = dir.resolve("res");
      // A res folder without any regular file is skipped, so its package is not passed to aapt and
      // gets no R.
      if (Files.isDirectory(res) && countFiles(res) > 0) {
        patchRes(res);
        libRes.add(res);
        packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
      }
    }
    String appPackage = manifestPackage(manifest);
    // The app package's R comes from the -M manifest, so it is kept out of --extra-packages.
    packages.remove(appPackage);

    // generated values: ids referenced anywhere (aapt v1 rejects forward @id refs and public ids from layouts)
    Path extra = target.resolve("aapt-extra/res");
    deleteTree(extra);
    Files.createDirectories(extra.resolve("values"));
    TreeSet<String> ids = new TreeSet<>();
    // Maps an R field name back to the name as written, e.g. Theme_Dark to Theme.Dark, so
    // public.xml names the real resource.
    Map<String, String> realNames = new HashMap<>();
    List<Path> allRes = new ArrayList<>();
    if (Files.isDirectory(appRes)) allRes.add(appRes);
    allRes.addAll(libRes);
    // Matches both @id/x and @+id/x in every XML file, values included.
    Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\"");
    for (Path r : allRes) for (Path f : xmlFiles(r)) {
      String s = Files.readString(f, StandardCharsets.UTF_8);
      Matcher m = idRef.matcher(s);
      while (m.find()) ids.add(m.group(1));
      if (f.getParent().getFileName().toString().startsWith("values")) {
        Matcher n = nameAttr.matcher(s);
        while (n.find()) realNames.put(n.group(1).replace('.', '_').replace(':', '_'), n.group(1));
      }
    }
    StringBuilder sb;

    // committed R files (comma-separated): every resource that exists is pinned to its committed id
    Map<String, Map<String, Integer>> committed = new TreeMap<>();
    List<String> committedPackages = new ArrayList<>();
    // With no committed-r option the split yields one empty string, which is skipped.
    for (String rf : o.getOrDefault("committed-r", "").split(",")) {
      if (rf.isBlank()) continue;
      String src = Files.readString(base.resolve(rf.trim()));
      // A file without a package line still contributes ids, but its generated R.java is not
      // deleted at the end.
      Matcher pm = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE).matcher(src);
      if (pm.find()) committedPackages.add(pm.group(1));
      for (var t : parseR(src).entrySet()) {
        if (t.getKey().equals("attr")) continue; // aapt v1 fixes attr at type 0x01; nothing reads R.attr
        for (var e : t.getValue().entrySet()) {
          // A type and name found in several committed R files must carry one id; a differing id
          // stops the build.
          Integer prev = committed.computeIfAbsent(t.getKey(), k -> new TreeMap<>()).put(e.getKey(), e.getValue());
          if (prev != null && !prev.equals(e.getValue())) throw new IllegalStateException("committed R files disagree on " + t.getKey() + "." + e.getKey());
        }
      }
    }
    Map<String, Set<String>> existing = existingResources(allRes);
    // Committed ids are all written to aapt_ids.xml below, so they count as existing and never
    // land in missing.
    existing.computeIfAbsent("id", k -> new TreeSet<>()).addAll(committed.getOrDefault("id", Map.of()).keySet());
    for (String id : committed.getOrDefault("id", Map.of()).keySet()) ids.add(id);
    sb = new StringBuilder("<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.writeString(extra.resolve("values/aapt_ids.xml"), sb.append("</resources>\n"));
    List<String> missing = new ArrayList<>();
    sb = new StringBuilder("<resources>\n");
    for (var t : committed.entrySet())
      for (var e : t.getValue().entrySet()) {
        // A committed resource that no res folder defines goes to missing as type.name and is left
        // out of public.xml.
        if (!existing.getOrDefault(t.getKey(), Set.of()).contains(e.getKey())) { missing.add(t.getKey() + "." + e.getKey()); continue; }
        // 0x7f0a0012 prints unchanged; 0x12 is padded to 0x00000012.
        sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n",
            t.getKey(), realNames.getOrDefault(e.getKey(), e.getKey()), e.getValue()));
      }
    Files.writeString(extra.resolve("values/aapt_public.xml"), sb.append("</resources>\n"));
    Files.write(target.resolve("aapt-missing.txt"), missing);
    // Missing entries are dropped from the later comparison with aapt's R; splitting at the first
    // dot works because neither a type nor an R field name holds a dot.
    for (String m : missing) committed.get(m.substring(0, m.indexOf('.'))).remove(m.substring(m.indexOf('.') + 1));

    // aapt v1: first -S wins; --auto-add-overlay lets later dirs add new resources
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", framework,
        "-J", gen.toString(), "-F", apk.toString()));
    // App res first, then libraries in dependency order, then the generated folder last, so the
    // generated values cannot replace an earlier definition.
    if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
    for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
    cmd.addAll(List.of("-S", extra.toString()));
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
    // Saved for inspection only, space-joined without quoting.
    Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    // stderr is merged into stdout, so one full read before waitFor drains aapt's output and it
    // cannot block on a full pipe.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // Lines mentioning warning in any case are dropped from the success output; a failure prints
    // everything.
    String errors = out.lines().filter(l -> !l.toLowerCase().contains("warning")).collect(Collectors.joining("\n"));
    if (rc != 0) { System.err.println(out); throw new IllegalStateException("aapt failed (" + rc + ")"); }
    if (!errors.isBlank()) System.out.println(errors);

    // committed R must match what aapt assigned; then drop aapt's copy in favour of the committed one
    Path genR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
    Map<String, Map<String, Integer>> got = parseR(Files.readString(genR));
    List<String> bad = new ArrayList<>();
    for (var t : committed.entrySet())
      for (var e : t.getValue().entrySet()) {
        Integer g = got.getOrDefault(t.getKey(), Map.of()).get(e.getKey());
        // A field aapt did not generate is null and is reported as missing, e.g. id.x
        // committed=0x7f0a0012 aapt=missing.
        if (!e.getValue().equals(g)) bad.add(String.format("%s.%s committed=0x%08x aapt=%s", t.getKey(), e.getKey(), e.getValue(), g == null ? "missing" : String.format("0x%08x", g)));
      }
    if (!bad.isEmpty()) throw new IllegalStateException("committed R differs from aapt:\n" + String.join("\n", bad));
    // Removing every committed package's R.java leaves gen with no second copy of any class a
    // committed R file declares.
    for (String pkg : committedPackages) Files.deleteIfExists(gen.resolve(pkg.replace('.', '/')).resolve("R.java"));
    Files.deleteIfExists(genR);
    if (!missing.isEmpty()) System.out.println("aapt: " + missing.size() + " committed resources not in res/ yet (target/aapt-missing.txt)");
    System.out.printf("aapt: %d AARs, %d with res, %d R packages, %d committed ids verified -> %s%n",
        aars.size(), libRes.size(), packages.size(), committed.values().stream().mapToInt(Map::size).sum(), apk);
  }

  /** Fix-ups for resources written for aapt2 so that aapt v1 (API 29) accepts them. */
  static void patchRes(Path res) throws IOException {
    try (Stream<Path> s = Files.list(res)) {
      for (Path d : s.collect(Collectors.toList())) {
        // The digits must end the name or precede a dash, so values-night-v31 is deleted while
        // values-v29 stays.
        Matcher m = Pattern.compile("-v(\\d+)(?:-|$)").matcher(d.getFileName().toString());
        if (m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API) deleteTree(d); // e.g. values-v31: @android:color/system_*
      }
    }
    for (Path f : xmlFiles(res)) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String s = Files.readString(f, StandardCharsets.UTF_8), o = s;
      // Self-closing and empty-body id tags both become an item of type id.
      s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
      // An android: attr redeclared with a format, in either attribute order, keeps only its name.
      s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
      s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
      // A percent dimen becomes a fraction: <dimen name="w">50%</dimen> turns into an item of type
      // dimen, format fraction, text 50%.
      s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      // Written back only when a rule changed the text.
      if (!s.equals(o)) Files.writeString(f, s, StandardCharsets.UTF_8);
    }
  }

  /** type -> names of the resources that the res folders define. */
  static Map<String, Set<String>> existingResources(List<Path> dirs) throws IOException {
    Map<String, Set<String>> r = new HashMap<>();
    Pattern tag = Pattern.compile("<(\\w[\\w-]*)\\s+[^>]*?name=\"([^\"]+)\"[^>]*>");
    Pattern typeAttr = Pattern.compile("type=\"([^\"]+)\"");
    for (Path d : dirs) {
      try (Stream<Path> s = Files.list(d)) {
        for (Path sub : s.filter(Files::isDirectory).collect(Collectors.toList())) {
          // The type is the folder name before the first dash: drawable-xxhdpi gives drawable.
          String dn = sub.getFileName().toString(), type = dn.split("-")[0];
          try (Stream<Path> fs = Files.list(sub)) {
            for (Path f : fs.filter(Files::isRegularFile).collect(Collectors.toList())) {
              String fn = f.getFileName().toString();
              // Outside values each file is one resource named up to its first dot:
              // ic_launcher.9.png gives ic_launcher.
              if (!type.equals("values")) { r.computeIfAbsent(type, k -> new TreeSet<>()).add(fn.substring(0, fn.indexOf('.') < 0 ? fn.length() : fn.indexOf('.')).replace('.', '_')); continue; }
              Matcher m = tag.matcher(Files.readString(f, StandardCharsets.UTF_8));
              while (m.find()) {
                String t = m.group(1);
                // An item takes its type attribute and is skipped without one; declare-styleable
                // counts as styleable, both array tags count as array, and public, enum and flag
                // tags are skipped.
                if (t.equals("item")) { Matcher ta = typeAttr.matcher(m.group(0)); if (!ta.find()) continue; t = ta.group(1); }
                else if (t.equals("declare-styleable")) t = "styleable";
                else if (t.equals("string-array") || t.equals("integer-array")) t = "array";
                else if (t.equals("public") || t.equals("enum") || t.equals("flag")) continue;
                // Stored in R field form, with dots and colons as underscores, to match the keys
                // read from R.
                r.computeIfAbsent(t, k -> new TreeSet<>()).add(m.group(2).replace('.', '_').replace(':', '_'));
              }
            }
          }
        }
      }
    }
    return r;
  }

  /** type -> (field -> id) for int fields of an R.java (styleable skipped). */
  static Map<String, Map<String, Integer>> parseR(String src) {
    Map<String, Map<String, Integer>> r = new TreeMap<>();
    String type = null;
    // A class header sets the type for the field lines that follow it.
    Pattern cls = Pattern.compile("static\\s+final\\s+class\\s+(\\w+)");
    // int[] fields don't match, because the pattern needs whitespace right after int.
    Pattern fld = Pattern.compile("static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    for (String line : src.split("\n")) {
      Matcher c = cls.matcher(line);
      if (c.find()) { type = c.group(1); continue; }
      Matcher f = fld.matcher(line);
      // Styleable is skipped because its int fields are attribute indices, not ids.
      if (f.find() && type != null && !type.equals("styleable"))
        r.computeIfAbsent(type, k -> new TreeMap<>()).put(f.group(1), (int) (long) Long.decode(f.group(2)));
    }
    return r;
  }

  /**
   * Returns the first package attribute in the manifest text and throws when there is none.
   */
  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  /** Support-library based AAR (outside androidx / material) that references android/support/ classes. */
  static boolean needsJetifier(Path aar) throws IOException {
    String p = aar.toString().replace('\\', '/');
    // Artifacts under androidx or com/google/android/material paths are never scanned.
    if (p.contains("/androidx/") || p.contains("/com/google/android/material/")) return false;
    byte[] needle = "android/support/".getBytes(StandardCharsets.US_ASCII);
    // The first class in classes.jar holding the ASCII text android/support/ returns true; without
    // such a class, or without classes.jar, the result is false.
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (!e.getName().equals("classes.jar")) continue;
        // Left unclosed, because closing it would close the outer AAR stream.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry c; (c = jar.getNextEntry()) != null; )
          if (c.getName().endsWith(".class") && indexOf(jar.readAllBytes(), needle) >= 0) return true;
      }
    }
    return false;
  }

  /**
   * Returns the index of the first match or -1; an empty needle gives 0.
   */
  static int indexOf(byte[] hay, byte[] needle) {
    outer:
    for (int i = 0; i + needle.length <= hay.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }

  interface EntryFilter { boolean test(String name); }

  static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !filter.test(e.getName())) continue;
        Path out = dest.resolve(e.getName()).normalize();
        // An entry whose normalized path falls outside dest, like ../x, throws instead of being
        // written.
        if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName());
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static List<Path> xmlFiles(Path dir) throws IOException {
    // Sorted so that callers visit files in a fixed order.
    try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
  }

  static long countFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).count(); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order deletes children before their folder; a missing path is a no-op.
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
}
