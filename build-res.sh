#!/usr/bin/env bash
# Called by Maven (pom.xml, generate-sources). Unpacks the AARs that Maven copied to target/aar, puts their
# classes on the class path, and links every resource set (the AARs', stubs/res, src/main/res) with Debian's
# aapt2 into the .ap_ and the R classes that the build and Robolectric use.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/aapt $T/generated-sources/r
mkdir -p $T/aar-x $T/aapt $T/classes $T/test-libs $T/generated-sources/r $T/test-config/com/android/tools
overlays=()
packages=()
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-x/$name
    unzip -qo "$aar" -d "$dir"
    case "$name" in
        androidx.test*) dest=$T/test-libs ;;
        *) dest=$T/classes ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    case "$name" in
        androidx.test*|com.google.android.material*) continue ;;  # material: only its classes are used
    esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o $T/aapt/$name.zip
        overlays+=(-R $T/aapt/$name.zip)
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
for res in stubs/res src/main/res; do
    if [ -d "$res" ]; then
        aapt2 compile --dir "$res" -o $T/aapt/$(echo "$res" | tr / _).zip
        overlays+=(-R $T/aapt/$(echo "$res" | tr / _).zip)
    fi
done
packages+=(com.github.gzuliyujiang.wheelpicker com.github.gzuliyujiang.wheelview)
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml -o $T/app.ap_ \
    -A src/main/assets --java $T/generated-sources/r --auto-add-overlay --warn-manifest-validation --extra-packages "$extra" "${overlays[@]}"
cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=cn.ralvovex.daaay
android_merged_assets=$PWD/src/main/assets
PROPS
