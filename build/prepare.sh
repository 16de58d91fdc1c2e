#!/bin/bash
# Puts the unpacked AARs (target/aar, target/aar-test) into the build: their classes.jar and
# libs/*.jar on the class path, their res beside src/main/res into Debian's aapt, which writes
# the resource apk and R for com.evdedex.md and every library package. Maven runs it
# (exec-maven-plugin) with the framework-res.apk to link against.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=target

# Each AAR copied by Maven, unpacked beside itself.
for aar in $(find $T/aar $T/aar-test -name '*.aar' 2>/dev/null); do
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    fi
done

# Classes: AAR jars into the class folders Maven already puts on the class paths.
unpack_jars() {   # $1 AAR folder, $2 destination
    [ -d "$1" ] || return 0
    mkdir -p "$2"
    if [ ! -f "$2/.aar-jars" ] || [ -n "$(find "$1" -name '*.jar' -newer "$2/.aar-jars" | head -1)" ]; then
        find "$1" \( -name classes.jar -o -path '*/libs/*.jar' \) | while read -r jar; do
            unzip -qo "$jar" -d "$2"
        done
        touch "$2/.aar-jars"
    fi
}
unpack_jars $T/aar $T/classes
unpack_jars $T/aar-test $T/aar-test-classes

# aapt of Debian does not read <id name="x"/> in values files.
grep -rl --include='*.xml' '<id name=' $T/aar | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' || true

# Library res, not the old support library's (its attributes clash with AndroidX's).
RES=(-S src/main/res)
PACKAGES=()
for manifest in $(find $T/aar -name AndroidManifest.xml | sort); do
    dir=$(dirname "$manifest")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
    case "$dir" in */com/android/support/*|*/android/arch/*) ;; *)
        [ -d "$dir/res" ] && RES+=(-S "$dir/res") ;;
    esac
    [ -n "$pkg" ] && PACKAGES+=("$pkg")
done
# Packages whose classes read an R of their own: the libraries' and the app's SDK.
PACKAGES+=(com.melrerel.sdk)
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | grep -vx com.evdedex.md | paste -sd:)

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
mkdir -p $T/generated-sources/r $T/res
STAMP=$T/res/.stamp
if [ ! -f $STAMP ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml src/main/assets $T/aar -newer $STAMP 2>/dev/null | head -1)" ]; then
    rm -rf $T/generated-sources/r/*
    aapt package -f -m --auto-add-overlay --no-version-vectors \
        -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
        -I "$FRAMEWORK" --extra-packages "$EXTRA" \
        -J $T/generated-sources/r -F $T/res/resources.ap_
    # Classes compiled against the old R hold its numbers: drop them, so that Maven recompiles.
    for src in src/main/java stubs/java; do
        [ -d $src ] && (cd $src && find . -name '*.java') | while read -r java; do
            rm -f "$T/classes/${java%.java}.class" "$T/classes/${java%.java}"\$*.class
        done
    done
    rm -rf $T/test-classes/com/evdedex $T/maven-status
    # The R classes hold only constants: compiled here, apart from the sources that Maven filters.
    find $T/generated-sources/r -name R.java > $T/res/r-sources.txt
    javac -nowarn -encoding UTF-8 -J-Xmx3g -d $T/classes @$T/res/r-sources.txt
    touch $STAMP
fi

# Robolectric reads the resource apk, manifest and assets through this file.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/res/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.evdedex.md
EOF
