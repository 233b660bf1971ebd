#!/bin/bash
# Developer check, not part of the build: compiles every source file (the exclusion list aside)
# in its own output folder and writes the Kotlin and the Java errors, one per line, to OUT/errors.txt.
# Usage: build/errors.sh OUT   (OUT: a private folder, so that checks may run side by side)
set -uo pipefail
cd "$(dirname "$0")/.."
OUT=$(realpath -m "${1:?output folder}")
mkdir -p "$OUT"
: > "$OUT/none.txt"
mvn -B -q -o -Dbuild.dir="$OUT" -Dexcluded="$OUT/none.txt" compile > "$OUT/kotlin.log" 2>&1
grep -E '^\[ERROR\] file:' "$OUT/kotlin.log" | sed 's|^\[ERROR\] file://||' | sort -u > "$OUT/errors.txt"
if [ ! -s "$OUT/errors.txt" ] && ! grep -q 'BUILD FAILURE\|Compilation failure' "$OUT/kotlin.log"; then
    echo "all compiled"; exit 0
fi
# Java sources are checked on their own against the library classes; errors that only say a Kotlin class
# is missing are dropped by build/java-errors.py.
[ -f target/classpath.txt ] || mvn -B -q -o dependency:build-classpath -Dmdep.outputFile=target/classpath.txt > /dev/null
find "$OUT/build-src" -name '*.java' > "$OUT/java-files.txt"
mkdir -p "$OUT/java-classes"
javac -nowarn -Xmaxerrs 100000 -proc:none -d "$OUT/java-classes" \
    -cp "$OUT/classes:$(cat target/classpath.txt)" @"$OUT/java-files.txt" > "$OUT/java.log" 2>&1
python3 build/java-errors.py "$OUT/java.log" src/main/java >> "$OUT/errors.txt"
echo "$(wc -l < "$OUT/errors.txt") error lines in $OUT/errors.txt (Kotlin: $OUT/kotlin.log, Java: $OUT/java.log)"
