#!/bin/bash
# Developer check, not part of the build: compiles every source file (the exclusion list aside)
# in its own output folder and writes the Kotlin and the Java errors, one per line, to OUT/errors.txt.
# Kotlin files with errors are left out of further passes (with the files that need them), so
# that javac can then run against the Kotlin classes and report the Java errors.
# Usage: build/errors.sh OUT [SKIP]   (OUT: a private folder, so that checks may run side by side;
# SKIP: a list of source files to leave out, like build/excluded-sources.txt)
set -uo pipefail
cd "$(dirname "$0")/.."
OUT=$(realpath -m "${1:?output folder}")
SKIP=${2:-/tmp/tools/skip.txt}
[ -f /tmp/tools/NOTICE ] && cat /tmp/tools/NOTICE
mkdir -p "$OUT"
: > "$OUT/errors.txt"
if [ -f "$SKIP" ]; then cp "$SKIP" "$OUT/skip.txt"; else : > "$OUT/skip.txt"; fi
for pass in 1 2 3; do
    mvn -B -q -o -Dbuild.dir="$OUT" -Dexcluded="$OUT/skip.txt" compile > "$OUT/build.log" 2>&1
    rc=$?
    grep -E '^\[ERROR\] file:' "$OUT/build.log" | sed 's|^\[ERROR\] file://||' | sort -u > "$OUT/kotlin-pass.txt"
    # Later passes only show files that fail because a file of an earlier pass was left out.
    [ $pass -eq 1 ] && cat "$OUT/kotlin-pass.txt" >> "$OUT/errors.txt"
    if [ ! -s "$OUT/kotlin-pass.txt" ]; then
        grep -E '^\[ERROR\] /.*\.java:\[[0-9]+' "$OUT/build.log" | sed 's|^\[ERROR\] ||' >> "$OUT/errors.txt"
        break
    fi
    sed 's|.*/build-src/||; s|:.*||' "$OUT/kotlin-pass.txt" | sort -u > "$OUT/failed.txt"
    if [ -f /tmp/tools/dependents.py ]; then python3 /tmp/tools/dependents.py "$OUT/failed.txt" >> "$OUT/skip.txt"
    else cat "$OUT/failed.txt" >> "$OUT/skip.txt"; fi
done
if [ ! -s "$OUT/errors.txt" ]; then
    if [ $rc -eq 0 ]; then echo "all compiled"; exit 0; fi
    echo "the build failed before compiling (aapt?): see $OUT/build.log"; tail -20 "$OUT/build.log"; exit 1
fi
echo "$(wc -l < "$OUT/errors.txt") error lines in $OUT/errors.txt (log of the last pass: $OUT/build.log)"
[ -f /tmp/tools/NOTICE ] && cat /tmp/tools/NOTICE
