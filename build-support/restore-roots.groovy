// Runs in gmavenplus-plugin:execute at generate-resources, after kapt (process-sources): kapt compiled
// target/kapt-src alone (android-prepare.groovy); the compilers get every source root back, with kapt's output.
def full = project.properties.getProperty('android.fullSourceRoots').split(File.pathSeparator) as List
def kaptOut = project.compileSourceRoots.findAll { it.contains('generated-sources' + File.separator + 'kapt') }
project.compileSourceRoots.clear()
(full + kaptOut).unique().each { project.addCompileSourceRoot(it) }
log.info("restore-roots: ${project.compileSourceRoots.size()} source roots")
