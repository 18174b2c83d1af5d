// Runs in gmavenplus-plugin:execute at generate-sources (dependencies are resolved by then).
// 1. unpacks every AAR on the (test) class path into target/aars/,
// 2. swaps each AAR artifact for its classes.jar (+ libs/*.jar) so that kotlinc, javac and surefire see them,
//    and promotes runtime-scoped artifacts to compile (Android POMs put API dependencies in runtime scope),
// 3. runs aapt (v1) over src/main/res + the AARs' res folders: R.java for the app and every library
//    package that has resources, plus a binary resources apk for Robolectric,
// 4. writes com/android/tools/test_config.properties for Robolectric,
// 5. copies the source roots (src/main/java, stubs) to target/build-src without the files of the pom's
//    out-of-build list (android.outOfBuild), and compiles that copy instead,
// 6. writes BuildConfig, and gives kapt (Room) only the Room sources it needs (target/kapt-src).
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def p = project.properties
def buildDir = new File(project.build.directory)
def aarRoot = new File(buildDir, 'aars')
def genR = new File(buildDir, 'generated-sources/r')
def resApk = new File(buildDir, 'resources.ap_')
def manifest = new File(project.basedir, p['android.manifest'] ?: 'src/main/AndroidManifest.xml')
def appRes = new File(project.basedir, 'src/main/res')
def appAssets = new File(project.basedir, 'src/main/assets')
def appPackage = p['android.package']
def aapt = p['aapt.executable'] ?: 'aapt'
def frameworkRes = p['android.framework.res']

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            def out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad entry ${e.name}")
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { os -> os << ins } }
        }
    }
}

// aapt v1 (Android 10, linking against API 29 framework-res) predates several things modern AARs use.
// Rewrite an unpacked AAR's res/ once, in place (it is our own copy under target/aars):
//  * <id name="x"/>                    -> <item type="id" name="x"/>       (aapt1: "Found tag id where item is expected")
//  * <macro name="m">v</macro>           -> removed, every @macro/m inlined as v   (aapt1 has no macros)
//  * <attr format=".." name="android:x"/> in a styleable -> format dropped   ("Attribute android:x has already been defined")
//  * <attr name="android:lStar"/> etc. -> removed: API 30+ framework attributes are unknown to API 29's framework-res
//  * <dimen name="d">30%</dimen>        -> <item type="dimen" format="fraction">  ("Fraction types not allowed")
//  * "@id/x" in layouts etc.            -> "@+id/x" (aapt1 rejects a reference to an id declared further down)
//  * res/*-v30 .. -v36 folders           -> removed (they rely on API 30+ framework resources; the lower-version
//                                          variants are used instead, also on SDK 35 under Robolectric)
def newerFrameworkAttrs = ['lStar']
def sanitizeRes = { File res ->
    res.listFiles().findAll { it.isDirectory() && (it.name =~ /-v(\d+)(-|$)/).with { m -> m.find() && (m.group(1) as int) >= 30 } }
            .each { it.deleteDir() }
    def macros = [:]
    res.listFiles().findAll { it.isDirectory() && it.name.startsWith('values') }.each { dir ->
        dir.listFiles().findAll { it.name.endsWith('.xml') }.each { f ->
            def t = f.getText('UTF-8')
            def o = t
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            def mm = (t =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/)
            while (mm.find()) macros[mm.group(1)] = mm.group(2).trim()
            t = t.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
            t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
            t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*\/>/, '<attr name="$1"/>')
            newerFrameworkAttrs.each { a -> t = t.replaceAll(/\s*<attr\s+name="android:${a}"\s*\/>/, '') }
            t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            if (t != o) f.write(t, 'UTF-8')
        }
    }
    if (macros) {
        def resolveMacro
        resolveMacro = { String v, int depth -> (depth < 10 && v.startsWith('@macro/')) ? resolveMacro(macros[v.substring(7)] ?: v, depth + 1) : v }
        res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (!f.name.endsWith('.xml')) return
            def t = f.getText('UTF-8')
            if (!t.contains('@macro/')) return
            f.write(t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> resolveMacro('@macro/' + name, 0) }, 'UTF-8')
        }
    }
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml') || f.parentFile.name.startsWith('values')) return
        def t = f.getText('UTF-8')
        def o = t
        newerFrameworkAttrs.each { a -> t = t.replaceAll(/\s+android:${a}="[^"]*"/, '') }
        t = t.replace('"@id/', '"@+id/')
        if (t != o) f.write(t, 'UTF-8')
    }
}

