"""Writes each AAR's R class with only the symbols of its own R.txt, taking the ids from the
app's linked R.txt so that compiled ids and the resources apk agree."""
import os, re, sys

target = sys.argv[1]
linked = {}
with open(os.path.join(target, 'R.txt')) as f:
    for line in f:
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        linked[(typ, name)] = (kind, value)

out = os.path.join(target, 'generated-sources', 'lib-r')
unpacked = os.path.join(target, 'aar-unpacked')
done = set()
for aar in sorted(os.listdir(unpacked)):
    rtxt = os.path.join(unpacked, aar, 'R.txt')
    manifest = os.path.join(unpacked, aar, 'AndroidManifest.xml')
    if not os.path.isfile(rtxt) or not os.path.isfile(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if package in done or package == 'mx.gob.peltenia':
        continue
    done.add(package)
    types = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) < 4 or (parts[1], parts[2]) not in linked:
            continue
        types.setdefault(parts[1], []).append(parts[2])
    if not types:
        continue
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(types):
        lines.append('  public static final class %s {' % typ)
        for name in types[typ]:
            kind, value = linked[(typ, name)]
            lines.append('    public static %s %s = %s;' % (kind, name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')
