"""Prints the README's list of first-commit files that build/sources.txt does not name yet."""
import collections, os
root = "src/main/java"
inb = {l.strip() for l in open("build/sources.txt") if l.strip() and not l.startswith("#")}
by = collections.defaultdict(list)
for d, _, fs in os.walk(root):
    for f in fs:
        p = os.path.relpath(os.path.join(d, f), root)
        if p not in inb:
            by[os.path.dirname(p)].append(f)
for d in sorted(by):
    print(f"- `{d}/`: " + ", ".join(sorted(by[d])))
