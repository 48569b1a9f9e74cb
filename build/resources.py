"""Links the app's resources with Debian's aapt v1 (called by android_build.py in generate-sources).

1. Rewrites the res/ folder of each unpacked AAR (target/aar/*) into target/aar-res/, in the form
   that aapt v1 against framework-res.apk (API 29) accepts; skipped when nothing changed.
2. Links src/main/res and those sets (--auto-add-overlay), the manifest, and src/main/assets with
   the AARs' assets, into
   target/app.ap_, with the full symbol list target/R.txt; skipped when nothing changed.
3. Writes R classes into target/generated-sources/r: the app's full R in the manifest's package and
   in every app package whose R the code names (as aapt's --extra-packages would), and for each AAR
   package with an R.txt just that library's own names, with the ids of the linked R.txt, so that
   library code finds e.g. androidx.appcompat.R at run time.
4. Writes target/classes/com/android/tools/test_config.properties for Robolectric.
"""
import glob, hashlib, os, re, shutil, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MAX_API = 29
# Packages whose R.java is checked in with the first commit: no R is generated for them.
CHECKED_IN_R = {'com.telrofen.core_light', 'com.telrofen.welcome_sdk.nfc'}
R_TYPES = ('anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|'
           'layout|menu|mipmap|plurals|raw|string|style|styleable|transition|xml')


def link(base):
    base = os.path.abspath(base)
    target = os.path.join(base, 'target')
    ensure_aapt()
    res_sets = rewrite_aars(target)
    aapt_link(base, target, res_sets)
    aar_packages = {aar_package(d) for d in aar_folders(target)}
    packages = sorted({manifest_package(base)} | set(r_packages(base)) - aar_packages)
    write_r_classes(target, packages)
    write_test_config(target)


def ensure_aapt():
    if shutil.which('aapt') and os.path.exists(FRAMEWORK):
        return
    subprocess.run(['apt-get', 'update', '-qq'], check=True)
    subprocess.run(['apt-get', 'install', '-y', '-qq', 'aapt', 'android-framework-res'], check=True)


def digest(*parts):
    h = hashlib.sha1()
    for part in parts:
        h.update(repr(part).encode())
    return h.hexdigest()


def tree_state(*roots):
    """Paths, sizes and mtimes of every file under the roots: changes when any file does."""
    state = []
    for root in roots:
        if os.path.isfile(root):
            st = os.stat(root)
            state.append((root, st.st_size, st.st_mtime_ns))
            continue
        for dirpath, dirnames, filenames in os.walk(root):
            dirnames.sort()
            for name in sorted(filenames):
                path = os.path.join(dirpath, name)
                st = os.stat(path)
                state.append((path, st.st_size, st.st_mtime_ns))
    return state


# ---------------------------------------------------------------- 1. AAR res for aapt v1

def aar_package(folder):
    manifest = os.path.join(folder, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        return None
    m = re.search(r'\bpackage\s*=\s*"([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def aar_folders(target):
    return sorted(d for d in glob.glob(os.path.join(target, 'aar', '*')) if os.path.isdir(d))


def config_api(qualifiers):
    m = re.search(r'(?:^|-)v(\d+)$', qualifiers)
    return int(m.group(1)) if m else 0


def rewrite_aars(target):
    """Returns the rewritten res folders."""
    out_root = os.path.join(target, 'aar-res')
    folders = [d for d in aar_folders(target) if os.path.isdir(os.path.join(d, 'res'))]
    stamp = os.path.join(out_root, '.stamp')
    key = digest(open(__file__, encoding='utf-8').read(), tree_state(*folders))
    outs = [os.path.join(out_root, os.path.basename(d)) for d in folders]
    if os.path.exists(stamp) and open(stamp).read() == key:
        return [o for o in outs if os.path.isdir(o)]
    shutil.rmtree(out_root, ignore_errors=True)
    os.makedirs(out_root)
    macros = {}
    for d in folders:
        for values in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
            for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>',
                                          open(values, encoding='utf-8').read(), re.S):
                macros[name] = value.strip()
    for d in folders:
        out = os.path.join(out_root, os.path.basename(d))
        for folder in sorted(os.listdir(os.path.join(d, 'res'))):
            qualifiers = folder.partition('-')[2]
            if config_api(qualifiers) > MAX_API:
                continue
            src_dir = os.path.join(d, 'res', folder)
            dst_dir = os.path.join(out, folder)
            os.makedirs(dst_dir, exist_ok=True)
            for name in sorted(os.listdir(src_dir)):
                src, dst = os.path.join(src_dir, name), os.path.join(dst_dir, name)
                if not name.endswith('.xml'):
                    shutil.copyfile(src, dst)
                    continue
                text = open(src, encoding='utf-8').read()
                if folder.startswith('values'):
                    text = rewrite_values(text, macros)
                else:
                    text = rewrite_xml(text, macros)
                with open(dst, 'w', encoding='utf-8') as f:
                    f.write(text)
    with open(stamp, 'w') as f:
        f.write(key)
    return [o for o in outs if os.path.isdir(o)]


def inline_macros(text, macros):
    return re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)


