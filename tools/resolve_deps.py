#!/usr/bin/env python3
"""Writes the closure of the Android libraries into pom.xml, between the ANDROID-DEPS markers.

Android artifacts name each other the way Gradle reads them: Kotlin-multiplatform roots whose
classes live in NAME-android or NAME-jvm, AARs asked for as jars, strict version ranges. Maven
can't resolve that, so this walks the POMs itself, takes the newest version asked for, points
each root at its -android/-jvm artifact, and lists every artifact in pom.xml with its own type
and no transitive dependencies. Plain Java libraries (Kotlin, Square, Gson, Rx…) are listed
once and left to Maven.

Use: python3 tools/resolve_deps.py   (reads the ROOTS below; run after changing them)
"""
import concurrent.futures, os, re, subprocess, xml.etree.ElementTree as ET

ROOTS = """
androidx.core:core:1.13.1
androidx.core:core-ktx:1.13.1
androidx.appcompat:appcompat:1.7.0
androidx.activity:activity:1.9.0
androidx.activity:activity-ktx:1.9.0
androidx.activity:activity-compose:1.9.0
androidx.fragment:fragment:1.6.2
androidx.fragment:fragment-ktx:1.6.2
androidx.lifecycle:lifecycle-service:2.6.2
androidx.lifecycle:lifecycle-runtime-ktx:2.7.0
androidx.lifecycle:lifecycle-runtime-compose:2.7.0
androidx.lifecycle:lifecycle-viewmodel-compose:2.7.0
androidx.lifecycle:lifecycle-viewmodel-ktx:2.7.0
androidx.lifecycle:lifecycle-viewmodel-savedstate:2.7.0
androidx.lifecycle:lifecycle-livedata-ktx:2.7.0
androidx.recyclerview:recyclerview:1.3.2
androidx.constraintlayout:constraintlayout:2.1.4
androidx.cardview:cardview:1.0.0
androidx.viewpager2:viewpager2:1.1.0
androidx.databinding:databinding-runtime:9.0.0
androidx.databinding:databinding-adapters:9.0.0
androidx.datastore:datastore-preferences:1.1.1
androidx.datastore:datastore:1.1.1
androidx.emoji2:emoji2:1.4.0
androidx.emoji2:emoji2-views-helper:1.4.0
com.amazonaws:aws-android-sdk-s3:2.81.1
androidx.core:core-splashscreen:1.0.1
androidx.profileinstaller:profileinstaller:1.3.1
androidx.room:room-runtime:2.6.1
com.google.android.material:material:1.12.0
androidx.compose.runtime:runtime:1.6.0
androidx.compose.runtime:runtime-saveable:1.6.0
androidx.compose.ui:ui:1.6.0
androidx.compose.ui:ui-graphics:1.6.0
androidx.compose.ui:ui-text:1.6.0
androidx.compose.ui:ui-unit:1.6.0
androidx.compose.ui:ui-geometry:1.6.0
androidx.compose.ui:ui-util:1.6.0
androidx.compose.foundation:foundation:1.6.0
androidx.compose.foundation:foundation-layout:1.6.0
androidx.compose.animation:animation:1.6.0
androidx.compose.animation:animation-core:1.6.0
androidx.compose.material:material-ripple:1.6.0
androidx.compose.material:material-icons-core:1.6.0
androidx.compose.material3:material3:1.2.1
androidx.compose.material3:material3-window-size-class:1.1.2
androidx.navigation:navigation-compose:2.7.7
androidx.hilt:hilt-navigation-compose:1.2.0
io.reactivex.rxjava3:rxandroid:3.0.2
com.google.dagger:hilt-android:2.51.1
com.airbnb.android:lottie:6.4.1
com.facebook.shimmer:shimmer:0.5.0
com.github.bumptech.glide:glide:4.16.0
io.coil-kt:coil:2.6.0
io.coil-kt:coil-compose:2.6.0
com.squareup.picasso:picasso:2.8
androidx.palette:palette:1.0.0
com.google.firebase:firebase-messaging:24.1.0
com.google.android.play:review:2.0.1
com.google.android.play:review-ktx:2.0.1
com.revenuecat.purchases:purchases:8.10.0
androidx.metrics:metrics-performance:1.0.0
com.github.chuckerteam.chucker:library-no-op:4.1.0
androidx.lifecycle:lifecycle-process:2.6.2
""".split()

TEST_ROOTS = """
androidx.test:core:1.6.1
androidx.test:monitor:1.7.1
""".split()

# Plain Java libraries: listed as asked, their own dependencies left to Maven.
PLAIN = re.compile(r"^(?!com\.squareup\.picasso|io\.reactivex\.rxjava3:rxandroid)(org\.jetbrains\.kotlin|org\.jetbrains\.kotlinx|org\.jetbrains:|com\.squareup|com\.google\.code\.gson"
                   r"|io\.reactivex|com\.google\.guava|com\.google\.protobuf|javax\.inject|com\.google\.errorprone"
                   r"|org\.checkerframework|com\.google\.code\.findbugs|org\.jspecify|com\.google\.j2objc)")
