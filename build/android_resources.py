#!/usr/bin/env python3
"""Build step: unpacks the AARs that Maven resolved, rewrites their resources into what Debian's
aapt (v1, API 29) accepts, runs aapt for the app's R class and resource apk, writes the library R
classes from each AAR's R.txt with the app's values, compiles them, and writes the file through
which Robolectric finds the manifest and the resource apk."""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = sys.argv[1]
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
# The payment module's own package, whose classes name R unqualified.
EXTRA_PACKAGES = ["com.torvinix.android"]
APP_RES = os.path.join(ROOT, "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")
CLASSES = os.path.join(TARGET, "classes")
TEST_CLASSES = os.path.join(TARGET, "test-classes")
AARS = os.path.join(TARGET, "aar")
R_SOURCES = os.path.join(TARGET, "generated-sources/r")
RES_APK = os.path.join(TARGET, "resources.ap_")


def read_paths(name):
    with open(os.path.join(TARGET, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(AARS, name)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs/*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/versions/")])
    return out


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)


def fix_res(res):
    """Rewrites one AAR's res folder in place; folders for API 30 and up are dropped."""
    for d in os.listdir(res):
        if re.search(r"-v3\d", d):
            shutil.rmtree(os.path.join(res, d))
    files = glob.glob(os.path.join(res, "*/*.xml"))
    macros = {}
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value.strip()
    for f in files:
        folder = os.path.basename(os.path.dirname(f))
        text = open(f, encoding="utf-8").read()
        new = fix_values(text, macros) if folder.startswith("values") else expand_macros(text, macros)
        if folder.startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def framework_extras(res_dirs):
    """Builds a small package named android with the public resources of API 30 and up that the
    AARs name and Debian's framework-res lacks, under their ids in android-all's android.R."""
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    have = set(re.findall(r"spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)", dump))
    wanted = set()
    for f in [f for res in res_dirs for f in glob.glob(os.path.join(res, "*/*.xml"))]:
        text = open(f, encoding="utf-8").read()
        for pattern in (r'<attr name="android:(\w+)"', r'<item name="android:(\w+)"', r'\?android:(?:attr/)?(\w+)',
                        r'\sandroid:(\w+)='):
            wanted.update("attr/" + n for n in re.findall(pattern, text))
        wanted.update(t + "/" + n for t, n in re.findall(r"@android:([a-z]+)/(\w+)", text))
    missing = sorted(wanted - have)
    if not missing:
        return []
    android_all = read_paths("android-all.txt")[0]
    classes = sorted({"android.R$" + m.split("/")[0] for m in missing})
    ids = {}
    kind = None
    for line in subprocess.run(["javap", "-constants", "-classpath", android_all] + classes,
                               capture_output=True, text=True, check=True).stdout.splitlines():
        m = re.match(r".*class android\.R\$(\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static final int (\w+) = (-?\d+);", line)
        if m:
            ids[kind + "/" + m.group(1)] = int(m.group(2))
    out = os.path.join(TARGET, "android-extras")
    os.makedirs(os.path.join(out, "res/values"), exist_ok=True)
    with open(os.path.join(out, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(out, "res/values/values.xml"), "w") as f:
        f.write("<resources>\n")
        for m in missing:
            kind, name = m.split("/")
            f.write(f'  <attr name="{name}"/>\n' if kind == "attr" else f'  <item type="{kind}" name="{name}">0</item>\n')
            f.write(f'  <public type="{kind}" name="{name}" id="0x{ids[m]:08x}"/>\n')
        f.write("</resources>\n")
    apk = os.path.join(out, "android-extras.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(out, "AndroidManifest.xml"), "-S",
                    os.path.join(out, "res"), "-I", FRAMEWORK, "-F", apk], check=True)
    return ["-I", apk]


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)


def app_r_names(r_java):
    """Maps each R type of the app to the names it holds."""
    names, kind = {}, None
    for line in open(r_java, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = names.setdefault(m.group(1), set())
            continue
        m = re.match(r"\s*public static final int(?:\[\])? (\w+)", line)
        if m and kind is not None:
            kind.add(m.group(1))
    return names


def write_library_r(package, r_txt, names, app_package):
    """A library R class whose fields take the app's values, as a merged build gives them."""
    types = {}
    for line in open(r_txt, encoding="utf-8"):
        parts = line.split()
        if len(parts) >= 3 and parts[2] in names.get(parts[1], ()):
            types.setdefault(parts[1], []).append((parts[0], parts[2]))
    out = os.path.join(R_SOURCES, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for kind, fields in types.items():
            f.write(f"  public static final class {kind} {{\n")
            for java_type, name in fields:
                f.write(f"    public static final {java_type} {name} = {app_package}.R.{kind}.{name};\n")
            f.write("  }\n")
        f.write("}\n")
    return out


def main():
    main_aars = read_paths("aars-main.txt")
    test_aars = [a for a in read_paths("aars-test.txt") if a not in main_aars]
    shutil.rmtree(AARS, ignore_errors=True)
    shutil.rmtree(R_SOURCES, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(TEST_CLASSES, exist_ok=True)
    unpacked = [unpack(a, CLASSES) for a in main_aars]
    for a in test_aars:
        unpack(a, TEST_CLASSES)

    res_dirs = []
    for out in unpacked:
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            fix_res(res)
            res_dirs.append(res)

    app_package = package_of(MANIFEST)
    os.makedirs(R_SOURCES, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
               "-S", APP_RES] + framework_extras(res_dirs)
    for res in res_dirs:
        command += ["-S", res]
    if os.path.isdir(ASSETS):
        command += ["-A", ASSETS]
    command += ["--extra-packages", ":".join(EXTRA_PACKAGES), "-J", R_SOURCES, "-F", RES_APK]
    subprocess.run(command, check=True)

    app_r = os.path.join(R_SOURCES, app_package.replace(".", "/"), "R.java")
    names = app_r_names(app_r)
    sources = [app_r] + [os.path.join(R_SOURCES, p.replace(".", "/"), "R.java") for p in EXTRA_PACKAGES]
    packages = {app_package, *EXTRA_PACKAGES}
    for out in unpacked:
        r_txt, manifest = os.path.join(out, "R.txt"), os.path.join(out, "AndroidManifest.xml")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) and os.path.exists(manifest):
            package = package_of(manifest)
            if package not in packages:
                packages.add(package)
                sources.append(write_library_r(package, r_txt, names, app_package))
    subprocess.run(["javac", "-nowarn", "-d", CLASSES] + sources, check=True)

    config = os.path.join(TEST_CLASSES, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={RES_APK}\n"
                f"android_custom_package={app_package}\n")


if __name__ == "__main__":
    main()
