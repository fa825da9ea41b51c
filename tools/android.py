#!/usr/bin/env python3
"""Build step for the Android parts that Maven has no plug-in for (run by exec-maven-plugin).

1. The classes of every unpacked AAR (target/aar/**/classes.jar, libs/*.jar) go into target/classes,
   so that kotlinc, javac and the tests see them on their class paths.
2. The AARs' resources are prepared for Debian's aapt, which links against the API 29 framework:
   folders for API 30 and up are dropped, and attributes or elements that API 29 lacks are removed.
3. aapt links the app's manifest, src/main/res and assets with the libraries' resources into
   target/resources.ap_ and makes R for the app's package and for every library package; the R
   classes are compiled straight into target/classes.
4. target/test-classes/com/android/tools/test_config.properties points Robolectric at them.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

APP_PACKAGE = "valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29

target = os.path.abspath(sys.argv[1])
base = os.path.dirname(target)
aar_dir = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)


def unpack():
    """Each AAR's classes, jars, resources and manifest, into target/aar/<its repository path>."""
    files = os.path.join(target, "aar-files")
    for root, _, names in os.walk(files):
        for n in names:
            if not n.endswith(".aar"):
                continue
            src = os.path.join(root, n)
            dest = os.path.join(aar_dir, os.path.relpath(root, files))
            done = os.path.join(dest, ".unpacked")
            if os.path.exists(done) and os.path.getmtime(done) >= os.path.getmtime(src):
                continue
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(src) as z:
                for name in z.namelist():
                    if name in ("classes.jar", "AndroidManifest.xml") or name.startswith(("libs/", "res/", "assets/")):
                        z.extract(name, dest)
            open(done, "w").close()


def aars():
    """(folder, package) of each unpacked AAR, in a stable order."""
    unpack()
    out = []
    for root, dirs, files in os.walk(aar_dir):
        if ".unpacked" in files:
            pkg = None
            man = os.path.join(root, "AndroidManifest.xml")
            if os.path.exists(man):
                m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
                pkg = m and m.group(1)
            out.append((root, pkg))
            dirs[:] = []
    return sorted(out)


def stamp(name, parts):
    """True when the inputs named by parts changed since the last run (and records them)."""
    digest = hashlib.sha1("\n".join(parts).encode()).hexdigest()
    path = os.path.join(target, name + ".stamp")
    if os.path.exists(path) and open(path).read() == digest:
        return False
    open(path, "w").write(digest)
    return True


def inputs(paths):
    parts = []
    for p in paths:
        for root, _, files in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in files:
                fp = os.path.join(root, f)
                if os.path.exists(fp):
                    parts.append("%s %d %d" % (fp, os.path.getsize(fp), int(os.path.getmtime(fp))))
    return sorted(parts)


libs = aars()

# 1. library classes
jars = []
for folder, _ in libs:
    jars += [os.path.join(folder, "classes.jar")] if os.path.exists(os.path.join(folder, "classes.jar")) else []
    libdir = os.path.join(folder, "libs")
    if os.path.isdir(libdir):
        jars += [os.path.join(libdir, j) for j in sorted(os.listdir(libdir)) if j.endswith(".jar")]
marker = os.path.join(classes, ".aar-classes")
if stamp("aar-classes", inputs(jars)) or not os.path.exists(marker):
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            for info in z.infolist():
                name = info.filename
                if info.is_dir() or name.startswith("META-INF/") and not name.endswith(".kotlin_module"):
                    continue
                dest = os.path.join(classes, name)
                if name.endswith(".kotlin_module") and os.path.exists(dest):
                    dest = dest[:-len(".kotlin_module")] + "_" + hashlib.sha1(jar.encode()).hexdigest()[:8] + ".kotlin_module"
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with z.open(info) as src, open(dest, "wb") as out:
                    shutil.copyfileobj(src, out)
    open(marker, "w").write("\n".join(jars))

