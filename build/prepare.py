#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root:
1. puts each AAR's classes.jar and libs/*.jar into target/classes (test-scope AARs into target/test-classes);
2. copies each library's res, rewritten for Debian's aapt 1, and links them with src/main/res into
   target/app.ap_ and the app's R (target/generated-sources/r);
3. writes each library package's R class from its R.txt, with the values of the app's table;
4. copies src/main/java, less the files listed in build/excluded.txt, to target/app-src."""
import os, re, shutil, subprocess, sys, zipfile, glob

T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dortania.salawatcount"


def unpack_classes(aar_dir, dest):
    os.makedirs(dest, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    with z.open(name) as jar, zipfile.ZipFile(jar) as jz:
                        for entry in jz.namelist():
                            if entry.startswith("META-INF/") and not entry.startswith("META-INF/services/") and not entry.endswith(".kotlin_module"):
                                continue
                            if entry.endswith("/"):
                                continue
                            out = os.path.join(dest, entry)
                            os.makedirs(os.path.dirname(out), exist_ok=True)
                            with open(out, "wb") as f:
                                f.write(jz.read(entry))


def library_res():
    """Extracts and rewrites each main AAR's res; returns [(package, res dir, R.txt text)]."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, "aars/main", "*.aar"))):
        base = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
            res = os.path.join(T, "lib-res", base)
            shutil.rmtree(res, ignore_errors=True)
            has = False
            for n in names:
                if not n.startswith("res/") or n.endswith("/"):
                    continue
                folder = n.split("/")[1]
                m = re.search(r"-v(\d+)", folder)
                if m and int(m.group(1)) >= 30:
                    continue
                out = os.path.join(res, n[4:])
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = z.read(n)
                if n.endswith(".xml"):
                    data = data.decode("utf-8")
                    data = rewrite_xml(data, folder)
                    data = data.encode("utf-8")
                with open(out, "wb") as f:
                    f.write(data)
                has = True
        libs.append((pkg, res if has else None, rtxt))
    # expand @macro/ references (material) from the <macro> definitions
    macros = {}
    for pkg, res, _ in libs:
        if res:
            for p in glob.glob(os.path.join(res, "values*", "*.xml")):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(p).read()):
                    macros[m.group(1)] = m.group(2).strip()
    for pkg, res, _ in libs:
        if not res:
            continue
        for p in glob.glob(os.path.join(res, "*", "*.xml")):
            s = open(p).read()
            s2 = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", s)
            s2 = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros.get(m.group(1), m.group(0)), s2)
            if s2 != s:
                open(p, "w").write(s2)
    return libs


def rewrite_xml(s, folder):
    if folder.startswith("values"):
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
        # a framework attribute re-declared inside a declare-styleable (constraintlayout)
        s = re.sub(r'<attr format="[^"]*" name="(android:[A-Za-z]+)"\s*/>', r'<attr name="\1"/>', s)
        for name in re.findall(r'<dimen name="([^"]+)">[^<]*%</dimen>', s):
            s = re.sub(r'<item name="[^"]+">@dimen/%s</item>' % name, "", s)
        s = re.sub(r'<dimen name="[^"]+">[^<]*%</dimen>', "", s)
    s = s.replace("android:lStar", "lStar")
    # a layout that uses @id/x before @+id/x
    if folder.startswith("layout"):
        seen = set()
        def fix(m):
            plus, name = m.group(1), m.group(2)
            if not plus and name not in seen:
                seen.add(name)
                return "@+id/" + name
            seen.add(name)
            return m.group(0)
        s = re.sub(r'@(\+?)id/([A-Za-z0-9_]+)', fix, s)
    return s


def aapt(libs):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-S", "src/main/res"]
    for _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["-J", gen, "-F", os.path.join(T, "app.ap_"), "--output-text-symbols", T]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    return gen


def library_r(libs, gen):
    values = {}
    for line in open(os.path.join(T, "R.txt")):
        parts = line.split(" ", 3)
        values[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    done = {APP_PACKAGE}
    for pkg, _, rtxt in libs:
        if pkg in done or not rtxt:
            continue
        done.add(pkg)
        classes = {}
        for line in rtxt.splitlines():
            parts = line.split(" ", 3)
            if len(parts) < 4:
                continue
            kind, typ, name, val = parts
            if (typ, name) in values:
                kind, val = values[(typ, name)]
            elif kind == "int":
                val = "0"
            else:
                val = "{ }" if typ == "styleable" else val
            classes.setdefault(typ, []).append((kind, name, val))
        out = os.path.join(gen, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w") as f:
            f.write("package %s;\n\npublic final class R {\n" % pkg)
            for typ, rows in classes.items():
                f.write("  public static final class %s {\n" % typ)
                for kind, name, val in rows:
                    f.write("    public static %s %s = %s;\n" % (kind, name, "new int[] " + val if kind == "int[]" else val))
                f.write("  }\n")
            f.write("}\n")


def app_sources():
    excluded = {l.strip() for l in open("build/excluded.txt") if l.strip() and not l.startswith("#")}
    dest = os.path.join(T, "app-src")
    shutil.rmtree(dest, ignore_errors=True)
    for root, _, files in os.walk("src/main/java"):
        for f in files:
            p = os.path.join(root, f)
            if p not in excluded:
                out = os.path.join(dest, os.path.relpath(p, "src/main/java"))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copyfile(p, out)


def stamp_ok(name, inputs):
    stamp = os.path.join(T, name + ".stamp")
    key = "\n".join(sorted(inputs))
    if os.path.exists(stamp) and open(stamp).read() == key:
        return True, stamp, key
    return False, stamp, key


if __name__ == "__main__":
    os.makedirs(T, exist_ok=True)
    main_aars = glob.glob(os.path.join(T, "aars/main", "*.aar"))
    ok, stamp, key = stamp_ok("classes", main_aars)
    if not ok:
        unpack_classes(os.path.join(T, "aars/main"), os.path.join(T, "classes"))
        unpack_classes(os.path.join(T, "aars/test"), os.path.join(T, "test-classes"))
        open(stamp, "w").write(key)
    libs = library_res()
    gen = aapt(libs)
    library_r(libs, gen)
    app_sources()
