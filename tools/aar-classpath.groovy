// Runs inside Maven (gmavenplus execute, phase generate-sources, dependencies already resolved).
// 1. For every resolved artifact of type "aar": unzip classes.jar, res/, AndroidManifest.xml,
//    libs/*.jar into target/aar/<g>_<a>_<v>/, then point the artifact's file at classes.jar and
//    give it an artifact handler with addedToClasspath=true.  MavenProject.getCompileClasspathElements()
//    (kotlin-maven-plugin, maven-compiler-plugin) and Surefire's test class path both read
//    artifact.getFile() of every artifact whose handler isAddedToClasspath(), so the AARs' classes
//    now appear on all of them.
// 2. Run Debian's aapt over all AAR res/ dirs: R.java for every AAR package (--extra-packages) into
//    target/generated-sources/aar-r (added as a compile source root), and a binary resource APK
//    for Robolectric, plus com/android/tools/test_config.properties on the test class path.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.util.jar.JarOutputStream

def build = new File(project.build.directory)
def out = new File(build, 'aar'); out.mkdirs()
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'aar'
handler.language = 'java'
def resDirs = []; def pkgs = [] as LinkedHashSet; def libJars = []
long t0 = System.currentTimeMillis()
// Debian's aapt is AAPT1 (Android 10): rewrite the AAPT2-only spellings found in newer AARs.
def NEW_ANDROID_ATTRS = (project.properties['aapt.strip.attrs'] ?: 'lStar').split(',')*.trim()
def fixRes = { File res ->
  if (!res.isDirectory()) return
  res.eachFileRecurse { f ->
    if (!f.name.endsWith('.xml') || !f.parentFile.name.startsWith('values')) return
    def t = f.text
    def u = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
             .replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item name="$1" type="id"/>')
    // framework attrs newer than the Android 10 framework-res.apk that aapt links against
    NEW_ANDROID_ATTRS.each { at ->
      u = u.replaceAll(/<attr name="android:${at}"\s*\/>/, '')
           .replaceAll(/(?s)<item name="android:${at}">.*?<\/item>/, '')
    }
    if (u != t) f.text = u
  }
}
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  def dir = new File(out, "${a.groupId}_${a.artifactId}_${a.version}")
  def stamp = new File(dir, '.done')
  if (!stamp.exists()) {
    dir.mkdirs()
    new ZipFile(a.file).withCloseable { z ->
      z.entries().each { e ->
        if (e.directory) return
        def n = e.name
        if (n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' || n.startsWith('res/') ||
            (n.startsWith('libs/') && n.endsWith('.jar'))) {
          def f = new File(dir, n); f.parentFile.mkdirs()
          z.getInputStream(e).withCloseable { i -> f.withOutputStream { o -> o << i } }
        }
      }
    }
    fixRes(new File(dir, 'res'))
    stamp.text = a.file.path
  }
  def cj = new File(dir, 'classes.jar')
  if (!cj.exists()) { new JarOutputStream(new FileOutputStream(cj)).close() }
  a.file = cj
  a.artifactHandler = handler
  def libs = new File(dir, 'libs')
  if (libs.isDirectory()) libs.eachFileMatch(~/.*\.jar/) { libJars << it }
  def res = new File(dir, 'res')
  if (res.isDirectory() && res.list().length > 0) resDirs << res
  def mf = new File(dir, 'AndroidManifest.xml')
  if (mf.exists()) {
    def m = (mf.text =~ /package="([^"]+)"/)
    if (m.find()) pkgs << m.group(1)
  }
}
// AAR-embedded libs/*.jar (e.g. emoji2's repackaged.jar): add them as extra resolved artifacts
if (libJars) {
  def jarHandler = new DefaultArtifactHandler('jar'); jarHandler.addedToClasspath = true; jarHandler.language = 'java'
  def extra = libJars.collect { f ->
    def d = f.parentFile.parentFile.name.split('_')
    def x = new org.apache.maven.artifact.DefaultArtifact(d[0], d[1] + '--' + f.name - '.jar', d[2], 'compile', 'jar', null, jarHandler)
    x.file = f; x.resolved = true; x
  }
  project.resolvedArtifacts = new LinkedHashSet(project.artifacts + extra)
  log.info("aar: added ${extra.size()} AAR libs/*.jar to the class path")
}
log.info("aar: ${project.artifacts.count { it.type == 'aar' }} AARs unpacked in ${System.currentTimeMillis() - t0} ms, ${resDirs.size()} with res/")

// ---- resources -------------------------------------------------------------------------
def appPkg = project.properties['android.package'] ?: 'com.beltetro'
def rOut = new File(build, 'generated-sources/aar-r')
def apk = new File(out, 'resources.ap_')
def manifest = new File(out, 'AndroidManifest.xml')
def appManifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def appRes = new File(project.basedir, 'src/main/res')
manifest.text = appManifest.exists() ? appManifest.text : """<?xml version="1.0" encoding="utf-8"?>
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="${appPkg}">
  <uses-sdk android:minSdkVersion="24" android:targetSdkVersion="35"/>
  <application/>
</manifest>
"""
def stampR = new File(out, '.r.done')
// the app's own res/ comes first, so that it wins over the libraries' resources of the same name
if (appRes.isDirectory()) resDirs.add(0, appRes)
def key = resDirs.collect { it.path }.join('\n') + '\n' + manifest.text
if (appRes.isDirectory()) appRes.eachFileRecurse { key += "\n${it.path}:${it.lastModified()}:${it.length()}" }
if (!stampR.exists() || stampR.text != key) {
  rOut.deleteDir(); rOut.mkdirs()
  def cmd = [project.properties['aapt'] ?: 'aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
             '-M', manifest.path, '-I', (session.userProperties['android.framework.res'] ?: project.properties['android.framework.res']),
             '-J', rOut.path, '-F', apk.path, '--min-sdk-version', '24', '--target-sdk-version', '35']
  pkgs.remove(appPkg)
  if (pkgs) { cmd += ['--extra-packages', pkgs.join(':')] }
  resDirs.each { cmd += ['-S', it.path] }
  long t1 = System.currentTimeMillis()
  def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
  def text = p.inputStream.text
  int rc = p.waitFor()
  new File(out, 'aapt.log').text = cmd.join(' ') + '\n' + text
  if (rc != 0) throw new RuntimeException("aapt failed (${rc}), see ${out}/aapt.log:\n" + text.take(4000))
  // the app's own R.java is committed in src/main/java; drop the generated one
  new File(rOut, appPkg.replace('.', '/') + '/R.java').delete()
  stampR.text = key
  log.info("aapt: R for ${pkgs.size()} packages + ${apk.name} in ${System.currentTimeMillis() - t1} ms")
}
project.addCompileSourceRoot(rOut.path)

// Robolectric (binary resources mode) reads this from the test class path.
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${apk.path}
android_merged_assets=${new File(out, 'assets').path}
android_custom_package=${appPkg}
"""

// for tools run outside Maven (javac alone, kotlinc alone, IDE): the effective compile class path
new File(out, 'compile-classpath.txt').text = project.compileClasspathElements.join(File.pathSeparator)
new File(out, 'test-classpath.txt').text = project.testClasspathElements.join(File.pathSeparator)
