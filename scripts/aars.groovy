// Runs in `initialize` (gmavenplus execute, which resolves TEST scope first).
// 1) unpacks every resolved dependency of type aar (direct + transitive) into target/aars/<g>-<a>-<v>/
// 2) re-points that Artifact at its classes.jar and marks it as a classpath entry, so
//    kotlin-maven-plugin, maven-compiler-plugin and surefire all see it (same Artifact objects are
//    reused for the rest of this Maven run: Maven resolves dependencies once per project)
// 3) writes target/aars/libs.txt : "<unpackedDir>\t<manifest package>" in resolution order
//    (for aapt -S order and --extra-packages)
// 4) adds target/generated-sources/r as a compile source root (aapt writes R.java there)
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def target = new File(project.build.directory)
def outRoot = new File(target, "aars")
outRoot.mkdirs()
def handler = new DefaultArtifactHandler("jar")
handler.extension = "jar"; handler.language = "java"; handler.addedToClasspath = true
def lines = []
def extraJars = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def aar = a.file
    if (aar == null || !aar.name.endsWith('.aar')) { // already re-pointed (second execution)
        return
    }
    def dir = new File(outRoot, "${a.groupId}-${a.artifactId}-${a.baseVersion}")
    def stamp = new File(dir, ".unpacked")
    if (!stamp.exists() || stamp.lastModified() < aar.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(aar).withCloseable { zf ->
            zf.entries().each { e ->
                def f = new File(dir, e.name)
                if (!f.canonicalPath.startsWith(dir.canonicalPath)) return
                if (e.directory) { f.mkdirs(); return }
                f.parentFile.mkdirs()
                f.withOutputStream { os -> zf.getInputStream(e).withCloseable { os << it } }
            }
        }
        stamp.text = aar.path
    }
    def classesJar = new File(dir, "classes.jar")
    if (!classesJar.exists()) { // e.g. resource-only aars: give an empty jar
        new java.util.zip.ZipOutputStream(new FileOutputStream(classesJar)).close()
    }
    def libsDir = new File(dir, "libs")
    if (libsDir.isDirectory()) libsDir.eachFileMatch(~/.*\.jar/) { extraJars << it }
    a.file = classesJar
    a.artifactHandler = handler
    def pkg = ""
    def mf = new File(dir, "AndroidManifest.xml")
    if (mf.exists()) { def m = (mf.text =~ /(?s)<manifest[^>]*?\bpackage\s*=\s*"([^"]+)"/); if (m.find()) pkg = m.group(1) }
    lines << "${dir.path}\t${pkg}"
}
if (extraJars) { log.warn("aar libs/*.jar not put on classpath: " + extraJars) }
new File(outRoot, "libs.txt").text = lines.join("\n") + "\n"
def rDir = new File(target, "generated-sources/r")
rDir.mkdirs()
project.addCompileSourceRoot(rDir.path)
project.addCompileSourceRoot(new File(project.basedir, "stubs").path)
log.info("aars: ${lines.size()} AARs unpacked and put on the classpath as classes.jar")
