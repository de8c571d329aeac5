/*
 * Unpacks the Android library archives under target/aar/test and target/aar/main, then runs aapt
 * once to generate R sources and a packaged resource file. main calls unpack on the test archives
 * first and on the main archives second. Only the second pass fills the list of library res
 * directories and the set of library package names. Those two collections become the extra -S and
 * --extra-packages arguments, so both unpack calls must finish before the command is built.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by the pom in generate-sources: unpacks the AAR dependencies (their classes.jar and
 * libs/*.jar into the class output, their res/ beside) and runs Debian's aapt, which makes R for the
 * app and the libraries and the resources.ap_ that Robolectric reads.
 * Usage: java build/Aars.java <basedir> <target dir>
 */
public class Aars {
    public static void main(String[] args) throws Exception {
        // args[0] is the project base dir and args[1] the build output dir; fewer than two
        // arguments throws ArrayIndexOutOfBoundsException.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        List<String> res = new ArrayList<>();
        // TreeSet drops duplicate package names and keeps them sorted, so the joined list is the
        // same from build to build.
        Set<String> packages = new TreeSet<>();
        // Passing null for resOut, res and packages limits this pass to class extraction; test
        // archives contribute no resources or packages.
        unpack(target.resolve("aar/test"), target.resolve("test-classes"), null, null, null);
        unpack(target.resolve("aar/main"), target.resolve("classes"), target.resolve("aar-res"), res, packages);
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        // -f overwrites earlier outputs, -m writes R under package directories inside -J, and
        // --auto-add-overlay lets later -S dirs add resources that the app's own res does not
        // define.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", r.toString(), "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // Library res dirs follow the app's own, in sorted archive order; aapt gives earlier -S
        // dirs precedence when resources clash.
        for (String dir : res) {
            cmd.add("-S");
            cmd.add(dir);
        }
        // The app's own package is dropped because -M already yields its R; only library packages
        // stay.
        packages.remove("com.lanberel.solase");
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // Packages are joined with colons, e.g. {a.b, c.d} becomes a.b:c.d.
            cmd.add(String.join(":", packages));
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build log, and waitFor blocks until aapt exits; a
        // nonzero exit code aborts the step.
        int code = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (code != 0) throw new IllegalStateException("aapt failed: " + code);
    }

    private static void unpack(Path aars, Path classes, Path resOut, List<String> res, Set<String> packages)
            throws IOException {
        if (!Files.isDirectory(aars)) return;
        List<Path> list = new ArrayList<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(aars, "*.aar")) {
            dir.forEach(list::add);
        }
        // Sorting fixes the order, so when two archives hold the same class file, the copy from
        // the later file name wins.
        Collections.sort(list);
        for (Path aar : list) {
            // Only a trailing .aar is removed, e.g. foo-1.0.aar gives foo-1.0, which names the
            // per-library folder under resOut.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String n = entry.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                            extract(jar, classes);
                        }
                    } else if (resOut != null && n.startsWith("res/") && !entry.isDirectory()) {
                        // The entry name keeps its res/ prefix, so files land in resOut/name/res,
                        // the path added to res after the loop.
                        copy(zip.getInputStream(entry), resOut.resolve(name).resolve(n));
                        hasRes = true;
                    } else if (packages != null && n.equals("AndroidManifest.xml")) {
                        String xml = new String(zip.getInputStream(entry).readAllBytes(), "UTF-8");
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
            if (hasRes) res.add(resOut.resolve(name).resolve("res").toString());
        }
    }

    private static void extract(ZipInputStream jar, Path dest) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            // copy reads the jar stream only to the end of the current entry, so the loop can then
            // move on to the next entry.
            copy(jar, dest.resolve(e.getName()));
        }
    }

    private static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.write(to, in.readAllBytes());
    }
}