// ---------------------------------------------------------------- 1 + 2: AARs -> class path
def libraries = []          // AARs with resources, in class-path order: [name, pkg, res, rTxt]
def rLibraries = []         // AARs with a non-empty R.txt (their code may read their R class, even without res/)
def extraArtifacts = []
def artifacts = new ArrayList(project.artifacts)
artifacts.each { a ->
    if (a.scope == 'runtime') a.scope = 'compile'
    if (a.type != 'aar') return
    def dest = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    def marker = new File(dest, '.unpacked')
    def stamp = "${a.file.length()}:${a.file.lastModified()}"
    if (!marker.exists() || marker.text != stamp) {
        dest.deleteDir(); dest.mkdirs()
        unzip(a.file, dest)
        if (new File(dest, 'res').isDirectory()) sanitizeRes(new File(dest, 'res'))
        marker.text = stamp
    }
    def classes = new File(dest, 'classes.jar')
    if (!classes.exists()) {             // an AAR without code: give the class path an empty jar
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = jarHandler
    new File(dest, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { lib ->
        def x = new DefaultArtifact(a.groupId, "${a.artifactId}__${lib.name - '.jar'}", a.version, a.scope, 'jar', null, jarHandler)
        x.file = lib
        extraArtifacts << x
    }
    def pkg = null
    def mf = new File(dest, 'AndroidManifest.xml')
    if (mf.exists()) { def m = (mf.text =~ /package\s*=\s*"([^"]+)"/); if (m.find()) pkg = m.group(1) }
    def res = new File(dest, 'res')
    def hasRes = res.isDirectory() && res.listFiles().any { d -> d.isDirectory() && d.list().length > 0 }
    def rTxt = new File(dest, 'R.txt')
    def lib = [name: "${a.groupId}:${a.artifactId}:${a.version}", pkg: pkg, res: res, rTxt: rTxt]
    if (hasRes) libraries << lib
    if (pkg && rTxt.length() > 0) rLibraries << lib
}
project.artifacts.addAll(extraArtifacts)
log.info("android-prepare: ${artifacts.count { it.type == 'aar' }} AARs on the class path, ${extraArtifacts.size()} libs/*.jar, ${libraries.size()} with resources")

// ---------------------------------------------------------------- 3: aapt
// aapt writes the app's R.java and R.txt (final ids). Each library gets an R class with only the symbols
// of its own R.txt (as AGP does), valued from the app's R.txt: aapt's --extra-packages would write the
// full R class (every resource of every library) once per package: 255 MB of Java for 82 packages.
// Libraries whose AAR has no R.txt fall back to --extra-packages.
genR.deleteDir(); genR.mkdirs()
def withRTxt = rLibraries.findAll { it.pkg != appPackage }
def extraPackages = (libraries.findAll { it.pkg && it.pkg != appPackage && !it.rTxt.exists() }.collect { it.pkg } as LinkedHashSet) -
        (withRTxt.collect { it.pkg } as Set)
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path, '-I', frameworkRes,
           '-J', genR.path, '-F', resApk.path,
           '--min-sdk-version', p['android.minSdk'], '--target-sdk-version', p['android.targetSdk'],
           '--output-text-symbols', buildDir.path]
if (extraPackages) cmd += ['--extra-packages', extraPackages.join(':')]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
libraries.each { cmd += ['-S', it.res.path] }
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
log.info("android-prepare: aapt over ${libraries.size() + 1} res folders")
new File(buildDir, 'aapt-command.txt').text = cmd.join('\n')
def proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
def out = proc.inputStream.text
proc.waitFor()
new File(buildDir, 'aapt-output.txt').text = out
if (proc.exitValue() != 0) {
    log.error(out.readLines().take(60).join('\n'))
    throw new org.apache.maven.plugin.MojoExecutionException("aapt failed (exit ${proc.exitValue()}), see target/aapt-output.txt")
}

// final ids from the app's R.txt: "int drawable foo 0x7f..", "int[] styleable Foo { 0x.., 0x.. }", "int styleable Foo_bar 3"
def finalIds = [:]
new File(buildDir, 'R.txt').eachLine('UTF-8') { line ->
    def f = line.split(' ', 4)
    if (f.length == 4) finalIds[f[1] + '/' + f[2]] = f[3]
}
def missing = 0
def byPackage = withRTxt.groupBy { it.pkg }      // several AARs may share a package: one R with the union
byPackage.each { pkg, libs ->
    def byType = new TreeMap<String, Map<String, String>>()
    libs.each { lib ->
        lib.rTxt.eachLine('UTF-8') { line ->
            def f = line.split(' ', 4)
            if (f.length != 4) return
            def (javaType, resType, name, value) = f
            def v = finalIds[resType + '/' + name]
            if (v == null) { missing++; v = javaType == 'int[]' ? '{ }' : '0' }
            byType.computeIfAbsent(resType) { new TreeMap<String, String>() }.putIfAbsent(name, "    public static ${javaType} ${name} = ${v};".toString())
        }
    }
    def src = new StringBuilder("/* generated by build-support/android-prepare.groovy from the R.txt of ${libs*.name.join(', ')} */\n")
    src << "package ${pkg};\n\npublic final class R {\n  private R() {}\n"
    byType.each { type, fields ->
        src << "  public static final class ${type} {\n    private ${type}() {}\n" << fields.values().join('\n') << "\n  }\n"
    }
    src << "}\n"
    def out2 = new File(genR, pkg.replace('.', '/') + '/R.java')
    out2.parentFile.mkdirs()
    out2.setText(src.toString(), 'UTF-8')
}
log.info("android-prepare: R for ${appPackage}, ${byPackage.size()} library packages from their R.txt" +
        (extraPackages ? ", ${extraPackages.size()} via --extra-packages" : '') +
        (missing ? " (${missing} library symbols not in the merged resources, set to 0)" : ''))
project.addCompileSourceRoot(genR.path)

// ---------------------------------------------------------------- 4: Robolectric's build-system properties
def testOut = new File(project.build.testOutputDirectory, 'com/android/tools')
testOut.mkdirs()
new File(testOut, 'test_config.properties').withWriter('UTF-8') { w ->
    def props = new Properties()
    props.setProperty('android_merged_manifest', manifest.absolutePath)
    props.setProperty('android_resource_apk', resApk.absolutePath)
    props.setProperty('android_custom_package', appPackage)
    props.store(w, 'written by build-support/android-prepare.groovy')
}

// ---------------------------------------------------------------- 5: the out-of-build list
def outOfBuild = (p['android.outOfBuild'] ?: '').split(/\s+/).findAll { it } as Set
def buildSrc = new File(buildDir, 'build-src')
buildSrc.deleteDir()
def roots = ['src/main/java', 'stubs']
project.compileSourceRoots.removeAll { r -> roots.any { new File(project.basedir, it).canonicalPath == new File(r).canonicalPath } }
def kept = 0
roots.each { root ->
    def src = new File(project.basedir, root)
    if (!src.isDirectory()) return
    def dest = new File(buildSrc, root.replace('/', '_'))
    src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = project.basedir.toPath().relativize(f.toPath()).toString().replace(File.separator, '/')
        if (rel in outOfBuild) return
        def copy = new File(dest, src.toPath().relativize(f.toPath()).toString())
        copy.parentFile.mkdirs()
        java.nio.file.Files.copy(f.toPath(), copy.toPath())
        kept++
    }
    project.addCompileSourceRoot(dest.path)
}
def stale = outOfBuild.findAll { !new File(project.basedir, it).exists() }
if (stale) log.warn("android-prepare: out-of-build entries with no file: ${stale}")
log.info("android-prepare: ${kept} source files in the build, ${outOfBuild.size()} out of it")