M2 = os.path.expanduser("~/.m2/repository")
NS = {"m": "http://maven.apache.org/POM/4.0.0"}
ROOT_DIR = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


MISSES = os.path.join(M2, ".resolve-deps-misses")
misses = set(open(MISSES).read().split()) if os.path.exists(MISSES) else set()


def path(g, a, v, ext):
    return os.path.join(M2, g.replace(".", "/"), a, v, "%s-%s.%s" % (a, v, ext))


def fetch(g, a, v, ext="pom"):
    p = path(g, a, v, ext)
    if p in misses:
        return None
    if not os.path.exists(p):
        subprocess.run(["mvn", "-B", "-q", "-ntp", "dependency:get", "-Dtransitive=false",
                        "-Dartifact=%s:%s:%s:%s" % (g, a, v, ext)], capture_output=True)
    if not os.path.exists(p):
        misses.add(p)
        open(MISSES, "a").write(p + "\n")
        return None
    return p


def pom(g, a, v):
    p = fetch(g, a, v)
    if not p:
        return None
    root = ET.parse(p).getroot()
    text = lambda e, t: (e.findtext("m:" + t, namespaces=NS) or "").strip()
    deps = []
    for d in root.findall("m:dependencies/m:dependency", NS):
        scope, optional = text(d, "scope") or "compile", text(d, "optional")
        if scope in ("test", "provided", "system") or optional == "true":
            continue
        ver = re.sub(r"[\[\]()]", "", text(d, "version")).split(",")[0]
        if ver and "$" not in ver:
            deps.append((text(d, "groupId"), text(d, "artifactId"), ver))
    return text(root, "packaging") or "jar", deps


def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r"[.\-]", v)]


def concrete(g, a, v):
    """The artifact that holds the classes: NAME-android or NAME-jvm for a multiplatform root."""
    if g.startswith("androidx.") and not re.search(r"-(android|jvm)$", a):
        for suffix in ("-android", "-jvm"):
            if fetch(g, a + suffix, v):
                return a + suffix
    return a


def closure(roots):
    chosen, seen, todo = {}, set(), [tuple(r.split(":")) for r in roots]
    pool = concurrent.futures.ThreadPoolExecutor(8)
    while todo:
        batch = [t for t in todo if t not in seen]
        seen.update(batch)
        todo = []
        for (g, a, v), (a2, info) in zip(batch, pool.map(lambda t: (concrete(*t), None), batch)):
            key = (g, a2)
            if key in chosen and vkey(chosen[key]) >= vkey(v):
                continue
            chosen[key] = v
        pending = [(g, a, v) for (g, a), v in chosen.items() if (g, a, v, "walked") not in seen and not PLAIN.match(g + ':' + a)]
        for (g, a, v), info in zip(pending, pool.map(lambda t: pom(*t), pending)):
            seen.add((g, a, v, "walked"))
            if info:
                todo += [d for d in info[1] if d not in seen]
    for g, a in list(chosen):  # an old single-platform artifact beside its -android/-jvm successor
        if (g, a + "-android") in chosen or (g, a + "-jvm") in chosen:
            del chosen[(g, a)]
    types = {}
    for (g, a), v in chosen.items():
        info = None if PLAIN.match(g + ':' + a) else pom(g, a, v)
        types[(g, a)] = "aar" if info and info[0] == "aar" and fetch(g, a, v, "aar") else "jar"
    return chosen, types


def entries(chosen, types, declared, scope=None):
    out = []
    for (g, a), v in sorted(chosen.items()):
        if (g, a) in declared:
            continue
        if types[(g, a)] == "jar" and not PLAIN.match(g + ':' + a) and not fetch(g, a, v, "jar"):
            continue  # a root with no classes of its own
        line = "    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>" % (g, a, v)
        if types[(g, a)] == "aar":
            line += "<type>aar</type>"
        if scope:
            line += "<scope>%s</scope>" % scope
        if not PLAIN.match(g + ':' + a):
            line += "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
        else:  # Android artifacts that a plain library names are in the closure already
            line += "<exclusions>%s</exclusions>" % "".join(
                "<exclusion><groupId>%s</groupId><artifactId>*</artifactId></exclusion>" % x
                for x in ("com.google.android.gms", "com.google.firebase", "androidx.annotation", "androidx.collection"))
        out.append(line + "</dependency>")
    return out


pom_path = os.path.join(ROOT_DIR, "pom.xml")
text = open(pom_path).read()
start, end = "    <!-- ANDROID-DEPS start (tools/resolve_deps.py) -->\n", "    <!-- ANDROID-DEPS end -->\n"
i, j = text.index(start) + len(start), text.index(end)
outside = text[:i] + text[j:]
outside = outside[outside.index("<dependencies>", outside.index("</dependencyManagement>")):]
declared = set(re.findall(r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>", outside))
main, main_types = closure(ROOTS)
test, test_types = closure(TEST_ROOTS)
test = {k: v for k, v in test.items() if k not in main}
lines = entries(main, main_types, declared) + entries(test, test_types, declared, "test")
open(pom_path, "w").write(text[:i] + "\n".join(lines) + "\n" + text[j:])
print("%d artifacts" % len(lines))