# 2. library resources, made readable for aapt against API 29
attrs_file = os.path.join(target, "framework-attrs.txt")
if not os.path.exists(attrs_file):
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    names = sorted(set(re.findall(r"android:attr/([A-Za-z0-9_]+)", dump)))
    open(attrs_file, "w").write("\n".join(names))
framework_attrs = set(open(attrs_file).read().split())

QUALIFIER_API = re.compile(r"-v(\d+)(?=-|$)")
ANDROID_ATTR = re.compile(r'\s+android:([A-Za-z0-9_]+)="[^"]*"')
ITEM_ANDROID = re.compile(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*?(/>|>.*?</item>)', re.S)
AAPT2_ONLY = re.compile(r"\s*<(macro|overlayable|staging-public-group|staging-public-group-final)\b.*?</\1>|\s*<(macro|overlayable)\b[^>]*/>", re.S)


STYLEABLE = re.compile(r"<declare-styleable\b.*?</declare-styleable>", re.S)
STYLEABLE_ATTR = re.compile(r'\s*<attr\b[^>]*?name="([^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)


def dedupe_styleable(block):
    seen = set()

    def keep(m):
        if m.group(1) in seen:
            return ""
        seen.add(m.group(1))
        return m.group(0)
    return STYLEABLE_ATTR.sub(keep, block)


macros = {}
MACRO = re.compile(r'<macro name="([^"]+)">\s*([^<]*?)\s*</macro>')


def expand_macros(text):
    for _ in range(5):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def clean_xml(text):
    text = expand_macros(text)
    text = re.sub(r'"@id/', '"@+id/', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    text = STYLEABLE.sub(lambda m: dedupe_styleable(m.group(0)), text)
    text = re.sub(r'(<attr) format="[^"]*" (name="android:)', r"\1 \2", text)
    text = ITEM_ANDROID.sub(lambda m: m.group(0) if m.group(1) in framework_attrs else "", text)
    text = re.sub(r'\s*<attr name="android:([A-Za-z0-9_]+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in framework_attrs else "", text)
    text = ANDROID_ATTR.sub(lambda m: m.group(0) if m.group(1) in framework_attrs else "", text)
    return AAPT2_ONLY.sub("", text)


res_root = os.path.join(target, "aar-res")
lib_res = [(os.path.join(f, "res"), p) for f, p in libs if os.path.isdir(os.path.join(f, "res"))]
if stamp("aar-res", inputs([r for r, _ in lib_res])) or not os.path.isdir(res_root):
    shutil.rmtree(res_root, ignore_errors=True)
    for res, _ in lib_res:
        for sub in os.listdir(res):
            if sub.startswith("values"):
                for f in os.listdir(os.path.join(res, sub)):
                    macros.update(MACRO.findall(open(os.path.join(res, sub, f), encoding="utf-8").read()))
    for i, (res, _) in enumerate(lib_res):
        out_res = os.path.join(res_root, "%03d" % i)
        for sub in sorted(os.listdir(res)):
            m = QUALIFIER_API.search(sub)
            if m and int(m.group(1)) > MAX_API:
                continue
            src_dir = os.path.join(res, sub)
            dst_dir = os.path.join(out_res, sub)
            os.makedirs(dst_dir, exist_ok=True)
            for f in os.listdir(src_dir):
                src, dst = os.path.join(src_dir, f), os.path.join(dst_dir, f)
                if f.endswith(".xml"):
                    open(dst, "w", encoding="utf-8").write(clean_xml(open(src, encoding="utf-8").read()))
                else:
                    shutil.copyfile(src, dst)

def restore_android_attrs(sources):
    """Styleable entries of framework attributes newer than API 29 (android:lStar...): aapt could
    not link them, but the libraries read them (R.styleable.X_android_lStar) and Robolectric's
    framework has them. Each is put back into its styleable's array, in id order, with its index."""
    stripped = {}
    for res, _ in lib_res:
        for sub in os.listdir(res):
            if not sub.startswith("values"):
                continue
            for f in os.listdir(os.path.join(res, sub)):
                for block in STYLEABLE.findall(open(os.path.join(res, sub, f), encoding="utf-8").read()):
                    name = re.search(r'name="([^"]+)"', block).group(1).replace(".", "_")
                    for attr in re.findall(r'<attr\b[^>]*?name="android:([A-Za-z0-9_]+)"', block):
                        if attr not in framework_attrs:
                            stripped.setdefault(name, set()).add(attr)
    jars = [os.path.join(r, f) for r, _, fs in os.walk(os.path.expanduser("~/.m2/repository/org/robolectric/android-all"))
            for f in fs if f.endswith(".jar") and "android-all-15" in f]
    if not stripped or not jars:
        return
    dump = subprocess.run(["javap", "-constants", "-cp", jars[0], "android.R$attr"], capture_output=True, text=True).stdout
    ids = {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (\d+);", dump)}
    array = re.compile(r"public static final int\[\] (\w+) = \{([^}]*)\};")
    const = re.compile(r"public static final int (\w+) = (\d+);")
    for path in sources:
        text = open(path, encoding="utf-8").read()
        start = text.find("public static final class styleable")
        if start < 0:
            continue
        head, body = text[:start], text[start:]
        pieces = re.split(r"(public static final int\[\] \w+ = \{[^}]*\};)", body)
        out = [pieces[0]]
        for i in range(1, len(pieces), 2):
            m = array.match(pieces[i])
            name, rest = m.group(1), pieces[i + 1]
            old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
            extra = sorted(a for a in stripped.get(name, ()) if a in ids and "%s_android_%s" % (name, a) not in rest)
            if not extra:
                out += [pieces[i], rest]
                continue
            new = sorted(old + [ids[a] for a in extra])
            out.append("public static final int[] %s = {\n            %s\n        };" % (name, ", ".join("0x%08x" % v for v in new)))
            rest = const.sub(lambda c: "public static final int %s = %d;" % (c.group(1), new.index(old[int(c.group(2))]))
                             if c.group(1).startswith(name + "_") and int(c.group(2)) < len(old) else c.group(0), rest)
            rest = "".join("\n        public static final int %s_android_%s = %d;" % (name, a, new.index(ids[a])) for a in extra) + rest
            out.append(rest)
        open(path, "w", encoding="utf-8").write(head + "".join(out))


# 3. aapt: R for the app and the libraries, and the resource APK
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
app_res = os.path.join(base, "src/main/res")
assets = os.path.join(base, "src/main/assets")
gen = os.path.join(target, "generated-r")
apk = os.path.join(target, "resources.ap_")
lib_dirs = [os.path.join(res_root, d) for d in sorted(os.listdir(res_root))] if os.path.isdir(res_root) else []
packages = sorted({p for _, p in libs if p and p != APP_PACKAGE})
if stamp("aapt", inputs([manifest, app_res, assets] + lib_dirs) + packages) or not os.path.exists(apk):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk,
           "--extra-packages", ":".join(packages)]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for d in lib_dirs:
        cmd += ["-S", d]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        os.remove(os.path.join(target, "aapt.stamp"))
        sys.exit("aapt failed")
    sources = [os.path.join(r, f) for r, _, fs in os.walk(gen) for f in fs if f.endswith(".java")]
    restore_android_attrs(sources)
    with open(os.path.join(target, "r-sources.txt"), "w") as f:
        f.write("\n".join(sources))
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", classes,
                    "@" + os.path.join(target, "r-sources.txt")], check=True)

# 4. Robolectric's view of the app: the linked resources, manifest and assets
props_dir = os.path.join(target, "test-classes/com/android/tools")
os.makedirs(props_dir, exist_ok=True)
with open(os.path.join(props_dir, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % manifest)
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_merged_assets=%s\n" % assets)
    f.write("android_custom_package=%s\n" % APP_PACKAGE)
