/*
 * Prepares an Android build for aapt1. main first unpacks every AAR, because the scan and the aapt
 * argument list read the unpacked directories. It then scans the app's and the main libraries' res
 * trees into one map from Java field name to resource name. Next it walks each R.java in the
 * sources to pin the ids those files already hold. The map, the library id set and the pinned set
 * together produce ids.xml, whose directory is added last to the -S list in aapt.properties.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by the pom before Debian's aapt (aapt1) links the resources.
 * Arguments: the build directory, the app's res directory, its assets directory and its Java source directory.
 * 1. Unpacks each AAR that Maven copied to target/aars/main and target/aars/test: the classes into
 *    target/classes or target/test-classes, and res/, assets/, AndroidManifest.xml and R.txt beside the AAR,
 *    rewriting what only aapt2 reads into what aapt1 reads.
 * 2. Writes target/aars/ids/res/values/ids.xml: every library @+id declared up front, and a public id for every
 *    resource that an R.java of the sources names and the resources define, so that aapt keeps the R.java value.
 * 3. Writes target/aapt.properties with the -S, -A and --extra-packages arguments of aapt.
 */
public class PrepareResources {
    /**
     * Matches any res directory whose qualifiers contain -v3 followed by a digit, such as
     * res/values-v31/; entries under those directories are never extracted.
     */
    private static final Pattern V3X = Pattern.compile("^res/[^/]*-v3\\d[^/]*/");
    private static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    /**
     * Group 1 is the tag and group 2 the name; the array tags are folded into the array type when
     * scanned.
     */
    private static final Pattern VALUE = Pattern.compile(
            "<(string|color|dimen|style|bool|integer|attr|plurals|fraction|drawable|string-array|integer-array|array)\\s[^>]*?\\bname=\"([^\"]+)\"");
    /**
     * The type is in group 1 or group 2, whichever alternative matched; an item with no type
     * attribute, such as a style item, is not matched.
     */
    private static final Pattern ITEM = Pattern.compile("<item\\s[^>]*?\\btype=\"(\\w+)\"[^>]*>|<item\\s[^>]*?\\bname=\"[^\"]+\"[^>]*?\\btype=\"(\\w+)\"[^>]*>");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    private static final Pattern R_CLASS = Pattern.compile("class (\\w+)");
    /**
     * Only decimal values match, so a field written in hex is not pinned.
     */
    private static final Pattern R_FIELD = Pattern.compile("int (\\w+) = (\\d+);");
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        Path target = Paths.get(args[0]);
        Path appRes = Paths.get(args[1]);
        Path appAssets = Paths.get(args[2]);
        Path sources = Paths.get(args[3]);
        List<Path> libraries = new ArrayList<>();
        for (String scope : new String[] {"main", "test"}) {
            Path dir = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> aars = Files.list(dir)) {
                // Sorting fixes the order, and since define keeps the first entry, an earlier
                // library wins a name clash.
                for (Path aar : (Iterable<Path>) aars.filter(p -> p.toString().endsWith(".aar")).sorted()::iterator) {
                    Path out = dir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
                    unpack(aar, out, target.resolve(scope.equals("main") ? "classes" : "test-classes"));
                    if (scope.equals("main")) libraries.add(out);
                }
            }
        }

        Map<String, String> defined = new TreeMap<>();
        Set<String> libraryIds = new TreeSet<>();
        // The app is scanned first and with no id set, so its names take precedence. Its own @+id
        // names reach ids.xml only if an R.java pins them.
        scanResources(appRes, defined, null);
        for (Path library : libraries) scanResources(library.resolve("res"), defined, libraryIds);

        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Set<String> ids = new TreeSet<>(libraryIds);
        Set<String> rPackages = new TreeSet<>();
        Set<String> pinned = new TreeSet<>();
        try (Stream<Path> files = Files.walk(sources)) {
            for (Path r : (Iterable<Path>) files.filter(p -> p.getFileName().toString().equals("R.java")).sorted()::iterator) {
                rPackages.add(sources.relativize(r.getParent()).toString().replace('/', '.'));
                // type follows the most recent class line, so each field is attributed to the
                // nested class it comes after.
                String type = null;
                for (String line : Files.readAllLines(r, StandardCharsets.UTF_8)) {
                    Matcher c = R_CLASS.matcher(line);
                    if (c.find()) type = c.group(1);
                    Matcher f = R_FIELD.matcher(line);
                    // styleable ints are positions in attribute arrays, not resource ids, so they
                    // are not pinned.
                    if (type == null || type.equals("styleable") || !f.find()) continue;
                    String name = defined.get(type + "/" + f.group(1));
                    // Skips a field that no resource defines, and a resource already pinned by an
                    // earlier R.java, whose value then wins.
                    if (name == null || !pinned.add(type + "/" + name)) continue;
                    // For example, the field value 2131034112 becomes id="0x7f050000".
                    xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n",
                            type, name, Integer.parseUnsignedInt(f.group(2))));
                    if (type.equals("id")) ids.add(name);
                }
            }
        }
        // The TreeSet writes each id once, in sorted order.
        for (String id : ids) xml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Path values = target.resolve("aars/ids/res/values");
        Files.createDirectories(values);
        Files.writeString(values.resolve("ids.xml"), xml.append("</resources>\n"));

        StringBuilder res = new StringBuilder("-S " + appRes);
        StringBuilder packages = new StringBuilder();
        for (Path library : libraries) {
            if (Files.isDirectory(library.resolve("res"))) res.append(" -S ").append(library.resolve("res"));
            Path rTxt = library.resolve("R.txt");
            Path manifest = library.resolve("AndroidManifest.xml");
            // A library with no manifest, or with an empty or missing R.txt, adds no extra
            // package.
            if (!Files.exists(rTxt) || Files.size(rTxt) == 0 || !Files.exists(manifest)) continue;
            Matcher m = PACKAGE.matcher(Files.readString(manifest));
            // Packages that already have an R.java in the sources are left out; the rest are
            // joined with a trailing colon, as in a.b:c.d:.
            if (m.find() && !rPackages.contains(m.group(1))) packages.append(m.group(1)).append(':');
        }
        res.append(" -S ").append(target.resolve("aars/ids/res"));
        // A missing assets directory leaves the value empty.
        String assets = Files.isDirectory(appAssets) ? "-A " + appAssets : "";
        Files.writeString(target.resolve("aapt.properties"),
                "aapt.res=" + res + "\naapt.assets=" + assets + "\naapt.packages=" + packages + "\n");
    }

    /** Unpacks one AAR: classes.jar and libs/*.jar into the classes directory, the rest into out. */
    private static void unpack(Path aar, Path out, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                if (name.equals("classes.jar") || name.matches("libs/[^/]+\\.jar")) {
                    // The wrapper reads the nested jar straight from the current AAR entry, so the
                    // jar itself is never written to disk.
                    unzip(new ZipInputStream(zip), classes);
                } else if (name.startsWith("res/") && !V3X.matcher(name).find()) {
                    byte[] data = zip.readAllBytes();
                    // Only XML directly under a values directory is rewritten; other resources are
                    // copied byte for byte.
                    if (name.matches("res/values[^/]*/[^/]+\\.xml")) data = forAapt1(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    write(out.resolve(name), data);
                } else if (name.startsWith("assets/") || name.equals("AndroidManifest.xml") || name.equals("R.txt")) {
                    write(out.resolve(name), zip.readAllBytes());
                }
            }
        }
    }

    private static void unzip(ZipInputStream jar, Path dir) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (!e.isDirectory()) write(dir.resolve(e.getName()), jar.readAllBytes());
        }
    }

    private static void write(Path file, byte[] data) throws IOException {
        Files.createDirectories(file.getParent());
        // Files.write replaces an existing file, so a class or resource at the same path from a
        // later AAR overwrites the earlier one.
        Files.write(file, data);
    }

    /** Library values written for aapt2, rewritten in the forms that aapt1 accepts. */
    static String forAapt1(String xml) {
        // For example, <id name="x"/> becomes <item type="id" name="x"/>, and a format attribute
        // is dropped from android: attrs on either side of the name. A <dimen name="w">50%</dimen>
        // becomes a fraction item.
        return xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                .replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1")
                .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
    }

    /**
     * Adds each resource that the res directory defines to defined, as "type/java_name" mapped to its name;
     * with ids given, also collects each @+id that its files declare.
     */
    private static void scanResources(Path res, Map<String, String> defined, Set<String> ids) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> files = Files.walk(res)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // The type is the directory name up to its first dash, so drawable-hdpi gives
                // drawable and values-fa gives values.
                String dir = file.getParent().getFileName().toString().replaceAll("-.*", "");
                String fileName = file.getFileName().toString();
                // Non-XML files are read as empty text, so only their file name defines a
                // resource.
                String text = fileName.endsWith(".xml") ? Files.readString(file) : "";
                if (dir.equals("values")) {
                    Matcher v = VALUE.matcher(text);
                    while (v.find()) define(defined, v.group(1).endsWith("array") ? "array" : v.group(1), v.group(2));
                    Matcher i = ITEM.matcher(text);
                    while (i.find()) {
                        // NAME takes the first name attribute inside the matched item tag.
                        Matcher n = NAME.matcher(i.group());
                        if (n.find()) define(defined, i.group(1) != null ? i.group(1) : i.group(2), n.group(1));
                    }
                } else {
                    // File resources drop everything after the first dot, so ic_logo.9.png in a
                    // drawable directory is defined as drawable/ic_logo.
                    define(defined, dir, fileName.replaceAll("\\..*", ""));
                }
                Matcher id = PLUS_ID.matcher(text);
                while (id.find()) {
                    define(defined, "id", id.group(1));
                    // @+id names count in every XML file, values files included, but only library
                    // ones go into the id set.
                    if (ids != null) ids.add(id.group(1));
                }
            }
        }
    }

    private static void define(Map<String, String> defined, String type, String name) {
        // Keys replace dots and dashes with underscores as R fields do, so Theme.AppCompat.Light
        // gives style/Theme_AppCompat_Light. putIfAbsent keeps the first definition, and android:
        // names are skipped.
        if (!name.startsWith("android:")) defined.putIfAbsent(type + "/" + name.replaceAll("[.-]", "_"), name);
    }
}
