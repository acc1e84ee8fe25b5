#!/bin/sh
# Build step run by Maven (antrun, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied into target/aars, puts their classes on the
# class path (app AARs into target/classes, the test runner's androidx ones into
# target/test-classes), and makes R and target/resources.ap_ with Debian's aapt
# from src/main/res and every AAR's res, with one R class for each AAR package.
set -e
T=target
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES=""
PKGS=""
for f in $T/aars/*.aar; do
    n=$(basename "$f" .aar)
    d=$T/aar/$n
    case $n in
        androidx.*) out=$T/test-classes ;;
        *) out=$T/classes ;;
    esac
    if [ ! -f "$d/.done" ]; then
        rm -rf "$d" && mkdir -p "$d"
        unzip -qo "$f" -d "$d"
        if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'; fi
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*'; done
        touch "$d/.done"
    fi
    case $n in androidx.*) continue ;; esac
    if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then RES="$RES -S $d/res"; fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then PKGS="$PKGS${PKGS:+:}$p"; fi
done
ASSETS=""
if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
aapt package -f --auto-add-overlay -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res $RES --extra-packages "$PKGS" $ASSETS \
    -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
B=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/$T/resources.ap_
android_custom_package=com.lorvalin.energy
PROPS
