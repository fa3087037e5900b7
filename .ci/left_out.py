#!/usr/bin/env python3
"""Fixed point for left-out.txt: compile, leave out files with errors, repeat until green.

usage (from the project's root): python3 .ci/left_out.py [--start FILE|--empty] [--out FILE] [--build-dir DIR]
  --start: list to start from (default: left-out.txt); --empty starts from nothing (everything in), which
  lets a cycle of files come in together once none of them has an error of its own.
Writes the result to --out (default: left-out.txt); the reason of each line is the file's first error.
"""
import argparse, os, re, subprocess, sys, time

ap = argparse.ArgumentParser()
ap.add_argument('--start', default='left-out.txt')
ap.add_argument('--empty', action='store_true')
ap.add_argument('--out', default='left-out.txt')
ap.add_argument('--build-dir', default='target/left-out')
ap.add_argument('--root', default='.')
ap.add_argument('--max-iter', type=int, default=40)
a = ap.parse_args()

ERR = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::\[(\d+),(\d+)\]|: \((\d+), (\d+)\)|:(\d+):(\d+))?:?\s*(.*)$')


def read_list(path):
    out = {}
    if not path or not os.path.exists(path):
        return out
    for line in open(path):
        s = line.strip()
        if not s or s.startswith('#'):
            continue
        p, _, r = s.partition('#')
        out[p.strip()] = r.strip()
    return out


def write_list(path, d):
    with open(path, 'w') as f:
        for p in sorted(d):
            f.write('%s  # %s\n' % (p, d[p]))


left = {} if a.empty else read_list(a.start)
left = {p: r for p, r in left.items() if os.path.exists(os.path.join(a.root, p))}
a.build_dir = os.path.abspath(a.build_dir)
os.makedirs(a.build_dir, exist_ok=True)
srcin = os.path.join(a.build_dir, 'src-in') + '/'
tsrcin = os.path.join(a.build_dir, 'test-src-in') + '/'
tmp = os.path.join(a.build_dir, 'left-out.work')
goal = 'compile'
for it in range(a.max_iter):
    write_list(tmp, left)
    t = time.time()
    r = subprocess.run(['mvn', '-o', '-B', '-q', '-Dkotlin.compiler.daemon=true', '-DbuildDir=' + a.build_dir, '-DleftOut=' + tmp, goal],
                       cwd=a.root, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    out = r.stdout.splitlines()
    new = {}
    other = []
    for i, line in enumerate(out):
        m = ERR.match(line)
        if not m:
            continue
        f = m.group(1)
        msg = (m.group(8) or '').strip()
        if msg.startswith('cannot find symbol') or msg.startswith('package') and i + 1 < len(out):
            for nxt in out[i + 1:i + 3]:
                s = re.sub(r'^\[ERROR\]\s*', '', nxt).strip()
                if s.startswith('symbol:'):
                    msg = 'cannot find ' + re.sub(r'\s+', ' ', s[len('symbol:'):]).strip()
                    break
        if f.startswith(srcin) or f.startswith(tsrcin):
            rel = ('src/main/java/' + f[len(srcin):]) if f.startswith(srcin) else ('src/test/java/' + f[len(tsrcin):])
            if rel not in left and rel not in new:
                new[rel] = msg[:140] if msg else 'compile error'
        else:
            other.append(line)
    print('iter %d: rc=%d, %d new files out, %.0fs' % (it, r.returncode, len(new), time.time() - t), flush=True)
    if r.returncode == 0 and goal == 'compile':
        goal = 'test-compile'
        print('main green with %d left out; now test sources' % len(left), flush=True)
        continue
    if r.returncode == 0:
        write_list(a.out, left)
        print('GREEN with %d files left out -> %s' % (len(left), a.out))
        sys.exit(0)
    if not new:
        print('\n'.join(other[:40]) or '\n'.join(out[-60:]))
        write_list(a.out, left)
        print('STUCK: errors not in src-in (above); list so far -> %s' % a.out)
        sys.exit(1)
    left.update(new)
print('no fixed point after %d iterations' % a.max_iter)
write_list(a.out, left)
sys.exit(1)
