#!/bin/bash
# Runs in Maven's generate-sources phase: unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path (target/classes), links the app's and the AARs' res with
# Debian's aapt into R classes and target/resources.ap_ (read by Robolectric), and copies
# src/main/java, less the files named in build/excluded-sources.txt, to target/build-src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
excluded=$(realpath -m "${2:-build/excluded-sources.txt}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/aar" "$T/classes"
res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
        done
        if [ -d "$dir/res" ]; then
            # Three text fixes that Debian's aapt needs in library res (never in the app's own).
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
                -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
                -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
            find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i 's|"@id/|"@+id/|g' {} +
        fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done

SRC="$T/build-src"
rm -rf "$SRC"
mkdir -p "$SRC"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    $( [ -d src/main/assets ] && echo -A src/main/assets ) -I "$FRAMEWORK" -J "$SRC" -F "$T/resources.ap_" \
    --extra-packages "$extra"

(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' \
    | grep -vxF -f "$excluded" || true) > "$T/included-sources.txt"
(cd src/main/java && xargs -r -a "$T/included-sources.txt" -d '\n' cp --parents -t "$SRC")
# Stand-ins for outside libraries that no registry serves (see README) compile with the app.
cp -r stubs/java/. "$SRC/"
echo "prepare: $(wc -l < "$T/included-sources.txt") sources in the build, $(grep -c . "$excluded") left out"
