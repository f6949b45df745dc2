#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources.

Unpacks the classes of the AARs that maven-dependency-plugin copied to target/aars, compiles their
resources and the app's with aapt2, links them against the framework with the ids of the two
committed R.java files pinned, writes an R class for each library package and the config that
Robolectric reads the linked resources from.

Usage: android_build.py FRAMEWORK_RES_APK (run from the project root)
"""
import os
import re
import subprocess
import sys
import zipfile

ANDROID_JAR = sys.argv[1]
TARGET = "target"
APP_PACKAGE = "com.tr.bi.ankabinayonetimi"
OWN_R_FILES = ["src/main/java/com/tr/bi/ankabinayonetimi/R.java",
               "src/main/java/com/belvabex/ucdemirwebview/R.java"]
OWN_PACKAGES = {APP_PACKAGE, "com.belvabex.ucdemirwebview"}
MANIFEST = "src/main/AndroidManifest.xml"


def run(*args):
    subprocess.run(args, check=True)


def unpack_classes(aar, dest):
    """Extracts classes.jar and libs/*.jar of an AAR into dest; returns the AAR's folder."""
    folder = os.path.join(TARGET, "aar-unpacked", os.path.basename(aar)[:-4])
    if not os.path.isdir(folder):
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
    jars = [os.path.join(folder, "classes.jar")]
    libs = os.path.join(folder, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(dest)
    return folder


def read_symbols(path):
    """Reads an aapt2 R.txt: {(type, name): value}, the value an int or a list of ints."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) < 4:
                continue
            kind, rtype, name, value = parts
            if kind == "int[]":
                symbols[(rtype, name)] = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
            else:
                symbols[(rtype, name)] = int(value.strip(), 0)
    return symbols


def committed_ids():
    """The int fields of the committed R.java files: {(type, field): id}, styleables aside."""
    ids = {}
    for path in OWN_R_FILES:
        rtype = None
        with open(path) as f:
            for line in f:
                m = re.search(r"static final class (\w+)", line)
                if m:
                    rtype = m.group(1)
                    continue
                m = re.search(r"static int (\w+)\s*=\s*(\d+);", line)
                if m and rtype != "styleable":
                    key, value = (rtype, m.group(1)), int(m.group(2))
                    if ids.setdefault(key, value) != value:
                        sys.exit("R.%s.%s has two committed ids" % key)
    return ids


def link(compiled, out, *extra):
    args = ["aapt2", "link", "-o", out, "--manifest", MANIFEST, "-I", ANDROID_JAR, "--auto-add-overlay"]
    for z in compiled:
        args += ["-R", z]
    run(*args, *extra)


def write_r_class(package, fields, symbols):
    by_type = {}
    for rtype, name in fields:
        if (rtype, name) in symbols:
            by_type.setdefault(rtype, []).append(name)
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for name in sorted(set(by_type[rtype])):
            value = symbols[(rtype, name)]
            if isinstance(value, list):
                lines.append("    public static final int[] %s = {%s};" % (name, ", ".join(hex(v) for v in value)))
            else:
                lines.append("    public static final int %s = %s;" % (name, hex(value)))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(TARGET, "generated-sources", "r", *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    main_dir = os.path.join(TARGET, "aars", "main")
    main_aars = sorted(os.path.join(main_dir, a) for a in os.listdir(main_dir))
    all_dir = os.path.join(TARGET, "aars", "all")
    test_aars = sorted(os.path.join(all_dir, a) for a in os.listdir(all_dir) if a not in os.listdir(main_dir))

    libraries = [unpack_classes(aar, os.path.join(TARGET, "classes")) for aar in main_aars]
    for aar in test_aars:
        unpack_classes(aar, os.path.join(TARGET, "test-classes"))

    # Compile each library's resources once (the folder name holds its version), the app's always.
    compiled_dir = os.path.join(TARGET, "res-compiled")
    os.makedirs(compiled_dir, exist_ok=True)
    compiled = []
    for folder in libraries:
        res = os.path.join(folder, "res")
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(compiled_dir, os.path.basename(folder) + ".zip")
            if not os.path.isfile(out):
                run("aapt2", "compile", "--dir", res, "-o", out)
            compiled.append(out)
    app = os.path.join(compiled_dir, "app.zip")
    run("aapt2", "compile", "--dir", "src/main/res", "-o", app)
    compiled.append(app)

    # First link: learn the resource name behind each committed field (Theme_App is style/Theme.App).
    emitted = os.path.join(TARGET, "ids-emitted.txt")
    link(compiled, os.path.join(TARGET, "names.ap_"), "--emit-ids", emitted)
    names = {}
    with open(emitted) as f:
        for line in f:
            m = re.match(r"([\w.]+):(\w+)/(\S+) = ", line)
            if m and m.group(1) == APP_PACKAGE:
                names[(m.group(2), m.group(3).replace(".", "_"))] = m.group(3)
    committed = committed_ids()
    stable = os.path.join(TARGET, "stable-ids.txt")
    with open(stable, "w") as f:
        for (rtype, field), value in sorted(committed.items()):
            # A field that names no resource just keeps its id free.
            f.write("%s:%s/%s = 0x%08x\n" % (APP_PACKAGE, rtype, names.get((rtype, field), field), value))

    # Second link with the committed ids pinned.
    apk = os.path.abspath(os.path.join(TARGET, "app.ap_"))
    r_txt = os.path.join(TARGET, "R.txt")
    link(compiled, apk, "--stable-ids", stable, "--output-text-symbols", r_txt)
    symbols = read_symbols(r_txt)
    wrong = ["R.%s.%s" % key for key, value in sorted(committed.items()) if symbols.get(key, value) != value]
    if wrong:
        sys.exit("ids differ from the committed R.java: " + ", ".join(wrong))

    # An R class for each library package, with the linked ids of the names its R.txt lists.
    packages = {}
    for folder in libraries:
        manifest = os.path.join(folder, "AndroidManifest.xml")
        library_r = os.path.join(folder, "R.txt")
        if not (os.path.isfile(manifest) and os.path.isfile(library_r)):
            continue
        with open(manifest) as f:
            package = re.search(r'package="([\w.]+)"', f.read()).group(1)
        if package not in OWN_PACKAGES:
            packages.setdefault(package, set()).update(read_symbols(library_r).keys())
    for package, fields in packages.items():
        write_r_class(package, fields, symbols)

    # Robolectric reads the linked resources through this file.
    config_dir = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    assets = os.path.abspath(os.path.join(TARGET, "merged-assets"))
    os.makedirs(assets, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % os.path.abspath(MANIFEST))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
