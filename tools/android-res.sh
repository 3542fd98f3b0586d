#!/usr/bin/env bash
# Android resource step for a Maven build (no Gradle/AGP):
#  - puts classes.jar (+ libs/*.jar) of every unpacked AAR onto the class path (unzips into target/classes)
#  - compiles app res + all AAR res with Debian's aapt against framework-res.apk (API 29)
#  - rewrites the res it compiles (copies) where aapt1 differs from aapt2 (tools/aar-res-fix.py)
#  - generates R.java for the app packages (aapt) and every library package that has resources
#    (tools/lib-r.py, from each AAR's R.txt with the merged ids)
#  - merges src/main/assets and every AAR's assets into the resource APK (aapt -A)
#  - writes the resource APK and com/android/tools/test_config.properties for Robolectric
# usage: android-res.sh <basedir> <build-dir> <custom-package> <extra-app-packages colon-separated>
set -euo pipefail
base=$(cd "$1" && pwd); out=$2; custom=$3; extra=${4:-}
aars=$out/aars
# unzip each AAR copied by maven-dependency-plugin:copy-dependencies into target/aars/<group.artifact-version>/
rm -rf "$aars"; mkdir -p "$aars"
for a in "$out"/aar-files/*.aar; do
  n=$(basename "$a" .aar)
  unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$aars/$n" 2>/dev/null || [ $? -eq 11 ]
done
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/android" "$out/generated-test-resources/robolectric/com/android/tools"

libres=()
librtxt=()   # PACKAGE=path/to/R.txt of every AAR that has resources
for d in "$aars"/*/; do
  d=${d%/}
  # classes of the AAR onto the class path
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d "$out/classes"; fi
  done
  # resources + package of the AAR (only when it declares resources)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then libres+=("$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && librtxt+=("$p=$d/R.txt")
  fi
done
# the app's own res: aapt1 knows no res/navigation (aapt2-only type): compile a copy with
# navigation/*.xml moved to xml/ and @navigation/ refs turned into @xml/ (R.navigation aliased below)
rm -rf "$out/android/app-res"; mkdir -p "$out/android/app-res"
if [ -d "$base/src/main/res" ]; then cp -r "$base/src/main/res/." "$out/android/app-res/"; fi
navnames=()
if [ -d "$out/android/app-res/navigation" ]; then
  mkdir -p "$out/android/app-res/xml"
  for f in "$out/android/app-res/navigation"/*.xml; do
    n=$(basename "$f" .xml)
    [ -e "$out/android/app-res/xml/$n.xml" ] && { echo "res/navigation/$n.xml clashes with res/xml/$n.xml" >&2; exit 1; }
    mv "$f" "$out/android/app-res/xml/"; navnames+=("$n")
  done
  rmdir "$out/android/app-res/navigation"
  grep -rl '@navigation/' "$out/android/app-res" | xargs -r sed -i 's|@navigation/|@xml/|g'
fi
# make all res (written for aapt2 / API 31+) digestible for aapt1 + the API 29 framework
aapt dump resources "$fw" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' | sed 's|.*/||' > "$out/android/framework-attrs.txt"
rm -rf "$out/android/fix-res"
python3 "$base/tools/aar-res-fix.py" --framework-attrs "$out/android/framework-attrs.txt" --gen-res "$out/android/fix-res" "$out/android/app-res" "${libres[@]}"
resargs=(-S "$out/android/app-res" -S "$out/android/fix-res")
# assets: the app's own and those of the libraries (libphonenumber reads its metadata from there)
rm -rf "$out/android/assets"; mkdir -p "$out/android/assets"
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$out/android/assets/"; fi
for d in "$aars"/*/assets; do if [ -d "$d" ]; then cp -r "$d/." "$out/android/assets/"; fi; done
for r in "${libres[@]}"; do resargs+=(-S "$r"); done
# R.java: aapt writes the app's R (custom package + extra app packages, all symbols, final ids);
# tools/lib-r.py writes each library's R with only its own symbols (aapt --extra-packages with
# every library package works too, but gives 34 x 2.5 MB of R.java and ~8 s more javac)
apppkgs=$(printf '%s\n' ${extra//:/ } | grep -v "^$custom\$" | grep -v '^$' | sort -u | paste -sd: -)
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  "${resargs[@]}" -A "$out/android/assets" \
  --custom-package "$custom" ${apppkgs:+--extra-packages "$apppkgs"} \
  -J "$out/generated-sources/r" --output-text-symbols "$out/android" \
  -F "$out/android/resources.ap_"
python3 "$base/tools/lib-r.py" "$out/android/R.txt" "$out/generated-sources/r" "${librtxt[@]}"
if [ ${#navnames[@]} -gt 0 ]; then   # R.navigation.x = R.xml.x in every app R class
  for p in $custom ${apppkgs//:/ }; do
    python3 "$base/tools/lib-r.py" --nav-alias "$out/generated-sources/r/${p//.//}/R.java" "${navnames[@]}"
  done
fi
cat > "$out/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/android/resources.ap_
android_custom_package=$custom
PROPS
echo "android-res: app R in $custom${apppkgs:+:$apppkgs}, ${#librtxt[@]} library R classes, $(( ${#resargs[@]} / 2 )) res dirs"
