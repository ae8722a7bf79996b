import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.regex.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, as one JDK single-file program (run with `java AndroidPrep.java`,
 * no compile step, no dependency beyond the JDK and Debian's aapt).
 *
 *   classes: for every *.aar in --aars: unpack it to --unpack/<name>/ and extract its classes.jar
 *            (and libs/*.jar) into --classes (target/classes or target/test-classes), which is the
 *            directory Maven already puts on the compile and test class paths.
 *   aapt:    aapt2 compile the app's res/ and every unpacked AAR's res/, aapt2 link them (AARs as
 *            auto-added overlays, the app last so it wins) against framework-res.apk: R.java for the
 *            app package and for every AAR package (--extra-packages), and a binary resource apk
 *            (resources.arsc) for Robolectric; then write Robolectric's
 *            com/android/tools/test_config.properties.
 *
 * Usage: java AndroidPrep.java classes --aars DIR --unpack DIR --classes DIR
 *        java AndroidPrep.java aapt --unpack DIR --work DIR --aapt2 EXE --framework APK --manifest FILE
 *             --res DIR --gen DIR --apk FILE --min-sdk N --target-sdk N --package PKG --test-config FILE
 */
public class AndroidPrep {
  static Map<String, String> opts = new HashMap<>();

  public static void main(String[] args) throws Exception {
    String mode = args[0];
    for (int i = 1; i + 1 < args.length; i += 2) opts.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    switch (mode) {
      case "classes": classes(); break;
      case "aapt": aapt(); break;
      default: throw new IllegalArgumentException("mode must be classes or aapt: " + mode);
    }
  }

  static String opt(String k) {
    String v = opts.get(k);
    if (v == null) throw new IllegalArgumentException("missing --" + k);
    return v;
  }

  // ---------------------------------------------------------------- classes
  static void classes() throws IOException {
    Path aars = Paths.get(opt("aars")), unpack = Paths.get(opt("unpack")), classes = Paths.get(opt("classes"));
    Files.createDirectories(classes);
    Files.createDirectories(unpack);
    Path markers = classes.resolve("META-INF");
    Files.createDirectories(markers);
    List<Path> files = new ArrayList<>();
    if (Files.isDirectory(aars)) try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) { ds.forEach(files::add); }
    Collections.sort(files);
    Set<String> current = new HashSet<>();
    for (Path aar : files) current.add(aar.getFileName().toString().replaceFirst("\\.aar$", ""));

    // An AAR dropped or upgraded in pom.xml: remove the classes it put into the class output
    int stale = 0;
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(markers, "aar-*")) {
      for (Path marker : ds) {
        String name = marker.getFileName().toString().substring(4);
        if (current.contains(name)) continue;
        removeExtracted(marker, classes);
        deleteTree(unpack.resolve(name));
        stale++;
      }
    }

    int n = 0;
    for (Path aar : files) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = unpack.resolve(name);
      Path stamp = dir.resolve(".unpacked");
      Path marker = markers.resolve("aar-" + name);
      String id = Files.size(aar) + ":" + crc(aar);          // content, not mtime: copies are fresh every build
      if (Files.exists(stamp) && Files.exists(marker) && new String(Files.readAllBytes(stamp), "UTF-8").equals(id)) {
        continue; // up to date
      }
      if (Files.exists(marker)) removeExtracted(marker, classes);
      deleteTree(dir);
      Files.createDirectories(dir);
      List<String> extracted = new ArrayList<>();
      try (ZipFile zf = new ZipFile(aar.toFile())) {
        for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements(); ) {
          ZipEntry e = en.nextElement();
          String en_ = e.getName();
          if (e.isDirectory()) continue;
          // keep what the build uses: manifest, res/, R.txt, public.txt, assets/
          boolean keep = en_.equals("AndroidManifest.xml") || en_.startsWith("res/") || en_.equals("R.txt")
              || en_.equals("public.txt") || en_.startsWith("assets/");
          if (keep) {
            Path out = safeResolve(dir, en_);
            Files.createDirectories(out.getParent());
            try (InputStream in = zf.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
          }
          if (en_.equals("classes.jar") || (en_.startsWith("libs/") && en_.endsWith(".jar"))) {
            try (InputStream in = zf.getInputStream(e)) { extractJar(in, classes, extracted); }
          }
        }
      }
      // marker inside the class output, listing what was extracted: if target/classes is wiped
      // (e.g. by an IDE) the classes are re-extracted; if the AAR goes away they are removed
      Files.write(marker, extracted);
      Files.write(stamp, id.getBytes("UTF-8"));
      n++;
    }
    System.out.println("[AndroidPrep] " + files.size() + " AARs in " + aars + ", " + n + " (re)extracted into " + classes
        + (stale > 0 ? ", classes of " + stale + " AARs no longer in pom.xml removed" : ""));
  }

  static void removeExtracted(Path marker, Path classes) throws IOException {
    for (String entry : Files.readAllLines(marker)) {
      if (!entry.isEmpty()) Files.deleteIfExists(safeResolve(classes, entry));
    }
    Files.delete(marker);
  }

  static long crc(Path f) throws IOException {
    CRC32 c = new CRC32();
    try (InputStream in = new BufferedInputStream(Files.newInputStream(f))) {
      byte[] b = new byte[1 << 16];
      for (int r; (r = in.read(b)) > 0; ) c.update(b, 0, r);
    }
    return c.getValue();
  }

  static void extractJar(InputStream jarStream, Path dest, List<String> extracted) throws IOException {
    ZipInputStream zin = new ZipInputStream(jarStream);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
      Path out = safeResolve(dest, n);
      Files.createDirectories(out.getParent());
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
      extracted.add(n);
    }
  }

  // ---------------------------------------------------------------- aapt
  static void aapt() throws Exception {
    Path unpack = Paths.get(opt("unpack"));
    Path gen = Paths.get(opt("gen"));
    Path apk = Paths.get(opt("apk"));
    Path flat = Paths.get(opt("work")).resolve("flat");
    String aapt2 = opt("aapt2");
    String framework = opt("framework");
    String appPackage = opt("package");
    long t0 = System.nanoTime();
    Files.createDirectories(flat);
    if (!Files.isRegularFile(Paths.get(framework))) {
      throw new IllegalStateException(framework + " is missing: apt-get install android-framework-res");
    }
    try {
      new ProcessBuilder(aapt2, "version").redirectErrorStream(true).start().waitFor();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run " + aapt2 + ": apt-get install aapt (Debian's package has aapt and aapt2)", e);
    }

    // Public attributes of the framework we link against (Debian's framework-res.apk is Android 10 / API 29)
    Set<String> fwAttrs = frameworkAttrs(aapt2, framework, Paths.get(opt("work")).resolve("framework-attrs.txt"));

    List<Path> libs = new ArrayList<>();
    if (Files.isDirectory(unpack)) try (DirectoryStream<Path> ds = Files.newDirectoryStream(unpack)) { ds.forEach(libs::add); }
    Collections.sort(libs);
    List<String> overlays = new ArrayList<>();
    SortedSet<String> packages = new TreeSet<>();
    Map<String, Set<String>> aliases = new TreeMap<>(); // styleable -> framework attrs removed from it
    Pattern pkg = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");
    for (Path lib : libs) {
      Path mf = lib.resolve("AndroidManifest.xml");
      if (Files.exists(mf)) {
        Matcher m = pkg.matcher(new String(Files.readAllBytes(mf), "UTF-8"));
        if (m.find()) packages.add(m.group(1));
      }
      Path res = lib.resolve("res");
      if (!Files.isDirectory(res)) continue;
      // AARs built against API 31+ may name framework attrs this framework-res.apk does not have
      // (androidx.core 1.13: <attr name="android:lStar"/>): drop them, remember them for R aliases.
      Path patched = lib.resolve(".patched");
      if (!Files.exists(patched)) {
        List<String> removed = stripUnknownFrameworkAttrs(res, fwAttrs);
        Files.write(patched, removed);
      }
      for (String line : Files.readAllLines(patched)) {
        String[] sx = line.split(" ");
        if (sx.length == 2) aliases.computeIfAbsent(sx[0], k -> new TreeSet<>()).add(sx[1]);
      }
      Path out = flat.resolve(lib.getFileName() + ".flata");
      if (!Files.exists(out) || Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(patched)) < 0) {
        run(aapt2, "compile", "--dir", res.toString(), "-o", out.toString());
      }
      overlays.add(out.toString());
    }
    packages.remove(appPackage);

    // The app's manifest as AGP's merger would hand it over: package and <uses-sdk> filled in,
    // tools:* dropped, framework attributes newer than framework-res.apk dropped.
    Path manifest = Paths.get(opt("work")).resolve("AndroidManifest.xml");
    processManifest(Paths.get(opt("manifest")), manifest, appPackage, opt("min-sdk"), opt("target-sdk"), fwAttrs);

    // The app's res/, copied (never edited in place) and patched like the AARs' res/.
    Path appRes = Paths.get(opt("work")).resolve("app-res");
    deleteTree(appRes);
    copyTree(Paths.get(opt("res")), appRes);
    stripUnknownFrameworkAttrs(appRes, fwAttrs);
    Path appFlat = flat.resolve("app.flata");
    Files.deleteIfExists(appFlat);
    run(aapt2, "compile", "--dir", appRes.toString(), "-o", appFlat.toString());

    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(Arrays.asList(aapt2, "link",
        "-I", framework,
        "--manifest", manifest.toString(),
        "--min-sdk-version", opt("min-sdk"), "--target-sdk-version", opt("target-sdk"),
        "--auto-add-overlay"));          // AAR resources may add new resources
    for (String o : overlays) { cmd.add("-R"); cmd.add(o); }
    cmd.add("-R"); cmd.add(appFlat.toString()); // the app's res/ last: it overrides library values
    cmd.addAll(Arrays.asList("--java", gen.toString()));
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
    cmd.addAll(Arrays.asList("-o", apk.toString()));
    run(cmd.toArray(new String[0]));
    int nAlias = addStyleableAliases(gen, aliases);
    System.out.printf("[AndroidPrep] aapt2: app res + %d AAR res dirs -> %s; R.java for %d packages%s in %.1f s%n",
        overlays.size(), apk, packages.size() + 1,
        aliases.isEmpty() ? "" : " (aliased " + aliases + " in " + nAlias + " R files)", (System.nanoTime() - t0) / 1e9);

    // Robolectric reads this from the test class path (what AGP writes with includeAndroidResources=true)
    Path cfg = Paths.get(opt("test-config"));
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPackage);
    try (OutputStream out = Files.newOutputStream(cfg)) { props.store(out, "generated by tools/AndroidPrep.java"); }
  }

  static Set<String> frameworkAttrs(String aapt2, String framework, Path cache) throws Exception {
    if (!Files.exists(cache) || Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(Paths.get(framework))) < 0) {
      Files.createDirectories(cache.getParent());
      Process p = new ProcessBuilder(aapt2, "dump", "resources", framework).redirectErrorStream(true).start();
      Set<String> attrs = new TreeSet<>();
      Pattern a = Pattern.compile("resource 0x[0-9a-f]+ attr/(\\w+) PUBLIC");
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"))) {
        for (String l; (l = r.readLine()) != null; ) { Matcher m = a.matcher(l); if (m.find()) attrs.add(m.group(1)); }
      }
      if (p.waitFor() != 0 || attrs.isEmpty()) throw new IllegalStateException("aapt2 dump resources " + framework + " failed");
      Files.write(cache, attrs);
    }
    return new HashSet<>(Files.readAllLines(cache));
  }

  /**
   * Removes references to framework attrs missing from framework-res.apk (aapt2 link would fail on them):
   * in values*: {@code <attr name="android:X"/>} in styleables and {@code <item name="android:X">} in styles;
   * in other XML resources: {@code android:X="..."} attributes. Returns "styleable attr" lines.
   */
  static List<String> stripUnknownFrameworkAttrs(Path res, Set<String> fwAttrs) throws IOException {
    List<String> removed = new ArrayList<>();
    Pattern styleable = Pattern.compile("<declare-styleable\\s+name=\"([^\"]+)\"");
    Pattern attrRef = Pattern.compile("^\\s*<attr\\s+name=\"android:(\\w+)\"\\s*/>\\s*$");
    Pattern itemRef = Pattern.compile("^\\s*<item\\s+name=\"android:(\\w+)\".*</item>\\s*$");
    Pattern xmlAttr = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"");
    List<Path> files = new ArrayList<>();
    try (var s = Files.walk(res)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(files::add); }
    String lib = res.getFileName().toString().equals("res") ? res.getParent().getFileName().toString() : "app";
    for (Path f : files) {
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      String text = new String(Files.readAllBytes(f), "UTF-8");
      if (!text.contains("android:")) continue;
      if (!values) {
        StringBuffer sb = new StringBuffer();
        Matcher m = xmlAttr.matcher(text);
        boolean changed = false;
        while (m.find()) {
          boolean drop = !fwAttrs.contains(m.group(1)) && !m.group(1).equals("xmlns");
          if (drop) {
            changed = true;
            System.out.println("[AndroidPrep] " + lib + "/" + res.relativize(f) + ": dropped android:" + m.group(1) + " (not in framework-res.apk)");
          }
          m.appendReplacement(sb, drop ? "" : Matcher.quoteReplacement(m.group()));
        }
        m.appendTail(sb);
        if (changed) Files.write(f, sb.toString().getBytes("UTF-8"));
        continue;
      }
      List<String> lines = Files.readAllLines(f), out = new ArrayList<>();
      String current = null;
      boolean changed = false;
      for (String l : lines) {
        Matcher sm = styleable.matcher(l);
        if (sm.find()) current = sm.group(1);
        if (l.contains("</declare-styleable>")) current = null;
        Matcher am = attrRef.matcher(l), im = itemRef.matcher(l);
        if (am.find() && !fwAttrs.contains(am.group(1))) {
          changed = true;
          if (current != null) removed.add(current + " " + am.group(1));
          System.out.println("[AndroidPrep] " + lib + ": dropped <attr name=\"android:" + am.group(1) + "\"/> (not in framework-res.apk)");
          continue;
        }
        if (im.find() && !fwAttrs.contains(im.group(1))) {
          changed = true;
          System.out.println("[AndroidPrep] " + lib + "/" + res.relativize(f) + ": dropped style item android:" + im.group(1) + " (not in framework-res.apk)");
          continue;
        }
        out.add(l);
      }
      if (changed) Files.write(f, out);
    }
    return removed;
  }

  /** Manifest for aapt2 and Robolectric: package + uses-sdk filled in, tools:* and too-new android:* dropped. */
  static void processManifest(Path in, Path out, String pkg, String minSdk, String targetSdk, Set<String> fwAttrs) throws Exception {
    final String ANDROID = "http://schemas.android.com/apk/res/android", TOOLS = "http://schemas.android.com/tools";
    javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    // ${applicationId} as AGP fills it in (the package stands for the application id here)
    String text = new String(Files.readAllBytes(in), "UTF-8").replace("${applicationId}", pkg);
    org.w3c.dom.Document doc = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(text)));
    org.w3c.dom.Element root = doc.getDocumentElement();
    if (root.getAttribute("package").isEmpty()) root.setAttribute("package", pkg);   // AGP 8 keeps it in namespace=
    if (doc.getElementsByTagName("uses-sdk").getLength() == 0) {
      org.w3c.dom.Element sdk = doc.createElement("uses-sdk");
      sdk.setAttributeNS(ANDROID, "android:minSdkVersion", minSdk);
      sdk.setAttributeNS(ANDROID, "android:targetSdkVersion", targetSdk);
      root.insertBefore(sdk, root.getFirstChild());
    }
    org.w3c.dom.NodeList all = doc.getElementsByTagName("*");
    for (int i = 0; i < all.getLength(); i++) {
      org.w3c.dom.Element e = (org.w3c.dom.Element) all.item(i);
      org.w3c.dom.NamedNodeMap attrs = e.getAttributes();
      for (int j = attrs.getLength() - 1; j >= 0; j--) {
        org.w3c.dom.Attr a = (org.w3c.dom.Attr) attrs.item(j);
        if (TOOLS.equals(a.getNamespaceURI())) e.removeAttributeNode(a);
        else if (ANDROID.equals(a.getNamespaceURI()) && !fwAttrs.contains(a.getLocalName())) {
          System.out.println("[AndroidPrep] AndroidManifest.xml: dropped android:" + a.getLocalName() + " on <" + e.getTagName() + "> (not in framework-res.apk)");
          e.removeAttributeNode(a);
        }
      }
    }
    removeBlankText(root);
    Files.createDirectories(out.getParent());
    javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
    t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
    t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out.toFile()));
  }

  /** R.styleable.S_android_X is referenced by library code; point it at the library's own S_X attr. */
  static int addStyleableAliases(Path gen, Map<String, Set<String>> aliases) throws IOException {
    if (aliases.isEmpty()) return 0;
    List<Path> rs = new ArrayList<>();
    try (var s = Files.walk(gen)) { s.filter(f -> f.getFileName().toString().equals("R.java")).forEach(rs::add); }
    int n = 0;
    for (Path r : rs) {
      String src = new String(Files.readAllBytes(r), "UTF-8");
      String orig = src;
      for (Map.Entry<String, Set<String>> e : aliases.entrySet()) {
        for (String x : e.getValue()) {
          String field = e.getKey() + "_" + x, alias = e.getKey() + "_android_" + x;
          Matcher m = Pattern.compile("public static (final )?int " + Pattern.quote(field) + "\\s*=\\s*(\\w+);").matcher(src);
          if (m.find() && !src.contains(" " + alias + "=") && !src.contains(" " + alias + " =")) {
            src = src.substring(0, m.end()) + "\n    public static " + (m.group(1) == null ? "" : m.group(1)) + "int " + alias + "=" + m.group(2) + ";"
                + src.substring(m.end());
          }
        }
      }
      if (!src.equals(orig)) { Files.write(r, src.getBytes("UTF-8")); n++; }
    }
    return n;
  }

  static void run(String... cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (!p.waitFor(10, TimeUnit.MINUTES) || p.exitValue() != 0) {
      throw new IllegalStateException("failed (exit " + p.exitValue() + "): " + String.join(" ", cmd));
    }
  }

  // ---------------------------------------------------------------- util
  static Path safeResolve(Path dir, String entry) throws IOException {
    Path out = dir.resolve(entry).normalize();
    if (!out.startsWith(dir.normalize())) throw new IOException("bad zip entry " + entry);
    return out;
  }

  static void removeBlankText(org.w3c.dom.Node n) {
    for (org.w3c.dom.Node c = n.getFirstChild(); c != null; ) {
      org.w3c.dom.Node next = c.getNextSibling();
      if (c.getNodeType() == org.w3c.dom.Node.TEXT_NODE && c.getTextContent().trim().isEmpty()) n.removeChild(c);
      else removeBlankText(c);
      c = next;
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (var s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (var s = Files.walk(p)) {
      s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
    }
  }
}
