import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Before the app compiles: mirrors src/main/java less the files named in left-out.txt into
 * TARGET/src (as links), runs Debian's aapt over src/main/res and the AARs' res to write R for
 * braneno.app and every library package and the resource package Robolectric reads, and writes
 * com/android/tools/test_config.properties pointing Robolectric at them.
 * Usage: java Prepare.java ROOT TARGET AAR_RES
 */
public class Prepare {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // The real path makes every link target absolute, so the links under TARGET/src resolve
        // wherever they sit.
        Path root = Paths.get(args[0]).toRealPath(), target = Paths.get(args[1]), aarRes = Paths.get(args[2]);
        Path java = root.resolve("src/main/java");
        Set<String> leftOut = new HashSet<>();
        // left-out.txt must exist; blank lines and # lines are ignored, and entries are paths
        // under src/main/java with '/'.
        for (String line : Files.readAllLines(root.resolve("left-out.txt"))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) leftOut.add(line);
        }
        Path src = target.resolve("src");
        // The links are rebuilt from scratch: a file newly left out loses its link, and
        // createSymbolicLink fails on a link already there.
        deleteTree(src);
        deleteTree(target.resolve("classes")); // no class of a file now left out may stay behind
        List<Path> files;
        try (Stream<Path> s = Files.walk(java)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        int linked = 0;
        for (Path f : files) {
            // Separators become '/' so the entries of left-out.txt match on any platform.
            String rel = java.relativize(f).toString().replace(File.separatorChar, '/');
            if (leftOut.contains(rel)) continue;
            Path to = src.resolve(rel);
            Files.createDirectories(to.getParent());
            Files.createSymbolicLink(to, f);
            linked++;
        }
        System.out.println("Prepare: " + linked + " of " + files.size() + " source files in the build, " + leftOut.size() + " left out");

        // The manifest as the build uses it: the application class stays unnamed while its file is left out.
        Path manifest = target.resolve("AndroidManifest.xml");
        String manifestText = new String(Files.readAllBytes(root.resolve("src/main/AndroidManifest.xml")), "UTF-8");
        // An exact text match; the attribute written any other way stays in the manifest.
        if (leftOut.contains("braneno/app/WordsApplication.kt"))
            manifestText = manifestText.replace("android:name=\"braneno.app.WordsApplication\"", "");
        Files.write(manifest, manifestText.getBytes("UTF-8"));

        Path gen = target.resolve("generated-r"), apk = target.resolve("resources.ap_");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", apk.toString(), "-S", root.resolve("src/main/res").toString()));
        List<String> packages = new ArrayList<>();
        // Each line is "folder package"; packages.txt comes from MergeAars, which must run first,
        // and a line without a space throws here.
        for (String line : Files.readAllLines(aarRes.resolve("packages.txt"))) {
            String[] p = line.split(" ");
            cmd.add("-S");
            cmd.add(aarRes.resolve(p[0]).resolve("res").toString());
            packages.add(p[1]);
        }
        packages.add("com.zeus.gmc.sdk.mobileads.columbus"); // the vendored Columbus ad SDK's views use its own R
        packages.add("com.bytedance.msdk.adapter.ks"); // GroMore's Kuaishou adapter (ad/nativead2) reads its logo from its own R
        packages.add("com.bririvan.sdk.ads"); // the bririvan ad SDK's layouts use its own R too
        packages.add("com.dalrilor.fusion"); // the fusion SDK's landing page (com/dalrilor/ad/v2/activity/BZDpActivity) uses its own R
        cmd.add("--extra-packages");
        // aapt writes one R for braneno.app and one for each package in this colon-separated list.
        cmd.add(String.join(":", packages));
        Path assets = root.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes to this console; a failed run stops before the test config is
        // written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Written after target/classes was cleared above, so the file survives; Robolectric finds
        // it on the class path.
        Path config = target.resolve("classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, List.of(
                "android_merged_manifest=" + manifest,
                "android_merged_resources=" + root.resolve("src/main/res"),
                "android_merged_assets=" + assets,
                "android_resource_apk=" + apk,
                "android_custom_package=braneno.app"));
    }

    static void deleteTree(Path dir) throws IOException {
        // NOFOLLOW_LINKS and the walk's default leave links unfollowed, so the linked sources are
        // deleted as links; reverse order empties each folder before it is deleted.
        if (!Files.exists(dir, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
