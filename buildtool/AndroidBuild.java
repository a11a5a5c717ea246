/*
 * The Android steps of the Maven build, run by exec-maven-plugin as a single-file Java program:
 *   prepare  - unpack the AARs onto the class paths (old support-library ones through Jetifier, as
 *              Gradle's enableJetifier does), link the resources with Debian's aapt (R classes and a
 *              resource APK), write Robolectric's test config, and build the ARouter processor jar;
 *   register - insert the ARouter index classes into LogisticsCenter.loadRouterMap(), as ARouter's
 *              register plugin does for Gradle builds.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Every step keeps its state on disk under target, so a repeated prepare run reuses earlier AAR
 * directories, jetified jars and the processor jar instead of rebuilding them.
 */
public class AndroidBuild {
    /**
     * Passed to aapt with -I so the app's resources can refer to the platform's android: resources
     * while linking.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Matched as file-name prefixes against this program's class path in processorJar, in this
     * order; when two jars hold an entry of the same name, the jar listed earlier wins.
     */
    static final String[] PROCESSOR_JARS = {"arouter-compiler", "arouter-annotation", "javapoet", "commons-lang3", "commons-collections4", "fastjson"};

    /**
     * args[0] picks the step and args[1] is the project base directory; any step name other than
     * "register" runs prepare. The main AARs are unpacked before aapt because their res
     * directories and manifest packages are aapt's inputs, and the processor jar is built last.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[1]).toAbsolutePath();
        Path target = base.resolve("target");
        if (args[0].equals("register")) {
            register(target.resolve("classes"));
            return;
        }
        Path tools = target.resolve("tools");
        Files.createDirectories(tools);
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Each listed main AAR has its jar classes merged into target/classes, and its non-empty
        // res directory is collected for linking.
        for (String aar : lines(tools.resolve("aars-main.txt"))) {
            Path dir = unpack(Path.of(aar), target.resolve("aar"), target.resolve("classes"));
            Path res = dir.resolve("res");
            // material is on the class path for its classes only (see the pom), not its resources
            if (!dir.getFileName().toString().startsWith("material-") && Files.isDirectory(res) && Files.list(res).findAny().isPresent()) resDirs.add(res);
            Path rtxt = dir.resolve("R.txt");
            // resDirs.contains(res) holds only when this AAR's res was just added, so a package is
            // collected only for an AAR whose resources are linked and whose R.txt is non-empty;
            // an AAR with resources but an empty R.txt gets no R class.
            if (resDirs.contains(res) && Files.exists(rtxt) && Files.size(rtxt) > 0) packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
        }
        // Test AARs feed only test-classes; their resources are not linked.
        for (String aar : lines(tools.resolve("aars-test.txt"))) {
            unpack(Path.of(aar), target.resolve("aar-test"), target.resolve("test-classes"));
        }
        aapt(base, target, resDirs, packages);
        // Robolectric looks this file up on the test class path, pointing it at the app manifest,
        // the resource APK that aapt wrote and the app package for R.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + tools.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.evvania.job\n");
        processorJar(tools);
    }

    /**
     * Splits the trimmed file on the platform path separator rather than on line breaks, dropping
     * empty pieces; on Unix "a.aar:b.aar\n" gives [a.aar, b.aar]. A missing file gives an empty
     * list, so that step is skipped.
     */
    static List<String> lines(Path file) throws IOException {
        if (!Files.exists(file)) return Collections.emptyList();
        List<String> out = new ArrayList<>();
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) if (!s.isEmpty()) out.add(s);
        return out;
    }

    /** Unzips an AAR (jetified when its classes use the old support library) and its jars' classes. */
    static Path unpack(Path aar, Path aarRoot, Path classes) throws Exception {
        // Only a trailing ".aar" is stripped: appcompat-1.2.0.aar unpacks into
        // aarRoot/appcompat-1.2.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarRoot.resolve(name);
        // The .unpacked marker limits jetifying, unzipping and the values fix to the first run for
        // this directory; the jar extraction below still runs every time.
        Path done = dir.resolve(".unpacked");
        if (!Files.exists(done)) {
            // The jetified copy keeps the AAR's file name under aarRoot/jetified, and from here on
            // aar points at it, so the unpacked tree holds the rewritten classes.
            if (usesSupportLibrary(aar)) aar = jetify(aar, aarRoot.resolve("jetified").resolve(aar.getFileName()));
            unzip(aar, dir);
            try (Stream<Path> files = Files.walk(dir.resolve("res").toFile().exists() ? dir.resolve("res") : dir, 2)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    if (p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")) {
                        String xml = Files.readString(p);
                        // aapt1 rejects aapt2's short form of an id declaration
                        String fixed = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                        if (!fixed.equals(xml)) Files.writeString(p, fixed);
                    }
                }
            }
            // Written only after every step above succeeded, so a run that fails part way redoes
            // the whole unpack next time.
            Files.createFile(done);
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        // All jars share one classes directory and unzip replaces existing files, so a later jar
        // overwrites a same-named class from an earlier one.
        for (Path jar : jars) unzip(jar, classes);
        return dir;
    }

    /**
     * ZipFile needs a real file, so the nested classes.jar is first copied to a temporary file,
     * which the finally block deletes. Each .class is then scanned for the bytes of
     * "android/support/", the internal-name prefix the class would carry in its constant pool. The
     * first hit returns true; an AAR without classes.jar gives false.
     */
    static boolean usesSupportLibrary(Path aar) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry entry = zip.getEntry("classes.jar");
            if (entry == null) return false;
            Path tmp = Files.createTempFile("classes", ".jar");
            try (InputStream in = zip.getInputStream(entry)) {
                Files.copy(in, tmp, StandardCopyOption.REPLACE_EXISTING);
            }
            try (ZipFile jar = new ZipFile(tmp.toFile())) {
                byte[] marker = "android/support/".getBytes(StandardCharsets.ISO_8859_1);
                for (ZipEntry e : Collections.list(jar.entries())) {
                    if (!e.getName().endsWith(".class")) continue;
                    try (InputStream in = jar.getInputStream(e)) {
                        if (indexOf(in.readAllBytes(), marker) >= 0) return true;
                    }
                }
            } finally {
                Files.delete(tmp);
            }
        }
        return false;
    }

    /**
     * Naive byte search returning the first match offset or -1; when marker is longer than data
     * the loop never runs and -1 is returned.
     */
    static int indexOf(byte[] data, byte[] marker) {
        outer:
        for (int i = 0; i <= data.length - marker.length; i++) {
            for (int j = 0; j < marker.length; j++) if (data[i + j] != marker[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * An existing output is returned as is, so each input is jetified at most once per target
     * directory.
     */
    static Path jetify(Path in, Path out) {
        if (Files.exists(out)) return out;
        out.getParent().toFile().mkdirs();
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null);
        processor.transform2(Set.of(new FileMapping(in.toFile(), out.toFile())), true, false);
        return out;
    }

    /**
     * Directories and the jar manifest are skipped, parent directories are created as needed, and
     * an entry whose normalized path leaves dest (for example through "../") is skipped rather
     * than written.
     */
    static void unzip(Path zipFile, Path dest) throws IOException {
        try (ZipFile zip = new ZipFile(zipFile.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                Path p = dest.resolve(e.getName()).normalize();
                if (!p.startsWith(dest)) continue;
                Files.createDirectories(p.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Takes the first package="..." attribute in the raw manifest text and throws IOException when
     * there is none.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * -m with -J writes R.java under package directories in generated-sources/r, and -F writes the
     * linked resources to tools/resources.ap_, the file named in the Robolectric config. The app's
     * own res is given first, then each library res in unpack order.
     */
    static void aapt(Path base, Path target, List<Path> resDirs, List<String> packages) throws Exception {
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK_RES,
                "-J", rDir.toString(), "-F", target.resolve("tools/resources.ap_").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.add("-S");
        cmd.add(base.resolve("src/main/res").toString());
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // The set drops duplicate library packages and the app package, whose R class aapt already
        // generates from the manifest; {"a.b", "c.d"} is passed as "a.b:c.d", in HashSet order.
        Set<String> extra = new HashSet<>(packages);
        extra.remove("com.evvania.job");
        if (!extra.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", extra));
        }
        // inheritIO sends aapt's output to the Maven log; a non-zero exit throws and stops the
        // build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /** ARouter's annotation processor and its libraries in one jar, the processor jetified. */
    static void processorJar(Path tools) throws Exception {
        Path jar = tools.resolve("arouter-processor.jar");
        // An existing jar is reused; delete it to pick up different library versions.
        if (Files.exists(jar)) return;
        Set<String> seen = new HashSet<>();
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(jar))) {
            for (String prefix : PROCESSOR_JARS) {
                Path path = null;
                // The name must be the prefix, a hyphen and a digit, so arouter-compiler-1.5.2.jar
                // matches "arouter-compiler" but arouter-annotation does not; when several entries
                // match, the last one on the class path is used.
                for (String s : System.getProperty("java.class.path").split(File.pathSeparator)) {
                    if (Path.of(s).getFileName().toString().matches(Pattern.quote(prefix) + "-[0-9].*\\.jar")) path = Path.of(s);
                }
                if (path == null) throw new IOException(prefix + " is not on the build tool's class path");
                if (prefix.equals("arouter-compiler")) path = jetify(path, tools.resolve("arouter-compiler-jetified.jar"));
                try (ZipFile zip = new ZipFile(path.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        // seen keeps only the first entry of each name across all jars, so a later
                        // duplicate is skipped instead of making putNextEntry fail.
                        if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF") || !seen.add(e.getName())) continue;
                        out.putNextEntry(new ZipEntry(e.getName()));
                        try (InputStream in = zip.getInputStream(e)) {
                            in.transferTo(out);
                        }
                        out.closeEntry();
                    }
                }
            }
        }
    }

    /**
     * Files.list throws when the routes directory is missing, so this step expects the ARouter
     * index classes to be in target/classes.
     */
    static void register(Path classes) throws IOException {
        Path center = classes.resolve("com/alibaba/android/arouter/core/LogisticsCenter.class");
        Path routes = classes.resolve("com/alibaba/android/arouter/routes");
        List<String> index = new ArrayList<>();
        try (Stream<Path> s = Files.list(routes)) {
            // Keeps only index class files such as ARouter$$Root$$app.class, sorts them for a
            // stable order, and turns each into a dotted class name:
            // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
            s.map(p -> p.getFileName().toString())
                    .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class"))
                    .sorted()
                    .forEach(n -> index.add("com.alibaba.android.arouter.routes." + n.replace(".class", "")));
        }
        ClassNode node = new ClassNode();
        // The class is read with flags 0 and later written with ClassWriter(0), so the existing
        // max stack, locals and frames are kept as read rather than recomputed.
        new ClassReader(Files.readAllBytes(center)).accept(node, 0);
        for (MethodNode m : node.methods) {
            if (!m.name.equals("loadRouterMap")) continue;
            // drop what an earlier run inserted, so the list always matches the classes there now
            for (var insn : m.instructions.toArray()) {
                // Each call named register is removed together with the instruction just before
                // it, the LDC that pushed its class name in the pair this method inserts.
                if (insn instanceof MethodInsnNode && ((MethodInsnNode) insn).name.equals("register")) {
                    m.instructions.remove(insn.getPrevious());
                    m.instructions.remove(insn);
                }
            }
            InsnList calls = new InsnList();
            for (String name : index) {
                calls.add(new LdcInsnNode(name));
                // Each pair pushes one index class name and calls the static register(String) on
                // the class being edited, node.name.
                calls.add(new MethodInsnNode(Opcodes.INVOKESTATIC, node.name, "register", "(Ljava/lang/String;)V", false));
            }
            // after "registerByPlugin = false", as the Gradle plugin places them
            for (var insn : m.instructions.toArray()) {
                // The whole list goes in right after the first PUTSTATIC of the method; a method
                // without one gets no calls.
                if (insn.getOpcode() == Opcodes.PUTSTATIC) {
                    m.instructions.insert(insn, calls);
                    break;
                }
            }
        }
        ClassWriter writer = new ClassWriter(0);
        node.accept(writer);
        // The edited class replaces the compiled file in place, so later packaging picks up the
        // registered routes.
        Files.write(center, writer.toByteArray());
    }
}
