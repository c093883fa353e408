#!/usr/bin/env python3
"""Keeps build/excludes.txt to the files of src/main/java and stubs/ that do not compile yet.

  python3 build/triage.py            compile; move each file with an error onto the list; repeat until the build compiles
  python3 build/triage.py --retry    first take every listed file back in, then do the same
  python3 build/triage.py --report   print each listed file with the first error it had (build/excludes-why.txt)

Errors in generated code are printed and stop the run: they are mended, not left out.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
EXCLUDES = os.path.join(ROOT, 'build', 'excludes.txt')
WHY = os.path.join(ROOT, 'build', 'excludes-why.txt')
SRC = os.path.join(ROOT, 'target', 'src-build') + os.sep
ERR = re.compile(r'^\[ERROR\] (/\S+?\.(?:kt|java)):(?:\[(\d+),\d+\]|\s*\((\d+), \d+\)|(\d+): error:) (.*)$')  # javac, kotlinc, kapt

def read(path):
    return [l.strip() for l in open(path)] if os.path.exists(path) else []

def compile_errors():
    out = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], cwd=ROOT, capture_output=True, text=True).stdout
    errors = {}
    lines = [l.replace('\x1b[1;31m', '').replace('\x1b[m', '') for l in out.splitlines()]
    for i, line in enumerate(lines):
        m = ERR.match(line)
        if m:
            message = m.group(5)
            # javac names the missing symbol on a following line
            symbol = next((l.split('symbol:', 1)[1].strip() for l in lines[i + 1:i + 4] if 'symbol:' in l), None)
            if message.startswith('cannot find symbol') and symbol:
                message = 'cannot find symbol: ' + symbol
            errors.setdefault(m.group(1), f'{message} (line {m.group(2) or m.group(3) or m.group(4)})')
    return out, errors

def main():
    if '--report' in sys.argv:
        print(open(WHY).read() if os.path.exists(WHY) else '')
        return 0
    excluded = [] if '--retry' in sys.argv else read(EXCLUDES)
    why = dict(l.split('\t', 1) for l in read(WHY) if '\t' in l)
    while True:
        open(EXCLUDES, 'w').write(''.join(p + '\n' for p in sorted(set(excluded))))
        out, errors = compile_errors()
        if not errors:
            if 'BUILD FAILURE' in out or 'ERROR' in out:
                print(out[-4000:])
                return 1
            break
        new = [p for p in errors if p.startswith(SRC) and any(
            os.path.exists(os.path.join(ROOT, root, p[len(SRC):])) for root in ('src/main/java', 'stubs'))]
        other = [p for p in errors if p not in new]
        if other:
            for p in other:
                print('not left out:', p, errors[p])
            return 1
        for p in new:
            rel = p[len(SRC):]
            excluded.append(rel)
            why[rel] = errors[p]
        print(f'{len(new)} more files left out, {len(set(excluded))} in all', flush=True)
    excluded = sorted(set(excluded))
    open(WHY, 'w').write(''.join(f'{p}\t{why.get(p, "")}\n' for p in excluded))
    print(f'compiles; {len(excluded)} files left out')
    return 0

if __name__ == '__main__':
    sys.exit(main())
