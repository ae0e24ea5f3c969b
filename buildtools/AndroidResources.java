/*
 * Builds the app's Android resources in these steps. Library AARs are unpacked into class
 * directories and res directories. The app's res is staged with navigation graphs moved under
 * xml/. Id declarations and a public.xml pinning the committed R.java ids are generated, and aapt
 * is run. Then the apk's binary resources and every generated R.java are rewritten so that type
 * ids 0x01 and 0x02 trade places. main drives these steps in order: unpackAar and readR feed the
 * values it writes, and patchApk descends through patchTable, patchPackage and patchXml.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before compiling: unpacks the AARs copied to target/aars, builds the
 * app's resources with Debian's aapt (v1) into target/app.apk, writes the libraries' R classes to
 * target/generated-sources/r and Robolectric's test_config.properties.
 *
 * The committed src/main/java/.../R.java fixes the app's ids; they are pinned with a generated
 * public.xml and checked after aapt. aapt v1 needs attr at type id 0x01, where R.java has anim,
 * so anim is built at a free type id and the two ids are swapped in the output.
 *
 * Usage: java buildtools/AndroidResources.java PROJECT_DIR
 */
public class AndroidResources {
    /**
     * Package name of the app. With its dots turned into slashes, it locates both the committed
     * R.java and the one aapt generates under rDir.
     */
    static final String APP_PACKAGE = "com.elneren.antitheftapp";
    /**
     * Passed to aapt with -I, so references to android: resources resolve against this framework
     * apk.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Type id that aapt v1 gives attr in the built output.
     */
    static final int ATTR_TYPE = 0x01;
    /**
     * Committed anim ids, whose type byte is 0x01, are pinned here instead. Afterwards swapType
     * mirrors the two types, so 0x7f010003 and 0x7f020003 trade places.
     */
    static final int ANIM_BUILD_TYPE = 0x02;

    /**
     * Set once at the start of main and read only there.
     */
    static Path project, target;

