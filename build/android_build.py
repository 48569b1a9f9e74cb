#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run in generate-sources.

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar go into target/classes (so they are on every class path, META-INF/*.kotlin_module
   kept), its res/, R.txt and manifest into target/aar/<name>/ for the resource link.
2. Makes a copy of the Parcelize compiler plugin for the unshaded compiler that
   kotlin-maven-plugin runs (the published jar names the shaded com.intellij packages).
3. Links the resources (build/resources.py).
"""
import os, re, shutil, struct, sys, zipfile, io, glob

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
classes = os.path.join(target, 'classes')
aar_dir = os.path.join(target, 'aar')


def unpack_aars():
    stamp = os.path.join(aar_dir, '.done')
    aars = sorted(glob.glob(os.path.join(target, 'aars', '*.aar')))
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars + ['assets']):
        return
    os.makedirs(classes, exist_ok=True)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(aar_dir, name)
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry.startswith(('res/', 'assets/')) or entry in ('R.txt', 'AndroidManifest.xml'):
                    z.extract(entry, out)
                elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                        for member in jar.namelist():
                            if member.endswith('/') or (member.startswith('META-INF/')
                                                        and not member.endswith('.kotlin_module')):
                                continue
                            jar.extract(member, classes)
    with open(stamp, 'w') as f:
        f.write('\n'.join(aars + ['assets']))


SHADED = b'org/jetbrains/kotlin/com/intellij'
SHADED_DOT = b'org.jetbrains.kotlin.com.intellij'


def unshade_class(data):
    """Rewrites the CONSTANT_Utf8 entries of a class file that name the shaded packages."""
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            text = text.replace(SHADED, b'com/intellij').replace(SHADED_DOT, b'com.intellij')
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5,
                    15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[pos:pos + size]
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    out += data[pos:]
    return bytes(out)


def parcelize_plugin():
    version = sys.argv[2] if len(sys.argv) > 2 else '2.1.20'
    src = os.path.join(target, 'plugins', f'kotlin-parcelize-compiler-{version}.jar')
    dst = os.path.join(target, 'kotlin-parcelize-compiler-unshaded.jar')
    if os.path.exists(dst) and os.path.getmtime(dst) >= os.path.getmtime(src):
        return
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w', zipfile.ZIP_DEFLATED) as zout:
        for item in zin.infolist():
            data = zin.read(item.filename)
            if item.filename.endswith('.class'):
                data = unshade_class(data)
            zout.writestr(item, data)


unpack_aars()
parcelize_plugin()
if os.path.exists(os.path.join(base, 'build', 'resources.py')):
    sys.path.insert(0, os.path.join(base, 'build'))
    import resources
    resources.link(base)
