#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path (in classes/),
# and compiles the app's resources with theirs through Debian's aapt: R for the app and for
# every library package, a resource APK, and the test_config.properties Robolectric reads.
set -eu
out=$1
top=$(cd "$(dirname "$0")/.." && pwd)
aars=$out/aar
rm -rf "$aars" "$out/generated-sources/r"
mkdir -p "$aars" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(-S "$top/src/main/res")
packages=()
for f in "$out"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out/classes"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf "$out/classes/META-INF"
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=brarevo.clashofclans.cocmap.baselayout.links
PROPS