    public static void main(String[] args) throws Exception {
        project = Paths.get(args[0]).toAbsolutePath();
        target = project.resolve("target");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path aarRes = target.resolve("aar-res"), appRes = target.resolve("app-res");
        Path rDir = target.resolve("generated-sources/r");
        // Clears earlier staging output first: copyTree and the navigation copies use Files.copy
        // without REPLACE_EXISTING and would fail on files left from a previous run.
        for (Path p : List.of(aarRes, appRes, rDir)) deleteTree(p);

        List<Path> resDirs = new ArrayList<>();
        List<String> extraPackages = new ArrayList<>();
        // list returns the AARs sorted, so extraction order is the same on each run. A later AAR
        // overwrites class files of the same path written by an earlier one.
        for (Path aar : list(target.resolve("aars/main"))) {
            // For example, foo-1.0.aar unpacks its res into aar-res/foo-1.0.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            unpackAar(aar, classes, aarRes.resolve(name), resDirs, extraPackages);
        }
        // Test AARs contribute only classes. The null arguments make unpackAar skip res and
        // package collection.
        for (Path aar : list(target.resolve("aars/test"))) unpackAar(aar, testClasses, null, null, null);

        // The app's res without navigation/, which aapt v1 does not know: graphs go to xml/. The
        // generated values go beside the app's own, since aapt v1 takes <public> only there.
        copyTree(project.resolve("src/main/res"), appRes, p -> !p.startsWith("navigation"));
        Path values = Files.createDirectories(appRes.resolve("values"));
        StringBuilder nav = new StringBuilder();
        // A graph main.xml becomes xml/navigation_main.xml, plus an item of type navigation named
        // main that points at it, so a navigation/main entry is still defined.
        for (Path graph : list(project.resolve("src/main/res/navigation"))) {
            String name = graph.getFileName().toString().replaceFirst("\\.xml$", "");
            // Inside the loop, so xml/ is only created when some graph exists. Repeated calls do
            // nothing.
            Files.createDirectories(appRes.resolve("xml"));
            Files.copy(graph, appRes.resolve("xml/navigation_" + name + ".xml"));
            nav.append("  <item type=\"navigation\" name=\"").append(name).append("\">@xml/navigation_").append(name).append("</item>\n");
        }
        // Written even with no graphs, giving an empty resources element.
        writeValues(values.resolve("generated_navigation.xml"), nav.toString());

        // Every @+id of app and library res, declared so public.xml can pin it and forward
        // references resolve.
        List<Path> allRes = new ArrayList<>(List.of(appRes));
        allRes.addAll(resDirs);
        // TreeSet drops ids declared in several files and sorts them, so the generated file is
        // stable between runs.
        Set<String> ids = new TreeSet<>();
        // Names may contain dots as well as letters, digits and underscores.
        Pattern newId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path dir : allRes) for (Path f : xmlFiles(dir)) {
            Matcher m = newId.matcher(Files.readString(f));
            while (m.find()) ids.add(m.group(1));
        }
        writeValues(values.resolve("generated_ids.xml"), ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()));

        // public.xml: the committed ids, for the entries that res defines.
        Map<String, Integer> committed = readR(project.resolve("src/main/java/" + APP_PACKAGE.replace('.', '/') + "/R.java"));
        Map<String, String> defined = definedResources(allRes);
        StringBuilder pub = new StringBuilder();
        for (Map.Entry<String, Integer> e : committed.entrySet()) {
            // Keys are "type/javaName"; the value is the name as res spells it, e.g.
            // style/Theme_App maps to Theme.App. Committed entries that no res dir defines are
            // left out of public.xml.
            String resName = defined.get(e.getKey());
            if (resName == null) continue;
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            int id = e.getValue();
            // An anim id is pinned at its build type: committed 0x7f010005 is written as
            // 0x7f020005.
            if (type.equals("anim")) id = swapType(id);
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, resName, id));
        }
        writeValues(values.resolve("public.xml"), pub.toString());

        Path apk = target.resolve("app.apk");
        Files.createDirectories(rDir);
        // -J writes R sources under rDir, -F the packaged apk. Each res dir follows as a separate
        // -S, app res first.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK, "-F", apk.toString(), "-J", rDir.toString()));
        for (Path dir : allRes) { cmd.add("-S"); cmd.add(dir.toString()); }
        if (Files.isDirectory(project.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(project.resolve("src/main/assets").toString()); }
        // Library packages joined with colons, so aapt also writes an R class for each library
        // that has an R.txt.
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before any patching.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The apk is patched before the R sources are rewritten. Both go through swapType, so the
        // ids in code and in binary resources agree.
        patchApk(apk);
        try (Stream<Path> rFiles = Files.walk(rDir)) {
            for (Path r : rFiles.filter(p -> p.toString().endsWith("R.java")).collect(Collectors.toList())) {
                // Matches every 8-digit 0x7f literal. For example, 0x7f010002 is written back as
                // 0x7f020002, and ids of other types keep their value in lowercase hex.
                Matcher m = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})").matcher(Files.readString(r));
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swapType(Integer.parseUnsignedInt("7f" + m.group(1) + m.group(2), 16))));
                m.appendTail(sb);
                Files.writeString(r, sb.toString());
            }
        }

        // aapt's ids must be the committed ones; the committed R.java is the one compiled.
        Path appR = rDir.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        Map<String, Integer> built = readR(appR);
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> e : committed.entrySet()) {
            Integer got = built.get(e.getKey());
            // Only ids present in both with different values are reported. Committed entries that
            // aapt did not produce are not flagged.
            if (got != null && !got.equals(e.getValue()))
                wrong.add(String.format("%s: R.java 0x%08x, aapt 0x%08x", e.getKey(), e.getValue(), got));
        }
        if (!wrong.isEmpty()) throw new IllegalStateException("aapt ids differ from R.java:\n" + String.join("\n", wrong));
        // Removed because the committed R.java of the same class is compiled instead.
        Files.delete(appR);

        // Written under test-classes/com/android/tools so the test runtime finds it on the
        // classpath.
        Path config = Files.createDirectories(testClasses.resolve("com/android/tools")).resolve("test_config.properties");
        Files.writeString(config, "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Classes (and libs/*.jar) go to classesDir; res gets aapt v1's syntax. */
    static void unpackAar(Path aar, Path classesDir, Path resOut, List<Path> resDirs, List<String> packages) throws IOException {
        // Walks entries in archive order. Jars are expanded entry by entry, and resources,
        // manifest and R.txt are captured as they appear.
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            // rTxt starts empty, so a package is recorded only when the AAR carries a non-blank
            // R.txt.
            String manifest = null, rTxt = "";
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // Directory entries are skipped because parents are created on demand.
                            // Each jar's manifest is not copied.
                            if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                            Path out = classesDir.resolve(c.getName());
                            Files.createDirectories(out.getParent());
                            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (resOut != null && n.startsWith("res/") && !e.isDirectory()) {
                    // Drops the "res/" prefix, so res/layout/x.xml lands at resOut/layout/x.xml.
                    Path out = resOut.resolve(n.substring(4));
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only values XML is rewritten. <id name="a"/> becomes an id item, and format=
                    // is removed from android: attr declarations in either attribute order. For
                    // example, <attr name="android:textSize" format="dimension"/> becomes <attr
                    // name="android:textSize"/>.
                    if (n.startsWith("res/values") && n.endsWith(".xml")) {
                        String s = new String(data, StandardCharsets.UTF_8)
                                .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                                .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                        data = s.getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(out, data);
                } else if (n.equals("AndroidManifest.xml")) {
                    manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                } else if (n.equals("R.txt")) {
                    rTxt = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            // An AAR without res files adds no res dir to aapt's -S list.
            if (resOut != null && Files.isDirectory(resOut)) resDirs.add(resOut);
            if (packages != null && !rTxt.isBlank() && manifest != null) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                // The manifest's package attribute is added once, even if several AARs declare the
                // same package.
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
    }

    /** "type/javaName" -> resource name, for everything the res dirs define. */
    static Map<String, String> definedResources(List<Path> dirs) throws IOException {
        // Keys such as string/app_name or style/Theme_App. A later definition of the same key
        // overwrites the value.
        Map<String, String> out = new HashMap<>();
        // An opening tag counts only with at least one attribute. An item also needs a type
        // attribute to give its resource type.
        Pattern item = Pattern.compile("<(string|color|dimen|style|bool|integer|array|string-array|integer-array|plurals|drawable|item)\\s([^>]*)>");
        Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\""), typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
        for (Path dir : dirs) for (Path sub : list(dir)) {
            // The type is the folder name before the first dash: drawable-hdpi gives drawable,
            // values-night gives values.
            String folder = sub.getFileName().toString(), type = folder.split("-")[0];
            for (Path f : list(sub)) {
                String file = f.getFileName().toString();
                if (type.equals("values")) {
                    Matcher m = item.matcher(Files.readString(f));
                    while (m.find()) {
                        Matcher n = nameAttr.matcher(m.group(2)), t = typeAttr.matcher(m.group(2));
                        // Both array variants share the array type in R.
                        String tag = m.group(1).replace("string-array", "array").replace("integer-array", "array");
                        if (!n.find() || (tag.equals("item") && !t.find())) continue;
                        out.put((tag.equals("item") ? t.group(1) : tag) + "/" + n.group(1).replace('.', '_'), n.group(1));
                    }
                } else {
                    // Strips the extension and any .9 before it: btn.9.png gives btn, ic_x.xml
                    // gives ic_x.
                    String name = file.replaceFirst("(\\.9)?\\.[^.]+$", "");
                    out.put(type + "/" + name, name);
                }
            }
        }
        return out;
    }

    /** "type/name" -> id from an R.java. */
    static Map<String, Integer> readR(Path r) throws IOException {
        // Keeps declaration order for main's loops.
        Map<String, Integer> out = new LinkedHashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("static final class (\\w+)"), field = Pattern.compile("static final int (\\w+)\\s*=\\s*0x([0-9a-fA-F]+)\\s*;");
        for (String line : Files.readAllLines(r)) {
            Matcher c = cls.matcher(line), f = field.matcher(line);
            // A class line sets the type for the field lines after it. Only hex int fields match,
            // so int[] styleable arrays are skipped.
            if (c.find()) type = c.group(1);
            else if (f.find()) out.put(type + "/" + f.group(1), Integer.parseUnsignedInt(f.group(2), 16));
        }
        return out;
    }

    /**
     * Exchanges type bytes 0x01 and 0x02 of app ids (package byte 0x7f) and leaves all other ids
     * alone: 0x7f01000a gives 0x7f02000a, and 0x01010000 is unchanged. Applying it twice gives the
     * original id.
     */
    static int swapType(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        int swapped = t == ATTR_TYPE ? ANIM_BUILD_TYPE : t == ANIM_BUILD_TYPE ? ATTR_TYPE : t;
        return (id & 0xff00ffff) | (swapped << 16);
    }

    /** Rewrites resources.arsc and every binary XML of the apk with the two type ids swapped. */
    static void patchApk(Path apk) throws IOException {
        // The new archive is written beside the apk, then moved over it once complete.
        Path tmp = apk.resolveSibling("app.apk.tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // The buffer wraps data itself, so patches made through it are in the bytes
                // written below.
                if (e.getName().equals("resources.arsc")) patchTable(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) patchXml(b);
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                // A STORED entry needs size, compressed size and CRC set before putNextEntry. A
                // DEFLATED entry has them computed by the stream.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Rewrites the little-endian u32 id at pos in place through swapType.
     */
    static void patchRef(ByteBuffer b, int pos) {
        b.putInt(pos, swapType(b.getInt(pos)));
    }

    /** A Res_value at pos: size u16, res0 u8, dataType u8, data u32. */
    static void patchValue(ByteBuffer b, int pos) {
        // Data types 0x01, 0x02, 0x07 and 0x08 are the reference and attribute kinds, plain and
        // dynamic. Their data is an id; strings, numbers and colors are left unchanged.
        int type = b.get(pos + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) patchRef(b, pos + 4);
    }

    /**
     * Walks the table's top-level chunks after its header, stepping by each chunk's u32 size at
     * +4. Only package chunks (0x0200) are patched.
     */
    static void patchTable(ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) patchPackage(b, pos);
            pos += size;
        }
    }

    /**
     * Only the app package (id 0x7f) is changed. In it, the names of types 1 and 2 trade places,
     * the type byte of each type spec and type chunk is swapped, and every reference inside
     * entries is passed through swapType.
     */
    static void patchPackage(ByteBuffer b, int pkg) {
        if (b.getInt(pkg + 8) != 0x7f) return;
        int header = b.getShort(pkg + 2) & 0xffff, end = pkg + b.getInt(pkg + 4);
        // Type names: string i of the type string pool names type id i + 1.
        int pool = pkg + b.getInt(pkg + 8 + 4 + 256);
        // The string offset array starts right after the pool's header, whose size is at pool+2.
        int offsets = pool + (b.getShort(pool + 2) & 0xffff);
        // Type id i is named by string i-1, so index 0 (type 0x01) and index 1 (type 0x02) trade
        // name offsets.
        int a = offsets + 4 * (ATTR_TYPE - 1), c = offsets + 4 * (ANIM_BUILD_TYPE - 1);
        int tmp = b.getInt(a);
        b.putInt(a, b.getInt(c));
        b.putInt(c, tmp);
        // Child chunks start after the package header; each step advances by the child's size.
        for (int pos = pkg + header; pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            if (type != 0x0201 && type != 0x0202) continue;
            // Both type spec (0x0202) and type (0x0201) chunks hold the type id at +8. Spec chunks
            // have no entries to patch.
            int id = b.get(pos + 8) & 0xff;
            b.put(pos + 8, (byte) (id == ATTR_TYPE ? ANIM_BUILD_TYPE : id == ANIM_BUILD_TYPE ? ATTR_TYPE : id));
            if (type == 0x0202) continue;
            // Entry count at +12, the entries' start at +16 relative to the chunk, and the u32
            // offset array right after the chunk header.
            int count = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16), index = pos + (b.getShort(pos + 2) & 0xffff);
            for (int i = 0; i < count; i++) {
                int off = b.getInt(index + 4 * i);
                // An offset of -1 marks an entry absent from this configuration.
                if (off == -1) continue;
                int entry = entries + off, entrySize = b.getShort(entry) & 0xffff, flags = b.getShort(entry + 2) & 0xffff;
                // Without flag 0x0001 the entry is simple: one Res_value follows its
                // entrySize-byte header.
                if ((flags & 0x0001) == 0) {
                    patchValue(b, entry + entrySize);
                    continue;
                }
                // A map entry holds its parent reference at +8 and its item count at +12. Items of
                // 12 bytes follow: an attr id, then a Res_value.
                patchRef(b, entry + 8);
                int maps = b.getInt(entry + 12);
                for (int m = 0, map = entry + entrySize; m < maps; m++, map += 12) {
                    // The item's key is an attr id, so a style item keyed by 0x7f010003 becomes
                    // 0x7f020003.
                    patchRef(b, map);
                    patchValue(b, map + 4);
                }
            }
        }
    }

    /**
     * Walks the children of the XML chunk after its header. The resource map (0x0180) is an array
     * of attr ids, all swapped. Start elements (0x0102) patch each attribute's typed value, and
     * CDATA (0x0104) patches its one typed value.
     */
    static void patchXml(ByteBuffer b) {
        for (int pos = b.getShort(2) & 0xffff; pos < b.limit(); pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) {
                for (int i = pos + header; i < pos + size; i += 4) patchRef(b, i);
            } else if (type == 0x0102) {
                int ext = pos + header;
                // Offsets into the attribute extension that follows the node header: attribute
                // start at +8, attribute size at +10, count at +12.
                int start = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff;
                // Each attribute holds namespace, name and raw value (12 bytes) before its typed
                // value.
                for (int i = 0; i < count; i++) patchValue(b, ext + start + i * attrSize + 12);
            } else if (type == 0x0104) {
                // The CDATA extension holds a u32 string reference before its typed value.
                patchValue(b, pos + header + 4);
            }
        }
    }

    static void writeValues(Path file, String body) throws IOException {
        // Wraps body in a resources element with a UTF-8 declaration.
        Files.writeString(file, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + body + "</resources>\n");
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory yields an empty list, so absent aars/ or navigation/ folders need no
        // special case.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        // Recursive, so values and nested folders are searched too.
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }

    /**
     * keep sees the path relative to from. Path.startsWith compares whole name elements, so
     * navigation/main.xml is dropped while navigation_x.xml would be kept. Files.walk yields a
     * directory before its contents, so targets exist when files are copied.
     */
    static void copyTree(Path from, Path to, java.util.function.Predicate<Path> keep) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path rel = from.relativize(p);
                if (!keep.test(rel)) continue;
                if (Files.isDirectory(p)) Files.createDirectories(to.resolve(rel.toString()));
                else Files.copy(p, to.resolve(rel.toString()));
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parents, so each directory is empty when
            // deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