// ---------------------------------------------------------------- 6: BuildConfig; kapt's own sources (Room only)
def buildConfig = new File(buildDir, "generated-sources/buildconfig/${appPackage.replace('.', '/')}/BuildConfig.java")
buildConfig.parentFile.mkdirs()
def mfText = manifest.getText('UTF-8')
def versionCode = (mfText =~ /android:versionCode="(\d+)"/).with { it.find() ? it.group(1) : '1' }
def versionName = (mfText =~ /android:versionName="([^"]+)"/).with { it.find() ? it.group(1) : '1.0' }
buildConfig.setText("""/* generated by build-support/android-prepare.groovy from the manifest */
package ${appPackage};

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "${appPackage}";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = ${versionCode};
  public static final String VERSION_NAME = "${versionName}";
}
""", 'UTF-8')
project.addCompileSourceRoot(new File(buildDir, 'generated-sources/buildconfig').path)
def kaptSrc = new File(buildDir, 'kapt-src')
kaptSrc.deleteDir()
def kaptRoots = (p['android.kaptSources'] ?: '').split(/\s+/).findAll { it }
kaptRoots.each { path ->
    def from = new File(project.basedir, path)
    if (!from.exists()) return
    def base = ['src/main/java/', 'stubs/'].find { path.startsWith(it) }
    def copyOne = { File f ->
        def rel = project.basedir.toPath().relativize(f.toPath()).toString().replace(File.separator, '/')
        if (rel in outOfBuild) return
        def to = new File(kaptSrc, rel.substring(base.length()))
        to.parentFile.mkdirs()
        java.nio.file.Files.copy(f.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING)
    }
    if (from.isDirectory()) from.eachFileRecurse(groovy.io.FileType.FILES) { copyOne(it) } else copyOne(from)
}
def bcCopy = new File(kaptSrc, "${appPackage.replace('.', '/')}/BuildConfig.java")
bcCopy.parentFile.mkdirs()
bcCopy.text = buildConfig.text
// kapt (process-sources) sees kapt-src alone; build-support/restore-roots.groovy (generate-resources) puts the rest back
project.properties.setProperty('android.fullSourceRoots', project.compileSourceRoots.join(File.pathSeparator))
project.compileSourceRoots.clear()
project.addCompileSourceRoot(kaptSrc.path)
