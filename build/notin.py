"""Prints the README's list of first-commit files that build/sources.txt does not name yet."""
import collections, os, subprocess
root = "src/main/java"
inb = {l.strip() for l in open("build/sources.txt") if l.strip() and not l.startswith("#")}
first = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[0]
ours = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", first, root + "/"], capture_output=True, text=True).stdout.split())
by = collections.defaultdict(list)
for d, _, fs in os.walk(root):
    for f in fs:
        p = os.path.relpath(os.path.join(d, f), root)
        if p not in inb and os.path.join(root, p) in ours:
            by[os.path.dirname(p)].append(f)
for d in sorted(by):
    print(f"- `{d}/`: " + ", ".join(sorted(by[d])))
