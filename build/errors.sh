#!/bin/bash
# Developer check, not part of the build: compiles the sources (build/excluded-sources.txt, or the
# list given as SKIP, aside) in its own output folder and writes one line per Kotlin or Java compile
# error to OUT/errors.txt. Usage: build/errors.sh OUT [SKIP]
# (OUT: a private folder, so that checks may run side by side)
set -uo pipefail
cd "$(dirname "$0")/.."
OUT=$(realpath -m "${1:?output folder}")
SKIP=$(realpath -m "${2:-build/excluded-sources.txt}")
mkdir -p "$OUT"
mvn -B -q -o -Dbuild.dir="$OUT" -Dexcluded="$SKIP" compile > "$OUT/build.log" 2>&1
rc=$?
grep -E '^\[ERROR\] (file:|/.*\.java:\[)' "$OUT/build.log" | sed 's|^\[ERROR\] \(file://\)\?||' | sort -u > "$OUT/errors.txt"
if [ $rc -eq 0 ]; then echo "all compiled"; exit 0; fi
if [ ! -s "$OUT/errors.txt" ]; then
    echo "the build failed before compiling (aapt?): see $OUT/build.log"; tail -20 "$OUT/build.log"; exit 1
fi
echo "$(wc -l < "$OUT/errors.txt") error lines in $OUT/errors.txt (log: $OUT/build.log)"
