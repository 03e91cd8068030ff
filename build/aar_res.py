"""Copies each unpacked AAR's res/ to target/aar-res/, rewritten into what Debian's aapt (v1) and its
API 29 framework-res.apk accept: <id> tags become <item type="id">, <macro>s are inlined, percent
dimensions (material's 3 only) become 16dp, and
framework attributes and folders newer than API 29
are dropped, and a styleable names each attribute once."""
import os
import re
import shutil
import subprocess
import sys

target = sys.argv[1]
framework = sys.argv[2]
dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
known = set(re.findall(r"android:attr/(\w+):", dump))
macros = {}
for res in sorted(os.listdir(os.path.join(target, "aars"))):
    values = os.path.join(target, "aars", res, "res", "values", "values.xml")
    if os.path.exists(values):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(values).read()):
            macros[name] = value

def unknown_attr(match):
    return match.group(1) not in known

def rewrite(text):
    text = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
    text = re.sub(r'\s*<attr (?:format="[^"]*" )?name="android:(\w+)"\s*/>',
                  lambda m: "" if unknown_attr(m) else '<attr name="android:%s"/>' % m.group(1), text)
    text = re.sub(r'(<dimen name="[^"]+">)[\d.]+%(</dimen>)', r"\g<1>16dp\2", text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: "" if unknown_attr(m) else m.group(0), text)
    text = re.sub(r'\s*android:(\w+)="[^"]*"', lambda m: "" if unknown_attr(m) and m.group(1) not in ("tools",) else m.group(0), text)
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_attrs, text, flags=re.S)
    return text.replace('"@id/', '"@+id/')


def dedupe_attrs(match):
    seen = set()

    def once(attr):
        if attr.group(1) in seen:
            return ""
        seen.add(attr.group(1))
        return attr.group(0)
    return re.sub(r'\s*<attr name="([\w:]+)"\s*/>', once, match.group(0))


def too_new(folder):
    version = re.search(r"-v(\d+)", folder)
    return version is not None and int(version.group(1)) > 29

out_root = os.path.join(target, "aar-res")
shutil.rmtree(out_root, ignore_errors=True)
for aar in sorted(os.listdir(os.path.join(target, "aars"))):
    src = os.path.join(target, "aars", aar, "res")
    if not os.path.isdir(src) or not os.listdir(src):
        continue
    dst = os.path.join(out_root, aar)
    for folder in os.listdir(src):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dst, folder))
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            if name.endswith(".xml"):
                open(os.path.join(dst, folder, name), "w").write(rewrite(open(path).read()))
            else:
                shutil.copy(path, os.path.join(dst, folder, name))
    print(dst)
