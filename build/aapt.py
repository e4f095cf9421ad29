#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied to
target/aars (classes into target/classes, res/ into target/aar-res with the fixes Debian's aapt needs),
links all resources with aapt into target/resources.ap_ and R.java files (target/generated-sources/r),
and writes the test_config.properties through which Robolectric finds the manifest and resources."""
import glob, io, os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
classes = os.path.join(target, "classes")
res_root = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
framework = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")


def fix_values(text):
    text = text.replace("<id name=", '<item type="id" name=')
    text = re.sub(r"<macro\b.*?</macro>", "", text, flags=re.S)
    return re.sub(r'(<attr[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"', r"\1",
                  re.sub(r'(<attr[^>]*?)\s+format="[^"]*"([^>]*name="android:)', r"\1\2", text))


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                    jar.extractall(classes, [m for m in jar.namelist() if not m.startswith("META-INF")])
            elif entry.startswith("res/") and not entry.endswith("/"):
                data = z.read(entry)
                folder = entry.split("/")[1]
                if entry.endswith(".xml") and (folder.startswith("values") or folder.startswith("layout")):
                    text = data.decode("utf-8")
                    text = fix_values(text) if folder.startswith("values") else text.replace('"@id/', '"@+id/')
                    data = text.encode("utf-8")
                out = os.path.join(res_root, name, entry)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(data)
    res = os.path.join(res_root, name, "res")
    return package, res if os.path.isdir(res) else None


def main():
    shutil.rmtree(res_root, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        package, res = unpack(aar)
        packages.append(package)
        if res:
            res_dirs.append(res)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "-M", manifest, "-S", os.path.join(base, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["--auto-add-overlay", "-I", framework, "-F", apk, "-J", gen,
            "--extra-packages", ":".join(p for p in packages if p != "volumestyles.custom.volumecontrol")]
    if subprocess.call(cmd):
        sys.exit("aapt failed")
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\n"
                "android_custom_package=volumestyles.custom.volumecontrol\n" % (manifest, apk))


if __name__ == "__main__":
    main()
