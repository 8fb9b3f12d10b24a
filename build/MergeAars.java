import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Unpacks the AARs that Maven copied: classes.jar and libs/*.jar into one class folder,
 * res/ and AndroidManifest.xml of each into its own folder for aapt, and a list of
 * "folder package" lines (packages.txt) for aapt's --extra-packages.
 * Usage: java MergeAars.java AAR_DIR CLASSES_DIR RES_DIR
 */
public class MergeAars {
    /**
     * Expects three paths: the AAR folder, the merged class folder and the resource folder; fewer
     * arguments throw before anything is read.
     */
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), res = Paths.get(args[2]);
        Path done = res.resolve("packages.txt");
        List<Path> files = new ArrayList<>();
        // Only *.aar files directly in AAR_DIR are taken, not ones in subfolders.
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) { ds.forEach(files::add); }
        // Sorted so the name list compares equal to aars.txt whatever order the directory listing
        // gives.
        Collections.sort(files);
        // Merged already, unless the set of AARs changed since.
        Path merged = res.resolve("aars.txt");
        List<String> names = new ArrayList<>();
        for (Path aar : files) names.add(aar.getFileName().toString());
        // Only the names are compared, so an AAR replaced under the same name is not merged again.
        if (Files.exists(done) && Files.exists(merged) && Files.readAllLines(merged).equals(names)) return;
        Files.createDirectories(classes);
        Files.createDirectories(res);
        List<String> packages = new ArrayList<>();
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path own = res.resolve(name);
            boolean hasRes = false;
            String pkg = null;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Classes of every AAR land in one folder; a path in two jars keeps the copy
                    // written last, so the sorted order decides.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unjar(in, classes); }
                    } else if (n.startsWith("res/") && !newerThanFramework(n)) {
                        hasRes = true;
                        byte[] b = zip.getInputStream(e).readAllBytes();
                        // Only values XML is rewritten; every other resource is copied byte for
                        // byte.
                        if (n.startsWith("res/values") && n.endsWith(".xml")) b = forAapt(new String(b, "UTF-8")).getBytes("UTF-8");
                        copy(new ByteArrayInputStream(b), own.resolve(n));
                    } else if (n.equals("AndroidManifest.xml")) {
                        byte[] b = zip.getInputStream(e).readAllBytes();
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(b, "UTF-8"));
                        // The first package attribute in the manifest text is taken.
                        if (m.find()) pkg = m.group(1);
                        copy(new ByteArrayInputStream(b), own.resolve(n));
                    }
                }
            }
            // A library without kept resources or without a package needs no R, so it is left out
            // of packages.txt.
            if (hasRes && pkg != null) packages.add(name + " " + pkg);
        }
        Files.write(res.resolve("packages.txt"), packages);
        // aars.txt is written last, so a run cut short leaves no matching marker and the next run
        // merges again.
        Files.write(merged, names);
    }

    /** Debian's framework-res is Android 10 (API 29): folders for later versions name attributes it lacks. */
    static boolean newerThanFramework(String path) {
        // E.g. res/values-v31/values.xml gives 31 > 29 and is skipped; res/drawable-v21/x.xml and
        // folders with no -vN are kept.
        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)(/|-)").matcher(path);
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    /** Debian's aapt reads the older form of a few values tags, and knows no android:lStar (API 31). */
    static String forAapt(String xml) {
        // Only the self-closing form with just a name is rewritten: <id name="x"/> becomes <item
        // type="id" name="x"/>.
        return xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
    }

    static void unjar(InputStream in, Path out) throws IOException {
        // Left unclosed; the caller's try closes the stream beneath it.
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // One jar's manifest, module descriptor and signature files would not describe the
            // merged folder, so they are dropped.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            copy(zin, out.resolve(n));
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
