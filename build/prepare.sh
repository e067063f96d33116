#!/usr/bin/env bash
# Android steps that Maven has no plugin for here: unpack the AARs (classes into the class output,
# resources for aapt), make every R and the resource APK with aapt, lay out the source folders that
# are in the build (hard links under target/app-src) and write Robolectric's test_config.properties.
# Arguments: the build folder, the R packages (a:b:c), then the folders and files under src/main/java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$1; R_PACKAGES=$2; shift 2; 
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf $T/app-src && mkdir -p $T/app-src
for src in $(cd src/main/java && echo $*); do   # a name may be a glob under src/main/java
  mkdir -p "$T/app-src/$(dirname "$src")"
  cp -al "src/main/java/$src" "$T/app-src/$src"   # hard links: kotlinc follows no symlinks
done

mkdir -p $T/classes $T/aar-res $T/generated-sources/r
res_args=(); packages=$R_PACKAGES
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); out=$T/aar-res/$name
  if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
    rm -rf "$out" && mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d $T/classes
    for lib in "$out"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d $T/classes; done
    if [ -d "$out/res" ]; then
      # Debian's aapt (v1) refuses three forms that newer AARs use, and API 31's android:lStar (kept as a local attr: same R field).
      find "$out/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' {} +
      find "$out/res" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    res_args+=(-S "$out/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I $FRAMEWORK --extra-packages "$packages" \
  -J $T/generated-sources/r -F $T/resources.ap_

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.fenvolin.shiyanbus
PROPS