def rewrite_xml(text, macros):
    text = inline_macros(text, macros)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    return text


def rewrite_values(text, macros):
    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = inline_macros(text, macros)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item\s+name="android:lStar"\s*>[^<]*</item>', '', text)

    def styleable(m):
        return re.sub(r'(<attr\s+[^>]*?name="android:[^"]+")\s+format="[^"]*"', r'\1',
                      re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', m.group(0)))
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)
    return text


# ---------------------------------------------------------------- 2. the link

USE = re.compile(r'\bR\.(?:%s)\b' % R_TYPES)
QUALIFIER = re.compile(r'(?<![\w.])((?:[a-z_]\w*\.)+)$')


def r_packages(base):
    """Every app package whose R the code names: imports, qualified uses, and unqualified R.x uses
    (in the file's own package)."""
    packages = set()
    for root in ('src/main/java', 'pending'):
        for dirpath, _, filenames in os.walk(os.path.join(base, root)):
            for name in filenames:
                if not name.endswith(('.kt', '.java')):
                    continue
                text = open(os.path.join(dirpath, name), encoding='utf-8', errors='replace').read()
                if 'R' not in text:
                    continue
                imports = re.findall(r'^\s*import\s+([\w.]+)\.R\b(\s+as\s+\w+)?\s*;?\s*$', text, re.M)
                packages.update(p for p, _ in imports)
                own = False
                for m in USE.finditer(text):
                    q = QUALIFIER.search(text, max(0, m.start() - 200), m.start())
                    if q:
                        packages.add(q.group(1)[:-1])
                    elif text[m.start() - 1:m.start()] != '.':
                        own = True
                if own and not any(not alias for _, alias in imports):
                    m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
                    if m:
                        packages.add(m.group(1))
    return sorted(p for p in packages if p != 'android' and not p.startswith('android.')
                  and p not in CHECKED_IN_R)


def manifest_package(base):
    text = open(os.path.join(base, 'src/main/AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'\bpackage\s*=\s*"([^"]+)"', text).group(1)


def aapt_link(base, target, res_sets):
    """Links unless nothing changed since the last link; returns whether it linked."""
    manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
    res = os.path.join(base, 'src/main/res')
    assets = os.path.join(base, 'src/main/assets')
    apk = os.path.join(target, 'app.ap_')
    stamp = os.path.join(target, 'app.ap_.stamp')
    key = digest(res_sets, open(os.path.join(target, 'aar-res', '.stamp')).read(),
                 tree_state(manifest, res, assets, *aar_assets(target)))
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(apk):
        return False
    # aapt writes R.txt only along with R.java (-J); the R classes are written from R.txt.
    java_dir = os.path.join(target, 'aapt-r')
    shutil.rmtree(java_dir, ignore_errors=True)
    os.makedirs(java_dir)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-F', apk, '-J', java_dir, '--output-text-symbols', target, '-S', res]
    for s in res_sets:
        cmd += ['-S', s]
    merged = merge_assets(target, assets)
    if merged:
        cmd += ['-A', merged]
    for path in (apk, stamp):
        if os.path.exists(path):
            os.remove(path)
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        raise SystemExit('aapt package failed')
    with open(stamp, 'w') as f:
        f.write(key)
    return True


