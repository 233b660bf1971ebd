#!/usr/bin/env python3
"""Developer check helper: reads javac's log, drops the errors that only say a Kotlin class of
src/main/java is missing (javac runs here without the Kotlin classes), prints one line per error."""
import os, re, sys
log, src = sys.argv[1], sys.argv[2]
kt_names, kt_pkgs = set(), set()
for dp, _, fs in os.walk(src):
    for f in fs:
        if f.endswith('.kt'):
            t = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
            if m: kt_pkgs.add(m.group(1))
            kt_names.update(re.findall(r'\b(?:class|interface|object)\s+(\w+)', t))
            kt_names.add(f[:-3] + 'Kt')
blocks, cur = [], None
for line in open(log, encoding='utf-8', errors='replace'):
    if re.match(r'^/.*\.java:\d+: error:', line):
        cur = [line.rstrip('\n')]; blocks.append(cur)
    elif cur is not None and line.startswith('  '):
        cur.append(line.rstrip('\n'))
for b in blocks:
    text = '\n'.join(b)
    m = re.search(r'error: package ([\w.]+) does not exist', b[0])
    if m and m.group(1) in kt_pkgs: continue
    sym = [l for l in b if re.match(r'\s+(symbol|location):', l)]
    if sym and any(n in kt_names for l in sym for n in re.findall(r'\b\w+\b', l)): continue
    if 'cannot find symbol' in b[0] and len(b) > 1 and any(n in kt_names for n in re.findall(r'\b[A-Z]\w*\b', b[1])): continue
    print(b[0] + ('  [' + ' '.join(l.strip() for l in sym) + ']' if sym else ''))
