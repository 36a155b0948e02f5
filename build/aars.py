#!/usr/bin/env python3
"""Run by Maven at generate-sources (pom.xml). Puts the classes of every AAR on the class path,
makes R for the app and each library with one aapt run, the resource apk and Robolectric's
test_config.properties, and the hosts file and key store that point the code's hosts at the
backend stand-in on this machine."""
import os, re, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def aar_list(name):
    with open(os.path.join(T, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p.endswith(".aar")]


def unpack(aar, classes):
    """Unzips one AAR under target/aars and its jars into the given classes folder."""
    dest = os.path.join(T, "aars", os.path.basename(aar)[:-4])
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        patch_res(os.path.join(dest, "res"))
    return dest


def patch_res(res):
    """aapt v1 rejects three things in AAR resources; rewrites them in the unpacked copy."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            if not name.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if folder.startswith("values"):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'(<declare-styleable[^>]*>.*?</declare-styleable>)',
                             lambda m: re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                                                  lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(1)),
                             new, flags=re.S)
            else:
                new = text.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)


def package_of(manifest):
    with open(manifest, encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def hosts_and_store():
    """Every https host that the code names resolves to one loopback address of this checkout
    (127.0.0.1 unless BACKEND_IP says otherwise, so that two checkouts can run their stand-ins at
    once), and one self-signed certificate, trusted by the tests and the start, names them all."""
    hosts = set()
    for top in ("src/main/java", "stubs"):
        for d, _, files in os.walk(os.path.join(ROOT, top)):
            for n in files:
                if n.endswith(".java"):
                    with open(os.path.join(d, n), encoding="utf-8") as f:
                        hosts.update(re.findall(r'https?://([a-z0-9-]+(?:\.[a-z0-9-]+)*\.example)\b', f.read()))
    hosts = sorted(hosts)
    ip = os.environ.get("BACKEND_IP", "127.0.0.1")
    listing = "".join("%s %s\n" % (ip, h) for h in hosts)
    path = os.path.join(T, "hosts")
    old = open(path).read() if os.path.exists(path) else None
    store = os.path.join(T, "backend.p12")
    if old == listing and os.path.exists(store):
        return
    with open(path, "w") as f:
        f.write(listing)
    if os.path.exists(store):
        os.remove(store)
    san = ",".join(["dns:localhost", "ip:127.0.0.1"] + ["dns:" + h for h in hosts])
    subprocess.run(["keytool", "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=backend stand-in", "-ext", "SAN=" + san,
                    "-keystore", store, "-storetype", "PKCS12", "-storepass", "backend",
                    "-keypass", "backend"], check=True, capture_output=True)


def main():
    classes = os.path.join(T, "classes")
    test_classes = os.path.join(T, "test-classes")
    main_aars = aar_list("aar-main.txt")
    test_aars = [a for a in aar_list("aar-test.txt") if a not in main_aars]
    res_dirs, packages = [], []
    for aar in main_aars:
        dest = unpack(aar, classes)
        if os.path.isdir(os.path.join(dest, "res")) and os.listdir(os.path.join(dest, "res")):
            res_dirs.append(os.path.join(dest, "res"))
        packages.append(package_of(os.path.join(dest, "AndroidManifest.xml")))
    for aar in test_aars:
        unpack(aar, test_classes)

    r_dir = os.path.join(T, "generated-sources", "r")
    os.makedirs(r_dir, exist_ok=True)
    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    apk = os.path.join(T, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", os.path.join(ROOT, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", r_dir, "--extra-packages", ":".join(sorted(set(packages))), "-F", apk]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")

    cfg = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.example.innovation\n"
                % (manifest, apk))
    hosts_and_store()


if __name__ == "__main__":
    main()