def aar_assets(target):
    return sorted(glob.glob(os.path.join(target, 'aar', '*', 'assets')))


def merge_assets(target, assets):
    """The AARs' assets (libphonenumber's metadata, say) and src/main/assets in one folder for
    aapt's single -A; the app's own files win over a library's of the same name."""
    sources = aar_assets(target) + ([assets] if os.path.isdir(assets) else [])
    if not sources:
        return None
    merged = os.path.join(target, 'assets')
    shutil.rmtree(merged, ignore_errors=True)
    for source in sources:
        shutil.copytree(source, merged, dirs_exist_ok=True)
    return merged


def read_r_txt(path):
    """The lines of an R.txt as (kind, type, name, value), value an int or, for int[], a list."""
    symbols = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        if kind == 'int[]':
            value = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', value)]
        else:
            value = int(value.strip(), 0)
        symbols.append((kind, rtype, name, value))
    return symbols


# ---------------------------------------------------------------- 3. R classes

# Names a library's R.txt holds that the API 29 link can't: the alias each takes instead.
ALIASES = {('styleable', 'ColorStateListItem_android_lStar'): ('styleable', 'ColorStateListItem_lStar')}


def write_r_classes(target, packages):
    """The app's R in each of its packages (what aapt's --extra-packages gives, without the
    javadoc), and each AAR package's R with the names of its own R.txt."""
    r_dir = os.path.join(target, 'generated-sources', 'r')
    stamp = os.path.join(r_dir, '.stamp')
    key = digest(packages, open(os.path.join(target, 'app.ap_.stamp')).read())
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    shutil.rmtree(r_dir, ignore_errors=True)
    linked = read_r_txt(os.path.join(target, 'R.txt'))
    for package in packages:
        write_r_class(r_dir, package, linked, 'the app\'s linked resources (target/R.txt)')
    by_name = {(rtype, name): value for _, rtype, name, value in linked}
    seen = set()
    for folder in aar_folders(target):
        r_txt = os.path.join(folder, 'R.txt')
        package = aar_package(folder)
        if not package or not os.path.exists(r_txt) or package in seen or package in packages:
            continue
        own = [line.split(None, 3)[:3] for line in open(r_txt, encoding='utf-8') if line.strip()]
        if not own:
            continue
        seen.add(package)
        symbols, missing = [], []
        for kind, rtype, name in own:
            value = by_name.get((rtype, name), by_name.get(ALIASES.get((rtype, name))))
            if value is None:
                # Only in a dropped -v30+ folder, or a name from another version of a dependency.
                missing.append('%s/%s' % (rtype, name))
                value = [] if kind == 'int[]' else 0
            symbols.append((kind, rtype, name, value))
        write_r_class(r_dir, package, symbols, 'the names of this library\'s R.txt, with the ids '
                                               'of the app\'s linked resources')
        if missing:
            sys.stderr.write('resources.py: %s: %d names of its R.txt not linked (set to 0), e.g. %s\n'
                             % (package, len(missing), ', '.join(missing[:3])))
    with open(stamp, 'w') as f:
        f.write(key)


def write_r_class(r_dir, package, symbols, what):
    by_type = {}
    for kind, rtype, name, value in symbols:
        by_type.setdefault(rtype, []).append((kind, name, value))
    out = os.path.join(r_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    lines = ['/* Written by build/resources.py from %s. */' % what, 'package %s;' % package, '',
             'public final class R {']
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        for kind, name, value in by_type[rtype]:
            if kind == 'int[]':
                lines.append('    public static final int[] %s = { %s };'
                             % (name, ', '.join('0x%08x' % v for v in value)))
            elif rtype == 'styleable':
                lines.append('    public static final int %s = %d;' % (name, value))
            else:
                lines.append('    public static final int %s = 0x%08x;' % (name, value))
        lines.append('  }')
    lines.append('}')
    with open(out, 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


# ---------------------------------------------------------------- 4. Robolectric

def write_test_config(target):
    path = os.path.join(target, 'classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    text = 'android_resource_apk=%s\n' % os.path.join(target, 'app.ap_')
    if not os.path.exists(path) or open(path).read() != text:
        with open(path, 'w') as f:
            f.write(text)
