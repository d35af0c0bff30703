#!/usr/bin/env python3
"""Writes the R class of each Android library (AAR) the way the Android build does: the symbols of the library's own
R.txt with the values that aapt gave the app (target/rtxt/R.txt). Usage: library-r.py AAR_DIR APP_R_TXT OUT_DIR"""
import os, re, sys

aar_dir, app_rtxt, out_dir = sys.argv[1:4]
nav_dir = sys.argv[4] if len(sys.argv) > 4 else None
values = {}
for line in open(app_rtxt):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    values[(typ, name)] = (kind, value)

packages = {}
for lib, _, files in sorted(os.walk(aar_dir)):
    rtxt, manifest = os.path.join(lib, "R.txt"), os.path.join(lib, "AndroidManifest.xml")
    if not os.path.isfile(rtxt) or not os.path.isfile(manifest) or os.path.getsize(rtxt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    types = packages.setdefault(package, {})
    for line in open(rtxt):
        kind, typ, name = line.split(" ", 3)[:3]
        found = values.get((typ, name))
        if found is None and name.endswith("_android_lStar"):   # dropped for aapt v1: same index as the app's lStar
            found = values.get((typ, name[:-len("_android_lStar")] + "_lStar"))
        if found is None:
            found = (kind, "{ }" if kind == "int[]" else "0")
        types.setdefault(typ, {})[name] = found

for package, types in packages.items():
    path = os.path.join(out_dir, *package.split("."))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "R.java"), "w") as out:
        out.write("package %s;\n\npublic final class R {\n" % package)
        for typ in sorted(types):
            out.write("  public static final class %s {\n" % typ)
            for name, (kind, value) in types[typ].items():
                out.write("    public static final %s %s = %s;\n" % (kind, name, value))
            out.write("  }\n")
        out.write("}\n")

if nav_dir and os.path.isdir(nav_dir):
    graphs = sorted(os.path.splitext(f)[0] for f in os.listdir(nav_dir) if f.endswith(".xml"))
    app_r = os.path.join(out_dir, "com", "melmelin", "R.java")
    text = open(app_r).read().rstrip()
    assert text.endswith("}")
    navigation = "    public static final class navigation {\n" + "".join(
        "        public static final int %s = %s;\n" % (g, values[("xml", g)][1]) for g in graphs) + "    }\n"
    open(app_r, "w").write(text[:-1] + navigation + "}\n")
