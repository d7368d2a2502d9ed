#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the AARs were copied to target/aars.
# 1. Puts each AAR's classes (and its libs/) into target/classes: Maven puts no AAR on a class path.
# 2. Runs aapt over src/main/res and each AAR's res: R.java for the app's packages and each AAR's package,
#    and target/app.ap_, the resource APK that Robolectric loads (src/test/resources/.../test_config.properties).
# 3. Copies src/main/java into target/build-src (with new times, so javac recompiles all: R ids move), leaving out the files named in build/pending.txt and
#    build/copies.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-res $T/generated-sources/r

# The packages whose R the code imports; the AARs' packages are added below.
PACKAGES="com.project.vivareal.core:com.project.vivareal.commons:com.project.vivareal.propertyDetails:com.jalderex:com.jalderex.chat:com.brimeria.zap.views"

if [ "$(ls $T/aars)" != "$(cat $T/aar-res/.done 2>/dev/null)" ]; then
    rm -rf $T/aar-res && mkdir -p $T/aar-res
    for aar in $T/aars/*.aar; do
        name=$(basename "$aar" .aar)
        dir=$T/aar-res/$name
        mkdir -p "$dir"
        unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
        [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d $T/classes -x "META-INF/MANIFEST.MF" "META-INF/*.SF" "META-INF/*.RSA" >/dev/null || true
        for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -qq -o "$lib" -d $T/classes -x "META-INF/MANIFEST.MF" "META-INF/*.SF" "META-INF/*.RSA" >/dev/null || true; done
        if [ -d "$dir/res" ]; then
            python3 build/fix_res.py "$dir/res"
        fi
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
        [ -n "$pkg" ] && echo "$pkg" > "$dir/package"
    done
    ls $T/aars > $T/aar-res/.done
fi

# aapt: the app's res first, then each AAR's res that has any.
RES_ARGS=(-S src/main/res)
for dir in $T/aar-res/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
    [ -f "$dir/package" ] && PACKAGES="$PACKAGES:$(cat "$dir/package")"
done
PACKAGES=$(echo "$PACKAGES" | tr ':' '\n' | grep -v '^com.project.vivareal$' | sort -u | paste -sd:)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" \
    --extra-packages "$PACKAGES" -I $FRAMEWORK -J $T/generated-sources/r -F $T/app.ap_

# The sources that the build compiles.
rm -rf $T/build-src && mkdir -p $T/build-src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
cat build/pending.txt build/copies.txt | sed -e 's/#.*//' -e 's/[[:space:]]*$//' | grep -v '^$' | sort -u > $T/left-out.txt
comm -23 $T/all-sources.txt $T/left-out.txt > $T/built-sources.txt
(cd src/main/java && tar cf - -T ../../../$T/built-sources.txt) | (cd $T/build-src && tar xmf -)
